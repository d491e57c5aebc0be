package com.norvono.app.console.node.ejb;

import java.rmi.RemoteException;
import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Remote home of the NodeManager component, bound under "remote/NodeManager".
 */
public interface RemoteNodeManagerHome extends EJBHome {

    RemoteNodeManager create()
        throws CreateException, RemoteException;
}
