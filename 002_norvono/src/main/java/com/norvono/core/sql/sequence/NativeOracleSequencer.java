/*
 * Gets identities from an Oracle sequence with single-row queries against DUAL. Running the query,
 * closing it and handling NULL are left to queryLong, and the inherited int methods narrow the
 * results.
 */
package com.norvono.core.sql.sequence;

import com.norvono.core.sql.translate.SQLTranslator;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * A sequencer over a named Oracle sequence (NEXTVAL, CURRVAL).
 */
public class NativeOracleSequencer extends AbstractSQLSequencer {

    /**
     * Pasted as written before .NEXTVAL or .CURRVAL.
     */
    private final String sequenceName;

    public NativeOracleSequencer(String sequenceName) {
        if (sequenceName == null) {
            throw new NullPointerException("The sequence name cannot be null.");
        }
        this.sequenceName = sequenceName;
    }

    /**
     * NEXTVAL moves the sequence forward on every call, whether or not the value is used.
     */
    public Long getNextLongID(Connection connection, SQLTranslator translator) throws SQLException {
        return queryLong(connection, "SELECT " + sequenceName + ".NEXTVAL FROM DUAL", null);
    }

    /**
     * CURRVAL belongs to the session: Oracle raises an error if NEXTVAL has not run on this
     * connection, and queryLong passes that SQLException on.
     */
    public Long getLastLongID(Connection connection, SQLTranslator translator) throws SQLException {
        return queryLong(connection, "SELECT " + sequenceName + ".CURRVAL FROM DUAL", null);
    }
}
