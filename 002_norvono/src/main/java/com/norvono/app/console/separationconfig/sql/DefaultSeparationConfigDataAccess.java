/*
 * Stores and reads separation configuration records in one relational table by mapping the
 * properties of a SeparationConfigData bean onto table columns. A static initializer builds and
 * freezes that table definition once and pairs it with an ID sequencer; every operation reaches
 * both through the overridable getters, so a subclass can point the whole class at another table.
 * Each operation prepares a statement on the caller's Connection using the inherited translator,
 * binds the key's ID as the single criterion, executes, and closes its statement and result in a
 * finally block. Creation gets the new ID from the sequencer either before or after the insert,
 * and bulk deletion reuses one prepared statement in batches.
 */
package com.norvono.app.console.separationconfig.sql;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.separationconfig.SeparationConfigData;
import com.norvono.app.console.separationconfig.SeparationConfigKey;
import com.norvono.core.beans.BeanUtilities;
import com.norvono.core.security.SecurityToken;
import com.norvono.core.sql.SQLConditionConstants;
import com.norvono.core.sql.SQLFunctors;
import com.norvono.core.sql.SQLTable;
import com.norvono.core.sql.SQLTextFragments;
import com.norvono.core.sql.SQLUtilities;
import com.norvono.core.sql.SimpleSQLTable;
import com.norvono.core.sql.dataaccess.AbstractDataAccess;
import com.norvono.core.sql.reader.SQLReaders;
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

/**
 * The Connection comes in on every call; the fields declared here are all static and shared by
 * every instance.
 */
