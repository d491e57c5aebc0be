package com.norvono.core.sql.function;

import com.norvono.core.sql.SQLTextFragment;
import com.norvono.core.sql.translate.SQLTranslator;

/**
 * Base of the SQL expressions: writes an argument that is either SQL text (a
 * <code>String</code> such as a column name, "?" or a literal) or another
 * fragment.
 */
public abstract class SQLFunction implements SQLTextFragment {

    protected SQLFunction() {
        super();
    }

    /**
     * @throws IllegalArgumentException if the argument is neither a String nor a
     *         SQLTextFragment.
     */
    protected static Object checkArgument(Object argument) {
        if (argument == null) {
            throw new NullPointerException("The argument cannot be null.");
        }
        if (!(argument instanceof String) && !(argument instanceof SQLTextFragment)) {
            throw new IllegalArgumentException("The argument must be SQL text or a fragment.  argument=[ "
                    + argument + " ]");
        }
        return argument;
    }

    protected static void appendArgument(StringBuffer buffer, Object argument, SQLTranslator translator) {
        if (argument instanceof SQLTextFragment) {
            ((SQLTextFragment) argument).appendSQLText(buffer, translator);
        } else {
            buffer.append((String) argument);
        }
    }
}
