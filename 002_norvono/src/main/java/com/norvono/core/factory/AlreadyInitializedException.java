package com.norvono.core.factory;

/**
 * Thrown when a factory object is asked to initialize or prepare after its initialization has completed.
 */
public class AlreadyInitializedException extends Exception
{
   public AlreadyInitializedException(String message)
   {
      super(message);
   }
}
