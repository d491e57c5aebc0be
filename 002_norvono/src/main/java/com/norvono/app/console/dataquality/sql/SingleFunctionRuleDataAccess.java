/*
 * Contract for reading single-function rules on a connection the caller supplies: the table
 * description, an existence check, single and bulk loads, and a search for keys.
 */
package com.norvono.app.console.dataquality.sql;

import com.norvono.app.console.dataquality.SingleFunctionRuleData;
import com.norvono.app.console.dataquality.SingleFunctionRuleKey;
import com.norvono.app.console.filter.Filter;
import com.norvono.core.sql.SQLTable;
import com.norvono.core.sql.dataaccess.DataAccess;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;
import java.util.Set;

public interface SingleFunctionRuleDataAccess extends DataAccess {
    
    
    public SQLTable getSingleFunctionRuleTable();
    
    
    public boolean checkSingleFunctionRule(Connection connection, SingleFunctionRuleKey key)
        throws SQLException;
    
    
    public SingleFunctionRuleData loadSingleFunctionRule(Connection connection, SingleFunctionRuleKey key)
        throws SQLException;
    
    
    /**
     * The default implementation accepts only a null filter and returns every rule keyed by
     * SingleFunctionRuleKey.
     */
    public Map loadSingleFunctionRules(Connection connection, Filter filter)
        throws SQLException;
    
    
    public Set findSingleFunctionRules(Connection connection, Filter filter)
        throws SQLException;
    
    
}
