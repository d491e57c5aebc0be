/*
 * Configures a list field whose options come from an EnumerationProvider, adding that provider to
 * the row count, multiple-selection flag and empty option key kept by the base class. encode
 * writes the provider's encoding from EnumeratedConstant, then a colon and the base text. parse
 * reverses this: it expects five colon-separated tokens, rebuilds the provider from the first two,
 * and reads the remaining three with defaults for empty positions.
 */
package com.norvono.module.appengine.view.setting;

import com.norvono.core.enumeration.EnumeratedConstant;
import com.norvono.core.enumeration.EnumerationProvider;
import com.norvono.core.text.TextUtilities;

/*****************************************************************************
 * Represents a list field type, of possible field values are derived from an
 * enumeration.
 ****************************************************************************/
public class EnumeratedListFieldSettings
	extends AbstractListFieldSettings	{
	
	/*---------------------------------------------------------------------
	//-------------------------------------------------------------------*/	
	private EnumerationProvider	provider;
	
	/*---------------------------------------------------------------------
	//-------------------------------------------------------------------*/
	public EnumeratedListFieldSettings(
		EnumerationProvider	provider
		) throws	NullPointerException	{
		
		// No empty option key; the next overload fills in one row and single selection.
		this(provider, null);
		}
	
	/*---------------------------------------------------------------------
	//-------------------------------------------------------------------*/
	public EnumeratedListFieldSettings(
		EnumerationProvider	provider,
		String				emptyOptionKey
		) throws	NullPointerException	{
		
		// Uses one display row and single selection.
		this(provider, 1, false, emptyOptionKey);
		}
	
	/*---------------------------------------------------------------------
	//-------------------------------------------------------------------*/
	public EnumeratedListFieldSettings(
		EnumerationProvider	provider,
		int					rowCount,
		boolean				allowMultiple,
		String				emptyOptionKey
		) throws	NullPointerException	{
		
		// The base constructor runs first, so a row count below 1 throws IllegalArgumentException
		// before a null provider is noticed.
		super(rowCount, allowMultiple, emptyOptionKey);
		if	(provider == null)	{
			throw	new NullPointerException(
		"The specified EnumerationProvider cannot be null.");
			}
		this.provider = provider;
		}
	
	/*---------------------------------------------------------------------
	//-------------------------------------------------------------------*/	
	public EnumerationProvider getProvider()	{
		return this.provider;
		}
	
	/*---------------------------------------------------------------------
	//-------------------------------------------------------------------*/
	public String toString()	{
		StringBuffer	buf;
		
		buf = new StringBuffer();
		buf.append(super.toString());
		// Asks the provider for its value type and its list of values each time the settings are
		// printed.
		buf.append(", valueType=[ ").append(getProvider().getValueType());
		buf.append(" ], possibleValues=[ ").append(getProvider().getValueList());
		buf.append(" ]");
		return buf.toString();
		}
	
	/*---------------------------------------------------------------------
	//-------------------------------------------------------------------*/
	public String encode()	{
		StringBuffer	buf;
		
		// The provider encoding from EnumeratedConstant, then a colon, then the row count, flag
		// and empty key from baseEncode.
		buf = new StringBuffer()
			.append(EnumeratedConstant.encodeProvider(getProvider()))
			.append(":").append(baseEncode());
		return buf.toString();
		}
	
	/*---------------------------------------------------------------------
	//-------------------------------------------------------------------*/
	public static EnumeratedListFieldSettings parse(
		String	text
		) throws	IllegalArgumentException	{
		
		String						enode;
		String						tokens[];
		EnumerationProvider				provider;
		EnumeratedListFieldSettings		settings;
		
		tokens = TextUtilities.parseTokens(text, ':');
		// Two provider tokens plus three base tokens; any other count throws
		// IllegalArgumentException.
		if	(tokens.length != 5)	{
			throw	new IllegalArgumentException(
		"The specified text is not properly formatted.  "
			+ "text=[ " + text + " ]");
			}
		
		for	(int i = 0; i < tokens.length; i++)	{
			tokens[i] = tokens[i].trim();
			}
		
		// The colon that separated the first two tokens is restored before EnumeratedConstant
		// rebuilds the provider from them.
		enode = new StringBuffer()
			.append(tokens[0]).append(":").append(tokens[1])
			.toString();
		provider = EnumeratedConstant.parseProvider(enode);
		
		int		rowCount = 1;	// Default row count.
		
		if	(tokens[2].length() > 0)	{
			// Non-numeric text throws NumberFormatException, an IllegalArgumentException, and
			// values below 1 are rejected later by the base constructor.
			rowCount = Integer.parseInt(tokens[2]);
			}
		
		boolean	allowMultiple = false;	// Default multiple flag.
		
		if	(tokens[3].length() > 0)	{
			// Only true or false in any letter case are accepted; an empty token keeps false and
			// anything else throws.
			if	("true".equalsIgnoreCase(tokens[3]))	{
				allowMultiple = true;
				}
			else if	("false".equalsIgnoreCase(tokens[3]))	{
				allowMultiple = false;
				}
			else	{
				throw	new IllegalArgumentException(
		"Illegal multiple flag specified.  "
			+ "multipleFlag=[ " + tokens[3] + " ], text=[ "
			+ text + " ]");
				}
			}
			
		String	emptyOptionKey = null;	// Default empty option.
		
		// An empty token leaves the empty option key null.
		if	(tokens[4].length() > 0)	{
			emptyOptionKey = tokens[4];
			}
		settings = new EnumeratedListFieldSettings(
			provider, rowCount, allowMultiple, emptyOptionKey);
		return settings;
		}
	}
