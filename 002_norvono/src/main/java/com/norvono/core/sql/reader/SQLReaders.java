package com.norvono.core.sql.reader;

import java.sql.Types;

/**
 * The standard readers, for classes that read rows (implement it to use the
 * names unqualified).
 */
public interface SQLReaders {

    public static final SQLReader STRING_READER = SQLStringReader.DEFAULT_INSTANCE;

    /** Reads SQL NULL as the empty string. */
    public static final SQLReader NULL_STRING_READER = SQLStringReader.NULL_CONVERTING_INSTANCE;

    public static final SQLReader LARGE_STRING_READER = SQLLargeStringReader.DEFAULT_INSTANCE;

    /** Reads a large string, SQL NULL as the empty string. */
    public static final SQLReader NULL_LARGE_STRING_READER = SQLLargeStringReader.NULL_CONVERTING_INSTANCE;

    public static final SQLReader INTEGER_READER = new SQLValueReader(Types.INTEGER);

    public static final SQLReader LONG_READER = new SQLValueReader(Types.BIGINT);

    public static final SQLReader SHORT_READER = new SQLValueReader(Types.SMALLINT);

    public static final SQLReader DOUBLE_READER = new SQLValueReader(Types.DOUBLE);

    public static final SQLReader BIG_DECIMAL_READER = new SQLValueReader(Types.DECIMAL);

    public static final SQLReader TIMESTAMP_READER = new SQLValueReader(Types.TIMESTAMP);

    public static final SQLReader BOOLEAN_READER = new SQLValueReader(Types.BOOLEAN);

    /** Reads 'Y'/'N' as a Boolean. */
    public static final SQLReader BOOLEAN_STRING_READER = new SQLValueReader(SQLValueReader.BOOLEAN_STRING);

    /** Reads 1/0 as a Boolean. */
    public static final SQLReader BOOLEAN_INTEGER_READER = new SQLValueReader(SQLValueReader.BOOLEAN_INTEGER);
}
