package com.norvono.app.console.statistics.sql;

import com.norvono.core.sql.connect.ConnectionFactory;
import com.norvono.core.sql.dataaccess.DataAccessFactory;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.sql.DataSource;

/**
 * Class for providing DSRC Account statistical data
 */
public class DSRCAcctDAO {
    /**
     * Each constructor sets one of the two; getCountForPastMinute reads its connection from
     * dataSource when set, else from ConnectionFactory by databaseName.
     */
    private String databaseName;
    private DataSource dataSource;
    private DSRCAccountDataAccess dataAccess;

    /**
     * Constructor that creates a new query tool for use
     */
    public DSRCAcctDAO(String aDatabaseName) {
        databaseName = aDatabaseName;
        dataAccess = (DSRCAccountDataAccess) DataAccessFactory.getDataAccess(
                DSRCAccountDataAccess.class);
    }

    public DSRCAcctDAO(DataSource aDataSource) {
        dataSource = aDataSource;
        dataAccess = (DSRCAccountDataAccess) DataAccessFactory.getDataAccess(
                DSRCAccountDataAccess.class);
    }

    /**
     * Gets the DSRC Account creation counter for the past minute
     *
     * @return  The last minute counter
     */
    public long getCountForPastMinute() throws SQLException {
        // Stays 0 when the query returns no row.
        long         pastMinuteCount = 0;
        Connection        conn = null;
        Statement         stmt = null;
        ResultSet         rslt = null;

        try {
            conn = (dataSource != null) ? dataSource.getConnection()
                                        : ConnectionFactory.getConnection(databaseName);
            stmt = conn.createStatement();
            // The query text is fetched on every call, so a cutoff built into the text is current
            // for this call.
            rslt = stmt.executeQuery(dataAccess.getPastMinuteCountQuery());
            if (rslt.next()) {
                pastMinuteCount = rslt.getLong(1);
            }
        } finally {  // perform database cleanup
            // Closes the result set, then the statement, then the connection. Close failures are
            // ignored so they never replace an exception thrown from the query.
            try {
                if (rslt != null) {
                    rslt.close();
                }
                if (stmt != null) {
                    stmt.close();
                }
                if (conn != null) {
                    conn.close();
                }
            } catch (SQLException e) {}
        }
        return pastMinuteCount;
    }
}
