/*
 * JAAS login module that checks a user name and password against a properties file of encoded
 * passwords, found through the "password-url" option. doLogin gets the credentials from the
 * callback handler, loads the file fresh under a shared lock and compares encodePassword results.
 * It then stores the user name, the encrypted password, the change flag and a changer in the
 * base-class state, which doCommit turns into principals and credentials. For file: URLs the inner
 * changer re-reads the file under an exclusive lock, checks the old password, writes the new
 * encoding and updates this same module instance.
 */
package com.norvono.app.console.security;

import com.norvono.core.CoreUtilities;
import com.norvono.core.io.IOUtilities;
import com.norvono.core.security.SimpleUserContext;
import com.norvono.core.text.TextUtilities;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.Properties;
import java.util.logging.Logger;

import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.login.LoginException;
import javax.security.auth.spi.LoginModule;

public class FixedLoginModule extends FixedPrincipalLoginModule implements LoginModule {

    public static final String PASSWORD_URL_KEY = "password-url";

    public static final String USER_NAME_PROMPT = "com.norvono.app.console.security.file.login.name";
    public static final String PASSWORD_PROMPT = "com.norvono.app.console.security.file.login.password";

    /**
     * SALT's digest is woven into every encoding, so changing it makes every stored password fail
     * to match.
     */
    private static final String SALT = "SALT_PLACEHOLDER";

    private static final Object MONITOR = new Object();

    private static final Logger LOGGER = Logger
            .getLogger(FixedLoginModule.class.getName());

    /**
     * The encoding depends on both name and password, so two users with the same password get
     * different stored values, and any change to this method invalidates the whole password file.
     */
    public static String encodePassword(String name, String password) {
        
        String s = TextUtilities.md5WithBase64(SALT);
        String p = TextUtilities.md5WithBase64(password);
        
        StringBuffer buf = new StringBuffer(100);
        char[] sc = s.toCharArray();
        char[] pc = p.toCharArray();

        for (int i = 0; i < pc.length; i++) {
            buf.append(pc[i]);

            // After every even numbered character of the password digest the
            // SALT digest character at the same position is added.
            
            if ((i % 2) == 0) {
                // For example, password digest characters p0 p1 p2 p3 and salt digest s0 s1 s2 s3
                // give p0 s0 p1 p2 s2 p3. Salt characters at odd positions or past the password
                // digest's length are never used.
                if (i < sc.length)
                    buf.append(sc[i]);
            }
        }
        
        String tmp = buf.toString();

        // The name is added before and after the interleaved text, and its hashCode follows as
        // decimal text, before the final digest.
        return TextUtilities.md5WithBase64(name + tmp + name.hashCode());
    }
    
    
    @Override
    protected void doInitialize() {
    }

    /**
     * Throws LoginException when the option is missing, so doLogin and the changer both fail
     * there. The value is trimmed and passed through CoreUtilities.substituteSRDHome before the
     * separators are converted.
     */
    protected String getPasswordURL() throws LoginException {
        String tmp = (String) getOptions().get(PASSWORD_URL_KEY);
        
        if (tmp == null)
            throw new LoginException("This instance must be configured with the '" + PASSWORD_URL_KEY + "' option.");
        
        tmp = tmp.trim();
        tmp = CoreUtilities.substituteSRDHome(tmp);
        // Turn all \ to / so this works in Windows
        if (File.separatorChar != '/')
            tmp = tmp.replace(File.separatorChar, '/');

        LOGGER.fine("PASSWORD URL: " + tmp);
        
        return tmp;
    }

