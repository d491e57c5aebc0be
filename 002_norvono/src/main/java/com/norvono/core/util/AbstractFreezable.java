package com.norvono.core.util;

import java.io.Serializable;

/**
 * Base of the objects that may be changed until they are frozen. Mutators call
 * assertNotFrozen first; freeze runs assertValid, then objectFrozen, and only then marks the
 * object frozen, so a failure in either hook leaves the object changeable.
 */
public abstract class AbstractFreezable implements Freezable, Serializable {

    private volatile boolean frozen;

    protected AbstractFreezable() {
        this(false);
    }

    /**
     * @param frozen    <code>true</code> for an object that is read-only from the start; the
     *                  hooks are not run for it.
     */
    protected AbstractFreezable(boolean frozen) {
        this.frozen = frozen;
    }

    public synchronized void freeze() throws IllegalStateException {
        if (frozen) {
            return;
        }
        assertValid();
        objectFrozen();
        frozen = true;
    }

    public boolean isFrozen() {
        return frozen;
    }

    /**
     * @throws IllegalStateException    This object has been frozen.
     */
    protected void assertNotFrozen() throws IllegalStateException {
        if (frozen) {
            throw new IllegalStateException(
                "This instance has been frozen and may no longer be changed.  instance=[ "
                    + getClass().getName() + " ]"
            );
        }
    }

    /**
     * Checks the state before freezing; subclasses throw IllegalStateException when it is not
     * valid.
     */
    protected void assertValid() throws IllegalStateException {
    }

    /**
     * Called while freezing, after assertValid and before the object reports itself frozen.
     */
    protected void objectFrozen() {
    }
}
