package com.norvono.core.sql.function;

import com.norvono.core.sql.translate.SQLTranslator;

/**
 * The expression giving its first argument unless that is NULL, else its second
 * (NVL, COALESCE or ISNULL, as the translator names it).
 */
public class SQLifNull extends SQLFunction {

    private final Object value;

    private final Object replacement;

    /**
     * @param value SQL text or a fragment.
     * @param replacement SQL text or a fragment used when the value is NULL.
     */
    public SQLifNull(Object value, Object replacement) {
        this.value = checkArgument(value);
        this.replacement = checkArgument(replacement);
    }

    public void appendSQLText(StringBuffer buffer, SQLTranslator translator) {
        buffer.append(translator.getIfNullFunctionName()).append('(');
        appendArgument(buffer, value, translator);
        buffer.append(", ");
        appendArgument(buffer, replacement, translator);
        buffer.append(')');
    }
}
