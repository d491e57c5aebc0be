package com.norvono.module.security.policy.sql;

import com.norvono.core.security.PermissionFactory;
import com.norvono.core.security.SecurityUtilities;
import com.norvono.core.security.SimplePrincipal;
import com.norvono.core.security.UserContext;
import com.norvono.core.security.policy.SecurityPolicy;
import com.norvono.core.security.policy.SimpleSecurityPolicy;
import com.norvono.core.security.policy.spi.AbstractSecurityPolicyProvider;
import com.norvono.core.spi.AbstractServiceProvider;
import com.norvono.core.spi.ProcessedName;
import com.norvono.core.spi.ProviderImplementationException;
import com.norvono.core.spi.ProviderInitializationException;
import com.norvono.core.sql.SQLUtilities;
import com.norvono.core.sql.connect.ConnectionFactory;
import com.norvono.core.sql.connect.Connector;
import com.norvono.core.sql.dataaccess.DataAccessFactory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * Serves a security policy read through a ProviderDataAccess. The cache expiration controls
 * reloading: 0 reloads on every request, -1 loads once up front and never again, and a positive
 * value reuses the policy for that many seconds.
 */
public class SQLSecurityPolicyProvider extends AbstractSecurityPolicyProvider {
    /**
     * Defines the name of the initialization parameter that specifies the value of
     * The <b>database</b> attribute.
     */
    public static final String DATABASE_NAME_KEY = "database";

    /**
     * Defines the name of the initialization parameter that specifies the value of
     * The <b>trans-type</b> attribute.
     */
    public static final String TRANSACTION_TYPE_KEY = "trans-type";

    /**
     * Defines the name of the initialization parameter that specifies the value of
     * The <b>data-access</b> attribute.
     */
    public static final String DATA_ACCESS_KEY = "data-access";

    /**
     * Defines the name of the initialization parameter that specifies the value of
     * The <b>cache-expiration</b> attribute.
     */
    public static final String CACHE_EXPIRATION_KEY = "cache-expiration";

    /**
     * Defines the database transaction type to be used by this provider.  This
     * value denotes that the provider will use a transactional database connection
     * to retrieve the security policy.
     */
    public static final String TYPE_TRANSACTIONAL = "transactional";

    /**
     * Defines the database transaction type to be used by this provider.  This
     * value denotes that the provider will use a non-transactional database
     * connection to retrieve the security policy.
     */
    public static final String TYPE_NON_TRANSACTIONAL = "non-transactional";

    /**
     * Defines the database transaction type to be used by this provider.  This
     * value denotes that the provider can use either an transactional or
     * non-transactional database connection to retrieve the security policy.
     */
    public static final String TYPE_ANY = "any";

    private Connector connector;

    private String dbName;

    /**
     * Null means the connection factory may return either a transactional or a non-transactional
     * connection.
     */
    private Boolean transactional;

    private ProviderDataAccess dataAccess;

    private int cacheExpiration;

    private SecurityPolicy cachedPolicy;

    private long policyTimestamp;

    private final Object monitor;

    /**
     * Class constructor.
     */
    public SQLSecurityPolicyProvider() {
        // Leaves the connector null, so connections come from ConnectionFactory using the database
        // name that initialization must supply. Caching stays off until configured.
        super(false);
        this.connector = null;
        this.dbName = null;
        this.cacheExpiration = 0;
        this.policyTimestamp = -1;
        this.cachedPolicy = null;
        monitor = new Object();
        this.dataAccess = (ProviderDataAccess)DataAccessFactory.getDataAccess(ProviderDataAccess.class);
        if (dataAccess == null) {
            throw new IllegalStateException(new StringBuffer().append("The data-access implementation for '").append(ProviderDataAccess.class.getName()).append("' could not be found.").toString());
        }
    }

    /**
     * Class constructor.
     *
     * @param connector The database connector.  This value cannot be <b>null</b>.
     * @throws NullPointerException if <b>connector</b> is <b>null</b>.
     */
    public SQLSecurityPolicyProvider(Connector connector) throws NullPointerException {
        this(connector, 0);
    }

