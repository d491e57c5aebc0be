package com.norvono.core.sql.reader;

import com.norvono.core.handle.Handle;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Reads a character column as a <code>String</code>. A null-converting reader
 * turns SQL NULL into the empty string (Oracle stores an empty string as NULL).
 * Subclasses may map the text through {@link #interpretValue(String)}.
 */
public class SQLStringReader implements SQLReader {

    /**
     * Reads SQL NULL as null.
     */
    public static final SQLStringReader DEFAULT_INSTANCE = new SQLStringReader(false);

    /**
     * Reads SQL NULL as the empty string.
     */
    public static final SQLStringReader NULL_CONVERTING_INSTANCE = new SQLStringReader(true);

    private final boolean convertingNull;

    public SQLStringReader() {
        this(false);
    }

    protected SQLStringReader(boolean convertingNull) {
        this.convertingNull = convertingNull;
    }

    public int getColumnCount() {
        return 1;
    }

    public int sqlRead(Handle handle, int index, ResultSet rs) throws SQLException {
        String text = readText(index, rs);
        if (text == null && convertingNull) {
            text = "";
        }
        handle.setValue(interpretValue(text));
        return index + 1;
    }

    /**
     * @return the text of the column, or null for SQL NULL.
     */
    protected String readText(int index, ResultSet rs) throws SQLException {
        return rs.getString(index);
    }

    /**
     * @param text the text read (after null conversion).
     * @return the value to set on the handle; the text itself by default.
     */
    protected String interpretValue(String text) {
        return text;
    }
}
