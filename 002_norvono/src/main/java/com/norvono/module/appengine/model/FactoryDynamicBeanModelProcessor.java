package com.norvono.module.appengine.model;

import com.norvono.core.CoreUtilities;
import com.norvono.core.factory.AlreadyInitializedException;
import com.norvono.core.factory.AlreadyPreparedException;
import com.norvono.core.factory.FactoryObject;
import com.norvono.core.factory.FactoryObjectUtilities;
import com.norvono.core.factory.IllegalSettingsException;
import com.norvono.core.factory.NeverPreparedException;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 *   This implementation of the FactoryObject interface uses the
 *   factoryPrepare and factoryInitialize to define and initialize
 *   the model specifiers and taggers defined in the application
 *   configuration file.
 *   <p>
 *   The following setting names are used by this factory:<br>
 *   'PRIMARY_MODEL_NAME'<br>
 *   'MODEL_SPECIFIERS'<br>
 *   'PAGE_MODEL_SPECIFIERS'<br>
 *   'MODEL_TAGGERS'<br>
 *   </p>
 @see com.norvono.module.appengine.model.ModelSpec
 @see com.norvono.module.appengine.model.PageModelSpec
 @see com.norvono.module.appengine.model.ModelTagger
 */
public class FactoryDynamicBeanModelProcessor
    extends DynamicBeanModelProcessor
    implements FactoryObject
{
  public static final String MODEL_SPECIFIERS_KEY       = "MODEL_SPECIFIERS";
  public static final String PAGE_MODEL_SPECIFIERS_KEY  = "PAGE_MODEL_SPECIFIERS";
  public static final String PRIMARY_MODEL_NAME_KEY     = "PRIMARY_MODEL_NAME";
  public static final String MODEL_TAGGERS_KEY          = "MODEL_TAGGERS";

  /**
   * The logger's class comes from a lazily filled Class cache field that is set on first use and
   * reused after that.
   */
  private static final Logger LOGGER
      = CoreUtilities.getLogger(
          ((FactoryDynamicBeanModelProcessor.class$com$norvono$module$appengine$model$FactoryDynamicBeanModelProcessor == null) ? (FactoryDynamicBeanModelProcessor.class$com$norvono$module$appengine$model$FactoryDynamicBeanModelProcessor = FactoryDynamicBeanModelProcessor.classForName("com.norvono.module.appengine.model.FactoryDynamicBeanModelProcessor")) : FactoryDynamicBeanModelProcessor.class$com$norvono$module$appengine$model$FactoryDynamicBeanModelProcessor));
  
  private boolean prepared    = false;

  private boolean initialized = false;
  
  /**
   *   This is quietly retained after the factoryPrepare step and discarded after the factoryInitialize step
   */
  private transient Map settings;

  /**
   @param settings the model specifiers (a list of ModelSpec objects), page model specifiers (a list of PageModelSpec objects), and model taggers (a list of ModelTagger objects) required by consocial objects
   @return a list (possibly empty but never null) of resolver specification objects
   @throws NullPointerException
   @throws AlreadyPreparedException
   @throws AlreadyInitializedException
   @throws IllegalSettingsException
   */   
  public List factoryPrepare(Map settings) throws NullPointerException, AlreadyPreparedException, AlreadyInitializedException, IllegalSettingsException
  {
    // temporaries
    Object obj = null;

    Object obj1 = null;

    // Prepare may run only once per instance. A second call fails instead of rebinding the
    // settings.
    if( prepared )
    {
      throw new AlreadyPreparedException("The settings have already been bound.");
    }

    // The links found in the three list settings are gathered here and returned as the resolver
    // specification list. It is never null and is empty when nothing is found.
    LinkedList outgoingSettings = new LinkedList();

    // Extract the initialization values.

    try
    {
      this.primaryModelName =
          (String)FactoryObjectUtilities.getValue(settings, PRIMARY_MODEL_NAME_KEY, false, (class$java$lang$String == null ? (class$java$lang$String = FactoryDynamicBeanModelProcessor.classForName("java.lang.String")) : class$java$lang$String));

      // An empty primary model name is treated as absent, so later code only has to test for null.
      if( this.primaryModelName != null && this.primaryModelName.length() == 0 ) this.primaryModelName = null;

      obj = settings.get(MODEL_SPECIFIERS_KEY);
      // The model and page specifier lists are scanned with the same flags. The tagger list
      // differs only in the last flag.
      FactoryObjectUtilities.discoverLinks(outgoingSettings, MODEL_SPECIFIERS_KEY, (List)obj, true, false, true);

      obj = settings.get(PAGE_MODEL_SPECIFIERS_KEY);
      FactoryObjectUtilities.discoverLinks(outgoingSettings, PAGE_MODEL_SPECIFIERS_KEY, (List)obj, true, false, true);

      obj = settings.get(MODEL_TAGGERS_KEY);
      FactoryObjectUtilities.discoverLinks(outgoingSettings, MODEL_TAGGERS_KEY, (List)obj, true, false, false);

      // The settings are stored only after all three scans succeed, so a failed prepare retains
      // nothing. They are kept only until factoryInitialize resolves the lists.
      this.settings = settings;
    }
    catch(ClassCastException classCastException)
    {
      throw new IllegalSettingsException("The specified factory setting is of the wrong type: " + obj + ", class=" + obj.getClass(), classCastException);
    }

    // This is set last, so a prepare that throws leaves the object unprepared and prepare can be
    // called again.
    this.prepared = true;

    return outgoingSettings;
  }

  /**
   @return constant zero if the initialization completed without error; optionally a small positive integer value if there is an error but the failure will not jeopardize the application
   @throws NeverPreparedException
   @throws AlreadyInitializedException
   @throws IllegalSettingsException
   */
  public int factoryInitialize() throws NeverPreparedException, AlreadyInitializedException, IllegalSettingsException
  {
    // temporaries
    Object obj = null;

    Object obj1 = null;

    // Initialize reads the settings that prepare retained, so it cannot run before prepare has
    // completed.
    if( !this.prepared )
    {
      throw new NeverPreparedException("The factory object settings have not yet been bound.");
    }

    // A repeated initialize returns success instead of throwing. The retained settings have
    // already been dropped, so nothing would be resolved again.
    if( this.initialized )
    {
      return 0;
    }

    try
    {
      // Define the model specifiers.
      obj = this.settings.get(MODEL_SPECIFIERS_KEY);
      // An absent setting becomes an empty list, so after a successful initialize none of the
      // three lists is null.
      if( obj != null )
      {
        this.modelSpecifiers =
            FactoryObjectUtilities.resolveList(
                (List)obj,
                MODEL_SPECIFIERS_KEY,
                (class$com$norvono$module$appengine$model$ModelSpec == null
                  ? (class$com$norvono$module$appengine$model$ModelSpec = FactoryDynamicBeanModelProcessor.classForName("com.norvono.module.appengine.model.ModelSpec"))
                  : class$com$norvono$module$appengine$model$ModelSpec));
      }
      else
      {
        this.modelSpecifiers = Collections.EMPTY_LIST;
      }

      // Define the page model specifiers.
      obj = this.settings.get(PAGE_MODEL_SPECIFIERS_KEY);
      if( obj != null )
      {
        this.pageModelSpecifiers =
            FactoryObjectUtilities.resolveList(
                (List)obj,
                PAGE_MODEL_SPECIFIERS_KEY,
                (class$com$norvono$module$appengine$model$PageModelSpec == null
                  ? (class$com$norvono$module$appengine$model$PageModelSpec = FactoryDynamicBeanModelProcessor.classForName("com.norvono.module.appengine.model.PageModelSpec"))
                  : class$com$norvono$module$appengine$model$PageModelSpec));
      }
      else
      {
        this.pageModelSpecifiers = Collections.EMPTY_LIST;
      }

      // This needs both specifier lists resolved, so it must stay after the page specifiers. An
      // IllegalArgumentException here is reported through the handler below as an
      // IllegalSettingsException.
      verifyModelSpecifierList(this.modelSpecifiers, this.pageModelSpecifiers);

      // Define the model taggers.
      obj = this.settings.get(MODEL_TAGGERS_KEY);
      if( obj != null )
      {
        this.modelTaggers =
            FactoryObjectUtilities.resolveList(
                (List)obj,
                MODEL_TAGGERS_KEY,
                (class$com$norvono$module$appengine$model$ModelTagger == null
                  ? (class$com$norvono$module$appengine$model$ModelTagger = FactoryDynamicBeanModelProcessor.classForName("com.norvono.module.appengine.model.ModelTagger"))
                  : class$com$norvono$module$appengine$model$ModelTagger));
      }
      else
      {
        this.modelTaggers = Collections.EMPTY_LIST;
      }

      // The guard keeps the tagger list from being turned into a string unless FINEST logging is
      // enabled.
      if( LOGGER.isLoggable(Level.FINEST) )
        LOGGER.finest("MODEL TAGGERS: " + this.modelTaggers);
    }
    catch(IllegalArgumentException illegalArgumentException)
    {
      throw new IllegalSettingsException("The model specifier list is invalid: " + illegalArgumentException, illegalArgumentException);
    }
    catch(ClassCastException classCastException)
    {
      throw new IllegalSettingsException("At least one of the initialization settings is of the wrong type: " + obj + ", class=" + obj.getClass());
    }

    // The settings are dropped only after everything resolved. On failure they are kept, prepared
    // stays true and initialized stays false, so initialize can be retried.
    this.settings = null;

    this.initialized = true;

    return 0;
  }

  // Loads a class by name for the cached class fields below.
  static Class classForName(String name)
  {
    // A missing class surfaces as an unchecked NoClassDefFoundError with the
    // ClassNotFoundException as its cause, so the field initializers need no checked handling.
    try
    {
      return Class.forName(name);
    }
    catch( ClassNotFoundException e )
    {
      throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
    }
  }

  /**
   * These are Class cache fields. Each stays null until its first lookup through classForName.
   */
  static Class class$com$norvono$module$appengine$model$FactoryDynamicBeanModelProcessor;

  static Class class$java$lang$String;

  static Class class$com$norvono$module$appengine$model$ModelSpec;

  static Class class$com$norvono$module$appengine$model$PageModelSpec;

  static Class class$com$norvono$module$appengine$model$ModelTagger;
}
