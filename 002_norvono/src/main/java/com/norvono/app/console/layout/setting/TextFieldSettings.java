/*
 * Settings for a single-line text input: a maximum length and whether input is trimmed.
 * Constructors chain to the two-argument one, with length -1 and trimming on unless given, so
 * NO_TRIM_INSTANCE differs from DEFAULT_INSTANCE only in trimming.
 */
package com.norvono.app.console.layout.setting;

public class TextFieldSettings extends AbstractFieldTypeSettings
{
	public static final TextFieldSettings DEFAULT_INSTANCE 
	= new TextFieldSettings();
	
	public static final TextFieldSettings NO_TRIM_INSTANCE 
	= new TextFieldSettings(false);
	
	private int maximumLength;
	private boolean trimInput;
	
	public TextFieldSettings()
	{
		this(-1);
	}
	
	public TextFieldSettings(boolean trimInput)
	{
		this(-1, trimInput);
	}	
	
	public TextFieldSettings(int maxLength)
	{
		this(maxLength, true);
	}
	
	public TextFieldSettings(int maxLength, boolean trimInput)
	{
		// Any negative length, such as -10, is stored as -1; zero and positive values are kept as
		// given.
		this.maximumLength = maxLength < 0 ? -1 : maxLength;
		this.trimInput = trimInput;
	}
	
	public int getMaximumLength()
	{
		return maximumLength;
	}
	
	public boolean isTrimmingInput()
	{
		return trimInput;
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
		.toString();
	}
}
