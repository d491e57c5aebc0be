package com.norvono.core.security.auth.spi;

import java.security.Principal;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.security.auth.Subject;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.login.LoginException;
import javax.security.auth.spi.LoginModule;

/** Base of JAAS login modules. It keeps the subject, callback handler and
 * options given to {@link #initialize}, runs the two phases of a login in
 * the JAAS order and calls the subclass's hooks: doInitialize, doLogin,
 * doCommit, doAbort and doLogout. The principals a subclass adds to the
 * subject and registers through {@link #addLogoutPrincipal} are taken out
 * of the subject again at logout.
 */
public abstract class AbstractLoginModule
    implements LoginModule
{
    private Subject subject;
    private CallbackHandler callbackHandler;
    private Map options;
    private boolean loginSucceeded;
    private boolean commitSucceeded;
    private final Set logoutPrincipals = new LinkedHashSet();

    protected AbstractLoginModule()
    {
    }

    public final void initialize( Subject subject, CallbackHandler callbackHandler, Map sharedState, Map options )
    {
        this.subject = subject;
        this.callbackHandler = callbackHandler;
        this.options = ( options == null ) ? Collections.EMPTY_MAP : options;
        loginSucceeded = false;
        commitSucceeded = false;
        logoutPrincipals.clear();
        doInitialize();
    }

    /** Phase one: authenticates through {@link #doLogin}. */
    public final boolean login()
        throws LoginException
    {
        loginSucceeded = false;
        loginSucceeded = doLogin();
        return loginSucceeded;
    }

    /** Phase two after a successful login: hands the identity to the subject
     * through {@link #doCommit}. Returns <code>false</code> (this module is
     * ignored) when its login did not succeed.
     */
    public final boolean commit()
        throws LoginException
    {
        if ( !loginSucceeded )
            return false;
        doCommit();
        commitSucceeded = true;
        return true;
    }

    /** Phase two after a failed overall login: undoes a commit by logging
     * out, or else drops the login state through {@link #doAbort}.
     */
    public final boolean abort()
        throws LoginException
    {
        if ( !loginSucceeded )
            return false;
        if ( commitSucceeded )
            logout();
        else
        {
            removeLogoutPrincipals();
            loginSucceeded = false;
            doAbort();
        }
        return true;
    }

    /** Takes the registered principals out of the subject and calls
     * {@link #doLogout}.
     */
    public final boolean logout()
        throws LoginException
    {
        removeLogoutPrincipals();
        loginSucceeded = false;
        commitSucceeded = false;
        doLogout();
        return true;
    }

    /** Takes the registered principals out of the subject and forgets them. */
    private void removeLogoutPrincipals()
    {
        if ( subject != null )
            subject.getPrincipals().removeAll( logoutPrincipals );
        logoutPrincipals.clear();
    }

    /** Registers a principal this module added to the subject, to be removed at logout. */
    protected void addLogoutPrincipal( Principal principal )
    {
        logoutPrincipals.add( principal );
    }

    protected Subject getSubject()
    {
        return subject;
    }

    protected CallbackHandler getCallbackHandler()
    {
        return callbackHandler;
    }

    protected Map getOptions()
    {
        return options;
    }

    /** Called at the end of {@link #initialize}. */
    protected abstract void doInitialize();

    /** Authenticates the user; returns <code>true</code> on success. */
    protected abstract boolean doLogin()
        throws LoginException;

    protected abstract void doCommit()
        throws LoginException;

    protected abstract void doAbort()
        throws LoginException;

    protected abstract void doLogout()
        throws LoginException;
}
