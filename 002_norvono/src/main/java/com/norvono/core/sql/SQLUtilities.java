/*
 * Static JDBC helpers: null-tolerant close methods for connections, statements, result sets and
 * this package's selectors, inserters, updaters, deleters and script objects; read and bind
 * helpers for 'Y'/'N' flags, nullable longs and whole character streams; a readable name for a
 * java.sql.Types code; and the mapping of a logical table name to its database name through
 * SQLTableFactory. The methods keep no state; the logger is the only shared field.
 */
package com.norvono.core.sql;

import com.norvono.core.sql.script.SQLScriptBatch;
import com.norvono.core.sql.script.SQLScriptResult;
import com.norvono.core.sql.statement.SQLDeleter;
import com.norvono.core.sql.statement.SQLInserter;
import com.norvono.core.sql.statement.SQLSelectResult;
import com.norvono.core.sql.statement.SQLSelector;
import com.norvono.core.sql.statement.SQLUpdater;

import java.io.IOException;
import java.io.Reader;
import java.sql.Connection;
import java.sql.JDBCType;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * JDBC helpers. The close methods are meant for finally blocks: each accepts null and logs,
 * rather than throws, a failure to close.
 */
public final class SQLUtilities {

    /**
     * Shared by every close method and by the stream cleanup in readCharacterStream.
     */
    private static final Logger LOGGER = Logger.getLogger(SQLUtilities.class.getName());

    private SQLUtilities() {
        // static methods only
    }

    /**
     * The JDBC and statement overloads catch only SQLException, so a RuntimeException thrown by
     * close still reaches the caller.
     */
    public static void close(Connection connection) {
        if (connection != null) {
            try {
                connection.close();
            }
            catch (SQLException e) {
                logCloseFailure(connection, e);
            }
        }
    }

    public static void close(Statement statement) {
        if (statement != null) {
            try {
                statement.close();
            }
            catch (SQLException e) {
                logCloseFailure(statement, e);
            }
        }
    }

    public static void close(ResultSet resultSet) {
        if (resultSet != null) {
            try {
                resultSet.close();
            }
            catch (SQLException e) {
                logCloseFailure(resultSet, e);
            }
        }
    }

    public static void close(SQLSelector selector) {
        if (selector != null) {
            try {
                selector.close();
            }
            catch (SQLException e) {
                logCloseFailure(selector, e);
            }
        }
    }

    public static void close(SQLSelectResult result) {
        if (result != null) {
            try {
                result.close();
            }
            catch (SQLException e) {
                logCloseFailure(result, e);
            }
        }
    }

    public static void close(SQLInserter inserter) {
        if (inserter != null) {
            try {
                inserter.close();
            }
            catch (SQLException e) {
                logCloseFailure(inserter, e);
            }
        }
    }

    public static void close(SQLUpdater updater) {
        if (updater != null) {
            try {
                updater.close();
            }
            catch (SQLException e) {
                logCloseFailure(updater, e);
            }
        }
    }

    public static void close(SQLDeleter deleter) {
        if (deleter != null) {
            try {
                deleter.close();
            }
            catch (SQLException e) {
                logCloseFailure(deleter, e);
            }
        }
    }

    /**
     * This overload and the batch one catch any Exception, runtime ones included, so nothing
     * thrown by close escapes.
     */
    public static void close(SQLScriptResult result) {
        if (result != null) {
            try {
                result.close();
            }
            catch (Exception e) {
                logCloseFailure(result, e);
            }
        }
    }

    public static void close(SQLScriptBatch batch) {
        if (batch != null) {
            try {
                batch.close();
            }
            catch (Exception e) {
                logCloseFailure(batch, e);
            }
        }
    }

    /**
     * The log message carries the object's toString and the exception with its stack trace.
     */
    private static void logCloseFailure(Object closeable, Exception e) {
        LOGGER.log(Level.WARNING, "Could not close: " + closeable, e);
    }

    /**
     * Reads a 'Y'/'N' column; SQL NULL gives the default.
     */
    public static boolean getBooleanString(int index, ResultSet resultSet, boolean defaultValue)
    throws SQLException {
        // Only SQL NULL yields the default; any other text that is not Y after trimming, such as
        // "N", "" or "X", yields false.
        String text = resultSet.getString(index);
        if (text == null) {
            return defaultValue;
        }
        // Trimming and ignoring case make " y " read as true.
        return "Y".equalsIgnoreCase(text.trim());
    }

    /**
     * Binds a boolean as 'Y' or 'N'.
     */
    public static void setBooleanString(int index, boolean value, PreparedStatement statement)
    throws SQLException {
        // A value is always bound, so this helper never writes SQL NULL.
        statement.setString(index, value ? "Y" : "N");
    }

    /**
     * @return the column as a Long, null for SQL NULL.
     */
    public static Long getLong(int index, ResultSet resultSet) throws SQLException {
        // getLong returns 0 for SQL NULL, so wasNull must be asked straight after this read,
        // before any other getter on the result set.
        long value = resultSet.getLong(index);
        return resultSet.wasNull() ? null : Long.valueOf(value);
    }

    /**
     * Reads a character (e.g. CLOB) column whole; null for SQL NULL.
     */
    public static String readCharacterStream(int index, ResultSet resultSet) throws SQLException {
        Reader reader = resultSet.getCharacterStream(index);
        // A null reader means the column is SQL NULL.
        if (reader == null) {
            return null;
        }
        try {
            StringBuffer buffer = new StringBuffer();
            char[] chars = new char[4096];
            int count;
            // Reads in 4096-character chunks until read returns -1; count says how much of the
            // array was filled.
            while ((count = reader.read(chars)) != -1) {
                buffer.append(chars, 0, count);
            }
            return buffer.toString();
        }
        catch (IOException e) {
            // The IOException is wrapped with its cause, so callers deal with a single exception
            // type.
            throw new SQLException("Could not read the character stream of column " + index, e);
        }
        finally {
            // The reader is closed on success and on failure alike; a failure to close is logged
            // only at FINE and does not replace the result or the original exception.
            try {
                reader.close();
            }
            catch (IOException e) {
                LOGGER.log(Level.FINE, "Could not close a character stream", e);
            }
        }
    }

    /**
     * @return the name of a java.sql.Types code, e.g. "VARCHAR", or the code itself when unknown.
     */
    public static String getSQLTypeName(int sqlType) {
        try {
            // JDBCType.valueOf throws IllegalArgumentException for a code that has no constant;
            // for example, Types.VARCHAR gives "VARCHAR", while a vendor code with no constant
            // gives its digits.
            return JDBCType.valueOf(sqlType).getName();
        }
        catch (IllegalArgumentException e) {
            return String.valueOf(sqlType);
        }
    }

    /**
     * Maps the logical name of a table to the name it has in the database: the name of the table
     * the table providers give for it, else the name itself.
     */
    public static String mapDatabaseName(String name) throws NullPointerException {
        // getTable throws NullPointerException on a null name and returns null when no provider
        // knows it; the name then comes back unchanged.
        SQLTable table = SQLTableFactory.getTable(name);
        return table == null ? name : table.getTableName();
    }
}
