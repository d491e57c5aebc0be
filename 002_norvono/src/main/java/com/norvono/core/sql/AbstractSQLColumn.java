/*
 * Holds a column name that cannot be null and writes it as SQL text, optionally qualified by a
 * table alias. getColumnNameText builds on appendColumnNameText, and the text never depends on the
 * translator. Equality and hashing rest on the name alone, within one exact class.
 */
package com.norvono.core.sql;

import com.norvono.core.sql.translate.SQLTranslator;

import java.io.Serializable;

/**
 * A named column; its text is the name, prefixed with the table alias and a dot when an alias is
 * given, e.g. "t0.user_id".
 */
abstract class AbstractSQLColumn implements SQLColumn, Serializable {

    private String columnName;

    /**
     * Rejecting null here means equals, hashCode and toString can use the name without null
     * checks.
     */
    protected AbstractSQLColumn(String columnName) throws NullPointerException {
        if (columnName == null) {
            throw new NullPointerException("The specified column name cannot be null.");
        }
        this.columnName = columnName;
    }

    public String getColumnNameText(SQLTranslator translator, String table) {
        return appendColumnNameText(new StringBuffer(), translator, table).toString();
    }

    public StringBuffer appendColumnNameText(StringBuffer buffer, SQLTranslator translator,
                                             String table) {
        // A null table leaves the bare name, e.g. "user_id".
        if (table != null) {
            buffer.append(table).append('.');
        }
        return buffer.append(columnName);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing exact classes makes two different subclasses with the same name unequal, while
        // their hash codes still match.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return columnName.equals(((AbstractSQLColumn) obj).columnName);
    }

    public int hashCode() {
        return columnName.hashCode();
    }

    public String toString() {
        return columnName;
    }
}
