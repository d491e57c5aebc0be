/*
 * Declares the persistence operations for data source records: create, update, single and bulk
 * delete, the highest stored id, existence checks by id and by code, and loads of one record, of
 * all records as a map, or of only their keys as a set. Every operation takes the caller's
 * connection and a ConfigRevisionKey and may throw SQLException, while getDataSourceTable exposes
 * the table description the statements are built from.
 */
package com.norvono.app.console.datasource.sql;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.datasource.DataSourceData;
import com.norvono.app.console.datasource.DataSourceKey;
import com.norvono.app.console.filter.Filter;
import com.norvono.core.sql.SQLTable;
import com.norvono.core.sql.dataaccess.DataAccess;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;
import java.util.Set;

public interface DataSourceDataAccess extends DataAccess {
	public SQLTable getDataSourceTable();

	public DataSourceKey createDataSource(
		Connection conn,
		ConfigRevisionKey key,
		DataSourceData value)
		throws SQLException;
	public void updateDataSource(
		Connection conn,
		ConfigRevisionKey key,
		DataSourceData value)
		throws SQLException;
	public void deleteDataSource(
		Connection conn,
		ConfigRevisionKey key,
		DataSourceKey id)
		throws SQLException;
	public void deleteDataSources(
		Connection conn,
		ConfigRevisionKey key,
		Set ids)
		throws SQLException;

	/**
	 * Reports the largest stored id; DefaultDataSourceDataAccess returns -1 when the table holds
	 * no rows.
	 */
	public int getMaximumDataSourceID(
			Connection conn,
		ConfigRevisionKey key)
		throws SQLException;

	public boolean checkDataSource(Connection conn,
		ConfigRevisionKey key,
		DataSourceKey id)
		throws SQLException;

	public boolean checkDataSourceCode(
		Connection conn,
		ConfigRevisionKey key,
		String code)
		throws SQLException;

	public DataSourceData loadDataSource(
		Connection conn,
		ConfigRevisionKey key,
		DataSourceKey id)
		throws SQLException;

	public Map loadDataSources(
		Connection conn,
		ConfigRevisionKey key,
		Filter filter)
		throws SQLException;

	public Set findDataSources(
		Connection conn,
		ConfigRevisionKey key,
		Filter filter)
		throws SQLException;
}
