package com.norvono.module.security.permission.ejb;

import com.norvono.core.CoreUtilities;
import com.norvono.core.cache.CachedValue;
import com.norvono.core.cache.SimpleCachedValue;
import com.norvono.core.cache.ThreadLocalCache;
import com.norvono.core.ejb.AbstractStatelessSessionBean;
import com.norvono.core.exception.ExceptionUtilities;
import com.norvono.core.reflect.ReflectionUtilities;
import com.norvono.core.security.SecurityToken;
import com.norvono.core.spi.ProviderImplementationException;
import com.norvono.core.sql.connect.HybridConnector;
import com.norvono.module.security.permission.sql.PermissionDataAccess;
import com.norvono.module.security.permission.sql.SQLPermissionProvider;

import java.security.Permission;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.ejb.SessionContext;

/**
 * Serves permissions from the database named by the caller's provider configuration, through
 * an SQL provider cached per configuration.
 */
public class PermissionManagerBean extends AbstractStatelessSessionBean {

    private static final Logger LOGGER = CoreUtilities.getLogger(PermissionManagerBean.class);

    /** Calls on this proxy go to the session context of the current call (see getPermission). */
    private static final SessionContext GLOBAL_EJB_CONTEXT = (SessionContext) ReflectionUtilities.newThreadLocalProxy(SessionContext.class);

    // Per-thread cache of SQL permission providers, keyed by provider configuration.
    private static final ThreadLocalCache providerCache = new ThreadLocalCache() {
        /**
         * Runs on a per-thread cache miss. The key must be a ProviderConfiguration, whose equals and
         * hashCode decide when a cached provider is reused.
         */
        protected CachedValue obtainValue(Object o) {
            SQLPermissionProvider provider = PermissionManagerBean.getProvider((ProviderConfiguration) o);
            return (new SimpleCachedValue(provider));
        }
    };

    public void ejbCreate() throws CreateException {
    }

    /**
     * @return the permission of that name, or null when the provider does not know it.
     */
    public Permission getPermission(ProviderConfiguration providerConfig, String name)
        throws ProviderImplementationException {
        SecurityToken token = ReflectionUtilities.bindThreadLocal(GLOBAL_EJB_CONTEXT, getEJBContext());
        try {
            return ((SQLPermissionProvider) providerCache.get(providerConfig).getValue()).getPermission(name);
        } finally {
            ReflectionUtilities.clearThreadLocal(GLOBAL_EJB_CONTEXT, token);
        }
    }

    /**
     * Builds the SQL provider of a configuration: its database through the current call's context,
     * its data access (if configured).
     */
    static SQLPermissionProvider getProvider(ProviderConfiguration configuration) throws ProviderImplementationException {
        PermissionDataAccess dataAccess = null;
        try {
            if (configuration.getDataAccessClass() != null) {
                dataAccess = (PermissionDataAccess) configuration.getDataAccessClass().newInstance();
            }
        } catch (Exception e) {
            LOGGER.severe("Exception occurred: " + ExceptionUtilities.getStackTrace(e));
            throw new ProviderImplementationException("Failed to construct the data-access implementation.", e);
        }
        return new SQLPermissionProvider(new HybridConnector(configuration.getDatabaseName(), GLOBAL_EJB_CONTEXT, true), dataAccess);
    }
}
