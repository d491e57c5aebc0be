/*
 * Runs one page request through three stages in a fixed order. The model processor runs first and
 * its descriptor is passed to the control processor; both results then go to the view processor.
 * The three descriptors are bundled into a SimplePageDescriptor. Subclasses supply the processors
 * either through the constructor or by assigning the protected fields.
 */
package com.norvono.module.appengine.page;

import com.norvono.module.appengine.ProcessContext;
import com.norvono.module.appengine.control.ControlDescriptor;
import com.norvono.module.appengine.control.ControlProcessor;
import com.norvono.module.appengine.model.ModelDescriptor;
import com.norvono.module.appengine.model.ModelProcessor;
import com.norvono.module.appengine.view.ViewDescriptor;
import com.norvono.module.appengine.view.ViewProcessor;

/**
 * Abstract superclass for page processors.
 */
public abstract class AbstractPageProcessor implements PageProcessor {

	/**
	 * Stays null when the no-argument constructor is used. process dereferences all three fields,
	 * so each must be assigned before the first call.
	 */
	protected ModelProcessor modelProcessor;
	
	protected ControlProcessor controlProcessor;
	
	protected ViewProcessor viewProcessor;
	

	/**
	 * Creates a processor whose model, control and view processors are assigned later.
	 */
	public AbstractPageProcessor() {
	}

	
	
	/**
	 * @param modelProcessor
	 * @param controlProcessor
	 * @param viewProcessor
	 */
	public AbstractPageProcessor(ModelProcessor modelProcessor, ControlProcessor controlProcessor, ViewProcessor viewProcessor) {
		this.modelProcessor = modelProcessor;
		this.controlProcessor = controlProcessor;
		this.viewProcessor = viewProcessor;
	}
	
	
	
	/**
	 * @see com.norvono.module.appengine.page.PageProcessor#process(com.norvono.module.appengine.ProcessContext)
	 */
	public PageDescriptor process(ProcessContext context) throws ProcessingException {
		ModelDescriptor modelDescriptor = modelProcessor.process(context);
		ControlDescriptor controlDescriptor = controlProcessor.process(context, modelDescriptor);
		ViewDescriptor viewDescriptor = viewProcessor.process(context, modelDescriptor, controlDescriptor);
		
		return new SimplePageDescriptor(modelDescriptor, controlDescriptor, viewDescriptor);
	}

}
