/*
 * Stores and loads configuration revisions, the users editing them and the history of which
 * revision was active when, through five table mappings built once in the static initializer and
 * reached only through overridable getters. A revision is created either by copying an existing
 * revision that is not IN_PROGRESS or by importing rows through named scripts. Editors join and
 * leave an IN_PROGRESS revision under a row lock, so editorCount moves in step with the editor
 * table. Finalizing moves a revision from IN_PROGRESS with zero editors to INACTIVE. Activating
 * moves it from INACTIVE to ACTIVE, demotes the current ACTIVE revisions and replays the
 * activation scripts. Each worker method runs on the caller's Connection and never commits,
 * closing its statements and results in finally blocks.
 */
package com.norvono.app.console.config.sql;

import com.norvono.app.console.config.ConfigActivationData;
import com.norvono.app.console.config.ConfigKey;
import com.norvono.app.console.config.ConfigRevisionData;
import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.config.ConfigState;
import com.norvono.app.console.filter.Filter;
import com.norvono.core.beans.BeanUtilities;
import com.norvono.core.security.SecurityToken;
import com.norvono.core.sql.SQLConditionConstants;
import com.norvono.core.sql.SQLFunctors;
import com.norvono.core.sql.SQLTable;
import com.norvono.core.sql.SQLTextFragments;
import com.norvono.core.sql.SQLUtilities;
import com.norvono.core.sql.SimpleSQLTable;
import com.norvono.core.sql.SimpleSQLWriteColumn;
import com.norvono.core.sql.dataaccess.AbstractDataAccess;
import com.norvono.core.sql.function.SQLifNull;
import com.norvono.core.sql.function.SQLifThenElse;
import com.norvono.core.sql.reader.SQLReaders;
import com.norvono.core.sql.script.SQLScript;
import com.norvono.core.sql.script.SQLScriptBatch;
import com.norvono.core.sql.script.SQLScriptFactory;
import com.norvono.core.sql.script.SQLScriptResult;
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
import com.norvono.core.sql.statement.clause.SQLCriteria;
import com.norvono.core.sql.statement.clause.SQLCriteriaClauseable;
import com.norvono.core.sql.statement.clause.SQLFrom;
import com.norvono.core.sql.statement.clause.SQLOrderBy;
import com.norvono.core.sql.statement.clause.SQLSelectColumns;
import com.norvono.core.sql.translate.SQLTranslator;
import com.norvono.core.sql.writer.SQLWriters;
import com.norvono.core.time.TemporalBound;
import com.norvono.core.time.TemporalRange;
import com.norvono.core.time.TimeUtilities;
import com.norvono.core.util.BoundType;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

/** A data access object (DAO) used to store and load configuration revision data using an SQL database.  New data
    objects are generated as bean proxies through the <code>BeanUtilities</code> class.
**/

