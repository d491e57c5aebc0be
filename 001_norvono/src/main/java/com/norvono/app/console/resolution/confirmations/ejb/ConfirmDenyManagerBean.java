/*
 * Serves the confirmation and denial operations of resolution configurations: each method opens a
 * connection for the caller's credentials, passes it with the revision key to a
 * ConfirmDenyDataAccess, and closes it in a finally block. An entry is keyed by its configuration
 * ID and priority ID. Creation refuses a key already in use, and both creation and update go
 * through validate, which demands a type and refuses a type the configuration already holds in
 * another entry. Update passes the stored row to validate so that keeping the same type is not
 * seen as a clash. A SQLException at any step is handed to failure, and its result is thrown.
 */
package com.norvono.app.console.resolution.confirmations.ejb;

import com.norvono.app.console.resolution.confirmations.ConfirmDenyData;
import com.norvono.app.console.resolution.confirmations.ConfirmDenyKey;
import com.norvono.app.console.resolution.confirmations.ConfirmDenyKeyInUseException;
import com.norvono.app.console.resolution.confirmations.ConfirmDenyType;
import com.norvono.app.console.resolution.confirmations.ConfirmDenyValidityException;
import com.norvono.app.console.resolution.confirmations.sql.ConfirmDenyDataAccess;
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
 * Session bean of the ConfirmDenyManager component: the confirmations and denials of the
 * resolution configurations of a configuration revision. Each is keyed by its configuration and
 * priority, and a configuration holds each type once.
 */
public class ConfirmDenyManagerBean extends AbstractStatelessSessionBean implements EJBConstants {

    private static final Logger LOGGER = Logger.getLogger(ConfirmDenyManagerBean.class.getName());

    /**
     * Fetched once per bean instance from DataAccessFactory and reached only through
     * getConfirmDenyDataAccess, so overriding the getter swaps the data access for every method.
     */
    private ConfirmDenyDataAccess confirmDenyDataAccess = (ConfirmDenyDataAccess) DataAccessFactory
            .getDataAccess(ConfirmDenyDataAccess.class);

    public void ejbCreate() throws CreateException {
        // Nothing to do
    }

    public ConfirmDenyData getConfirmDeny(UserCredentials cred, ConfigRevisionKey rev, ConfirmDenyKey key) {
        Connection conn = null;
        // Opened inside the try so the finally block runs, with conn null, if opening fails.
        try {
            conn = getCMEConnection(cred);
            return getConfirmDenyDataAccess().loadConfirmDeny(conn, rev, key);
        } catch (SQLException ex) {
            // failure gets this class's LOGGER and the SQLException; the throwable it returns must
            // be unchecked, since this method declares none.
            throw failure(LOGGER, ex);
        } finally {
            // Runs on every path, so each call releases its own connection.
            SQLUtilities.close(conn);
        }
    }

