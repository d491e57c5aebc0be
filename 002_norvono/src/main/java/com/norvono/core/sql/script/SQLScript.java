package com.norvono.core.sql.script;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/**
 * A named sequence of SQL statements run as one: its parameters are bound from a
 * map of named values (or from the first row of the statement before), and its
 * results are named columns of the last statement's rows.
 */
public interface SQLScript {

    /**
     * @return the script parameters: name to {@link com.norvono.core.sql.BasicSQLType}.
     */
    public Map getParameterMap();

    /**
     * @return the script results: name to {@link com.norvono.core.sql.BasicSQLType}.
     */
    public Map getResultMap();

    /**
     * Runs the statements.
     *
     * @param parameters the values of the script parameters, by name.
     * @return the result; the caller closes it.
     */
    public SQLScriptResult execute(Connection connection, Map parameters) throws SQLException;

    /**
     * @return <code>true</code> if the script is one statement without results,
     *         which can be run in a batch.
     */
    public boolean isBatchAllowed();

    /**
     * @return a batch of runs of this script on the connection; the caller closes it.
     * @throws IllegalStateException if the script cannot be run in a batch.
     */
    public SQLScriptBatch startBatch(Connection connection) throws SQLException;
}