    /**
     * Class constructor.
     *
     * @param connector       The database connector.  This value cannot be
     *                        <b>null</b>.
     * @param cacheExpiration The time, in seconds, to cache the security policy.
     * @throws NullPointerException     if <b>connector</b> is <b>null</b>.
     * @throws IllegalArgumentException if <b>cacheExpiration</b> is less than -1.
     */
    public SQLSecurityPolicyProvider(Connector connector, int cacheExpiration) throws NullPointerException {
        this(connector, null, cacheExpiration);
    }

    /**
     * Class constructor.
     *
     * @param connector       The database connector.  This value cannot be
     *                        <b>null</b>.
     * @param da              The data access implementation for this provider.
     * @param cacheExpiration The time, in seconds, to cache the security policy.
     * @throws NullPointerException     if <b>connector</b> is <b>null</b>.
     * @throws IllegalArgumentException if <b>cacheExpiration</b> is less than -1.
     */
    public SQLSecurityPolicyProvider(Connector connector, ProviderDataAccess da, int cacheExpiration) throws NullPointerException {
        super(false, true);
        if (connector == null) {
            throw new NullPointerException("The specified parameter cannot be null.");
        }
        // Anything below -1 is rejected here, matching the check on the configured value.
        if (cacheExpiration < -1) {
            throw new IllegalArgumentException(new StringBuffer().append("The cache expiration must be -1, 0, or a positive integer.  cacheExpiration=[ ").append(cacheExpiration).append(" ]").toString());
        }
        this.connector = connector;
        this.dbName = null;
        this.cacheExpiration = cacheExpiration;
        this.policyTimestamp = -1;
        this.cachedPolicy = null;
        monitor = new Object();

        this.dataAccess = da;
        if (this.dataAccess == null) {
            this.dataAccess = (ProviderDataAccess)DataAccessFactory.getDataAccess(ProviderDataAccess.class);
        }
        if (this.dataAccess == null) {
            throw new IllegalStateException(new StringBuffer().append("The data-access implementation for '").append(ProviderDataAccess.class.getName()).append("' could not be found.").toString());
        }

        // The -1 setting loads eagerly here, so a database failure surfaces from the constructor
        // rather than from the first request.
        if (this.cacheExpiration == -1) {
            cachedPolicy = loadSecurityPolicy();
            policyTimestamp = System.currentTimeMillis();
        }
    }

    /**
     * Parses the given configuration into initialization properties and
     * initializes this provider with them.
     *
     * @param initParameter The configuration parameter.
     * @throws ProviderInitializationException
     */
    protected void doInitialize(String initParameter) throws ProviderInitializationException {
        // Check the parameter.
        if (initParameter == null) {
            throw new ProviderInitializationException("The specified parameter may not be null.  This class does not have a default configuration.");
        }

        // Create a service provider configuration object.
        Properties p = null;

        // Any failure, including a parse error, is reported together with the raw parameter.
        try {
            // Load the properties from the specified configuration.
            p = AbstractServiceProvider.parseConfiguration(initParameter, true);
            // Initialize.
            doInitialize(p);
        } catch (Exception e) {
            throw new ProviderInitializationException(new StringBuffer().append("Failed to initialize.  initParameter=[ ").append(initParameter).append(" ]").toString(), e);
        }
    }

    /**
     * Initializes the provider with the given <b>initConfig</b> properties
     * parameter.  See above for appropriate properties.
     *
     * @param initConfig The initialization java.util.Properties file to be used;
     *                   see above for descriptions.
     * @throws IllegalStateException
     * @throws ProviderInitializationException
     */
    public void initialize(Properties initConfig) throws IllegalStateException, ProviderInitializationException {
        // Holding the monitor stops two concurrent calls from both passing the not-initialized
        // check.
        synchronized (monitor) {
            assertNotInitialized();
            doInitialize(initConfig);
            markInitialized();
        }
    }

