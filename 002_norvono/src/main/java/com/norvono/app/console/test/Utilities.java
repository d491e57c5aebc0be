/*
 * Builds test login credentials by looking up a remote bean home in the given JNDI context,
 * creating a bean from it, and having that bean encrypt a fixed password for the user "admin".
 */
package com.norvono.app.console.test;

import com.norvono.app.console.security.SimpleUserCredentials;
import com.norvono.app.console.security.UserCredentials;
import com.norvono.app.console.test.ejb.RemoteUtilities;
import com.norvono.app.console.test.ejb.RemoteUtilitiesHome;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

public class Utilities {

    public static UserCredentials getUserCredentials(InitialContext context) throws NamingException, CreateException, RemoteException {

        // Retrieve reference to utilities
        RemoteUtilitiesHome utilitiesHome = (RemoteUtilitiesHome) PortableRemoteObject
                .narrow(context.lookup("com/norvono/ejb/app/console/test/Utilities"),
                RemoteUtilitiesHome.class);
        // A new bean instance is created on every call; lookup and creation failures reach the
        // caller as NamingException, CreateException or RemoteException.
        RemoteUtilities utilities = utilitiesHome.create();

        // Use utilities to encrypt password
        return new SimpleUserCredentials("admin", utilities.encrypt("password"), false, null, false);
    }
}
