package com.norvono.core.cache;

import java.util.HashMap;
import java.util.Map;

/**
 * A cache kept separately by each thread, so the cached objects need not be thread-safe. On a
 * miss, get asks obtainValue for the value and keeps it. Subclasses either override obtainValue,
 * or override newValue to return a DistributedBinding that builds its object on first use.
 * narrowKey maps the given key to the key the entry is stored under, and newStrategy makes the
 * store each thread uses.
 */
public class ThreadLocalCache {

    /**
     * The store of one thread's entries. The context passed in is the cache that owns it.
     */
    public interface Strategy {

        /**
         * Returns the value stored for the key, or <code>null</code> if there is none.
         */
        public Object get(Object key, Object context);

        public void put(Object key, Object value, Object context);

        public void clear();
    }

    /**
     * A key from which a DistributedBinding builds its object.
     */
    public interface Configuration {
    }

    /**
     * A CachedValue that builds its object from its primary key on the first getValue, unless
     * it was given the object already.
     */
    public abstract static class DistributedBinding implements CachedValue {

        private final Configuration primaryKey;
        private Object instance;
        private boolean bound;

        /**
         * @param primaryKey    The key the object is built from.
         * @param local         An object already at hand for the key, or <code>null</code> to
         *                      build it on first use.
         */
        protected DistributedBinding(Configuration primaryKey, Object local) {
            this.primaryKey = primaryKey;
            this.instance = local;
            this.bound = (local != null);
        }

        public synchronized Object getValue() {
            if (!bound) {
                instance = newInstance(primaryKey);
                bound = true;
            }
            return instance;
        }

        /**
         * Builds the object for the primary key.
         */
        protected abstract Object newInstance(Object primaryKey);
    }

    private final ThreadLocal stores = new ThreadLocal() {
        protected Object initialValue() {
            return newStrategy();
        }
    };

    public ThreadLocalCache() {
    }

    /**
     * Returns this thread's entry for the key, obtaining it on a miss.
     */
    public CachedValue get(Object key) {
        Strategy store = (Strategy) stores.get();
        Object storeKey = narrowKey(key);
        CachedValue value = (CachedValue) store.get(storeKey, this);
        if (value == null) {
            value = obtainValue(key);
            store.put(storeKey, value, this);
        }
        return value;
    }

    /**
     * Drops this thread's entries.
     */
    public void clear() {
        ((Strategy) stores.get()).clear();
    }

    /**
     * The key an entry is stored under; the key itself by default.
     */
    protected Object narrowKey(Object key) {
        return key;
    }

    /**
     * Obtains the value on a miss; by default the binding newValue makes.
     */
    protected CachedValue obtainValue(Object key) {
        return newValue(key, null);
    }

    /**
     * Makes the binding for a key on a miss, when obtainValue is not overridden.
     *
     * @throws UnsupportedOperationException    The subclass overrides neither method.
     */
    protected DistributedBinding newValue(Object key, Object local) {
        throw new UnsupportedOperationException(
            "The cache defines neither obtainValue nor newValue.  cache=[ " + getClass().getName() + " ]"
        );
    }

    /**
     * Makes the store of one thread; a HashMap by default.
     */
    protected Strategy newStrategy() {
        return new Strategy() {
            private final Map map = new HashMap();

            public Object get(Object key, Object context) {
                return map.get(key);
            }

            public void put(Object key, Object value, Object context) {
                map.put(key, value);
            }

            public void clear() {
                map.clear();
            }
        };
    }
}
