/*
 * Defines eleven fixed threshold values as singleton instances of an EnumeratedConstant subclass,
 * each with a string key and an integer id: NOT_APPLICABLE is 0, and ONE_INDICATOR through
 * TEN_INDICATORS run from 1 to 10. Static initialization runs in textual order, so the static
 * block builds every instance before the PROVIDER initializer seals the enumeration for this
 * class. The lookup and find methods all delegate to that one provider and cast its result back to
 * this type. A nested Constants interface repeats every instance, key and id under the same names.
 */
package com.norvono.app.console.resolution.rules;

import com.norvono.core.enumeration.EnumeratedConstant;
import com.norvono.core.enumeration.EnumerationProvider;

/**
 * Final with a private constructor, so the eleven instances built in the static block are the only
 * ones that exist, and code can compare them by identity.
 */
public final class SummaryCountThreshold extends EnumeratedConstant {

    /**
     * Each constant has three matching fields: the instance, a KEY equal to the string passed to
     * the constructor, and an ID equal to the int passed to it. Adding or renaming a constant
     * means keeping those three in step here, in the static block and in Constants.
     */
    public static final SummaryCountThreshold NOT_APPLICABLE;
    public static final String NOT_APPLICABLE_KEY = "NOT_APPLICABLE";
    public static final int NOT_APPLICABLE_ID = 0;
    public static final SummaryCountThreshold ONE_INDICATOR;
    public static final String ONE_INDICATOR_KEY = "ONE_INDICATOR";
    public static final int ONE_INDICATOR_ID = 1;
    public static final SummaryCountThreshold TWO_INDICATORS;
    public static final String TWO_INDICATORS_KEY = "TWO_INDICATORS";
    public static final int TWO_INDICATORS_ID = 2;
    public static final SummaryCountThreshold THREE_INDICATORS;
    public static final String THREE_INDICATORS_KEY = "THREE_INDICATORS";
    public static final int THREE_INDICATORS_ID = 3;
    public static final SummaryCountThreshold FOUR_INDICATORS;
    public static final String FOUR_INDICATORS_KEY = "FOUR_INDICATORS";
    public static final int FOUR_INDICATORS_ID = 4;
    public static final SummaryCountThreshold FIVE_INDICATORS;
    public static final String FIVE_INDICATORS_KEY = "FIVE_INDICATORS";
    public static final int FIVE_INDICATORS_ID = 5;
    public static final SummaryCountThreshold SIX_INDICATORS;
    public static final String SIX_INDICATORS_KEY = "SIX_INDICATORS";
    public static final int SIX_INDICATORS_ID = 6;
    public static final SummaryCountThreshold SEVEN_INDICATORS;
    public static final String SEVEN_INDICATORS_KEY = "SEVEN_INDICATORS";
    public static final int SEVEN_INDICATORS_ID = 7;
    public static final SummaryCountThreshold EIGHT_INDICATORS;
    public static final String EIGHT_INDICATORS_KEY = "EIGHT_INDICATORS";
    public static final int EIGHT_INDICATORS_ID = 8;
    public static final SummaryCountThreshold NINE_INDICATORS;
    public static final String NINE_INDICATORS_KEY = "NINE_INDICATORS";
    public static final int NINE_INDICATORS_ID = 9;
    public static final SummaryCountThreshold TEN_INDICATORS;
    public static final String TEN_INDICATORS_KEY = "TEN_INDICATORS";
    public static final int TEN_INDICATORS_ID = 10;

    static {
        // The arguments repeat the KEY and ID literals rather than referencing those fields, so a
        // change to one must be copied to the other by hand.
        NOT_APPLICABLE = new SummaryCountThreshold("NOT_APPLICABLE", 0);
        ONE_INDICATOR = new SummaryCountThreshold("ONE_INDICATOR", 1);
        TWO_INDICATORS = new SummaryCountThreshold("TWO_INDICATORS", 2);
        THREE_INDICATORS = new SummaryCountThreshold("THREE_INDICATORS", 3);
        FOUR_INDICATORS = new SummaryCountThreshold("FOUR_INDICATORS", 4);
        FIVE_INDICATORS = new SummaryCountThreshold("FIVE_INDICATORS", 5);
        SIX_INDICATORS = new SummaryCountThreshold("SIX_INDICATORS", 6);
        SEVEN_INDICATORS = new SummaryCountThreshold("SEVEN_INDICATORS", 7);
        EIGHT_INDICATORS = new SummaryCountThreshold("EIGHT_INDICATORS", 8);
        NINE_INDICATORS = new SummaryCountThreshold("NINE_INDICATORS", 9);
        TEN_INDICATORS = new SummaryCountThreshold("TEN_INDICATORS", 10);
    }

    /**
     * Static fields start as null, so the first evaluation of the PROVIDER initializer below calls
     * classForName and stores the result here; later reads reuse it.
     */
    static Class cachedClass;
    // Sealed only after all constants above have been created.
    private static final EnumerationProvider PROVIDER = EnumeratedConstant.sealEnumeration(cachedClass == null ? (cachedClass = classForName("com.norvono.app.console.resolution.rules.SummaryCountThreshold")) : cachedClass);

    /**
     * Only passes the key and id up to EnumeratedConstant; how they are stored and registered
     * happens there.
     */
    private SummaryCountThreshold(String s, int i) {
        super(s, i);
    }

