package com.norvono.module.appengine.control;

import com.norvono.module.appengine.ProcessContext;
import com.norvono.module.appengine.model.ModelDescriptor;
import com.norvono.module.appengine.page.ProcessingException;

/**
* <p>The contract implemented by componentry that processes a control object
* for a given request.
*
* <p>The result of processing is a {@link ControlDescriptor} instance that
* describes the control state: its available actions and their
* authorization statuses.
**/

public interface ControlProcessor {
  
   /**
   * <p>Process the specified context and find its associated control object.
   * If the control selection is invalid, then the default set must be used.
   *
   * <p>This method gets all the required descriptors for the request and
   * instantiates a {@link ControlDescriptor} object to hold the result.
   * The default implementation walks every {@link ActionDescriptor}
   * instance to set its authorization permission based on the model
   * state within the specified environment.
   *
   * @return a ControlDescriptor representing the processed control state
   *
   * @throws ProcessingException if any error occurs during processing
   **/
   
   public ControlDescriptor process(ProcessContext context, ModelDescriptor modelDescriptor)
         throws ProcessingException;

}
