package com.norvono.core.resource.spi;

import java.util.Locale;

/**
 * Cache key of a resource context: its name and locale.
 */
public final class ResourceContextKey
{
   private final String name;

   private final Locale locale;

   /**
    * @throws  NullPointerException  if the name or locale is {@code null}.
    */
   public ResourceContextKey(String name, Locale locale)
      throws NullPointerException
   {
      if ((name == null) || (locale == null))
      {
         throw new NullPointerException("The name and locale cannot be null.  name=[ " + name
            + " ], locale=[ " + locale + " ]");
      }

      this.name = name;
      this.locale = locale;
   }

   public boolean equals(Object o)
   {
      return (o instanceof ResourceContextKey)
         && this.name.equals(((ResourceContextKey) o).name)
         && this.locale.equals(((ResourceContextKey) o).locale);
   }

   public int hashCode()
   {
      return this.name.hashCode() ^ this.locale.hashCode();
   }

   public String toString()
   {
      return this.name + "/" + this.locale;
   }
}
