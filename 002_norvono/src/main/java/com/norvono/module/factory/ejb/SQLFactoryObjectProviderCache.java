package com.norvono.module.factory.ejb;

import com.norvono.core.cache.CachedValue;
import com.norvono.core.cache.SimpleCachedValue;
import com.norvono.core.cache.ThreadLocalCache;
import com.norvono.module.factory.sql.SQLFactoryObjectProvider;

/**
 * Per-thread cache of SQL providers keyed by ProviderConfiguration. A miss builds one through
 * FactoryObjectManagerBean.getProvider.
 */
class SQLFactoryObjectProviderCache extends ThreadLocalCache {
   protected CachedValue obtainValue(Object key) {
      SQLFactoryObjectProvider provider = FactoryObjectManagerBean.getProvider((ProviderConfiguration)key);
      return new SimpleCachedValue(provider);
   }
}
