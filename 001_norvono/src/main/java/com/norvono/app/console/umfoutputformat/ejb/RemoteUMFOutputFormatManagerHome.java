package com.norvono.app.console.umfoutputformat.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * <p>The <code>UMFOutputFormatManager</code> remote home interface provides the create method for obtaining a remote 
 * reference to a UMFOutputFormat manager EJB.</p>
 *
 */
public interface RemoteUMFOutputFormatManagerHome extends EJBHome 
{

    /**
     * <p>The JNDI name this EJB home is associated with.</p>
     */
        public static final String JNDI_NAME = "com/norvono/ejb/app/console/umfoutputformat/UMFOutputFormatManager";

        /**
         * This equals "java:comp/env/ejb/" followed by JNDI_COMPONENT_NAME, giving
         * "remote/UMFOutputFormatManager" under that prefix. Change both constants together.
         */
        public static final String JNDI_COMPONENT_PATH = "java:comp/env/ejb/remote/UMFOutputFormatManager";
        public static final String JNDI_COMPONENT_NAME = "remote/UMFOutputFormatManager";
    /**
     * <p>Create and return an instance of the <code>UMFOutputFormatManager</code> reference.</p>
     * @return A remote reference to a <code>UMFOutputFormatManager</code> instance.
     */
    public RemoteUMFOutputFormatManager create()
        throws CreateException, RemoteException;
}
