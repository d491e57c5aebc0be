package com.norvono.app.console.umfexception.ejb;

import java.rmi.RemoteException;
import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Remote home of the UMFExceptionManager component, bound under "remote/UMFExceptionManager".
 */
public interface RemoteUMFExceptionManagerHome extends EJBHome {

    RemoteUMFExceptionManager create()
        throws CreateException, RemoteException;
}
