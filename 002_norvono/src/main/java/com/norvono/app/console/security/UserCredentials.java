package com.norvono.app.console.security;

import com.norvono.core.security.UserContext;

/**
 * This interface represents user credential objects.
 *
 */
public interface UserCredentials {

    /** Returns the user name that these credentials belong to. */
    public String getUserName();

    /** Returns the user's password, encrypted in a secure fashion. */
    public String getEncryptedPassword();

    /** Returns a boolean flag indicating whether this will be a database based session. */
    public boolean isDatabaseLogin();

    /**
     * Returns a boolean flag indicating whether the corresponding password must be changed immediately after login (due
     * to the fact that it has expired).
     */
    public boolean isPasswordChangeRequired();

    /**
     * Returns a reference to an object that should be used to change the user's password should it become necessary.
     */
    public PasswordChanger getPasswordChanger();


    /**
     * Returns a reference to an object that should be used for context information for the current user session.  
     */
    public UserContext getUserContext();
}
