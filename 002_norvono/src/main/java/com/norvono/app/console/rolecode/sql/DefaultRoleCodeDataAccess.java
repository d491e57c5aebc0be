/*
 * Maps role code records to the role_code table and runs insert, update, single and batched
 * delete, maximum-id, existence and load queries over a JDBC connection supplied by the caller.
 * One table view, built and frozen in the static initializer, supplies every property-to-column
 * mapping. Each method takes that view through getRoleCodeTable, builds a statement object,
 * prepares it on the connection with the translator, binds bean values or criteria, executes, and
 * closes the result and statement in a finally block. Loaded records are bean proxies made by
 * createRoleCodeData. No method here commits or closes the connection.
 */
package com.norvono.app.console.rolecode.sql;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.rolecode.RoleCodeData;
import com.norvono.app.console.rolecode.RoleCodeKey;
import com.norvono.core.beans.BeanUtilities;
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

/**
 * The reader, writer, functor, fragment and condition constants used unqualified in the bodies
 * below, such as INTEGER_READER, SQL_NOW, MAX, COUNT and EQUALS, resolve through this class's
 * supertypes.
 */
public class DefaultRoleCodeDataAccess extends AbstractDataAccess implements RoleCodeDataAccess,
																	 SQLReaders, SQLWriters, SQLTextFragments,
																	 SQLFunctors, SQLConditionConstants
{
	/**
	 * Create an instance of the view for this type of record.
	 */
	protected static final SQLTable DEFAULT_ROLE_CODE_TABLE;

	/**
	 * The maximum number of entities to be processed in a single
	 * batch operation.
	 */
	protected static final int MAX_BATCH_SIZE = 1000;

	/**
	 * Runs once per class load. On any failure the stack trace is printed and rethrown as
	 * ExceptionInInitializerError, so the class never loads with DEFAULT_ROLE_CODE_TABLE
	 * unassigned.
	 */
	static
	{
		SimpleSQLTable table = null;
		try
		{
			table = createDefaultRoleCodeTable("role_code");
			// All mappings are added before freeze and getView, so the shared view reflects the
			// complete mapping set.
			table.freeze();
			DEFAULT_ROLE_CODE_TABLE = table.getView();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			throw new ExceptionInInitializerError(e);
		}
	}

	public DefaultRoleCodeDataAccess()
	{
	}

	/**
	 * Constructor for the DefaultRoleCodeDataAccess class.
	 * @param translator the translator for the data access class.
	 * @throws NullPointerException if a required parameter is <code>null</code>. 
	 */
	protected DefaultRoleCodeDataAccess(SQLTranslator translator)
	  throws NullPointerException
	{
		super(translator);
	}
	
	/**
	 * Every statement method reads the table through this call, not the static field, so a
	 * subclass can override it to use a table built by createDefaultRoleCodeTable under another
	 * name.
	 */
	public SQLTable getRoleCodeTable()
	{
		return DEFAULT_ROLE_CODE_TABLE;
	}

	/**
	 * Property names match the RoleCodeData accessors, for example roleCodeID to getRoleCodeID.
	 * All eight properties get read mappings, but only five get criteria mappings; the SQLWhere
	 * clauses in this class use just roleCodeID and roleCode.
	 */
	protected static SimpleSQLTable createDefaultRoleCodeTable(String tableName)
	{
		SimpleSQLTable table = new SimpleSQLTable(tableName);
		
		table.addReadMapping("roleCodeID",  "role_code_id", INTEGER_READER);
		table.addReadMapping("roleCode",  "role_code", STRING_READER);
		table.addReadMapping("description",   "role_desc", STRING_READER);
		table.addReadMapping("roleClass",   "role_class", STRING_READER);
		table.addReadMapping("status",   "rec_stat", STRING_READER);
		table.addReadMapping("createdOn", "sys_create_dt", TIMESTAMP_READER);
		table.addReadMapping("modifiedOn", "sys_lstupd_dt", TIMESTAMP_READER);
		table.addReadMapping("modifiedBy", "sys_lstupd_us", STRING_READER);
		                                
		table.addWriteMapping("roleCodeID", "role_code_id", INTEGER_WRITER);
		table.addWriteMapping("roleCode", "role_code", STRING_WRITER);
		table.addWriteMapping("description", "role_desc", STRING_WRITER);
		table.addWriteMapping("roleClass", "role_class", STRING_WRITER);
		table.addWriteMapping("status", "rec_stat", STRING_WRITER);
		// createdOn and modifiedOn take the SQL_NOW fragment as their written expression and are
		// paired with DUMMY_WRITER in place of a value writer, matching the interface, which
		// declares only getters for them.
		table.addWriteMapping("createdOn", new SimpleSQLWriteColumn("sys_create_dt", SQL_NOW,
												"sys_create_dt"), DUMMY_WRITER);
		table.addWriteMapping("modifiedOn", new SimpleSQLWriteColumn("sys_lstupd_dt", SQL_NOW),
							  DUMMY_WRITER);
		// modifiedBy is written from the bean with STRING_WRITER, although RoleCodeData declares
		// no setter for it.
		table.addWriteMapping("modifiedBy", "sys_lstupd_us", STRING_WRITER);

		table.addCriteriaMapping("roleCodeID", "role_code_id", INTEGER_WRITER);
		table.addCriteriaMapping("roleCode", "role_code", STRING_WRITER);
		table.addCriteriaMapping("createdOn", "sys_create_dt", TIMESTAMP_WRITER);
		table.addCriteriaMapping("modifiedOn", "sys_lstupd_dt", TIMESTAMP_WRITER);
		table.addCriteriaMapping("modifiedBy", "sys_lstupd_us", STRING_WRITER);
		
		// All eight write-mapped properties are listed as implied for insert. When adding a
		// column, keep this list, the update lists below and the read, write and criteria mappings
		// in step.
		table.addImpliedInsertProperty("roleCodeID");
		table.addImpliedInsertProperty("roleCode");
		table.addImpliedInsertProperty("description");
		table.addImpliedInsertProperty("roleClass");
		table.addImpliedInsertProperty("status");
		table.addImpliedInsertProperty("createdOn");
		table.addImpliedInsertProperty("modifiedOn");
		table.addImpliedInsertProperty("modifiedBy");

		// modifiedOn and modifiedBy are also implied for update. roleCodeID, which the update and
		// delete WHERE clauses match on, and the three audit properties are restricted for update.
		table.addImpliedUpdateProperty(1, "modifiedOn");
		table.addImpliedUpdateProperty(1, "modifiedBy");
		          
		table.addRestrictedUpdateProperty("roleCodeID");
		table.addRestrictedUpdateProperty("createdOn");
		table.addRestrictedUpdateProperty("modifiedOn");
		table.addRestrictedUpdateProperty("modifiedBy");

		return table;
	}

	/* (non-Javadoc)
	 * @see com.norvono.app.console.rolecode.sql.RoleCodeDataAccess#createRoleCode(java.sql.Connection, ConfigRevisionKey, RoleCodeData)
	 */
	public RoleCodeKey createRoleCode(Connection connection, ConfigRevisionKey revisionKey,
		   RoleCodeData roleCodeData) throws SQLException
	{
		SQLInserter inserter = null;
		SQLTranslator translator = getTranslator();
		SQLTable roleCodeTable = getRoleCodeTable();
		
		try
		{
			// The returned key comes from the bean, not from the database, so roleCodeID must be
			// set before the call. getMaximumRoleCodeID gives the highest id in use, or -1 on an
			// empty table.
			inserter = new SQLInsert(roleCodeTable, new SQLColumns(roleCodeData)).prepare(connection, translator);
			inserter.values(roleCodeData);
			inserter.execute();
            
			return new RoleCodeKey(roleCodeData.getRoleCodeID());
		}
		finally
		{
			// Runs even when prepare, binding or execute throws, so the prepared statement is
			// released on every path.
			SQLUtilities.close(inserter);
		}
	}

	/* (non-Javadoc)
	 * @see com.norvono.app.console.rolecode.sql.RoleCodeDataAccess#updateRoleCode(java.sql.Connection, ConfigRevisionKey, RoleCodeData)
	 */
	public void updateRoleCode(Connection connection, ConfigRevisionKey revisionKey,
		   	RoleCodeData roleCodeData) throws SQLException
	{
		SQLUpdater updater = null;
		SQLTranslator translator = getTranslator();
		SQLTable roleCodeTable = getRoleCodeTable();
		
		try
		{
			// Column values come from the bean. Criteria index 0 is the single EQUALS condition on
			// roleCodeID, bound from the same bean. The row count from execute is not checked, so
			// an id with no row raises nothing here.
			updater = new SQLUpdate(roleCodeTable, new SQLColumns(roleCodeData),
									new SQLWhere("roleCodeID", EQUALS)).prepare(
											connection, translator);
			updater.values(roleCodeData);
			updater.criteria(0, roleCodeData.getRoleCodeID());
			updater.execute();
		}
		finally
		{
			SQLUtilities.close(updater);
		}
	}

	/* (non-Javadoc)
	 * @see com.norvono.app.console.rolecode.sql.RoleCodeDataAccess#deleteRoleCode(java.sql.Connection, ConfigRevisionKey, RoleCodeKey)
	 */
	public void deleteRoleCode(Connection connection, ConfigRevisionKey revisionKey,
		   	RoleCodeKey roleCodeKey) throws SQLException
	{
		SQLDeleter deleter = null;
		SQLTranslator translator = getTranslator();
		SQLTable roleCodeTable = getRoleCodeTable();
		
		try
		{
			// Matches one row by id. As in the update, a key with no row deletes nothing and
			// raises nothing.
			deleter = new SQLDelete(roleCodeTable,
									new SQLWhere("roleCodeID", EQUALS)).prepare(
											connection, translator);
			deleter.criteria(0, roleCodeKey.getRoleCodeID());
			deleter.execute();
		}
		finally
		{
			SQLUtilities.close(deleter);
		}
	}

	/* (non-Javadoc)
	 * @see com.norvono.app.console.rolecode.sql.RoleCodeDataAccess#deleteRoleCodes(java.sql.Connection, ConfigRevisionKey, Set)
	 */
	public void deleteRoleCodes(Connection connection, ConfigRevisionKey revisionKey,
		   	Set roleCodeKeys) throws SQLException
	{
		SQLDeleter deleter = null;
		int currentBatchSize = 0;
		
		// Returning before prepare means an empty set opens no statement and sends no batch.
		if (roleCodeKeys.isEmpty())
		{
			return;
		}
		
		SQLTranslator translator = getTranslator();
		SQLTable roleCodeTable = getRoleCodeTable();
		
		try
		{
			deleter = new SQLDelete(roleCodeTable,
									new SQLWhere("roleCodeID", EQUALS)).prepare(
											connection, translator);

			revisionKey.getRevisionID();
		
			for (Iterator iter = roleCodeKeys.iterator(); iter.hasNext(); )
			{
				// Every element must be a RoleCodeKey. Any other type fails this cast after
				// earlier full batches may already have been sent.
				RoleCodeKey roleCodeKey = (RoleCodeKey) iter.next();
				
				// Flushes once the count reaches MAX_BATCH_SIZE, so a full batch holds 1000
				// deletes. For 2500 keys this sends 1000, 1000, then 500 at the end.
				if (currentBatchSize >= MAX_BATCH_SIZE)
				{
					deleter.executeBatch();
					currentBatchSize = 0;
				}
				
				deleter.criteria(0, roleCodeKey.getRoleCodeID());
				deleter.batch();
				currentBatchSize++;
			}
			
			// Sends whatever is left. With exactly 1000 keys the in-loop flush never fires,
			// because the check runs before each add, so this one call sends all 1000. With 1001
			// keys, the loop flushes 1000 and this call sends 1.
			deleter.executeBatch();
		}
		finally
		{
			SQLUtilities.close(deleter);
		}
	}

	/**
	 * Returns the maximum RoleCodeID in the data store.
	 * @return int the maximum id or -1 if there are no records.
	 */
	public int getMaximumRoleCodeID(Connection connection, ConfigRevisionKey revisionKey)
		throws SQLException
	{
		SQLSelector selector = null;
		SQLSelectResult result = null;
		SQLTranslator translator = getTranslator();
		SQLTable roleCodeTable = getRoleCodeTable();
		
		try
		{
			// Selects MAX(roleCodeID) under the alias "max". On an empty table the aggregate still
			// returns one row whose value is NULL, which is the case that returns -1 below; the
			// next() check covers a result with no row at all.
			selector = new SQLSelect(new SQLSelectColumns("max",
									 MAX.of(0, "roleCodeID"), INTEGER_READER),
									 new SQLFrom(roleCodeTable)).prepare(connection, translator);
			result = selector.execute();
			if (!result.next())
			{
				return -1;
			}

			Integer max = (Integer) result.read("max");
			if (max == null)
			{
				return -1;
			}
			else
			{
				return max.intValue();
			}
		}
		finally
		{
			SQLUtilities.close(result);
			SQLUtilities.close(selector);
		}
	}

	/**
	 * Returns true if the role code exists in the data store; false otherwise.
	 * @return boolean
	 */
	public boolean checkRoleCode(Connection connection, ConfigRevisionKey revisionKey,
		   	RoleCodeKey roleCodeKey) throws SQLException
	{
		SQLSelector selector = null;
		SQLSelectResult result = null;
		SQLTranslator translator = getTranslator();
		SQLTable roleCodeTable = getRoleCodeTable();
		
		try
		{
			// COUNT(*) with no GROUP BY returns exactly one row, so one next() call positions on
			// it. Any count above zero means the id exists.
			selector = new SQLSelect(new SQLSelectColumns("count",
									 COUNT.of("*"), INTEGER_READER),
									 new SQLFrom(roleCodeTable),
									 new SQLWhere("roleCodeID", EQUALS)).prepare(connection,
									 translator);
			selector.criteria(0, roleCodeKey.getRoleCodeID());
			result = selector.execute();
			result.next();
			return (((Integer) result.read("count")).intValue() > 0);
		}
		finally
		{
			SQLUtilities.close(result);
			SQLUtilities.close(selector);
		}
	}
	
	/**
	 * Returns true if the role code name exists in the data store; false otherwise.
	 * @return boolean
	 */
	public boolean checkRoleCodeName(Connection connection, ConfigRevisionKey revisionKey,
		   	String name) throws SQLException
	{
		SQLSelector selector = null;
		SQLSelectResult result = null;
		SQLTranslator translator = getTranslator();
		SQLTable roleCodeTable = getRoleCodeTable();
		
		try
		{
			selector = new SQLSelect(new SQLSelectColumns("count",
									 COUNT.of("*"), INTEGER_READER),
									 new SQLFrom(roleCodeTable),
									 new SQLWhere("roleCode", EQUALS)).prepare(connection,
									 translator);
			// The name is compared with plain equality, so whether case or trailing spaces matter
			// depends on the database's collation for role_code.
			selector.criteria(0, name);
			result = selector.execute();
			result.next();
			return (((Integer) result.read("count")).intValue() > 0);
		}
		finally
		{
			SQLUtilities.close(result);
			SQLUtilities.close(selector);
		}
	}

	/* (non-Javadoc)
	 * @see com.norvono.app.console.rolecode.sql.RoleCodeDataAccess#loadRoleCode(java.sql.Connection, ConfigRevisionKey, RoleCodeKey)
	 */
	public RoleCodeData loadRoleCode(Connection connection, ConfigRevisionKey revisionKey,
		   	RoleCodeKey roleCodeKey) throws SQLException
	{
		SQLSelector selector = null;
		SQLSelectResult result = null;
		SQLTranslator translator = getTranslator();
		SQLTable roleCodeTable = getRoleCodeTable();
		
		try
		{
			// The proxy is created with this token, and the same token is passed to result.read
			// when the row is copied into it.
			SecurityToken securityToken = new SecurityToken();
			RoleCodeData roleCodeData = createRoleCodeData(securityToken);

			// The empty proxy serves as a column template for the select. The method returns null
			// when no row has the id, not an exception.
			selector = new SQLSelect(new SQLSelectColumns(roleCodeData, false),
									 new SQLFrom(roleCodeTable),
									 new SQLWhere("roleCodeID", EQUALS)).prepare(connection,
									 translator);
			selector.criteria(0, roleCodeKey.getRoleCodeID());
			result = selector.execute();
			if (!result.next())
			{
				return null;
			}

			result.read(roleCodeData, securityToken, false);
			return roleCodeData;
		}
		finally
		{
			SQLUtilities.close(result);
			SQLUtilities.close(selector);
		}
	}

	/* (non-Javadoc)
	 * @see com.norvono.app.console.rolecode.sql.RoleCodeDataAccess#loadRoleCodes(java.sql.Connection, ConfigRevisionKey, Filter)
	 */
	public Map loadRoleCodes(Connection connection, ConfigRevisionKey revisionKey,
		   	Filter filter) throws SQLException
	{
		SQLSelector selector = null;
		SQLSelectResult result = null;
		SQLTranslator translator = getTranslator();
		SQLTable roleCodeTable = getRoleCodeTable();
		
		try
		{
			SecurityToken securityToken = new SecurityToken();
			// This proxy only supplies the select's column list; each row is read into its own new
			// proxy.
			RoleCodeData roleCodeData = createRoleCodeData(securityToken);

			SQLWhereClauseable where = null;
			if (filter != null)
			{
				throw new UnsupportedOperationException("Do not know how to handle " +
														"filters yet! filter=[ " + filter + " ]");
			}
			
			selector = new SQLSelect(new SQLSelectColumns(roleCodeData, false),
									 new SQLFrom(roleCodeTable),
									 where).prepare(connection, translator);
			result = selector.execute();
			// A TreeMap keyed by RoleCodeKey keeps entries in ascending id order through
			// compareTo. A repeated id would replace the earlier entry.
			Map map = new TreeMap();
			while (result.next())
			{
				// A fresh proxy per row is needed because the map stores references. Reading every
				// row into one bean would leave every value pointing at the last row's data.
				RoleCodeData roleCodeData_ = createRoleCodeData(securityToken);
				result.read(roleCodeData_, securityToken, false);
				map.put(new RoleCodeKey(roleCodeData_.getRoleCodeID()), roleCodeData_);
			}
			
			return map;
		}
		finally
		{
			SQLUtilities.close(result);
			SQLUtilities.close(selector);
		}
	}

	/* (non-Javadoc)
	 * @see com.norvono.app.console.rolecode.sql.RoleCodeDataAccess#findRoleCodes(java.sql.Connection, ConfigRevisionKey, Filter)
	 */
	public Set findRoleCodes(Connection connection, ConfigRevisionKey revisionKey,
		   	Filter filter) throws SQLException
	{
		SQLSelector selector = null;
		SQLSelectResult result = null;
		SQLTranslator translator = getTranslator();
		SQLTable roleCodeTable = getRoleCodeTable();
		
		try
		{
			createRoleCodeData(new SecurityToken());

			SQLWhereClauseable where = null;
			if (filter != null)
			{
				throw new UnsupportedOperationException("Do not know how to handle " +
														"filters yet! filter=[ " + filter + " ]");
			}
			selector = new SQLSelect(new SQLSelectColumns("roleCodeID"),
									 new SQLFrom(roleCodeTable),
									 where).prepare(connection, translator);
			result = selector.execute();
			// A TreeSet returns the keys in ascending id order and holds each id once.
			Set set = new TreeSet();
			while (result.next())
			{
				Integer roleCodeID = (Integer) result.read("roleCodeID");
				set.add(new RoleCodeKey(roleCodeID));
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
	 * Every bean this class creates or loads comes from this one method, so a subclass can
	 * override it to supply a different proxy.
	 */
	protected RoleCodeData createRoleCodeData(SecurityToken securityToken)
	{
		return (RoleCodeData) BeanUtilities.newBeanProxy(com.norvono.app.console.rolecode.RoleCodeData.class, null, securityToken);
	}
}
