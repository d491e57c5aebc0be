package com.norvono.core.sql.sequence;

import com.norvono.core.sql.translate.SQLTranslator;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * A sequencer over the portable table of named counters
 * <code>system_sequence(sequence_name, sequence_value)</code>: the next identity
 * increments the counter row (which locks it for the transaction) and reads it.
 * The row for the name must exist.
 */
public class GenericSequencer extends AbstractSQLSequencer {

    /**
     * The table holding the counters.
     */
    public static final String TABLE_NAME = "system_sequence";

    private static final String INCREMENT_SQL =
            "UPDATE system_sequence SET sequence_value = sequence_value + 1 WHERE sequence_name = ?";

    private static final String SELECT_SQL =
            "SELECT sequence_value FROM system_sequence WHERE sequence_name = ?";

    private final String sequenceName;

    /**
     * @param sequenceName the counter's name, e.g. "ATTR_TYPE_ID".
     */
    public GenericSequencer(String sequenceName) {
        if (sequenceName == null) {
            throw new NullPointerException("The sequence name cannot be null.");
        }
        this.sequenceName = sequenceName;
    }

    public Long getNextLongID(Connection connection, SQLTranslator translator) throws SQLException {
        PreparedStatement ps = connection.prepareStatement(INCREMENT_SQL);
        int count;
        try {
            ps.setString(1, sequenceName);
            count = ps.executeUpdate();
        } finally {
            ps.close();
        }
        if (count == 0) {
            throw new SQLException("The generic sequence does not exist.  sequenceName=[ "
                    + sequenceName + " ]");
        }
        return queryLong(connection, SELECT_SQL, sequenceName);
    }

    public Long getLastLongID(Connection connection, SQLTranslator translator) throws SQLException {
        return queryLong(connection, SELECT_SQL, sequenceName);
    }

    public String toString() {
        return "GenericSequencer[" + sequenceName + "]";
    }
}
