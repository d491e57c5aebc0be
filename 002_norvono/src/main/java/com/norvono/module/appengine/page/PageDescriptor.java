package com.norvono.module.appengine.page;

import com.norvono.module.appengine.control.ControlDescriptor;
import com.norvono.module.appengine.model.ModelDescriptor;
import com.norvono.module.appengine.view.ViewDescriptor;

/**
 * Describes a set of information related to a single web 
 * page in an application.
 */
public interface PageDescriptor {

	/**
	 * @return The model descriptor associated with this 
	 * 	page descriptor.
	 */
	public ModelDescriptor getModelDescriptor();
	
	/**
	 * @return The control descriptor associated with this 
	 * 	page descriptor.
	 */
	public ControlDescriptor getControlDescriptor();
	
	
	/**
	 * @return  The view descriptor associated with this
	 * 	page descriptor.
	 */
	public ViewDescriptor getViewDescriptor();
	
}
