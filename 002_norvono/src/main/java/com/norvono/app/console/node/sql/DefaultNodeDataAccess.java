/*
 * Stores, changes and reads node records in a single SQL table, mapping NodeData properties to
 * columns through one shared, frozen table description built once when the class loads. Each
 * public method follows the same pattern: fetch the translator and table, build a statement
 * object, prepare it on the caller's connection, bind values or the node ID criterion, run it, and
 * close the statement and any result in a finally block. Every WHERE clause here matches on nodeID
 * alone. Reads create NodeData objects through createNodeData with a fresh SecurityToken and fill
 * them from result rows with that same token.
 */
package com.norvono.app.console.node.sql;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.node.NodeData;
import com.norvono.app.console.node.NodeKey;
import com.norvono.core.security.SecurityToken;
import com.norvono.core.sql.SQLConditionConstants;
import com.norvono.core.sql.SQLFunctors;
import com.norvono.core.sql.SQLTable;
import com.norvono.core.sql.SQLTextFragments;
import com.norvono.core.sql.SQLUtilities;
import com.norvono.core.sql.SimpleSQLTable;
import com.norvono.core.sql.dataaccess.AbstractDataAccess;
import com.norvono.core.sql.reader.SQLReaders;
import com.norvono.core.sql.statement.SQLDelete;
import com.norvono.core.sql.statement.SQLDeleter;
import com.norvono.core.sql.statement.SQLInsert;
import com.norvono.core.sql.statement.SQLInserter;
import com.norvono.core.sql.statement.SQLSelect;
import com.norvono.core.sql.statement.SQLSelectResult;
import com.norvono.core.sql.statement.SQLSelector;
import com.norvono.core.sql.statement.SQLUpdate;
import com.norvono.core.sql.statement.SQLUpdater;
import com.norvono.core.sql.statement.clause.SQLColumns;
import com.norvono.core.sql.statement.clause.SQLFrom;
import com.norvono.core.sql.statement.clause.SQLSelectColumns;
import com.norvono.core.sql.statement.clause.SQLWhere;
import com.norvono.core.sql.statement.clause.SQLWhereClauseable;
import com.norvono.core.sql.translate.SQLTranslator;
import com.norvono.core.sql.writer.SQLWriters;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * @see com.norvono.app.console.node.sql.NodeDataAccess
 */