public class DefaultConfigRevisionDataAccess extends AbstractDataAccess
    implements ConfigRevisionDataAccess, ConfigState.Constants, SQLReaders, SQLWriters, SQLTextFragments,
        SQLFunctors, SQLConditionConstants, BoundType.Constants
{

//@ FIELDS

    protected static final int    MAX_BATCH_SIZE = 1000;

    /**
     * Guards the lazy creation of lockUpdate in getLockUpdate; the check and the assignment both
     * sit inside the synchronized block, so concurrent first callers on one instance build the
     * statement at most once.
     */
    private final transient Object                monitor = new Object();
    /**
     * Cached lock statement, null until getLockUpdate first needs it; both constructors set it to
     * null explicitly.
     */
    private              SQLUpdate                lockUpdate;
    
    /**
     * Frozen views of the default mappings, each assigned exactly once in the static initializer;
     * every method reaches them only through the public getters, so a subclass that overrides a
     * getter redirects all statements to its own table.
     */
    public static final SQLTable                  DEFAULT_REVISION_TABLE;
    public static final SQLTable                  DEFAULT_EDITOR_TABLE;
    public static final SQLTable                  DEFAULT_ACTIVATION_TABLE;
    public static final SQLTable                  DEFAULT_ACTIVATION_SCRIPT_TABLE;
    public static final SQLTable                  DEFAULT_IMPORT_SCRIPT_TABLE;
    /**
     * Allocate revisionID and sequenceID values over the frozen views; callers ask isNextSupported
     * first and either fetch an ID before inserting or let the database assign it.
     */
    protected static final SQLSequencer           DEFAULT_REVISION_ID_SEQUENCER;
    protected static final SQLSequencer           DEFAULT_ACTIVATION_ID_SEQUENCER;

    /**
     * Parameter name under which the revision being activated is passed to each activation select
     * script; no other activation script receives it.
     */
    protected static final String                 ACTIVATE_SCRIPT_REVISION_ID_KEY = "revisionID";
    /**
     * Parameter name of the new revision ID at import; it is passed to the delete, pre-insert and
     * post-insert scripts and merged into every selected row before insertion.
     */
    protected static final String                 IMPORT_SCRIPT_REVISION_ID_KEY = "revisionID";
    
    /**
     * Script name looked up through SQLScriptFactory when a revision is created by copying; the
     * script gets the source and target revision IDs under the two keys below.
     */
    protected static final String                 DEFAULT_COPY_SCRIPT_NAME = "com.norvono.app.console.config.copy";
    protected static final String                 COPY_SCRIPT_SOURCE_ID_KEY = "sourceID";
    protected static final String                 COPY_SCRIPT_TARGET_ID_KEY = "targetID";
    
//@ INITIALIZERS

    static
    {
        // The locals start null so that the finally block can tell which tables were built before
        // a failure and publish null for the rest.
        SimpleSQLTable  revisionTable = null;
        SimpleSQLTable  editorTable = null;
        SimpleSQLTable  activationTable = null;
        SimpleSQLTable  activationScriptTable = null;
        SimpleSQLTable  importScriptTable = null;
        
        try
        {
            // Each table is frozen right after it is built, so the view taken in the finally block
            // is of a finished mapping.
            revisionTable = createDefaultRevisionTable("config_revisions");
            revisionTable.freeze();

            editorTable = createDefaultEditorTable("config_editors");
            editorTable.freeze();
            
            activationTable = createDefaultActivationTable("config_activations");
            activationTable.freeze();
    
            activationScriptTable = createDefaultActivateScriptTable("config_activate_scripts");
            activationScriptTable.freeze();
    
            importScriptTable = createDefaultImportScriptTable("config_import_scripts");
            importScriptTable.freeze();
        }
        catch (Exception ex)
        {
            // Any failure aborts class initialization, but the finally block runs first; assigning
            // the static finals only there gives each one exactly one assignment on both the
            // normal and the failing path.
            ex.printStackTrace();
            throw new ExceptionInInitializerError(ex);
        }
        finally
        {
            // A table left null by an earlier failure yields a null view here and a null sequencer
            // below instead of a second exception.
            DEFAULT_REVISION_TABLE = revisionTable == null ? null : revisionTable.getView();
            DEFAULT_EDITOR_TABLE = editorTable == null ? null : editorTable.getView();
            DEFAULT_ACTIVATION_TABLE = activationTable == null ? null : activationTable.getView();
            DEFAULT_ACTIVATION_SCRIPT_TABLE = activationScriptTable == null ? null : activationScriptTable.getView();
            DEFAULT_IMPORT_SCRIPT_TABLE = importScriptTable == null ? null : importScriptTable.getView();
    
            // Both sequencers are built over the frozen views rather than the mutable tables,
            // naming the property each one numbers.
            DEFAULT_REVISION_ID_SEQUENCER = revisionTable == null ? null : new MaxValueSequencer(DEFAULT_REVISION_TABLE, "revisionID", 1, 1);
            DEFAULT_ACTIVATION_ID_SEQUENCER = activationTable == null ? null : new MaxValueSequencer(DEFAULT_ACTIVATION_TABLE, "sequenceID", 1, 1);
        }
    }
    
    /** Creates a new data access. **/
    
    public DefaultConfigRevisionDataAccess()
    {
        lockUpdate = null;
    }
    
    protected DefaultConfigRevisionDataAccess(SQLTranslator translator)
        throws NullPointerException
    {
        // The translator goes to the superclass; every statement in this class is prepared with
        // whatever getTranslator returns.
        super(translator);
        
        lockUpdate = null;
    }
    
    /**
     * Builds the mutable revision mapping: read mappings pair each bean property with a column and
     * reader for loading, write mappings supply insert and update values, and criteria mappings
     * supply WHERE terms. notes has read and write mappings but no criteria mapping, so no
     * criterion in this class can test it.
     */
    protected static SimpleSQLTable createDefaultRevisionTable(String tableName)
    {
        SimpleSQLTable  table = new SimpleSQLTable(tableName);

        table.addReadMapping("revisionID", "config_rev_id", INTEGER_READER);
        table.addReadMapping("configID", "config_id", INTEGER_READER);
        table.addReadMapping("revisionNumber", "revision_number", INTEGER_READER);
        table.addReadMapping("state", STRING_READER);
        table.addReadMapping("editorCount", "editor_count", INTEGER_READER);
        table.addReadMapping("notes", STRING_READER);
        table.addReadMapping("createdOn", "sys_create_dt", TIMESTAMP_READER);
        table.addReadMapping("finalizedOn", "sys_finalize_dt", TIMESTAMP_READER);

        table.addWriteMapping("revisionID", "config_rev_id", INTEGER_WRITER);
        table.addWriteMapping("configID", "config_id", INTEGER_WRITER);
        table.addWriteMapping("revisionNumber", "revision_number", INTEGER_WRITER);
        table.addWriteMapping("state", STRING_WRITER);
        table.addWriteMapping("editorCount", "editor_count", INTEGER_WRITER);
        table.addWriteMapping("notes", STRING_WRITER);
        // createdOn is written through a column expression built on SQL_NOW and paired with
        // DUMMY_WRITER, while finalizedOn uses an ordinary column and TIMESTAMP_WRITER.
        table.addWriteMapping("createdOn", new SimpleSQLWriteColumn("sys_create_dt", SQL_NOW, "sys_create_dt"),
            DUMMY_WRITER);
        table.addWriteMapping("finalizedOn", "sys_finalize_dt", TIMESTAMP_WRITER);

        table.addCriteriaMapping("revisionID", "config_rev_id", INTEGER_WRITER);
        table.addCriteriaMapping("configID", "config_id", INTEGER_WRITER);
        table.addCriteriaMapping("revisionNumber", "revision_number", INTEGER_WRITER);
        table.addCriteriaMapping("state", STRING_WRITER);
        table.addCriteriaMapping("editorCount", "editor_count", INTEGER_WRITER);
        table.addCriteriaMapping("createdOn", "sys_create_dt", TIMESTAMP_WRITER);
        table.addCriteriaMapping("finalizedOn", "sys_finalize_dt", TIMESTAMP_WRITER);
        
        // revisionID is the identity, which is why the single-revision queries below expect at
        // most one row per ID. The implied-insert list covers every property except notes and
        // finalizedOn.
        table.setIdentityProperty("revisionID");
        table.addImpliedInsertProperty("revisionID");
        table.addImpliedInsertProperty("configID");
        table.addImpliedInsertProperty("revisionNumber");
        table.addImpliedInsertProperty("state");
        table.addImpliedInsertProperty("editorCount");
        table.addImpliedInsertProperty("createdOn");
        // The restricted-update list repeats the same six properties. In this class state,
        // editorCount and createdOn are changed only by updates that name their columns explicitly
        // and pass false as the third SQLUpdate argument: the lock, finalize, activate, edit and
        // close.
        table.addRestrictedUpdateProperty("revisionID");
        table.addRestrictedUpdateProperty("configID");
        table.addRestrictedUpdateProperty("revisionNumber");
        table.addRestrictedUpdateProperty("state");
        table.addRestrictedUpdateProperty("editorCount");
        table.addRestrictedUpdateProperty("createdOn");
        
        return table;
    }

    protected static SimpleSQLTable createDefaultEditorTable(String tableName)
    {
        // No identity property is set for editors; a registration is identified by revisionID plus
        // userName together, which is how closeConfigRevision deletes one and how the join queries
        // match users to revisions.
        SimpleSQLTable  table = new SimpleSQLTable(tableName);

        table.addReadMapping("revisionID", "config_rev_id", INTEGER_READER);
        table.addReadMapping("userName", "user_name", STRING_READER);
        table.addReadMapping("createdOn", "sys_create_dt", TIMESTAMP_READER);

        table.addWriteMapping("revisionID", "config_rev_id", INTEGER_WRITER);
        table.addWriteMapping("userName", "user_name", STRING_WRITER);
        table.addWriteMapping("createdOn", new SimpleSQLWriteColumn("sys_create_dt", SQL_NOW, "sys_create_dt"),
            DUMMY_WRITER);

        table.addCriteriaMapping("revisionID", "config_rev_id", INTEGER_WRITER);
        table.addCriteriaMapping("userName", "user_name", STRING_WRITER);
        table.addCriteriaMapping("createdOn", "sys_create_dt", TIMESTAMP_WRITER);

        table.addImpliedInsertProperty("revisionID");
        table.addImpliedInsertProperty("userName");
        table.addImpliedInsertProperty("createdOn");
        table.addRestrictedUpdateProperty("revisionID");
        table.addRestrictedUpdateProperty("userName");
        table.addRestrictedUpdateProperty("createdOn");
        
        return table;
    }

    protected static SimpleSQLTable createDefaultActivationTable(String tableName)
    {
        // One row per activation; the row whose sys_deactivate_dt is null is the open one, and
        // activateConfigRevision closes it before opening the next.
        SimpleSQLTable  table = new SimpleSQLTable(tableName);
        
        table.addReadMapping("sequenceID", "sequence_id", INTEGER_READER);
        table.addReadMapping("revisionID", "config_rev_id", INTEGER_READER);
        table.addReadMapping("activatedOn", "sys_activate_dt", TIMESTAMP_READER);
        table.addReadMapping("deactivatedOn", "sys_deactivate_dt", TIMESTAMP_READER);
        
        table.addWriteMapping("sequenceID", "sequence_id", INTEGER_WRITER);
        table.addWriteMapping("revisionID", "config_rev_id", INTEGER_WRITER);
        table.addWriteMapping("activatedOn", new SimpleSQLWriteColumn("sys_activate_dt", SQL_NOW, "sys_activate_dt"),
            DUMMY_WRITER);
        // deactivatedOn is written as a conditional expression made of SQL_IS_NULL, SQL_NULL and
        // an if-null fallback from the stored sys_deactivate_dt to SQL_NOW, not as the plain
        // column.
        table.addWriteMapping("deactivatedOn", new SimpleSQLWriteColumn("sys_deactivate_dt",
            new SQLifThenElse(SQL_IS_NULL, SQL_NULL, new SQLifNull("sys_deactivate_dt", SQL_NOW))), TIMESTAMP_WRITER);
        
        table.addCriteriaMapping("sequenceID", "sequence_id", INTEGER_WRITER);
        table.addCriteriaMapping("revisionID", "config_rev_id", INTEGER_WRITER);
        table.addCriteriaMapping("activatedOn", "sys_activate_dt", TIMESTAMP_WRITER);
        table.addCriteriaMapping("deactivatedOn", "sys_deactivate_dt", TIMESTAMP_WRITER);
        
        table.setIdentityProperty("sequenceID");
        table.addImpliedInsertProperty("sequenceID");
        table.addImpliedInsertProperty("revisionID");
        table.addImpliedInsertProperty("activatedOn");
        table.addRestrictedUpdateProperty("sequenceID");
        table.addRestrictedUpdateProperty("revisionID");
        table.addRestrictedUpdateProperty("activatedOn");
        table.addRestrictedUpdateProperty("deactivatedOn");
        // deactivatedOn is both update- and insert-restricted, and the activation insert lists
        // only sequenceID, revisionID and activatedOn, so that column is left out when a new
        // activation row is written.
        table.addRestrictedInsertProperty("deactivatedOn");
        
        return table;
    }

    protected static SimpleSQLTable createDefaultActivateScriptTable(String tableName)
    {
        // Only read mappings are added, so this table is only selected from, by
        // activateConfigRevision ordered by sequenceID. The select, delete and insert names must
        // resolve through SQLScriptFactory; pre- and post-insert names may be null.
        SimpleSQLTable  table = new SimpleSQLTable(tableName);
        
        table.addReadMapping("sequenceID", "sequence_id", INTEGER_READER);
        table.addReadMapping("selectScriptName", "select_script_name", STRING_READER);
        table.addReadMapping("deleteScriptName", "delete_script_name", STRING_READER);
        table.addReadMapping("preInsertScriptName", "pre_insert_script_name", STRING_READER);
        table.addReadMapping("insertScriptName", "insert_script_name", STRING_READER);
        table.addReadMapping("postInsertScriptName", "post_insert_script_name", STRING_READER);
        
        return table;
    }
    
    protected static SimpleSQLTable createDefaultImportScriptTable(String tableName)
    {
        // Same column layout as the activation script table but read by importConfigRevision,
        // where the select scripts and the write scripts run on the opposite connections.
        SimpleSQLTable  table = new SimpleSQLTable(tableName);
        
        table.addReadMapping("sequenceID", "sequence_id", INTEGER_READER);
        table.addReadMapping("selectScriptName", "select_script_name", STRING_READER);
        table.addReadMapping("deleteScriptName", "delete_script_name", STRING_READER);
        table.addReadMapping("preInsertScriptName", "pre_insert_script_name", STRING_READER);
        table.addReadMapping("insertScriptName", "insert_script_name", STRING_READER);
        table.addReadMapping("postInsertScriptName", "post_insert_script_name", STRING_READER);
        
        return table;
    }
    
//@ ACCESSORS / CONVERTORS / PREDICATES

    /** Gets the table used to store configuration revision data.  The default table maps the columns config_rev_id,
        config_id, revision_number, state, editor_count, notes, sys_create_dt and sys_finalize_dt.
    **/
    
    public SQLTable getRevisionTable()
    {
        return DEFAULT_REVISION_TABLE;
    }
    
    /**
     * Table of users registered as editing a revision; each insert into it in editConfigRevision
     * is paired with an editorCount increment, and each delete in closeConfigRevision with a
     * decrement.
     */
    public SQLTable getEditorTable()
    {
        return DEFAULT_EDITOR_TABLE;
    }
    
    /** Gets the table used to store configuration activation history data.  The default table maps the columns
        sequence_id, config_rev_id, sys_activate_dt and sys_deactivate_dt.  A null sys_deactivate_dt marks the
        activation that is still open.
    **/
    
    public SQLTable getActivationTable()
    {
        return DEFAULT_ACTIVATION_TABLE;
    }

    /** Gets the table naming the select, delete, pre-insert, insert and post-insert scripts run when a revision is
        activated.  The scripts are run in order of the lowest to highest sequence_id.
    **/

    public SQLTable getActivationScriptTable()
    {
        return DEFAULT_ACTIVATION_SCRIPT_TABLE;
    }
    
    /** Gets the table naming the select, delete, pre-insert, insert and post-insert scripts run when a revision is
        imported.  The scripts are run in order of the lowest to highest sequence_id.
    **/

    public SQLTable getImportScriptTable()
    {
        return DEFAULT_IMPORT_SCRIPT_TABLE;
    }
    
    /**
     * Overridable numbering for new revisions, used by both createConfigRevision and
     * importConfigRevision.
     */
    protected SQLSequencer getRevisionIDSequencer()
    {
        return DEFAULT_REVISION_ID_SEQUENCER;
    }
    
    /**
     * Overridable numbering for activation history rows, used only at the end of
     * activateConfigRevision.
     */
    protected SQLSequencer getActivationIDSequencer()
    {
        return DEFAULT_ACTIVATION_ID_SEQUENCER;
    }
    
    /**
     * Overriding this name changes which script createConfigRevision runs to copy a source
     * revision's data into the new one.
     */
    public String getCopyScriptName()
    {
        return DEFAULT_COPY_SCRIPT_NAME;
    }
    
    /**
     * Builds the lock statement once per instance under monitor; the same SQLUpdate object is then
     * prepared afresh against each caller's connection in lockConfigRevision.
     */
    protected SQLUpdate getLockUpdate()
    {
        synchronized (monitor)
        {
            if (lockUpdate == null)
                lockUpdate = createLockUpdate();
        }
        
        return lockUpdate;
    }
    
//@ WORKERS

    protected SQLUpdate createLockUpdate()
    {
        // Writes only createdOn on the row matched by revisionID alone; editConfigRevision and
        // closeConfigRevision run it first so that their read, check and count update follow a
        // write to that same row.
        SQLTable revisionTable = getRevisionTable();

        return new SQLUpdate(revisionTable, new SQLColumns("createdOn"), false, new SQLCriteria("revisionID", EQUALS));
    }
    
    public void lockConfigRevision(Connection connection, ConfigRevisionKey revisionKey)
        throws SQLException
    {
        SQLTranslator translator = getTranslator();
        SQLUpdater    updater = null;
        
        try
        {
            // Prepared per call because the connection differs per call; criterion 0 is the
            // revision ID. The affected row count is not checked here, since both callers reload
            // the revision right after and handle a missing one themselves.
            updater = getLockUpdate().prepare(connection, translator);
            updater.criteria(0, revisionKey.getRevisionID()).execute();
        }
        finally
        {
            SQLUtilities.close(updater);
        }
    }
    
    public ConfigRevisionKey createConfigRevision(Connection connection, ConfigRevisionData revisionData,
        ConfigRevisionKey sourceKey)
        throws SQLException
    {
        SQLTranslator   translator = getTranslator();
        SQLTable        revisionTable = getRevisionTable();
        SQLSelector     selector = null;
        SQLSelectResult result = null;
        SQLScriptResult scriptResult = null;
        SQLInserter     inserter = null;
        
        try
        {
            // Counts rows with the source ID whose state is not IN_PROGRESS; criterion 0 binds
            // IN_PROGRESS and criterion 1 the source ID.
            selector =
                new SQLSelect(
                    new SQLSelectColumns("count", COUNT.of("*"), INTEGER_READER),
                    new SQLFrom(revisionTable),
                    new SQLCriteria("state", NOT_EQUAL_TO).and("revisionID", EQUALS)).prepare(connection, translator);
            int sourceID = sourceKey.getRevisionID();
            
            selector.criteria(0, IN_PROGRESS).criteria(1, sourceID);
            
            result = selector.execute();
            
            result.next();
            // A count of 0 covers both a source that does not exist and one still IN_PROGRESS; any
            // finalized, inactive or active source gives a positive count and proceeds.
            if (((Integer) result.read("count")).intValue() == 0)
            {
                throw new IllegalStateException(
                    "The specified source revision either does not exist or is in the " +
                        "IN_PROGRESS state.  sourceKey={ " + sourceKey + " ]");
                    
            }
            
            SQLSequencer    revisionIdSequencer = getRevisionIDSequencer();
            Integer         nextRevisionID = null;

            // Two numbering modes: with next-ID support the ID is fetched before the insert and
            // the last SQLInsert argument is true; otherwise nextRevisionID stays null, the flag
            // is false and the ID is read back with getLastID after the insert.
            if (revisionIdSequencer.isNextSupported())
                nextRevisionID = revisionIdSequencer.getNextID(connection, translator);
            
            inserter = new SQLInsert(revisionTable, new SQLColumns(revisionData), true, (nextRevisionID != null))
                .prepare(connection, translator);
            
            // Bean values are set first, then revisionID is set explicitly to the allocated ID,
            // which is null in the database-assigned mode.
            inserter.values(revisionData).values("revisionID", nextRevisionID);
            
            inserter.execute();
            
            if (nextRevisionID == null)
                nextRevisionID = revisionIdSequencer.getLastID(connection, translator);
            
            // Copy the configuration data of the source revision into the new one.
            
            String  scriptName = getCopyScriptName();
            // The copy script runs on the same connection after the new row is inserted, so its
            // target ID refers to a row already written through that connection.
            SQLScript   copyScript = SQLScriptFactory.getScript(scriptName);
            
            if (copyScript == null)
            {
                throw new SQLException(
                    "The SQL script for copying configuration data from one revision to another was not found.  scriptName=[ " +
                        scriptName + " ]");
            }

            Map scriptParameters = new TreeMap();

            // sourceID is boxed from the int read off the key, and targetID is the sequencer's
            // Integer; copying revision 7 into newly allocated revision 12 passes sourceID=7 and
            // targetID=12.
            scriptParameters.put(COPY_SCRIPT_SOURCE_ID_KEY, new Integer(sourceID));
            scriptParameters.put(COPY_SCRIPT_TARGET_ID_KEY, nextRevisionID);
        
            scriptResult = copyScript.execute(connection, scriptParameters);
        
            // The script result is not inspected; it is closed in the finally block, along with
            // the count query and the inserter.
            return new ConfigRevisionKey(nextRevisionID);
        }
        finally
        {
            SQLUtilities.close(result);
            SQLUtilities.close(selector);
            SQLUtilities.close(inserter);
            SQLUtilities.close(scriptResult);
        }
    }
    
    public void updateConfigRevision(Connection connection, ConfigRevisionData revisionData)
        throws SQLException
    {
        SQLTranslator   translator = getTranslator();
        SQLTable        revisionTable = getRevisionTable();
        SQLUpdater      updater = null;
        
        try
        {
            // Writes the columns SQLColumns derives from the bean to the row carrying the bean's
            // own revisionID; an ID that is in no row updates nothing and raises nothing. It is
            // the only SQLUpdate here built without the false argument.
            updater = new SQLUpdate(revisionTable, new SQLColumns(revisionData), new SQLCriteria("revisionID", EQUALS)).prepare(connection, translator);
            
            int revisionID = revisionData.getRevisionID();
            
            updater.values(revisionData).criteria(0, revisionID).execute();
        }
        finally
        {
            SQLUtilities.close(updater);
        }
    }
    
    public void finalizeConfigRevision(Connection connection, ConfigRevisionKey revisionKey)
        throws IllegalArgumentException, IllegalStateException, SQLException
    {
        SQLTranslator   translator = getTranslator();
        SQLTable        revisionTable = getRevisionTable();
        SQLUpdater      updater = null;
        
        // The important thing is that the revision needs to be in the IN_PROGRESS state and may only be finalized when 
        // the last editor is finished.
        
        try
        {
            // Conditional update that sets state to INACTIVE and stamps finalizedOn only where
            // state is IN_PROGRESS, editorCount is 0 and the ID matches; criteria 0, 1 and 2 bind
            // these in that order.
            updater = new SQLUpdate(revisionTable, new SQLColumns("state").add("finalizedOn"), false, 
                    new SQLCriteria("state", EQUALS).and("editorCount", EQUALS).and("revisionID", EQUALS))
                .prepare(connection, translator);
            
            int revisionID = revisionKey.getRevisionID();
            
            // The finalize time is a value taken in Java from TimeUtilities and bound as an
            // ordinary parameter.
            Timestamp    now = TimeUtilities.unmodifiableSQLTimestamp();
                        
            updater.values("state", INACTIVE);
            updater.values("finalizedOn", now);
            updater.criteria(0, IN_PROGRESS).criteria(1, 0);
            updater.criteria(2, revisionID);
            
            // If no rows were updated then the state was incorrect but we don't know why.  The exception thrown 
            // as a result needs to identify the actual problem.
            
            if (updater.execute() == 0)
            {              
                // The reload separates a missing revision, reported as IllegalArgumentException,
                // from a wrong state or nonzero editor count, reported as IllegalStateException
                // with the stored values; nothing is retried.
                ConfigRevisionData  data = loadConfigRevision(connection, revisionKey);
                
                if (data == null)
                {
                    throw new IllegalArgumentException(
                        "The specified ConfigRevisionKey does not identify a known revision.  key=[ " + revisionKey +
                            " ]");
                }
                
                ConfigState state = data.getState();
                int editorCount = data.getEditorCount();

                throw new IllegalStateException(
                    "The revision must be in an IN_PROGRESS state with zero editors in order to finalize.  state=[ " + state.getKey() + 
                        " ], editorCount=[ " + editorCount + " ]");
            }
        }
        finally
        {
            SQLUtilities.close(updater);
        }
    }
    
    public void activateConfigRevision(Connection connection, Connection scriptConnection, ConfigRevisionKey revisionKey)
        throws IllegalArgumentException, IllegalStateException, SQLException
    {
        SQLTranslator   translator = getTranslator();
        SQLTable        revisionTable = getRevisionTable();
        SQLTable        activationTable = getActivationTable();
        SQLTable        activationScriptTable = getActivationScriptTable();
        SQLUpdater      updater = null;
        SQLInserter     inserter = null;
        SQLSelector     selector = null;
        SQLSelectResult scriptResult = null;
        SQLScriptResult selectResult = null;
        SQLScriptResult deleteResult = null;
        SQLScriptBatch  scriptBatch = null;
        
        try
        {
            // Deactivate all active revisions.
        
            updater = new SQLUpdate(revisionTable, new SQLColumns("state"), false, new SQLCriteria("state", EQUALS))
                .prepare(connection, translator);
            
            // The only criterion is state, so every ACTIVE revision becomes INACTIVE whatever its
            // configID; zero matches is the normal case when nothing is active yet.
            updater.values("state", INACTIVE).criteria(0, ACTIVE);
            
            updater.execute();
            
            // Each updater is closed and nulled before the next one is assigned, so the finally
            // block closes at most the statement still open when a step throws.
            updater.close();
            updater = null;
            
            // Set the deactivation time of the currently open activation record.
            
            updater = new SQLUpdate(activationTable, new SQLColumns("deactivatedOn"), false, 
                new SQLCriteria("deactivatedOn", IS_NULL)).prepare(connection, translator);

            // One timestamp both closes the previous activation and stamps the new history row, so
            // consecutive history rows meet at the same instant with no gap or overlap between
            // them.
            Timestamp   activateDate = TimeUtilities.unmodifiableSQLTimestamp();

            // Closes every row with a null deactivatedOn: normally only the single open one, and
            // none on the very first activation.
            updater.values("deactivatedOn", activateDate).execute();
            
            updater.close();
            updater = null;

            // Make the specified revision active, provided it is INACTIVE.

            updater = new SQLUpdate(revisionTable, new SQLColumns("state"), false,
                new SQLCriteria("state", EQUALS).and("revisionID", EQUALS)).prepare(connection, translator);
            
            int                 revisionID = revisionKey.getRevisionID();
            
            updater.values("state", ACTIVE);
            // Criterion 0 requires INACTIVE and criterion 1 the ID. A revision that was ACTIVE has
            // just been demoted above, so activating the current revision again succeeds, while an
            // IN_PROGRESS revision matches nothing.
            updater.criteria(0, INACTIVE).criteria(1, revisionID);
                        
            int                 newActiveRowCount = updater.execute();
            
            updater.close();
            updater = null;
            
            // If no rows were updated then the state was incorrect but we don't know why.  The exception thrown 
            // as a result needs to identify the actual problem.
            
            if (newActiveRowCount == 0)
            {              
                // When this throws, the demotion and the closing of the open activation row have
                // already been executed on the connection; undoing them is left to the caller's
                // transaction.
                ConfigRevisionData  data = loadConfigRevision(connection, revisionKey);
                
                if (data == null)
                {
                    throw new IllegalArgumentException(
                        "The specified ConfigRevisionKey does not identify a known revision.  key=[ " + revisionKey +
                            " ]");
                }
                
                ConfigState state = data.getState();

                throw new IllegalStateException(
                    "The revision must be in an INACTIVE state.  state=[ " + state.getKey() + " ]");
            }

            // Load the activation scripts in sequence order.  The selects run on the first connection, the
            // deletes and inserts on the script connection.
            
            selector = new SQLSelect(new SQLSelectColumns("sequenceID").add("selectScriptName").add("deleteScriptName").add("preInsertScriptName")
                .add("insertScriptName").add("postInsertScriptName"), 
                new SQLFrom(activationScriptTable), new SQLOrderBy("sequenceID")).prepare(connection, translator);

            // All script names are read and resolved before any script runs, so a missing required
            // script fails the activation before anything is deleted from or inserted into the
            // script connection.
            scriptResult = selector.execute();
            
            // Five parallel lists with one entry per script row, in sequenceID order; optional
            // pre- and post-insert entries may be null so that the five iterators below stay
            // aligned.
            List    selectScripts = new LinkedList();
            List    deleteScripts = new LinkedList();
            List    preInsertScripts = new LinkedList();
            List    insertScripts = new LinkedList();
            List    postInsertScripts = new LinkedList();

            while (scriptResult.next())
            {
                String  selectScriptName = (String) scriptResult.read("selectScriptName");
                String  deleteScriptName = (String) scriptResult.read("deleteScriptName");
                String  insertScriptName = (String) scriptResult.read("insertScriptName");
                String  preInsertScriptName = (String) scriptResult.read("preInsertScriptName");
                String  postInsertScriptName = (String) scriptResult.read("postInsertScriptName");
                SQLScript   selectScript = SQLScriptFactory.getScript(selectScriptName);
                SQLScript   deleteScript = SQLScriptFactory.getScript(deleteScriptName);
                SQLScript   insertScript = SQLScriptFactory.getScript(insertScriptName);
                // A null pre- or post-insert name is allowed and later skipped; a non-null name
                // that does not resolve also yields null and is skipped in the same way, unlike
                // the three required scripts.
                SQLScript   preInsertScript = (preInsertScriptName == null) ? null : SQLScriptFactory.getScript(preInsertScriptName);
                SQLScript   postInsertScript = (postInsertScriptName == null) ? null : SQLScriptFactory.getScript(postInsertScriptName);
                
                if ((selectScript == null) || (insertScript == null) || (deleteScript == null))
                {
                    throw new RuntimeException(
                        "At least one of the required activation scripts was not found.  selectScriptName=[ " + 
                            selectScriptName + " ]" + ", deleteScriptName=[ " + deleteScriptName + " ]" + 
                        ", insertScriptName=[ " + insertScriptName + " ]" + ", selectScriptFound=[ " + 
                            (selectScript != null) + " ]" + ", deleteScriptFound=[ " + (deleteScript != null) + " ]" + 
                        ", insertScriptFound=[ " + (insertScript != null) + " ]");
                }
                
                selectScripts.add(selectScript);
                deleteScripts.add(deleteScript);
                insertScripts.add(insertScript);
                preInsertScripts.add(preInsertScript);
                postInsertScripts.add(postInsertScript);
            }
            
            scriptResult.close();
            scriptResult = null;
            selector.close();
            selector = null;
            
            // Iterate over each of the scripts and execute one at a time, first the deletion then the insertion.  Use
            // a batched insert if possible.  Check the insert script.  It might not be batch-enabled.
            
            Iterator    selectIterator = selectScripts.iterator();
            Iterator    deleteIterator = deleteScripts.iterator();
            Iterator    insertIterator = insertScripts.iterator();
            Iterator    preInsertIterator = preInsertScripts.iterator();
            Iterator    postInsertIterator = postInsertScripts.iterator();
            Map         scriptParameters = new TreeMap();
            
            // Only the select script receives the revision ID. The delete, pre-insert and
            // post-insert scripts get an empty map and each insert gets one selected row, and the
            // read-only wrapper shares one parameter map across every select script.
            scriptParameters.put(ACTIVATE_SCRIPT_REVISION_ID_KEY, new Integer(revisionKey.getRevisionID()));

            Map         unmodifiableScriptParameters = Collections.unmodifiableMap(scriptParameters);
            
            while (selectIterator.hasNext())
            {
                SQLScript    selectScript = (SQLScript) selectIterator.next();
                SQLScript    deleteScript = (SQLScript) deleteIterator.next();
                SQLScript    insertScript = (SQLScript) insertIterator.next();
                SQLScript   preInsertScript = (SQLScript) preInsertIterator.next();
                SQLScript   postInsertScript = (SQLScript) postInsertIterator.next();

                // Order per script row: select on connection with the revision ID, delete on
                // scriptConnection, optional pre-insert, one insert per selected row, optional
                // post-insert; selectResult stays open while the others run.
                selectResult = selectScript.execute(connection, unmodifiableScriptParameters);
                
                deleteResult = deleteScript.execute(scriptConnection, Collections.EMPTY_MAP);
                
                deleteResult.close();
                deleteResult = null;
                
                if (preInsertScript != null)
                    preInsertScript.execute(scriptConnection, Collections.EMPTY_MAP).close();
                
                scriptBatch = null;
                
                // Batching is used only when the insert script allows it; otherwise each selected
                // row is executed and closed on its own.
                if (insertScript.isBatchAllowed())
                    scriptBatch = insertScript.startBatch(scriptConnection);
                
                int batchCount = 0;

                while (selectResult.next())
                {
                    // Each selected row's values, as a map, become the parameters of the insert
                    // script for that row.
                    Map rowData = selectResult.getAllObjects();
                    
                    if (scriptBatch != null)
                    {
                        // The batch is flushed before adding once it already holds MAX_BATCH_SIZE
                        // rows. Example: 2,500 rows flush 1,000 when the 1,001st arrives, 1,000
                        // more at the 2,001st, and the last 500 after the loop.
                        if (batchCount >= MAX_BATCH_SIZE)
                        {
                            scriptBatch.executeBatch();
                            batchCount = 0;
                        }
                        
                        scriptBatch.addBatch(rowData);
                        ++batchCount;
                    }
                    else
                        insertScript.execute(scriptConnection, rowData).close();
                }
                
                // batchCount grows only while a batch exists, so it is still 0 with no batch or no
                // rows and executeBatch is never reached with a null scriptBatch.
                if (batchCount > 0)
                    scriptBatch.executeBatch();
                
                if (postInsertScript != null)
                    postInsertScript.execute(scriptConnection, Collections.EMPTY_MAP).close();
                
                selectResult.close();
                selectResult = null;
                
                // The batch belongs to one insert script, so it is closed here and a new one is
                // started for the next script row.
                if (scriptBatch != null)
                {
                    scriptBatch.close();
                    scriptBatch = null;
                }
            }

            // Insert a record indicating when this activation occurred.

            SQLSequencer    actIdSequencer = getActivationIDSequencer();
            Integer         nextActivationID = null;

            // Same two numbering modes as for revisions; with a database-assigned ID the new
            // sequenceID is not read back, since nothing here returns it.
            if (actIdSequencer.isNextSupported())
                nextActivationID = actIdSequencer.getNextID(connection, translator);
            
            inserter = new SQLInsert(activationTable, new SQLColumns("sequenceID").add("revisionID").add("activatedOn"),
                true, (nextActivationID != null)).prepare(connection, translator);
            
            inserter.values("sequenceID", nextActivationID);
            inserter.values("revisionID", revisionID);
            // activatedOn takes the same activateDate that closed the previous activation row.
            inserter.values("activatedOn", activateDate);
            
            inserter.execute();
            inserter.close();
            inserter = null;
        }
        finally
        {
            SQLUtilities.close(updater);
            SQLUtilities.close(inserter);
            SQLUtilities.close(scriptResult);
            SQLUtilities.close(selector);
            SQLUtilities.close(selectResult);
            SQLUtilities.close(deleteResult);
            SQLUtilities.close(scriptBatch);
        }
    }
    
    public ConfigRevisionKey importConfigRevision(Connection connection, Connection scriptConnection, ConfigRevisionData revisionData)
        throws IllegalStateException, SQLException
    {
        SQLTranslator   translator = getTranslator();
        SQLTable        revisionTable = getRevisionTable();
        SQLTable        importScriptTable = getImportScriptTable();
        SQLUpdater      updater = null;
        SQLInserter     inserter = null;
        SQLSelector     selector = null;
        SQLSelectResult scriptResult = null;
        SQLScriptResult selectResult = null;
        SQLScriptResult deleteResult = null;
        SQLScriptBatch  scriptBatch = null;
        
        try
        {
            // Create a new revision using a newly-allocated revision ID.  This will represent the configuration being 
            // imported.

            SQLSequencer    revisionIDSequencer = getRevisionIDSequencer();
            Integer         nextRevisionID = null;

            // Same allocation as createConfigRevision, but with no source revision and no copy
            // script; the bean's own values become the new row, whose ID the import scripts then
            // use.
            if (revisionIDSequencer.isNextSupported())
                nextRevisionID = revisionIDSequencer.getNextID(connection, translator);
                
            inserter = new SQLInsert(revisionTable, new SQLColumns(revisionData), true, (nextRevisionID != null))
                .prepare(connection, translator);
            
            inserter.values(revisionData).values("revisionID", nextRevisionID);
            
            inserter.execute();
            
            if (nextRevisionID == null)
                nextRevisionID = revisionIDSequencer.getLastID(connection, translator);
            
            inserter.close();
            inserter = null;
            
            // Load the import scripts in sequence order.  The selects run on the script connection, the deletes
            // and inserts on the first connection.
            
            selector = new SQLSelect(new SQLSelectColumns("sequenceID").add("selectScriptName").add("deleteScriptName").add("preInsertScriptName")
                .add("insertScriptName").add("postInsertScriptName"), 
                new SQLFrom(importScriptTable), new SQLOrderBy("sequenceID")).prepare(connection, translator);

            // Scripts are resolved up front as in activation, so a missing required script throws
            // after the new revision row is already inserted on connection but before any import
            // script runs.
            scriptResult = selector.execute();
            
            List    selectScripts = new LinkedList();
            List    deleteScripts = new LinkedList();
            List    insertScripts = new LinkedList();
            List    preInsertScripts = new LinkedList();
            List    postInsertScripts = new LinkedList();

            while (scriptResult.next())
            {
                String  selectScriptName = (String) scriptResult.read("selectScriptName");
                String  deleteScriptName = (String) scriptResult.read("deleteScriptName");
                String  insertScriptName = (String) scriptResult.read("insertScriptName");
                String  preInsertScriptName = (String) scriptResult.read("preInsertScriptName");
                String  postInsertScriptName = (String) scriptResult.read("postInsertScriptName");
                SQLScript   selectScript = SQLScriptFactory.getScript(selectScriptName);
                SQLScript   deleteScript = SQLScriptFactory.getScript(deleteScriptName);
                SQLScript   insertScript = SQLScriptFactory.getScript(insertScriptName);
                SQLScript   preInsertScript = (preInsertScriptName == null) ? null : SQLScriptFactory.getScript(preInsertScriptName);
                SQLScript   postInsertScript = (postInsertScriptName == null) ? null : SQLScriptFactory.getScript(postInsertScriptName);
                
                if ((selectScript == null) || (insertScript == null) || (deleteScript == null))
                {
                    throw new RuntimeException(
                        "At least one of the required activation scripts was not found.  selectScriptName=[ " + 
                            selectScriptName + " ]" + ", deleteScriptName=[ " + deleteScriptName + " ]" + 
                        ", insertScriptName=[ " + insertScriptName + " ]" + ", selectScriptFound=[ " + 
                            (selectScript != null) + " ]" + ", deleteScriptFound=[ " + (deleteScript != null) + " ]" + 
                        ", insertScriptFound=[ " + (insertScript != null) + " ]");
                }
                
                selectScripts.add(selectScript);
                deleteScripts.add(deleteScript);
                insertScripts.add(insertScript);
                preInsertScripts.add(preInsertScript);
                postInsertScripts.add(postInsertScript);
            }
            
            scriptResult.close();
            scriptResult = null;
            selector.close();
            selector = null;
            
            // Iterate over each of the scripts and execute one at a time, first the deletion then the insertion.  Use
            // a batched insert if possible.  Check the insert script.  It might not be batch-enabled.
            
            Iterator    selectIterator = selectScripts.iterator();
            Iterator    deleteIterator = deleteScripts.iterator();
            Iterator    insertIterator = insertScripts.iterator();
            Iterator    preInsertIterator = preInsertScripts.iterator();
            Iterator    postInsertIterator = postInsertScripts.iterator();
            Map         scriptParameters = new TreeMap();
            
            // The new revision ID is the only parameter; it goes to the delete, pre-insert and
            // post-insert scripts and is merged into every selected row.
            scriptParameters.put(IMPORT_SCRIPT_REVISION_ID_KEY, nextRevisionID);
            
            Map         unmodifiableScriptParameters = Collections.unmodifiableMap(scriptParameters);
            
            while (selectIterator.hasNext())
            {
                SQLScript    selectScript = (SQLScript) selectIterator.next();
                SQLScript    deleteScript = (SQLScript) deleteIterator.next();
                SQLScript    insertScript = (SQLScript) insertIterator.next();
                SQLScript   preInsertScript = (SQLScript) preInsertIterator.next();
                SQLScript   postInsertScript = (SQLScript) postInsertIterator.next();

                // The select gets an empty map, so it reads the same source rows whatever the new
                // revision ID is; that ID enters only through the parameters of the write scripts
                // and the merge below.
                selectResult = selectScript.execute(scriptConnection, Collections.EMPTY_MAP);
                
                deleteResult = deleteScript.execute(connection, unmodifiableScriptParameters);
                
                deleteResult.close();
                deleteResult = null;
                
                if (preInsertScript != null)
                    preInsertScript.execute(connection, unmodifiableScriptParameters).close();
                
                scriptBatch = null;
                
                if (insertScript.isBatchAllowed())
                    scriptBatch = insertScript.startBatch(connection);
                
                int batchCount = 0;

                while (selectResult.next())
                {
                    // rowData is changed in place by putAll, so an entry the select returned under
                    // the key revisionID is overwritten; a row holding revisionID=3 imported as
                    // revision 12 is inserted with revisionID=12.
                    Map rowData = selectResult.getAllObjects();
                    
                    // Be sure the new revision ID is set for all the inserted rows.
                    
                    rowData.putAll(unmodifiableScriptParameters);
                    
                    if (scriptBatch != null)
                    {
                        // Same flushing rule as activation: at most MAX_BATCH_SIZE rows wait in
                        // the batch before executeBatch runs.
                        if (batchCount >= MAX_BATCH_SIZE)
                        {
                            scriptBatch.executeBatch();
                            batchCount = 0;
                        }
                        
                        scriptBatch.addBatch(rowData);
                        ++batchCount;
                    }
                    else
                        insertScript.execute(connection, rowData).close();
                }
                
                if (batchCount > 0)
                    scriptBatch.executeBatch();
                
                if (postInsertScript != null)
                    postInsertScript.execute(connection, unmodifiableScriptParameters).close();
                
                selectResult.close();
                selectResult = null;
                
                if (scriptBatch != null)
                {
                    scriptBatch.close();
                    scriptBatch = null;
                }
            }
        
            // The key is returned even when the import script table is empty, in which case only
            // the revision row was inserted.
            return new ConfigRevisionKey(nextRevisionID);
        }
        finally
        {
            SQLUtilities.close(updater);
            SQLUtilities.close(inserter);
            SQLUtilities.close(scriptResult);
            SQLUtilities.close(selector);
            SQLUtilities.close(selectResult);
            SQLUtilities.close(deleteResult);
            SQLUtilities.close(scriptBatch);
        }
    }
    
    public void editConfigRevision(Connection connection, ConfigRevisionKey revisionKey, String editorName)
        throws IllegalStateException, SQLException
    {
        SQLTranslator       translator = getTranslator();
        SQLTable            revisionTable = getRevisionTable();
        SQLTable            editorTable = getEditorTable();
        SQLInserter         inserter = null;
        SQLUpdater          updater = null;
        
        try
        {
            // Lock the configuration revision so that no changes can occur while adding the user to the list of
            // current editors and incrementing number of editors.
        
            lockConfigRevision(connection, revisionKey);
        
            // Loaded after the lock, so the state and editorCount read here are the ones the
            // increment below builds on.
            ConfigRevisionData  data = loadConfigRevision(connection, revisionKey);
                
            if (data == null)
            {
                throw new IllegalArgumentException(
                    "The specified ConfigRevisionKey does not identify a known revision.  key=[ " + revisionKey +
                        " ]");
            }
                
            // Compared by reference with the IN_PROGRESS constant, which relies on getState
            // returning the shared constant instances.
            if (data.getState() != IN_PROGRESS)
                throw new IllegalStateException(
                    "Cannot edit a revision that is no longer 'IN_PROGRESS'.  state=[ " + data.getState() + " ], " +
                    "revisionKey=[ " + revisionKey + " ], revision=[ " + data + " ]");
                
            // An editor that is already registered for the revision is neither added again nor counted twice.
            
            Map currentEditorMap = loadConfigRevisionEditors(connection, revisionKey);
            
            // Names are matched exactly as strings through the TreeMap keys, so differently cased
            // names count as different editors.
            if (currentEditorMap.containsKey(editorName))
                return;
            
            // The editor row is inserted before the count is raised, both after the lock and on
            // the same connection.
            inserter = new SQLInsert(editorTable, new SQLColumns("revisionID").add("userName").add("createdOn"))
                .prepare(connection, translator);
            
            Timestamp    now = TimeUtilities.unmodifiableSQLTimestamp();
                        
            inserter.values("revisionID", revisionKey.getRevisionID());
            inserter.values("userName", editorName);
            inserter.values("createdOn", now);
            
            inserter.execute();
            inserter.close();
            inserter = null;

            // If another editor is added then the count needs to be incremented.  This is where we handle that.
            
            updater = new SQLUpdate(revisionTable, new SQLColumns("editorCount"), false, new SQLCriteria("revisionID", EQUALS))
                .prepare(connection, translator);
                
            // The new count is the loaded count plus one rather than an SQL increment; the lock
            // taken first keeps two concurrent edits from both reading 1 and both writing 2.
            updater.values("editorCount", data.getEditorCount() + 1);
            updater.criteria(0, revisionKey.getRevisionID());
            
            updater.execute();
            
            updater.close();
            updater = null;
        }
        finally
        {
            SQLUtilities.close(inserter);
            SQLUtilities.close(updater);
        }
    }
    
    public void closeConfigRevision(Connection connection, ConfigRevisionKey revisionKey, String editorName)
        throws SQLException
    {
        SQLTranslator       translator = getTranslator();
        SQLTable            revisionTable = getRevisionTable();
        SQLTable            editorTable = getEditorTable();
        SQLDeleter          deleter = null;
        SQLUpdater          updater = null;
        
        try
        {
            // Lock the configuration revision so that no changes can occur while removing the user from the list of
            // current editors and decrementing number of editors.
        
            lockConfigRevision(connection, revisionKey);
        
            // A missing revision, a revision not IN_PROGRESS and an unregistered editor all return
            // silently, whereas editConfigRevision throws for the first two.
            ConfigRevisionData  data = loadConfigRevision(connection, revisionKey);
            
            if (data == null)
                return;
            
            if (data.getState() != IN_PROGRESS)
                return;
            
            // Nothing is done unless the editor is registered for the revision.
            
            Map currentEditorMap = loadConfigRevisionEditors(connection, revisionKey);
            
            if (!currentEditorMap.containsKey(editorName))
                return;
            
            // Deletes by revisionID and userName together, bound as criteria 0 and 1, so only this
            // editor's registration for this revision is removed.
            deleter = new SQLDelete(editorTable, new SQLCriteria("revisionID", EQUALS).and("userName", EQUALS))
                .prepare(connection, translator);
            
            deleter.criteria(0, revisionKey.getRevisionID());
            deleter.criteria(1, editorName);
            deleter.execute();
            deleter.close();
            deleter = null;

            // The editor was removed, so the count needs to be decremented.
            
            updater = new SQLUpdate(revisionTable, new SQLColumns("editorCount"), false, new SQLCriteria("revisionID", EQUALS))
                .prepare(connection, translator);
                
            // Loaded count minus one: with three editors registered, including this one, the row
            // goes to 2. The registration check above keeps the count from being lowered when no
            // editor row was deleted.
            updater.values("editorCount", data.getEditorCount() - 1);
            updater.criteria(0, revisionKey.getRevisionID());
            
            updater.execute();
            
            updater.close();
            updater = null;
        }
        finally
        {
            SQLUtilities.close(deleter);
            SQLUtilities.close(updater);
        }
    }
    
    public void deleteConfigRevision(Connection connection, ConfigRevisionKey revisionKey)
        throws IllegalStateException, SQLException
    {
        SQLTranslator       translator = getTranslator();
        SQLTable            revisionTable = getRevisionTable();
        SQLDeleter          deleter = null;
        
        // The important thing is that the revision needs to be in the IN_PROGRESS state and may only be deleted when 
        // there are no active editors.
        
        try
        {
            // Conditional delete under the same three conditions as finalize: IN_PROGRESS, zero
            // editors and a matching ID. Only the revision row is removed here; editor rows and
            // rows written by the copy or import scripts are not touched.
            deleter = new SQLDelete(revisionTable, new SQLCriteria("state", EQUALS).and("editorCount", EQUALS).
                and("revisionID", EQUALS)).prepare(connection, translator);
            
            int revisionID = revisionKey.getRevisionID();
                        
            deleter.criteria(0, IN_PROGRESS).criteria(1, 0);
            deleter.criteria(2, revisionID);
            
            int deletedCount = deleter.execute();
            
            deleter.close();
            deleter = null;
            
            // Three outcomes: the row was deleted, an unknown ID returns silently, or an existing
            // row with the wrong state or count raises IllegalStateException.
            if (deletedCount != 0)
                return;

            // If no rows were deleted then the state was incorrect but we don't know why.  The exception thrown 
            // as a result needs to identify the actual problem.

            ConfigRevisionData  data = loadConfigRevision(connection, revisionKey);
                
            // If the record does not exist there is nothing to report.  Otherwise its stored state data may
            // pinpoint the exact cause of the problem.
                
            if (data != null)
            {
                ConfigState state = data.getState();
                int editorCount = data.getEditorCount();

                throw new IllegalStateException(
                    "The revision can only be deleted if in the IN_PROGRESS state with zero editors.  state=[ " + state.getKey() + 
                        " ], editorCount=[ " + editorCount + " ]");
            }
        }
        finally
        {
            SQLUtilities.close(deleter);
        }
    }
    
    public boolean checkConfigRevision(Connection connection, ConfigRevisionKey revisionKey)
        throws SQLException
    {
        SQLTable        revisionTable = getRevisionTable();
        SQLTranslator   translator = getTranslator();
        SQLSelector     selector = null;
        SQLSelectResult result = null;
        
        try
        {
            // COUNT(*) with no grouping returns exactly one row, so next() is called without
            // checking its result; the method returns true for any count above 0.
            selector = new SQLSelect(
                    new SQLSelectColumns("count", COUNT.of("*"), INTEGER_READER),
                    new SQLFrom(revisionTable),
                    new SQLCriteria("revisionID", EQUALS)).prepare(connection, translator);
                
            selector.criteria(0, revisionKey.getRevisionID());
            
            result = selector.execute();
            
            result.next();
            Integer countValue = (Integer) result.read("count");

            result.close();
            result = null;
            selector.close();
            selector = null;
            
            return (countValue.intValue() > 0); 
        }
        finally
        {
            SQLUtilities.close(result);
            SQLUtilities.close(selector);
        }
    }
    
    public ConfigRevisionData loadConfigRevision(Connection connection, ConfigRevisionKey revisionKey)
        throws SQLException
    {
        SQLTable        revisionTable = getRevisionTable();
        SQLTranslator   translator = getTranslator();
        SQLSelector     selector = null;
        SQLSelectResult result = null;
        
        try
        {
            // A fresh token per call; the proxy built with it defines the selected columns and is
            // then filled by result.read with the same token.
            SecurityToken   token = new SecurityToken();
            ConfigRevisionData    revisionData = createConfigRevisionData(token);
            
            selector = new SQLSelect(new SQLSelectColumns(revisionData, false), new SQLFrom(revisionTable),
                new SQLCriteria("revisionID", EQUALS)).prepare(connection, translator);
                
            selector.criteria(0, revisionKey.getRevisionID());
            
            result = selector.execute();
            
            // Only the first row is read, as revisionID is the identity. No row returns null,
            // which finalize, activate, edit, close and delete use to tell a missing revision from
            // one in the wrong state.
            if (result.next())
            {
                result.read(revisionData, token, false);
                
                result.close();
                result = null;
                selector.close();
                selector = null;
                
                return revisionData;
            }
            else
                return null;
        }
        finally
        {
            SQLUtilities.close(result);
            SQLUtilities.close(selector);
        }
    }
    
    public ConfigRevisionData loadConfigRevision(Connection connection, ConfigKey configKey)
        throws SQLException
    {
        // Loads the revision with the highest revisionID for the config, as chosen by
        // findConfigRevision.
        return loadConfigRevision(connection, findConfigRevision(connection, configKey));
    }
    
    public Map loadConfigRevisions(Connection connection, ConfigKey configKey)
        throws SQLException
    {
        SQLTable                            revisionTable = getRevisionTable();
        SQLTranslator                       translator = getTranslator();
        int                                 count = 0;
        SQLSelector                         selector = null;
        SQLSelectResult                     result = null;
        
        try
        {
            SecurityToken   token = new SecurityToken();
            // The first proxy only shapes the column list; each row then gets its own proxy, so
            // the map's values never share a bean.
            ConfigRevisionData            revisionData = createConfigRevisionData(token);
            
            selector = new SQLSelect(new SQLSelectColumns(revisionData, false), new SQLFrom(revisionTable),
                new SQLCriteria("configID", EQUALS)).prepare(connection, translator);
        
            selector.criteria(0, configKey.getConfigID());
            
            result = selector.execute();
            
            // Keyed by ConfigRevisionKey in a TreeMap, so entries iterate in that key's natural
            // order, and a repeated ID would replace the earlier entry.
            Map revisionMap = new TreeMap();

            while (result.next())
            {
                revisionData = createConfigRevisionData(token);
                
                result.read(revisionData, token, false);
                
                revisionMap.put(new ConfigRevisionKey(revisionData.getRevisionID()), revisionData);
                
                ++count;
            }
            
            result.close();
            result = null;
            selector.close();
            selector = null;
            
            return revisionMap;
        }
        finally
        {
            SQLUtilities.close(result);
            SQLUtilities.close(selector);
        }
    }
    
    public Map loadConfigRevisions(Connection connection, Filter configFilter)
        throws SQLException
    {
        SQLTranslator                       translator = getTranslator();
        SQLTable                            revisionTable = getRevisionTable();
        int                                 count = 0;
        SQLSelector     selector = null;
        SQLSelectResult result = null;
        
        try
        {
            SecurityToken   token = new SecurityToken();
            ConfigRevisionData    revisionData = createConfigRevisionData(token);
                
            SQLCriteriaClauseable   criteria = null;
            
            // A null filter means no criteria, so every revision of every config is returned; any
            // non-null filter throws before a statement is prepared.
            if (configFilter != null)
            {
                // Filters are not yet converted to criteria expressions.
                
                throw new UnsupportedOperationException("Do not know how to handle filters yet!!!!  filter=[ " + 
                    configFilter + " ]");
            }
            
            selector = new SQLSelect(new SQLSelectColumns(revisionData, false), new SQLFrom(revisionTable), criteria).
                prepare(connection, translator);
            
            result = selector.execute();
            
            Map revisionMap = new TreeMap();

            while (result.next())
            {
                revisionData = createConfigRevisionData(token);
                
                result.read(revisionData, token, false);
                
                revisionMap.put(new ConfigRevisionKey(revisionData.getRevisionID()), revisionData);
                
                ++count;
            }

            result.close();
            result = null;
            selector.close();
            selector = null;
            
            return revisionMap;
        }
        finally
        {
            SQLUtilities.close(result);
            SQLUtilities.close(selector);
        }
    }
    
    public Map loadConfigRevisions(Connection connection, String editorName)
        throws SQLException
    {
        SQLTable                            revisionTable = getRevisionTable();
        SQLTable                            editorTable = getEditorTable();
        SQLTranslator                       translator = getTranslator();
        int                                 count = 0;
        SQLSelector     selector = null;
        SQLSelectResult result = null;
        
        try
        {
            // Join the revisions with the editor records of the specified user.
      
            SecurityToken   token = new SecurityToken();
            ConfigRevisionData    revisionData = createConfigRevisionData(token);
            
            // Table 0 is the revision table and table 1 the editor table. The join term compares
            // two columns and takes no parameter, so criterion index 0 binds the userName.
            selector = new SQLSelect(new SQLSelectColumns(0, revisionData, false).add(1, "revisionID").add(1, "userName"), 
                new SQLFrom(revisionTable).add(editorTable), new SQLCriteria(0, "revisionID", EQUALS, 1, "revisionID").
                and(1, "userName", EQUALS)).prepare(connection, translator);            
            
            selector.criteria(0, editorName);
            
            result = selector.execute();
            
            Map revisionMap = new TreeMap();

            while (result.next())
            {
                revisionData = createConfigRevisionData(token);
                
                // Reads only table 0's columns into the bean; the editor columns are selected for
                // the join but not stored.
                result.read(0, revisionData, token, false);
                
                revisionMap.put(new ConfigRevisionKey(revisionData.getRevisionID()), revisionData);
                
                ++count;
            }

            result.close();
            result = null;
            selector.close();
            selector = null;
            
            return revisionMap;
        }
        finally
        {
            SQLUtilities.close(result);
            SQLUtilities.close(selector);
        }
    }
        
    public ConfigRevisionKey findConfigRevision(Connection connection, ConfigKey configKey)
        throws SQLException
    {
        SQLTable        revisionTable = getRevisionTable();
        SQLTranslator   translator = getTranslator();
        SQLSelector     selector = null;
        SQLSelectResult result = null;
        
        try
        {
            // MAX(revisionID) over the config's rows, so the highest ID wins; for a config whose
            // revisions have IDs 4, 9 and 15 the returned key is 15.
            selector =
                new SQLSelect(
                    new SQLSelectColumns("revisionID", MAX.of(0, "revisionID"), INTEGER_READER),
                    new SQLFrom(revisionTable),
                    new SQLCriteria("configID", EQUALS)).prepare(connection, translator);
            
            selector.criteria(0, configKey.getConfigID());
            
            result = selector.execute();
            
            if (result.next())
            {
                Integer value = (Integer) result.read("revisionID");
                
                result.close();
                result = null;
                selector.close();
                selector = null;
                
                return new ConfigRevisionKey(value);
            }
            else
                return null;
        }
        finally
        {
            SQLUtilities.close(result);
            SQLUtilities.close(selector);
        }
    }
    
    public Set findConfigRevisions(Connection connection, ConfigKey configKey)
        throws SQLException
    {
        SQLTable                            revisionTable = getRevisionTable();
        SQLTranslator                       translator = getTranslator();
        SQLSelector                         selector = null;
        SQLSelectResult                     result = null;

        try
        {
            selector =
                new SQLSelect(new SQLSelectColumns("revisionID"), new SQLFrom(revisionTable),
                    new SQLCriteria("configID", EQUALS)).prepare(connection, translator);
            
            selector.criteria(0, configKey.getConfigID());
            
            result = selector.execute();
            
            // A TreeSet orders the keys and drops any repeats.
            Set revisionKeys = new TreeSet();
            int count = 0;
            
            while (result.next())
            {
                Integer value = (Integer) result.read("revisionID");
                
                revisionKeys.add(new ConfigRevisionKey(value));
                
                ++count;
            }
            
            result.close();
            result = null;
            selector.close();
            selector = null;
            
            return revisionKeys;
        }
        finally
        {
            SQLUtilities.close(result);
            SQLUtilities.close(selector);
        }
    }
    
    public Set findConfigRevisions(Connection connection, Filter configFilter)
        throws SQLException
    {
        SQLTranslator                       translator = getTranslator();
        SQLTable                            revisionTable = getRevisionTable();
        SQLSelector     selector = null;
        SQLSelectResult result = null;
        
        try
        {
            SQLCriteriaClauseable   criteria = null;
            
            if (configFilter != null)
            {
                // Filters are not yet converted to criteria expressions.
                
                throw new UnsupportedOperationException("Do not know how to handle filters yet!!!!  filter=[ " + 
                    configFilter + " ]");
            }
            
            selector = new SQLSelect(new SQLSelectColumns("revisionID"), new SQLFrom(revisionTable), criteria).
                prepare(connection, translator);
            
            result = selector.execute();
            
            Set revisionKeys = new TreeSet();

            // With no criteria every revision ID in the table is collected; a non-null filter
            // already threw above.
            while (result.next())
            {
                Integer value = (Integer) result.read("revisionID");
                
                revisionKeys.add(new ConfigRevisionKey(value));
            }

            result.close();
            result = null;
            selector.close();
            selector = null;
            
            return revisionKeys;
        }
        finally
        {
            SQLUtilities.close(result);
            SQLUtilities.close(selector);
        }
    }
    
    public Set findConfigRevisions(Connection connection, String editorName)
        throws SQLException
    {
        SQLTable                            revisionTable = getRevisionTable();
        SQLTable                            editorTable = getEditorTable();
        SQLTranslator                       translator = getTranslator();
        int                                 count = 0;
        SQLSelector     selector = null;
        SQLSelectResult result = null;
        
        try
        {
            // Same join as the editor overload of loadConfigRevisions, selecting only IDs;
            // editConfigRevision never registers a user twice for one revision, and the set
            // absorbs any repeats regardless.
            selector = new SQLSelect(new SQLSelectColumns(0, "revisionID").add(1, "revisionID").add(1, "userName"), 
                new SQLFrom(revisionTable).add(editorTable), 
                new SQLCriteria(0, "revisionID", EQUALS, 1, "revisionID").and(1, "userName", EQUALS)).prepare(connection, translator);
            
            selector.criteria(0, editorName);
            
            result = selector.execute();

            Set revisionKeys = new TreeSet();

            while (result.next())
            {
                Integer value = (Integer) result.read("revisionID");
                
                revisionKeys.add(new ConfigRevisionKey(value));
                
                ++count;
            }

            result.close();
            result = null;
            selector.close();
            selector = null;
            
            return revisionKeys;
        }
        finally
        {
            SQLUtilities.close(result);
            SQLUtilities.close(selector);
        }
    }

    public Map loadConfigRevisionEditors(Connection connection, ConfigRevisionKey revisionKey)
        throws SQLException
    {
        SQLTable                            editorTable = getEditorTable();
        SQLTranslator                       translator = getTranslator();
        int                                 count = 0;
        SQLSelector     selector = null;
        SQLSelectResult result = null;
        
        try
        {
            selector = new SQLSelect(new SQLSelectColumns("userName").add("createdOn"), new SQLFrom(editorTable), 
                new SQLCriteria("revisionID", EQUALS)).prepare(connection, translator);
            
            selector.criteria(0, revisionKey.getRevisionID());
            
            result = selector.execute();

            Map editorMap = new TreeMap();

            while (result.next())
            {
                // Maps each userName to an unmodifiable date built from its createdOn; the TreeMap
                // orders names, and editConfigRevision and closeConfigRevision test membership
                // with containsKey.
                editorMap.put((String) result.read("userName"), TimeUtilities.unmodifiableBasicDate((Timestamp) result.read("createdOn")));
                
                ++count;
            }

            result.close();
            result = null;
            selector.close();
            selector = null;

            return editorMap;
        }
        finally
        {
            SQLUtilities.close(result);
            SQLUtilities.close(selector);
        }
    }
    
    public List loadActivationHistory(Connection connection, TemporalRange maxRange)
        throws SQLException
    {
        // A null range means no bounds and delegates to the Filter overload with a null filter,
        // which returns the whole history.
        if (maxRange == null)
            return loadActivationHistory(connection, (Filter) null);
        
        TemporalBound lowerBound = maxRange.getLowerBound();
        TemporalBound upperBound = maxRange.getUpperBound();
        SQLCriteria   criteria = null;
        
        if (lowerBound != null)
        {
            // The lower bound keeps activations still open (null deactivatedOn) or closed after
            // the bound, plus, when INCLUSIVE, those closed exactly at it; the group gathers these
            // OR terms before the upper-bound term is joined.
            criteria = new SQLCriteria("deactivatedOn", IS_NULL).or("deactivatedOn", GREATER_THAN);

            if (lowerBound.getType() == INCLUSIVE)
                criteria.or("deactivatedOn", EQUALS);
            
            criteria.group().advance();
        }
        
        if (upperBound != null)
        {
            // The upper bound keeps activations that started before it, or exactly at it when
            // INCLUSIVE; with both bounds, every activation whose interval overlaps the range is
            // selected.
            if (criteria == null)
                criteria = new SQLCriteria("activatedOn", LESS_THAN);
            else
                criteria.and("activatedOn", LESS_THAN);
                    
            if (upperBound.getType() == INCLUSIVE)
                criteria.or("activatedOn", EQUALS).group();
        }
        
        SQLTable                            activationTable = getActivationTable();
        SQLTranslator                       translator = getTranslator();
        SQLSelector     selector = null;
        SQLSelectResult result = null;
        
        try
        {
            SecurityToken   token = new SecurityToken();
            ConfigActivationData  activationData = createConfigActivationData(token);
            
            selector =
                new SQLSelect(new SQLSelectColumns(activationData, false).add("sequenceID"), new SQLFrom(activationTable), criteria,
                    new SQLOrderBy("sequenceID")).prepare(connection, translator);
            
            // Parameters bind in the order the criteria were built, and IS_NULL takes none.
            // Example: an inclusive lower bound L with an exclusive upper bound U binds L at 0, L
            // at 1 and U at 2; both exclusive bind L at 0 and U at 1.
            int criteriaIndex = 0;
            
            if (lowerBound != null)
            {
                selector.criteria(criteriaIndex++, lowerBound.getSQLTimeValue());
                
                if (lowerBound.getType() == INCLUSIVE)
                    selector.criteria(criteriaIndex++, lowerBound.getSQLTimeValue());

            }

            if (upperBound != null)
            {
                selector.criteria(criteriaIndex++, upperBound.getSQLTimeValue());
                
                if (upperBound.getType() == INCLUSIVE)
                    selector.criteria(criteriaIndex++, upperBound.getSQLTimeValue());
            }

            result = selector.execute();
            
            // Rows arrive ordered by sequenceID, so the list runs from the oldest activation row
            // to the newest.
            List activationList = new LinkedList();

            while (result.next())
            {
                activationData = createConfigActivationData(token);
                
                result.read(activationData, token, false);
                
                activationList.add(activationData);
            }

            result.close();
            result = null;
            selector.close();
            selector = null;
            
            return activationList;
        }
        finally
        {
            SQLUtilities.close(result);
            SQLUtilities.close(selector);
        }
    }
    
    public List loadActivationHistory(Connection connection, Filter activationFilter)
        throws SQLException
    {
        SQLTable                            activationTable = getActivationTable();
        SQLTranslator                       translator = getTranslator();
        SQLSelector     selector = null;
        SQLSelectResult result = null;

        try
        {
            SQLCriteriaClauseable   criteria = null;
                
            // Only a null filter is handled, meaning the full history in sequenceID order; any
            // other filter throws before a query runs.
            if (activationFilter != null)
            {
                // Filters are not yet converted to criteria expressions.
                
                throw new UnsupportedOperationException("Do not know how to handle filters yet!!!!  filter=[ " + 
                    activationFilter + " ]");
            }
            
            SecurityToken   token = new SecurityToken();
            ConfigActivationData  activationData = createConfigActivationData(token);
            
            selector = new SQLSelect(new SQLSelectColumns(activationData).add("sequenceID"), new SQLFrom(activationTable), 
                criteria, new SQLOrderBy("sequenceID")).prepare(connection, translator);

            result = selector.execute();
            
            List activationList = new LinkedList();
            int count = 0;

            while (result.next())
            {
                activationData = createConfigActivationData(token);
                
                result.read(activationData, token, false);
                
                activationList.add(activationData);
                
                ++count;
            }

            result.close();
            result = null;
            selector.close();
            selector = null;
            
            return activationList;
        }
        finally
        {
            SQLUtilities.close(result);
            SQLUtilities.close(selector);
        }
    }
    
//@ FACTORY METHODS

    protected ConfigRevisionData createConfigRevisionData(SecurityToken token)
    {
        // Creates an empty bean proxy implementing ConfigRevisionData, bound to token; each loader
        // passes that same token to result.read when filling it.
        return (ConfigRevisionData)
            BeanUtilities.newBeanProxy(ConfigRevisionData.class, null, token);
    }
    
    protected ConfigActivationData createConfigActivationData(SecurityToken token)
    {
        // Same construction for activation history rows, used by both loadActivationHistory
        // overloads with one token per call.
        return (ConfigActivationData)
            BeanUtilities.newBeanProxy(ConfigActivationData.class, null, token);
    }
}
