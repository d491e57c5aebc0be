package com.norvono.app.console.security.ejb;

import com.norvono.app.console.security.UserCredentials;
import javax.ejb.EJBLocalObject;

/**
 * Local view of the SecurityManager component: the operations its wrapper calls through LocalBody.
 */
public interface LocalSecurityManager extends EJBLocalObject {

    boolean sqlAuthenticate(UserCredentials credentials, String databaseName)
        throws IllegalArgumentException;
}
