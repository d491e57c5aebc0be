/*
 * Runs the statement builder against an in-memory H2 database in Oracle mode with
 * NativeOracleTranslator. setUp creates t_user with three rows, one of them marked deleted through
 * sys_delete_dt, and describes the table with a frozen SimpleSQLTable whose view the tests use.
 * tearDown drops the table and closes the connection. Properties map to columns through read,
 * write and criteria mappings. The creation and modification columns are written with SQL_NOW as
 * implied properties, so statements fill them without any bound value. Each test prepares a
 * statement, binds values and criteria, executes it and closes what it opened.
 */
package com.norvono.core.sql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.norvono.core.sql.reader.SQLReaders;
import com.norvono.core.sql.statement.SQLDelete;
import com.norvono.core.sql.statement.SQLInsert;
import com.norvono.core.sql.statement.SQLSelect;
import com.norvono.core.sql.statement.SQLSelectResult;
import com.norvono.core.sql.statement.SQLSelector;
import com.norvono.core.sql.statement.SQLUpdate;
import com.norvono.core.sql.statement.clause.SQLColumns;
import com.norvono.core.sql.statement.clause.SQLCriteria;
import com.norvono.core.sql.statement.clause.SQLFrom;
import com.norvono.core.sql.statement.clause.SQLOrderBy;
import com.norvono.core.sql.statement.clause.SQLSelectColumns;
import com.norvono.core.sql.statement.clause.SQLWhere;
import com.norvono.core.sql.translate.NativeOracleTranslator;
import com.norvono.core.sql.translate.SQLTranslator;
import com.norvono.core.sql.writer.SQLWriters;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Timestamp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The statement builder (SQLSelect, SQLInsert, SQLUpdate, SQLDelete over a SimpleSQLTable) run
 * on H2 in Oracle mode with the Oracle translator.
 */
public class SQLStatementTest implements SQLReaders, SQLWriters, SQLTextFragments, SQLConditionConstants, SQLFunctors {

    private static final SQLTranslator TRANSLATOR = NativeOracleTranslator.INSTANCE;

    private Connection connection;

    private SQLTable table;

    @Before
    public void setUp() throws Exception {
        // H2 drops an in-memory database when its last connection closes, so each test starts from
        // the table built here.
        connection = DriverManager.getConnection("jdbc:h2:mem:statements;MODE=Oracle", "sa", "");
        Statement s = connection.createStatement();
        s.execute("CREATE TABLE t_user (user_id NUMBER(19) PRIMARY KEY, user_name VARCHAR2(20), "
            + "sys_create_dt TIMESTAMP, sys_lstupd_dt TIMESTAMP, sys_delete_dt TIMESTAMP)");
        s.execute("INSERT INTO t_user VALUES (1, 'b', CURRENT_TIMESTAMP, NULL, NULL)");
        s.execute("INSERT INTO t_user VALUES (2, 'a', CURRENT_TIMESTAMP, NULL, NULL)");
        // Row 3 is marked deleted, so the IS_NULL criteria leave it out.
        s.execute("INSERT INTO t_user VALUES (3, 'c', CURRENT_TIMESTAMP, NULL, CURRENT_TIMESTAMP)");
        s.close();

        SimpleSQLTable t = new SimpleSQLTable("t_user");
        t.addReadMapping("userID", "user_id", LONG_READER);
        t.addReadMapping("userName", "user_name", STRING_READER);
        t.addReadMapping("createdOn", "sys_create_dt", TIMESTAMP_READER);
        t.addWriteMapping("userID", "user_id", LONG_WRITER);
        t.addWriteMapping("userName", "user_name", STRING_WRITER);
        // The value comes from SQL_NOW in the database, so the writer is DUMMY_WRITER and binds
        // nothing.
        t.addWriteMapping("createdOn", new SimpleSQLWriteColumn("sys_create_dt", SQL_NOW, "sys_create_dt"),
            DUMMY_WRITER);
        t.addWriteMapping("modifiedOn", new SimpleSQLWriteColumn("sys_lstupd_dt", SQL_NOW), DUMMY_WRITER);
        // Criteria mappings are the ones used by WHERE and criteria clauses.
        t.addCriteriaMapping("userID", "user_id", LONG_WRITER);
        t.addCriteriaMapping("deletedOn", "sys_delete_dt", TIMESTAMP_WRITER);
        // Every insert also writes createdOn.
        t.addImpliedInsertProperty("createdOn");
        // An update of any property also writes modifiedOn.
        t.addImpliedUpdateProperty(ImplicationCondition.ANY_PROPERTY, "modifiedOn");
        // Frozen before its view is taken; the tests use only the view.
        t.freeze();
        table = t.getView();
    }

