/*
 * Caches the FastMatchData Class object and loads classes by name, rethrowing
 * ClassNotFoundException as NoClassDefFoundError.
 */
package com.norvono.app.console.fastmatch;

class FastMatchDataClasses
{

    static Class fastMatchDataClass;

    static Class classForName(String s)
    {
        try
        {
            return Class.forName(s);
        }
        catch(ClassNotFoundException e)
        {
            throw (NoClassDefFoundError)(new NoClassDefFoundError()).initCause(e);
        }
    }

}
