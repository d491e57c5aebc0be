package com.norvono.core.factory.spi;

import com.norvono.core.factory.ObjectFactory;
import com.norvono.core.spi.AbstractNamedServiceProvider;
import com.norvono.core.spi.ProcessedName;
import com.norvono.core.spi.ProviderImplementationException;

/**
 * Base of the factory object providers, on {@link AbstractNamedServiceProvider} (life cycle and
 * type-name processing).  Subclasses implement
 * {@link #doGetFactoryObjectData(ProcessedName, String, ObjectFactory.Linker)}.
 */
public abstract class AbstractFactoryObjectProvider
   extends AbstractNamedServiceProvider
   implements FactoryObjectProvider
{
   /**
    * Creates an uninitialized provider.
    */
   protected AbstractFactoryObjectProvider()
   {
      this(false);
   }

   /**
    * @param  initialized  {@code true} if the provider needs no initialization.
    */
   protected AbstractFactoryObjectProvider(boolean initialized)
   {
      super(initialized);
   }

   /**
    * Processes the type name and asks the subclass; a type name that the name support does not
    * accept gives {@code null}.
    */
   public FactoryObjectData getFactoryObjectData(String objectType, String objectKey,
                                                 ObjectFactory.Linker linker)
      throws IllegalStateException, ProviderImplementationException
   {
      assertInitialized();

      if ((objectType == null) || (linker == null))
      {
         throw new NullPointerException("The object type and linker cannot be null.  "
            + "objectType=[ " + objectType + " ], linker=[ " + linker + " ]");
      }

      ProcessedName processed = processName(objectType);

      if (processed == null)
      {
         return null;
      }

      return doGetFactoryObjectData(processed, objectKey, linker);
   }

   /**
    * Returns the data of the object, or {@code null} if this provider does not know it.
    */
   protected abstract FactoryObjectData doGetFactoryObjectData(ProcessedName objectType,
                                                               String objectKey,
                                                               ObjectFactory.Linker linker)
      throws ProviderImplementationException;
}
