package com.norvono.core.factory;

/**
 * Thrown when the settings of a factory object are missing, of the wrong type or inconsistent.
 * Unchecked, because the settings helpers of {@link FactoryObjectUtilities} are also called from
 * methods that declare only the other factory exceptions.
 */
public class IllegalSettingsException extends RuntimeException
{
   public IllegalSettingsException(String message)
   {
      super(message);
   }

   /**
    * @param  cause  the exception that showed the setting to be wrong, e.g. a
    *    ClassCastException.
    */
   public IllegalSettingsException(String message, Throwable cause)
   {
      super(message, cause);
   }
}
