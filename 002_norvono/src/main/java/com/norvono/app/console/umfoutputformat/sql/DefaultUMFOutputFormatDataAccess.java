/*
 * Stores and reads UMF output format records in one SQL table, keyed by an integer format ID. A
 * static initializer builds the column mapping once, freezes it and keeps a view that every method
 * reaches through getUMFOutputFormatTable, so a subclass can aim the same queries at another table
 * by overriding that getter. Each method builds a statement, prepares it on the caller's
 * connection with the inherited translator, binds the format ID as criterion 0 where it filters,
 * executes, and closes the result and statement in a finally block. The connection itself is never
 * closed or committed here. Rows are read into bean proxies made by createUMFOutputFormatData.
 */
package com.norvono.app.console.umfoutputformat.sql;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.umfoutputformat.UMFOutputFormatData;
import com.norvono.app.console.umfoutputformat.UMFOutputFormatKey;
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

/**
 * Implements the SQL reader, writer, text fragment, functor and condition constant interfaces,
 * which is how names such as INTEGER_READER, COUNT, MAX and EQUALS are used below without
 * qualification.
 */
public class DefaultUMFOutputFormatDataAccess extends AbstractDataAccess implements UMFOutputFormatDataAccess, SQLReaders, SQLWriters, SQLTextFragments, SQLFunctors, SQLConditionConstants {

    /**
     * Assigned in the static initializer rather than here, so a failure while building the mapping
     * can be wrapped in ExceptionInInitializerError; shared by all instances.
     */
    protected static final SQLTable DEFAULT_UMF_OUTPUT_FORMAT_TABLE;
    /**
     * Most deletes deleteUMFOutputFormats queues before sending them. A batch never holds more
     * than this, because the flush check runs before each new delete is queued.
     */
    protected static final int MAX_BATCH_SIZE = 1000;

    public DefaultUMFOutputFormatDataAccess() {
    }

    /**
     * Lets a subclass supply the translator that every method later fetches through getTranslator
     * when preparing its statement.
     */
    protected DefaultUMFOutputFormatDataAccess(SQLTranslator translator)
            throws NullPointerException {
        super(translator);
    }

    /**
     * Counts rows whose formatID equals the key's ID and reports whether there is at least one.
     * COUNT(*) without grouping always yields exactly one row, so next() is called without
     * checking its result, and a miss reads as 0 and returns false.
     */
    @Override
    public boolean checkUMFOutputFormat(Connection connection, ConfigRevisionKey key, UMFOutputFormatKey formatKey) throws SQLException {
        SQLTranslator translator = this.getTranslator();
        SQLTable table = this.getUMFOutputFormatTable();
        SQLSelector selector = null;
        SQLSelectResult result = null;
        try {
            selector = new SQLSelect(
                    new SQLSelectColumns("count", COUNT.of("*"), INTEGER_READER),
                    new SQLFrom(table),
                    new SQLWhere("formatID", EQUALS)
                    ).prepare(connection, translator);
            selector.criteria(0, formatKey.getFormatID());
            result = selector.execute();
            result.next();
            return (Integer) result.read("count") > 0;
        } finally {
            SQLUtilities.close(result);
            SQLUtilities.close(selector);
        }
    }

    /**
     * Same existence check as the overload above. parseKeyString runs after the statement is
     * prepared, so if it throws on the string, the finally block still closes the selector.
     */
    @Override
    public boolean checkUMFOutputFormat(Connection connection, ConfigRevisionKey key, String formatKeyString) throws SQLException {
        SQLTranslator translator = this.getTranslator();
        SQLTable table = this.getUMFOutputFormatTable();
        SQLSelector selector = null;
        SQLSelectResult result = null;
        try {
            selector = new SQLSelect(
                    new SQLSelectColumns("count", COUNT.of("*"), INTEGER_READER),
                    new SQLFrom(table),
                    new SQLWhere("formatID", EQUALS)
                    ).prepare(connection, translator);
            selector.criteria(0, UMFOutputFormatKey.parseKeyString(formatKeyString).getFormatID());
            result = selector.execute();
            result.next();
            return (Integer) result.read("count") > 0;
        } finally {
            SQLUtilities.close(result);
            SQLUtilities.close(selector);
        }
    }

