package com.norvono.module.appengine.model;

import com.norvono.core.text.TextUtilities;

import java.io.Serializable;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

/**
 * The ModelBeanValueAccessor implementation is a ModelValueAccessor
 * implementation that reads values from one or more models.  It extracts the
 * value from a ModelBean by analyzing a set of model linkage strings.
 *
 * <p>
 * The qualifier for the method or property is specified in the constructor.
 * It is the top level name of the method or property invoked on the base
 * ModelBean.
 * A model link map defines the associations between the result of invoking
 * a property on an object and another model's object in order to subsequently
 * obtain from that object the desired value.
 * A model link map that contains value mappings of the form _key.property_
 * from the constructor specifies that the named property should be used,
 * starting at the base object, to obtain the object to be used in the model
 * named by _key_ to finally continue with the result of invoking the indicated
 * _property_ to finally have the accessor return.  Intermediate links in the
 * object path can also be performed.
 * </p>
 */
public class ModelBeanValueAccessor implements ModelValueAccessor, Serializable
{
//- CONSTANTS -
  private static final Logger LOGGER = Logger.getLogger( ModelBeanValueAccessor.class.getName() );

//- PRIVATE VARIABLES -
  /**
   * This is the result property of the ModelBean obtained from the base model bean.
   */
  private String propertyName;
  /**
   * These names are the keys of models that contain the beans 1 invocation of the
   * specified properties are to be executed in place to obtain the beans 2.
   * The model linkage map is a linkage of the names (keys) of models pointed
   * at by a property name in the base model entry.
   */
  private Map modelLinks;

//- CONSTRUCTORS -
  /**
   * The propertyName specifies the property of the current object on which
   * to invoke a method in order to obtain a value.
   * This property may need to be valid for the base ModelBean available to
   * this instance's getValue(...).
   *
   *
   * @param propertyName property name of the value to access; cannot be null
   *
   * @throws NullPointerException if any parameter is null
   */
  public ModelBeanValueAccessor(
                 String propertyName)
             throws NullPointerException, IllegalArgumentException
  {
    // Passing null gives an accessor with no links, so getValue returns the base bean's property
    // itself.
    this(propertyName, (Map) null);
  }; // constructor

  /**
   * The propertyName specifies the property on which the ModelBean available
   * to this instance's getValue(...) needs to be able to handle in order
   * to obtain another ModelBean that can then handle the attribute property
   * specified and finally return the value to getValue(...) caller.
   * This property may need to be valid for the base ModelBean available to
   * this instance's getValue(...), allowing the bean 1 instance referred to
   * above to be successfully obtained.
   * <code>modelName</code> and <code>linkProperty</code> represent key/value
   * pair in a links map which results in just one bean 2 needing to be
   * accessed to obtain the final value.
   * Everything should hold together as noted above.
   *
   *
   * @param propertyName property name of the value to access
   * @param modelName name of the model containing the model entry to obtain the next object from
   * @param linkProperty the object is extracted from the specified models property
   *
   * @throws NullPointerException if any parameter is null
   * @throws IllegalArgumentException if modelName or linkProperty is empty
   */
  public ModelBeanValueAccessor(
                 String propertyName,
                 String modelName,
                 String linkProperty)
             throws NullPointerException, IllegalArgumentException
  {
    // Builds a single link: the base property's value selects a bean in model modelName, and
    // linkProperty is read from that bean. Null or empty arguments are rejected by the map
    // constructor below, not here.
    this(propertyName, Collections.singletonMap(modelName, linkProperty));
  }; // constructor

