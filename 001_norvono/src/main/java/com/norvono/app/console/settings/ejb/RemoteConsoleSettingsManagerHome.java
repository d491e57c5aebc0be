package com.norvono.app.console.settings.ejb;

import java.rmi.RemoteException;
import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Remote home of the ConsoleSettingsManager component, bound under "remote/ConsoleSettingsManager".
 */
public interface RemoteConsoleSettingsManagerHome extends EJBHome {

    RemoteConsoleSettingsManager create()
        throws CreateException, RemoteException;
}
