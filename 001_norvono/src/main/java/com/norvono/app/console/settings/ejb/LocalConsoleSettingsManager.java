package com.norvono.app.console.settings.ejb;

import com.norvono.app.console.security.UserCredentials;
import com.norvono.app.console.settings.ConsoleSettings;
import javax.ejb.EJBLocalObject;

/**
 * Local view of the ConsoleSettingsManager component: the operations its wrapper calls through LocalBody.
 */
public interface LocalConsoleSettingsManager extends EJBLocalObject {

    ConsoleSettings getConsoleSettings(UserCredentials userCredentials)
        throws NullPointerException;
}
