package com.norvono.app.console.nodestat.ejb;

import com.norvono.app.console.nodestat.NodeStatData;
import com.norvono.app.console.security.UserCredentials;
import java.rmi.RemoteException;
import java.util.Date;
import java.util.List;
import javax.ejb.EJBObject;

/**
 * Remote view of the NodeStatManager component: the operations its wrapper calls through RemoteBody.
 */
public interface RemoteNodeStatManager extends EJBObject {

    List load(UserCredentials credentials, Date startDate, Date endDate)
        throws RemoteException;

    NodeStatData selectByID(UserCredentials credentials, String nodeID)
        throws RemoteException;
}
