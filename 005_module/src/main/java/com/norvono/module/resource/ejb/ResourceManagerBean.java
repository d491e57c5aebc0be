package com.norvono.module.resource.ejb;

import com.norvono.core.CoreUtilities;
import com.norvono.core.cache.ThreadLocalCache;
import com.norvono.core.ejb.AbstractStatelessSessionBean;
import com.norvono.core.exception.ExceptionUtilities;
import com.norvono.core.reflect.ReflectionUtilities;
import com.norvono.core.resource.ResourceContext;
import com.norvono.core.resource.spi.ResourceProvider;
import com.norvono.core.security.SecurityToken;
import com.norvono.core.spi.ProviderImplementationException;
import com.norvono.core.sql.SQLUtilities;
import com.norvono.core.sql.connect.ConnectionFactory;
import com.norvono.core.sql.connect.HybridConnector;
import com.norvono.core.sql.dataaccess.DataAccessFactory;
import com.norvono.module.resource.sql.ProviderDataAccess;
import com.norvono.module.resource.sql.SQLResourceProvider;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.ejb.SessionContext;

/**
 * Manages resources.
 */
public class ResourceManagerBean extends AbstractStatelessSessionBean{

    /**
     * Messages from this bean go to the logger obtained for EJBResourceProvider.
     */
    private static final Logger LOGGER = CoreUtilities.getLogger(EJBResourceProvider.class);

    /**
     * Calls on this proxy go to the SessionContext bound to the current thread. The static
     * provider cache outlives any one bean instance, so it reaches the current call's context
     * through this proxy instead of holding a context itself.
     */
    private static final SessionContext GLOBAL_EJB_CONTEXT = (SessionContext) ReflectionUtilities.newThreadLocalProxy(SessionContext.class);

    /**
     * The provider cache instance.
     */
    private static final ThreadLocalCache providerCache = new ThreadLocalCache(){

        /**
         * {@inheritDoc}
         */
        protected Strategy newStrategy(){

            return new Strategy(){

                // Created on the first put, so a strategy that is never written to allocates no
                // map.
                private Map map;

                /**
                 * {@inheritDoc}
                 */
                public void clear(){
                    // Dropping the map, rather than emptying it, also releases its table. The next
                    // put builds a fresh one.
                    map = null;
                }

                /**
                 * {@inheritDoc}
                 */
                public Object get(Object key, Object context){
                    // Before the first put, and after clear, every lookup misses and returns null.
                    if(map == null){
                        return null;
                    }
                    return map.get(key);
                }

                /**
                 * {@inheritDoc}
                 */
                public void put(Object key, Object value, Object context){
                    if(map == null){
                        // A capacity of 17 is rounded up to a table of 32 slots. At the default
                        // load factor of 0.75, that holds 24 entries before the table grows.
                        map = new HashMap(17);
                    }
                    map.put(key, value);
                }
            };
        }

        /**
         * {@inheritDoc}
         */
        protected DistributedBinding newValue(final Object key, Object local){
            // The key is cast to Configuration here but to ProviderConfiguration in newInstance,
            // so only ProviderConfiguration keys can build a provider.
            return new DistributedBinding((Configuration) key, null){

                /**
                 * {@inheritDoc}
                 */
                protected Object newInstance(Object primaryKey){
                    // The provider is built from the configuration alone, with no bean instance
                    // involved, which is why getProvider is static.
                    return ResourceManagerBean.getProvider((ProviderConfiguration) primaryKey);
                }
            };
        }
    };

    /**
     * The name of the database to which DB methods here likely interact.
     */
    private static final String DATABASE_NAME = "default";

    /**
     * The <code>ProviderDataAccess</code> instance.
     */
    private ProviderDataAccess providerDataAccess = (ProviderDataAccess) DataAccessFactory.getDataAccess(ProviderDataAccess.class);

    public ResourceManagerBean(){

        super();
    }

    /**
     * Creates a new <code>ResourceManagerBean</code> instance.
     */
    public void ejbCreate() throws CreateException{

    }
    
    /**
     * Returns the Provider data access instance.
     * @return the instance.
     */
    protected ProviderDataAccess getProviderDataAccess(){

        return this.providerDataAccess;
    }
    
    /**
     * Gets the context with the given name.
     *
     * @param configuration The provider configuration.
     * @param name The name of the context.
     * @param locale The optional locale for which the context returns resources.
     * @param parent The optional parent context.
     * @return The context.
     * @throws ProviderImplementationException When an error occurred while reading from the context.
     */
    public ResourceContext getResourceContext(ProviderConfiguration configuration, String name, Locale locale, ResourceContext parent) throws ProviderImplementationException{

        // Bind this bean's context before using the cached provider, whose connector reads the
        // context through GLOBAL_EJB_CONTEXT.
        SecurityToken token = ReflectionUtilities.bindThreadLocal(GLOBAL_EJB_CONTEXT, getEJBContext());
        try{
            return ((ResourceProvider) ResourceManagerBean.providerCache.get(configuration).getValue()).getResourceContext(name, locale, parent);
        }finally{
            // Unbinds with the token returned by the bind, even when the provider throws, so the
            // thread does not keep this call's context.
            ReflectionUtilities.clearThreadLocal(GLOBAL_EJB_CONTEXT, token);
        }
    }

