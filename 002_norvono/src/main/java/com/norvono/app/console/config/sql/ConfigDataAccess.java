/*
 * Persistence contract for configuration rows in the table returned by getConfigTable. Every query
 * and update method takes a Connection supplied by the caller and reports database failures as
 * SQLException. Configurations are addressed by ConfigKey or by a product code string.
 */
package com.norvono.app.console.config.sql;

import com.norvono.app.console.config.ConfigData;
import com.norvono.app.console.config.ConfigKey;
import com.norvono.app.console.filter.Filter;
import com.norvono.core.sql.SQLTable;
import com.norvono.core.sql.dataaccess.DataAccess;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;
import java.util.Set;

public interface ConfigDataAccess extends DataAccess
{
	public abstract SQLTable getConfigTable();
	
	public abstract void lockConfig(Connection conn, ConfigKey key)
		throws SQLException;
	
	public abstract ConfigKey createConfig(Connection conn, ConfigData data)
		throws SQLException;
	
	public abstract void updateConfig(Connection conn, ConfigData data)
		throws SQLException;
	
	public abstract void deleteConfig(Connection conn, ConfigKey key)
		throws SQLException;
	
	public abstract boolean checkConfig(Connection conn, ConfigKey key)
		throws SQLException;
	
	public abstract ConfigData loadConfig(Connection conn, ConfigKey key)
		throws SQLException;
	
	public abstract ConfigData loadConfig(Connection conn, String productCode)
		throws SQLException;
	
	/**
	 * Filtered queries come in two forms: loadConfigs returns a Map and findConfigs a Set. They
	 * match the single-row pair loadConfig and findConfig, which return the data or only a key.
	 */
	public abstract Map loadConfigs(Connection conn, Filter filter)
		throws SQLException;
	
	public abstract ConfigKey findConfig(Connection conn, String productCode)
		throws SQLException;
	
	public abstract Set findConfigs(Connection conn, Filter filter)
		throws SQLException;
}
