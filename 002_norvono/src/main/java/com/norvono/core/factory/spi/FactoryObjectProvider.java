package com.norvono.core.factory.spi;

import com.norvono.core.factory.ObjectFactory;
import com.norvono.core.spi.ProviderImplementationException;
import com.norvono.core.spi.ServiceProvider;

/**
 * Service provider of factory object data, asked in turn by
 * {@link com.norvono.core.factory.ObjectFactory}.
 */
public interface FactoryObjectProvider extends ServiceProvider
{
   /**
    * Returns the data of one factory object.
    *
    * @param  objectType  factory object type.
    * @param  objectKey  key of the object within its type.
    * @param  linker  turns object references found in the settings into links.
    *
    * @return  the data, or {@code null} if this provider does not know the object.
    *
    * @throws  IllegalStateException  if this provider is not initialized.
    * @throws  ProviderImplementationException  if the provider fails.
    */
   public FactoryObjectData getFactoryObjectData(String objectType, String objectKey,
                                                 ObjectFactory.Linker linker)
      throws IllegalStateException, ProviderImplementationException;
}
