/*
 * Configures a list field whose entries come from a DynamicListProvider, adding an optional value
 * format key to the inherited list settings. Each constructor hands its list settings to the
 * parent first and then rejects a null provider with NullPointerException. parseArguments turns a
 * token string into StringMessageArgument values, choosing the flag for each argument from the
 * token's first character.
 */
package com.norvono.app.console.layout.setting;

import com.norvono.app.console.layout.DynamicListProvider;
import com.norvono.core.text.StringMessageArgument;
import com.norvono.core.text.TextUtilities;

public class DynamicListFieldSettings extends AbstractListFieldSettings
{
	private DynamicListProvider provider;
	/**
	 * Set only by the six-argument constructor; the other five constructors leave it null.
	 */
	private String valueFormatKey;
	
	/**
	 * Uses the parent's no-argument defaults: no bundle name, one row, single selection and no
	 * empty option key.
	 */
	public DynamicListFieldSettings(DynamicListProvider provider)
	throws NullPointerException
	{
		if(provider == null)
		{
			throw new NullPointerException("The specified DynamicListProvider cannot be null.");
		}
		
		this.provider = provider;
	}
	
	public DynamicListFieldSettings(DynamicListProvider provider, String emptyOptionKey)
	throws NullPointerException
	{
		super(null, emptyOptionKey);
		
		if(provider == null)
		{
			throw new NullPointerException("The specified DynamicListProvider cannot be null.");
		}
		
		this.provider = provider;
	}
	
	public DynamicListFieldSettings(DynamicListProvider provider, String bundleName, String emptyOptionKey)
	throws NullPointerException
	{
		super(bundleName, emptyOptionKey);
		
		if(provider == null)
		{
			throw new NullPointerException("The specified DynamicListProvider cannot be null.");
		}
		
		this.provider = provider;
	}
	
	public DynamicListFieldSettings(DynamicListProvider provider, int rowCount, boolean allowMultiple, String emptyOptionKey)
	throws NullPointerException
	{
		super(null, rowCount, allowMultiple, emptyOptionKey);
		
		if(provider == null)
		{
			throw new NullPointerException("The specified DynamicListProvider cannot be null.");
		}
		
		this.provider = provider;
	}

	public DynamicListFieldSettings(DynamicListProvider provider, int rowCount, boolean allowMultiple, String bundleName, String emptyOptionKey)
	throws NullPointerException
	{
		super(bundleName, rowCount, allowMultiple, emptyOptionKey);
		
		if(provider == null)
		{
			throw new NullPointerException("The specified DynamicListProvider cannot be null.");
		}
		
		this.provider = provider;
	}
	
	public DynamicListFieldSettings(DynamicListProvider provider, int rowCount, boolean allowMultiple, String bundleName, String emptyOptionKey, String valueFormatKey)
	throws NullPointerException
	{
		super(bundleName, rowCount, allowMultiple, emptyOptionKey);
		
		if(provider == null)
		{
			throw new NullPointerException("The specified DynamicListProvider cannot be null.");
		}
		
		this.provider = provider;
		this.valueFormatKey = valueFormatKey;
	}	
	
	public DynamicListProvider getProvider()
	{
		return provider;
	}
	
	public String getValueFormatKey()
	{
		return valueFormatKey;
	}
	
	public StringMessageArgument[] parseArguments(String text)
	{
		// Tokens come from TextUtilities.parseTokens, and the result array holds one argument per
		// token, in the same order.
		String tokens[] = TextUtilities.parseTokens(text);
		StringMessageArgument arguments[] = new StringMessageArgument[tokens.length];
		
		for(int index  = 0 ; index < tokens.length ; index++)
		{
			StringMessageArgument argument = null;
			String token = tokens[index];
			
			// Checked before charAt(0), which would otherwise throw
			// StringIndexOutOfBoundsException on an empty token.
			if(token.length() == 0)
			{
				throw new IllegalArgumentException(
						new StringBuffer()
						.append("None of the tokens can be empty-string.  index=[ ")
						.append(index)
						.append(" ]")
						.append(", text=[ ")
						.append(text)
						.append(" ]")
						.toString()
						);
			}
			
			// The prefix character is dropped from the stored value. A token "$name" yields an
			// argument built from "name" with false, and "!name" yields the same value with true.
			// Any other first character aborts the whole parse, so no partially filled array is
			// ever returned.
			switch(token.charAt(0))
			{
				case '$':
					argument = new StringMessageArgument(token.substring(1), false);
					break;
				case '!':
					argument = new StringMessageArgument(token.substring(1), true);
					break;
				default:
					throw new IllegalArgumentException(
							new StringBuffer()
							.append("At least one token does not begin with '$' or '!'.  index=[ ")
							.append(index)
							.append(" ]")
							.append(", token=[ ")
							.append(token)
							.append(" ]")
							.append(", text=[ ")
							.append(text)
							.append(" ]")
							.toString()
							);
			}
			
			arguments[index] = argument;
		}
		
		return arguments;
	}

	public String toString()
	{
		return new StringBuffer()
		.append(super.toString())
		.append(", provider=[ ")	
		.append(getProvider())
		.append(" ]")
		.toString();
	}	
}
