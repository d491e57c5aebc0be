package com.norvono.core.security.spi;

import com.norvono.core.spi.ProviderImplementationException;
import com.norvono.core.spi.ServiceProvider;

import java.security.Permission;

/** Service provider of the {@link com.norvono.core.security.PermissionFactory}:
 * turns a permission name into the permission it stands for.
 */
public interface PermissionProvider
    extends ServiceProvider
{
    /** Returns the permission of the given name, or <code>null</code> when
     * this provider does not know it.
     */
    public Permission getPermission( String name )
        throws IllegalStateException, ProviderImplementationException;
}
