/*
 * Serves the resolution-configuration operations: each method opens a connection for the caller's
 * credentials, passes it with the revision key to a ResolveConfigDataAccess, and closes it in a
 * finally block. Creation and update both guard the code: creation refuses any code already in the
 * revision, and update refuses only a changed code that is taken. Creation can also copy the
 * initial settings of a source configuration onto the new one, after the new row exists. A
 * SQLException at any step is handed to failure, and the throwable it returns is thrown instead.
 */
package com.norvono.app.console.resolution.config.ejb;

import com.norvono.app.console.resolution.config.ResolveConfigCodeInUseException;
import com.norvono.app.console.resolution.config.ResolveConfigData;
import com.norvono.app.console.resolution.config.ResolveConfigKey;
import com.norvono.app.console.resolution.config.sql.ResolveConfigDataAccess;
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
 * Session bean of the ResolveConfigManager component: the resolution configurations of a
 * configuration revision. Codes are unique; a new configuration can start with the settings of an
 * existing one.
 */
public class ResolveConfigManagerBean extends AbstractStatelessSessionBean implements EJBConstants {

    private static final Logger LOGGER = Logger.getLogger(ResolveConfigManagerBean.class.getName());

    /**
     * Fetched once per bean instance from DataAccessFactory and reached only through
     * getResolveConfigDataAccess, so overriding the getter swaps the data access for every method.
     */
    private ResolveConfigDataAccess resolveConfigDataAccess = (ResolveConfigDataAccess) DataAccessFactory
            .getDataAccess(ResolveConfigDataAccess.class);

    public void ejbCreate() throws CreateException {
        // Nothing to do
    }

    public ResolveConfigData getResolveConfig(UserCredentials cred, ConfigRevisionKey rev, ResolveConfigKey key) {
        Connection conn = null;
        try {
            // Opened inside the try so the finally block runs, with conn still null, if opening
            // fails.
            conn = getCMEConnection(cred);
            return getResolveConfigDataAccess().loadResolveConfig(conn, rev, key);
        } catch (SQLException ex) {
            // failure gets this class's LOGGER and the SQLException; what it returns must be
            // unchecked, since this method declares no checked exception.
            throw failure(LOGGER, ex);
        } finally {
            // Runs on every path, so each call gives back its own connection.
            SQLUtilities.close(conn);
        }
    }

    public boolean checkResolveConfig(UserCredentials cred, ConfigRevisionKey rev, ResolveConfigKey key) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            return getResolveConfigDataAccess().checkResolveConfig(conn, rev, key);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    /**
     * True when a configuration in the revision already uses this code; both createResolveConfig
     * and updateResolveConfig run this check before writing.
     */
    public boolean checkResolveConfigCode(UserCredentials cred, ConfigRevisionKey rev, String code) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            return getResolveConfigDataAccess().checkResolveConfigCode(conn, rev, code);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public Map getResolveConfigs(UserCredentials cred, ConfigRevisionKey rev, Filter filter) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            return getResolveConfigDataAccess().loadResolveConfigs(conn, rev, filter);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    /**
     * Returns the new configuration's key. sourceKey may be null, in which case nothing is copied.
     */
    public ResolveConfigKey createResolveConfig(UserCredentials cred, ConfigRevisionKey rev, ResolveConfigData data, ResolveConfigKey sourceKey) throws ResolveConfigCodeInUseException {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            ResolveConfigDataAccess da = getResolveConfigDataAccess();
            // The code is checked before the insert, so a clash throws
            // ResolveConfigCodeInUseException with nothing created.
            if (da.checkResolveConfigCode(conn, rev, data.getResolutionConfigCode())) {
                throw new ResolveConfigCodeInUseException("Resolve config code in use: " + data.getResolutionConfigCode());
            }
            // The new key is needed twice: as the target of the settings copy and as the return
            // value.
            ResolveConfigKey key = da.createResolveConfig(conn, rev, data);
            // The new configuration starts with the settings of the given one.
            if (sourceKey != null) {
                // Runs after the insert on the same connection; the new row's key, not yet known
                // before createResolveConfig, is the copy's target.
                da.copyInitialSettings(conn, rev, sourceKey, key);
            }
            return key;
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public void updateResolveConfig(UserCredentials cred, ConfigRevisionKey rev, ResolveConfigData data) throws ResolveConfigCodeInUseException {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            ResolveConfigDataAccess da = getResolveConfigDataAccess();
            // The stored row is loaded by the ID in the data so its current code can be compared
            // with the new one.
            ResolveConfigData stored = da.loadResolveConfig(conn, rev, new ResolveConfigKey(data.getResolutionConfigID()));
            String code = data.getResolutionConfigCode();
            // The code check runs only when a stored row exists, the new code is non-null and it
            // differs from the stored one. Example: stored code "A" updated with "A" skips the
            // check, since the row would find itself; "B" held by another configuration throws.
            if (stored != null && code != null && !code.equals(stored.getResolutionConfigCode())
                    && da.checkResolveConfigCode(conn, rev, code)) {
                throw new ResolveConfigCodeInUseException("Resolve config code in use: " + code);
            }
            // Also reached with no check at all when no stored row matches the ID or the code is
            // null.
            da.updateResolveConfig(conn, rev, data);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public void deleteResolveConfig(UserCredentials cred, ConfigRevisionKey rev, ResolveConfigKey key) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            getResolveConfigDataAccess().deleteResolveConfig(conn, rev, key);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public void deleteResolveConfigs(UserCredentials cred, ConfigRevisionKey rev, Set keys) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            // The whole set goes to the data access in one call on one connection.
            getResolveConfigDataAccess().deleteResolveConfigs(conn, rev, keys);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    /**
     * Every operation in this class reaches the data access through this getter.
     */
    protected ResolveConfigDataAccess getResolveConfigDataAccess() {
        return this.resolveConfigDataAccess;
    }

}
