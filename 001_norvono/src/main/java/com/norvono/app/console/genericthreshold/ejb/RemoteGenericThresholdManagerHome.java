package com.norvono.app.console.genericthreshold.ejb;

import java.rmi.RemoteException;
import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Remote home of the GenericThresholdManager component, bound under "remote/GenericThresholdManager".
 */
public interface RemoteGenericThresholdManagerHome extends EJBHome {

    RemoteGenericThresholdManager create()
        throws CreateException, RemoteException;
}
