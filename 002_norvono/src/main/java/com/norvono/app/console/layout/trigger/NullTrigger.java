package com.norvono.app.console.layout.trigger;

import com.norvono.app.console.layout.DynamicTrigger;
import com.norvono.app.console.layout.DynamicTriggerResult;
import com.norvono.app.console.layout.SimpleDynamicTriggerResult;
import com.norvono.app.console.security.UserCredentials;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * A dynamic trigger that can be used as a default value
 * to avoid the use of null.  This dynamic trigger does not execute any
 * database script.  It is symbolic in nature - it returns whatever
 * was provided to it.
 */
public class NullTrigger implements DynamicTrigger, Serializable {
    /**
     * The default instance of the null trigger.
     */
    public static final NullTrigger DEFAULT_INSTANCE = new NullTrigger();
    
    private Set parameterSet;
    
    /**
     * Constructs a null trigger with no required parameters.
     */
    public NullTrigger() {
        // The shared empty set cannot be modified, so a trigger built this way requires no
        // parameters and every map passes the check in execute.
        parameterSet = Collections.EMPTY_SET;
    }
    
    /**
     * Constructs a null trigger with the specified required input parameters.
     * @param parameters A <code>Set</code> containing required input parameter names.
     * @exception java.lang.NullPointerException If the parameter list contains
     * a <code>null</code> item, or if it is <code>null</code>.
     * @exception java.lang.ClassCastException If the parameter list contains
     * objects that are not strings.
     */
    public NullTrigger(Set parameters) throws NullPointerException, ClassCastException {
        // The caller's set is copied, so later changes to it do not change this trigger's required
        // names.
        parameterSet = new HashSet();
        
        for(Iterator iter = parameters.iterator(); iter.hasNext();) 
            parameterSet.add(((String) iter.next()).toString());
        
        // Wrapped so callers of getParameterNames cannot add to or remove from the required names.
        parameterSet = Collections.unmodifiableSet(parameterSet);
    }
    
    /**
     * At minimum, the input parameter map must contain all parameters
     * in the required parameter set.  The result will contain all of
     * the result parameters that were provided in the input parameter
     * map.  If the input parameter map contains any additional parameters
     * they also will be copied to the result.
     *
     * @param user The user credentials to execute this request against.
     * @param params A map of input parameters assigned into the result object.
     * @exception java.lang.IllegalArgumentException A required parameter is missing from the map.
     * @return The result of the trigger.
     */
    public DynamicTriggerResult execute(UserCredentials user, Map params) throws Exception {
        // Extra keys are allowed; only missing required names fail. A null map throws
        // NullPointerException here.
        if(!params.keySet().containsAll(getParameterNames())) {
            throw new IllegalArgumentException(new StringBuffer()
            .append("Missing parameters for trigger.  expectedParameters=[ ").append(getParameterNames())
            .append(" ], receivedParameters=[ ").append(params.keySet()).append(" ]")
            .toString());
        }
        
        SimpleDynamicTriggerResult result = new SimpleDynamicTriggerResult(Collections.EMPTY_SET);
        
        // Every input entry, including ones not required, is copied into the result.
        result.addParameters(params);
        // Frozen only after all parameters are added and before the view is handed out.
        result.freeze();
        
        return result.getView();
    }
    
    /**
     * Gets the required parameter name set that must be
     * supplied for this trigger to execute.  The set
     * may be empty.
     *
     * @return The required parameter name set.
     */
    public Set getParameterNames() {
        return parameterSet;
    }
}
