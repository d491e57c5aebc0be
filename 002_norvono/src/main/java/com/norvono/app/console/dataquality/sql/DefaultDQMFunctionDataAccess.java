package com.norvono.app.console.dataquality.sql;

import com.norvono.app.console.dataquality.DQMFunctionData;
import com.norvono.app.console.dataquality.DQMFunctionKey;
import com.norvono.app.console.filter.Filter;
import com.norvono.core.security.SecurityToken;
import com.norvono.core.sql.SQLConditionConstants;
import com.norvono.core.sql.SQLFunctors;
import com.norvono.core.sql.SQLTable;
import com.norvono.core.sql.SQLTextFragments;
import com.norvono.core.sql.SQLUtilities;
import com.norvono.core.sql.SimpleSQLTable;
import com.norvono.core.sql.dataaccess.AbstractDataAccess;
import com.norvono.core.sql.reader.SQLReaders;
import com.norvono.core.sql.statement.SQLSelect;
import com.norvono.core.sql.statement.SQLSelectResult;
import com.norvono.core.sql.statement.SQLSelector;
import com.norvono.core.sql.statement.clause.SQLFrom;
import com.norvono.core.sql.statement.clause.SQLSelectColumns;
import com.norvono.core.sql.statement.clause.SQLWhere;
import com.norvono.core.sql.statement.clause.SQLWhereClauseable;
import com.norvono.core.sql.translate.SQLTranslator;
import com.norvono.core.sql.writer.SQLWriters;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * An DQM Function data access implementation that will
 * create and read the default set of DQM Function data from the database.
 */
