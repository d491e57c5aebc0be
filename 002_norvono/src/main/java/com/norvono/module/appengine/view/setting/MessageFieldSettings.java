package com.norvono.module.appengine.view.setting;

import com.norvono.core.beans.BeanUtilities;
import com.norvono.core.resource.ResourceContext;
import com.norvono.core.text.TextUtilities;
import com.norvono.core.util.ObjectPool;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Field settings for a view field that must be formatted as a message.  This message
 * can be formatted multiple passes, allowing nested messages.
 * <br>
 */
public class MessageFieldSettings extends AbstractFieldTypeSettings
{
	/**
	 * The resource key of the message.
	 */
	private String resourceKey;

	/**
	 * The number of format passes to perform.  This allows nested messages can optional parameters.
	 */
	private int formatPassCount;

	/**
	 * The names of the properties that are to act as parameters.
	 */
	private List formatPropertyKeys;

///// Public Constructors /////////////////////////////////////////////

	/**
	 * Constructs an instance of this class with the specified resource key as the formatting message.  There
	 * are no message parameters and the pass count is one.
	 *
	 * @param resourceKey The resource key of the formatting message key.
	 * @throws NullPointerException Thrown if the specified resource key is null.
	 */
	public MessageFieldSettings(String resourceKey)
		throws NullPointerException
	{
		// This check runs before any field is set, so a null key never leaves a half-built
		// instance.
		if (resourceKey == null)
			throw new NullPointerException("The specified resource key cannot be null.");

		this.resourceKey = resourceKey;
		// A shared immutable empty list. Formatting then passes no arguments, and any "{0}" in the
		// message stays in the output as the literal text "{0}".
		formatPropertyKeys = Collections.EMPTY_LIST;
		formatPassCount = 1;
	}

	/**
	 * Constructs an instance of this class with the specified resource key as the formatting message.  The
	 * value of the given property is the single message parameter and the pass count is one.
	 *
	 * @param resourceKey The resource key of the formatting message key.
	 * @param propertyKey The name of the property value to pass as the single parameter.
	 * @throws NullPointerException Thrown if any of the specified parameters are null.
	 */
	public MessageFieldSettings(String resourceKey, String propertyKey)
		throws NullPointerException
	{
		this(resourceKey, propertyKey, 1);
	}

	/**
	 * Constructs an instance of this class with the specified resource key as the formatting message.  The
	 * value of the given property is the single message parameter.
	 *
	 * @param resourceKey The resource key of the formatting message key.
	 * @param propertyKey The name of the property value to pass as the single parameter.
	 * @param formatPassCount The number of format passes to perform on the message.
	 * @throws NullPointerException Thrown if any of the specified parameters are null.
	 * @throws IllegalArgumentException Thrown if the specified pass count is less-than zero.
	 */
	public MessageFieldSettings(String resourceKey, String propertyKey, int formatPassCount)
		throws NullPointerException, IllegalArgumentException
	{
		if ((resourceKey == null) || (propertyKey == null))
			throw new NullPointerException(new StringBuffer().append("Neither of the specified parameters may be null.  resourceKey=[ ").append(resourceKey).append(" ], propertyKey=[ ").append(propertyKey).append(" ]").toString());
		// Zero passes is allowed. The format loop then never runs, and formatMessage returns the
		// resource key itself, unformatted.
		if (formatPassCount < 0)
			throw new IllegalArgumentException(new StringBuffer().append("The specified pass count cannot be less-than zero.  passCount=[ ").append(formatPassCount).append(" ]").toString());

		this.resourceKey = resourceKey;
		// A single-element immutable list, so callers of getFormatPropertyKeys cannot add
		// parameters.
		formatPropertyKeys = Collections.singletonList(propertyKey);
		this.formatPassCount = formatPassCount;
	}

	/**
	 * Constructs and instance of this class using the given resource key as the formatting message.  The
	 * pass count is one and the specified list of property names will be used as the message parameters.
	 *
	 * @param resourceKey The resource key used to locate the message from the local resource context.
	 * @param propertyKeys The names of the properties to pass as message parameters.  This can be any valid
	 * property name, including dot-notation.  No values in this list may be null.
	 * @throws NullPointerException Thrown if the specified resource key is null or if the property key list
	 * contains a null element.
	 */
	public MessageFieldSettings(String resourceKey, List propertyKeys)
		throws NullPointerException, IllegalArgumentException
	{
		this(resourceKey, propertyKeys, 1);
	}

