package com.norvono.app.console.fastmatch.ejb;

import java.rmi.RemoteException;
import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Remote home of the FastMatchConfigManager component, bound under "remote/FastMatchConfigManager".
 */
public interface RemoteFastMatchConfigManagerHome extends EJBHome {

    RemoteFastMatchConfigManager create()
        throws CreateException, RemoteException;
}
