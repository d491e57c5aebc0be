package com.norvono.core.resource;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Static helpers for resource lookups.
 */
public final class ResourceUtilities
{
   private ResourceUtilities()
   {
   }

   /**
    * Returns the locales a lookup for the locale falls back through, from the base (root)
    * locale to the locale itself: for fr_CA_x the list is [root, fr, fr_CA, fr_CA_x].  Parts
    * the locale does not have are skipped.
    *
    * @throws  NullPointerException  if the locale is {@code null}.
    */
   public static List getLocaleLineage(Locale locale)
      throws NullPointerException
   {
      String language = locale.getLanguage();
      String country = locale.getCountry();
      String variant = locale.getVariant();

      List lineage = new ArrayList(4);

      lineage.add(new Locale(""));

      if (language.length() > 0)
      {
         lineage.add(new Locale(language));

         if (country.length() > 0)
         {
            lineage.add(new Locale(language, country));
         }

         if (variant.length() > 0)
         {
            lineage.add(new Locale(language, country, variant));
         }
      }

      return lineage;
   }
}
