/*
 * Drives DummyLoginModule through the JAAS phases initialize, login, commit, abort and logout as a
 * login context would, checking what its AbstractLoginModule base puts into the Subject. Login
 * followed by commit adds SUPER_USER, a user context and encrypted credentials, and logout removes
 * the principal. After a failed login, commit and abort both answer false. Abort after a failed
 * commit takes back what that commit had added. The handler helper fills a name callback and then
 * a password callback, in that order.
 */
package com.norvono.core.security.auth.spi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.norvono.app.console.common.ConsoleUtilities;
import com.norvono.app.console.security.ConsolePrincipal;
import com.norvono.app.console.security.DummyLoginModule;
import com.norvono.app.console.security.UserCredentials;
import com.norvono.core.security.SecurityUtilities;

import java.io.IOException;
import java.util.HashMap;

import javax.security.auth.Subject;
import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.login.LoginException;

import org.junit.Test;

/** The JAAS phases of AbstractLoginModule, through the console's dummy login module. */
public class LoginPhasesTest
{
    @Test
    public void loginCommitAndLogout()
        throws LoginException
    {
        Subject subject = new Subject();
        DummyLoginModule module = new DummyLoginModule();
        // initialize must come before login; the shared state and options maps are empty.
        module.initialize( subject, handler( "alice", "secret" ), new HashMap(), new HashMap() );

        // login reads the name and password through the handler; commit puts the results into the
        // subject.
        assertTrue( module.login() );
        assertTrue( module.commit() );
        assertTrue( subject.getPrincipals().contains( ConsolePrincipal.SUPER_USER ) );
        assertEquals( "alice", SecurityUtilities.getUserContext( subject ).getPrimaryUserName() );
        // The password is kept encrypted among the private credentials, and decrypting it gives
        // back the one the handler supplied.
        UserCredentials creds = (UserCredentials) subject.getPrivateCredentials( UserCredentials.class ).iterator().next();
        assertEquals( "secret", ConsoleUtilities.decrypt( creds.getEncryptedPassword() ) );

        // logout takes back the principal that commit added.
        assertTrue( module.logout() );
        assertFalse( subject.getPrincipals().contains( ConsolePrincipal.SUPER_USER ) );
    }

    @Test
    public void failedLoginIsIgnoredAtCommit()
        throws LoginException
    {
        Subject subject = new Subject();
        DummyLoginModule module = new DummyLoginModule();
        module.initialize( subject, new CallbackHandler()
        {
            public void handle( Callback[] callbacks )
                throws IOException
            {
                // The handler fails, and login reports this as a LoginException.
                throw new IOException( "no terminal" );
            }
        }, new HashMap(), new HashMap() );
        try
        {
            module.login();
            fail( "login passed without credentials" );
        }
        catch ( LoginException expected )
        {
        }
        // After a failed login, commit answers false and adds nothing, so the module is ignored.
        assertFalse( module.commit() );
        // abort also answers false, since nothing was added that needs undoing.
        assertFalse( module.abort() );
        assertTrue( subject.getPrincipals().isEmpty() );
    }

    @Test
    public void abortAfterFailedCommitTakesThePrincipalsBack()
        throws LoginException
    {
        Subject subject = new Subject();
        // The real commit runs first and then fails, so the principals are already in the subject
        // when the exception is thrown.
        DummyLoginModule module = new DummyLoginModule()
        {
            protected void doCommit()
                throws LoginException
            {
                super.doCommit();
                throw new LoginException( "commit failed" );
            }
        };
        module.initialize( subject, handler( "alice", "secret" ), new HashMap(), new HashMap() );
        assertTrue( module.login() );
        try
        {
            module.commit();
            fail( "commit passed" );
        }
        catch ( LoginException expected )
        {
        }
        // abort answers true and removes what the failed commit had added.
        assertTrue( module.abort() );
        assertFalse( subject.getPrincipals().contains( ConsolePrincipal.SUPER_USER ) );
    }

    private static CallbackHandler handler( final String name, final String password )
    {
        return new CallbackHandler()
        {
            // Assumes the module asks for the name at index 0 and the password at index 1; any
            // other order would throw ClassCastException.
            public void handle( Callback[] callbacks )
            {
                ( (NameCallback) callbacks[0] ).setName( name );
                ( (PasswordCallback) callbacks[1] ).setPassword( password.toCharArray() );
            }
        };
    }
}
