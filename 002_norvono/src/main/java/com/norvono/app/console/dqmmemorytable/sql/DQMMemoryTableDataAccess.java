/*
 * Declares the storage operations for memory-table definition records: existence checks, create,
 * update, single and bulk delete, key listing and full loads. Every call takes the caller's open
 * Connection and a ConfigRevisionKey, and reports database failures as SQLException.
 */
package com.norvono.app.console.dqmmemorytable.sql;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.dqmmemorytable.DQMMemoryTableData;
import com.norvono.app.console.dqmmemorytable.DQMMemoryTableKey;
import com.norvono.app.console.filter.Filter;
import com.norvono.core.sql.SQLTable;
import com.norvono.core.sql.dataaccess.DataAccess;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;
import java.util.Set;

public interface DQMMemoryTableDataAccess extends DataAccess
{
	public boolean checkDQMMemoryTable(Connection conn, ConfigRevisionKey key,DQMMemoryTableKey dqmMemoryTableKey) throws SQLException;
	/**
	 * Takes the key in string form; the default implementation parses it with
	 * DQMMemoryTableKey.parseKeyString and then checks by table name.
	 */
	public boolean checkDQMMemoryTable(Connection conn, ConfigRevisionKey key, String keyString) throws SQLException;
	public DQMMemoryTableKey createDQMMemoryTable(Connection conn, ConfigRevisionKey key, DQMMemoryTableData dqmMemoryTable) throws SQLException;
	public void deleteDQMMemoryTable(Connection conn,ConfigRevisionKey key, DQMMemoryTableKey dqmMemoryTableKey) throws SQLException;
	/**
	 * The Set is raw; the default implementation casts each element to DQMMemoryTableKey.
	 */
	public void deleteDQMMemoryTables(Connection conn, ConfigRevisionKey key, Set dqmMemoryTableKeys) throws SQLException;
	public Set findDQMMemoryTables(Connection conn, ConfigRevisionKey key, Filter filter) throws SQLException;
	public DQMMemoryTableData loadDQMMemoryTable(Connection conn, ConfigRevisionKey key, DQMMemoryTableKey dqmMemoryTableKey) throws SQLException;
	/**
	 * Returns a raw Map from each record's key to its loaded data; the default implementation
	 * accepts only a null filter.
	 */
	public Map loadDQMMemoryTables(Connection conn,ConfigRevisionKey key, Filter filter)throws SQLException;
	public void updateDQMMemoryTable(Connection conn, ConfigRevisionKey key, DQMMemoryTableData dqmMemoryTable) throws SQLException;
	public SQLTable getDQMMemoryTableTable();
}
