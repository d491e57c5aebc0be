/*
 * Checks the console managers from routing rules to utilities against the program started once
 * before any test. The managers for routing rules, separation configurations, source systems and
 * UMF output formats each get a create, read, update, refusal and delete cycle, with a null first
 * argument and the shared revision key. UMF exceptions are read from log and exception rows
 * inserted straight into "cme". The file also checks console settings, an encrypt/decrypt round
 * trip and SQL authentication. Last come SQL script list providers and triggers, which read
 * function rows inserted into "pipeline". Bad setup that a bean refuses reaches the caller as an
 * EJBException whose cause is an IllegalArgumentException.
 */
package com.norvono.app.console;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.norvono.app.Main;
import com.norvono.app.console.common.ConsoleUtilities;
import com.norvono.app.console.common.ProductType;
import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.layout.DynamicTriggerResultKey;
import com.norvono.app.console.layout.SQLScriptListProvider;
import com.norvono.app.console.layout.trigger.SQLScriptTrigger;
import com.norvono.app.console.routing.NodeNotFoundException;
import com.norvono.app.console.routing.RoutingRuleData;
import com.norvono.app.console.routing.RoutingRuleKey;
import com.norvono.app.console.routing.RoutingRuleSequenceException;
import com.norvono.app.console.routing.RoutingRuleValidityException;
import com.norvono.app.console.routing.ejb.RoutingRuleManager;
import com.norvono.app.console.security.SimpleUserCredentials;
import com.norvono.app.console.security.ejb.SecurityManager;
import com.norvono.app.console.separationconfig.SeparationConfigData;
import com.norvono.app.console.separationconfig.SeparationConfigKey;
import com.norvono.app.console.separationconfig.SeparationConfigKeyInUseException;
import com.norvono.app.console.separationconfig.ejb.SeparationConfigManager;
import com.norvono.app.console.settings.ejb.ConsoleSettingsManager;
import com.norvono.app.console.sourcesystem.SourceSystemCodeInUseException;
import com.norvono.app.console.sourcesystem.SourceSystemData;
import com.norvono.app.console.sourcesystem.SourceSystemKey;
import com.norvono.app.console.sourcesystem.ejb.SourceSystemManager;
import com.norvono.app.console.test.ejb.Utilities;
import com.norvono.app.console.umfexception.UMFExceptionData;
import com.norvono.app.console.umfexception.UMFExceptionKey;
import com.norvono.app.console.umfexception.ejb.UMFExceptionManager;
import com.norvono.app.console.umfoutputformat.UMFOutputFormatData;
import com.norvono.app.console.umfoutputformat.UMFOutputFormatKey;
import com.norvono.app.console.umfoutputformat.UMFOutputFormatKeyInUseException;
import com.norvono.app.console.umfoutputformat.ejb.UMFOutputFormatManager;
import com.norvono.core.sql.connect.ConnectionFactory;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collections;
import java.util.Map;

import javax.ejb.EJBException;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Console components from routing rules to utilities: each wrapper's calls from the program's
 * start (container stand-in, H2 in memory), and the refusals of their beans.
 */
public class RoutingRuleToUtilitiesTest {

    /**
     * Revision 1 is passed to every manager call, so reads see what the same test wrote.
     */
    private static final ConfigRevisionKey REV = new ConfigRevisionKey(1);

    /**
     * Runs once before the first test, so the managers and script providers made below reach a
     * started program and its databases.
     */
    @BeforeClass
    public static void start() throws Exception {
        Main.start();
    }

    /**
     * Runs the statements in order on one connection; a failing statement stops the rest and skips
     * the statement close, but the finally block still closes the connection.
     */
    private static void sql(String database, String[] statements) throws SQLException {
        Connection connection = ConnectionFactory.getConnection(database);
        try {
            Statement st = connection.createStatement();
            for (int i = 0; i < statements.length; i++) {
                st.executeUpdate(statements[i]);
            }
            st.close();
        } finally {
            connection.close();
        }
    }

