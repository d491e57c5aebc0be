/*
 * Defines a closed set of SQL comparison operators, each holding its operator text, a
 * flat-or-hierarchical mode and a conjunction, and writes WHERE-clause comparisons into a caller's
 * StringBuffer. The public list overloads of formatExpression validate the column lists and then
 * dispatch on the flat flag. Flat mode joins one comparison per column with the conjunction.
 * Hierarchical mode builds a lexicographic comparison by prefixing each later column with equality
 * on all earlier ones, reusing EQUALS for that prefix. The private overloads each write a single
 * comparison between a column or text fragment and another column or fragment. PROVIDER seals the
 * set after every constant is built and backs lookup and find.
 */
package com.norvono.core.sql;

import com.norvono.core.enumeration.EnumeratedConstant;
import com.norvono.core.enumeration.EnumerationProvider;
import com.norvono.core.sql.translate.SQLTranslator;

import java.util.Iterator;
import java.util.List;

/**
 *  Enumerated binary SQL comparison operators, together with the conjunction
 *  used to combine them when several columns are compared.
 *
 */

public final class SQLBinaryCondition extends EnumeratedConstant {

    // -------------------------------------------------------------------------
    // static members
    // -------------------------------------------------------------------------

    public static final SQLBinaryCondition EQUALS
        = new SQLBinaryCondition("EQUALS", 0, " = ", true, " AND ");

    /**
     * Each key string equals the name passed to the matching constant's constructor, and each ID
     * equals its ordinal.
     */
    public static final String EQUALS_KEY = "EQUALS";

    public static final int EQUALS_ID = 0;

    /**
     * Flat with OR, so the lists (a, b) against placeholders give ( ( a <> (P) ) OR ( b <> (P) )
     * ), which is true when any column differs.
     */
    public static final SQLBinaryCondition NOT_EQUAL_TO
        = new SQLBinaryCondition("NOT_EQUAL_TO", 1, " <> ", true, " OR ");

    public static final String NOT_EQUAL_TO_KEY = "NOT_EQUAL_TO";

    public static final int NOT_EQUAL_TO_ID = 1;

    /**
     * Not flat, so several columns compare lexicographically: (a, b) < (x, y) becomes a < x OR ( a
     * = x AND b < y ).
     */
    public static final SQLBinaryCondition LESS_THAN
        = new SQLBinaryCondition("LESS_THAN", 2, " < ", false, " OR ");

    public static final String LESS_THAN_KEY = "LESS_THAN";

    public static final int LESS_THAN_ID = 2;

    public static final SQLBinaryCondition GREATER_THAN
        = new SQLBinaryCondition("GREATER_THAN", 3, " > ", false, " OR ");

    public static final String GREATER_THAN_KEY = "GREATER_THAN";

    public static final int GREATER_THAN_ID = 3;

    /**
     * Flat with AND, so every listed column must match its pattern.
     */
    public static final SQLBinaryCondition LIKE
        = new SQLBinaryCondition("LIKE", 4, " LIKE ", true, " AND ");

    public static final String LIKE_KEY = "LIKE";

    public static final int LIKE_ID = 4;

    /**
     * A null conjunction means this operator accepts only one column; both list overloads reject
     * larger lists.
     */
    public static final SQLBinaryCondition GREATER_EQUAL_TO
        = new SQLBinaryCondition("GREATER_EQUAL_TO", 5, " >= ", false, null);

    public static final String GREATER_EQUAL_TO_KEY = "GREATER_EQUAL_TO";

    public static final int GREATER_EQUAL_TO_ID = 5;

    public static final SQLBinaryCondition LESS_EQUAL_TO
        = new SQLBinaryCondition("LESS_EQUAL_TO", 6, " <= ", false, null);

    public static final String LESS_EQUAL_TO_KEY = "LESS_EQUAL_TO";

    public static final int LESS_EQUAL_TO_ID = 6;

    /**
     * Static initializers run in textual order, so declaring this after the constants means all
     * seven already exist when sealEnumeration runs.
     */
    private static final EnumerationProvider PROVIDER
        = EnumeratedConstant.sealEnumeration(loadClass("com.norvono.core.sql.SQLBinaryCondition"));


