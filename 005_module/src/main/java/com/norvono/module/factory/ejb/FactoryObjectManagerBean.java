package com.norvono.module.factory.ejb;

import com.norvono.core.CoreUtilities;
import com.norvono.core.cache.ThreadLocalCache;
import com.norvono.core.factory.ObjectFactory;
import com.norvono.core.factory.spi.FactoryObjectData;
import com.norvono.core.ejb.AbstractStatelessSessionBean;
import com.norvono.core.exception.ExceptionUtilities;
import com.norvono.core.reflect.ReflectionUtilities;
import com.norvono.core.security.SecurityToken;
import com.norvono.core.spi.ProviderImplementationException;
import com.norvono.core.sql.connect.HybridConnector;
import com.norvono.module.factory.sql.ProviderDataAccess;
import com.norvono.module.factory.sql.SQLFactoryObjectProvider;

import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.ejb.SessionContext;

/**
 * Serves the data of factory objects from the database named by the caller's provider configuration, through
 * an SQL provider cached per configuration.
 */
public class FactoryObjectManagerBean extends AbstractStatelessSessionBean {

    private static final Logger LOGGER = CoreUtilities.getLogger(FactoryObjectManagerBean.class);

    /** Calls on this proxy go to the session context of the current call (see getFactoryObjectData). */
    private static final SessionContext GLOBAL_EJB_CONTEXT = (SessionContext) ReflectionUtilities.newThreadLocalProxy(SessionContext.class);

    private static final ThreadLocalCache providerCache = new SQLFactoryObjectProviderCache();

    public void ejbCreate() throws CreateException {
    }

    /**
     * @return the data of the object of that type and key, or null when the provider does not know it.
     */
    public FactoryObjectData getFactoryObjectData(ProviderConfiguration configuration, String objectType, String objectKey, ObjectFactory.Linker linker)
        throws ProviderImplementationException {
        SecurityToken token = ReflectionUtilities.bindThreadLocal(GLOBAL_EJB_CONTEXT, getEJBContext());
        try {
            return ((SQLFactoryObjectProvider) providerCache.get(configuration).getValue()).getFactoryObjectData(objectType, objectKey, linker);
        } finally {
            ReflectionUtilities.clearThreadLocal(GLOBAL_EJB_CONTEXT, token);
        }
    }

    /**
     * Builds the SQL provider of a configuration: its database through the current call's context,
     * its data access (if configured).
     */
    static SQLFactoryObjectProvider getProvider(ProviderConfiguration configuration) throws ProviderImplementationException {
        ProviderDataAccess dataAccess = null;
        try {
            if (configuration.getDataAccessClass() != null) {
                dataAccess = (ProviderDataAccess) configuration.getDataAccessClass().newInstance();
            }
        } catch (Exception e) {
            LOGGER.severe("Exception occurred: " + ExceptionUtilities.getStackTrace(e));
            throw new ProviderImplementationException("Failed to construct the data-access implementation.", e);
        }
        return new SQLFactoryObjectProvider(new HybridConnector(configuration.getDatabaseName(), GLOBAL_EJB_CONTEXT, true), dataAccess);
    }
}
