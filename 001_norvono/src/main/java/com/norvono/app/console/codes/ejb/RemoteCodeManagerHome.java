/*
 * Acts as the remote home for the code manager. It holds three lookup names and the create method
 * a client calls after lookup to get a RemoteCodeManager.
 */
package com.norvono.app.console.codes.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

public interface RemoteCodeManagerHome extends javax.ejb.EJBHome {

    String JNDI_NAME =
        "com/norvono/ejb/app/console/codes/CodeManager";

    String JNDI_COMPONENT_NAME =
        "remote/CodeManager";

    String JNDI_COMPONENT_PATH =
        "java:comp/env/ejb/remote/CodeManager";

    /**
     * EJSRemoteStatelessCodeManagerHome_99fcc986 implements this method and routes it to the home
     * bean's create.
     */
    RemoteCodeManager
        create() throws CreateException, RemoteException;

}