    // -------------------------------------------------------------------------
    // instance members
    // -------------------------------------------------------------------------

    private SQLTextFragment opText;
    /**
     * True selects formatFlatExpression and false selects formatHierarchyExpression in both list
     * overloads.
     */
    private boolean flat;
    /**
     * Separator written between per-column comparisons; null allows only single-column use.
     */
    private String conjunction;

    /**
     *  Constructor for the SQLBinaryCondition object
     *
     * @param name
     */
    private SQLBinaryCondition(
        String name,
        int ordinal,
        String operatorText,
        boolean flat,
        String conjunction) {

        // Wraps the operator text, for example " = ", which already carries its surrounding
        // spaces, so the format methods append it directly between operands.
        this(
            name,
            ordinal,
            new SimpleSQLTextFragment(operatorText),
            flat,
            conjunction);
    }

    /**
     *  Constructor for the SQLBinaryCondition object
     *
     * @param name
     */
    private SQLBinaryCondition(
        String name,
        int ordinal,
        SQLTextFragment operatorText,
        boolean flat,
        String conjunction) {

        super(name, ordinal);

        // Rejecting null keeps opText non-null, which every formatExpression relies on when it
        // appends the operator.
        if (operatorText == null)
            throw new NullPointerException(
                "The specified SQL text fragment cannot be null.");

        opText = operatorText;
        this.flat = flat;
        this.conjunction = conjunction;
    }

    public static EnumerationProvider getProvider() {
        return PROVIDER;
    }

    /**
     * Each of these delegates to the sealed provider and casts the result; find declares
     * IllegalArgumentException for a name or ordinal it cannot match, while lookup declares no
     * exception.
     */
    public static SQLBinaryCondition lookup(String name) {
        return (SQLBinaryCondition) PROVIDER.lookup(name);
    }

    public static SQLBinaryCondition lookup(int id) {
        return (SQLBinaryCondition) PROVIDER.lookup(id);
    }

    public static SQLBinaryCondition find(String name)
    throws NullPointerException, IllegalArgumentException {
        return (SQLBinaryCondition) PROVIDER.find(name);
    }

    public static SQLBinaryCondition find(int ordinal)
    throws IllegalArgumentException {
        return (SQLBinaryCondition) PROVIDER.find(ordinal);
    }

    /**
     *  Appends the comparison of two SQL text fragments.
     *
     * @param queryBuffer     the buffer the SQL text is appended to
     * @param translator
     */

    public void formatExpression(StringBuffer queryBuffer,
        SQLTextFragment firstFragment,
        SQLTextFragment secondFragment,
        SQLTranslator translator)
    throws NullPointerException {

        // Both operands are parenthesized, so fragments A and B with EQUALS give "( (A) = (B) )",
        // which keeps a compound fragment grouped around the operator.
        queryBuffer.append("( (");
        firstFragment.appendSQLText(queryBuffer, translator);
        queryBuffer.append(")");

        opText.appendSQLText(queryBuffer, translator);

        queryBuffer.append("(");
        secondFragment.appendSQLText(queryBuffer, translator);
        queryBuffer.append(") )");
    }

    /**
     *  Appends the comparison of an SQL text fragment with a column.
     *
     * @param queryBuffer     the buffer the SQL text is appended to
     * @param firstFragment
     * @param translator
     */

    private void formatExpression(StringBuffer queryBuffer,
        SQLTextFragment firstFragment,
        String secondTable,
        SQLCriteriaColumn secondColumn,
        SQLTranslator translator)
    throws NullPointerException {

        // Only the fragment is parenthesized; the column's name text, qualified by secondTable, is
        // appended bare after the operator.
        queryBuffer.append("( (");
        firstFragment.appendSQLText(queryBuffer, translator);
        queryBuffer.append(")");


        opText.appendSQLText(queryBuffer, translator);

        secondColumn.appendColumnNameText(queryBuffer, translator,
            secondTable);
        queryBuffer.append(" )");
    }

