package com.norvono.core.security.spi;

import com.norvono.core.spi.AbstractNamedServiceProvider;
import com.norvono.core.spi.ProcessedName;
import com.norvono.core.spi.ProviderImplementationException;

import java.security.Permission;
import java.util.HashMap;
import java.util.Map;

/** Base of permission providers: {@link #getPermission} checks the state,
 * processes the name and asks {@link #doGetObject}; found permissions may be
 * kept by name.
 */
public abstract class AbstractPermissionProvider
    extends AbstractNamedServiceProvider
    implements PermissionProvider
{
    private final boolean keepCache;
    private final Map cache = new HashMap();

    /** Keeps found permissions; initialization is still to come. */
    protected AbstractPermissionProvider()
    {
        this( true, false );
    }

    protected AbstractPermissionProvider( boolean keepCache )
    {
        this( keepCache, false );
    }

    /** @param keepCache whether found permissions are kept by name.
     * @param initialized <code>true</code> when no initialization is needed.
     */
    protected AbstractPermissionProvider( boolean keepCache, boolean initialized )
    {
        super( initialized );
        this.keepCache = keepCache;
    }

    protected boolean isKeepingCache()
    {
        return keepCache;
    }

    public Permission getPermission( String name )
        throws IllegalStateException, ProviderImplementationException
    {
        assertInitialized();
        if ( name == null )
            throw new NullPointerException( "The specified permission name may not be null." );
        ProcessedName processed = processName( name );
        // a name this provider does not serve
        if ( processed == null )
            return null;
        if ( !keepCache )
            return (Permission) doGetObject( processed );
        synchronized ( cache )
        {
            Permission result = (Permission) cache.get( name );
            if ( result == null )
            {
                result = (Permission) doGetObject( processed );
                if ( result != null )
                    cache.put( name, result );
            }
            return result;
        }
    }

    /** Returns the permission (a {@link Permission}) for the processed name,
     * or <code>null</code> when there is none.
     */
    protected abstract Object doGetObject( ProcessedName name )
        throws ProviderImplementationException;
}
