/*
 * Defines the node persistence operations: create, update, delete one or many, existence check,
 * load one, load all as a map, and list keys. Every method works on a caller-supplied JDBC
 * Connection and takes a ConfigRevisionKey along with its node arguments, leaving connection
 * lifetime and transactions to the caller. Failures surface as SQLException. Nodes are addressed
 * by NodeKey throughout, and getNodeTable exposes the table description implementations use.
 */
package com.norvono.app.console.node.sql;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.node.NodeData;
import com.norvono.app.console.node.NodeKey;
import com.norvono.core.sql.SQLTable;
import com.norvono.core.sql.dataaccess.DataAccess;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;
import java.util.Set;

/**
 * @see com.norvono.app.console.node.sql.DefaultNodeDataAccess
 */
public interface NodeDataAccess
    extends DataAccess
{
    public SQLTable getNodeTable();

    public NodeKey createNode(Connection                   connection,
                              ConfigRevisionKey revisionKey,
                              NodeData                   nodeData)
        throws SQLException;

    public void updateNode(Connection                   connection,
                           ConfigRevisionKey revisionKey,
                           NodeData                   nodeData,
                           NodeKey                     nodeKey)
        throws SQLException;

    public void deleteNode(Connection                   connection,
                           ConfigRevisionKey revisionKey,
                           NodeKey                     nodeKey)
        throws SQLException;

    /**
     * nodeKeys is a raw Set whose elements are expected to be NodeKey instances.
     */
    public void deleteNodes(Connection                   connection,
                            ConfigRevisionKey revisionKey,
                            Set                         nodeKeys)
        throws SQLException;

    /**
     * True when a node with the given key exists.
     */
    public boolean checkNode(Connection                   connection,
                             ConfigRevisionKey revisionKey,
                             NodeKey                     NodeKey)
        throws SQLException;

    public NodeData loadNode(Connection                   connection,
                             ConfigRevisionKey revisionKey,
                             NodeKey                     nodeKey)
        throws SQLException;

    /**
     * Returns a raw Map from NodeKey to NodeData for the nodes selected by the filter.
     */
    public Map loadNodes(Connection                  connection,
                         ConfigRevisionKey revisionKey,
                         Filter                filter)
        throws SQLException;

    /**
     * Returns a raw Set of NodeKey for the matching nodes, without loading their data.
     */
    public Set findNodes(Connection                   connection,
                         ConfigRevisionKey revisionKey,
                         Filter                filter)
        throws SQLException;
}
