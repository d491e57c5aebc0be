/*
 * Implements conflict-rule persistence over one table, "conflict_rules", whose property-to-column
 * mappings are built once in a static initializer and frozen. Each method follows the same path:
 * fetch the translator and table, build a statement object, prepare it on the caller's connection,
 * bind values or criteria, execute, and close the results and statement in a finally block. Rows
 * are read into bean proxies made by createConflictRuleData. That method resolves the
 * ConflictRuleData class by name on its first call and caches it in a static field. A non-null
 * Filter is rejected by both bulk loaders.
 */
package com.norvono.app.console.conflictrule.sql;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.conflictrule.ConflictRuleData;
import com.norvono.app.console.conflictrule.ConflictRuleKey;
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

public class DefaultConflictRuleDataAccess extends AbstractDataAccess implements ConflictRuleDataAccess, SQLReaders,
		SQLWriters, SQLTextFragments, SQLFunctors, SQLConditionConstants {

	/**
	 * Holds the view of the frozen table. It is null only if building the table failed, and in
	 * that case class initialisation has already thrown.
	 */
	protected static final SQLTable DEFAULT_CONFLICT_RULE_TABLE;

	static {
		// Starts as null so the finally block can tell whether creation succeeded before the
		// assignment.
		SimpleSQLTable table = null;
		try {
			table = createDefaultConflictRuleTable("conflict_rules");
			table.freeze();
		} catch (Exception ex) {
			ex.printStackTrace();
			// Wrapping the failure in ExceptionInInitializerError makes class loading fail,
			// instead of leaving a half-built table in use.
			throw new ExceptionInInitializerError(ex);
		} finally {
			// Assigning the final field in finally gives it a value on every path. Callers get
			// table.getView(), not the builder itself.
			DEFAULT_CONFLICT_RULE_TABLE = table == null ? null : table.getView();
		}
	}

	/**
	 * Deletes are queued up to this many before a flush. For example, 2500 keys run as batches of
	 * 1000, 1000 and 500.
	 */
	protected static final int MAX_BATCH_SIZE = 1000;

	public DefaultConflictRuleDataAccess() {
	}

	protected DefaultConflictRuleDataAccess(SQLTranslator trans) throws NullPointerException {
		super(trans);
	}

	/**
	 * All six properties are readable, writable and implied on insert. Only conflictRuleID and
	 * description get criteria mappings, and those are the two properties this class's WHERE
	 * clauses filter on.
	 */
	protected static SimpleSQLTable createDefaultConflictRuleTable(String name) {
		SimpleSQLTable table = new SimpleSQLTable(name);
		// read columns
		table.addReadMapping("conflictRuleID", "conflict_rules_id", INTEGER_READER);
		table.addReadMapping("description", "conflict_rules_desc", STRING_READER);
		table.addReadMapping("severity", "conflict_rules_sev", STRING_READER);
		table.addReadMapping("roleCodeID1", "role_code_id1", INTEGER_READER);
		table.addReadMapping("roleCodeID2", "role_code_id2", INTEGER_READER);
		table.addReadMapping("minAlertThreshold", "min_alert_threshold", INTEGER_READER);
		// write columns
		table.addWriteMapping("conflictRuleID", "conflict_rules_id", INTEGER_WRITER);
		table.addWriteMapping("description", "conflict_rules_desc", STRING_WRITER);
		table.addWriteMapping("severity", "conflict_rules_sev", STRING_WRITER);
		table.addWriteMapping("roleCodeID1", "role_code_id1", INTEGER_WRITER);
		table.addWriteMapping("roleCodeID2", "role_code_id2", INTEGER_WRITER);
		table.addWriteMapping("minAlertThreshold", "min_alert_threshold", INTEGER_WRITER);
		// criteria columns
		table.addCriteriaMapping("conflictRuleID", "conflict_rules_id", INTEGER_WRITER);
		table.addCriteriaMapping("description", "conflict_rules_desc", STRING_WRITER);
		// write properties
		table.addImpliedInsertProperty("conflictRuleID");
		table.addImpliedInsertProperty("description");
		table.addImpliedInsertProperty("severity");
		table.addImpliedInsertProperty("roleCodeID1");
		table.addImpliedInsertProperty("roleCodeID2");
		table.addImpliedInsertProperty("minAlertThreshold");
		// conflictRuleID is marked as a restricted update property; updateConflictRule uses it in
		// the WHERE clause to pick the row.
		table.addRestrictedUpdateProperty("conflictRuleID");
		return table;
	}

	public SQLTable getConflictRuleTable() {
		return DEFAULT_CONFLICT_RULE_TABLE;
	}

	/**
	 * The returned key is built from val's own ID after the insert runs, so val must already hold
	 * the ID it is to be stored under.
	 */
	public ConflictRuleKey createConflictRule(Connection conn, ConfigRevisionKey revisionID, ConflictRuleData val)
			throws SQLException {
		SQLInserter inserter = null;
		SQLTranslator trans = getTranslator();
		SQLTable table = getConflictRuleTable();
		try {
			inserter = new SQLInsert(table, new SQLColumns(val)).prepare(conn, trans);
			inserter.values(val);
			inserter.execute();
			return new ConflictRuleKey(val.getConflictRuleID());
		} finally {
			SQLUtilities.close(inserter);
		}
	}

	public void updateConflictRule(Connection conn, ConfigRevisionKey revisionID, ConflictRuleData val)
			throws SQLException {
		SQLUpdater updater = null;
		SQLTranslator trans = getTranslator();
		SQLTable table = getConflictRuleTable();
		try {
			// The values are bound first. Criteria index 0 then binds the single conflictRuleID
			// placeholder, so the row whose ID equals val's ID gets the new values.
			updater = new SQLUpdate(table, new SQLColumns(val), new SQLWhere("conflictRuleID", EQUALS)).prepare(conn,
					trans);
			updater.values(val);
			updater.criteria(0, val.getConflictRuleID());
			updater.execute();
		} finally {
			SQLUtilities.close(updater);
		}
	}

	public void deleteConflictRule(Connection conn, ConfigRevisionKey revisionID, ConflictRuleKey key)
			throws SQLException {
		SQLDeleter deleter = null;
		SQLTranslator trans = getTranslator();
		SQLTable table = getConflictRuleTable();
		try {
			deleter = new SQLDelete(table, new SQLWhere("conflictRuleID", EQUALS)).prepare(conn, trans);
			// key must not be null. This method does not check whether a matching row existed.
			deleter.criteria(0, key.getConflictRuleID());
			deleter.execute();
		} finally {
			SQLUtilities.close(deleter);
		}
	}

	public void deleteConflictRules(Connection conn, ConfigRevisionKey revisionID, Set keys) throws SQLException {
		// An empty set returns before any statement is prepared.
		if (keys.isEmpty()) {
			return;
		}
		SQLDeleter deleter = null;
		SQLTranslator trans = getTranslator();
		SQLTable table = getConflictRuleTable();
		try {
			int curBatch = 0;
			// One prepared delete is reused: each key rebinds criteria 0 and queues a batch entry.
			deleter = new SQLDelete(table, new SQLWhere("conflictRuleID", EQUALS)).prepare(conn, trans);
			revisionID.getRevisionID();
			for (Iterator keyIter = keys.iterator(); keyIter.hasNext();) {
				// Flushes the queued deletes once the count reaches MAX_BATCH_SIZE. This keeps a
				// large key set from building one unbounded batch.
				if (curBatch >= MAX_BATCH_SIZE) {
					deleter.executeBatch();
					curBatch = 0;
				}
				ConflictRuleKey key = (ConflictRuleKey) keyIter.next();
				deleter.criteria(0, key.getConflictRuleID());
				deleter.batch();
				curBatch++;
			}
			// Flushes the final partial batch. keys is non-empty here, so this batch always holds
			// at least one entry.
			deleter.executeBatch();
		} finally {
			SQLUtilities.close(deleter);
		}
	}

	public int getMaximumConflictRuleID(Connection conn, ConfigRevisionKey revisionID) throws SQLException {
		SQLSelector selector = null;
		SQLSelectResult results = null;
		SQLTranslator trans = getTranslator();
		SQLTable table = getConflictRuleTable();
		try {
			// Selects MAX(conflictRuleID) under the alias "max". IDs 3 and 7 yield 7.
			selector = new SQLSelect(new SQLSelectColumns("max", MAX.of(0, "conflictRuleID"), INTEGER_READER),
					new SQLFrom(table)).prepare(conn, trans);
			results = selector.execute();
			// SQL MAX over an empty table gives one row holding NULL, which is read as a null
			// Integer and mapped to -1 like a missing row.
			if (!results.next()) {
				return -1;
			}
			Integer max = (Integer) results.read("max");
			if (max == null) {
				return -1;
			}
			return max.intValue();
		} finally {
			// The result set is closed before the statement that produced it.
			SQLUtilities.close(results);
			SQLUtilities.close(selector);
		}
	}

	public boolean checkConflictRule(Connection conn, ConfigRevisionKey revisionID, ConflictRuleKey key)
			throws SQLException {
		SQLSelector selector = null;
		SQLSelectResult results = null;
		SQLTranslator trans = getTranslator();
		SQLTable table = getConflictRuleTable();
		try {
			// COUNT(*) filtered by ID returns true for any count above zero.
			selector = new SQLSelect(new SQLSelectColumns("count", COUNT.of("*"), INTEGER_READER), new SQLFrom(table),
					new SQLWhere("conflictRuleID", EQUALS)).prepare(conn, trans);
			selector.criteria(0, key.getConflictRuleID());
			results = selector.execute();
			// The result of next() is not checked because an aggregate COUNT with no GROUP BY
			// always yields exactly one row.
			results.next();
			Integer result = (Integer) results.read("count");
			return result.intValue() > 0;
		} finally {
			SQLUtilities.close(results);
			SQLUtilities.close(selector);
		}
	}

	/**
	 * Same count pattern as checkConflictRule, but name is matched by equality against the
	 * description column.
	 */
	public boolean checkDescription(Connection conn, ConfigRevisionKey revisionID, String name) throws SQLException {
		SQLSelector selector = null;
		SQLSelectResult results = null;
		SQLTranslator trans = getTranslator();
		SQLTable table = getConflictRuleTable();
		try {
			selector = new SQLSelect(new SQLSelectColumns("count", COUNT.of("*"), INTEGER_READER), new SQLFrom(table),
					new SQLWhere("description", EQUALS)).prepare(conn, trans);
			selector.criteria(0, name);
			results = selector.execute();
			results.next();
			Integer result = (Integer) results.read("count");
			return result.intValue() > 0;
		} finally {
			SQLUtilities.close(results);
			SQLUtilities.close(selector);
		}
	}

	public ConflictRuleData loadConflictRule(Connection conn, ConfigRevisionKey revisionID, ConflictRuleKey key)
			throws SQLException {
		SQLSelector selector = null;
		SQLSelectResult results = null;
		SQLTranslator trans = getTranslator();
		SQLTable table = getConflictRuleTable();
		try {
			SecurityToken st = new SecurityToken();
			// val serves both as the template for the selected columns and as the bean filled from
			// the row. The same token st is passed to bean creation and to the read.
			ConflictRuleData val = createConflictRuleData(st);
			selector = new SQLSelect(new SQLSelectColumns(val, false), new SQLFrom(table),
					new SQLWhere("conflictRuleID", EQUALS)).prepare(conn, trans);
			selector.criteria(0, key.getConflictRuleID());
			results = selector.execute();
			// Returns null when no rule has this ID. Only the first row is read.
			if (!results.next()) {
				return null;
			}
			results.read(val, st, false);
			return val;
		} finally {
			SQLUtilities.close(results);
			SQLUtilities.close(selector);
		}
	}

	public Map loadConflictRules(Connection conn, ConfigRevisionKey revisionID, Filter filter) throws SQLException {
		SQLSelector selector = null;
		SQLSelectResult results = null;
		SQLTranslator trans = getTranslator();
		SQLTable table = getConflictRuleTable();
		try {
			SecurityToken st = new SecurityToken();
			ConflictRuleData val = createConflictRuleData(st);
			SQLWhereClauseable where = null;
			// Any non-null filter throws before a query is prepared. A null filter leaves where
			// null, so every row is selected.
			if (filter != null) {
				throw new UnsupportedOperationException(
						"Do not know how to handle filters yet! filter=[ " + filter + " ]");
			}
			selector = new SQLSelect(new SQLSelectColumns(val, false), new SQLFrom(table), where).prepare(conn, trans);
			results = selector.execute();
			// A TreeMap keeps entries in the natural order of ConflictRuleKey. Two rows with the
			// same ID would leave only the later one.
			Map map = new TreeMap();
			while (results.next()) {
				// Each row gets a fresh bean, so the map's values are distinct objects. val above
				// is used only as the column template.
				ConflictRuleData val1 = createConflictRuleData(st);
				results.read(val1, st, false);
				map.put(new ConflictRuleKey(val1.getConflictRuleID()), val1);
			}
			return map;
		} finally {
			SQLUtilities.close(results);
			SQLUtilities.close(selector);
		}
	}

	public Set findConflictRules(Connection conn, ConfigRevisionKey revisionID, Filter filter) throws SQLException {
		SQLSelector selector = null;
		SQLSelectResult results = null;
		SQLTranslator trans = getTranslator();
		SQLTable table = getConflictRuleTable();
		try {
			SecurityToken st = new SecurityToken();
			ConflictRuleData val = createConflictRuleData(st);
			SQLWhereClauseable where = null;
			if (filter != null) {
				throw new UnsupportedOperationException(
						"Do not know how to handle filters yet! filter=[ " + filter + " ]");
			}
			// Only the ID column is selected, and the TreeSet holds the keys in natural order
			// without duplicates.
			selector = new SQLSelect(new SQLSelectColumns("conflictRuleID"), new SQLFrom(table), where)
					.prepare(conn, trans);
			results = selector.execute();
			Set set = new TreeSet();
			while (results.next()) {
				Integer result = (Integer) results.read("conflictRuleID");
				set.add(new ConflictRuleKey(result));
			}
			return set;
		} finally {
			SQLUtilities.close(results);
			SQLUtilities.close(selector);
		}
	}

	/**
	 * The class is resolved by name on the first call and cached in the static field; later calls
	 * reuse it. The proxy is created with a null second argument and the caller's token.
	 */
	protected ConflictRuleData createConflictRuleData(SecurityToken st) {
		return (ConflictRuleData) BeanUtilities.newBeanProxy(null == conflictRuleDataClass
				? (conflictRuleDataClass = classForName("com.norvono.app.console.conflictrule.ConflictRuleData"))
				: conflictRuleDataClass, null, st);
	}

	static Class conflictRuleDataClass;

	/**
	 * The unchecked cast to a type parameter lets any Throwable, checked ones included, leave a
	 * method that declares none. The RuntimeException return type lets callers write "throw
	 * rethrow(x)" so the compiler sees the path end.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
		throw (T) x;
	}

	/**
	 * A ClassNotFoundException is converted to a NoClassDefFoundError with the original as its
	 * cause. The outer catch passes that error, or any other Throwable, on unchanged through
	 * rethrow.
	 */
	static Class classForName(String name) {
		try {
			try {
				return Class.forName(name);
			} catch (ClassNotFoundException x) {
				NoClassDefFoundError err0 = new NoClassDefFoundError();
				err0.initCause(x);
				throw err0;
			}
		} catch (Throwable ex) {
			throw rethrow(ex);
		}
	}
}
