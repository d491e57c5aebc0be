package com.norvono.app.console.namematch;

/**
 * Compare variants.
 * 
 */
public final class LASMatchLevel extends com.norvono.core.enumeration.EnumeratedConstant {

    /** The default match level. */
    public static final LASMatchLevel DEFAULT = new LASMatchLevel("DEFAULT", 0);

    /** The key that is associated with the {@code DEFAULT} instance. */
    public static final java.lang.String DEFAULT_KEY = "DEFAULT";

    /** The data value that is associated with the {@code DEFAULT} instance. */
    public static final int DEFAULT_ID = 0;

    /** The loose (minimum) match level. */
    public static final LASMatchLevel LOOSE = new LASMatchLevel("LOOSE", 1);

    /** The key that is associated with the {@code LOOSE} instance. */
    public static final java.lang.String LOOSE_KEY = "LOOSE";

    /** The data value that is associated with the {@code LOOSE} instance. */
    public static final int LOOSE_ID = 1;

    /** The tight (maximum) match level. */
    public static final LASMatchLevel TIGHT = new LASMatchLevel("TIGHT", 2);

    /** The key that is associated with the {@code TIGHT} instance. */
    public static final java.lang.String TIGHT_KEY = "TIGHT";

    /** The data value that is associated with the {@code TIGHT} instance. */
    public static final int TIGHT_ID = 2;

    /** The {@code EnumerationProvider} instance that is used by this enumeration. */
    private static final com.norvono.core.enumeration.EnumerationProvider PROVIDER = 
        com.norvono.core.enumeration.EnumeratedConstant.sealEnumeration(
                LASMatchLevel.lasMatchLevelClass == null? 
                        LASMatchLevel.lasMatchLevelClass = classForName(
                                "com.norvono.app.console.namematch.LASMatchLevel"):
                        LASMatchLevel.lasMatchLevelClass
        );

    /**
     * Constructs the constant instance using the supplied internal key and data value.
     * 
     * @param name the name that identifies this constant
     * @param ordinal the value that is associated with this constant
     */
    private LASMatchLevel(java.lang.String name, int ordinal) {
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
        return PROVIDER;
    }

    /**
     * Looks up the instance of {@code LASMatchLevel} that is associated with the supplied <i>key</i>.
     * 
     * @param key the key that identifies the required instance
     * 
     * @return the instance that is associated with the supplied <i>key</i>, or
     * <code>null</code> if no matching instance could be found. 
     */
    public static LASMatchLevel lookup(final java.lang.String key) {
        // Returns null for an unknown key, while find throws instead. Keys are the names given to
        // the constructor, such as "TIGHT".
        return (LASMatchLevel)getProvider().lookup(key);
    }

    /**
     * Looks up the instance of {@code LASMatchLevel} that is associated with the supplied data <i>value</i>.
     * 
     * @param value the data value that is associated with the required instance
     * 
     * @return the instance that is associated with the supplied <i>value</i>, or
     * <code>null</code> if no matching instance could be found. 
     */
    public static LASMatchLevel lookup(final int value) {
        // Data values are the constructor's second argument: 0, 1 and 2 here. So lookup(2) gives
        // TIGHT and lookup(3) matches no constant.
        return (LASMatchLevel)getProvider().lookup(value);
    }

    /**
     * Finds the instance of {@code LASMatchLevel} that is associated with the supplied <i>key</i>.
     * 
     * @param key the key that identifies the required instance
     * 
     * @return the instance that is associated with the supplied name
     * 
     * @exception NullPointerException if name is {@code null}
     * @exception IllegalArgumentException if there is no instance that corresponds to the supplied name
     */
    public static LASMatchLevel find(final java.lang.String key)
        throws java.lang.NullPointerException, java.lang.IllegalArgumentException
    {
        // Use find where a missing key is an error. The cast relies on the provider holding only
        // LASMatchLevel instances.
        return (LASMatchLevel)getProvider().find(key);
    }

    /**
     * Finds the instance of {@code LASMatchLevel} that is associated with the supplied data <i>value</i>.
     * 
     * @param value the data value that is associated with the required instance
     * 
     * @return the instance that is associated with the supplied data <i>value</i>
     * 
     * @exception IllegalArgumentException if there is no instance that corresponds to the supplied value
     */
    public static LASMatchLevel find(final int value) throws java.lang.IllegalArgumentException {
        return (LASMatchLevel)getProvider().find(value);
    }
    
    /**
     * Loads a class by name. PROVIDER calls it only while lasMatchLevelClass is null and caches
     * the result there.
     */
    static Class classForName(String className) {
    	try
    	{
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
	static Class lasMatchLevelClass;
	
    /**
     * Mirrors the outer constants for code that implements this interface. The object fields refer
     * to the outer instances, but the key and ID literals are copies and must be changed together
     * with the outer fields and constructor arguments.
     */
    public interface Constants {

        /** The default match level. */
        public static final LASMatchLevel DEFAULT = LASMatchLevel.DEFAULT;

        /** The key that is associated with the {@code DEFAULT} instance. */
        public static final java.lang.String DEFAULT_KEY = "DEFAULT";

        /** The data value that is associated with the {@code DEFAULT} instance. */
        public static final int DEFAULT_ID = 0;

        /** The loose (minimum) match level. */
        public static final LASMatchLevel LOOSE = LASMatchLevel.LOOSE;

        /** The key that is associated with the {@code LOOSE} instance. */
        public static final java.lang.String LOOSE_KEY = "LOOSE";

        /** The data value that is associated with the {@code LOOSE} instance. */
        public static final int LOOSE_ID = 1;

        /** The tight (maximum) match level. */
        public static final LASMatchLevel TIGHT = LASMatchLevel.TIGHT;

        /** The key that is associated with the {@code TIGHT} instance. */
        public static final java.lang.String TIGHT_KEY = "TIGHT";

        /** The data value that is associated with the {@code TIGHT} instance. */
        public static final int TIGHT_ID = 2;

    }
}
