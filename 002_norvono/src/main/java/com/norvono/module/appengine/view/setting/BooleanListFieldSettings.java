/*
 * Keeps the resource keys for the true, false and unset choices of a boolean field shown as a
 * list, with defaults for the first two. getResourceKey maps a primitive value to the true or
 * false key, and a null Boolean to the empty option key. encode writes the three keys separated by
 * colons. parse reads that form back and fills empty positions with the default keys or null.
 */
package com.norvono.module.appengine.view.setting;

import com.norvono.core.text.TextUtilities;

/*****************************************************************************
 * Settings for a boolean field, presented as a list of options to be selected
 * with no more than the one option represented a time.
 ****************************************************************************/
public class BooleanListFieldSettings
	extends AbstractFieldTypeSettings	{

	/*---------------------------------------------------------------------
	//-------------------------------------------------------------------*/	
	public static final String					DEFAULT_TRUE_KEY = "label.affirmative";
	
	public static final String					DEFAULT_FALSE_KEY = "label.negative";
	
	/**
	 * Built during class initialisation. The two key constants are compile-time constants, so they
	 * already hold their values when this instance is created.
	 */
	public static final BooleanListFieldSettings		DEFAULT_INSTANCE = new BooleanListFieldSettings();
	
	private String								trueKey;
	
	private String								falseKey;
	
	/**
	 * May be null; getResourceKey returns it for a null Boolean.
	 */
	private String								emptyOptionKey;
	
	public BooleanListFieldSettings()	{
		// Uses the two default keys and no empty option key.
		this(DEFAULT_TRUE_KEY, DEFAULT_FALSE_KEY);
		}
	
	public BooleanListFieldSettings(
		String	trueKey,
		String	falseKey
		) throws	NullPointerException	{
		
		this(trueKey, falseKey, null);
		}
	
	public BooleanListFieldSettings(
		String	trueKey,
		String	falseKey,
		String	emptyOptionKey
		) throws	NullPointerException	{
		
		// Only the true and false keys are required; the empty option key may be null.
		if	((trueKey == null) || (falseKey == null))	{
			throw	new NullPointerException(
		"The specified true resource key and false reosurce key cannot be null.  "
			+ "trueKey=[ " + trueKey + " ], falseKey=[ " + falseKey + " ]");
			}
		this.trueKey = trueKey;
		this.falseKey = falseKey;
		this.emptyOptionKey = emptyOptionKey;
		}
	
	/*---------------------------------------------------------------------
	//-------------------------------------------------------------------*/	
	public String getResourceKey(
		boolean	value
		)	{
		
		return value ? this.trueKey : this.falseKey;
		}
	
	/*---------------------------------------------------------------------
	//-------------------------------------------------------------------*/	
	public String getResourceKey(
		Boolean	value
		)	{
		
		// Null stands for no selection and maps to the empty option key, which may itself be null.
		if	(value == null)	{
			return this.emptyOptionKey;
			}
		return getResourceKey(value.booleanValue());
		}
	
	/*---------------------------------------------------------------------
	Return a text representation of the state of this object.
	//-------------------------------------------------------------------*/
	public String toString()	{
		StringBuffer	buf;
		
		buf = new StringBuffer();
		buf.append(super.toString());
		// Prints through getResourceKey, so the three keys appear exactly as lookups would return
		// them.
		buf.append(" , trueKey=[ ").append(getResourceKey(true));
		buf.append(" ], falseKey=[ ").append(getResourceKey(false));
		buf.append(" ], emptyOptionKey=[ ").append(getResourceKey((Boolean)null));
		buf.append(" ]");
		return buf.toString();
		}
	
	/*---------------------------------------------------------------------
	//-------------------------------------------------------------------*/
	public String encode()	{
		StringBuffer	buf;
		String			ekey;
		
		// A null empty key is written as nothing. For example, the default instance encodes as
		// label.affirmative:label.negative: with a trailing colon.
		ekey = getResourceKey((Boolean)null);
		buf = new StringBuffer()
			.append(getResourceKey(true)).append(":")
			.append(getResourceKey(false))
			.append(":")
			.append(ekey == null ? "" : ekey);
		return buf.toString();
		}
	
	/*---------------------------------------------------------------------
	//-------------------------------------------------------------------*/
	public static BooleanListFieldSettings parse(
		String	text
		) throws	IllegalArgumentException	{
		
		String								trueKey;
		String								falseKey;
		String								emptyOptionKey;
		String								tokens[];
		BooleanListFieldSettings				settings;
		
		// Exactly three tokens are required; any other count throws IllegalArgumentException.
		tokens = TextUtilities.parseTokens(text, ':');
		if	(tokens.length != 3)	{
			throw	new IllegalArgumentException(
		"The specified text is not properly formatted.  "
			+ "text=[ " + text + " ]");
			}
		
		// Tokens are trimmed, so surrounding spaces never become part of a key, and a blank token
		// counts as empty.
		for	(int i = 0; i < tokens.length; i++)	{
			tokens[i] = tokens[i].trim();
			}
		
		// An empty true or false token falls back to its default key, while an empty third token
		// means no empty option key. For example, the tokens yes.key, empty and empty give
		// yes.key, label.negative and null.
		trueKey = DEFAULT_TRUE_KEY;
		if	(tokens[0].length() > 0)	{
			trueKey = tokens[0];
			}
		
		falseKey = DEFAULT_FALSE_KEY;
		if	(tokens[1].length() > 0)	{
			falseKey = tokens[1];
			}
			
		emptyOptionKey = null;
		if	(tokens[2].length() > 0)	{
			emptyOptionKey = tokens[2];
			}
		settings = new BooleanListFieldSettings(
			trueKey, falseKey, emptyOptionKey);
		return settings;
		}
	}
