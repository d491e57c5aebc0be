package com.norvono.app.console.nodestat.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * Local home of the NodeStatManager component, bound under "local/NodeStatManager".
 */
public interface LocalNodeStatManagerHome extends EJBLocalHome {

    LocalNodeStatManager create()
        throws CreateException;
}
