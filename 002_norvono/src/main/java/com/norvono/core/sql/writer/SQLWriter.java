package com.norvono.core.sql.writer;

import com.norvono.core.handle.ReadableHandle;

import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * Binds the value of a property into one or more consecutive parameters of a
 * prepared statement.
 */
public interface SQLWriter {

    /**
     * @return the number of statement parameters this writer binds (may be 0).
     */
    public int getColumnCount();

    /**
     * Binds the value of the handle starting at the given parameter.
     *
     * @param handle the value to bind (null binds SQL NULL).
     * @param index the one-based index of the first parameter.
     * @param ps the statement.
     * @return the index of the first parameter after those bound.
     * @throws SQLException if a parameter cannot be set.
     */
    public int sqlWrite(ReadableHandle handle, int index, PreparedStatement ps) throws SQLException;
}
