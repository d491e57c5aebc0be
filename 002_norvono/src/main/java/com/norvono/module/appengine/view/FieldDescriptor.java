package com.norvono.module.appengine.view;

/**
 * This interface is implemented by all objects that describe the layout for
 * fields in views.
 */
public interface FieldDescriptor
{

	/*================================================================================
	 * Core Methods
	 *================================================================================*/

	/**
	 * Returns the name of the property bundle used to locate the default
	 * banner text for the field (if one is not specified), together with a
	 * variety of other localized by-field values required within the views
	 * of a site.
	 *
	 * @return The name to use in looking up the property bundle with banner
	 *         text for this view layout.<P>
	 */
	public String getDefaultBundleName();

	/**
	 * Returns the name of the property to use in the banner for the field.
	 *
	 * @return The name of the banner property for this field.
	 *
	 * @see #getDefaultBundleName
	 * @see #getLabelKey
	 */
	public String getPropertyKey();

	/**
	 * Returns the key used to access a resource within the current site bundle
	 * to use when generating the field labels in the views.
	 *
	 * @return The name of the label key for this field.
	 *
	 * @see #getDefaultBundleName
	 * @see #getPropertyKey
	 */
	public String getLabelKey();

	/**
	 * Returns the name of the notes key property for this field.
	 *
	 * @return The name of the notes key property for this field, or
	 *         <CODE>null</CODE> if the property should not be displayed.
	 *
	 * @see #getDefaultBundleName
	 * @see #getPropertyKey
	 * @see #getLabelKey
	 */
	public String getNotesKey();

	/**
	 * Returns the name of the resource property that identifies the
	 * key to use for the help icon label for this field.
	 *
	 * @return The name of the resource with the requested key.
	 */
	public String getHelpKey( final boolean strip );

	/**
	 * Returns the key to use when cloning the format context used for a field.
	 * This will typically be the same as the field key, but it may not.
	 *
	 * @return The format context key to clone with respect to the field key,
	 *         or <CODE>null</CODE> if this key has not yet been computed.
	 */
	public String getCloneFormatKey();

	/**
	 * Returns the type-dependent field type specification for the field.
	 *
	 * @return The type-dependent field type specification.  This return value may
	 * never be <CODE>null</CODE>.
	 */
	public FieldTypeSpecification getFieldTypeSpecification();
	
	/**
	 * Returns the default value for the field.
	 *
	 * @return The default value of this field.
	 */
	public Object getDefaultValue();
	
	/**
	 * Retrieve an enum value that defines how this field is writable.  See various
	 * values in {@link FieldWritability} for list.
	 * 
	 * @return The enum for which type of writability this field has.
	 */
	public FieldWritability getWritability();
	
	/**
	 * Tells if the given field needs to have a non-null value.
	 * 
	 * @return If this field is required to contain non-null data, returns true.
	 * 		   If it is considered an optional field, returns false.
	 */
	public boolean isRequired();
}  //  end FieldDescriptor interface
