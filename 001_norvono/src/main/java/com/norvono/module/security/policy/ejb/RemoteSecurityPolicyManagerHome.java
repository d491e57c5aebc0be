package com.norvono.module.security.policy.ejb;

import java.rmi.RemoteException;
import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Remote home of the SecurityPolicyManager component, bound under "remote/SecurityPolicyManager".
 */
public interface RemoteSecurityPolicyManagerHome extends EJBHome {

    RemoteSecurityPolicyManager create()
        throws CreateException, RemoteException;
}
