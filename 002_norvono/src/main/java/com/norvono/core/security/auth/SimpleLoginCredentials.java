package com.norvono.core.security.auth;

import java.io.Serializable;

/** A user name and password that open one security domain (for example a
 * database). The password is copied in and out, so the caller may erase its
 * own array.
 */
public class SimpleLoginCredentials
    implements Serializable
{
    private final String userName;
    private final char[] password;

    public SimpleLoginCredentials( String userName, char[] password )
        throws NullPointerException
    {
        if ( userName == null )
            throw new NullPointerException( "The user name may not be null." );
        this.userName = userName;
        this.password = ( password == null ) ? null : password.clone();
    }

    public String getUserName()
    {
        return userName;
    }

    /** Returns a copy of the password, or <code>null</code> when there is none. */
    public char[] getPassword()
    {
        return ( password == null ) ? null : password.clone();
    }

    public String toString()
    {
        return "SimpleLoginCredentials[ userName=" + userName + " ]";
    }
}
