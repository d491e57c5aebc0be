/*
 * Declares the remote operations of the LocationManager component, which check, read, list,
 * create, update and delete locations. Each method takes the caller's UserCredentials and a
 * ConfigRevisionKey for the configuration revision it acts on. Each one can fail with
 * RemoteException.
 */
package com.norvono.app.console.location.ejb;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.location.LocationData;
import com.norvono.app.console.location.LocationKey;
import com.norvono.app.console.location.LocationKeyInUseException;
import com.norvono.app.console.security.UserCredentials;
import java.rmi.RemoteException;
import java.util.Map;
import java.util.Set;
import javax.ejb.EJBObject;

/**
 * Remote view of the LocationManager component: the operations its wrapper calls through RemoteBody.
 */
public interface RemoteLocationManager extends EJBObject {

    boolean checkLocation(UserCredentials uc, ConfigRevisionKey crk, LocationKey lk)
        throws NullPointerException, RemoteException;

    /**
     * Checks a location by its code string, where the overload above checks by LocationKey.
     */
    boolean checkLocation(UserCredentials uc, ConfigRevisionKey crk, String code)
        throws NullPointerException, RemoteException;

    /**
     * Returns the key of the new location and declares LocationKeyInUseException as its only
     * application exception.
     */
    LocationKey createLocation(UserCredentials uc, ConfigRevisionKey crk, LocationData ld)
        throws LocationKeyInUseException, RemoteException;

    void deleteLocation(UserCredentials uc, ConfigRevisionKey crk, LocationKey lk)
        throws RemoteException;

    /**
     * Takes a Set of keys, so many locations are deleted in a single remote call.
     */
    void deleteLocations(UserCredentials uc, ConfigRevisionKey crk, Set locationKeys)
        throws RemoteException;

    LocationData getLocation(UserCredentials uc, ConfigRevisionKey crk, LocationKey lk)
        throws NullPointerException, RemoteException;

    Map getLocations(UserCredentials uc, ConfigRevisionKey crk, Filter f)
        throws NullPointerException, RemoteException;

    void updateLocation(UserCredentials uc, ConfigRevisionKey crk, LocationData ld)
        throws RemoteException;
}
