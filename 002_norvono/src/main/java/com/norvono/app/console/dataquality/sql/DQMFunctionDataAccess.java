package com.norvono.app.console.dataquality.sql;

import com.norvono.app.console.dataquality.DQMFunctionData;
import com.norvono.app.console.dataquality.DQMFunctionKey;
import com.norvono.app.console.filter.Filter;
import com.norvono.core.security.SecurityToken;
import com.norvono.core.sql.SQLTable;
import com.norvono.core.sql.dataaccess.DataAccess;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;
import java.util.Set;

/**
 * The DQM Function data access for console database access.
 *
 */
public interface DQMFunctionDataAccess extends DataAccess
{
    /**
     * Returns the table whose property-to-column mappings every query in this access reads from.
     */
    SQLTable getDQMFunctionTable();

    /**
     * Reports whether any function has the key's function number.
     */
    boolean checkDQMFunction(Connection c, DQMFunctionKey dqmFunctionKey)
            throws SQLException;

    /**
     * Returns null when no function has the key's number; a null token is replaced with a new one
     * in the default implementation.
     */
    DQMFunctionData loadDQMFunction(Connection c, DQMFunctionKey dqmFunctionKey, SecurityToken securityToken)
            throws SQLException;

    /**
     * Given a filter, create the map of DQM Function data objects.
     * @param c the database connection.
     * @param f the filter.
     * @return A map of DQMFunctionKey to DQMFunctionData
     * @throws java.sql.SQLException on error.
     */
    Map loadDQMFunctions(Connection c, Filter f, SecurityToken securityToken)
            throws SQLException;

    /**
     * Returns only function keys, without loading full function data.
     */
    Set findDQMFunctions(Connection connection, Filter filter)
            throws SQLException;
}
