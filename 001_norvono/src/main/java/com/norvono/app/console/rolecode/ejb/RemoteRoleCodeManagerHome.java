/*
 * Remote home through which clients obtain RemoteRoleCodeManager instances, with the names under
 * which it is looked up.
 */
package com.norvono.app.console.rolecode.ejb;

public interface RemoteRoleCodeManagerHome
    extends javax.ejb.EJBHome
{
    /**
     * These differ from the local home's names: JNDI_NAME has no local segment, and the component
     * path and name use remote instead of local.
     */
    String JNDI_NAME = "com/norvono/ejb/app/console/rolecode/RoleCodeManager";
    String JNDI_COMPONENT_PATH = "java:comp/env/ejb/remote/RoleCodeManager";
    String JNDI_COMPONENT_NAME = "remote/RoleCodeManager";

    public com.norvono.app.console.rolecode.ejb.RemoteRoleCodeManager create()
        throws javax.ejb.CreateException, java.rmi.RemoteException;
}
