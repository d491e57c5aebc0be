package com.norvono.app.console.fastmatch.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * Local home of the FastMatchConfigManager component, bound under "local/FastMatchConfigManager".
 */
public interface LocalFastMatchConfigManagerHome extends EJBLocalHome {

    LocalFastMatchConfigManager create()
        throws CreateException;
}
