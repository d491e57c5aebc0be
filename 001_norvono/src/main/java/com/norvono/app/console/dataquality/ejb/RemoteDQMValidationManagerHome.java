package com.norvono.app.console.dataquality.ejb;

import java.rmi.RemoteException;
import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Remote home of the DQMValidationManager component, bound under "remote/DQMValidationManager".
 */
public interface RemoteDQMValidationManagerHome extends EJBHome {

    RemoteDQMValidationManager create()
        throws CreateException, RemoteException;
}
