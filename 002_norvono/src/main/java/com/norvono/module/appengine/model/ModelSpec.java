package com.norvono.module.appengine.model;

import com.norvono.core.beans.DynamicBeanType;

import java.util.List;
import java.util.Map;

/**
 * This interface defines the behavior of an object that holds configuration
 * information about an model configuration for some external source.
 */
public interface ModelSpec
{
//- MODEL PROCESSOR METHODS -
  /**
   * This method returns the name of the model to be processed by this instance.
   * The name of the model is used for reference by the page composition mechanism.
   *
   *
   * @return the model name
   */
  public String getModelName();

  /**
   * This method returns whether multiple records are possibility returned
   * when using this model.
   *
   *
   * @return true if multiple entries are returned, false otherwise
   */
  public boolean isMultiValued();

  /**
   * This method returns whether or not a Map object is needed to hold the model data.
   *
   *
   * @return Map indicator.
   */
  public boolean isMapNeeded();

  /**
   * This method returns whether or not a List object is needed to hold the model data.
   *
   *
   * @return List indicator.
   */
  public boolean isListNeeded();

  /**
   * This method returns whether criteria is expected to be anded. If not anding,
   * or oring, takes place.
   *
   *
   * @return Anding indicator.
   */
  public boolean isAndingCriteriaFilters();

  /**
   * This method returns the dynamic bean type of this model
   *
   *
   * @return DynamicBeanType
   */
  public DynamicBeanType getDynamicBeanType();

  /**
   * This method returns the criteria instances that must be satisfied as part
   * of model production.
   *
   *
   * @return List of criteria instances. This List is an unmodifiable instance.
   *         Always returns a non-null.
   */
  public List getCriteria();

  /**
   * This method lends additional information when doing lookups.
   *
   *
   * @return Criteria attribute scope.
   */
  public String getCriteriaAttrScope();

  /**
   * This method returns the criteria attribute name if needed for this model.
   * If not needed a null value is returned.
   *
   *
   * @return criteria attribute name
   */
  public String getCriteriaAttrName();

  /**
   * This method returns the property name that can be used to obtain the
   * criteria value from the ModelBean instance.
   *
   *
   * @return property name to query for value, or null if not applicable
   */
  public String getCriteriaBeanProperty();

  /**
   * This method lends additional information when
   * doing lookups.
   *
   *
   * @return Record key attribute scope.
   */
  public String getRecordKeyAttrScope();

  /**
   * This method returns the record key name if needed for this model.
   * If not needed a null value is returned.
   *
   *
   * @return entry key name
   */
  public String getRecordKeyAttrName();

  /**
   * This method returns the property name that can be used to obtain the
   * entry key value from the ModelBean instance.
   *
   *
   * @return property name to query for value, or null if not applicable
   */
  public String getRecordKeyBeanProperty();

  /**
   * This method is used to denote the property mixed with the dynamic
   * bean type instance to cause it to reference the fundamental state
   * required from the bean. This state also includes the key value on
   * some level.
   *
   *
   * @return the property name, or null if not applicable
   */
  public String getIdentifyingBeanProperty();

  /**
   * This method returns the order by statement used by this instance
   * to sort record results. If this feature is not used, a null value
   * is returned.
   *
   *
   * @return a read-only map containing the ordering property name keys
   *         along with Boolean values specifying the ascending/descending
   *         ordering desired
   *
   * @see #getOrderByAttrScope()
   * @see #getOrderByAttrName()
   * @see #getOrderByBeanProperty()
   */
  public Map getOrderBy();

  /**
   * This method lends additional information when doing lookups.
   *
   *
   * @return Orderby attribute scope.
   */
  public String getOrderByAttrScope();

  /**
   * This method returns the order by attribute name if needed for this model.
   * If not needed a null value is returned.
   *
   *
   * @return order by attribute name
   */
  public String getOrderByAttrName();

  /**
   * This method returns the property name that can be used to obtain the
   * order by value from the ModelBean instance.
   *
   *
   * @return property name to query for value, or null if not applicable
   */
  public String getOrderByBeanProperty();

  /**
   * This method returns whether records marked as deleted (historical) are
   * left out of the model.
   *
   *
   * @return true if historical records are excluded, false otherwise
   */
  public boolean isExcludingHistorical();

  /**
   * This method returns the ordering applied to the loaded bean objects
   * themselves, or null if this feature is not used.
   *
   *
   * @return a read-only map of property name keys with Boolean values
   *         specifying ascending/descending ordering
   */
  public Map getObjectOrderBy();
} // ModelSpec
