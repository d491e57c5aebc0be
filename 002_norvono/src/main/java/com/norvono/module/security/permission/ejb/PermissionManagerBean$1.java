package com.norvono.module.security.permission.ejb;

import com.norvono.core.cache.CachedValue;
import com.norvono.core.cache.SimpleCachedValue;
import com.norvono.core.cache.ThreadLocalCache;
import com.norvono.module.security.permission.sql.SQLPermissionProvider;

// Per-thread cache of SQL permission providers, keyed by provider configuration.
class PermissionManagerBean$1 extends ThreadLocalCache {
    /**
     * Runs on a per-thread cache miss. The key must be a ProviderConfiguration, whose equals and
     * hashCode decide when a cached provider is reused.
     */
    protected CachedValue obtainValue(Object o) {
        SQLPermissionProvider provider = PermissionManagerBean.getProvider((ProviderConfiguration) o);
        return (new SimpleCachedValue(provider));
    }
}
