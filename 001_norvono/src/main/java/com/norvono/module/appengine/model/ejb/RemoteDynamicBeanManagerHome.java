package com.norvono.module.appengine.model.ejb;

import java.rmi.RemoteException;
import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Remote home of the DynamicBeanManager component, bound under "remote/DynamicBeanManager".
 */
public interface RemoteDynamicBeanManagerHome extends EJBHome {

    RemoteDynamicBeanManager create()
        throws CreateException, RemoteException;
}
