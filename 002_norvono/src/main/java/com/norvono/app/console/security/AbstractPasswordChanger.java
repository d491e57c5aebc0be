package com.norvono.app.console.security;

import java.io.Serializable;

/**
 * The base implementation of the <code>PasswordChanger</code> interface.
 */
public abstract class AbstractPasswordChanger implements PasswordChanger, Serializable {
   // Data Members
   private int minimumLength;
   private int maximumLength;

   // Constructor
   /**
    * Protected constructor which allows instantiation only through derived
    * <code>AbstractPasswordChanger</code> instances.
    *
    * @param minLen The specified minimum length which can be defined
    *   for all passwords managed by the derived
    *   <code>AbstractPasswordChanger</code> instances. Any value less-than zero
    *   indicates no minimum length will be enforced.
    *
    * @param maxLen The specified maximum length which can be defined
    *   for all passwords managed by the derived
    *   <code>AbstractPasswordChanger</code> instances. Any value less-than zero
    *   indicates no maximum length will be enforced.
    *
    * @throws IllegalArgumentException if both password lengths are
    *   defined as values greater-than zero and the maximum password
    *   length is less-than the minimum password length.
    */
   protected AbstractPasswordChanger(int minLen, int maxLen) 
      throws IllegalArgumentException {
      if ( (maxLen > 0) && (minLen > 0) && (maxLen < minLen) ) {
         throw new IllegalArgumentException(new StringBuffer()
            .append("The specified maximum password length cannot be less-than ")
            .append("the specified minimum password length.  ")
            .append("minimumLength=[ ")
            .append(minLen)
            .append(" ], ")
            .append("maximumLength=[ ")
            .append(maxLen)
            .append(" ]")
            .toString());
      }
      minimumLength = (minLen < 0) ?  -1 : minLen;
      maximumLength = (maxLen < 0) ?  -1 : maxLen;
   }

   // PasswordChanger Interface Implementation
   public int getMinimumPasswordLength() {
      return minimumLength;
   }

   public int getMaximumPasswordLength() {
      return maximumLength;
   }

   // java.lang.Object Overrides
   public String toString() {
      return new StringBuffer()
         .append("class=[ ")
         .append(getClass().getName())
         .append(" ], ")
         .append("minimumPasswordLength=[ ")
         .append(getMinimumPasswordLength())
         .append(" ], ")
         .append("maximumPasswordLength=[ ")
         .append(getMaximumPasswordLength())
         .append(" ]")
         .toString();
   }
}
