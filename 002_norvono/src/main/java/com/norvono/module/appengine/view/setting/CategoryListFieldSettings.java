/*
 * Configures a list field whose options come from a CategoryProvider, on top of the row count,
 * multiple-selection flag and empty option key kept by the base class. encode writes the
 * provider's encoding from Categorization, followed by the base text. parse splits such text into
 * five colon-separated tokens, rebuilds the provider from the first two, and reads the other three
 * as the base settings, using defaults for empty tokens.
 */
package com.norvono.module.appengine.view.setting;

import com.norvono.core.category.Categorization;
import com.norvono.core.category.CategoryProvider;
import com.norvono.core.text.TextUtilities;

/*****************************************************************************
 * Represents a list field type, of possible field values are derived from a
 * category.
 ****************************************************************************/
public class CategoryListFieldSettings
	extends AbstractListFieldSettings	{
	
	/*---------------------------------------------------------------------
	//-------------------------------------------------------------------*/	
	private CategoryProvider		provider;
	
	/*---------------------------------------------------------------------
	//-------------------------------------------------------------------*/
	public CategoryListFieldSettings(
		CategoryProvider	provider
		) throws	NullPointerException	{
		
		// No empty option key; the other overloads fill in the remaining defaults.
		this(provider, null);
		}
	
	/*---------------------------------------------------------------------
	//-------------------------------------------------------------------*/
	public CategoryListFieldSettings(
		CategoryProvider	provider,
		String				emptyOptionKey
		) throws	NullPointerException	{
		
		// Uses one display row and single selection.
		this(provider, 1, false, emptyOptionKey);
		}
	
	/*---------------------------------------------------------------------
	//-------------------------------------------------------------------*/
	public CategoryListFieldSettings(
		CategoryProvider	provider,
		int					rowCount,
		boolean				allowMultiple,
		String				emptyOptionKey
		) throws	NullPointerException	{
		
		// The base constructor runs first, so a row count below 1 is reported before a null
		// provider is.
		super(rowCount, allowMultiple, emptyOptionKey);
		if	(provider == null)	{
			throw	new NullPointerException(
		"The specified CategoryProvider cannot be null.");
			}
		this.provider = provider;
		}

	/*---------------------------------------------------------------------
	//-------------------------------------------------------------------*/	
	public CategoryProvider getProvider()	{
		return this.provider;
		}
	
	/*---------------------------------------------------------------------
	//-------------------------------------------------------------------*/
	public String toString()	{
		StringBuffer	buf;
		
		buf = new StringBuffer();
		buf.append(super.toString());
		// Asks the provider for its categorization name and its category list each time the
		// settings are printed.
		buf.append(", categorization=[ ").append(getProvider().getCategorization().getName());
		buf.append(" ], possibleValues=[ ").append(getProvider().getCategoryList());
		buf.append(" ]");
		return buf.toString();
		}
	
	/*---------------------------------------------------------------------
	//-------------------------------------------------------------------*/
	public String encode()	{
		StringBuffer	buf;
		
		// The provider encoding, then a colon, then baseEncode's three fields.
		buf = new StringBuffer()
			.append(Categorization.encodeProvider(getProvider()))
			.append(":").append(baseEncode());
		return buf.toString();
		}
	
	/*---------------------------------------------------------------------
	//-------------------------------------------------------------------*/
	public static CategoryListFieldSettings parse(
		String	text
		) throws	IllegalArgumentException	{
		
		String						enode;
		String						tokens[];
		CategoryProvider				provider;
		CategoryListFieldSettings		settings;
		
		tokens = TextUtilities.parseTokens(text, ':');
		// Five tokens are expected: two for the provider and three for the base settings. Any
		// other count throws.
		if	(tokens.length != 5)	{
			throw	new IllegalArgumentException(
		"The specified text is not properly formatted.  "
			+ "text=[ " + text + " ]");
			}
		
		for	(int i = 0; i < tokens.length; i++)	{
			tokens[i] = tokens[i].trim();
			}
		
		// The first two tokens are joined back with the colon the split removed, then handed to
		// Categorization to rebuild the provider.
		enode = new StringBuffer()
			.append(tokens[0]).append(":").append(tokens[1])
			.toString();
		provider = Categorization.parseProvider(enode);
		
		int		rowCount = 1;	// Default row count.
		
		if	(tokens[2].length() > 0)	{
			// Integer.parseInt throws NumberFormatException, which is an IllegalArgumentException,
			// for non-numeric text. A number below 1 is rejected afterwards by the base
			// constructor.
			rowCount = Integer.parseInt(tokens[2]);
			}
		
		boolean	allowMultiple = false;	// Default multiple flag.
		
		if	(tokens[3].length() > 0)	{
			// Case-insensitive, so TRUE and False both count. An empty token means false, and any
			// other word throws.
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
		
		// An empty token means no empty option key.
		if	(tokens[4].length() > 0)	{
			emptyOptionKey = tokens[4];
			}
		settings = new CategoryListFieldSettings(
			provider, rowCount, allowMultiple, emptyOptionKey);
		return settings;
		}
	}
