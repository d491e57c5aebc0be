package com.norvono.core.sql.writer;

import com.norvono.core.handle.ReadableHandle;
import com.norvono.core.text.TextUtilities;

import java.sql.PreparedStatement;
import java.sql.Types;

/**
 * The standard writers, for classes that bind values (implement it to use the
 * names unqualified).
 */
public interface SQLWriters {

    public static final SQLWriter STRING_WRITER = SQLStringWriter.DEFAULT_INSTANCE;

    public static final SQLWriter INTEGER_WRITER = new SQLValueWriter(Types.INTEGER);

    public static final SQLWriter LONG_WRITER = new SQLValueWriter(Types.BIGINT);

    public static final SQLWriter SHORT_WRITER = new SQLValueWriter(Types.SMALLINT);

    public static final SQLWriter DOUBLE_WRITER = new SQLValueWriter(Types.DOUBLE);

    public static final SQLWriter BIG_DECIMAL_WRITER = new SQLValueWriter(Types.DECIMAL);

    public static final SQLWriter TIMESTAMP_WRITER = new SQLValueWriter(Types.TIMESTAMP);

    public static final SQLWriter BOOLEAN_WRITER = new SQLValueWriter(Types.BOOLEAN);

    /** Binds a Boolean as 'Y'/'N'. */
    public static final SQLWriter BOOLEAN_STRING_WRITER = new SQLValueWriter(SQLValueWriter.BOOLEAN_STRING);

    /** Binds a Boolean as 1/0. */
    public static final SQLWriter BOOLEAN_INTEGER_WRITER = new SQLValueWriter(SQLValueWriter.BOOLEAN_INTEGER);

    /** Binds the Base64 MD5 digest of the text (to compare with a stored digest). */
    public static final SQLWriter MD5_STRING_WRITER = new SQLStringWriter() {
        protected String obtainValue(ReadableHandle handle) {
            String text = super.obtainValue(handle);
            return (text == null ? null : TextUtilities.md5WithBase64(text));
        }
    };

    /** Binds nothing: the column takes an SQL expression instead of a parameter. */
    public static final SQLWriter DUMMY_WRITER = new SQLWriter() {
        public int getColumnCount() {
            return 0;
        }

        public int sqlWrite(ReadableHandle handle, int index, PreparedStatement ps) {
            return index;
        }
    };
}
