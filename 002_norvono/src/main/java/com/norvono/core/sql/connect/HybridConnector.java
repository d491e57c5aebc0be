package com.norvono.core.sql.connect;

import com.norvono.core.security.SecurityUtilities;

import java.sql.Connection;
import java.sql.SQLException;

import javax.ejb.SessionContext;

/**
 * A connector to one database for the providers an EJB keeps across calls. It
 * connects with the login credentials of the current caller's user context and,
 * if it is to give transactional connections, gives one while the call on the
 * session context runs in a transaction and a non-transactional one otherwise.
 */
public class HybridConnector implements Connector {

    private final String databaseName;

    private final SessionContext context;

    private final boolean transactional;

    /**
     * @param databaseName the logical database.
     * @param context the session context of the EJB (e.g. a thread-local proxy of
     *        the current call's context).
     * @param transactional <code>true</code> for transactional connections inside a
     *        transaction; <code>false</code> for connections of either kind.
     */
    public HybridConnector(String databaseName, SessionContext context, boolean transactional) {
        if (databaseName == null || context == null) {
            throw new NullPointerException("The database name and the session context cannot be null.  "
                    + "databaseName=[ " + databaseName + " ], context=[ " + context + " ]");
        }
        this.databaseName = databaseName;
        this.context = context;
        this.transactional = transactional;
    }

    public Connection getConnection() throws SQLException {
        if (!transactional) {
            return ConnectionFactory.getConnection(databaseName, SecurityUtilities.getCurrentUserContext());
        }
        return ConnectionFactory.getConnection(databaseName, SecurityUtilities.getCurrentUserContext(),
                isInTransaction());
    }

    /**
     * @return <code>true</code> if the current call runs in a transaction (only
     *         then may its rollback state be read).
     */
    private boolean isInTransaction() {
        try {
            context.getRollbackOnly();
            return true;
        } catch (IllegalStateException e) {
            return false;
        }
    }
}
