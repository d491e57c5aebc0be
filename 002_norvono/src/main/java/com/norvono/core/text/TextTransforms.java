package com.norvono.core.text;

import com.norvono.core.text.transform.AlphabeticHashTransform;
import com.norvono.core.text.transform.UpperCaseTransform;

/**
 * Shared {@link TextTransform} instances, for classes that implement this interface to use the
 * names unqualified.
 */
public interface TextTransforms
{
   /**
    * Upper-cases the text (null stays null).
    */
   public static final TextTransform UPPER_CASE_TRANSFORM = UpperCaseTransform.DEFAULT_INSTANCE;

   /**
    * Keeps only the letters and digits of the text (null stays null), giving the search form of
    * names, e-mail addresses and identifiers.
    */
   public static final TextTransform ALPHABETIC_HASH = AlphabeticHashTransform.DEFAULT_INSTANCE;
}
