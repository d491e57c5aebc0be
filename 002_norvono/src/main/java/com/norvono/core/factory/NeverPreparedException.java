package com.norvono.core.factory;

/**
 * Thrown when a factory object is initialized or used before its settings were bound by
 * {@link FactoryObject#factoryPrepare(java.util.Map)}.
 */
public class NeverPreparedException extends IllegalStateException
{
   public NeverPreparedException(String message)
   {
      super(message);
   }
}
