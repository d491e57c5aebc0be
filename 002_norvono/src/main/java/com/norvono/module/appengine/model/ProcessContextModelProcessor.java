package com.norvono.module.appengine.model;

import com.norvono.core.factory.AlreadyInitializedException;
import com.norvono.core.factory.AlreadyPreparedException;
import com.norvono.core.factory.FactoryObject;
import com.norvono.core.factory.FactoryObjectUtilities;
import com.norvono.core.factory.IllegalSettingsException;
import com.norvono.core.factory.NeverPreparedException;
import com.norvono.module.appengine.ProcessContext;
import com.norvono.module.appengine.ProcessContextAccessor;
import com.norvono.module.appengine.page.ProcessingException;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The ProcessContextModelProcessor implementation of the
 * ModelProcessor interface processes a map of keys that can be accessed
 * from the specified ProcessContext in order to construct a map of
 * model beans as a ModelDescriptor instance.
 */
public class ProcessContextModelProcessor implements ModelProcessor, FactoryObject
{
//- CONSTANTS -
  public static final String MODEL_ACCESSOR_MAP_KEY = "MODEL_ACCESSOR_MAP";

  private static final Logger LOGGER = Logger.getLogger( ProcessContextModelProcessor.class.getName() );

//- PRIVATE VARIABLES -
  /**
   * The map of model names to ProcessContextAccessor instances used to obtain
   * the model values from.
   */
  private Map modelAccessorMap;
  /**
   * Indicator of the factory prepare having being performed.
   */
  private boolean prepared;
  /**
   * Indicator of the factory initialize having being performed.
   */
  private boolean initialized;

//- CONSTRUCTORS -
  /**
   * Default constructor.
   */
  public ProcessContextModelProcessor()
  {
    super();

    // Null until factoryPrepare supplies the accessor map; process() needs the map set first.
    modelAccessorMap = null;
    initialized      = false;
    prepared         = false;

    return;
  } // constructor

  /**
   * The map of model names and ProcessContextAccessor must be specified in
   * all cases.
   *
   *
   * @param modelAccessorMap the name of the model entries paired with ProcessContextAccessor instances; cannot be null
   *
   * @throws NullPointerException if the specified map is null, or if any contained keys or values are null
   * @throws ClassCastException if any key in the specified map is not a String or any value is not a ProcessContextAccessor
   *
   * @see com.norvono.module.appengine.ProcessContextAccessor
   */
  public ProcessContextModelProcessor(
           Map modelAccessorMap)
         throws NullPointerException, ClassCastException
  {
    super();

    // we need to validate that our map contains pure ProcessContextAccessor instances

    Map modelAccessors = new HashMap();

    // A null map fails here with NullPointerException. A key that is not a String or a value that
    // is not a ProcessContextAccessor fails the casts below with ClassCastException.
    for( Iterator iter = modelAccessorMap.entrySet().iterator(); iter.hasNext(); )
    {
      Map.Entry entry = (Map.Entry) iter.next();

      String key = (String) entry.getKey();

      if( key == null )
      {
        throw new NullPointerException(
                    new StringBuffer(100)
                      .append("One of the contained model names is null.  map=[ ").append(modelAccessorMap).append(" ]")
                      .toString()
                  );
      }; // if

      ProcessContextAccessor value = (ProcessContextAccessor) entry.getValue();

      if( value == null )
      {
        throw new NullPointerException(
                    new StringBuffer(100)
                      .append("One of the contained ProcessContextAccesor's is null.  modelName=[ ").append(key).append(" ], ")
                      .append("map=[ ").append(modelAccessorMap).append(" ]")
                      .toString()
                  );
      }; // if

      modelAccessors.put( key, value );
    }; // for

    // Entries are copied, so later changes to the caller's map do not reach this instance.
    this.modelAccessorMap = Collections.unmodifiableMap(modelAccessors);

    // Direct construction counts as initialization. Because of this, factoryPrepare throws
    // AlreadyPreparedException and factoryInitialize throws AlreadyInitializedException on this
    // instance.
    initialized = true;
    prepared    = false;

    return;
  } // constructor

//- FACTORY OBJECT METHODS -
  /**
   * {@inheritDoc}
   */
  public List factoryPrepare(Map settings)
    throws AlreadyPreparedException, IllegalSettingsException
  {
    // Prepare runs once, and only on an instance made with the default constructor.
    if( prepared )
    {
      throw new AlreadyPreparedException(
                  new StringBuffer(100)
                    .append("This instance has already been prepared.  settings=[ ").append(settings).append(" ]")
                    .toString()
                );
    }; // if

    if( initialized )
    {
      throw new AlreadyPreparedException(
                  new StringBuffer(100)
                    .append("This instance was externally initialized.  settings=[ ").append(settings).append(" ]")
                    .toString()
                );
    }; // if

    // extract key settings of interest:
    //
    // MODEL_ACCESSOR_MAP_KEY=[ Map ] --> modelAccessorMap

    if( LOGGER.isLoggable(Level.FINEST) )
    {
      LOGGER.finest( new StringBuffer(200).append("FACTORY SETTINGS = ").append(settings).toString() );
    }; // if

    Map modelAccessorMap =
      (Map) FactoryObjectUtilities.getValue(settings, ProcessContextModelProcessor.MODEL_ACCESSOR_MAP_KEY, true, java.util.Map.class);

    if( LOGGER.isLoggable(Level.FINEST) )
    {
      LOGGER.finest( new StringBuffer(200).append("MODEL ACCESSOR MAP = ").append(modelAccessorMap).toString() );
    }; // if

    // Validation runs before the flags are set. A rejected map therefore leaves the instance
    // unprepared, and prepare can be called again.
    setModelAccessors(modelAccessorMap);

    // we are successfully set-up

    prepared    = true;
    initialized = true;

    return Collections.EMPTY_LIST;
  } // factoryPrepare(Map)

