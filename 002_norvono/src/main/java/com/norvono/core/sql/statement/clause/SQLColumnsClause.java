package com.norvono.core.sql.statement.clause;

import java.util.SortedSet;

/**
 * A built set of the properties an INSERT or UPDATE writes.
 */
public interface SQLColumnsClause extends SQLClause, SQLColumnsClauseable {

    SortedSet getPropertySet();
}
