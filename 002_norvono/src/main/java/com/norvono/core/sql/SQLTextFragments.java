package com.norvono.core.sql;

import com.norvono.core.sql.function.SQLnow;

/**
 * Common SQL text fragments: the parameter placeholder, the current time of the database (in the
 * translator's dialect), the null literal and a null test of a bound parameter.
 */
public interface SQLTextFragments {

    SQLTextFragment SQL_PLACE_HOLDER = new SimpleSQLTextFragment("?");

    SQLTextFragment SQL_NOW = SQLnow.DEFAULT_INSTANCE;

    SQLTextFragment SQL_NULL = new SimpleSQLTextFragment("NULL");

    SQLTextFragment SQL_IS_NULL = new SimpleSQLTextFragment("? IS NULL");
}
