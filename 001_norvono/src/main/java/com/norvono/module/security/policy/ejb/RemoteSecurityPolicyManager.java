package com.norvono.module.security.policy.ejb;

import com.norvono.core.security.policy.SecurityPolicy;
import com.norvono.core.spi.ProviderImplementationException;
import java.rmi.RemoteException;
import javax.ejb.EJBObject;

/**
 * Remote view of the SecurityPolicyManager component: the operations its wrapper calls through RemoteBody.
 */
public interface RemoteSecurityPolicyManager extends EJBObject {

    SecurityPolicy getSecurityPolicy(ProviderConfiguration theProviderConfiguration, String theFullyQualifiedName)
        throws ProviderImplementationException, RemoteException;
}
