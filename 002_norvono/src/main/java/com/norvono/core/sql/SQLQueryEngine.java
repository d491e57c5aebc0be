package com.norvono.core.sql;

import com.norvono.core.sql.translate.SQLTranslator;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;

/**
 * Writes the SQL text of one table's columns into the statements built on it, binds its column
 * values, and adds the properties the table implies on insert and update. The append methods
 * return the number of columns (or values) they appended; a null table alias means none.
 */
public interface SQLQueryEngine {

    int appendReadColumns(StringBuffer buffer, String tableAlias, Set propertySet,
                          SQLTranslator translator)
    throws NullPointerException;

    int appendWriteColumns(StringBuffer buffer, String tableAlias, SortedSet propertySet,
                           SQLTranslator translator)
    throws NullPointerException;

    int appendWriteInserters(StringBuffer buffer, String tableAlias, SortedSet propertySet,
                             SQLTranslator translator)
    throws NullPointerException;

    int appendWriteUpdaters(StringBuffer buffer, String tableAlias, SortedSet propertySet,
                            SQLTranslator translator)
    throws NullPointerException;

    /**
     * Binds the handles of the map (property name to ReadableHandle), in key order, from the
     * given parameter index, and returns the next free index.
     */
    int bindColumns(PreparedStatement statement, int parameterIndex, SortedMap valueMap)
    throws NullPointerException, SQLException;

    void populateImpliedInsertProperties(SortedSet propertySet)
    throws NullPointerException;

    void populateImpliedUpdateProperties(SortedSet propertySet)
    throws NullPointerException;
}
