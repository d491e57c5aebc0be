package com.norvono.app.console.dataquality;

import com.norvono.core.enumeration.EnumeratedConstant;
import com.norvono.core.enumeration.EnumerationProvider;

import java.text.DateFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;

/**
 * <p> The basic enumeration of types that a DQM parameter can hold. </p>
 * 
 * <p> The type can be one of: boolean, integer, decimal, or date. </p>
 */

public final class DQMFunctionParameterType extends EnumeratedConstant
{
	/**
	 * Static/Metadata class definitions.
	 */

	public static interface Constants
	{
		/**
		 * These reference the outer constants rather than copy them, so reading one initializes
		 * the outer class; the KEY and ID literals must stay equal to the outer ones.
		 */
		public static final DQMFunctionParameterType BOOLEAN = DQMFunctionParameterType.BOOLEAN;
		public static final String BOOLEAN_KEY = "BOOLEAN";
		public static final int BOOLEAN_ID = 0;

		public static final DQMFunctionParameterType INTEGER = DQMFunctionParameterType.INTEGER;
		public static final String INTEGER_KEY = "INTEGER";
		public static final int INTEGER_ID = 1;

		public static final DQMFunctionParameterType DECIMAL = DQMFunctionParameterType.DECIMAL;
		public static final String DECIMAL_KEY = "DECIMAL";
		public static final int DECIMAL_ID = 2;

		public static final DQMFunctionParameterType DATE = DQMFunctionParameterType.DATE;
		public static final String DATE_KEY = "DATE";
		public static final int DATE_ID = 3;
	}

	/**
	 * An indicator value for a BOOLEAN parameter type.
	 */

	public static final DQMFunctionParameterType BOOLEAN;
	public static final String BOOLEAN_KEY = "BOOLEAN";
	public static final int BOOLEAN_ID = 0;

	/**
	 * An indicator value for a INTEGER parameter type.
	 */

	public static final DQMFunctionParameterType INTEGER;
	public static final String INTEGER_KEY = "INTEGER";
	public static final int INTEGER_ID = 1;

	/**
	 * An indicator value for a DECIMAL parameter type.
	 */

	public static final DQMFunctionParameterType DECIMAL;
	public static final String DECIMAL_KEY = "DECIMAL";
	public static final int DECIMAL_ID = 2;

	/**
	 * An indicator value for a DATE parameter type.
	 */

	public static final DQMFunctionParameterType DATE;
	public static final String DATE_KEY = "DATE";
	public static final int DATE_ID = 3;

	/**
	 * The enumeration provider for this type.
	 */

	private static final EnumerationProvider PROVIDER;

	/**
	 * A set of supported date formats, which is initialized on a per-thread basis.
	 */

	private static final ThreadLocal DATE_FORMATS = new ThreadLocal()
	{
		// SimpleDateFormat keeps parse state internally, so each thread gets its own array instead
		// of sharing one.
		protected Object initialValue()
		{
			DateFormat[] result = new DateFormat[] {
				new SimpleDateFormat("MM/dd/yyyy"),
				new SimpleDateFormat("MM/dd/yyyy HH"),
				new SimpleDateFormat("MM/dd/yyyy HH:mm"),
				new SimpleDateFormat("MM/dd/yyyy HH:mm:ss"), };

			for (int i = 0; i < result.length; ++i)
			{
				// Strict parsing rejects out-of-range fields such as month 13 or 02/30 instead of
				// rolling them into another date.
				result[i].setLenient(false);
			}

			return (result);
		}
	};

	/**
	 * DATE_FORMATS is already set above this block, and PROVIDER must be sealed only after all
	 * four constants are built.
	 */
	static
	{
		try
		{
			BOOLEAN = new DQMFunctionParameterType("BOOLEAN", 0);
			INTEGER = new DQMFunctionParameterType("INTEGER", 1);
			DECIMAL = new DQMFunctionParameterType("DECIMAL", 2);
			DATE = new DQMFunctionParameterType("DATE", 3);

			PROVIDER = sealEnumeration(DQMFunctionParameterType.class);
		}
		catch (Exception e)
		{
			e.printStackTrace();

			// Rethrowing makes the class fail to load rather than leave the constants null.
			throw (new ExceptionInInitializerError(e));
		}
	}

