package com.norvono.core.math;

import com.norvono.core.util.BoundType;

/**
 * The text form of the ranges: "[" or "(" for an inclusive or exclusive lower bound, the lower
 * value, ",", the upper value, then "]" or ")"; an empty value leaves that side unbounded, as in
 * "[0,)".
 */
final class RangeText {

    final String lower;
    final BoundType lowerType;
    final String upper;
    final BoundType upperType;

    private RangeText(String lower, BoundType lowerType, String upper, BoundType upperType) {
        this.lower = lower;
        this.lowerType = lowerType;
        this.upper = upper;
        this.upperType = upperType;
    }

    /**
     * Splits the text; an unbounded side gives a <code>null</code> value.
     */
    static RangeText split(String text) throws NullPointerException, IllegalArgumentException {
        String t = text.trim();
        int comma = t.indexOf(',');
        if ((t.length() < 3) || (comma < 0) || (comma != t.lastIndexOf(','))) {
            throw new IllegalArgumentException("The specified text is not a range.  text=[ " + text + " ]");
        }
        char open = t.charAt(0);
        char close = t.charAt(t.length() - 1);
        if (((open != '[') && (open != '(')) || ((close != ']') && (close != ')'))) {
            throw new IllegalArgumentException("The specified text is not a range.  text=[ " + text + " ]");
        }
        String lower = t.substring(1, comma).trim();
        String upper = t.substring(comma + 1, t.length() - 1).trim();
        return new RangeText(
            (lower.length() == 0) ? null : lower,
            (open == '[') ? BoundType.INCLUSIVE : BoundType.EXCLUSIVE,
            (upper.length() == 0) ? null : upper,
            (close == ']') ? BoundType.INCLUSIVE : BoundType.EXCLUSIVE
        );
    }

    /**
     * Writes a range; a <code>null</code> type marks an unbounded side.
     */
    static String format(Object lower, BoundType lowerType, Object upper, BoundType upperType) {
        StringBuffer buf = new StringBuffer();
        buf.append((lowerType == BoundType.INCLUSIVE) ? '[' : '(');
        if (lowerType != null) {
            buf.append(lower);
        }
        buf.append(',');
        if (upperType != null) {
            buf.append(upper);
        }
        buf.append((upperType == BoundType.INCLUSIVE) ? ']' : ')');
        return buf.toString();
    }
}
