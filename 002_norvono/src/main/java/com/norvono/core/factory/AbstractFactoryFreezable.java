package com.norvono.core.factory;

import com.norvono.core.util.AbstractViewFreezable;

import java.util.List;
import java.util.Map;

/**
 * Base of factory objects that are filled while preparing and then frozen.  It keeps the bound
 * settings for the subclass ({@link #getFactorySettings()}) and the preparation state; the
 * subclass reads its settings in {@link #doFactoryPrepare()} and finishes in
 * {@link #doFactoryInitialize()}.
 *
 * <P>Setters of subclasses call {@link #markDirty()} after changing the object.  An object that
 * was already changed that way, by hand or by an earlier preparation, cannot be prepared from
 * settings any more.</P>
 */
public abstract class AbstractFactoryFreezable
   extends AbstractViewFreezable
   implements FactoryObject
{
   /** Settings bound by factoryPrepare, dropped when initialization completes. */
   private transient Map factorySettings = null;

   private boolean dirty = false;

   private boolean prepared = false;

   private boolean initialized = false;

   /**
    * @param  frozen  {@code true} to start frozen.
    */
   protected AbstractFactoryFreezable(boolean frozen)
   {
      super(frozen);
   }

   /**
    * Records that the state of this object was changed.
    */
   protected void markDirty()
   {
      this.dirty = true;
   }

   /**
    * Returns the settings bound by {@link #factoryPrepare(Map)}, or {@code null} outside the
    * factory steps.
    */
   protected Map getFactorySettings()
   {
      return this.factorySettings;
   }

   public List factoryPrepare(Map settings)
      throws NullPointerException,
             AlreadyPreparedException,
             AlreadyInitializedException,
             IllegalSettingsException
   {
      if (settings == null)
      {
         throw new NullPointerException("The specified settings cannot be null.");
      }

      if (this.initialized)
      {
         throw new AlreadyInitializedException("The factory object is already initialized.");
      }

      if (this.prepared || this.dirty)
      {
         throw new AlreadyPreparedException("The factory object has already been set up.  "
            + "prepared=[ " + this.prepared + " ]");
      }

      this.factorySettings = settings;

      try
      {
         List links = doFactoryPrepare();

         this.prepared = true;

         return links;
      }
      catch (ClassCastException e)
      {
         throw new IllegalSettingsException("A setting is of the wrong type: " + e, e);
      }
      finally
      {
         if (! this.prepared)
         {
            this.factorySettings = null;
         }
      }
   }

   public int factoryInitialize()
      throws NeverPreparedException,
             AlreadyInitializedException,
             IllegalSettingsException
   {
      if (! this.prepared)
      {
         throw new NeverPreparedException("The factory object settings have not yet been bound.");
      }

      if (this.initialized)
      {
         return 0;
      }

      int result;

      try
      {
         result = doFactoryInitialize();
      }
      catch (ClassCastException e)
      {
         throw new IllegalSettingsException("A setting is of the wrong type: " + e, e);
      }

      if (result == 0)
      {
         this.initialized = true;
         this.factorySettings = null;
      }

      return result;
   }

   /**
    * Reads the settings ({@link #getFactorySettings()}).
    *
    * @return  links to the objects needed first; {@code null} or empty for none.
    */
   protected abstract List doFactoryPrepare()
      throws IllegalSettingsException;

   /**
    * Completes the object.
    *
    * @return  0 when complete, positive to be called again.
    */
   protected abstract int doFactoryInitialize()
      throws IllegalSettingsException;
}
