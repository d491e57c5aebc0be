package com.norvono.app.console.layout.trigger;

import com.norvono.app.console.ejb.EJBConstants;
import com.norvono.app.console.layout.DynamicTrigger;
import com.norvono.app.console.layout.DynamicTriggerResult;
import com.norvono.app.console.layout.ejb.LayoutUtilities;
import com.norvono.app.console.security.UserCredentials;
import com.norvono.core.ejb.EJBUtilities;

import java.io.Serializable;
import java.util.Map;
import java.util.Set;

/**
 * Executes a SQL script through the layout utilities in order to extract
 * additional data for a dynamic trigger.  The script is checked on
 * construction to determine the required parameter names.
 */
public class SQLScriptTrigger implements DynamicTrigger, Serializable, EJBConstants {
    /**
     * The script type identifier for a dynamic trigger.
     */
    public static final String DYNAMIC_TRIGGER_SCRIPT_TYPE =
    "com.norvono.app.console.layout.dynamic-trigger";
    
    /**
     * Only the script name is passed to the constructor's check; the database name is used when
     * executing.
     */
    private String scriptName, databaseName;
    private Set parameterSet;
    private LayoutUtilities.Home utilHome;
    
    /**
     * Constructs a trigger with the specified script
     * name using the "pipeline" database.
     * @param sname The script name.  Must not be null.
     * @exception java.lang.NullPointerException The script name is null.
     */
    public SQLScriptTrigger(String sname) throws NullPointerException {this(sname, "pipeline");}
    /**
     * Two constructor arguments are required.  The script name specifies the name
     * of the SQL script to use for executing this trigger.  This string value is
     * used to resolve the referenced SQL script using the database called out
     * by the <code>databaseName</code> parameter.  The database name must be
     * one of the database id values contained within the {@link #DATABASE_NAMES} set.
     * @param sname The script name.  Must not be null.
     * @param dbName The database name.  Must not be null.
     * @exception java.lang.NullPointerException One of the input parameters is null.
     */
    public SQLScriptTrigger(String sname, String dbName) throws NullPointerException {
        // Null is checked before the set lookup so both nulls are reported together in one
        // message.
        if(sname == null || dbName == null)
        throw new NullPointerException(new StringBuffer()
        .append("The specified script name and database name cannot be null.  ")
        .append("scriptName=[ ").append(sname).append(" ], ")
        .append("databaseName=[ ").append(dbName).append(" ]")
        .toString());
        
        // Unchecked, so it is thrown even though the constructor declares only
        // NullPointerException.
        if(!DATABASE_NAMES.contains(dbName))
        throw new IllegalArgumentException(new StringBuffer()
        .append("Invalid database name. Name must be contained in the ")
        .append("EJBConstants.DATABASE_NAMES set: DB Name=").append(dbName)
        .toString());
        
        // The home is kept so each execution can create its own bean.
        utilHome = new LayoutUtilities.Home();
        
        LayoutUtilities layout = null;
        
        // The script is checked once, here, to find the required parameter names, so a bad script
        // fails at construction rather than at execution.
        try {
            layout = utilHome.create();
            parameterSet = layout.checkDynamicTriggerScript(sname);
            
        } catch(RuntimeException exc) {
            throw exc;
            
        } catch(Exception exc) {
            // Checked exceptions are wrapped because the constructor declares none; runtime
            // exceptions pass through unchanged.
            throw new RuntimeException(exc);
            
        } finally {
            // Runs whether the check succeeds or fails, so the bean created for the check is not
            // kept.
            EJBUtilities.remove(layout);
        }
        
        // Assigned only after the check succeeds; a failed check throws and leaves no instance.
        scriptName = sname;
        databaseName = dbName;
    }
    
    /**
     * Protected, non-final accessor for the layout configuration utilities.
     * @return The layout config utilities.
     */
    protected LayoutUtilities getLayoutUtilities() throws Exception {return utilHome.create();}
    
    /*
     * Executes this trigger through the layout utilities bean.
     */
    public DynamicTriggerResult execute(UserCredentials user, Map parms) throws Exception {
        LayoutUtilities layout = null;
        
        try {
            // A fresh bean per call; subclasses can supply it by overriding getLayoutUtilities.
            layout = getLayoutUtilities();
            return layout.executeDynamicTrigger(user, scriptName, databaseName, parms);
            
        } finally {
            // Removed whether the script returns or throws.
            EJBUtilities.remove(layout);
        }
    }
    
    /*
     * Read-only accessor for the dynamic parameter names.
     */
    public Set getParameterNames() {return parameterSet;}
}
