package com.norvono.core.resource;

import com.norvono.core.resource.spi.ResourceProvider;
import com.norvono.core.spi.ServiceProviderList;

import java.util.Iterator;
import java.util.Locale;

/**
 * Obtains {@link ResourceContext ResourceContexts} from the configured
 * {@link ResourceProvider ResourceProviders} (service {@link #SERVICE_NAME}, property base
 * {@link #RESOURCE_PROVIDER_PROPERTY_BASE}, file {@link #RESOURCE_PROPERTIES_FILE}), asked in
 * order; the first context found is returned.
 */
public final class ResourceFactory
{
   /** Property base for resource-provider settings, used by the provider list. */
   public static final String RESOURCE_PROVIDER_PROPERTY_BASE = "com.norvono.resource.provider";

   /** Default name of the resource-provider configuration file. */
   public static final String RESOURCE_PROPERTIES_FILE = "resource.properties";

   /** Service name of the resource providers. */
   public static final String SERVICE_NAME = "com.norvono.resource";

   private static final ServiceProviderList PROVIDER_LIST = new ServiceProviderList(
      SERVICE_NAME, ResourceProvider.class, RESOURCE_PROVIDER_PROPERTY_BASE,
      RESOURCE_PROPERTIES_FILE);

   static
   {
      // When the configuration asks for the defaults, or cannot be read, the list is left empty.
      boolean defaultsNeeded = true;

      try
      {
         defaultsNeeded = PROVIDER_LIST.resetServiceProviders(null);
      }
      finally
      {
         if (defaultsNeeded)
         {
            PROVIDER_LIST.resetServiceProviders(null, new ResourceProvider[0]);
         }
      }
   }

   private ResourceFactory()
   {
   }

   /**
    * Returns the context of the name for the locale, or {@code null} if no provider has it.
    */
   public static ResourceContext getResourceContext(String name, Locale locale)
   {
      return getResourceContext(name, locale, null);
   }

   /**
    * Returns the context of the name for the locale, or the default context if no provider
    * has it.
    *
    * @param  locale  locale; {@code null} for the default locale.
    *
    * @throws  NullPointerException  if the name is {@code null}.
    */
   public static ResourceContext getResourceContext(String name, Locale locale,
                                                    ResourceContext defaultContext)
      throws NullPointerException
   {
      if (name == null)
      {
         throw new NullPointerException("The specified context name cannot be null.");
      }

      for (Iterator iter = PROVIDER_LIST.getServiceProviders(null).iterator(); iter.hasNext();)
      {
         ResourceContext context =
            ((ResourceProvider) iter.next()).getResourceContext(name, locale, null);

         if (context != null)
         {
            return context;
         }
      }

      return defaultContext;
   }
}
