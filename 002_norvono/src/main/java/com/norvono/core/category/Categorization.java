package com.norvono.core.category;

import com.norvono.core.category.spi.CategorizationData;
import com.norvono.core.category.spi.CategorizationProvider;
import com.norvono.core.spi.ServiceProviderList;
import com.norvono.core.text.TextUtilities;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * A named categorization: a set of category codes, read through the configured
 * {@link CategorizationProvider CategorizationProviders} (service {@link #SERVICE_NAME},
 * property base {@link #CATEGORIZATION_PROVIDER_PROPERTY_BASE}, file
 * {@link #CATEGORIZATION_PROPERTIES_FILE}).  A categorization is itself the
 * {@link CategoryProvider} of all its categories; its text form (used in view settings) is
 * "categorization:NAME".
 */
public final class Categorization implements CategoryProvider, Serializable
{
   /** Property base for categorization-provider settings, used by the provider list. */
   public static final String CATEGORIZATION_PROVIDER_PROPERTY_BASE =
      "com.norvono.category.provider";

   /** Default name of the categorization-provider configuration file. */
   public static final String CATEGORIZATION_PROPERTIES_FILE = "categorization.properties";

   /** Service name of the categorization providers. */
   public static final String SERVICE_NAME = "com.norvono.category";

   /** First part of the text form of a categorization used as category provider. */
   public static final String PROVIDER_KIND = "categorization";

   private static final ServiceProviderList PROVIDER_LIST = new ServiceProviderList(
      SERVICE_NAME, CategorizationProvider.class, CATEGORIZATION_PROVIDER_PROPERTY_BASE,
      CATEGORIZATION_PROPERTIES_FILE);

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
            PROVIDER_LIST.resetServiceProviders(null, new CategorizationProvider[0]);
         }
      }
   }

   private final String name;

   private Categorization(String name)
   {
      this.name = name;
   }

   public String getName()
   {
      return this.name;
   }

   public Categorization getCategorization()
   {
      return this;
   }

   /**
    * Reads the category codes from the first provider that knows this categorization.
    *
    * @throws  IllegalStateException  if no provider knows it.
    */
   public List getCategoryList()
      throws IllegalStateException
   {
      for (Iterator iter = PROVIDER_LIST.getServiceProviders(null).iterator(); iter.hasNext();)
      {
         CategorizationData data =
            ((CategorizationProvider) iter.next()).getCategorizationData(this.name);

         if (data != null)
         {
            return Collections.unmodifiableList(new ArrayList(data.getCategories()));
         }
      }

      throw new IllegalStateException("No provider knows the categorization: " + this.name);
   }

   /**
    * Returns the text form of the provider: "categorization:NAME".
    */
   public static String encodeProvider(CategoryProvider provider)
   {
      return PROVIDER_KIND + ":" + provider.getCategorization().getName();
   }

   /**
    * Reads a provider from its text form, see {@link #encodeProvider(CategoryProvider)}.
    *
    * @throws  IllegalArgumentException  if the text is not of that form.
    */
   public static CategoryProvider parseProvider(String text)
      throws IllegalArgumentException
   {
      String[] tokens = TextUtilities.parseTokens(text, ':');

      if ((tokens.length != 2) || ! PROVIDER_KIND.equals(tokens[0]) || tokens[1].length() == 0)
      {
         throw new IllegalArgumentException("The specified text is not a category provider.  "
            + "text=[ " + text + " ]");
      }

      return new Categorization(tokens[1]);
   }

   public boolean equals(Object o)
   {
      return (o instanceof Categorization) && this.name.equals(((Categorization) o).name);
   }

   public int hashCode()
   {
      return this.name.hashCode();
   }
}
