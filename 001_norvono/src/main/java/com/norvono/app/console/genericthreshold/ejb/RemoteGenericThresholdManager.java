/*
 * Declares, for remote clients, the same generic threshold operations as the local view. Each
 * method adds RemoteException, which remote EJB interface methods require and which reports
 * failures of the remote call rather than of the operation.
 */
package com.norvono.app.console.genericthreshold.ejb;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.genericthreshold.GenericThresholdData;
import com.norvono.app.console.genericthreshold.GenericThresholdKey;
import com.norvono.app.console.genericthreshold.GenericThresholdKeyInUseException;
import com.norvono.app.console.security.UserCredentials;
import java.rmi.RemoteException;
import java.util.Map;
import java.util.Set;
import javax.ejb.EJBObject;

/**
 * Remote view of the GenericThresholdManager component: the operations its wrapper calls through RemoteBody.
 */
public interface RemoteGenericThresholdManager extends EJBObject {

    boolean checkGenericThreshold(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, GenericThresholdKey thresholdKey)
        throws NullPointerException, RemoteException;

    boolean checkGenericThreshold(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, String name)
        throws NullPointerException, RemoteException;

    /**
     * GenericThresholdKeyInUseException is an application exception raised when a threshold with
     * the same element name and code already exists; RemoteException is separate and concerns only
     * the call.
     */
    GenericThresholdKey createGenericThreshold(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, GenericThresholdData newThresholdData)
        throws GenericThresholdKeyInUseException, RemoteException;

    void deleteGenericThreshold(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, GenericThresholdKey genericThresholdKey)
        throws RemoteException;

    /**
     * Removes every key of the set in one call; the raw Set does not fix the element type, while
     * the single delete takes a GenericThresholdKey.
     */
    void deleteGenericThresholds(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, Set genericThresholdKeys)
        throws RemoteException;

    GenericThresholdData getGenericThreshold(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, GenericThresholdKey thresholdKey)
        throws NullPointerException, RemoteException;

    Map getGenericThresholds(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, Filter filter)
        throws NullPointerException, RemoteException;

    void updateGenericThreshold(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, GenericThresholdData data)
        throws RemoteException;
}
