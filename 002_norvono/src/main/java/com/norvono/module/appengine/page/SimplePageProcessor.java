package com.norvono.module.appengine.page;

import com.norvono.module.appengine.control.ControlProcessor;
import com.norvono.module.appengine.model.ModelProcessor;
import com.norvono.module.appengine.view.ViewProcessor;

/**
 * Page processor built directly from the given processors.
 */
public class SimplePageProcessor extends AbstractPageProcessor {

	/**
	 * @param modelProcessor
	 * @param controlProcessor
	 * @param viewProcessor
	 */
	public SimplePageProcessor(ModelProcessor modelProcessor, ControlProcessor controlProcessor, ViewProcessor viewProcessor) {
		// Each processor is called by process, so passing null makes that step fail at request
		// time rather than here.
		super(modelProcessor, controlProcessor, viewProcessor);
	}

}
