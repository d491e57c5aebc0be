package com.norvono.core.math;

import com.norvono.core.util.BoundType;

import java.io.Serializable;

/**
 * One end of a range of double values.
 */
public class DoubleBound implements Serializable {

    final double value;
    final BoundType type;

    public DoubleBound(double value, BoundType type) throws NullPointerException {
        if (type == null) {
            throw new NullPointerException("The specified bound type may not be null.");
        }
        this.value = value;
        this.type = type;
    }

    public BoundType getType() {
        return type;
    }

    /**
     * Whether the value lies on the inner side of this bound, seen as a lower bound.
     */
    boolean admitsFromBelow(double v) {
        return (v > value) || ((v == value) && (type == BoundType.INCLUSIVE));
    }

    /**
     * Whether the value lies on the inner side of this bound, seen as an upper bound.
     */
    boolean admitsFromAbove(double v) {
        return (v < value) || ((v == value) && (type == BoundType.INCLUSIVE));
    }
}
