/*
 * Wraps a single SQLWhere and forwards every call to it, returning itself so that conditions can
 * be chained. It keeps no completed flag of its own, so whether calls are refused after clause()
 * is decided by SQLWhere alone. Because clause() returns the SQLWhere's clause, criteria can be
 * used wherever a WHERE clause is expected.
 */
package com.norvono.core.sql.statement.clause;

import com.norvono.core.sql.SQLBinaryCondition;
import com.norvono.core.sql.SQLUnaryCondition;

import java.io.Serializable;

/**
 * Criteria of a statement, built with the same conditions, connectors and grouping as SQLWhere,
 * which it builds on.
 */
public class SQLCriteria implements SQLClauseBuilder, SQLCriteriaClauseable, Serializable {

    /**
     * Set by every constructor, so it is never null; every other method delegates to it.
     */
    private SQLWhere where;

    public SQLCriteria(String propertyName, SQLBinaryCondition condition)
    throws NullPointerException {
        this.where = new SQLWhere(propertyName, condition);
    }

    public SQLCriteria(String propertyName, SQLUnaryCondition condition)
    throws NullPointerException {
        this.where = new SQLWhere(propertyName, condition);
    }

    /**
     * Compares properties of two tables; the table indexes go straight to SQLWhere, which decides
     * which values are rejected.
     */
    public SQLCriteria(int tableIndex1, String propertyName1, SQLBinaryCondition condition,
                       int tableIndex2, String propertyName2)
    throws NullPointerException, IllegalArgumentException {
        this.where = new SQLWhere(tableIndex1, propertyName1, condition, tableIndex2, propertyName2);
    }

    public SQLCriteria and(String propertyName, SQLBinaryCondition condition)
    throws NullPointerException, IllegalStateException {
        where.and(propertyName, condition);
        return this;
    }

    public SQLCriteria and(int tableIndex, String propertyName, SQLBinaryCondition condition)
    throws NullPointerException, IllegalArgumentException, IllegalStateException {
        where.and(tableIndex, propertyName, condition);
        return this;
    }

    public SQLCriteria or(String propertyName, SQLBinaryCondition condition)
    throws NullPointerException, IllegalStateException {
        where.or(propertyName, condition);
        return this;
    }

    public SQLCriteria group() throws IllegalStateException {
        where.group();
        return this;
    }

    public SQLCriteria advance() throws IllegalStateException {
        where.advance();
        return this;
    }

    /**
     * Not cached here; each call asks the SQLWhere again.
     */
    public SQLWhereClause clause() {
        return where.clause();
    }

    public String toString() {
        return where.toString();
    }
}
