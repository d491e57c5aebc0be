package com.norvono.core.factory;

/**
 * Reference from the settings of one factory object to another factory object, made by the
 * {@link ObjectFactory.Linker} while the settings are read.
 */
public interface FactoryObjectLink
{
   /**
    * Returns the linked object.
    *
    * @return  the object, or {@code null} if no provider knows it.
    */
   public FactoryObject getFactoryObject();
}
