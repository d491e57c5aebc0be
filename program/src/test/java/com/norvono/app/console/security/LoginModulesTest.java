/*
 * Runs each login configuration of the shipped JAAS file through a LoginContext. Setup writes an
 * empty password file and a principals file into a temporary folder, then reads the configuration
 * while srd.home points there, so the configured paths resolve to those files. Between logins,
 * file users are added and deleted through FixedFilePasswordManager.main. The SQL test first
 * creates a database user. Each login answers the name and password callbacks, and the credentials
 * helper takes the subject's UserCredentials.
 */
package com.norvono.app.console.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.norvono.app.Main;
import com.norvono.core.sql.connect.ConnectionFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URI;
import java.sql.Connection;
import java.sql.Statement;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.security.auth.Subject;
import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.login.AppConfigurationEntry;
import javax.security.auth.login.Configuration;
import javax.security.auth.login.LoginContext;
import javax.security.auth.login.LoginException;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The login modules under a LoginContext with the shipped login configuration (srdhome/console-login.conf),
 * its files in a folder of the test, their users kept by FixedFilePasswordManager.
 */
public class LoginModulesTest {

    @ClassRule
    public static TemporaryFolder folder = new TemporaryFolder();

    /**
     * Parsed once in setup; the three-argument login uses it for every configuration name.
     */
    private static Configuration config;

    /**
     * The paths of the two files are passed as the first two arguments of
     * FixedFilePasswordManager.main.
     */
    private static String passwords;

    private static String principals;

    @BeforeClass
    public static void readConfiguration() throws Exception {
        File home = folder.getRoot();
        passwords = new File(home, "console-passwords.properties").getPath();
        principals = new File(home, "console-principals.properties").getPath();
        // The password file starts empty, so no user can log in until one is added with -a.
        new FileOutputStream(passwords).close();
        FileOutputStream out = new FileOutputStream(principals);
        // Written in ISO-8859-1, the encoding of properties files. carol is the user the SQL test
        // logs in as, and super-viewer is the principal it expects.
        out.write("carol=super-viewer\n".getBytes("ISO-8859-1"));
        out.close();
        // JAAS fills in ${srd.home} as it reads the file.
        URI uri = LoginModulesTest.class.getClassLoader().getResource("srdhome/console-login.conf").toURI();
        // srd.home is set only while the file is read, because that is when it is expanded. The
        // finally block clears it even if reading fails.
        System.setProperty("srd.home", home.getPath());
        try {
            config = Configuration.getInstance("JavaLoginConfig", new java.security.URIParameter(uri));
        } finally {
            System.clearProperty("srd.home");
        }
    }

    @Test
    public void fileLoginAndPasswordChange() throws Exception {
        // Adds alice to both files.
        FixedFilePasswordManager.main(new String[] {passwords, principals, "-a", "alice"});

        // A new user's password is his name, and he must change it.
        Subject subject = login("ConsoleFile", "alice", "alice");
        assertTrue(subject.getPrincipals().contains(ConsolePrincipal.SUPER_USER));
        UserCredentials credentials = credentials(subject);
        assertTrue(credentials.isPasswordChangeRequired());
        // A wrong old password gives null. The right one gives a non-null result and stores the
        // new password.
        assertEquals(null, credentials.getPasswordChanger().changePassword("alice", "wrong", "s3cret!"));
        assertNotNull(credentials.getPasswordChanger().changePassword("alice", "alice", "s3cret!"));

        // After the change, the new password works and no longer needs changing. The old password
        // and the unknown user bob are both refused.
        assertFalse(credentials(login("ConsoleFile", "alice", "s3cret!")).isPasswordChangeRequired());
        refused("ConsoleFile", "alice", "alice");
        refused("ConsoleFile", "bob", "bob");

        // Deleting alice with -d makes even her current password fail.
        FixedFilePasswordManager.main(new String[] {passwords, principals, "-d", "alice"});
        refused("ConsoleFile", "alice", "s3cret!");
    }

