package com.norvono.module.resource.sql;

import com.norvono.core.resource.ResourceContext;
import com.norvono.core.resource.ResourceUtilities;
import com.norvono.core.resource.spi.AbstractResourceProvider;
import com.norvono.core.resource.spi.MapResourceContext;
import com.norvono.core.resource.spi.ResourceContextKey;
import com.norvono.core.resource.spi.ResourceProvider;
import com.norvono.core.security.SecurityUtilities;
import com.norvono.core.security.UserContext;
import com.norvono.core.spi.AbstractServiceProvider;
import com.norvono.core.spi.ProviderImplementationException;
import com.norvono.core.spi.ProviderInitializationException;
import com.norvono.core.sql.SQLUtilities;
import com.norvono.core.sql.connect.ConnectionFactory;
import com.norvono.core.sql.connect.Connector;
import com.norvono.core.sql.dataaccess.DataAccessFactory;

import java.lang.ref.SoftReference;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * A SQL implementation of {@link ResourceProvider}.
 * <br><b>Intialization Parameters</b>
 * <br><tt>database</tt> - (required) The database name as configured in <tt>ConnectionFactory</tt>.. Default: null
 * <br><tt>trans-type</tt> - (optional) The transactional type to be used when obtaining a connection.
 * Values: any=both transactional and non-transactional, transactional, non-transactional.  Default: any
 * <br><tt>data-access</tt> - (optional) An implementation of {@link ProviderDataAccess} that defines all data access
 * used by the resource provider.
 * 
 */
public class SQLResourceProvider extends AbstractResourceProvider implements ResourceProvider {

    /**
     * <tt>database</tt> (required) param key header.
     */
    public static final String DATABASE_NAME_KEY = "database";

    /**
     * <tt>trans-type</tt> (optional) param key header.
     */
    public static final String TRANSACTION_TYPE_KEY = "trans-type";

    /**
     * <tt>data-access</tt> (optional) param key header.
     */
    public static final String DATA_ACCESS_KEY = "data-access";

    /**
     * <tt>transactional</tt> connection type.
     */
    public static final String TYPE_TRANSACTIONAL = "transactional";

    /**
     * <tt>non-transactional</tt> connection type.
     */
    public static final String TYPE_NON_TRANSACTIONAL = "non-transactional";

    /**
     * <tt>any</tt> connection type.  Default.
     */
    public static final String TYPE_ANY = "any";

    /**
     * The base locale:  new Locale("");
     */
    private static final Locale BASE_LOCALE = new Locale("");

    /**
     * The database connector.  Used only when this object is created
     * via a connector-accepting constructor.  Null otherwise.
     */
    private Connector connector = null;

    /**
     * The configured database name.  Null when
     * a connector-accepting constructor is used.
     */
    private String dbName = null;

    /**
     * The configured transactional state of connections.  Null means <tt>any</tt>.
     */
    private Boolean transactional;

    /**
     * The data access implementation.
     */
    private ProviderDataAccess dataAccess;

    /**
     * A soft reference to the context lookup cache.
     * @see ResourceContextKey
     * @see ResourceContext
     */
    private SoftReference lookupCacheRef = new SoftReference(new HashMap());

    /**
     * A soft reference to the delegate lookup cache, mapping context names
     * to lists of delegate context names.
     */
    private SoftReference delegateCacheRef = new SoftReference(new HashMap());

    /**
     * Creates a new instance using the default data access implementation.
     */
    public SQLResourceProvider() {
        super();
        // Construction fails immediately rather than leaving a provider without data access.
        dataAccess = (ProviderDataAccess) DataAccessFactory.getDataAccess(ProviderDataAccess.class);
        if (dataAccess == null) {
            throw new IllegalStateException(
                "The data-access implementation for '" + ProviderDataAccess.class.getName() + "' could not be found."
            );
        }
    }

    /**
     * Creates a new instance using the specified database connector and default
     * data access implementation.
     * @param connector The connector for retrieving database connections.
     * @throws NullPointerException if <code>connector</code> is null.
     */
    public SQLResourceProvider(Connector connector) throws NullPointerException {
        this(connector, null);
    }

    /**
     * Creates a new instance using the specified database
     * connector and data access implementation.
     * @param connector The connector for retrieving database connections.
     * @param dataAccess May be null.
     * @throws NullPointerException if <code>connector</code> is null.
     */
    public SQLResourceProvider(Connector connector, ProviderDataAccess dataAccess) throws NullPointerException {
        super(true);

        //Initialize
        if (connector == null) {
            throw new NullPointerException("The specified parameter cannot be null.");
        }
        this.connector = connector;
        // Connector-based instances never use a database name.
        dbName = null;

        // A null data access falls back to the factory default, and construction fails if neither
        // is available.
        this.dataAccess = dataAccess;
        if (this.dataAccess == null) {
            this.dataAccess = (ProviderDataAccess) DataAccessFactory.getDataAccess(ProviderDataAccess.class);
        }
        if (this.dataAccess == null) {
            throw new IllegalStateException(
                "The data-access implementation for '" + ProviderDataAccess.class.getName() + "' could not be found."
            );
        }
    }