    /**
     * Inserts one row from the bean's mapped properties. The returned key is built from
     * data.getFormatID(), so the ID has to be in the bean; this method reads nothing back from the
     * database.
     */
    @Override
    public UMFOutputFormatKey createUMFOutputFormat(Connection connection, ConfigRevisionKey key, UMFOutputFormatData data) throws SQLException {
        SQLTranslator translator = this.getTranslator();
        SQLTable table = this.getUMFOutputFormatTable();
        SQLInserter inserter = null;
        try {
            inserter = new SQLInsert(table, new SQLColumns(data), true).prepare(connection, translator);
            inserter.values(data);
            inserter.execute();
            return new UMFOutputFormatKey(data.getFormatID());
        } finally {
            SQLUtilities.close(inserter);
        }
    }

    /**
     * Deletes the row matching the key's format ID. The outcome of execute is not checked, so an
     * ID with no row returns normally.
     */
    @Override
    public void deleteUMFOutputFormat(Connection connection, ConfigRevisionKey key, UMFOutputFormatKey formatKey) throws SQLException {
        SQLTranslator translator = this.getTranslator();
        SQLTable table = this.getUMFOutputFormatTable();
        SQLDeleter deleter = null;
        try {
            deleter = new SQLDelete(table, new SQLWhere("formatID", EQUALS)).prepare(connection, translator);
            deleter.criteria(0, formatKey.getFormatID());
            deleter.execute();
        } finally {
            SQLUtilities.close(deleter);
        }
    }

    @Override
    public void deleteUMFOutputFormats(Connection connection, ConfigRevisionKey key, Set formatKeys) throws SQLException {
        // An empty set returns before any statement is prepared, so executeBatch is never reached
        // with nothing queued.
        if (formatKeys.isEmpty()) {
            return;
        }
        SQLTranslator translator = this.getTranslator();
        SQLTable table = this.getUMFOutputFormatTable();
        SQLDeleter deleter = null;
        int batchSize = 0;
        try {
            deleter = new SQLDelete(table, new SQLWhere("formatID", EQUALS)).prepare(connection, translator);
            key.getRevisionID();
            // One prepared DELETE is reused: each key rebinds criterion 0 and batch() queues that
            // binding. Every element must be a UMFOutputFormatKey, or the cast throws
            // ClassCastException.
            for (Iterator iterator = formatKeys.iterator(); iterator.hasNext();) {
                UMFOutputFormatKey o = (UMFOutputFormatKey) iterator.next();
                // A flush happens once 1000 deletes are queued. For 2500 keys, batches of 1000
                // are sent twice, then 500 are sent by the final call after the loop.
                if (batchSize >= MAX_BATCH_SIZE) {
                    deleter.executeBatch();
                    batchSize = 0;
                }
                deleter.criteria(0, o.getFormatID());
                deleter.batch();
                batchSize++;
            }
            // Sends what the loop left queued. Because the set is non-empty, this is between 1 and
            // 1000 deletes.
            deleter.executeBatch();
        } finally {
            SQLUtilities.close(deleter);
        }
    }

    /**
     * Returns the keys of all rows in a TreeSet, so they come back in the keys' natural order.
     * Only a null filter is accepted: any other value throws UnsupportedOperationException before
     * a query runs, and the null where clause then selects every row.
     */
    @Override
    public Set findUMFOutputFormats(Connection connection, ConfigRevisionKey key, Filter filter) throws SQLException {
        SQLTranslator translator = this.getTranslator();
        SQLTable table = this.getUMFOutputFormatTable();
        SQLSelector selector = null;
        SQLSelectResult result = null;
        try {
            this.createUMFOutputFormatData(new SecurityToken());
            SQLWhereClauseable where = null;
            if (filter != null) {
                throw new UnsupportedOperationException("Do not know how to handle filters yet! filter=[ " + filter + " ]");
            }
            // Only the formatID column is selected, since this listing needs keys and not full
            // records.
            Set propertyNames = new HashSet();
            propertyNames.add("formatID");
            selector = new SQLSelect(new SQLSelectColumns(propertyNames), new SQLFrom(table), where).prepare(connection, translator);
            result = selector.execute();
            Set formatIDs = new TreeSet();
            while (result.next()) {
                int fid = (Integer) result.read("formatID");
                formatIDs.add(new UMFOutputFormatKey(fid));
            }
            return formatIDs;
        } finally {
            SQLUtilities.close(result);
            SQLUtilities.close(selector);
        }
    }

