package com.norvono.core.sql.metadata;

import com.norvono.core.sql.dataaccess.DataAccess;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Reads the descriptions of tables from the database's catalog.
 */
public interface SQLSchemaDataAccess extends DataAccess {

    /**
     * @return the description of the table, or null if there is none.
     */
    public SQLTableMetaData getTable(Connection connection, String tableName) throws SQLException;
}
