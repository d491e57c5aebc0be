package com.norvono.core.security;

import com.norvono.core.security.spi.PermissionProvider;
import com.norvono.core.spi.ServiceProviderList;

import java.security.Permission;
import java.util.Iterator;

/** Turns permission names (as stored with the privileges of a group) into
 * permissions. The providers come from the property base
 * {@value #PERMISSION_PROVIDER_PROPERTY_BASE} or the file
 * {@value #PERMISSION_PROPERTIES_FILE}; they are asked in list order and the
 * first that knows the name wins.
 */
public final class PermissionFactory
{
    public static final String PERMISSION_PROVIDER_PROPERTY_BASE = "com.norvono.security.permission.provider";

    public static final String PERMISSION_PROPERTIES_FILE = "permission.properties";

    public static final String SERVICE_NAME = "com.norvono.security.permission.factory";

    private static final ServiceProviderList PROVIDER_LIST;

    static
    {
        PROVIDER_LIST = new ServiceProviderList( SERVICE_NAME,
                                                 PermissionProvider.class,
                                                 PERMISSION_PROVIDER_PROPERTY_BASE,
                                                 PERMISSION_PROPERTIES_FILE );
        // as the other factories: when the reset says so, start from no providers
        boolean defaultsNeeded = true;
        try
        {
            defaultsNeeded = PROVIDER_LIST.resetServiceProviders( null );
        }
        finally
        {
            if ( defaultsNeeded )
                PROVIDER_LIST.resetServiceProviders( null, new PermissionProvider[0] );
        }
    }

    private PermissionFactory()
    {
    }

    /** Returns the permission of the given name.
     *
     * @throws NullPointerException the name is <code>null</code>.
     * @throws IllegalArgumentException no provider knows the name.
     */
    public static Permission getPermission( String name )
        throws NullPointerException, IllegalArgumentException
    {
        if ( name == null )
            throw new NullPointerException( "The specified permission name may not be null." );
        for ( Iterator i = PROVIDER_LIST.getServiceProviders( null ).iterator(); i.hasNext(); )
        {
            Permission result = ( (PermissionProvider) i.next() ).getPermission( name );
            if ( result != null )
                return result;
        }
        throw new IllegalArgumentException( "No permission is defined for the name.  name=[ " + name + " ]" );
    }
}