    @Override
    public SQLTable getUMFOutputFormatTable() {
        return DEFAULT_UMF_OUTPUT_FORMAT_TABLE;
    }

    /**
     * Reads one row into a fresh bean proxy and returns it, or null when no row has that format
     * ID. The token created here goes both to the proxy factory and to result.read, so the bean is
     * filled with the token it was made with.
     */
    @Override
    public UMFOutputFormatData loadUMFOutputFormat(Connection connection, ConfigRevisionKey key, UMFOutputFormatKey formatKey) throws SQLException {
        SQLTranslator translator = this.getTranslator();
        SQLTable table = this.getUMFOutputFormatTable();
        SQLSelector selector = null;
        SQLSelectResult result = null;
        try {
            SecurityToken token = new SecurityToken();
            UMFOutputFormatData data = this.createUMFOutputFormatData(token);
            // The bean is passed to SQLSelectColumns to choose the selected columns, then filled
            // from the first row only.
            selector = new SQLSelect(new SQLSelectColumns(data, false), new SQLFrom(table), new SQLWhere("formatID", EQUALS)).prepare(connection, translator);
            selector.criteria(0, formatKey.getFormatID());
            result = selector.execute();
            if (!result.next()) {
                return null;
            }
            result.read(data, token, false);
            return data;
        } finally {
            SQLUtilities.close(result);
            SQLUtilities.close(selector);
        }
    }

    /**
     * Loads every row into a TreeMap keyed by format ID. The same rule as in findUMFOutputFormats
     * applies: only a null filter is accepted.
     */
    @Override
    public Map loadUMFOutputFormats(Connection connection, ConfigRevisionKey key, Filter filter) throws SQLException {
        SQLTranslator translator = this.getTranslator();
        SQLTable table = this.getUMFOutputFormatTable();
        SQLSelector selector = null;
        SQLSelectResult result = null;
        try {
            SecurityToken token = new SecurityToken();
            UMFOutputFormatData readModel = this.createUMFOutputFormatData(token);
            SQLWhereClauseable where = null;
            if (filter != null) {
                throw new UnsupportedOperationException("Do not know how to handle filters yet! filter=[ " + filter + " ]");
            }
            // readModel only chooses the selected columns. Each row below gets its own proxy, so
            // the map values are separate objects, all made with the one token.
            selector = new SQLSelect(new SQLSelectColumns(readModel, false), new SQLFrom(table), where).prepare(connection, translator);
            result = selector.execute();
            Map objects = new TreeMap();
            while (result.next()) {
                UMFOutputFormatData data = this.createUMFOutputFormatData(token);
                result.read(data, token, false);
                // If two rows had the same format ID, only the later one would stay in the map,
                // since put replaces the earlier value.
                objects.put(new UMFOutputFormatKey(data.getFormatID()), data);
            }
            return objects;
        } finally {
            SQLUtilities.close(result);
            SQLUtilities.close(selector);
        }
    }

    /**
     * Writes the mapped columns from data to the row chosen by data's own format ID. The bean must
     * carry the ID of an existing row; if none matches, execute runs and no error is raised here.
     */
    @Override
    public void updateUMFOutputFormat(Connection connection, ConfigRevisionKey key, UMFOutputFormatData data) throws SQLException {
        SQLTranslator translator = this.getTranslator();
        SQLTable table = this.getUMFOutputFormatTable();
        SQLUpdater updater = null;
        try {
            updater = new SQLUpdate(table, new SQLColumns(data), new SQLWhere("formatID", EQUALS)).prepare(connection, translator);
            updater.values(data);
            updater.criteria(0, data.getFormatID());
            updater.execute();
        } finally {
            SQLUtilities.close(updater);
        }
    }

