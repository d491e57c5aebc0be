package com.norvono.app.console.umfoutputformat.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * <p>The <code>UMFOutputFormatManager</code> local home interface provides the create method for obtaining a local 
 * reference to a UMFOutputFormat manager EJB.</p>
 *
 */
public interface LocalUMFOutputFormatManagerHome extends EJBLocalHome 
{
        /**
         * This differs from the remote home's JNDI_NAME only by the extra "local" segment, so
         * change the two together.
         */
        public static final String JNDI_NAME = "com/norvono/ejb/app/console/umfoutputformat/local/UMFOutputFormatManager";

        /**
         * This equals "java:comp/env/ejb/" followed by JNDI_COMPONENT_NAME, so keep both constants
         * in step.
         */
        public static final String JNDI_COMPONENT_PATH = "java:comp/env/ejb/local/UMFOutputFormatManager";
        public static final String JNDI_COMPONENT_NAME = "local/UMFOutputFormatManager";
    /**
     * <p>Create and return an instance of the <code>LocalUMFOutputFormatManager</code> reference.</p>
     * @return A reference to a <code>LocalUMFOutputFormatManager</code> instance.
     */
    public LocalUMFOutputFormatManager create()
        throws CreateException;

}
