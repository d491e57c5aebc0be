package com.norvono.app.console.sourcesystem.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Home interface for SourceSystemManager
 */
public interface RemoteSourceSystemManagerHome extends EJBHome {
    /**
     * Global JNDI name of the remote home. It differs from the local home's name, so the two
     * bindings do not collide.
     */
    String JNDI_NAME = "com/norvono/ejb/app/console/sourcesystem/SourceSystemManager";
    String JNDI_COMPONENT_NAME = "remote/SourceSystemManager";
    /**
     * Resolves to "java:comp/env/ejb/remote/SourceSystemManager".
     */
    String JNDI_COMPONENT_PATH = "java:comp/env/ejb/" + JNDI_COMPONENT_NAME;

    /**
     * Creates a SourceSystemManager.
     *
     * @return a SourceSystemManager object
     * @throws RemoteException Any other error that occurred
     */
    RemoteSourceSystemManager create()
            throws CreateException, RemoteException;
}
