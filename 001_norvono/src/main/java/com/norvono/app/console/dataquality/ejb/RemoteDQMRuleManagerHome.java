package com.norvono.app.console.dataquality.ejb;

import java.rmi.RemoteException;
import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Remote home of the DQMRuleManager component, bound under "remote/DQMRuleManager".
 */
public interface RemoteDQMRuleManagerHome extends EJBHome {

    RemoteDQMRuleManager create()
        throws CreateException, RemoteException;
}
