/*
 * Reads and writes confirm/deny rows in one table whose layout is built once at class load by
 * createDefaultConfirmDenyTable, which maps property names such as resolutionConfigID and
 * priorityID to columns with their readers and writers. Each public method fetches the table and
 * the inherited translator, prepares one statement on the caller's Connection, binds positional
 * criteria in the order of its SQLWhere terms, executes, and closes result and statement in a
 * finally block. Rows are identified by the resolution config ID and priority ID pair, which
 * becomes a ConfirmDenyKey on create, load and find.
 */
package com.norvono.app.console.resolution.confirmations.sql;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.resolution.confirmations.ConfirmDenyData;
import com.norvono.app.console.resolution.confirmations.ConfirmDenyKey;
import com.norvono.app.console.resolution.confirmations.ConfirmDenyType;
import com.norvono.app.console.sql.SQLString3DigitWriter;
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
 * Implementing the constant interfaces brings names such as INTEGER_READER, EQUALS, COUNT,
 * STRING_3_DIGIT_WRITER and CONFIRM_DENY_TYPE_WRITER into scope unqualified.
 */
public class DefaultConfirmDenyDataAccess extends AbstractDataAccess
    implements ConfirmDenyDataAccess, SQLReaders, SQLWriters, SQLTextFragments, SQLFunctors,
        SQLConditionConstants, SQLString3DigitWriter.Constants, SQLConfirmDenyTypeWriter.Constants {

    /**
     * View of the table built in the static block, shared by every instance and returned from
     * getConfirmDenyTable.
     */
    protected static final SQLTable DEFAULT_CONFIRM_DENY_TABLE;
    /**
     * Number of deletes deleteConfirmDenys queues in one JDBC batch before sending it.
     */
    protected static final int MAX_BATCH_SIZE = 1000;

    static {
        // tbl stays null if createDefaultConfirmDenyTable throws, so the finally block then
        // assigns null while the ExceptionInInitializerError marks the class as failed to
        // initialize.
        SimpleSQLTable tbl = null;
        try {
            String baseName = "match_merge_conf";
            tbl = createDefaultConfirmDenyTable(baseName);
            tbl.freeze();
        } catch (Exception ex) {
            ex.printStackTrace();
            throw new ExceptionInInitializerError(ex);
        } finally {
            DEFAULT_CONFIRM_DENY_TABLE = tbl == null ? null : tbl.getView();
        }
    }

    /**
     * The translator is handed to AbstractDataAccess and fetched again with getTranslator for
     * every prepare call below.
     */
    protected DefaultConfirmDenyDataAccess(SQLTranslator translator) throws NullPointerException {
        super(translator);
    }

    public DefaultConfirmDenyDataAccess() {
    }

    /**
     * Read mappings decide which columns a select fills into ConfirmDenyData, write mappings bind
     * values for insert and update, criteria mappings bind WHERE parameters, and the
     * implied-insert and restricted-update lists control which properties go into INSERT and which
     * stay out of UPDATE.
     */
    protected static SimpleSQLTable createDefaultConfirmDenyTable(String baseName) {

        SimpleSQLTable tbl = new SimpleSQLTable(baseName);

        tbl.addReadMapping("resolutionConfigID", "mm_conf_id", INTEGER_READER);
        tbl.addReadMapping("priorityID", "priority_id", INTEGER_READER);
        // confirmDenyType is read back from config_id alone, while its write mapping below spans
        // four columns.
        tbl.addReadMapping("confirmDenyType", "config_id", INTEGER_READER);

        tbl.addReadMapping("scoreWeight", "score_weight", BIG_DECIMAL_READER);

        tbl.addWriteMapping("resolutionConfigID", "mm_conf_id", INTEGER_WRITER);
        // priorityID is read as an Integer but bound through STRING_3_DIGIT_WRITER, both here and
        // in its criteria mapping.
        tbl.addWriteMapping("priorityID", "priority_id", STRING_3_DIGIT_WRITER);
        // One property covers four columns; SQLConfirmDenyTypeWriter reports four columns and
        // binds them in the order listed here.
        tbl.addWriteMapping("confirmDenyType", "config_id, conf_desc, elem_name, conf_value", CONFIRM_DENY_TYPE_WRITER);
        tbl.addWriteMapping("scoreWeight", "score_weight", BIG_DECIMAL_WRITER);

        tbl.addCriteriaMapping("resolutionConfigID", "mm_conf_id", INTEGER_WRITER);
        tbl.addCriteriaMapping("priorityID", "priority_id", STRING_3_DIGIT_WRITER);
        // Criteria on confirmDenyType compare config_id only, through INTEGER_WRITER.
        tbl.addCriteriaMapping("confirmDenyType", "config_id", INTEGER_WRITER);

        tbl.addImpliedInsertProperty("resolutionConfigID");
        tbl.addImpliedInsertProperty("priorityID");
        tbl.addImpliedInsertProperty("confirmDenyType");
        tbl.addImpliedInsertProperty("scoreWeight");

        // the key columns are not changed by updates
        tbl.addRestrictedUpdateProperty("resolutionConfigID");
        tbl.addRestrictedUpdateProperty("priorityID");

        return tbl;

    }



    /**
     * Every operation fetches the table through this call rather than the field, so a subclass
     * overriding it redirects all of them to another table.
     */
    public SQLTable getConfirmDenyTable() {
        return DEFAULT_CONFIRM_DENY_TABLE;
    }



    /**
     * Returns a key built from conf's own resolution config ID and priority ID, so both must be
     * set before the call; no generated key is read back.
     */
    public ConfirmDenyKey createConfirmDeny(
        Connection tx, ConfigRevisionKey configRevKey, ConfirmDenyData conf
    ) throws SQLException {

        SQLInserter inserter = null;

        SQLTranslator translator = getTranslator();
        SQLTable table = getConfirmDenyTable();

        try {

            inserter = new SQLInsert(table, new SQLColumns(conf)).prepare(tx, translator);

            // insert all the property values present on the
            // object.

            inserter.values(conf);

            // now do the insert, get it's key to return

            inserter.execute();

            return new ConfirmDenyKey(conf.getResolutionConfigID(), conf.getPriorityID());

        } finally {
            // If prepare throws, inserter is still null when this close runs.
            SQLUtilities.close(inserter);
        }

    }


    /**
     * Updates the row matched by conf's resolution config ID and priority ID; those two are
     * restricted update properties, so only conf's other properties are meant to be written.
     */
    public void updateConfirmDeny(
        Connection tx, ConfigRevisionKey configRevKey, ConfirmDenyData conf
    ) throws SQLException {


        SQLUpdater updater = null;

        SQLTranslator translator = getTranslator();
        SQLTable table = getConfirmDenyTable();

        try {

            updater = new SQLUpdate(
                table, new SQLColumns(conf), new SQLWhere("resolutionConfigID", EQUALS).and("priorityID", EQUALS)
            ).prepare(tx, translator);

            updater.values(conf);

            // Criteria are positional: index 0 binds resolutionConfigID and index 1 binds
            // priorityID, matching the order of the SQLWhere terms, so reordering either side
            // swaps the values.
            int i = 0;
            updater.criteria(i++, conf.getResolutionConfigID()).criteria(i++, conf.getPriorityID());

            updater.execute();

        } finally {
            SQLUtilities.close(updater);
        }

    }



    /**
     * Deletes rows matching the key's resolution config ID and priority ID; the outcome of execute
     * is not inspected.
     */
    public void deleteConfirmDeny(Connection tx, ConfigRevisionKey configRevKey, ConfirmDenyKey key) throws SQLException {

        SQLDeleter deleter = null;

        SQLTranslator translator = getTranslator();
        SQLTable table = getConfirmDenyTable();

        try {

            deleter = new SQLDelete(
                table, new SQLWhere("resolutionConfigID", EQUALS).and("priorityID", EQUALS)
            ).prepare(tx, translator);

            int i = 0;
            deleter.criteria(i++, key.getResolutionConfigID()).criteria(i++, key.getPriorityID());

            deleter.execute();

        } finally {
            SQLUtilities.close(deleter);
        }

    }



    /**
     * One prepared statement serves every key: the two criteria are rebound per key and queued
     * with batch().
     */
    public void deleteConfirmDenys(Connection tx, ConfigRevisionKey configRevKey, Set keys) throws SQLException {

        SQLDeleter deleter = null;

        // An empty set returns before any statement is prepared.
        if (keys.isEmpty()) {
            return;
        }

        SQLTranslator translator = getTranslator();
        SQLTable table = getConfirmDenyTable();

        int batchSize = 0;

        try {

            deleter = new SQLDelete(
                table, new SQLWhere("resolutionConfigID", EQUALS).and("priorityID", EQUALS)
            ).prepare(tx, translator);

            int revID = configRevKey.getRevisionID();
            // Example: 2500 keys go out as batches of 1000 and 1000 inside the loop, flushed when
            // the 1001st and 2001st keys arrive, and the last 500 through the executeBatch after
            // the loop.
            for (Iterator i = keys.iterator(); i.hasNext();) {

                // Flushes the queued deletes once MAX_BATCH_SIZE have been added since
                // the last flush.
                if (batchSize >= MAX_BATCH_SIZE) {
                    deleter.executeBatch();
                    batchSize = 0;
                }

                // Every element must be a ConfirmDenyKey; anything else fails this cast with
                // ClassCastException.
                ConfirmDenyKey key = (ConfirmDenyKey)i.next();

                // i2 is separate from the iterator i and restarts at 0 each pass so both criteria
                // are rebound for this key.
                int i2 = 0;
                deleter.criteria(i2++, key.getResolutionConfigID()).criteria(i2++, key.getPriorityID());
                deleter.batch();

                batchSize++;

            }

            // run the remaining batched deletes

            deleter.executeBatch();

        } finally {
            SQLUtilities.close(deleter);
        }


    }



    /**
     * Counts matching rows instead of loading them; true when the count is above zero.
     */
    public boolean checkConfirmDeny(
        Connection tx, ConfigRevisionKey configRevKey, ConfirmDenyKey key
    ) throws SQLException {

        SQLSelector selector = null;
        SQLSelectResult result = null;

        SQLTranslator translator = getTranslator();
        SQLTable table = getConfirmDenyTable();

        try {

            selector = new SQLSelect(
                new SQLSelectColumns("count", COUNT.of("*"), INTEGER_READER),
                new SQLFrom(table),
                new SQLWhere("resolutionConfigID", EQUALS).and("priorityID", EQUALS)
            ).prepare(tx, translator);

            int i = 0;
            selector.criteria(i++, key.getResolutionConfigID()).criteria(i++, key.getPriorityID());
            result = selector.execute();
            // COUNT(*) always returns exactly one row, so next() is called without checking its
            // result.
            result.next();

            // Read by the alias "count" given in SQLSelectColumns, as an Integer through
            // INTEGER_READER.
            int count = ((Integer)result.read("count")).intValue();
            return (count > 0);

        } finally {
            SQLUtilities.close(result);
            SQLUtilities.close(selector);
        }

    }



    /**
     * Same count query as checkConfirmDeny, but matched on resolution config ID and confirm/deny
     * type, whose criteria mapping compares config_id.
     */
    public boolean checkConfirmDenyType(
        Connection tx, ConfigRevisionKey configRevKey, int resolutionConfigID, ConfirmDenyType type
    ) throws SQLException {

        SQLSelector selector = null;
        SQLSelectResult result = null;

        SQLTranslator translator = getTranslator();
        SQLTable table = getConfirmDenyTable();

        try {

            selector = new SQLSelect(
                new SQLSelectColumns("count", COUNT.of("*"), INTEGER_READER),
                new SQLFrom(table),
                new SQLWhere("resolutionConfigID", EQUALS).and("confirmDenyType", EQUALS)
            ).prepare(tx, translator);

            int i = 0;
            selector.criteria(i++, resolutionConfigID).criteria(i++, type);
            result = selector.execute();
            result.next();

            int count = ((Integer)result.read("count")).intValue();
            return (count > 0);

        } finally {
            SQLUtilities.close(result);
            SQLUtilities.close(selector);
        }

    }




    /**
     * Returns null when no row matches, otherwise one ConfirmDenyData filled from the first
     * matching row.
     */
    public ConfirmDenyData loadConfirmDeny(
        Connection tx, ConfigRevisionKey configRevKey, ConfirmDenyKey key
    ) throws SQLException {

        SQLSelector selector = null;
        SQLSelectResult result = null;

        SQLTranslator translator = getTranslator();
        SQLTable table = getConfirmDenyTable();

        try {

            SecurityToken st = new SecurityToken();
            // conf serves twice: its properties choose the selected columns, and it then receives
            // the row's values, read with the same token st it was created with.
            ConfirmDenyData conf = createConfirmDenyData(st);

            selector = new SQLSelect(
                new SQLSelectColumns(conf, false),
                new SQLFrom(table),
                new SQLWhere("resolutionConfigID", EQUALS).and("priorityID", EQUALS)
            ).prepare(tx, translator);

            int i = 0;
            selector.criteria(i++, key.getResolutionConfigID()).criteria(i++, key.getPriorityID());
            result = selector.execute();

            // With no row, null is returned and the finally block still closes result and
            // selector.
            if (!result.next()) {
                return null;
            }

            // otherwise, read the data into the config object

            result.read(conf, st, false);

            return conf;

        } finally {
            SQLUtilities.close(result);
            SQLUtilities.close(selector);
        }

    }




    /**
     * Loads every row into a map keyed by ConfirmDenyKey; a non-null filter throws
     * UnsupportedOperationException before any statement is prepared.
     */
    public Map loadConfirmDenys(
        Connection tx, ConfigRevisionKey configRevKey, Filter filter
    ) throws SQLException {

        SQLSelector selector = null;
        SQLSelectResult result = null;

        SQLTranslator translator = getTranslator();
        SQLTable table = getConfirmDenyTable();

        try {

            SecurityToken st = new SecurityToken();
            // conf here only chooses the columns; each row is read into a fresh object from
            // createConfirmDenyData.
            ConfirmDenyData conf = createConfirmDenyData(st);

            // Stays null because only a null filter gets past the check below, and no criteria are
            // bound before execute.
            SQLWhereClauseable whereClause = null;

            if (filter != null) {
                throw new UnsupportedOperationException("Do not know how to handle filters yet! filter=[ " + filter + " ]");
            }

            selector = new SQLSelect(
                new SQLSelectColumns(conf, false),
                new SQLFrom(table),
                whereClause
            ).prepare(tx, translator);

            result = selector.execute();

            // TreeMap orders entries by ConfirmDenyKey, which therefore must be comparable; when
            // two rows give the same key, the later one replaces the earlier.
            Map confs = new TreeMap();

            while (result.next()) {

                ConfirmDenyData cur = createConfirmDenyData(st);
                result.read(cur, st, false);

                ConfirmDenyKey key = new ConfirmDenyKey(cur.getResolutionConfigID(), cur.getPriorityID());
                confs.put(key, cur);

            }

            return confs;

        } finally {
            SQLUtilities.close(result);
            SQLUtilities.close(selector);
        }

    }



    /**
     * Same as the map load above but limited to one resolution config ID, bound as the single
     * criterion at index 0.
     */
    public Map loadConfirmDenys(
        Connection tx, ConfigRevisionKey configRevKey, int resolutionConfigID, Filter filter
    ) throws SQLException {

        SQLSelector selector = null;
        SQLSelectResult result = null;

        SQLTranslator translator = getTranslator();
        SQLTable table = getConfirmDenyTable();

        try {

            SecurityToken st = new SecurityToken();
            ConfirmDenyData conf = createConfirmDenyData(st);

            SQLWhere where = new SQLWhere("resolutionConfigID", EQUALS);

            if (filter != null) {
                throw new UnsupportedOperationException("Do not know how to handle filters yet! filter=[ " + filter + " ]");
            }

            selector = new SQLSelect(
                new SQLSelectColumns(conf, false),
                new SQLFrom(table),
                where
            ).prepare(tx, translator);

            selector.criteria(0, resolutionConfigID);

            result = selector.execute();

            Map confs = new TreeMap();

            while (result.next()) {

                ConfirmDenyData cur = createConfirmDenyData(st);
                result.read(cur, st, false);

                ConfirmDenyKey key = new ConfirmDenyKey(cur.getResolutionConfigID(), cur.getPriorityID());
                confs.put(key, cur);

            }

            return confs;

        } finally {
            SQLUtilities.close(result);
            SQLUtilities.close(selector);
        }

    }




    /**
     * Returns only the keys of all rows, selecting the two key columns instead of full records; a
     * non-null filter throws UnsupportedOperationException.
     */
    public Set findConfirmDenys(
        Connection tx, ConfigRevisionKey configRevKey, Filter filter
    ) throws SQLException {

        SQLSelector selector = null;
        SQLSelectResult result = null;

        SQLTranslator translator = getTranslator();
        SQLTable table = getConfirmDenyTable();

        try {

            SecurityToken st = new SecurityToken();
            ConfirmDenyData conf = createConfirmDenyData(st);

            SQLWhereClauseable whereClause = null;

            if (filter != null) {
                throw new UnsupportedOperationException("Do not know how to handle filters yet! filter=[ " + filter + " ]");
            }

            // These are the property names from the read mappings, and result.read below looks
            // values up by the same names.
            Set colKeys = new HashSet();
            colKeys.add("resolutionConfigID");
            colKeys.add("priorityID");

            selector = new SQLSelect(
                new SQLSelectColumns(colKeys),
                new SQLFrom(table),
                whereClause
            ).prepare(tx, translator);

            result = selector.execute();

            // TreeSet sorts the keys and keeps a single copy of a repeated pair.
            Set keys = new TreeSet();

            while (result.next()) {

                // Both read mappings use INTEGER_READER, so each value is cast to Integer and
                // unboxed.
                int resolutionConfigID = ((Integer)result.read("resolutionConfigID")).intValue();
                int priorityID = ((Integer)result.read("priorityID")).intValue();

                ConfirmDenyKey key = new ConfirmDenyKey(resolutionConfigID, priorityID);
                keys.add(key);

            }

            return keys;

        } finally {
            SQLUtilities.close(result);
            SQLUtilities.close(selector);
        }

    }


    /**
     * Key-only variant limited to one resolution config ID, bound at criterion index 0.
     */
    public Set findConfirmDenys(
        Connection tx, ConfigRevisionKey configRevKey, int resolutionConfigID, Filter filter
    ) throws SQLException {

        SQLSelector selector = null;
        SQLSelectResult result = null;

        SQLTranslator translator = getTranslator();
        SQLTable table = getConfirmDenyTable();

        try {

            SecurityToken st = new SecurityToken();
            ConfirmDenyData conf = createConfirmDenyData(st);

            SQLWhere where = new SQLWhere("resolutionConfigID", EQUALS);

            if (filter != null) {
                throw new UnsupportedOperationException("Do not know how to handle filters yet! filter=[ " + filter + " ]");
            }

            Set colKeys = new HashSet();
            colKeys.add("resolutionConfigID");
            colKeys.add("priorityID");

            selector = new SQLSelect(
                new SQLSelectColumns(colKeys),
                new SQLFrom(table),
                where
            ).prepare(tx, translator);

            selector.criteria(0, resolutionConfigID);

            result = selector.execute();

            Set keys = new TreeSet();

            while (result.next()) {

                // A different name is needed because a local named resolutionConfigID would clash
                // with the parameter, which Java does not allow.
                int colResolutionConfigID = ((Integer)result.read("resolutionConfigID")).intValue();
                int priorityID = ((Integer)result.read("priorityID")).intValue();

                ConfirmDenyKey key = new ConfirmDenyKey(colResolutionConfigID, priorityID);
                keys.add(key);

            }

            return keys;

        } finally {
            SQLUtilities.close(result);
            SQLUtilities.close(selector);
        }

    }



    /**
     * Every load and find creates its data objects here, so a subclass can override this to supply
     * another ConfirmDenyData; the same token st is later passed to result.read.
     */
    protected ConfirmDenyData createConfirmDenyData(SecurityToken st) {
        return (ConfirmDenyData)ConfirmDenyData.FACTORY.create(st);
    }

}
