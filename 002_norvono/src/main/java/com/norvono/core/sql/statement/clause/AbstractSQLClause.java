/*
 * Gives the built clauses that extend it the SQLClause type and serialization, with no state of
 * its own.
 */
package com.norvono.core.sql.statement.clause;

import java.io.Serializable;

/**
 * Base of built clauses.
 */
public abstract class AbstractSQLClause implements SQLClause, Serializable {

    protected AbstractSQLClause() {
        super();
    }
}
