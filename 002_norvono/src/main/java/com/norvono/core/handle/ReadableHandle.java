package com.norvono.core.handle;

/**
 * A holder of one value that may be read.
 */
public interface ReadableHandle {

    /**
     * Returns the value, boxed for primitive handles; <code>null</code> when the handle is null.
     */
    public Object getValue();

    /**
     * Returns the type of the values this handle holds.
     */
    public Class getValueType();

    public boolean isNull();
}
