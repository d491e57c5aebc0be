package com.norvono.app.console.security.ejb;

import com.norvono.app.console.security.UserCredentials;
import java.rmi.RemoteException;
import javax.ejb.EJBObject;

/**
 * Remote view of the SecurityManager component: the operations its wrapper calls through RemoteBody.
 */
public interface RemoteSecurityManager extends EJBObject {

    boolean sqlAuthenticate(UserCredentials credentials, String databaseName)
        throws IllegalArgumentException, RemoteException;
}
