package com.norvono.app.console.node;

/**
 * Holds the cached class reference used by {@code NodeData}.
 */
class NodeDataClasses {
	 static Class classForName(String className) {
       	try
       	{
       		return Class.forName(className);
       	}
       	catch(ClassNotFoundException e)
       	{
       		throw (NoClassDefFoundError)(new NoClassDefFoundError()).initCause(e);
       	}
       }

   	/**
   	 * Null until the initializer of NodeData.FACTORY first loads the class and stores it here.
   	 */
   	static Class nodeDataClass;
   }
