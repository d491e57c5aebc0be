/*
 * Gets identities from a DB2 for z/OS sequence. Each value is selected from the one-row
 * SYSIBM.SYSDUMMY1 table and read by queryLong, which gives null for a missing row or NULL. The
 * inherited int methods narrow the results.
 */
package com.norvono.core.sql.sequence;

import com.norvono.core.sql.translate.SQLTranslator;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * A sequencer over a named sequence of DB2 on z/OS, queried from
 * SYSIBM.SYSDUMMY1.
 */
public class NativeZDB2Sequencer extends AbstractSQLSequencer {

    private final String sequenceName;

    /**
     * Checks the name at once, so a missing name fails here and not later when the SQL text is
     * built.
     */
    public NativeZDB2Sequencer(String sequenceName) {
        if (sequenceName == null) {
            throw new NullPointerException("The sequence name cannot be null.");
        }
        this.sequenceName = sequenceName;
    }

    public Long getNextLongID(Connection connection, SQLTranslator translator) throws SQLException {
        return queryLong(connection, "SELECT NEXT VALUE FOR " + sequenceName + " FROM SYSIBM.SYSDUMMY1", null);
    }

    /**
     * Gives the value last drawn by NEXT VALUE in this connection's session.
     */
    public Long getLastLongID(Connection connection, SQLTranslator translator) throws SQLException {
        return queryLong(connection, "SELECT PREVIOUS VALUE FOR " + sequenceName + " FROM SYSIBM.SYSDUMMY1", null);
    }
}
