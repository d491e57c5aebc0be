package com.norvono.app.console.location.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * Local home of the LocationManager component, bound under "local/LocationManager".
 */
public interface LocalLocationManagerHome extends EJBLocalHome {

    LocalLocationManager create()
        throws CreateException;
}
