/*
 * Stores and reads source-system records in one database table through the shared SQL framework. A
 * static initializer builds one table definition that maps data-object properties to columns,
 * freezes it, and derives a max-value sequencer for new identifiers from it. Every operation gets
 * both through overridable getters, so a subclass can swap the table. Each method prepares one
 * statement on the caller's connection with the inherited translator, binds values or criteria,
 * executes, and closes the statement and any result in a finally block. Connection lifetime and
 * transactions stay with the caller, and none of the queries here use the revision key argument.
 */
package com.norvono.app.console.sourcesystem.sql;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.sourcesystem.SourceSystemData;
import com.norvono.app.console.sourcesystem.SourceSystemKey;
import com.norvono.core.security.SecurityToken;
import com.norvono.core.sql.SQLConditionConstants;
import com.norvono.core.sql.SQLFunctors;
import com.norvono.core.sql.SQLTable;
import com.norvono.core.sql.SQLTextFragments;
import com.norvono.core.sql.SQLUtilities;
import com.norvono.core.sql.SimpleSQLTable;
import com.norvono.core.sql.SimpleSQLWriteColumn;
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
import java.util.TreeSet;

public class DefaultSourceSystemDataAccess
        extends AbstractDataAccess
        implements SourceSystemDataAccess, SQLReaders, SQLWriters, SQLTextFragments, SQLFunctors,
                   SQLConditionConstants
{
	/**
	 * Read-only view of the frozen definition, shared by all instances and returned by
	 * getSourceSystemTable.
	 */
	protected static final SQLTable DEFAULT_SOURCE_SYSTEM_TABLE;

	/**
	 * Sequencer over the same view and the sourceSystemID property; createSourceSystem asks it for
	 * identifiers before or after the insert.
	 */
	protected static final SQLSequencer DEFAULT_SOURCE_SYSTEM_ID_SEQUENCER;

	/**
	 * Number of deletes deleteSourceSystems queues before it sends a batch.
	 */
	private static final int MAX_BATCH_SIZE = 1000;

	static
	{
		SimpleSQLTable table = null;

		try
		{
			// Builds the layout under the table name "src_sys".
			table = createDefaultSourceSystemTable("src_sys");
			// Frozen before its view is published through the static field.
			table.freeze();
		}

		finally
		{
			// The finally block runs on every path, so both final fields are assigned as Java
			// requires even when building the table throws and class initialization fails.
			DEFAULT_SOURCE_SYSTEM_TABLE = table == null ? null : table.getView();

			DEFAULT_SOURCE_SYSTEM_ID_SEQUENCER =
				table == null ? null : new MaxValueSequencer(DEFAULT_SOURCE_SYSTEM_TABLE,
									  "sourceSystemID", 1, 1);
		}
	}

	public DefaultSourceSystemDataAccess()
	{
		super();
	}

	/**
	 * Lets a subclass choose the translator; the public constructor leaves that choice to the
	 * superclass.
	 */
	protected DefaultSourceSystemDataAccess(SQLTranslator translator)
		throws NullPointerException
	{
		super(translator);
	}

	/**
	 * Builds the mutable property-to-column mapping for a table of the given name, so a subclass
	 * can reuse the same layout under another name.
	 */
	protected static SimpleSQLTable createDefaultSourceSystemTable(String tableName)
	{
		SimpleSQLTable table;

		table = new SimpleSQLTable(tableName);

		table.addReadMapping("sourceSystemID", "srcsys_id", INTEGER_READER);
		table.addReadMapping("sourceSystemCode", "srcsys_code", STRING_READER);
		table.addReadMapping("description", "srcsys_desc", STRING_READER);
		table.addReadMapping("status", "rec_stat", STRING_READER);
		table.addReadMapping("createdOn", "sys_create_dt", TIMESTAMP_READER);
		table.addReadMapping("modifiedOn", "sys_lstupd_dt", TIMESTAMP_READER);
		table.addReadMapping("modifiedBy", "sys_lstUpd_us", STRING_READER);

		table.addWriteMapping("sourceSystemID", "srcsys_id", INTEGER_WRITER);
		table.addWriteMapping("sourceSystemCode", "srcsys_code", STRING_WRITER);
		table.addWriteMapping("description", "srcsys_desc", STRING_WRITER);
		table.addWriteMapping("status", "rec_stat", STRING_WRITER);
		// Both timestamp columns take their text from SQL_NOW rather than from the data object, so
		// their properties are paired with DUMMY_WRITER.
		table.addWriteMapping("createdOn",
							  new SimpleSQLWriteColumn("sys_create_dt",
													   SQL_NOW,
													   "sys_create_dt"),
							  DUMMY_WRITER);
		table.addWriteMapping("modifiedOn",
							  new SimpleSQLWriteColumn("sys_lstupd_dt",
													   SQL_NOW),
							  DUMMY_WRITER);

		table.addWriteMapping("modifiedBy", "sys_lstupd_us", STRING_WRITER);

		// Only the ID and the code are registered as criteria, which are the two properties the
		// WHERE clauses below filter on.
		table.addCriteriaMapping("sourceSystemID", "srcsys_id", INTEGER_WRITER);
		table.addCriteriaMapping("sourceSystemCode", "srcsys_code", STRING_WRITER);

		table.setIdentityProperty("sourceSystemID");

		// These properties are marked as implied for inserts and are registered on the table
		// together with the identity property above.
		table.addImpliedInsertProperty("sourceSystemID");
		table.addImpliedInsertProperty("sourceSystemCode");
		table.addImpliedInsertProperty("createdOn");
		table.addImpliedInsertProperty("modifiedOn");

		// modifiedOn is registered as implied for updates, and below also as restricted for
		// updates.
		table.addImpliedUpdateProperty(1, "modifiedOn");

		table.addRestrictedUpdateProperty("sourceSystemID");
		table.addRestrictedUpdateProperty("sourceSystemCode");
		table.addRestrictedUpdateProperty("createdOn");
		table.addRestrictedUpdateProperty("modifiedOn");

		return table;
	}

	public SQLTable getSourceSystemTable()
	{
		return DEFAULT_SOURCE_SYSTEM_TABLE;
	}

	protected SQLSequencer getSourceSystemIDSequencer()
	{
		return DEFAULT_SOURCE_SYSTEM_ID_SEQUENCER;
	}

	/**
	 * Inserts one row and returns its key. If the sequencer can give the next ID, that ID is bound
	 * before the insert. Otherwise the ID stays null and is read back with getLastID after the
	 * insert.
	 */
	public SourceSystemKey createSourceSystem(Connection connection,
											  ConfigRevisionKey key,
											  SourceSystemData data)
		throws SQLException
	{
		SQLTranslator translator = getTranslator();
		SQLTable sourceSystemTable = getSourceSystemTable();
		SQLInserter inserter = null;

		try
		{
			SQLSequencer sourceSystemIDSequencer = getSourceSystemIDSequencer();
			Integer sourceSystemID = null;

			if (sourceSystemIDSequencer.isNextSupported())
			{
				sourceSystemID =
					sourceSystemIDSequencer.getNextID(connection, translator);
			}

			// The fourth argument tells the insert whether an explicit ID value is present, that
			// is, whether the sequencer supplied one.
			inserter =
				new SQLInsert(sourceSystemTable, new SQLColumns(data), true,
							  sourceSystemID != null)
						.prepare(connection, translator);

			/*
			 * The explicit sourceSystemID value is set after the data's
			 * values, so it is the one that takes effect.
			 */

			inserter.values(data);
			inserter.values("sourceSystemID", sourceSystemID);

			inserter.execute();

			// Reached only when the sequencer could not supply the next ID, so the ID must be read
			// back after the row exists.
			if (sourceSystemID == null)
			{
				sourceSystemID =
					sourceSystemIDSequencer.getLastID(connection, translator);
			}

			return new SourceSystemKey(sourceSystemID);
		}

		finally
		{
				SQLUtilities.close(inserter);
		}
	}

	/**
	 * Updates the row whose sourceSystemID equals the data's own ID. The data's values are bound
	 * first, then criterion 0, which is the only placeholder in the WHERE clause.
	 */
	public void updateSourceSystem(Connection connection,
								   ConfigRevisionKey key,
								   SourceSystemData data)
		throws SQLException
	{
		SQLTranslator translator = getTranslator();
		SQLTable sourceSystemTable = getSourceSystemTable();
		SQLUpdater updater = null;

		try
		{
			updater =
				new SQLUpdate(sourceSystemTable,
							  new SQLColumns(data),
							  new SQLWhere("sourceSystemID", EQUALS))
						.prepare(connection, translator);

			updater.values(data);
			updater.criteria(0, data.getSourceSystemID());

			updater.execute();
		}

		finally
		{
			SQLUtilities.close(updater);
		}
	}

	/**
	 * Deletes at most the row matching the key's ID with a single prepared statement.
	 */
	public void deleteSourceSystem(Connection connection,
								   ConfigRevisionKey key,
								   SourceSystemKey sourceSystemKey)
		throws SQLException
	{
		SQLTranslator translator = getTranslator();
		SQLTable sourceSystemTable = getSourceSystemTable();
		SQLDeleter deleter = null;

		try
		{
			deleter =
				new SQLDelete(sourceSystemTable,
							  new SQLWhere("sourceSystemID", EQUALS))
						.prepare(connection, translator);

			deleter.criteria(0, sourceSystemKey.getSourceSystemID());

			deleter.execute();
		}

		finally
		{
			SQLUtilities.close(deleter);
		}
	}

	/**
	 * Deletes every key in the set with one prepared statement run in batches. An empty set
	 * returns before anything is prepared, and each element must be a SourceSystemKey or the cast
	 * throws ClassCastException.
	 */
	public void deleteSourceSystems(Connection connection,
									ConfigRevisionKey key,
									Set sourceSystemKeys)
		throws SQLException
	{
		SQLTranslator translator = getTranslator();
		SQLTable sourceSystemTable = getSourceSystemTable();
		SQLDeleter deleter = null;
		int batchCount = 0;

		if (sourceSystemKeys.size() == 0)
		{
			return;
		}

		try
		{
			deleter =
				new SQLDelete(sourceSystemTable,
							  new SQLWhere("sourceSystemID", EQUALS))
						.prepare(connection, translator);

			for (Iterator i = sourceSystemKeys.iterator(); i.hasNext();)
			{
				SourceSystemKey sourceSystemKey = (SourceSystemKey) i.next();

				// Flushes before queueing the next key. For example, 2500 keys send batches of
				// 1000 when the 1001st and the 2001st keys arrive, and the final executeBatch
				// sends the last 500.
				if (batchCount >= MAX_BATCH_SIZE)
				{
					deleter.executeBatch();
					batchCount = 0;
				}

				deleter.criteria(0, sourceSystemKey.getSourceSystemID());

				deleter.batch();

				batchCount++;
			}

			deleter.executeBatch();
		}

		finally
		{
			SQLUtilities.close(deleter);
		}
	}

	/**
	 * Answers whether a row with the key's ID exists by running COUNT(*) filtered on
	 * sourceSystemID.
	 */
	public boolean checkSourceSystem(Connection connection,
									 ConfigRevisionKey key,
									 SourceSystemKey sourceSystemKey)
		throws SQLException
	{
		SQLTranslator translator = getTranslator();
		SQLTable sourceSystemTable = getSourceSystemTable();
		SQLSelector selector = null;
		SQLSelectResult result = null;

		try
		{
			selector =
				new SQLSelect(new SQLSelectColumns("count", COUNT.of("*"), INTEGER_READER),
							  new SQLFrom(sourceSystemTable),
							  new SQLWhere("sourceSystemID", EQUALS))
						.prepare(connection, translator);

			selector.criteria(0, sourceSystemKey.getSourceSystemID());

			result = selector.execute();

			// A COUNT(*) query without grouping returns exactly one row, so the result of next is
			// not checked.
			result.next();

			return ((Integer) result.read("count")).intValue() > 0;
		}

		finally
		{
			SQLUtilities.close(result);
			SQLUtilities.close(selector);
		}
	}

	/**
	 * Same count query as checkSourceSystem, filtered on sourceSystemCode instead of the ID.
	 */
	public boolean checkSourceSystemCode(Connection connection,
										 ConfigRevisionKey key,
										 String sourceSystemCode)
		throws SQLException
	{
		SQLTranslator translator = getTranslator();
		SQLTable sourceSystemTable = getSourceSystemTable();
		SQLSelector selector = null;
		SQLSelectResult result = null;

		try
		{
			selector =
				new SQLSelect(new SQLSelectColumns("count", COUNT.of("*"), INTEGER_READER),
							  new SQLFrom(sourceSystemTable),
							  new SQLWhere("sourceSystemCode", EQUALS))
						.prepare(connection, translator);

			selector.criteria(0, sourceSystemCode);

			result = selector.execute();

			result.next();

			return ((Integer) result.read("count")).intValue() > 0;
		}

		finally
		{
			SQLUtilities.close(result);
			SQLUtilities.close(selector);
		}
	}

	/**
	 * Loads one row by ID into a new data object made with a fresh security token. The same token
	 * is passed to the read, and null is returned when no row matches.
	 */
	public SourceSystemData loadSourceSystem(Connection connection,
											 ConfigRevisionKey key,
											 SourceSystemKey sourceSystemKey)
		throws SQLException
	{
		SQLTranslator translator = getTranslator();
		SQLTable sourceSystemTable = getSourceSystemTable();
		SQLSelector selector = null;
		SQLSelectResult result = null;

		try
		{
			SecurityToken token = new SecurityToken();
			SourceSystemData data = createSourceSystemData(token);

			selector =
				new SQLSelect(new SQLSelectColumns(data, false),
							  new SQLFrom(sourceSystemTable),
							  new SQLWhere("sourceSystemID", EQUALS))
						.prepare(connection, translator);

			selector.criteria(0, sourceSystemKey.getSourceSystemID());

			result = selector.execute();

			if (! result.next())
			{
				return null;
			}

			result.read(data, token, false);

			return data;
		}

		finally
		{
			SQLUtilities.close(result);
			SQLUtilities.close(selector);
		}
	}

	/**
	 * Loads every row into a map from key to data. A non-null filter throws
	 * UnsupportedOperationException, so only a null filter reaches the query, which then has no
	 * WHERE clause.
	 */
	public Map loadSourceSystems(Connection connection,
								 ConfigRevisionKey key,
								 Filter filter)
		throws SQLException
	{
		SQLTranslator translator = getTranslator();
		SQLTable sourceSystemTable = getSourceSystemTable();
		SQLSelector selector = null;
		SQLSelectResult result = null;

		try
		{
			SecurityToken token = new SecurityToken();
			// This object only describes which columns to select; each row below is read into a
			// new object, because the map keeps them all.
			SourceSystemData data = createSourceSystemData(token);

			SQLWhereClauseable clauseable = null;

			if (filter != null)
			{
				throw new UnsupportedOperationException("Do not know how to handle filters yet! filter=[ " + filter + " ]");
			}

			selector =
				new SQLSelect(new SQLSelectColumns(data, false),
							  new SQLFrom(sourceSystemTable),
							  clauseable)
						.prepare(connection, translator);

			result = selector.execute();

			// TreeMap keeps its entries sorted by SourceSystemKey, so the keys must be mutually
			// comparable.
			Map map = new TreeMap();

			while (result.next())
			{
				SourceSystemData rowData = createSourceSystemData(token);

				result.read(rowData, token, false);

				map.put(new SourceSystemKey(rowData.getSourceSystemID()),
										  rowData);
			}

			return map;
		}

		finally
		{
			SQLUtilities.close(result);
			SQLUtilities.close(selector);
		}
	}

	/**
	 * Same as loadSourceSystems but selects only sourceSystemID and returns a sorted set of keys.
	 * A non-null filter throws UnsupportedOperationException in the same way.
	 */
	public Set findSourceSystems(Connection connection,
								 ConfigRevisionKey key,
								 Filter filter)
		throws SQLException
	{
		SQLTranslator translator = getTranslator();
		SQLTable sourceSystemTable = getSourceSystemTable();
		SQLSelector selector = null;
		SQLSelectResult result = null;

		try
		{
			SQLWhereClauseable clauseable = null;

			if (filter != null)
			{
				throw new UnsupportedOperationException("Do not know how to handle filters yet! filter=[ " + filter + " ]");
			}

			selector =
				new SQLSelect(new SQLSelectColumns("sourceSystemID"),
							  new SQLFrom(sourceSystemTable),
							  clauseable)
						.prepare(connection, translator);

			result = selector.execute();

			Set set = new TreeSet();

			while (result.next())
			{
				Integer sourceSystemID = (Integer) result.read("sourceSystemID");

				set.add(new SourceSystemKey(sourceSystemID));
			}

			return set;
		}

		finally
		{
			SQLUtilities.close(result);
			SQLUtilities.close(selector);
		}
	}

	/**
	 * Creates an empty data object through the shared factory with the given token, so a subclass
	 * can supply its own.
	 */
	protected SourceSystemData createSourceSystemData(SecurityToken token)
	{
		return (SourceSystemData)
				SourceSystemData.FACTORY.create(token);
	}
}
