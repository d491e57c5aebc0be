package com.norvono.core.text.parser;

import java.io.Serializable;

/**
 * Parser for {@code java.lang.String}: the text is its own value ({@code null} included).
 */
public class StringParser implements ObjectParser, Serializable
{
   public Object parse(String text)
   {
      return text;
   }
}
