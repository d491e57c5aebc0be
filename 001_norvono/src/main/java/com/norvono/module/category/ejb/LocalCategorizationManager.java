package com.norvono.module.category.ejb;

import com.norvono.core.category.spi.CategorizationData;
import com.norvono.core.spi.ProviderImplementationException;
import javax.ejb.EJBLocalObject;

/**
 * Local view of the CategorizationManager component: the operations its wrapper calls through LocalBody.
 */
public interface LocalCategorizationManager extends EJBLocalObject {

    CategorizationData getCategorizationData(ProviderConfiguration providerConfig, String name)
        throws ProviderImplementationException;
}
