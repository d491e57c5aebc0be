package com.norvono.app.console.node.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * Local home of the NodeManager component, bound under "local/NodeManager".
 */
public interface LocalNodeManagerHome extends EJBLocalHome {

    LocalNodeManager create()
        throws CreateException;
}
