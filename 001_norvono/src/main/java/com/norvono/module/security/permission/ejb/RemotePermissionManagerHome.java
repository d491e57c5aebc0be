package com.norvono.module.security.permission.ejb;

import java.rmi.RemoteException;
import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Remote home of the PermissionManager component, bound under "remote/PermissionManager".
 */
public interface RemotePermissionManagerHome extends EJBHome {

    RemotePermissionManager create()
        throws CreateException, RemoteException;
}
