package com.norvono.core.util;

/**
 * A Freezable that hands out a read-only view of itself.
 */
public interface ViewFreezable extends Freezable {

    /**
     * Returns a view of this object that implements the given type, or <code>null</code> when no
     * view offers that type.
     */
    public Object getView(Class viewType) throws NullPointerException;
}
