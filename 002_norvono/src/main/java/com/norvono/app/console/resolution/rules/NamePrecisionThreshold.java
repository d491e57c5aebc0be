/*
 * Defines a closed set of seventeen constants on EnumeratedConstant, each a key string with an int
 * id: INVALID at -1, NOT_APPLICABLE at 0, then five partial, six standardized and four raw levels
 * up to id 15. Once every constant exists, the static block seals the set through
 * EnumeratedConstant.sealEnumeration and keeps the returned provider. Every lookup and find method
 * goes through that provider and casts the result back to this class. Parallel int and String
 * fields repeat each id and key as compile-time constants.
 */
package com.norvono.app.console.resolution.rules;

import com.norvono.core.enumeration.EnumeratedConstant;
import com.norvono.core.enumeration.EnumerationProvider;

/**
 * Final, with only a private constructor, so no constructor call outside this class can add
 * instances beyond those declared below.
 */
public final class NamePrecisionThreshold extends EnumeratedConstant {

    /**
     * The _ID and _KEY fields that follow each constant are declared separately, and nothing here
     * ties them to the constructor arguments, so any edit must change all three together.
     */
    public static final NamePrecisionThreshold INVALID =
            new NamePrecisionThreshold("INVALID", -1);
    /**
     * Holds the same value as INVALID's id, but as a compile-time constant, which unlike the
     * object can be used as a switch case label.
     */
    public static final int INVALID_ID = -1;
    public static final String INVALID_KEY = "INVALID";

    public static final NamePrecisionThreshold NOT_APPLICABLE =
            new NamePrecisionThreshold("NOT_APPLICABLE", 0);
    public static final int NOT_APPLICABLE_ID = 0;
    public static final String NOT_APPLICABLE_KEY = "NOT_APPLICABLE";

    public static final NamePrecisionThreshold PARTIAL_MATCH_1 =
            new NamePrecisionThreshold("PARTIAL_MATCH_1", 1);
    public static final int PARTIAL_MATCH_1_ID = 1;
    public static final String PARTIAL_MATCH_1_KEY = "PARTIAL_MATCH_1";

    public static final NamePrecisionThreshold PARTIAL_MATCH_2 =
            new NamePrecisionThreshold("PARTIAL_MATCH_2", 2);
    public static final int PARTIAL_MATCH_2_ID = 2;
    public static final String PARTIAL_MATCH_2_KEY = "PARTIAL_MATCH_2";

    public static final NamePrecisionThreshold PARTIAL_MATCH_3 =
            new NamePrecisionThreshold("PARTIAL_MATCH_3", 3);
    public static final int PARTIAL_MATCH_3_ID = 3;
    public static final String PARTIAL_MATCH_3_KEY = "PARTIAL_MATCH_3";

    public static final NamePrecisionThreshold PARTIAL_MATCH_4 =
            new NamePrecisionThreshold("PARTIAL_MATCH_4", 4);
    public static final int PARTIAL_MATCH_4_ID = 4;
    public static final String PARTIAL_MATCH_4_KEY = "PARTIAL_MATCH_4";

    public static final NamePrecisionThreshold PARTIAL_MATCH_5 =
            new NamePrecisionThreshold("PARTIAL_MATCH_5", 5);
    public static final int PARTIAL_MATCH_5_ID = 5;
    public static final String PARTIAL_MATCH_5_KEY = "PARTIAL_MATCH_5";

    /**
     * Ids continue without gaps across the groups: partial levels take 1 to 5, standardized levels
     * 6 to 11 and raw levels 12 to 15.
     */
    public static final NamePrecisionThreshold STANDARDIZED_MATCH_1 =
            new NamePrecisionThreshold("STANDARDIZED_MATCH_1", 6);
    public static final int STANDARDIZED_MATCH_1_ID = 6;
    public static final String STANDARDIZED_MATCH_1_KEY =
            "STANDARDIZED_MATCH_1";

    public static final NamePrecisionThreshold STANDARDIZED_MATCH_2 =
            new NamePrecisionThreshold("STANDARDIZED_MATCH_2", 7);
    public static final int STANDARDIZED_MATCH_2_ID = 7;
    public static final String STANDARDIZED_MATCH_2_KEY =
            "STANDARDIZED_MATCH_2";

