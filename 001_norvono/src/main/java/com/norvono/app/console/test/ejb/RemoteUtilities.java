package com.norvono.app.console.test.ejb;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * The remote business interface for the Utilities bean.  The interface lists
 * the methods that may be called from the client tier.
 */
public interface RemoteUtilities extends EJBObject
{

    /**
     * Encrypts a string.
     * 
     * @param txt The string to be encrypted.
     * @return Returns the encrypted string.
     * 
     * @throws RemoteException if a system-level error occurs.
     */
    public String encrypt (String txt) throws RemoteException;
    
}
