/*
 * Closed set of configuration states: in progress, inactive and active. Each instance pairs a
 * string key with an integer ID. Callers turn keys or IDs back into instances through the static
 * lookup and find methods, which delegate to a provider obtained once from EnumeratedConstant when
 * the class initializes.
 */
package com.norvono.app.console.config;

import com.norvono.core.enumeration.EnumeratedConstant;
import com.norvono.core.enumeration.EnumerationProvider;

public final class ConfigState extends EnumeratedConstant
{
	/**
	 * Each instance's constructor arguments repeat its _KEY and _ID constants, so change them
	 * together or the constants will disagree with the instances.
	 */
	public static final ConfigState IN_PROGRESS = new ConfigState("IN_PROGRESS", 0);
	public static final String IN_PROGRESS_KEY = "IN_PROGRESS";
	public static final int IN_PROGRESS_ID = 0;
	public static final ConfigState INACTIVE = new ConfigState("INACTIVE", 1);
	public static final String INACTIVE_KEY = "INACTIVE";
	public static final int INACTIVE_ID = 1;
	public static final ConfigState ACTIVE = new ConfigState("ACTIVE", 2);
	public static final String ACTIVE_KEY = "ACTIVE";
	public static final int ACTIVE_ID = 2;
	
	/**
	 * Mirrors every constant, so a class that implements this interface can name them without
	 * qualification.
	 */
	public interface Constants
	{
		public static final ConfigState IN_PROGRESS = ConfigState.IN_PROGRESS;
		public static final String IN_PROGRESS_KEY = ConfigState.IN_PROGRESS_KEY;
		public static final int IN_PROGRESS_ID = ConfigState.IN_PROGRESS_ID;
		public static final ConfigState INACTIVE = ConfigState.INACTIVE;
		public static final String INACTIVE_KEY = ConfigState.INACTIVE_KEY;
		public static final int INACTIVE_ID = ConfigState.INACTIVE_ID;
		public static final ConfigState ACTIVE = ConfigState.ACTIVE;
		public static final String ACTIVE_KEY = ConfigState.ACTIVE_KEY;
		public static final int ACTIVE_ID = ConfigState.ACTIVE_ID;
	}
	
	private static final EnumerationProvider PROVIDER;
	
	static Class configStateClass;
	
	/**
	 * Static initializers run in source order, so all three instances already exist when the class
	 * is handed to sealEnumeration.
	 */
	static
	{
		PROVIDER = EnumeratedConstant.sealEnumeration(configStateClass == null? (configStateClass = classForName("com.norvono.app.console.config.ConfigState")) : configStateClass);
	}
	
	/**
	 * The constructor is private, so no states beyond the three declared here can be created.
	 */
	private ConfigState(String key, int id)
	{
		super(key, id);
	}
	
	public static EnumerationProvider getProvider()
	{
		return PROVIDER;
	}
	
	public static ConfigState lookup(String key)
	{
		return (ConfigState)PROVIDER.lookup(key);
	}
	
	public static ConfigState lookup(int id)
	{
		return (ConfigState)PROVIDER.lookup(id);
	}
	
	/**
	 * Unlike lookup, find declares IllegalArgumentException, and the string form also declares
	 * NullPointerException.
	 */
	public static ConfigState find(String key)
		throws NullPointerException, IllegalArgumentException
	{
		return (ConfigState)PROVIDER.find(key);
	}
	
	public static ConfigState find(int id)
		throws IllegalArgumentException
	{
		return (ConfigState)PROVIDER.find(id);
	}
	
	static Class classForName(String name)
	{
		try
		{
			return Class.forName(name);
		}
		catch(ClassNotFoundException exception)
		{
			NoClassDefFoundError error = new NoClassDefFoundError();
			error.initCause(exception);
			throw error;
		}
	}
}
