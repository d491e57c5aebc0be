package com.norvono.module.appengine.model;

import java.util.Map;
import java.util.Set;

/**
 * A ModelDescriptor holds data models needed for a page or some other use.
 *
 * @see Model
 */
public interface ModelDescriptor
{
//- MODEL METHODS -
  /**
   * This method queries this instance for the specified model name.
   *
   *
   * @param modelName Name of the model whose data is to be queried.
   *
   * @return A Model instance describing the model data; null if no model exists.
   */
  public Model getModel(String modelName);

  /**
   * This method queries this instance to see if a model has been previously
   * added to this instance using the specified name.
   *
   *
   * @param modelName Name of the model in question.
   *
   * @return true if the model exists; false otherwise.
   */
  public boolean containsModel(String modelName);

  /**
   * This method queries this instance for all model names.
   *
   *
   * @return A set of model names. The returned <code>Set</code> is not backed
   *         by the contained model. MUST return a non-null reference.
   */
  public Set getModelNames();

  /**
   * This method queries this instance for all models along with associated
   * names.
   *
   *
   * @return the models keyed by model name
   */
  public Map getModelMap();

  /**
   * This method returns the name of the primary model of the model descriptor.
   * The model is considered the default model used for certain operations.
   *
   *
   * @return the primary model name, or null if none set
   */
  public String getPrimaryModelName();

  /**
   * This method returns the primary model associated with this descriptor.
   * The model is considered the default model used for certain operations.
   *
   *
   * @return the primary model, or null if none set
   */
  public Model getPrimaryModel();

//- TAG METHODS -
  /**
   *   This method is used to determine which tag names are "activated" by
   * the specified model. The intent of the tags is to quickly indicate
   * certain characteristics of the current content.
   *
   * @param this_model the model to examine
   * @return Set containing all applicable tag names associated with the
   *         specified model.
   */
  public Set getModelTags(Object this_model);
} // ModelDescriptor
