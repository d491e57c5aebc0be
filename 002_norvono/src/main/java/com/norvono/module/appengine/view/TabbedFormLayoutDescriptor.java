package com.norvono.module.appengine.view;

import java.util.Set;

/*****************************************************************************
 * A tabbed form layout descriptor further describes how a form is organized
 * and interacted with.  A user of the AppEngine Framework should implement
 * this interface and return the instance in a call to the
 * ViewDescriptor.getLayoutDescriptor(String) and
 * ViewDescriptor.getPrimaryLayoutDescriptor() method in the case where the
 * form is to be laid-out using tabbed navigation of the fields.
 ****************************************************************************/
public interface TabbedFormLayoutDescriptor
	extends FormLayoutDescriptor	{

	/*---------------------------------------------------------------------
	//-------------------------------------------------------------------*/
	public Set getTabNames();
	
	/*---------------------------------------------------------------------
	//-------------------------------------------------------------------*/
	public String getTabTitleKey(
		String	tabName);
	
	/*---------------------------------------------------------------------
	//-------------------------------------------------------------------*/
	public String getTabActionSetName();
	
	/*---------------------------------------------------------------------
	//-------------------------------------------------------------------*/
	public String getTabActionName();
	}
