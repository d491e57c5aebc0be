/*
 * Defines six match types as enumerated constants, each pairing a short string key with an integer
 * id, and resolves them by either value through a sealed provider. The *_ID and *_KEY fields
 * repeat the constructor arguments as compile-time constants, which can serve as switch labels
 * where the objects cannot. The private constructor keeps the set to the instances declared here.
 */
package com.norvono.app.console.fastmatch;

import com.norvono.core.enumeration.EnumeratedConstant;
import com.norvono.core.enumeration.EnumerationProvider;

public final class MatchType extends EnumeratedConstant
{

    public static final MatchType OTHER_NUMBER = new MatchType("ONUM", 0);
    public static final MatchType UNIQUE_NUMBER = new MatchType("UNUM", 1);
    public static final MatchType ADDRESS = new MatchType("ADDR", 2);
    public static final MatchType ATTRIBUTE = new MatchType("ATTR", 3);
    public static final MatchType NAME = new MatchType("NAME", 4);
    public static final MatchType EMAIL = new MatchType("EMAIL", 5);
    /**
     * Each id must match the number passed to its constant above, e.g. ADDRESS_ID 2 with ADDRESS.
     */
    public static final int OTHER_NUMBER_ID = 0;
    public static final int UNIQUE_NUMBER_ID = 1;
    public static final int ADDRESS_ID = 2;
    public static final int ATTRIBUTE_ID = 3;
    public static final int NAME_ID = 4;
    public static final int EMAIL_ID = 5;
    /**
     * Each key must match the string passed to its constant above, e.g. "EMAIL" with EMAIL.
     */
    public static final String OTHER_NUMBER_KEY = "ONUM";
    public static final String UNIQUE_NUMBER_KEY = "UNUM";
    public static final String ADDRESS_KEY = "ADDR";
    public static final String ATTRIBUTE_KEY = "ATTR";
    public static final String NAME_KEY = "NAME";
    public static final String EMAIL_KEY = "EMAIL";
    /**
     * Static fields initialize in textual order, so the six constants already exist when
     * sealEnumeration runs, and matchTypeClass is still null here, so classForName is called; a
     * constant declared below this line would not yet exist at sealing.
     */
    private static final EnumerationProvider PROVIDER = EnumeratedConstant.sealEnumeration(com.norvono.app.console.fastmatch.MatchType.matchTypeClass == null ? com.norvono.app.console.fastmatch.MatchType.matchTypeClass = classForName("com.norvono.app.console.fastmatch.MatchType") : com.norvono.app.console.fastmatch.MatchType.matchTypeClass);
    static Class matchTypeClass;

    private MatchType(String s, int i)
    {
        super(s, i);
    }

    public static EnumerationProvider getProvider()
    {
        return PROVIDER;
    }

    /**
     * Delegates to the provider and casts the result; unlike find, declares no exceptions.
     */
    public static MatchType lookup(String s)
    {
        return (MatchType)getProvider().lookup(s);
    }

    public static MatchType lookup(int i)
    {
        return (MatchType)getProvider().lookup(i);
    }

    /**
     * Declares NullPointerException and IllegalArgumentException; the provider resolves by the
     * constructor's string, e.g. "ADDR" for ADDRESS.
     */
    public static MatchType find(String s)
        throws NullPointerException, IllegalArgumentException
    {
        return (MatchType)getProvider().find(s);
    }

    /**
     * Integer counterpart of find(String), keyed by the constructor's id, e.g. 5 for EMAIL.
     */
    public static MatchType find(int i)
        throws IllegalArgumentException
    {
        return (MatchType)getProvider().find(i);
    }

    /**
     * Wraps ClassNotFoundException in NoClassDefFoundError so the PROVIDER initializer needs no
     * checked-exception handling.
     */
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
