package com.norvono.core.sql.statement.clause;

import com.norvono.core.sql.statement.SQLStatement;
import com.norvono.core.sql.translate.SQLTranslator;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.List;

/**
 * A built WHERE clause. getCriteriaBindList lists the property keys of its placeholders, in
 * order; bind writes one handle for each, starting at the given parameter index, and returns the
 * next free index.
 */
public interface SQLWhereClause extends SQLClause, SQLWhereClauseable {

    List getCriteriaBindList();

    StringBuffer append(StringBuffer buffer, SQLStatement statement, SQLTranslator translator,
                        boolean useTableAliases)
    throws NullPointerException, IllegalArgumentException;

    int bind(PreparedStatement statement, int parameterIndex, SQLStatement sqlStatement,
             List handleList)
    throws NullPointerException, IllegalArgumentException, SQLException;
}
