package com.norvono.module.category.ejb;

import java.rmi.RemoteException;
import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Remote home of the CategorizationManager component, bound under "remote/CategorizationManager".
 */
public interface RemoteCategorizationManagerHome extends EJBHome {

    RemoteCategorizationManager create()
        throws CreateException, RemoteException;
}
