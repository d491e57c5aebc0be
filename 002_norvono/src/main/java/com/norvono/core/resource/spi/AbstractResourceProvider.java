package com.norvono.core.resource.spi;

import com.norvono.core.resource.ResourceContext;
import com.norvono.core.spi.AbstractServiceProvider;
import com.norvono.core.spi.ProviderImplementationException;

import java.util.Locale;

/**
 * Base of the resource providers, on {@link AbstractServiceProvider} (life cycle).  Subclasses
 * implement {@link #doGetResourceContext(String, Locale, ResourceContext)} and
 * {@link ResourceProvider#getResourceContextNames()}.
 */
public abstract class AbstractResourceProvider
   extends AbstractServiceProvider
   implements ResourceProvider
{
   /**
    * Creates an uninitialized provider.
    */
   protected AbstractResourceProvider()
   {
      this(false);
   }

   /**
    * @param  initialized  {@code true} if the provider needs no initialization.
    */
   protected AbstractResourceProvider(boolean initialized)
   {
      super(initialized);
   }

   public ResourceContext getResourceContext(String name, Locale locale,
                                             ResourceContext standardContext)
      throws IllegalStateException, ProviderImplementationException
   {
      assertInitialized();

      if (name == null)
      {
         throw new NullPointerException("The specified context name cannot be null.");
      }

      return doGetResourceContext(name, locale, standardContext);
   }

   /**
    * Returns the context, or the standard context if this provider does not have the name.
    */
   protected abstract ResourceContext doGetResourceContext(String name, Locale locale,
                                                           ResourceContext standardContext)
      throws ProviderImplementationException;
}
