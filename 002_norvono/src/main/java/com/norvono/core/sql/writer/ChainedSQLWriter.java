package com.norvono.core.sql.writer;

import com.norvono.core.handle.ReadableHandle;

import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * Binds one value twice: through the first writer, then through the second into
 * the parameters that follow (e.g. a name and its search hash).
 */
public class ChainedSQLWriter implements SQLWriter {

    private final SQLWriter first;

    private final SQLWriter second;

    public ChainedSQLWriter(SQLWriter first, SQLWriter second) {
        if (first == null || second == null) {
            throw new NullPointerException("Both writers are required.  first=[ " + first
                    + " ], second=[ " + second + " ]");
        }
        this.first = first;
        this.second = second;
    }

    public int getColumnCount() {
        return first.getColumnCount() + second.getColumnCount();
    }

    public int sqlWrite(ReadableHandle handle, int index, PreparedStatement ps) throws SQLException {
        return second.sqlWrite(handle, first.sqlWrite(handle, index, ps), ps);
    }
}
