package com.norvono.module.security.policy.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * Local home of the SecurityPolicyManager component, bound under "local/SecurityPolicyManager".
 */
public interface LocalSecurityPolicyManagerHome extends EJBLocalHome {

    LocalSecurityPolicyManager create()
        throws CreateException;
}
