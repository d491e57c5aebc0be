package com.norvono.app.console.resolution.attribute.ejb;

import java.rmi.RemoteException;
import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Remote home of the AttributeManager component, bound under "remote/AttributeManager".
 */
public interface RemoteAttributeManagerHome extends EJBHome {

    RemoteAttributeManager create()
        throws CreateException, RemoteException;
}
