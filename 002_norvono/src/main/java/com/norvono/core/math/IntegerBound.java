package com.norvono.core.math;

import com.norvono.core.util.BoundType;

import java.io.Serializable;

/**
 * One end of a range of int values.
 */
public class IntegerBound implements Serializable {

    final int value;
    final BoundType type;

    public IntegerBound(int value, BoundType type) throws NullPointerException {
        if (type == null) {
            throw new NullPointerException("The specified bound type may not be null.");
        }
        this.value = value;
        this.type = type;
    }

    public int getNumericValue() {
        return value;
    }

    public Object getValue() {
        return Integer.valueOf(value);
    }

    public BoundType getType() {
        return type;
    }

    /**
     * Whether the value lies on the inner side of this bound, seen as a lower bound.
     */
    boolean admitsFromBelow(int v) {
        int c = compare(v, value);
        return (c > 0) || ((c == 0) && (type == BoundType.INCLUSIVE));
    }

    /**
     * Whether the value lies on the inner side of this bound, seen as an upper bound.
     */
    boolean admitsFromAbove(int v) {
        int c = compare(v, value);
        return (c < 0) || ((c == 0) && (type == BoundType.INCLUSIVE));
    }

    private static int compare(int a, int b) {
        return Integer.compare(a, b);
    }
}