  /**
   * The propertyName specifies the property on which the ModelBean available
   * to this instance's getValue(...) needs to be able to handle in order
   * to obtain another ModelBean that can then handle the attribute property
   * specified and finally return the value to getValue(...) caller.
   * This property may need to be valid for the base ModelBean available to
   * this instance's getValue(...), allowing the bean 1 instance referred to
   * above to be successfully obtained.
   * If the bean 1 is accessed as the bean 2, everything should hold together
   * as noted above.
   * The model link map representing the association of other (bean 2) beans
   * that are to be accessed to obtain the final value fromed by this instance.
   *
   *
   * @param propertyName property name of the value to access; cannot be null
   * @param modelLinkMap where the propertyName's values are to be looked up
   *        when trying to obtain the final value;
   *        can be empty or null for none
   *
   * @throws NullPointerException if propertyName is null, or the map contains null keys or values
   * @throws IllegalArgumentException if the map contains empty keys or values
   */
  public ModelBeanValueAccessor(
                 String propertyName,
                 Map modelLinkMap)
             throws NullPointerException, IllegalArgumentException
  {
    if( propertyName == null )
    {
      throw new NullPointerException( "The specified property name cannot be null." );
    }; // if

    this.propertyName  = propertyName;

    // An empty map is treated like null, so both end up with the shared empty map and compare
    // equal in equals() and hashCode().
    if( modelLinkMap != null && modelLinkMap.size() == 0 )
    {
      modelLinkMap = null;
    }; // if

    // LinkedHashMap keeps the caller's iteration order. getValue follows the links in that order,
    // each step feeding the next, so the order is part of the meaning. Because the links form a
    // map, each model name can appear only once in a chain.
    modelLinks = (modelLinkMap == null ? Collections.EMPTY_MAP : new LinkedHashMap());

    if( modelLinkMap != null )
    {
      for( Iterator modelLinkIter = modelLinkMap.entrySet().iterator(); modelLinkIter.hasNext(); )
      {
        Map.Entry meta = (Map.Entry) modelLinkIter.next();
        String modelName = (String) meta.getKey();
        String linkProperty = (String) meta.getValue();

        // A valid entry is stored and the loop moves on. An empty key or value throws
        // IllegalArgumentException, and a null one falls through to the NullPointerException
        // below. Either throw discards the whole accessor.
        if( modelName != null && linkProperty != null )
        {
          // we cannot allow empty strings, so we do more work here

          if( modelName.length() != 0 && linkProperty.length() != 0 )
          {
            modelLinks.put(modelName, linkProperty);

            continue;
          }
          else
          {
            throw new IllegalArgumentException(
                        new StringBuffer(200)
                          .append("The specified map cannot contain empty-string keys or values.  ")
                          .append("key=[ ").append(modelName).append(" ], ")
                          .append("value=[ ").append(linkProperty).append(" ], ")
                          .append("modelLinkMap=[ ").append(modelLinkMap).append(" ]")
                          .toString()
                      );
          } // if
        }; // if

        throw new NullPointerException(
                    new StringBuffer(200)
                      .append("The specified map cannot contain null keys or values.  ")
                      .append("key=[ ").append(modelName).append(" ], ")
                      .append("value=[ ").append(linkProperty).append(" ], ")
                      .append("modelLinkMap=[ ").append(modelLinkMap).append(" ]")
                      .toString()
                  );
      }; // for

      // Wrapped so that getModelLinks() can hand out the map without callers being able to alter
      // the traversal.
      modelLinks = Collections.unmodifiableMap(modelLinks);
    }; // if

    return;
  } // constructor

//- PUBLIC METHODS -
  /**
   * This method obtains the property specified at construction and finds the
   * name of the model to use next, extracts the next ModelBean and the property
   * needed from it and obtains the property after traversing the hierarchy
   * required.
   * No typing information is used to help defend this logic; the caller needs
   * to ensure he has properly set up the hierarchy to be able to obtain the
   * desired value.
   *
   *
   * @param model the target from which the value is extracted
   * @param descriptor the model descriptor to use for any referenced models
   *        while resolving the value; the property generated from the specified
   *        model is not automatically added to this parameter
   *
   * @return the value of the property named in this instance of the specified
   *         model; null if the specified object does not contain the named
   *         property
   *
   * @throws IllegalStateException if the data of a linked model is not a
   *         Map, List or ModelBean
   */
  public Object getValue(
                  Object model,
                  ModelDescriptor descriptor)
  {
    // The model must be a ModelBean; anything else fails this cast with ClassCastException.
    ModelBean modelMap = (ModelBean) model;
    String key         = getPropertyName();
    Set modelBeanKeys  = modelMap.getPropertyKeys();

    Object value = null; // hold the value as it refines itself over traversal

    // A missing or unreadable base property returns null before any link is consulted.
    if( modelBeanKeys.contains(key) && modelMap.isReadable(key) )
    {
      value = modelMap.getPropertyValue(key);

      LOGGER.fine( new StringBuffer(200).append("PROCESSING INITIAL: ").append(key).append(" / ").append(value).toString() );

      for( Iterator linkIter = getModelLinks().entrySet().iterator(); linkIter.hasNext(); )
      {
        Map.Entry link = (Map.Entry) linkIter.next();
        String modelName = (String) link.getKey();
        String property  = (String) link.getValue();

        // Each link replaces value: the current value selects a bean in the named model, and that
        // bean's link property becomes the new value.
        Model metaModel     = descriptor.getModel(modelName);
        Object modelBeanIDs = metaModel.getModelData();
        ModelBean metaBean  = null;

        if( modelBeanIDs instanceof Map )
        {
          // With Map data the current value is the key of the next bean. A missing entry leaves
          // metaBean null, which ends the walk with null below.
          metaBean = (ModelBean) ((Map) modelBeanIDs).get(value);
        }
        else if( modelBeanIDs instanceof List )
        {
          List list = (List) modelBeanIDs;

          int pos = -1;

          // With List data the value is an index. A Number is truncated by intValue, so 2.9 gives
          // 2. A null value selects no bean. Any other value must be decimal text such as "2", or
          // parseInt throws NumberFormatException.
          if( value instanceof Number )
          {
            pos = ((Number) value).intValue();
          }
          else if( value != null )
          {
            pos = Integer.parseInt( value.toString() );
          }; // if

          metaBean = (value == null ? null : (ModelBean) list.get(pos));
        }
        else if( modelBeanIDs instanceof ModelBean )
        {
          // With single-bean data the current value plays no part in choosing the bean.
          metaBean = (ModelBean) modelBeanIDs;
        }
        else
        {
          throw new IllegalStateException(
                      new StringBuffer(200)
                        .append("Unable to handle model data of specified type.  ")
                        .append("modelDataClass=[ ").append( modelBeanIDs.getClass().getName() ).append(" ], ")
                        .append("modelData=[ ").append(modelBeanIDs).append(" ]")
                        .toString()
                    );
        }; // if

        if( metaBean != null )
        {
          // Returns null at once if the property is missing or unreadable; the remaining links are
          // not tried.
          if( metaBean.getPropertyKeys().contains(property) && metaBean.isReadable(property) )
          {
            value = metaBean.getPropertyValue(property);

            LOGGER.fine( new StringBuffer(200).append("PROCESSING: ").append(modelName).append(" / ").append(property).append(" / ").append(value).toString() );
          }
          else
          {
            LOGGER.fine( new StringBuffer(100).append("LINK PROPERTY NOT FOUND/READABLE IN LINK OBJECT: ").append(property).toString() );

            return null;
          }; // if
        }
        else
        {
          // the linked bean is missing, so the traversal ends without a value

          value = null;

          break;
        }; // if
      }; // for
    }
    else
    {
      LOGGER.fine( new StringBuffer(100).append("INITIAL PROPERTY NOT FOUND IN OBJECT: ").append(key).toString() );

      return null;
    }; // if

    return value;
  } // getValue(Object, ModelDescriptor)

