package com.norvono.core.util;

/**
 * A store of reusable objects by key, such as message formats by pattern and locale.
 */
public interface ObjectPool {

    /**
     * Returns the object kept for the key, or <code>null</code>.
     */
    public Object get(Object key);

    public void put(Object key, Object value);
}
