package com.norvono.core.security;

import com.norvono.core.security.auth.SimpleLoginCredentials;
import com.norvono.core.util.AbstractViewFreezable;

import java.util.HashMap;
import java.util.Map;

/** Builder of a {@link UserContext}: it takes login credentials until it is
 * frozen, and hands out a read-only view of itself.
 */
public class SimpleUserContext
    extends AbstractViewFreezable
    implements UserContext
{
    private final String primaryUserName;
    private final Map loginCredentials = new HashMap();

    public SimpleUserContext( String primaryUserName )
        throws NullPointerException
    {
        if ( primaryUserName == null )
            throw new NullPointerException( "The primary user name may not be null." );
        this.primaryUserName = primaryUserName;
    }

    public String getPrimaryUserName()
    {
        return primaryUserName;
    }

    public synchronized SimpleLoginCredentials getLoginCredentials( String securityDomain )
    {
        return (SimpleLoginCredentials) loginCredentials.get( securityDomain );
    }

    /** Stores the credentials the user holds for a security domain; a
     * <code>null</code> value removes them.
     */
    public synchronized void setLoginCredentials( String securityDomain, SimpleLoginCredentials credentials )
        throws IllegalStateException
    {
        assertNotFrozen();
        if ( credentials == null )
            loginCredentials.remove( securityDomain );
        else
            loginCredentials.put( securityDomain, credentials );
    }

    /** Returns the read-only view of this context. */
    public UserContext getView()
    {
        return (UserContext) getViewProxy();
    }

    public synchronized String toString()
    {
        return "SimpleUserContext[ user=" + primaryUserName + ", domains=" + loginCredentials.keySet() + " ]";
    }
}
