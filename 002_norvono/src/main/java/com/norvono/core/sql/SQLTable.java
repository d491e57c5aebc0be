/*
 * Declares what a table description provides: its name, identity property and audit properties,
 * plus read, write and criteria column lists, readers and writers for a given table string. It
 * also exposes maps and property sets for each of these, the query engine, sorted implied insert
 * and update maps, and the properties restricted on insert or update.
 */
package com.norvono.core.sql;

import com.norvono.core.sql.reader.SQLReader;
import com.norvono.core.sql.writer.SQLWriter;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;

public interface SQLTable {

    public String getTableName();

    public String getIdentityProperty();

    public boolean isGenericIdentity();

    public Set getUserAuditProperties();

    public List getSQLReadColumns(
        String table);

    public List getSQLWriteColumns(
        String table);

    /**
     * Only the criteria column list and criteria writer declare IllegalArgumentException for their
     * table argument.
     */
    public List getSQLCriteriaColumns(
        String table)
    throws IllegalArgumentException;

    public SQLReader getSQLReader(String table);

    public SQLWriter getSQLWriter(String table);

    public SQLWriter getSQLCriteriaWriter(
        String table)
    throws IllegalArgumentException;

    public Set getReadProperties();

    public Set getWriteProperties();

    public Set getCriteriaProperties();

    public Map getSQLReadColumnMap();

    public Map getSQLWriteColumnMap();

    public Map getSQLCriteriaColumnMap();

    public Map getSQLReaderMap();

    public Map getSQLWriterMap();

    public Map getSQLCriteriaWriterMap();

    public SQLQueryEngine getSQLQueryEngine();

    public SortedMap getImpliedInsertMap();

    public SortedMap getImpliedUpdateMap();

    public Set getRestrictedInsertProperties();

    public Set getRestrictedUpdateProperties();
}
