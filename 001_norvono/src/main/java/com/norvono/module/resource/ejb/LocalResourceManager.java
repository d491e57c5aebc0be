/*
 * Declares the resource operations a caller in the same container gets from
 * LocalResourceManagerHome.create(); as a local view it throws no RemoteException, so provider
 * failures arrive as ProviderImplementationException and argument errors as
 * IllegalArgumentException.
 */
package com.norvono.module.resource.ejb;

import com.norvono.core.resource.ResourceContext;
import com.norvono.core.spi.ProviderImplementationException;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import javax.ejb.EJBLocalObject;

/**
 * Local view of the ResourceManager component: the operations its wrapper calls through LocalBody.
 */
public interface LocalResourceManager extends EJBLocalObject {

    ResourceContext getResourceContext(ProviderConfiguration resProviderCfg, String catalogName, Locale locale, ResourceContext parentContext)
        throws ProviderImplementationException;

    /**
     * Set and Map are raw types here, so callers must cast each element they read.
     */
    Set getResourceContextNames(ProviderConfiguration resProviderCfg)
        throws ProviderImplementationException;

    void addOrUpdateDefaultResource(String catalogName, String resourceKey, String newDefault)
        throws IllegalArgumentException, ProviderImplementationException;

    Map getExplicitDefaultResources(String catalogName)
        throws IllegalArgumentException, ProviderImplementationException;
}
