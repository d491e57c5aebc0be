/*
 * Builds the value for a cache miss by treating the key as a provider configuration and turning it
 * into a new SQL security policy provider.
 */
package com.norvono.module.security.policy.ejb;

import com.norvono.core.cache.CachedValue;
import com.norvono.core.cache.SimpleCachedValue;
import com.norvono.core.cache.ThreadLocalCache;
import com.norvono.module.security.policy.sql.SQLSecurityPolicyProvider;

/**
 * Thread-local cache of SQL security policy providers, keyed by provider configuration.
 */
class SecurityPolicyProviderCache
    extends ThreadLocalCache
{
    /**
     * {@inheritDoc}
     */
    protected CachedValue obtainValue( Object theValueDefinition )
    {
        SQLSecurityPolicyProvider newProvider;
        // The key must be a ProviderConfiguration; any other type throws ClassCastException here.
        newProvider = SecurityPolicyManagerBean.createProvider( (ProviderConfiguration) theValueDefinition );
        return new SimpleCachedValue( newProvider );
    }
}
