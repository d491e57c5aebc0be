package com.norvono.core.handle;

/**
 * A holder of one value that may be read and set.
 */
public interface Handle extends ReadableHandle {

    /**
     * Sets the value, converting it to the type of the handle.
     *
     * @throws NullPointerException     The value is null and the handle may not hold null.
     * @throws IllegalArgumentException The value cannot be converted or is out of range.
     */
    public void setValue(Object value) throws NullPointerException, IllegalArgumentException;
}
