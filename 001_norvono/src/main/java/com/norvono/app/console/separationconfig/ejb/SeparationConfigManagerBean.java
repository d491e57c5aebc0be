/*
 * Implements the separation configuration operations as a stateless session bean. Every public
 * method opens a connection for the caller's credentials, makes one data access call (create makes
 * up to two), and closes the connection in a finally block. A SQLException is passed with the
 * class logger to the inherited failure helper, and the exception it returns is thrown. Only
 * create checks anything before writing: a positive ID already present in the revision is refused
 * with SeparationConfigKeyInUseException.
 */
package com.norvono.app.console.separationconfig.ejb;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.ejb.AbstractStatelessSessionBean;
import com.norvono.app.console.ejb.EJBConstants;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.security.UserCredentials;
import com.norvono.app.console.separationconfig.SeparationConfigData;
import com.norvono.app.console.separationconfig.SeparationConfigKey;
import com.norvono.app.console.separationconfig.SeparationConfigKeyInUseException;
import com.norvono.app.console.separationconfig.sql.SeparationConfigDataAccess;
import com.norvono.core.sql.SQLUtilities;
import com.norvono.core.sql.dataaccess.DataAccessFactory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

import javax.ejb.CreateException;

/**
 * Session bean of the SeparationConfigManager component: separation configurations of a
 * configuration revision, through SeparationConfigDataAccess on the caller's connection.
 */
public class SeparationConfigManagerBean extends AbstractStatelessSessionBean
        implements EJBConstants {

    private static final Logger LOGGER = Logger.getLogger(SeparationConfigManagerBean.class.getName());

    /**
     * Fetched once per instance from the factory; every method reaches it through the protected
     * getter, which a subclass can override.
     */
    private SeparationConfigDataAccess separationConfigDataAccess = (SeparationConfigDataAccess) DataAccessFactory
            .getDataAccess(SeparationConfigDataAccess.class);

    public void ejbCreate() throws CreateException {
        // Nothing to do
    }

    public boolean checkSeparationConfig(UserCredentials user, ConfigRevisionKey revisionKey, SeparationConfigKey key) {
        // Declared outside the try so the finally block can close it whether the call succeeds or
        // fails.
        Connection conn = null;
        try {
            conn = getCMEConnection(user);
            return getSeparationConfigDataAccess().checkSeparationConfig(conn, revisionKey, key);
        } catch (SQLException ex) {
            // The result of failure is thrown, so no value is returned after a database error.
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    /**
     * Refused when the data gives the ID of a separation configuration that already exists.
     */
    public SeparationConfigKey createSeparationConfig(UserCredentials user, ConfigRevisionKey revisionKey,
            SeparationConfigData data) throws SeparationConfigKeyInUseException {
        Connection conn = null;
        // Fetched before the try because create uses it twice: for the existence check and for the
        // insert.
        SeparationConfigDataAccess da = getSeparationConfigDataAccess();
        try {
            conn = getCMEConnection(user);
            // An ID of 0 or less is no key: the data access draws a new one.
            if (data.getID() > 0) {
                SeparationConfigKey key = new SeparationConfigKey(data.getID());
                // Example: data with ID 12 when key 12 already exists in the revision throws here
                // and nothing is inserted; data with ID 0 skips this check entirely.
                if (da.checkSeparationConfig(conn, revisionKey, key)) {
                    throw new SeparationConfigKeyInUseException(key);
                }
            }
            // Reached only when the ID is free or not positive; the key returned is the one the
            // data access produces.
            return da.createSeparationConfig(conn, revisionKey, data);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public void deleteSeparationConfig(UserCredentials user, ConfigRevisionKey revisionKey, SeparationConfigKey key) {
        Connection conn = null;
        try {
            conn = getCMEConnection(user);
            getSeparationConfigDataAccess().deleteSeparationConfig(conn, revisionKey, key);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public void deleteSeparationConfigs(UserCredentials user, ConfigRevisionKey revisionKey, Set keys) {
        Connection conn = null;
        try {
            conn = getCMEConnection(user);
            // All keys go to the data access in one call on one connection.
            getSeparationConfigDataAccess().deleteSeparationConfigs(conn, revisionKey, keys);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public SeparationConfigData getSeparationConfig(UserCredentials user, ConfigRevisionKey revisionKey, SeparationConfigKey key) {
        Connection conn = null;
        try {
            conn = getCMEConnection(user);
            // Returns whatever the data access loads for the key; the bean adds no null check of
            // its own.
            return getSeparationConfigDataAccess().loadSeparationConfig(conn, revisionKey, key);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public Map getSeparationConfigs(UserCredentials user, ConfigRevisionKey revisionKey, Filter filter) {
        Connection conn = null;
        try {
            conn = getCMEConnection(user);
            return getSeparationConfigDataAccess().loadSeparationConfigs(conn, revisionKey, filter);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public void updateSeparationConfig(UserCredentials user, ConfigRevisionKey revisionKey, SeparationConfigData data) {
        Connection conn = null;
        try {
            conn = getCMEConnection(user);
            // Unlike create, no existence or key check is made before the update.
            getSeparationConfigDataAccess().updateSeparationConfig(conn, revisionKey, data);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    /**
     * Protected accessor used by every method.
     */
    protected SeparationConfigDataAccess getSeparationConfigDataAccess() {
        return this.separationConfigDataAccess;
    }

}
