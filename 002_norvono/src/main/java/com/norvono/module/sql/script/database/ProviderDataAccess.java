/*
 * Declares the lookups used to load a stored SQL script for a database platform: whether it
 * exists, its platforms and types, and its statement texts. It also covers its parameters and
 * results, and the per-statement result types and parameter sources. Every method takes the
 * caller's Connection and declares SQLException for database errors.
 */
package com.norvono.module.sql.script.database;

import com.norvono.core.sql.dataaccess.DataAccess;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;

public interface ProviderDataAccess extends DataAccess
{
    public boolean checkScript(Connection conn, String scriptName, String platform)
        throws NullPointerException, SQLException;

    public Set getPlatforms(Connection conn, String scriptName)
        throws NullPointerException, SQLException;

    public Set getScriptTypes(Connection conn, String scriptName, String platform)
        throws NullPointerException, SQLException;

    public SortedMap getStatements(Connection conn, String scriptName, String platform)
        throws NullPointerException, SQLException;

    public Map getScriptParameters(Connection conn, String scriptName, String platform)
        throws NullPointerException, SQLException;

    public Map getScriptResults(Connection conn, String scriptName, String platform)
        throws NullPointerException, SQLException;

    public SortedMap getStatementResultTypes(Connection conn, String scriptName, String platform)
        throws NullPointerException, SQLException;

    /**
     * In DefaultProviderDataAccess the array elements are String parameter names or Integer result
     * indexes, so callers must check each element's type.
     */
    public SortedMap getStatementParameters(Connection conn, String scriptName, String platform)
        throws NullPointerException, SQLException;
}
