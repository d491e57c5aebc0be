package com.norvono.module.appengine.model;

/**
 * This interface is used to represent an object that obtains a value from
 * a data model, possibly with the help of other models.
 */
public interface ModelValueAccessor
{
  /**
   * This method returns the value of the property of the specified model
   * to orient the processing.
   *
   *
   * @param model the model to query
   * @param modelDescriptor descriptor of the models to facilitate processing
   *
   * @return the value to query
   */
  public Object getValue(Object model, ModelDescriptor modelDescriptor);
} // ModelValueAccessor
