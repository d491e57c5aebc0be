package com.norvono.app.console.test.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * The home interface for the remote stateless Utilities bean.
 */
public interface RemoteUtilitiesHome extends EJBHome
{
    /**
     * JNDI name of this bean.
     */
    public static final String JNDI_NAME = "com/norvono/ejb/app/console/test/Utilities";
    
    /**
     * JNDI component name of this bean.
     */
    public static final String JNDI_COMPONENT_NAME = "remote/Utilities";
    
    /**
     * JNDI path of this bean in the component environment.
     */
    public static final String JNDI_COMPONENT_PATH = "java:comp/env/ejb/" + JNDI_COMPONENT_NAME;

    /**
     * Creates a new Utilities EJB instance.
     * 
     * @return RemoteUtilities EJB object
     * 
     * @throws CreateException on error creating EJB instance.
     * @throws RemoteException on error communicating with the EJB object.
     */
    public RemoteUtilities create() throws CreateException, RemoteException;
}
