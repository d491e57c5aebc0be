/*
 * Serves LAS match configuration requests by opening a database connection for the caller's
 * credentials, handing it with the revision key to one LASMatchConfigDataAccess, and closing it
 * again. Every public operation follows the same shape: getCMEConnection(cred), one or two
 * data-access calls, any SQLException rethrown as whatever failure(LOGGER, ex) gives, and
 * SQLUtilities.close in finally. No connection outlives a call. Only create adds a rule of its
 * own, the key-in-use check, before delegating.
 */
package com.norvono.app.console.resolution.lasmatchconfig.ejb;

import com.norvono.app.console.resolution.lasmatchconfig.LASMatchConfigData;
import com.norvono.app.console.resolution.lasmatchconfig.LASMatchConfigKey;
import com.norvono.app.console.resolution.lasmatchconfig.LASMatchConfigKeyInUseException;
import com.norvono.app.console.resolution.lasmatchconfig.sql.LASMatchConfigDataAccess;
import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.ejb.AbstractStatelessSessionBean;
import com.norvono.app.console.ejb.EJBConstants;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.security.UserCredentials;
import com.norvono.core.sql.SQLUtilities;
import com.norvono.core.sql.dataaccess.DataAccessFactory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

import javax.ejb.CreateException;

/**
 * Session bean of the LASMatchConfigManager component: the name-match configurations of a
 * configuration revision. A new configuration's key must not be in use.
 */
public class LASMatchConfigManagerBean extends AbstractStatelessSessionBean implements EJBConstants {

    private static final Logger LOGGER = Logger.getLogger(LASMatchConfigManagerBean.class.getName());

    /**
     * Set once per bean instance from DataAccessFactory; every operation reads it through
     * getLASMatchConfigDataAccess rather than directly.
     */
    private LASMatchConfigDataAccess lASMatchConfigDataAccess = (LASMatchConfigDataAccess) DataAccessFactory
            .getDataAccess(LASMatchConfigDataAccess.class);

    public void ejbCreate() throws CreateException {
        // Nothing to do
    }

    public boolean checkLASMatchConfig(UserCredentials cred, ConfigRevisionKey rev, LASMatchConfigKey key) {
        // Starts null so the finally block can run when getCMEConnection throws before assigning
        // it.
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            return getLASMatchConfigDataAccess().checkLASMatchConfig(conn, rev, key);
        } catch (SQLException ex) {
            // Whatever failure returns is thrown here, and since this method declares no checked
            // exception it must be unchecked; callers see the SQLException only in that form.
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    /**
     * The key check and the insert run on one connection, so the caller gets either the in-use
     * exception or the key returned by createLASMatchConfig.
     */
    public LASMatchConfigKey createLASMatchConfig(UserCredentials cred, ConfigRevisionKey rev, LASMatchConfigData data) throws LASMatchConfigKeyInUseException {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            LASMatchConfigDataAccess da = getLASMatchConfigDataAccess();
            // An ID of 0 is no key yet: the data access gives the new configuration one.
            if (data.getID() > 0 && da.checkLASMatchConfig(conn, rev, new LASMatchConfigKey(data.getID()))) {
                // Example: data with ID 7, whose key 7 already exists in revision rev, throws here
                // and nothing is created. With ID 0 or any negative ID the check is skipped and
                // createLASMatchConfig runs directly.
                throw new LASMatchConfigKeyInUseException(new LASMatchConfigKey(data.getID()));
            }
            return da.createLASMatchConfig(conn, rev, data);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public void deleteLASMatchConfig(UserCredentials cred, ConfigRevisionKey rev, LASMatchConfigKey key) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            getLASMatchConfigDataAccess().deleteLASMatchConfig(conn, rev, key);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    /**
     * Hands the whole raw Set to the data access in one call on a single connection.
     */
    public void deleteLASMatchConfigs(UserCredentials cred, ConfigRevisionKey rev, Set keys) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            getLASMatchConfigDataAccess().deleteLASMatchConfigs(conn, rev, keys);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public LASMatchConfigData getLASMatchConfig(UserCredentials cred, ConfigRevisionKey rev, LASMatchConfigKey key) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            return getLASMatchConfigDataAccess().loadLASMatchConfig(conn, rev, key);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public Map getLASMatchConfigs(UserCredentials cred, ConfigRevisionKey rev, Filter filter) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            return getLASMatchConfigDataAccess().loadLASMatchConfigs(conn, rev, filter);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public void updateLASMatchConfig(UserCredentials cred, ConfigRevisionKey rev, LASMatchConfigData data) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            getLASMatchConfigDataAccess().updateLASMatchConfig(conn, rev, data);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    /**
     * Protected so a subclass can return another data access; every operation here goes through
     * this getter, so overriding it redirects them all.
     */
    protected LASMatchConfigDataAccess getLASMatchConfigDataAccess() {
        return this.lASMatchConfigDataAccess;
    }

}
