/*
 * Stores and reads fast-match configuration rows in the FAST_MATCH_CONFIG table through the core
 * SQL statement builders. A static block builds one column mapping for the table and a max-value
 * id sequencer, and every instance shares both. Each method follows the same pattern: it gets the
 * translator and table, builds a statement, prepares it on the caller's connection, binds
 * positional criteria, executes, and closes the selector, inserter, updater or deleter in a
 * finally block. The two load methods join each config row to the fast-match table so they can
 * fill in the owning fast config's name. Transactions and the connection's lifetime stay with the
 * caller.
 */
package com.norvono.app.console.fastmatch.sql;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.fastmatch.FastMatchConfigData;
import com.norvono.app.console.fastmatch.FastMatchConfigKey;
import com.norvono.app.console.filter.Filter;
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
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

public class DefaultFastMatchConfigDataAccess extends AbstractDataAccess
        implements FastMatchConfigDataAccess, SQLReaders, SQLWriters, SQLTextFragments, SQLFunctors,
        SQLConditionConstants {
    /**
     * Shared by all instances. It holds the view of the frozen table built in the static block.
     */
    protected static final SQLTable DEFAULT_FAST_MATCH_CONFIG_TABLE;

    /**
     * Generates ids from the current maximum of the table's "id" property. It is built on the same
     * view that the statements use.
     */
    protected static final SQLSequencer DEFAULT_FAST_MATCH_CONFIG_ID_SEQUENCER;

    /**
     * Largest number of deletes that deleteFastMatchConfigs queues before it flushes a batch.
     */
    protected static final int MAX_BATCH_SIZE = 1000;

    static {
        SimpleSQLTable fastConfigTable = null;
        try {
            fastConfigTable = createDefaultFastMatchConfigTable("FAST_MATCH_CONFIG");
            fastConfigTable.freeze();
        } catch (Exception e) {
            e.printStackTrace();
            throw new ExceptionInInitializerError(e);
        } finally {
            // Both finals are assigned in finally so that each is definitely assigned on every
            // path. If createDefaultFastMatchConfigTable throws, both stay null and the
            // ExceptionInInitializerError still propagates, so the class fails to initialize.
            DEFAULT_FAST_MATCH_CONFIG_TABLE = fastConfigTable == null ? null : fastConfigTable.getView();
            DEFAULT_FAST_MATCH_CONFIG_ID_SEQUENCER = fastConfigTable == null ? null : new MaxValueSequencer(DEFAULT_FAST_MATCH_CONFIG_TABLE, "id", 1, 1);
        }
    }

    public DefaultFastMatchConfigDataAccess() {
        super();
    }

    /**
     * Protected, so only subclasses and classes in this package can supply their own translator.
     */
    protected DefaultFastMatchConfigDataAccess(SQLTranslator translator) throws NullPointerException {
        super(translator);
    }

    /**
     * Tells whether a row exists with the key's id. Only the id is bound, so revisionKey does not
     * narrow the count. For example, if id 42 is stored, the count is 1 and the method returns
     * true.
     */
    public boolean checkFastMatchConfig(Connection connection, ConfigRevisionKey revisionKey,
            FastMatchConfigKey matchKey) throws SQLException {
        SQLTranslator translator = getTranslator();
        SQLTable table = getFastMatchConfigTable();
        SQLSelector selector = null;
        SQLSelectResult result = null;
        try {
            // select count (*) from FAST_MATCH_CONFIG where id = ?
            SQLSelect select = new SQLSelect(new SQLSelectColumns("count", COUNT.of("*"), INTEGER_READER),
                    new SQLFrom(table), new SQLWhere("id", EQUALS));
            selector = select.prepare(connection, translator);
            selector.criteria(0, matchKey.getId());
            result = selector.execute();
            int count = 0;
            // COUNT(*) with no GROUP BY always yields exactly one row, so the result of next() is
            // not checked before reading.
            result.next();
            count = ((Integer) result.read("count")).intValue();
            return count > 0;
        } finally {
            SQLUtilities.close(result);
            SQLUtilities.close(selector);
        }
    }

    /**
     * Same check as the key-based overload, but the id comes from parsing the key string. The
     * parse runs after prepare, so if it throws, the finally block still closes the selector.
     */
    public boolean checkFastMatchConfig(Connection connection, ConfigRevisionKey revisionKey, String matchKey)
            throws SQLException {
        SQLTranslator translator = getTranslator();
        SQLTable table = getFastMatchConfigTable();
        SQLSelector selector = null;
        SQLSelectResult result = null;
        try {
            SQLSelect select = new SQLSelect(new SQLSelectColumns("count", COUNT.of("*"), INTEGER_READER),
                    new SQLFrom(table), new SQLWhere("id", EQUALS));
            selector = select.prepare(connection, translator);
            selector.criteria(0, FastMatchConfigKey.parseKeyString(matchKey).getId());
            result = selector.execute();
            int count = 0;
            result.next();
            count = ((Integer) result.read("count")).intValue();
            return count > 0;
        } finally {
            SQLUtilities.close(result);
            SQLUtilities.close(selector);
        }
    }

    /**
     * Tells whether any row matches both fastConfigId and matchType. Criterion 0 binds the first
     * WHERE condition and criterion 1 the second, following the order of the and() chain.
     */
    public boolean checkFastMatchConfig(Connection connection, ConfigRevisionKey revisionKey, long fastConfigId,
            String matchType) throws SQLException {
        SQLTranslator translator = getTranslator();
        SQLTable table = getFastMatchConfigTable();
        SQLSelector selector = null;
        SQLSelectResult result = null;
        try {
            // select count (*) from FAST_MATCH_CONFIG where fastConfigId = ? and matchType = ?
            SQLSelect select = new SQLSelect(new SQLSelectColumns("count", COUNT.of("*"), INTEGER_READER),
                    new SQLFrom(table), new SQLWhere("fastConfigId", EQUALS).and("matchType", EQUALS));
            selector = select.prepare(connection, translator);
            selector.criteria(0, fastConfigId);
            selector.criteria(1, matchType);
            result = selector.execute();
            int count = 0;
            result.next();
            count = ((Integer) result.read("count")).intValue();
            return count > 0;
        } finally {
            SQLUtilities.close(result);
            SQLUtilities.close(selector);
        }
    }

    /**
     * Inserts one row and returns its key. If the sequencer can hand out the next value, the id is
     * fixed before the insert, and the last constructor flag tells the insert to include it.
     * Otherwise the insert runs without it, and the id is read back afterwards from the same
     * connection.
     */
    public FastMatchConfigKey createFastMatchConfig(Connection connection, ConfigRevisionKey revisionKey,
            FastMatchConfigData fastMatchConfigData) throws SQLException {
        SQLTranslator translator = getTranslator();
        SQLTable fastMatchConfigTable = getFastMatchConfigTable();
        SQLInserter inserter = null;
        try {
            SQLSequencer sequencer = getFastMatchConfigIdSequencer();
            Long id = null;
            if (sequencer.isNextSupported()) {
                id = sequencer.getNextLongID(connection, translator);
            }
            SQLInsert insert = new SQLInsert(fastMatchConfigTable, new SQLColumns(fastMatchConfigData),
                    true, id == null ? false : true);
            inserter = insert.prepare(connection, translator);
            inserter.values(fastMatchConfigData);
            // Sets "id" explicitly after the bean values. When the sequencer gave no id this is
            // null, and the insert was built without the id column.
            inserter.values("id", id);
            inserter.execute();
            // Has to run after execute so that getLastLongID can see the row just inserted.
            if (id == null) {
                id = sequencer.getLastLongID(connection, translator);
            }
            return new FastMatchConfigKey(id);
        } finally {
            SQLUtilities.close(inserter);
        }
    }

    /**
     * Deletes the single row whose id matches the key. The revision key is not bound.
     */
    public void deleteFastMatchConfig(Connection connection, ConfigRevisionKey revisionKey,
            FastMatchConfigKey matchKey) throws SQLException {
        SQLTranslator translator = getTranslator();
        SQLTable table = getFastMatchConfigTable();
        SQLDeleter deleter = null;
        try {
            SQLDelete delete = new SQLDelete(table, new SQLWhere("id", EQUALS));
            deleter = delete.prepare(connection, translator);
            deleter.criteria(0, matchKey.getId());
            deleter.execute();
        } finally {
            SQLUtilities.close(deleter);
        }
    }

    public void deleteFastMatchConfigs(Connection connection, ConfigRevisionKey revisionKey, Set matchKeys)
            throws SQLException {
        // Returning early also means the deleter is never prepared for an empty set.
        if (matchKeys.isEmpty()) {
            // Bail...
            return;
        }
        SQLTranslator translator = getTranslator();
        SQLTable table = getFastMatchConfigTable();
        SQLDeleter deleter = null;
        int batchCount = 0;
        try {
            SQLDelete delete = new SQLDelete(table, new SQLWhere("id", EQUALS));
            deleter = delete.prepare(connection, translator);
            long revisionId = revisionKey.getRevisionID();
            // Each element must be a FastMatchConfigKey, or the cast throws ClassCastException
            // partway through the batching.
            for (Iterator i = matchKeys.iterator(); i.hasNext();) {
                FastMatchConfigKey matchKey = (FastMatchConfigKey) i.next();
                // The flush happens once 1000 deletes are queued. A batch can therefore hold up
                // to 1000 keys, and the final executeBatch below sends whatever remains.
                if (batchCount >= MAX_BATCH_SIZE) {
                    deleter.executeBatch();
                    batchCount = 0;
                }
                deleter.criteria(0, matchKey.getId());
                deleter.batch();
                batchCount++;
            }
            // Because the empty set is rejected up front, this final batch always holds at least
            // one key. With 1000 keys no flush happens inside the loop and all 1000 go here. With
            // 1001 keys the loop flushes 1000 and this sends 1.
            deleter.executeBatch();
        } finally {
            SQLUtilities.close(deleter);
        }
    }

    /**
     * Returns the keys of every row, sorted by the TreeSet's natural ordering of
     * FastMatchConfigKey. A non-null filter is rejected with UnsupportedOperationException before
     * any statement is prepared.
     */
    public Set findFastMatchConfigs(Connection connection, ConfigRevisionKey revisionKey, Filter filter)
            throws SQLException {
        SQLTranslator translator = getTranslator();
        SQLTable table = getFastMatchConfigTable();
        SQLSelector selector = null;
        SQLSelectResult result = null;
        try {
            SecurityToken st = new SecurityToken();
            FastMatchConfigData fastMatchHead = createFastMatchConfigData(st);
            SQLWhereClauseable where = null;
            if (filter != null) {
                throw new UnsupportedOperationException("Do not know how to handle filters yet! filter=[ " + filter
                        + " ]");
            }
            Set matchFields = new HashSet();
            matchFields.add("id");
            // Only the id column is selected, and where stays null, so no condition is attached to
            // the select.
            SQLSelect select = new SQLSelect(new SQLSelectColumns(matchFields), new SQLFrom(table), where);
            selector = select.prepare(connection, translator);
            result = selector.execute();
            Set fastMatchKeys = new TreeSet();
            while (result.next()) {
                // The LONG_READER mapping for "id" is what makes this value a Long.
                long id = ((Long) result.read("id")).longValue();
                FastMatchConfigKey fastMatchKey = new FastMatchConfigKey(id);
                fastMatchKeys.add(fastMatchKey);
            }
            return fastMatchKeys;
        } finally {
            SQLUtilities.close(result);
            SQLUtilities.close(selector);
        }
    }

    /**
     * Every statement in this class reaches the table through this method, so overriding it
     * redirects all of them. The static sequencer, however, stays bound to the default view.
     */
    public SQLTable getFastMatchConfigTable() {
        return DEFAULT_FAST_MATCH_CONFIG_TABLE;
    }

    /**
     * Loads one config by id, or returns null when no row comes back. Because the WHERE equates
     * fastConfigId with the fast-match table's id, a config whose fast config row is missing also
     * yields null.
     */
    public FastMatchConfigData loadFastMatchConfig(Connection connection, ConfigRevisionKey revisionKey,
            FastMatchConfigKey matchKey) throws SQLException {
        SQLTranslator translator = getTranslator();
        SQLTable fastMatchConfigTable = getFastMatchConfigTable();
        SQLTable fastMatchTable = DefaultFastMatchDataAccess.DEFAULT_FAST_MATCH_TABLE;
        SQLSelector selector = null;
        SQLSelectResult result = null;
        try {
            SecurityToken st = new SecurityToken();
            FastMatchConfigData fastMatchConfig = createFastMatchConfigData(st);

            // The numeric prefixes 0 and 1 refer to the tables in SQLFrom order: 0 is the config
            // table and 1 is the fast-match table. The join condition has no placeholder, so
            // criterion 0 is the config id.
            SQLSelect select = new SQLSelect(
                    new SQLSelectColumns(0, fastMatchConfig).add(1, "name"),
                    new SQLFrom(fastMatchConfigTable, fastMatchTable),
                    new SQLWhere(0, "fastConfigId", EQUALS, 1, "id").and(0, "id", EQUALS));

            selector = select.prepare(connection, translator);
            selector.criteria(0, matchKey.getId());
            result = selector.execute();
            if (result.next()) {
                result.read(fastMatchConfig, st, false);
                // The name comes from the joined fast-match row, not from the config table.
                fastMatchConfig.setFastConfigName((String) result.read(1, "name"));
            } else {
                return null;
            }
            return fastMatchConfig;
        } finally {
            SQLUtilities.close(result);
            SQLUtilities.close(selector);
        }
    }

    /**
     * Returns every config of one fast config, mapped from its key to its data. The map is a
     * TreeMap, so iteration follows the key ordering. When nothing matches, the map is empty
     * rather than null. A non-null filter throws UnsupportedOperationException before the
     * statement is prepared.
     */
    public Map loadFastMatchConfigs(Connection connection, ConfigRevisionKey revisionKey, long fastConfigId,
            Filter filter) throws SQLException {
        SQLTranslator translator = getTranslator();
        SQLTable fastMatchConfigTable = getFastMatchConfigTable();
        SQLTable fastMatchTable = DefaultFastMatchDataAccess.DEFAULT_FAST_MATCH_TABLE;
        SQLSelector selector = null;
        SQLSelectResult result = null;
        try {
            SecurityToken st = new SecurityToken();
            FastMatchConfigData fastMatchConfigCriteria = createFastMatchConfigData(st);

            // The first condition is the join and takes no value, so the fastConfigId condition is
            // the only placeholder and is bound as criterion 0.
            SQLWhere where = new SQLWhere(0, "fastConfigId", EQUALS, 1, "id").and("fastConfigId", EQUALS);

            if (filter != null) {
                throw new UnsupportedOperationException("Do not know how to handle filters yet! filter=[ " + filter
                        + " ]");
            }

            SQLSelect select = new SQLSelect(
                    new SQLSelectColumns(0, fastMatchConfigCriteria, false).add(1, "name"),
                    new SQLFrom(fastMatchConfigTable, fastMatchTable), where);
            selector = select.prepare(connection, translator);
            selector.criteria(0, fastConfigId);
            result = selector.execute();
            Map fastMatchConfigs = new TreeMap();
            while (result.next()) {
                // A new bean is needed for each row because the map keeps references. Reusing one
                // bean would make every entry the same, last-read object. All the beans share the
                // one token created for this call.
                FastMatchConfigData fastMatchConfig = createFastMatchConfigData(st);
                result.read(fastMatchConfig, st, false);
                fastMatchConfig.setFastConfigName((String) result.read(1, "name"));
                // The key is built from the id just read, so two rows with the same id would keep
                // only the later one.
                fastMatchConfigs.put(new FastMatchConfigKey(fastMatchConfig.getId()), fastMatchConfig);
            }
            return fastMatchConfigs;
        } finally {
            SQLUtilities.close(result);
            SQLUtilities.close(selector);
        }
    }

    /**
     * Writes the bean's column values to the row whose id equals data.getId(). The identity is
     * bound only as criterion 0.
     */
    public void updateFastMatchConfig(Connection connection, ConfigRevisionKey revisionKey, FastMatchConfigData data)
            throws SQLException {
        SQLTranslator translator = getTranslator();
        SQLTable table = getFastMatchConfigTable();
        SQLUpdater updater = null;
        try {
            SQLUpdate update = new SQLUpdate(table, new SQLColumns(data), new SQLWhere("id", EQUALS));
            updater = update.prepare(connection, translator);
            updater.values(data);
            updater.criteria(0, data.getId());
            updater.execute();
        } finally {
            SQLUtilities.close(updater);
        }
    }

    /**
     * Maps bean property names to column names, along with their readers and writers. Only id,
     * fastConfigId and matchType get criteria mappings, and those are exactly the properties used
     * in WHERE clauses in this class. matchSequence and segmentName can be read and written but
     * not used as conditions.
     */
    protected static SimpleSQLTable createDefaultFastMatchConfigTable(String tableName) {
        SimpleSQLTable table = new SimpleSQLTable(tableName);
        table.addReadMapping("id", "CONFIG_ID", LONG_READER);
        table.addReadMapping("fastConfigId", "FAST_CONFIG_ID", LONG_READER);
        table.addReadMapping("matchSequence", "MATCH_SEQ", LONG_READER);
        table.addReadMapping("matchType", "MATCH_TYPE", STRING_READER);
        table.addReadMapping("segmentName", "SEGMENT_NAME", STRING_READER);
        table.addWriteMapping("id", "CONFIG_ID", LONG_WRITER);
        table.addWriteMapping("fastConfigId", "FAST_CONFIG_ID", LONG_WRITER);
        table.addWriteMapping("matchSequence", "MATCH_SEQ", LONG_WRITER);
        table.addWriteMapping("matchType", "MATCH_TYPE", STRING_WRITER);
        table.addWriteMapping("segmentName", "SEGMENT_NAME", STRING_WRITER);
        table.addCriteriaMapping("id", "CONFIG_ID", LONG_WRITER);
        table.addCriteriaMapping("fastConfigId", "FAST_CONFIG_ID", LONG_WRITER);
        table.addCriteriaMapping("matchType", "MATCH_TYPE", STRING_WRITER);
        // Marks "id" as the identity property and adds it to both the implied-insert set and the
        // restricted-update set. This matches createFastMatchConfig setting id separately and
        // updateFastMatchConfig binding it only as a criterion.
        table.setIdentityProperty("id");
        table.addImpliedInsertProperty("id");
        table.addImpliedInsertProperty("fastConfigId");
        table.addImpliedInsertProperty("matchSequence");
        table.addImpliedInsertProperty("matchType");
        table.addImpliedInsertProperty("segmentName");
        table.addRestrictedUpdateProperty("id");
        return table;
    }

    /**
     * Returns a secure proxy for a FastMatchConfigData instance. Subclasses may override this to manufacture other
     * implementations of FastMatchConfigData.
     * 
     * @param st SecurityToken to use for manufactured instance of FastMatchConfigData.
     * @return FastMatchConfigData instance coupled with given SecurityToken.
     */
    protected FastMatchConfigData createFastMatchConfigData(SecurityToken st) {
        // Every method here creates one token per call and passes that same token to result.read
        // when filling the beans it made.
        return (FastMatchConfigData) BeanUtilities.newBeanProxy(FastMatchConfigData.class, null, st);
    }

    /**
     * createFastMatchConfig gets its sequencer only through this method, so a subclass can supply
     * a different id source by overriding it.
     */
    protected SQLSequencer getFastMatchConfigIdSequencer() {
        return DEFAULT_FAST_MATCH_CONFIG_ID_SEQUENCER;
    }
}
