package com.norvono.app.console.security.ejb;

import java.rmi.RemoteException;
import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Remote home of the SecurityManager component, bound under "remote/SecurityManager".
 */
public interface RemoteSecurityManagerHome extends EJBHome {

    RemoteSecurityManager create()
        throws CreateException, RemoteException;
}
