package com.norvono.module.factory.ejb;

import java.rmi.RemoteException;
import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Remote home of the FactoryObjectManager component, bound under "remote/FactoryObjectManager".
 */
public interface RemoteFactoryObjectManagerHome extends EJBHome {

    RemoteFactoryObjectManager create()
        throws CreateException, RemoteException;
}
