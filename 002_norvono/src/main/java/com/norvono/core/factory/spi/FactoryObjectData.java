package com.norvono.core.factory.spi;

import java.io.Serializable;
import java.util.Map;

/**
 * What a {@link FactoryObjectProvider} knows about one factory object: the class to create, the
 * settings to bind to it and whether it is an entity (one shared instance per key).
 */
public class FactoryObjectData implements Serializable
{
   private final Class implementationClass;

   private final Map settings;

   private final Boolean entity;

   /**
    * @param  implementationClass  class of the object; must implement
    *    {@link com.norvono.core.factory.FactoryObject} and have a public no-argument constructor.
    * @param  settings  settings by name.
    * @param  entity  {@code TRUE} if the object is an entity, shared by every request for its key
    *    once built; otherwise each request builds its own.
    *
    * @throws  NullPointerException  if the class or settings are {@code null}.
    */
   public FactoryObjectData(Class implementationClass, Map settings, Boolean entity)
      throws NullPointerException
   {
      if ((implementationClass == null) || (settings == null))
      {
         throw new NullPointerException("The implementation class and settings cannot be null."
            + "  implementationClass=[ " + implementationClass + " ], settings=[ " + settings
            + " ]");
      }

      this.implementationClass = implementationClass;
      this.settings = settings;
      this.entity = entity;
   }

   public Class getImplementationClass()
   {
      return this.implementationClass;
   }

   public Map getSettings()
   {
      return this.settings;
   }

   public boolean isEntity()
   {
      return Boolean.TRUE.equals(this.entity);
   }
}
