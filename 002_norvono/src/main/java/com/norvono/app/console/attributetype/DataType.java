/*
 * Defines a fixed set of three data-type constants, each pairing a string key with an integer id.
 * The static initializer builds the constants and then seals the enumeration for this class, which
 * yields the provider that every lookup and find method delegates to.
 */
package com.norvono.app.console.attributetype;

import com.norvono.core.enumeration.EnumeratedConstant;
import com.norvono.core.enumeration.EnumerationProvider;

public final class DataType extends EnumeratedConstant
{

    private DataType(String s, int i)
    {
        super(s, i);
    }

    public static EnumerationProvider getProvider()
    {
        return PROVIDER;
    }

    public static DataType lookup(String s)
    {
        // The cast holds because the provider was sealed for this class.
        return (DataType)PROVIDER.lookup(s);
    }

    public static DataType lookup(int i)
    {
        return (DataType)PROVIDER.lookup(i);
    }

    public static DataType find(String s)
        throws NullPointerException, IllegalArgumentException
    {
        // Unlike lookup, find declares IllegalArgumentException, plus NullPointerException for a
        // null key.
        return (DataType)PROVIDER.find(s);
    }

    public static DataType find(int i)
        throws IllegalArgumentException
    {
        return (DataType)PROVIDER.find(i);
    }

    // Loads a class by name; a missing class is reported as NoClassDefFoundError.
    static Class loadClass(String s)
    {
        Class c;
        try
        {
            c = Class.forName(s);
        }
        catch(ClassNotFoundException classnotfoundexception)
        {
            // initCause keeps the original ClassNotFoundException attached as the cause.
            throw (NoClassDefFoundError)(new NoClassDefFoundError()).initCause(classnotfoundexception);
        }
        return c;
    }

    public static final DataType CHAR;
    public static final String CHAR_KEY = "CHAR";
    public static final int CHAR_ID = 0;
    public static final DataType DATE;
    public static final String DATE_KEY = "DATE";
    public static final int DATE_ID = 1;
    public static final DataType LARGE_OBJECT;
    /**
     * The key is "LRG_OBJ", not the field name.
     */
    public static final String LARGE_OBJECT_KEY = "LRG_OBJ";
    public static final int LARGE_OBJECT_ID = 2;
    private static final EnumerationProvider PROVIDER;
    /**
     * Caches the Class object, filled on first use in the static initializer.
     */
    static Class dataTypeClass;

    static 
    {
        CHAR = new DataType("CHAR", 0);
        DATE = new DataType("DATE", 1);
        LARGE_OBJECT = new DataType("LRG_OBJ", 2);
        // All three constants are constructed before sealing, so they already exist when the
        // enumeration is sealed.
        PROVIDER = EnumeratedConstant.sealEnumeration(dataTypeClass != null ? dataTypeClass : (dataTypeClass = loadClass("com.norvono.app.console.attributetype.DataType")));
    }
}
