/*
 * Local home that hands out LocalRoleCodeManager instances through create, with the names under
 * which it is looked up.
 */
package com.norvono.app.console.rolecode.ejb;

public interface LocalRoleCodeManagerHome
    extends javax.ejb.EJBLocalHome
{
    /**
     * JNDI_COMPONENT_NAME is JNDI_COMPONENT_PATH with the java:comp/env/ejb/ prefix removed.
     */
    String JNDI_NAME = "com/norvono/ejb/app/console/rolecode/local/RoleCodeManager";
    String JNDI_COMPONENT_PATH = "java:comp/env/ejb/local/RoleCodeManager";
    String JNDI_COMPONENT_NAME = "local/RoleCodeManager";

    public com.norvono.app.console.rolecode.ejb.LocalRoleCodeManager create()
        throws javax.ejb.CreateException;
}
