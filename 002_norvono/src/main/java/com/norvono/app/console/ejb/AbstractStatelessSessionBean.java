package com.norvono.app.console.ejb;

import com.norvono.app.console.node.sql.NodeUtil;
import com.norvono.app.console.security.UserCredentials;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Base of the console's session beans. Each business method takes a connection to the engine's
 * database ("cme") for the caller's credentials and closes it before it returns.
 */
public abstract class AbstractStatelessSessionBean
    extends com.norvono.core.ejb.AbstractStatelessSessionBean implements EJBConstants {

    protected Connection getCMEConnection(UserCredentials credentials) throws SQLException {
        return NodeUtil.getDBConn(CME_DATABASE_NAME, credentials);
    }
}