public class DefaultDQMFunctionDataAccess
        extends AbstractDataAccess implements DQMFunctionDataAccess, SQLReaders, SQLWriters, SQLTextFragments,
        SQLFunctors, SQLConditionConstants
{
    /**
     * The static instance of the default data access table.
     */
    protected static final SQLTable DEFAULT_DQM_FUNCTION_TABLE;

    /**
     * Built once when the class loads; every instance returns this same view from
     * getDQMFunctionTable.
     */
    static
    {


        SimpleSQLTable result = null;

        try
        {
            result = createDefaultDQMFunctionTable("dqm_function");
            // The table is frozen before its view is taken, so the shared static view is fixed
            // after setup.
            result.freeze();
        }
        finally
        {
            DEFAULT_DQM_FUNCTION_TABLE = result == null ? null : result.getView();
        }
    }


    /**
     * Constructs a new instance of DefaultDQMFunctionDataAccess.
     *
     * @see AbstractDataAccess#AbstractDataAccess()
     */
    public DefaultDQMFunctionDataAccess()
    {
    }

    /**
     * Constructs a new instance of DefaultDQMFunctionDataAccess .
     *
     * @param translator the translator creates database specific SQL.
     * @throws NullPointerException {@inheritDoc}.
     * @see AbstractDataAccess#AbstractDataAccess(SQLTranslator)
     */
    protected DefaultDQMFunctionDataAccess(SQLTranslator translator)
            throws NullPointerException
    {
        super(translator);
    }

    /**
     * Create the default DQM Function table.
     * @param tableName the potential table name.
     * @return the simple sql table.
     */
    protected static SimpleSQLTable createDefaultDQMFunctionTable(String tableName)
    {
        SimpleSQLTable table = new SimpleSQLTable(tableName);

        // Properties map to columns; the two flags are stored as strings and read through
        // BOOLEAN_STRING_READER.
        table.addReadMapping("functionNumber", "func_num", INTEGER_READER);
        table.addReadMapping("functionDescription", "func_desc", STRING_READER);
        table.addReadMapping("fixAvailable", "can_fix", BOOLEAN_STRING_READER);
        table.addReadMapping("parameterCount", "num_param", INTEGER_READER);
        table.addReadMapping("unlimitedParamAllowed", "unlimited_param", BOOLEAN_STRING_READER);
        // functionNumber is the only criteria mapping, so it is the only property a where clause
        // here can test.
        table.addCriteriaMapping("functionNumber", "func_num", INTEGER_WRITER);

        return table;
    }

    /**
     * Get the DQM Function table.
     * @return the table.
     */
    public SQLTable getDQMFunctionTable()
    {
        return DEFAULT_DQM_FUNCTION_TABLE;
    }

    /**
     * To check whether the DQMFunction is already present or not.
     *
     * @param c     The connection to a database.
     * @param dqmFunctionKey The DQMFunctionKey.
     * @return true if dqm function present, otherwise false.
     * @throws java.sql.SQLException The exception thrown by the jdbc system.
     */
    public boolean checkDQMFunction(Connection c, DQMFunctionKey dqmFunctionKey) throws SQLException
    {
        SQLTranslator translator = getTranslator();
        SQLTable dqmFunctionTable = getDQMFunctionTable();
        SQLSelector selector = null;
        SQLSelectResult result = null;

        try
        {
            // COUNT(*) with no GROUP BY always yields exactly one row, so the next call below
            // needs no check.
            selector =
                    new SQLSelect(
                            new SQLSelectColumns("count", COUNT.of("*"), INTEGER_READER),
                            new SQLFrom(dqmFunctionTable),
                            new SQLWhere("functionNumber", EQUALS)).prepare(c, translator);
            // Index 0 binds the single EQUALS criterion on functionNumber, written to func_num as
            // an integer.
            selector.criteria(0, dqmFunctionKey.getFunctionNumber());

            result = selector.execute();
            result.next();
            // Any count above zero means present, so duplicate function numbers still give true.
            return ((Integer) result.read("count")).intValue() > 0;
        }
        finally
        {
            // The result is closed before the selector that produced it.
            SQLUtilities.close(result);
            SQLUtilities.close(selector);
        }
    }

    /**
     * Load the DQM Function information.
     *
     * @param c                 The connection to a database.
     * @param dqmFunctionKey    the database function key.
     * @param securityToken     the security keys access rights.
     * @return the dqm function data, or null if not found.
     * @throws java.sql.SQLException The exception thrown by the jdbc system.
     */
    public DQMFunctionData loadDQMFunction(Connection c, DQMFunctionKey dqmFunctionKey, SecurityToken securityToken) throws SQLException
    {
        SQLTranslator translator = getTranslator();
        SQLTable dqmFunctionTable = getDQMFunctionTable();

        SQLSelector selector = null;
        SQLSelectResult result = null;

        try
        {
            // A null token is replaced so the factory and the reader always get a non-null token.
            if (securityToken == null) {
                securityToken = new SecurityToken();
            }

            // This object both lists the columns to select and receives the row on a match.
            DQMFunctionData dqmFunctionData = createDQMFunctionData(securityToken);

            selector =
                    new SQLSelect(
                            new SQLSelectColumns(dqmFunctionData, false),
                            new SQLFrom(dqmFunctionTable),
                            new SQLWhere("functionNumber", EQUALS)).prepare(c, translator);

            selector.criteria(0, dqmFunctionKey.getFunctionNumber());

            result = selector.execute();

            // No matching row gives null rather than an empty object.
            if (!result.next()) {
                return null;
            }

            // Only the first matching row is read; any further rows are ignored.
            result.read(dqmFunctionData, securityToken, false);

            return dqmFunctionData;
        }
        finally
        {
            SQLUtilities.close(result);
            SQLUtilities.close(selector);
        }
    }

    /**
     * Given a filter, create the map of DQMFunction data objects.
     *
     * @param c             the database connection.
     * @param filter        possible additional criteria.
     * @param securityToken the security token.
     * @return A map of DQMFunction keys to DQMFunction data
     * @throws java.sql.SQLException on error.
     */
    public Map loadDQMFunctions(Connection c, Filter filter, SecurityToken securityToken)
            throws SQLException
    {
        SQLTranslator translator = getTranslator();
        SQLTable dqmFunctionTable = getDQMFunctionTable();
        SQLSelector selector = null;
        SQLSelectResult result = null;

        try
        {
            if (securityToken == null) {
                securityToken = new SecurityToken();
            }

            // This object only decides which columns are selected; it is never put in the map.
            DQMFunctionData dqmFunctionData = createDQMFunctionData(securityToken);
            SQLWhereClauseable whereClause = null;

            if (filter != null) {
                throw
                        new UnsupportedOperationException("Do not know how to handle filters yet! filter=[ " + filter + " ]");
            }

            // With a null where clause every row of the table is selected.
            selector = new SQLSelect(
                    new SQLSelectColumns(dqmFunctionData, false),
                    new SQLFrom(dqmFunctionTable),
                    whereClause).prepare(c, translator);

            result = selector.execute();

            Map department = new TreeMap();

            while (result.next()) {
                // A fresh object per row is needed because each one is kept as a map value.
                DQMFunctionData loadedDqmFunctionData = createDQMFunctionData(securityToken);
                result.read(loadedDqmFunctionData, securityToken, false);

                // Keys come from the loaded function number; a repeated number replaces the
                // earlier entry. TreeMap orders entries by DQMFunctionKey.
                department.put(
                        new DQMFunctionKey(loadedDqmFunctionData.getFunctionNumber()),
                        loadedDqmFunctionData);
            }

            return department;
        }
        finally
        {
            SQLUtilities.close(result);
            SQLUtilities.close(selector);
        }
    }

    /**
     * Given a filter, find the set of DQMFunction keys.
     *
     * @param c       the database connection.
     * @param filter  the filter.
     * @return A set of DQMFunction keys
     * @throws SQLException on error.
     */
    public Set findDQMFunctions(Connection c, Filter filter) throws SQLException
    {
        SQLTranslator translator = getTranslator();
        SQLTable dqmFunctionTable = getDQMFunctionTable();
        SQLSelector selector = null;
        SQLSelectResult result = null;

        try
        {
            SQLWhereClauseable whereClause = null;

            if (filter != null) {
                throw
                        new UnsupportedOperationException("Do not know how to handle filters yet! filter=[ " + filter + " ]");
            }

            // Only the function number column is read, so no data objects are built.
            selector = new SQLSelect(
                    new SQLSelectColumns("functionNumber"),
                    new SQLFrom(dqmFunctionTable),
                    whereClause).prepare(c, translator);

            result = selector.execute();

            // TreeSet sorts the keys and drops repeated function numbers.
            Set dqmFunctionData = new TreeSet();

            while (result.next())
            {
                Integer loadedFunctionNumber = (Integer) result.read("functionNumber");

                dqmFunctionData.add(
                        new DQMFunctionKey(loadedFunctionNumber));
            }

            return dqmFunctionData;
        }
        finally
        {
            SQLUtilities.close(result);
            SQLUtilities.close(selector);
        }
    }

    /**
     * To create a new instance of DQMFunction data with the given security keys.
     *
     * @param securityToken The security keys.
     */
    protected DQMFunctionData createDQMFunctionData(SecurityToken securityToken)
    {
        // Every data object in this class is made here, so overriding this changes the type used
        // by all loads.
        return (DQMFunctionData) DQMFunctionData.FACTORY.create(securityToken);
    }
}
