package com.norvono.module.appengine.view.setting;

import com.norvono.core.text.TextUtilities;

/**
 * Field settings for a view field type that used a text area for rendering.
 */
public class TextAreaFieldSettings extends AbstractFieldTypeSettings
{
	/**
	 * The default setting instance.
	 */
	public static final TextAreaFieldSettings DEFAULT_INSTANCE = new TextAreaFieldSettings();

	/**
	 * The default setting instance with trimming disabled.
	 */
	public static final TextAreaFieldSettings NO_TRIM_INSTANCE = new TextAreaFieldSettings(false);

	/**
	 * The default row count.
	 */
	public static final int DEFAULT_ROW_COUNT = 4;

	/**
	 * The maximum length of an input value.
	 */
	private int maximumLength;

	/**
	 * The number of row to display for the text area.
	 */
	private int rowCount;

	/**
	 * When true, input data is trimmed.  This is on by default.
	 */
	private boolean trimInput;

///// Public Constructors /////////////////////////////////////////////

	/**
	 * Constructs an instance of this class with no max length, a row count
	 * of 4, and the input values being trimmed.
	 */
	public TextAreaFieldSettings()
	{
		// Chains to (-1, 4) and then to (-1, true, 4), so the default instance trims input.
		this(-1);
	}

	/**
	 * Constructs an instance of this class with no max length and a row count
	 * of 4, but specifies if the input values are trimmed.
	 *
	 * @param trimInput Flag indicating if input values are trimmed.
	 */
	public TextAreaFieldSettings(boolean trimInput)
	{
		this(-1, trimInput);
	}

	/**
	 * Constructs an instance of this class with the given max length, a row count
	 * of 4, and the input values being trimmed.
	 *
	 * @param maximumLength The maximum length of an input value.
	 */
	public TextAreaFieldSettings(int maximumLength)
	{
		// DEFAULT_ROW_COUNT is a compile-time constant, so the static instances above see 4 even
		// though it is declared after them. If it stopped being a constant they would see 0 and
		// the row check would throw.
		this(maximumLength, DEFAULT_ROW_COUNT);
	}

	/**
	 * Constructs an instance of this class with the given max length and a row count
	 * of 4 while specifying if the input values are trimmed.
	 *
	 * @param maximumLength The maximum length of an input value.
	 * @param trimInput Flag indicating if input values are trimmed.
	 */
	public TextAreaFieldSettings(int maximumLength, boolean trimInput)
	{
		this(maximumLength, trimInput, DEFAULT_ROW_COUNT);
	}

	/**
	 * Constructs an instance of this class with the given max length and row count,
	 * and input value trimming.
	 *
	 * @param maximumLength The maximum length of an input value.
	 * @param rowCount The number of row to display for the text area.
	 */
	public TextAreaFieldSettings(int maximumLength, int rowCount)
	{
		// This overload always trims input.
		this(maximumLength, true, rowCount);
	}

	/**
	 * Constructs an instance of this class.
	 *
	 * @param maximumLength The maximum length of an input value.
	 * @param trimInput Flag indicating if input values are trimmed.
	 * @param rowCount The number of row to display for the text area.
	 */
	public TextAreaFieldSettings(int maximumLength, boolean trimInput, int rowCount)
		throws IllegalArgumentException
	{
		// Rows must be at least 1. This also applies to parsed text, so an encoded row count of 0
		// is rejected.
		if (rowCount < 1)
			throw new IllegalArgumentException(new StringBuffer().append("The specified row count must be a positive number.  rowCount=[ ").append(rowCount).append(" ]").toString());

		this.rowCount = rowCount;
		this.trimInput = trimInput;
		// Every negative length becomes -1, meaning no limit.
		this.maximumLength = (maximumLength < 0) ? -1 : maximumLength;
	}

///// Public Instance Methods /////////////////////////////////////////

	/**
	 * Gets the maximum length of an input value.
	 *
	 * @return The maximum length.
	 */
	public int getMaximumLength()
	{
		return maximumLength;
	}

	/**
	 * When true, input data is trimmed.  This is true by default.
	 *
	 * @return The flag indicating if input data is trimmed.
	 */
	public boolean isTrimmingInput()
	{
		return trimInput;
	}

	/**
	 * Gets the number of rows to display for the text area.
	 *
	 * @return The row count.
	 */
	public int getRowCount()
	{
		return rowCount;
	}

	/**
	 * Gets a string representation of this object.
	 *
	 * @return The string representation.
	 */
	public String toString()
	{
		return new StringBuffer().append(super.toString()).append(", maximumLength=[ ").append(getMaximumLength()).append(" ], trimmingInput=[ ").append(isTrimmingInput()).append(" ], rowCount=[ ").append(getRowCount()).append(" ]").toString();
	}

///// AbstractFieldTypeSettings Methods ///////////////////////////////

	/**
	 * @see com.norvono.module.appengine.view.setting.AbstractFieldTypeSettings#encode()
	 */
	public String encode()
	{
		// Row count comes first here, unlike the other settings. Example: DEFAULT_INSTANCE encodes
		// as "4:-1:true".
		return new StringBuffer().append(String.valueOf(getRowCount())).append(":").append(getMaximumLength()).append(":").append(isTrimmingInput()).toString();
	}

	/**
	 * Converts a string encoded by the encode method into an instance of this class.
	 *
	 * @param text The text to parse.
	 * @return The corresponding field type settings instance.
	 * @throws IllegalArgumentException Thrown if the specified text is not formatted properly.
	 */
	public static TextAreaFieldSettings parse(String text)
		throws IllegalArgumentException
	{
		String[] tokens = TextUtilities.parseTokens(text, ':');
		// Exactly three fields: row count, maximum length, trim flag.
		if (tokens.length != 3)
			throw new IllegalArgumentException(new StringBuffer().append("The specified text is not properly formatted.  text=[ ").append(text).append(" ]").toString());

		for (int i = 0; i < tokens.length; i++)
			tokens[i] = tokens[i].trim();

		//----- Get the settings' values.
		int rowCount = DEFAULT_ROW_COUNT;
		// An empty row count means 4. Non-numeric text throws NumberFormatException, an
		// IllegalArgumentException.
		if (tokens[0].length() > 0)
			rowCount = Integer.parseInt(tokens[0]);

		int maximumLength = -1;
		if (tokens[1].length() > 0)
			maximumLength = Integer.parseInt(tokens[1]);

		// An empty flag means trimming is on, the opposite of the password settings' default.
		boolean trimInput = true;
		if (tokens[2].length() > 0)
		{
			if ("true".equalsIgnoreCase(tokens[2]))
			{
				trimInput = true;
			}
			else
			{
				if ("false".equalsIgnoreCase(tokens[2]))
					trimInput = false;
				else
					throw new IllegalArgumentException(new StringBuffer().append("Illegal trim flag specified.  trimFlag=[ ").append(tokens[2]).append(" ], text=[ ").append(text).append(" ]").toString());
			}
		}

		return new TextAreaFieldSettings(maximumLength, trimInput, rowCount);
	}
}
