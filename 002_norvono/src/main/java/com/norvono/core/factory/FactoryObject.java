package com.norvono.core.factory;

import java.util.List;
import java.util.Map;

/**
 * An object that {@link ObjectFactory} builds from stored settings, in two steps: the factory
 * first binds the settings ({@link #factoryPrepare(Map)}), which names the other factory objects
 * this one needs, then calls {@link #factoryInitialize()} in rounds until it reports that it is
 * complete.
 */
public interface FactoryObject
{
   /**
    * Binds the settings to this object.  Called once, right after creation.  While it runs,
    * {@link ObjectFactory#getParent()} returns the object that linked to this one.
    *
    * @param  settings  the settings, by name; references to other factory objects are
    *    {@link FactoryObjectLink FactoryObjectLinks}.
    *
    * @return  links to the factory objects that must be built before this one is initialized;
    *    {@code null} or empty for none.
    */
   public List factoryPrepare(Map settings)
      throws NullPointerException,
             AlreadyPreparedException,
             AlreadyInitializedException,
             IllegalSettingsException;

   /**
    * Initializes this object from the bound settings and the objects they link to.
    *
    * @return  0 when this object is complete; a positive number (phases left or problems found)
    *    asks the factory to call again in its next round.
    */
   public int factoryInitialize()
      throws NeverPreparedException,
             AlreadyInitializedException,
             IllegalSettingsException;
}
