/*
 * Remote counterpart of the local resource view with the same four operations, each also declaring
 * RemoteException for transport failures. Arguments and results cross the RMI boundary, so the
 * configuration, locale, context and collection values must be serializable or remote objects.
 */
package com.norvono.module.resource.ejb;

import com.norvono.core.resource.ResourceContext;
import com.norvono.core.spi.ProviderImplementationException;
import java.rmi.RemoteException;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import javax.ejb.EJBObject;

/**
 * Remote view of the ResourceManager component: the operations its wrapper calls through RemoteBody.
 */
public interface RemoteResourceManager extends EJBObject {

    ResourceContext getResourceContext(ProviderConfiguration resProviderCfg, String catalogName, Locale locale, ResourceContext parentContext)
        throws ProviderImplementationException, RemoteException;

    /**
     * The raw Set result carries no element type, so callers must cast each entry.
     */
    Set getResourceContextNames(ProviderConfiguration resProviderCfg)
        throws ProviderImplementationException, RemoteException;

    void addOrUpdateDefaultResource(String catalogName, String resourceKey, String newDefault)
        throws IllegalArgumentException, ProviderImplementationException, RemoteException;

    Map getExplicitDefaultResources(String catalogName)
        throws IllegalArgumentException, ProviderImplementationException, RemoteException;
}
