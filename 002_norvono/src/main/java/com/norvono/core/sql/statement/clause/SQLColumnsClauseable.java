package com.norvono.core.sql.statement.clause;

/**
 * Anything that yields the property set of an INSERT or UPDATE.
 */
public interface SQLColumnsClauseable {

    SQLColumnsClause clause();
}
