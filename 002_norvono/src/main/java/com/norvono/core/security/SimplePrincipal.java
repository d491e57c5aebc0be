/*
 * Principal known by its name alone; equality and hash depend only on that name, so it can key the
 * grants of SimpleSecurityPolicy.
 */
package com.norvono.core.security;

import java.io.Serializable;
import java.security.Principal;

/** A principal known only by its name; two with the same name are equal. */
public class SimplePrincipal
    implements Principal, Serializable
{
    private final String name;

    public SimplePrincipal( String name )
        throws NullPointerException
    {
        // Rejecting null here lets equals and hashCode skip null checks.
        if ( name == null )
            throw new NullPointerException( "The principal name may not be null." );
        this.name = name;
    }

    public String getName()
    {
        return name;
    }

    public boolean equals( Object obj )
    {
        // Because instanceof is used, a subclass instance with the same name compares equal.
        return ( obj instanceof SimplePrincipal ) && name.equals( ( (SimplePrincipal) obj ).name );
    }

    public int hashCode()
    {
        return name.hashCode();
    }

    public String toString()
    {
        return "SimplePrincipal[ " + name + " ]";
    }
}
