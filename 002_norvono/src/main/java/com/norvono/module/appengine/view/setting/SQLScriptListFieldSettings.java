package com.norvono.module.appengine.view.setting;

import com.norvono.core.security.UserContext;
import com.norvono.core.sql.SQLUtilities;
import com.norvono.core.sql.connect.ConnectionFactory;
import com.norvono.core.sql.script.SQLScript;
import com.norvono.core.sql.script.SQLScriptFactory;
import com.norvono.core.sql.script.SQLScriptResult;
import com.norvono.core.text.TextUtilities;

import java.io.Serializable;
import java.sql.Connection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Field settings for a field that is a list of elements generated from a SQL script.
 * This SQL script must have two result keys to represent the option value and
 * option text though this class does not care what these keys are actually named.
 */
public class SQLScriptListFieldSettings extends AbstractListFieldSettings
{
	/**
	 * The default database name.
	 */
	public static final String DEFAULT_DATABASE_NAME = "default";

	/**
	 * The script name.
	 */
	private String scriptName;

	/**
	 * The database name.
	 */
	private String databaseName;

	/**
	 * An optional format key for the value.
	 */
	private String valueFormatKey;

	/**
	 * The result key for the value.
	 */
	private String valueResultKey;

	/**
	 * The result key for the text.
	 */
	private String textResultKey;

	/**
	 * The option provider.
	 */
	private OptionProvider optionProvider;

///// Public Constructors /////////////////////////////////////////////

	/**
	 * Constructs an instance of this class for a list using the specified script.
	 *
	 * @param scriptName The name of the script to use for the options.
	 * @param valueKey The result key for the value.
	 * @param textKey The result key for the text.
	 *
	 * @throws NullPointerException Thrown if the either key or the script name is null.
	 */
	public SQLScriptListFieldSettings(String scriptName, String valueKey, String textKey)
		throws NullPointerException
	{
		// Runs the script in the database named "default".
		this(DEFAULT_DATABASE_NAME, scriptName, valueKey, textKey);
	}

	/**
	 * Constructs an instance of this class for a list using the specified script.
	 *
	 * @param databaseName The name of the database to execute the script in.
	 * @param scriptName The name of the script to use for the options.
	 * @param valueKey The result key for the value.
	 * @param textKey The result key for the text.
	 *
	 * @throws NullPointerException Thrown if the either key or the script name is null.
	 */
	public SQLScriptListFieldSettings(String databaseName, String scriptName, String valueKey, String textKey)
		throws NullPointerException
	{
		this(databaseName, scriptName, valueKey, textKey, null);
	}

	/**
	 * Constructs an instance of this class for a list using the specified script.
	 *
	 * @param databaseName The name of the database to execute the script in.
	 * @param scriptName The name of the script to use for the options.
	 * @param valueKey The result key for the value.
	 * @param textKey The result key for the text.
	 * @param defaultValue The default value of the list.
	 *
	 * @throws NullPointerException Thrown if the either key or the script name is null.
	 */
	public SQLScriptListFieldSettings(String databaseName, String scriptName, String valueKey, String textKey, String defaultValue)
	{
		// A single-select list of size 1.
		this(databaseName, scriptName, valueKey, textKey, 1, false, defaultValue);
	}

	/**
	 * Constructs an instance of this class for a list using the specified script.
	 *
	 * @param databaseName The name of the database to execute the script in.
	 * @param scriptName The name of the script to use for the options.
	 * @param valueKey The result key for the value.
	 * @param textKey The result key for the text.
	 * @param multiple Flag indicating that multiple values may be selected from the list.
	 * @param size The maximum number of values that can be selected from the list.
	 *
	 * @throws NullPointerException Thrown if the either key or the script name is null.
	 */
	public SQLScriptListFieldSettings(String databaseName, String scriptName, String valueKey, String textKey, int size, boolean multiple)
	{
		this(databaseName, scriptName, valueKey, textKey, size, multiple, null);
	}

	/**
	 * Constructs an instance of this class for a list using the specified script.
	 *
	 * @param databaseName The name of the database to execute the script in.
	 * @param scriptName The name of the script to use for the options.
	 * @param valueKey The result key for the value.
	 * @param textKey The result key for the text.
	 * @param multiple Flag indicating that multiple values may be selected from the list.
	 * @param size The maximum number of values that can be selected from the list.
	 * @param defaultValue The default value of the list.  This can be null for no default.
	 *
	 * @throws NullPointerException Thrown if the either key or the script name is null.
	 */
	public SQLScriptListFieldSettings(String databaseName, String scriptName, String valueKey, String textKey, int size, boolean multiple, String defaultValue)
	{
		this(databaseName, scriptName, valueKey, textKey, size, multiple, defaultValue, null);
	}

