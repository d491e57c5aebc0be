package com.norvono.app.console.location.ejb;

import java.rmi.RemoteException;
import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Remote home of the LocationManager component, bound under "remote/LocationManager".
 */
public interface RemoteLocationManagerHome extends EJBHome {

    RemoteLocationManager create()
        throws CreateException, RemoteException;
}
