package com.norvono.app.console.conflictrule.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * <Strong>Purpose:</Strong> This interface defines the home interface for the remote (peer-EJB) 
 *  ConflictRuleManager service session EJB.
 */
public interface RemoteConflictRuleManagerHome extends EJBHome
{
    /**
     * Remote names follow the local pattern. JNDI_COMPONENT_PATH is "java:comp/env/ejb/" +
     * JNDI_COMPONENT_NAME.
     */
    public final static String JNDI_NAME = "com/norvono/ejb/app/console/conflictrule/ConflictRuleManager";
    public final static String JNDI_COMPONENT_NAME = "remote/ConflictRuleManager";
    public final static String JNDI_COMPONENT_PATH = "java:comp/env/ejb/remote/ConflictRuleManager";
    
    /**
     * Stateless, so no create arguments. It can also fail with RemoteException, unlike the local
     * home.
     */
    public RemoteConflictRuleManager create() throws CreateException, RemoteException;
}
