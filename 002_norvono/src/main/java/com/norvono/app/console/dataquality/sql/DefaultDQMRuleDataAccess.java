/*
 * Stores, checks and loads data-quality rule records in one relational table through the shared
 * SQL statement framework. A static block builds a single frozen property-to-column mapping and an
 * ID sequencer when the class loads. Every operation reaches them through the overridable getters
 * getDQMRuleTable and getDQMRuleIDSequencer. Each operation prepares a statement on the caller's
 * Connection with the translator from AbstractDataAccess, binds its criteria by position,
 * executes, and closes what it opened in a finally block, leaving transactions and connection
 * lifetime to the caller. Update, delete, single load and the key check find a rule by ruleID
 * alone, while the other key fields of DQMRuleKey travel only in returned keys.
 */
package com.norvono.app.console.dataquality.sql;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.dataquality.DQMRuleData;
import com.norvono.app.console.dataquality.DQMRuleKey;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.sql.SQLString3DigitWriter;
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
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * The implemented constant interfaces bring the unqualified names used below into scope, such as
 * INTEGER_READER, STRING_WRITER, BOOLEAN_STRING_READER, EQUALS and COUNT, so no qualifying class
 * names are needed.
 */
public class DefaultDQMRuleDataAccess
    extends AbstractDataAccess
    implements  DQMRuleDataAccess
              , SQLReaders
              , SQLWriters
              , SQLTextFragments
              , SQLFunctors
              , SQLConditionConstants
              , SQLString3DigitWriter.Constants
{
    
    
    /**
     * Shared by every instance and returned by getDQMRuleTable; it holds the view taken after the
     * mapping from createDefaultDQMRuleTable("dqm_rule") was frozen, and it is null only when base
     * stayed null in the static block.
     */
    protected static final SQLTable
        DEFAULT_DQM_RULE_TABLE;
    
    /**
     * Generates ruleID values over the same table view; createDQMRule asks it for the next ID
     * before inserting, or for the last ID after inserting when next is not supported.
     */
    protected static final SQLSequencer
        DEFAULT_DQM_RULE_ID_SEQUENCER;
    
    /**
     * Upper bound on how many deletes deleteDQMRules queues before it sends them to the database.
     */
    private static final int
        MAX_BATCH_SIZE                              = 1000;

    
    /**
     * Both static finals are assigned only in the finally block, so each gets exactly one
     * assignment on every path, as Java requires. If createDefaultDQMRuleTable throws, base stays
     * null, both fields are set to null, and the exception still propagates out of class
     * initialization.
     */
    static
    {
        SimpleSQLTable base = null;
        
        try
        {
            base                                    = createDefaultDQMRuleTable("dqm_rule");
            
            // Frozen before the view is taken, so the mapping every instance shares is the one
            // completed in createDefaultDQMRuleTable.
            base.freeze();
        }
        finally
        {
            DEFAULT_DQM_RULE_TABLE                  = base == null ? null : base.getView();
            
            // Built from the view rather than from base, so the sequencer sees the same frozen
            // mapping that all statements in this class use.
            DEFAULT_DQM_RULE_ID_SEQUENCER           = base == null ? null : new MaxValueSequencer(DEFAULT_DQM_RULE_TABLE, "ruleID", 1, 1);            
        }        
    }
    
    
    /**
     * Leaves the translator to AbstractDataAccess's no-argument constructor; every operation later
     * gets it through getTranslator().
     */
    public DefaultDQMRuleDataAccess()
    {
    }
    
    
    /**
     * Lets subclasses supply the SQLTranslator that getTranslator() hands to every prepare call in
     * this class; the argument goes straight to the superclass.
     */
    protected DefaultDQMRuleDataAccess(SQLTranslator translator)
        throws NullPointerException
    {
        super(translator);
    }

    
    /**
     * Builds the rule mapping under any table name, so a subclass can reuse the same property and
     * column layout for another table and return it from an overridden getDQMRuleTable. It adds
     * read, write and criteria mappings, then sets the identity, implied-insert and
     * restricted-update properties, and leaves freezing to the caller.
     */
    protected static SimpleSQLTable createDefaultDQMRuleTable(String name)
    {
        SimpleSQLTable
            table                                   = new SimpleSQLTable(name);
                
        // Read mappings pair each bean property with a column and the reader that converts it. The
        // same nine properties also get write mappings below, so a record loaded by the select
        // methods uses the same property names the insert and update statements bind.
        table.addReadMapping                        ( "ruleID"
                                                    , "rule_id"
                                                    , INTEGER_READER
                                                    );
        
        table.addReadMapping                        ( "segment"
                                                    , "segment_name"
                                                    , STRING_READER
                                                    );
                
        table.addReadMapping                        ( "orderWeight"
                                                    , "rule_order"
                                                    , INTEGER_READER
                                                    );
        
        table.addReadMapping                        ( "elementName"
                                                    , "tag_name"
                                                    , STRING_READER
                                                    );
        
        table.addReadMapping                        ( "functionNumber"
                                                    , "func_num"
                                                    , INTEGER_READER
                                                    );
                
        // The fix and enabled columns hold text that the BOOLEAN_STRING reader and writer pair
        // convert to and from a boolean property.
        table.addReadMapping                        ( "fixing"
                                                    , "fix"
                                                    , BOOLEAN_STRING_READER
                                                    );
        
        table.addReadMapping                        ( "enabled"
                                                    , "enabled"
                                                    , BOOLEAN_STRING_READER
                                                    );
        
        table.addReadMapping                        ( "filterSpecification"
                                                    , "rule_filter"
                                                    , STRING_READER
                                                    );
                
        table.addReadMapping                        ( "excludedMessageTypes"
                                                    , "umf_exclude"
                                                    , STRING_READER
                                                    );
        
        table.addWriteMapping                       ( "ruleID"
                                                    , "rule_id"
                                                    , INTEGER_WRITER
                                                    );
        
        table.addWriteMapping                       ( "segment"
                                                    , "segment_name"
                                                    , STRING_WRITER
                                                    );
                
        table.addWriteMapping                       ( "orderWeight"
                                                    , "rule_order"
                                                    , INTEGER_WRITER
                                                    );
                        
        table.addWriteMapping                       ( "elementName"
                                                    , "tag_name"
                                                    , STRING_WRITER
                                                    );
                
        table.addWriteMapping                       ( "functionNumber"
                                                    , "func_num"
                                                    , INTEGER_WRITER
                                                    );
                
        table.addWriteMapping                       ( "fixing"
                                                    , "fix"
                                                    , BOOLEAN_STRING_WRITER
                                                    );
        
        table.addWriteMapping                       ( "enabled"
                                                    , "enabled"
                                                    , BOOLEAN_STRING_WRITER
                                                    );
                
        table.addWriteMapping                       ( "filterSpecification"
                                                    , "rule_filter"
                                                    , STRING_WRITER
                                                    );
                
        table.addWriteMapping                       ( "excludedMessageTypes"
                                                    , "umf_exclude"
                                                    , STRING_WRITER
                                                    );
        
	
        // Only the four properties that make up DQMRuleKey get criteria mappings, and every
        // SQLWhere in this class names only ruleID, segment or orderWeight. elementName, fixing,
        // enabled, filterSpecification and excludedMessageTypes have no criteria mapping here.
        table.addCriteriaMapping                    ( "ruleID"
                                                    , "rule_id"
                                                    , INTEGER_WRITER
                                                    );
        
        table.addCriteriaMapping                    ( "segment"
                                                    , "segment_name"
                                                    , STRING_WRITER
                                                    );
        
        table.addCriteriaMapping                    ( "orderWeight"
                                                    , "rule_order"
                                                    , INTEGER_WRITER
                                                    );
        
        table.addCriteriaMapping                    ( "functionNumber"
                                                    , "func_num"
                                                    , INTEGER_WRITER
                                                    );                	
        
        // ruleID is the identity property; its values come from the sequencer built on this table,
        // not from callers.
        table.setIdentityProperty                   ( "ruleID" );
        
        // Five properties are registered as implied insert properties: the four key fields plus
        // elementName.
        table.addImpliedInsertProperty              ( "ruleID"
                                                    );
        
        table.addImpliedInsertProperty              ( "segment"
                                                    );
        
        table.addImpliedInsertProperty              ( "orderWeight"
                                                    );
        
        table.addImpliedInsertProperty              ( "elementName"
                                                    );
        
        table.addImpliedInsertProperty              ( "functionNumber"
                                                    );
        
        // Three properties are registered as restricted for updates: ruleID, segment and
        // functionNumber. orderWeight, although part of DQMRuleKey, is not among them.
        table.addRestrictedUpdateProperty           ( "ruleID"
                                                    );
        
        table.addRestrictedUpdateProperty           ( "segment"
                                                    );
        
        table.addRestrictedUpdateProperty           ( "functionNumber"
                                                    );
                        
        return table;
    }

    
    /**
     * Every operation calls this getter instead of reading the static field, so a subclass
     * override redirects all statements to another table.
     */
    public SQLTable getDQMRuleTable()
    {
        return DEFAULT_DQM_RULE_TABLE;
    }
    
    
    /**
     * Paired with getDQMRuleTable; an override should return a sequencer built on the same table,
     * because createDQMRule binds its ID to the ruleID property of whatever table getDQMRuleTable
     * returns.
     */
    protected SQLSequencer getDQMRuleIDSequencer()
    {
        return DEFAULT_DQM_RULE_ID_SEQUENCER;
    }
    
    
    /**
     * Inserts one rule and returns its key. The ID comes either from the sequencer before the
     * insert or from the sequencer's last ID after it. The other key fields are copied from data,
     * not read back from the row.
     */
    public DQMRuleKey createDQMRule( Connection conn
                                   , ConfigRevisionKey crKey
                                   , DQMRuleData data
                                   )
        throws SQLException
    {
        SQLTranslator
            trans                                   = getTranslator();
            
        SQLTable
            table                                   = getDQMRuleTable();
            
        SQLInserter
            inserter                                = null;
            
        try
        {            
            // Get next unique rule ID
            SQLSequencer
                sequencer                           = getDQMRuleIDSequencer();
            
            Integer
                id                                  = null;                
            
            // Branches on what the sequencer supports: with next support the ID is known before
            // the insert; without it id stays null and is fetched after the insert.
            if( sequencer.isNextSupported() )
            {
                id                                  = sequencer.getNextID(conn, trans);
            }
            
            // The final argument tells the insert whether an explicit ID is supplied (id != null),
            // which matches the two sequencer paths above.
            inserter                                = (new SQLInsert(table, new SQLColumns(data), true, id != null)).prepare(conn, trans);
            
            // values(data) binds every data property first, then ruleID is bound to id. That later
            // call sets the bound ruleID to the sequencer's value, or to null on the path where
            // the ID is fetched afterwards.
            inserter.values                         (data)
                    .values                         ( "ruleID"
                                                    , id
                                                    );
		
            inserter.execute();
            
            // getLastID must run after execute(), once the new row exists, or it cannot return the
            // ID of this insert.
            if( id == null )
            {
                id                                  = sequencer.getLastID(conn, trans);
            }
            
            // For example, if the sequencer returns 42 and data has segment "PID", orderWeight 3
            // and functionNumber 7, the key is (42, "PID", 3, 7), built without re-reading the
            // row.
            return (new DQMRuleKey( id.intValue()
                                  , data.getSegment()
                                  , data.getOrderWeight()
                                  , data.getFunctionNumber()
                                  )
                   );			
        }
        finally
        {
            // Closes the prepared insert whether the insert succeeded or threw.
            SQLUtilities.close(inserter);
        }
    }
    

    /**
     * Overwrites one rule's columns from data. The where clause is ruleID = ?, so only
     * key.getRuleID() selects the row; the segment, orderWeight and functionNumber in key play no
     * part.
     */
    public void updateDQMRule( Connection conn
                             , ConfigRevisionKey crKey
                             , DQMRuleData data
                             , DQMRuleKey key
                             )
        throws SQLException
    {
        SQLTranslator
            trans                                   = getTranslator();
            
        SQLTable
            table                                   = getDQMRuleTable();
            
        SQLUpdater
            updater                                 = null;
            
        try
        {
            updater                                 = (new SQLUpdate( table
                                                                    , new SQLColumns(data)
                                                                    , new SQLWhere( "ruleID"
                                                                                  , EQUALS
                                                                                  )
                                                                    )
                                                      ).prepare(conn, trans);
                
                
            // Binds the SET values from data; the columns come from SQLColumns(data) built on the
            // same object.
            updater.values                          (data);
	
            // Criterion index 0 is the single ruleID = ? condition of the where clause.
            updater.criteria                        ( 0
                                                    , key.getRuleID()
                                                    );
            
            updater.execute();
            
        }
        finally
        {
            SQLUtilities.close(updater);
        }
    }

    
    /**
     * Deletes the row whose rule_id equals key.getRuleID(); the other key fields are not used, and
     * executing with no matching row is left to the statement's own result.
     */
    public void deleteDQMRule( Connection conn
                             , ConfigRevisionKey crKey
                             , DQMRuleKey key
                             )
        throws SQLException
    {
        SQLTranslator
            trans                                   = getTranslator();
            
        SQLTable
            table                                   = getDQMRuleTable();
            
        SQLDeleter
            deleter                                 = null;
            
        try
        {
            deleter                                 = (new SQLDelete( table
                                                                    , new SQLWhere( "ruleID"
                                                                                  , EQUALS
                                                                                  )
                                                                    )
                                                      ).prepare(conn, trans);
                	
            deleter.criteria                        ( 0
                                                    , key.getRuleID()
                                                    );
            
            deleter.execute();
            
        }
        finally
        {
            SQLUtilities.close(deleter);
        }
    }
    
    
    /**
     * Deletes many rules through one prepared statement, binding each key's ruleID and queuing it
     * as a batch entry. Elements of keys must be DQMRuleKey objects.
     */
    public void deleteDQMRules( Connection conn
                              , ConfigRevisionKey crKey
                              , Set keys
                              )
        throws SQLException
    {
        SQLTranslator
            trans                                   = getTranslator();
            
        SQLTable
            table                                   = getDQMRuleTable();
            
        SQLDeleter
            deleter                                 = null;
            
        int
            partitionSize                           = 0;
    
        // An empty set returns before any statement is prepared, so no database work is done.
        if( keys.size() == 0 )
        {
            return;
        }    
    
        try
        {
            deleter                                 = (new SQLDelete( table
                                                                    , new SQLWhere( "ruleID"
                                                                                  , EQUALS
                                                                                  )
                                                                    )
                                                      ).prepare(conn, trans);
                
            
            for( Iterator iter = keys.iterator(); iter.hasNext(); )
            {
                // The raw Set is cast per element; an element of any other type throws
                // ClassCastException partway through the loop.
                DQMRuleKey
                    key                             = (DQMRuleKey)iter.next();
            
            
                // Queued deletes are flushed once the counter reaches MAX_BATCH_SIZE, and the
                // counter then restarts. This bounds how many deletes are held in one batch.
                if( partitionSize >= MAX_BATCH_SIZE )
                {
                    deleter.executeBatch();
                
                    partitionSize                   = 0;
                }
            
                // Rebinding criterion 0 then calling batch() copies the current parameter into a
                // new batch entry, so each loop pass queues one DELETE ... WHERE rule_id = ?.
                deleter.criteria                    ( 0
                                                    , key.getRuleID()
                                                    );
                    
                deleter.batch();
                                    
                partitionSize++;
            }
                    
            // Sends whatever the loop left queued. For example, with 2500 keys the loop flushes
            // 1000 before queuing the 1001st and 1000 before queuing the 2001st, and this call
            // sends the last 500; with exactly 1000 keys the loop never flushes and this call
            // sends all 1000.
            deleter.executeBatch();
        }
        finally
        {
            SQLUtilities.close(deleter);
        }
    }
    

    /**
     * Reports whether any row has the key's ruleID, by running SELECT COUNT(*) with rule_id = ?
     * and testing whether the count is above zero.
     */
    public boolean checkDQMRule( Connection conn
                               , ConfigRevisionKey crKey
                               , DQMRuleKey key
                               )
        throws SQLException
    {
        SQLTranslator
            trans                                   = getTranslator();

        SQLTable
            table                                   = getDQMRuleTable();
            
        SQLSelector
            selector                                = null;
        
        SQLSelectResult
            result                                  = null;
        
        try
        {
            selector                                = (new SQLSelect(
                                                             new SQLSelectColumns(
                                                                      "count"
                                                                    , COUNT.of("*")
                                                                    , INTEGER_READER
                                                                    )
                                                           , new SQLFrom
                                                                 ( table
                                                                 )
                                                           , new SQLWhere( "ruleID"
                                                                         , EQUALS
                                                                         )
                                                           )
                                                      ).prepare(conn, trans);
		    
            selector.criteria                       ( 0
                                                    , key.getRuleID()
                                                    );
            
            result                                  = selector.execute();

            // The return value of next() is not checked because an aggregate COUNT with no GROUP
            // BY always yields exactly one row.
            result.next();

            // The count column is read as an Integer through INTEGER_READER; for example, a count
            // of 1 gives true and 0 gives false.
            return (((Integer)result.read("count")).intValue() > 0);
        }
        finally
        {
            SQLUtilities.close(result);
            
            SQLUtilities.close(selector);
        }
    }
    
    
    /**
     * Despite taking only a segment, this counts rows where segment equals the argument AND
     * orderWeight equals 0. It therefore answers whether the segment already has a rule at order
     * weight 0, the same query checkDQMRuleOrderWeight runs with orderWeight 0.
     */
    public boolean checkDQMRule( Connection conn
                               , ConfigRevisionKey crKey
                               , String segment
                               )
        throws SQLException
    {
        SQLTranslator
            trans                                   = getTranslator();

        SQLTable
            table                                   = getDQMRuleTable();
            
        SQLSelector
            selector                                = null;
        
        SQLSelectResult
            result                                  = null;
        
        try
        {
            selector                                = (new SQLSelect(
                                                             new SQLSelectColumns(
                                                                      "count"
                                                                    , COUNT.of("*")
                                                                    , INTEGER_READER
                                                                    )
                                                           , new SQLFrom
                                                                 ( table
                                                                 )
                                                           , new SQLWhere( "segment"
                                                                         , EQUALS
                                                                         ).and( "orderWeight"
                                                                              , EQUALS
                                                                              )
                                                           )
                                                      ).prepare(conn, trans);
		    
            selector.criteria                       ( 0
                                                    , segment
                                                    );
                
            // Index 1 binds the second condition, the orderWeight added by and(), to the fixed
            // value 0.
            selector.criteria                       ( 1
                                                    , new Integer(0)
                                                    );
            
            result                                  = selector.execute();

            result.next();

            return (((Integer)result.read("count")).intValue() > 0);
        }
        finally
        {
            SQLUtilities.close(result);
            
            SQLUtilities.close(selector);
        }
    }        
    
    
    /**
     * True when at least one rule in the segment already uses the given orderWeight. For example,
     * with stored weights 0 and 5 in segment "PID", asking for 5 counts 1 and returns true, while
     * asking for 3 counts 0 and returns false.
     */
    public boolean checkDQMRuleOrderWeight( Connection conn
                                          , ConfigRevisionKey crKey
                                          , String segment
                                          , int orderWeight
                                          )
        throws SQLException
    {
        SQLTranslator
            trans                                   = getTranslator();

        SQLTable
            table                                   = getDQMRuleTable();
            
        SQLSelector
            selector                                = null;
        
        SQLSelectResult
            result                                  = null;
        
        try
        {
            selector                                = (new SQLSelect(
                                                             new SQLSelectColumns(
                                                                      "count"
                                                                    , COUNT.of("*")
                                                                    , INTEGER_READER
                                                                    )
                                                           , new SQLFrom
                                                                 ( table
                                                                 )
                                                           , new SQLWhere( "segment"
                                                                         , EQUALS
                                                                         ).and( "orderWeight"
                                                                              , EQUALS
                                                                              )
                                                           )
                                                      ).prepare(conn, trans);
		    
            selector.criteria                       ( 0
                                                    , segment
                                                    );
                
            // The int is boxed so the INTEGER_WRITER criteria mapping for orderWeight can bind it.
            selector.criteria                       ( 1
                                                    , new Integer(orderWeight)
                                                    );
            
            result                                  = selector.execute();

            result.next();

            return (((Integer)result.read("count")).intValue() > 0);
        }
        finally
        {
            SQLUtilities.close(result);
            
            SQLUtilities.close(selector);
        }
    }                
    
    
    /**
     * Loads the rule whose rule_id equals key.getRuleID(). It returns null when no row matches,
     * and when more than one row matches only the first is read.
     */
    public DQMRuleData loadDQMRule( Connection conn
                                  , ConfigRevisionKey crKey
                                  , DQMRuleKey key
                                  )
        throws SQLException
    {
        SQLTranslator
            trans                                   = getTranslator();

        SQLTable
            table                                   = getDQMRuleTable();
            
        SQLSelector
            selector                                = null;
        
        SQLSelectResult
            result                                  = null;
        
        try
        {
            // The same token is used to create the data object and to read into it below; each
            // call makes its own token.
            SecurityToken
                token                               = new SecurityToken();
            
            DQMRuleData
                data                                = createDQMRuleData(token);

            // The selected columns are derived from the empty data object, so the query reads the
            // mapped columns for that object's properties.
            selector                                = (new SQLSelect(
                                                             new SQLSelectColumns
                                                                 ( data
                                                                 , false
                                                                 )
                                                           , new SQLFrom
                                                                 ( table
                                                                 )
                                                           , new SQLWhere( "ruleID"
                                                                         , EQUALS
                                                                         )
                                                           )
                                                      ).prepare(conn, trans);
		    
            selector.criteria                       ( 0
                                                    , key.getRuleID()
                                                    );
            
            result                                  = selector.execute();

            if( result.next() )
            {
                // Fills the same object that served as the column template, which is then
                // returned.
                result.read                         ( data
                                                    , token
                                                    , false
                                                    );
			
                return data;
            }
            
            return null;
        }
        finally
        {
            SQLUtilities.close(result);
            
            SQLUtilities.close(selector);
        }
    }
    
    
    /**
     * Loads every rule in the table into a TreeMap keyed by DQMRuleKey. Any non-null filter is
     * rejected, so callers must pass null. Because a TreeMap with no comparator is used,
     * DQMRuleKey must be Comparable, and two rows giving equal keys leave only the later one in
     * the map.
     */
    public Map loadDQMRules( Connection conn
                           , ConfigRevisionKey crKey
                           , Filter filter
                           )
        throws SQLException
    {
        SQLTranslator
            trans                                   = getTranslator();

        SQLTable
            table                                   = getDQMRuleTable();
            
        SQLSelector
            selector                                = null;
        
        SQLSelectResult
            result                                  = null;
        
        try
        {
            SecurityToken
                token                               = new SecurityToken();
            
            // Used only as the template that decides the selected columns; each row is read into a
            // fresh object below.
            DQMRuleData
                data                                = createDQMRuleData(token);
            
            SQLWhereClauseable
                clause                              = null;
            
            // Non-null filters are rejected before any statement is prepared, with the filter's
            // text in the message.
            if( filter != null )
            {
                throw (new UnsupportedOperationException( new StringBuffer().
                                                            append("Do not know how to handle filters yet! filter=[ ").
                                                            append(filter).
                                                            append(" ]").
                                                            toString()
                                                        )
                      );
            }
            

            // clause is always null when this line runs, so the select has no where clause and
            // returns every row.
            selector                                = (new SQLSelect(
                                                             new SQLSelectColumns
                                                                 ( data
                                                                 , false
                                                                 )
                                                           , new SQLFrom
                                                                 ( table
                                                                 )
                                                           , clause
                                                           )
                                                      ).prepare(conn, trans);            
            
            result                                  = selector.execute();

            Map
                data_list                           = new TreeMap();
            
            while( result.next() )
            {
                // A new object per row keeps the map values independent; reusing data would make
                // every entry share one object holding the last row.
                DQMRuleData
                    recordData                      = createDQMRuleData(token);
            
                result.read                         ( recordData
                                                    , token
                                                    , false
                                                    );  
                                                    
                // The key is built from the values stored in the row, so it reflects the database
                // rather than anything the caller holds.
                data_list.put                        ( new DQMRuleKey( recordData.getRuleID()
                                                                     , recordData.getSegment()
                                                                     , recordData.getOrderWeight()
                                                                     , recordData.getFunctionNumber()
                                                                     )
                                                   
                                                    
                                                    , recordData
                                                    );
            }
        
            return data_list;
        }
        finally
        {
            SQLUtilities.close(result);
            
            SQLUtilities.close(selector);
        }
        
    }

    
    /**
     * Same as the unfiltered loadDQMRules but limited to rows whose segment_name equals segment; a
     * non-null filter is still rejected, and the result is a TreeMap keyed by DQMRuleKey.
     */
    public Map loadDQMRules( Connection conn
                           , ConfigRevisionKey crKey
                           , String segment
                           , Filter filter
                           )
        throws SQLException
    {
        SQLTranslator
            trans                                   = getTranslator();

        SQLTable
            table                                   = getDQMRuleTable();
            
        SQLSelector
            selector                                = null;
        
        SQLSelectResult
            result                                  = null;
        
        try
        {
            SecurityToken
                token                               = new SecurityToken();
            
            DQMRuleData
                data                                = createDQMRuleData(token);
            
            SQLWhere
                where                               = new SQLWhere( "segment"
                                                                  , EQUALS
                                                                  );
            
            if( filter != null )
            {
                throw (new UnsupportedOperationException( new StringBuffer().
                                                            append("Do not know how to handle filters yet! filter=[ ").
                                                            append(filter).
                                                            append(" ]").
                                                            toString()
                                                        )
                      );
            }
            

            selector                                = (new SQLSelect(
                                                             new SQLSelectColumns
                                                                 ( data
                                                                 , false
                                                                 )
                                                           , new SQLFrom
                                                                 ( table
                                                                 )
                                                           , where
                                                           )
                                                      ).prepare(conn, trans); 

                        
            // Index 0 is the only condition, segment = ?, built before the filter check.
            selector.criteria                       ( 0
                                                    , segment
                                                    );

            result                                  = selector.execute();

            Map
                data_list                           = new TreeMap();
            
            while( result.next() )
            {
                DQMRuleData
                    recordData                      = createDQMRuleData(token);
            
                result.read                         ( recordData
                                                    , token
                                                    , false
                                                    );  
                                                    
                data_list.put                        ( new DQMRuleKey( recordData.getRuleID()
                                                                     , recordData.getSegment()
                                                                     , recordData.getOrderWeight()
                                                                     , recordData.getFunctionNumber()
                                                                     )
                                                   
                                                    
                                                    , recordData
                                                    );
            }
        
            return data_list;
        }
        finally
        {
            SQLUtilities.close(result);
            
            SQLUtilities.close(selector);
        }
        
    }    
    
    
    /**
     * Returns a sorted TreeSet of the keys of every rule, selecting only the four key columns
     * instead of whole records. A non-null filter is rejected, so the select always has no where
     * clause.
     */
    public Set findDQMRules( Connection conn
                           , ConfigRevisionKey crKey
                           , Filter filter
                           )
        throws SQLException
    {
        SQLTranslator
            trans                                   = getTranslator();

        SQLTable
            table                                   = getDQMRuleTable();
            
        SQLSelector
            selector                                = null;
        
        SQLSelectResult
            result                                  = null;
        
        try
        {
            SQLWhereClauseable
                clause                              = null;
            
            if( filter != null )
            {
                throw (new UnsupportedOperationException( new StringBuffer().
                                                            append("Do not know how to handle filters yet! filter=[ ").
                                                            append(filter).
                                                            append(" ]").
                                                            toString()
                                                        )
                      );
            }
            

            selector                                = (new SQLSelect(
                                                             new SQLSelectColumns
                                                                 ( "segment"
                                                                 )
                                                             .add("orderWeight")
                                                             .add("functionNumber")
                                                             .add("ruleID")
                                                           , new SQLFrom
                                                                 ( table
                                                                 )
                                                           , clause
                                                           )
                                                      ).prepare(conn, trans);
            
            result                                  = selector.execute();

            Set
                keyset                              = new TreeSet();
            
            while( result.next() )
            {        
                // Values are read by property name and cast to the types their readers produce. A
                // null in rule_id, rule_order or func_num would make the intValue() calls below
                // throw NullPointerException.
                Integer
                    ruleID                          = (Integer)result.read("ruleID");  
			
                String
                    segment                         = (String)result.read("segment");
				
                Integer
                    orderWeight                     = (Integer)result.read("orderWeight");
				
                Integer
                    functionNumber                  = (Integer)result.read("functionNumber");
                                                    
		// Equal keys from different rows collapse into one entry, because the TreeSet keeps only
		// one of each.
		keyset.add                      ( new DQMRuleKey( ruleID.intValue()
                                                                     , segment
                                                                     , orderWeight.intValue()
                                                                     , functionNumber.intValue()
                                                                     )
                                                    );
            }
                
            return keyset;
        }
        finally
        {
            SQLUtilities.close(result);
            
            SQLUtilities.close(selector);
        }
    }

    
    /**
     * Every data object in this class comes from here, and the factory is given the caller's
     * token; a subclass can override it to supply its own DQMRuleData.
     */
    protected DQMRuleData createDQMRuleData(SecurityToken token)
    {
        return (DQMRuleData)DQMRuleData.FACTORY.create(token);
    }    
    
}