    /**
     * Builds an enabled rule for every document type ("*") from one node to another at the given
     * sequence number.
     */
    private static RoutingRuleData rule(String from, int sequence, String to) {
        RoutingRuleData data = (RoutingRuleData) RoutingRuleData.FACTORY.create();
        data.setFromNode(from);
        data.setSequence(sequence);
        data.setDocumentType("*");
        data.setDestinationNode(to);
        data.setEnabled(true);
        return data;
    }

    @Test
    public void routingRules() throws Exception {
        // Both nodes must exist in node_list, because a rule whose destination is unknown is
        // refused, as shown below.
        sql("cme", new String[] {"INSERT INTO node_list (node_id) VALUES ('PIPE01')",
            "INSERT INTO node_list (node_id) VALUES ('REPL01')"});
        RoutingRuleManager manager = new RoutingRuleManager();
        RoutingRuleKey key = manager.createRoutingRule(null, REV, rule("PIPE01", 990, "REPL01"));
        RoutingRuleData data = manager.getRoutingRule(null, REV, key);
        assertEquals("REPL01", data.getDestinationNode());
        // The only rule for PIPE01 has sequence 990, so that is the maximum.
        assertEquals(990, manager.getMaxSequenceNumber(null, REV, "PIPE01"));
        data.setSequence(995);
        manager.updateRoutingRule(null, REV, data);
        // After the update the rule holds sequence 995, which the create below then clashes with.
        assertTrue(manager.checkSequence(null, REV, "PIPE01", 995));

        // Refusals: an unknown node, a used sequence number, a sequence number beyond three digits.
        try {
            manager.createRoutingRule(null, REV, rule("PIPE01", 1, "NOWHERE"));
            fail();
        } catch (NodeNotFoundException e) {
            // The refusal names the property at fault, here destinationNode, so a form can mark
            // that field.
            assertEquals(Collections.singleton("destinationNode"), e.getPropertyNames());
        }
        try {
            manager.createRoutingRule(null, REV, rule("PIPE01", 995, "REPL01"));
            fail();
        } catch (RoutingRuleSequenceException e) {
        }
        try {
            // The node and sequence 1000 are otherwise acceptable, but 1000 has four digits, so
            // the create fails validation.
            manager.createRoutingRule(null, REV, rule("PIPE01", 1000, "REPL01"));
            fail();
        } catch (RoutingRuleValidityException e) {
        }
        manager.updateRoutingRule(null, REV, data); // its own sequence number is no clash

        manager.deleteRoutingRule(null, REV, key);
        assertFalse(manager.checkRoutingRule(null, REV, key));
    }

    @Test
    public void separationConfigs() throws Exception {
        SeparationConfigManager manager = new SeparationConfigManager();
        SeparationConfigData data = (SeparationConfigData) SeparationConfigData.FACTORY.create();
        data.setCode("SEP1");
        SeparationConfigKey key = manager.createSeparationConfig(null, REV, data);
        data = manager.getSeparationConfig(null, REV, key);
        assertEquals("SEP1", data.getCode());
        data.setMaxDepth(7);
        manager.updateSeparationConfig(null, REV, data);
        assertEquals(7, manager.getSeparationConfig(null, REV, key).getMaxDepth());
        try {
            manager.createSeparationConfig(null, REV, data);
            fail();
        } catch (SeparationConfigKeyInUseException e) {
            // The refusal carries the key that is already in use, equal to the one returned by the
            // first create.
            assertEquals(key, e.getKey());
        }
        // Deletion takes a collection of keys, here a set holding just this one.
        manager.deleteSeparationConfigs(null, REV, Collections.singleton(key));
        assertFalse(manager.checkSeparationConfig(null, REV, key));
    }

    @Test
    public void sourceSystems() throws Exception {
        SourceSystemManager manager = new SourceSystemManager();
        SourceSystemData data = (SourceSystemData) SourceSystemData.FACTORY.create();
        data.setSourceSystemCode("CRM");
        data.setDescription("customers");
        SourceSystemKey key = manager.createSourceSystem(null, REV, data);
        data = manager.getSourceSystem(null, REV, key);
        assertEquals("customers", data.getDescription());
        data.setDescription("clients");
        manager.updateSourceSystem(null, REV, data); // unchanged code: no clash with itself
        assertEquals("clients", manager.getSourceSystem(null, REV, key).getDescription());
        try {
            // The same code CRM is already stored, so the create is refused by code.
            manager.createSourceSystem(null, REV, data);
            fail();
        } catch (SourceSystemCodeInUseException e) {
        }
        manager.deleteSourceSystem(null, REV, key);
        // After the delete, the code CRM is no longer found.
        assertFalse(manager.checkSourceSystemCode(null, REV, "CRM"));
    }

