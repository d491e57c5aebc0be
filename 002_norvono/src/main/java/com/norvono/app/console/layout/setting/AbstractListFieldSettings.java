/*
 * Shared state for list-style fields: bundle name, visible row count, whether several items may be
 * chosen, and the resource key of an empty option. The two shorter constructors delegate to the
 * full one, and only the full one validates the row count.
 */
package com.norvono.app.console.layout.setting;

public abstract class AbstractListFieldSettings extends AbstractFieldTypeSettings
{
	private int rowCount;
	private boolean allowMultiple;
	private String emptyOptionKey;
	
	protected AbstractListFieldSettings()
	{
		this(null, (String)null);
	}
	
	/**
	 * Defaults to one visible row with single selection, so this path always passes the row check.
	 */
	protected AbstractListFieldSettings(String bundleName, String emptyOptionKey)
	{
		this(bundleName, 1, false, emptyOptionKey);
	}
	
	protected AbstractListFieldSettings(String bundleName, int rowCount, boolean allowMultiple, String emptyOptionKey)
	throws IllegalArgumentException
	{	
		super(bundleName);
		
		// Runs after super because the super call must come first, so the bundle name is already
		// set. A row count of 0 or -2 throws, while 1 is the smallest accepted value.
		if(rowCount < 1)
		{
			throw new IllegalArgumentException(
					new StringBuffer()
					.append("The specified row count cannot be less-than one (1).  rowCount=[ ")
					.append(rowCount)
					.append(" ]")
					.toString()
					);
		}
		
		this.emptyOptionKey = emptyOptionKey;
		this.rowCount = rowCount;
		this.allowMultiple = allowMultiple;
	}
	
	public boolean isMultipleAllowed()
	{
		return allowMultiple;
	}
	
	public int getDisplayRowCount()
	{
		return rowCount;
	}
	
	public String getEmptyOptionKey()
	{
		return emptyOptionKey;
	}
	
	public String toString()
	{
		return new StringBuffer()
		.append(super.toString())
		.append(", multipleAllowed=[ ")
		.append(isMultipleAllowed())
		.append(" ]")
		.append(", displayRowCount=[ ")
		.append(getDisplayRowCount())
		.append(" ]")
		.append(", emptyOptionKey=[ ")
		.append(getEmptyOptionKey())
		.append(" ]")
		.toString();
	}
}
