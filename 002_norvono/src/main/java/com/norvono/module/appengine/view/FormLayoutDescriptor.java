/*
 * Extends a layout descriptor with an action set name, title format key and property keys, the
 * form descriptor and form table, and a read-only test by tags.
 */
package com.norvono.module.appengine.view;

import java.util.List;
import java.util.Set;

public interface FormLayoutDescriptor extends LayoutDescriptor, FormDescriptorOwner {
	//======================================================= ADDITIONAL METHODS
	public String getActionSetName();

	public String getTitleFormatKey();

	public List getTitleFormatPropertyKeys();

	public FormDescriptor getFormDescriptor();

	public FormTable getFormTable();

	public boolean isReadOnlyForTags(Set tags);
}
