/*
 * Defines four update methods as shared constants, each with a one-character key and a numeric id,
 * registered with one provider that is sealed after all four exist. The static lookup and find
 * methods translate a key or an id back to its constant through that provider, with find declaring
 * exceptions for a bad key or id.
 */
package com.norvono.app.console.datamapping;

import com.norvono.core.enumeration.EnumeratedConstant;
import com.norvono.core.enumeration.EnumerationProvider;

/**
 * The UpdateMethod class within the Data mapping maintenance overview.
 */
public final class UpdateMethod extends EnumeratedConstant
{

	/**
	 * Static/Metadata class definitions.
	 */
	public static final UpdateMethod NEVER = new UpdateMethod("N", 0);
	/**
	 * Each key and id constant repeats its constructor arguments as compile-time values usable in
	 * switch cases, so both must be changed together.
	 */
	public static final String NEVER_KEY = "N";
	public static final int NEVER_ID = 0;
	public static final UpdateMethod ALWAYS = new UpdateMethod("Y", 1);
	public static final String ALWAYS_KEY = "Y";
	public static final int ALWAYS_ID = 1;
	public static final UpdateMethod MAXIMUM_VALUE = new UpdateMethod(">", 2);
	public static final String MAXIMUM_VALUE_KEY = ">";
	public static final int MAXIMUM_VALUE_ID = 2;
	public static final UpdateMethod MINIMUM_VALUE = new UpdateMethod("<", 3);
	public static final String MINIMUM_VALUE_KEY = "<";
	public static final int MINIMUM_VALUE_ID = 3;

	/**
	 * Static fields initialize in textual order, so sealing here runs after all four constants are
	 * constructed; a new constant must be declared above this line.
	 */
	private static final EnumerationProvider PROVIDER = sealEnumeration(UpdateMethod.class);

	/**
	 * Being private, the constructor limits the instances to the constants declared above.
	 */
	private UpdateMethod(final String key, final int id)
	{
		super(key, id);
	}

	public static EnumerationProvider getProvider()
	{
		return (PROVIDER);
	}

	public static UpdateMethod lookup(final String key)
	{
		return ((UpdateMethod) (PROVIDER.lookup(key)));
	}

	public static UpdateMethod lookup(final int id)
	{
		return ((UpdateMethod) (PROVIDER.lookup(id)));
	}

	public static UpdateMethod find(final String key) throws NullPointerException, IllegalArgumentException
	{
		return ((UpdateMethod) (PROVIDER.find(key)));
	}

	public static UpdateMethod find(final int id) throws IllegalArgumentException
	{
		return ((UpdateMethod) (PROVIDER.find(id)));
	}

}
