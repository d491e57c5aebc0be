package com.norvono.module.appengine.model;

import com.norvono.core.beans.DynamicBeanType;
import com.norvono.core.factory.AlreadyInitializedException;
import com.norvono.core.factory.AlreadyPreparedException;
import com.norvono.core.factory.FactoryObject;
import com.norvono.core.factory.FactoryObjectUtilities;
import com.norvono.core.factory.IllegalSettingsException;
import com.norvono.core.factory.NeverPreparedException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A model specifier that is configured entirely in factoryPrepare from the settings map.
 * factoryInitialize only checks that prepare completed. Prepare returns no links, so nothing has
 * to be resolved in between.
 */
public class FactoryModelSpec
    extends AbstractModelSpec
    implements FactoryObject
{
  // Setting names.
  public static final String MODEL_NAME_KEY            = "MODEL_NAME";
  public static final String MULTI_VALUED_KEY          = "MULTI_VALUED";
  public static final String MAP_NEEDED_KEY            = "MAP_NEEDED";
  public static final String LIST_NEEDED_KEY           = "LIST_NEEDED";
  public static final String ANDING_CRITERIA_FILTERS_KEY
                                                       = "ANDING_CRITERIA_FILTERS";
  public static final String DYNAMIC_BEAN_TYPE_NAME_KEY
                                                       = "DYNAMIC_BEAN_TYPE_NAME";
  public static final String CRITERIA_KEY              = "CRITERIA";
  public static final String CRITERIA_ATTR_SCOPE_KEY   = "CRITERIA_ATTR_SCOPE";
  public static final String CRITERIA_ATTR_NAME_KEY    = "CRITERIA_ATTR_NAME";
  public static final String CRITERIA_BEAN_PROPERTY_KEY= "CRITERIA_BEAN_PROPERTY";
  public static final String RECORD_KEY_ATTR_SCOPE_KEY = "RECORD_KEY_ATTR_SCOPE";
  public static final String RECORD_KEY_ATTR_NAME_KEY  = "RECORD_KEY_ATTR_NAME";
  public static final String RECORD_KEY_BEAN_PROPERTY_KEY
                                                       = "RECORD_KEY_BEAN_PROPERTY";
  public static final String IDENTIFYING_BEAN_PROPERTY_KEY
                                                       = "IDENTIFYING_BEAN_PROPERTY";
  public static final String ORDER_BY_KEY              = "ORDER_BY";
  public static final String OBJECT_ORDER_BY_KEY       = "OBJECT_ORDER_BY";
  public static final String ORDER_BY_ATTR_SCOPE_KEY   = "ORDER_BY_ATTR_SCOPE";
  public static final String ORDER_BY_ATTR_NAME_KEY    = "ORDER_BY_ATTR_NAME";
  public static final String ORDER_BY_BEAN_PROPERTY_KEY= "ORDER_BY_BEAN_PROPERTY";
  public static final String EXCLUDE_HISTORICAL_KEY    = "EXCLUDE_HISTORICAL";
  
  private boolean initialized = false;
  
  public FactoryModelSpec() 
  {
    // These defaults are set before prepare so that absent MAP_NEEDED, LIST_NEEDED and
    // EXCLUDE_HISTORICAL settings keep them: no map, no list, historical records excluded.
    super();

    // Load the defaults.
    mapNeeded         = false;
    listNeeded        = false;
    excludeHistorical = true;
  }

  /**
   @param settings property settings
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

    // Here the initialized flag marks a completed prepare. It is set only at the end, so a prepare
    // that threw can be called again.
    if( this.initialized )
    {
      throw new AlreadyPreparedException("The settings have already been bound.");
    }
    
    try
    {
      // Get and validate the model name (will be applied to beans of this type).
      obj = settings.get(MODEL_NAME_KEY);
      // A value that is not a String fails this cast and is reported below as a wrong-type
      // setting.
      this.modelName = (String)obj;
      if( this.modelName == null || this.modelName.equals("") )
      {
        throw new IllegalSettingsException("The model name must be specified.");
      }

      // Get whether the dynamic bean type is multi-valued.
      obj = settings.get(MULTI_VALUED_KEY);
      // MULTI_VALUED has no default and must be present as a Boolean.
      if( obj == null )
      {
        throw new IllegalSettingsException("The multi-valued model indicator must be specified.");
      }
      else
      {
        this.multiValued = (Boolean)obj;
      }

      obj = settings.get(MAP_NEEDED_KEY);
      if( obj != null ) this.mapNeeded = (Boolean)obj;

      obj = settings.get(LIST_NEEDED_KEY);
      if( obj != null ) this.listNeeded = (Boolean)obj;

      obj = settings.get(EXCLUDE_HISTORICAL_KEY);
      if( obj != null ) this.excludeHistorical = (Boolean)obj;

      // Get whether the criteria filters should be ANDed (default is false which means that the filters should be ORed).
      this.andingCriteriaFilters = false;
      // The field is reset before the lookup, so a missing setting always means the filters are
      // ORed.
      obj = settings.get(ANDING_CRITERIA_FILTERS_KEY);
      if( obj != null ) this.andingCriteriaFilters = (Boolean)obj;

      // Get the dynamic type name.
      obj = settings.get(DYNAMIC_BEAN_TYPE_NAME_KEY);
      if( obj != null )
      {
        // The name must match a known dynamic bean type. Both an unknown name and a missing name
        // are rejected.
        this.dynamicBeanType = DynamicBeanType.forName((String)obj);
        if( this.dynamicBeanType == null )
        {
          throw new IllegalSettingsException("Invalid dynamic bean type name: " + obj);
        }
      }
      else
      {
        throw new IllegalSettingsException("The dynamic bean type name must be specified.  settings=[ " + settings + " ]");
      }

      obj = settings.get(CRITERIA_KEY);
      // CRITERIA is either a single map, or an Integer count n with the maps stored under
      // "CRITERIA.0" to "CRITERIA.(n-1)". For example, CRITERIA=2 reads CRITERIA.0 and CRITERIA.1.
      if( obj instanceof Map )  // A single map in the configuration file
      {
        // Both forms end up as an unmodifiable list of unmodifiable maps. With no CRITERIA
        // setting, the field is left unchanged.
        this.criteria = Collections.singletonList(Collections.unmodifiableMap((Map)obj));
      }
      else if( obj != null )    // The number of different maps that the configuration file contains
      {
        // A count of zero or less yields an empty criteria list.
        int criteriaCount = ((Integer)obj).intValue();
        this.criteria = new ArrayList();

        for( int x = 0 ; x < criteriaCount ; x++ )
        {
          obj = settings.get(CRITERIA_KEY + "." + x);
          this.criteria.add(Collections.unmodifiableMap((Map)obj));
        }

        this.criteria = Collections.unmodifiableList(this.criteria);
      }

      // Get the optional scope name for the criteria attribute.
      obj = settings.get(CRITERIA_ATTR_SCOPE_KEY);
      if( obj != null )
      {
        this.criteriaAttrScope = (String)obj;
        if( this.criteriaAttrScope.equals("") )
        {
          throw new IllegalSettingsException("The criteria attribute scope may not be empty.");
        }
      }

      // Get the optional attribute name for the criteria object.
      obj = settings.get(CRITERIA_ATTR_NAME_KEY);
      if( obj != null )
      {
        this.criteriaAttrName = (String)obj;
        if( this.criteriaAttrName.equals("") )
        {
          throw new IllegalSettingsException("The criteria attribute name may not be empty.");
        }
      }

      // Get the optional bean property to reference the criteria bean.
      obj = settings.get(CRITERIA_BEAN_PROPERTY_KEY);
      if( obj != null )
      {
        this.criteriaBeanProperty = (String)obj;
        if( this.criteriaBeanProperty.equals("") )
        {
          throw new IllegalSettingsException("The criteria bean property may not be empty.");
        }
      }

      // If a bean property is specified then the attribute scope and name must be specified.
      if(
          this.criteriaBeanProperty != null
          && (
              this.criteriaAttrScope == null
              || this.criteriaAttrName == null
             )
        )
      {
        // Together with the two checks below: scope and name must be given as a pair, and a bean
        // property requires that pair. A scope and name pair without a property is allowed.
        throw new IllegalSettingsException("Invalid criteria lookup parameter combination: "
                                           + settings);
      }

      // If an attribute scope is specifed then an attribute name must be specified.
      if( this.criteriaAttrScope != null && this.criteriaAttrName == null )
      {
        throw new IllegalSettingsException("Invalid criteria lookup parameter combination: "
                                           + settings);
      }

      // If an attribute name is specified then an attribute scope must be specified.
      if( this.criteriaAttrScope == null && this.criteriaAttrName != null )
      {
        throw new IllegalSettingsException("Invalid criteria lookup parameter combination: "
                                           + settings);
      }

      // Get the optional scope name for the record key.
      obj = settings.get(RECORD_KEY_ATTR_SCOPE_KEY);
      if( obj != null )
      {
        this.recordKeyAttrScope = (String)obj;
        if( this.recordKeyAttrScope.equals("") )
        {
          throw new IllegalSettingsException("The key attribute scope may not be empty.");
        }
      }

      // Get the optional attribute name for the record key.
      obj = settings.get(RECORD_KEY_ATTR_NAME_KEY);
      if( obj != null )
      {
        this.recordKeyAttrName = (String)obj;
        if( this.recordKeyAttrName.equals("") )
        {
          throw new IllegalSettingsException("The key attribute name may not be empty.");
        }
      }

      // Get the optional bean property to reference the record key.
      obj = settings.get(RECORD_KEY_BEAN_PROPERTY_KEY);
      if( obj != null )
      {
        this.recordKeyBeanProperty = (String)obj;
        if( this.recordKeyBeanProperty.equals("") )
        {
          throw new IllegalSettingsException("The key bean property may not be empty.");
        }
      }

      // Get the optional identifying bean property.
      obj = settings.get(IDENTIFYING_BEAN_PROPERTY_KEY);
      if( obj != null )
      {
        this.identifyingBeanProperty = (String)obj;
        if( this.identifyingBeanProperty.equals("") )
        {
          throw new IllegalSettingsException("The identifying bean property may not be empty.");
        }
      }

      // If a bean property is specified then the attribute scope and name must be specified.
      if(
          this.recordKeyBeanProperty != null
          && (
              this.recordKeyAttrScope == null
              || this.recordKeyAttrName == null
             )
        )
      {
        // The record key follows the same pairing rules as the criteria. The identifying bean
        // property is not bound by them.
        throw new IllegalSettingsException("Invalid record key lookup parameter combination: "
                                           + settings);
      }

      // If an attribute scope is specifed then an attribute name must be specified.
      if( this.recordKeyAttrScope != null && this.recordKeyAttrName == null )
      {
        throw new IllegalSettingsException("Invalid record key lookup parameter combination: "
                                           + settings);
      }

      // If an attribute name is specified then an attribute scope must be specified.
      if( this.recordKeyAttrScope == null && this.recordKeyAttrName != null )
      {
        throw new IllegalSettingsException("Invalid record key lookup parameter combination: "
                                           + settings);
      }

      // Get the ordering map.
      obj = settings.get(ORDER_BY_KEY);
      if( obj != null )
      {
        // The keys must resolve to String and the values to Boolean.
        this.orderBy =
            FactoryObjectUtilities.resolveMap(
                (Map)obj,
                ORDER_BY_KEY,
                (class$java$lang$String == null ? (class$java$lang$String = FactoryModelSpec.classForName("java.lang.String")) : class$java$lang$String),
                (class$java$lang$Boolean == null ? (class$java$lang$Boolean = FactoryModelSpec.classForName("java.lang.Boolean")) : class$java$lang$Boolean));

        // An empty ordering map is stored as null, so null is the only value that means no
        // ordering.
        if( this.orderBy.size() == 0 )
        {
          this.orderBy = null;
        }
      }

      // Get the object ordering map.
      obj = settings.get(OBJECT_ORDER_BY_KEY);
      if( obj != null )
      {
        this.objectOrderBy =
            FactoryObjectUtilities.resolveMap(
                (Map)obj,
                OBJECT_ORDER_BY_KEY,
                (class$java$lang$String == null ? (class$java$lang$String = FactoryModelSpec.classForName("java.lang.String")) : class$java$lang$String),
                (class$java$lang$Boolean == null ? (class$java$lang$Boolean = FactoryModelSpec.classForName("java.lang.Boolean")) : class$java$lang$Boolean));

        // As with ORDER_BY, an empty map is stored as null.
        if( this.objectOrderBy.size() == 0 )
        {
          this.objectOrderBy = null;
        }
      }

      // NOTE: the ORDER_BY_ATTR_* settings are not processed here.
    }
    catch( ClassCastException classCastException)
    {
      throw new IllegalSettingsException("An initialization setting is of the wrong type: " + obj + ", class=" + obj.getClass(), classCastException);
    }

    this.initialized = true;

    // There are no resolver specifications to link, so factoryInitialize has nothing left to
    // resolve.
    return Collections.EMPTY_LIST;
  }

  /**
   @return constant zero if the initialization completed without error; optionally a small positive integer value if there is an error but the failure will not jeopardize the application
   @throws NeverPreparedException
   @throws AlreadyInitializedException
   @throws IllegalSettingsException
   */
  public int factoryInitialize() throws NeverPreparedException, AlreadyInitializedException, IllegalSettingsException
  {
    // This fails only if prepare never completed. After a successful prepare, every call returns
    // 0.
    if( !this.initialized )
    {
      throw new NeverPreparedException("The factory object settings have not yet been bound.");
    }

    return 0;
  }

  // Loads a class by name for the cached class fields below.
  static Class classForName(String name)
  {
    try
    {
      return Class.forName(name);
    }
    catch( ClassNotFoundException e )
    {
      throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
    }
  }

  static Class class$java$lang$String;

  static Class class$java$lang$Boolean;
}
