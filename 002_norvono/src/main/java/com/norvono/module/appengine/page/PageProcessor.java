package com.norvono.module.appengine.page;

import com.norvono.module.appengine.ProcessContext;

/**
 * Processes a user request and routes the request to the appropriate 
 * model, control, and view layers.
 */
public interface PageProcessor {

	/**
	 * Process the specified page request.  
	 * 
	 * @param context The processing context of the request.
	 * @return A page descriptor.
	 * @throws ProcessingException thrown for any exception during processing.
	 */
	public PageDescriptor process(ProcessContext context) throws ProcessingException;

}
