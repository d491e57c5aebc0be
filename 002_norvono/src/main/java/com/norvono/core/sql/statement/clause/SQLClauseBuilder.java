package com.norvono.core.sql.statement.clause;

/**
 * A builder that collects the parts of a clause until its clause is built.
 */
public interface SQLClauseBuilder {
}