  /**
   * {@inheritDoc}
   */
  public int factoryInitialize()
    throws NeverPreparedException, AlreadyInitializedException
  {
    // Initialize succeeds only after factoryPrepare. The two failures distinguish a directly
    // constructed instance from one that was never prepared.
    if( !prepared )
    {
      if( initialized )
      {
        throw new AlreadyInitializedException("This instance was externally initialized.");
      }
      else
      {
        throw new NeverPreparedException("The factory object settings have not yet been bound.");
      } // if
    }; // if

    return 0;
  } // factoryInitialize()

//- CONFIGURATION METHODS -
  /**
   *  This method set the specified map of model names and ProcessContextAccessor
   * instances to this instance.
   *
   *
   * @param modelAccessorMap the modelAccessorMap to set
   *
   * @throws NullPointerException if the specified map is null, or if any contained keys or values are null
   * @throws ClassCastException if any key in the specified map is not a String or any value is not a ProcessContextAccessor
   */
  protected void setModelAccessors(Map modelAccessorMap)
  {
    // we need to validate that our map contains pure ProcessContextAccessor instances

    Map modelAccessors = new HashMap();

    // Same checks as the map constructor. The field is replaced only after every entry passes, so
    // a failure keeps the previous map.
    for( Iterator iter = modelAccessorMap.entrySet().iterator(); iter.hasNext(); )
    {
      Map.Entry entry = (Map.Entry) iter.next();

      String key = (String) entry.getKey();

      if( key == null )
      {
        throw new NullPointerException(
                    new StringBuffer(100)
                      .append("One of the contained model names is null.  map=[ ").append(modelAccessorMap).append(" ]")
                      .toString()
                  );
      }; // if

      ProcessContextAccessor value = (ProcessContextAccessor) entry.getValue();

      if( value == null )
      {
        throw new NullPointerException(
                    new StringBuffer(100)
                      .append("One of the contained ProcessContextAccesor's is null.  modelName=[ ").append(key).append(" ], ")
                      .append("map=[ ").append(modelAccessorMap).append(" ]")
                      .toString()
                  );
      }; // if

      modelAccessors.put( key, value );
    }; // for

    this.modelAccessorMap = Collections.unmodifiableMap(modelAccessors);

    return;
  } // setModelAccessors(Map)

//- MODEL PROCESSOR METHODS -
  /**
   * This method returns a new ModelDescriptor from the data stored in the specified
   * ProcessContext instance.
   * It queries the ProcessContext instance for data identified by the names
   * in the configured accessor map.
   *
   *
   * @param context the view of the model data to process; this instance is
   *        not modified
   *
   * @return the model produced from the specified process context
   *
   * @throws ProcessingException a fatal problem related to this process context data source occurred
   */
  public ModelDescriptor process(ProcessContext context)
                         throws ProcessingException
  {
    Map result = new HashMap();

    for( Iterator iter = modelAccessorMap.entrySet().iterator(); iter.hasNext(); )
    {
      Map.Entry entry = (Map.Entry) iter.next();

      String modelName = (String) entry.getKey();

      LOGGER.fine( new StringBuffer(200).append("PROCESSING MODEL: ").append(modelName).toString() );

      ProcessContextAccessor accessor = (ProcessContextAccessor) entry.getValue();

      if( LOGGER.isLoggable(Level.FINE) )
      {
        LOGGER.fine( new StringBuffer(200).append("PROCESS CONTEXT ACCESSOR = ").append(accessor).toString() );
      }; // if

      // Accessors are invoked in the iteration order of a HashMap, which is not defined.
      Object accessedModelData = accessor.obtainValue(context);

      // A null value leaves the model name out of the descriptor rather than storing a null entry.
      if( accessedModelData != null )
      {
        Model model = null;

        // A value that is already a Model is kept as is; anything else is wrapped together with
        // its runtime class.
        if( accessedModelData instanceof Model )
        {
          model = (Model) accessedModelData;
        }
        else
        {
          model = new Model( accessedModelData.getClass(), accessedModelData );
        }; // if

        result.put(modelName, model);
      }
      else
      {
        LOGGER.fine("MODEL NOT FOUND");

        // we don't place anything in the result map if the model was not
        // found.  We will just skip to the next key
      }; // if
    }; // for

    return new SimpleModelDescriptor(result, false);
  } // process(ProcessContext);

//- INSTANCE UTILITY METHODS -
  /**
   * This method returns the textual representation of this instance.
   *
   *
   * @return string representation
   */
  public String toString()
  {
    return new StringBuffer(200)
                 .append("class=[ ").append( getClass().getName() ).append(" ], ")
                 .append("modelAccessors=[ ").append(modelAccessorMap).append(" ]")
                 .toString();
  }; // toString()
} // ProcessContextModelProcessor
