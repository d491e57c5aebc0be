package com.norvono.core.sql.statement.clause;

/**
 * Anything that yields a WHERE clause.
 */
public interface SQLWhereClauseable {

    SQLWhereClause clause();
}
