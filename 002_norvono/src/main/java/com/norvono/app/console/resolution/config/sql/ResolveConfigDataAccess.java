/*
 * Declares the persistence operations for resolution configurations: create returning a new key,
 * update, copying settings between two configurations, single and bulk delete, existence checks by
 * ID or by code, and loading one record, all records, or just their keys. Every operation takes
 * the caller's Connection and a ConfigRevisionKey and may throw SQLException.
 */
package com.norvono.app.console.resolution.config.sql;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.resolution.config.ResolveConfigData;
import com.norvono.app.console.resolution.config.ResolveConfigKey;
import com.norvono.core.sql.SQLTable;
import com.norvono.core.sql.dataaccess.DataAccess;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;
import java.util.Set;

public interface ResolveConfigDataAccess extends DataAccess
{
    SQLTable getResolveConfigTable();

    ResolveConfigKey createResolveConfig(Connection connection, ConfigRevisionKey revisionKey, ResolveConfigData resolveConfigData) throws SQLException;
    void updateResolveConfig(Connection connection, ConfigRevisionKey revisionKey, ResolveConfigData resolveConfigData) throws SQLException;
    void copyInitialSettings(Connection connection, ConfigRevisionKey revisionKey, ResolveConfigKey sourceResolveConfigKey, ResolveConfigKey targetResolveConfigKey) throws SQLException;
    void deleteResolveConfig(Connection connection, ConfigRevisionKey revisionKey, ResolveConfigKey resolveConfigKey) throws SQLException;
    /**
     * Raw Set; the default implementation casts each element to ResolveConfigKey.
     */
    void deleteResolveConfigs(Connection connection, ConfigRevisionKey revisionKey, Set resolveConfigKeys) throws SQLException;
    boolean checkResolveConfig(Connection connection, ConfigRevisionKey revisionKey, ResolveConfigKey resolveConfigKey) throws SQLException;
    boolean checkResolveConfigCode(Connection connection, ConfigRevisionKey revisionKey, String resolveConfigCode) throws SQLException;

    /**
     * The default implementation returns null when no row has the key's ID.
     */
    ResolveConfigData loadResolveConfig(Connection connection, ConfigRevisionKey revisionKey, ResolveConfigKey resolveConfigKey) throws SQLException;
    /**
     * In the default implementation, keys are ResolveConfigKey, values ResolveConfigData, and any
     * non-null filter throws.
     */
    Map loadResolveConfigs(Connection connection, ConfigRevisionKey revisionKey, Filter filter) throws SQLException;

    Set findResolveConfigs(Connection connection, ConfigRevisionKey revisionKey, Filter filter) throws SQLException;
}
