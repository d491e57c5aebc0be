package com.norvono.module.factory.ejb;

import com.norvono.core.factory.ObjectFactory;
import com.norvono.core.factory.spi.FactoryObjectData;
import com.norvono.core.spi.ProviderImplementationException;
import java.rmi.RemoteException;
import javax.ejb.EJBObject;

/**
 * Remote view of the FactoryObjectManager component: the operations its wrapper calls through RemoteBody.
 */
public interface RemoteFactoryObjectManager extends EJBObject {

    FactoryObjectData getFactoryObjectData(ProviderConfiguration configuration, String objectType, String objectKey, ObjectFactory.Linker linker)
        throws ProviderImplementationException, RemoteException;
}
