package com.norvono.core.text;

/**
 * Turns one text into another, for example before a value is written to a database column.
 */
public interface TextTransform
{
   /**
    * Transforms the specified text.
    *
    * @param  text  text to transform; may be {@code null}.
    *
    * @return  transformed text.
    */
   public String transformText(String text);
}
