package com.norvono.core.sql.statement.clause;

/**
 * Anything that yields the column list of a SELECT.
 */
public interface SQLSelectColumnsClauseable {

    SQLSelectColumnsClause clause();
}
