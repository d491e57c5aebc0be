package com.norvono.app.console.settings.ejb;

import com.norvono.app.console.security.UserCredentials;
import com.norvono.app.console.settings.ConsoleSettings;
import java.rmi.RemoteException;
import javax.ejb.EJBObject;

/**
 * Remote view of the ConsoleSettingsManager component: the operations its wrapper calls through RemoteBody.
 */
public interface RemoteConsoleSettingsManager extends EJBObject {

    ConsoleSettings getConsoleSettings(UserCredentials userCredentials)
        throws NullPointerException, RemoteException;
}
