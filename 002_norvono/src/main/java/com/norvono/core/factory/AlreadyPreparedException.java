package com.norvono.core.factory;

/**
 * Thrown when a factory object is asked to bind settings a second time.
 */
public class AlreadyPreparedException extends Exception
{
   public AlreadyPreparedException(String message)
   {
      super(message);
   }
}
