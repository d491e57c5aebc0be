/*
 * Abstract JAAS login module base that holds what a subclass's doLogin finds: the user name, the
 * password kept only in ConsoleUtilities-encrypted form, a change-required flag and a password
 * changer. doCommit turns this state into a Subject. It loads the principals file named by the
 * "principal-url" option, maps the user's comma-separated entry to ConsolePrincipal objects, adds
 * them to the Subject and adds a SimpleUserCredentials private credential. Abort and logout clear
 * the user name and the encrypted password.
 */
package com.norvono.app.console.security;

import com.norvono.app.console.common.ConsoleUtilities;
import com.norvono.core.CoreUtilities;
import com.norvono.core.io.IOUtilities;
import com.norvono.core.security.SimpleUserContext;
import com.norvono.core.security.TransientCipher;
import com.norvono.core.security.auth.SimpleLoginCredentials;
import com.norvono.core.security.auth.spi.AbstractLoginModule;
import com.norvono.core.sql.connect.ConnectionFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Properties;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.logging.Logger;

import javax.security.auth.login.LoginException;
import javax.security.auth.spi.LoginModule;

public abstract class FixedPrincipalLoginModule extends AbstractLoginModule implements LoginModule {

    private static final Logger LOGGER = Logger
            .getLogger(FixedPrincipalLoginModule.class.getName());

    public static final String PRINCIPAL_URL_KEY = "principal-url";

    /**
     * These fields are set by the subclass's doLogin and read by doCommit. doAbort and doLogout
     * clear only the name and the password, and leave the flag and the changer for the next login
     * to overwrite.
     */
    private String userName = null;
    private String encryptedPassword = null;           // Stored in encrypted form.
    private boolean passwordChangeRequired = false;
    private PasswordChanger passwordChanger = null;
    
    protected FixedPrincipalLoginModule() {
    }

    protected void setUserName(String userName) {
        this.userName = userName;
    }

    protected String getUserName() {
        return userName;
    }

    /**
     * null clears the stored value. Otherwise only the encrypted form is kept, and doCommit
     * decrypts it again for database logins.
     */
    protected void setPassword(String password) {
        if (password == null) {
            setEncryptedPassword(null);
        }
        else {
            setEncryptedPassword(ConsoleUtilities.encrypt(password));
        }
    }

    protected void setEncryptedPassword(String passwordVal) {
        encryptedPassword = passwordVal;
    }

    protected String getEncryptedPassword() {
        return encryptedPassword;
    }

    /**
     * While this returns false, doCommit skips the decryption and the registration of login
     * credentials under the security domain of getDatabaseName.
     */
    protected boolean isDatabaseLogin() {
        return false;
    }

    protected String getDatabaseName() {
        return null;
    }

    protected boolean isPasswordChangeRequired() {
        return passwordChangeRequired;
    }

    protected void setPasswordChangeRequired(boolean passwordChangeRequired) {
        this.passwordChangeRequired = passwordChangeRequired;
    }

    protected PasswordChanger getPasswordChanger() {
        return passwordChanger;
    }

    protected void setPasswordChanger(PasswordChanger passwordChanger) {
        this.passwordChanger = passwordChanger;
    }

    /**
     * Like the password URL: the option is required, trimmed, passed through
     * CoreUtilities.substituteSRDHome, and its separators are turned into '/'.
     */
    protected String getPrincipalURL() throws LoginException {
        String tmp = (String) getOptions().get(PRINCIPAL_URL_KEY);
        if (tmp == null)
            throw new LoginException("This instance must be configured with the '" + PRINCIPAL_URL_KEY + "' option.");
        tmp = tmp.trim();

        tmp = CoreUtilities.substituteSRDHome(tmp);
        
        // Turn all \ to / so this works in Windows
        if (File.separatorChar != '/')
            tmp = tmp.replace(File.separatorChar, '/');
        
        LOGGER.fine("PRINCIPAL URL: " + tmp);
        return tmp;
    }

    /**
     * toURI().getPath() decodes escapes, so "file:/a%20b/p.properties" gives "/a b/p.properties".
     * A URL that is not a valid URI, or whose URI has no path, falls back to URL.getPath, which is
     * not decoded.
     */
    protected static File toFile(URL url) {
        try {
            String path = url.toURI().getPath();
            if (path != null)
                return new File(path);
        }
        catch (URISyntaxException e) {
            // Not a strict URI; use the raw path below.
        }
        return new File(url.getPath());
    }

