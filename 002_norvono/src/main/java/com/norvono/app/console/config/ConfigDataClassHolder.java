package com.norvono.app.console.config;

// Caches the class object that ConfigData.FACTORY is built for.
class ConfigDataClassHolder
{
	static Class configDataClass;
	
	/**
	 * Turns ClassNotFoundException into an unchecked error, keeping the original as cause, so a
	 * static field initializer can call it without a try block.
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
