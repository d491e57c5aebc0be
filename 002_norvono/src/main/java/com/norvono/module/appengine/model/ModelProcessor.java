package com.norvono.module.appengine.model;

import com.norvono.module.appengine.ProcessContext;
import com.norvono.module.appengine.page.ProcessingException;

/**
 * This processor takes zero or more model types as input parameters and
 * produces a ModelDescriptor.
 * The implementation logic is specific to the needs of the target models.
 *
 *
 * @see ModelDescriptor
 */
public interface ModelProcessor
{

//- MODEL PROCESSOR METHODS -
  /**
   * This method is used to obtain the specified model or models and return
   * a descriptor of them.
   *
   *
   * @param context . . . Provides read/write access to meta data.
   *
   * @return The model descriptor containing the descried model(s).
   *
   * @throws ProcessingException Fatal error occurred while preparing data models.
   */
  public ModelDescriptor process(ProcessContext context) throws ProcessingException;

} // ModelProcessor
