package com.norvono.core.sql.statement.clause;

/**
 * Criteria usable as the WHERE clause of a statement.
 */
public interface SQLCriteriaClauseable extends SQLWhereClauseable {
}
