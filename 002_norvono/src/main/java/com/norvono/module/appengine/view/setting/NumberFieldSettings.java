package com.norvono.module.appengine.view.setting;

import com.norvono.core.math.BigDecimalRange;
import com.norvono.core.text.TextUtilities;

/**
 * Field settings for a view field type that uses a Number object for its
 * internal data representation.
 */
public class NumberFieldSettings extends AbstractFieldTypeSettings
{
	/**
	 * The default instance number format.
	 */
	public static final String DEFAULT_FORMAT_KEY = "format.number.default";

	/**
	 * A shared default instance.
	 */
	public static final NumberFieldSettings DEFAULT_INSTANCE = new NumberFieldSettings();

	/**
	 * The key used to locate the associated format from the application's formatter.
	 */
	private String formatKey;

	/**
	 * The maximum length of an input value.
	 */
	private int maximumLength;

	/**
	 * An optional value range that input and output values must fall into.
	 */
	private BigDecimalRange range;

///// Public Constructors /////////////////////////////////////////////

	/**
	 * Constructs an instance of this class with no max length.
	 */
	public NumberFieldSettings()
	{
		// Uses the default format key with no maximum length and no range.
		this(DEFAULT_FORMAT_KEY);
	}

	/**
	 * Constructs an instance of this class with the given max length.
 	 *
 	 * @param maximumLength The maximum length of an input value.
	 */
	public NumberFieldSettings(int maximumLength)
	{
		this(maximumLength, DEFAULT_FORMAT_KEY);
	}

	/**
	 * Constructs an instance of this class with no max length.
	 *
	 * @param formatKey The key used to get a format instance from the fields
	 * formatter during formatting operations.  This cannot be null.
	 *
	 * @throws NullPointerException Thrown if the format key is null.
	 */
	public NumberFieldSettings(String formatKey)
		throws NullPointerException
	{
		// -1 stands for no maximum length.
		this(-1, formatKey);
	}

	/**
	 * Constructs an instance of this class.
	 *
	 * @param maximumLength The maximum length of an input value.
	 * @param formatKey The key used to get a format instance from the fields
	 * formatter during formatting operations.  This cannot be null.
	 *
	 * @throws NullPointerException Thrown if the format key is null.
	 */
	public NumberFieldSettings(int maximumLength, String formatKey)
		throws NullPointerException
	{
		this(maximumLength, formatKey, null);
	}

	/**
	 * Constructs an instance of this class.
	 *
	 * @param maximumLength The maximum length of an input value.
	 * @param formatKey The key used to get a format instance from the fields
	 * formatter during formatting operations.  This cannot be null.
	 * @param range An optional value range for this number type.  Input and output values
	 * will validate using this range.
	 *
	 * @throws NullPointerException Thrown if the format key is null.
	 */
	public NumberFieldSettings(int maximumLength, String formatKey, BigDecimalRange range)
		throws NullPointerException
	{
		if (formatKey == null)
			throw new NullPointerException("The specified parameter cannot be null.");

		// Any negative length is normalized to -1, so "no limit" has a single encoded form. 0 is
		// kept as given.
		this.maximumLength = (maximumLength < 0) ? -1 : maximumLength;
		this.formatKey = formatKey;
		this.range = range;
	}

///// Public Instance Methods /////////////////////////////////////////

	/**
	 * Gets the key used to get a format instance from the fields
	 * formatter during formatting operations.
	 *
	 * @return The format key.
	 */
	public String getNumberFormatKey()
	{
		return formatKey;
	}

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
	 * An optional value range that input and output values must have.
	 *
	 * @return The range or null for no range restrictions.
	 */
	public BigDecimalRange getRange()
	{
		return range;
	}

	/**
	 * Gets a string representation of this object.
	 *
	 * @return The string representation.
	 */
	public String toString()
	{
		return new StringBuffer().append(super.toString()).append(" , numberFormatKey=[ ").append(getNumberFormatKey()).append(" ], maximumLength=[ ").append(getMaximumLength()).append(" ], range=[ ").append(getRange()).append(" ]").toString();
	}

///// AbstractFieldTypeSettings Methods ///////////////////////////////

	/**
	 * @see com.norvono.module.appengine.view.setting.AbstractFieldTypeSettings#encode()
	 */
	public String encode()
	{
		// Field order is maximum length, format key, range. parse reads the fields in that same
		// order.
		return new StringBuffer().append(String.valueOf(getMaximumLength())).append(":").append(getNumberFormatKey()).append(":").append(getRange() == null ? "" : String.valueOf(getRange())).toString();
	}

	/**
	 * Converts a string encoded by the encode method into an instance of this class.
	 *
	 * @param text The text to parse.
	 * @return The corresponding field type settings instance.
	 * @throws IllegalArgumentException Thrown if the specified text is not formatted properly.
	 */
	public static NumberFieldSettings parse(String text)
		throws IllegalArgumentException
	{
		String[] tokens = TextUtilities.parseTokens(text, ':');
		// Exactly three ':'-separated fields are required.
		if (tokens.length != 3)
			throw new IllegalArgumentException(new StringBuffer().append("The specified text is not properly formatted.  text=[ ").append(text).append(" ]").toString());

		for (int i = 0; i < tokens.length; i++)
			tokens[i] = tokens[i].trim();

		//----- Get the settings' values.
		int maximumLength = -1;
		// An empty field means no maximum length. Non-numeric text throws NumberFormatException,
		// which is an IllegalArgumentException.
		if (tokens[0].length() > 0)
			maximumLength = Integer.parseInt(tokens[0]);

		// An empty key falls back to the default, so parse never triggers the constructor's null
		// check.
		String numberFormatKey = DEFAULT_FORMAT_KEY;
		if (tokens[1].length() > 0)
			numberFormatKey = tokens[1];

		BigDecimalRange range = null;
		// An empty range field means no range restriction.
		if (tokens[2].length() > 0)
			range = BigDecimalRange.parse(tokens[2]);

		return new NumberFieldSettings(maximumLength, numberFormatKey, range);
	}
}
