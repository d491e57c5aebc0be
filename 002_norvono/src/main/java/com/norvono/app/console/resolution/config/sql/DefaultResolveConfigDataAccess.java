/*
 * Stores resolution configurations as rows of one table, mapping the properties
 * resolutionConfigID, resolutionConfigCode and description to columns. Each public method takes
 * the caller's Connection, builds statements from the shared table definition, runs them, and
 * closes what it opened in a finally block. Deletes remove the table row and then run a named SQL
 * script for the configuration's settings; copying settings runs another script keyed by source
 * and target IDs. The table view and ID sequencer are static and shared by all instances, reached
 * only through overridable getters. No method here commits or rolls back, and none reads the
 * revisionKey argument.
 */
package com.norvono.app.console.resolution.config.sql;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.resolution.config.ResolveConfigData;
import com.norvono.app.console.resolution.config.ResolveConfigKey;
import com.norvono.core.security.SecurityToken;
import com.norvono.core.sql.SQLConditionConstants;
import com.norvono.core.sql.SQLFunctors;
import com.norvono.core.sql.SQLTable;
import com.norvono.core.sql.SQLTextFragments;
import com.norvono.core.sql.SQLUtilities;
import com.norvono.core.sql.SimpleSQLTable;
import com.norvono.core.sql.dataaccess.AbstractDataAccess;
import com.norvono.core.sql.reader.SQLReaders;
import com.norvono.core.sql.script.SQLScript;
import com.norvono.core.sql.script.SQLScriptFactory;
import com.norvono.core.sql.script.SQLScriptResult;
import com.norvono.core.sql.sequence.MaxValueSequencer;
import com.norvono.core.sql.sequence.SQLSequencer;
import com.norvono.core.sql.statement.SQLDelete;
import com.norvono.core.sql.statement.SQLDeleter;
import com.norvono.core.sql.statement.SQLInsert;
import com.norvono.core.sql.statement.SQLInserter;
import com.norvono.core.sql.statement.SQLSelect;
import com.norvono.core.sql.statement.SQLSelectResult;
import com.norvono.core.sql.statement.SQLSelector;
import com.norvono.core.sql.statement.SQLUpdate;
import com.norvono.core.sql.statement.SQLUpdater;
import com.norvono.core.sql.statement.clause.SQLColumns;
import com.norvono.core.sql.statement.clause.SQLFrom;
import com.norvono.core.sql.statement.clause.SQLSelectColumns;
import com.norvono.core.sql.statement.clause.SQLWhere;
import com.norvono.core.sql.statement.clause.SQLWhereClauseable;
import com.norvono.core.sql.translate.SQLTranslator;
import com.norvono.core.sql.writer.SQLWriters;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

