/*
 * Serves role code requests for a configuration revision. Each operation opens a connection from
 * the caller's credentials, delegates to a RoleCodeDataAccess, rethrows any SQLException as
 * whatever failure(LOGGER, ex) returns, and closes the connection in finally. Create and update
 * first run validate, then use the data access's key and name checks to refuse duplicates before
 * writing. getMaximumRoleCodeID passes through the data access's result for the revision.
 */
package com.norvono.app.console.rolecode.ejb;

import com.norvono.app.console.rolecode.RoleCodeData;
import com.norvono.app.console.rolecode.RoleCodeKey;
import com.norvono.app.console.rolecode.RoleCodeKeyInUseException;
import com.norvono.app.console.rolecode.RoleCodeNameInUseException;
import com.norvono.app.console.rolecode.RoleCodeValidityException;
import com.norvono.app.console.rolecode.sql.RoleCodeDataAccess;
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
 * Session bean of the RoleCodeManager component: the role codes of a configuration revision.
 * Keys and names are unique, and a role code needs a name.
 */
public class RoleCodeManagerBean extends AbstractStatelessSessionBean implements EJBConstants {

    private static final Logger LOGGER = Logger.getLogger(RoleCodeManagerBean.class.getName());

    /**
     * Set per instance from DataAccessFactory and read only through getRoleCodeDataAccess.
     */
    private RoleCodeDataAccess roleCodeDataAccess = (RoleCodeDataAccess) DataAccessFactory
            .getDataAccess(RoleCodeDataAccess.class);

    public void ejbCreate() throws CreateException {
        // Nothing to do
    }

    public RoleCodeData getRoleCode(UserCredentials cred, ConfigRevisionKey rev, RoleCodeKey key) {
        // Null until getCMEConnection succeeds, so the finally block can run whether or not the
        // connection was opened.
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            return getRoleCodeDataAccess().loadRoleCode(conn, rev, key);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public boolean checkRoleCode(UserCredentials cred, ConfigRevisionKey rev, RoleCodeKey key) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            return getRoleCodeDataAccess().checkRoleCode(conn, rev, key);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    /**
     * Looks a role code up by name instead of by key; create and update use the same data-access
     * call for their name checks.
     */
    public boolean checkRoleCodeName(UserCredentials cred, ConfigRevisionKey rev, String name) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            return getRoleCodeDataAccess().checkRoleCodeName(conn, rev, name);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public Map getRoleCodes(UserCredentials cred, ConfigRevisionKey rev, Filter filter) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            return getRoleCodeDataAccess().loadRoleCodes(conn, rev, filter);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    /**
     * The checks run in a fixed order: validity, then key, then name, so data that fails several
     * of them reports only the first. Example: a null name throws RoleCodeValidityException before
     * any lookup, even if its ID is also taken.
     */
    public RoleCodeKey createRoleCode(UserCredentials cred, ConfigRevisionKey rev, RoleCodeData data) throws RoleCodeKeyInUseException, RoleCodeNameInUseException, RoleCodeValidityException {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            // Validation runs after the connection is opened, so a rejected role code still opens
            // and then closes a connection.
            validate(data);
            RoleCodeDataAccess da = getRoleCodeDataAccess();
            RoleCodeKey key = new RoleCodeKey(data.getRoleCodeID());
            // Every ID is checked here, 0 included; no ID value skips the key test.
            if (da.checkRoleCode(conn, rev, key)) {
                throw new RoleCodeKeyInUseException("Role code key in use.", key);
            }
            // Example: a role code whose ID is free but whose name already exists in revision rev
            // throws RoleCodeNameInUseException carrying that name, and nothing is created.
            if (da.checkRoleCodeName(conn, rev, data.getRoleCode())) {
                throw new RoleCodeNameInUseException("Role code name in use.", data.getRoleCode());
            }
            return da.createRoleCode(conn, rev, data);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public void updateRoleCode(UserCredentials cred, ConfigRevisionKey rev, RoleCodeData data) throws RoleCodeNameInUseException, RoleCodeValidityException {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            // Runs before the comparison below, whose data.getRoleCode().equals call needs a
            // non-null name.
            validate(data);
            RoleCodeDataAccess da = getRoleCodeDataAccess();
            RoleCodeData stored = da.loadRoleCode(conn, rev, new RoleCodeKey(data.getRoleCodeID()));
            // The name is checked only when it differs from the stored one, so saving a role code
            // under its own name passes. When no role code is stored under the ID, the check is
            // skipped and updateRoleCode runs anyway. This method never throws a key-in-use
            // exception.
            if (stored != null && !data.getRoleCode().equals(stored.getRoleCode())
                    && da.checkRoleCodeName(conn, rev, data.getRoleCode())) {
                throw new RoleCodeNameInUseException("Role code name in use.", data.getRoleCode());
            }
            da.updateRoleCode(conn, rev, data);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public void deleteRoleCode(UserCredentials cred, ConfigRevisionKey rev, RoleCodeKey key) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            getRoleCodeDataAccess().deleteRoleCode(conn, rev, key);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public void deleteRoleCodes(UserCredentials cred, ConfigRevisionKey rev, Set keys) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            // Hands the whole raw Set to the data access in one call on one connection.
            getRoleCodeDataAccess().deleteRoleCodes(conn, rev, keys);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public int getMaximumRoleCodeID(UserCredentials cred, ConfigRevisionKey rev) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            return getRoleCodeDataAccess().getMaximumRoleCodeID(conn, rev);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    /**
     * A role code is known by its name: the name checks above need one.
     */
    private static void validate(RoleCodeData data) throws RoleCodeValidityException {
        // Only a null name is rejected here; any other value goes on to the callers' own checks.
        if (data.getRoleCode() == null) {
            throw new RoleCodeValidityException("The role code has no name.");
        }
    }

    /**
     * Protected so a subclass can supply another data access; every operation here reads it
     * through this getter.
     */
    protected RoleCodeDataAccess getRoleCodeDataAccess() {
        return this.roleCodeDataAccess;
    }

}
