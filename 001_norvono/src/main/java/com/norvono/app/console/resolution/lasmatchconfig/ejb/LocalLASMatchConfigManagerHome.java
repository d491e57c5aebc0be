package com.norvono.app.console.resolution.lasmatchconfig.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * Local home of the LASMatchConfigManager component, bound under "local/LASMatchConfigManager".
 */
public interface LocalLASMatchConfigManagerHome extends EJBLocalHome {

    LocalLASMatchConfigManager create()
        throws CreateException;
}
