package com.norvono.core.sql;

import com.norvono.core.sql.translate.SQLTranslator;

/**
 * A column that a table property is written to. Besides its name, it supplies the value text of
 * an INSERT (VALUES list) and of an UPDATE (right side of SET); by default that text is a single
 * placeholder bound by the property's writer.
 */
public interface SQLWriteColumn extends SQLColumn {

    StringBuffer appendInsertValueText(StringBuffer buffer, SQLTranslator translator)
    throws NullPointerException;

    StringBuffer appendUpdateValueText(StringBuffer buffer, SQLTranslator translator)
    throws NullPointerException;
}
