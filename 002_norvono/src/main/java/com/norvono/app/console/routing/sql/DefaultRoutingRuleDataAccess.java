/*
 * Maps the routing_rules table onto RoutingRuleData beans and runs insert, update, delete, count
 * and select statements against it over a JDBC Connection the caller supplies. One frozen table
 * view and one ID sequencer are built during static initialization and reached through overridable
 * getters, so every method shares the same column mappings. Each method builds a statement object,
 * prepares it with the translator from AbstractDataAccess, binds criteria by position in the order
 * they were added, executes it, and closes results and statements in a finally block. Rows read
 * back become bean proxies tied to a SecurityToken created for that call.
 */
package com.norvono.app.console.routing.sql;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.routing.RoutingRuleData;
import com.norvono.app.console.routing.RoutingRuleKey;
import com.norvono.app.console.sql.SQLString3DigitWriter;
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
import com.norvono.core.sql.statement.clause.SQLCriteria;
import com.norvono.core.sql.statement.clause.SQLCriteriaClauseable;
import com.norvono.core.sql.statement.clause.SQLFrom;
import com.norvono.core.sql.statement.clause.SQLSelectColumns;
import com.norvono.core.sql.translate.SQLTranslator;
import com.norvono.core.sql.writer.SQLWriters;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Implementing the constant interfaces gives the code unqualified access to the readers, writers,
 * functors and condition constants used below, such as INTEGER_READER, STRING_3_DIGIT_WRITER,
 * COUNT, MAX and EQUALS.
 */
