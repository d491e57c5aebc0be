package com.norvono.core.resource.spi;

import com.norvono.core.resource.ResourceContext;
import com.norvono.core.spi.ProviderImplementationException;
import com.norvono.core.spi.ServiceProvider;

import java.util.Locale;
import java.util.Set;

/**
 * Service provider of resource contexts, asked in turn by
 * {@link com.norvono.core.resource.ResourceFactory}.
 */
public interface ResourceProvider extends ServiceProvider
{
   /**
    * Returns the context of the name for the locale.
    *
    * @param  locale  locale; {@code null} for the default locale.
    * @param  standardContext  context to return when this provider does not have the name.
    */
   public ResourceContext getResourceContext(String name, Locale locale,
                                             ResourceContext standardContext)
      throws IllegalStateException, ProviderImplementationException;

   /**
    * Returns the names of the contexts this provider has.
    */
   public Set getResourceContextNames()
      throws IllegalStateException, ProviderImplementationException;
}
