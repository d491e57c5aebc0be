package com.norvono.app.console.config.ejb;

import java.rmi.RemoteException;
import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Remote home of the ConfigManager component, bound under "remote/ConfigManager".
 */
public interface RemoteConfigManagerHome extends EJBHome {

    RemoteConfigManager create()
        throws CreateException, RemoteException;
}
