package com.norvono.app.console.resolution.lasmatchconfig.ejb;

import java.rmi.RemoteException;
import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Remote home of the LASMatchConfigManager component, bound under "remote/LASMatchConfigManager".
 */
public interface RemoteLASMatchConfigManagerHome extends EJBHome {

    RemoteLASMatchConfigManager create()
        throws CreateException, RemoteException;
}