    /**
     *  Appends the comparison of a column with an SQL text fragment.
     *
     * @param queryBuffer     the buffer the SQL text is appended to
     * @param secondFragment
     * @param translator
     */

    private void formatExpression(StringBuffer queryBuffer,
        String firstTable,
        SQLCriteriaColumn firstColumn,
        SQLTextFragment secondFragment,
        SQLTranslator translator)
    throws NullPointerException {

        // Both list formatters use this overload with the placeholder, giving "( <column> < (P) )"
        // for LESS_THAN.
        queryBuffer.append("( ");
        firstColumn.appendColumnNameText(queryBuffer, translator,
            firstTable);


        opText.appendSQLText(queryBuffer, translator);

        queryBuffer.append("(");
        secondFragment.appendSQLText(queryBuffer, translator);
        queryBuffer.append(")");
        queryBuffer.append(" )");
    }

    /**
     *  Appends the comparison of two columns.
     *
     * @param queryBuffer     the buffer the SQL text is appended to
     * @param translator
     */

    private void formatExpression(StringBuffer queryBuffer,
        String firstTable,
        SQLCriteriaColumn firstColumn,
        String secondTable,
        SQLCriteriaColumn secondColumn,
        SQLTranslator translator)
    throws NullPointerException {

        // Neither column name is parenthesized: "( <first column> = <second column> )".
        queryBuffer.append("( ");
        firstColumn.appendColumnNameText(queryBuffer, translator,
            firstTable);


        opText.appendSQLText(queryBuffer, translator);

        secondColumn.appendColumnNameText(queryBuffer, translator,
            secondTable);
        queryBuffer.append(" )");
    }

    /**
     *  Appends the comparison of each listed column with a placeholder.
     *
     * @param queryBuffer     the buffer the SQL text is appended to
     * @param firstTable
     * @param firstColumnList
     * @param translator
     */

    public void formatExpression(StringBuffer queryBuffer,
        String firstTable,
        List firstColumnList,
        SQLTranslator translator)
    throws NullPointerException {

        // The conjunction check comes first, but an empty list skips it (0 is not above 1) and
        // fails on the emptiness check instead.
        int elements = firstColumnList.size();

        if (elements > 1 && this.conjunction == null)
            throw new IllegalArgumentException(
                "Cannot use multiple columns with no conjunction");

        if (elements == 0)
            throw new IllegalArgumentException(
                "The specified list of columns cannot be empty.");

        // No second list is passed, so each column is compared with the placeholder.
        if (flat) {

            formatFlatExpression(queryBuffer, firstTable,
                firstColumnList, null, null, translator,
                elements);
        } else {

            formatHierarchyExpression(queryBuffer, firstTable,
                firstColumnList, null, null, translator);
        }
    }

    /**
     *  Appends the pairwise comparison of two lists of columns.
     *
     * @param queryBuffer     the buffer the SQL text is appended to
     * @param firstTable
     * @param firstColumnList
     * @param secondTable
     * @param secondColumnList
     * @param translator
     */

    public void formatExpression(StringBuffer queryBuffer,
        String firstTable,
        List firstColumnList,
        String secondTable,
        List secondColumnList,
        SQLTranslator translator)
    throws NullPointerException {
        // Emptiness is checked before size equality, so two empty lists report the empty-list
        // error.
        if (firstColumnList.size() == 0
            || secondColumnList.size() == 0) {

            throw new IllegalArgumentException(
                "The specified lists of columns cannot be empty.  firstSize=[ "
                    + firstColumnList.size()
                    + " ], secondSize=[ "
                    + secondColumnList.size()
                    + " ]");
        }

        if (firstColumnList.size() != secondColumnList.size())
            throw new IllegalArgumentException(
                "The specified lists of columns cannot have different sizes.  firstSize=[ "
                    + firstColumnList.size()
                    + " ], secondSize=[ "
                    + secondColumnList.size()
                    + " ]");

        // After the equal-size check this amounts to having more than one column per list.
        if (firstColumnList.size() > 1
            || secondColumnList.size() > 1) {

            /*
             *  Multiple WHERE clauses are only allowable if the conjunction
             *  is defined.
             */
            if (conjunction == null)
                throw new IllegalArgumentException(
                    "Cannot use multiple columns with no conjunction");
        }

        if (flat) {

            formatFlatExpression(queryBuffer,
                firstTable,
                firstColumnList,
                secondTable,
                secondColumnList,
                translator,
                firstColumnList.size());
        } else {

            formatHierarchyExpression(queryBuffer,
                firstTable,
                firstColumnList,
                secondTable,
                secondColumnList,
                translator);
        }
    }

