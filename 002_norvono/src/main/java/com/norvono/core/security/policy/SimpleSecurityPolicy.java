package com.norvono.core.security.policy;

import com.norvono.core.util.AbstractViewFreezable;

import java.security.Permission;
import java.security.Principal;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/** Builder of a {@link SecurityPolicy}: permissions are granted to
 * principals (or to all of them) until the policy is frozen; callers get
 * its read-only view.
 */
public class SimpleSecurityPolicy
    extends AbstractViewFreezable
    implements SecurityPolicy
{
    /** Principal to the set of permissions granted to it. */
    private final Map grants = new HashMap();
    /** Permissions granted to every principal. */
    private final Set grantsToAll = new HashSet();

    public SimpleSecurityPolicy()
    {
    }

    /** Grants a permission to a principal. */
    public synchronized void grant( Principal principal, Permission permission )
        throws NullPointerException, IllegalStateException
    {
        assertNotFrozen();
        if ( ( principal == null ) || ( permission == null ) )
            throw new NullPointerException( "The principal and the permission may not be null." );
        Set perms = (Set) grants.get( principal );
        if ( perms == null )
        {
            perms = new HashSet();
            grants.put( principal, perms );
        }
        perms.add( permission );
    }

    /** Grants a permission to every principal. */
    public synchronized void grantAll( Permission permission )
        throws NullPointerException, IllegalStateException
    {
        assertNotFrozen();
        if ( permission == null )
            throw new NullPointerException( "The permission may not be null." );
        grantsToAll.add( permission );
    }

    /** Returns the read-only view of this policy. */
    public SecurityPolicy getView()
    {
        return (SecurityPolicy) getViewProxy();
    }

    public synchronized boolean implies( Principal principal, Permission permission )
    {
        if ( impliedBy( grantsToAll, permission ) )
            return true;
        Set perms = (Set) grants.get( principal );
        return ( perms != null ) && impliedBy( perms, permission );
    }

    private static boolean impliedBy( Set perms, Permission permission )
    {
        for ( Iterator i = perms.iterator(); i.hasNext(); )
        {
            if ( ( (Permission) i.next() ).implies( permission ) )
                return true;
        }
        return false;
    }

    public synchronized boolean equals( Object obj )
    {
        if ( obj == this )
            return true;
        if ( !( obj instanceof SimpleSecurityPolicy ) )
            return false;
        // the other side is read unlocked: only frozen policies are handed out (views
        // compare their policies)
        SimpleSecurityPolicy other = (SimpleSecurityPolicy) obj;
        return grants.equals( other.grants ) && grantsToAll.equals( other.grantsToAll );
    }

    public synchronized int hashCode()
    {
        return grants.hashCode() ^ grantsToAll.hashCode();
    }

    public synchronized String toString()
    {
        return "SimpleSecurityPolicy[ grants=" + grants + ", all=" + grantsToAll + " ]";
    }
}
