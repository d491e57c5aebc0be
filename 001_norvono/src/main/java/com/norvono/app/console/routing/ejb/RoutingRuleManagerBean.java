/*
 * Implements the routing rule operations as a stateless session bean. Each public method opens a
 * connection for the caller's credentials, delegates to the routing rule data access, and closes
 * the connection in a finally block on every path. A SQLException from any step is handed, with
 * this class's logger, to the inherited failure helper, and what that helper returns is thrown.
 * Create and update first pass assertRuleAllowed, which queries both the routing rule and the node
 * data access on the same connection and revision key that the write then uses.
 */
package com.norvono.app.console.routing.ejb;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.ejb.AbstractStatelessSessionBean;
import com.norvono.app.console.ejb.EJBConstants;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.node.NodeKey;
import com.norvono.app.console.node.sql.NodeDataAccess;
import com.norvono.app.console.routing.InvalidDestinationURIException;
import com.norvono.app.console.routing.NodeNotFoundException;
import com.norvono.app.console.routing.RoutingRuleData;
import com.norvono.app.console.routing.RoutingRuleKey;
import com.norvono.app.console.routing.RoutingRuleSequenceException;
import com.norvono.app.console.routing.RoutingRuleValidityException;
import com.norvono.app.console.routing.sql.RoutingRuleDataAccess;
import com.norvono.app.console.security.UserCredentials;
import com.norvono.core.sql.SQLUtilities;
import com.norvono.core.sql.dataaccess.DataAccessFactory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

import javax.ejb.CreateException;

/**
 * Session bean of the RoutingRuleManager component: the rules that route documents from one node
 * to another, through RoutingRuleDataAccess on the caller's connection. A rule's sequence number
 * (three digits) is unique among the rules of its from-node, and both nodes must exist.
 */