    /**
     *  Appends the comparisons so that each column after the first is only
     *  compared when all preceding columns are equal.
     *
     * @param queryBuffer     the buffer the SQL text is appended to
     * @param firstTable
     * @param firstColumnList
     * @param secondTable
     * @param secondColumnList
     * @param translator
     */

    private void formatHierarchyExpression(StringBuffer queryBuffer,
        String firstTable,
        List firstColumnList,
        String secondTable,
        List secondColumnList,
        SQLTranslator translator)
    throws NullPointerException {
        // For LESS_THAN on columns a and b against placeholders this writes "( a < (P) ) OR ( ( a
        // = (P) ) AND ( b < (P) ) )": column i is compared only when columns 0 to i-1 are all
        // equal.
        int elements = firstColumnList.size();
        Iterator firstColumnIterator = firstColumnList.iterator();
        Iterator secondColumnIterator = secondColumnList == null ? null : secondColumnList.iterator();
        SQLCriteriaColumn firstColumn;
        SQLCriteriaColumn secondColumn;
        String sqlSeparator = "";

        for (int i = 0; i < elements; ++i) {

            // The separator is empty on the first pass and the conjunction afterwards, so nothing
            // comes before the first comparison.
            queryBuffer.append(sqlSeparator);

            if (i > 0) {

                queryBuffer.append("( ");
                // EQUALS.formatFlatExpression builds its own iterators over the first i columns,
                // so the outer iterators here still point at column i; when i is 1 it writes a
                // single equality with no extra parentheses.
                EQUALS.formatFlatExpression(queryBuffer,
                    firstTable,
                    firstColumnList,
                    secondTable,
                    secondColumnList,
                    translator, i);
                queryBuffer.append(" AND ");
            }

            firstColumn = (SQLCriteriaColumn) firstColumnIterator.next();
            // A null second list, or a null entry in it, makes this column compare against the
            // placeholder instead.
            secondColumn = (SQLCriteriaColumn) (secondColumnIterator == null ? null : secondColumnIterator.next());

            if (secondColumn == null) {

                formatExpression(queryBuffer, firstTable, firstColumn,
                    SQLTextFragments.SQL_PLACE_HOLDER, translator);
            } else {

                formatExpression(queryBuffer,
                    firstTable,
                    firstColumn,
                    secondTable,
                    secondColumn,
                    translator);
            }

            // Closes the parenthesis opened before the equality prefix on this same pass.
            if (i > 0)
                queryBuffer.append(" )");

            sqlSeparator = conjunction;
        }
    }

    /**
     *  Appends the comparisons of the first columns joined by the
     *  conjunction.
     *
     * @param queryBuffer     the buffer the SQL text is appended to
     * @param firstTable
     * @param firstColumnList
     * @param secondTable
     * @param secondColumnList
     * @param translator
     * @param elements        number of leading columns to compare
     */

