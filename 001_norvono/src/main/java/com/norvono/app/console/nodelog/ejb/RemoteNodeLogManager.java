/*
 * Remote business interface of the node log manager. Both queries take the caller's credentials
 * and declare RemoteException.
 */
package com.norvono.app.console.nodelog.ejb;

import com.norvono.app.console.nodelog.NodeLogData;
import com.norvono.app.console.security.UserCredentials;

import java.rmi.RemoteException;
import java.util.Date;
import java.util.Map;

import javax.ejb.EJBObject;

public interface RemoteNodeLogManager extends EJBObject
{
    NodeLogData selectByID(UserCredentials cred, String id)
        throws RemoteException;

    Map load(UserCredentials cred, Date start, Date end, String host, long count)
        throws RemoteException;


}
