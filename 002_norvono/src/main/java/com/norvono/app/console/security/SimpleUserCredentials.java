package com.norvono.app.console.security;

import com.norvono.core.security.UserContext;

import java.io.Serializable;

/**
 * SimpleUserCredentials is a simple implementation of the UserCredentials interface.
 *
 */
public class SimpleUserCredentials implements UserCredentials, Serializable {

    // instance variables --------------------------------------------------------------------------------------------

    /** This variable contains the user name that this object contains credentials for. */
    private String userName;

    /** This variable contains the user's password, encrypted in a secure fashion. */
    private String encryptedPassword;

    /** This variable is used to indicate whether the credentials correspond to a database login or an LDAP login. */
    private boolean databaseLogin;

    /**
     * This variable is used to keep track of whether the password must be changed immediately after login (due to the
     * fact that it has expired).
     */
    private boolean passwordChangeRequired;

    /**
     * This variable is used to keep track of an object that should be used to change the user's password should it
     * become necessary.
     */
    private PasswordChanger passwordChanger;

    /**
     * This variable is used to maintain any user specific context information that the client may have used to 
     * authenticate. 
     */
    private UserContext userContext;

    // constructors --------------------------------------------------------------------------------------------------

    public SimpleUserCredentials(String userName, String encryptedPassword, boolean passwordChangeRequired, 
                                 PasswordChanger passwordChanger, boolean databaseLogin) {
        // Same as the full constructor with no user context.
        this(userName, encryptedPassword, passwordChangeRequired, passwordChanger, databaseLogin, null);
    }

    /**
     * Only userName is checked for null. The password, changer and context may all be null, and
     * the password is stored exactly as given, without further encoding.
     */
    public SimpleUserCredentials(String userName, String encryptedPassword, boolean passwordChangeRequired, 
                                 PasswordChanger passwordChanger, boolean databaseLogin, 
                                 UserContext userContext) throws NullPointerException {
        if (userName == null) {
            throw new NullPointerException("The specified user name cannot be null.");
        }
        this.userName = userName;
        this.encryptedPassword = encryptedPassword;
        this.passwordChangeRequired = passwordChangeRequired;
        this.passwordChanger = passwordChanger;
        this.databaseLogin = databaseLogin;
        // The class is Serializable, so serializing an instance fails with
        // NotSerializableException if the stored changer or context object is not itself
        // serializable.
        this.userContext = userContext;
    }

    // UserCredentials implementation --------------------------------------------------------------------------------

    public String getUserName() {
        return userName;
    }

    public String getEncryptedPassword() {
        return encryptedPassword;
    }

    public boolean isDatabaseLogin() {
        return databaseLogin;
    }

    public boolean isPasswordChangeRequired() {
        return passwordChangeRequired;
    }

    public PasswordChanger getPasswordChanger() {
        return passwordChanger;
    }
    
    public UserContext getUserContext() {
        return userContext;
    }
}