	/**
	 * Constructs an instance of this class for a list using the specified script.
	 *
	 * @param databaseName The name of the database to execute the script in.
	 * @param scriptName The name of the script to use for the options.
	 * @param valueKey The result key for the value.
	 * @param textKey The result key for the text.
	 * @param multiple Flag indicating that multiple values may be selected from the list.
	 * @param size The maximum number of values that can be selected from the list.
	 * @param defaultValue The default value of the list.  This can be null for no default.
	 * @param valueFormatKey An optional format key for this value.
	 *
	 * @throws NullPointerException Thrown if the either key or the script name is null.
	 */
	public SQLScriptListFieldSettings(String databaseName, String scriptName, String valueKey, String textKey, int size, boolean multiple, String defaultValue, String valueFormatKey)
		throws NullPointerException
	{
		// The superclass receives size, multiple and default before the null checks below, because
		// super must be the first statement.
		super(size, multiple, defaultValue);

		// All four names are required, not only the two the message mentions.
		if ((databaseName == null) || (scriptName == null) || (valueKey == null) || (textKey == null))
			throw new NullPointerException(new StringBuffer().append("Both the database name and script name must be specified.  databaseName=[ ").append(databaseName).append(" ], scriptName=[ ").append(scriptName).append(" ], valueResultKey=[ ").append(valueKey).append(" ], textResultKey=[ ").append(textKey).append(" ]").toString());

		this.databaseName = databaseName;
		this.scriptName = scriptName;
		this.valueFormatKey = valueFormatKey;
		this.valueResultKey = valueKey;
		this.textResultKey = textKey;

		// Must stay last. SQLOptionProvider reads scriptName, valueResultKey and textResultKey
		// from this instance while it is being built. It throws IllegalArgumentException if the
		// script is missing and IllegalStateException if either result key is absent from it.
		optionProvider = new SQLOptionProvider();
	}

///// Public Instance Methods /////////////////////////////////////////

	/**
	 * Gets the name of the database to execute the script in.
	 *
	 * @return The database name.
	 */
	public String getDatabaseName()
	{
		return databaseName;
	}

	/**
	 * Gets the name of the script that provides the list's options.
	 *
	 * @return The script name.
	 */
	public String getScriptName()
	{
		return scriptName;
	}

	/**
	 * Gets the key to use to extract the list value from script results.
	 *
	 * @return The key.
	 */
	public String getValueResultKey()
	{
		return valueResultKey;
	}

	/**
	 * Gets the key to use to extract the list text from script results.
	 *
	 * @return The key.
	 */
	public String getTextResultKey()
	{
		return textResultKey;
	}

	/**
	 * An optional format key for this value.
	 *
	 * @return The key.
	 */
	public String getValueFormatKey()
	{
		return valueFormatKey;
	}

	/**
	 * Gets the option provider for this list field.
	 *
	 * @return The option provider.
	 */
	public OptionProvider getOptionProvider()
	{
		return optionProvider;
	}

	/**
	 * Gets a string representation of this object.
	 *
	 * @return The string representation.
	 */
	public String toString()
	{
		return new StringBuffer().append(super.toString()).append(", databaseName=[ ").append(getDatabaseName()).append(" ], scriptName=[ ").append(getScriptName()).append(" ], valueFormatKey=[ ").append(getValueFormatKey()).append(" ]").toString();
	}

///// AbstractFieldTypeSettings Methods ///////////////////////////////

	/**
	 * @see com.norvono.module.appengine.view.setting.AbstractFieldTypeSettings#encode()
	 */
	public String encode()
	{
		String valueFormatKey = getValueFormatKey();
		// A null format key is written as an empty field, and parse turns an empty field back into
		// null.
		if (valueFormatKey == null)
			valueFormatKey = "";

		// The first five fields are written here. parse expects baseEncode to supply exactly three
		// more, in the order size, multiple flag, default value, for eight in total.
		return new StringBuffer().append(getDatabaseName()).append(":").append(getScriptName()).append(":").append(getValueResultKey()).append(":").append(getTextResultKey()).append(":").append(valueFormatKey).append(":").append(baseEncode()).toString();
	}

