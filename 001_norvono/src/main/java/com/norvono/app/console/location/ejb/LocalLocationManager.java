/*
 * Declares the in-process operations on the locations of a configuration revision: existence
 * checks by key or by code, reading one location or a filtered map, creating, updating, and
 * deleting singly or by a set of keys. Every method takes the caller's credentials and the
 * revision key first.
 */
package com.norvono.app.console.location.ejb;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.location.LocationData;
import com.norvono.app.console.location.LocationKey;
import com.norvono.app.console.location.LocationKeyInUseException;
import com.norvono.app.console.security.UserCredentials;
import java.util.Map;
import java.util.Set;
import javax.ejb.EJBLocalObject;

/**
 * Local view of the LocationManager component: the operations its wrapper calls through LocalBody.
 */
public interface LocalLocationManager extends EJBLocalObject {

    boolean checkLocation(UserCredentials uc, ConfigRevisionKey crk, LocationKey lk)
        throws NullPointerException;

    /**
     * A location is identified by its LocationKey but can also be looked up by its code; the
     * bean's createLocation uses this code form for its uniqueness test.
     */
    boolean checkLocation(UserCredentials uc, ConfigRevisionKey crk, String code)
        throws NullPointerException;

    /**
     * Returns the key the new location is stored under; the bean refuses a code already in use
     * with LocationKeyInUseException.
     */
    LocationKey createLocation(UserCredentials uc, ConfigRevisionKey crk, LocationData ld)
        throws LocationKeyInUseException;

    void deleteLocation(UserCredentials uc, ConfigRevisionKey crk, LocationKey lk);

    void deleteLocations(UserCredentials uc, ConfigRevisionKey crk, Set locationKeys);

    LocationData getLocation(UserCredentials uc, ConfigRevisionKey crk, LocationKey lk)
        throws NullPointerException;

    Map getLocations(UserCredentials uc, ConfigRevisionKey crk, Filter f)
        throws NullPointerException;

    void updateLocation(UserCredentials uc, ConfigRevisionKey crk, LocationData ld);
}
