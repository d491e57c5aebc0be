package com.norvono.core.sql.statement.clause;

/**
 * A built, unchangeable clause of an SQL statement.
 */
public interface SQLClause {
}