    @Test
    public void umfOutputFormats() throws Exception {
        UMFOutputFormatManager manager = new UMFOutputFormatManager();
        UMFOutputFormatData data = (UMFOutputFormatData) UMFOutputFormatData.FACTORY.create();
        // The caller chooses the format id 4; the update below changes only the code, and the
        // system-required flag survives it.
        data.setFormatID(4);
        data.setFormatCode("XML");
        data.setSystemRequired(true);
        UMFOutputFormatKey key = manager.createUMFOutputFormat(null, REV, data);
        data.setFormatCode("CSV");
        manager.updateUMFOutputFormat(null, REV, data);
        assertEquals("CSV", manager.getUMFOutputFormat(null, REV, key).getFormatCode());
        assertTrue(manager.getUMFOutputFormat(null, REV, key).isSystemRequired());
        // The maximum format id is 4, the only format created.
        assertEquals(4, manager.getMaximumUMFOutputFormatID(null, REV));
        try {
            manager.createUMFOutputFormat(null, REV, data);
            fail();
        } catch (UMFOutputFormatKeyInUseException e) {
        }
        manager.deleteUMFOutputFormat(null, REV, key);
        // The check takes the id as the string "4", and after the delete it reports no such
        // format.
        assertFalse(manager.checkUMFOutputFormat(null, REV, "4"));
    }

    /**
     * Builds a UMF log row from node PIPE01 and data source DS1, with every counter and id set to
     * 0.
     */
    private static String log(int umfID) {
        return "INSERT INTO umf_log (umf_id, from_node, dsrc_code, retry_count, mm_stat, entity_id, trip_id, tran_id,"
                + " match_id) VALUES (" + umfID + ", 'PIPE01', 'DS1', 0, 0, 0, 0, 0, 0)";
    }

    /**
     * Builds an exception row for the given UMF id and element name, with data source id 1 and
     * zeroed function and table fields.
     */
    private static String except(int id, int umfID, String element) {
        return "INSERT INTO umf_except (ex_id, umf_id, dsrc_id, func_num, func_rtnval, table_id, elem_name) VALUES ("
                + id + ", " + umfID + ", 1, 0, 0, 0, '" + element + "')";
    }

    @Test
    public void umfExceptionsAreFilteredByElementAndMessage() throws Exception {
        // Exceptions 1 and 2 belong to UMF 10, and exception 3 belongs to UMF 11; both UMFs come
        // from DS1.
        sql("cme", new String[] {
            log(10), log(11), except(1, 10, "NAME"), except(2, 10, "ADDRESS"), except(3, 11, "NAME")});
        UMFExceptionManager manager = new UMFExceptionManager();
        UMFExceptionData one = manager.getUMFException(null, REV, new UMFExceptionKey(1));
        // The from-node is not stored on the exception row, so it is taken from the matching
        // umf_log row for UMF 10.
        assertEquals("PIPE01", one.getFromNode());
        // Filtering by source DS1 alone returns all 3 exceptions, and a last argument of 0 applies
        // no UMF filter.
        assertEquals(3, manager.getUMFExceptions(null, REV, null, null, "DS1", null, 0).size());
        // Adding the element NAME keeps exceptions 1 and 3, so the count is 2.
        assertEquals(2, manager.getUMFExceptions(null, REV, null, null, "DS1", "NAME", 0).size());
        // With no source but element NAME and UMF 11, only exception 3 remains.
        Map map = manager.getUMFExceptions(null, REV, null, null, null, "NAME", 11);
        assertEquals(Collections.singleton(new UMFExceptionKey(3)), map.keySet());
        // No exception comes from DS2, so the result is empty, not null.
        assertTrue(manager.getUMFExceptions(null, REV, null, null, "DS2", null, 0).isEmpty());
    }

