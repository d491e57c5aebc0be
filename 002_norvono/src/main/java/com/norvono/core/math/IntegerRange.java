/*
 * Tests int values against an optional lower and upper IntegerBound, and converts ranges to and
 * from RangeText's bracket text. contains asks each bound present whether the value lies on its
 * inner side; an empty side in the text becomes a null bound.
 */
package com.norvono.core.math;

import com.norvono.core.util.BoundType;

import java.io.Serializable;

/**
 * A range of int values; a <code>null</code> bound leaves that side open.
 */
public class IntegerRange implements Serializable {

    /**
     * Written as "[0,)": 0 and above are inside, -1 is not.
     */
    public static final IntegerRange NON_NEGATIVE =
        new IntegerRange(new IntegerBound(0, BoundType.INCLUSIVE), null);

    /**
     * Written as "(,0]": the open lower side has no type, so format puts "(" there.
     */
    public static final IntegerRange NON_POSITIVE =
        new IntegerRange(null, new IntegerBound(0, BoundType.INCLUSIVE));

    private final IntegerBound lower;
    private final IntegerBound upper;

    public IntegerRange(IntegerBound lower, IntegerBound upper) {
        this.lower = lower;
        this.upper = upper;
    }

    public boolean contains(int value) {
        return ((lower == null) || lower.admitsFromBelow(value))
            && ((upper == null) || upper.admitsFromAbove(value));
    }

    public IntegerBound getLowerBound() {
        return lower;
    }

    public IntegerBound getUpperBound() {
        return upper;
    }

    /**
     * Returns the same bound as getLowerBound.
     */
    public IntegerBound getLowerNumericBound() {
        return lower;
    }

    public IntegerBound getUpperNumericBound() {
        return upper;
    }

    /**
     * Reads the form toString writes, such as "[1,10)" or "[0,)".
     */
    public static IntegerRange parse(String text) throws NullPointerException, IllegalArgumentException {
        // For "[1,10)", 1 and 9 are inside and 10 is not; a side that is not an int makes parseInt
        // throw NumberFormatException, itself an IllegalArgumentException.
        RangeText r = RangeText.split(text);
        return new IntegerRange(
            (r.lower == null) ? null : new IntegerBound(Integer.parseInt(r.lower), r.lowerType),
            (r.upper == null) ? null : new IntegerBound(Integer.parseInt(r.upper), r.upperType)
        );
    }

    public String toString() {
        return RangeText.format(
            (lower == null) ? null : Integer.valueOf(lower.value), (lower == null) ? null : lower.type,
            (upper == null) ? null : Integer.valueOf(upper.value), (upper == null) ? null : upper.type
        );
    }
}
