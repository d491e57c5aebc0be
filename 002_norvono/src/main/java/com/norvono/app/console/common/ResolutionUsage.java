/*
 * Defines four resolution usages as EnumeratedConstant instances whose string key equals the field
 * name: NO_SCORING is 3, PRIMARY is 2, CONFIRM_DENY is 1 and NONE is 0. They are declared from the
 * highest id down to the lowest. The provider is sealed after them, and all lookups cast its
 * result to ResolutionUsage. Constants re-exports each value with its key and id.
 */
package com.norvono.app.console.common;

import com.norvono.core.enumeration.EnumeratedConstant;
import com.norvono.core.enumeration.EnumerationProvider;

public final class ResolutionUsage extends EnumeratedConstant {

    // CONFIGURED ENUMERATED CONSTANTS ...............................................................................

    /**
     * The NO_SCORING ResolutionUsage Constant.
     */
    public static final ResolutionUsage NO_SCORING = new ResolutionUsage("NO_SCORING", 3);

    public static final String NO_SCORING_KEY = "NO_SCORING";

    /**
     * Ids fall as declarations go on (3, 2, 1, 0), so a constant's position in the source does not
     * give its id.
     */
    public static final int NO_SCORING_ID = 3;

    /**
     * The PRIMARY ResolutionUsage Constant.
     */
    public static final ResolutionUsage PRIMARY = new ResolutionUsage("PRIMARY", 2);

    public static final String PRIMARY_KEY = "PRIMARY";

    public static final int PRIMARY_ID = 2;

    /**
     * The CONFIRM_DENY ResolutionUsage Constant.
     */
    public static final ResolutionUsage CONFIRM_DENY = new ResolutionUsage("CONFIRM_DENY", 1);

    public static final String CONFIRM_DENY_KEY = "CONFIRM_DENY";

    /**
     * CONFIRM_DENY sits between NONE (0) and PRIMARY (2) by id.
     */
    public static final int CONFIRM_DENY_ID = 1;

    /**
     * The NONE ResolutionUsage Constant.
     */
    public static final ResolutionUsage NONE = new ResolutionUsage("NONE", 0);

    public static final String NONE_KEY = "NONE";

    /**
     * NONE takes the lowest id, 0, even though it is declared last.
     */
    public static final int NONE_ID = 0;

    // CONSTANTS ......................................................................................................

    /**
     * The sealed enumeration provider, created after all constants exist.
     */
    private static final EnumerationProvider PROVIDER = EnumeratedConstant.sealEnumeration(ResolutionUsage.class);

    // CONSTRUCTOR ....................................................................................................

    /**
     * Construct a ResolutionUsage.
     *
     */
    private ResolutionUsage(String id, int value) {
        // Passes the string key and int id to EnumeratedConstant. Only the four static fields
        // above call this.
        super(id, value);
    }

    // CONSTANTS INTERFACE ...........................................................................................

    /**
     * Constants.
     */
    public static interface Constants {
        public static final ResolutionUsage NO_SCORING = ResolutionUsage.NO_SCORING;

        /**
         * Repeats the class literals rather than referring to them. A change to a key or id must
         * be made here as well as in the class.
         */
        public static final String NO_SCORING_KEY = "NO_SCORING";

        public static final int NO_SCORING_ID = 3;

        public static final ResolutionUsage PRIMARY = ResolutionUsage.PRIMARY;

        public static final String PRIMARY_KEY = "PRIMARY";

        public static final int PRIMARY_ID = 2;

        public static final ResolutionUsage CONFIRM_DENY = ResolutionUsage.CONFIRM_DENY;

        public static final String CONFIRM_DENY_KEY = "CONFIRM_DENY";

        public static final int CONFIRM_DENY_ID = 1;

        public static final ResolutionUsage NONE = ResolutionUsage.NONE;

        public static final String NONE_KEY = "NONE";

        public static final int NONE_ID = 0;
    }

    // LOOKUP METHODS ................................................................................................

    /**
     * Get the Enumeration Provider.
     */
    public static EnumerationProvider getProvider() {
        // Returns the provider sealed once at class initialisation. All four lookup methods below
        // use it.
        return PROVIDER;
    }

    /**
     * Lookup a ResolutionUsage by external key string.
     *
     */
    public static ResolutionUsage lookup(String kee) {
        // Reads PROVIDER directly instead of through getProvider(); both give the same object.
        return (ResolutionUsage) PROVIDER.lookup(kee);
    }

    /**
     * Lookup a ResolutionUsage by numeric key.
     *
     */
    public static ResolutionUsage lookup(int id) {
        return (ResolutionUsage) PROVIDER.lookup(id);
    }

    /**
     * Find a ResolutionUsage by external string key.
     *
     */
    public static ResolutionUsage find(String kee) throws NullPointerException, IllegalArgumentException {
        // find declares IllegalArgumentException and NullPointerException, while the lookup
        // methods declare neither.
        return (ResolutionUsage) PROVIDER.find(kee);
    }

    /**
     * Find a ResolutionUsage by numeric key.
     *
     */
    public static ResolutionUsage find(int id) throws IllegalArgumentException {
        return (ResolutionUsage) PROVIDER.find(id);
    }
}
