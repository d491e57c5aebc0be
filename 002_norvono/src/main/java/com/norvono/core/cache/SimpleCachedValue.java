/*
 * Wraps one object, null included, so a cache like ThreadLocalCache, which treats a null entry as
 * a miss, can still keep a null value.
 */
package com.norvono.core.cache;

import java.io.Serializable;

/**
 * A CachedValue holding a given object, <code>null</code> included.
 */
public class SimpleCachedValue implements CachedValue, Serializable {

    private final Object value;

    public SimpleCachedValue(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public String toString() {
        // String.valueOf turns a null value into "null" rather than throwing.
        return String.valueOf(value);
    }
}
