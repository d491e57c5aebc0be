/*
 * Maps a user bean onto two tables, user_details and user_credentials, and runs create, update,
 * retire, delete, existence and load operations on them over a caller-supplied JDBC connection. A
 * static initializer sets up both table mappings once per class: read columns, write columns or
 * SQL expressions, insert and update rules, and search criteria. It then freezes them and
 * publishes views, which every statement builder reaches through getUserDetailTable and
 * getUserCredentialTable. Each public operation builds or fetches a statement, prepares it with
 * the translator from getTranslator, binds values from the bean or key, executes it, and closes
 * what it prepared in a finally block. The count, load and retire templates are built lazily, once
 * per instance, under one monitor; insert, update and delete statements are built on every call.
 * The user name is the key throughout: it becomes the UserKey and is the only bound criterion of
 * each statement that has one.
 */
package com.norvono.module.security.sql;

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
import com.norvono.core.sql.function.SQLnow;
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
import com.norvono.core.sql.translate.SQLTranslator;
import com.norvono.core.sql.writer.ChainedSQLWriter;
import com.norvono.core.sql.writer.SQLStringWriter;
import com.norvono.core.sql.writer.SQLWriter;
import com.norvono.core.sql.writer.SQLWriters;
import com.norvono.core.text.TextTransforms;
import com.norvono.core.text.transform.ChainedTextTransform;
import com.norvono.core.time.TimeUtilities;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;

/**
 * The readers, writers, transforms, functors and condition constants used below as
 * DefaultUserDataAccess members are not declared in this class; they come in through the
 * implemented interfaces or the base class.
 */
