package com.norvono.app.console.dataquality.ejb;

import java.rmi.RemoteException;
import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Remote home of the DQMFunctionManager component, bound under "remote/DQMFunctionManager".
 */
public interface RemoteDQMFunctionManagerHome extends EJBHome {

    RemoteDQMFunctionManager create()
        throws CreateException, RemoteException;
}
