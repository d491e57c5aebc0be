package com.norvono.core.sql.statement.clause;

/**
 * Anything that yields an ORDER BY clause.
 */
public interface SQLOrderByClauseable {

    SQLOrderByClause clause();
}
