package com.norvono.app.console.test.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * The home interface for the local stateless Utilities bean.
 */
public interface LocalUtilitiesHome extends EJBLocalHome
{
    /**
     * JNDI name of this bean.
     */
    public static final String JNDI_NAME = "com/norvono/ejb/app/console/test/local/Utilities";
    
    /**
     * JNDI component name of this bean.
     */
    public static final String JNDI_COMPONENT_NAME = "local/Utilities";
    
    /**
     * JNDI path of this bean in the component environment.
     */
    public static final String JNDI_COMPONENT_PATH = "java:comp/env/ejb/" + JNDI_COMPONENT_NAME;

    /**
     * Creates a new Utilities EJB instance.
     * 
     * @return LocaUtilities EJB object
     * 
     * @throws CreateException on error creating EJB instance.
     */
    public LocaUtilities create() throws CreateException;
}