    // The principal file maps each user name to a comma separated list of
    // principal names, each resolved through ConsolePrincipal.find.
    protected Properties loadPrincipalDefinitions() throws LoginException {

        // The principals are read again at every commit and, unlike the password file, without any
        // lock. A malformed URL is an IOException too, so it also ends as a LoginException.
        InputStream is = null;
        
        try {
            String principalURL = getPrincipalURL();
           
            
            LOGGER.fine("OPENING PRINCIPAL URL: " + principalURL);
            URL prnURL = new URL(getPrincipalURL());
            if (principalURL.toLowerCase().startsWith("file:")) {
                File file = toFile(prnURL);
                LOGGER.fine("PRINCIPAL FILE PATH: " + file);
                
                
                LOGGER.fine("GETTING INPUT STREAM...");
                is = new FileInputStream(file);
                LOGGER.fine("GOT INPUT STREAM.");
            }
            else {
                LOGGER.fine("OPENING PRINCIPAL URL: " + principalURL);
                URLConnection c = prnURL.openConnection();
                LOGGER.fine("OPENED PRINCIPAL URL: " + principalURL);

                LOGGER.fine("GETTING INPUT STREAM...");
                is = c.getInputStream();                
                LOGGER.fine("GOT INPUT STREAM.");
            }
            
            LOGGER.fine("LOADING PRINCIPAL PROPERTIES....");
            
            Properties props = new Properties();
            props.load(is);

            LOGGER.fine("LOADED PRINCIPAL PROPERTIES");
            
            return props;
        }
        catch (IOException e) {
            e.printStackTrace();
            throw new LoginException("Failed to load principal definition file.  exception=[ " + e.toString() + " ]");            
        }
        finally {
            IOUtilities.close(is);
        }
    }
    
    
    /**
     * A null user name throws. A user with no entry gets an empty set. For the entry "admin,
     * viewer" the trimmed tokens "admin" and "viewer" each go through ConsolePrincipal.find. The
     * HashSet drops duplicates, and the caller gets an unmodifiable view.
     */
    protected Set getCommitPrincipals() throws LoginException {

        String un = getUserName();
        LOGGER.fine("USER NAME NULL: " + (un == null));
        if (un == null)
            throw new LoginException("The obtained user-name cannot be null.");

        LOGGER.fine("LOADING PRINCIPAL DEFINITIONS...");
        Properties props = loadPrincipalDefinitions();
        LOGGER.fine("LOADED PRINCIPAL DEFINITIONS...");
        
        String prin = props.getProperty(un);
        if (prin == null)
            return Collections.EMPTY_SET;
        
        Set results = new HashSet();
        
        StringTokenizer st = new StringTokenizer(prin, ",");
        while (st.hasMoreTokens()) {
            String tmp = st.nextToken().trim();
                results.add(ConsolePrincipal.find(tmp));
        }
        
        return Collections.unmodifiableSet(results);
    }

    protected void doCommit() throws LoginException {
        
        // Make sure to associate a ConsolePrincipal with the user.

        LOGGER.fine("BEGINNING COMMIT...");
        
        // Get the principals to commit for the user.
        Set principals = getCommitPrincipals();
        LOGGER.fine("GOT COMMIT PRINCIPALS");
        
        // Principals the Subject already has are skipped, so only those this module adds are
        // registered with addLogoutPrincipal.
        Set subPrincipals = getSubject().getPrincipals();

        for (Iterator iter = principals.iterator(); iter.hasNext();) {
            // The cast relies on every element coming from ConsolePrincipal.find in
            // getCommitPrincipals.
            ConsolePrincipal abstractVal = (ConsolePrincipal) iter.next();
            if (subPrincipals.contains(abstractVal))
                continue;
            
            subPrincipals.add(abstractVal);
            addLogoutPrincipal(abstractVal);
        }

        Set services = getSubject().getPrivateCredentials();
        
        SimpleUserContext uc = new SimpleUserContext(getUserName());
        
        if (isDatabaseLogin()) {
            // This decrypts the value that setPassword encrypted, giving the clear password needed
            // for the database login credentials.
            String tmpPwd = ConsoleUtilities.decrypt(getEncryptedPassword());

            char[] pwdChars = tmpPwd.toCharArray();
            SimpleLoginCredentials lc = new SimpleLoginCredentials(userName, pwdChars);
            TransientCipher.eraseText(pwdChars);
            pwdChars = null;
            
            uc.setLoginCredentials(ConnectionFactory.getSecurityDomain(getDatabaseName()), lc);
        }
        // Freezing comes after any login credentials are set, so the view below includes them.
        uc.freeze();
        
       
        
        // The private credential carries the encrypted password and the changer, so a holder of
        // the Subject can change the password later.
        services.add(new SimpleUserCredentials(
                getUserName(),                // User name.
                getEncryptedPassword(),       // Encrypted password.
                isPasswordChangeRequired(),   // Password change required.
                getPasswordChanger(),         // Password changer.
                isDatabaseLogin(),            // If this is a database user.
                uc.getView()));               // User context.
        
        LOGGER.fine("SUCCESSFUL LOGIN COMMIT");
    }

    /**
     * The flag and the changer stay until the next doLogin sets them again.
     */
    protected void doAbort() throws LoginException {
        setUserName(null);
        setEncryptedPassword(null);
    }

    protected void doLogout() throws LoginException {
        setUserName(null);
        setEncryptedPassword(null);
    }
}
