package com.norvono.app.console.sourcesystem.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * Local home interface for Local SourceSystemManager
 */
public interface LocalSourceSystemManagerHome extends EJBLocalHome {
    /**
     * Global JNDI name of the local home. It differs from the remote home's name, so the two
     * bindings do not collide.
     */
    String JNDI_NAME = "com/norvono/ejb/app/console/sourcesystem/local/SourceSystemManager";
    String JNDI_COMPONENT_NAME = "local/SourceSystemManager";
    /**
     * Resolves to "java:comp/env/ejb/local/SourceSystemManager".
     */
    String JNDI_COMPONENT_PATH = "java:comp/env/ejb/" + JNDI_COMPONENT_NAME;

    /**
     * Creates a Local SourceSystemManager.
     *
     * @return a SourceSystemManager local object
     */
    LocalSourceSystemManager create()
            throws CreateException;
}
