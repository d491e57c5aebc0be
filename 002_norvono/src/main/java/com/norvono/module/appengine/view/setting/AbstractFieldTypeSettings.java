/*
 * Base for serializable field type settings. Its toString reports the class name together with the
 * text produced by encode, which each subclass supplies. Subclasses that override toString call
 * this one first and then append their own fields.
 */
package com.norvono.module.appengine.view.setting;

import com.norvono.module.appengine.view.FieldTypeSettings;

import java.io.Serializable;

/*****************************************************************************
 *
 ****************************************************************************/
public abstract class AbstractFieldTypeSettings
	implements FieldTypeSettings, Serializable	{

	//========================================================================
	// Object Interface Overrides
	//========================================================================

	/*---------------------------------------------------------------------
	//-------------------------------------------------------------------*/
	public String toString()	{
		StringBuffer	buf;
		
		buf = new StringBuffer();
		// Calls encode, so a subclass's encode must be able to run whenever the settings are
		// printed.
		buf.append("class=[ ").append(getClass().getName());
		buf.append(" ], encodedForm=[ ").append(encode());
		buf.append(" ]");
		return buf.toString();
		}
	}
