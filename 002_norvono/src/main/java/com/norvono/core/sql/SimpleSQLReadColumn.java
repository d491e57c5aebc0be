package com.norvono.core.sql;

/**
 * A read column given by its name.
 */
public class SimpleSQLReadColumn extends AbstractSQLColumn implements SQLReadColumn {

    public SimpleSQLReadColumn(String columnName) throws NullPointerException {
        super(columnName);
    }
}
