package com.norvono.core.math;

import com.norvono.core.util.BoundType;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * One end of a range of BigDecimal values.
 */
public class BigDecimalBound implements Serializable {

    final BigDecimal value;
    final BoundType type;

    public BigDecimalBound(BigDecimal value, BoundType type) throws NullPointerException {
        if ((value == null) || (type == null)) {
            throw new NullPointerException("Neither the value nor the bound type may be null.");
        }
        this.value = value;
        this.type = type;
    }

    public BigDecimal getValue() {
        return value;
    }

    public BoundType getType() {
        return type;
    }

    /**
     * Whether the value lies on the inner side of this bound, seen as a lower bound.
     */
    boolean admitsFromBelow(BigDecimal v) {
        int c = compare(v, value);
        return (c > 0) || ((c == 0) && (type == BoundType.INCLUSIVE));
    }

    /**
     * Whether the value lies on the inner side of this bound, seen as an upper bound.
     */
    boolean admitsFromAbove(BigDecimal v) {
        int c = compare(v, value);
        return (c < 0) || ((c == 0) && (type == BoundType.INCLUSIVE));
    }

    private static int compare(BigDecimal a, BigDecimal b) {
        return a.compareTo(b);
    }
}