  /**
   * This method returns the property name set at construction.  This value
   * is used as the qualifier for the final value to be returned.
   *
   *
   * @return the property name
   */
  public String getPropertyName()
  {
    return propertyName;
  }; // getPropertyName()

  /**
   * This method returns the model linkage that associates model objects
   * with a property from which the next model can be extracted.
   *
   *
   * @return the link map, never null
   */
  public Map getModelLinks()
  {
    return modelLinks;
  }; // getModelLinks()

  /**
   * This method determines if the specified object provides equivalent
   * settings to this instance.
   *
   *
   * @param object the object with which to compare this object with
   *
   * @return true if the specified instance has equivalent settings to this
   *         instance, false otherwise
   */
  public boolean equals(Object object)
  {
    if( object == null )
    {
      return false;
    }; // if

    if( this == object )
    {
      return true;
    }; // if

    if( getClass() != object.getClass() )
    {
      return false;
    }; // if

    ModelBeanValueAccessor accessor = (ModelBeanValueAccessor) object;

    // Both fields must match. The getClass() check above keeps a subclass instance from comparing
    // equal to this class.
    if( getPropertyName().equals( accessor.getPropertyName() )
        && getModelLinks().equals( accessor.getModelLinks() ) )
    {
      return true;
    }
    else
    {
      return false;
    } // if
  } // equals(Object)

