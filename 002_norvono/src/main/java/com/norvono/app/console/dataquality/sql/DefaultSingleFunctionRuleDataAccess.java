/*
 * Reads single-function data-quality rules from one table, where each row holds a rule's function
 * number and parameter number together with its value and severity. The static block builds a
 * description of that table once, freezes it and shares a view of it, and queries name properties
 * that the description maps to columns and readers. There is no second table, so a rule is
 * complete once its row has been read.
 */
package com.norvono.app.console.dataquality.sql;

import com.norvono.app.console.dataquality.SingleFunctionRuleData;
import com.norvono.app.console.dataquality.SingleFunctionRuleKey;
import com.norvono.app.console.filter.Filter;
import com.norvono.core.security.SecurityToken;
import com.norvono.core.sql.SQLConditionConstants;
import com.norvono.core.sql.SQLFunctors;
import com.norvono.core.sql.SQLTable;
import com.norvono.core.sql.SQLTextFragments;
import com.norvono.core.sql.SQLUtilities;
import com.norvono.core.sql.SimpleSQLTable;
import com.norvono.core.sql.dataaccess.AbstractDataAccess;
import com.norvono.core.sql.reader.SQLReaders;
import com.norvono.core.sql.statement.SQLSelect;
import com.norvono.core.sql.statement.SQLSelectResult;
import com.norvono.core.sql.statement.SQLSelector;
import com.norvono.core.sql.statement.clause.SQLFrom;
import com.norvono.core.sql.statement.clause.SQLSelectColumns;
import com.norvono.core.sql.statement.clause.SQLWhere;
import com.norvono.core.sql.statement.clause.SQLWhereClauseable;
import com.norvono.core.sql.translate.SQLTranslator;
import com.norvono.core.sql.writer.SQLWriters;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Implementing the SQL constant interfaces brings readers, writers, COUNT and EQUALS into scope
 * without qualification.
 */
