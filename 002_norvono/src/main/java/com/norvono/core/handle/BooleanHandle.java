package com.norvono.core.handle;

/**
 * Handle over a boolean value.
 */
public class BooleanHandle extends AbstractPrimitiveHandle {

    private boolean value;

    /**
     * A nullable handle holding null.
     */
    public BooleanHandle() {
        super(true);
        doSetValue(null);
    }

    public BooleanHandle(boolean value) {
        this(value, false);
    }

    public BooleanHandle(boolean value, boolean nullable) {
        super(nullable);
        this.value = value;
    }

    Object box() {
        return Boolean.valueOf(value);
    }

    public Class getValueType() {
        return Boolean.TYPE;
    }

    /**
     * A Boolean is kept, a number is true when not zero, and text must read true or false in
     * any case.
     */
    void store(Object val) throws IllegalArgumentException {
        if (val instanceof Boolean) {
            value = ((Boolean) val).booleanValue();
        }
        else if (val instanceof Number) {
            value = ((Number) val).doubleValue() != 0;
        }
        else if ("true".equalsIgnoreCase(text(val))) {
            value = true;
        }
        else if ("false".equalsIgnoreCase(text(val))) {
            value = false;
        }
        else {
            throw new IllegalArgumentException(
                "The specified value is not a boolean.  value=[ " + val + " ]"
            );
        }
    }
}
