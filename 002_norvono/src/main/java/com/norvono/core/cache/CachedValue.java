package com.norvono.core.cache;

/**
 * A value held by a cache; the value itself may be <code>null</code>.
 */
public interface CachedValue {

    public Object getValue();
}
