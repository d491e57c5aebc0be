package com.norvono.core.text.transform;

import com.norvono.core.text.TextTransform;

import java.io.Serializable;

/**
 * Applies two transforms one after the other: the first to the text, the second to its result.
 */
public class ChainedTextTransform implements TextTransform, Serializable
{
   private final boolean nullPassing;

   private final TextTransform first;

   private final TextTransform second;

   /**
    * @param  nullPassing  {@code true} to return {@code null} for a {@code null} text without
    *    calling either transform.
    * @param  first  transform applied first.
    * @param  second  transform applied to the result of the first.
    *
    * @throws  NullPointerException  if either transform is {@code null}.
    */
   public ChainedTextTransform(boolean nullPassing, TextTransform first, TextTransform second)
      throws NullPointerException
   {
      if ((first == null) || (second == null))
      {
         throw new NullPointerException("Neither transform may be null.  first=[ " + first
            + " ], second=[ " + second + " ]");
      }

      this.nullPassing = nullPassing;
      this.first = first;
      this.second = second;
   }

   public String transformText(String text)
   {
      if ((text == null) && this.nullPassing)
      {
         return null;
      }

      return this.second.transformText(this.first.transformText(text));
   }
}
