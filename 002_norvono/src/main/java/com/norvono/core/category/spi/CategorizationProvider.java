package com.norvono.core.category.spi;

import com.norvono.core.spi.ProviderImplementationException;
import com.norvono.core.spi.ServiceProvider;

/**
 * Service provider of categorizations, asked in turn by
 * {@link com.norvono.core.category.Categorization}.
 */
public interface CategorizationProvider extends ServiceProvider
{
   /**
    * Returns the data of the categorization, or {@code null} if this provider does not know it.
    */
   public CategorizationData getCategorizationData(String name)
      throws IllegalStateException, ProviderImplementationException;
}
