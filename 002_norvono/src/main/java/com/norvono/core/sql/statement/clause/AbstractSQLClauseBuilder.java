/*
 * Holds a one-way completed flag for clause builders. Subclasses call assertNotCompleted before
 * each change and markCompleted when they build their clause. After that, any further change
 * throws IllegalStateException.
 */
package com.norvono.core.sql.statement.clause;

import java.io.Serializable;

/**
 * Base of clause builders: once the clause is built (markCompleted), the builder refuses further
 * changes.
 */
public abstract class AbstractSQLClauseBuilder implements SQLClauseBuilder, Serializable {

    private boolean completed;

    protected AbstractSQLClauseBuilder() {
        super();
        completed = false;
    }

    protected boolean isCompleted() {
        return completed;
    }

    protected void assertNotCompleted() throws IllegalStateException {
        if (completed) {
            throw new IllegalStateException("The clause of this builder has already been built.");
        }
    }

    /**
     * Nothing resets this flag, so once a builder has built its clause it stays completed.
     */
    protected void markCompleted() {
        completed = true;
    }

    public String toString() {
        return new StringBuffer().append(getClass().getName()).append(": completed=[ ")
            .append(completed).append(" ]").toString();
    }
}
