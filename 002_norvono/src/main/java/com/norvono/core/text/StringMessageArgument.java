package com.norvono.core.text;

import java.io.Serializable;

/**
 * A message-format argument given as text: either a literal value, or a resource key that the
 * caller resolves through its resource context before formatting.
 */
public class StringMessageArgument implements Serializable
{
   private final String value;

   private final boolean literal;

   /**
    * @param  value  literal text or resource key.
    * @param  literal  {@code true} if the value is used as is, {@code false} if it is a key.
    */
   public StringMessageArgument(String value, boolean literal)
   {
      this.value = value;
      this.literal = literal;
   }

   public String getValue()
   {
      return this.value;
   }

   public boolean isLiteral()
   {
      return this.literal;
   }

}
