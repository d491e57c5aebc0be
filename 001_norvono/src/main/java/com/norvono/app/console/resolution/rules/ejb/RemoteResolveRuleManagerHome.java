package com.norvono.app.console.resolution.rules.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Remote home. create declares both CreateException and RemoteException.
 */
public interface RemoteResolveRuleManagerHome
    extends EJBHome
{
    /**
     * java:comp/env/ejb/ followed by JNDI_COMPONENT_NAME.
     */
    public static final String JNDI_COMPONENT_PATH = "java:comp/env/ejb/remote/ResolveRuleManager";
    public static final String JNDI_COMPONENT_NAME = "remote/ResolveRuleManager";
    /**
     * Resolves to com/norvono/ejb/app/console/resolution.rules/ResolveRuleManager. It appends the
     * bare bean name rather than JNDI_COMPONENT_NAME, so it has no remote/ segment.
     */
    public static final String JNDI_NAME = "com/norvono/ejb/app/console/resolution.rules/" + "ResolveRuleManager";

    /**
     * Creates a manager bean for the resolution rules.
     *                         
     * @return                  The newly created manager bean.  
     * @throws CreateException  If the home is unable to create the specified bean.
     * @throws RemoteException  If the remote call fails.
     */
    public RemoteResolveRuleManager create()
        throws CreateException, RemoteException;
}
