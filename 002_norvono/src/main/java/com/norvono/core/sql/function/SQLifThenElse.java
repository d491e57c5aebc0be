/*
 * Builds a CASE WHEN expression from a condition and two alternatives; the constructor runs each
 * through checkArgument and keeps it, and appendSQLText writes the fixed keywords itself while
 * handing every argument to appendArgument with the translator.
 */
package com.norvono.core.sql.function;

import com.norvono.core.sql.translate.SQLTranslator;

/**
 * The expression <code>CASE WHEN condition THEN a ELSE b END</code>.
 */
public class SQLifThenElse extends SQLFunction {

    private final Object condition;

    private final Object thenValue;

    private final Object elseValue;

    /**
     * Each argument is SQL text or a fragment.
     */
    public SQLifThenElse(Object condition, Object thenValue, Object elseValue) {
        this.condition = checkArgument(condition);
        this.thenValue = checkArgument(thenValue);
        this.elseValue = checkArgument(elseValue);
    }

    public void appendSQLText(StringBuffer buffer, SQLTranslator translator) {
        // Only one WHEN branch is written, and the ELSE part is always present.
        buffer.append("CASE WHEN ");
        appendArgument(buffer, condition, translator);
        buffer.append(" THEN ");
        appendArgument(buffer, thenValue, translator);
        buffer.append(" ELSE ");
        appendArgument(buffer, elseValue, translator);
        buffer.append(" END");
    }
}
