package com.norvono.core.sql.statement.clause;

import java.util.SortedMap;

/**
 * A built SELECT column list. The map keys are SQLPropertyKeys for table properties (value
 * unused) and Strings for columns without a table, whose values are SQLReadColumnExpressions.
 */
public interface SQLSelectColumnsClause extends SQLClause, SQLSelectColumnsClauseable {

    SortedMap getPropertyMap();
}