public class DefaultResolveConfigDataAccess
    extends AbstractDataAccess
        implements ResolveConfigDataAccess,
            SQLReaders, SQLWriters,
            SQLTextFragments, SQLFunctors, SQLConditionConstants
{
    /**
     * Assigned in the finally so the final field is set exactly once; if building or freezing the
     * table throws, the exception still propagates and class initialisation fails.
     */
    protected static final SQLTable DEFAULT_RESOLVE_CONFIG_TABLE;
    static
    {
        SimpleSQLTable resolveConfigTable = null;

        try
        {
            resolveConfigTable = createDefaultResolveConfigTable("resolution_config");
            // The table is frozen before its view is taken, so the shared definition is fixed once
            // this block ends.
            resolveConfigTable.freeze();
        }
        finally
        {
            DEFAULT_RESOLVE_CONFIG_TABLE = resolveConfigTable == null ? null : resolveConfigTable.getView();
        }
    }

    protected static final SQLSequencer DEFAULT_RESOLVE_CONFIG_ID_SEQUENCER;
    static
    {
        // Built from DEFAULT_RESOLVE_CONFIG_TABLE, so this block must stay below the one that
        // assigns it; Java runs static initialisers in textual order.
        DEFAULT_RESOLVE_CONFIG_ID_SEQUENCER = new MaxValueSequencer(DEFAULT_RESOLVE_CONFIG_TABLE, "resolutionConfigID", 1, 1);
    }

    /**
     * Names passed to SQLScriptFactory.getScript by copyInitialSettings and the two delete
     * methods.
     */
    protected static final String COPY_SETTINGS_SCRIPT = "com.norvono.app.console.resolution.config.copy-initial-settings";
    protected static final String DELETE_SETTINGS_SCRIPT = "com.norvono.app.console.resolution.config.delete-settings";
    /**
     * Keys of the parameter maps handed to those scripts; copy sets both, delete sets only the
     * target.
     */
    protected static final String SOURCE_RESOLVE_CONFIG_PARAM = "sourceID";
    protected static final String TARGET_RESOLVE_CONFIG_PARAM = "targetID";

    /**
     * Upper bound on queued deletes in deleteResolveConfigs before a batch is sent.
     */
    private static final int MAX_BATCH_SIZE = 1000;

    //  Currently we use a singular resolveConfigTable to hold all ResolveConfigs
    protected static SimpleSQLTable createDefaultResolveConfigTable(String tableName)
    {
        SimpleSQLTable resolveConfigTable = new SimpleSQLTable(tableName);
        // All three properties are readable and writable, but only ID and code get criteria
        // mappings, so those are the only properties the WHERE clauses in this class filter on.
        resolveConfigTable.addReadMapping("resolutionConfigID", "res_config_id", INTEGER_READER);
        resolveConfigTable.addReadMapping("resolutionConfigCode", "res_config_code", STRING_READER);
        resolveConfigTable.addReadMapping("description", "res_config_desc", STRING_READER);
        resolveConfigTable.addWriteMapping("resolutionConfigID", "res_config_id", INTEGER_WRITER);
        resolveConfigTable.addWriteMapping("resolutionConfigCode", "res_config_code", STRING_WRITER);
        resolveConfigTable.addWriteMapping("description", "res_config_desc", STRING_WRITER);
        resolveConfigTable.addCriteriaMapping("resolutionConfigID", "res_config_id", INTEGER_WRITER);
        resolveConfigTable.addCriteriaMapping("resolutionConfigCode", "res_config_code", STRING_WRITER);

        // ID and code are both flagged as implied on insert and restricted on update; description
        // has neither flag.
        resolveConfigTable.setIdentityProperty("resolutionConfigID");
        resolveConfigTable.addImpliedInsertProperty("resolutionConfigID");
        resolveConfigTable.addImpliedInsertProperty("resolutionConfigCode");

        resolveConfigTable.addRestrictedUpdateProperty("resolutionConfigID");
        resolveConfigTable.addRestrictedUpdateProperty("resolutionConfigCode");

        return resolveConfigTable;
    }

    public DefaultResolveConfigDataAccess()
    {
        super();
    }

    protected DefaultResolveConfigDataAccess(SQLTranslator translator) throws java.lang.NullPointerException {
        super(translator);
    }

    /**
     * Returns the shared static view; every statement in this class is built from whatever this
     * returns, so an override changes the table for all of them.
     */
    public SQLTable getResolveConfigTable()
    {
        return DEFAULT_RESOLVE_CONFIG_TABLE;
    }

    /**
     * Read once per createResolveConfig call; an override can change how new IDs are produced.
     */
    protected SQLSequencer getResolveConfigIDSequencer() {
        return DEFAULT_RESOLVE_CONFIG_ID_SEQUENCER;
    }

    //  ==================================================================================
    //  Create
    //  ==================================================================================
    public ResolveConfigKey createResolveConfig(Connection connection, ConfigRevisionKey revisionKey, ResolveConfigData resolveConfigData) throws SQLException
    {
        SQLTranslator translator = getTranslator();
        SQLTable resolveConfigTable = getResolveConfigTable();

        SQLInserter inserter = null;

        try
        {
            SQLSequencer resolveConfigIDSequencer = getResolveConfigIDSequencer();

            //  case 1:  resolveConfigID sequence is supported; obtain it before insert
            //  case 2:  resolveConfigID sequence is NOT supported; resolveConfigID will be set after insert
            Integer resolveConfigID = null;
            // When the sequencer can hand out the next ID, it is fetched before the insert;
            // otherwise resolveConfigID stays null until after the insert.
            if (resolveConfigIDSequencer.isNextSupported())
            {
                resolveConfigID = resolveConfigIDSequencer.getNextID(connection, translator);
            }

            //  insert resolution_config data
            inserter = new SQLInsert(resolveConfigTable, new SQLColumns(resolveConfigData), true, (resolveConfigID != null)).prepare(connection, translator);
            // Values come from the data object, then resolutionConfigID is set explicitly to the
            // pre-fetched ID, which is null in the no-sequence case; the fourth SQLInsert argument
            // is true only when an ID was obtained.
            inserter.values(resolveConfigData).values("resolutionConfigID", resolveConfigID);
            inserter.execute();

            //  obtain new resolveConfigID (if unable to do so above)
            if (resolveConfigID == null)
            {
                // Runs on the same connection after execute, so the sequencer can report the ID
                // just inserted; for example, if getNextID had returned 7, this branch is skipped
                // and the key holds 7.
                resolveConfigID = resolveConfigIDSequencer.getLastID(connection, translator);
            }

            //  return resolution config key
            return new ResolveConfigKey(resolveConfigID);
        }
        finally
        {
            SQLUtilities.close(inserter);
        }
    }

    //  ==================================================================================
    //  Update
    //  ==================================================================================
    public void updateResolveConfig(Connection connection, ConfigRevisionKey revisionKey, ResolveConfigData resolveConfigData) throws SQLException
    {
        SQLTranslator translator = getTranslator();
        SQLTable resolveConfigTable = getResolveConfigTable();

        SQLUpdater updater = null;
        try
        {
            // The WHERE has one placeholder on resolutionConfigID; index 0 below binds it.
            updater = new SQLUpdate(resolveConfigTable, new SQLColumns(resolveConfigData), new SQLWhere("resolutionConfigID", EQUALS))
                      .prepare(connection, translator);
            updater.values(resolveConfigData);
            // The row to update is chosen by the ID inside the data object itself, so that ID must
            // already be set.
            updater.criteria(0, resolveConfigData.getResolutionConfigID());
            updater.execute();
        }
        finally
        {
            SQLUtilities.close(updater);
        }
    }

    //  ==================================================================================
    //  Copy
    //  ==================================================================================
    public void copyInitialSettings(Connection connection, ConfigRevisionKey revisionKey, ResolveConfigKey sourceResolveConfigKey, ResolveConfigKey targetResolveConfigKey)
        throws SQLException
    {
        // Rejected before any database work; IllegalArgumentException is unchecked, so callers see
        // it outside the declared SQLException.
        if (sourceResolveConfigKey.equals(targetResolveConfigKey))
        {
            throw new IllegalArgumentException("Cannot copy settings when source and target configuration are identical." +
                "  sourceKey=[ " + sourceResolveConfigKey + " ], targetKey=[ " + targetResolveConfigKey + " ]");
        }

        SQLTranslator translator = getTranslator();
        SQLTable resolveConfigTable = getResolveConfigTable();

        SQLScriptResult scriptResult = null;

        try
        {
            // Load the sqlscript that copies the settings of the source configuration
            SQLScript sqlCopySettingsScript = SQLScriptFactory.getScript(COPY_SETTINGS_SCRIPT);

            Map resolveConfigIDParameters = new TreeMap();
            // The script receives both IDs as Integer values under the sourceID and targetID keys.
            resolveConfigIDParameters.put(SOURCE_RESOLVE_CONFIG_PARAM, new Integer(sourceResolveConfigKey.getResolutionConfigID()));
            resolveConfigIDParameters.put(TARGET_RESOLVE_CONFIG_PARAM, new Integer(targetResolveConfigKey.getResolutionConfigID()));

            scriptResult = sqlCopySettingsScript.execute(connection, resolveConfigIDParameters);
        }
        finally
        {
            // The script result is closed even when execute throws.
            SQLUtilities.close(scriptResult);
        }
    }



    //  ==================================================================================
    //  Delete
    //  ==================================================================================
    public void deleteResolveConfig(Connection connection, ConfigRevisionKey revisionKey, ResolveConfigKey resolveConfigKey)
        throws SQLException
    {
        SQLTranslator translator = getTranslator();
        SQLTable resolveConfigTable = getResolveConfigTable();

        SQLDeleter deleter = null;
        SQLScriptResult scriptResult = null;
        try
        {
            // The table row is deleted before the settings script runs; if the script then fails,
            // the row delete has already executed on this connection, and undoing it is left to
            // the caller's transaction handling.
            deleter = new SQLDelete(resolveConfigTable, new SQLWhere("resolutionConfigID", EQUALS)).prepare(connection, translator);
            deleter.criteria(0, resolveConfigKey.getResolutionConfigID());
            deleter.execute();

            // Load the sqlscript to delete the settings for this configID
            SQLScript sqlScript = SQLScriptFactory.getScript(DELETE_SETTINGS_SCRIPT);

            Map resolveConfigIDParameters = new TreeMap();
            // Only targetID is supplied; the delete script gets no sourceID.
            resolveConfigIDParameters.put(TARGET_RESOLVE_CONFIG_PARAM, new Integer(resolveConfigKey.getResolutionConfigID()));

            scriptResult = sqlScript.execute(connection, resolveConfigIDParameters);

        }
        finally
        {
            SQLUtilities.close(deleter);
            SQLUtilities.close(scriptResult);
        }
    }

    public void deleteResolveConfigs(Connection connection, ConfigRevisionKey revisionKey, Set resolveConfigKeys)
        throws SQLException
    {
        SQLTranslator translator = getTranslator();
        SQLTable resolveConfigTable = getResolveConfigTable();
        SQLDeleter deleter = null;

        int batchCount = 0;

        // An empty set returns before any statement is prepared or script loaded.
        if (resolveConfigKeys.size() == 0)
        {
            // Don't execute the following if there's no keys...
            return;
        }

        SQLScriptResult scriptResult = null;
        try
        {
            deleter = new SQLDelete(resolveConfigTable, new SQLWhere("resolutionConfigID", EQUALS)).prepare(connection, translator);

            Iterator iterator = resolveConfigKeys.iterator();
            ResolveConfigKey resolveConfigKey;

            // The count check comes before adding, so with 2500 keys batches go out after 1000 and
            // 2000 entries and the last 500 in the final executeBatch; with exactly 1000 keys the
            // loop never sends, and the final call sends all 1000.
            while (iterator.hasNext())
            {
                // Once MAX_BATCH_SIZE deletes are queued, they are sent before the next
                // key is added. Whatever is left goes out in the final executeBatch.
                if (batchCount >= MAX_BATCH_SIZE)
                {
                    deleter.executeBatch();
                    batchCount = 0;
                }

                // Each element must be a ResolveConfigKey or the cast throws ClassCastException.
                resolveConfigKey = (ResolveConfigKey) iterator.next();
                deleter.criteria(0, resolveConfigKey.getResolutionConfigID());
                deleter.batch();

                batchCount++;
            }

            // Delete from resolution_config table
            deleter.executeBatch();


            // Load the sqlscript to delete the settings for each configID
            SQLScript sqlScript = SQLScriptFactory.getScript(DELETE_SETTINGS_SCRIPT);

            // One map is reused for every key; put replaces targetID on each pass, so each script
            // run sees only the current ID.
            Map resolveConfigIDParameters = new TreeMap();

            iterator = resolveConfigKeys.iterator();
            while (iterator.hasNext())
            {
                resolveConfigKey = (ResolveConfigKey) iterator.next();
                resolveConfigIDParameters.put(TARGET_RESOLVE_CONFIG_PARAM, new Integer(resolveConfigKey.getResolutionConfigID()));

                scriptResult = sqlScript.execute(connection, resolveConfigIDParameters);
                // Each result is closed right after its run, so only one script result is open at
                // a time; the finally block also receives the last one.
                scriptResult.close();
            }

        }
        finally
        {
            SQLUtilities.close(deleter);
            SQLUtilities.close(scriptResult);
        }
    }

    //  ==================================================================================
    //  Check
    //  ==================================================================================
    public boolean checkResolveConfig(Connection connection, ConfigRevisionKey revisionKey, ResolveConfigKey resolveConfigKey)
        throws SQLException
    {
        SQLTranslator translator = getTranslator();
        SQLTable resolveConfigTable = getResolveConfigTable();

        SQLSelector selector = null;
        SQLSelectResult result = null;
        try
        {
            // COUNT(*) is aliased as "count" and read as an Integer.
            selector = new SQLSelect(new SQLSelectColumns("count", COUNT.of("*"), INTEGER_READER),
                                            new SQLFrom(resolveConfigTable),
                                            new SQLWhere("resolutionConfigID", EQUALS))
                                                .prepare(connection, translator);
            selector.criteria(0, resolveConfigKey.getResolutionConfigID());

            result = selector.execute();
            // A COUNT query returns one row, so next() is called without checking its result.
            result.next();

            // True when at least one row has this ID.
            return (((Integer)result.read("count")).intValue() > 0);
        }
        finally
        {
            SQLUtilities.close(result);
            SQLUtilities.close(selector);
        }
    }

    public boolean checkResolveConfigCode(Connection connection, ConfigRevisionKey revisionKey, String resolveConfigCode)
        throws SQLException
    {
        SQLTranslator translator = getTranslator();
        SQLTable resolveConfigTable = getResolveConfigTable();

        SQLSelector selector = null;
        SQLSelectResult result = null;
        try
        {
            selector = new SQLSelect(new SQLSelectColumns("count", COUNT.of("*"), INTEGER_READER),
                                            new SQLFrom(resolveConfigTable),
                                            new SQLWhere("resolutionConfigCode", EQUALS))
                                                .prepare(connection, translator);
            // Matches on code rather than ID; returns true if one or more rows carry the code.
            selector.criteria(0, resolveConfigCode);

            result = selector.execute();
            result.next();

            return (((Integer)result.read("count")).intValue() > 0);
        }
        finally
        {
            SQLUtilities.close(result);
            SQLUtilities.close(selector);
        }
    }

    //  ==================================================================================
    //  Load
    //  ==================================================================================
    public ResolveConfigData loadResolveConfig(Connection connection, ConfigRevisionKey revisionKey, ResolveConfigKey resolveConfigKey) throws SQLException
    {
        SQLTranslator translator = getTranslator();
        SQLTable resolveConfigTable = getResolveConfigTable();

        SQLSelector selector = null;
        SQLSelectResult result = null;

        try
        {
            // The same new token is used to create the data object and to read the row into it.
            SecurityToken userToken = new SecurityToken();

            ResolveConfigData resolveConfigData = createResolveConfigData(userToken);

            // Selected columns are derived from the freshly created data object.
            selector = new SQLSelect(new SQLSelectColumns(resolveConfigData, false), new SQLFrom(resolveConfigTable), new SQLWhere("resolutionConfigID", EQUALS))
                                                .prepare(connection, translator);
            selector.criteria(0, resolveConfigKey.getResolutionConfigID());
            result = selector.execute();

            // Only the first matching row is read; no match yields null rather than an exception.
            if (result.next()) {
                result.read(resolveConfigData, userToken, false);
                return resolveConfigData;
            }

            return null;
        }
        finally
        {
            SQLUtilities.close(result);
            SQLUtilities.close(selector);
        }
    }

    public Map loadResolveConfigs(Connection connection, ConfigRevisionKey revisionKey, Filter filter) throws SQLException
    {
        SQLTranslator translator = getTranslator();
        SQLTable resolveConfigTable = getResolveConfigTable();

        SQLSelector selector = null;
        SQLSelectResult result = null;

        try
        {
            SecurityToken userToken = new SecurityToken();

            // This object only supplies the column list; each row gets its own object below.
            ResolveConfigData resolveConfigData = createResolveConfigData(userToken);

            // Filters are not supported yet
            SQLWhereClauseable whereClauseable = null;
            // Any non-null filter throws UnsupportedOperationException; a null filter leaves the
            // WHERE clause null and loads every row.
            if (filter != null)
            {
                throw new UnsupportedOperationException("Do not know how to handle filters yet! filter=[ " + filter + " ]");
            }

            selector = new SQLSelect(new SQLSelectColumns(resolveConfigData, false), new SQLFrom(resolveConfigTable), whereClauseable)
                                                .prepare(connection, translator);

            result = selector.execute();

            // A TreeMap orders entries by ResolveConfigKey, which therefore must be comparable; a
            // repeated ID would replace the earlier entry.
            Map conditionsMap = new TreeMap();
            while (result.next()) {
                // A new object per row is needed because the map keeps references; reusing one
                // would leave every entry pointing at the last row read.
                ResolveConfigData loadedResolveConfigData = createResolveConfigData(userToken);

                result.read(loadedResolveConfigData, userToken, false);
                conditionsMap.put(new ResolveConfigKey(loadedResolveConfigData.getResolutionConfigID()), loadedResolveConfigData);
            }

            return conditionsMap;
        }
        finally
        {
            SQLUtilities.close(result);
            SQLUtilities.close(selector);
        }
    }

    public Set findResolveConfigs(Connection connection, ConfigRevisionKey revisionKey, Filter filter) throws SQLException
    {
        SQLTranslator translator = getTranslator();
        SQLTable resolveConfigTable = getResolveConfigTable();

        SQLSelector selector = null;
        SQLSelectResult result = null;

        try
        {
            // Filters are not supported yet
            SQLWhereClauseable whereClauseable = null;
            // Same rule as loadResolveConfigs: only a null filter is accepted, and it selects all
            // rows.
            if (filter != null)
            {
                throw new UnsupportedOperationException("Do not know how to handle filters yet! filter=[ " + filter + " ]");
            }

            // Only the ID column is selected, so no data objects are created.
            selector = new SQLSelect(new SQLSelectColumns("resolutionConfigID"), new SQLFrom(resolveConfigTable), whereClauseable)
                                                .prepare(connection, translator);
            result = selector.execute();

            // The TreeSet returns keys in sorted order and collapses duplicate IDs.
            Set keys = new TreeSet();
            while (result.next()) {
                Integer resolutionConfigID = (Integer) result.read("resolutionConfigID");
                keys.add(new ResolveConfigKey(resolutionConfigID));
            }

            return keys;
        }
        finally
        {
            SQLUtilities.close(result);
            SQLUtilities.close(selector);
        }
    }

    //  ==================================================================================
    //  Creation helper methods
    //  ==================================================================================
    protected ResolveConfigData createResolveConfigData(SecurityToken userToken)
    {
        // The factory result is cast, so it must be a ResolveConfigData.
        return ((ResolveConfigData) ResolveConfigData.FACTORY.create(userToken));
    }
}
