/*
 * Declares the persistence contract for fast-match records. DefaultFastMatchDataAccess implements
 * it over one SQL table. Each operation works on the caller's connection under a config revision
 * key, and may throw SQLException. Single records are addressed by key, by key string or by name,
 * and bulk reads return key sets or key-to-data maps.
 */
package com.norvono.app.console.fastmatch.sql;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.fastmatch.FastMatchData;
import com.norvono.app.console.fastmatch.FastMatchKey;
import com.norvono.app.console.filter.Filter;
import com.norvono.core.sql.SQLTable;
import com.norvono.core.sql.dataaccess.DataAccess;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;
import java.util.Set;

public interface FastMatchDataAccess extends DataAccess {

	public boolean checkFastMatch(Connection connection, ConfigRevisionKey configKey, FastMatchKey fastMatchKey) throws SQLException;

	/**
	 * In the default implementation the key string goes through FastMatchKey.parseKeyString before
	 * the lookup.
	 */
	public boolean checkFastMatch(Connection connection, ConfigRevisionKey configKey, String fastMatchKeyString) throws SQLException;

	public FastMatchKey createFastMatch(Connection connection, ConfigRevisionKey configKey, FastMatchData fastMatchData) throws SQLException;

	public void deleteFastMatch(Connection connection, ConfigRevisionKey configKey, FastMatchKey fastMatchKey) throws SQLException;

	public void deleteFastMatchs(Connection connection, ConfigRevisionKey configKey, Set fastMatchKeys) throws SQLException;

	public Set findFastMatchs(Connection connection, ConfigRevisionKey configKey, Filter filter) throws SQLException;

	public SQLTable getFastMatchTable();

	public FastMatchData loadFastMatch(Connection connection, ConfigRevisionKey configKey, FastMatchKey fastMatchKey) throws SQLException;

	/**
	 * The default implementation returns null when no row has the name.
	 */
	public FastMatchData loadFastMatchByName(Connection connection, ConfigRevisionKey configKey, String fastMatchName) throws SQLException;

	/**
	 * The default implementation accepts only a null filter and returns a map from each key to its
	 * loaded data.
	 */
	public Map loadFastMatchs(Connection connection, ConfigRevisionKey configKey, Filter filter) throws SQLException;

	public void updateFastMatch(Connection connection, ConfigRevisionKey configKey, FastMatchData fastMatchData) throws SQLException;

}
