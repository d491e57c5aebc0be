package com.norvono.module.appengine.view;

/**
 * This interface identifies all classes that own field descriptors and
 * supply the default bundle name for them.
 *
 * @see FieldDescriptor
 *
 */
public interface FieldDescriptorOwner
{
	/**
	 * Implementations return the single bundle name shared by the field descriptors they own.
	 */
	public String getDefaultBundleName();
} // end FieldDescriptorOwner interface
