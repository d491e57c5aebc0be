package com.norvono.core.handle;

import java.io.Serializable;

/**
 * Base of the handles: setValue refuses null unless the handle was made nullable, then leaves
 * the conversion to doSetValue.
 */
public abstract class AbstractHandle implements Handle, Serializable {

    private final boolean nullable;

    /**
     * @param nullable  Whether the handle may hold null.
     */
    protected AbstractHandle(boolean nullable) {
        this.nullable = nullable;
    }

    public void setValue(Object value) throws NullPointerException, IllegalArgumentException {
        if ((value == null) && !nullable) {
            throw new NullPointerException(
                "This handle may not hold null.  handle=[ " + getClass().getName() + " ]"
            );
        }
        doSetValue(value);
    }

    /**
     * Converts and stores the value; null arrives here only for a nullable handle.
     */
    protected abstract void doSetValue(Object value) throws IllegalArgumentException;

    public String toString() {
        return String.valueOf(getValue());
    }
}
