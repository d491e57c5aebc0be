package com.norvono.core.security.policy.spi;

import com.norvono.core.security.policy.SecurityPolicy;
import com.norvono.core.spi.AbstractNamedServiceProvider;
import com.norvono.core.spi.ProcessedName;
import com.norvono.core.spi.ProviderImplementationException;

import java.util.HashMap;
import java.util.Map;

/** Base of security policy providers: {@link #getSecurityPolicy} checks the
 * state, processes the name and asks {@link #doGetObject}; found policies
 * may be kept by name.
 */
public abstract class AbstractSecurityPolicyProvider
    extends AbstractNamedServiceProvider
    implements SecurityPolicyProvider
{
    private final boolean keepCache;
    private final Map cache = new HashMap();

    /** Keeps nothing (the providers reload policies on their own
     * cache-expiration); initialization is still to come.
     */
    protected AbstractSecurityPolicyProvider()
    {
        this( false, false );
    }

    protected AbstractSecurityPolicyProvider( boolean keepCache )
    {
        this( keepCache, false );
    }

    /** @param keepCache whether found policies are kept by name.
     * @param initialized <code>true</code> when no initialization is needed.
     */
    protected AbstractSecurityPolicyProvider( boolean keepCache, boolean initialized )
    {
        super( initialized );
        this.keepCache = keepCache;
    }

    protected boolean isKeepingCache()
    {
        return keepCache;
    }

    public SecurityPolicy getSecurityPolicy( String name )
        throws IllegalStateException, ProviderImplementationException
    {
        assertInitialized();
        if ( name == null )
            throw new NullPointerException( "The specified policy name may not be null." );
        ProcessedName processed = processName( name );
        // a name this provider does not serve
        if ( processed == null )
            return null;
        if ( !keepCache )
            return (SecurityPolicy) doGetObject( processed );
        synchronized ( cache )
        {
            SecurityPolicy result = (SecurityPolicy) cache.get( name );
            if ( result == null )
            {
                result = (SecurityPolicy) doGetObject( processed );
                if ( result != null )
                    cache.put( name, result );
            }
            return result;
        }
    }

    /** Returns the policy (a {@link SecurityPolicy}) for the processed name,
     * or <code>null</code> when there is none.
     */
    protected abstract Object doGetObject( ProcessedName name )
        throws ProviderImplementationException;
}
