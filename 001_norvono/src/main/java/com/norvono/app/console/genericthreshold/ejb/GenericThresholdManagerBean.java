/*
 * Handles each call by opening a connection for the caller's credentials, delegating to its one
 * generic threshold data access with the configuration revision, and closing the connection in a
 * finally block. A SQLException goes with the class logger to failure, and the throwable it
 * returns is thrown; that throwable must be unchecked, since no method declares SQLException.
 * Creation first builds the key from the data and refuses a key that already exists. Update and
 * delete go straight to the data access without checks.
 */
package com.norvono.app.console.genericthreshold.ejb;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.ejb.AbstractStatelessSessionBean;
import com.norvono.app.console.ejb.EJBConstants;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.genericthreshold.GenericThresholdData;
import com.norvono.app.console.genericthreshold.GenericThresholdKey;
import com.norvono.app.console.genericthreshold.GenericThresholdKeyInUseException;
import com.norvono.app.console.genericthreshold.sql.GenericThresholdDataAccess;
import com.norvono.app.console.security.UserCredentials;
import com.norvono.core.sql.SQLUtilities;
import com.norvono.core.sql.dataaccess.DataAccessFactory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.ejb.EJBException;

/**
 * Session bean of the GenericThresholdManager component: generic thresholds of a configuration
 * revision, keyed by element name and element code.
 */
public class GenericThresholdManagerBean extends AbstractStatelessSessionBean implements EJBConstants {

    private static final Logger LOGGER = Logger.getLogger(GenericThresholdManagerBean.class.getName());

    /**
     * Obtained from DataAccessFactory when the instance is constructed and reached only through
     * getGenericThresholdDataAccess, so overriding that protected getter in a subclass redirects
     * every method.
     */
    private GenericThresholdDataAccess genericThresholdDataAccess = (GenericThresholdDataAccess) DataAccessFactory
            .getDataAccess(GenericThresholdDataAccess.class);

    /**
     * Nothing to set up; the field initializer has already run.
     */
    public void ejbCreate() throws CreateException {
        // Nothing to do
    }

    public boolean checkGenericThreshold(UserCredentials cred, ConfigRevisionKey rev, GenericThresholdKey key) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            return getGenericThresholdDataAccess().checkGenericThreshold(conn, rev, key);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    /**
     * Checks by a single name string, where the other overload takes the full key of element name
     * and element code.
     */
    public boolean checkGenericThreshold(UserCredentials cred, ConfigRevisionKey rev, String name) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            return getGenericThresholdDataAccess().checkGenericThreshold(conn, rev, name);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public GenericThresholdData getGenericThreshold(UserCredentials cred, ConfigRevisionKey rev, GenericThresholdKey key) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            return getGenericThresholdDataAccess().loadGenericThreshold(conn, rev, key);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    /**
     * The filter is passed unchanged to the data access, which builds the returned map.
     */
    public Map getGenericThresholds(UserCredentials cred, ConfigRevisionKey rev, Filter filter) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            return getGenericThresholdDataAccess().loadGenericThresholds(conn, rev, filter);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    /**
     * Refuses a threshold whose element name and code are already used.
     */
    public GenericThresholdKey createGenericThreshold(UserCredentials cred, ConfigRevisionKey rev,
            GenericThresholdData data) throws GenericThresholdKeyInUseException {
        Connection conn = null;
        GenericThresholdDataAccess da = getGenericThresholdDataAccess();
        try {
            conn = getCMEConnection(cred);
            // The key is derived from the data rather than passed in. Example: data with element
            // name N and code C yields the key (N, C), and creation is refused if that key already
            // exists in the revision.
            GenericThresholdKey key = new GenericThresholdKey(data.getElementName(), data.getElementCode());
            if (da.checkGenericThreshold(conn, rev, key)) {
                // Thrown before the insert; because it is not a SQLException, it passes the catch
                // and reaches the caller after the finally block closes the connection.
                throw new GenericThresholdKeyInUseException(key);
            }
            // The check and the insert use the same connection and revision.
            return da.createGenericThreshold(conn, rev, data);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public void updateGenericThreshold(UserCredentials cred, ConfigRevisionKey rev, GenericThresholdData data) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            getGenericThresholdDataAccess().updateGenericThreshold(conn, rev, data);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    /**
     * Deletes one threshold by key; deleteGenericThresholds below handles a set of keys in one
     * data access call on one connection.
     */
    public void deleteGenericThreshold(UserCredentials cred, ConfigRevisionKey rev, GenericThresholdKey key) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            getGenericThresholdDataAccess().deleteGenericThreshold(conn, rev, key);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public void deleteGenericThresholds(UserCredentials cred, ConfigRevisionKey rev, Set keys) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            getGenericThresholdDataAccess().deleteGenericThresholds(conn, rev, keys);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    protected GenericThresholdDataAccess getGenericThresholdDataAccess() {
        return this.genericThresholdDataAccess;
    }
}