	/**
	 * Converts a string encoded by the encode method into an instance of this class.
	 *
	 * @param text The text to parse.
	 * @return The corresponding field type settings instance.
	 * @throws IllegalArgumentException Thrown if the specified text is not formatted properly.
	 */
	public static SQLScriptListFieldSettings parse(String text)
		throws IllegalArgumentException
	{
		String[] tokens = TextUtilities.parseTokens(text, ':');
		// Exactly eight ':'-separated fields are required.
		if (tokens.length != 8)
			throw new IllegalArgumentException(new StringBuffer().append("The specified text is not properly formatted.  text=[ ").append(text).append(" ]").toString());

		for (int i = 0; i < tokens.length; i++)
			tokens[i] = tokens[i].trim();

		//----- Get the settings' values.
		String databaseName = DEFAULT_DATABASE_NAME;
		// An empty database field falls back to the default database name.
		if (tokens[0].length() > 0)
			databaseName = tokens[0];

		String scriptName = null;
		if (tokens[1].length() > 0)
			scriptName = tokens[1];
		// Empty required fields are rejected here with IllegalArgumentException, before the
		// constructor could raise NullPointerException.
		if (scriptName == null)
			throw new IllegalArgumentException(new StringBuffer().append("The script name cannot be null.  text=[ ").append(text).append(" ]").toString());

		String valueResultKey = null;
		if (tokens[2].length() > 0)
			valueResultKey = tokens[2];
		if (valueResultKey == null)
			throw new IllegalArgumentException(new StringBuffer().append("The value result key cannot be null.  text=[ ").append(text).append(" ]").toString());

		String textResultKey = null;
		if (tokens[3].length() > 0)
			textResultKey = tokens[3];
		if (textResultKey == null)
			throw new IllegalArgumentException(new StringBuffer().append("The text result key cannot be null.  text=[ ").append(text).append(" ]").toString());

		String valueFormatKey = null;
		if (tokens[4].length() > 0)
			valueFormatKey = tokens[4];

		// An empty size field means 1. Non-numeric text throws NumberFormatException, which is an
		// IllegalArgumentException.
		int size = 1;
		if (tokens[5].length() > 0)
			size = Integer.parseInt(tokens[5]);

		boolean multiple = false;
		// Only "true" or "false", in any case, is accepted; empty keeps single selection.
		if (tokens[6].length() > 0)
		{
			if ("true".equalsIgnoreCase(tokens[6]))
			{
				multiple = true;
			}
			else
			{
				if ("false".equalsIgnoreCase(tokens[6]))
					multiple = false;
				else
					throw new IllegalArgumentException(new StringBuffer().append("Illegal multiple flag specified.  multipleFlag=[ ").append(tokens[6]).append(" ], text=[ ").append(text).append(" ]").toString());
			}
		}

		String defaultValue = null;
		// An empty field means no default value.
		if (tokens[7].length() > 0)
			defaultValue = tokens[7];

		return new SQLScriptListFieldSettings(databaseName, scriptName, valueResultKey, textResultKey, size, multiple, defaultValue, valueFormatKey);
	}

///// Inner Classes ///////////////////////////////////////////////////

	/**
	 * Inner class used for generating a list of options from a SQL script.
	 */
	private class SQLOptionProvider implements OptionProvider, Serializable
	{
		/**
		 * The SQL script to execute for options.
		 */
		private SQLScript sqlScript;

		/**
		 * Default instance constructor.
		 */
		private SQLOptionProvider()
		{
			// As a non-static inner class, the provider reads the enclosing settings' fields
			// directly, and serializing it also carries those settings along.
			SQLScriptListFieldSettings settings = SQLScriptListFieldSettings.this;

			//----- Get the script.
			SQLScript sqlScript = SQLScriptFactory.getScript(settings.scriptName);
			if (sqlScript == null)
				throw new IllegalArgumentException(new StringBuffer().append("Script not found.  sriptName=[ ").append(settings.scriptName).append(" ]").toString());

			//----- Check the value and text result keys.
			Map resultMap = sqlScript.getResultMap();
			// The result keys are checked once here, so a misconfigured list fails at construction
			// instead of on every getOptions call.
			if (!resultMap.containsKey(settings.valueResultKey))
				throw new IllegalStateException(new StringBuffer().append("The script value result key is not valid for the script.  valueResultKey=[ ").append(settings.valueResultKey).append(" ]").toString());
			if (!resultMap.containsKey(settings.textResultKey))
				throw new IllegalStateException(new StringBuffer().append("The script text result key is not valid for the script.  textResultKey=[ ").append(settings.textResultKey).append(" ]").toString());

			// Assigned only after every check has passed.
			this.sqlScript = sqlScript;
		}

		/**
		 * @see com.norvono.module.appengine.view.setting.OptionProvider#getOptions(com.norvono.core.security.UserContext, java.util.Map)
		 */
		public Map getOptions(UserContext userContext, Map parameterMap)
			throws Exception
		{
			SQLScriptListFieldSettings settings = SQLScriptListFieldSettings.this;

			Connection connection = null;
			SQLScriptResult result = null;

			try
			{
				//----- Get a connection.
				connection = ConnectionFactory.getConnection(settings.databaseName, userContext);

				//----- Execute the script.
				result = sqlScript.execute(connection, parameterMap);
				// LinkedHashMap keeps options in script row order. When two rows share a value,
				// the later text replaces the earlier one, but the option stays at the first row's
				// position.
				Map<String, String> map = new LinkedHashMap<String, String>();
				while (result.next())
				{
					String value = result.getString(settings.valueResultKey);
					String text = result.getString(settings.textResultKey);
					map.put(value, text);
				}

				return map;
			}
			finally
			{
				// The result is closed before its connection. Both close calls run even when
				// execution throws.
				SQLUtilities.close(result);
				SQLUtilities.close(connection);
			}
		}

		/**
		 * @see com.norvono.module.appengine.view.setting.OptionProvider#getParameterNames()
		 */
		public Set getParameterNames()
		{
			// The provider's parameters are exactly the script's parameter names.
			return sqlScript.getParameterMap().keySet();
		}
	}
}
