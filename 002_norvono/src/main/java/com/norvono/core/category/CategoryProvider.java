package com.norvono.core.category;

import java.util.List;

/**
 * Source of the categories offered by a category list field.
 */
public interface CategoryProvider
{
   /**
    * Returns the categorization the categories belong to.
    */
   public Categorization getCategorization();

   /**
    * Returns the category codes, in order.
    */
   public List getCategoryList();
}
