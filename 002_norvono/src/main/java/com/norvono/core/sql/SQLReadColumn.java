package com.norvono.core.sql;

/**
 * A column that a table property is read from in the column list of a SELECT.
 */
public interface SQLReadColumn extends SQLColumn {
}
