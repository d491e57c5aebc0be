/*
 * Describes a form: its default bundle name, and its fields looked up by name or as a map.
 */
package com.norvono.module.appengine.view;

import java.util.Map;

public interface FormDescriptor extends FieldDescriptorOwner {
	//======================================================= ADDITIONAL METHODS
	
	public String getDefaultBundleName();
	
	public FieldDescriptor getField(String fieldName);
	
	/**
	 * Its key set supplies the valid field names for form table layout.
	 */
	public Map getFieldMap();
}
