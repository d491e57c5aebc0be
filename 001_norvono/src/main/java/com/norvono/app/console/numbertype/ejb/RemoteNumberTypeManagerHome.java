package com.norvono.app.console.numbertype.ejb;

import java.rmi.RemoteException;
import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Remote home of the NumberTypeManager component, bound under "remote/NumberTypeManager".
 */
public interface RemoteNumberTypeManagerHome extends EJBHome {

    RemoteNumberTypeManager create()
        throws CreateException, RemoteException;
}
