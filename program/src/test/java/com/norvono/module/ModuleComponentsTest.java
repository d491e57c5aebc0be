/*
 * Starts the program once, loads fixture rows into the "default" database and then reads them back
 * through the core factories. The rows cover a categorization, a shared permission, a resource set
 * with a French override, and two factory objects whose parameters are stored as numbered value
 * pieces. A third test gives the permission provider and data access an already-closed connection
 * and requires both to fail.
 */
package com.norvono.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.norvono.app.Main;
import com.norvono.core.category.Categorization;
import com.norvono.core.factory.ObjectFactory;
import com.norvono.core.resource.ResourceContext;
import com.norvono.core.resource.ResourceFactory;
import com.norvono.core.security.PermissionFactory;
import com.norvono.core.spi.ProviderInitializationException;
import com.norvono.core.sql.connect.ConnectionFactory;
import com.norvono.core.sql.connect.Connector;
import com.norvono.module.appengine.control.www.FactoryJavaScriptActionDescriptor;
import com.norvono.module.security.permission.sql.SQLPermissionProvider;
import com.norvono.module.security.permission.sql.oracle.PermissionDataAccess;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Arrays;
import java.util.Locale;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The module components from the program's start: the core factories served by the module
 * providers through their manager beans.
 */
public class ModuleComponentsTest {

    @BeforeClass
    public static void start() throws Exception {
        Main.start();
        // Green is inactive ('N') and the ranks put blue before red. Only "hello" has a French
        // value. The save action's code is split into two inline pieces, while piece 2 of open is
        // flagged 'Y', has a NULL value and keeps its text in the large-value table.
        sql(new String[] {
            "INSERT INTO categorization VALUES ('colours')",
            "INSERT INTO category VALUES ('colours', 'red', 'Y', 2)",
            "INSERT INTO category VALUES ('colours', 'blue', 'Y', 1)",
            "INSERT INTO category VALUES ('colours', 'green', 'N', 3)",
            // the permission providers load all rows once per thread, so SecurityComponentsTest shares this row
            "MERGE INTO sec_permission KEY (perm_name) VALUES ('read.file', 'java.io.FilePermission', '/tmp/x', 'read')",
            "INSERT INTO resource_sets VALUES ('greetings')",
            "INSERT INTO resource_names (resource_set_name, resource_name, default_value) VALUES ('greetings', 'hello', 'Hello')",
            "INSERT INTO resource_names (resource_set_name, resource_name, default_value) VALUES ('greetings', 'bye', 'Bye')",
            "INSERT INTO local_resource_sets VALUES ('greetings', 'fr')",
            "INSERT INTO local_resource_values (resource_set_name, locale_name, resource_name, local_value) VALUES ('greetings', 'fr', 'hello', 'Bonjour')",
            "INSERT INTO factory_obj_type VALUES ('action', 'com.norvono.module.appengine.control.ActionDescriptor')",
            "INSERT INTO factory_obj_impl VALUES ('action', 'js', 'com.norvono.module.appengine.control.www.FactoryJavaScriptActionDescriptor', 'N')",
            "INSERT INTO factory_object VALUES ('action', 'save', 'js')",
            "INSERT INTO factory_obj_param VALUES ('action', 'save', 'JAVA_SCRIPT_CODE', NULL, 'java.lang.String', 'MERGE')",
            "INSERT INTO factory_obj_param_val VALUES ('action', 'save', 'JAVA_SCRIPT_CODE', 1, 'N', 'save(')",
            "INSERT INTO factory_obj_param_val VALUES ('action', 'save', 'JAVA_SCRIPT_CODE', 2, 'N', ');')",
            "INSERT INTO factory_obj_param VALUES ('action', 'save', 'ACTION_NAME', NULL, 'java.lang.String', 'MERGE')",
            "INSERT INTO factory_obj_param_val VALUES ('action', 'save', 'ACTION_NAME', 1, 'N', 'save')",
            "INSERT INTO factory_object VALUES ('action', 'open', 'js')",
            "INSERT INTO factory_obj_param VALUES ('action', 'open', 'JAVA_SCRIPT_CODE', NULL, 'java.lang.String', 'MERGE')",
            "INSERT INTO factory_obj_param_val VALUES ('action', 'open', 'JAVA_SCRIPT_CODE', 1, 'N', 'open(')",
            "INSERT INTO factory_obj_param_val VALUES ('action', 'open', 'JAVA_SCRIPT_CODE', 2, 'Y', NULL)",
            "INSERT INTO factory_obj_param_val_xl VALUES ('action', 'open', 'JAVA_SCRIPT_CODE', 2, ');')",
            "INSERT INTO factory_obj_param VALUES ('action', 'open', 'ACTION_NAME', NULL, 'java.lang.String', 'MERGE')",
            "INSERT INTO factory_obj_param_val VALUES ('action', 'open', 'ACTION_NAME', 1, 'N', 'open')",
        });
    }

