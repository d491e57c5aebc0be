/*
 * Builds cache values from provider configurations: obtainValue casts the key to
 * ProviderConfiguration, gets its SQL resource provider from ResourceManagerBean and wraps that
 * provider in a SimpleCachedValue.
 */
package com.norvono.module.resource.ejb;

import com.norvono.core.cache.CachedValue;
import com.norvono.core.cache.SimpleCachedValue;
import com.norvono.core.cache.ThreadLocalCache;
import com.norvono.module.resource.sql.SQLResourceProvider;

class SQLResourceProviderCache extends ThreadLocalCache {
    protected CachedValue obtainValue(Object configObj) {
        // Any key that is not a ProviderConfiguration fails this cast with a ClassCastException.
        ProviderConfiguration providerConfig = (ProviderConfiguration) configObj;
        SQLResourceProvider resProvider = ResourceManagerBean.getProvider(providerConfig);
        return new SimpleCachedValue(resProvider);
    }
}
