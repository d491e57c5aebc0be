package com.norvono.core.category.spi;

import com.norvono.core.spi.AbstractNamedServiceProvider;
import com.norvono.core.spi.ProcessedName;
import com.norvono.core.spi.ProviderImplementationException;

/**
 * Base of the categorization providers, on {@link AbstractNamedServiceProvider} (life cycle and
 * name processing).  Subclasses implement {@link #doGetCategorizationData(ProcessedName)}.
 */
public abstract class AbstractCategorizationProvider
   extends AbstractNamedServiceProvider
   implements CategorizationProvider
{
   /**
    * Creates an uninitialized provider.
    */
   protected AbstractCategorizationProvider()
   {
      this(false);
   }

   /**
    * @param  initialized  {@code true} if the provider needs no initialization.
    */
   protected AbstractCategorizationProvider(boolean initialized)
   {
      super(initialized);
   }

   /**
    * Processes the name and asks the subclass; a name that the name support does not accept
    * gives {@code null}.
    */
   public CategorizationData getCategorizationData(String name)
      throws IllegalStateException, ProviderImplementationException
   {
      assertInitialized();

      if (name == null)
      {
         throw new NullPointerException("The specified categorization name cannot be null.");
      }

      ProcessedName processed = processName(name);

      return (processed == null) ? null : doGetCategorizationData(processed);
   }

   /**
    * Returns the data of the categorization, or {@code null} if this provider does not know it.
    */
   protected abstract CategorizationData doGetCategorizationData(ProcessedName name)
      throws ProviderImplementationException;
}
