package com.norvono.app.console.umfexception.sql;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.umfexception.UMFExceptionData;
import com.norvono.app.console.umfexception.UMFExceptionKey;
import com.norvono.core.sql.dataaccess.DataAccess;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Date;
import java.util.Map;

/**
 * The set of common database access functions for UMFExceptionData.
 *
 */
public interface UMFExceptionDataAccess extends DataAccess {

    /** 
     * Load the specified umf exception from the database
     *         
     * @param conn The database connection to use
     * @param configRevKey The config revision key for the UMF
     * @param key The UMFExceptionKey
     * @return The UMF exception specified in the passed in key, or null if it was not found.
     * @throws SQLException If a problem occurs during the SQL operation
     */
    UMFExceptionData loadUMFException(Connection conn, ConfigRevisionKey configRevKey, UMFExceptionKey key) throws SQLException;

    /**
     * Load a set of UMF to exception records from the database.
     * 
     * @param conn The database connection to use
     * @param configRevKey The config revision key for the UMF
     * @param fromCreateDate Include only records that were created on or after this date (used only together with toCreateDate)
     * @param toCreateDate Include only records that were created on or before this date (used only together with fromCreateDate)
     * @param fromNode If non-blank, include only entries from the fromNode identified by this parameter.
     * @param dataSource If non-blank, include only entries from the data source identified by this parameter.
     * @param maxRecords If non-zero, limit the number of exception records that are returned.
     * @throws SQLException If something goes wrong
     * @return A map of UMFExceptionData populated by the passed in criteria.
     */
    Map loadUMFExceptions(Connection conn, ConfigRevisionKey configRevKey, Date fromCreateDate, Date toCreateDate, String fromNode, String dataSource, long maxRecords) throws SQLException;

    
    
}
