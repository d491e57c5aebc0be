package com.norvono.app.console.resolution.confirmations.ejb;

import java.rmi.RemoteException;
import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Remote home of the ConfirmDenyManager component, bound under "remote/ConfirmDenyManager".
 */
public interface RemoteConfirmDenyManagerHome extends EJBHome {

    RemoteConfirmDenyManager create()
        throws CreateException, RemoteException;
}