    private void formatFlatExpression(StringBuffer queryBuffer,
        String firstTable,
        List firstColumnList,
        String secondTable,
        List secondColumnList,
        SQLTranslator translator,
        int elements) {
        SQLCriteriaColumn firstColumn;
        SQLCriteriaColumn secondColumn;
        String sqlSeparator = "";
        Iterator firstColumnIterator;
        Iterator secondColumnIterator;

        // Only multi-column output gets outer parentheses, so EQUALS on (a, b) gives "( ( a = (P)
        // ) AND ( b = (P) ) )" while a single column gives "( a = (P) )".
        if (elements > 1)
            queryBuffer.append("( ");

        firstColumnIterator = firstColumnList.iterator();
        secondColumnIterator = secondColumnList == null ? null : secondColumnList.iterator();

        // Iterates only the first elements entries, which lets the hierarchy formatter compare
        // just a leading prefix of longer lists.
        for (int j = 0; j < elements; ++j) {

            queryBuffer.append(sqlSeparator);

            firstColumn = (SQLCriteriaColumn) firstColumnIterator.next();
            secondColumn = (SQLCriteriaColumn) (secondColumnIterator == null ? null : secondColumnIterator.next());

            if (secondColumn == null) {

                formatExpression(queryBuffer, firstTable, firstColumn,
                    SQLTextFragments.SQL_PLACE_HOLDER, translator);
            } else {

                formatExpression(queryBuffer,
                    firstTable,
                    firstColumn,
                    secondTable,
                    secondColumn,
                    translator);
            }

            // A null conjunction can reach this line only after the last column, because the
            // callers reject multiple columns without a conjunction.
            sqlSeparator = conjunction;
        }

        if (elements > 1)
            queryBuffer.append(" )");
    }

    /**
     * Rethrows ClassNotFoundException as an unchecked NoClassDefFoundError with the original as
     * its cause, so it can be used in a static initializer.
     */
    static Class loadClass(String className) {

        try {


            return Class.forName(className);
        } catch (ClassNotFoundException e) {

            NoClassDefFoundError error = new NoClassDefFoundError();
            error.initCause(e);
            throw error;
        }
    }

    /**
     *  This interface contains {@link SQLBinaryCondition} constants.
     *
     */

    public interface Constants {

        /**
         * Each member re-exports the same-named static field, so a class that implements Constants
         * can use these names unqualified.
         */
        SQLBinaryCondition EQUALS
            = SQLBinaryCondition.EQUALS;

        String EQUALS_KEY = SQLBinaryCondition.EQUALS_KEY;

        int EQUALS_ID = SQLBinaryCondition.EQUALS_ID;

        SQLBinaryCondition NOT_EQUAL_TO
            = SQLBinaryCondition.NOT_EQUAL_TO;

        String NOT_EQUAL_TO_KEY
            = SQLBinaryCondition.NOT_EQUAL_TO_KEY;

        int NOT_EQUAL_TO_ID = SQLBinaryCondition.NOT_EQUAL_TO_ID;

        SQLBinaryCondition LESS_THAN
            = SQLBinaryCondition.LESS_THAN;

        String LESS_THAN_KEY = SQLBinaryCondition.LESS_THAN_KEY;

        int LESS_THAN_ID = SQLBinaryCondition.LESS_THAN_ID;

        SQLBinaryCondition GREATER_THAN
            = SQLBinaryCondition.GREATER_THAN;

        String GREATER_THAN_KEY
            = SQLBinaryCondition.GREATER_THAN_KEY;

        int GREATER_THAN_ID = SQLBinaryCondition.GREATER_THAN_ID;

        SQLBinaryCondition LIKE
            = SQLBinaryCondition.LIKE;

        String LIKE_KEY = SQLBinaryCondition.LIKE_KEY;

        int LIKE_ID = SQLBinaryCondition.LIKE_ID;

        SQLBinaryCondition GREATER_EQUAL_TO
            = SQLBinaryCondition.GREATER_EQUAL_TO;

        String GREATER_EQUAL_TO_KEY
            = SQLBinaryCondition.GREATER_EQUAL_TO_KEY;

        int GREATER_EQUAL_TO_ID = SQLBinaryCondition.GREATER_EQUAL_TO_ID;

        SQLBinaryCondition LESS_EQUAL_TO
            = SQLBinaryCondition.LESS_EQUAL_TO;

        String LESS_EQUAL_TO_KEY
            = SQLBinaryCondition.LESS_EQUAL_TO_KEY;

        int LESS_EQUAL_TO_ID = SQLBinaryCondition.LESS_EQUAL_TO_ID;
    }
}
