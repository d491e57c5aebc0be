package com.norvono.app.console.layout.ejb;

import java.rmi.RemoteException;
import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Remote home of the LayoutUtilities component, bound under "remote/LayoutUtilities".
 */
public interface RemoteLayoutUtilitiesHome extends EJBHome {

    RemoteLayoutUtilities create()
        throws CreateException, RemoteException;
}
