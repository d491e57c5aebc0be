/*
 * Implements the node operations in the same way. Each method gets a connection for the caller's
 * credentials, passes it with the revision key to a NodeDataAccess, closes it in finally, and
 * turns an SQLException into the unchecked exception that failure returns. createNode and
 * updateNode first run checkValidity, which refuses data whose node ID or host name is null or
 * blank. createNode then builds a NodeKey from the node ID and refuses an ID already present.
 * Exceptions other than SQLException pass through unchanged, and the connection is still closed.
 */
package com.norvono.app.console.node.ejb;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.ejb.AbstractStatelessSessionBean;
import com.norvono.app.console.ejb.EJBConstants;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.node.NodeData;
import com.norvono.app.console.node.NodeKey;
import com.norvono.app.console.node.NodeKeyInUseException;
import com.norvono.app.console.node.NodeValidityException;
import com.norvono.app.console.node.sql.NodeDataAccess;
import com.norvono.app.console.security.UserCredentials;
import com.norvono.core.sql.SQLUtilities;
import com.norvono.core.sql.dataaccess.DataAccessFactory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.ejb.EJBException;

/**
 * Session bean of the NodeManager component: the engine's nodes, each known by its node ID.
 */
public class NodeManagerBean extends AbstractStatelessSessionBean implements EJBConstants {

    private static final Logger LOGGER = Logger.getLogger(NodeManagerBean.class.getName());

    /**
     * Fetched once per pooled bean instance; every operation reads it through getNodeDataAccess.
     */
    private NodeDataAccess nodeDataAccess = (NodeDataAccess) DataAccessFactory
            .getDataAccess(NodeDataAccess.class);

    /**
     * The EJB rules require this as the counterpart of the home's create(); there is no
     * per-instance setup.
     */
    public void ejbCreate() throws CreateException {
        // Nothing to do
    }

    public NodeData getNode(UserCredentials cred, ConfigRevisionKey rev, NodeKey key) {
        // Null until assigned, so the finally block can run close even if getCMEConnection fails.
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            return getNodeDataAccess().loadNode(conn, rev, key);
        } catch (SQLException ex) {
            // failure must return an unchecked exception, since no SQLException is declared; the
            // throw tells the compiler the method ends here.
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public boolean checkNode(UserCredentials cred, ConfigRevisionKey rev, NodeKey key) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            return getNodeDataAccess().checkNode(conn, rev, key);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public Map getNodes(UserCredentials cred, ConfigRevisionKey rev, Filter filter) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            return getNodeDataAccess().loadNodes(conn, rev, filter);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    /**
     * Refuses a node without an ID or host name and a node whose ID is already used.
     */
    public NodeKey createNode(UserCredentials cred, ConfigRevisionKey rev, NodeData data)
            throws NodeKeyInUseException, NodeValidityException {
        Connection conn = null;
        NodeDataAccess da = getNodeDataAccess();
        try {
            conn = getCMEConnection(cred);
            // Runs before the key is built, so a null or blank ID is refused as invalid rather
            // than turned into a NodeKey. It runs after the connection is opened, so the finally
            // block also closes the connection when validation fails.
            checkValidity(data);
            // A new node's key is its own node ID, so the in-use test below is a lookup by that
            // ID.
            NodeKey key = new NodeKey(data.getNodeID());
            if (da.checkNode(conn, rev, key)) {
                // Unlike the location bean, the exception carries the conflicting key.
                throw new NodeKeyInUseException("The node ID is in use.", key);
            }
            return da.createNode(conn, rev, data);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    /**
     * The node found by key takes the data; its node ID stays (the data access never updates it).
     */
    public void updateNode(UserCredentials cred, ConfigRevisionKey rev, NodeData data, NodeKey key)
            throws NodeValidityException {
        Connection conn = null;
        NodeDataAccess da = getNodeDataAccess();
        try {
            conn = getCMEConnection(cred);
            // Validation runs before the update, so data with a blank ID or host name changes no
            // row; no in-use check is made, so this method never throws NodeKeyInUseException.
            checkValidity(data);
            da.updateNode(conn, rev, data, key);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public void deleteNode(UserCredentials cred, ConfigRevisionKey rev, NodeKey key) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            getNodeDataAccess().deleteNode(conn, rev, key);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public void deleteNodes(UserCredentials cred, ConfigRevisionKey rev, Set keys) {
        Connection conn = null;
        try {
            conn = getCMEConnection(cred);
            getNodeDataAccess().deleteNodes(conn, rev, keys);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    // A node is known by its ID and reached on its host.
    private static void checkValidity(NodeData data) throws NodeValidityException {
        // Checked first, so data missing both the ID and the host name reports only the missing
        // ID.
        if (isEmpty(data.getNodeID())) {
            throw new NodeValidityException("A node needs an ID.");
        }
        if (isEmpty(data.getHostName())) {
            throw new NodeValidityException("A node needs a host name.");
        }
    }

    private static boolean isEmpty(String value) {
        // trim strips leading and trailing characters up to the space character, so "  " counts as
        // empty while " n1 " does not; null is tested first so trim is never called on it.
        return value == null || value.trim().length() == 0;
    }

    /**
     * A subclass that overrides this changes the data access every operation uses.
     */
    protected NodeDataAccess getNodeDataAccess() {
        return this.nodeDataAccess;
    }
}
