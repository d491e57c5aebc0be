package com.norvono.app.console.namematch;

/**
 * @typesafeenum NamePrecision
 */
public final class NamePrecision extends com.norvono.core.enumeration.EnumeratedConstant {

    /** The constant that identifies a name match. */
    public static final NamePrecision EXACT_MATCH = new NamePrecision("EXACT_MATCH", 1);

    /** The key associated with the name match constant. */
    public static final java.lang.String EXACT_MATCH_KEY = "EXACT_MATCH";

    /** The data value associated with the name match constant. */
    public static final int EXACT_MATCH_ID = 1;

    /**
     * The constant that identifies a name match detected as 'out-of-order'.
     */
    public static final NamePrecision EXACT_OUT_OF_ORDER = new NamePrecision(
        "EXACT_OUT_OF_ORDER",
        2
    );

    /**
     * The key associated with the 'out-of-order' name match constant.
     */
    public static final java.lang.String EXACT_OUT_OF_ORDER_KEY = "EXACT_OUT_OF_ORDER";

    /**
     * The data value associated with the 'out-of-order' name match constant.
     */
    public static final int EXACT_OUT_OF_ORDER_ID = 2;

    /**
     * The constant that identifies a name match detected as a 'last-name-exact
     * match'.
     */
    public static final NamePrecision LAST_NAME_EXACT = new NamePrecision(
        "LAST_NAME_EXACT",
        3
    );

    /**
     * The key associated with the 'last-name-exact match' constant.
     */
    public static final java.lang.String LAST_NAME_EXACT_KEY = "LAST_NAME_EXACT";

    /**
     * The data value associated with the 'last-name-exact match' constant.
     */
    public static final int LAST_NAME_EXACT_ID = 3;

    /**
     * The constant that identifies a name match detected as a 'close name
     * match'.
     */
    public static final NamePrecision CLOSE_MATCH = new NamePrecision("CLOSE_MATCH", 4);

    /**
     * The key associated with the 'close name match' constant.
     */
    public static final java.lang.String CLOSE_MATCH_KEY = "CLOSE_MATCH";

    /**
     * The data value associated with the 'close name match' constant.
     */
    public static final int CLOSE_MATCH_ID = 4;

    /**
     * The constant that identifies a name match detected as being inconsistent
     * since one many contain 2 different titles or gender designators, etc.
     */
    public static final NamePrecision CONFLICTING_PARTS = new NamePrecision(
        "CONFLICTING_PARTS",
        5
    );

    /**
     * The key associated with the 'conflicting name parts' constant.
     */
    public static final java.lang.String CONFLICTING_PARTS_KEY = "CONFLICTING_PARTS";

    /**
     * The data value associated with the 'conflicting name parts' constant.
     */
    public static final int CONFLICTING_PARTS_ID = 5;

    /**
     * The constant that identifies a name match detected as a 'loose match' 
     * based on a comparison of first and last names only.
     */
    public static final NamePrecision LOOSE_MATCH = new NamePrecision("LOOSE_MATCH", 6);

    /**
     * The key associated with the 'loose name match' constant.
     */
    public static final java.lang.String LOOSE_MATCH_KEY = "LOOSE_MATCH";

    /**
     * The data value associated with the 'loose name match' constant.
     */
    public static final int LOOSE_MATCH_ID = 6;

    /**
     * The {@code EnumerationProvider} instance that is used by this
     * enumeration.
     */
    private static final com.norvono.core.enumeration.EnumerationProvider PROVIDER = 
        com.norvono.core.enumeration.EnumeratedConstant.sealEnumeration(
                NamePrecision.namePrecisionClass == null? 
                    NamePrecision.namePrecisionClass = classForName(
                            "com.norvono.app.console.namematch.NamePrecision"
                    ):
                    NamePrecision.namePrecisionClass
    );

    /**
     * Constructs the constant instance using the specified key and data value.
     * 
     * @param name represents the internal key for this instance
     * @param ordinal represents the internal, data value for this instance
     */
    private NamePrecision(java.lang.String name, int ordinal) {
        // Constants must be declared above PROVIDER. Static fields initialize in textual order, so
        // a constant declared below it would be constructed only after sealEnumeration has run.
        super(name, ordinal);
    }

    /**
     * Returns the enumeration provider for this enumeration.
     * 
     * @return the enumeration provider for this enumeration
     */
    public static com.norvono.core.enumeration.EnumerationProvider getProvider() {
        // If the class is not yet initialized, calling this first runs the static initializers,
        // including the sealEnumeration call.
        return PROVIDER;
    }

    /**
     * Looks up the instance of {@code NamePrecision} that is associated with
     * the specified <i>key</i>.
     * 
     * @param key the key that identifies the required instance
     * 
     * @return the instance that is associated with the specified
     *         <code>key</code>, or <code>null</code> if no matching
     *         instance could be found.
     */
    public static NamePrecision lookup(final java.lang.String key) {
        // Returns null for an unknown key, while find throws instead. Keys are the constructor
        // names, for example "CLOSE_MATCH".
        return (NamePrecision) getProvider().lookup(key);
    }

    /**
     * Looks up the instance of {@code NamePrecision} that is associated with
     * the specified data <i>value</i>.
     * 
     * @param value the data value that is associated with the required instance
     * 
     * @return the instance that is associated with the specified data
     *         <i>value</i>, or <code>null</code> if no matching instance
     *         could be found.
     */
    public static NamePrecision lookup(final int value) {
        // Data values run from 1 to 6 and include no 0. So lookup(0) matches no constant, while
        // lookup(4) gives CLOSE_MATCH.
        return (NamePrecision) getProvider().lookup(value);
    }

