/*
 * Configures a list field whose choices come from an EnumerationProvider. Each constructor uses
 * the name of the provider's value type class as the bundle name and then stores the provider.
 * toString prints the value type and the provider's value list after the inherited list settings.
 */
package com.norvono.app.console.layout.setting;

import com.norvono.core.enumeration.EnumerationProvider;

public class EnumeratedListFieldSettings extends AbstractListFieldSettings
{
	private EnumerationProvider provider;
	
	public EnumeratedListFieldSettings(EnumerationProvider provider)
	throws NullPointerException
	{
		// Class.getName gives the fully qualified name, so a value type com.example.Color yields
		// the bundle name "com.example.Color".
		super(provider.getValueType().getName(), (String)null);
		
		if(provider == null)
		{
			throw new NullPointerException("The specified EnumerationProvider cannot be null.");
		}
		
		this.provider = provider;
	}
	
	public EnumeratedListFieldSettings(EnumerationProvider provider, String emptyOptionKey)
	throws NullPointerException
	{
		super(provider.getValueType().getName(), emptyOptionKey);
		
		if(provider == null)
		{
			throw new NullPointerException("The specified EnumerationProvider cannot be null.");
		}
		
		this.provider = provider;
	}	
	
	public EnumeratedListFieldSettings(EnumerationProvider provider, int rowCount, boolean allowMultiple, String emptyOptionKey)
	throws NullPointerException
	{
		super(provider.getValueType().getName(), rowCount, allowMultiple, emptyOptionKey);
		
		if(provider == null)
		{
			throw new NullPointerException("The specified EnumerationProvider cannot be null.");
		}
		
		this.provider = provider;
	}
	
	public EnumerationProvider getProvider()
	{
		return provider;
	}
	
	/**
	 * Calls the provider on each invocation rather than keeping a copy of its values.
	 */
	public String toString()
	{
		return new StringBuffer()
		.append(super.toString())
		.append(", valueType=[ ")
		.append(getProvider().getValueType())
		.append(" ]")
		.append(", possibleValues=[ ")
		.append(getProvider().getValueList())
		.append(" ]")
		.toString();
	}
}
