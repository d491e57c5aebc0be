package com.norvono.app.console.separationconfig.ejb;

import java.rmi.RemoteException;
import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Remote home of the SeparationConfigManager component, bound under "remote/SeparationConfigManager".
 */
public interface RemoteSeparationConfigManagerHome extends EJBHome {

    RemoteSeparationConfigManager create()
        throws CreateException, RemoteException;
}
