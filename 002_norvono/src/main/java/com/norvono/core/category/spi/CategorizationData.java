package com.norvono.core.category.spi;

import java.io.Serializable;
import java.util.Set;

/**
 * What a {@link CategorizationProvider} knows of one categorization: its name and its category
 * codes, in order.
 */
public class CategorizationData implements Serializable
{
   private final String name;

   private final Set categories;

   /**
    * @throws  NullPointerException  if either argument is {@code null}.
    */
   public CategorizationData(String name, Set categories)
      throws NullPointerException
   {
      if ((name == null) || (categories == null))
      {
         throw new NullPointerException("The name and categories cannot be null.  name=[ "
            + name + " ], categories=[ " + categories + " ]");
      }

      this.name = name;
      this.categories = categories;
   }

   public String getName()
   {
      return this.name;
   }

   public Set getCategories()
   {
      return this.categories;
   }
}