	/**
	 * Constructs and instance of this class using the given resource key as the formatting message and a pass count.
	 * The specified list of property names will be used as the message parameters where their values will be fetched
	 * from the bean specified at the time of formatting.
	 *
	 * @param resourceKey The resource key used to locate the message from the local resource context.
	 * @param propertyKeys The names of the properties to pass as message parameters.  This can be any valid
	 * property name, including dot-notation.  No values in this list may be null.
	 * @param formatPassCount The number of format passes to perform on the message.  Passes greater-than
	 * one will treat the initial message as a bootstrap with values of the parameters yielding the final
	 * formatted message.
	 * @throws NullPointerException Thrown if the specified resource key is null or if the property key list
	 * contains a null element.
	 * @throws IllegalArgumentException Thrown if the specified pass count is less-than zero.
	 */
	public MessageFieldSettings(String resourceKey, List propertyKeys, int formatPassCount)
		throws NullPointerException, IllegalArgumentException
	{
		if (resourceKey == null)
			throw new NullPointerException("The specified resource key cannot be null.");
		if (formatPassCount < 0)
			throw new IllegalArgumentException(new StringBuffer().append("The specified pass count cannot be less-than zero.  passCount=[ ").append(formatPassCount).append(" ]").toString());

		this.resourceKey = resourceKey;
		this.formatPassCount = formatPassCount;

		// A null list is treated the same as an empty one: the message gets no arguments.
		if (propertyKeys == null)
		{
			formatPropertyKeys = Collections.EMPTY_LIST;
		}
		else
		{
			// Copies the caller's list, so later changes to it do not affect these settings. A
			// null element aborts construction partway through the copy.
			formatPropertyKeys = new ArrayList(propertyKeys.size());
			for (Iterator iterator = propertyKeys.iterator(); iterator.hasNext();)
			{
				String propertyKey = (String)iterator.next();
				if (propertyKey == null)
					throw new NullPointerException(new StringBuffer().append("The specified list of property keys cannot contain null elements.  propertyKeys=[ ").append(propertyKeys).append(" ]").toString());

				formatPropertyKeys.add(propertyKey);
			}
			// Wrapped so the keys cannot change after construction.
			formatPropertyKeys = Collections.unmodifiableList(formatPropertyKeys);
		}
	}

///// Public Instance Methods /////////////////////////////////////////

	/**
	 * Gets the resource key of the message.
	 *
	 * @return The resource key.
	 */
	public String getResourceKey()
	{
		return resourceKey;
	}

	/**
	 * Gets the number of format passes to perform when formatting the message.
	 *
	 * @return The number of format passes.
	 */
	public int getFormatPassCount()
	{
		return formatPassCount;
	}

	/**
	 * Gets the list of property names that are to be group as the parameters of the message.
	 *
	 * @return The list of parameter property keys.
	 */
	public List getFormatPropertyKeys()
	{
		return formatPropertyKeys;
	}

	/**
	 * Evaluates the list of formatting property keys on the given bean and returns the values as
	 * an array of objects.
	 *
	 * @param evaluate The bean object to pull property values from.
	 *
	 * @return The array of values.
	 */
	public Object[] getMessageArguments(Object evaluate)
	{
		List formatPropertyKeys = getFormatPropertyKeys();
		// Arguments keep the order of the property keys. The first key fills {0}, the second {1},
		// and so on.
		Object[] messageArguments = new Object[formatPropertyKeys.size()];

		int index = 0;
		for (Iterator iterator = formatPropertyKeys.iterator(); iterator.hasNext();)
		{
			String key = (String)iterator.next();
			messageArguments[index] = BeanUtilities.getProperty(evaluate, key);
			index++;
		}

		return messageArguments;
	}

	/**
	 * Uses the specified format context to fetch the formatting message and format it using the list of property keys
	 * to fetch property values from the given bean.  This uses the default locale as the formatting locale.  There is
	 * no formatter pool.
	 *
	 * @param context The format context to get the formatting message from.
	 * @param evaluate The bean to use to evaluate the property values.
	 * @return The final formatted message.
	 */
	public String formatMessage(ResourceContext context, Object evaluate)
	{
		// The cast selects the ObjectPool overload. A bare null here would be ambiguous with the
		// Locale overload and would not compile.
		return formatMessage(context, evaluate, (ObjectPool)null);
	}

	/**
	 * Uses the specified format context to fetch the formatting message and format it using the list of property keys
	 * to fetch property values from the given bean.  This uses the specified locale as the formatting locale.  There is
	 * no formatter pool.
	 *
	 * @param context The format context to get the formatting message from.
	 * @param evaluate The bean to use to evaluate the property values.
	 * @param locale The locale to format the message using.
	 *
	 * @return The final formatted message.
	 */
	public String formatMessage(ResourceContext context, Object evaluate, Locale locale)
	{
		return formatMessage(context, evaluate, locale, null);
	}

