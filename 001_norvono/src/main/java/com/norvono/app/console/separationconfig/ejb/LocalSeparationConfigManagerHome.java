package com.norvono.app.console.separationconfig.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * Local home of the SeparationConfigManager component, bound under "local/SeparationConfigManager".
 */
public interface LocalSeparationConfigManagerHome extends EJBLocalHome {

    LocalSeparationConfigManager create()
        throws CreateException;
}
