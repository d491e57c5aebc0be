package com.norvono.module.factory.ejb;

import com.norvono.core.factory.ObjectFactory;
import com.norvono.core.factory.spi.FactoryObjectData;
import com.norvono.core.spi.ProviderImplementationException;
import javax.ejb.EJBLocalObject;

/**
 * Local view of the FactoryObjectManager component: the operations its wrapper calls through LocalBody.
 */
public interface LocalFactoryObjectManager extends EJBLocalObject {

    FactoryObjectData getFactoryObjectData(ProviderConfiguration configuration, String objectType, String objectKey, ObjectFactory.Linker linker)
        throws ProviderImplementationException;
}
