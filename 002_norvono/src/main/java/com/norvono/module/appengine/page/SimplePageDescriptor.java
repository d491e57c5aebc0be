package com.norvono.module.appengine.page;

import com.norvono.module.appengine.control.ControlDescriptor;
import com.norvono.module.appengine.model.ModelDescriptor;
import com.norvono.module.appengine.view.ViewDescriptor;

/**
 * Describes a set of information related to a single web 
 * page in an application.
 */
public class SimplePageDescriptor implements PageDescriptor {

	/** 
	 * Model descriptor 
	 */
	private ModelDescriptor modelDescriptor;
	
	/** 
	 * Control descriptor 
	 */
	private ControlDescriptor controlDescriptor;
	
	/** 
	 * View descriptor 
	 */
	private ViewDescriptor viewDescriptor;
	
	

	/**
	 * Creates a new page descriptor that contains the 
	 * provided information.
	 * 
	 * @param modelDescriptor        The model descriptor.
	 * @param controlDescriptor      The control descriptor.
	 * @param viewDescriptor         The view descriptor.
	 */
	public SimplePageDescriptor(ModelDescriptor modelDescriptor, ControlDescriptor controlDescriptor, ViewDescriptor viewDescriptor) {
		// No argument is checked. A null descriptor is stored as-is and later returned as null by
		// its getter. The references given are kept, and nothing here copies them.
		this.modelDescriptor = modelDescriptor;
		this.controlDescriptor = controlDescriptor;
		this.viewDescriptor = viewDescriptor;
	}

	
	
	/**
	 * @see com.norvono.module.appengine.page.PageDescriptor#getModelDescriptor()
	 */
	public ModelDescriptor getModelDescriptor() {
		return modelDescriptor;
	}
	
	/**
	 * @see com.norvono.module.appengine.page.PageDescriptor#getControlDescriptor()
	 */
	public ControlDescriptor getControlDescriptor() {
		return controlDescriptor;
	}
	
	/**
	 * @see com.norvono.module.appengine.page.PageDescriptor#getViewDescriptor()
	 */
	public ViewDescriptor getViewDescriptor() {
		return viewDescriptor;
	}

}
