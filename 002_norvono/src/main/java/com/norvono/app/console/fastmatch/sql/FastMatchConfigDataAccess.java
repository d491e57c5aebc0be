/*
 * Declares the persistence contract for fast-match config records, alongside the fast-match
 * contract. Every operation takes the caller's connection and a config revision key, and may throw
 * SQLException. Single records are addressed by a config key or its string form. One check
 * overload and the bulk load work from a fast-match id instead.
 */
package com.norvono.app.console.fastmatch.sql;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.fastmatch.FastMatchConfigData;
import com.norvono.app.console.fastmatch.FastMatchConfigKey;
import com.norvono.app.console.filter.Filter;
import com.norvono.core.sql.SQLTable;
import com.norvono.core.sql.dataaccess.DataAccess;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;
import java.util.Set;

public interface FastMatchConfigDataAccess extends DataAccess {

	public boolean checkFastMatchConfig(Connection connection, ConfigRevisionKey configKey, FastMatchConfigKey fastMatchConfigKey)
		throws SQLException;

	public boolean checkFastMatchConfig(Connection connection, ConfigRevisionKey configKey, String fastMatchConfigKeyString)
		throws SQLException;

	/**
	 * Checks by the owning fast-match id together with a match-config string, rather than by a
	 * config key.
	 */
	public boolean checkFastMatchConfig(Connection connection, ConfigRevisionKey configKey, long fastMatchId, String matchConfig)
		throws SQLException;

	public FastMatchConfigKey createFastMatchConfig(Connection connection, ConfigRevisionKey configKey, FastMatchConfigData fastMatchConfigData)
		throws SQLException;

	public void deleteFastMatchConfig(Connection connection, ConfigRevisionKey configKey, FastMatchConfigKey fastMatchConfigKey)
		throws SQLException;

	public void deleteFastMatchConfigs(Connection connection, ConfigRevisionKey configKey, Set fastMatchConfigKeys)
		throws SQLException;

	/**
	 * Returns a Set of keys, while loadFastMatchConfigs returns a Map.
	 */
	public Set findFastMatchConfigs(Connection connection, ConfigRevisionKey configKey, Filter filter)
		throws SQLException;

	public SQLTable getFastMatchConfigTable();

	public FastMatchConfigData loadFastMatchConfig(Connection connection, ConfigRevisionKey configKey, FastMatchConfigKey fastMatchConfigKey)
		throws SQLException;

	/**
	 * This bulk load is scoped by a fast-match id as well as a filter, unlike
	 * findFastMatchConfigs.
	 */
	public Map loadFastMatchConfigs(Connection connection, ConfigRevisionKey configKey, long fastMatchId, Filter filter)
		throws SQLException;

	public void updateFastMatchConfig(Connection connection, ConfigRevisionKey configKey, FastMatchConfigData fastMatchConfigData)
		throws SQLException;

}
