package com.norvono.core.sql;

import com.norvono.core.handle.ReadableHandle;
import com.norvono.core.sql.statement.SQLPropertyKey;
import com.norvono.core.sql.translate.SQLTranslator;
import com.norvono.core.sql.writer.SQLWriter;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;

/**
 * A query engine working from the column mappings of the table given by getSQLTable. Properties
 * are handled in the iteration order of the given set, so the text, the value placeholders and
 * bindColumns (key order of the value map) line up for sorted sets of property names. A property
 * without a mapping of the needed kind is skipped.
 */
public abstract class AbstractSQLQueryEngine implements SQLQueryEngine, Serializable {

    protected AbstractSQLQueryEngine() {
        super();
    }

    public abstract SQLTable getSQLTable();

    /**
     * The set may hold property names or SQLPropertyKeys (as SQLSelect passes them).
     */
    public int appendReadColumns(StringBuffer buffer, String tableAlias, Set propertySet,
                                 SQLTranslator translator) {
        SQLTable table = getSQLTable();
        int count = 0;
        for (Iterator i = propertySet.iterator(); i.hasNext();) {
            List columns = table.getSQLReadColumns(propertyName(i.next()));
            count = appendColumnNames(buffer, tableAlias, columns, translator, count);
        }
        return count;
    }

    public int appendWriteColumns(StringBuffer buffer, String tableAlias, SortedSet propertySet,
                                  SQLTranslator translator) {
        SQLTable table = getSQLTable();
        int count = 0;
        for (Iterator i = propertySet.iterator(); i.hasNext();) {
            List columns = table.getSQLWriteColumns((String) i.next());
            count = appendColumnNames(buffer, tableAlias, columns, translator, count);
        }
        return count;
    }

    public int appendWriteInserters(StringBuffer buffer, String tableAlias, SortedSet propertySet,
                                    SQLTranslator translator) {
        return appendWriteValues(buffer, null, propertySet, translator, false);
    }

    /**
     * Appends "column = value" for each write column, e.g. "t0.name = ?, t0.sys_lstupd_dt =
     * CURRENT_TIMESTAMP".
     */
    public int appendWriteUpdaters(StringBuffer buffer, String tableAlias, SortedSet propertySet,
                                   SQLTranslator translator) {
        return appendWriteValues(buffer, tableAlias, propertySet, translator, true);
    }

    /**
     * Appends the insert value of each write column, or "column = update value" for an update.
     */
    private int appendWriteValues(StringBuffer buffer, String tableAlias, SortedSet propertySet,
                                  SQLTranslator translator, boolean update) {
        SQLTable table = getSQLTable();
        int count = 0;
        for (Iterator i = propertySet.iterator(); i.hasNext();) {
            List columns = table.getSQLWriteColumns((String) i.next());
            if (columns == null) {
                continue;
            }
            for (Iterator c = columns.iterator(); c.hasNext();) {
                SQLWriteColumn column = (SQLWriteColumn) c.next();
                if (count > 0) {
                    buffer.append(", ");
                }
                if (update) {
                    column.appendColumnNameText(buffer, translator, tableAlias);
                    buffer.append(" = ");
                    column.appendUpdateValueText(buffer, translator);
                }
                else {
                    column.appendInsertValueText(buffer, translator);
                }
                count++;
            }
        }
        return count;
    }

    /**
     * Each property's writer binds its handle and says where the next parameter starts; a writer
     * for a column without placeholder (DUMMY_WRITER) binds nothing.
     */
    public int bindColumns(PreparedStatement statement, int parameterIndex, SortedMap valueMap)
    throws SQLException {
        if (statement == null || valueMap == null) {
            throw new NullPointerException(
                "Neither of the specified parameters may be null.  statement=[ " + statement
                    + " ], valueMap=[ " + valueMap + " ]");
        }
        SQLTable table = getSQLTable();
        int nextIndex = parameterIndex;
        for (Iterator i = valueMap.entrySet().iterator(); i.hasNext();) {
            Map.Entry entry = (Map.Entry) i.next();
            String propertyName = (String) entry.getKey();
            SQLWriter writer = table.getSQLWriter(propertyName);
            if (writer == null) {
                throw new IllegalArgumentException(
                    "The specified property is not a write property of the table.  propertyName=[ "
                        + propertyName + " ], table=[ " + table.getTableName() + " ]");
            }
            nextIndex = writer.sqlWrite((ReadableHandle) entry.getValue(), nextIndex, statement);
        }
        return nextIndex;
    }

    public void populateImpliedInsertProperties(SortedSet propertySet) {
        populateImpliedProperties(getSQLTable().getImpliedInsertMap(), propertySet);
    }

    public void populateImpliedUpdateProperties(SortedSet propertySet) {
        populateImpliedProperties(getSQLTable().getImpliedUpdateMap(), propertySet);
    }

    /**
     * Adds the implied properties of every condition the set satisfies, repeating while the
     * additions satisfy further conditions.
     */
    private static void populateImpliedProperties(SortedMap impliedMap, SortedSet propertySet) {
        boolean changed = true;
        while (changed) {
            changed = false;
            for (Iterator i = impliedMap.entrySet().iterator(); i.hasNext();) {
                Map.Entry entry = (Map.Entry) i.next();
                ImplicationCondition condition = (ImplicationCondition) entry.getKey();
                if (condition.isSatisfiedBy(propertySet)) {
                    changed |= propertySet.addAll((Set) entry.getValue());
                }
            }
        }
    }

    private static String propertyName(Object property) {
        if (property instanceof SQLPropertyKey) {
            return ((SQLPropertyKey) property).getPropertyName();
        }
        return (String) property;
    }

    private static int appendColumnNames(StringBuffer buffer, String tableAlias, List columns,
                                         SQLTranslator translator, int count) {
        if (columns == null) {
            return count;
        }
        for (Iterator c = columns.iterator(); c.hasNext();) {
            SQLColumn column = (SQLColumn) c.next();
            if (count > 0) {
                buffer.append(", ");
            }
            column.appendColumnNameText(buffer, translator, tableAlias);
            count++;
        }
        return count;
    }
}
