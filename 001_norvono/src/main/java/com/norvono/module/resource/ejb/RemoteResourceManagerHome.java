package com.norvono.module.resource.ejb;

import java.rmi.RemoteException;
import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Remote home of the ResourceManager component, bound under "remote/ResourceManager".
 */
public interface RemoteResourceManagerHome extends EJBHome {

    RemoteResourceManager create()
        throws CreateException, RemoteException;
}
