/*
 * Tests several command-line tools and core helpers on input built here: an encrypt and decrypt
 * round trip that refuses altered text, permission implication, a where clause printed by a main
 * method, parsing by class name, table metadata read over the "cme" connection, and a stored
 * script run through its provider's main. runMain swaps System.out for an in-memory buffer so a
 * main method's printed output can be compared as a string. insert binds positional values into
 * one update statement. The database tests call Main.start before they use any factory.
 */
package com.norvono.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.norvono.app.console.common.ConsoleUtilities;
import com.norvono.app.console.security.ConsolePermission;
import com.norvono.core.sql.connect.ConnectionFactory;
import com.norvono.core.sql.dataaccess.DataAccessFactory;
import com.norvono.core.sql.metadata.SQLSchemaDataAccess;
import com.norvono.core.sql.metadata.SQLTableMetaData;
import com.norvono.core.sql.script.SQLScriptFactory;
import com.norvono.core.sql.statement.clause.SQLWhere;
import com.norvono.core.text.parser.ObjectParserFactory;
import com.norvono.module.sql.script.database.DatabaseSQLScriptProvider;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.Arrays;

import org.junit.Test;

/**
 * The command-line tools, each on input made here.
 */
public class ToolsTest {

    @Test
    public void consoleUtilitiesEncryptsAndRefusesAlteredText() {
        String cipher = ConsoleUtilities.encrypt("hello");
        assertEquals("hello", ConsoleUtilities.decrypt(cipher));
        char[] altered = cipher.toCharArray();
        // Changes the character at index 20 to a different letter: an 'A' becomes 'B', and
        // anything else becomes 'A'. The text therefore always differs from the cipher, and
        // decrypt must answer null instead of a wrong plaintext. The cipher text must be longer
        // than 20 characters, or this line throws ArrayIndexOutOfBoundsException.
        altered[20] = (altered[20] == 'A') ? 'B' : 'A';
        assertNull(ConsoleUtilities.decrypt(new String(altered)));
    }

    @Test
    public void consolePermissionImplies() {
        // The first two pairs pass: admin implies view on the same target, and a "*" target covers
        // the named target "node". The last two fail: view does not imply admin, and a "*" action
        // does not carry over to another target.
        assertTrue(new ConsolePermission("node", "admin").implies(new ConsolePermission("node", "view")));
        assertTrue(new ConsolePermission("*", "view").implies(new ConsolePermission("node", "view")));
        assertFalse(new ConsolePermission("node", "view").implies(new ConsolePermission("node", "admin")));
        assertFalse(new ConsolePermission("node", "*").implies(new ConsolePermission("location", "view")));
    }

    @Test
    public void sqlWherePrintsItsClause() throws Exception {
        // SQLWhere's main prints its sample clause. trim removes the whitespace around the
        // captured text, such as a trailing line break, so only the clause itself is compared.
        assertEquals("(( t0.foo EQUALS t0.bar ) AND ( t0.foox IS_NULL ))", runMain(SQLWhere.class, new String[0]).trim());
    }

    @Test
    public void objectParserFactoryParses() throws Exception {
        assertEquals(Integer.valueOf(42), ObjectParserFactory.getParser("java.lang.Integer").parse("42"));
        // The parser is chosen by the fully qualified class name given as a string, so one string
        // input yields an Integer on one line and a java.sql.Date on the other.
        assertEquals(java.sql.Date.valueOf("2024-05-01"), ObjectParserFactory.getParser("java.sql.Date").parse("2024-05-01"));
    }

    /**
     * On H2 the oracle class finds the key and infers the identity column from the table's sequence.
     */
    @Test
    public void schemaDataAccessDescribesATable() throws Exception {
        // Main.start must run before DataAccessFactory and ConnectionFactory are used.
        Main.start();
        SQLSchemaDataAccess access = (SQLSchemaDataAccess) DataAccessFactory.getDataAccess(SQLSchemaDataAccess.class);
        Connection connection = ConnectionFactory.getConnection("cme");
        try {
            SQLTableMetaData table = access.getTable(connection, "location");
            // The primary-key column names come back in upper case, while the column map below is
            // checked with the lower-case key "loc_name".
            assertEquals(Arrays.asList(new String[] {"LOC_ID"}), table.getPrimaryKey().getColumnNames());
            assertEquals("LOC_ID", table.getIdentityColumnName());
            assertTrue(table.getColumns().containsKey("loc_name"));
            // An unknown table gives null rather than an exception.
            assertNull(access.getTable(connection, "no_such_table"));
        } finally {
            connection.close();
        }
    }

