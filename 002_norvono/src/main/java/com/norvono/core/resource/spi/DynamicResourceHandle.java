package com.norvono.core.resource.spi;

import com.norvono.core.resource.ResourceContext;
import com.norvono.core.resource.ResourceFactory;

import java.io.Serializable;
import java.util.Locale;

/**
 * Resource entry that refers to a resource of another context (a link), looked up through
 * {@link ResourceFactory} each time it is resolved.
 */
public class DynamicResourceHandle implements ResourceHandle, Serializable
{
   private final String contextName;

   private final String key;

   private final Locale locale;

   /**
    * @param  contextName  name of the linked context.
    * @param  key  key of the resource in that context.
    * @param  locale  locale to look the link up in, or {@code null} for the locale of the
    *    lookup.
    */
   public DynamicResourceHandle(String contextName, String key, Locale locale)
   {
      this.contextName = contextName;
      this.key = key;
      this.locale = locale;
   }

   public Object resolveResource(Locale lookupLocale)
   {
      if ((this.contextName == null) || (this.key == null))
      {
         return null;
      }

      ResourceContext context = ResourceFactory.getResourceContext(this.contextName,
         (this.locale != null) ? this.locale : lookupLocale);

      return (context == null) ? null : context.getObject(this.key, null);
   }
}