public class DefaultNodeDataAccess
    extends AbstractDataAccess
    implements NodeDataAccess
             , SQLReaders
             , SQLWriters
             , SQLTextFragments
             , SQLFunctors
             , SQLConditionConstants
{
    /**
     * Shared by all instances and built in the static initializer; if building it fails, class
     * loading fails with an ExceptionInInitializerError, so no instance ever sees it unset.
     */
    protected static final SQLTable DEFAULT_NODE_TABLE;

    /**
     * Upper bound on how many deletes deleteNodes queues before sending them, which caps the size
     * of each JDBC batch.
     */
    protected static final int MAX_BATCH_SIZE = 1000;

    /**
     * The table is frozen before its view is published, so the mappings can't change once shared.
     */
    static
    {
        SimpleSQLTable nsst = null;
        try
        {
            nsst = createDefaultNodeTable("node_list");
            nsst.freeze();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            throw new ExceptionInInitializerError(e);
        }
        finally
        {
            DEFAULT_NODE_TABLE = nsst == null ? null : nsst.getView();
        }
    }

    /**
     * Protected and parameterised by table name, so a subclass can build a table with the same
     * mappings under another name and return it from an overridden getNodeTable.
     */
    protected static SimpleSQLTable createDefaultNodeTable(String name)
    {
        SimpleSQLTable nsst = new SimpleSQLTable(name);

        // Read mappings tie each property name to a column and to the reader that converts the
        // column value, e.g. the monitored flag is read from the enabled column as a boolean
        // string.
        nsst.addReadMapping("nodeID",                  "node_id",         STRING_READER);
        nsst.addReadMapping("description",             "node_desc",       STRING_READER);
        nsst.addReadMapping("monitored",               "enabled",         BOOLEAN_STRING_READER);
        nsst.addReadMapping("hostName",                "server",          STRING_READER);

        nsst.addWriteMapping("nodeID",                 "node_id",         STRING_WRITER);
        nsst.addWriteMapping("description",            "node_desc",       STRING_WRITER);
        nsst.addWriteMapping("monitored",              "enabled",         BOOLEAN_STRING_WRITER);
        nsst.addWriteMapping("hostName",               "server",          STRING_WRITER);

        // nodeID is the only property given a criteria mapping, which matches every WHERE clause
        // in this class.
        nsst.addCriteriaMapping("nodeID",              "node_id",         STRING_WRITER);

        // All four mapped properties are listed as implied insert properties.
        nsst.addImpliedInsertProperty("nodeID");
        nsst.addImpliedInsertProperty("description");
        nsst.addImpliedInsertProperty("monitored");
        nsst.addImpliedInsertProperty("hostName");

        nsst.addRestrictedUpdateProperty("nodeID");

        return nsst;
    }

    public DefaultNodeDataAccess()
    {
        super();
    }

    protected DefaultNodeDataAccess(SQLTranslator translator)
        throws NullPointerException
    {
        super(translator);
    }

    /**
     * Every statement in this class takes its table from here, so overriding it redirects all of
     * them.
     */
    public SQLTable getNodeTable()
    {
        return DEFAULT_NODE_TABLE;
    }

    /**
     * The returned key is built from the ID already held in nodeData, not from anything the
     * database generates, so nodeData must carry its node ID before the insert.
     */
    public NodeKey createNode(Connection                  connection,
                              ConfigRevisionKey revisionKey,
                              NodeData                   nodeData)
        throws SQLException
    {
        SQLInserter nsi = null;
        SQLTranslator  translator = getTranslator();
        SQLTable       nodeTable  = getNodeTable();
        try
        {
            nsi = new SQLInsert(nodeTable, new SQLColumns(nodeData))
                .prepare(connection, translator);
            nsi.values(nodeData);
            nsi.execute();
            return new NodeKey(nodeData.getNodeID());
        }
        finally
        {
            SQLUtilities.close(nsi);
        }
    }

    /**
     * Values come from nodeData, while the row is chosen by nodeKey; criterion 0 binds the single
     * nodeID placeholder in the WHERE clause.
     */
    public void updateNode(Connection                  connection,
                           ConfigRevisionKey revisionKey,
                           NodeData                   nodeData,
                           NodeKey                     nodeKey)
        throws SQLException
    {
        SQLUpdater nsu = null;
        SQLTranslator  translator = getTranslator();
        SQLTable       nodeTable  = getNodeTable();
        try
        {
            nsu = new SQLUpdate(nodeTable, new SQLColumns(nodeData), new SQLWhere("nodeID", EQUALS))
                .prepare(connection, translator);
            nsu.values(nodeData);
            nsu.criteria(0, nodeKey.getNodeID());
            nsu.execute();
        }
        finally
        {
            SQLUtilities.close(nsu);
        }
    }

    /**
     * Deletes the row or rows whose nodeID equals the key's ID; a key with no matching row raises
     * no error here.
     */
    public void deleteNode(Connection                  connection,
                           ConfigRevisionKey revisionKey,
                           NodeKey                     nodeKey)
        throws SQLException
    {
        SQLDeleter nsd = null;
        SQLTranslator  translator = getTranslator();
        SQLTable       nodeTable  = getNodeTable();
        try
        {
            nsd = new SQLDelete(nodeTable, new SQLWhere("nodeID", EQUALS))
                .prepare(connection, translator);
            nsd.criteria(0, nodeKey.getNodeID());
            nsd.execute();
        }
        finally
        {
            SQLUtilities.close(nsd);
        }
    }

    /**
     * Reuses one prepared delete for all keys, binding each key's ID and queueing it as a batch
     * entry.
     */
    public void deleteNodes(Connection                  connection,
                            ConfigRevisionKey revisionKey,
                            Set                         nodeKeys)
        throws SQLException
    {
        SQLDeleter nsd = null;
        int batchCtr = 0;
        // An empty set returns before any statement is prepared, so nothing is sent to the
        // database.
        if (nodeKeys.isEmpty())
            return;

        SQLTranslator  translator = getTranslator();
        SQLTable       nodeTable  = getNodeTable();
        try
        {
            nsd = new SQLDelete(nodeTable, new SQLWhere("nodeID", EQUALS))
                .prepare(connection, translator);

            revisionKey.getRevisionID();
            // The size check runs before each key is added, so with 2500 keys the batch is sent
            // when the counter reaches 1000 and again at 2000, leaving 500 for the final send.
            Iterator it = nodeKeys.iterator();
            while (it.hasNext())
            {
                // flush the pending batch once it reaches the limit
                if (batchCtr >= MAX_BATCH_SIZE)
                {
                    nsd.executeBatch();
                    batchCtr = 0;
                }

                NodeKey nodeKey = (NodeKey)it.next();

                nsd.criteria(0, nodeKey.getNodeID());

                nsd.batch();
                batchCtr++;
            }
            // Sends whatever is still queued after the loop, which is at least one entry since the
            // set is not empty.
            nsd.executeBatch();
        }
        finally
        {
            SQLUtilities.close(nsd);
        }
    }

    /**
     * Reports whether at least one row has the key's node ID, using COUNT(*) read back under the
     * alias count as an Integer.
     */
    public boolean checkNode(Connection                  connection,
                             ConfigRevisionKey revisionKey,
                             NodeKey                     nodeKey)
        throws SQLException
    {
        SQLSelector  nss = null;
        SQLSelectResult nssr = null;
        SQLTranslator      translator = getTranslator();
        SQLTable           nodeTable  = getNodeTable();
        try
        {
            nss = new SQLSelect(new SQLSelectColumns("count", COUNT.of("*"), INTEGER_READER),
                                new SQLFrom(nodeTable),
                                new SQLWhere("nodeID", EQUALS))
                .prepare(connection, translator);
            nss.criteria(0, nodeKey.getNodeID());
            nssr = nss.execute();
            // A COUNT query yields one row even when nothing matches, so the first row is read
            // without testing the result of next.
            nssr.next();

            int count = (Integer)nssr.read("count");
            return count > 0;
        }
        finally
        {
            SQLUtilities.close(nssr);
            SQLUtilities.close(nss);
        }
    }

    /**
     * The first NodeData is used both to pick the columns to select and as the object filled from
     * the row.
     */
    public NodeData loadNode(Connection                  connection,
                             ConfigRevisionKey revisionKey,
                             NodeKey                     nodeKey)
        throws SQLException
    {
        SQLSelector  nss = null;
        SQLSelectResult nssr = null;
        SQLTranslator      translator = getTranslator();
        SQLTable           nodeTable  = getNodeTable();
        try
        {
            SecurityToken securityToken = new SecurityToken();
            NodeData nodeData = createNodeData(securityToken);

            nss = new SQLSelect(new SQLSelectColumns(nodeData, false), new SQLFrom(nodeTable), new SQLWhere("nodeID", EQUALS))
                .prepare(connection, translator);
            nss.criteria(0, nodeKey.getNodeID());
            nssr = nss.execute();
            // Returns null when no row matches; with several matching rows only the first is read.
            if (!nssr.next())
                return null;
            nssr.read(nodeData, securityToken, false);
            return nodeData;
        }
        finally
        {
            SQLUtilities.close(nssr);
            SQLUtilities.close(nss);
        }
    }

    /**
     * Returns every node row, keyed by a NodeKey built from each row's node ID.
     */
    public Map loadNodes(Connection                  connection,
                         ConfigRevisionKey revisionKey,
                         Filter                filter)
        throws SQLException
    {
        SQLSelector  nss = null;
        SQLSelectResult nssr = null;

        SQLTranslator        translator = getTranslator();
        SQLTable             nodeTable  = getNodeTable();
        try
        {
            SecurityToken securityToken = new SecurityToken();
            NodeData   current   = createNodeData(securityToken);

            SQLWhereClauseable whereClauseable = null;
            if (filter != null)
                throw new UnsupportedOperationException("Do not know how to handle filters yet! filter=[ " + filter + " ]");

            nss = new SQLSelect(new SQLSelectColumns(current, false), new SQLFrom(nodeTable), whereClauseable)
                .prepare(connection, translator);
            nssr = nss.execute();

            // A TreeMap orders entries by NodeKey, so NodeKey must be comparable; if two rows
            // share a node ID, the later one replaces the earlier.
            Map resultMap = new TreeMap();
            while (nssr.next())
            {
                // A new NodeData is created for each row so every map value is a separate object;
                // the one created before the query only describes the selected columns.
                current = createNodeData(securityToken);
                nssr.read(current, securityToken, false);

                resultMap.put(new NodeKey(current.getNodeID()), current);
            }
            return resultMap;
        }
        finally
        {
            SQLUtilities.close(nssr);
            SQLUtilities.close(nss);
        }
    }

    /**
     * Selects only the nodeID column and returns the keys without loading the other node
     * properties.
     */
    public Set findNodes(Connection                  connection,
                         ConfigRevisionKey revisionKey,
                         Filter                filter)
        throws SQLException
    {
        SQLSelector  nss = null;
        SQLSelectResult nssr = null;

        SQLTranslator  translator = getTranslator();
        SQLTable       nodeTable  = getNodeTable();
        try
        {
            SecurityToken securityToken = new SecurityToken();
            NodeData current = createNodeData(securityToken);

            SQLWhereClauseable whereClauseable = null;
            if (filter != null)
                throw new UnsupportedOperationException("Do not know how to handle filters yet! filter=[ " + filter + " ]");

            nss = new SQLSelect(new SQLSelectColumns("nodeID"), new SQLFrom(nodeTable), whereClauseable)
                .prepare(connection, translator);
            nssr = nss.execute();

            // A TreeSet keeps the keys sorted and collapses duplicate IDs into one key.
            Set nodeKeys = new TreeSet();
            while (nssr.next())
            {
                String nodeID = (String)nssr.read("nodeID");

                nodeKeys.add(new NodeKey(nodeID));
            }
            return nodeKeys;
        }
        finally
        {
            SQLUtilities.close(nssr);
            SQLUtilities.close(nss);
        }
    }

    /**
     * Protected hook for creating the objects rows are read into; the result of the factory is
     * cast to NodeData, so it must return one.
     */
    protected NodeData createNodeData(SecurityToken securityToken)
    {
        return (NodeData)NodeData.FACTORY.create(securityToken);
    }
}