    public static final NamePrecisionThreshold STANDARDIZED_MATCH_3 =
            new NamePrecisionThreshold("STANDARDIZED_MATCH_3", 8);
    public static final int STANDARDIZED_MATCH_3_ID = 8;
    public static final String STANDARDIZED_MATCH_3_KEY =
            "STANDARDIZED_MATCH_3";

    public static final NamePrecisionThreshold STANDARDIZED_MATCH_4 =
            new NamePrecisionThreshold("STANDARDIZED_MATCH_4", 9);
    public static final int STANDARDIZED_MATCH_4_ID = 9;
    public static final String STANDARDIZED_MATCH_4_KEY =
            "STANDARDIZED_MATCH_4";

    public static final NamePrecisionThreshold STANDARDIZED_MATCH_5 =
            new NamePrecisionThreshold("STANDARDIZED_MATCH_5", 10);
    public static final int STANDARDIZED_MATCH_5_ID = 10;
    public static final String STANDARDIZED_MATCH_5_KEY =
            "STANDARDIZED_MATCH_5";

    public static final NamePrecisionThreshold STANDARDIZED_MATCH_6 =
            new NamePrecisionThreshold("STANDARDIZED_MATCH_6", 11);
    public static final int STANDARDIZED_MATCH_6_ID = 11;
    public static final String STANDARDIZED_MATCH_6_KEY =
            "STANDARDIZED_MATCH_6";

    public static final NamePrecisionThreshold RAW_MATCH_1 =
            new NamePrecisionThreshold("RAW_MATCH_1", 12);
    public static final int RAW_MATCH_1_ID = 12;
    public static final String RAW_MATCH_1_KEY = "RAW_MATCH_1";

    public static final NamePrecisionThreshold RAW_MATCH_2 =
            new NamePrecisionThreshold("RAW_MATCH_2", 13);
    public static final int RAW_MATCH_2_ID = 13;
    public static final String RAW_MATCH_2_KEY = "RAW_MATCH_2";

    public static final NamePrecisionThreshold RAW_MATCH_3 =
            new NamePrecisionThreshold("RAW_MATCH_3", 14);
    public static final int RAW_MATCH_3_ID = 14;
    public static final String RAW_MATCH_3_KEY = "RAW_MATCH_3";

    public static final NamePrecisionThreshold RAW_MATCH_4 =
            new NamePrecisionThreshold("RAW_MATCH_4", 15);
    public static final int RAW_MATCH_4_ID = 15;
    public static final String RAW_MATCH_4_KEY = "RAW_MATCH_4";

    /**
     * Assigned only in the static block near the end, because static initializers run in textual
     * order and must first create every constant above.
     */
    private static final EnumerationProvider PROVIDER;

    private NamePrecisionThreshold(final String key, final int id) {
        super(key, id);
    }

    public static EnumerationProvider getProvider() {
        return PROVIDER;
    }

    /**
     * Both lookup overloads delegate to the sealed provider and cast its result, and unlike find
     * they declare no exceptions.
     */
    public static NamePrecisionThreshold lookup(final String key) {
        return (NamePrecisionThreshold) getProvider().lookup(key);
    }

    public static NamePrecisionThreshold lookup(final int id) {
        return (NamePrecisionThreshold) getProvider().lookup(id);
    }

    /**
     * Declares NullPointerException and IllegalArgumentException as they come from the provider's
     * find; the int overload declares only the latter.
     */
    public static NamePrecisionThreshold find(final String key)
            throws NullPointerException, IllegalArgumentException {

        return (NamePrecisionThreshold) getProvider().find(key);
    }

    public static NamePrecisionThreshold find(final int id)
            throws IllegalArgumentException {

        return (NamePrecisionThreshold) getProvider().find(id);
    }

    static {
        // The class to seal is taken from ownClass, which is filled by classForName on first use
        // and reused after that.
        PROVIDER = EnumeratedConstant.sealEnumeration(
                NamePrecisionThreshold.ownClass == null ? (ownClass =
                classForName("com.norvono.app.console.resolution.rules" +
                        ".NamePrecisionThreshold")) : NamePrecisionThreshold.ownClass);
    }

    /**
     * Has no initializer, so the value the static block stores here is not reset when
     * initialization later reaches this declaration.
     */
    static Class ownClass;

    /**
     * Rethrows the checked ClassNotFoundException as a NoClassDefFoundError carrying it as cause,
     * so the call can sit in a static initializer, which may not throw checked exceptions.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch(ClassNotFoundException cnfe) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(cnfe);
        }
    }
}
