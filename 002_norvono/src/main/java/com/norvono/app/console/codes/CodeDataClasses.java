/*
 * Caches the Class used by CodeData's factory and turns a lookup failure into
 * NoClassDefFoundError.
 */
package com.norvono.app.console.codes;

class CodeDataClasses
{
	static Class codeDataClass;
	
	static Class classForName(String name)
	{
		try
		{
			return Class.forName(name);
		}
		catch(ClassNotFoundException e)
		{
			NoClassDefFoundError err = new NoClassDefFoundError();
			err.initCause(e);
			throw err;
		}
	}
}
