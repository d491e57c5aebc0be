package com.norvono.module.security.permission.ejb;

import com.norvono.core.spi.ProviderImplementationException;
import java.rmi.RemoteException;
import java.security.Permission;
import javax.ejb.EJBObject;

/**
 * Remote view of the PermissionManager component: the operations its wrapper calls through RemoteBody.
 */
public interface RemotePermissionManager extends EJBObject {

    Permission getPermission(ProviderConfiguration providerConfiguration, String name)
        throws ProviderImplementationException, RemoteException;
}
