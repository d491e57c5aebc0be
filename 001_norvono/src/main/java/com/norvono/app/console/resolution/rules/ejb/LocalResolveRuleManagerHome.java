package com.norvono.app.console.resolution.rules.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * Local home. create takes no arguments and declares only CreateException.
 */
public interface LocalResolveRuleManagerHome
    extends EJBLocalHome
{
    /**
     * java:comp/env/ejb/ followed by JNDI_COMPONENT_NAME.
     */
    public static final String JNDI_COMPONENT_PATH = "java:comp/env/ejb/local/ResolveRuleManager";
    public static final String JNDI_COMPONENT_NAME = "local/ResolveRuleManager";
    /**
     * Resolves to com/norvono/ejb/app/console/resolution.rules/local/ResolveRuleManager.
     */
    public static final String JNDI_NAME = "com/norvono/ejb/app/console/resolution.rules/" + JNDI_COMPONENT_NAME;

    /**
     * Creates a manager bean for the resolution rules.
     *                         
     * @return          The newly created manager bean.  
     * @throws CreateException  If the home is unable to create the specified bean.
     */
    public LocalResolveRuleManager create()
        throws CreateException;
}
