/*
 * Declares the data-access contract for UMF output format records, keyed by UMFOutputFormatKey.
 * Each operation runs on a JDBC connection supplied by the caller, takes a configuration revision
 * key, and reports database failures as SQLException. The contract also exposes the table mapping
 * that the queries use.
 */
package com.norvono.app.console.umfoutputformat.sql;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.umfoutputformat.UMFOutputFormatData;
import com.norvono.app.console.umfoutputformat.UMFOutputFormatKey;
import com.norvono.core.sql.SQLTable;
import com.norvono.core.sql.dataaccess.DataAccess;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;
import java.util.Set;

/**
 * In DefaultUMFOutputFormatDataAccess, lookups with no match return false, null or -1 instead of
 * throwing, and any non-null Filter is rejected.
 */
public interface UMFOutputFormatDataAccess extends DataAccess {

    boolean checkUMFOutputFormat(Connection connection, ConfigRevisionKey revisionKey, UMFOutputFormatKey formatKey)
            throws SQLException;

    public boolean checkUMFOutputFormat(Connection connection, ConfigRevisionKey revisionKey, String formatKeyString)
            throws SQLException;

    UMFOutputFormatKey createUMFOutputFormat(Connection connection, ConfigRevisionKey revisionKey, UMFOutputFormatData data)
            throws SQLException;

    void deleteUMFOutputFormat(Connection connection, ConfigRevisionKey revisionKey, UMFOutputFormatKey formatKey)
            throws SQLException;

    /**
     * The raw Set is expected to hold UMFOutputFormatKey elements, which the default
     * implementation casts one by one.
     */
    void deleteUMFOutputFormats(Connection connection, ConfigRevisionKey revisionKey, Set formatKeys)
            throws SQLException;

    Set findUMFOutputFormats(Connection connection, ConfigRevisionKey revisionKey, Filter filter)
            throws SQLException;

    SQLTable getUMFOutputFormatTable();

    UMFOutputFormatData loadUMFOutputFormat(Connection connection, ConfigRevisionKey revisionKey, UMFOutputFormatKey formatKey)
            throws SQLException;

    Map loadUMFOutputFormats(Connection connection, ConfigRevisionKey revisionKey, Filter filter)
            throws SQLException;

    void updateUMFOutputFormat(Connection connection, ConfigRevisionKey revisionKey, UMFOutputFormatData data)
            throws SQLException;
    
    /**
     * In the default implementation, -1 means no format IDs are stored.
     */
    public int getMaximumUMFOutputFormatID(Connection connection, ConfigRevisionKey key) throws SQLException;
}
