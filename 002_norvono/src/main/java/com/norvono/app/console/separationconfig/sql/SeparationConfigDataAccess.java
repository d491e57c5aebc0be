/*
 * Declares the operations for checking, creating, loading, updating and deleting separation
 * configurations, each run on a caller-supplied JDBC Connection with a ConfigRevisionKey.
 */
package com.norvono.app.console.separationconfig.sql;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.separationconfig.SeparationConfigData;
import com.norvono.app.console.separationconfig.SeparationConfigKey;
import com.norvono.core.sql.SQLTable;
import com.norvono.core.sql.dataaccess.DataAccess;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;
import java.util.Set;

/**
 * Records are identified by SeparationConfigKey and carried as SeparationConfigData beans.
 */
public interface SeparationConfigDataAccess
    extends DataAccess
{
    public boolean checkSeparationConfig(Connection connection, ConfigRevisionKey crKey, SeparationConfigKey separationConfigKey)
        throws SQLException;

    public SeparationConfigKey createSeparationConfig(Connection connection, ConfigRevisionKey crKey, SeparationConfigData data)
        throws SQLException;

    public void deleteSeparationConfig(Connection connection, ConfigRevisionKey crKey, SeparationConfigKey separationConfigKey)
        throws SQLException;

    /**
     * The raw Set is expected to hold SeparationConfigKey elements;
     * DefaultSeparationConfigDataAccess casts each one.
     */
    public void deleteSeparationConfigs(Connection connection, ConfigRevisionKey crKey, Set separationConfigKeys)
        throws SQLException;

    public SQLTable getSeparationConfigTable();

    /**
     * DefaultSeparationConfigDataAccess returns null when no row has the key's ID.
     */
    public SeparationConfigData loadSeparationConfig(Connection connection, ConfigRevisionKey crKey, SeparationConfigKey separationConfigKey)
        throws SQLException;

    /**
     * In DefaultSeparationConfigDataAccess the raw Map goes from SeparationConfigKey to
     * SeparationConfigData.
     */
    public Map loadSeparationConfigs(Connection connection, ConfigRevisionKey crKey, Filter filter)
        throws SQLException;

    public void updateSeparationConfig(Connection connection, ConfigRevisionKey crKey, SeparationConfigData data)
        throws SQLException;
}
