/*
 * Serves the number-type operations of the local and remote views: each method opens a connection
 * for the caller's credentials, passes it with the revision key to a NumberTypeDataAccess, and
 * closes it when the call ends. No connection or result is kept between calls; the one piece of
 * shared state is the data access object fetched from DataAccessFactory when the bean is built. A
 * SQLException from any step is handed to failure, and what it returns is thrown instead. Only
 * creation adds a rule on top of the data access: the name check runs before the insert.
 */
package com.norvono.app.console.numbertype.ejb;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.ejb.AbstractStatelessSessionBean;
import com.norvono.app.console.ejb.EJBConstants;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.numbertype.NumberTypeData;
import com.norvono.app.console.numbertype.NumberTypeKey;
import com.norvono.app.console.numbertype.NumberTypeNameInUseException;
import com.norvono.app.console.numbertype.sql.NumberTypeDataAccess;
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
 * Session bean of the NumberTypeManager component: number types of a configuration revision.
 * A new number type's name must not be in use.
 */
public class NumberTypeManagerBean extends AbstractStatelessSessionBean implements EJBConstants {

    private static final Logger LOGGER = Logger.getLogger(NumberTypeManagerBean.class.getName());

    /**
     * Obtained once per bean instance and reached only through getNumberTypeDataAccess, so a
     * subclass that overrides the getter changes the data access of every operation here.
     */
    private NumberTypeDataAccess numberTypeDataAccess = (NumberTypeDataAccess) DataAccessFactory
            .getDataAccess(NumberTypeDataAccess.class);

    public void ejbCreate() throws CreateException {
        // Nothing to do
    }

    public NumberTypeData getNumberType(UserCredentials cred, ConfigRevisionKey rev, NumberTypeKey key) {
        Connection conn = null;
        try {
            // Opened inside the try so the finally block also runs when opening fails, with conn
            // still null at that point.
            conn = getCMEConnection(cred);
            return getNumberTypeDataAccess().loadNumberType(conn, rev, key);
        } catch (SQLException ex) {
            // failure receives this class's LOGGER and the SQLException and returns the throwable
            // thrown here; since this method declares no checked exception, what it returns must
            // be unchecked.
            throw failure(LOGGER, ex);
        } finally {
            // Runs on every path, so each call gives back its connection whether the data access
            // returned a value or threw.
            SQLUtilities.close(conn);
        }
    }

    public boolean checkNumberType(UserCredentials cred, ConfigRevisionKey rev, NumberTypeKey key) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            return getNumberTypeDataAccess().checkNumberType(conn, rev, key);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public boolean checkNumberTypeName(UserCredentials cred, ConfigRevisionKey rev, String name) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            return getNumberTypeDataAccess().checkNumberTypeName(conn, rev, name);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public Map getNumberTypes(UserCredentials cred, ConfigRevisionKey rev, Filter filter) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            return getNumberTypeDataAccess().loadNumberTypes(conn, rev, filter);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public NumberTypeKey createNumberType(UserCredentials cred, ConfigRevisionKey rev, NumberTypeData data)
            throws NumberTypeNameInUseException {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            NumberTypeDataAccess da = getNumberTypeDataAccess();
            // The name check and the insert use the same connection; data whose name the revision
            // already holds stops here, before anything is inserted.
            if (da.checkNumberTypeName(conn, rev, data.getNumberType())) {
                throw new NumberTypeNameInUseException("Number type name in use: " + data.getNumberType());
            }
            // Returns the key the data access assigns to the new row.
            return da.createNumberType(conn, rev, data);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public void updateNumberType(UserCredentials cred, ConfigRevisionKey rev, NumberTypeData data) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            // Unlike createNumberType, the data goes straight to the data access with no name
            // check first.
            getNumberTypeDataAccess().updateNumberType(conn, rev, data);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public void deleteNumberType(UserCredentials cred, ConfigRevisionKey rev, NumberTypeKey key) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            getNumberTypeDataAccess().deleteNumberType(conn, rev, key);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public void deleteNumberTypes(UserCredentials cred, ConfigRevisionKey rev, Set keys) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            // The whole set goes to the data access in one call on one connection.
            getNumberTypeDataAccess().deleteNumberTypes(conn, rev, keys);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    /**
     * Every operation in this class fetches the data access through this getter rather than
     * reading the field.
     */
    protected NumberTypeDataAccess getNumberTypeDataAccess() {
        return this.numberTypeDataAccess;
    }

}
