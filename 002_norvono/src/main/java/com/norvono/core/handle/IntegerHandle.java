package com.norvono.core.handle;

import com.norvono.core.enumeration.EnumeratedConstant;
import com.norvono.core.math.IntegerRange;

/**
 * Handle over an int value, optionally kept within a range.
 */
public class IntegerHandle extends AbstractPrimitiveHandle {

    private int value;
    private final IntegerRange range;

    public IntegerHandle(int value) {
        this(value, false);
    }

    public IntegerHandle(int value, boolean nullable) {
        super(nullable);
        this.value = value;
        range = null;
    }

    /**
     * A handle that refuses values outside the range, the initial one included.
     */
    public IntegerHandle(int value, IntegerRange range)
    throws NullPointerException, IllegalArgumentException {
        super(false);
        if (range == null) {
            throw new NullPointerException("The specified range may not be null.");
        }
        this.range = range;
        store(Integer.valueOf(value));
    }

    public int getIntegerValue() {
        return value;
    }

    Object box() {
        return Integer.valueOf(value);
    }

    public Class getValueType() {
        return Integer.TYPE;
    }

    void store(Object val) throws IllegalArgumentException {
        int intValue = interpretValue(val);
        if ((range != null) && !range.contains(intValue)) {
            throw new IllegalArgumentException(
                "The specified value is out of range.  value=[ " + intValue + " ], range=[ "
                    + range + " ]"
            );
        }
        value = intValue;
    }

    /**
     * A number gives its int value, an enumeration constant its numeric ID; anything else is
     * parsed from its text.
     */
    public static int interpretValue(Object val) throws NullPointerException, IllegalArgumentException {
        if (val == null) {
            throw new NullPointerException("The specified value may not be null.");
        }
        if (val instanceof EnumeratedConstant) {
            return ((EnumeratedConstant) val).getNumericID();
        }
        return (val instanceof Number) ? ((Number) val).intValue() : Integer.parseInt(text(val));
    }
}
