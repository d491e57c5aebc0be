package com.norvono.app.console.nodestat.ejb;

import com.norvono.app.console.nodestat.NodeStatData;
import com.norvono.app.console.security.UserCredentials;
import java.util.Date;
import java.util.List;
import javax.ejb.EJBLocalObject;

/**
 * Local view of the NodeStatManager component: the operations its wrapper calls through LocalBody.
 */
public interface LocalNodeStatManager extends EJBLocalObject {

    List load(UserCredentials credentials, Date startDate, Date endDate);

    NodeStatData selectByID(UserCredentials credentials, String nodeID);
}
