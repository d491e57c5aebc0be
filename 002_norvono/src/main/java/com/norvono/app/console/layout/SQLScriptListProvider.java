/*
 * Provides dynamic list options from a named SQL script run against a chosen database.
 * Construction validates both names, then asks a layout-utilities bean to check the script against
 * the value and text result keys, and keeps the parameter names it returns. getOptions later
 * creates a bean from the same Home, runs the script with the caller's parameter values, and
 * removes the bean afterwards.
 */
package com.norvono.app.console.layout;

import com.norvono.app.console.ejb.EJBConstants;
import com.norvono.app.console.security.UserCredentials;
import com.norvono.core.ejb.EJBUtilities;
import com.norvono.core.naming.NamingConstants;

import java.io.Serializable;
import java.util.Map;
import java.util.Set;

public class SQLScriptListProvider implements DynamicListProvider, NamingConstants, Serializable, EJBConstants {

    public static final String OPTION_VALUE_RESULT_KEY = "listOptionValue";
    public static final String OPTION_TEXT_RESULT_KEY = "listOptionText";
    private String scriptName;
    private String databaseName;
    private Set parameterSet;
    private com.norvono.app.console.layout.ejb.LayoutUtilities.Home utilHome;

    /**
     * Defaults the database to "pipeline", which must itself be in EJBConstants.DATABASE_NAMES or
     * the delegated constructor throws IllegalArgumentException.
     */
    public SQLScriptListProvider(String scriptName) throws NullPointerException {
        this(scriptName, "pipeline");
    }

    public SQLScriptListProvider(String scriptName, String databaseName) throws NullPointerException {
        if(scriptName == null || databaseName == null)
            throw new NullPointerException((new StringBuffer()).append("The specified script name and database name cannot be null.  scriptName=[ ").append(scriptName).append(" ], databaseName=[ ").append(databaseName).append(" ]").toString());
        if(!EJBConstants.DATABASE_NAMES.contains(databaseName))
            throw new IllegalArgumentException((new StringBuffer()).append("Invalid database name. Name must be contained in the EJBConstants.DATABASE_NAMES set: DB Name=").append(databaseName).toString());
        utilHome = new com.norvono.app.console.layout.ejb.LayoutUtilities.Home();
        com.norvono.app.console.layout.ejb.LayoutUtilities ejb = null;
        try {
            ejb = utilHome.create();
            // The literals equal OPTION_VALUE_RESULT_KEY and OPTION_TEXT_RESULT_KEY; any failure
            // here aborts construction, with RuntimeExceptions rethrown as they are and checked
            // ones wrapped.
            parameterSet = ejb.checkDynamicListProviderScript(scriptName, "listOptionValue", "listOptionText");
        } catch(RuntimeException ex) {
            throw ex;
        } catch(Exception ex) {
            throw new RuntimeException(ex);
        } finally {
            EJBUtilities.remove(ejb);
        }
        // Assigned only after the script check has passed, so any provider that finishes
        // construction holds a script that was checked.
        this.scriptName = scriptName;
        this.databaseName = databaseName;
    }

    protected com.norvono.app.console.layout.ejb.LayoutUtilities getLayoutUtilities() throws Exception {
        return utilHome.create();
    }

    /**
     * Unlike the constructor, this does not wrap checked exceptions from bean creation or the
     * query; they propagate through throws Exception, and the bean is removed either way.
     */
    public Map getOptions(UserCredentials credentials, Map parameterValueMap) throws Exception {
        com.norvono.app.console.layout.ejb.LayoutUtilities ejb = null;
        try {
            ejb = getLayoutUtilities();
            return ejb.getDynamicListOptions(credentials, scriptName, databaseName, parameterValueMap, "listOptionValue", "listOptionText");
        } finally {
            EJBUtilities.remove(ejb);
        }
    }

    /**
     * Returns the set the constructor's script check produced, not a copy.
     */
    public Set getParameterNames() {
        return parameterSet;
    }

}
