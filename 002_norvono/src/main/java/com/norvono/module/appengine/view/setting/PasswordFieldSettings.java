package com.norvono.module.appengine.view.setting;

import com.norvono.core.text.TextUtilities;

/**
 * Field settings for a view field type that uses a password for its internal data
 * representation.
 */
public class PasswordFieldSettings extends AbstractFieldTypeSettings
{
	/**
	 * A password that can have any length.
	 */
	public static final PasswordFieldSettings DEFAULT_INSTANCE = new PasswordFieldSettings();

	/**
	 * A password that can have any length and input values are trimmed.
	 */
	public static final PasswordFieldSettings TRIM_INSTANCE = new PasswordFieldSettings(true);

	/**
	 * The maximum length of an input value.
	 */
	private int maximumLength;

	/**
	 * When true, input data is trimmed.  This is off by default.
	 */
	private boolean trimInput;

///// Public Constructors /////////////////////////////////////////////

	/**
	 * Constructs an instance of this class with no max length and input values
	 * are not trimmed.
	 */
	public PasswordFieldSettings()
	{
		// Fields are only set in the constructor, which is what lets the shared DEFAULT_INSTANCE
		// and TRIM_INSTANCE be reused.
		this(-1);
	}

	/**
	 * Constructs an instance of this class with no max length.
	 *
	 * @param trimInput Flag indicating if input values are trimmed.
	 */
	public PasswordFieldSettings(boolean trimInput)
	{
		this(-1, trimInput);
	}

	/**
	 * Constructs an instance of this class with the given max length and input values
	 * are not trimmed.
	 *
	 * @param maximumLength The maximum length of an input value.
	 */
	public PasswordFieldSettings(int maximumLength)
	{
		this(maximumLength, false);
	}

	/**
	 * Constructs an instance of this class with the given max length and flag
	 * indicating if input values are trimmed.
	 *
	 * @param maximumLength The maximum length of an input value.
	 * @param trimInput Flag indicating if input values are trimmed.
	 */
	public PasswordFieldSettings(int maximumLength, boolean trimInput)
	{
		// Every negative length becomes -1, meaning no limit.
		this.maximumLength = (maximumLength < 0) ? -1 : maximumLength;
		this.trimInput = trimInput;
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
	 * When true, input data is trimmed.  This is false by default.
	 *
	 * @return The flag indicating if input data is trimmed.
	 */
	public boolean isTrimmingInput()
	{
		return trimInput;
	}

	/**
	 * Gets a string representation of this object.
	 *
	 * @return The string representation.
	 */
	public String toString()
	{
		return new StringBuffer().append(super.toString()).append(", maximumLength=[ ").append(getMaximumLength()).append(" ], trimmingInput=[ ").append(isTrimmingInput()).append(" ]").toString();
	}

///// AbstractFieldTypeSettings Methods ///////////////////////////////

	/**
	 * @see com.norvono.module.appengine.view.setting.AbstractFieldTypeSettings#encode()
	 */
	public String encode()
	{
		// Encodes as "maxLength:trimFlag". Example: DEFAULT_INSTANCE gives "-1:false".
		return new StringBuffer().append(String.valueOf(getMaximumLength())).append(":").append(isTrimmingInput()).toString();
	}

	/**
	 * Converts a string encoded by the encode method into an instance of this class.
	 *
	 * @param text The text to parse.
	 * @return The corresponding field type settings instance.
	 * @throws IllegalArgumentException Thrown if the specified text is not formatted properly.
	 */
	public static PasswordFieldSettings parse(String text)
		throws IllegalArgumentException
	{
		String[] tokens = TextUtilities.parseTokens(text, ':');
		// Exactly two fields are required.
		if (tokens.length != 2)
			throw new IllegalArgumentException(new StringBuffer().append("The specified text is not properly formatted.  text=[ ").append(text).append(" ]").toString());

		for (int i = 0; i < tokens.length; i++)
			tokens[i] = tokens[i].trim();

		//----- Get the settings' values.
		int maximumLength = -1;
		if (tokens[0].length() > 0)
			maximumLength = Integer.parseInt(tokens[0]);

		boolean trimInput = false;
		// An empty flag keeps the default of false. Only "true" or "false", in any case, is
		// accepted; other text is rejected rather than read as false.
		if (tokens[1].length() > 0)
		{
			if ("true".equalsIgnoreCase(tokens[1]))
			{
				trimInput = true;
			}
			else
			{
				if ("false".equalsIgnoreCase(tokens[1]))
					trimInput = false;
				else
					throw new IllegalArgumentException(new StringBuffer().append("Illegal trim flag specified.  trimFlag=[ ").append(tokens[1]).append(" ], text=[ ").append(text).append(" ]").toString());
			}
		}

		return new PasswordFieldSettings(maximumLength, trimInput);
	}
}
