package com.norvono.core.sql.sequence;

import com.norvono.core.sql.SQLColumn;
import com.norvono.core.sql.SQLTable;
import com.norvono.core.sql.translate.SQLTranslator;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

/**
 * A sequencer needing nothing but the table itself: the next identity is the
 * largest value of the property's column plus the increment, or the start value
 * when the table is empty.
 */
public class MaxValueSequencer extends AbstractSQLSequencer {

    private final SQLTable table;

    private final String property;

    private final long start;

    private final long increment;

    /**
     * @param table the table holding the identities.
     * @param property the identity property; it must have a read mapping of one
     *        column.
     */
    public MaxValueSequencer(SQLTable table, String property, int start, int increment) {
        if (table == null || property == null) {
            throw new NullPointerException("The table and property cannot be null.  table=[ " + table
                    + " ], property=[ " + property + " ]");
        }
        this.table = table;
        this.property = property;
        this.start = start;
        this.increment = increment;
    }

    public Long getNextLongID(Connection connection, SQLTranslator translator) throws SQLException {
        Long max = getLastLongID(connection, translator);
        return Long.valueOf(max == null ? start : max.longValue() + increment);
    }

    public Long getLastLongID(Connection connection, SQLTranslator translator) throws SQLException {
        List columns = table.getSQLReadColumns(property);
        if (columns == null || columns.size() != 1) {
            throw new IllegalStateException("The property must be read from one column.  table=[ "
                    + table.getTableName() + " ], property=[ " + property + " ]");
        }
        String tableName = table.getTableName();
        String column = ((SQLColumn) columns.get(0)).getColumnNameText(translator, tableName);
        return queryLong(connection, "SELECT MAX(" + column + ") FROM " + tableName, null);
    }
}
