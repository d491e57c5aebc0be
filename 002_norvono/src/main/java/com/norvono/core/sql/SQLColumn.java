/*
 * Contract for a column that renders its name text for a given table, either as a String or
 * appended to a buffer.
 */
package com.norvono.core.sql;

import com.norvono.core.sql.translate.SQLTranslator;

public interface SQLColumn {

    String getColumnNameText(
        SQLTranslator translator,
        String table)
    throws NullPointerException;

    StringBuffer appendColumnNameText(
        StringBuffer buffer,
        SQLTranslator translator,
        String table)
    throws NullPointerException;
}
