/*
 * Remote home interface that creates the node log manager's remote wrapper and holds its lookup
 * names.
 */
package com.norvono.app.console.nodelog.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface RemoteNodeLogManagerHome extends EJBHome
{
    String JNDI_NAME = "com/norvono/ejb/app/console/nodelog/NodeLogManager";
    /**
     * It is declared before JNDI_COMPONENT_NAME, but the qualified reference reads a compile-time
     * constant, so this resolves to java:comp/env/ejb/remote/NodeLogManager.
     */
    String JNDI_COMPONENT_PATH = "java:comp/env/ejb/" + RemoteNodeLogManagerHome.JNDI_COMPONENT_NAME;
    String JNDI_COMPONENT_NAME = "remote/NodeLogManager";

    RemoteNodeLogManager create()
        throws CreateException, RemoteException;
}