  /**
   * This method returns a hash code value for the object, keeping in
   * mind it is used as a key in a Map.
   *
   *
   * @return the hash code
   */
  public int hashCode()
  {
    // Built from the same two fields as equals(), so equal accessors hash alike.
    return   getPropertyName().hashCode()
           ^ getModelLinks().hashCode();
  } // hashCode()

  /**
   * This method returns a string representation of this instance.
   * The format of the returned string is
   * <code>propertyName@assocModelKey.assocProperty@assocModelKey.assocProperty@...</code>.
   * This method and it's counterpart, ModelBeanValueAccessor.parse(String), are based on this
   * format.
   *
   *
   * @return the string representing this instance
   */
  public String toString()
  {
    String propertyName = getPropertyName();
    Map modelLinks      = getModelLinks();

    // This sets only the initial capacity, with about 50 characters reserved per link.
    StringBuffer buffer = new StringBuffer(propertyName.length() + (modelLinks.size() * 50));

    // Format: the property name, then '@' key '.' value for each link. parse splits on '@' first
    // and then splits each link on '.', so the name is escaped for '@', and each key and value for
    // both separators.
    buffer.append( TextUtilities.escape(propertyName, '@') );

    for( Iterator iter = modelLinks.entrySet().iterator(); iter.hasNext(); )
    {
      Map.Entry entry = (Map.Entry) iter.next();
      String entryKey = (String) entry.getKey();
      String entryValue = (String) entry.getValue();

      buffer.append('@');
      buffer.append( TextUtilities.escape( TextUtilities.escape(entryKey, '.'), '@') );
      buffer.append(".");
      buffer.append( TextUtilities.escape( TextUtilities.escape(entryValue, '.'), '@') );
    }; // for

    return buffer.toString();
  } // toString()

//- STATIC UTILITY METHODS -
  /**
   * This method parses the specified text and converts it into an instance
   * of ModelBeanValueAccessor.
   * This text must be of the format returned from toString().
   *
   *
   * @param text the text to parse; cannot be null
   *
   * @return the resultant object from the specified text; never null
   *
   * @throws IllegalArgumentException if the specified test is not in
   *         the format returned by toString()
   * @throws NullPointerException if the specified text is null
   */
  public static ModelBeanValueAccessor parse(String text)
  {
    if( text == null )
    {
      throw new NullPointerException( "The specified text cannot be null." );
    }; // if

    // The first token is always the property name. Each later token must split into exactly two
    // parts, the model name and the link property.
    String[] tokens = TextUtilities.parseTokens(text, '@');

    String propertyName = tokens[0];
    Map modelLinks      = null;

    // With no links the map stays null, which the constructor treats as no links.
    if( tokens.length > 1 )
    {
      modelLinks = new LinkedHashMap();
    }; // if

    for( int tokenIndex = 1; tokenIndex < tokens.length; tokenIndex++ )
    {
      String[] parts = TextUtilities.parseTokens(tokens[tokenIndex], '.');

      if( parts.length != 2 )
      {
        throw new IllegalArgumentException(
                    new StringBuffer(100)
                      .append("The specified text is not property formatted.  ")
                      .append("text=[ ").append(text).append(" ]")
                      .toString()
                  );
      }; // if

      // A repeated model name overwrites the earlier link but keeps its first position, as
      // LinkedHashMap does on re-insertion.
      modelLinks.put( parts[0], parts[1] );
    }; // for

    // Empty names or link properties in the text are rejected here by the constructor with
    // IllegalArgumentException.
    return new ModelBeanValueAccessor(propertyName, modelLinks);
  } // parse(String)
} // ModelBeanValueAccessor
