/*
 * Pairs a BasicSQLType with a one-based column index for one named script result. The constructor
 * enforces both rules, so each instance has a non-null type and an index of at least one, and it
 * has no setters. Value-based equals and hashCode let instances be compared or used as map keys.
 */
package com.norvono.module.sql.script.database;

import com.norvono.core.sql.BasicSQLType;

import java.io.Serializable;

public class ScriptResultData implements Serializable
{
    private BasicSQLType type;
    private int columnIndex;

    public ScriptResultData(BasicSQLType type, int columnIndex)
        throws NullPointerException, IllegalArgumentException
    {

        if(type == null)
            throw new NullPointerException("The specified type cannot be null.");

        if(columnIndex < 1)
            throw new IllegalArgumentException(
                new StringBuffer()
                    .append("The specified column index cannot be less-than one.  columnIndex=[ ")
                    .append(columnIndex)
                    .append(" ]")
                    .toString()
            );

        this.type = type;
        this.columnIndex = columnIndex;
    }

    public BasicSQLType getType() {
        return type;
    }

    public int getColumnIndex() {
        return columnIndex;
    }

    public boolean equals(Object other) {

        if(other == null)
            return false;

        if(this == other)
            return true;

        if(getClass() != other.getClass())
            return false;

        ScriptResultData that = (ScriptResultData) other;

        // Types are compared by reference, so two objects are equal only when they hold the same
        // BasicSQLType instance and the same column index.
        return ((getType() == that.getType()) &&
                (getColumnIndex() == that.getColumnIndex())
               );
    }

    public int hashCode()
    {
        // Equal objects share index and type and so get the same hash; for example, index 2 XORed
        // with the type's hash code.
        int result = getColumnIndex();

        BasicSQLType basicSQLType = getType();

        if(basicSQLType != null)
            result ^= basicSQLType.hashCode();

        return result;
    }

    public String toString()
    {
        return new StringBuffer()
            .append("class=[ ")
            .append(getClass().getName())
            .append(" ], type=[ ")
            .append(getType())
            .append(" ], columnIndex=[ ")
            .append(getColumnIndex())
            .append(" ]")
            .toString();
    }
}
