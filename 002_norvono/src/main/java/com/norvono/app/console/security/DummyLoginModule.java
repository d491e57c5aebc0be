package com.norvono.app.console.security;

import com.norvono.app.console.common.ConsoleUtilities;
import com.norvono.core.security.SimpleUserContext;
import com.norvono.core.security.auth.spi.AbstractLoginModule;

import java.util.Set;

import javax.security.auth.Subject;
import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.login.LoginException;
import javax.security.auth.spi.LoginModule;

/**
 * This class is responsible for representing the login
 * module which is responsible for assigning a static
 * console principal.  The console principal is always
 * <code>SUPER_USER</code>.
 */
public class DummyLoginModule extends AbstractLoginModule implements LoginModule {
   // Interface to define resource constants
   public static final String USER_NAME_PROMPT
      = "com.norvono.app.console.security.dummy.login.name";
   public static final String PASSWORD_PROMPT
      = "com.norvono.app.console.security.dummy.login.password";

   // Data Members
   private String userName;
   private String encryptedPassword;

   // Constructor
   public DummyLoginModule() {
      super();
      userName = null;
      encryptedPassword = null;
   }

   /**
    * Protected helper method to save the value of the user name
    * specified as input to the authentication request associated to this
    * <code>LoginModule</code> instance.
    *
    * @param name The specified user name associated with this authentication
    *   request. Specifying a <code>null</code> user name
    *   has the effect of resetting the user name.
    */
   protected void setUserName(String name) {
      userName = name;
   }

   /**
    * Protected helper method to retrieve the value of the user name
    * specified as input to the authentication request associated to this
    * <code>LoginModule</code> instance.
    *
    * @return The value of the user name specified as input for the authentication
    *   request associated with this instance of the <code>LoginModule</code>.
    */
   protected String getUserName() {
      return userName;
   }

   /**
    * Protected helper method to save the value of the password
    * specified as input to the authentication request associated to this
    * <code>LoginModule</code> instance. Note that the password is implicitly
    * encrypted.  Subclasses which do not desire the password to be encrypted
    * must override this method.
    *
    * @param password The specified password associated with this authentication
    *   request.
    */
   protected void setPassword(String password) {
      setEncryptedPassword(ConsoleUtilities.encrypt(password));
   }

   /**
    * Protected helper method to save the value of the encrypted
    * password specified as input to the authentication request associated to this
    * <code>LoginModule</code> instance. Subclasses implementing alternative
    * data encryption techniques may override this method.
    *
    * @param password The specified encrypted password associated with this
    *   authentication request. Specifying a <code>null</code> password
    *   has the effect of resetting the password.
    */
   protected void setEncryptedPassword(String password) {
      encryptedPassword = password;
   }

   /**
    * Protected helper method to get the value of the encrypted
    * password specified as input to the authentication request associated to this
    * <code>LoginModule</code> instance.
    *
    * @return The encrypted value of the password specified as input to the
    *   authentication request.
    */
   protected String getEncryptedPassword() {
      return encryptedPassword;
   }

   /**
    * Allow derived classes to perform any initialization that needs to
    * be done prior to authentication.
    * <p>
    * This method is called by the superclass from <code>initialize</code>.
    */
   protected void doInitialize() {}

   /**
    * Obtains the user name and password through the
    * <code>CallbackHandler</code> and stores them.  No actual
    * authentication is performed.
    * <p>
    * This method is called by the superclass from <code>login</code>.
    *
    * @return The value of <code>true</code> indicating the authentication
    *   has succeeded.
    * @throws LoginException The user name and password could not be obtained.
    */
   protected boolean doLogin() throws LoginException {
      // Establish the CallbackHandler instance which will be
      // used to establish the authentication request credentials
      CallbackHandler handler = getCallbackHandler();

      // Create an array of callbacks representing the
      // credentials which must be obtained for the user
      NameCallback nameCall = new NameCallback(USER_NAME_PROMPT);
      PasswordCallback passwordCall = new PasswordCallback(PASSWORD_PROMPT, false);
      Callback[] callbacks = new Callback[] { nameCall, passwordCall };

      // Now call the callback handle to pass the callbacks for
      // the user credentials which is to be authenticated
      try {
         handler.handle(callbacks);
      }
      catch (Exception ex) {
         throw new LoginException(new StringBuffer()
            .append("Failed to obtain the user name and password.  ")
            .append("exception=[ ")
            .append(ex.toString())
            .append(" ]")
            .toString());
      }

      // Obtain the actual values for the user name and password
      // extracting them from each of the particular callbacks
      String userName = nameCall.getName();
      char[] keyArray = passwordCall.getPassword();
      String password = new String(keyArray);

      // Set the user name and password based on the values
      // that were retrieved from the callback handler
      setUserName(userName);
      setPassword(password);

      // Since no exceptions were thrown, then assume
      // authentication has successfully completed
      return (true);
   }

   /**
    * Adds the <code>SUPER_USER</code> principal and the user credentials
    * to the subject, unless the subject already has that principal.
    * <p>
    * This method is called by the superclass from the <code>commit</code>.
    */
   protected void doCommit() throws LoginException {
      // Obtain the associated subject, determine if
      // the subject already has the SUPER_USER principal.
      // If not, then simply add the SUPER_USER principal
      // to the list of principals for this subject
      Subject subject = getSubject();
      Set principals = subject.getPrincipals();
      if (principals.contains(ConsolePrincipal.SUPER_USER)) {
         return;
      }

      // Add the SUPER_USER principal to the list of
      // principals and then add the same SUPER_USER principal
      // to the list of logout principals
      principals.add(ConsolePrincipal.SUPER_USER);
      addLogoutPrincipal(ConsolePrincipal.SUPER_USER);

      // The authenticated credentials are added to
      // the private credentials of the subject
      Set credentials = subject.getPrivateCredentials();

      // Create the console user context representing
      // the context which is associated with the
      // authenticated user
      SimpleUserContext userContext;
      userContext = new SimpleUserContext(getUserName());
      userContext.freeze();

      // Create the user credentials which are to be the user
      // context instance and the credentials and store them
      // as part of the subject's private credentials.  Note
      // that the password is stored in its encrypted form
      SimpleUserCredentials creds;
      creds = new SimpleUserCredentials(getUserName(),
         getEncryptedPassword(),
         false,
         null,
         false,
         userContext.getView());
      credentials.add(creds);
   }

   /**
    * Aborts the authentication sequence that is initiated through a call
    * to the <code>login()</code> by clearing the user name and password.
    * <p>
    * This method is called by the superclass from <code>abort</code>.
    */
   protected void doAbort() throws LoginException {
      // Simply clear the user name and password
      // which were supplied for this authentication
      setUserName(null);
      setEncryptedPassword(null);
   }

   /**
    * Performs the logout procedure by clearing the user name and password.
    * <p>
    * This method is called by the superclass from the <code>logout</code>.
    */
   protected void doLogout() throws LoginException {
      // Simply clear the user name and password
      // which were supplied for this authentication
      setUserName(null);
      setEncryptedPassword(null);
   }
}
