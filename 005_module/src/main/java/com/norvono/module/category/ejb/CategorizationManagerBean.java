package com.norvono.module.category.ejb;

import com.norvono.core.CoreUtilities;
import com.norvono.core.cache.ThreadLocalCache;
import com.norvono.core.category.spi.CategorizationData;
import com.norvono.core.ejb.AbstractStatelessSessionBean;
import com.norvono.core.exception.ExceptionUtilities;
import com.norvono.core.reflect.ReflectionUtilities;
import com.norvono.core.security.SecurityToken;
import com.norvono.core.spi.ProviderImplementationException;
import com.norvono.core.sql.connect.HybridConnector;
import com.norvono.module.category.sql.ProviderDataAccess;
import com.norvono.module.category.sql.SQLCategorizationProvider;

import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.ejb.SessionContext;

/**
 * Serves categorizations from the database named by the caller's provider configuration, through
 * an SQL provider cached per configuration.
 */
public class CategorizationManagerBean extends AbstractStatelessSessionBean {

    private static final Logger LOGGER = CoreUtilities.getLogger(CategorizationManagerBean.class);

    /** Calls on this proxy go to the session context of the current call (see getCategorizationData). */
    private static final SessionContext GLOBAL_EJB_CONTEXT = (SessionContext) ReflectionUtilities.newThreadLocalProxy(SessionContext.class);

    private static final ThreadLocalCache providerCache = new ProviderThreadLocalCache();

    public void ejbCreate() throws CreateException {
    }

    /**
     * @return the categorization of that name, or null when the provider does not know it.
     */
    public CategorizationData getCategorizationData(ProviderConfiguration providerConfig, String name)
        throws ProviderImplementationException {
        SecurityToken token = ReflectionUtilities.bindThreadLocal(GLOBAL_EJB_CONTEXT, getEJBContext());
        try {
            return ((SQLCategorizationProvider) providerCache.get(providerConfig).getValue()).getCategorizationData(name);
        } finally {
            ReflectionUtilities.clearThreadLocal(GLOBAL_EJB_CONTEXT, token);
        }
    }

    /**
     * Builds the SQL provider of a configuration: its database through the current call's context,
     * its data access (if configured).
     */
    static SQLCategorizationProvider getProvider(ProviderConfiguration configuration) throws ProviderImplementationException {
        ProviderDataAccess dataAccess = null;
        try {
            if (configuration.getDataAccessClass() != null) {
                dataAccess = (ProviderDataAccess) configuration.getDataAccessClass().newInstance();
            }
        } catch (Exception e) {
            LOGGER.severe("Exception occurred: " + ExceptionUtilities.getStackTrace(e));
            throw new ProviderImplementationException("Failed to construct the data-access implementation.", e);
        }
        return new SQLCategorizationProvider(new HybridConnector(configuration.getDatabaseName(), GLOBAL_EJB_CONTEXT, true), dataAccess);
    }
}