	/**
	 * Uses the specified format context to fetch the formatting message and format it using the list of property keys
	 * to fetch property values from the given bean.  This uses the default locale as the formatting locale and
	 * a formatter pool.
	 *
	 * @param context The format context to get the formatting message from.
	 * @param evaluate The bean to use to evaluate the property values.
	 * @param pool The pool to use to obtain message formatters.
	 *
	 * @return The final formatted message.
	 */
	public String formatMessage(ResourceContext context, Object evaluate, ObjectPool pool)
	{
		// Property values are read once and the same array is reused on every pass, so each pass
		// formats with identical arguments.
		Object[] messageArguments = getMessageArguments(evaluate);
		String resourceKey = getResourceKey();

		int passCount = getFormatPassCount();
		for (int i = 0; i < passCount; i++)
		{
			// "{0}" is passed as the fallback text. A pass whose key has no entry therefore yields
			// just the first argument.
			String formatString = context.getString(resourceKey, "{0}");
			MessageFormat nextFormat = TextUtilities.getMessageFormat(formatString, pool);

			// The output of each pass becomes the resource key for the next pass. Example with a
			// pass count of 2: "msg.a" resolves to "label.{0}", which formats with "x" to
			// "label.x"; pass two then looks up "label.x" and formats it with the same arguments.
			resourceKey = nextFormat.format(messageArguments);
		}

		// After at least one pass this holds formatted text, not a key.
		return resourceKey;
	}

	/**
	 * Uses the specified format context to fetch the formatting message and format it using the list of property keys
	 * to fetch property values from the given bean.  This uses the specified locale as the formatting locale
	 * and a formatter pool.
	 *
	 * @param context The format context to get the formatting message from.
	 * @param evaluate The bean to use to evaluate the property values.
	 * @param locale The locale to format the message using.
	 * @param pool The pool to use to obtain message formatters.
	 *
	 * @return The final formatted message.
	 */
	public String formatMessage(ResourceContext context, Object evaluate, Locale locale, ObjectPool pool)
	{
		Object[] messageArguments = getMessageArguments(evaluate);
		String resourceKey = getResourceKey();

		int passCount = getFormatPassCount();
		for (int i = 0; i < passCount; i++)
		{
			// Same pass rules as the pool-only overload, except the formatter is built for the
			// given locale.
			String formatString = context.getString(resourceKey, "{0}");
			MessageFormat nextFormat = TextUtilities.getMessageFormat(formatString, locale, pool);

			resourceKey = nextFormat.format(messageArguments);
		}

		return resourceKey;
	}

	/**
	 * Gets a string representation of this object.
	 *
	 * @return The string representation.
	 */
	public String toString()
	{
		return new StringBuffer().append(super.toString()).append(", resourceKey=[ ").append(getResourceKey()).append(" ], formatPassCount=[ ").append(getFormatPassCount()).append(" ], formatPropertyKeys=[ ").append(getFormatPropertyKeys()).append(" ]").toString();
	}

///// AbstractFieldTypeSettings Methods ///////////////////////////////

	/**
	 * @see com.norvono.module.appengine.view.setting.AbstractFieldTypeSettings#encode()
	 */
	public String encode()
	{
		StringBuffer buffer = new StringBuffer();

		// ':' separates the three encoded fields, so it is escaped in the key. The pass count is a
		// plain int and needs no escaping.
		buffer.append(TextUtilities.escape(getResourceKey(), ':', '\\'));
		buffer.append(":");
		buffer.append(getFormatPassCount());
		buffer.append(":");

		// The delimiter starts empty so there is no leading comma. Example: key "msg.total", count
		// 2, keys [a, b] encode to "msg.total:2:a,b". With no keys the third field is empty.
		String delimiter = "";
		for (Iterator iterator = getFormatPropertyKeys().iterator(); iterator.hasNext();)
		{
			String propertyKey = (String)iterator.next();
			// Commas are escaped for the inner key list and colons for the outer split. parse
			// splits on ':' first and then splits the third field into keys.
			propertyKey = TextUtilities.escape((TextUtilities.escape(propertyKey, ',', '\\')), ':', '\\');

			buffer.append(delimiter);
			buffer.append(propertyKey);

			delimiter = ",";
		}

		return buffer.toString();
	}

	/**
	 * Converts a previously encoded string into an instance of this class.
	 *
	 * @param text The text to parse.
	 * @return The corresponding field type settings instance.
	 * @throws IllegalArgumentException Thrown if the specified text is not formatted properly.
	 */
	public static MessageFieldSettings parse(String text)
		throws IllegalArgumentException
	{
		String[] tokens = TextUtilities.parseTokens(text, ':');
		// Exactly resource key, pass count and property keys are required.
		if (tokens.length != 3)
			throw new IllegalArgumentException(new StringBuffer().append("The specified text is not properly formatted.  text=[ ").append(text).append(" ]").toString());

		// Trimming drops surrounding whitespace from every field, the resource key included.
		for (int i = 0; i < tokens.length; i++)
			tokens[i] = tokens[i].trim();

		//----- Get the settings' values.
		String resourceKey = tokens[0];
		// An empty pass-count field means one pass. A non-numeric field throws
		// NumberFormatException, which is itself an IllegalArgumentException.
		int formatPassCount = 1;
		if (tokens[1].length() > 0)
			formatPassCount = Integer.parseInt(tokens[1]);

		String[] propertyKeys = TextUtilities.parseTokens(tokens[2]);
		List propertyKeysList = Arrays.asList(propertyKeys);

		// The constructor validates again, so a negative pass count in the text is rejected here.
		return new MessageFieldSettings(resourceKey, propertyKeysList, formatPassCount);
	}
}
