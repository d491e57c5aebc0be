package com.norvono.core.sql.statement.clause;

import com.norvono.core.sql.statement.SQLStatement;
import com.norvono.core.sql.translate.SQLTranslator;

/**
 * A built ORDER BY clause, written after " ORDER BY ".
 */
public interface SQLOrderByClause extends SQLClause, SQLOrderByClauseable {

    StringBuffer append(StringBuffer buffer, SQLStatement statement, SQLTranslator translator,
                        boolean useTableAliases)
    throws NullPointerException, IllegalArgumentException;
}