    /**
     * Each call reads the source again, so edits made by the manager tool or the changer count at
     * the next login. file: URLs are read under a shared lock, while other URLs are read through
     * URLConnection with no lock. Both malformed URLs and I/O failures become LoginException.
     */
    protected Properties loadPasswordDefinitions() throws LoginException {

        InputStream is = null;
        FileInputStream fis = null;
        FileChannel fc = null;
        FileLock fl = null;
        
        String pwdFileLocation = null;
        
        try {
            
            pwdFileLocation = getPasswordURL();

            // A local password file is read under a file lock.
            

            if (pwdFileLocation.toLowerCase().startsWith("file:")) {
                
                URL pwdURL = new URL(pwdFileLocation);
                File file = toFile(pwdURL);
                fis = new FileInputStream(file);
                fc = fis.getChannel();
                // The region from 0 to Long.MAX_VALUE covers the whole file at any length. The
                // lock waits for the exclusive locks taken by the changer and the manager tool,
                // but not for other readers.
                fl = fc.lock(0, Long.MAX_VALUE, true);      // Acquire a shared read lock.
                
                
                Properties props = new Properties();
                props.load(fis);
                
                return props;
            }

            
            
            URL pwdURL = new URL(pwdFileLocation);
            is = pwdURL.openConnection().getInputStream();
            
            
            Properties props = new Properties();
            props.load(is);

            return props;
            
        }
        catch (MalformedURLException e) {
            LOGGER.severe("Illegal format for password URL: " + pwdFileLocation);

            throw new LoginException("Failed to load password definition file.  exception=[ " + e.toString() + " ]");
        }
        catch (IOException e) {
            LOGGER.severe("Failed to load password definition file: " + pwdFileLocation);
            throw new LoginException("Failed to load password definition file.  exception=[ " + e.toString() + " ]");  
        }
        finally {
            // The lock is released before its channel and stream are closed. The Properties
            // already returned are not affected.
            IOUtilities.release(fl);
            IOUtilities.close(fc);
            IOUtilities.close(is);
            IOUtilities.close(fis);
        }
    }

    @Override
    protected boolean doLogin() throws LoginException {

        CallbackHandler callbackHandler = getCallbackHandler();
        // The order matters: index 0 is read back as the NameCallback and index 1 as the
        // PasswordCallback below.
        Callback[] callbacks = new Callback[2];
        callbacks[0] = new NameCallback(USER_NAME_PROMPT);
        callbacks[1] = new PasswordCallback(PASSWORD_PROMPT, false);

        try {
            // Any failure of the handler, including a callback it does not support, becomes a
            // LoginException.
            callbackHandler.handle(callbacks);
        }
        catch (Exception e) {
            throw new LoginException("Failed to obtain the user name and password.  exception=[ " + e.toString() + " ]");
        }

        String userName = ((NameCallback) callbacks[0]).getName();
        char[] tmp = ((PasswordCallback) callbacks[1]).getPassword();
        String password = new String(tmp);
        // After copying into password, the array obtained from the callback is overwritten with
        // spaces.
        for (int idx = 0; idx < tmp.length; idx++)
            tmp[idx] = ' ';

        // Stored values are trimmed, so whitespace around an entry does not stop a match. A user
        // missing from the file gives null and fails below.
        String expectedPwd = loadPasswordDefinitions().getProperty(userName);
        if (expectedPwd != null)
            expectedPwd = expectedPwd.trim();

        // The flag is reset before the checks, so a value left by an earlier attempt on this
        // instance does not carry over.
        setPasswordChangeRequired(false);
        
        if (expectedPwd == null)
            throw new LoginException("Failed to authenticate the user.");

        // An empty entry, as the manager tool writes on add or reset, makes the user's own name
        // the accepted password and flags a required change. For example, "bob" with an empty
        // entry logs in with password "bob".
        if (expectedPwd.length() == 0) {
            LOGGER.fine("PASSWORD IS EMPTY!!!!");
            setPasswordChangeRequired(true);
            // Just to make sure our expected password string is not empty below...
            expectedPwd = encodePassword(userName, userName);
        }
        
        
        // Only encodings are compared, so the file never holds a clear password.
        if (!expectedPwd.equals(encodePassword(userName, password))) {
            LOGGER.fine("FAILED TO AUTHENTICATE");
            throw new LoginException("Failed to authenticate the user.");
        }

        FilePasswordChanger pwdChanger = null;
        // Only file: URLs get a changer. For other URLs it stays null in the stored state, since
        // the changer must rewrite a local file.
        if (getPasswordURL().toLowerCase().startsWith("file:")) {
            pwdChanger = new FilePasswordChanger();
        }
        
        setUserName(userName);
        // The base class keeps this only in encrypted form, for doCommit's credentials.
        setPassword(password);
        setPasswordChanger(pwdChanger);

        LOGGER.fine("GOT HERE --- SUCCESSFUL LOGIN");

        return true;
    }
    
    
    private class FilePasswordChanger extends AbstractPasswordChanger implements PasswordChanger, Serializable {
        protected FilePasswordChanger() {
            super(5, 30);
        }

