/*
 * Base for the field settings types: holds an optional resource bundle name, set only by a
 * constructor and never changed afterwards, and reports the concrete class name along with it.
 */
package com.norvono.app.console.layout.setting;

import com.norvono.app.console.layout.FieldTypeSettings;

import java.io.Serializable;

public abstract class AbstractFieldTypeSettings implements FieldTypeSettings, Serializable
{
	private String bundleName;
	
	public AbstractFieldTypeSettings()
	{
		this((String)null);
	}
	
	public AbstractFieldTypeSettings(String bundleName)
	{
		this.bundleName = bundleName;		
	}
	
	public String getBundleName()
	{
		return bundleName;
	}
	
	public String toString()
	{
		// Subclasses append their own fields after this text, so every subclass toString begins
		// with the class name and bundle name.
		return new StringBuffer()
		.append("class=[ ")
		.append(this.getClass().getName())
		.append(" ]")
		.append(", bundleName=[ ")
		.append(getBundleName())
		.append(" ]")
		.toString();
	}
}
