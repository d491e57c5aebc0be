package com.norvono.core.util;

import com.norvono.core.enumeration.EnumeratedConstant;
import com.norvono.core.enumeration.EnumerationProvider;

/**
 * Vertical alignment of the content of a layout cell.
 */
public final class VerticalAlignment extends EnumeratedConstant {

    /**
     * The constants, for classes that use them unqualified.
     */
    public interface Constants {
        public static final VerticalAlignment TOP = VerticalAlignment.TOP;
        public static final VerticalAlignment MIDDLE = VerticalAlignment.MIDDLE;
    }

    public static final VerticalAlignment TOP = new VerticalAlignment("TOP", 0);
    public static final VerticalAlignment MIDDLE = new VerticalAlignment("MIDDLE", 1);

    private static final EnumerationProvider PROVIDER = sealEnumeration(VerticalAlignment.class);

    private VerticalAlignment(String key, int id) {
        super(key, id);
    }
}