    @Test
    public void fileLoginWithEscapedFileURLs() throws Exception {
        // The space in the folder name appears as %20 in the file URLs, so the module has to
        // decode them to find the files.
        File home = folder.newFolder("settings dir");
        File pwd = new File(home, "console-passwords.properties");
        File prn = new File(home, "console-principals.properties");
        new FileOutputStream(pwd).close();
        new FileOutputStream(prn).close();
        FixedFilePasswordManager.main(new String[] {pwd.getPath(), prn.getPath(), "-a", "dave"});
        Map<String, String> options = new HashMap<String, String>();
        options.put(FixedLoginModule.PASSWORD_URL_KEY, pwd.toURI().toString()); // .../settings%20dir/...
        options.put(FixedLoginModule.PRINCIPAL_URL_KEY, prn.toURI().toString());
        final AppConfigurationEntry[] entries = {new AppConfigurationEntry(FixedLoginModule.class.getName(),
                AppConfigurationEntry.LoginModuleControlFlag.REQUIRED, options)};
        // Returns the same single REQUIRED entry for any name, so "ConsoleFile" here uses only
        // these options.
        Configuration escaped = new Configuration() {
            public AppConfigurationEntry[] getAppConfigurationEntry(String name) {
                return entries;
            }
        };
        UserCredentials credentials = credentials(login(escaped, "ConsoleFile", "dave", "dave"));
        // The password change also has to write through the escaped URL.
        assertNotNull(credentials.getPasswordChanger().changePassword("dave", "dave", "s3cret!"));
    }

    @Test
    public void sqlLoginThroughTheSecurityManager() throws Exception {
        // CREATE USER IF NOT EXISTS lets the statement run again on a database that already has
        // carol.
        Main.start();
        Connection connection = ConnectionFactory.getConnection("pipeline");
        try {
            Statement statement = connection.createStatement();
            statement.execute("CREATE USER IF NOT EXISTS carol PASSWORD 'carol-pw'");
            statement.close();
        } finally {
            connection.close();
        }
        Subject subject = login("ConsoleSQL", "carol", "carol-pw");
        // The principal set must be exactly super-viewer, with no super-user principal added.
        assertEquals(Collections.singleton(ConsolePrincipal.SUPER_VIEWER), subject.getPrincipals());
        assertTrue(credentials(subject).isDatabaseLogin());
        refused("ConsoleSQL", "carol", "wrong");
    }

    @Test
    public void dummyLoginTakesAnybody() throws Exception {
        // Any name and password are accepted, and the subject gets super-user.
        Subject subject = login("ConsoleDummy", "anyone", "x");
        assertEquals(Collections.singleton(ConsolePrincipal.SUPER_USER), subject.getPrincipals());
        assertEquals("anyone", credentials(subject).getUserName());
    }

    private static Subject login(String name, String user, String password) throws LoginException {
        return login(config, name, user, password);
    }

    private static Subject login(Configuration config, String name, final String user, final String password)
            throws LoginException {
        // The handler expects the name callback first and the password callback second. Any other
        // order throws ClassCastException.
        CallbackHandler handler = new CallbackHandler() {
            public void handle(Callback[] callbacks) {
                ((NameCallback) callbacks[0]).setName(user);
                ((PasswordCallback) callbacks[1]).setPassword(password.toCharArray());
            }
        };
        // Each login gets a fresh Subject, and the configuration is given explicitly instead of
        // taken from the JVM-wide setting.
        LoginContext context = new LoginContext(name, new Subject(), handler, config);
        context.login();
        return context.getSubject();
    }

    /**
     * Passes only when login throws LoginException. A successful login fails the test with the
     * user's name.
     */
    private static void refused(String name, String user, String password) {
        try {
            login(name, user, password);
            fail(user + " logged in");
        } catch (LoginException expected) {
        }
    }

    /**
     * Takes the first UserCredentials. A subject without one throws NoSuchElementException.
     */
    private static UserCredentials credentials(Subject subject) {
        return (UserCredentials) subject.getPrivateCredentials(UserCredentials.class).iterator().next();
    }
}