    public boolean checkConfirmDeny(UserCredentials cred, ConfigRevisionKey rev, ConfirmDenyKey key) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            return getConfirmDenyDataAccess().checkConfirmDeny(conn, rev, key);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    /**
     * True when the given configuration already holds an entry of this type; validate relies on
     * this test.
     */
    public boolean checkConfirmDenyType(UserCredentials cred, ConfigRevisionKey rev, int resolutionConfigID, ConfirmDenyType type) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            return getConfirmDenyDataAccess().checkConfirmDenyType(conn, rev, resolutionConfigID, type);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public Map getConfirmDenys(UserCredentials cred, ConfigRevisionKey rev, Filter filter) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            return getConfirmDenyDataAccess().loadConfirmDenys(conn, rev, filter);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    /**
     * Narrows the listing to the entries of one resolution configuration, filtered like the
     * revision-wide form.
     */
    public Map getConfirmDenys(UserCredentials cred, ConfigRevisionKey rev, int resolutionConfigID, Filter filter) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            return getConfirmDenyDataAccess().loadConfirmDenys(conn, rev, resolutionConfigID, filter);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    /**
     * Returns the key of the new entry; throws ConfirmDenyKeyInUseException for a taken
     * configuration-and-priority pair and ConfirmDenyValidityException for a missing or already
     * held type.
     */
    public ConfirmDenyKey createConfirmDeny(UserCredentials cred, ConfigRevisionKey rev, ConfirmDenyData data) throws ConfirmDenyKeyInUseException, ConfirmDenyValidityException {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            ConfirmDenyDataAccess da = getConfirmDenyDataAccess();
            // The key is built from the data, so two entries of one configuration cannot share a
            // priority.
            ConfirmDenyKey key = new ConfirmDenyKey(data.getResolutionConfigID(), data.getPriorityID());
            // Example: configuration 3 already having an entry at priority 1 makes new data for
            // configuration 3, priority 1 fail here, before the type is looked at.
            if (da.checkConfirmDeny(conn, rev, key)) {
                throw new ConfirmDenyKeyInUseException("Confirm/deny key in use.", key);
            }
            // A null stored row means any type the configuration already holds counts as a clash.
            validate(da, conn, rev, data, null);
            // Reached only after both the key check and validate have passed.
            return da.createConfirmDeny(conn, rev, data);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    /**
     * No key-in-use check here, since the key names the row being updated.
     */
    public void updateConfirmDeny(UserCredentials cred, ConfigRevisionKey rev, ConfirmDenyData data) throws ConfirmDenyValidityException {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            ConfirmDenyDataAccess da = getConfirmDenyDataAccess();
            // Loaded under the key built from the data, so validate can see the type the row has
            // now; it is null when no row has that key.
            ConfirmDenyData stored = da.loadConfirmDeny(conn, rev,
                    new ConfirmDenyKey(data.getResolutionConfigID(), data.getPriorityID()));
            // With a stored row, keeping its type passes; changing to a type held elsewhere in the
            // configuration throws ConfirmDenyValidityException before anything is written.
            validate(da, conn, rev, data, stored);
            da.updateConfirmDeny(conn, rev, data);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public void deleteConfirmDeny(UserCredentials cred, ConfigRevisionKey rev, ConfirmDenyKey key) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            getConfirmDenyDataAccess().deleteConfirmDeny(conn, rev, key);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public void deleteConfirmDenys(UserCredentials cred, ConfigRevisionKey rev, Set keys) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            // The whole set goes to the data access in one call on one connection.
            getConfirmDenyDataAccess().deleteConfirmDenys(conn, rev, keys);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    /**
     * The data needs a type, and one its configuration does not hold yet (other than in the stored
     * row being updated).
     */
    private static void validate(ConfirmDenyDataAccess da, Connection conn, ConfigRevisionKey rev,
                                 ConfirmDenyData data, ConfirmDenyData stored)
            throws ConfirmDenyValidityException, SQLException {
        // The type is read once and used both for the null test and for the held-type test.
        ConfirmDenyType type = data.getConfirmDenyType();
        // A missing type is refused before any database query is made.
        if (type == null) {
            throw new ConfirmDenyValidityException("The confirmation or denial has no type.");
        }
        // The held-type query is skipped only when a stored row exists with an equal type.
        // Example: configuration 3 holds type X at priority 1 and Y at priority 2; updating
        // priority 1 to X passes, to Y throws, and creating a new Y entry throws.
        if ((stored == null || !type.equals(stored.getConfirmDenyType()))
                && da.checkConfirmDenyType(conn, rev, data.getResolutionConfigID(), type)) {
            // The message names the clashing type by its getKey value.
            throw new ConfirmDenyValidityException("The resolution configuration already holds the type "
                    + type.getKey() + ".");
        }
    }

    /**
     * Every operation in this class reaches the data access through this getter.
     */
    protected ConfirmDenyDataAccess getConfirmDenyDataAccess() {
        return this.confirmDenyDataAccess;
    }

}
