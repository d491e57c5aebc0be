package com.norvono.app.console.statistics.sql;

import com.norvono.app.console.statistics.StatDataVO;
import com.norvono.core.sql.connect.ConnectionFactory;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Class for providing database management and access for statistical data
 */
public class StatDataDAO {
    /**
     * Passed to ConnectionFactory by every method. Each call opens and closes its own connection.
     */
    private String databaseName;

    /**
     * Constructor that creates a new query tool for use
     */
    public StatDataDAO(String theDatabaseName) {
        databaseName = theDatabaseName;
    }

    /**
     * Inserts a StatDataVO to the database 
     *
     * @param theStatData   The StatDataVO to insert
     *
     * @throws SQLException Thrown if any SQL error occurs.
     */
    public void insert(StatDataVO theStatData) throws SQLException {
        // Inserts the point, writes the generated id back into theStatData, then deletes this name's
        // stat_data rows before a cutoff time taken from its 60 newest points.
        Connection          conn = null;
        Statement           stmt = null;
        ResultSet           rslt = null;
        PreparedStatement   prep = null;

        try {
            conn = ConnectionFactory.getConnection(databaseName);

            prep = conn.prepareStatement("INSERT INTO stat_data"
                        + " (name, time_stamp, value)"
                        + " VALUES (?, ?, ?)");
            prep.setString(1, theStatData.name);
            // Builds a Timestamp from the millisecond value of theStatData.date so it binds as a
            // SQL TIMESTAMP.
            prep.setTimestamp(2, new Timestamp(theStatData.date.getTime()));
            prep.setLong(3, theStatData.value);
            prep.executeUpdate();

            // Get the stat_data_id from the insert
            stmt = conn.createStatement();
            // IDENTITY() gives the identity value generated on this connection. It must run on the
            // same connection, after the insert.
            rslt = stmt.executeQuery("CALL IDENTITY()");
            if (rslt.next()) {
                // theStatData.id is left unchanged when no row comes back.
                theStatData.id = rslt.getInt(1);
            }

            // Find the oldest of the 60 newest data points and delete the older ones
            Timestamp ts = null;
            // Each statement is closed before prep is reassigned, so only one is open at a time.
            // Setting prep to null stops the finally block from closing it again if the next
            // prepareStatement fails.
            prep.close();
            prep = null;
            prep = conn.prepareStatement("SELECT TOP 60 time_stamp"
                        + " FROM stat_data"
                        + " WHERE name = ?"
                        +   " ORDER BY time_stamp DESC");
            prep.setString(1, theStatData.name);
            rslt = prep.executeQuery();
            // The loop ends on the oldest of up to 60 rows. With 75 points it is the 60th newest;
            // with 10 it is the oldest of the 10.
            while(rslt.next()) {
                ts = rslt.getTimestamp(1);
            }
            prep.close();
            prep = null;
            prep = conn.prepareStatement("DELETE FROM stat_data"
                        + " WHERE time_stamp < ? AND name = ?");
            prep.setTimestamp(1, ts);
            prep.setString(2, theStatData.name);
            prep.executeUpdate();

        } finally {  // perform database cleanup
            // Closes in reverse order of opening. Close failures are ignored so they never replace
            // an exception from the work above.
            try {
                if (rslt != null) {
                    rslt.close();
                }
                if (stmt != null) {
                    stmt.close();
                }
                if (prep != null) {
                    prep.close();
                }
                if (conn != null) {
                    conn.close();
                }
            } catch (SQLException e) {}
        }
    }

    /**
     * Deletes the <code>StatDataVO</code> matching the passed id
     *
     * @param theId  The id of the <code>StatDataVO</code> to
     *                      delete
     *
     * @throws SQLException Thrown if any SQL error occurs.
     */
    public void delete(int theId) throws SQLException {
        Connection conn = null;
        Statement stmt = null;

        try {
            conn = ConnectionFactory.getConnection(databaseName);
            stmt = conn.createStatement();
            // theId is an int, so only a number is concatenated into the statement text.
            stmt.executeUpdate("DELETE FROM stat_data"
                        + " where stat_data_id = " + theId);
        } finally {
            try {
                if (stmt != null) {
                    stmt.close();
                }
                if (conn != null) {
                    conn.close();
                }
            } catch (SQLException e) {}
        }
    }

    /**
     * Obtains statistical data matching the passed name.
     *
     * @param theName   The name field of the statistical data to retrieve
     *
     * @return          The matching statistical data VOs
     *
     * @throws SQLException Thrown if any SQL error occurs.
     */
    public Collection selectByName(String theName) throws SQLException {
        // Returns an empty list, never null, when nothing matches. Rows come oldest first because
        // of ORDER BY time_stamp.
        ArrayList   results = new ArrayList();
        Connection  conn = null;
        PreparedStatement   prep = null;
        ResultSet   rslt = null;

        try {
            conn = ConnectionFactory.getConnection(databaseName);
            prep = conn.prepareStatement("SELECT *"
                        + " FROM stat_data"
                        + " WHERE name = ? ORDER BY time_stamp");
            prep.setString(1, theName);
            rslt = prep.executeQuery();
            while (rslt.next()) {
                // Columns are read by name, so the column order of SELECT * does not matter.
                results.add(new StatDataVO(rslt.getInt("stat_data_id"),
                                rslt.getString("name"),
                                rslt.getTimestamp("time_stamp"),
                                rslt.getLong("value")));
            }
        } finally {       // perform database cleanup
            try {
                if (rslt != null) {
                    rslt.close();
                }
                if (prep != null) {
                    prep.close();
                }
                if (conn != null) {
                    conn.close();
                }
            } catch (SQLException e) {}
        }
        return results;
    }
}
