/*
 * Reads multi-function data-quality rules from two tables: one row per rule, and one row per
 * function attached to a rule, with that function's order number. The static block builds the
 * table descriptions once, freezes them and shares views of them, and queries name bean properties
 * rather than columns. Loading one rule reads its rule row first, then its function rows, and
 * stores three read-only collections on the rule under a security token made for that load. The
 * bulk loader merges all function rows into the already loaded rules in one pass, so both sides
 * must be sorted by rule ID.
 */
package com.norvono.app.console.dataquality.sql;

import com.norvono.app.console.dataquality.MultiFunctionRuleData;
import com.norvono.app.console.dataquality.MultiFunctionRuleKey;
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
import com.norvono.core.sql.statement.clause.SQLOrderBy;
import com.norvono.core.sql.statement.clause.SQLSelectColumns;
import com.norvono.core.sql.statement.clause.SQLWhere;
import com.norvono.core.sql.statement.clause.SQLWhereClauseable;
import com.norvono.core.sql.translate.SQLTranslator;
import com.norvono.core.sql.writer.SQLWriters;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Implementing the SQL constant interfaces brings readers, writers, COUNT and EQUALS into scope,
 * so they can be named without qualification.
 */
public class DefaultMultiFunctionRuleDataAccess 
    extends AbstractDataAccess 
    implements MultiFunctionRuleDataAccess, SQLReaders, SQLWriters, SQLTextFragments, SQLFunctors, SQLConditionConstants {
    
    public DefaultMultiFunctionRuleDataAccess() {
    
        super();
        
    }
    
    /**
     * Passes the translator to the superclass; every query below is prepared with whatever
     * getTranslator returns.
     */
    protected DefaultMultiFunctionRuleDataAccess(SQLTranslator transaltor)
        throws NullPointerException {
        
        super(transaltor);
        
    }
    
    
    /**
     * Description of the rule table, built once when the class loads and returned by
     * getMultiFunctionRuleTable unless a subclass overrides that getter.
     */
    protected static final SQLTable DEFAULT_MULTI_FUNCTION_RULE_TABLE;
    
    /**
     * Description of the function table, which links function numbers and their order numbers to a
     * rule ID.
     */
    protected static final SQLTable DEFAULT_MULTI_FUNCTIONS_TABLE;
    
    static {
        SimpleSQLTable multiFunctionRuleTable = null;
        SimpleSQLTable multiFunctionsTable = null;
        // Both blank finals are assigned in the finally block, so each gets exactly one assignment
        // on every path; if building a table throws, the exception still propagates and class
        // initialization fails.
        try {
            multiFunctionRuleTable = createDefaultMultiFunctionRuleTable("multi_func_rules");
            multiFunctionRuleTable.freeze();
            multiFunctionsTable = createDefaultMultiFunctionsTable("multi_func_rule_functions");
            multiFunctionsTable.freeze();
        } finally {
            DEFAULT_MULTI_FUNCTION_RULE_TABLE = multiFunctionRuleTable == null ? null : multiFunctionRuleTable.getView();
            DEFAULT_MULTI_FUNCTIONS_TABLE = multiFunctionsTable == null ? null : multiFunctionsTable.getView();
        }
    }
    
    /**
     * Read mappings pair a property with a column and a reader for results, and criteria mappings
     * pair it with a writer for the values that are filtered on; ruleID has both because the WHERE
     * clauses below filter on it. The table name is a parameter, so a subclass can reuse the same
     * mapping under another table.
     */
    protected static SimpleSQLTable createDefaultMultiFunctionRuleTable(String name) {
        
        SimpleSQLTable multiFunctionRuleTable = new SimpleSQLTable(name);
        
        multiFunctionRuleTable.addReadMapping("ruleID", "rule_id", INTEGER_READER);
        multiFunctionRuleTable.addReadMapping("validation", "validation", STRING_READER);
        // scope is the one column read with NULL_STRING_READER instead of STRING_READER.
        multiFunctionRuleTable.addReadMapping("scope", "scope", NULL_STRING_READER);
        multiFunctionRuleTable.addReadMapping("ruleValue", "rule_value", STRING_READER);
        multiFunctionRuleTable.addReadMapping("violationSeverity", "error_level", STRING_READER);
        multiFunctionRuleTable.addCriteriaMapping("ruleID", "rule_id", INTEGER_WRITER);
        multiFunctionRuleTable.addCriteriaMapping("scope", "scope", STRING_WRITER);
        multiFunctionRuleTable.addCriteriaMapping("violationSeverity", "error_level", STRING_WRITER);
        
        return multiFunctionRuleTable;
        
    }
    
    
    /**
     * orderNumber is only read, so it can't be filtered on; only ruleID and functionNumber have
     * criteria mappings.
     */
    protected static SimpleSQLTable createDefaultMultiFunctionsTable(String name) {
        
        SimpleSQLTable multiFunctionsTable = new SimpleSQLTable(name);
        
        multiFunctionsTable.addReadMapping("ruleID", "rule_id", INTEGER_READER);
        multiFunctionsTable.addReadMapping("functionNumber", "func_num", INTEGER_READER);
        multiFunctionsTable.addReadMapping("orderNumber", "order_num", INTEGER_READER);
        multiFunctionsTable.addCriteriaMapping("ruleID", "rule_id", INTEGER_WRITER);
        multiFunctionsTable.addCriteriaMapping("functionNumber", "func_num", INTEGER_WRITER);
        
        return multiFunctionsTable;
        
    }
    
    
    /**
     * Public and overridable, so a subclass can point every query at another table; the methods
     * below always fetch the table through this getter.
     */
    public SQLTable getMultiFunctionRuleTable() {
        
        return DEFAULT_MULTI_FUNCTION_RULE_TABLE;
        
    }
    
    
    public SQLTable getMultiFunctionsTable() {
        
        return DEFAULT_MULTI_FUNCTIONS_TABLE;
        
    }
    
    
    /**
     * Counts the rows whose rule_id equals the key's ID and returns whether that count is above
     * zero; for example, two rows with ID 7 give 2, so true, and no rows give 0, so false.
     */
    public boolean checkMultiFunctionRule(Connection connection, MultiFunctionRuleKey key)
        throws SQLException {
        
        SQLTranslator translator = this.getTranslator();
        SQLTable ruleTable = this.getMultiFunctionRuleTable();
        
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
            // Binds the key's rule ID to the WHERE clause's one criterion, which is numbered from
            // 0.
            selector.criteria(0, key.getRuleID());
            result = selector.execute();
            
            // COUNT always yields exactly one row, so the return value of next is not checked.
            result.next();
            
            return (((Integer) result.read("count")).intValue() > 0);
            
        } finally {
            // Closing in finally releases the statement and result on every path, including when a
            // read throws.
            SQLUtilities.close(result);
            SQLUtilities.close(selector);
        }
        
    }
    
    
    /**
     * Returns null when no rule row matches; otherwise fills the rule from its row, then adds the
     * function collections built from its function rows, which are empty when it has none.
     */
    public MultiFunctionRuleData loadMultiFunctionRule(Connection connection, MultiFunctionRuleKey key)
        throws SQLException {
            
        SQLTranslator translator = this.getTranslator();
        SQLTable ruleTable = this.getMultiFunctionRuleTable();
        SQLTable functionsTable = this.getMultiFunctionsTable();
        
        SQLSelector selector = null;
        SQLSelectResult result = null;
        try {
            // A single token is used to create the rule, read the row into it and set its function
            // collections.
            SecurityToken token = new SecurityToken();
            MultiFunctionRuleData ruleData = this.createMultiFunctionRuleData(token);
            // The column list is taken from the data object itself rather than written out.
            selector = new SQLSelect(
                new SQLSelectColumns(ruleData, false), 
                new SQLFrom(ruleTable), 
                new SQLWhere("ruleID", EQUALS)).prepare(connection, translator);
            selector.criteria(0, key.getRuleID());
            result = selector.execute();
            
            if (result.next() == false) {
                return null;
            } else {
                result.read(ruleData, token, false);
                // The first statement is closed before its variables are reused; setting selector
                // to null keeps the finally block from closing it a second time if preparing the
                // second query throws.
                result.close();
                result.close();
                selector.close();
                selector = null;
                
                
                selector = new SQLSelect(
                    new SQLSelectColumns("ruleID")
                        .add("functionNumber")
                        .add("orderNumber"), 
                    new SQLFrom(functionsTable), 
                    new SQLWhere("ruleID", EQUALS)).prepare(connection, translator);
                selector.criteria(0, key.getRuleID());
                result = selector.execute();
                
                // Three views of the same rows: all function numbers, function numbers grouped by
                // order number, and each function's order number. For (function, order) rows
                // (3,1), (5,1) and (4,2) they become {3,4,5}, {1={3,5}, 2={4}} and {3=1, 5=1,
                // 4=2}.
                Set functionNumbers = new TreeSet();
                SortedMap orderedFunctionNumbers = new TreeMap();
                Map functionOrderRanks = new HashMap();
                
                while (result.next()) {
                    Integer functionNumber = (Integer) result.read("functionNumber");
                    Integer orderNumber = (Integer) result.read("orderNumber");
                    Set orderFunctionNumbers = (Set) orderedFunctionNumbers.get(orderNumber);
                    if (orderFunctionNumbers == null) {
                        orderFunctionNumbers = new TreeSet();
                        orderedFunctionNumbers.put(orderNumber, orderFunctionNumbers);
                    }
                    functionNumbers.add(functionNumber);
                    orderFunctionNumbers.add(functionNumber);
                    // A function that appears twice keeps only the order number of whichever row
                    // came last, yet stays in every order group it appeared in.
                    functionOrderRanks.put(functionNumber, orderNumber);
                }
                
                functionNumbers = Collections.unmodifiableSet(functionNumbers);
                // Inner sets are wrapped through the entries while the outer map can still be
                // changed; the entries of the unmodifiable map made next would reject setValue.
                for (Iterator orderIterator = orderedFunctionNumbers.entrySet().iterator(); orderIterator.hasNext(); ) {
                    Map.Entry orderEntry = (Map.Entry) orderIterator.next();
                    orderEntry.setValue(Collections.unmodifiableSet((Set) orderEntry.getValue()));
                }
                orderedFunctionNumbers = Collections.unmodifiableSortedMap(orderedFunctionNumbers);
                functionOrderRanks = Collections.unmodifiableMap(functionOrderRanks);
                
                // Property names are plain strings, so they must match the names the rule data
                // class uses.
                ruleData.setValue(token, "functionNumbers", functionNumbers);
                ruleData.setValue(token, "orderedFunctionNumbers", orderedFunctionNumbers);
                ruleData.setValue(token, "functionOrderRanks", functionOrderRanks);
                
                return ruleData;
            }
            
            
            
        } finally {
            SQLUtilities.close(result);
            SQLUtilities.close(selector);
        }
        
    }
    
    
    /**
     * Any non-null filter throws UnsupportedOperationException, so only a null filter works, and
     * it loads every rule.
     */
    public Map loadMultiFunctionRules(Connection connection, Filter filter)
        throws SQLException {
            
        SQLTranslator translator = this.getTranslator();
        SQLTable ruleTable = this.getMultiFunctionRuleTable();
        SQLTable functionsTable = this.getMultiFunctionsTable();
        
        SQLSelector selector = null;
        SQLSelectResult result = null;
        try {
            SecurityToken token = new SecurityToken();
            // This instance only supplies the column list; each row gets its own object below.
            MultiFunctionRuleData ruleData = this.createMultiFunctionRuleData(token);
            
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
            
            // TreeMap keeps the rules in key order, and the merge below relies on that order
            // rising with rule ID to match the ORDER BY. A key that compares equal to an earlier
            // one replaces that rule.
            Map rules = new TreeMap();
            while (result.next()) {
                MultiFunctionRuleData rule = this.createMultiFunctionRuleData(token);
                result.read(rule, token, false);
                rules.put(new MultiFunctionRuleKey(rule.getRuleID()), rule);
            }
            
            result.close();
            result.close();
            selector.close();
            selector = null;
            
            
            // Selects all function rows, sorted by rule ID so that each rule's rows come together.
            selector = new SQLSelect(
                new SQLSelectColumns("ruleID")
                    .add("functionNumber")
                    .add("orderNumber"), 
                new SQLFrom(functionsTable), 
                null, 
                new SQLOrderBy("ruleID")).prepare(connection, translator);
            
            result = selector.execute();
            
            // Merge state: the current rule and the collections being filled for it.
            MultiFunctionRuleKey ruleKey = null;
            MultiFunctionRuleData rule = null;
            Set functionNumbers = new TreeSet();
            SortedMap orderedFunctionNumbers = new TreeMap();
            Map functionOrderRanks = new HashMap();
            Iterator ruleIterator = rules.entrySet().iterator();
            // Function rows are ordered by rule ID and walked in step with the sorted rule map.
            while (result.next()) {
                Integer ruleID = (Integer) result.read("ruleID");
                Integer functionNumber = (Integer) result.read("functionNumber");
                Integer orderNumber = (Integer) result.read("orderNumber");
                // Advances to the first rule whose ID is not below the row's ID, finishing each
                // rule it passes, so rules with no function rows still get empty collections. With
                // rules 1, 2 and 4 and function rows for 1, 1, 3 and 4: both rows for 1 fill rule
                // 1; row 3 finishes rule 1, finishes rule 2 empty, stops at 4 and is reported as
                // unrecognized; row 4 fills rule 4.
                while ((ruleKey == null || ruleKey.getRuleID() < ruleID.intValue()) && ruleIterator.hasNext()) {
                    // rule is null only before the first advance, when there is nothing to finish
                    // yet.
                    if (rule != null) {
                        functionNumbers = Collections.unmodifiableSet(functionNumbers);
                        for (Iterator orderIterator = orderedFunctionNumbers.entrySet().iterator(); orderIterator.hasNext(); ) {
                            Map.Entry orderEntry = (Map.Entry) orderIterator.next();
                            orderEntry.setValue(Collections.unmodifiableSet((Set) orderEntry.getValue()));
                        }
                        orderedFunctionNumbers = Collections.unmodifiableSortedMap(orderedFunctionNumbers);
                        functionOrderRanks = Collections.unmodifiableMap(functionOrderRanks);
                        rule.setValue(token, "functionNumbers", functionNumbers);
                        rule.setValue(token, "orderedFunctionNumbers", orderedFunctionNumbers);
                        rule.setValue(token, "functionOrderRanks", functionOrderRanks);
                        
                        // Starts fresh collections, since the ones just stored have been wrapped
                        // as read-only.
                        functionNumbers = new TreeSet();
                        orderedFunctionNumbers = new TreeMap();
                        functionOrderRanks = new HashMap();
                    }
                    Map.Entry ruleEntry = (Map.Entry) ruleIterator.next();
                    ruleKey = (MultiFunctionRuleKey) ruleEntry.getKey();
                    rule = (MultiFunctionRuleData) ruleEntry.getValue();
                    
                }
                // Only an empty rule map leaves ruleKey null at this point, and then no row can
                // match, so the loop ends.
                if (ruleKey == null) {
                    break;
                } else if (ruleKey.getRuleID() != ruleID.intValue()) {
                    System.out.println(
                        new StringBuffer()
                            .append("FOUND FUNCTION MAPPED TO UNRECOGNIZED RULE.  ruleID=[ ")
                            .append(ruleID)
                            .append(" ], functionNumber=[ ")
                            .append(functionNumber)
                            .append("], orderNumber=[ ")
                            .append(orderNumber)
                            .append(" ]")
                            .toString());
                    continue;
                }
                Set orderFunctionNumbers = (Set) orderedFunctionNumbers.get(orderNumber);
                if (orderFunctionNumbers == null) {
                    orderFunctionNumbers = new TreeSet();
                    orderedFunctionNumbers.put(orderNumber, orderFunctionNumbers);
                }
                functionNumbers.add(functionNumber);
                orderFunctionNumbers.add(functionNumber);
                functionOrderRanks.put(functionNumber, orderNumber);
            }
            
            // Finishes the rule the walk stopped on, since inside the loop a rule is finished only
            // when the walk moves past it. With no function rows at all, rule stays null and no
            // rule gets collections.
            if (rule != null) {
                functionNumbers = Collections.unmodifiableSet(functionNumbers);
                for (Iterator orderIterator = orderedFunctionNumbers.entrySet().iterator(); orderIterator.hasNext(); ) {
                    Map.Entry orderEntry = (Map.Entry) orderIterator.next();
                    orderEntry.setValue(Collections.unmodifiableSet((Set) orderEntry.getValue()));
                }
                orderedFunctionNumbers = Collections.unmodifiableSortedMap(orderedFunctionNumbers);
                functionOrderRanks = Collections.unmodifiableMap(functionOrderRanks);
                rule.setValue(token, "functionNumbers", functionNumbers);
                rule.setValue(token, "orderedFunctionNumbers", orderedFunctionNumbers);
                rule.setValue(token, "functionOrderRanks", functionOrderRanks);
            }
            
            return rules;
            
        } finally {
            SQLUtilities.close(result);
            SQLUtilities.close(selector);
        }
        
    }
    
    
    /**
     * Reads only the ID column, and the TreeSet returns the keys sorted with equal keys merged; as
     * in the bulk load, only a null filter is accepted.
     */
    public Set findMultiFunctionRules(Connection connection, Filter filter)
        throws SQLException {
            
        SQLTranslator translator = this.getTranslator();
        SQLTable ruleTable = this.getMultiFunctionRuleTable();
        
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
            
            Set keys = new TreeSet();
            while (result.next()) {
                Integer ruleID = (Integer) result.read("ruleID");
                keys.add(new MultiFunctionRuleKey(ruleID));
            }
            
            return keys;
            
        } finally {
            SQLUtilities.close(result);
            SQLUtilities.close(selector);
        }
        
    }
    
    
    /**
     * Overridable hook; every loader here creates its rule objects through it, passing the token
     * it later reads and sets values with.
     */
    protected MultiFunctionRuleData createMultiFunctionRuleData(final SecurityToken token) {
        
        return (MultiFunctionRuleData) MultiFunctionRuleData.FACTORY.create(token);
        
    }
    
    
}
