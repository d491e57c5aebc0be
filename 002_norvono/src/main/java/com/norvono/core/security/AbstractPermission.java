package com.norvono.core.security;

import java.security.Permission;

/** Base of permissions that are a name (e.g. an area) and a set of actions
 * kept as a bit mask. A permission implies another of the same class when
 * its name covers the other's name and its mask holds all of the other's
 * bits. The name <code>"*"</code> covers every name, and a name ending in
 * <code>".*"</code> covers the names starting with what precedes the
 * <code>"*"</code>. Subclasses turn a mask back into action names.
 */
public abstract class AbstractPermission
    extends Permission
{
    private static final String WILDCARD = "*";

    private final long mask;

    /** A permission with the given name and no actions. */
    protected AbstractPermission( String name )
    {
        this( name, 0L );
    }

    /** A permission with the given name and action mask. */
    protected AbstractPermission( String name, long mask )
    {
        super( name );
        this.mask = mask;
    }

    /** Returns the action mask of this permission. */
    protected final long getMask()
    {
        return mask;
    }

    public boolean implies( Permission permission )
    {
        if ( ( permission == null ) || ( permission.getClass() != getClass() ) )
            return false;
        AbstractPermission other = (AbstractPermission) permission;
        return ( ( mask & other.mask ) == other.mask ) && impliesName( other.getName() );
    }

    private boolean impliesName( String otherName )
    {
        String name = getName();
        if ( name.equals( WILDCARD ) || name.equals( otherName ) )
            return true;
        return name.endsWith( "." + WILDCARD )
            && otherName.startsWith( name.substring( 0, name.length() - 1 ) );
    }

    public String getActions()
    {
        return getActions( mask );
    }

    /** Returns the action list that the given mask stands for. */
    protected abstract String getActions( long mask );

    public boolean equals( Object obj )
    {
        if ( obj == this )
            return true;
        if ( ( obj == null ) || ( obj.getClass() != getClass() ) )
            return false;
        AbstractPermission other = (AbstractPermission) obj;
        return ( mask == other.mask ) && getName().equals( other.getName() );
    }

    public int hashCode()
    {
        return getClass().hashCode() ^ getName().hashCode() ^ (int) ( mask ^ ( mask >>> 32 ) );
    }

    public String toString()
    {
        return "(\"" + getClass().getName() + "\" \"" + getName() + "\" \"" + getActions() + "\")";
    }
}
