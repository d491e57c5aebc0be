/*
 * Caches, per thread, the SQL categorization provider that CategorizationManagerBean returns for a
 * ProviderConfiguration, using that configuration as the cache locator.
 */
package com.norvono.module.category.ejb;

import com.norvono.core.cache.CachedValue;
import com.norvono.core.cache.SimpleCachedValue;
import com.norvono.core.cache.ThreadLocalCache;
import com.norvono.module.category.sql.SQLCategorizationProvider;

class ProviderThreadLocalCache extends ThreadLocalCache {

  /**
   * (overrides)
   * @see ThreadLocalCache#obtainValue
   */
  protected CachedValue obtainValue(Object locator) {
    // Any locator other than a ProviderConfiguration fails this cast.
    ProviderConfiguration config = (ProviderConfiguration)locator;
    SQLCategorizationProvider sqlCategorizationProvider =
        CategorizationManagerBean.getProvider(config);
    return new SimpleCachedValue(sqlCategorizationProvider);
  }

}