    /**
     * Parses the initialization string and delegates to {@link #doInitialize(Properties)}.
     * @see #doInitialize(Properties)
     */
    protected void doInitialize(String initParam) throws ProviderInitializationException {
        //Validate params
        if (initParam == null) {
            throw new ProviderInitializationException(
                "The specified parameter may not be null.  This class does not have a default configuration."
            );
        }

        //Parse the initParam and delegate to the method below
        try {
            doInitialize(AbstractServiceProvider.parseConfiguration(initParam, true));
        } catch (Exception e) {
            throw new ProviderInitializationException("Failed to initialize.  initParameter=[ " + initParam + " ]", e);
        }
    }

    /**
     * Initializes this resource provider using the specified initialization properties.
     * The following initialization parameters are supported:<br>
     * <br><tt>database</tt> - (required) The database name as configured in <tt>ConnectionFactory</tt>.. Default: null
     * <br><tt>trans-type</tt> - (optional) The transactional type to be used when obtaining a connection.
     * Values: any=both transactional and non-transactional, transactional, non-transactional.  Default: any
     * <br><tt>data-access</tt> - (optional) An implementation of {@link ProviderDataAccess} that defines all data access
     * used by the resource provider.
     * 
     * @param initParams Specifies the initialization parameters.
     * @throws ProviderInitializationException if initialization fails.
     */
    public void initialize(Properties initParams) throws IllegalStateException, ProviderInitializationException {
        // The initialized state is marked only after doInitialize completes. A failed
        // initialization leaves the provider uninitialized, and a second successful call is
        // rejected by assertNotInitialized.
        synchronized (monitor) {
            assertNotInitialized();
            doInitialize(initParams);
            markInitialized();
        }
    }

    /**
     * Delegation method.
     * For more documentation, see {@link #initialize(Properties)}.
     */
    protected void doInitialize(Properties initParams) throws ProviderInitializationException {
        //Validate init params
        if (initParams == null) {
            throw new ProviderInitializationException(
                "The specified initialization properties cannot be null."
            );
        }

        //Retrieve the database name
        try {
            dbName = initParams.getProperty(DATABASE_NAME_KEY);
            if (dbName == null) {
                throw new ProviderInitializationException(
                    "The '" + DATABASE_NAME_KEY + "' initialization property was not specified and is required."
                );
            }

            //Retrieve the transactional type
            String transType = initParams.getProperty(TRANSACTION_TYPE_KEY);
            // Values are matched case-sensitively, so anything other than the three exact strings,
            // or an absent value, is handled as shown here.
            if (transType == null) {
                transactional = null;
            } else if (transType.equals(TYPE_ANY)) {
                transactional = null;
            } else if (transType.equals(TYPE_TRANSACTIONAL)) {
                transactional = Boolean.TRUE;
            } else if (transType.equals(TYPE_NON_TRANSACTIONAL)) {
                transactional = Boolean.FALSE;
            } else {
                throw new ProviderInitializationException(
                    "The specified value for the '" + TRANSACTION_TYPE_KEY
                        + "' initialization parameter is invalid.  value=[ " + transType + " ]"
                );
            }

            //Retrieve the data access implementation
            String dataAccessName = initParams.getProperty(DATA_ACCESS_KEY);
            if (dataAccessName == null) {
                dataAccess = (ProviderDataAccess) DataAccessFactory.getDataAccess(ProviderDataAccess.class);
            } else {
                // The named class needs a public no-argument constructor. A class that is not a
                // ProviderDataAccess fails on the cast and is wrapped below.
                dataAccess = (ProviderDataAccess) Class.forName(dataAccessName).newInstance();
            }
        } catch (ProviderInitializationException pie) {
            // Rethrown as-is so that the specific message is not hidden under the generic wrapper.
            throw pie;
        } catch (Exception e) {
            throw new ProviderInitializationException("Failed to initialize.", e);
        }
    }

    /**
     * Returns a connection to the database.  The caller should call 'close' on
     * the returned object when done with it.
     * @return Connection
     * @throws SQLException
     */
    protected Connection getConnection() throws SQLException {
        //If a connector is available, use it
        if (connector != null) {
            // A supplied connector takes precedence, and both the transactional setting and the
            // user context are ignored.
            return connector.getConnection();
        }

        //Get the current user context for database credentials.
        UserContext userContext = SecurityUtilities.getCurrentUserContext();

        //Get the connection
        if (transactional == null) {
            // A null transactional setting means any connection type is acceptable.
            return ConnectionFactory.getConnection(this.dbName, userContext);
        } else {
            return ConnectionFactory.getConnection(this.dbName, userContext, transactional.booleanValue());
        }
    }

