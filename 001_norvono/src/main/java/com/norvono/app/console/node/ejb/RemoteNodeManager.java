/*
 * Declares the same seven node operations as the local view for callers in another JVM. Each
 * method adds RemoteException for communication failures, as remote EJB views require. Arguments
 * and results are copied by value, so NodeData, NodeKey, Filter, the key Set and the returned Map
 * must be serializable.
 */
package com.norvono.app.console.node.ejb;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.node.NodeData;
import com.norvono.app.console.node.NodeKey;
import com.norvono.app.console.node.NodeKeyInUseException;
import com.norvono.app.console.node.NodeValidityException;
import com.norvono.app.console.security.UserCredentials;
import java.rmi.RemoteException;
import java.util.Map;
import java.util.Set;
import javax.ejb.EJBObject;

/**
 * Remote view of the NodeManager component: the operations its wrapper calls through RemoteBody.
 */
public interface RemoteNodeManager extends EJBObject {

    NodeData getNode(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, NodeKey key)
        throws NullPointerException, RemoteException;

    boolean checkNode(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, NodeKey key)
        throws NullPointerException, RemoteException;

    Map getNodes(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, Filter filter)
        throws NullPointerException, RemoteException;

    /**
     * The NodeData passed in is a copy, so nothing the server does to it is visible to the caller;
     * only the returned NodeKey comes back.
     */
    NodeKey createNode(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, NodeData nodeData)
        throws NodeKeyInUseException, NodeValidityException, RemoteException;

    /**
     * The key and the data arrive as separate copies; the key picks the node that takes the data.
     */
    void updateNode(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, NodeData nodeData, NodeKey key)
        throws NodeKeyInUseException, NodeValidityException, RemoteException;

    void deleteNode(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, NodeKey key)
        throws RemoteException;

    /**
     * The set of keys is serialized whole, so one remote call deletes them all.
     */
    void deleteNodes(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, Set nodeKeys)
        throws RemoteException;
}
