package com.norvono.app.console.security;

import com.norvono.app.console.common.ConsoleUtilities;
import com.norvono.app.console.security.ejb.SecurityManager;
import com.norvono.core.ejb.EJBUtilities;
import com.norvono.core.naming.NamingConstants;
import com.norvono.core.sql.SQLUtilities;

import java.sql.Connection;

import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.login.LoginException;
import javax.security.auth.spi.LoginModule;

/**
 * SQLLoginModule is a login module that does SQL-based authentication of the user.
 *
 */
public class SQLLoginModule extends FixedPrincipalLoginModule implements NamingConstants, LoginModule {

    // constants -----------------------------------------------------------------------------------------------------

    /**
     * This constant defines the configuration option for the name of the database that will be used for SQL-based
     * authentication.
     */
    public static final String DATABASE_NAME_KEY = "database-name";

    /** This constant defines the default value to be used for the database name if none was provided. */
    public static final String DEFAULT_DATABASE_NAME = "pipeline";

    /**
     * This constant represents a key that the name callback object should be initialized with when prompting for the
     * user name.
     */
    public static final String USER_NAME_PROMPT = "com.norvono.app.console.security.sql.login.name";

    /**
     * This constant represents a key that the password callback object should be initialized with when prompting for the
     * password.
     */
    public static final String PASSWORD_PROMPT = "com.norvono.app.console.security.sql.login.password";

    // instance variables --------------------------------------------------------------------------------------------

    /** This variable holds the name of the database that we will perform the SQL-based authentication against. */
    private String databaseName;

    // constructors --------------------------------------------------------------------------------------------------

    /** Construct an instance of this class. */
    public SQLLoginModule() {
        super();
        // The default stays in force until doInitialize reads the options; a configuration without
        // "database-name" authenticates against "pipeline".
        databaseName = DEFAULT_DATABASE_NAME;
    }

    // protected overrides -------------------------------------------------------------------------------------------

    /**
     * Report to the caller whether or not this is a database login module.
     *
     * @return Returns true always.
     */
    protected boolean isDatabaseLogin() {
        return true;
    }

    /**
     * Report to the caller the name of the database where the users are defined.
     *
     * @return The name of the database where the users are defined.
     */
    protected String getDatabaseName() {
        return databaseName;
    }

    /**
     * This method is called by our base class to perform any initialization needed by our subclass.  In this case, we
     * simply grab the name of the database to perform the authentication from our configuration info.
     */
    protected void doInitialize() {
        // The option value is cast to String, so a non-String value for this key fails here with a
        // ClassCastException. A missing key leaves the current name unchanged.
        String databaseNameOption = (String)getOptions().get(DATABASE_NAME_KEY);
        if (databaseNameOption != null) {
            databaseName = databaseNameOption;
        }
    }

    /**
     * This is the method that needs to be overriden by subclasses to perform authentication.  Returns a value of true if
     * the authentication succeeds; otherwise a LoginException is thrown, also in cases where actual errors occurred
     * (i.e. an exception occured in obtaining the user name and/or password via the callbacks).
     *
     * @return A value of true if the authentication succeeds.
     *
     * @throws LoginException An exception occured performing the login logic.
     */
    protected boolean doLogin() throws LoginException {
        Connection currentConnection = null;
        SecurityManager securityManagerWrapper = null;
        try {

            // prompt the user for the user name and password
            CallbackHandler callbackHandler = getCallbackHandler();
            NameCallback userNameCallback = new NameCallback(USER_NAME_PROMPT);
            PasswordCallback passwordCallback = new PasswordCallback(PASSWORD_PROMPT, false);
            // Both callbacks go to the handler in one call, so name and password are gathered in a
            // single round. The prompt strings are keys for the handler to resolve, not display
            // text.
            callbackHandler.handle(new Callback[] {userNameCallback, passwordCallback});
            String userName = userNameCallback.getName();
            // PasswordCallback may hand back null when the handler set no password. The String
            // constructor then throws, and the catch below turns that into a LoginException.
            char[] passwordArray = passwordCallback.getPassword();
            String password = new String(passwordArray);

            // clear out the password from memory
            for (int i = 0; i < passwordArray.length; i++) {
                passwordArray[i] = ' ';
            }

            // encrypt the password to saved in a secure manner
            String encryptedPassword = ConsoleUtilities.encrypt(password);

            // build our user credentials object
            UserCredentials userCredentials = new SimpleUserCredentials(userName, encryptedPassword, false, null, true);

            // ask the security manager to authenticate against SQL
            securityManagerWrapper = getSecurityManager();
            // The user name and password are recorded only when the security manager returns true.
            // A false result throws, so the base class never sees a partial login.
            if (securityManagerWrapper.sqlAuthenticate(userCredentials, databaseName)) {
                setUserName(userName);
                setPassword(password);
                setPasswordChangeRequired(false);
                setPasswordChanger(null);
                return true;
            } else {
                throw new LoginException("Invalid user name and/or password.");
            }
        } catch (Exception e) {
            // Every failure is rethrown as a new LoginException carrying the cause's toString in
            // its message. This includes the invalid-credentials LoginException above and handler
            // or lookup errors.
            throw new LoginException(("Failed to login due to: " + e.toString()));
        } finally {
            // Runs on both success and failure, releasing the security manager reference obtained
            // above.
            SQLUtilities.close(currentConnection);
            EJBUtilities.remove(securityManagerWrapper);
        }
    }

    /**
     * Subclasses can override this to provide their own implementation for the ejb.SecurityManager implementation that
     * this login module will use for the authentication.
     *
     * @return Returns the ejb.SecurityManager implementation that this login module will use for the authentication.
     */
    protected SecurityManager getSecurityManager() throws Exception {
        // Override point for the wrapper used in doLogin. The default constructor tries the local
        // home first and falls back to the remote one.
        return new SecurityManager();
    }
}
