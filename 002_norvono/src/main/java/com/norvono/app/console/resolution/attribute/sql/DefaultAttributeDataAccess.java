/*
 * Stores and reads rows of the "match_merge_attr" table, mapping each one to an AttributeData bean
 * proxy and its AttributeKey. A static initializer builds one frozen table definition and one ID
 * sequencer, which every instance shares. Each operation gets the table and translator, prepares a
 * statement on the caller's connection, binds criteria by position, executes, and closes the
 * result and statement in a finally block. Callers own the connection and any transaction around
 * these calls. createAttribute gets new primary keys from the sequencer, either before the insert
 * or after it.
 */
package com.norvono.app.console.resolution.attribute.sql;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.resolution.attribute.AttributeData;
import com.norvono.app.console.resolution.attribute.AttributeKey;
import com.norvono.app.console.sql.SQLString3DigitWriter;
import com.norvono.core.beans.BeanUtilities;
import com.norvono.core.security.SecurityToken;
import com.norvono.core.sql.SQLConditionConstants;
import com.norvono.core.sql.SQLFunctors;
import com.norvono.core.sql.SQLTable;
import com.norvono.core.sql.SQLTextFragments;
import com.norvono.core.sql.SQLUtilities;
import com.norvono.core.sql.SimpleSQLTable;
import com.norvono.core.sql.dataaccess.AbstractDataAccess;
import com.norvono.core.sql.reader.SQLReaders;
import com.norvono.core.sql.sequence.MaxValueSequencer;
import com.norvono.core.sql.sequence.SQLSequencer;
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
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Implementing the SQL constant interfaces brings the reader, writer and functor names
 * (INTEGER_READER, COUNT, EQUALS, STRING_3_DIGIT_WRITER and so on) into scope unqualified.
 */
