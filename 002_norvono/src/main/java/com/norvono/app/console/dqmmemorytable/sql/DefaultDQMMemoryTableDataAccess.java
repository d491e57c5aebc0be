/*
 * Stores memory-table definition records as rows of one database table, using the core SQL
 * statement builders and a table mapping built once in a static block. Each public method gets the
 * translator and the mapping, builds a statement, prepares it on the caller's Connection, binds
 * criteria by position, executes it, and closes the result and statement in finally. Rows are
 * identified by table name plus key field name, with the table name alone used for existence
 * checks. Loaded rows are read into bean proxies made by createDQMMemoryTableData.
 */
package com.norvono.app.console.dqmmemorytable.sql;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.dqmmemorytable.DQMMemoryTableData;
import com.norvono.app.console.dqmmemorytable.DQMMemoryTableKey;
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
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

public class DefaultDQMMemoryTableDataAccess extends AbstractDataAccess
implements DQMMemoryTableDataAccess, SQLReaders, SQLWriters,
SQLTextFragments, SQLFunctors, SQLConditionConstants
{
	/**
	 * Frozen read-only view of the mapping from createDefaultDQMMemoryTableTable, shared by every
	 * instance through getDQMMemoryTableTable.
	 */
	protected static final SQLTable DEFAULT_DQM_MEMORY_TABLE_TABLE;

	/**
	 * Queued deletes are sent once the queue reaches this count.
	 */
	protected static final int MAX_BATCH_SIZE = 1000;

	static
	{
		SimpleSQLTable memoryTableTable = null;

		try
		{
			// Any failure here is printed and rethrown as ExceptionInInitializerError, so the
			// class cannot be loaded without a complete mapping.
			memoryTableTable = createDefaultDQMMemoryTableTable("DQM_MEMORY_TABLE");
			memoryTableTable.freeze();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			throw new ExceptionInInitializerError(ex);
		}
		finally
		{
			// Runs on both paths so the final field is assigned exactly once; it is only non-null
			// when building and freezing succeeded.
			DEFAULT_DQM_MEMORY_TABLE_TABLE = (memoryTableTable == null ? null : memoryTableTable.getView());
		}
	}

	protected DefaultDQMMemoryTableDataAccess(SQLTranslator translator) throws NullPointerException
	{
		super(translator);
	}


	public DefaultDQMMemoryTableDataAccess()
	{
		super();
	}


	/**
	 * Counts rows whose table name equals the key's table name, ignoring its key field name, and
	 * returns true when the count is above zero.
	 */
	public boolean checkDQMMemoryTable
	(Connection conn,
			ConfigRevisionKey key,
			DQMMemoryTableKey tableKey)
	throws SQLException 
	{
		SQLTranslator trans = getTranslator();
		SQLTable memoryTable = getDQMMemoryTableTable();
		SQLSelector select = null;
		SQLSelectResult result = null;

		try
		{
			select = new SQLSelect
			(new SQLSelectColumns
					(
							"count",
							COUNT.of("*"),
							INTEGER_READER),

							new SQLFrom
							(
									memoryTable),
									new SQLWhere
									(
											"tableName",
											EQUALS)).

											prepare(conn, trans);

			// Criterion index 0 binds to the single tableName condition of the WHERE clause.
			select.criteria(0, tableKey.getTableName());

			result = select.execute();
			result.next();//TODO: Does this need to be checked?
			return (((Integer)result.read("count")).intValue() > 0);
		}
		finally
		{
			SQLUtilities.close(result);
			SQLUtilities.close(select);
		}
	}

	public boolean checkDQMMemoryTable
	(Connection conn,
			ConfigRevisionKey key,
			String tableKeyString)
	throws SQLException 
	{
		SQLTranslator trans = getTranslator();
		SQLTable memoryTable = getDQMMemoryTableTable();
		SQLSelector select = null;
		SQLSelectResult result = null;

		try
		{
			select = new SQLSelect
			(new SQLSelectColumns
					(
							"count",
							COUNT.of("*"),
							INTEGER_READER),

							new SQLFrom
							(
									memoryTable),
									new SQLWhere
									(
											"tableName",
											EQUALS)).
											prepare(conn, trans);

			// Parses the string into a key first, so it behaves exactly like the key-based
			// overload from here on.
			select.criteria(0, DQMMemoryTableKey.parseKeyString(tableKeyString).getTableName());

			result = select.execute();
			result.next();//TODO: Does this need to be checked?
			return (((Integer)result.read("count")).intValue() > 0);
		}
		finally
		{
			SQLUtilities.close(result);
			SQLUtilities.close(select);
		}
	}


	public DQMMemoryTableKey createDQMMemoryTable
	(Connection conn,
			ConfigRevisionKey key,
			DQMMemoryTableData dqmMemoryTableData)
	throws SQLException 
	{
		SQLTranslator trans = getTranslator();
		SQLTable memoryTableTable = getDQMMemoryTableTable();
		SQLInserter inserter = null;

		try
		{
			// The column list is derived from the data bean itself, and the same bean supplies the
			// bound values on the next line.
			inserter = new SQLInsert(memoryTableTable, new SQLColumns(dqmMemoryTableData), true).prepare(conn, trans);
			inserter.values(dqmMemoryTableData);

			inserter.execute();
			// The key is rebuilt from the data's own table name and key field name rather than
			// read back from the database.
			return new DQMMemoryTableKey(dqmMemoryTableData.getTableName(), dqmMemoryTableData.getKeyFieldName());
		}
		finally
		{
			SQLUtilities.close(inserter);
		}
	}

	public void deleteDQMMemoryTable
	(Connection conn,
			ConfigRevisionKey key,
			DQMMemoryTableKey memoryTableKey)
	throws SQLException 
	{
		SQLTranslator trans = getTranslator();
		SQLTable memoryTableTable = getDQMMemoryTableTable();
		SQLDeleter del = null;

		try
		{
			del = new SQLDelete
			(memoryTableTable,
					new SQLWhere
					(
							"tableName",
							EQUALS).
							and
							(
									"keyFieldName",
									EQUALS)).
									prepare(conn, trans);

			// Indexes 0 and 1 follow the order of the two conditions in the WHERE clause above.
			del.criteria(0, memoryTableKey.getTableName());
			del.criteria(1, memoryTableKey.getKeyFieldName());

			del.execute();
		}
		finally
		{
			SQLUtilities.close(del);
		}
	}

	public void deleteDQMMemoryTables
	(Connection conn,
			ConfigRevisionKey key,
			Set memoryTableKeys)
	throws SQLException 
	{
		// Returns before any statement is prepared, so an empty set never touches the connection.
		if (memoryTableKeys.isEmpty() == true)
		{
			return;
		}

		SQLTranslator trans = getTranslator();
		SQLTable memoryTableTable = getDQMMemoryTableTable();
		SQLDeleter del = null;
		int batchCount = 0;

		try
		{
			del = new SQLDelete
			(memoryTableTable,
					new SQLWhere
					(
							"tableName",
							EQUALS).
							and
							(
									"keyFieldName",
									EQUALS)).
									prepare(conn, trans);

			key.getRevisionID();

			// Every element is cast to DQMMemoryTableKey; each key queues one delete with its own
			// criteria.
			for(DQMMemoryTableKey memoryTableKey : (Set<DQMMemoryTableKey>)memoryTableKeys)
			{
				// The check fires when 1000 deletes are queued, so a batch holds up to 1000
				// keys. For example, 2500 keys go out as 1000, 1000 and 500.
				if (batchCount >= MAX_BATCH_SIZE)
				{
					del.executeBatch();
					batchCount = 0;
				}

				del.criteria(0, memoryTableKey.getTableName());
				del.criteria(1, memoryTableKey.getKeyFieldName());

				del.batch();
				batchCount++;
			}

			// Sends whatever remains in the queue after the loop, including the whole set when it
			// has fewer than MAX_BATCH_SIZE keys.
			del.executeBatch();
		}
		finally
		{
			SQLUtilities.close(del);
		}
	}

	public Set findDQMMemoryTables
	(Connection conn, 
			ConfigRevisionKey key,
			Filter filter)
	throws SQLException 
	{
		SQLTranslator trans = getTranslator();
		SQLTable memoryTableTable = getDQMMemoryTableTable();
		SQLSelector select = null;
		SQLSelectResult result = null;

		try
		{
			createDQMMemoryTableData(new SecurityToken());

			// Stays null, so the select carries no condition and returns every row.
			SQLWhereClauseable where = null;
			// Only a null filter is accepted; any non-null filter throws before a query is built.
			if (filter != null)
			{
				throw new UnsupportedOperationException
				(("Do not know how to handle filters yet!"
						+ " filter=[ ")
						+ filter
						+ " ]");

			}
			// Only the two key columns are selected, since this method returns keys, not full
			// records.
			Set selectionSet = new HashSet();
			selectionSet.add("tableName");
			selectionSet.add("keyFieldName");
			select =
				(new SQLSelect
				(new SQLSelectColumns
						(selectionSet),
						new SQLFrom
						(memoryTableTable),
						where)).prepare
						(conn, trans);

			result = select.execute();
			// A TreeSet, so the returned keys are ordered and de-duplicated by DQMMemoryTableKey's
			// comparison.
			Set memoryTableResults = new TreeSet();

			while(result.next() == true)
			{
				String tableName = (String)result.read("tableName");
				String keyFieldName = (String)result.read("keyFieldName");
				memoryTableResults.add(new DQMMemoryTableKey(tableName, keyFieldName));
			}
			return memoryTableResults;
		}
		finally
		{
			SQLUtilities.close(result);
			SQLUtilities.close(select);
		}
	}

	/**
	 * Every method in this class reaches the mapping through here, so an override changes the
	 * table used by all of them.
	 */
	public SQLTable getDQMMemoryTableTable()
	{
		return (DEFAULT_DQM_MEMORY_TABLE_TABLE);
	}

	public DQMMemoryTableData loadDQMMemoryTable
	(Connection conn,
			ConfigRevisionKey key,
			DQMMemoryTableKey dqmMemoryTableKey)
	throws SQLException 
	{
		SQLTranslator trans = getTranslator();
		SQLTable memoryTableTable = getDQMMemoryTableTable();
		SQLSelector select = null;
		SQLSelectResult result = null;

		try
		{
			SecurityToken token = new SecurityToken();
			// This bean both defines the selected columns and receives the row's values.
			DQMMemoryTableData dmmdata =
				createDQMMemoryTableData(token);
			select =
				(new SQLSelect
				(new SQLSelectColumns
						(dmmdata, false),

						new SQLFrom
						(
								memoryTableTable),
								new SQLWhere
								(
										"tableName",
										EQUALS).
										and
										(
												"keyFieldName",
												EQUALS))).
												prepare(conn, trans);

			select.criteria(0, dqmMemoryTableKey.getTableName());
			select.criteria(1, dqmMemoryTableKey.getKeyFieldName());

			result = select.execute();

			// No matching row yields null instead of an exception; only the first matching row is
			// read.
			if (result.next() == false)
			{
				return (null); 
			}

			result.read(dmmdata, token, false);

			return dmmdata;
		}
		finally
		{
			SQLUtilities.close(result);
			SQLUtilities.close(select);
		}
	}

	public Map loadDQMMemoryTables
	(Connection conn,
			ConfigRevisionKey key,
			Filter filter)
	throws SQLException 
	{
		SQLTranslator trans = getTranslator();
		SQLTable memoryTableTable = getDQMMemoryTableTable();
		SQLSelector select = null;
		SQLSelectResult result = null;

		try
		{
			SecurityToken token = new SecurityToken();
			// This first bean is used only to derive the column list; each row below gets a fresh
			// one.
			DQMMemoryTableData data =
				createDQMMemoryTableData(token);

			// Remains null so every row is loaded; a non-null filter throws just below.
			SQLWhereClauseable where = null;
			if (filter != null)
			{
				throw new UnsupportedOperationException
				(("Do not know how to handle filters yet!"
						+ " filter=[ ")
						+ filter
						+ " ]");


			}

			select =
				(new SQLSelect
				(new SQLSelectColumns
						(data, false),
						new SQLFrom
						(
								memoryTableTable),
								where)).prepare
								(conn, trans);

			result = select.execute();
			Map memoryTableResults = new TreeMap();


			while (result.next() == true)
			{
				// A new bean per row is needed because the map keeps each one; reusing a single
				// bean would leave every entry pointing at the last row's values.
				data = createDQMMemoryTableData(token);

				result.read(data, token, false);
				// Entries are keyed by table name and key field name; a later row with an equal
				// key replaces the earlier entry in the TreeMap.
				memoryTableResults.put
				(new DQMMemoryTableKey(data.getTableName(),
						data.getKeyFieldName()), data);
			}
			return (memoryTableResults);
		}
		finally
		{
			SQLUtilities.close(result);
			SQLUtilities.close(select);
		}
	}

	public void updateDQMMemoryTable
	(Connection conn,
			ConfigRevisionKey key,
			DQMMemoryTableData data)
	throws SQLException 
	{
		SQLTranslator trans = getTranslator();
		SQLTable memoryTableTable = getDQMMemoryTableTable();
		SQLUpdater update = null;

		try
		{
			update = new SQLUpdate(
					memoryTableTable,
					new SQLColumns(data),
					new SQLWhere("tableName", EQUALS).and("keyFieldName", EQUALS)).prepare(conn, trans);

			update.values(data);
			// The row to update is chosen by the data's own table name and key field name, so
			// changing those values on the bean targets a different row.
			update.criteria(0, data.getTableName());
			update.criteria(1, data.getKeyFieldName());

			update.execute();
		}
		finally
		{
			SQLUtilities.close(update);
		}
	}

	/**
	 * Builds the property-to-column mapping for the given table name: read and write mappings for
	 * all eight properties, criteria mappings for the two key properties, and the properties an
	 * insert includes.
	 */
	protected static SimpleSQLTable createDefaultDQMMemoryTableTable(String tableName)
	{
		SimpleSQLTable memoryTableTable = new SimpleSQLTable(tableName);

		memoryTableTable.addReadMapping
		("tableName",
				"TABLE_NAME",
				STRING_READER);
		memoryTableTable.addReadMapping
		("keyFieldName",
				"KEY_FIELD_NAME",
				STRING_READER);
		memoryTableTable.addReadMapping
		("idFieldName",
				"ID_FIELD_NAME",
				STRING_READER);
		memoryTableTable.addReadMapping
		("statusFieldName",
				"STATUS_FIELD_NAME",
				STRING_READER);
		memoryTableTable.addReadMapping
		("retrievalList",
				"RETRIEVAL_LIST",
				STRING_READER);
		memoryTableTable.addReadMapping
		("fieldList",
				"FIELD_LIST",
				STRING_READER);
		// The two flag properties use boolean-string readers and writers, so they are stored as
		// strings in the column.
		memoryTableTable.addReadMapping
		("includeDataSourceId",
				"INCLUDE_DSRC_ID",
				BOOLEAN_STRING_READER);
		memoryTableTable.addReadMapping
		("loadLevel",
				"LOAD_LEVEL",
				BOOLEAN_STRING_READER);
		memoryTableTable.addWriteMapping
		("tableName",
				"TABLE_NAME",
				STRING_WRITER);
		memoryTableTable.addWriteMapping
		("keyFieldName",
				"KEY_FIELD_NAME",
				STRING_WRITER);
		memoryTableTable.addWriteMapping
		("idFieldName",
				"ID_FIELD_NAME",
				STRING_WRITER);
		memoryTableTable.addWriteMapping
		("statusFieldName",
				"STATUS_FIELD_NAME",
				STRING_WRITER);
		memoryTableTable.addWriteMapping
		("retrievalList",
				"RETRIEVAL_LIST",
				STRING_WRITER);
		memoryTableTable.addWriteMapping
		("fieldList",
				"FIELD_LIST",
				STRING_WRITER);
		memoryTableTable.addWriteMapping
		("includeDataSourceId",
				"INCLUDE_DSRC_ID",
				BOOLEAN_STRING_WRITER);
		memoryTableTable.addWriteMapping
		("loadLevel",
				"LOAD_LEVEL",
				BOOLEAN_STRING_WRITER);
		// Only tableName and keyFieldName get criteria mappings; they are the only properties the
		// WHERE clauses in this class refer to.
		memoryTableTable.addCriteriaMapping
		("tableName",
				"TABLE_NAME",
				STRING_WRITER);
		memoryTableTable.addCriteriaMapping
		("keyFieldName",
				"KEY_FIELD_NAME",
				STRING_WRITER);

		// Implied insert properties, starting with the primary key.
		memoryTableTable.addImpliedInsertProperty
		("tableName");
		memoryTableTable.addImpliedInsertProperty
		("keyFieldName");
		memoryTableTable.addImpliedInsertProperty
		("idFieldName");
		memoryTableTable.addImpliedInsertProperty
		("statusFieldName");
		memoryTableTable.addImpliedInsertProperty
		("retrievalList");
		memoryTableTable.addImpliedInsertProperty
		("fieldList");
		memoryTableTable.addImpliedInsertProperty
		("includeDataSourceId");
		memoryTableTable.addImpliedInsertProperty
		("loadLevel");

		return memoryTableTable;
	}

	/**
	 * Cached on the first call to createDQMMemoryTableData and reused after that.
	 */
	static Class dqmMemoryTableDataClass  ;
	/**
	 * Returns a new bean proxy implementing DQMMemoryTableData, created through BeanUtilities with
	 * the given token; the same token is later passed when reading rows into it.
	 */
	protected DQMMemoryTableData createDQMMemoryTableData(SecurityToken token)
	{
		return ((DQMMemoryTableData)BeanUtilities.newBeanProxy
				(((dqmMemoryTableDataClass 
						!= null) 
								? dqmMemoryTableDataClass :(dqmMemoryTableDataClass =
		                               (loadClass("com.norvono.app.console.dqmmemorytable.DQMMemoryTableData")))),
				                               		null, token));
	}

	/**
	 * A missing class is reported as NoClassDefFoundError, with the ClassNotFoundException
	 * attached as its cause.
	 */
	static Class loadClass(String className)
	{
		try
		{
			return (Class.forName(className));
		}
		catch (ClassNotFoundException ex)
		{
			throw ((NoClassDefFoundError)(new NoClassDefFoundError()).initCause(ex));
		}
	}

}
