package com.norvono.core.sql.statement.clause;

import com.norvono.core.beans.DynamicBean;

import java.io.Serializable;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * Collects the properties an INSERT or UPDATE writes: named ones, a set of names, or every
 * writable property of a bean. After clause() the set is fixed.
 */
public class SQLColumns extends AbstractSQLClauseBuilder
    implements SQLClauseBuilder, SQLColumnsClauseable, Serializable {

    private SortedSet propertySet;

    private Clause clause;

    public SQLColumns(String propertyName) throws NullPointerException {
        this.propertySet = new TreeSet();
        add(propertyName);
    }

    /**
     * @throws ClassCastException if an element is not a String.
     */
    public SQLColumns(Set propertyNames) throws NullPointerException, ClassCastException {
        if (propertyNames == null) {
            throw new NullPointerException("The specified property set may not be null.");
        }
        this.propertySet = new TreeSet();
        for (Iterator i = propertyNames.iterator(); i.hasNext();) {
            add((String) i.next());
        }
    }

    /**
     * The writable properties of the bean; those without a setter (audit stamps) are the table's to write.
     */
    public SQLColumns(DynamicBean bean) throws NullPointerException {
        this.propertySet = new TreeSet();
        for (Iterator i = bean.beanProperties().keySet().iterator(); i.hasNext();) {
            String name = (String) i.next();
            if (bean.beanDescriptor().isWritable(name)) {
                add(name);
            }
        }
    }

    public SQLColumns add(String propertyName) throws NullPointerException, IllegalStateException {
        assertNotCompleted();
        if (propertyName == null) {
            throw new NullPointerException("The specified property name may not be null.");
        }
        propertySet.add(propertyName);
        return this;
    }

    public SQLColumnsClause clause() {
        if (clause == null) {
            clause = new Clause(propertySet);
            propertySet = clause.getPropertySet();
            markCompleted();
        }
        return clause;
    }

    public String toString() {
        return super.toString() + ", properties=[ " + propertySet + " ]";
    }

    private static final class Clause extends AbstractSQLClause implements SQLColumnsClause {

        private SortedSet propertySet;

        private Clause(SortedSet propertySet) {
            this.propertySet = Collections.unmodifiableSortedSet(propertySet);
        }

        public SortedSet getPropertySet() {
            return propertySet;
        }

        public SQLColumnsClause clause() {
            return this;
        }

        public String toString() {
            return propertySet.toString();
        }
    }
}
