/*
 * Binds one value into one prepared-statement parameter, choosing the setter by the type code
 * given at construction. sqlWrite reads the handle and binds SQL NULL, typed by
 * getSQLTypeForColumn(0), when there is no value. Otherwise it converts the value with toNumber,
 * toTimestamp or toBoolean into what the chosen setter takes. Codes the switch does not list go to
 * setObject with the value unchanged.
 */
package com.norvono.core.sql.writer;

import com.norvono.core.enumeration.EnumeratedConstant;
import com.norvono.core.handle.ReadableHandle;
import com.norvono.core.sql.SQLUtilities;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;

/**
 * Binds a value as one parameter of a given JDBC type, converting numbers, text
 * and dates as needed. The boolean kinds bind a JDBC boolean, 'Y'/'N' or 1/0.
 */
public class SQLValueWriter extends AbstractSQLWriter {

    /**
     * Kind binding a Boolean as the character 'Y' or 'N'.
     */
    public static final int BOOLEAN_STRING = -1001;

    /**
     * Kind binding a Boolean as the number 1 or 0.
     */
    public static final int BOOLEAN_INTEGER = -1002;

    /**
     * Fixed at construction; it decides both the reported column type and the setter used in
     * sqlWrite.
     */
    private final int type;

    /**
     * @param type a <code>java.sql.Types</code> code (INTEGER, BIGINT, SMALLINT,
     *        DOUBLE, DECIMAL, TIMESTAMP, BOOLEAN) or one of the boolean kinds above.
     */
    public SQLValueWriter(int type) {
        this.type = type;
    }

    public int getColumnCount() {
        return 1;
    }

    /**
     * The boolean kinds are negative codes outside java.sql.Types, so they report the type
     * actually bound: CHAR for 'Y'/'N' and SMALLINT for 1/0.
     */
    protected int doGetSQLTypeForColumn(int column) {
        switch (type) {
            case BOOLEAN_STRING:
                return Types.CHAR;
            case BOOLEAN_INTEGER:
                return Types.SMALLINT;
            default:
                return type;
        }
    }

    public int sqlWrite(ReadableHandle handle, int index, PreparedStatement ps) throws SQLException {
        // A null flag and a null value both bind SQL NULL, so the converters below never receive
        // null.
        Object value = (handle.isNull() ? null : handle.getValue());
        if (value == null) {
            ps.setNull(index, getSQLTypeForColumn(0));
            return index + 1;
        }
        switch (type) {
            case Types.INTEGER:
                // intValue narrows the number; a BigDecimal 12.7 binds 12.
                ps.setInt(index, toNumber(value).intValue());
                break;
            case Types.BIGINT:
                ps.setLong(index, toNumber(value).longValue());
                break;
            case Types.SMALLINT:
                ps.setShort(index, toNumber(value).shortValue());
                break;
            case Types.DOUBLE:
                ps.setDouble(index, toNumber(value).doubleValue());
                break;
            case Types.DECIMAL:
                // This case skips toNumber, so a Boolean or enumeration constant is parsed from
                // its text here and throws NumberFormatException instead of becoming 1/0 or an ID.
                ps.setBigDecimal(index, (value instanceof BigDecimal ? (BigDecimal) value
                        : new BigDecimal(value.toString().trim())));
                break;
            case Types.TIMESTAMP:
                ps.setTimestamp(index, toTimestamp(value));
                break;
            case Types.BOOLEAN:
                ps.setBoolean(index, toBoolean(value));
                break;
            case BOOLEAN_STRING:
                SQLUtilities.setBooleanString(index, toBoolean(value), ps);
                break;
            case BOOLEAN_INTEGER:
                // The same 1/0 encoding as the SMALLINT reported for this kind.
                ps.setShort(index, (short) (toBoolean(value) ? 1 : 0));
                break;
            default:
                // The driver converts the value to the given type code.
                ps.setObject(index, value, type);
        }
        return index + 1;
    }

    /**
     * A Boolean becomes 1 or 0, and an enumeration constant becomes its ID. Other values are
     * parsed from trimmed text, so " 42 " gives 42 and unparsable text throws
     * NumberFormatException.
     */
    private static Number toNumber(Object value) {
        if (value instanceof Number) {
            return (Number) value;
        }
        if (value instanceof Boolean) {
            return Integer.valueOf(((Boolean) value).booleanValue() ? 1 : 0);
        }
        // An enumeration constant is written as its numeric ID.
        if (value instanceof EnumeratedConstant) {
            return Integer.valueOf(((EnumeratedConstant) value).getNumericID());
        }
        return new BigDecimal(value.toString().trim());
    }

    /**
     * A Number is read as milliseconds since the epoch. Text must match the Timestamp.valueOf
     * format yyyy-[m]m-[d]d hh:mm:ss[.f...], or it throws IllegalArgumentException.
     */
    private static Timestamp toTimestamp(Object value) {
        if (value instanceof Timestamp) {
            return (Timestamp) value;
        }
        if (value instanceof java.util.Date) {
            return new Timestamp(((java.util.Date) value).getTime());
        }
        if (value instanceof Number) {
            return new Timestamp(((Number) value).longValue());
        }
        return Timestamp.valueOf(value.toString().trim());
    }

    /**
     * A number is true when its intValue is non-zero, so 0.5 gives false. Text is true only for
     * "Y" or "true" in any case, or "1"; any other text, such as "yes", gives false rather than an
     * error.
     */
    private static boolean toBoolean(Object value) {
        if (value instanceof Boolean) {
            return ((Boolean) value).booleanValue();
        }
        if (value instanceof Number) {
            return ((Number) value).intValue() != 0;
        }
        String text = value.toString().trim();
        return "Y".equalsIgnoreCase(text) || "true".equalsIgnoreCase(text) || "1".equals(text);
    }
}