    /**
     * Initializes this provider from the given properties.  The parameter
     * cannot be <b>null</b>.
     *
     * @param p The configuration parameter; see above for appropriate properties.
     * @throws ProviderInitializationException
     */
    protected void doInitialize(Properties p) throws ProviderInitializationException {
        if (p == null) {
            throw new ProviderInitializationException("The specified initialization properties cannot be null.");
        }

        // Check the parameters.
        try {
            // Initialize name support.
            initializeNameSupport(p);

            // Check the database name.
            dbName = p.getProperty(DATABASE_NAME_KEY);
            // Required even when a connector was passed in, although getConnection then never uses
            // it.
            if (dbName == null) {
                throw new ProviderInitializationException("The 'database' initialization property was not specified and is required.");
            }
            // Check the transactional type.
            String s = p.getProperty(TRANSACTION_TYPE_KEY);
            if (s == null) {
                transactional = null;
            } else if (s.equals(TYPE_ANY)) {
                transactional = null;
            } else if (s.equals(TYPE_TRANSACTIONAL)) {
                transactional = Boolean.TRUE;
            } else if (s.equals(TYPE_NON_TRANSACTIONAL)) {
                transactional = Boolean.FALSE;
            } else {
                throw new ProviderInitializationException(new StringBuffer().append("The specified value for the 'trans-type' initialization parameter is invalid.  value=[ ").append(s).append(" ]").toString());
            }

            // Determine the data access implementation.
            s = p.getProperty(DATA_ACCESS_KEY);
            if (s == null) {
                dataAccess = (ProviderDataAccess)DataAccessFactory.getDataAccess(ProviderDataAccess.class);
            } else {
                // The named class needs a public no-argument constructor and must implement
                // ProviderDataAccess. Otherwise the failure is wrapped as an initialization error.
                dataAccess = (ProviderDataAccess)Class.forName(s).newInstance();
            }

            // Get the cache expiration setting, if applicable.
            s = p.getProperty(CACHE_EXPIRATION_KEY);
            if (s != null) {
                // -2 acts as a sentinel, so an unparsable value fails the range check below. If
                // the property is absent, the current expiration is kept.
                int time = -2;
                try {
                    time = Integer.parseInt(s);
                } catch (NumberFormatException e) {
                    // Ignored; the value -2 will fail the check below.
                }
                if (time < -1) {
                    // Whichever catch below handles this, the caller receives a
                    // ProviderInitializationException.
                    throw new ProviderImplementationException(new StringBuffer().append("The specified value for the 'cache-expiration' initialization parameter must be -1, 0, or a positive integer.  value=[ ").append(s).append(" ]").toString());
                } else {
                    this.cacheExpiration = time;
                }
            }

            // See if it's time (early) to do some work.
            if (cacheExpiration == -1) {
                // Runs after the database name, transaction type and data access are set, because
                // the load depends on all three.
                cachedPolicy = loadSecurityPolicy();
                policyTimestamp = System.currentTimeMillis();
            }
        } catch (ProviderInitializationException e) {
            // Rethrow.
            throw e;
        } catch (Exception e) {
            throw new ProviderInitializationException("Failed to initialize.", e);
        }
    }

    /**
     * Gets a database connection.
     *
     * @return A database connection.
     * @throws SQLException on a general database access error.
     */
    protected Connection getConnection() throws SQLException {
        // If the connection was specified directly, don't use a connection factory.
        if (connector != null) {
            // An explicit connector takes precedence, and the database name and transaction type
            // are then ignored.
            return connector.getConnection();
        }

        // Get the user context.  Retrieve the connection.
        UserContext uc = SecurityUtilities.getCurrentUserContext();
        if (transactional == null) {
            return ConnectionFactory.getConnection(dbName, uc);
        } else {
            return ConnectionFactory.getConnection(dbName, uc, transactional.booleanValue());
        }
    }

