/*
 * Declares read operations over factory object types, their implementations and their parameters,
 * each run against a Connection the caller passes in and each able to throw NullPointerException
 * or SQLException.
 */
package com.norvono.module.factory.sql;

import com.norvono.core.sql.dataaccess.DataAccess;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

public interface ProviderDataAccess extends DataAccess {

    public Map getAllFactoryObjectTypes(Connection connection) throws NullPointerException, SQLException;
    
    /**
     * Returns a single FactoryObjectType, whose constructor checks every implementation class
     * against the base interface.
     */
    public FactoryObjectType getFactoryObjectType(Connection connection, String type) throws NullPointerException, SQLException;

    public Map getAllFactoryObjectImplementations(Connection connection) throws NullPointerException, SQLException;
    
    public String getFactoryObjectImplementation(Connection connection, String type, String key) throws NullPointerException, SQLException;

    public boolean checkFactoryObject(Connection connection, String typeName, String option) throws NullPointerException, SQLException;
    
    public Map getFactoryObjectParameters(Connection connectionProvider, String typeName, String implKey) throws NullPointerException, SQLException;

    /**
     * Takes an option string where getFactoryObjectParameters takes an implementation key; both
     * return a Map.
     */
    public Map getFactoryObjectParameterValues(Connection connectionProvider, String typeName, String option) throws NullPointerException, SQLException;
    
    
}