public class RoutingRuleManagerBean extends AbstractStatelessSessionBean
        implements EJBConstants {

    private static final Logger LOGGER = Logger.getLogger(RoutingRuleManagerBean.class.getName());

    /**
     * Obtained once per bean instance from the data access factory; every use goes through the
     * protected getter, which a subclass may override.
     */
    private RoutingRuleDataAccess routingRuleDataAccess = (RoutingRuleDataAccess) DataAccessFactory
            .getDataAccess(RoutingRuleDataAccess.class);

    /**
     * Used only by assertNodeExists, through getNodeDataAccess, to confirm that both nodes of a
     * rule exist in the revision.
     */
    private NodeDataAccess nodeDataAccess = (NodeDataAccess) DataAccessFactory.getDataAccess(NodeDataAccess.class);

    public void ejbCreate() throws CreateException {
        // Nothing to do
    }

    public RoutingRuleData getRoutingRule(UserCredentials credentials, ConfigRevisionKey configRevisionKey,
            RoutingRuleKey key) {
        // Declared before the try so the finally block can close it whether the call returns or
        // throws.
        Connection conn = null;
        try {
            conn = getCMEConnection(credentials);
            return getRoutingRuleDataAccess().loadRoutingRule(conn, configRevisionKey, key);
        } catch (SQLException ex) {
            // failure takes the class logger and the SQLException and returns the exception to
            // throw, so the method never returns a value after a database error.
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public boolean checkRoutingRule(UserCredentials credentials, ConfigRevisionKey configRevisionKey,
            RoutingRuleKey key) {
        Connection conn = null;
        try {
            conn = getCMEConnection(credentials);
            return getRoutingRuleDataAccess().checkRoutingRule(conn, configRevisionKey, key);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public boolean checkSequence(UserCredentials credentials, ConfigRevisionKey configRevisionKey, String location,
            int sequence) {
        Connection conn = null;
        try {
            conn = getCMEConnection(credentials);
            return getRoutingRuleDataAccess().checkSequence(conn, configRevisionKey, location, sequence);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public Map getRoutingRules(UserCredentials credentials, ConfigRevisionKey configRevisionKey, Filter filter) {
        Connection conn = null;
        try {
            conn = getCMEConnection(credentials);
            return getRoutingRuleDataAccess().loadRoutingRules(conn, configRevisionKey, filter);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public RoutingRuleKey createRoutingRule(UserCredentials credentials, ConfigRevisionKey configRevisionKey,
            RoutingRuleData data) throws NodeNotFoundException, InvalidDestinationURIException,
            RoutingRuleSequenceException, RoutingRuleValidityException {
        Connection conn = null;
        try {
            conn = getCMEConnection(credentials);
            // Validation runs before the insert on the same connection. A refused rule writes
            // nothing, and its checked exception passes through the catch, which handles only
            // SQLException.
            assertRuleAllowed(conn, configRevisionKey, data, null);
            return getRoutingRuleDataAccess().createRoutingRule(conn, configRevisionKey, data);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    /**
     * The sequence check applies only when the rule's from-node or sequence number changes.
     */
    public void updateRoutingRule(UserCredentials credentials, ConfigRevisionKey configRevisionKey,
            RoutingRuleData data) throws NodeNotFoundException, InvalidDestinationURIException,
            RoutingRuleSequenceException, RoutingRuleValidityException {
        Connection conn = null;
        // Fetched before the try because update uses it twice: once to load the stored rule and
        // once to write the new state.
        RoutingRuleDataAccess da = getRoutingRuleDataAccess();
        try {
            conn = getCMEConnection(credentials);
            // The stored rule is looked up by the route ID carried in the data and passed as old;
            // if that load yields null, assertRuleAllowed checks the sequence just as it does for
            // a new rule.
            assertRuleAllowed(conn, configRevisionKey, data,
                    da.loadRoutingRule(conn, configRevisionKey, new RoutingRuleKey(data.getRouteID())));
            da.updateRoutingRule(conn, configRevisionKey, data);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public void deleteRoutingRule(UserCredentials credentials, ConfigRevisionKey configRevisionKey, RoutingRuleKey key) {
        Connection conn = null;
        try {
            conn = getCMEConnection(credentials);
            getRoutingRuleDataAccess().deleteRoutingRule(conn, configRevisionKey, key);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public void deleteRoutingRules(UserCredentials credentials, ConfigRevisionKey configRevisionKey, Set keys) {
        Connection conn = null;
        try {
            conn = getCMEConnection(credentials);
            getRoutingRuleDataAccess().deleteRoutingRules(conn, configRevisionKey, keys);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    public int getMaxSequenceNumber(UserCredentials credentials, ConfigRevisionKey configRevisionKey, String location) {
        Connection conn = null;
        try {
            conn = getCMEConnection(credentials);
            return getRoutingRuleDataAccess().getMaxSequenceNumber(conn, configRevisionKey, location);
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(conn);
        }
    }

    /**
     * Protected accessor; every method uses it instead of reading the field directly.
     */
    protected RoutingRuleDataAccess getRoutingRuleDataAccess() {
        return this.routingRuleDataAccess;
    }

    protected NodeDataAccess getNodeDataAccess() {
        return this.nodeDataAccess;
    }

    /**
     * Refuses a rule without both nodes or with a sequence number outside 0..999 (validity), with a
     * node that does not exist, or with a sequence number another rule of its from-node has.
     *
     * @param old the stored rule being updated, or null.
     */
    private void assertRuleAllowed(Connection conn, ConfigRevisionKey revisionKey, RoutingRuleData data,
            RoutingRuleData old) throws SQLException, NodeNotFoundException, RoutingRuleSequenceException,
            RoutingRuleValidityException {
        // Validity is checked before any query, so a rule missing a node never reaches checkNode
        // with a null ID. Example: a sequence of 1000 or -1 is refused here, while 0 and 999 pass.
        if (data.getFromNode() == null || data.getDestinationNode() == null
                || data.getSequence() < 0 || data.getSequence() > 999) {
            throw new RoutingRuleValidityException("A routing rule needs a from node, a destination node and a "
                    + "sequence number from 0 to 999.  rule=[ " + data + " ]");
        }
        // The from-node is checked first, so when both nodes are missing the NodeNotFoundException
        // names the fromNode property.
        assertNodeExists(conn, revisionKey, data.getFromNode(), "fromNode");
        assertNodeExists(conn, revisionKey, data.getDestinationNode(), "destinationNode");
        // checkSequence returning true means the number is taken at the from-node. For an update
        // of a stored rule with from-node A and sequence 5, data A/5 skips the query, while A/7 or
        // B/5 runs it; a create, where old is null, always runs it.
        if ((old == null || !data.getFromNode().equals(old.getFromNode()) || data.getSequence() != old.getSequence())
                && getRoutingRuleDataAccess().checkSequence(conn, revisionKey, data.getFromNode(), data.getSequence())) {
            throw new RoutingRuleSequenceException("The sequence number is already used for the node.  fromNode=[ "
                    + data.getFromNode() + " ], sequence=[ " + data.getSequence() + " ]");
        }
    }

    private void assertNodeExists(Connection conn, ConfigRevisionKey revisionKey, String nodeID, String propertyName)
            throws SQLException, NodeNotFoundException {
        // propertyName, "fromNode" or "destinationNode", goes into the exception with the message,
        // so the caller can tell which field named the missing node.
        if (!getNodeDataAccess().checkNode(conn, revisionKey, new NodeKey(nodeID))) {
            throw new NodeNotFoundException("The node does not exist.  nodeID=[ " + nodeID + " ]", propertyName);
        }
    }

}
