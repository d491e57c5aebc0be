package com.norvono.core.sql.reader;

import com.norvono.core.handle.Handle;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

/**
 * Reads one column of a given JDBC type into a handle as the matching wrapper
 * object (SQL NULL sets null). The boolean kinds read a JDBC boolean, a 'Y'/'N'
 * character or a 0/1 number.
 */
public class SQLValueReader implements SQLReader {

    /**
     * Kind reading a character 'Y' (true) or other text (false) as a Boolean.
     */
    public static final int BOOLEAN_STRING = -1001;

    /**
     * Kind reading a number, non-zero meaning true, as a Boolean.
     */
    public static final int BOOLEAN_INTEGER = -1002;

    private final int type;

    /**
     * @param type a <code>java.sql.Types</code> code (INTEGER, BIGINT, SMALLINT,
     *        DOUBLE, DECIMAL, TIMESTAMP, BOOLEAN) or one of the boolean kinds above.
     */
    public SQLValueReader(int type) {
        this.type = type;
    }

    public int getColumnCount() {
        return 1;
    }

    public int sqlRead(Handle handle, int index, ResultSet rs) throws SQLException {
        Object value;
        switch (type) {
            case Types.INTEGER:
                value = Integer.valueOf(rs.getInt(index));
                break;
            case Types.BIGINT:
                value = Long.valueOf(rs.getLong(index));
                break;
            case Types.SMALLINT:
                value = Short.valueOf(rs.getShort(index));
                break;
            case Types.DOUBLE:
                value = Double.valueOf(rs.getDouble(index));
                break;
            case Types.DECIMAL:
                value = rs.getBigDecimal(index);
                break;
            case Types.TIMESTAMP:
                value = rs.getTimestamp(index);
                break;
            case Types.BOOLEAN:
                value = Boolean.valueOf(rs.getBoolean(index));
                break;
            case BOOLEAN_STRING:
                String text = rs.getString(index);
                value = (text == null ? null : Boolean.valueOf("Y".equalsIgnoreCase(text.trim())));
                break;
            case BOOLEAN_INTEGER:
                value = Boolean.valueOf(rs.getInt(index) != 0);
                break;
            default:
                value = rs.getObject(index);
        }
        if (rs.wasNull()) {
            value = null;
        }
        handle.setValue(value);
        return index + 1;
    }
}
