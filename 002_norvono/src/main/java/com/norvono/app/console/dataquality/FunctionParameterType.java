/*
 * Defines a closed set of six constants that describe how a validation function reads its
 * parameter list. Each constant pairs a string key with a numeric ID from 0 to 5. The static
 * initializer builds every constant and then seals the enumeration through the base class, keeping
 * the provider it returns. All lookups by key or by ID go through that provider. Any failure
 * during initialization is printed and rethrown as ExceptionInInitializerError, so later use of
 * the class fails. The nested Constants interface repeats the constants, keys and IDs for code
 * that implements it.
 */
package com.norvono.app.console.dataquality;

/**
 * Enumerates the various ways one may intend to interpret parameters
 * specified with a single validation function.
 * 
 */

public final class FunctionParameterType
    extends com.norvono.core.enumeration.EnumeratedConstant
{
    /**
     * The Constants interface below repeats these keys and IDs as separate literals, so any change
     * here must be made there as well.
     */
    public static final String ORDERED_KEY      = "ORDERED";
    public static final int    ORDERED_ID       = 0;

    public static final String FIRST_KEY        = "FIRST";
    public static final int    FIRST_ID         = 1;

    public static final String LAST_KEY         = "LAST";
    public static final int    LAST_ID          = 2;

    public static final String AT_MOST_ONE_KEY  = "AT_MOST_ONE";
    public static final int    AT_MOST_ONE_ID   = 3;

    public static final String EXACTLY_ONE_KEY  = "EXACTLY_ONE";
    public static final int    EXACTLY_ONE_ID   = 4;

    public static final String AT_LEAST_ONE_KEY = "AT_LEAST_ONE";
    public static final int    AT_LEAST_ONE_ID  = 5;


    /**
     * Indicates the function is formulated in whole or in part upon
     * an ordered sequence of parameters.
     * 
     */

    public static final FunctionParameterType ORDERED;

    /**
     * Indicates the function is formulated upon the first parameter
     * in the list.
     * 
     */

    public static final FunctionParameterType FIRST;

    /**
     * Indicates the function is formulated upon the last parameter
     * in the list.
     * 
     */

    public static final FunctionParameterType LAST;

    /**
     * Indicates the function is formulated upon no more than one parameter
     * in the list.
     * 
     */

    public static final FunctionParameterType AT_MOST_ONE;

    /**
     * Indicates the function is formulated upon exactly one parameter
     * in the list.
     * 
     */

    public static final FunctionParameterType EXACTLY_ONE;

    /**
     * Indicates the function is formulated upon at least one parameter
     * in the list.
     * 
     */

    public static final FunctionParameterType AT_LEAST_ONE;

    private static final com.norvono.core.enumeration.EnumerationProvider
        PROVIDER;

    /**
     * Sealing comes after all six constructors, so it runs with every constant already built.
     * PROVIDER is assigned only if both the constructors and the sealing succeed.
     */
    static
    {
        try
        {
            ORDERED
                = new FunctionParameterType(ORDERED_KEY, ORDERED_ID);
            FIRST
                = new FunctionParameterType(FIRST_KEY, FIRST_ID);
            LAST
                = new FunctionParameterType(LAST_KEY, LAST_ID);
            AT_MOST_ONE
                = new FunctionParameterType(AT_MOST_ONE_KEY, AT_MOST_ONE_ID);
            EXACTLY_ONE
                = new FunctionParameterType(EXACTLY_ONE_KEY, EXACTLY_ONE_ID);
            AT_LEAST_ONE
                = new FunctionParameterType(AT_LEAST_ONE_KEY, AT_LEAST_ONE_ID);

            PROVIDER = 
                com.norvono.core.enumeration.EnumeratedConstant.sealEnumeration(
                    FunctionParameterType.class);
        }
        catch (Exception exception)
        {
            // The trace is printed before rethrowing, and the wrapped error makes every later use
            // of this class fail with a class initialization error.
            exception.printStackTrace();
            throw new ExceptionInInitializerError(exception);
        }
    }

    /**
     * Private, so the static initializer is the only place that creates instances; the key and the
     * numeric value are handed to the base class.
     */
    private FunctionParameterType(String key, int value) {
        super(key, value);
    }


    /**
     * PROVIDER is set once in the static initializer, so every call returns the same provider
     * object.
     */
    public static com.norvono.core.enumeration.EnumerationProvider getProvider() {
        return PROVIDER;
    }

    /**
     * Both lookup overloads and both find overloads delegate to the provider and cast its result.
     * Only find declares IllegalArgumentException, and the key form of find also declares
     * NullPointerException; lookup declares neither.
     */
    public static FunctionParameterType lookup(String constantName) {
        return
            (FunctionParameterType)
                getProvider().lookup(constantName);
    }

    public static FunctionParameterType lookup(int numericID) {
        return
            (FunctionParameterType)
                getProvider().lookup(numericID);
    }

    public static FunctionParameterType find(String constantName)
        throws
            java.lang.NullPointerException,
            java.lang.IllegalArgumentException {
        return
            (FunctionParameterType)
                getProvider().find(constantName);
    }

    public static FunctionParameterType find(int numericID)
        throws
            java.lang.IllegalArgumentException {
        return
            (FunctionParameterType)
                getProvider().find(numericID);
    }

    /**
     * Implementing this interface brings the constants, keys and IDs into scope unqualified. Its
     * constant fields refer to the same instances as the outer class, while its keys and IDs are
     * independent literal copies.
     */
    public interface Constants {
        public static final FunctionParameterType ORDERED
            = FunctionParameterType.ORDERED;
        public static final String ORDERED_KEY      = "ORDERED";
        public static final int    ORDERED_ID       = 0;    
    
        public static final FunctionParameterType FIRST
            = FunctionParameterType.FIRST;
        public static final String FIRST_KEY        = "FIRST";
        public static final int    FIRST_ID         = 1;

        public static final FunctionParameterType LAST
            = FunctionParameterType.LAST;
        public static final String LAST_KEY         = "LAST";
        public static final int    LAST_ID          = 2;

        public static final FunctionParameterType AT_MOST_ONE
            = FunctionParameterType.AT_MOST_ONE;
        public static final String AT_MOST_ONE_KEY  = "AT_MOST_ONE";
        public static final int    AT_MOST_ONE_ID   = 3;

        public static final FunctionParameterType EXACTLY_ONE
            = FunctionParameterType.EXACTLY_ONE;
        public static final String EXACTLY_ONE_KEY  = "EXACTLY_ONE";
        public static final int    EXACTLY_ONE_ID   = 4;

        public static final FunctionParameterType AT_LEAST_ONE
            = FunctionParameterType.AT_LEAST_ONE;
        public static final String AT_LEAST_ONE_KEY = "AT_LEAST_ONE";
        public static final int    AT_LEAST_ONE_ID  = 5;
    }
}