    static {
        // Any failure is printed and rethrown as ExceptionInInitializerError, which leaves the
        // class unusable, since the table field could not be assigned.
        try {
            SimpleSQLTable simpleTable = createDefaultUMFOutputFormatTable("UMF_OUTPUT_FORMAT");
            simpleTable.freeze();
            DEFAULT_UMF_OUTPUT_FORMAT_TABLE = simpleTable.getView();
        } catch (Exception e) {
            e.printStackTrace();
            throw new ExceptionInInitializerError(e);
        }
    }
    /**
     * Protected and static so a subclass can build the same mapping under another table name. The
     * two flags go through the boolean-string reader and writer. Only formatID has a criteria
     * mapping, which matches every WHERE clause in this class filtering on formatID. All five
     * properties are registered as implied insert properties.
     */
    protected static SimpleSQLTable createDefaultUMFOutputFormatTable(String name) {
        SimpleSQLTable table = new SimpleSQLTable(name);
        table.addReadMapping("formatID", "FORMAT_ID", INTEGER_READER);
        table.addReadMapping("formatCode", "FORMAT_CODE", STRING_READER);
        table.addReadMapping("routeDirection", "ROUTE_DIRECTION", STRING_READER);
        table.addReadMapping("enabled", "ENABLED", BOOLEAN_STRING_READER);
        table.addReadMapping("systemRequired", "SYSTEM_REQUIRED", BOOLEAN_STRING_READER);

        table.addWriteMapping("formatID", "FORMAT_ID", INTEGER_WRITER);
        table.addWriteMapping("formatCode", "FORMAT_CODE", STRING_WRITER);
        table.addWriteMapping("routeDirection", "ROUTE_DIRECTION", STRING_WRITER);
        table.addWriteMapping("enabled", "ENABLED", BOOLEAN_STRING_WRITER);
        table.addWriteMapping("systemRequired", "SYSTEM_REQUIRED", BOOLEAN_STRING_WRITER);
        table.addCriteriaMapping("formatID", "FORMAT_ID", INTEGER_WRITER);

        table.addImpliedInsertProperty("formatID");
        table.addImpliedInsertProperty("formatCode");
        table.addImpliedInsertProperty("routeDirection");
        table.addImpliedInsertProperty("enabled");
        table.addImpliedInsertProperty("systemRequired");
        return table;
    }


    /**
     * Returns the largest format ID, or -1 when the table is empty. MAX over no rows gives SQL
     * NULL, which reads as a null Integer. For example, with IDs 3, 7 and 12 the result is 12;
     * with no rows it is -1.
     */
    @Override
    public int getMaximumUMFOutputFormatID(Connection connection, ConfigRevisionKey key) throws SQLException {
        SQLSelector selector = null;
        SQLSelectResult result = null;
        SQLTranslator translator = this.getTranslator();
        SQLTable table = this.getUMFOutputFormatTable();
        try {
            selector = new SQLSelect(
                    new SQLSelectColumns("max", MAX.of(0, "formatID"), INTEGER_READER),
                    new SQLFrom(table)).prepare(connection, translator);
            result = selector.execute();
            if (!result.next()) {
                return -1;
            }
            Integer maxID = (Integer) result.read("max");
            if (maxID == null) {
                return -1;
            }
            return maxID;
        } finally {
            SQLUtilities.close(result);
            SQLUtilities.close(selector);
        }
    }

    /**
     * Creates an empty UMFOutputFormatData bean proxy bound to the given token. The load methods
     * pass that same token to result.read when filling it.
     */
    protected UMFOutputFormatData createUMFOutputFormatData(SecurityToken token) {
        return (UMFOutputFormatData) BeanUtilities.newBeanProxy(UMFOutputFormatData.class, null, token);
    }
}
