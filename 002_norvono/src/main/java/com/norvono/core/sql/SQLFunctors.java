package com.norvono.core.sql;

import com.norvono.core.sql.statement.SQLExpression;
import com.norvono.core.sql.statement.SQLSelect;
import com.norvono.core.sql.translate.SQLTranslator;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

/**
 * SQL aggregate functions for SELECT column lists, e.g. COUNT.of("*") or MAX.of(0, "auditID").
 */
public interface SQLFunctors {

    Functor COUNT = new Functor("COUNT");

    Functor MAX = new Functor("MAX");

    /**
     * An aggregate function applied to a property or to plain text.
     */
    public static final class Functor implements Serializable {

        private String name;

        private Functor(String name) {
            this.name = name;
        }

        /**
         * Applies the function to the read columns of the property of the given table.
         */
        public SQLExpression of(int tableIndex, String propertyName) throws NullPointerException {
            if (propertyName == null) {
                throw new NullPointerException("The specified property name may not be null.");
            }
            return new Expression(name, tableIndex, propertyName);
        }

        /**
         * Applies the function to the property of table 0 of that name, or, when table 0 reads no
         * such property, to the argument as SQL text (e.g. "*").
         */
        public SQLExpression of(String argument) throws NullPointerException {
            return of(0, argument);
        }

        public String toString() {
            return name;
        }
    }

    static final class Expression implements SQLExpression, Serializable {

        private String name;

        private int tableIndex;

        private String argument;

        Expression(String name, int tableIndex, String argument) {
            this.name = name;
            this.tableIndex = tableIndex;
            this.argument = argument;
        }

        public void append(StringBuffer buffer, SQLSelect select, SQLTranslator translator) {
            buffer.append(name).append('(');
            List columns = select.getSQLTable(tableIndex).getSQLReadColumns(argument);
            if (columns == null) {
                buffer.append(argument);
            }
            else {
                String alias = translator.isSelectTableAliasAllowed()
                    ? select.getTableAlias(tableIndex) : null;
                String separator = "";
                for (Iterator i = columns.iterator(); i.hasNext();) {
                    buffer.append(separator);
                    ((SQLColumn) i.next()).appendColumnNameText(buffer, translator, alias);
                    separator = ", ";
                }
            }
            buffer.append(')');
        }

        public String toString() {
            return name + "(" + argument + ")";
        }
    }
}
