/*
 * Gets identities from a DB2 sequence with one-row VALUES queries run through queryLong, which
 * closes the statement and maps a missing row or NULL to null. The inherited int methods narrow
 * these results.
 */
package com.norvono.core.sql.sequence;

import com.norvono.core.sql.translate.SQLTranslator;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * A sequencer over a named DB2 sequence (NEXT VALUE, PREVIOUS VALUE).
 */
public class NativeDB2Sequencer extends AbstractSQLSequencer {

    /**
     * Pasted as written into both queries.
     */
    private final String sequenceName;

    public NativeDB2Sequencer(String sequenceName) {
        if (sequenceName == null) {
            throw new NullPointerException("The sequence name cannot be null.");
        }
        this.sequenceName = sequenceName;
    }

    /**
     * Each call moves the sequence forward, even if the caller never uses the value.
     */
    public Long getNextLongID(Connection connection, SQLTranslator translator) throws SQLException {
        return queryLong(connection, "VALUES NEXT VALUE FOR " + sequenceName, null);
    }

    /**
     * PREVIOUS VALUE is tied to the session, so it gives the value last drawn on this same
     * connection.
     */
    public Long getLastLongID(Connection connection, SQLTranslator translator) throws SQLException {
        return queryLong(connection, "VALUES PREVIOUS VALUE FOR " + sequenceName, null);
    }
}
