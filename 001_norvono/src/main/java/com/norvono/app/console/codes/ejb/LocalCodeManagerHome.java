/*
 * Acts as the local home for the code manager. It holds three lookup names and the create method
 * that yields a LocalCodeManager.
 */
package com.norvono.app.console.codes.ejb;

import javax.ejb.CreateException;

public interface LocalCodeManagerHome extends javax.ejb.EJBLocalHome {

    String JNDI_NAME =
        "com/norvono/ejb/app/console/codes/local/CodeManager";

    String JNDI_COMPONENT_NAME =
        "local/CodeManager";

    /**
     * This name sits under java:comp/env, the component's own naming environment.
     */
    String JNDI_COMPONENT_PATH =
        "java:comp/env/ejb/local/CodeManager";

    LocalCodeManager create()
        throws CreateException;

}
