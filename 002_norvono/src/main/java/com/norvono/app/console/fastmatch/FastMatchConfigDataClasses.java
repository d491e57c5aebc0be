/*
 * Caches the FastMatchConfigData Class object and loads classes by name, rethrowing
 * ClassNotFoundException as NoClassDefFoundError with the original as cause.
 */
package com.norvono.app.console.fastmatch;

class FastMatchConfigDataClasses
{

    static Class fastMatchConfigDataClass;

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
