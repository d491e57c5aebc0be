package com.norvono.app.console.nodestat.ejb;

import java.rmi.RemoteException;
import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Remote home of the NodeStatManager component, bound under "remote/NodeStatManager".
 */
public interface RemoteNodeStatManagerHome extends EJBHome {

    RemoteNodeStatManager create()
        throws CreateException, RemoteException;
}
