package com.norvono.core.sql.sequence;

import com.norvono.core.sql.translate.SQLTranslator;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * The SQL Server sequencer: the identity column assigns the value on insert, so
 * no next identity is available and the last one is read back afterwards.
 */
public class NativeSQLServerSequencer extends AbstractSQLSequencer {

    public static final SQLSequencer DEFAULT_INSTANCE = new NativeSQLServerSequencer();

    protected NativeSQLServerSequencer() {
        super();
    }

    public boolean isNextSupported() {
        return false;
    }

    public Long getNextLongID(Connection connection, SQLTranslator translator) {
        throw new UnsupportedOperationException("SQL Server identities are assigned on insert.");
    }

    public Long getLastLongID(Connection connection, SQLTranslator translator) throws SQLException {
        return queryLong(connection, "SELECT @@IDENTITY", null);
    }
}
