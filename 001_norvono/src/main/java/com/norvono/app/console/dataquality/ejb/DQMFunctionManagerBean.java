/*
 * Serves lookups of data-quality functions: one by key, an existence check by key, and a filtered
 * map. Each public method opens its own connection from the caller's credentials, hands it to the
 * data access held by the instance, and closes it in a finally block whether the call returns or
 * throws. A SQLException is logged at severe level with its stack trace and rethrown wrapped in
 * EJBException. Other exceptions are not caught and pass to the caller after the connection is
 * closed.
 */
package com.norvono.app.console.dataquality.ejb;

import com.norvono.app.console.dataquality.DQMFunctionData;
import com.norvono.app.console.dataquality.DQMFunctionKey;
import com.norvono.app.console.dataquality.sql.DQMFunctionDataAccess;
import com.norvono.app.console.ejb.AbstractStatelessSessionBean;
import com.norvono.app.console.ejb.EJBConstants;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.security.UserCredentials;
import com.norvono.core.exception.ExceptionUtilities;
import com.norvono.core.sql.SQLUtilities;
import com.norvono.core.sql.dataaccess.DataAccessFactory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.ejb.EJBException;

/**
 * Session bean reading the data-quality functions; they belong to no configuration revision.
 */
public class DQMFunctionManagerBean extends AbstractStatelessSessionBean
        implements EJBConstants {

    private static final Logger LOGGER = Logger.getLogger(DQMFunctionManagerBean.class.getName());

    /**
     * Fetched from DataAccessFactory once, when the bean instance is constructed, and reused by
     * every call on that instance.
     */
    private DQMFunctionDataAccess dqmFunctionDataAccess = (DQMFunctionDataAccess) DataAccessFactory
            .getDataAccess(DQMFunctionDataAccess.class);

    /**
     * The container calls this when it creates the instance; the field initializer has already set
     * the data access, so no setup is left.
     */
    public void ejbCreate() throws CreateException {
        // Nothing to do
    }

    public DQMFunctionData getDQMFunction(UserCredentials cred, DQMFunctionKey key) {
        // Declared outside the try so the finally block can reach it; it is still null when
        // getCMEConnection itself throws.
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            // A null token: the data access makes its own.
            return getDQMFunctionDataAccess().loadDQMFunction(conn, key, null);
        } catch (SQLException ex) {
            LOGGER.severe(ExceptionUtilities.getStackTrace(ex));
            throw new EJBException(ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public boolean checkDQMFunction(UserCredentials cred, DQMFunctionKey key) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            return getDQMFunctionDataAccess().checkDQMFunction(conn, key);
        } catch (SQLException ex) {
            LOGGER.severe(ExceptionUtilities.getStackTrace(ex));
            throw new EJBException(ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public Map getDQMFunctions(UserCredentials cred, Filter filter) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            return getDQMFunctionDataAccess().loadDQMFunctions(conn, filter, null);
        } catch (SQLException ex) {
            LOGGER.severe(ExceptionUtilities.getStackTrace(ex));
            throw new EJBException(ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    /**
     * Every method reaches the data access through this protected getter rather than the field, so
     * a subclass overriding it changes the source for all of them.
     */
    protected DQMFunctionDataAccess getDQMFunctionDataAccess() {
        return this.dqmFunctionDataAccess;
    }
}