    /**
     * {@link #doGetResourceContext(String, Locale, ResourceContext, Set)} with a new, empty
     * visitedContexts set.
     */
    protected ResourceContext doGetResourceContext(String contextName, Locale locale, ResourceContext standardContext) throws ProviderImplementationException {
        // Each top-level request starts with its own empty visited set.
        return doGetResourceContext(contextName, locale, standardContext, new HashSet());
    }

    /**
     * Implements the interface defined by {@link ResourceProvider#getResourceContext(String, Locale)}.
     * This implementation builds the base (locale-less) context first and then a context for each
     * locale in the lineage of the specified locale, each one chained to the previous one as its parent.
     * If the context has no delegate list, the standard context is returned.
     */
    protected ResourceContext doGetResourceContext(String contextName, Locale locale, ResourceContext standardContext, Set visitedContexts) throws ProviderImplementationException {
        //Init
        Map lookupCache;
        Map delegateCache;
        Connection connection = null;
        List delegateContextNames = null;
        Map contextMap;
        ResourceContext parentResourceContext = null;
        List localeLineage;
        Iterator localeLineageIterator;
        Locale locale2;
        MapResourceContext resourceContext = null;
        Map contextAttributes = null;
        boolean standardPropagating;
        ResourceContextKey key;

        try {
            //If this context has already been requested, then bail to avoid circular lookup
            if (visitedContexts.contains(contextName)) throw new ProviderImplementationException(
                "A delegate chain may not be circular. " +
                    "Context already encounterd: " + contextName + ", visitedContexts=" + visitedContexts
            );
            // The name is added before any lookup and removed again in the finally block, so the
            // set holds only the chain of contexts currently being resolved. A context reached
            // twice through separate delegate branches is allowed, and only a real cycle such as A
            // -> B -> A fails.
            visitedContexts.add(contextName);

            //Init
            synchronized (monitor) {
                // The soft reference may have been cleared under memory pressure, so a fresh map
                // and reference are created. The local variable holds the map strongly for the
                // rest of this call.
                lookupCache = (Map) lookupCacheRef.get();
                if (lookupCache == null) {
                    lookupCache = new HashMap();
                    lookupCacheRef = new SoftReference(lookupCache);
                }
                delegateCache = (Map) delegateCacheRef.get();
                if (delegateCache == null) {
                    delegateCache = new HashMap();
                    delegateCacheRef = new SoftReference(delegateCache);
                }
                if (locale == null) {
                    // A null locale resolves to the JVM default at call time, and that resolved
                    // locale is the one used in the cache key.
                    locale = Locale.getDefault();
                }

                //Check the lookup cache first
                key = new ResourceContextKey(contextName, locale);
                // containsKey is used rather than a null check because a stored null is a cached
                // negative result. It means the context has no delegate list, and the caller's own
                // standard context is returned without opening a connection.
                if (lookupCache.containsKey(key)) {
                    parentResourceContext = (ResourceContext) lookupCache.get(key);
                    if (parentResourceContext == null) {
                        return standardContext;
                    } else {
                        return parentResourceContext;
                    }
                }
            }

            //Get a connection
            connection = getConnection();

            //Get a delegate list
            synchronized (monitor) {
                delegateContextNames = (List) delegateCache.get(contextName);
            }
            // An empty list is not null. It is cached and the contexts are built without
            // delegates, because loadDelegateList returns null for an empty list.
            if (delegateContextNames == null) {
                //Get the list of delegate context names this context depends on when processing lookups
                delegateContextNames = dataAccess.getDelegateContextNames(connection, contextName);
                if (delegateContextNames == null) {
                    synchronized (monitor) {
                        // Both caches record the negative result. The lookup entry is keyed by
                        // name and locale, so only this exact pair skips the database next time.
                        lookupCache.put(key, null);
                        delegateCache.put(contextName, null);
                        return standardContext;
                    }
                } else {
                    synchronized (monitor) {
                        delegateCache.put(contextName, delegateContextNames);
                    }
                }
            }

            //Get the base (root) context.  This is the parent of all
            //resource contexts and is locale-less.
            ResourceContextKey baseLocaleKey = new ResourceContextKey(contextName, BASE_LOCALE);
            MapResourceContext baseResourceContext;
            synchronized (monitor) {
                // The read here and the put below are separate locked sections. Concurrent callers
                // may therefore both build the base context, and the last put wins.
                baseResourceContext = (MapResourceContext) lookupCache.get(baseLocaleKey);
            }
            if (baseResourceContext == null) {
                //Get the default context attributes
                contextAttributes = dataAccess.getDefaultContext(connection, contextName);

                //Load all delegates into a list and associate them with
                //the base layer
                List delegates = loadDelegateList(delegateContextNames, BASE_LOCALE, visitedContexts);

                // The base context has no parent; it is the root of every locale chain for this
                // name.
                baseResourceContext = new MapResourceContext(contextAttributes, BASE_LOCALE, contextName, null, delegates);
                synchronized (monitor) {
                    lookupCache.put(baseLocaleKey, baseResourceContext);
                }
            }

            //If the locale has no language, then the base context is returned,
            //because no mapping contexts exist between the base and the specified locale
            if (locale.getLanguage().length() == 0) {
                //-Nothing else to do, which prevents pointless iterations
                resourceContext = baseResourceContext;
            } else {
                //Starting with lowest parent, get each parent and store each parent's context
                resourceContext = baseResourceContext;
                localeLineage = ResourceUtilities.getLocaleLineage(locale);
                localeLineageIterator = localeLineage.iterator();
                // The first lineage entry is taken to be the base, which was already built above.
                localeLineageIterator.next(); //skip the base
                // Each layer takes the previously built layer as its parent. For a lineage of
                // base, en, en_US, the en_US context has the en context as its parent, and en has
                // the base as its parent.
                while (localeLineageIterator.hasNext()) {
                    locale2 = (Locale) localeLineageIterator.next();
                    ResourceContextKey key2 = new ResourceContextKey(contextName, locale2);
                    MapResourceContext localeResourceContext;
                    synchronized (monitor) {
                        localeResourceContext = (MapResourceContext) lookupCache.get(key2);
                    }
                    if (localeResourceContext == null) {
                        contextMap = dataAccess.getContext(connection, contextName, locale2);
                        // Delegates are resolved for the same locale as the layer they are
                        // attached to.
                        List delegates = loadDelegateList(delegateContextNames, locale2, visitedContexts);
                        standardPropagating = false;
                        // A locale with no stored context still gets a cached layer, flagged as
                        // standard-propagating, so the chain to the base stays unbroken.
                        if (contextMap == null) standardPropagating = true;
                        localeResourceContext = new MapResourceContext(contextMap, locale2, contextName, resourceContext, delegates, standardPropagating);
                        synchronized (monitor) {
                            lookupCache.put(key2, localeResourceContext);
                        }
                    }
                    resourceContext = localeResourceContext;
                }
            }
        } catch (ProviderImplementationException pie) {
            // Rethrown unchanged so that errors from nested delegate lookups are not wrapped
            // again.
            throw pie;
        } catch (Exception e) {
            throw new ProviderImplementationException(
                "Failed to retrieve resource context.  contextName=[ " + contextName + " ], locale=[ " + locale + " ]",
                e
            );
        } finally {
            // This runs on every exit, including cache-hit returns, so the visited set is left as
            // the caller passed it in.
            visitedContexts.remove(contextName);
            SQLUtilities.close(connection);
        }

        return resourceContext;
    }

