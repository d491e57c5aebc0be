package com.norvono.core.sql;

import com.norvono.core.enumeration.EnumeratedConstant;
import com.norvono.core.enumeration.EnumerationProvider;
import com.norvono.core.sql.translate.SQLTranslator;

import java.util.Iterator;
import java.util.List;

/**
 * Enumerated unary SQL conditions (a column tested on its own), together with the conjunction
 * used when a property spans several columns.
 */
public final class SQLUnaryCondition extends EnumeratedConstant {

    public static final SQLUnaryCondition IS_NULL
        = new SQLUnaryCondition("IS_NULL", 0, " IS NULL", " AND ");

    public static final String IS_NULL_KEY = "IS_NULL";

    public static final int IS_NULL_ID = 0;

    /**
     * A property spanning several columns is not null when any of its columns is not null.
     */
    public static final SQLUnaryCondition IS_NOT_NULL
        = new SQLUnaryCondition("IS_NOT_NULL", 1, " IS NOT NULL", " OR ");

    public static final String IS_NOT_NULL_KEY = "IS_NOT_NULL";

    public static final int IS_NOT_NULL_ID = 1;

    /**
     * Declared after every constant, so that sealing sees them all.
     */
    private static final EnumerationProvider PROVIDER
        = EnumeratedConstant.sealEnumeration(SQLUnaryCondition.class);

    private SQLTextFragment opText;

    private String conjunction;

    private SQLUnaryCondition(String name, int ordinal, String operatorText, String conjunction) {
        super(name, ordinal);
        this.opText = new SimpleSQLTextFragment(operatorText);
        this.conjunction = conjunction;
    }

    public static SQLUnaryCondition lookup(String name) {
        return (SQLUnaryCondition) PROVIDER.lookup(name);
    }

    /**
     * Appends the test of each listed column, joined by the conjunction; for IS_NULL on one
     * column a this gives ( a IS NULL ).
     */
    public void formatExpression(StringBuffer queryBuffer, String table, List columnList,
                                 SQLTranslator translator)
    throws NullPointerException, IllegalArgumentException {
        int elements = columnList.size();
        if (elements == 0) {
            throw new IllegalArgumentException("The specified list of columns cannot be empty.");
        }
        if (elements > 1) {
            queryBuffer.append("( ");
        }
        String separator = "";
        for (Iterator i = columnList.iterator(); i.hasNext();) {
            SQLCriteriaColumn column = (SQLCriteriaColumn) i.next();
            queryBuffer.append(separator);
            queryBuffer.append("( ");
            column.appendColumnNameText(queryBuffer, translator, table);
            opText.appendSQLText(queryBuffer, translator);
            queryBuffer.append(" )");
            separator = conjunction;
        }
        if (elements > 1) {
            queryBuffer.append(" )");
        }
    }

    /**
     * This interface contains {@link SQLUnaryCondition} constants.
     */
    public interface Constants {

        SQLUnaryCondition IS_NULL = SQLUnaryCondition.IS_NULL;

        String IS_NULL_KEY = SQLUnaryCondition.IS_NULL_KEY;

        int IS_NULL_ID = SQLUnaryCondition.IS_NULL_ID;

        SQLUnaryCondition IS_NOT_NULL = SQLUnaryCondition.IS_NOT_NULL;

        String IS_NOT_NULL_KEY = SQLUnaryCondition.IS_NOT_NULL_KEY;

        int IS_NOT_NULL_ID = SQLUnaryCondition.IS_NOT_NULL_ID;
    }
}
