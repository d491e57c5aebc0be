/*
 * Defines a closed set of three statuses, each an EnumeratedConstant built from a one-letter
 * string and an int: INACTIVE is "I"/0, ACTIVE is "A"/1 and SYSTEM_CREATED is "X"/2. The private
 * constructor keeps these the only instances. The class is then sealed into PROVIDER, and the
 * lookup and find methods cast the provider's result back to DynamicStatus. Constants re-exports
 * the values for implementing classes.
 */
package com.norvono.app.console.common;

import com.norvono.core.enumeration.EnumeratedConstant;
import com.norvono.core.enumeration.EnumerationProvider;

public final class DynamicStatus extends EnumeratedConstant {

    // ENUMERATED CONSTANTS ...........................................................................................

    /**
     * The INACTIVE Code Value.
     */
    public static final DynamicStatus INACTIVE = new DynamicStatus("I", 0);

    /**
     * Must equal the string passed to the INACTIVE constructor above; nothing in the class checks
     * that the two match.
     */
    public static final String INACTIVE_KEY = "I";

    public static final int INACTIVE_ID = 0;

    /**
     * The ACTIVE Code Value.
     */
    public static final DynamicStatus ACTIVE = new DynamicStatus("A", 1);

    public static final String ACTIVE_KEY = "A";

    public static final int ACTIVE_ID = 1;

    /**
     * The SYSTEM_CREATED Code Value.
     */
    public static final DynamicStatus SYSTEM_CREATED = new DynamicStatus("X", 2);

    public static final String SYSTEM_CREATED_KEY = "X";

    public static final int SYSTEM_CREATED_ID = 2;

    // CLASS ATTRIBUTES .................................................................................................

    private static final EnumerationProvider PROVIDER = EnumeratedConstant.sealEnumeration(DynamicStatus.class);

    // CONSTRUCTOR .................................................................................................

    private DynamicStatus(String id, int value) {
        // Hands the string key and int id to EnumeratedConstant. Only the static fields of this
        // class call this constructor.
        super(id, value);
    }

    // CONSTANTS INTERFACE ............................................................................................

    /**
     * Constants.
     */
    public static interface Constants {
        public static final DynamicStatus INACTIVE = DynamicStatus.INACTIVE;

        /**
         * These literals repeat the class values instead of referring to them. Changing a key or
         * id means editing the constructor call, the class constant and the matching line here.
         */
        public static final String INACTIVE_KEY = "I";

        public static final int INACTIVE_ID = 0;

        public static final DynamicStatus ACTIVE = DynamicStatus.ACTIVE;

        public static final String ACTIVE_KEY = "A";

        public static final int ACTIVE_ID = 1;

        public static final DynamicStatus SYSTEM_CREATED = DynamicStatus.SYSTEM_CREATED;

        public static final String SYSTEM_CREATED_KEY = "X";

        public static final int SYSTEM_CREATED_ID = 2;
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
    public static DynamicStatus lookup(String kee) {
        // Both lookup and find go through the sealed provider. find declares
        // IllegalArgumentException, and for strings also NullPointerException; lookup declares
        // neither.
        return (DynamicStatus) getProvider().lookup(kee);
    }

    /**
     * Lookup by numeric key.
     *
     */
    public static DynamicStatus lookup(int id) {
        return (DynamicStatus) getProvider().lookup(id);
    }

    /**
     * Find by external string key.
     *
     */
    public static DynamicStatus find(String kee) throws NullPointerException, IllegalArgumentException {
        return (DynamicStatus) getProvider().find(kee);
    }

    /**
     * Find by numeric key.
     *
     */
    public static DynamicStatus find(int id) throws IllegalArgumentException {
        return (DynamicStatus) getProvider().find(id);
    }
}
