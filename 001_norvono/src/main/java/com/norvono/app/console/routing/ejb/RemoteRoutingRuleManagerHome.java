package com.norvono.app.console.routing.ejb;

import java.rmi.RemoteException;
import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Remote home of the RoutingRuleManager component, bound under "remote/RoutingRuleManager".
 */
public interface RemoteRoutingRuleManagerHome extends EJBHome {

    RemoteRoutingRuleManager create()
        throws CreateException, RemoteException;
}
