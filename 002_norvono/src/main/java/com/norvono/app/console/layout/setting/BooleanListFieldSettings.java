/*
 * Maps boolean values to resource keys for a two-choice list, with an optional third key for an
 * unset value. Every constructor funnels into the four-argument one, which rejects a null true or
 * false key but accepts a null empty key. getResourceKey(Boolean) sends null to the empty key and
 * otherwise defers to the primitive overload.
 */
package com.norvono.app.console.layout.setting;

public class BooleanListFieldSettings extends AbstractFieldTypeSettings
{
	public static final String DEFAULT_TRUE_KEY = "label.affirmative";
	public static final String DEFAULT_FALSE_KEY = "label.negative";
	public static final String DEFAULT_EMPTY_KEY = "label.pleaseSpecify";
	
	/**
	 * Has no empty key, so getResourceKey((Boolean)null) on it returns null.
	 * DEFAULT_EMPTY_INSTANCE below returns DEFAULT_EMPTY_KEY instead.
	 */
	public static final BooleanListFieldSettings DEFAULT_INSTANCE 
	= new BooleanListFieldSettings();

	public static final BooleanListFieldSettings DEFAULT_EMPTY_INSTANCE
	= new BooleanListFieldSettings(null, DEFAULT_TRUE_KEY, DEFAULT_FALSE_KEY, DEFAULT_EMPTY_KEY);
	
	private String trueKey;
	private String falseKey;
	private String emptyOptionKey;
	
	public BooleanListFieldSettings()
	{
		this((String)null);
	}
	
	public BooleanListFieldSettings(String bundleName)
	throws NullPointerException
	{
		this(bundleName, DEFAULT_TRUE_KEY, DEFAULT_FALSE_KEY);
	}
	
	public BooleanListFieldSettings(String bundleName, String trueKey, String falseKey)
	throws NullPointerException
	{
		this(bundleName, trueKey, falseKey, null);
	}
	
	public BooleanListFieldSettings(String bundleName, String trueKey, String falseKey, String emptyOptionKey)
	throws NullPointerException
	{
		super(bundleName);
		
		// Only the two value keys are required. emptyOptionKey may be null, which simply makes a
		// null Boolean map to null.
		if(trueKey == null || falseKey == null)
		{
			throw new NullPointerException(
					new StringBuffer()
					.append("The specified true resource key and false reosurce key cannot be null.  trueKey=[ ")
					.append(trueKey)
					.append(" ]")
					.append(", falseKey=[ ")
					.append(falseKey)
					.append(" ]")
					.toString()
					);
		}
		
		this.trueKey = trueKey;
		this.falseKey = falseKey;
		this.emptyOptionKey = emptyOptionKey;
	}
	
	public String getResourceKey(boolean value)
	{
		return value ? trueKey : falseKey;
	}
	
	public String getResourceKey(Boolean value)
	{
		if(value == null)
		{
			return emptyOptionKey;
		}
		
		return getResourceKey(value.booleanValue());
	}
	
	/**
	 * Reads the keys back through getResourceKey, and the cast null selects the Boolean overload
	 * and thus the empty key.
	 */
	public String toString()
	{
		return new StringBuffer()
		.append(super.toString())
		.append(" ")
		.append(", trueKey=[ ")
		.append(getResourceKey(true))
		.append(" ]")
		.append(", falseKey=[ ")
		.append(getResourceKey(false))
		.append(" ]")
		.append(", emptyOptionKey=[ ")
		.append(getResourceKey((Boolean)null))
		.append(" ]")
		.toString();
	}
}
