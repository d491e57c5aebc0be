package com.norvono.core.sql.reader;

import com.norvono.core.sql.SQLUtilities;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Reads a character large object (CLOB) column as a <code>String</code> through
 * its character stream.
 */
public class SQLLargeStringReader extends SQLStringReader {

    /**
     * Reads SQL NULL as null.
     */
    public static final SQLLargeStringReader DEFAULT_INSTANCE = new SQLLargeStringReader(false);

    /**
     * Reads SQL NULL as the empty string.
     */
    public static final SQLLargeStringReader NULL_CONVERTING_INSTANCE = new SQLLargeStringReader(true);

    protected SQLLargeStringReader(boolean convertingNull) {
        super(convertingNull);
    }

    protected String readText(int index, ResultSet rs) throws SQLException {
        return SQLUtilities.readCharacterStream(index, rs);
    }
}
