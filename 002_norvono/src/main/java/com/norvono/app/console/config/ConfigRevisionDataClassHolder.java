package com.norvono.app.console.config;

// Caches the class object that ConfigRevisionData.FACTORY is built for.
class ConfigRevisionDataClassHolder
{
	static Class configRevisionDataClass;
	
	/**
	 * Turns ClassNotFoundException into an unchecked error, keeping the original exception as
	 * cause.
	 */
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
