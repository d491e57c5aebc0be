package com.norvono.module.security.permission.ejb;

import com.norvono.core.spi.ProviderImplementationException;
import java.security.Permission;
import javax.ejb.EJBLocalObject;

/**
 * Local view of the PermissionManager component: the operations its wrapper calls through LocalBody.
 */
public interface LocalPermissionManager extends EJBLocalObject {

    Permission getPermission(ProviderConfiguration providerConfiguration, String name)
        throws ProviderImplementationException;
}