public class DefaultRoutingRuleDataAccess extends AbstractDataAccess
        implements RoutingRuleDataAccess, SQLReaders, SQLWriters, SQLTextFragments,
        SQLFunctors, SQLConditionConstants, SQLString3DigitWriter.Constants {

    // Static Constants
    protected static final SQLTable DEFAULT_ROUTING_RULE_TABLE;

    static {
        // The local holds the table while it is built, so the blank static final can be assigned
        // exactly once in finally, as Java requires on every path through the initializer.
        SimpleSQLTable simpleTable = null;
        try {
            simpleTable = createDefaultRoutingRuleTable("routing_rules");
            simpleTable.freeze();
        } catch (Exception e) {
            e.printStackTrace();
            // Rethrowing as ExceptionInInitializerError leaves the class unusable, and later
            // attempts to use it fail with NoClassDefFoundError rather than running with a
            // half-built table.
            throw new ExceptionInInitializerError(e);
        } finally {
            // Only the view is published, so callers of getRoutingRuleTable do not receive the
            // SimpleSQLTable that was used to build it.
            DEFAULT_ROUTING_RULE_TABLE = simpleTable == null ? null : simpleTable.getView();
        }
    }

    /**
     * This must stay below the static block: Java runs static initializers in textual order, so
     * placed above it this line would pass a null table to the sequencer.
     */
    protected static final SQLSequencer DEFAULT_ROUTING_RULE_ID_SEQUENCER =
            new MaxValueSequencer(DEFAULT_ROUTING_RULE_TABLE, "routeID", 1, 1);

    /**
     * Upper bound on pending deletes before deleteRoutingRules flushes a batch.
     */
    protected static final int MAX_BATCH_SIZE = 1000;

    // Constructors
    public DefaultRoutingRuleDataAccess() {
    }

    /**
     * Lets subclasses choose the translator that every prepare call in this class uses.
     */
    protected DefaultRoutingRuleDataAccess(SQLTranslator translator) throws NullPointerException {
        super(translator);
    }

    // Table Creation
    protected static SimpleSQLTable createDefaultRoutingRuleTable(String tableName) {
        // Read, write and criteria mappings are kept as separate sets, so a property can be
        // readable without being usable as a condition, as routeFilter is here.
        SimpleSQLTable simpleTable = new SimpleSQLTable(tableName);

        simpleTable.addReadMapping("routeID", "route_id", INTEGER_READER);
        simpleTable.addReadMapping("fromNode", "from_node_id", STRING_READER);
        simpleTable.addReadMapping("sequence", "route_seq", INTEGER_READER);
        simpleTable.addReadMapping("documentType", "doc_type", STRING_READER);
        simpleTable.addReadMapping("routeFilter", "route_filter", STRING_READER);
        simpleTable.addReadMapping("destinationNode", "dest_node_id", STRING_READER);
        simpleTable.addReadMapping("enabled", "enabled", BOOLEAN_STRING_READER);

        simpleTable.addWriteMapping("routeID", "route_id", INTEGER_WRITER);
        simpleTable.addWriteMapping("fromNode", "from_node_id", STRING_WRITER);
        // sequence is read back with INTEGER_READER but written through STRING_3_DIGIT_WRITER.
        simpleTable.addWriteMapping("sequence", "route_seq", STRING_3_DIGIT_WRITER);
        simpleTable.addWriteMapping("documentType", "doc_type", STRING_WRITER);
        simpleTable.addWriteMapping("routeFilter", "route_filter", STRING_WRITER);
        simpleTable.addWriteMapping("destinationNode", "dest_node_id", STRING_WRITER);
        simpleTable.addWriteMapping("enabled", "enabled", BOOLEAN_STRING_WRITER);

        simpleTable.addCriteriaMapping("routeID", "route_id", INTEGER_WRITER);
        simpleTable.addCriteriaMapping("fromNode", "from_node_id", STRING_WRITER);
        // The criteria mapping uses the same writer as the write mapping, so the value bound in
        // checkSequence is converted the same way as the stored value it is compared against.
        simpleTable.addCriteriaMapping("sequence", "route_seq", STRING_3_DIGIT_WRITER);
        simpleTable.addCriteriaMapping("documentType", "doc_type", STRING_WRITER);
        simpleTable.addCriteriaMapping("destinationNode", "dest_node_id", STRING_WRITER);
        simpleTable.addCriteriaMapping("enabled", "enabled", BOOLEAN_STRING_WRITER);

        // routeID is the identity property that the sequencer and the RoutingRuleKey values are
        // based on.
        simpleTable.setIdentityProperty("routeID");

        // routeFilter is the only mapped property missing from the implied insert list.
        simpleTable.addImpliedInsertProperty("routeID");
        simpleTable.addImpliedInsertProperty("fromNode");
        simpleTable.addImpliedInsertProperty("sequence");
        simpleTable.addImpliedInsertProperty("documentType");
        simpleTable.addImpliedInsertProperty("destinationNode");
        simpleTable.addImpliedInsertProperty("enabled");

        // routeID is restricted for updates, and updateRoutingRule uses it as the WHERE criterion.
        simpleTable.addRestrictedUpdateProperty("routeID");

        return simpleTable;
    }

    /**
     * Every method reaches the table through this getter, so a subclass can override it to point
     * the whole class at another table.
     */
    public SQLTable getRoutingRuleTable() {
        return DEFAULT_ROUTING_RULE_TABLE;
    }

    /**
     * Override point for the ID strategy used by createRoutingRule.
     */
    protected SQLSequencer getRoutingRuleIDSequencer() {
        return DEFAULT_ROUTING_RULE_ID_SEQUENCER;
    }

    // Methods
    public RoutingRuleKey createRoutingRule(Connection connection,
                                            ConfigRevisionKey revisionKey,
                                            RoutingRuleData routingRuleData)
            throws SQLException {
        SQLInserter inserter = null;

        SQLTranslator translator = getTranslator();

        SQLTable routingRuleTable = getRoutingRuleTable();

        try {

            Integer id = null;

            SQLSequencer routingRuleIDSequencer = getRoutingRuleIDSequencer();

            // There are two ID strategies. If the sequencer can hand out the next value, it is
            // fetched before the insert; otherwise id stays null and the value is read back after
            // the insert.
            if (routingRuleIDSequencer.isNextSupported()) {
                id = routingRuleIDSequencer.getNextID(connection, translator);
            }

            // The last flag is true only when an id was fetched in advance.
            inserter = new SQLInsert(routingRuleTable, new SQLColumns(routingRuleData), true, (id != null)).
                    prepare(connection, translator);

            inserter.values(routingRuleData);
            // routeID is bound from the sequencer rather than from the bean; when no id was
            // fetched, this binds null.
            inserter.values("routeID", id);

            inserter.execute();

            if (id == null) {
                // getLastID is called only after execute, on the same connection, so it can see
                // the row that was just inserted.
                id = routingRuleIDSequencer.getLastID(connection, translator);
            }

            return new RoutingRuleKey(id);
        } finally {
            SQLUtilities.close(inserter);
        }
    }

    public boolean checkSequence(Connection connection,
                                 ConfigRevisionKey revisionKey,
                                 String fromNode,
                                 int sequence)
            throws SQLException {
        SQLSelector selector = null;
        SQLSelectResult result = null;

        SQLTranslator translator = getTranslator();

        SQLTable routingRuleTable = getRoutingRuleTable();

        try {
            SQLSelectColumns columns = new SQLSelectColumns("count", COUNT.of("*"), INTEGER_READER);

            SQLFrom from = new SQLFrom(routingRuleTable);

            // The criteria order fixes the bind indexes used below: index 0 is fromNode and index
            // 1 is sequence.
            SQLCriteria criteria = new SQLCriteria("fromNode", EQUALS).and("sequence", EQUALS);

            selector = new SQLSelect(columns, from, criteria).prepare(connection, translator);

            selector.criteria(0, fromNode);
            selector.criteria(1, sequence);

            result = selector.execute();

            // There can be only one.
            result.next();

            // COUNT(*) without grouping yields exactly one row. A count of 2 returns true and a
            // count of 0 returns false.
            return ((Integer) result.read("count")).intValue() > 0;
        } finally {
            SQLUtilities.close(result);
            SQLUtilities.close(selector);
        }
    }

    public void updateRoutingRule(Connection connection,
                                  ConfigRevisionKey revisionKey,
                                  RoutingRuleData routingRuleData)
            throws SQLException {
        SQLUpdater updater = null;

        SQLTranslator translator = getTranslator();

        SQLTable routingRuleTable = getRoutingRuleTable();

        try {
            // Updates the row whose routeID equals the bean's own routeID, setting the columns
            // derived from the bean.
            updater = new SQLUpdate(
                    routingRuleTable,
                    new SQLColumns(routingRuleData),
                    new SQLCriteria("routeID", EQUALS)
            ).prepare(connection, translator);

            updater.values(routingRuleData);
            // The target row comes from the bean itself, so the bean must carry the routeID of an
            // existing rule.
            updater.criteria(0, routingRuleData.getRouteID());

            updater.execute();
        } finally {
            SQLUtilities.close(updater);
        }
    }

    public void deleteRoutingRule(Connection connection,
                                  ConfigRevisionKey routingRuleKey,
                                  RoutingRuleKey key)
            throws SQLException {
        SQLDeleter deleter = null;

        SQLTranslator translator = getTranslator();

        SQLTable routingRuleTable = getRoutingRuleTable();

        try {
            deleter = new SQLDelete(
                    routingRuleTable,
                    new SQLCriteria("routeID", EQUALS)
            ).prepare(connection, translator);

            // The key's route id is the only criterion, so at most the single row with that id is
            // removed.
            deleter.criteria(0, key.getRouteID());

            deleter.execute();
        } finally {
            SQLUtilities.close(deleter);
        }
    }

    public void deleteRoutingRules(Connection connection,
                                   ConfigRevisionKey revisionKey,
                                   Set routingRuleKeys)
            throws SQLException {
        SQLDeleter deleter = null;

        int count = 0;

        // An empty set returns before any statement is prepared, so no database work happens.
        if (routingRuleKeys.isEmpty()) {
            return;
        }

        SQLTranslator translator = getTranslator();

        SQLTable routingRuleTable = getRoutingRuleTable();

        try {
            deleter = new SQLDelete(
                    routingRuleTable,
                    new SQLCriteria("routeID", EQUALS)
            ).prepare(connection, translator);

            revisionKey.getRevisionID();

            // Each element is cast to RoutingRuleKey, so any other element type throws
            // ClassCastException partway through the batch.
            for (RoutingRuleKey key : (Set<RoutingRuleKey>) routingRuleKeys) {
                // The check runs before a key is queued, so a batch is flushed once
                // MAX_BATCH_SIZE keys are pending; with the limit at 1000, each flushed batch
                // holds 1000 deletes, and the remainder goes in the final executeBatch.
                if (count >= MAX_BATCH_SIZE) {
                    deleter.executeBatch();
                    count = 0;
                }

                // One prepared statement is reused for every key, with criterion 0 rebound before
                // each batch() call queues it.
                deleter.criteria(0, key.getRouteID());

                deleter.batch();
                ++count;
            }

            // With 2500 keys, batches are flushed at the 1001st and 2001st keys and this call
            // sends the last 500. With exactly 1000 keys the loop never flushes, and all 1000 go
            // here.
            deleter.executeBatch();
        } finally {
            SQLUtilities.close(deleter);
        }
    }

    public int getMaxSequenceNumber(Connection connection,
                                    ConfigRevisionKey revisionKey,
                                    String fromNode)
            throws SQLException {
        SQLSelector selector = null;
        SQLSelectResult result = null;

        SQLTranslator translator = getTranslator();

        SQLTable routingRuleTable = getRoutingRuleTable();

        try {
            // Selects the highest sequence value among the rules that start at the given fromNode.
            SQLSelectColumns columns = new SQLSelectColumns("max", MAX.of(0, "sequence"), INTEGER_READER);

            SQLFrom from = new SQLFrom(routingRuleTable);

            SQLCriteria criteria = new SQLCriteria("fromNode", EQUALS);

            selector = new SQLSelect(columns, from, criteria).prepare(connection, translator);

            selector.criteria(0, fromNode);

            result = selector.execute();

            // An aggregate query normally returns one row even when nothing matches, so this guard
            // covers the case where no row is returned at all.
            if (!result.next()) {
                return -1;
            }

            Integer i = (Integer) result.read("max");
            if (i == null) {
                // MAX is null when fromNode has no rules, and that case also gives -1. Rules with
                // sequences 1, 2 and 5 give 5.
                return -1;
            }

            return i.intValue();
        } finally {
            SQLUtilities.close(result);
            SQLUtilities.close(selector);
        }
    }

    public boolean checkRoutingRule(Connection connection,
                                    ConfigRevisionKey revisionKey,
                                    RoutingRuleKey routingRuleKey)
            throws SQLException {
        SQLSelector selector = null;
        SQLSelectResult result = null;

        SQLTranslator translator = getTranslator();

        SQLTable routingRuleTable = getRoutingRuleTable();

        try {
            SQLSelectColumns columns = new SQLSelectColumns("count", COUNT.of("*"), INTEGER_READER);

            SQLFrom from = new SQLFrom(routingRuleTable);

            SQLCriteria criteria = new SQLCriteria("routeID", EQUALS);

            selector = new SQLSelect(columns, from, criteria).prepare(connection, translator);

            selector.criteria(0, routingRuleKey.getRouteID());

            result = selector.execute();

            // There can be only one.
            result.next();

            // Returns true only if a row with this routeID exists.
            return ((Integer) result.read("count")).intValue() > 0;
        } finally {
            SQLUtilities.close(result);
            SQLUtilities.close(selector);
        }
    }

    public RoutingRuleData loadRoutingRule(Connection connection,
                                           ConfigRevisionKey revisionKey,
                                           RoutingRuleKey routingRuleKey)
            throws SQLException {
        SQLSelector selector = null;
        SQLSelectResult result = null;

        SQLTranslator translator = getTranslator();

        SQLTable routingRuleTable = getRoutingRuleTable();

        try {
            // A new token is created for each call and is given both to the bean proxy and to
            // result.read below.
            SecurityToken securityToken = new SecurityToken();

            RoutingRuleData details = createRoutingRuleData(securityToken);

            // The selected columns are derived from the bean's properties, so they follow the
            // table's read mappings.
            SQLSelectColumns columns = new SQLSelectColumns(details, false);

            SQLFrom from = new SQLFrom(routingRuleTable);

            SQLCriteria criteria = new SQLCriteria("routeID", EQUALS);

            selector = new SQLSelect(columns, from, criteria).prepare(connection, translator);

            selector.criteria(0, routingRuleKey.getRouteID());

            result = selector.execute();

            if (!result.next()) {
                // An unknown routeID returns null rather than throwing.
                return null;
            }

            result.read(details, securityToken, false);

            return details;
        } finally {
            SQLUtilities.close(result);
            SQLUtilities.close(selector);
        }
    }

    public Map loadRoutingRules(Connection connection, ConfigRevisionKey revisionKey, Filter filter) throws SQLException {
        SQLSelector selector = null;
        SQLSelectResult result = null;

        SQLTranslator translator = getTranslator();

        SQLTable routingRuleTable = getRoutingRuleTable();

        try {
            SecurityToken securityToken = new SecurityToken();

            RoutingRuleData details = createRoutingRuleData(securityToken);

            SQLSelectColumns columns = new SQLSelectColumns(details, false);

            SQLFrom from = new SQLFrom(routingRuleTable);

            SQLCriteriaClauseable criteria = null;

            if (filter != null) {
                // Any non-null filter fails here, before a statement is prepared, so only a null
                // filter is accepted.
                throw new UnsupportedOperationException(
                        "Do not know how to handle filters yet! filter=[ " + filter + " ]");
            }

            // With null criteria the select has no condition and returns every routing rule in the
            // table.
            selector = new SQLSelect(columns, from, criteria).prepare(connection, translator);

            result = selector.execute();

            Map map = new TreeMap();

            while (result.next()) {
                // A fresh bean is created for each row because each one is stored in the map;
                // reusing one instance would make every entry the same object.
                details = createRoutingRuleData(securityToken);

                result.read(details, securityToken, false);

                // The TreeMap orders entries by RoutingRuleKey's natural ordering, which requires
                // keys that are mutually comparable.
                map.put(new RoutingRuleKey(details.getRouteID()), details);
            }

            return map;
        } finally {
            SQLUtilities.close(result);
            SQLUtilities.close(selector);
        }
    }

    public Set findRoutingRules(Connection connection, ConfigRevisionKey revisionKey, Filter filter) throws SQLException {
        SQLSelector selector = null;
        SQLSelectResult result = null;

        SQLTranslator translator = getTranslator();

        SQLTable routingRuleTable = getRoutingRuleTable();

        try {
            SecurityToken securityToken = new SecurityToken();

            createRoutingRuleData(securityToken);

            // Only the routeID column is selected, because the result is a set of keys rather than
            // full rules.
            SQLSelectColumns columns = new SQLSelectColumns("routeID");

            SQLFrom from = new SQLFrom(routingRuleTable);

            SQLCriteriaClauseable criteria = null;

            if (filter != null) {
                throw new UnsupportedOperationException(
                        "Do not know how to handle filters yet! filter=[ " + filter + " ]");
            }

            selector = new SQLSelect(columns, from, criteria).prepare(connection, translator);

            result = selector.execute();

            // The TreeSet returns the keys sorted and drops any that compare as equal.
            Set set = new TreeSet();

            while (result.next()) {
                Integer routeID = (Integer) result.read("routeID");

                set.add(new RoutingRuleKey(routeID));
            }

            return set;
        } finally {
            SQLUtilities.close(result);
            SQLUtilities.close(selector);
        }
    }

    protected RoutingRuleData createRoutingRuleData(final SecurityToken securityToken) {
        // Returns a proxy that implements RoutingRuleData and is bound to the given token. It is
        // used both to derive the select columns and to receive values read from rows.
        return (RoutingRuleData) BeanUtilities.newBeanProxy(
                RoutingRuleData.class, null, securityToken);
    }
}
