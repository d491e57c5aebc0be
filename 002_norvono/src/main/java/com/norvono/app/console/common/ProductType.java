/*
 * Defines the product types as EnumeratedConstant instances keyed by a string and an int: ERIK is
 * "ERIK"/0, NORA is "NORA"/1, and a third instance has key "FRAN" and id 2. That third instance is
 * reachable as both JITIQ and FRAN. ConsoleUtilities reads a ProductType from the console settings
 * to choose product-specific resource names.
 */
package com.norvono.app.console.common;

import com.norvono.core.enumeration.EnumeratedConstant;
import com.norvono.core.enumeration.EnumerationProvider;

public final class ProductType extends EnumeratedConstant {

    // ENUMERATED CONSTANTS ............................................................................................

    /**
     * The ERIK ProductType Constant.
     */
    public static final ProductType ERIK = new ProductType("ERIK", 0);

    public static final String ERIK_KEY = "ERIK";

    public static final int ERIK_ID = 0;

    /**
     * The NORA ProductType Constant.
     */
    public static final ProductType NORA = new ProductType("NORA", 1);

    public static final String NORA_KEY = "NORA";

    public static final int NORA_ID = 1;

    /**
     * The JITIQ ProductType Constant.
     */
    public static final ProductType JITIQ = new ProductType("FRAN", 2);

    /**
     * Holds "FRAN", not "JITIQ". No instance carries the string key "JITIQ", so string lookups for
     * this product must use "FRAN".
     */
    public static final String JITIQ_KEY = "FRAN";

    /**
     * An alias, not a new instance: FRAN == JITIQ, so code may compare against either field.
     */
    public static final ProductType FRAN = JITIQ;

    public static final String FRAN_KEY = "FRAN";

    public static final int JITIQ_ID = 2;

    /**
     * Equal to JITIQ_ID because both names denote the one instance built with id 2.
     */
    public static final int FRAN_ID = 2;

    // CLASS ATTRIBUTES ..................................................................................................

    private static final EnumerationProvider PROVIDER = EnumeratedConstant.sealEnumeration(ProductType.class);

    // CONSTRUCTOR .....................................................................................................

    private ProductType(String id, int value) {
        // Only the three constructor calls above reach this, so exactly three ProductType
        // instances exist.
        super(id, value);
    }

    // CONSTANTS INTERFACE .............................................................................................

    /**
     * Constants.
     */
    public static interface Constants {
        public static final ProductType ERIK = ProductType.ERIK;

        /**
         * Unlike DynamicStatus, this interface refers to the class fields. A change to a key or id
         * is made in the class alone.
         */
        public static final String ERIK_KEY = ProductType.ERIK_KEY;

        public static final int ERIK_ID = ProductType.ERIK_ID;

        public static final ProductType NORA = ProductType.NORA;

        public static final String NORA_KEY = ProductType.NORA_KEY;

        public static final int NORA_ID = ProductType.NORA_ID;

        public static final ProductType JITIQ = ProductType.JITIQ;

        public static final String JITIQ_KEY = ProductType.JITIQ_KEY;

        public static final int JITIQ_ID = ProductType.JITIQ_ID;

        /**
         * Same object as the JITIQ entry above, matching the alias in the class.
         */
        public static final ProductType FRAN = ProductType.FRAN;

        public static final String FRAN_KEY = ProductType.FRAN_KEY;

        public static final int FRAN_ID = ProductType.FRAN_ID;
    }

    // LOOKUP METHODS ..................................................................................................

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
    public static ProductType lookup(String kee) {
        return (ProductType) getProvider().lookup(kee);
    }

    /**
     * Lookup by numeric key.
     *
     */
    public static ProductType lookup(int id) {
        return (ProductType) getProvider().lookup(id);
    }

    /**
     * Find by external string key.
     *
     */
    public static ProductType find(String kee) throws NullPointerException, IllegalArgumentException {
        // find declares IllegalArgumentException and NullPointerException, while lookup declares
        // none.
        return (ProductType) getProvider().find(kee);
    }

    /**
     * Find by numeric key.
     *
     */
    public static ProductType find(int id) throws IllegalArgumentException {
        return (ProductType) getProvider().find(id);
    }
}
