package com.norvono.module.category.ejb;

import com.norvono.core.category.spi.CategorizationData;
import com.norvono.core.spi.ProviderImplementationException;
import java.rmi.RemoteException;
import javax.ejb.EJBObject;

/**
 * Remote view of the CategorizationManager component: the operations its wrapper calls through RemoteBody.
 */
public interface RemoteCategorizationManager extends EJBObject {

    CategorizationData getCategorizationData(ProviderConfiguration providerConfig, String name)
        throws ProviderImplementationException, RemoteException;
}