    /**
     * Finds the instance of {@code NamePrecision} that is associated with the
     * specified <i>key</i>.
     *
     * @param key the key that identifies the required instance
     * 
     * @return the instance that is associated with the specified key
     * 
     * @exception NullPointerException  if name is {@code null}
     * @exception IllegalArgumentException if there is no instance that
     *            corresponds to the specified name
     */
    public static NamePrecision find(final java.lang.String key)
                                throws java.lang.NullPointerException, 
                                       java.lang.IllegalArgumentException {
        // Use find where a missing key is an error. The cast relies on the provider holding only
        // NamePrecision instances.
        return (NamePrecision) getProvider().find(key);
    }

    /**
     * Finds the instance of {@code NamePrecision} that is associated with the
     * specified data <i>value</i>.
     * 
     * @param value the data value that is associated with the required instance
     * 
     * @return the instance that is associated with the specified data value
     * 
     * @exception IllegalArgumentException if there is no instance that
     *            corresponds to the specified value
     */
    public static NamePrecision find(final int value)
                                throws java.lang.IllegalArgumentException {
        // The data value is the constructor's second argument, not the position of the
        // declaration; find(6) gives LOOSE_MATCH.
        return (NamePrecision) getProvider().find(value);
    }

    /**
     * Loads a class by name. PROVIDER calls it only while namePrecisionClass is null and stores
     * the result there.
     */
    static Class classForName(String className) {
    	try
    	{
    		// className must be fully qualified, as the literal passed by PROVIDER is. A wrong
    		// name surfaces as NoClassDefFoundError.
    		return Class.forName(className);
    	}
    	catch(ClassNotFoundException e)
    	{
    		// The failure is rethrown as an Error that keeps the original exception as its cause,
    		// because a static field initializer cannot throw the checked ClassNotFoundException.
    		throw (NoClassDefFoundError)(new NoClassDefFoundError()).initCause(e);
    	}
    }

	/** Cached class reference used when sealing the enumeration. */
	static Class namePrecisionClass;
	
    /**
     * Mirrors the outer constants for code that implements this interface. The object fields refer
     * to the outer instances, but the key and ID literals are copies and must be changed together
     * with the outer fields and constructor arguments.
     */
    public interface Constants {

        /** The constant that identifies a name match. */
        public static final NamePrecision EXACT_MATCH = NamePrecision.EXACT_MATCH;

        /** The key associated with the name match constant. */
        public static final java.lang.String EXACT_MATCH_KEY = "EXACT_MATCH";

        /** The data value associated with the name match constant. */
        public static final int EXACT_MATCH_ID = 1;

        /**
         * The constant that identifies a name match detected as 'out-of-order'.
         */
        public static final NamePrecision EXACT_OUT_OF_ORDER = NamePrecision.EXACT_OUT_OF_ORDER;

        /**
         * The key associated with the 'out-of-order' name match constant.
         */
        public static final java.lang.String EXACT_OUT_OF_ORDER_KEY = "EXACT_OUT_OF_ORDER";

        /**
         * The data value associated with the 'out-of-order' name match constant.
         */
        public static final int EXACT_OUT_OF_ORDER_ID = 2;

        /**
         * The constant that identifies a name match detected as a 'last-name-exact
         * match'.
         */
        public static final NamePrecision LAST_NAME_EXACT = NamePrecision.LAST_NAME_EXACT;

        /**
         * The key associated with the 'last-name-exact match' constant.
         */
        public static final java.lang.String LAST_NAME_EXACT_KEY = "LAST_NAME_EXACT";

        /**
         * The data value associated with the 'last-name-exact match' constant.
         */
        public static final int LAST_NAME_EXACT_ID = 3;

        /**
         * The constant that identifies a name match detected as a 'close name
         * match'.
         */
        public static final NamePrecision CLOSE_MATCH = NamePrecision.CLOSE_MATCH;

        /**
         * The key associated with the 'close name match' constant.
         */
        public static final java.lang.String CLOSE_MATCH_KEY = "CLOSE_MATCH";

        /**
         * The data value associated with the 'close name match' constant.
         */
        public static final int CLOSE_MATCH_ID = 4;

        /**
         * The constant that identifies a name match detected as being inconsistent
         * since one many contain 2 different titles or gender designators, etc.
         */
        public static final NamePrecision CONFLICTING_PARTS = NamePrecision.CONFLICTING_PARTS;

        /**
         * The key associated with the 'conflicting name parts' constant.
         */
        public static final java.lang.String CONFLICTING_PARTS_KEY = "CONFLICTING_PARTS";

        /**
         * The data value associated with the 'conflicting name parts' constant.
         */
        public static final int CONFLICTING_PARTS_ID = 5;

        /**
         * The constant that identifies a name match detected as a 'loose match' 
         * based on a comparison of first and last names only.
         */
        public static final NamePrecision LOOSE_MATCH = NamePrecision.LOOSE_MATCH;

        /**
         * The key associated with the 'loose name match' constant.
         */
        public static final java.lang.String LOOSE_MATCH_KEY = "LOOSE_MATCH";

        /**
         * The data value associated with the 'loose name match' constant.
         */
        public static final int LOOSE_MATCH_ID = 6;

    }
}
