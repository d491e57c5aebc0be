/*
 * Wraps a role's non-null name as its only value, so equality, hashing, ordering and the text form
 * all follow that string.
 */
package com.norvono.module.security.sql;

import java.io.Serializable;

public final class RoleKey
implements Serializable, Comparable
{
    private String roleName;

    /**
     * Rejecting null here means getRoleName never returns null for a constructed key.
     */
    public RoleKey( String roleName )
    throws NullPointerException
    {
        if( roleName == null )
        {
            throw new NullPointerException(
                "The specified role name cannot be null." );
        }
        this.roleName = roleName;
    }

    public String getRoleName()
    {
        return( this.roleName );
    }


    /**
     * The cast is unchecked, so a non-RoleKey target throws ClassCastException and a null target
     * NullPointerException. Ordering is String's case-sensitive one, so "Admin" sorts before
     * "admin".
     */
    public int compareTo( Object target )
    throws NullPointerException, ClassCastException
    {
        RoleKey targetKey =
            (RoleKey)target;

        return( this.getRoleName().compareTo(
                    targetKey.getRoleName() ) );
    }


    public boolean equals( Object obj )
    {
        if( obj == null )
        {
            return( false );
        }

        if( this == obj )
        {
            return( true );
        }

        // The class is final, so this exact-class test accepts only other RoleKey instances.
        if( this.getClass() != obj.getClass() )
        {
            return( false );
        }

        RoleKey that =
            (RoleKey)obj;
        String thisRoleName =
            this.getRoleName();
        String thatRoleName =
            that.getRoleName();

        return( ( thisRoleName == null )
                ? thatRoleName == null
                : thisRoleName.equals( thatRoleName ) );
    }

    public int hashCode()
    {
        int hashCode =
            0;

        String roleName =
            this.getRoleName();
        if( roleName != null )
        {
            // XOR into 0 leaves the name's own hash, so keys equal by name hash alike.
            hashCode ^= roleName.hashCode();
        }

        return( hashCode );
    }


    /**
     * Example output for "admin": class=[ com.norvono.module.security.sql.RoleKey ], roleName=[
     * admin ].
     */
    public String toString()
    {
        StringBuffer azResult =
            new StringBuffer();

        azResult.append( "class=[ " );
        azResult.append( this.getClass().getName() );
        azResult.append( " ], roleName=[ " );
        azResult.append( this.getRoleName() );
        azResult.append( " ]" );

        return( azResult.toString() );
    }

} // public final class RoleKey
  //        implements Serializable, Comparable