    @Test
    public void consoleSettingsAndUtilities() throws Exception {
        // The settings manager reports the ERIK product type.
        assertEquals(ProductType.ERIK, new ConsoleSettingsManager().getConsoleSettings(null).getProductType());
        String encrypted = new Utilities().encrypt("secret");
        // A string encrypted through the Utilities wrapper is restored by
        // ConsoleUtilities.decrypt.
        assertEquals("secret", ConsoleUtilities.decrypt(encrypted));
    }

    @Test
    public void sqlAuthentication() throws Exception {
        SecurityManager manager = new SecurityManager();
        // The password is passed encrypted: "sa" for user sa on cme succeeds, and a wrong password
        // just returns false.
        assertTrue(manager.sqlAuthenticate(new SimpleUserCredentials("sa", ConsoleUtilities.encrypt("sa"), false, null, true), "cme"));
        assertFalse(manager.sqlAuthenticate(new SimpleUserCredentials("sa", ConsoleUtilities.encrypt("bad"), false, null, true), "cme"));
        try {
            // An unknown database name is not answered with false; the bean refuses it, and that
            // reaches the caller as an EJBException caused by an IllegalArgumentException.
            manager.sqlAuthenticate(new SimpleUserCredentials("sa", ConsoleUtilities.encrypt("sa"), false, null, true), "other");
            fail();
        } catch (EJBException e) {
            assertTrue(e.getCausedByException() instanceof IllegalArgumentException);
        }
    }

    @Test
    public void scriptListsAndTriggers() throws Exception {
        // Function 2 is inserted before function 1, and only function 1 takes a parameter.
        sql("pipeline", new String[] {
            "INSERT INTO dqm_function (func_num, func_desc, num_param, unlimited_param) VALUES (2, 'func.trim', 0, 'N')",
            "INSERT INTO dqm_function (func_num, func_desc, num_param, unlimited_param) VALUES (1, 'func.upper', 1, 'N')"});
        SQLScriptListProvider list = new SQLScriptListProvider("com.norvono.app.console.dataquality.function-selector");
        Map options = list.getOptions(null, Collections.EMPTY_MAP);
        // The options come back keyed by function number as strings, in the order 1 then 2 rather
        // than insert order, with the descriptions as values.
        assertEquals("[1, 2]", options.keySet().toString());
        assertEquals("func.trim", options.get("2"));

        SQLScriptTrigger trigger = new SQLScriptTrigger("com.norvono.app.console.dataquality.function-trigger");
        // The trigger script declares one parameter, functionNumber, which execute reads from the
        // map below.
        assertEquals(Collections.singleton("functionNumber"), trigger.getParameterNames());
        com.norvono.app.console.layout.DynamicTriggerResult result = trigger.execute(null,
                Collections.singletonMap("functionNumber", "2"));
        // Result row 0 gives function 2's description under descriptionKey, and "true" for
        // noParametersExist because its num_param is 0.
        assertEquals("func.trim", result.getValue(new DynamicTriggerResultKey(0, "descriptionKey")));
        assertEquals("true", result.getResultValue(0, "noParametersExist"));

        // Refusals (reaching the local caller as system exceptions): no such script, a list script
        // without the option results, a list script as a trigger.
        String[] bad = {"no.such.script", "com.norvono.app.console.dataquality.function-trigger"};
        // A list provider is refused both for an unknown script name and for the trigger script,
        // which does not give the option results.
        for (int i = 0; i < bad.length; i++) {
            try {
                new SQLScriptListProvider(bad[i]);
                fail(bad[i]);
            } catch (EJBException e) {
                assertTrue(e.getCausedByException() instanceof IllegalArgumentException);
            }
        }
        try {
            // The selector script cannot be used as a trigger, and the refusal arrives the same
            // way.
            new SQLScriptTrigger("com.norvono.app.console.dataquality.function-selector");
            fail();
        } catch (EJBException e) {
            assertTrue(e.getCausedByException() instanceof IllegalArgumentException);
        }
    }
}