    @After
    public void tearDown() throws Exception {
        connection.createStatement().execute("DROP TABLE t_user");
        SQLUtilities.close(connection);
    }

    /** Criteria with a bound value and a null test, ordered by name, plus a COUNT(*) column. */
    @Test
    public void selectsWithCriteriaAndOrder() throws Exception {
        SQLSelector selector = new SQLSelect(new SQLSelectColumns("userName").add("userID"), new SQLFrom(table),
            new SQLWhere("userID", LESS_THAN).and("deletedOn", IS_NULL), new SQLOrderBy("userName")).prepare(
                connection, TRANSLATOR);
        // Binds 3 to the first placeholder at index 0; ids 1 and 2 are below 3 and not deleted,
        // and ordering by name gives "a" (id 2) then "b".
        SQLSelectResult result = selector.criteria(0, 3L).execute();
        assertTrue(result.next());
        assertEquals("a", result.read("userName"));
        assertEquals(Long.valueOf(2), result.read(0, "userID"));
        assertTrue(result.next());
        assertEquals("b", result.read("userName"));
        assertFalse(result.next());
        SQLUtilities.close(result);
        SQLUtilities.close(selector);

        // The COUNT(*) column is read as an Integer under the name "count"; two rows are not
        // deleted.
        selector = new SQLSelect(new SQLSelectColumns("count", COUNT.of("*"), INTEGER_READER), new SQLFrom(table),
            new SQLCriteria("deletedOn", IS_NULL)).prepare(connection, TRANSLATOR);
        result = selector.execute();
        assertTrue(result.next());
        assertEquals(Integer.valueOf(2), result.read("count"));
        SQLUtilities.close(result);
        SQLUtilities.close(selector);
    }

    /**
     * Insert takes the implied creation time from the database; update keeps it and stamps the
     * implied modification time; delete removes the row.
     */
    @Test
    public void insertsUpdatesAndDeletes() throws Exception {
        // Only userID and userName are given; createdOn is filled by the implied insert property,
        // and execute returns the row count 1.
        assertEquals(1, new SQLInsert(table, new SQLColumns("userID").add("userName")).prepare(connection, TRANSLATOR)
            .values("userID", Long.valueOf(7)).values("userName", "x").execute());
        Timestamp created = createdOn(7);
        assertNotNull(created);

        // createdOn is listed among the updated columns, yet the test expects its stored value to
        // stay the same.
        assertEquals(1, new SQLUpdate(table, new SQLColumns("userName").add("createdOn"), new SQLWhere("userID", EQUALS))
            .prepare(connection, TRANSLATOR).values("userName", "y").criteria(0, 7L).execute());
        ResultSet rs = connection.createStatement().executeQuery("SELECT user_name, sys_create_dt, sys_lstupd_dt FROM t_user WHERE user_id = 7");
        assertTrue(rs.next());
        assertEquals("y", rs.getString(1));
        assertEquals(created, rs.getTimestamp(2));
        // The implied update property stamped sys_lstupd_dt.
        assertNotNull(rs.getTimestamp(3));

        assertEquals(1, new SQLDelete(table, new SQLCriteria("userID", EQUALS)).prepare(connection, TRANSLATOR)
            .criteria(0, 7L).execute());
        // null here means the row is gone.
        assertEquals(null, createdOn(7));
    }

    /** The shipped table settings give the builders' tables; an unknown name gives none. */
    @Test
    public void tableFactoryServesConfiguredBuilders() {
        // An existing settings name gives a table with its configured table name.
        SQLTable user = SQLTableFactory.getTable("com.norvono.module.security.authenticate.sec_user");
        assertEquals("sec_user", user.getTableName());
        assertEquals(null, SQLTableFactory.getTable("no.such.table"));
    }

    private Timestamp createdOn(long id) throws Exception {
        ResultSet rs = connection.createStatement().executeQuery("SELECT sys_create_dt FROM t_user WHERE user_id = " + id);
        // null when no row has that id.
        return rs.next() ? rs.getTimestamp(1) : null;
    }
}
