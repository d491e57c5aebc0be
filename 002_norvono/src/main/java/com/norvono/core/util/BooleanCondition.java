package com.norvono.core.util;

import com.norvono.core.enumeration.EnumeratedConstant;
import com.norvono.core.enumeration.EnumerationProvider;

/**
 * A test on one or two operands: null checks, and comparisons of Comparable operands (strings
 * optionally ignoring case). A comparison with a null operand is false, except that EQUALS holds
 * for two nulls and NOT_EQUALS for exactly one.
 */
public final class BooleanCondition extends EnumeratedConstant {

    public static final BooleanCondition IS_NULL = new BooleanCondition("IS_NULL", 0, 1);
    public static final BooleanCondition IS_NOT_NULL = new BooleanCondition("IS_NOT_NULL", 1, 1);
    public static final BooleanCondition EQUALS = new BooleanCondition("EQUALS", 2, 2);
    public static final BooleanCondition NOT_EQUALS = new BooleanCondition("NOT_EQUALS", 3, 2);
    public static final BooleanCondition LESS_THAN = new BooleanCondition("LESS_THAN", 4, 2);
    public static final BooleanCondition LESS_EQUAL_TO = new BooleanCondition("LESS_EQUAL_TO", 5, 2);
    public static final BooleanCondition GREATER_THAN = new BooleanCondition("GREATER_THAN", 6, 2);
    public static final BooleanCondition GREATER_EQUAL_TO = new BooleanCondition("GREATER_EQUAL_TO", 7, 2);

    private static final EnumerationProvider PROVIDER = sealEnumeration(BooleanCondition.class);

    private final int operandCount;

    private BooleanCondition(String key, int id, int operandCount) {
        super(key, id);
        this.operandCount = operandCount;
    }

    public int getOperandCount() {
        return operandCount;
    }

    /**
     * @param operands      Exactly getOperandCount() operands.
     * @param ignoreCase    Whether two strings are compared ignoring case.
     * @throws IllegalArgumentException The operand count is wrong.
     * @throws ClassCastException       The operands of a comparison cannot be compared.
     */
    public boolean evaluate(Object[] operands, boolean ignoreCase)
    throws NullPointerException, IllegalArgumentException, ClassCastException {
        if (operands.length != operandCount) {
            throw new IllegalArgumentException(
                "Wrong operand count.  condition=[ " + getKey() + " ], expected=[ " + operandCount
                    + " ], actual=[ " + operands.length + " ]"
            );
        }
        if (this == IS_NULL) {
            return operands[0] == null;
        }
        if (this == IS_NOT_NULL) {
            return operands[0] != null;
        }
        Object a = operands[0];
        Object b = operands[1];
        if ((a == null) || (b == null)) {
            if (this == EQUALS) {
                return a == b;
            }
            return (this == NOT_EQUALS) && (a != b);
        }
        int c;
        if (ignoreCase && (a instanceof String) && (b instanceof String)) {
            c = ((String) a).compareToIgnoreCase((String) b);
        }
        else if ((this == EQUALS) || (this == NOT_EQUALS)) {
            c = a.equals(b) ? 0 : 1;
        }
        else {
            c = ((Comparable) a).compareTo(b);
        }
        switch (getNumericID()) {
            case 2: return c == 0;
            case 3: return c != 0;
            case 4: return c < 0;
            case 5: return c <= 0;
            case 6: return c > 0;
            default: return c >= 0;
        }
    }
}
