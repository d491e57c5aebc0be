package com.norvono.core.sql.statement;

import com.norvono.core.sql.translate.SQLTranslator;

/**
 * An expression of a SELECT column list that is not a table property, e.g. COUNT(*).
 */
public interface SQLExpression {

    void append(StringBuffer buffer, SQLSelect select, SQLTranslator translator)
    throws NullPointerException;
}
