package com.norvono.core.sql.function;

import com.norvono.core.sql.translate.SQLTranslator;

/**
 * The current date and time of the database, as the translator writes it.
 */
public class SQLnow extends SQLFunction {

    public static final SQLnow DEFAULT_INSTANCE = new SQLnow();

    protected SQLnow() {
        super();
    }

    public void appendSQLText(StringBuffer buffer, SQLTranslator translator) {
        buffer.append(translator.getCurrentTimestampText());
    }
}
