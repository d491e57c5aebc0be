/*
 * Contract for reading multi-function rules on a connection the caller supplies: table
 * descriptions, an existence check, single and bulk loads, and a search for keys.
 */
package com.norvono.app.console.dataquality.sql;

import com.norvono.app.console.dataquality.MultiFunctionRuleData;
import com.norvono.app.console.dataquality.MultiFunctionRuleKey;
import com.norvono.app.console.filter.Filter;
import com.norvono.core.sql.SQLTable;
import com.norvono.core.sql.dataaccess.DataAccess;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;
import java.util.Set;

public interface MultiFunctionRuleDataAccess extends DataAccess {
    
    
    public SQLTable getMultiFunctionRuleTable();
    
    
    public SQLTable getMultiFunctionsTable();
    
    
    public boolean checkMultiFunctionRule(Connection connection, MultiFunctionRuleKey key)
        throws SQLException;
    
    
    public MultiFunctionRuleData loadMultiFunctionRule(Connection connection, MultiFunctionRuleKey key)
        throws SQLException;
    
    
    /**
     * The default implementation accepts only a null filter and returns every rule keyed by
     * MultiFunctionRuleKey, each with its function collections.
     */
    public Map loadMultiFunctionRules(Connection connection, Filter filter)
        throws SQLException;
    
    
    public Set findMultiFunctionRules(Connection connection, Filter filter)
        throws SQLException;
    
    
}
