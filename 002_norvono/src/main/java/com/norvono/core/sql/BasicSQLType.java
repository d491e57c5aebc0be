package com.norvono.core.sql;

import com.norvono.core.enumeration.EnumeratedConstant;
import com.norvono.core.enumeration.EnumerationProvider;

import java.sql.Types;

/**
 * The portable SQL value types of script parameters and results, each with its java.sql.Types
 * code. Keys are the names stored in the script tables, e.g. "STRING" or "TIMESTAMP".
 */
public final class BasicSQLType extends EnumeratedConstant {

    public static final BasicSQLType STRING = new BasicSQLType("STRING", 0, Types.VARCHAR);

    public static final BasicSQLType INTEGER = new BasicSQLType("INTEGER", 1, Types.INTEGER);

    public static final BasicSQLType LONG = new BasicSQLType("LONG", 2, Types.BIGINT);

    public static final BasicSQLType SHORT = new BasicSQLType("SHORT", 3, Types.SMALLINT);

    public static final BasicSQLType DOUBLE = new BasicSQLType("DOUBLE", 4, Types.DOUBLE);

    public static final BasicSQLType DECIMAL = new BasicSQLType("DECIMAL", 5, Types.DECIMAL);

    public static final BasicSQLType BOOLEAN = new BasicSQLType("BOOLEAN", 6, Types.BOOLEAN);

    public static final BasicSQLType DATE = new BasicSQLType("DATE", 7, Types.DATE);

    public static final BasicSQLType TIME = new BasicSQLType("TIME", 8, Types.TIME);

    public static final BasicSQLType TIMESTAMP = new BasicSQLType("TIMESTAMP", 9, Types.TIMESTAMP);

    /**
     * Declared after every constant, so that sealing sees them all.
     */
    private static final EnumerationProvider PROVIDER
        = EnumeratedConstant.sealEnumeration(BasicSQLType.class);

    private int sqlType;

    private BasicSQLType(String key, int id, int sqlType) {
        super(key, id);
        this.sqlType = sqlType;
    }

    /**
     * @return the java.sql.Types code of this type.
     */
    public int getSQLType() {
        return sqlType;
    }

    public static BasicSQLType find(String key) throws NullPointerException, IllegalArgumentException {
        return (BasicSQLType) PROVIDER.find(key);
    }
}