    @Test
    public void scriptProviderRunsAStoredScript() throws Exception {
        Main.start();
        String name = "test.tools.double";
        Connection connection = ConnectionFactory.getConnection("default");
        try {
            // These rows describe one script for db_type "oracle": one statement, one INTEGER
            // parameter "value" bound to statement parameter 1, and one INTEGER result "doubled"
            // read from result column 1.
            insert(connection, "INSERT INTO sql_native_scripts (script_name, db_type, db_name) VALUES (?, ?, ?)",
                    new Object[] {name, "oracle", "oracle"});
            insert(connection, "INSERT INTO sql_script_statements (script_name, db_type, sequence_number, sql_fragment_1) "
                    + "VALUES (?, ?, ?, ?)", new Object[] {name, "oracle", Integer.valueOf(1), "SELECT ? * 2 FROM dual"});
            insert(connection, "INSERT INTO sql_script_params (script_name, param_name, param_type) VALUES (?, ?, ?)",
                    new Object[] {name, "value", "INTEGER"});
            insert(connection, "INSERT INTO sql_script_param_mappings (script_name, db_type, sequence_number, "
                    + "stmt_param_index, script_param_name) VALUES (?, ?, ?, ?, ?)",
                    new Object[] {name, "oracle", Integer.valueOf(1), Integer.valueOf(1), "value"});
            insert(connection, "INSERT INTO sql_script_results (script_name, result_name, result_type) VALUES (?, ?, ?)",
                    new Object[] {name, "doubled", "INTEGER"});
            insert(connection, "INSERT INTO sql_script_result_mappings (script_name, result_name, db_type, result_index) "
                    + "VALUES (?, ?, ?, ?)", new Object[] {name, "doubled", "oracle", Integer.valueOf(1)});
        } finally {
            connection.close();
        }
        // The provider's main takes the script name first, then the connection name.
        String out = runMain(DatabaseSQLScriptProvider.class, new String[] {name, "default"});
        // The captured output is passed as the failure message, so a failed check shows what the
        // provider printed.
        assertTrue(out, out.contains("{value=INTEGER}"));
        assertTrue(out, out.contains("doubled=10"));
        // A name with no stored script gives null from the factory.
        assertNull(SQLScriptFactory.getScript("test.tools.missing"));
    }

    /**
     * Runs one parameterised update. JDBC parameters count from 1, hence i + 1, and setObject lets
     * the driver choose the SQL type from each value's Java type, such as Integer or String.
     */
    private static void insert(Connection connection, String sql, Object[] values) throws Exception {
        PreparedStatement ps = connection.prepareStatement(sql);
        try {
            for (int i = 0; i < values.length; i++) {
                ps.setObject(i + 1, values[i]);
            }
            ps.executeUpdate();
        } finally {
            // The statement is closed even when executeUpdate throws.
            ps.close();
        }
    }

    /**
     * Calls the static main(String[]) of c by reflection, with a null target because the method is
     * static. args is wrapped in an Object[] so that the whole String[] becomes the single
     * argument. The buffer's PrintStream flushes automatically, and an exception thrown by main
     * reaches the caller wrapped in an InvocationTargetException.
     */
    private static String runMain(Class c, String[] args) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        try {
            c.getMethod("main", new Class[] {String[].class}).invoke(null, new Object[] {args});
        } finally {
            // System.out is restored in finally so that later tests print to the real console even
            // when main throws.
            System.setOut(out);
        }
        // ByteArrayOutputStream.toString decodes the bytes with the platform default charset.
        return buffer.toString();
    }
}