public class DefaultAttributeDataAccess
    extends AbstractDataAccess
    implements AttributeDataAccess,
               SQLReaders,
               SQLWriters,
               SQLTextFragments,
               SQLFunctors,
               SQLConditionConstants,
               SQLString3DigitWriter.Constants
    {
    /**
     * Read-only view of the frozen table definition, shared by all instances and returned by
     * getAttributeTable.
     */
    protected final static SQLTable DEFAULT_ATTRIBUTE_TABLE;
    /**
     * Sequencer over the "ID" property of the shared table, used by createAttribute through
     * getAttributeIDSequencer.
     */
    protected final static SQLSequencer DEFAULT_ATTRIBUTE_ID_SEQUENCER;
    /**
     * Number of queued deletes at which deleteAttributes sends the pending batch.
     */
    protected final static int MAX_BATCH_SIZE = 1000;

    /**
     * Both finals are assigned in the finally block so they are definitely assigned on every path;
     * if building the table fails, the class fails to initialize anyway.
     */
    static
        {
        SimpleSQLTable attributeTable = null;
        try
            {
            attributeTable = createDefaultAttributeTable("match_merge_attr");
            // Freezing comes before getView, so the view handed out is of a definition that can no
            // longer gain mappings.
            attributeTable.freeze();
            }
        catch (Exception anything)
            {
            anything.printStackTrace();
            // Wrapping in ExceptionInInitializerError makes the class unusable instead of leaving
            // it with a half-built table.
            throw new ExceptionInInitializerError(anything);
            }
        finally
            {
            DEFAULT_ATTRIBUTE_TABLE = attributeTable == null ? null : attributeTable.getView();
            DEFAULT_ATTRIBUTE_ID_SEQUENCER = attributeTable == null ? null : new MaxValueSequencer(
                                      DEFAULT_ATTRIBUTE_TABLE,
                                      "ID",
                                      1,
                                      1);
            }
        }

    /**
     * Uses the translator chosen by AbstractDataAccess's no-argument constructor.
     */
    public DefaultAttributeDataAccess()
        {
        }

    /**
     * Lets subclasses supply their own SQLTranslator, which the super constructor declares may
     * throw NullPointerException.
     */
    protected DefaultAttributeDataAccess(
        SQLTranslator                           translator
        )
        throws NullPointerException
        {
        super(translator);
        }

    //  true or false according to whether specified AttributeKey exists
    public boolean checkAttribute(
        Connection                              conn,
        ConfigRevisionKey                       revisionID,
        AttributeKey                            attributeKey
        )
        throws SQLException
        {
        SQLSelector selector = null;
        SQLSelectResult result = null;

        SQLTranslator translator = getTranslator();
        SQLTable attributeTable = getAttributeTable();
        try
            {
            // COUNT(*) always returns exactly one row, so the single unchecked result.next() below
            // is enough.
            selector =
                new SQLSelect
                    (new SQLSelectColumns
                        ("count",  COUNT.of("*"), INTEGER_READER),
                     new SQLFrom(attributeTable),
                     new SQLWhere("ID", EQUALS))
                .prepare(conn, translator);
            // Criteria index 0 binds the one "?" of the WHERE clause, resolved through the
            // criteria mapping of "ID" to attr_conf_id.
            selector.criteria(0, attributeKey.getID());
            result = selector.execute();
            result.next();
            // A count of 0 gives false; any count of 1 or more gives true.
            return ((Integer)(result.read("count"))).intValue() > 0;
            }
        finally
            {
            SQLUtilities.close(result);
            SQLUtilities.close(selector);
            }
        }

    //  Create new AttributeData and return its new primary key... we'd better
    //  not already have one for the attributeData we're passing in
    //  unless our DateAccess handled absolute saving (rather than insert-or-
    //  update).
    public AttributeKey createAttribute(
        Connection                              conn,
        ConfigRevisionKey                       revisionID,
        AttributeData                          attributeData
        )
        throws SQLException
        {
        SQLInserter inserter = null;
        SQLTranslator translator = getTranslator();
        SQLTable attributeTable = getAttributeTable();

        try
            {
            //  If the sequencer cannot hand out the next ID up front,
            //  the ID is read back from it after the insert

            Integer seededID = null;

            SQLSequencer sequencer = getAttributeIDSequencer();

            // Some sequencers can hand out the next value before the insert. Others only report
            // the last value after it.
            if (sequencer.isNextSupported())
                {
                seededID = sequencer.getNextID(conn, translator);
                }

            // The fourth argument is true only when an ID was fetched first. In that case the
            // primary key column is part of the insert, and otherwise the table's identity column
            // is left out.
            inserter =
                new SQLInsert
                    (attributeTable,
                     new SQLColumns(attributeData),
                     true,
                     (seededID != null))  //  Insert Primary Key if already fetched
                .prepare(conn, translator)
                ;

            // The explicit "ID" value is set after the bean's values, so a seeded ID goes in place
            // of whatever ID the bean holds.
            inserter.values(attributeData)
                    .values("ID", seededID);

            inserter.execute();

            // No seeded ID means the key is read back on the same connection after execute.
            // Reading it before the insert would not find the new row.
            if (seededID == null)
                {
                seededID =
                    sequencer
                        .getLastID
                            (conn, translator);
                }

            // The bean passed in is not given the new ID; only the returned key carries it.
            return new AttributeKey(seededID);
            }
        finally
            {
            SQLUtilities.close(inserter);
            }
        }

    //  Delete single AttributeData by primary key.
    //  Upper layers should have assured correct revision ID
    //  as well as that anything needing it has had the chance
    //  to remove all associated information
    public void deleteAttribute(
        Connection                              conn,
        ConfigRevisionKey                       revisionID,
        AttributeKey                            attributeKey
        )
        throws SQLException
        {
        SQLDeleter deleter = null;
        SQLTranslator translator = getTranslator();
        SQLTable attributeTable = getAttributeTable();
        try
            {
            deleter =
                new SQLDelete
                    (attributeTable,
                     new SQLWhere("ID", EQUALS))
                .prepare(conn, translator);
            // The whole delete is keyed on attr_conf_id; a key with no row simply deletes nothing.
            deleter.criteria(0, attributeKey.getID());
            deleter.execute();
            }
        finally
            {
            SQLUtilities.close(deleter);
            }
        }

    //  Delete Collection of AttributeKey objects in batches
    public void deleteAttributes(
        Connection                              conn,
        ConfigRevisionKey                       revisionID,
        Set                                     attributeKeySet
        )
        throws SQLException
        {
        SQLDeleter deleter = null;

        // Returning before preparing means an empty set issues no statement at all.
        if (attributeKeySet.isEmpty())
            {
            //  Purely outta here
            return;
            }

        SQLTranslator translator = getTranslator();
        SQLTable attributeTable = getAttributeTable();
        try
            {
            // One prepared DELETE is reused for every key, with only its criterion rebound per
            // row.
            deleter =
                new SQLDelete
                    (attributeTable,
                     new SQLWhere("ID", EQUALS))
                .prepare(conn, translator);
            revisionID.getRevisionID();

            final int BATCH_FLUSH_SIZE = MAX_BATCH_SIZE;
            int batchDeleteCount = 0;
            for
                (Iterator attributeKeysToDelete = attributeKeySet.iterator();
                attributeKeysToDelete.hasNext(); )
                {
                // Each element must be an AttributeKey, or the cast throws ClassCastException part
                // way through, after earlier batches may already have run. The flush check runs
                // before queuing, so with 2500 keys batches of 1000 go out at the 1001st and
                // 2001st keys.
                AttributeKey attributeKeyToDelete =
                    (AttributeKey)
                    (attributeKeysToDelete.next());
                // Pending deletes are sent once the count reaches MAX_BATCH_SIZE. This bounds how
                // many deletes a single batch holds.
                if (batchDeleteCount >= BATCH_FLUSH_SIZE)
                    {
                    deleter.executeBatch();
                    batchDeleteCount = 0;
                    }

                // Rebinding criterion 0 and calling batch() queues one DELETE per key on the same
                // statement.
                deleter.criteria(0,
                    attributeKeyToDelete.getID());
                deleter.batch();
                batchDeleteCount += 1;
                }
            // Sends the remainder, 500 in the 2500-key example or the full 1000 when exactly 1000
            // keys were given. This is why the loop never needs a trailing flush.
            deleter.executeBatch();
            }
        finally
            {
            SQLUtilities.close(deleter);
            }
        }

    //  Return Set of AttributeKey objects based on Query passed in as
    //  a Filter
    public Set findAttributes(
        Connection                              conn,
        ConfigRevisionKey                       revisionID,
        Filter                                  filter
        )
        throws SQLException
        {
        SQLSelector selector = null;
        SQLSelectResult result = null;

        SQLTranslator translator = getTranslator();
        SQLTable attributeTable = getAttributeTable();
        try
            {
            AttributeData attributeData =
                createAttributeData(new SecurityToken());
            //  Filters are not supported yet, so no WHERE clause
            SQLWhereClauseable sqlWhere = null;
            // Any non-null filter fails with UnsupportedOperationException before a statement is
            // prepared, so only a null filter returns keys, and it returns every ID in the table.
            if (filter != null)
                {
                throw
                    new UnsupportedOperationException
                        (new StringBuffer()
                            .append
                                ("Do not know how to handle filters yet! filter=[ ")
                            .append(filter)
                            .append(" ]")
                            .toString());
                }
            // Only the ID column is selected, since just keys are built.
            Set selectColumns = new HashSet();
            selectColumns.add("ID");
            selector =
                new SQLSelect
                    (new SQLSelectColumns(selectColumns),
                     new SQLFrom(attributeTable),
                      sqlWhere)
                .prepare(conn, translator);
            result = selector.execute();
            // TreeSet keeps the keys sorted by AttributeKey's natural ordering, so keys come back
            // in that order rather than in result-set order.
            Set keys = new TreeSet();
            while (result.next())
                {
                int pk = ((Integer)(result.read("ID"))).intValue();
                keys.add(new AttributeKey(pk));
                }
            return keys;
            }
        finally
            {
            SQLUtilities.close(result);
            SQLUtilities.close(selector);
            }
        }

    //  Give access to underlying table for queries using other fields
    //  where SQL sub-queries are practical.
    public SQLTable getAttributeTable()
        {
        // Every statement in this class takes its table from here, so a subclass that overrides
        // this redirects all of them.
        return DEFAULT_ATTRIBUTE_TABLE;
        }

    //  Return AttributeData with specified primary key or null if it doesn't
    //  exist
    public AttributeData loadAttribute(
        Connection                              conn,
        ConfigRevisionKey                       revisionID,
        AttributeKey                            attributeKey
        )
        throws SQLException
        {
        SQLSelector selector = null;
        SQLSelectResult result = null;

        SQLTranslator translator = getTranslator();
        SQLTable attributeTable = getAttributeTable();
        try
            {
            // The same token both creates the bean proxy and is passed to result.read, so the read
            // is bound to that proxy's token.
            SecurityToken token = new SecurityToken();
            AttributeData attributeData = createAttributeData(token);

            // The false flag is passed through to SQLSelectColumns, which derives the selected
            // columns from the bean's properties.
            selector =
                new SQLSelect
                    (new SQLSelectColumns(attributeData, false),
                     new SQLFrom(attributeTable),
                     new SQLWhere("ID", EQUALS))
                .prepare(conn, translator);
            selector.criteria(0, attributeKey.getID());
            result = selector.execute();
            // No matching row yields null rather than an exception or an empty bean.
            if (!result.next())
                {
                return null;
                }
            // Copies the row's mapped columns into the bean using the read mappings set up in
            // createDefaultAttributeTable.
            result.read(attributeData, token, false);
            return attributeData;
            }
        finally
            {
            SQLUtilities.close(result);
            SQLUtilities.close(selector);
            }
        }

    /**
     * Loads every stored attribute as a map from AttributeKey to AttributeData. A non-null filter
     * throws UnsupportedOperationException, and with a null filter the SELECT has no WHERE clause.
     * The first bean built only serves to define the selected columns; each row gets a fresh bean,
     * and the TreeMap orders entries by key. Rows are keyed by the ID each bean reads, so two rows
     * with the same ID would leave only the later one.
     */
    public Map loadAttributes
            (Connection                              conn,
             ConfigRevisionKey                       revisionID,
             Filter           filter
             )
            throws SQLException
        {
        SQLSelector selector = null;
        SQLSelectResult result = null;

        SQLTranslator translator = getTranslator();
        SQLTable attributeTable = getAttributeTable();
        try
            {
            SecurityToken token = new SecurityToken();
            AttributeData attributeData =
                createAttributeData(token);

            //  Filters are not supported yet, so no WHERE clause
            SQLWhereClauseable sqlWhere = null;
            if (filter != null)
                {
                throw
                    new UnsupportedOperationException
                        (new StringBuffer()
                            .append
                                ("Do not know how to handle filters yet! filter=[ ")
                            .append(filter)
                            .append(" ]")
                            .toString());
                }
            selector =
                new SQLSelect
                    (new SQLSelectColumns(attributeData, false),
                     new SQLFrom(attributeTable),
                      sqlWhere)
                .prepare(conn, translator);
            result = selector.execute();
            Map results = new TreeMap();
            while (result.next())
                {
                // A new bean per row is needed because the map holds onto each one. Reusing one
                // bean would make every entry show the last row.
                AttributeData currentAttributeData =
                    createAttributeData(token);
                result.read(currentAttributeData, token, false);
                results
                    .put
                        (new AttributeKey(currentAttributeData.getID()),
                         currentAttributeData);

                }
            return results;
            }
        finally
            {
            SQLUtilities.close(result);
            SQLUtilities.close(selector);
            }
        }

    //
    //  Loads all of the AttributeData elements for a particular parent
    //  MatchMergeConfigData
    //
    public Map loadAttributes
            (Connection                              conn,
             ConfigRevisionKey                       revisionID,
             int                                     parentConfigDataID,
             Filter                                  filter
        )
        throws SQLException
        {
        SQLSelector selector = null;
        SQLSelectResult result = null;

        SQLTranslator translator = getTranslator();
        SQLTable attributeTable = getAttributeTable();
        try
            {
            SecurityToken token = new SecurityToken();
            AttributeData attributeData =
                createAttributeData(token);

            // matchMergeConfigID has a criteria mapping to mm_config_id, so it can be used in this
            // WHERE clause.
            SQLWhere sqlWhere =
                new SQLWhere("matchMergeConfigID", EQUALS);
            // The filter is checked after the WHERE clause is built but before prepare, so an
            // unsupported filter never opens a statement.
            if (filter != null)
                {
                throw
                    new UnsupportedOperationException
                        (new StringBuffer()
                            .append
                                ("Do not know how to handle filters yet! filter=[ ")
                            .append(filter)
                            .append(" ]")
                            .toString());
                }
            selector =
                new SQLSelect
                    (new SQLSelectColumns(attributeData, false),
                     new SQLFrom(attributeTable),
                      sqlWhere)
                .prepare(conn, translator);
            // Binds the parent's ID to the single criterion; a parent with no attributes gives an
            // empty map, not null.
            selector.criteria(0, parentConfigDataID);
            result = selector.execute();
            Map results = new TreeMap();
            while (result.next())
                {
                AttributeData currentAttributeData =
                    createAttributeData(token);
                result.read(currentAttributeData, token, false);
                results
                    .put
                        (new AttributeKey(currentAttributeData.getID()),
                         currentAttributeData);

                }
            return results;
            }
        finally
            {
            SQLUtilities.close(result);
            SQLUtilities.close(selector);
            }
        }

    //  Update the stored AttributeData identified by its primary key
    public void updateAttribute(
        Connection                              conn,
        ConfigRevisionKey                       revisionID,
        AttributeData                          attributeData
        )
        throws SQLException
        {
        SQLUpdater updater = null;
        SQLTranslator translator = getTranslator();
        SQLTable attributeTable = getAttributeTable();
        try
            {
            // The SET columns come from the bean, while the table's restricted update properties
            // keep ID and matchMergeConfigID out of them.
            updater =
                new SQLUpdate
                             (attributeTable,
                              new SQLColumns(attributeData),
                              new SQLWhere("ID", EQUALS))
                             .prepare(conn, translator);
            updater
                .values(attributeData);
            // The bean's own ID picks the row, so the bean must carry the ID of an existing row.
            updater
                .criteria(0, attributeData.getID());
            updater.execute();
            }
        finally
            {
            SQLUtilities.close(updater);
            }
        }


    /**
     * Builds an unfrozen table definition named by tableName, mapping the bean properties used in
     * this class to columns. The static initializer passes "match_merge_attr" and then freezes the
     * result.
     */
    protected static SimpleSQLTable createDefaultAttributeTable
        (String tableName)
        {
        // Read mappings turn columns into property values, write mappings turn property values
        // into INSERT and UPDATE values, and criteria mappings bind WHERE parameters.
        SimpleSQLTable attributeTable = new SimpleSQLTable(tableName);

        //  Set up reading
        //  entry for ID

        attributeTable.addReadMapping
            ("ID", "attr_conf_id", INTEGER_READER);
        //  entry for matchMergeConfigID
        attributeTable.addReadMapping
            ("matchMergeConfigID", "mm_config_id", INTEGER_READER);
        //  entry for priorityID
        attributeTable.addReadMapping
            ("priorityID", "priority_id", STRING_READER);
        //  entry for description
        attributeTable.addReadMapping
            ("description", "attr_conf_desc", STRING_READER);
        //  entry for typeID
        attributeTable.addReadMapping
            ("typeID", "attr_type_id", INTEGER_READER);
        //  entry for confirmWeight
        attributeTable.addReadMapping
            ("confirmWeight", "conf_weight", DOUBLE_READER);
        //  entry for denialWeight
        attributeTable.addReadMapping
            ("denialWeight", "denial_weight", DOUBLE_READER);

        //  Set up write access
        //  entry for ID
        attributeTable.addWriteMapping
            ("ID", "attr_conf_id", INTEGER_WRITER);
        //  entry for matchMergeConfigID
        attributeTable.addWriteMapping
            ("matchMergeConfigID", "mm_config_id", INTEGER_WRITER);
        //  entry for priorityID
        attributeTable.addWriteMapping
            ("priorityID", "priority_id", STRING_3_DIGIT_WRITER);
        //  entry for description
        attributeTable.addWriteMapping
            ("description", "attr_conf_desc", STRING_WRITER);
        //  entry for typeID
        attributeTable.addWriteMapping
            ("typeID", "attr_type_id", INTEGER_WRITER);
        //  entry for confirmWeight
        attributeTable.addWriteMapping
            ("confirmWeight", "conf_weight", DOUBLE_WRITER);
        //  entry for denialWeight
        attributeTable.addWriteMapping
            ("denialWeight", "denial_weight", DOUBLE_WRITER);

        //  criteria write access
        //  entry for ID
        attributeTable.addCriteriaMapping
            ("ID", "attr_conf_id", INTEGER_WRITER);
        //  entry for matchMergeConfigID
        attributeTable.addCriteriaMapping
            ("matchMergeConfigID", "mm_config_id", INTEGER_WRITER);
        //  entry for priorityID
        attributeTable.addCriteriaMapping
            ("priorityID", "priority_id", STRING_3_DIGIT_WRITER);

        //  identity property: ID
        attributeTable.setIdentityProperty("ID");

        //  implied insert property: ID
        attributeTable.addImpliedInsertProperty("ID");
        //  implied insert property: matchMergeConfigID
        attributeTable.addImpliedInsertProperty("matchMergeConfigID");
        //  implied insert property: priorityID
        attributeTable.addImpliedInsertProperty("priorityID");
        //  implied insert property: description
        attributeTable.addImpliedInsertProperty("description");
        //  implied insert property: typeID
        attributeTable.addImpliedInsertProperty("typeID");
        //  implied insert property: confirmWeight
        attributeTable.addImpliedInsertProperty("confirmWeight");
        //  implied insert property: denialWeight
        attributeTable.addImpliedInsertProperty("denialWeight");

        //  Restricted update properties: these are not changed by updates
        //  restricted update property: ID
        attributeTable.addRestrictedUpdateProperty("ID");
        //  restricted update property: matchMergeConfigID
        attributeTable.addRestrictedUpdateProperty("matchMergeConfigID");

        //  End set up access

        return attributeTable;
        }


    //  Creates an AttributeData bean proxy bound to the given token
    protected AttributeData createAttributeData
        (SecurityToken                             securityToken)
        {
        // The null second argument is passed to newBeanProxy unchanged, and the token is what
        // result.read is later given alongside this proxy.
        return
            (AttributeData)
            (BeanUtilities.newBeanProxy
                (AttributeData.class,
                 null,
                 securityToken));
        }

    protected SQLSequencer getAttributeIDSequencer()
        {
        // createAttribute gets its sequencer only through this method, so a subclass can supply a
        // different one here.
        return DEFAULT_ATTRIBUTE_ID_SEQUENCER;
        }
    }

//  Site template for emacs
// Local Variables:
// mode: java
// c-basic-offset: 4
// c-offsets-alist: ((inline-open . 0) (topmost-intro-cont . 0))
// End:
