/*
 * Defines the persistence operations for source systems: create, update, single and bulk delete,
 * existence checks, and loads. Each takes a caller-supplied connection and a configuration
 * revision key and reports database failures as SQLException.
 */
package com.norvono.app.console.sourcesystem.sql;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.sourcesystem.SourceSystemData;
import com.norvono.app.console.sourcesystem.SourceSystemKey;
import com.norvono.core.sql.SQLTable;
import com.norvono.core.sql.dataaccess.DataAccess;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;
import java.util.Set;

public interface SourceSystemDataAccess extends DataAccess
{
	public SQLTable getSourceSystemTable();

	public SourceSystemKey createSourceSystem(Connection connection,
											  ConfigRevisionKey key,
											  SourceSystemData data)
		throws SQLException;

	public void updateSourceSystem(Connection connection,
								   ConfigRevisionKey key,
								   SourceSystemData data)
		throws SQLException;

	public void deleteSourceSystem(Connection connection,
								   ConfigRevisionKey key,
								   SourceSystemKey sourceSystemKey)
		throws SQLException;

	/**
	 * The raw set is expected to hold SourceSystemKey elements.
	 */
	public void deleteSourceSystems(Connection connection,
									ConfigRevisionKey key,
									Set sourceSystemKeys)
		throws SQLException;

	public boolean checkSourceSystem(Connection connection,
									 ConfigRevisionKey key,
									 SourceSystemKey sourceSystemKey)
		throws SQLException;

	/**
	 * Returns whether any record already uses the given code.
	 */
	public boolean checkSourceSystemCode(Connection connection,
										 ConfigRevisionKey key,
										 String sourceSystemCode)
		throws SQLException;

	/**
	 * Returns null when no record has the key's ID.
	 */
	public SourceSystemData loadSourceSystem(Connection connection,
											 ConfigRevisionKey key,
											 SourceSystemKey sourceSystemKey)
		throws SQLException;

	/**
	 * The raw map is keyed by SourceSystemKey, with data objects as values.
	 */
	public Map loadSourceSystems(Connection connection,
								 ConfigRevisionKey key,
								 Filter filter)
		throws SQLException;

	/**
	 * Returns only the matching keys, with no record data.
	 */
	public Set findSourceSystems(Connection connection,
								 ConfigRevisionKey key,
								 Filter filter)
		throws SQLException;
}
