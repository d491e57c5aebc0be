/*
 * Defines a fixed set of three activity status constants, each built with a name and a numeric ID.
 * Static lookups by name or by ID hand off to a provider that is sealed from this class only after
 * the constants exist. Java runs static initializers in textual order, so the provider field has
 * to come after the constants.
 */
package com.norvono.app.console.activitycode;

import com.norvono.core.enumeration.EnumeratedConstant;
import com.norvono.core.enumeration.EnumerationProvider;

/**
 * Enumeration of activity status codes.
 */
public final class ActivityStatusCode extends EnumeratedConstant{
	/**
	 * The private constructor means the constants declared here are the only instances; the name
	 * and ID go to the superclass.
	 */
	private ActivityStatusCode(String name, int ID){
		super(name, ID);
	}

	public static EnumerationProvider getProvider(){
		return PROVIDER;
	}

	public static ActivityStatusCode lookup(String name){
		return (ActivityStatusCode) PROVIDER.lookup(name);
	}

	public static ActivityStatusCode lookup(int ID){
		return (ActivityStatusCode) PROVIDER.lookup(ID);
	}

	/**
	 * Unlike lookup, find declares NullPointerException and IllegalArgumentException, so callers
	 * should expect it to throw on a missing or unknown name.
	 */
	public static ActivityStatusCode find(String name)
		throws NullPointerException, IllegalArgumentException{
		return (ActivityStatusCode) PROVIDER.find(name);
	}

	public static ActivityStatusCode find(int ID)
		throws IllegalArgumentException{
		return (ActivityStatusCode) PROVIDER.find(ID);
	}

	public static final ActivityStatusCode OPEN = new ActivityStatusCode("OPEN", 0);
	/**
	 * Each KEY and ID field repeats its constructor arguments as a compile-time constant, for
	 * example as a switch case label; OPEN uses "OPEN" and 0, and the two must be kept in step.
	 */
	public static final String OPEN_KEY = "OPEN";
	public static final int OPEN_ID = 0;

	public static final ActivityStatusCode ASSIGNED = new ActivityStatusCode("ASSIGNED", 1);
	public static final String ASSIGNED_KEY = "ASSIGNED";
	public static final int ASSIGNED_ID = 1;

	public static final ActivityStatusCode CLOSED = new ActivityStatusCode("CLOSED", 2);
	public static final String CLOSED_KEY = "CLOSED";
	public static final int CLOSED_ID = 2;

	// Sealed after all constants above have been created.
	private static final EnumerationProvider PROVIDER = sealEnumeration(ActivityStatusCode.class);

}