    /**
     * Gets the names of all explicitly registered contexts.
     *
     * @param configuration The provider configuration.
     * @return The names of all explicitly registered contexts.
     * @throws ProviderImplementationException When an error occurred while reading from the storage layer.
     */
    public Set getResourceContextNames(ProviderConfiguration configuration) throws ProviderImplementationException{

        // Same bind, use, unbind order as getResourceContext.
        SecurityToken token = ReflectionUtilities.bindThreadLocal(GLOBAL_EJB_CONTEXT, getEJBContext());
        try{
            return ((ResourceProvider) ResourceManagerBean.providerCache.get(configuration).getValue()).getResourceContextNames();
        }finally{
            ReflectionUtilities.clearThreadLocal(GLOBAL_EJB_CONTEXT, token);
        }
    }

    /**
     * Adds or modifies the default value of the given resource.
     *
     * @param contextName The name of the context.
     * @param resourceName The name of the resource.
     * @param message The default message of the resource.
     * @throws IllegalArgumentException When an invalid argument was provided.
     * @throws ProviderImplementationException When an error occurred while writing to the context.
     */
    public void addOrUpdateDefaultResource(String contextName, String resourceName, String message) throws IllegalArgumentException, ProviderImplementationException{

        ProviderDataAccess dataAccess = this.getProviderDataAccess();
        boolean success = false;
        Connection connection = null;

        try{
            // The connection is opened before the arguments are checked. Invalid arguments
            // therefore still pass through the finally block that closes it and marks rollback.
            connection = getConnection();
            if((contextName == null) || (resourceName == null) || (message == null)){
                throw new IllegalArgumentException("No parameter may be null: "+
                    ", contextName="+contextName+
                    ", resourceName="+resourceName+
                    ", resourceMessage="+message);
            }
            if(contextName.equals("") || resourceName.equals("")){
                throw new IllegalArgumentException("Neither primary key parameter may be empty: "+
                    "contextName="+contextName+
                    ", resourceName="+resourceName);
            }
            success = dataAccess.addOrUpdateDefaultResource(connection, contextName, resourceName, message);
            if(!success){
                // This exception is itself caught by the Exception handler below and wrapped in a
                // second ProviderImplementationException.
                throw new ProviderImplementationException("No resource was created or updated.");
            }
        }catch(IllegalArgumentException e){
            // Rethrown unwrapped so callers see argument errors as such. success is still false,
            // so the transaction is marked for rollback.
            throw e;
        }catch(Exception e){
            throw new ProviderImplementationException("An error occurred while writing to the context: "+e, e);
        }finally{
            SQLUtilities.close(connection);
            // Any path that did not complete the write, including argument errors, marks the
            // transaction for rollback.
            if(!success){
                setRollbackOnly();
            }
        }
    }

    /**
     * Gets the explicitly registered default resources of the given context.
     *
     * @param contextName The name of the context.
     * @return A map of all resources of the context, where each entry is a resource name,
     *         each value is a resource default value.
     * @throws IllegalArgumentException When an invalid argument was provided.
     * @throws ProviderImplementationException When an error occurred while reading from the context.
     */
    public Map getExplicitDefaultResources(String contextName) throws IllegalArgumentException, ProviderImplementationException{

        ProviderDataAccess dataAccess = this.getProviderDataAccess();
        boolean success = false;
        Connection connection = null;
        try{
            connection = getConnection();
            if(contextName == null){
                throw new IllegalArgumentException("No parameter may be null: "+
                    ", contextName="+contextName);
            }
            if(contextName.equals("")){
                throw new IllegalArgumentException("Neither primary key parameter may be empty: "+
                    "contextName="+contextName);
            }
            Map results = dataAccess.getExplicitDefaultResources(connection, contextName);
            // Set only after the read returns, so a failed read also marks the transaction for
            // rollback.
            success = true;
            return results;
        }catch(IllegalArgumentException e){
            throw e;
        }catch(Exception e){
            throw new ProviderImplementationException("An error occurred while writing to the context: "+e, e);
        }finally{
            SQLUtilities.close(connection);
            if(!success){
                setRollbackOnly();
            }
        }
    }

    /**
     * Gets a transactionally significant <code>Connection</code> or flags the expectation for one.
     *
     * @return a transactional <code>Connection</code>.
     * @throws java.sql.SQLException if an error occurs while attaining the connection.
     */
    protected Connection getConnection() throws SQLException{

        Connection connection = ConnectionFactory.getConnection(DATABASE_NAME);
        // The identity hash separates connection objects whose toString output may look alike.
        // This traces which connection each call received.
        LOGGER.fine("CONNECTION: "+System.identityHashCode(connection)+" / "+connection);
        return connection;
    }

    /**
     * Gets the provider for the given configuration.
     *
     * @param configuration The configuration to resolve.
     * @return The provider.
     * @throws ProviderImplementationException When the data-access implementation cannot be constructed.
     */
    static SQLResourceProvider getProvider(ProviderConfiguration configuration) throws ProviderImplementationException{

        // The connector uses the database named by the configuration, not this bean's
        // DATABASE_NAME.
        String name = configuration.getDatabaseName();
        ProviderDataAccess dataAccess = null;
        try{
            Class type = configuration.getDataAccessClass();
            // The data-access class is optional. Without one, the provider is given a null data
            // access.
            if(type != null){
                // Class.newInstance needs an accessible no-argument constructor. Any failure,
                // including a failed cast, ends up in the handler below.
                dataAccess = (ProviderDataAccess) type.newInstance();
            }
        }catch(Exception e){
            LOGGER.severe("Exception occurred: "+ExceptionUtilities.getStackTrace(e));
            throw new ProviderImplementationException("Failed to construct the data-access implementation.", e);
        }
        // The connector gets the thread-local proxy, not a fixed context, so a provider cached
        // across calls uses whatever context the current call bound.
        HybridConnector connector = new HybridConnector(name, GLOBAL_EJB_CONTEXT, true);
        return new SQLResourceProvider(connector, dataAccess);
    }

}
