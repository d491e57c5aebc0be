package com.norvono.core.sql.writer;

/**
 * Base of writers: knows the JDBC type of each parameter it binds.
 */
public abstract class AbstractSQLWriter implements SQLWriter {

    protected AbstractSQLWriter() {
        super();
    }

    /**
     * @param column the zero-based parameter of this writer.
     * @return its <code>java.sql.Types</code> code.
     * @throws IllegalArgumentException if the column is outside 0..count-1.
     */
    public int getSQLTypeForColumn(int column) {
        if (column < 0 || column >= getColumnCount()) {
            throw new IllegalArgumentException(
                    "Invalid column index.  columnIndex=[ " + column + " ], columnCount=[ "
                            + getColumnCount() + " ]");
        }
        return doGetSQLTypeForColumn(column);
    }

    /**
     * @param column a valid zero-based parameter of this writer.
     * @return its <code>java.sql.Types</code> code.
     */
    protected abstract int doGetSQLTypeForColumn(int column);
}
