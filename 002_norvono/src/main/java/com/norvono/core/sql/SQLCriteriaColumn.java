package com.norvono.core.sql;

/**
 * A column that a table property is compared against in a WHERE clause.
 */
public interface SQLCriteriaColumn extends SQLColumn {
}