public class DefaultUserDataAccess
extends    AbstractDataAccess
implements UserDataAccess,
           SQLReaders,
           SQLWriters,
           TextTransforms,
           SQLTextFragments,
           SQLFunctors,
           SQLConditionConstants
{
    /**
     * View of the frozen user_details mapping, assigned once by the static initializer; it is null
     * only if the SimpleSQLTable constructor itself threw.
     */
    protected static final SQLTable USER_DETAIL_TABLE;

    /**
     * View of the frozen user_credentials mapping, assigned the same way as USER_DETAIL_TABLE.
     */
    protected static final SQLTable USER_CREDENTIAL_TABLE;

    /**
     * A writer that applies an uppercase alphabetic hash to names.
     */
    protected static final SQLWriter NAME_HASH_WRITER =
        new SQLStringWriter(
            new ChainedTextTransform(
                true,
                DefaultUserDataAccess.ALPHABETIC_HASH,
                DefaultUserDataAccess.UPPER_CASE_TRANSFORM ) );

    /**
     * A writer that applies an uppercase alphabetic hash to email addresses.
     */
    protected static final SQLWriter EMAIL_HASH_WRITER =
        new SQLStringWriter(
            new ChainedTextTransform(
                true,
                DefaultUserDataAccess.ALPHABETIC_HASH,
                DefaultUserDataAccess.UPPER_CASE_TRANSFORM ) );

    /**
     * A writer that applies an uppercase alphabetic hash to external identifiers.
     */
    protected static final SQLWriter ID_HASH_WRITER =
        new SQLStringWriter(
            new ChainedTextTransform(
                true,
                DefaultUserDataAccess.ALPHABETIC_HASH,
                DefaultUserDataAccess.UPPER_CASE_TRANSFORM ) );

    /**
     * The string writer chained with NAME_HASH_WRITER.
     */
    protected static final SQLWriter NAME_HASH_WRITER2 =
        new ChainedSQLWriter(
            DefaultUserDataAccess.STRING_WRITER,
            DefaultUserDataAccess.NAME_HASH_WRITER );

    /**
     * The string writer chained with EMAIL_HASH_WRITER.
     */
    protected static final SQLWriter EMAIL_HASH_WRITER2 =
        new ChainedSQLWriter(
            DefaultUserDataAccess.STRING_WRITER,
            DefaultUserDataAccess.EMAIL_HASH_WRITER );

    /**
     * The string writer chained with ID_HASH_WRITER.
     */
    protected static final SQLWriter ID_HASH_WRITER2 =
        new ChainedSQLWriter(
            DefaultUserDataAccess.STRING_WRITER,
            DefaultUserDataAccess.ID_HASH_WRITER );

    /**
     * Instantiation monitor.
     */
    private final transient Object monitor = new Object();

    /**
     * Template for the current instance's count select statement.
     */
    private SQLSelect countSelect = null;

    /**
     * Template for the current instance's user loading select statement.
     */
    private SQLSelect loadSelect = null;

    /**
     * Template for the current instance's user retirement update statement.
     */
    private SQLUpdate retireUpdate = null;


    /**
     * Initializes the SQL table mappings.
     */
    static
    {
        // Java requires each static blank final to be definitely assigned exactly once, so the
        // tables are built in locals and the fields are assigned only in the finally block; that
        // holds on every path, including when a mapping call throws and class initialization
        // fails.
        SimpleSQLTable detailTable =
            null;
        SimpleSQLTable credentialTable =
            null;

        try
        {
            // Static initializers run in textual order, so the hash writers and their chained
            // variants declared above are already set when these mappings reference them; moving
            // this block above those fields would hand null writers to the table.
            detailTable =
                new SimpleSQLTable(
                    "user_details" );

            // Read mappings tie each bean property to the column it is loaded from; title and
            // generation use the form that names no separate column.
            detailTable.addReadMapping(
                "userName",
                "user_name",
                DefaultUserDataAccess.STRING_READER );
            detailTable.addReadMapping(
                "title",
                DefaultUserDataAccess.STRING_READER );
            detailTable.addReadMapping(
                "firstName",
                "first_name",
                DefaultUserDataAccess.STRING_READER );
            detailTable.addReadMapping(
                "middleInitial",
                "middle_initial",
                DefaultUserDataAccess.STRING_READER );
            detailTable.addReadMapping(
                "lastName",
                "last_name",
                DefaultUserDataAccess.STRING_READER );
            detailTable.addReadMapping(
                "generation",
                DefaultUserDataAccess.STRING_READER );
            detailTable.addReadMapping(
                "externalID",
                "id_number",
                DefaultUserDataAccess.STRING_READER );
            detailTable.addReadMapping(
                "emailAddress",
                "email_address",
                DefaultUserDataAccess.STRING_READER );
            // The three audit timestamps are read back with TIMESTAMP_READER, even though their
            // write mappings below take values from SQL expressions rather than from the bean.
            detailTable.addReadMapping(
                "createdOn",
                "sys_create_dt",
                DefaultUserDataAccess.TIMESTAMP_READER );
            detailTable.addReadMapping(
                "modifiedOn",
                "sys_lstupd_dt",
                DefaultUserDataAccess.TIMESTAMP_READER );
            detailTable.addReadMapping(
                "retiredOn",
                "sys_delete_dt",
                DefaultUserDataAccess.TIMESTAMP_READER );

            // Write mappings decide which columns inserts and updates fill from the bean, and
            // through which writer.
            detailTable.addWriteMapping(
                "userName",
                "user_name",
                DefaultUserDataAccess.STRING_WRITER );
            detailTable.addWriteMapping(
                "title",
                "title",
                DefaultUserDataAccess.STRING_WRITER );
            // firstName fills two columns, first_name and search_first_name, through a writer that
            // chains the plain STRING_WRITER with NAME_HASH_WRITER; the firstName criterion below
            // compares against that search column.
            detailTable.addWriteMapping(
                "firstName",
                "first_name, search_first_name",
                DefaultUserDataAccess.NAME_HASH_WRITER2 );
            detailTable.addWriteMapping(
                "middleInitial",
                "middle_initial",
                DefaultUserDataAccess.STRING_WRITER );
            // Same two-column scheme as firstName, so lastName searches also run against a hashed
            // column.
            detailTable.addWriteMapping(
                "lastName",
                "last_name, search_last_name",
                DefaultUserDataAccess.NAME_HASH_WRITER2 );
            detailTable.addWriteMapping(
                "generation",
                "generation",
                DefaultUserDataAccess.STRING_WRITER );
            // ID_HASH_WRITER2 follows the same pattern; the three hash writers are constructed
            // with identical transform chains, so only the column names set the three searches
            // apart.
            detailTable.addWriteMapping(
                "externalID",
                "id_number, search_id_number",
                DefaultUserDataAccess.ID_HASH_WRITER2 );
            detailTable.addWriteMapping(
                "emailAddress",
                "email_address, search_email_address",
                DefaultUserDataAccess.EMAIL_HASH_WRITER2 );

            // createdOn takes its value from the SQL_NOW expression rather than from the bean,
            // which is why it pairs with DUMMY_WRITER; because it is also restricted for updates
            // below, only the insert sets it.
            detailTable.addWriteMapping(
                "createdOn",
                new SimpleSQLWriteColumn( "sys_create_dt",
                                          DefaultUserDataAccess.SQL_NOW,
                                          "sys_create_dt" ),
                DefaultUserDataAccess.DUMMY_WRITER );
            // modifiedOn is likewise produced by SQL_NOW and is registered as implied for both
            // inserts and updates, so each write stamps it afresh.
            detailTable.addWriteMapping(
                "modifiedOn",
                new SimpleSQLWriteColumn( "sys_lstupd_dt",
                                          DefaultUserDataAccess.SQL_NOW ),
                DefaultUserDataAccess.DUMMY_WRITER );
            // retiredOn is the one audit column given a real writer. The outer branch yields SQL
            // NULL when its is-null test holds. Otherwise the inner expression keeps an existing
            // sys_delete_dt and uses the current time only when the column is still empty. So,
            // when the test fails, a second retirement does not move the first retirement time
            // forward.
            detailTable.addWriteMapping(
                "retiredOn",
                new SimpleSQLWriteColumn(
                    "sys_delete_dt",
                    new SQLifThenElse(
                        DefaultUserDataAccess.SQL_IS_NULL,
                        DefaultUserDataAccess.SQL_NULL,
                        new SQLifNull(
                            "sys_delete_dt",
                            DefaultUserDataAccess.SQL_NOW ) ) ),
                DefaultUserDataAccess.TIMESTAMP_WRITER );

            // These five are registered as implied insert properties; the two timestamps need no
            // bean value because their columns are SQL_NOW expressions.
            detailTable.addImpliedInsertProperty( "createdOn" );
            detailTable.addImpliedInsertProperty( "modifiedOn" );
            detailTable.addImpliedInsertProperty( "userName" );
            detailTable.addImpliedInsertProperty( "firstName" );
            detailTable.addImpliedInsertProperty( "lastName" );
            detailTable.addImpliedUpdateProperty( 1,
                                                  "modifiedOn" );
            // createdOn, modifiedOn, retiredOn and userName are registered as restricted for
            // updates. userName is also the criterion of every update below, so the bean's name
            // selects rows rather than being rewritten.
            detailTable.addRestrictedUpdateProperty( "createdOn" );
            detailTable.addRestrictedUpdateProperty( "modifiedOn" );
            // retiredOn is changed through the dedicated statement from createRetireUpdate, which
            // names the column explicitly.
            detailTable.addRestrictedUpdateProperty( "retiredOn" );
            detailTable.addRestrictedUpdateProperty( "userName" );

            // Plain search names compare the hashed search columns against the supplied value,
            // hashed by the same writer used on write. The exact variants compare the raw columns
            // with the value unchanged. For example, a firstName criterion goes through
            // NAME_HASH_WRITER, matching what NAME_HASH_WRITER2 stored in search_first_name.
            detailTable.addCriteriaMapping(
                "userName",
                "user_name",
                DefaultUserDataAccess.STRING_WRITER );
            detailTable.addCriteriaMapping(
                "firstName",
                "search_first_name",
                DefaultUserDataAccess.NAME_HASH_WRITER );
            detailTable.addCriteriaMapping(
                "lastName",
                "search_last_name",
                DefaultUserDataAccess.NAME_HASH_WRITER );
            detailTable.addCriteriaMapping(
                "exactFirstName",
                "first_name",
                DefaultUserDataAccess.STRING_WRITER );
            detailTable.addCriteriaMapping(
                "exactLastName",
                "last_name",
                DefaultUserDataAccess.STRING_WRITER );
            detailTable.addCriteriaMapping(
                "emailAddress",
                "search_email_address",
                DefaultUserDataAccess.EMAIL_HASH_WRITER );
            detailTable.addCriteriaMapping(
                "exactEmailAddress",
                "email_address",
                DefaultUserDataAccess.STRING_WRITER );
            detailTable.addCriteriaMapping(
                "externalID",
                "search_id_number",
                DefaultUserDataAccess.ID_HASH_WRITER );
            detailTable.addCriteriaMapping(
                "exactExternalID",
                "id_number",
                DefaultUserDataAccess.STRING_WRITER );
            // Timestamp criteria compare the audit columns directly with TIMESTAMP_WRITER, so rows
            // can be selected by creation, modification or retirement time.
            detailTable.addCriteriaMapping(
                "createdOn",
                "sys_create_dt",
                DefaultUserDataAccess.TIMESTAMP_WRITER );
            detailTable.addCriteriaMapping(
                "modifiedOn",
                "sys_lstupd_dt",
                DefaultUserDataAccess.TIMESTAMP_WRITER );
            detailTable.addCriteriaMapping(
                "retiredOn",
                "sys_delete_dt",
                DefaultUserDataAccess.TIMESTAMP_WRITER );

            // Freezing closes this table's configuration before its view is taken in the finally
            // block.
            detailTable.freeze();

            // The credentials table is keyed by the same user_name as the details table and holds
            // the password digest, challenge data, temporary flag and password change time.
            credentialTable =
                new SimpleSQLTable(
                    "user_credentials" );

            credentialTable.addReadMapping(
                "userName",
                "user_name",
                DefaultUserDataAccess.STRING_READER );
            credentialTable.addReadMapping(
                "passwordMD5",
                "password_md5",
                DefaultUserDataAccess.STRING_READER );
            credentialTable.addReadMapping(
                "challengeQuestionKey",
                "challenge_question_key",
                DefaultUserDataAccess.STRING_READER );
            credentialTable.addReadMapping(
                "challengeAnswerMD5",
                "challenge_answer_md5",
                DefaultUserDataAccess.STRING_READER );
            credentialTable.addReadMapping(
                "passwordTemporary",
                "temporary_flag",
                DefaultUserDataAccess.BOOLEAN_READER );
            credentialTable.addReadMapping(
                "passwordLastChanged",
                "pwd_last_changed_on",
                DefaultUserDataAccess.TIMESTAMP_READER );

            credentialTable.addWriteMapping(
                "userName",
                "user_name",
                DefaultUserDataAccess.STRING_WRITER );
            credentialTable.addWriteMapping(
                "passwordMD5",
                "password_md5",
                DefaultUserDataAccess.STRING_WRITER );
            credentialTable.addWriteMapping(
                "challengeQuestionKey",
                "challenge_question_key",
                DefaultUserDataAccess.STRING_WRITER );
            credentialTable.addWriteMapping(
                "challengeAnswerMD5",
                "challenge_answer_md5",
                DefaultUserDataAccess.STRING_WRITER );
            credentialTable.addWriteMapping(
                "passwordTemporary",
                "temporary_flag",
                DefaultUserDataAccess.BOOLEAN_WRITER );

            // passwordLastChanged is produced by SQLnow.DEFAULT_INSTANCE rather than taken from
            // the bean, hence DUMMY_WRITER.
            credentialTable.addWriteMapping(
                "passwordLastChanged",
                new SimpleSQLWriteColumn("pwd_last_changed_on",
                                          SQLnow.DEFAULT_INSTANCE),
                DefaultUserDataAccess.DUMMY_WRITER );

            credentialTable.addImpliedInsertProperty( "userName" );
            credentialTable.addImpliedInsertProperty( "passwordMD5" );
            credentialTable.addImpliedInsertProperty( "passwordTemporary" );
            credentialTable.addImpliedInsertProperty( "passwordLastChanged" );
            // passwordMD5 and passwordLastChanged are registered together as implied update
            // properties, while passwordLastChanged alone is restricted from being set directly.
            credentialTable.addImpliedUpdateProperty(
                "passwordMD5",
                "passwordLastChanged" );
            credentialTable.addRestrictedUpdateProperty( "passwordLastChanged" );
            credentialTable.addRestrictedUpdateProperty( "userName" );

            credentialTable.addCriteriaMapping(
                "userName",
                "user_name",
                DefaultUserDataAccess.STRING_WRITER );
            // passwordMD5 compares a digest the caller already holds; the password criterion
            // targets the same column but passes the value through MD5_STRING_WRITER, so the two
            // differ only in the writer applied.
            credentialTable.addCriteriaMapping(
                "passwordMD5",
                "password_md5",
                DefaultUserDataAccess.STRING_WRITER );
            credentialTable.addCriteriaMapping(
                "password",
                "password_md5",
                DefaultUserDataAccess.MD5_STRING_WRITER );
            credentialTable.addCriteriaMapping(
                "challengeQuestionKey",
                "challenge_question_key",
                DefaultUserDataAccess.STRING_WRITER );
            credentialTable.addCriteriaMapping(
                "challengeAnswerMD5",
                "challenge_answer_md5",
                DefaultUserDataAccess.STRING_WRITER );
            // challengeAnswer mirrors password: same column as challengeAnswerMD5, but the
            // supplied value goes through MD5_STRING_WRITER first.
            credentialTable.addCriteriaMapping(
                "challengeAnswer",
                "challenge_answer_md5",
                DefaultUserDataAccess.MD5_STRING_WRITER );
            credentialTable.addCriteriaMapping(
                "passwordTemporary",
                "temporary_flag",
                DefaultUserDataAccess.BOOLEAN_WRITER );
            credentialTable.addCriteriaMapping(
                "passwordLastChanged",
                "pwd_last_changed_on",
                DefaultUserDataAccess.TIMESTAMP_WRITER );

            credentialTable.freeze();
        }
        finally
        {
            // The null check covers a throwing constructor; in every other case the field gets the
            // table's view.
            USER_DETAIL_TABLE =
                detailTable == null ? null : detailTable.getView();
            USER_CREDENTIAL_TABLE =
                credentialTable == null ? null : credentialTable.getView();
        }
    } // static


    /**
     * Retrieves the current instance's count select statement,
     * creating it on first use.
     */
    protected SQLSelect getCountSelect()
    {
        // The null check and the creation share the instance monitor, so concurrent first calls
        // build the template only once; createCountSelect is the override point for its shape.
        synchronized( this.monitor )
        {
            if( this.countSelect == null )
            {
                this.countSelect = createCountSelect();
            }
        }
        return( this.countSelect );
    } // protected SQLSelect getCountSelect()


    /**
     * Initializes a count select statement for user details.
     */
    protected SQLSelect createCountSelect()
    {
        // Goes through getUserDetailTable rather than the static field, so a subclass returning
        // another table changes this statement too.
        SQLTable userDetailTable = getUserDetailTable();

        // Selects COUNT(*) under the name count from user_details, with one userName equality that
        // becomes criterion 0 for checkUser to bind.
        return( new SQLSelect(
                    new SQLSelectColumns(
                        "count",
                        DefaultUserDataAccess.COUNT.of( "*" ),
                        DefaultUserDataAccess.INTEGER_READER ),
                    new SQLFrom(
                        userDetailTable ),
                    new SQLWhere(
                        "userName",
                        DefaultUserDataAccess.EQUALS ) ) );
    } // protected SQLSelect createCountSelect()


    /**
     * Retrieves the current instance's load select statement,
     * creating it on first use.
     */
    protected SQLSelect getLoadSelect()
    {
        // Same lazy, once-per-instance creation as getCountSelect, guarded by the same monitor.
        synchronized( this.monitor )
        {
            if( this.loadSelect == null )
            {
                this.loadSelect = createLoadSelect();
            }
        }
        return( this.loadSelect );
    } // protected SQLSelect getLoadSelect()


    /**
     * Initializes a load select statement for user data.
     */
    protected SQLSelect createLoadSelect()
    {
        SQLTable userDetailTable =
            getUserDetailTable();
        SQLTable userCredentialTable =
            getUserCredentialTable();

        //
        // A user data instance without a security token
        // supplies the column set to select.
        //
        UserData userData =
            createUserData( null );

        // Columns for the bean's properties come from table index 0 (details) and index 1
        // (credentials). The WHERE joins the two tables on userName and adds one bound userName
        // equality as criterion 0. A user with a details row but no credentials row yields no
        // result row, so loadUser returns null even though checkUser, which counts details only,
        // returns true.
        return( new SQLSelect(
                    // SELECT:
                    new SQLSelectColumns( 0, userData, false ).add( 1, userData, false ),
                    // FROM:
                    new SQLFrom( userDetailTable ).add( userCredentialTable ),
                    // WHERE:
                    new SQLWhere( 0, "userName", DefaultUserDataAccess.EQUALS, 1, "userName" ).and( 0, "userName", DefaultUserDataAccess.EQUALS ) ) );
    } // protected SQLSelect createLoadSelect()


    /**
     * Retrieves the current instance's retirement update statement,
     * creating it on first use.
     */
    protected SQLUpdate getRetireUpdate()
    {
        // Same lazy, once-per-instance creation as getCountSelect, guarded by the same monitor.
        synchronized( this.monitor )
        {
            if( this.retireUpdate == null )
            {
                this.retireUpdate = createRetireUpdate();
            }
        }
        return( this.retireUpdate );
    } // protected SQLUpdate getRetireUpdate()


    /**
     * Initializes an update statement for retiring users.
     */
    protected SQLUpdate createRetireUpdate()
    {
        SQLTable userDetailTable = getUserDetailTable();

        // Sets only retiredOn on the user_details rows matching one userName; the credentials row
        // is left as it is, unlike in deleteUser.
        return( new SQLUpdate(
                    userDetailTable,
                    new SQLColumns(
                        "retiredOn" ),
                    false,
                    new SQLWhere(
                        "userName",
                        DefaultUserDataAccess.EQUALS ) ) );
    } // protected SQLUpdate createRetireUpdate()


    //**************************//
    // UserDataAccess INTERFACE //
    //**************************//

    /**
     ** Retrieves the details table.
     */
    public SQLTable getUserDetailTable()
    {
        // Both getters return the shared static views, so all instances and all statements built
        // here use the same mappings unless a subclass overrides the getters.
        return( DefaultUserDataAccess.USER_DETAIL_TABLE );
    } // UserDataAccess public SQLTable getUserDetailTable()


    /**
     ** Retrieves the credentials table.
     */
    public SQLTable getUserCredentialTable()
    {
        return( DefaultUserDataAccess.USER_CREDENTIAL_TABLE );
    } // UserDataAccess public SQLTable getUserCredentialTable()


    /**
     * Creates a new user.
     *
     * @param   connection  The SQL connection to use.
     * @param   userData    The data describing the new user.
     *
     * @returns The key associated with the newly created user.
     *
     * @throws  SQLException  The SQL command failed.
     */
    public UserKey createUser( Connection connection,
                               UserData   userData )
    throws SQLException
    {
        SQLTranslator sqlTranslator =
            getTranslator();

        SQLTable userDetailTable =
            getUserDetailTable();
        SQLTable userCredentialTable =
            getUserCredentialTable();

        SQLInserter detailInserter =
            null;
        SQLInserter credentialInserter =
            null;
        try
        {
            // Both inserts derive their columns from the same userData bean, each against its own
            // table mapping.
            SQLInsert detailInsert =
                new SQLInsert(
                    userDetailTable,
                    new SQLColumns(
                        userData ) );
            SQLInsert credentialInsert =
                new SQLInsert(
                    userCredentialTable,
                    new SQLColumns(
                        userData ) );

            // Both statements are prepared before either runs, so a failure while preparing writes
            // no row.
            detailInserter =
                detailInsert.prepare(
                    connection,
                    sqlTranslator );
            credentialInserter =
                credentialInsert.prepare(
                    connection,
                    sqlTranslator );

            // The details row goes in first, then the credentials row. Nothing here commits or
            // rolls back, so if the second insert fails, whether the first row stays depends on
            // the caller's connection and transaction settings.
            detailInserter.values( userData ).execute();
            credentialInserter.values( userData ).execute();
        }
        finally
        {
            // Both are closed here, including one still null because its preparation threw.
            SQLUtilities.close( detailInserter );
            SQLUtilities.close( credentialInserter );
        }

        // The key is only the bean's user name; no generated id is involved.
        return( new UserKey(
                    userData.getUserName() ) );
    } // UserDataAccess public UserKey createUser()


    /**
     * Updates an existing user.
     *
     * @param   connection  The SQL connection to use.
     * @param   userData    The data describing the existing user.
     *
     * @throws  SQLException  The SQL command failed.
     */
    public void updateUser( Connection connection,
                            UserData   userData )
    throws SQLException
    {
        SQLTranslator sqlTranslator =
            getTranslator();

        SQLTable userDetailTable =
            getUserDetailTable();
        SQLTable userCredentialTable =
            getUserCredentialTable();

        SQLUpdater detailUpdater =
            null;
        SQLUpdater credentialUpdater =
            null;
        try
        {
            // Both updates derive their SET columns from the bean and match rows by one userName
            // equality.
            SQLUpdate detailUpdate =
                new SQLUpdate(
                    userDetailTable,
                    new SQLColumns(
                        userData ),
                    new SQLWhere(
                        "userName",
                        DefaultUserDataAccess.EQUALS ) );
            SQLUpdate credentialUpdate =
                new SQLUpdate(
                    userCredentialTable,
                    new SQLColumns(
                        userData ),
                    new SQLWhere(
                        "userName",
                        DefaultUserDataAccess.EQUALS ) );

            detailUpdater =
                detailUpdate.prepare(
                    connection,
                    sqlTranslator );
            credentialUpdater =
                credentialUpdate.prepare(
                    connection,
                    sqlTranslator );

            // The bean's own user name selects the rows to change; a name with no rows matches
            // nothing in either table.
            String userName =
                userData.getUserName();

            // Details are updated before credentials, the same order as createUser; criterion 0 is
            // the single userName equality.
            detailUpdater.values( userData ).criteria( 0, userName ).execute();
            credentialUpdater.values( userData ).criteria( 0, userName ).execute();
        }
        finally
        {
            SQLUtilities.close( detailUpdater );
            SQLUtilities.close( credentialUpdater );
        }
    } // UserDataAccess public void updateUser()


    /**
     * Logically deletes (i.e., retires) an existing user.
     *
     * @param   connection  The SQL connection to use.
     * @param   key         The key corresponding to the existing user.
     *
     * @throws  SQLException  The SQL command failed.
     */
    public void retireUser( Connection connection,
                            UserKey    key )
    throws SQLException
    {
        SQLTranslator sqlTranslator =
            getTranslator();

        SQLUpdater updater =
            null;
        try
        {
            // The cached template is prepared afresh on each call with the given connection, so
            // templates are shared across calls but prepared statements are not.
            updater =
                getRetireUpdate().prepare(
                    connection,
                    sqlTranslator );

            // A non-null timestamp is bound for retiredOn; the column's write expression uses it
            // only through its is-null test.
            Timestamp timestamp =
                TimeUtilities.unmodifiableSQLTimestamp();
            String userName =
                key.getUserName();

            // values and criteria are chained, and execute is called as a separate step.
            updater.values( "retiredOn", timestamp ).
                    criteria( 0, userName );
            updater.execute();
        }
        finally
        {
            SQLUtilities.close( updater );
        }
    } // UserDataAccess public void retireUser()


    /**
     * Permanently deletes an existing user.
     *
     * @param   connection  The SQL connection to use.
     * @param   key         The key corresponding to the existing user.
     *
     * @throws  SQLException  The SQL command failed.
     */
    public void deleteUser( Connection connection,
                            UserKey    key )
    throws SQLException
    {
        SQLTranslator sqlTranslator =
            getTranslator();

        SQLTable userDetailTable =
            getUserDetailTable();
        SQLTable userCredentialTable =
            getUserCredentialTable();

        SQLDeleter detailDeleter =
            null;
        SQLDeleter credentialDeleter =
            null;
        try
        {
            // Both deletes match by userName only; unlike retirement, they remove rows
            // permanently.
            SQLDelete detailDelete =
                new SQLDelete(
                    userDetailTable,
                    new SQLWhere(
                        "userName",
                        DefaultUserDataAccess.EQUALS ) );
            SQLDelete credentialDelete =
                new SQLDelete(
                    userCredentialTable,
                    new SQLWhere(
                        "userName",
                        DefaultUserDataAccess.EQUALS ) );

            detailDeleter =
                detailDelete.prepare(
                    connection,
                    sqlTranslator );
            credentialDeleter =
                credentialDelete.prepare(
                    connection,
                    sqlTranslator );

            String userName =
                key.getUserName();

            // The credentials row is removed before the details row, the reverse of createUser's
            // insert order.
            credentialDeleter.criteria( 0, userName ).execute();
            detailDeleter.criteria( 0, userName ).execute();
        }
        finally
        {
            // Both are closed even when only one was prepared.
            SQLUtilities.close( detailDeleter );
            SQLUtilities.close( credentialDeleter );
        }
    } // UserDataAccess public void deleteUser()


    /**
     * Evaluates the existence of a user.
     *
     * @param   connection
     *                  The SQL connection to use.
     * @param   key     The key corresponding to the requested user.
     * @param   full    Not used by this implementation.
     *
     * @returns A value of <B>true</B> if the user exists
     *          within the data collection.
     *
     * @throws  SQLException  The SQL command failed.
     */
    public boolean checkUser( Connection connection,
                              UserKey    key,
                              boolean    full )
    throws SQLException
    {
        SQLTranslator sqlTranslator =
            getTranslator();

        SQLSelector selector =
            null;
        SQLSelectResult selectResult =
            null;
        try
        {
            selector =
                getCountSelect().prepare(
                    connection,
                    sqlTranslator );

            // full is ignored; only the user name is bound, as criterion 0.
            selectResult =
                selector.criteria( 0, key.getUserName() ).execute();

            // COUNT(*) without grouping always returns exactly one row, so the result of next is
            // not checked.
            selectResult.next();

            // Example: a name with one details row gives count 1 and true; an unknown name gives 0
            // and false. Retired users still count, because no condition on sys_delete_dt is
            // applied.
            int count =
                ( (Integer)selectResult.read( "count" ) ).intValue();

            return( count > 0 );
        }
        finally
        {
            // The result is closed before the selector that produced it.
            SQLUtilities.close( selectResult );
            SQLUtilities.close( selector );
        }
    } // UserDataAccess public boolean checkUser()


    /**
     * Loads the data corresponding to an existing user.
     *
     * @param   connection
     *                  The SQL connection to use.
     * @param   key     The key corresponding to the requested user.
     * @param   full    Not used by this implementation.
     *
     * @returns A fully populated user data instance if
     *          the targeted user exists within the data
     *          collection; otherwise a null reference.
     *
     * @throws  SQLException  The SQL command failed.
     */
    public UserData loadUser( Connection connection,
                              UserKey    key,
                              boolean    full )
    throws SQLException
    {
        SQLTranslator sqlTranslator =
            getTranslator();

        SQLSelector selector =
            null;
        SQLSelectResult selectResult =
            null;
        try
        {
            // The same token goes to the bean proxy and to read, which fills that bean from the
            // row.
            SecurityToken securityToken =
                new SecurityToken();
            UserData userData =
                createUserData(
                    securityToken );

            selector =
                getLoadSelect().prepare(
                    connection,
                    sqlTranslator );

            selectResult =
                selector.criteria( 0, key.getUserName() ).execute();

            // No row means no details row joined to a credentials row under that name; retired
            // users still load.
            if( !selectResult.next() )
            {
                return( null );
            }

            // Only the first row is read into the bean.
            selectResult.read( userData, securityToken, false );

            return( userData );
        }
        finally
        {
            SQLUtilities.close( selectResult );
            SQLUtilities.close( selector );
        }
    } // UserDataAccess public UserData loadUser()


    /**
     * Initializes a new user data instance.
     */
    protected UserData createUserData( SecurityToken securityToken )
    {
        // Builds a proxy that implements UserData. createLoadSelect calls this with a null token
        // only to obtain the property set, and loadUser calls it with a fresh token for the bean
        // it returns, so an override affects both.
        return( (UserData)BeanUtilities.newBeanProxy(
                    UserData.class,
                    null,
                    securityToken ) );
    } // protected UserData createUserData()

} // public class DefaultUserDataAccess
  //        extends     AbstractDataAccess
  //        implements  UserDataAccess,
  //                    SQLReaders,
  //                    SQLWriters,
  //                    TextTransforms,
  //                    SQLTextFragments,
  //                    SQLFunctors,
  //                    SQLConditionConstants
