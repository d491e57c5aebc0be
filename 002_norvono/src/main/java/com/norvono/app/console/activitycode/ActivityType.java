/*
 * Defines a fixed set of two activity types, each with a name and a numeric ID. Static lookups by
 * name or ID hand off to a provider that is sealed from this class once the constants are created
 * above it.
 */
package com.norvono.app.console.activitycode;

import com.norvono.core.enumeration.EnumeratedConstant;
import com.norvono.core.enumeration.EnumerationProvider;

/**
 * Enumeration of activity types.
 */
public final class ActivityType extends EnumeratedConstant{
	private ActivityType(String name, int ID){
		super(name, ID);
	}

	public static EnumerationProvider getProvider(){
		return PROVIDER;
	}

	public static ActivityType lookup(String name){
		return (ActivityType) PROVIDER.lookup(name);
	}

	public static ActivityType lookup(int ID){
		return (ActivityType) PROVIDER.lookup(ID);
	}

	public static ActivityType find(String name)
		throws NullPointerException, IllegalArgumentException{
		return (ActivityType) PROVIDER.find(name);
	}

	/**
	 * The provider result is cast to this type; find declares IllegalArgumentException for an ID
	 * it cannot match.
	 */
	public static ActivityType find(int ID)
		throws IllegalArgumentException{
		return (ActivityType) PROVIDER.find(ID);
	}

	public static final ActivityType CONFLICT = new ActivityType("CONFLICT", 0);
	/**
	 * These literals must match the constructor arguments, "CONFLICT" and 0, so that code
	 * switching on them agrees with the constants.
	 */
	public static final String CONFLICT_KEY = "CONFLICT";
	public static final int CONFLICT_ID = 0;

	public static final ActivityType SEARCH = new ActivityType("SEARCH", 1);
	public static final String SEARCH_KEY = "SEARCH";
	public static final int SEARCH_ID = 1;

	// Sealed after all constants above have been created.
	private static final EnumerationProvider PROVIDER = sealEnumeration(ActivityType.class);

}
