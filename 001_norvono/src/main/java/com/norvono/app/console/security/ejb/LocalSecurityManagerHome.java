package com.norvono.app.console.security.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * Local home of the SecurityManager component, bound under "local/SecurityManager".
 */
public interface LocalSecurityManagerHome extends EJBLocalHome {

    LocalSecurityManager create()
        throws CreateException;
}
