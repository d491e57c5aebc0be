package com.norvono.core.text.parser;

/**
 * Converts text (typically a stored setting) into a typed object.
 *
 * @see  ObjectParserFactory
 */
public interface ObjectParser
{
   /**
    * Parses the specified text.
    *
    * @param  text  text to parse.
    *
    * @return  object represented by the text.
    *
    * @throws  NullPointerException  if the parser does not accept {@code null}.
    * @throws  IllegalArgumentException  if the text does not represent an object of this
    *    parser's type.
    */
   public Object parse(String text)
      throws NullPointerException, IllegalArgumentException;
}
