package com.norvono.core.sql.statement.clause;

import com.norvono.core.beans.DynamicBean;
import com.norvono.core.beans.TypedDynamicBean;
import com.norvono.core.sql.SQLTableFactory;
import com.norvono.core.sql.reader.SQLReader;
import com.norvono.core.sql.statement.SQLExpression;
import com.norvono.core.sql.statement.SQLPropertyComparator;
import com.norvono.core.sql.statement.SQLPropertyKey;
import com.norvono.core.sql.statement.SQLReadColumnExpression;

import java.io.Serializable;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Collects the columns of a SELECT: properties of the tables of the FROM clause (table index 0
 * unless given), every property of a bean (only its writable ones when writableOnly is set; all
 * columns of the table named after the type for an empty TypedDynamicBean), and
 * named expressions without a table read by their own reader. After clause() the list is fixed.
 */
public class SQLSelectColumns extends AbstractSQLClauseBuilder
    implements SQLClauseBuilder, SQLSelectColumnsClauseable, Serializable {

    private SortedMap propertyMap;

    private Clause clause;

    private SQLSelectColumns() {
        this.propertyMap = new TreeMap(SQLPropertyComparator.ASCENDING_STRINGS_FIRST);
    }

    public SQLSelectColumns(String propertyName) throws NullPointerException {
        this();
        add(0, propertyName);
    }

    /**
     * @throws ClassCastException if an element is not a String.
     */
    public SQLSelectColumns(Set propertyNames) throws NullPointerException, ClassCastException {
        this();
        if (propertyNames == null) {
            throw new NullPointerException("The specified property set may not be null.");
        }
        for (Iterator i = propertyNames.iterator(); i.hasNext();) {
            add(0, (String) i.next());
        }
    }

    public SQLSelectColumns(int tableIndex, String propertyName)
    throws NullPointerException, IllegalArgumentException {
        this();
        add(tableIndex, propertyName);
    }

    public SQLSelectColumns(DynamicBean bean) throws NullPointerException {
        this(0, bean, false);
    }

    public SQLSelectColumns(int tableIndex, DynamicBean bean)
    throws NullPointerException, IllegalArgumentException {
        this(tableIndex, bean, false);
    }

    public SQLSelectColumns(DynamicBean bean, boolean writableOnly) throws NullPointerException {
        this(0, bean, writableOnly);
    }

    public SQLSelectColumns(int tableIndex, DynamicBean bean, boolean writableOnly)
    throws NullPointerException, IllegalArgumentException {
        this();
        add(tableIndex, bean, writableOnly);
    }

    /**
     * A column without a table, e.g. ("count", COUNT.of("*"), INTEGER_READER), read back by its
     * name.
     */
    public SQLSelectColumns(String columnName, SQLExpression expression, SQLReader reader)
    throws NullPointerException {
        this();
        if (columnName == null) {
            throw new NullPointerException("The specified column name may not be null.");
        }
        propertyMap.put(columnName, new SQLReadColumnExpression(expression, reader));
    }

    public SQLSelectColumns add(String propertyName) throws NullPointerException, IllegalStateException {
        return add(0, propertyName);
    }

    public SQLSelectColumns add(int tableIndex, String propertyName)
    throws NullPointerException, IllegalArgumentException, IllegalStateException {
        assertNotCompleted();
        propertyMap.put(new SQLPropertyKey(tableIndex, propertyName), null);
        return this;
    }

    public SQLSelectColumns add(int tableIndex, DynamicBean bean, boolean writableOnly)
    throws NullPointerException, IllegalArgumentException, IllegalStateException {
        assertNotCompleted();
        if (bean == null) {
            throw new NullPointerException("The specified bean may not be null.");
        }
        Set names = bean.beanProperties().keySet();
        if (names.isEmpty() && bean instanceof TypedDynamicBean) {
            // An empty bean of a type (DynamicBeanType.newInstance) takes the columns of the table named after the type.
            names = SQLTableFactory.getTable(((TypedDynamicBean) bean).getType().getName()).getReadProperties();
            writableOnly = false;
        }
        for (Iterator i = names.iterator(); i.hasNext();) {
            String name = (String) i.next();
            if (!writableOnly || bean.beanDescriptor().isWritable(name)) {
                add(tableIndex, name);
            }
        }
        return this;
    }

    public SQLSelectColumnsClause clause() {
        if (clause == null) {
            clause = new Clause(propertyMap);
            propertyMap = clause.getPropertyMap();
            markCompleted();
        }
        return clause;
    }

    public String toString() {
        return super.toString() + ", columns=[ " + propertyMap.keySet() + " ]";
    }

    private static final class Clause extends AbstractSQLClause implements SQLSelectColumnsClause {

        private SortedMap propertyMap;

        private Clause(SortedMap propertyMap) {
            this.propertyMap = Collections.unmodifiableSortedMap(propertyMap);
        }

        public SortedMap getPropertyMap() {
            return propertyMap;
        }

        public SQLSelectColumnsClause clause() {
            return this;
        }

        public String toString() {
            return propertyMap.keySet().toString();
        }
    }
}
