package com.norvono.core.sql.statement.clause;

/**
 * Anything that yields a FROM clause.
 */
public interface SQLFromClauseable {

    SQLFromClause clause();
}
