package com.norvono.core.sql.reader;

import com.norvono.core.handle.Handle;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Reads the value of a property from one or more consecutive columns of a result
 * set into a handle.
 */
public interface SQLReader {

    /**
     * @return the number of result columns this reader consumes.
     */
    public int getColumnCount();

    /**
     * Reads the value starting at the given column and sets it on the handle.
     *
     * @param handle the handle receiving the value (SQL NULL sets null).
     * @param index the one-based index of the first column to read.
     * @param rs the result set positioned on the row to read.
     * @return the index of the first column after those read.
     * @throws SQLException if the result set cannot be read.
     */
    public int sqlRead(Handle handle, int index, ResultSet rs) throws SQLException;
}
