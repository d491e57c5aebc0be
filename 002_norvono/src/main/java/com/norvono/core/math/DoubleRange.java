/*
 * Tests double values against an optional lower and upper DoubleBound, and writes the range in
 * RangeText's bracket form.
 */
package com.norvono.core.math;

import java.io.Serializable;

/**
 * A range of double values; a <code>null</code> bound leaves that side open.
 */
public class DoubleRange implements Serializable {

    private final DoubleBound lower;
    private final DoubleBound upper;

    public DoubleRange(DoubleBound lower, DoubleBound upper) {
        this.lower = lower;
        this.upper = upper;
    }

    /**
     * NaN fails every comparison, so it is outside any range with a bound and inside only the
     * fully open one.
     */
    public boolean contains(double value) {
        return ((lower == null) || lower.admitsFromBelow(value))
            && ((upper == null) || upper.admitsFromAbove(value));
    }

    public String toString() {
        return RangeText.format(
            (lower == null) ? null : Double.valueOf(lower.value), (lower == null) ? null : lower.type,
            (upper == null) ? null : Double.valueOf(upper.value), (upper == null) ? null : upper.type
        );
    }
}
