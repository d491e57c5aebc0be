package com.norvono.core.text.transform;

import com.norvono.core.text.TextTransform;

import java.io.Serializable;

/**
 * Upper-cases text in the root locale; {@code null} stays {@code null}.
 */
public class UpperCaseTransform implements TextTransform, Serializable
{
   /** Shared instance. */
   public static final UpperCaseTransform DEFAULT_INSTANCE = new UpperCaseTransform();

   public String transformText(String text)
   {
      return (text == null) ? null : text.toUpperCase(java.util.Locale.ROOT);
   }
}
