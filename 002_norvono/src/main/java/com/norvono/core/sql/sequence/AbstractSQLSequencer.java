package com.norvono.core.sql.sequence;

import com.norvono.core.sql.translate.SQLTranslator;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Base of the sequencers: the int-valued methods narrow the long-valued ones,
 * and {@link #queryLong} runs a query returning one number.
 */
public abstract class AbstractSQLSequencer implements SQLSequencer {

    protected AbstractSQLSequencer() {
        super();
    }

    public boolean isNextSupported() {
        return true;
    }

    public Integer getNextID(Connection connection, SQLTranslator translator) throws SQLException {
        return toInteger(getNextLongID(connection, translator));
    }

    public Integer getLastID(Connection connection, SQLTranslator translator) throws SQLException {
        return toInteger(getLastLongID(connection, translator));
    }

    private static Integer toInteger(Long value) {
        return (value == null ? null : Integer.valueOf(value.intValue()));
    }

    /**
     * Runs a query whose first row's first column is a number.
     *
     * @param parameter bound to the only "?" of the query, or null if it has none.
     * @return the number, or null if there is no row or the value is NULL.
     */
    protected static Long queryLong(Connection connection, String sql, String parameter) throws SQLException {
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            ps = connection.prepareStatement(sql);
            if (parameter != null) {
                ps.setString(1, parameter);
            }
            rs = ps.executeQuery();
            if (!rs.next()) {
                return null;
            }
            long value = rs.getLong(1);
            return (rs.wasNull() ? null : Long.valueOf(value));
        } finally {
            if (rs != null) {
                try {
                    rs.close();
                } catch (SQLException e) {
                    // closing only
                }
            }
            if (ps != null) {
                try {
                    ps.close();
                } catch (SQLException e) {
                    // closing only
                }
            }
        }
    }
}
