package com.norvono.module.security.authorize.ejb;

import java.rmi.RemoteException;
import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Remote home of the Authorizer component, bound under "remote/Authorizer".
 */
public interface RemoteAuthorizerHome extends EJBHome {

    RemoteAuthorizer create()
        throws CreateException, RemoteException;
}
