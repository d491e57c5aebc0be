package com.norvono.app.console.conflictrule.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * <Strong>Purpose:</Strong> This interface defines the home interface for the local (non peer-EJB) 
 *  ConflictRuleManager session EJB.
 */
public interface LocalConflictRuleManagerHome extends EJBLocalHome
{
    /**
     * This is the global lookup name. The component path below equals "java:comp/env/ejb/" +
     * JNDI_COMPONENT_NAME, so change both together.
     */
    public final static String JNDI_NAME = "com/norvono/ejb/app/console/conflictrule/local/ConflictRuleManager";
    public final static String JNDI_COMPONENT_NAME = "local/ConflictRuleManager";
    public final static String JNDI_COMPONENT_PATH = "java:comp/env/ejb/local/ConflictRuleManager";

    /**
     * The bean is stateless, so create takes no arguments.
     */
    public LocalConflictRuleManager create() throws CreateException;
}
