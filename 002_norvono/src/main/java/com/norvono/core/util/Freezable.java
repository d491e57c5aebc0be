package com.norvono.core.util;

/**
 * An object that may be changed until it is frozen, and is read-only after that.
 */
public interface Freezable {

    /**
     * Validates this object and makes it read-only. Freezing a frozen object does nothing.
     *
     * @throws IllegalStateException    The object is not in a valid state.
     */
    public void freeze() throws IllegalStateException;

    public boolean isFrozen();
}
