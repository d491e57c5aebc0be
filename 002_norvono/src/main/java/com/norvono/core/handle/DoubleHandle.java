package com.norvono.core.handle;

import com.norvono.core.math.DoubleRange;

/**
 * Handle over a double value, optionally kept within a range.
 */
public class DoubleHandle extends AbstractPrimitiveHandle {

    private double value;
    private final DoubleRange range;

    public DoubleHandle(double value) {
        super(false);
        this.value = value;
        range = null;
    }

    /**
     * A handle that refuses values outside the range, the initial one included.
     */
    public DoubleHandle(double value, DoubleRange range)
    throws NullPointerException, IllegalArgumentException {
        super(false);
        if (range == null) {
            throw new NullPointerException("The specified range may not be null.");
        }
        this.range = range;
        store(Double.valueOf(value));
    }

    Object box() {
        return Double.valueOf(value);
    }

    public Class getValueType() {
        return Double.TYPE;
    }

    /**
     * A number gives its double value; anything else is parsed from its text.
     */
    void store(Object val) throws IllegalArgumentException {
        double d = (val instanceof Number) ? ((Number) val).doubleValue() : Double.parseDouble(text(val));
        if ((range != null) && !range.contains(d)) {
            throw new IllegalArgumentException(
                "The specified value is out of range.  value=[ " + d + " ], range=[ " + range + " ]"
            );
        }
        value = d;
    }
}
