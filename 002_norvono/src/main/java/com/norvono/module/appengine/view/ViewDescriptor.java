package com.norvono.module.appengine.view;

import java.util.Map;
import java.util.Set;

/*****************************************************************************
 * A view descriptor provides descriptive information about the view in the
 * Model-View-ControllerPresentationTier architecture / design pattern.  Other
 * inpidual descriptors are available for specific Layouts; e.g.;
 * FormLayoutDescriptor, TableLayoutDescriptor, and TabbedFormLayoutDescriptor.
 * Specific view descriptors, however, are available from this view descriptor
 * as well.
 ****************************************************************************/
public interface ViewDescriptor
	extends LayoutDescriptorOwner	{
	
	//========================================================================
	// Public Methods
	//========================================================================

	/*---------------------------------------------------------------------
	Gets the name of the resource bundle that is the default bundle to
	retrieve textual information.
	//-------------------------------------------------------------------*/
	public String getDefaultBundleName();

	/*---------------------------------------------------------------------
	//-------------------------------------------------------------------*/
	public String getActionSetBundleName(
		String	actionSetName);

	/*---------------------------------------------------------------------
	//-------------------------------------------------------------------*/
	public Map getActionSetBundleNames();
	
	/*---------------------------------------------------------------------
	//-------------------------------------------------------------------*/
	public String getActionLabelKey(
		String	actionSetName,
		String	actionName);
	
	/*---------------------------------------------------------------------
	//-------------------------------------------------------------------*/
	public String getActionHelpKey(
		String	actionSetName,
		String	actionName,
		boolean	extended);

	/*---------------------------------------------------------------------
	//-------------------------------------------------------------------*/
	public String getActionImagePathKey(
		String	actionSetName,
		String	actionName);
	
	/*---------------------------------------------------------------------
	//-------------------------------------------------------------------*/
	public LayoutDescriptor getLayoutDescriptor(
		String		layoutName);
	
	/*---------------------------------------------------------------------
	//-------------------------------------------------------------------*/
	public LayoutDescriptor getPrimaryLayoutDescriptor();
	
	/*---------------------------------------------------------------------
	//-------------------------------------------------------------------*/
	public Set getLayoutDescriptorNames();
	
	/*---------------------------------------------------------------------
	//-------------------------------------------------------------------*/
	public Map getLayoutDescriptors();
	
	/*---------------------------------------------------------------------
	//-------------------------------------------------------------------*/
	public Object getParameter(
		String	name);
	
	/*---------------------------------------------------------------------
	//-------------------------------------------------------------------*/
	public Set getParameterNames();
	
	/*---------------------------------------------------------------------
	//-------------------------------------------------------------------*/
	public Map getParameters();
	}
