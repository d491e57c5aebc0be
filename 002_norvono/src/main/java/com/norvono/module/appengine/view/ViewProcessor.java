package com.norvono.module.appengine.view;

import com.norvono.module.appengine.ProcessContext;
import com.norvono.module.appengine.control.ControlDescriptor;
import com.norvono.module.appengine.model.ModelDescriptor;
import com.norvono.module.appengine.page.ProcessingException;

/*****************************************************************************
 * Defines an object that operates on an incoming page view request to populate
 * a View of the model-view-controller (MVC) presentation-tier architecture
 * paradigm.
 ****************************************************************************/
public interface ViewProcessor	{

	//========================================================================
	// Public Method Members
	//========================================================================
	
	/*---------------------------------------------------------------------
	//-------------------------------------------------------------------*/
	public ViewDescriptor process(
		ProcessContext		context,
		ModelDescriptor		model,
		ControlDescriptor	command
		) throws	ProcessingException;
	}