        protected FixedLoginModule getLoginModule() {
            return FixedLoginModule.this;
        }

        
        /**
         * Returns null when the old password does not match, and throws LoginException when the
         * user is missing from the file. On success it writes the file and returns credentials
         * built from the updated module. The empty-entry rule matches doLogin, so the user name is
         * accepted as the old password.
         */
        public UserCredentials changePassword(String userName, String oldPassword,
                String newPassword) throws Exception {
            
            RandomAccessFile raf = null;
            FileChannel fc = null;
            FileLock fl = null;
            FileInputStream fis = null;
            FileOutputStream fos = null;
            
            try {
                // Get the login module for this instance.
                FixedLoginModule module = getLoginModule();
                
                // Get the password file.
                URL pwdURL = new URL(module.getPasswordURL());
                File file = toFile(pwdURL);
                
                // Acquire an exclusive lock on the file.
                raf = new RandomAccessFile(file, "rw");
                fc = raf.getChannel();
                // Holding this exclusive lock makes readers in loadPasswordDefinitions and other
                // writers wait, so the read, check and write cannot interleave with them.
                fl = fc.lock();
                

                // Read the properties.
                fis = new FileInputStream(raf.getFD());
                Properties props = new Properties();
                props.load(fis);

                // Verify old password.
                String expectedPwd = props.getProperty(userName);
                if (expectedPwd != null)
                    expectedPwd = expectedPwd.trim();

                if (expectedPwd == null)
                    throw new LoginException("Failed to authenticate the user.");

                if (expectedPwd.length() == 0) {
                    // Just to make sure our expected password string is not empty below...
                    expectedPwd = encodePassword(userName, userName);
                }

                // On a wrong old password the file is left untouched and the PasswordChanger
                // contract's null is returned.
                if (!expectedPwd.equals(encodePassword(userName, oldPassword))) {
                    return null;
                }
                
                
                // Change password and store.
                props.put(userName, encodePassword(userName, newPassword));

                // The file is truncated before store, so a shorter new content leaves no remains
                // of the old one.
                raf.seek(0);
                raf.setLength(0);
                
                
                fos = new FileOutputStream(raf.getFD());
                props.store(fos, "");
                
                fos.flush();
                

                // Update the password stored by the login module.
                //
                // The login module is producing the credentials for the user. It
                // will be used after this to construct the final user credentials
                // we are supposed to return here. We want that instance of the module
                // to have the updated password.
                
                module.setPassword(newPassword);
                // The flag is cleared before the credentials are built, so they no longer report a
                // required change.
                module.setPasswordChangeRequired(false);

                // Unlike doCommit, no login credentials are set on this context before it is
                // frozen.
                SimpleUserContext uc = new SimpleUserContext(module.getUserName());
                uc.freeze();
                
                return new SimpleUserCredentials(
                        module.getUserName(), 
                        module.getEncryptedPassword(),
                        module.isPasswordChangeRequired(),
                        this,
                        module.isDatabaseLogin(),
                        uc.getView());
            }
            finally {
                // The lock is released before the channel, the streams and the file are closed.
                IOUtilities.release(fl);
                IOUtilities.close(fc);
                IOUtilities.close(fis);
                IOUtilities.close(fos);
                IOUtilities.close(raf);
            }
        }
        
    }
}
