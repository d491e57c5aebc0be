/*
 * Turns a one-character string into a Character, throwing on null or any other length.
 */
package com.norvono.core.text.parser;

import java.io.Serializable;

/**
 * Parser for {@code java.lang.Character}: the text must hold exactly one character.
 */
public class CharacterParser implements ObjectParser, Serializable
{
   public Object parse(String text)
      throws NullPointerException, IllegalArgumentException
   {
      if (text == null)
      {
         throw new NullPointerException("The specified text cannot be null.");
      }

      // Length counts UTF-16 units, so empty text and a supplementary character (two units) are
      // both rejected.
      if (text.length() != 1)
      {
         throw new IllegalArgumentException(
            "The specified text must be exactly one character long.  text=[ " + text + " ]");
      }

      return Character.valueOf(text.charAt(0));
   }
}
