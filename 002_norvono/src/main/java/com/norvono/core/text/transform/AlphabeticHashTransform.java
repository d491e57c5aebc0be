package com.norvono.core.text.transform;

import com.norvono.core.text.TextTransform;

import java.io.Serializable;

/**
 * Reduces text to its letters and digits, dropping blanks and punctuation, so that for example
 * "O'Brien" and "o brien" give the same search key once upper-cased; {@code null} stays
 * {@code null}.
 */
public class AlphabeticHashTransform implements TextTransform, Serializable
{
   /** Shared instance. */
   public static final AlphabeticHashTransform DEFAULT_INSTANCE = new AlphabeticHashTransform();

   public String transformText(String text)
   {
      if (text == null)
      {
         return null;
      }

      StringBuffer buf = new StringBuffer(text.length());

      for (int i = 0; i < text.length(); i++)
      {
         char c = text.charAt(i);

         if (Character.isLetterOrDigit(c))
         {
            buf.append(c);
         }
      }

      return buf.toString();
   }
}
