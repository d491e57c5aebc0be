package com.norvono.app.console.ejb;

import com.norvono.app.console.node.sql.NodeUtil;
import com.norvono.app.console.security.UserCredentials;
import com.norvono.core.exception.ExceptionUtilities;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.logging.Logger;

import javax.ejb.EJBException;

/**
 * Base of the console's session beans. Each business method takes a connection to the engine's
 * database ("cme") for the caller's credentials and closes it before it returns.
 */
public abstract class AbstractStatelessSessionBean
    extends com.norvono.core.ejb.AbstractStatelessSessionBean implements EJBConstants {

    protected Connection getCMEConnection(UserCredentials credentials) throws SQLException {
        return NodeUtil.getDBConn(CME_DATABASE_NAME, credentials);
    }

    /**
     * Logs a failed database call on the bean's logger and wraps it for the container.
     */
    protected static EJBException failure(Logger logger, SQLException ex) {
        logger.severe(ExceptionUtilities.getStackTrace(ex));
        return new EJBException(ex);
    }
}
