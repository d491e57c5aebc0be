/*
 * Holds the two bounds of a time range exactly as given, without checking that the lower bound
 * comes before the upper.
 */
package com.norvono.core.time;

import java.io.Serializable;

/**
 * A range of times; a <code>null</code> bound leaves that side open.
 */
public class TemporalRange implements Serializable {

    private final TemporalBound lower;
    private final TemporalBound upper;

    public TemporalRange(TemporalBound lower, TemporalBound upper) {
        this.lower = lower;
        this.upper = upper;
    }

    public TemporalBound getLowerBound() {
        return lower;
    }

    public TemporalBound getUpperBound() {
        return upper;
    }

    /**
     * An open side prints as "null", e.g. "lower=[ null ], upper=[ ... ]".
     */
    public String toString() {
        return "lower=[ " + lower + " ], upper=[ " + upper + " ]";
    }
}
