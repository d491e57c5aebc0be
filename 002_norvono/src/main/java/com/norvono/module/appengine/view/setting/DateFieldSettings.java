/*
 * Holds the resource key of the date format used by a date field, defaulting to format.date.
 * encode returns that key unchanged. parse turns text back into settings, returning the shared
 * default instance when the text is empty.
 */
package com.norvono.module.appengine.view.setting;

/*****************************************************************************
 * Settings for a date data type field.
 ****************************************************************************/
public class DateFieldSettings
	extends AbstractFieldTypeSettings	{
	
	/*---------------------------------------------------------------------
	//-------------------------------------------------------------------*/	
	public static final String		DEFAULT_FORMAT_KEY = "format.date";
	
	/**
	 * Shared instance for the default key; parse returns it for empty text instead of building a
	 * new one.
	 */
	public static final DateFieldSettings			DEFAULT_INSTANCE = new DateFieldSettings();
	
	private String					formatKey;
	
	public DateFieldSettings()	{
		this(DEFAULT_FORMAT_KEY);
		}

	public DateFieldSettings(
		String	dateFormatKey
		) throws	NullPointerException	{
		
		// A null key is refused, so getDateFormatKey and encode return only keys that passed this
		// check.
		if	(dateFormatKey == null)	{
			throw	new NullPointerException(
		"The specified parameter cannot be null.");
			}
		this.formatKey = dateFormatKey;
		}
	
	/*---------------------------------------------------------------------
	//-------------------------------------------------------------------*/	
	public String getDateFormatKey()	{
		return formatKey;
		}
	
	/*---------------------------------------------------------------------
	//-------------------------------------------------------------------*/
	public String toString()	{
		StringBuffer	buf;
		
		buf = new StringBuffer();
		buf.append(super.toString());
		buf.append(" , dateFormatKey=[ ").append(getDateFormatKey());
		buf.append(" ]");
		return buf.toString();
		}
	
	/*---------------------------------------------------------------------
	//-------------------------------------------------------------------*/
	public String encode()	{
		// The key alone is the encoded form, so parse can read it back whole.
		return getDateFormatKey();
		}
	
	/*---------------------------------------------------------------------
	//-------------------------------------------------------------------*/
	public static DateFieldSettings parse(
		String	text
		) throws	IllegalArgumentException	{
		
		DateFieldSettings	settings;
		
		// The text is used without trimming. Empty text yields DEFAULT_INSTANCE, and a null text
		// fails on the length call with NullPointerException.
		if	(text.length() > 0)	{
			settings = new DateFieldSettings(text);
			}
		else	{
			settings = DEFAULT_INSTANCE;
			}
		return settings;
		}
	}
