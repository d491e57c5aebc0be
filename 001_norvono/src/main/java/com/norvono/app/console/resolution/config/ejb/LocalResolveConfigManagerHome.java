/*
 * Local home contract whose create returns a LocalResolveConfigManager, plus the
 * component-environment and global JNDI names under which the local view is looked up.
 */
package com.norvono.app.console.resolution.config.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface LocalResolveConfigManagerHome extends EJBLocalHome {
    public static final String JNDI_COMPONENT_PATH = "java:comp/env/ejb/local/ResolveConfigManager";
    public static final String JNDI_NAME = "com/norvono/ejb/app/console/resolution.config/local/ResolveConfigManager";
    public static final String JNDI_COMPONENT_NAME = "local/ResolveConfigManager"; 

    LocalResolveConfigManager create() throws CreateException;
}
