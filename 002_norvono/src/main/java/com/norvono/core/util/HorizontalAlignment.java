/*
 * Fixed set of three horizontal alignments, LEFT, CENTER and RIGHT, as sealed enumerated constants
 * with numeric IDs 0 to 2; the nested Constants interface lets classes that implement it name them
 * unqualified.
 */
package com.norvono.core.util;

import com.norvono.core.enumeration.EnumeratedConstant;
import com.norvono.core.enumeration.EnumerationProvider;

/**
 * Horizontal alignment of the content of a layout cell.
 */
public final class HorizontalAlignment extends EnumeratedConstant {

    /**
     * The constants, for classes that use them unqualified.
     */
    public interface Constants {
        public static final HorizontalAlignment LEFT = HorizontalAlignment.LEFT;
        public static final HorizontalAlignment CENTER = HorizontalAlignment.CENTER;
        public static final HorizontalAlignment RIGHT = HorizontalAlignment.RIGHT;
    }

    /**
     * Declared above PROVIDER, so these exist when sealEnumeration runs, since static fields
     * initialize in text order.
     */
    public static final HorizontalAlignment LEFT = new HorizontalAlignment("LEFT", 0);
    public static final HorizontalAlignment CENTER = new HorizontalAlignment("CENTER", 1);
    public static final HorizontalAlignment RIGHT = new HorizontalAlignment("RIGHT", 2);

    private static final EnumerationProvider PROVIDER = sealEnumeration(HorizontalAlignment.class);

    private HorizontalAlignment(String key, int id) {
        super(key, id);
    }
}
