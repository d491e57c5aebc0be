/*
 * Local business interface of the node log manager. Unlike the remote one, its methods declare no
 * RemoteException.
 */
package com.norvono.app.console.nodelog.ejb;

import com.norvono.app.console.nodelog.NodeLogData;
import com.norvono.app.console.security.UserCredentials;

import java.util.Date;
import java.util.Map;

import javax.ejb.EJBLocalObject;

public interface LocalNodeLogManager extends EJBLocalObject
{
    NodeLogData selectByID(UserCredentials cred, String id);

    Map load(UserCredentials cred, Date start, Date end, String host, long count);


}
