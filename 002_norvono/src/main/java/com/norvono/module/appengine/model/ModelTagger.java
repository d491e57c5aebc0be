package com.norvono.module.appengine.model;

import java.util.Set;

/**
 * This interface is similar to the model accessor concept in that it is used
 * to access other models, construct a tag/label that is then returned to
 * the caller.
 * ModelTagger instances are used by the core processor to associate labels
 * with a model instance, the primary example being used to tag navigation
 * containers to facilitate navigation operations.
 */
public interface ModelTagger
{
//- TAG ACCESSOR METHODS -
  /**
   * This method returns the names of the tags applied by this instance.
   *
   *
   * @return the tag names
   */
  public Set getTagNames();

  /**
   *   This method is used to determine if this instance is applicable
   * to the specified model. Generally, the way this works is by reading a model
   * and determines if a condition is satisfied by it.
   *
   * @param model the model to examine
   * @param descriptor cannot be null
   * @return true if this instance applicable to the specified model;
   *         false otherwise is assumed.
   */
  public boolean isApplicableTo(Object model, ModelDescriptor descriptor);
} // ModelTagger
