/*
 * Holds the settings shared by list fields: how many rows to show, whether several options may be
 * chosen, and an optional resource key for an empty option. The three constructors chain down to
 * the full one, which validates the row count and turns an empty key into null. baseEncode writes
 * these three values as colon-separated text. Subclasses append that text after their provider
 * encoding, and their parse methods read it back as the last three tokens.
 */
package com.norvono.module.appengine.view.setting;

/*****************************************************************************
 * Abstract base class for list field type settings.  Enumerated list field type
 * settings and categorized list field type settings both derive from this base
 * class.
 ****************************************************************************/
public abstract class AbstractListFieldSettings
	extends AbstractFieldTypeSettings	{

	//========================================================================
	// Class Members
	//========================================================================
	
	/*---------------------------------------------------------------------
	//-------------------------------------------------------------------*/	
	private String	emptyOptionKey;
	
	private boolean	allowMultiple;
	
	/**
	 * Always at least 1, because the full constructor rejects smaller values.
	 */
	private int		rowCount;
	
	//========================================================================
	// Constructors/Finalizer
	//========================================================================
	
	/*---------------------------------------------------------------------
	//-------------------------------------------------------------------*/	
	protected AbstractListFieldSettings()	{
		// Chains down to one display row, single selection and no empty option.
		this((String)null);
		}
	
	/*---------------------------------------------------------------------
	//-------------------------------------------------------------------*/	
	protected AbstractListFieldSettings(
		String	emptyOptionKey
		)	{
		
		// Fills in one row and single selection and keeps the given empty option key.
		this(1, false, emptyOptionKey);
		}
	
	/*---------------------------------------------------------------------
	//-------------------------------------------------------------------*/	
	protected AbstractListFieldSettings(
		int			rowCount,
		boolean		allowMultiple,
		String		emptyOptionKey
		) throws	IllegalArgumentException	{
		
		// Checked before any field is set; for example, 0 or -1 throw IllegalArgumentException.
		if	(rowCount < 1)	{
			throw	new IllegalArgumentException(
		"The specified row count cannot be less-than one (1).  rowCount=[ "
			+ rowCount + " ]");
			}
		this.emptyOptionKey = emptyOptionKey;
		this.rowCount = rowCount;
		this.allowMultiple = allowMultiple;
		// An empty key is stored as null, so getEmptyOptionKey returns either null or a non-empty
		// key.
		if	((this.emptyOptionKey != null) && (this.emptyOptionKey.length() == 0))	{
			this.emptyOptionKey = null;
			}
		}

	//========================================================================
	// Public Methods
	//========================================================================
	
	/*---------------------------------------------------------------------
	//-------------------------------------------------------------------*/	
	public boolean isMultipleAllowed()	{
		return allowMultiple;
		}
	
	/*---------------------------------------------------------------------
	//-------------------------------------------------------------------*/	
	public int getDisplayRowCount()	{
		return rowCount;
		}
	
	/*---------------------------------------------------------------------
	//-------------------------------------------------------------------*/	
	public String getEmptyOptionKey()	{
		return emptyOptionKey;
		}
	
	/*---------------------------------------------------------------------
	//-------------------------------------------------------------------*/	
	public String toString()	{
		StringBuffer	buf;
		
		buf = new StringBuffer();
		// Starts with the base text, which already contains the encode output.
		buf.append(super.toString());
		buf.append(", multipleAllowed=[ ").append(isMultipleAllowed());
		buf.append(" ], displayRowCount=[ ").append(getDisplayRowCount());
		buf.append(" ], emptyOptionKey=[ ").append(getEmptyOptionKey());
		buf.append(" ]");
		return buf.toString();
		}
	
	//========================================================================
	// Protected Methods
	//========================================================================
	
	/*---------------------------------------------------------------------
	//-------------------------------------------------------------------*/	
	protected String baseEncode()	{
		// Produces rowCount:multiple:key, with a missing key written as nothing. For example, 3
		// rows, multiple allowed and key opt.none give 3:true:opt.none. The defaults give 1:false:
		// with a trailing colon, so the key position still exists for parse.
		String	enode;
		String	emptyNode;
		
		emptyNode = getEmptyOptionKey();
		if (emptyNode == null)	{
			emptyNode = "";
			}
		enode = new StringBuffer()
			.append(String.valueOf(getDisplayRowCount()))
			.append(":").append(isMultipleAllowed())
			.append(":").append(emptyNode)
			.toString();
		return enode;
		}
	}
