/*
 * Local home interface that creates the node log manager's local wrapper and holds its lookup
 * names.
 */
package com.norvono.app.console.nodelog.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface LocalNodeLogManagerHome extends EJBLocalHome
{
    String JNDI_NAME = "com/norvono/ejb/app/console/nodelog/local/NodeLogManager";

    String JNDI_COMPONENT_NAME = "local/NodeLogManager";

    /**
     * Resolves to java:comp/env/ejb/local/NodeLogManager.
     */
    String JNDI_COMPONENT_PATH = "java:comp/env/ejb/" + JNDI_COMPONENT_NAME;

    LocalNodeLogManager create()
        throws CreateException;
}
