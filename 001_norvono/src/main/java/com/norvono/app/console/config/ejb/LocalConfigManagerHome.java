package com.norvono.app.console.config.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * Local home of the ConfigManager component, bound under "local/ConfigManager".
 */
public interface LocalConfigManagerHome extends EJBLocalHome {

    LocalConfigManager create()
        throws CreateException;
}
