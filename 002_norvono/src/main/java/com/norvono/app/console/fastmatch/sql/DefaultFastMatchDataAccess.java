/*
 * Stores and reads fast-match records in one table whose logical properties "id" and "name" map to
 * the FAST_CONFIG_ID and NAME columns. The table layout and its id sequencer are built once in a
 * static block and reached through overridable getters, so a subclass can swap either. Each
 * operation takes the translator and table, builds a statement from clause objects, prepares it on
 * the caller's connection, binds criteria by position, executes it, and closes the statement and
 * any result in a finally block. The connection itself is left open for the caller. Keys wrap the
 * long id, and record beans are proxies made with a fresh security token.
 */
package com.norvono.app.console.fastmatch.sql;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.fastmatch.FastMatchData;
import com.norvono.app.console.fastmatch.FastMatchKey;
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

/**
 * Constants used unqualified below, such as COUNT, EQUALS and the LONG and STRING readers and
 * writers, are reached through these implemented interfaces or the superclass.
 */
public class DefaultFastMatchDataAccess
	extends AbstractDataAccess
	implements FastMatchDataAccess, SQLReaders, SQLWriters, SQLTextFragments, SQLFunctors, SQLConditionConstants {

	/**
	 * Read view of the frozen table layout, shared by every instance and returned by
	 * getFastMatchTable.
	 */
	protected static final SQLTable DEFAULT_FAST_MATCH_TABLE;
	/**
	 * Id source shared by every instance, built over the table view and its "id" property.
	 * createFastMatch uses it either before or after the insert.
	 */
	protected static final SQLSequencer DEFAULT_FAST_MATCH_ID_SEQUENCER;
	/**
	 * Number of queued deletes deleteFastMatchs allows before it executes the batch.
	 */
	protected static final int MAX_BATCH_SIZE = 1000;

	static {
		SimpleSQLTable fastMatchTable = null;
		try {
			fastMatchTable = createDefaultFastMatchTable("FAST_MATCH");
			// The layout is frozen before the view is taken in the finally block.
			fastMatchTable.freeze();
		} catch (Exception e) {
			e.printStackTrace();
			// Wrapping the failure makes class initialisation fail. Any later use of the class
			// then gets NoClassDefFoundError instead of running with a half-built table.
			throw new ExceptionInInitializerError(e);
		} finally {
			// Both static finals must be definitely assigned on every path, so they are set in
			// finally. They get null when the table could not be built.
			DEFAULT_FAST_MATCH_TABLE = fastMatchTable == null ? null : fastMatchTable.getView();
			DEFAULT_FAST_MATCH_ID_SEQUENCER = fastMatchTable == null ? null : new MaxValueSequencer(DEFAULT_FAST_MATCH_TABLE, "id", 1, 1);
		}
	}

	/**
	 * Default constructor.
	 *
	 * @see DefaultFastMatchDataAccess(SQLTranslator)
	 */
	public DefaultFastMatchDataAccess() {
		super();
	}

	/**
	 * A constructor that lets you set the {@link SQLTranslator}.
	 *
	 * @param translator
	 *                 the translator to use when constructing prepared statements.
	 * @throws NullPointerException
	 *                 if the translator argument is null.
	 */
	protected DefaultFastMatchDataAccess(SQLTranslator translator)
		throws NullPointerException {

		super(translator);
	}

	//implementation
	public boolean checkFastMatch(Connection connection, ConfigRevisionKey configKey, FastMatchKey fastMatchKey) throws SQLException {

		SQLTranslator translator = getTranslator();
		SQLTable fastMatchTable = getFastMatchTable();
		SQLSelector selector = null;
		SQLSelectResult result = null;

		try {

			// Builds SELECT COUNT(*) FROM the table WHERE the id column equals a placeholder. The
			// count is read as an Integer under the alias "count".
			selector =
				(new SQLSelect(
					new SQLSelectColumns("count", COUNT.of("*"), INTEGER_READER),
					new SQLFrom(fastMatchTable),
					new SQLWhere("id", EQUALS)))
					.prepare(connection, translator);

			long fastMatchId = fastMatchKey.getId();
			// Index 0 is the single placeholder of the WHERE clause.
			selector.criteria(0, fastMatchId);

			result = selector.execute();
			// An aggregate count without grouping yields exactly one row, so the result of next()
			// is not checked.
			result.next();

			int count = ((Integer) result.read("count")).intValue();
			// True when at least one row carries the id. For example, a count of 1 gives true and
			// a count of 0 gives false.
			return count > 0;

		} finally {
			SQLUtilities.close(result);
			SQLUtilities.close(selector);
		}
	}

	public boolean checkFastMatch(Connection connection, ConfigRevisionKey configKey, String keyString) throws SQLException {

		SQLTranslator translator = getTranslator();
		SQLTable fastMatchTable = getFastMatchTable();
		SQLSelector selector = null;
		SQLSelectResult result = null;

		try {

			selector =
				(new SQLSelect(
					new SQLSelectColumns("count", COUNT.of("*"), INTEGER_READER),
					new SQLFrom(fastMatchTable),
					new SQLWhere("id", EQUALS)))
					.prepare(connection, translator);

			// Parsing happens after the statement is prepared, so an exception from parseKeyString
			// still closes the selector in finally.
			long fastMatchId = FastMatchKey.parseKeyString(keyString).getId();
			selector.criteria(0, fastMatchId);

			result = selector.execute();
			result.next();

			int count = ((Integer) result.read("count")).intValue();
			return count > 0;

		} finally {
			SQLUtilities.close(result);
			SQLUtilities.close(selector);
		}
	}

	public FastMatchKey createFastMatch(Connection connection, ConfigRevisionKey configKey, FastMatchData fastMatchData) throws SQLException {

		SQLTranslator translator = getTranslator();
		SQLTable fastMatchTable = getFastMatchTable();
		SQLInserter inserter = null;

		try {

			SQLSequencer sequencer = getFastMatchIdSequencer();

			Long fastMatchId = null;
			// When the sequencer can hand out the next id, the id is fetched first and written
			// with the insert. Otherwise it stays null and is read back after the insert.
			if (sequencer.isNextSupported()) {
				fastMatchId = sequencer.getNextLongID(connection, translator);
			}

			inserter =
				(new SQLInsert(
					fastMatchTable,
					new SQLColumns(fastMatchData),
					true,
					fastMatchId != null)).prepare(connection, translator);

			inserter.values(fastMatchData);
			// The id is bound after the bean's values, so the value from the sequencer, or null,
			// is what goes in for "id".
			inserter.values("id", fastMatchId);

			inserter.execute();

			if (fastMatchId == null) {
				// This is reached only when the sequencer could not supply an id in advance. The
				// id the insert produced is then fetched on the same connection.
				fastMatchId = sequencer.getLastLongID(connection, translator);
			}

			return new FastMatchKey(fastMatchId.longValue());

		} finally {
			SQLUtilities.close(inserter);
		}
	}

	public void deleteFastMatch(Connection connection, ConfigRevisionKey configKey, FastMatchKey fastMatchKey) throws SQLException {

		SQLTranslator translator = getTranslator();
		SQLTable fastMatchTable = getFastMatchTable();
		SQLDeleter deleter = null;

		try {

			deleter =
				(new SQLDelete(
					fastMatchTable,
					new SQLWhere("id", EQUALS))).prepare(connection, translator);

			long fastMatchId = fastMatchKey.getId();
			deleter.criteria(0, fastMatchId);

			// Deletes every row whose id matches. The count of affected rows is not read.
			deleter.execute();

		} finally {
			SQLUtilities.close(deleter);
		}
	}

	public void deleteFastMatchs(Connection connection, ConfigRevisionKey configKey, Set fastMatchKeys) throws SQLException {

		// An empty set returns before any statement is prepared.
		if(fastMatchKeys.isEmpty()) {
			return;
		}

		SQLTranslator translator = getTranslator();
		SQLTable fastMatchTable = getFastMatchTable();
		SQLDeleter deleter = null;

		try {

			deleter =
				(new SQLDelete(
					fastMatchTable,
					new SQLWhere("id", EQUALS))).prepare(connection, translator);

			// Counts deletes queued since the last flush. For example, with 2500 keys the batch
			// runs inside the loop when the count reaches 1000 and again at 2000, and the final
			// 500 run after the loop.
			int batchCount = 0;

			configKey.getRevisionID();
			for(Iterator fastMatchKeysIter = fastMatchKeys.iterator(); fastMatchKeysIter.hasNext(); ) {

				// Every element must be a FastMatchKey, or this cast throws ClassCastException
				// part way through, after some batches may already have run.
				FastMatchKey fastMatchKey = (FastMatchKey) fastMatchKeysIter.next();

				// With a limit of 1000, the queued deletes are executed once 1000 are pending,
				// before the next key is added.
				if(batchCount >= MAX_BATCH_SIZE) {
					deleter.executeBatch();
					batchCount = 0;
				}

				long fastMatchId = fastMatchKey.getId();
				deleter.criteria(0, fastMatchId);
				// The bound id is queued. It does not run until executeBatch is called.
				deleter.batch();
				batchCount++;
			}

			// Executes whatever is still queued, since the loop only executes when the count is
			// at the limit.
			deleter.executeBatch();

		} finally {
			SQLUtilities.close(deleter);
		}
	}

	public Set findFastMatchs(Connection connection, ConfigRevisionKey configKey, Filter filter) throws SQLException {

		SQLTranslator translator = getTranslator();
		SQLTable fastMatchTable = getFastMatchTable();
		SQLSelector selector = null;
		SQLSelectResult result = null;

		try {

			createFastMatchData(new SecurityToken());

			//create the where clause that will be used to restrict the results
			SQLWhereClauseable whereClause = null;
			// Only a null filter is handled. Any other filter throws before a statement is
			// prepared, so a null filter selects every row.
			if (filter != null) {

				throw new UnsupportedOperationException(
					new StringBuffer()
						.append("Do not know how to handle filters yet! filter=[ ")
						.append(filter)
						.append(" ]")
						.toString());
			}

			//we don't want to get all the fastMatch properties, we just want the id
			Set idProperty = new HashSet();
			idProperty.add("id");
			// Selects only the id column. The where clause stays null, so no WHERE restriction is
			// added.
			selector = (new SQLSelect(new SQLSelectColumns(idProperty), new SQLFrom(fastMatchTable), whereClause)).prepare(connection, translator);

			result = selector.execute();

			// The TreeSet orders keys by FastMatchKey's natural ordering and drops any key equal
			// to one already added.
			Set keys = new TreeSet();
			while (result.next()) {

				//get the fastMatch identity
				long id = ((Long) result.read("id")).longValue();

				//store the fastMatch key
				FastMatchKey fastMatchKey = new FastMatchKey(id);
				keys.add(fastMatchKey);
			}
			return keys;

		} finally {
			SQLUtilities.close(result);
			SQLUtilities.close(selector);
		}
	}

	public SQLTable getFastMatchTable() {
		// Subclasses may override this to point every operation at a different table.
		return DEFAULT_FAST_MATCH_TABLE;
	}

	public FastMatchData loadFastMatch(Connection connection, ConfigRevisionKey configKey, FastMatchKey fastMatchKey) throws SQLException {

		SQLTranslator translator = getTranslator();
		SQLTable fastMatchTable = getFastMatchTable();
		SQLSelector selector = null;
		SQLSelectResult result = null;

		try {

			SecurityToken securityToken = new SecurityToken();
			// The bean serves twice: it chooses the selected columns and receives the row's
			// values.
			FastMatchData fastMatchData = createFastMatchData(securityToken);

			selector =
				(new SQLSelect(
					new SQLSelectColumns(fastMatchData, false),
					new SQLFrom(fastMatchTable),
					new SQLWhere("id", EQUALS))).prepare(connection, translator);

			long fastMatchId = fastMatchKey.getId();
			selector.criteria(0, fastMatchId);

			result = selector.execute();
			// Returns null when no row has the id. Only the first row is read.
			if (result.next()) {
				// The same token used to create the bean is passed when filling it.
				result.read(fastMatchData, securityToken, false);
				return fastMatchData;
			} else {
				return null;
			}

		} finally {
			SQLUtilities.close(result);
			SQLUtilities.close(selector);
		}
	}

	public FastMatchData loadFastMatchByName(Connection connection, ConfigRevisionKey configKey, String fastMatchName) throws SQLException {

		SQLTranslator translator = getTranslator();
		SQLTable fastMatchTable = getFastMatchTable();
		SQLSelector selector = null;
		SQLSelectResult result = null;

		try {

			SecurityToken securityToken = new SecurityToken();
			FastMatchData fastMatchData = createFastMatchData(securityToken);

			selector =
				(new SQLSelect(
					new SQLSelectColumns(fastMatchData, false),
					new SQLFrom(fastMatchTable),
					new SQLWhere("name", EQUALS))).prepare(connection, translator);

			selector.criteria(0, fastMatchName);

			result = selector.execute();
			if (result.next()) {
				result.read(fastMatchData, securityToken, false);
				return fastMatchData;
			} else {
				return null;
			}

		} finally {
			SQLUtilities.close(result);
			SQLUtilities.close(selector);
		}
	}

	public Map loadFastMatchs(Connection connection, ConfigRevisionKey configKey, Filter filter) throws SQLException {

		SQLTranslator translator = getTranslator();
		SQLTable fastMatchTable = getFastMatchTable();
		SQLSelector selector = null;
		SQLSelectResult result = null;

		try {

			SecurityToken securityToken = new SecurityToken();
			// This bean is used only to choose the selected columns. Each row gets its own bean
			// below.
			FastMatchData fastMatchData = createFastMatchData(securityToken);

			//create the where clause that will be used to restrict the results
			SQLWhereClauseable whereClause = null;
			if (filter != null) {

				throw new UnsupportedOperationException(
					new StringBuffer()
						.append("Do not know how to handle filters yet! filter=[ ")
						.append(filter)
						.append(" ]")
						.toString());
			}

			selector = (new SQLSelect(new SQLSelectColumns(fastMatchData, false), new SQLFrom(fastMatchTable), whereClause)).prepare(connection, translator);

			result = selector.execute();

			// The TreeMap is keyed by FastMatchKey's ordering. A second row with an equal key
			// replaces the first.
			Map fastMatchsMap = new TreeMap();
			while (result.next()) {

				//get the fastMatch data
				FastMatchData fastMatchDataLoop = createFastMatchData(securityToken);
				// Each row fills a new bean created with the shared token, so every map value is a
				// separate object.
				result.read(fastMatchDataLoop, securityToken, false);

				//store the fastMatch
				FastMatchKey fastMatchKey = new FastMatchKey(fastMatchDataLoop.getId());
				fastMatchsMap.put(fastMatchKey, fastMatchDataLoop);
			}
			return fastMatchsMap;

		} finally {
			SQLUtilities.close(result);
			SQLUtilities.close(selector);
		}
	}

	public void updateFastMatch(Connection connection, ConfigRevisionKey configKey, FastMatchData fastMatchData) throws SQLException {

		SQLTranslator translator = getTranslator();
		SQLTable fastMatchTable = getFastMatchTable();
		SQLUpdater updater = null;

		try {

			// Builds UPDATE of the bean's columns WHERE id equals a placeholder. The table
			// registers "id" as a restricted update property.
			updater =
				(new SQLUpdate(
					fastMatchTable,
					new SQLColumns(fastMatchData),
					new SQLWhere("id", EQUALS))).prepare(connection, translator);

			updater.values(fastMatchData);
			// The row to update is chosen by the id held in the bean itself.
			updater.criteria(0, fastMatchData.getId());

			updater.execute();

		} finally {
			SQLUtilities.close(updater);
		}
	}

	//utility
	protected static SimpleSQLTable createDefaultFastMatchTable(String tableName) {

		// Each logical property is registered three times: for reading, for writing values, and
		// for binding criteria. All three registrations point at the same column.
		SimpleSQLTable table = new SimpleSQLTable(tableName);

		// LONG_READER makes "id" come back as a Long, which the casts in findFastMatchs rely on.
		table.addReadMapping("id", "FAST_CONFIG_ID", LONG_READER);
		table.addReadMapping("name", "NAME", STRING_READER);

		table.addWriteMapping("id", "FAST_CONFIG_ID", LONG_WRITER);
		table.addWriteMapping("name", "NAME", STRING_WRITER);

		table.addCriteriaMapping("id", "FAST_CONFIG_ID", LONG_WRITER);
		table.addCriteriaMapping("name", "NAME", STRING_WRITER);

		// Marks "id" as the identity property of the table.
		table.setIdentityProperty("id");
		table.addImpliedInsertProperty("id");

		table.addImpliedInsertProperty("name");

		// Registers "id" as restricted for updates. updateFastMatch still uses "id" as its WHERE
		// criterion.
		table.addRestrictedUpdateProperty("id");

		return table;
	}

	protected FastMatchData createFastMatchData(SecurityToken securityToken) {
		// Creates a FastMatchData bean proxy bound to the given token. Callers pass the same token
		// to result.read when they fill it.
		return (FastMatchData) BeanUtilities.newBeanProxy(FastMatchData.class, null, securityToken);
	}

	protected SQLSequencer getFastMatchIdSequencer() {
		// Subclasses overriding this should keep it consistent with getFastMatchTable, since the
		// default sequencer is built over the default table.
		return DEFAULT_FAST_MATCH_ID_SEQUENCER;
	}

}
