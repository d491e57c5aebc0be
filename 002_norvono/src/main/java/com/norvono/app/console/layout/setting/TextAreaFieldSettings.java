/*
 * Settings for a multi-line text input: maximum length, whether input is trimmed, and visible row
 * count. Every constructor chains to the three-argument one, which alone validates the row count
 * and normalizes the length. Unless given, trimming defaults to true and rows to
 * DEFAULT_ROW_COUNT.
 */
package com.norvono.app.console.layout.setting;

public class TextAreaFieldSettings extends AbstractFieldTypeSettings
{
	public static final int DEFAULT_ROW_COUNT = 2;
	
	public static final TextAreaFieldSettings DEFAULT_INSTANCE 
	= new TextAreaFieldSettings();
	
	public static final TextAreaFieldSettings NO_TRIM_INSTANCE 
	= new TextAreaFieldSettings(false);
	
	/**
	 * Stored as -1 for any negative input: -5 becomes -1, while 0 is kept as 0.
	 */
	private int maximumLength;
	private boolean trimInput;
	private int rowCount;
	
	public TextAreaFieldSettings()
	{
		this(-1);
	}
	
	public TextAreaFieldSettings(boolean trimInput)
	{
		this(-1, trimInput);
	}	
	
	/**
	 * For example, new TextAreaFieldSettings(200) goes to (200, 2) and then to (200, true, 2).
	 */
	public TextAreaFieldSettings(int maxLength)
	{
		this(maxLength, DEFAULT_ROW_COUNT);
	}
	
	public TextAreaFieldSettings(int maxLength, boolean trimInput)
	{
		this(maxLength, trimInput, DEFAULT_ROW_COUNT);
	}
	
	public TextAreaFieldSettings(int maxLength, int rowCount)
	{
		this(maxLength, true, rowCount);
	}
	
	public TextAreaFieldSettings(int maxLength, boolean trimInput, int rowCount)
	throws IllegalArgumentException
	{
		// Checked before any field is assigned; a rowCount of 0 throws, and 1 is the smallest
		// value allowed.
		if(rowCount < 1)
		{
			throw new IllegalArgumentException(
					new StringBuffer()
					.append("The specified row count must be a positive number.  rowCount=[ ")
					.append(rowCount)
					.append(" ]")
					.toString()
					);
		}
		
		this.rowCount = rowCount;
		this.trimInput = trimInput;
		this.maximumLength = maxLength < 0 ? -1 : maxLength;
	}
	
	public int getMaximumLength()
	{
		return maximumLength;
	}
	
	public boolean isTrimmingInput()
	{
		return trimInput;
	}
	
	public int getRowCount()
	{
		return rowCount;
	}
	
	public String toString()
	{
		return new StringBuffer()
		.append(super.toString())
		.append(", maximumLength=[ ")
		.append(getMaximumLength())
		.append(" ]")
		.append(", trimmingInput=[ ")
		.append(isTrimmingInput())
		.append(" ]")
		.append(", rowCount=[ ")
		.append(getRowCount())
		.append(" ]")
		.toString();
	}
}
