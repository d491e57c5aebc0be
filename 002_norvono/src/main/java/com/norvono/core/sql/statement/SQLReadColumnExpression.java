/*
 * Pairs a SELECT expression that has no table with the reader that decodes its column.
 * SQLSelectResult looks this pair up in the select's property map when it reads a value by name.
 */
package com.norvono.core.sql.statement;

import com.norvono.core.sql.reader.SQLReader;

import java.io.Serializable;

/**
 * A SELECT column without a table: the expression selected and the reader of its value.
 */
public final class SQLReadColumnExpression implements Serializable {

    private SQLExpression expression;

    private SQLReader reader;

    public SQLReadColumnExpression(SQLExpression expression, SQLReader reader)
    throws NullPointerException {
        // Both are required: the expression renders the column text and the reader turns the
        // result column into a value.
        if (expression == null || reader == null) {
            throw new NullPointerException(
                "Neither of the specified parameters may be null.  expression=[ " + expression
                    + " ], reader=[ " + reader + " ]");
        }
        this.expression = expression;
        this.reader = reader;
    }

    public SQLExpression getExpression() {
        return expression;
    }

    public SQLReader getSQLReader() {
        return reader;
    }

    /**
     * Shows only the expression; the reader is left out.
     */
    public String toString() {
        return String.valueOf(expression);
    }
}
