package com.norvono.core.security;

import com.norvono.core.security.auth.SimpleLoginCredentials;

import java.io.Serializable;

/** The identity of a caller as it travels with a request (also across EJB
 * calls): the primary user name and the login credentials the user holds,
 * each under the name of the security domain it opens (for example the
 * security domain of a database).
 */
public interface UserContext
    extends Serializable
{
    /** Returns the name of the user this context belongs to. */
    public String getPrimaryUserName();

    /** Returns the login credentials held for the given security domain, or
     * <code>null</code> when the user holds none for it.
     */
    public SimpleLoginCredentials getLoginCredentials( String securityDomain );
}
