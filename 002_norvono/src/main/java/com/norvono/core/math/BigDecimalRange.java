/*
 * Tests BigDecimal values against an optional lower and upper bound, and converts ranges to and
 * from RangeText's bracket text. The constructor is private, so parse is the only way to build
 * one.
 */
package com.norvono.core.math;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A range of decimal values, read from text such as "(0,10]"; a <code>null</code> bound leaves
 * that side open.
 */
public class BigDecimalRange implements Serializable {

    private final BigDecimalBound lower;
    private final BigDecimalBound upper;

    private BigDecimalRange(BigDecimalBound lower, BigDecimalBound upper) {
        this.lower = lower;
        this.upper = upper;
    }

    /**
     * Each bound present uses compareTo, so 2.0 and 2.00 count as equal; for "(0,10]", 10 is
     * inside and 0 is not.
     */
    public boolean contains(BigDecimal value) throws NullPointerException {
        return ((lower == null) || lower.admitsFromBelow(value))
            && ((upper == null) || upper.admitsFromAbove(value));
    }

    public BigDecimalBound getLowerBound() {
        return lower;
    }

    public BigDecimalBound getUpperBound() {
        return upper;
    }

    /**
     * Reads the form toString writes.
     */
    public static BigDecimalRange parse(String text) throws NullPointerException, IllegalArgumentException {
        RangeText r = RangeText.split(text);
        return new BigDecimalRange(
            (r.lower == null) ? null : new BigDecimalBound(new BigDecimal(r.lower), r.lowerType),
            (r.upper == null) ? null : new BigDecimalBound(new BigDecimal(r.upper), r.upperType)
        );
    }

    /**
     * An open side passes a null type, which format writes as an empty value, so parse reads it
     * back.
     */
    public String toString() {
        return RangeText.format(
            (lower == null) ? null : lower.value, (lower == null) ? null : lower.type,
            (upper == null) ? null : upper.value, (upper == null) ? null : upper.type
        );
    }
}
