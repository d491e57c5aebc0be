/*
 * Remote home contract whose create returns a RemoteResolveConfigManager and may throw
 * RemoteException, plus the component-environment and global JNDI names under which the remote
 * view is looked up.
 */
package com.norvono.app.console.resolution.config.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface RemoteResolveConfigManagerHome extends EJBHome {
    public static final String JNDI_COMPONENT_PATH = "java:comp/env/ejb/remote/ResolveConfigManager";
    public static final String JNDI_NAME = "com/norvono/ejb/app/console/resolution.config/ResolveConfigManager";
    public static final String JNDI_COMPONENT_NAME = "remote/ResolveConfigManager"; 

    
    RemoteResolveConfigManager create() throws CreateException, RemoteException;
}
