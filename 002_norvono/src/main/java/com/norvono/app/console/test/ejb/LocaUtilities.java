package com.norvono.app.console.test.ejb;

import javax.ejb.EJBLocalObject;

/**
 * Local interface for Enterprise Bean: Utilities.
 */
public interface LocaUtilities extends EJBLocalObject {

    /**
     * Local counterpart of the remote encrypt. Being a local call, it declares no RemoteException.
     */
    public String encrypt(String password);
}