	private DQMFunctionParameterType(final String key, final int id)
	{
		super(key, id);

		return;
	}

	/**
	 *
	 * <p> Detects if the specified value is valid for the numeric type number of this type. </p>
	 * 
	 * @param value
	 *            String - the value to check.
	 * 
	 * @return true if the value can be parsed based on the numeric ID returned for this type;
	 *         otherwise,
	 * @return false
	 * 
	 * @throws IllegalStateException
	 *             - if the type of this parameter is not recognized.
	 */

	public boolean isValid(final String value)
	{
		if (value == null)
			return (false);

		else
			switch (getNumericID())
			{
			// Case labels rely on the ID constants being the same numbers passed to the
			// constructors in the static block.
			case DQMFunctionParameterType.BOOLEAN_ID:
				// The match is case sensitive, so "y", "yes" or "true" are not valid.
				return (value.equals("Y") || value.equals("N"));

			case DQMFunctionParameterType.INTEGER_ID:
				try
				{
					// The value is parsed as a long, so an integer beyond the int range still
					// counts as valid.
					Long.parseLong(value);
					return (true);
				}
				catch (NumberFormatException e)
				{
					return (false);
				}

			case DQMFunctionParameterType.DECIMAL_ID:
				try
				{
					// Double.parseDouble trims surrounding whitespace and accepts forms such as
					// "NaN", "Infinity" and "1.5f".
					Double.parseDouble(value);
					return (true);
				}
				catch (NumberFormatException e)
				{
					return (false);
				}

			case DQMFunctionParameterType.DATE_ID:
				DateFormat[] formats = (DateFormat[]) (DATE_FORMATS.get());

				for (int i = 0; i < formats.length; ++i)
				{
					// Any exception from one format just moves on to the next.
					try
					{
						// Each format gets a fresh position, and parse leaves the index where it
						// stopped, so requiring the index to reach the end rejects trailing text.
						// For "01/02/2020 10" the first format stops at 10; the second consumes
						// all 13 characters.
						ParsePosition pos = new ParsePosition(0);

						if (formats[i].parse(value, pos) != null && pos.getIndex() == value.length())
							return (true);
					}
					catch (Exception e)
					{
					}
				}

				return (false);

			default:
				// This is reached only if a constant is added without a matching case here.
				throw (new IllegalStateException("Unrecognized type DQM function.  type=[ " + this +
												 " ]"));
			}
	}

	public static EnumerationProvider getProvider()
	{
		return (PROVIDER);
	}

	/**
	 * <p> Translates the specified key into the corresponding parameter type. </p>
	 * 
	 * @param key
	 *            String - the key to translate.
	 * 
	 * @return the parameter type if the key is valid; otherwise,
	 * @return null
	 */

	public static DQMFunctionParameterType lookup(final String key)
	{
		return ((DQMFunctionParameterType) (getProvider().lookup(key)));
	}

	/**
	 * <p> Translates the specified numeric ID into the corresponding parameter type. </p>
	 * 
	 * @param id
	 *            int - the numeric ID to translate.
	 * 
	 * @return the parameter type if the ID is valid; otherwise,
	 * @return null
	 */

	public static DQMFunctionParameterType lookup(final int id)
	{
		return ((DQMFunctionParameterType) (getProvider().lookup(id)));
	}

	/**
	 * <p> Translates the specified key into the corresponding parameter type. </p>
	 * 
	 * @param key
	 *            String - the key to translate.
	 * 
	 * @return the parameter type.
	 * 
	 * @throws IllegalArgumentException
	 *             - if the key is not recognized.
	 * @throws NullPointerException
	 *             - if the key is null.
	 */

	public static DQMFunctionParameterType find(final String key) throws NullPointerException,
																		  IllegalArgumentException
	{
		return ((DQMFunctionParameterType) (getProvider().find(key)));
	}

	/**
	 * <p> Translates the specified numeric ID into the corresponding parameter type. </p>
	 * 
	 * @param id
	 *            int - the numeric ID to translate.
	 * 
	 * @return the parameter type.
	 * 
	 * @throws IllegalArgumentException
	 *             - if the ID is not recognized.
	 */

	public static DQMFunctionParameterType find(final int id) throws IllegalArgumentException
	{
		return ((DQMFunctionParameterType) (getProvider().find(id)));
	}

}
