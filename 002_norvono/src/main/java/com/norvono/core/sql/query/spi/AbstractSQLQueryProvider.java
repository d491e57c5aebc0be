package com.norvono.core.sql.query.spi;

import com.norvono.core.spi.AbstractNamedServiceProvider;
import com.norvono.core.spi.ProcessedName;
import com.norvono.core.spi.ProviderImplementationException;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the query providers: answers only for the names its name support
 * serves, and keeps the queries found if it is keeping a cache.
 */
public abstract class AbstractSQLQueryProvider extends AbstractNamedServiceProvider implements SQLQueryProvider {

    private volatile boolean keepingCache;

    private final Map cache = new HashMap();

    /**
     * @param keepingCache <code>true</code> to keep the queries found.
     */
    protected AbstractSQLQueryProvider(boolean keepingCache) {
        this(keepingCache, false);
    }

    /**
     * @param initialized <code>true</code> if the instance is ready for use at once.
     */
    protected AbstractSQLQueryProvider(boolean keepingCache, boolean initialized) {
        super(initialized);
        this.keepingCache = keepingCache;
    }

    public Object getObject(String queryName) throws IllegalStateException, ProviderImplementationException {
        assertInitialized();
        if (queryName == null) {
            throw new NullPointerException("The specified query name cannot be null.");
        }
        ProcessedName name = processName(queryName);
        if (name == null) {
            return null;
        }
        if (!keepingCache) {
            return doGetObject(name);
        }
        synchronized (cache) {
            if (cache.containsKey(name)) {
                return cache.get(name);
            }
        }
        Object query = doGetObject(name);
        synchronized (cache) {
            cache.put(name, query);
        }
        return query;
    }

    /**
     * @return the query of a name this provider serves, or null.
     */
    protected abstract Object doGetObject(ProcessedName name) throws ProviderImplementationException;

    public boolean isKeepingCache() {
        return keepingCache;
    }

    /**
     * Starts or stops keeping the queries found; stopping drops those kept.
     */
    public void setKeepingCache(boolean keepingCache) {
        this.keepingCache = keepingCache;
        if (!keepingCache) {
            synchronized (cache) {
                cache.clear();
            }
        }
    }
}
