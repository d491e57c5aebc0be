package com.norvono.module.security.policy.ejb;

import com.norvono.core.CoreUtilities;
import com.norvono.core.cache.ThreadLocalCache;
import com.norvono.core.security.policy.SecurityPolicy;
import com.norvono.core.ejb.AbstractStatelessSessionBean;
import com.norvono.core.exception.ExceptionUtilities;
import com.norvono.core.reflect.ReflectionUtilities;
import com.norvono.core.security.SecurityToken;
import com.norvono.core.spi.ProviderImplementationException;
import com.norvono.core.sql.connect.HybridConnector;
import com.norvono.module.security.policy.sql.ProviderDataAccess;
import com.norvono.module.security.policy.sql.SQLSecurityPolicyProvider;

import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.ejb.SessionContext;

/**
 * Serves security policies from the database named by the caller's provider configuration, through
 * an SQL provider cached per configuration.
 */
public class SecurityPolicyManagerBean extends AbstractStatelessSessionBean {

    private static final Logger LOGGER = CoreUtilities.getLogger(SecurityPolicyManagerBean.class);

    /** Calls on this proxy go to the session context of the current call (see getSecurityPolicy). */
    private static final SessionContext GLOBAL_EJB_CONTEXT = (SessionContext) ReflectionUtilities.newThreadLocalProxy(SessionContext.class);

    private static final ThreadLocalCache providerCache = new SecurityPolicyProviderCache();

    public void ejbCreate() throws CreateException {
    }

    /**
     * @return the policy of that fully qualified name, or null when the provider does not know it.
     */
    public SecurityPolicy getSecurityPolicy(ProviderConfiguration providerConfig, String name)
        throws ProviderImplementationException {
        SecurityToken token = ReflectionUtilities.bindThreadLocal(GLOBAL_EJB_CONTEXT, getEJBContext());
        try {
            return ((SQLSecurityPolicyProvider) providerCache.get(providerConfig).getValue()).getSecurityPolicy(name);
        } finally {
            ReflectionUtilities.clearThreadLocal(GLOBAL_EJB_CONTEXT, token);
        }
    }

    /**
     * Builds the SQL provider of a configuration: its database through the current call's context,
     * its data access (if configured), its cache expiration.
     */
    static SQLSecurityPolicyProvider createProvider(ProviderConfiguration configuration) throws ProviderImplementationException {
        ProviderDataAccess dataAccess = null;
        try {
            if (configuration.getDataAccessClass() != null) {
                dataAccess = (ProviderDataAccess) configuration.getDataAccessClass().newInstance();
            }
        } catch (Exception e) {
            LOGGER.severe("Exception occurred: " + ExceptionUtilities.getStackTrace(e));
            throw new ProviderImplementationException("Failed to construct the data-access implementation.", e);
        }
        return new SQLSecurityPolicyProvider(new HybridConnector(configuration.getDatabaseName(), GLOBAL_EJB_CONTEXT, true), dataAccess,
            configuration.getCacheExpiration());
    }
}