    /**
     * Processes the <code>delegateContextNames</code> parameter, returning a List containing each
     * resolved context.
     * @return Returns null if delegateContextNames is null or empty.
     */
    private List loadDelegateList(List delegateContextNames, Locale locale, Set visitedContexts) throws ProviderImplementationException {
        if (delegateContextNames == null || delegateContextNames.isEmpty()) {
            return null;
        }
        ResourceContext currentDelegate;
        List delegates = new ArrayList();
        for (Iterator i = delegateContextNames.iterator(); i.hasNext();) {
            String currentName = (String) i.next();
            // Delegates are resolved with a null standard context. A delegate name with no
            // delegate list of its own comes back as null and is rejected below, so every delegate
            // must have a delegate list, even an empty one. Delegates share this call's visited
            // set, so cycles through delegates are caught.
            currentDelegate = doGetResourceContext(currentName, locale, null, visitedContexts);
            if (currentDelegate == null) {
                throw new ProviderImplementationException(
                    "Invalid delegate context name: delegate context name=" + currentName
                );
            }
            delegates.add(currentDelegate);
        }
        return delegates;
    }

    /**
     * Implements the interface defined by {@link ResourceProvider#getResourceContextNames()}.
     * @throws ProviderImplementationException
     */
    public Set getResourceContextNames() throws IllegalStateException, ProviderImplementationException {
        Connection connection = null;

        try {
            connection = getConnection();
            // Callers get a read-only view of the set returned by data access.
            return Collections.unmodifiableSet(dataAccess.getResourceContextNames(connection));
        } catch (ProviderImplementationException pie) {
            throw pie;
        } catch (Exception e) {
            throw new ProviderImplementationException(e);
        } finally {
            SQLUtilities.close(connection);
        }
    }
}
