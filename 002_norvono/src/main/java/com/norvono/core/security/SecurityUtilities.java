package com.norvono.core.security;

import com.norvono.app.console.security.UserCredentials;

import java.security.AccessController;
import java.util.Iterator;

import javax.security.auth.Subject;

/** Finds the {@link UserContext} of an authenticated subject. */
public final class SecurityUtilities
{
    private SecurityUtilities()
    {
    }

    /** Returns the user context of the subject bound to the current access
     * control context (see <code>Subject.doAs</code>), or <code>null</code>
     * when no subject is bound or it holds no user context.
     */
    public static UserContext getCurrentUserContext()
    {
        return getUserContext( Subject.getSubject( AccessController.getContext() ) );
    }

    /** Returns the user context held in the private credentials of the
     * subject, either directly or inside the user credentials the login
     * modules store there; <code>null</code> when there is none or the
     * subject is <code>null</code>.
     */
    public static UserContext getUserContext( Subject subject )
    {
        if ( subject == null )
            return null;
        synchronized ( subject.getPrivateCredentials() )
        {
            for ( Iterator i = subject.getPrivateCredentials().iterator(); i.hasNext(); )
            {
                Object credential = i.next();
                if ( credential instanceof UserContext )
                    return (UserContext) credential;
                if ( credential instanceof UserCredentials )
                {
                    UserContext context = ( (UserCredentials) credential ).getUserContext();
                    if ( context != null )
                        return context;
                }
            }
        }
        return null;
    }
}
