package com.norvono.app.console.dqmmemorytable.ejb;

import java.rmi.RemoteException;
import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Remote home of the DQMMemoryTableManager component, bound under "remote/DQMMemoryTableManager".
 */
public interface RemoteDQMMemoryTableManagerHome extends EJBHome {

    RemoteDQMMemoryTableManager create()
        throws CreateException, RemoteException;
}
