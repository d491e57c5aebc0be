package com.norvono.core.sql;

/**
 * A criteria column given by its name.
 */
public class SimpleSQLCriteriaColumn extends AbstractSQLColumn implements SQLCriteriaColumn {

    public SimpleSQLCriteriaColumn(String columnName) throws NullPointerException {
        super(columnName);
    }
}
