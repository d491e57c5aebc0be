/*
 * Declares the in-process operations on the nodes of a configuration revision: reading one node or
 * a filtered map, an existence check, creating, updating, and deleting singly or by a set of keys.
 * Each call takes the caller's credentials and the revision key first. createNode and updateNode
 * declare NodeKeyInUseException and NodeValidityException.
 */
package com.norvono.app.console.node.ejb;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.node.NodeData;
import com.norvono.app.console.node.NodeKey;
import com.norvono.app.console.node.NodeKeyInUseException;
import com.norvono.app.console.node.NodeValidityException;
import com.norvono.app.console.security.UserCredentials;
import java.util.Map;
import java.util.Set;
import javax.ejb.EJBLocalObject;

/**
 * Local view of the NodeManager component: the operations its wrapper calls through LocalBody.
 */
public interface LocalNodeManager extends EJBLocalObject {

    NodeData getNode(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, NodeKey key)
        throws NullPointerException;

    boolean checkNode(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, NodeKey key)
        throws NullPointerException;

    Map getNodes(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, Filter filter)
        throws NullPointerException;

    NodeKey createNode(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, NodeData nodeData)
        throws NodeKeyInUseException, NodeValidityException;

    /**
     * The key that names the node to change is passed separately from the data; the bean's
     * implementation of this call throws only NodeValidityException.
     */
    void updateNode(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, NodeData nodeData, NodeKey key)
        throws NodeKeyInUseException, NodeValidityException;

    void deleteNode(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, NodeKey key);

    /**
     * Deletes every node whose key is in the set, in one call.
     */
    void deleteNodes(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, Set nodeKeys);
}
