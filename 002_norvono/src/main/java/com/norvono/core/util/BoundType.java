package com.norvono.core.util;

import com.norvono.core.enumeration.EnumeratedConstant;
import com.norvono.core.enumeration.EnumerationProvider;

/**
 * Whether the bound of a range belongs to the range (INCLUSIVE) or not (EXCLUSIVE).
 */
public final class BoundType extends EnumeratedConstant {

    /**
     * The constants, for classes that use them unqualified.
     */
    public interface Constants {
        public static final BoundType INCLUSIVE = BoundType.INCLUSIVE;
        public static final BoundType EXCLUSIVE = BoundType.EXCLUSIVE;
    }

    public static final BoundType INCLUSIVE = new BoundType("INCLUSIVE", 0);
    public static final BoundType EXCLUSIVE = new BoundType("EXCLUSIVE", 1);

    private static final EnumerationProvider PROVIDER = sealEnumeration(BoundType.class);

    private BoundType(String key, int id) {
        super(key, id);
    }
}