public class DefaultSeparationConfigDataAccess
    extends AbstractDataAccess
    implements SeparationConfigDataAccess, SQLReaders, SQLWriters, SQLTextFragments, SQLFunctors, SQLConditionConstants
{
    /**
     * Read-only view of the frozen table definition, shared by all instances.
     */
    protected static final SQLTable DEFAULT_SEPARATION_CONFIG_TABLE;

    /**
     * Sequencer over the table's "ID" property, used by createSeparationConfig to obtain the key
     * of a new row.
     */
    protected static final SQLSequencer DEFAULT_SEPARATION_CONFIG_ID_SEQUENCER;

    /**
     * Upper bound on how many deletes deleteSeparationConfigs queues before it sends them to the
     * database.
     */
    protected static final int MAX_BATCH_SIZE = 1000;

    /**
     * Runs once when the class is loaded; if building the table throws, the class fails to load,
     * so callers never see the fields unset.
     */
    static
    {
        SimpleSQLTable table = null;
        try
        {
            // The table is frozen before a view of it is published, so nothing can change the
            // shared definition afterwards.
            table = createDefaultSeparationConfigTable("sep_config");
            // Seal off the SQLTable, preventing any modifications.
            //
            table.freeze();
        }
        catch (Exception ex)
        {
            // This should never happen.
            //
            ex.printStackTrace();
            // Wrapping the failure makes class initialization fail, so later uses of the class
            // throw instead of running without a table.
            throw new ExceptionInInitializerError(ex);
        }
        finally
        {
            // The finally block assigns both finals on every path, as Java requires for static
            // finals set in an initializer; when no table was built they get null while the thrown
            // error still propagates.
            DEFAULT_SEPARATION_CONFIG_TABLE = table == null ? null : table.getView();
            // The sequencer is built on the published view, so this assignment has to follow the
            // table's.
            DEFAULT_SEPARATION_CONFIG_ID_SEQUENCER = table == null ? null : new MaxValueSequencer(DEFAULT_SEPARATION_CONFIG_TABLE, "ID", 1, 1);
        }
    }

    public DefaultSeparationConfigDataAccess()
    {
     // default constructor
    }

    /**
     * Lets subclasses supply the translator that renders statements; the public constructor relies
     * on the no-argument AbstractDataAccess constructor instead.
     */
    protected DefaultSeparationConfigDataAccess(SQLTranslator translator)
        throws NullPointerException
    {
        super(translator);
    }

    /**
     * Reports whether a row with the key's ID exists by running SELECT COUNT(*) ... WHERE ID = ?
     * and comparing the count with zero; a count of 1 gives true, 0 gives false.
     */
    public boolean checkSeparationConfig(Connection connection, ConfigRevisionKey crKey, SeparationConfigKey separationConfigKey)
        throws SQLException
    {
        SQLSelector selector = null;
        SQLSelectResult selectResult = null;
        SQLTranslator translator = getTranslator();
        SQLTable separationConfigTable = getSeparationConfigTable();

        try
        {
            final String countColumnName = "count";
            SQLSelectColumns columns = new SQLSelectColumns(countColumnName, COUNT.of("*"), INTEGER_READER);
            SQLFrom from = new SQLFrom(separationConfigTable);
            SQLWhere where = new SQLWhere("ID", EQUALS);
            SQLSelect select = new SQLSelect(columns, from, where);
            selector = select.prepare(connection, translator);
            // Index 0 binds the only placeholder, the one produced by the "ID" condition.
            selector.criteria(0, separationConfigKey.getID());
            selectResult = selector.execute();
            // A COUNT query without grouping returns exactly one row, so the result of next() is
            // not checked before reading.
            selectResult.next();
            int count = ((Integer) selectResult.read(countColumnName)).intValue();

            return count > 0;
        }
        finally
        {
            // Close them in the opposite order
            //
            SQLUtilities.close(selectResult);
            SQLUtilities.close(selector);
        }
    }

    /**
     * Inserts a new row from the bean's properties and returns a key holding the ID that row
     * received.
     */
    public SeparationConfigKey createSeparationConfig(Connection connection, ConfigRevisionKey crKey, SeparationConfigData data)
        throws SQLException
    {
        SQLInserter inserter = null;
        SQLTranslator translator = getTranslator();
        SQLTable separationConfigTable = getSeparationConfigTable();

        try
        {
            Integer separationConfigID = null;
            SQLSequencer sequencer = getSeparationConfigIDSequencer();

            // When the sequencer can hand out the next ID ahead of time, it is fetched first and
            // written into the insert; otherwise it stays null and the fourth SQLInsert argument
            // is false.
            if (sequencer.isNextSupported())
            {
                separationConfigID = sequencer.getNextID(connection, translator);
            }

            SQLColumns insertColumns = new SQLColumns(data);
            SQLInsert insert = new SQLInsert(separationConfigTable, insertColumns, true, separationConfigID != null);
            inserter = insert.prepare(connection, translator);
            // Binds every bean property, then the "ID" value taken from the sequencer, which may
            // be null.
            inserter.values(data).values("ID", separationConfigID);
            inserter.execute();

            // Without a pre-fetched ID the sequencer is asked for the last ID instead, so this
            // lookup must come after execute and on the same connection.
            if (separationConfigID == null)
            {
                separationConfigID = sequencer.getLastID(connection, translator);
            }

            return new SeparationConfigKey(separationConfigID);
        }
        finally
        {
            SQLUtilities.close(inserter);
        }
    }

    /**
     * Removes the row whose ID matches the key; the method does not check how many rows were
     * removed, so a missing row raises nothing here.
     */
    public void deleteSeparationConfig(Connection connection, ConfigRevisionKey crKey, SeparationConfigKey separationConfigKey)
        throws SQLException
    {
        SQLDeleter deleter = null;
        SQLTranslator translator = getTranslator();
        SQLTable separationConfigTable = getSeparationConfigTable();

        try
        {
            SQLWhere where = new SQLWhere("ID", EQUALS);

            SQLDelete delete = new SQLDelete(separationConfigTable, where);
            deleter = delete.prepare(connection, translator);
            deleter.criteria(0, separationConfigKey.getID());
            deleter.execute();
        }
        finally
        {
            SQLUtilities.close(deleter);
        }
    }

    /**
     * Deletes every key in the set with one prepared DELETE ... WHERE ID = ?, rebinding the ID and
     * queuing one batch entry per key; each element is cast to SeparationConfigKey, so any other
     * type throws ClassCastException.
     */
    public void deleteSeparationConfigs(Connection connection, ConfigRevisionKey crKey, Set separationConfigKeys)
        throws SQLException
    {
        SQLDeleter deleter = null;
        int batchCount = 0;

        // An empty set returns before any statement is prepared.
        if (separationConfigKeys.isEmpty())
        {
            return;
        }


        SQLTranslator translator = getTranslator();
        SQLTable separationConfigTable = getSeparationConfigTable();

        try
        {
            SQLWhere where = new SQLWhere("ID", EQUALS);
            SQLDelete delete = new SQLDelete(separationConfigTable, where);
            deleter = delete.prepare(connection, translator);

            crKey.getRevisionID();

            for (Iterator iterator = separationConfigKeys.iterator(); iterator.hasNext(); )
            {
                // Pending deletes are sent whenever the count reaches MAX_BATCH_SIZE. For example,
                // 2,500 keys go out as batches of 1,000, 1,000 and 500.
                if (batchCount >= MAX_BATCH_SIZE)
                {
                    deleter.executeBatch();
                    batchCount = 0;
                }
                
                SeparationConfigKey separationConfigID = (SeparationConfigKey) iterator.next();
                deleter.criteria(0, separationConfigID.getID());
                // The bound ID is queued here before the next pass rebinds index 0.
                deleter.batch();
                batchCount++;
            }

            // Sends the last, possibly partial batch; with 2,500 keys this is the final 500.
            deleter.executeBatch();
        }
        finally
        {
            SQLUtilities.close(deleter);
        }
    }

    /**
     * Every operation here calls this accessor rather than the static field, so overriding it
     * changes the table all of them use.
     */
    public SQLTable getSeparationConfigTable()
    {
        return DEFAULT_SEPARATION_CONFIG_TABLE;
    }

    /**
     * Loads one record by ID into a fresh bean, returning null when no row matches.
     */
    public SeparationConfigData loadSeparationConfig(Connection connection, ConfigRevisionKey crKey, SeparationConfigKey separationConfigKey)
        throws SQLException
    {
        SQLSelector selector = null;
        SQLSelectResult selectResult = null;
        SQLTranslator translator = getTranslator();
        SQLTable separationConfigTable = getSeparationConfigTable();

        try
        {
            // The same token is passed both when the proxy bean is created and when the row is
            // read into it.
            SecurityToken token = new SecurityToken();
            SeparationConfigData separationConfigData = createSeparationConfigData(token);
            // The selected columns are derived from the bean's properties through the table
            // mappings.
            SQLSelectColumns columns = new SQLSelectColumns(separationConfigData, false);
            SQLFrom from = new SQLFrom(separationConfigTable);
            SQLWhere where = new SQLWhere("ID", EQUALS);
            SQLSelect select = new SQLSelect(columns, from, where);

            selector = select.prepare(connection, translator);
            selector.criteria(0, separationConfigKey.getID());
            selectResult = selector.execute();

            if (!selectResult.next())
            {
                return null;
            }

            // Only the first matching row is read into the bean.
            selectResult.read(separationConfigData, token, false);

            return separationConfigData;
        }
        finally
        {
            // Close them in the opposite order
            //
            SQLUtilities.close(selectResult);
            SQLUtilities.close(selector);
        }
    }

    /**
     * Loads rows into a TreeMap keyed by SeparationConfigKey, so the keys must be mutually
     * comparable and the map iterates in key order.
     */
    public Map loadSeparationConfigs(Connection connection, ConfigRevisionKey crKey, Filter filter)
        throws SQLException
    {
        SQLSelector selector = null;
        SQLSelectResult selectResult = null;
        SQLTranslator translator = getTranslator();
        SQLTable separationConfigTable = getSeparationConfigTable();

        try
        {
            SecurityToken token = new SecurityToken();
            SeparationConfigData separationConfigData = createSeparationConfigData(token);
            SQLSelectColumns selectColumns = new SQLSelectColumns(separationConfigData, false);
            SQLFrom from = new SQLFrom(separationConfigTable);
            // With where left null the select carries no condition and returns every row of the
            // table.
            SQLWhereClauseable where = null;

            if (filter != null)
            {
                // TODO: Handle the filter ...
                throw new UnsupportedOperationException("Do not know how to handle filters yet! filter=[ " + filter + " ]");
            }

            selector = (new SQLSelect(selectColumns, from, where)).prepare(connection, translator);
            selectResult = selector.execute();
            Map separationConfigs = new TreeMap();

            while (selectResult.next())
            {
                // A new bean is made for each row; reusing one would leave every map entry
                // pointing at the values of the last row read.
                separationConfigData = createSeparationConfigData(token);
                selectResult.read(separationConfigData, token, false);

                SeparationConfigKey separationKey = new SeparationConfigKey(separationConfigData.getID());
                // Rows that share an ID map to one key, the later row replacing the earlier one.
                separationConfigs.put(separationKey, separationConfigData);
            }

            return separationConfigs;
        }
        finally
        {
            // Close them in the opposite order
            //
            SQLUtilities.close(selectResult);
            SQLUtilities.close(selector);
        }
    }

    /**
     * Writes the bean's property values over the row whose ID equals the bean's own ID; an ID with
     * no matching row changes nothing and is not reported.
     */
    public void updateSeparationConfig(Connection connection, ConfigRevisionKey crKey, SeparationConfigData separationConfigData)
        throws SQLException
    {
        SQLUpdater updater = null;
        SQLTranslator translator = getTranslator();
        SQLTable separationConfigTable = getSeparationConfigTable();

        try
        {
            SQLWhere where = new SQLWhere("ID", EQUALS);
            SQLColumns columns = new SQLColumns(separationConfigData);
            SQLUpdate update = new SQLUpdate(separationConfigTable, columns, where);
            updater = update.prepare(connection, translator);
            updater.values(separationConfigData);
            updater.criteria(0, separationConfigData.getID());
            updater.execute();
        }
        finally
        {
            SQLUtilities.close(updater);
        }
    }

    /**
     * Builds a table with the given name that maps each bean property to a column, with a reader
     * used when loading and a writer used for inserts and updates.
     */
    protected static SimpleSQLTable createDefaultSeparationConfigTable(String name)
    {
        SimpleSQLTable table = new SimpleSQLTable(name);

        table.addReadMapping       ("ID",                     "config_id",             INTEGER_READER);
        table.addReadMapping       ("cacheExp",               "cache_exp",                  LONG_READER);
        table.addReadMapping       ("maxQueueLoad",           "max_que_load",               LONG_READER);
        table.addReadMapping       ("maxDepth",               "max_depth",                  LONG_READER);
        table.addReadMapping       ("retryDelay",             "retry_delay",                LONG_READER);
        table.addReadMapping       ("maxRetries",             "max_retries",                LONG_READER);
        table.addReadMapping       ("minLikeConfig",          "min_like_conf",              LONG_READER);
        table.addReadMapping       ("minRelationConfig",      "min_rel_conf",               LONG_READER);
        table.addReadMapping       ("minPathStrength",        "min_path_strength",          LONG_READER);
        table.addReadMapping       ("doFullAnalysis",         "do_full_analysis",           STRING_READER);
        table.addReadMapping       ("code",                   "sep_config_code",            STRING_READER);
        table.addReadMapping       ("description",            "sep_config_desc",            STRING_READER);
        table.addReadMapping       ("maxConflictDegree",      "max_conflict_degree",        LONG_READER);
        
        
        table.addWriteMapping      ("ID",                     "config_id",             INTEGER_WRITER);
        table.addWriteMapping      ("cacheExp",               "cache_exp",                  STRING_WRITER);
        table.addWriteMapping      ("maxQueueLoad",           "max_que_load",               STRING_WRITER);
        table.addWriteMapping      ("maxDepth",               "max_depth",                  STRING_WRITER);
        table.addWriteMapping      ("retryDelay",             "retry_delay",                STRING_WRITER);
        table.addWriteMapping      ("maxRetries",             "max_retries",                STRING_WRITER);
        table.addWriteMapping      ("minLikeConfig",          "min_like_conf",              STRING_WRITER);
        table.addWriteMapping      ("minRelationConfig",      "min_rel_conf",               STRING_WRITER);
        table.addWriteMapping      ("minPathStrength",        "min_path_strength",          STRING_WRITER);
        table.addWriteMapping      ("doFullAnalysis",         "do_full_analysis",           STRING_WRITER);
        table.addWriteMapping      ("code",                   "sep_config_code",            STRING_WRITER);
        table.addWriteMapping      ("description",            "sep_config_desc",            STRING_WRITER);
        table.addWriteMapping      ("maxConflictDegree",      "max_conflict_degree",        LONG_WRITER);

        // This criteria mapping is what every SQLWhere("ID", EQUALS) condition in this class binds
        // its value through.
        table.addCriteriaMapping   ("ID",                     "config_id",             INTEGER_WRITER);

        // ID is the identity property, is among the implied insert properties, and is marked as a
        // restricted update property.
        table.setIdentityProperty       ("ID");
        table.addImpliedInsertProperty  ("ID");
        table.addImpliedInsertProperty  ("cacheExp");
        table.addImpliedInsertProperty  ("maxQueueLoad");
        table.addImpliedInsertProperty  ("maxDepth");
        table.addImpliedInsertProperty  ("retryDelay");
        table.addImpliedInsertProperty  ("maxRetries");
        table.addImpliedInsertProperty  ("minLikeConfig");
        table.addImpliedInsertProperty  ("minRelationConfig");
        table.addImpliedInsertProperty  ("minPathStrength");
        table.addImpliedInsertProperty  ("doFullAnalysis");
        table.addImpliedInsertProperty  ("code");
        table.addImpliedInsertProperty  ("description");
        table.addImpliedInsertProperty  ("maxConflictDegree");
        table.addRestrictedUpdateProperty ("ID");

        return table;
    }

    /**
     * Creates a proxy implementing SeparationConfigData through BeanUtilities, tied to the given
     * token; loads reuse that token when reading into it.
     */
    protected SeparationConfigData createSeparationConfigData(SecurityToken token)
    {
        return (SeparationConfigData) BeanUtilities.newBeanProxy(SeparationConfigData.class, null, token);
    }

    /**
     * createSeparationConfig reaches the sequencer only through this method, so overriding it
     * changes how new IDs are obtained.
     */
    protected SQLSequencer getSeparationConfigIDSequencer()
    {
        return DEFAULT_SEPARATION_CONFIG_ID_SEQUENCER;
    }
}
