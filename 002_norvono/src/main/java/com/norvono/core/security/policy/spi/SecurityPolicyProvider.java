package com.norvono.core.security.policy.spi;

import com.norvono.core.security.policy.SecurityPolicy;
import com.norvono.core.spi.ProviderImplementationException;
import com.norvono.core.spi.ServiceProvider;

/** Service provider that builds the {@link SecurityPolicy} of a name. */
public interface SecurityPolicyProvider
    extends ServiceProvider
{
    /** Returns the security policy of the given name, or <code>null</code>
     * when this provider does not serve it.
     */
    public SecurityPolicy getSecurityPolicy( String name )
        throws IllegalStateException, ProviderImplementationException;
}
