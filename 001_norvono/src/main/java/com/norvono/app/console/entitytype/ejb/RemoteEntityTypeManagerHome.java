package com.norvono.app.console.entitytype.ejb;

import java.rmi.RemoteException;
import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Remote home of the EntityTypeManager component, bound under "remote/EntityTypeManager".
 */
public interface RemoteEntityTypeManagerHome extends EJBHome {

    RemoteEntityTypeManager create()
        throws CreateException, RemoteException;
}