    /**
     * The statements run in array order on one statement object, and the connection is closed in
     * the finally block.
     */
    private static void sql(String[] statements) throws Exception {
        Connection connection = ConnectionFactory.getConnection("default");
        try {
            Statement statement = connection.createStatement();
            for (int i = 0; i < statements.length; i++) {
                statement.executeUpdate(statements[i]);
            }
            statement.close();
        } finally {
            connection.close();
        }
    }

    /**
     * The core factories read through the manager beans: the active categories in rank order, a
     * permission, a resource with locale fallback and a factory object built from its rows.
     */
    @Test
    public void factoriesServeTheStoredRows() throws Exception {
        // Only active categories, in rank order: blue (rank 1), then red (rank 2); green is left
        // out.
        assertEquals(Arrays.asList(new String[] {"blue", "red"}),
                ((Categorization) Categorization.parseProvider("categorization:colours")).getCategoryList());

        // The permission is built from the class name, target and actions in the row and must
        // equal a FilePermission made directly from them.
        assertEquals(new java.io.FilePermission("/tmp/x", "read"), PermissionFactory.getPermission("read.file"));

        // "hello" has a French value; "bye" has none for fr, so the default value is returned.
        ResourceContext french = ResourceFactory.getResourceContext("greetings", Locale.FRANCE);
        assertEquals("Bonjour", french.getString("hello"));
        assertEquals("Bye", french.getString("bye"));

        // The two pieces of JAVA_SCRIPT_CODE, "save(" and ");", are joined in sequence order to
        // give "save();".
        FactoryJavaScriptActionDescriptor action = (FactoryJavaScriptActionDescriptor)
                ObjectFactory.getFactoryObject("action", "save", FactoryJavaScriptActionDescriptor.class);
        assertEquals("save();", action.getJavaScriptCode());
    }

    /**
     * A parameter value flagged as large comes from the large-value table.
     */
    @Test
    public void factoryObjectReadsLargeValues() throws Exception {
        // Piece 1 "open(" comes from the value table and piece 2 ");" from the large-value table,
        // joined as "open();".
        FactoryJavaScriptActionDescriptor action = (FactoryJavaScriptActionDescriptor)
                ObjectFactory.getFactoryObject("action", "open", FactoryJavaScriptActionDescriptor.class);
        assertEquals("open();", action.getJavaScriptCode());
    }

    /**
     * A database error while the permission rows are read fails the provider's load, and the
     * lookup of one permission, instead of reading as fewer permissions or none.
     */
    @Test
    public void permissionReadsFailOnADatabaseError() throws Exception {
        // Closed before use, so any statement run on it fails.
        final Connection closed = ConnectionFactory.getConnection("default");
        closed.close();
        try {
            // The connector hands out the closed connection, so loading the permission rows must
            // make the constructor throw ProviderInitializationException.
            new SQLPermissionProvider(new Connector() {
                public Connection getConnection() { return closed; }
            });
            fail("the provider loaded");
        } catch (ProviderInitializationException expected) {
        }
        try {
            // Catching Exception and checking its type means any other exception fails the
            // assertion instead of passing as expected.
            new PermissionDataAccess().loadPermissionData(closed, null, "read.file");
            fail("the permission read as missing");
        } catch (Exception expected) {
            assertTrue(expected instanceof SQLException);
        }
    }
}
