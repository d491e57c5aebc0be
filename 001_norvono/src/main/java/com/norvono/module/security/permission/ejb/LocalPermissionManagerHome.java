package com.norvono.module.security.permission.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * Local home of the PermissionManager component, bound under "local/PermissionManager".
 */
public interface LocalPermissionManagerHome extends EJBLocalHome {

    LocalPermissionManager create()
        throws CreateException;
}
