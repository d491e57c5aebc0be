package com.norvono.core.sql.connect.spi;

import com.norvono.core.spi.ServiceProvider;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * A provider of connections to the logical databases it serves.
 */
public interface ConnectionProvider extends ServiceProvider {

    /**
     * Obtains a connection authenticated with the provider's own credentials.
     *
     * @param databaseName the logical database.
     * @param transactional <code>TRUE</code> for a connection enlisted in the
     *        container's transactions, <code>FALSE</code> for one that is not,
     *        <code>null</code> for either.
     * @return the connection, or null if this provider does not serve the request.
     */
    public Connection getConnection(String databaseName, Boolean transactional) throws SQLException;

    /**
     * Obtains a connection authenticated with the given credentials.
     *
     * @return the connection, or null if this provider does not serve the request.
     */
    public Connection getConnection(String databaseName, String userName, String password,
            Boolean transactional) throws SQLException;
}