    /**
     * Returns the provider sealed during class initialization, which the four lookup and find
     * methods all go through.
     */
    public static EnumerationProvider getProvider() {
        return PROVIDER;
    }

    /**
     * Looks up by key, for example "THREE_INDICATORS", and casts the provider's result to this
     * type.
     */
    public static SummaryCountThreshold lookup(String s) {
        return (SummaryCountThreshold) getProvider().lookup(s);
    }

    /**
     * Same as the key lookup, but by id; 3 corresponds to THREE_INDICATORS.
     */
    public static SummaryCountThreshold lookup(int i) {
        return (SummaryCountThreshold) getProvider().lookup(i);
    }

    /**
     * Unlike lookup, the signature declares NullPointerException and IllegalArgumentException, so
     * callers should expect a failure here on a null key or a key the provider rejects.
     */
    public static SummaryCountThreshold find(String s) throws NullPointerException, IllegalArgumentException {
        return (SummaryCountThreshold) getProvider().find(s);
    }

    /**
     * Declares only IllegalArgumentException, because an int id cannot be null.
     */
    public static SummaryCountThreshold find(int i) throws IllegalArgumentException {
        return (SummaryCountThreshold) getProvider().find(i);
    }

    /**
     * Turns the checked ClassNotFoundException into an unchecked error so the call can run inside
     * a static field initializer, which cannot throw checked exceptions.
     */
    static Class classForName(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException cause) {
            // initCause keeps the original exception as the cause, and the cast is needed because
            // initCause returns a Throwable.
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(cause);
        }
    }

    /**
     * Classes that implement this interface can use the thresholds, keys and ids without the
     * SummaryCountThreshold prefix.
     */
    public static interface Constants {

        /**
         * Each object field references the outer class's instance instead of creating a new one,
         * so values reached through Constants are identical to the outer ones.
         */
        public static final SummaryCountThreshold NOT_APPLICABLE = com.norvono.app.console.resolution.rules.SummaryCountThreshold.NOT_APPLICABLE;
        public static final String NOT_APPLICABLE_KEY = "NOT_APPLICABLE";
        public static final int NOT_APPLICABLE_ID = 0;
        public static final SummaryCountThreshold ONE_INDICATOR = com.norvono.app.console.resolution.rules.SummaryCountThreshold.ONE_INDICATOR;
        public static final String ONE_INDICATOR_KEY = "ONE_INDICATOR";
        public static final int ONE_INDICATOR_ID = 1;
        public static final SummaryCountThreshold TWO_INDICATORS = com.norvono.app.console.resolution.rules.SummaryCountThreshold.TWO_INDICATORS;
        public static final String TWO_INDICATORS_KEY = "TWO_INDICATORS";
        public static final int TWO_INDICATORS_ID = 2;
        public static final SummaryCountThreshold THREE_INDICATORS = com.norvono.app.console.resolution.rules.SummaryCountThreshold.THREE_INDICATORS;
        public static final String THREE_INDICATORS_KEY = "THREE_INDICATORS";
        public static final int THREE_INDICATORS_ID = 3;
        public static final SummaryCountThreshold FOUR_INDICATORS = com.norvono.app.console.resolution.rules.SummaryCountThreshold.FOUR_INDICATORS;
        public static final String FOUR_INDICATORS_KEY = "FOUR_INDICATORS";
        public static final int FOUR_INDICATORS_ID = 4;
        public static final SummaryCountThreshold FIVE_INDICATORS = com.norvono.app.console.resolution.rules.SummaryCountThreshold.FIVE_INDICATORS;
        public static final String FIVE_INDICATORS_KEY = "FIVE_INDICATORS";
        public static final int FIVE_INDICATORS_ID = 5;
        public static final SummaryCountThreshold SIX_INDICATORS = com.norvono.app.console.resolution.rules.SummaryCountThreshold.SIX_INDICATORS;
        public static final String SIX_INDICATORS_KEY = "SIX_INDICATORS";
        public static final int SIX_INDICATORS_ID = 6;
        public static final SummaryCountThreshold SEVEN_INDICATORS = com.norvono.app.console.resolution.rules.SummaryCountThreshold.SEVEN_INDICATORS;
        public static final String SEVEN_INDICATORS_KEY = "SEVEN_INDICATORS";
        public static final int SEVEN_INDICATORS_ID = 7;
        public static final SummaryCountThreshold EIGHT_INDICATORS = com.norvono.app.console.resolution.rules.SummaryCountThreshold.EIGHT_INDICATORS;
        public static final String EIGHT_INDICATORS_KEY = "EIGHT_INDICATORS";
        public static final int EIGHT_INDICATORS_ID = 8;
        public static final SummaryCountThreshold NINE_INDICATORS = com.norvono.app.console.resolution.rules.SummaryCountThreshold.NINE_INDICATORS;
        public static final String NINE_INDICATORS_KEY = "NINE_INDICATORS";
        public static final int NINE_INDICATORS_ID = 9;
        public static final SummaryCountThreshold TEN_INDICATORS = com.norvono.app.console.resolution.rules.SummaryCountThreshold.TEN_INDICATORS;
        public static final String TEN_INDICATORS_KEY = "TEN_INDICATORS";
        public static final int TEN_INDICATORS_ID = 10;
    }
}
