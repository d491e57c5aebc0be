package com.norvono.module.security.policy.ejb;

import com.norvono.core.security.policy.SecurityPolicy;
import com.norvono.core.spi.ProviderImplementationException;
import javax.ejb.EJBLocalObject;

/**
 * Local view of the SecurityPolicyManager component: the operations its wrapper calls through LocalBody.
 */
public interface LocalSecurityPolicyManager extends EJBLocalObject {

    SecurityPolicy getSecurityPolicy(ProviderConfiguration theProviderConfiguration, String theFullyQualifiedName)
        throws ProviderImplementationException;
}
