package com.norvono.core.sql.connect;

import com.norvono.core.CoreUtilities;
import com.norvono.core.security.UserContext;
import com.norvono.core.security.auth.SimpleLoginCredentials;
import com.norvono.core.sql.connect.spi.ConnectionProvider;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * Gives connections to the logical databases ("default", "pipeline", "cme"). The
 * connection providers are read from the file {@value #PROPERTIES_FILE} of the
 * settings directory, in the order of their numbers:
 * <pre>
 *   com.norvono.sql.connect.provider.1=&lt;ConnectionProvider class&gt;
 *   com.norvono.sql.connect.provider.1.init=&lt;its initialization parameter&gt;
 * </pre>
 * The first provider that serves a request gives the connection (a provider's
 * <code>support</code> setting names the databases it serves); a request with a
 * caller's credentials goes to the providers' own credentials when no provider
 * takes the caller's, and one for a transactional (or non-transactional)
 * connection gets any connection when no provider gives that kind. The security
 * domain of a database, under which a user context holds the login credentials
 * for it, is <code>com.norvono.sql.connect.security-domain.&lt;database&gt;</code>,
 * else the database name.
 */
public final class ConnectionFactory {

    /**
     * The settings file.
     */
    public static final String PROPERTIES_FILE = "connection.properties";

    /**
     * Key base of the numbered provider class names.
     */
    public static final String PROVIDER_PROPERTY_BASE = "com.norvono.sql.connect.provider";

    /**
     * Key suffix of a provider's initialization parameter.
     */
    public static final String INIT_SUFFIX = ".init";

    /**
     * Key base of the security domains.
     */
    public static final String SECURITY_DOMAIN_PROPERTY_BASE = "com.norvono.sql.connect.security-domain";

    private static final Logger LOGGER = Logger.getLogger(ConnectionFactory.class.getName());

    private static Properties settings;

    private static List providers;

    private ConnectionFactory() {
    }

    public static Connection getConnection(String databaseName) throws SQLException {
        return doGetConnection(databaseName, null, null, null);
    }

    public static Connection getConnection(String databaseName, boolean transactional) throws SQLException {
        return doGetConnection(databaseName, null, null, Boolean.valueOf(transactional));
    }

    /**
     * Obtains a connection with the given credentials; without a user name, one
     * with the provider's own.
     */
    public static Connection getConnection(String databaseName, String userName, String password)
            throws SQLException {
        if (userName == null) {
            return doGetConnection(databaseName, null, null, null);
        }
        return doGetConnection(databaseName, userName, (password == null ? "" : password), null);
    }

    /**
     * Obtains a connection with the login credentials the user context holds for
     * the database's security domain, else with the provider's own.
     */
    public static Connection getConnection(String databaseName, UserContext userContext) throws SQLException {
        return doGetConnection(databaseName, userContext, null);
    }

    public static Connection getConnection(String databaseName, UserContext userContext, boolean transactional)
            throws SQLException {
        return doGetConnection(databaseName, userContext, Boolean.valueOf(transactional));
    }

    private static Connection doGetConnection(String databaseName, UserContext userContext, Boolean transactional)
            throws SQLException {
        SimpleLoginCredentials credentials = null;
        if (userContext != null) {
            credentials = userContext.getLoginCredentials(getSecurityDomain(databaseName));
        }
        if (credentials == null) {
            return doGetConnection(databaseName, null, null, transactional);
        }
        char[] password = credentials.getPassword();
        return doGetConnection(databaseName, credentials.getUserName(),
                (password == null ? "" : new String(password)), transactional);
    }

    /**
     * @return the security domain of the database's login credentials.
     */
    public static String getSecurityDomain(String databaseName) {
        if (databaseName == null) {
            throw new NullPointerException("The specified database name cannot be null.");
        }
        return getSettings().getProperty(SECURITY_DOMAIN_PROPERTY_BASE + "." + databaseName, databaseName);
    }

    private static Connection doGetConnection(String databaseName, String userName, String password,
            Boolean transactional) throws SQLException {
        if (databaseName == null) {
            throw new NullPointerException("The specified database name cannot be null.");
        }
        Connection connection = findConnection(databaseName, userName, password, transactional);
        if (connection == null && transactional != null) {
            // No provider gives that kind of connection to this database (e.g. no transaction
            // manager is configured): any kind is given.
            connection = findConnection(databaseName, userName, password, null);
        }
        if (connection != null) {
            return connection;
        }
        throw new SQLException("No connection provider serves the database.  databaseName=[ "
                + databaseName + " ], user=[ " + userName + " ], transactional=[ " + transactional + " ]");
    }

    private static Connection findConnection(String databaseName, String userName, String password,
            Boolean transactional) throws SQLException {
        List list = getProviders();
        if (userName != null) {
            for (Iterator i = list.iterator(); i.hasNext();) {
                Connection connection = ((ConnectionProvider) i.next()).getConnection(databaseName, userName,
                        password, transactional);
                if (connection != null) {
                    return connection;
                }
            }
        }
        // Without credentials, or when no provider takes the caller's, the providers' own are used.
        for (Iterator i = list.iterator(); i.hasNext();) {
            Connection connection = ((ConnectionProvider) i.next()).getConnection(databaseName, transactional);
            if (connection != null) {
                return connection;
            }
        }
        return null;
    }

    private static synchronized Properties getSettings() {
        if (settings == null) {
            Properties properties = new Properties();
            InputStream in = null;
            try {
                in = CoreUtilities.openSRDHomeResource(PROPERTIES_FILE);
                properties.load(in);
            } catch (IOException e) {
                throw new IllegalStateException("Failed to read the connection settings.  file=[ "
                        + PROPERTIES_FILE + " ]", e);
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        // read already
                    }
                }
            }
            settings = properties;
        }
        return settings;
    }

    private static synchronized List getProviders() {
        if (providers == null) {
            Properties properties = getSettings();
            List list = new ArrayList();
            for (int n = 1; properties.getProperty(PROVIDER_PROPERTY_BASE + "." + n) != null; n++) {
                String key = PROVIDER_PROPERTY_BASE + "." + n;
                String className = properties.getProperty(key).trim();
                ConnectionProvider provider;
                try {
                    provider = (ConnectionProvider) Class.forName(className).getConstructor(new Class[0])
                            .newInstance(new Object[0]);
                } catch (Exception e) {
                    throw new IllegalStateException("Failed to create the connection provider.  "
                            + key + "=[ " + className + " ]", e);
                }
                provider.initialize(properties.getProperty(key + INIT_SUFFIX));
                LOGGER.fine("Connection provider " + n + ": " + className);
                list.add(provider);
            }
            providers = list;
        }
        return providers;
    }
}
