package com.norvono.app.console.common;

import com.norvono.core.enumeration.EnumeratedConstant;
import com.norvono.core.enumeration.EnumerationProvider;

/**
 * Two display levels. Their ids 0 and 999 are looked up through the sealed provider.
 */
public final class DisplayLevel extends EnumeratedConstant {

    // CONFIGURED ENUMERATED CONSTANTS ...............................................................................

    /**
     * The NO_DISPLAY DisplayLevel Constant.
     */
    public static final DisplayLevel NO_DISPLAY = new DisplayLevel("NO_DISPLAY", 0);

    /**
     * Must equal the key passed to the NO_DISPLAY constructor, or lookups by this constant fail.
     */
    public static final String NO_DISPLAY_KEY = "NO_DISPLAY";

    public static final int NO_DISPLAY_ID = 0;

    /**
     * The FULL_DISPLAY DisplayLevel Constant.
     */
    public static final DisplayLevel FULL_DISPLAY = new DisplayLevel("FULL_DISPLAY", 999);

    public static final String FULL_DISPLAY_KEY = "FULL_DISPLAY";

    public static final int FULL_DISPLAY_ID = 999;

    // CONSTANTS ......................................................................................................

    /**
     * The sealed enumeration provider, created after all constants exist.
     */
    private static final EnumerationProvider PROVIDER = EnumeratedConstant.sealEnumeration(DisplayLevel.class);

    // CONSTRUCTOR ....................................................................................................

    /**
     * Construct a DisplayLevel.
     *
     */
    private DisplayLevel(String id, int value) {
        // Constants must be declared above PROVIDER. Static fields initialise in text order, so a
        // later one would be created after sealing.
        super(id, value);
    }

    // CONSTANTS INTERFACE ............................................................................................

    /**
     * Constants.
     */
    public static interface Constants {
        /**
         * These literals duplicate the class fields rather than referencing them. Keep both in
         * sync.
         */
        public static final DisplayLevel NO_DISPLAY = DisplayLevel.NO_DISPLAY;

        public static final String NO_DISPLAY_KEY = "NO_DISPLAY";

        public static final int NO_DISPLAY_ID = 0;

        public static final DisplayLevel FULL_DISPLAY = DisplayLevel.FULL_DISPLAY;

        public static final String FULL_DISPLAY_KEY = "FULL_DISPLAY";

        public static final int FULL_DISPLAY_ID = 999;
    }

    // LOOKUP METHODS .................................................................................................

    /**
     * Get the Enumeration Provider.
     */
    public static EnumerationProvider getProvider() {
        return PROVIDER;
    }

    /**
     * Lookup a DisplayLevel by external key string.
     *
     */
    public static DisplayLevel lookup(String kee) {
        return (DisplayLevel) PROVIDER.lookup(kee);
    }

    /**
     * Lookup a DisplayLevel by numeric key.
     *
     */
    public static DisplayLevel lookup(int id) {
        return (DisplayLevel) PROVIDER.lookup(id);
    }

    /**
     * Find a DisplayLevel by external string key.
     *
     */
    public static DisplayLevel find(String kee) throws NullPointerException, IllegalArgumentException {
        // find declares NullPointerException and IllegalArgumentException, while lookup declares
        // none.
        return (DisplayLevel) PROVIDER.find(kee);
    }

    /**
     * Find a DisplayLevel by numeric key.
     *
     */
    public static DisplayLevel find(int id) throws IllegalArgumentException {
        return (DisplayLevel) PROVIDER.find(id);
    }
}
