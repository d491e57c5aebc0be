/*
 * Declares the data access contract for storing, looking up and removing LAS match configuration
 * records keyed by LASMatchConfigKey. Every operation takes a caller-supplied JDBC connection and
 * a revision key and may throw SQLException; DefaultLASMatchConfigDataAccess implements it against
 * a single SQL table.
 */
package com.norvono.app.console.resolution.lasmatchconfig.sql;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.resolution.lasmatchconfig.LASMatchConfigData;
import com.norvono.app.console.resolution.lasmatchconfig.LASMatchConfigKey;
import com.norvono.core.sql.SQLTable;
import com.norvono.core.sql.dataaccess.DataAccess;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;
import java.util.Set;

public abstract interface LASMatchConfigDataAccess extends DataAccess {
	public abstract boolean checkLASMatchConfig(
			Connection connection,
			ConfigRevisionKey revisionKey,
			LASMatchConfigKey lasMatchConfigKey)
			throws SQLException;

	public abstract LASMatchConfigKey createLASMatchConfig(
			Connection connection,
			ConfigRevisionKey revisionKey,
			LASMatchConfigData lasMatchConfigData)
			throws SQLException;

	public abstract void deleteLASMatchConfig(
			Connection connection,
			ConfigRevisionKey revisionKey,
			LASMatchConfigKey lasMatchConfigKey)
			throws SQLException;

	/**
	 * The set holds LASMatchConfigKey elements; the shown implementation casts each element to
	 * that type.
	 */
	public abstract void deleteLASMatchConfigs(
			Connection connection,
			ConfigRevisionKey revisionKey,
			Set lasMatchConfigKeys)
			throws SQLException;

	/**
	 * Returns a Set of LASMatchConfigKey; the shown implementation accepts only a null filter.
	 */
	public abstract Set findLASMatchConfigs(
			Connection connection,
			ConfigRevisionKey revisionKey,
			Filter filter)
			throws SQLException;

	/**
	 * Table mapping on which the operations build their statements.
	 */
	public abstract SQLTable getLASMatchConfigTable();

	public abstract LASMatchConfigData loadLASMatchConfig(
			Connection connection,
			ConfigRevisionKey revisionKey,
			LASMatchConfigKey lasMatchConfigKey)
			throws SQLException;

	/**
	 * Returns a Map from LASMatchConfigKey to LASMatchConfigData, under the same filter rule as
	 * findLASMatchConfigs.
	 */
	public abstract Map loadLASMatchConfigs(
			Connection connection,
			ConfigRevisionKey revisionKey,
			Filter filter)
			throws SQLException;

	public abstract void updateLASMatchConfig(
			Connection connection,
			ConfigRevisionKey revisionKey,
			LASMatchConfigData lasMatchConfigData)
			throws SQLException;
}
