/*
 * Exposes only the name of a default bundle to implementors.
 */
package com.norvono.module.appengine.view;

public interface FormDescriptorOwner {
	public String getDefaultBundleName();
}
