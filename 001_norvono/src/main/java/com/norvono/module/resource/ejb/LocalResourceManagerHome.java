package com.norvono.module.resource.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * Local home of the ResourceManager component, bound under "local/ResourceManager".
 */
public interface LocalResourceManagerHome extends EJBLocalHome {

    LocalResourceManager create()
        throws CreateException;
}
