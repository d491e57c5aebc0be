package com.norvono.app.console.settings.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * Local home of the ConsoleSettingsManager component, bound under "local/ConsoleSettingsManager".
 */
public interface LocalConsoleSettingsManagerHome extends EJBLocalHome {

    LocalConsoleSettingsManager create()
        throws CreateException;
}
