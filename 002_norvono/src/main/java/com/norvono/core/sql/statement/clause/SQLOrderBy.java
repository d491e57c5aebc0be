/*
 * Builds the ORDER BY list as two parallel lists: each then() call adds one SQLPropertyKey on
 * table 0 and one ascending flag, kept in call order, with duplicates allowed. The first clause()
 * call wraps both lists in an unmodifiable Clause and completes the builder, so then() throws from
 * then on. Later calls return the same Clause. At statement time the Clause resolves each key
 * through the statement's table to its read columns and writes every column with that key's
 * direction.
 */
package com.norvono.core.sql.statement.clause;

import com.norvono.core.sql.SQLColumn;
import com.norvono.core.sql.statement.SQLPropertyKey;
import com.norvono.core.sql.statement.SQLStatement;
import com.norvono.core.sql.translate.SQLTranslator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Collects the ORDER BY of a SELECT: properties of table 0, each ascending or descending, ordered
 * by their read columns. After clause() the list is fixed.
 */
public class SQLOrderBy extends AbstractSQLClauseBuilder
    implements SQLClauseBuilder, SQLOrderByClauseable, Serializable {

    /**
     * Entry n here and entry n of ascendingList describe the same sort key; only then() adds to
     * them, and it adds to both, which keeps their sizes equal.
     */
    private List keyList;

    private List ascendingList;

    private Clause clause;

    public SQLOrderBy(String propertyName) throws NullPointerException {
        this(propertyName, true);
    }

    public SQLOrderBy(String propertyName, boolean ascending) throws NullPointerException {
        keyList = new ArrayList();
        ascendingList = new ArrayList();
        then(propertyName, ascending);
    }

    public SQLOrderBy then(String propertyName, boolean ascending)
    throws NullPointerException, IllegalStateException {
        assertNotCompleted();
        // The table index is fixed at 0, so only properties of table 0 can be ordered.
        keyList.add(new SQLPropertyKey(0, propertyName));
        ascendingList.add(Boolean.valueOf(ascending));
        return this;
    }

    public SQLOrderByClause clause() {
        if (clause == null) {
            // The Clause wraps these same lists in unmodifiable views rather than copying them;
            // markCompleted keeps then() from adding to them afterwards.
            clause = new Clause(keyList, ascendingList);
            markCompleted();
        }
        return clause;
    }

    private static final class Clause extends AbstractSQLClause implements SQLOrderByClause {

        private List keyList;

        private List ascendingList;

        private Clause(List keyList, List ascendingList) {
            this.keyList = Collections.unmodifiableList(keyList);
            this.ascendingList = Collections.unmodifiableList(ascendingList);
        }

        /**
         * Writes e.g. "t0.seq_id ASC, t0.name DESC".
         *
         * @throws IllegalArgumentException if a property has no read mapping in its table.
         */
        public StringBuffer append(StringBuffer buffer, SQLStatement statement,
                                   SQLTranslator translator, boolean useTableAliases) {
            if (buffer == null || statement == null || translator == null) {
                throw new NullPointerException(
                    "None of the parameters may be null.  buffer=[ " + buffer + " ], statement=[ "
                        + statement + " ], translator=[ " + translator + " ]");
            }
            String separator = "";
            Iterator ascending = ascendingList.iterator();
            for (Iterator i = keyList.iterator(); i.hasNext();) {
                SQLPropertyKey key = (SQLPropertyKey) i.next();
                // Advances the flag iterator in step with the key iterator; since both lists have
                // the same size, it never runs out.
                String direction = ((Boolean) ascending.next()).booleanValue() ? " ASC" : " DESC";
                // When aliases are off, a null alias is passed on to the column writer.
                String alias = useTableAliases ? statement.getTableAlias(key.getTableIndex()) : null;
                List columns = statement.getSQLTable(key.getTableIndex())
                    .getSQLReadColumns(key.getPropertyName());
                if (columns == null) {
                    throw new IllegalArgumentException(
                        "The specified order property is not a read property.  property=[ " + key + " ]");
                }
                // A property mapped to several columns gives one sort term per column, all in the
                // same direction; an ascending key over columns a and b gives "t0.a ASC, t0.b
                // ASC".
                for (Iterator c = columns.iterator(); c.hasNext();) {
                    buffer.append(separator);
                    ((SQLColumn) c.next()).appendColumnNameText(buffer, translator, alias);
                    buffer.append(direction);
                    // Set only after a term is written, so there is never a leading comma, and a
                    // property with an empty column list writes nothing.
                    separator = ", ";
                }
            }
            return buffer;
        }

        public SQLOrderByClause clause() {
            return this;
        }

        public String toString() {
            return keyList + " " + ascendingList;
        }
    }
}
