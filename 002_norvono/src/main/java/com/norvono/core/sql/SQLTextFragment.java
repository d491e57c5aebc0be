package com.norvono.core.sql;

import com.norvono.core.sql.translate.SQLTranslator;

/**
 * A piece of SQL text (an operator, a placeholder, a function call ...) that writes itself into a
 * statement being built, in the dialect of the given translator.
 */
public interface SQLTextFragment {

    void appendSQLText(StringBuffer buffer, SQLTranslator translator)
    throws NullPointerException;
}