public class DefaultSingleFunctionRuleDataAccess 
    extends AbstractDataAccess 
    implements SingleFunctionRuleDataAccess, SQLReaders, SQLWriters, SQLTextFragments, SQLFunctors, SQLConditionConstants {
    
    public DefaultSingleFunctionRuleDataAccess() {
    
        super();
        
    }
    
    /**
     * Passes the translator to the superclass; every query below is prepared with whatever
     * getTranslator returns.
     */
    protected DefaultSingleFunctionRuleDataAccess(SQLTranslator transaltor)
        throws NullPointerException {
        
        super(transaltor);
        
    }
    
    
    /**
     * Description of the rule table, built once when the class loads and returned by
     * getSingleFunctionRuleTable unless a subclass overrides that getter.
     */
    protected static final SQLTable DEFAULT_SINGLE_FUNCTION_RULE_TABLE;
    
    static {
        SimpleSQLTable singleFunctionRuleTable = null;
        // The field is assigned in the finally block, so it gets exactly one assignment on every
        // path; an exception thrown while building still fails class initialization.
        try {
            singleFunctionRuleTable = createDefaultSingleFunctionRuleTable("single_func_rules");
            singleFunctionRuleTable.freeze();
        } finally {
            DEFAULT_SINGLE_FUNCTION_RULE_TABLE = singleFunctionRuleTable == null ? null : singleFunctionRuleTable.getView();
        }
    }
    
    /**
     * The table name is a parameter, so a subclass can reuse these mappings for another table.
     * ruleValue and validation are only read, while ruleID, functionNumber, parameterNumber and
     * violationSeverity can also be filtered on.
     */
    protected static SimpleSQLTable createDefaultSingleFunctionRuleTable(String name) {
        
        SimpleSQLTable singleFunctionRuleTable = new SimpleSQLTable(name);
        
        singleFunctionRuleTable.addReadMapping("ruleID", "rule_id", INTEGER_READER);
        singleFunctionRuleTable.addReadMapping("validation", "validation", STRING_READER);
        singleFunctionRuleTable.addReadMapping("functionNumber", "func_num", INTEGER_READER);
        singleFunctionRuleTable.addReadMapping("parameterNumber", "param_num", INTEGER_READER);
        singleFunctionRuleTable.addReadMapping("ruleValue", "rule_value", STRING_READER);
        singleFunctionRuleTable.addReadMapping("violationSeverity", "error_level", STRING_READER);
        singleFunctionRuleTable.addCriteriaMapping("ruleID", "rule_id", INTEGER_WRITER);
        singleFunctionRuleTable.addCriteriaMapping("functionNumber", "func_num", INTEGER_WRITER);
        singleFunctionRuleTable.addCriteriaMapping("parameterNumber", "param_num", INTEGER_WRITER);
        singleFunctionRuleTable.addCriteriaMapping("violationSeverity", "error_level", STRING_WRITER);
        
        return singleFunctionRuleTable;
        
    }
    
    
    /**
     * Public and overridable; every query below fetches the table through this getter.
     */
    public SQLTable getSingleFunctionRuleTable() {
        
        return DEFAULT_SINGLE_FUNCTION_RULE_TABLE;
        
    }
    
    
    /**
     * Counts the rows whose rule_id equals the key's ID and returns whether that count is above
     * zero, so three matching rows give true and none give false.
     */
    public boolean checkSingleFunctionRule(Connection connection, SingleFunctionRuleKey key)
        throws SQLException {
        
        SQLTranslator translator = this.getTranslator();
        SQLTable ruleTable = this.getSingleFunctionRuleTable();
        
        SQLSelector selector = null;
        SQLSelectResult result = null;
        try {
            selector = new SQLSelect(
                new SQLSelectColumns(
                    "count", 
                    COUNT.of("*"), 
                    INTEGER_READER), 
                new SQLFrom(ruleTable), 
                new SQLWhere("ruleID", EQUALS)).prepare(connection, translator);
            // Binds the key's rule ID to the one criterion of the WHERE clause, which is numbered
            // from 0.
            selector.criteria(0, key.getRuleID());
            result = selector.execute();
            
            // COUNT always yields exactly one row, so the return value of next is not checked.
            result.next();
            
            return (((Integer) result.read("count")).intValue() > 0);
            
        } finally {
            SQLUtilities.close(result);
            SQLUtilities.close(selector);
        }
        
    }
    
    
    /**
     * Returns null when no row matches the key's rule ID; if several rows match, only the first
     * one returned is read.
     */
    public SingleFunctionRuleData loadSingleFunctionRule(Connection connection, SingleFunctionRuleKey key)
        throws SQLException {
            
        SQLTranslator translator = this.getTranslator();
        SQLTable ruleTable = this.getSingleFunctionRuleTable();
        
        SQLSelector selector = null;
        SQLSelectResult result = null;
        try {
            // The same token creates the data object and is passed when the row is read into it.
            SecurityToken token = new SecurityToken();
            SingleFunctionRuleData ruleData = this.createSingleFunctionRuleData(token);
            selector = new SQLSelect(
                new SQLSelectColumns(ruleData, false), 
                new SQLFrom(ruleTable), 
                new SQLWhere("ruleID", EQUALS)).prepare(connection, translator);
            selector.criteria(0, key.getRuleID());
            result = selector.execute();
            
            if (result.next() == false) {
                return null;
            } else {
                // The column list came from this same object, so the read fills exactly the
                // columns that were selected.
                result.read(ruleData, token, false);
                return ruleData;
            }
            
            
        } finally {
            SQLUtilities.close(result);
            SQLUtilities.close(selector);
        }
        
    }
    
    
    /**
     * Loads every rule into a map keyed by SingleFunctionRuleKey; only a null filter is accepted.
     */
    public Map loadSingleFunctionRules(Connection connection, Filter filter)
        throws SQLException {
            
        SQLTranslator translator = this.getTranslator();
        SQLTable ruleTable = this.getSingleFunctionRuleTable();
        
        SQLSelector selector = null;
        SQLSelectResult result = null;
        try {
            SecurityToken token = new SecurityToken();
            // This instance only supplies the column list; each row gets its own object below.
            SingleFunctionRuleData ruleData = this.createSingleFunctionRuleData(token);
            
            SQLWhereClauseable whereClauseable = null;
            if (filter != null) {
                // TODO:  translate the filter into SQL.
                throw new UnsupportedOperationException(
                    new StringBuffer()
                        .append("Do not know how to handle filters yet! filter=[ ")
                        .append(filter)
                        .append(" ]")
                        .toString());
            }
            
            selector = new SQLSelect(
                new SQLSelectColumns(ruleData, false), 
                new SQLFrom(ruleTable), 
                whereClauseable).prepare(connection, translator);
            result = selector.execute();
            
            // TreeMap returns the rules in key order, and a key that compares equal to an earlier
            // one replaces that rule.
            Map rules = new TreeMap();
            while (result.next()) {
                SingleFunctionRuleData rule = this.createSingleFunctionRuleData(token);
                result.read(rule, token, false);
                rules.put(new SingleFunctionRuleKey(rule.getRuleID()), rule);
            }
            
            return rules;
            
        } finally {
            SQLUtilities.close(result);
            SQLUtilities.close(selector);
        }
        
    }
    
    
    /**
     * Reads only the ID column; any non-null filter throws UnsupportedOperationException.
     */
    public Set findSingleFunctionRules(Connection connection, Filter filter)
        throws SQLException {
            
        SQLTranslator translator = this.getTranslator();
        SQLTable ruleTable = this.getSingleFunctionRuleTable();
        
        SQLSelector selector = null;
        SQLSelectResult result = null;
        try {
            SQLWhereClauseable whereClauseable = null;
            if (filter != null) {
                // TODO:  translate the filter into SQL.
                throw new UnsupportedOperationException(
                    new StringBuffer()
                        .append("Do not know how to handle filters yet! filter=[ ")
                        .append(filter)
                        .append(" ]")
                        .toString());
            }
            
            selector = new SQLSelect(
                new SQLSelectColumns("ruleID"), 
                new SQLFrom(ruleTable), 
                whereClauseable).prepare(connection, translator);
            result = selector.execute();
            
            // The TreeSet returns the keys sorted and merges keys that compare equal.
            Set keys = new TreeSet();
            while (result.next()) {
                Integer ruleID = (Integer) result.read("ruleID");
                keys.add(new SingleFunctionRuleKey(ruleID));
            }
            
            return keys;
            
        } finally {
            SQLUtilities.close(result);
            SQLUtilities.close(selector);
        }
        
    }
    
    
    /**
     * Overridable hook; each loader here creates its rule objects through it with the token it
     * then reads into them with.
     */
    protected SingleFunctionRuleData createSingleFunctionRuleData(final SecurityToken token) {
        
        return (SingleFunctionRuleData) SingleFunctionRuleData.FACTORY.create(token);
        
    }
    
    
}
