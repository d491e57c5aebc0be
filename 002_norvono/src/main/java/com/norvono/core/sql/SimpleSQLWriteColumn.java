package com.norvono.core.sql;

import com.norvono.core.sql.translate.SQLTranslator;

/**
 * A write column given by its name and the value text it takes on insert and on update. By
 * default both are a placeholder; a fragment such as SQL_NOW or an SQLifNull over the placeholder
 * replaces them, and a third argument gives different update text (e.g. the column itself, to
 * keep a creation time unchanged).
 */
public class SimpleSQLWriteColumn extends AbstractSQLColumn implements SQLWriteColumn {

    private SQLTextFragment insertValue;

    private SQLTextFragment updateValue;

    public SimpleSQLWriteColumn(String columnName) throws NullPointerException {
        this(columnName, SQLTextFragments.SQL_PLACE_HOLDER);
    }

    public SimpleSQLWriteColumn(String columnName, SQLTextFragment value)
    throws NullPointerException {
        this(columnName, value, value);
    }

    public SimpleSQLWriteColumn(String columnName, SQLTextFragment insertValue, String updateText)
    throws NullPointerException {
        this(columnName, insertValue, new SimpleSQLTextFragment(updateText));
    }

    private SimpleSQLWriteColumn(String columnName, SQLTextFragment insertValue,
                                 SQLTextFragment updateValue)
    throws NullPointerException {
        super(columnName);
        if (insertValue == null || updateValue == null) {
            throw new NullPointerException("The specified value text cannot be null.");
        }
        this.insertValue = insertValue;
        this.updateValue = updateValue;
    }

    public StringBuffer appendInsertValueText(StringBuffer buffer, SQLTranslator translator) {
        insertValue.appendSQLText(buffer, translator);
        return buffer;
    }

    public StringBuffer appendUpdateValueText(StringBuffer buffer, SQLTranslator translator) {
        updateValue.appendSQLText(buffer, translator);
        return buffer;
    }
}
