package com.norvono.core.sql.connect;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Supplies the connections of one user of a database (e.g. a provider that
 * should not pick the database itself).
 */
public interface Connector {

    public Connection getConnection() throws SQLException;
}
