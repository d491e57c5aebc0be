/*
 * Defines a two-value status, INACTIVE as "I"/0 and ACTIVE as "A"/1. These are the same keys and
 * ids as the first two DynamicStatus values, but in a separate type without SYSTEM_CREATED, so
 * instances of the two classes never compare equal by reference. Lookups cast results from the
 * sealed provider.
 */
package com.norvono.app.console.common;

import com.norvono.core.enumeration.EnumeratedConstant;
import com.norvono.core.enumeration.EnumerationProvider;

public final class StaticStatus extends EnumeratedConstant {

    // ENUMERATED CONSTANTS ............................................................................................

    /**
     * The INACTIVE Code Value.
     */
    public static final StaticStatus INACTIVE = new StaticStatus("I", 0);

    /**
     * Must stay equal to the string in the INACTIVE constructor call above.
     */
    public static final String INACTIVE_KEY = "I";

    public static final int INACTIVE_ID = 0;

    /**
     * The ACTIVE Code Value.
     */
    public static final StaticStatus ACTIVE = new StaticStatus("A", 1);

    public static final String ACTIVE_KEY = "A";

    public static final int ACTIVE_ID = 1;

    // CLASS ATTRIBUTES ..................................................................................................

    private static final EnumerationProvider PROVIDER = EnumeratedConstant.sealEnumeration(StaticStatus.class);

    // CONSTRUCTOR ....................................................................................................

    private StaticStatus(String id, int value) {
        // Hands the string key and int id to EnumeratedConstant. Only the two static fields call
        // this.
        super(id, value);
    }

    // CONSTANTS INTERFACE ............................................................................................

    /**
     * Constants.
     */
    public static interface Constants {
        public static final StaticStatus INACTIVE = StaticStatus.INACTIVE;

        /**
         * Refers to the class fields, so changing a key or id in the class updates this interface
         * too.
         */
        public static final String INACTIVE_KEY = StaticStatus.INACTIVE_KEY;

        public static final int INACTIVE_ID = StaticStatus.INACTIVE_ID;

        public static final StaticStatus ACTIVE = StaticStatus.ACTIVE;

        public static final String ACTIVE_KEY = StaticStatus.ACTIVE_KEY;

        public static final int ACTIVE_ID = StaticStatus.ACTIVE_ID;
    }

    // LOOKUP METHODS .................................................................................................

    /**
     * Get the provider for this Enumerated Constant.
     */
    public static EnumerationProvider getProvider() {
        return PROVIDER;
    }

    /**
     * Lookup by external key string.
     *
     */
    public static StaticStatus lookup(String kee) {
        // The cast relies on the provider sealed for StaticStatus.class handing back StaticStatus
        // instances.
        return (StaticStatus) getProvider().lookup(kee);
    }

    /**
     * Lookup by numeric key.
     *
     */
    public static StaticStatus lookup(int id) {
        return (StaticStatus) getProvider().lookup(id);
    }

    /**
     * Find by external string key.
     *
     */
    public static StaticStatus find(String kee) throws NullPointerException, IllegalArgumentException {
        return (StaticStatus) getProvider().find(kee);
    }

    /**
     * Find by numeric key.
     *
     */
    public static StaticStatus find(int id) throws IllegalArgumentException {
        return (StaticStatus) getProvider().find(id);
    }
}