    /**
     * Returns the security policy, either freshly loaded or cached, depending
     * on the cache expiration setting.
     *
     * @param objectName The object name.
     * @return The security policy.
     * @throws ProviderImplementationException thrown if the policy could not
     *                                         be loaded.
     */
    protected Object doGetObject(ProcessedName objectName) throws ProviderImplementationException {
        // Check if the policy is not cached.
        if (cacheExpiration == 0) {
            // Just perform the load.
            return loadSecurityPolicy();
        } else if (cacheExpiration == -1) {
            // The cached version is always used.
            return cachedPolicy;
        } else {
            // Use the cached policy, if applicable.
            synchronized (monitor) {
                // A null cached policy forces a load, which covers the first request.
                if (cachedPolicy != null) {
                    long now = System.currentTimeMillis();
                    // Elapsed time is truncated to whole seconds. For example, with an expiration
                    // of 60, a policy loaded 59.9 s ago gives 59 and is still served.
                    int interval = (int)((now - policyTimestamp) / 1000);
                    if (interval < cacheExpiration) {
                        return cachedPolicy;
                    }
                }

                // The policy is outdated.
                SecurityPolicy sp = loadSecurityPolicy();
                // An equal policy keeps the earlier instance, so callers keep getting the same
                // object. The timestamp is still reset, which restarts the interval.
                if (!sp.equals(cachedPolicy)) {
                    cachedPolicy = sp;
                }

                // Update the timestamp.
                policyTimestamp = System.currentTimeMillis();
                // The load happens while the monitor is held, so concurrent callers wait rather
                // than each querying the database.
                return cachedPolicy;
            }
        }
    }

    /**
     * Loads the security policy from the database through the data access
     * implementation.
     *
     * @return The security policy.
     * @throws ProviderImplementationException
     */
    protected SecurityPolicy loadSecurityPolicy() throws ProviderImplementationException {
        Connection con = null;
        try {
            ClassLoader loader = null;
            if (Thread.currentThread().getContextClassLoader() != null) {
                loader = Thread.currentThread().getContextClassLoader();
            } else {
                loader = this.getClass().getClassLoader();
            }

            // Connect to the database.
            con = getConnection();

            // Load the policy.
            Map map = dataAccess.loadPrincipalPrivileges(con);

            // Convert the per-principal mapping of privileges to a security policy.
            Iterator i = null;
            SimpleSecurityPolicy policy = new SimpleSecurityPolicy();
            Map.Entry me = null;
            String name = null;
            Set perms = null;
            Iterator pi = null;
            // Iterates in the order the data access returned.
            for (i = map.entrySet().iterator(); i.hasNext();) {
                // Get the principal name and privileges.
                me = (Map.Entry)i.next();
                name = (String)me.getKey();
                perms = (Set)me.getValue();

                // Grant the privileges; privileges without a principal are skipped.
                if (name == null) {
                } else if (name.length() == 0) {
                    // The empty name marks permissions granted to every principal.
                    for (pi = perms.iterator(); pi.hasNext();) {
                        policy.grantAll(PermissionFactory.getPermission((String)pi.next()));
                    }
                } else {
                    // One principal object is shared by all of that name's grants.
                    SimplePrincipal principal = new SimplePrincipal(name);
                    for (pi = perms.iterator(); pi.hasNext();) {
                        policy.grant(principal, PermissionFactory.getPermission((String)pi.next()));
                    }
                }
            }

            // Convert the policy to a view-only.
            policy.freeze();
            // Every load builds a new policy, so doGetObject can compare it with the cached one.
            return policy.getView();
        } catch (ProviderImplementationException e) {
            // Rethrow.
            throw e;
        } catch (Exception e) {
            // Any other failure, including a bad permission name or a database error, becomes a
            // ProviderImplementationException with the cause attached.
            throw new ProviderImplementationException("Failed to retrieve security policy.", e);
        } finally {
            // The connection is closed on both success and failure.
            SQLUtilities.close(con);
        }
    }
}
