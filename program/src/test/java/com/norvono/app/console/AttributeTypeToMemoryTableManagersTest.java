/*
 * Drives the console managers for attribute types, codes, conflict rules, data sources, DQM
 * functions and rules, multi-function rules and memory tables through create, read, update and
 * delete in revision 1, with null credentials. Each test also provokes the exceptions a manager
 * throws for a key, name, code or weight that is already in use, or for invalid data. Class setup
 * starts the program once and seeds role code 9071 and DQM function 5 in "cme": the conflict-rule
 * and data-source tests refer to role 9071, and the DQM tests refer to function 5. Two tests also
 * look up a remote bean by name, wrap it in the same manager class, and expect the same answer
 * from it.
 */
package com.norvono.app.console;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.norvono.app.Main;
import com.norvono.app.console.attributetype.AttributeTypeData;
import com.norvono.app.console.attributetype.AttributeTypeKey;
import com.norvono.app.console.attributetype.AttributeTypeNameInUseException;
import com.norvono.app.console.attributetype.ejb.AttributeTypeManager;
import com.norvono.app.console.codes.CodeData;
import com.norvono.app.console.codes.CodeKey;
import com.norvono.app.console.codes.CodeKeyInUseException;
import com.norvono.app.console.codes.ejb.CodeManager;
import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.conflictrule.ConflictRuleData;
import com.norvono.app.console.conflictrule.ConflictRuleKey;
import com.norvono.app.console.conflictrule.ConflictRuleKeyInUseException;
import com.norvono.app.console.conflictrule.ConflictRuleValidityException;
import com.norvono.app.console.conflictrule.DescriptionInUseException;
import com.norvono.app.console.conflictrule.ejb.ConflictRuleManager;
import com.norvono.app.console.conflictrule.ejb.RemoteConflictRuleManager;
import com.norvono.app.console.conflictrule.ejb.RemoteConflictRuleManagerHome;
import com.norvono.app.console.dataquality.DQMFunctionKey;
import com.norvono.app.console.dataquality.DQMRuleData;
import com.norvono.app.console.dataquality.DQMRuleKey;
import com.norvono.app.console.dataquality.DQMRuleOrderWeightInUseException;
import com.norvono.app.console.dataquality.MultiFunctionRuleData;
import com.norvono.app.console.dataquality.MultiFunctionRuleKey;
import com.norvono.app.console.dataquality.MultiFunctionValidation;
import com.norvono.app.console.dataquality.ViolationScope;
import com.norvono.app.console.dataquality.ejb.DQMFunctionManager;
import com.norvono.app.console.dataquality.ejb.DQMRuleManager;
import com.norvono.app.console.dataquality.ejb.DQMValidationManager;
import com.norvono.app.console.dataquality.ejb.RemoteDQMRuleManager;
import com.norvono.app.console.dataquality.ejb.RemoteDQMRuleManagerHome;
import com.norvono.app.console.datasource.DataSourceCodeInUseException;
import com.norvono.app.console.datasource.DataSourceData;
import com.norvono.app.console.datasource.DataSourceKey;
import com.norvono.app.console.datasource.DataSourceKeyInUseException;
import com.norvono.app.console.datasource.ejb.DataSourceManager;
import com.norvono.app.console.dqmmemorytable.DQMMemoryTableData;
import com.norvono.app.console.dqmmemorytable.DQMMemoryTableKey;
import com.norvono.app.console.dqmmemorytable.DQMMemoryTableKeyInUseException;
import com.norvono.app.console.dqmmemorytable.ejb.DQMMemoryTableManager;
import com.norvono.core.naming.NamingUtilities;
import com.norvono.core.sql.connect.ConnectionFactory;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Console components from attribute types to memory tables, each through its wrapper from the
 * program's start: make, read, change and remove, and the refusals of their beans.
 */
public class AttributeTypeToMemoryTableManagersTest {

    /**
     * Every test writes into this one revision, so each test uses names and ids of its own.
     * dqmRules also expects the segment MEMHEAD to hold no rules when it starts.
     */
    private static final ConfigRevisionKey REV = new ConfigRevisionKey(1);

    @BeforeClass
    public static void start() throws Exception {
        Main.start();
        // Role code 9071 is the only role seeded. 9072 is never inserted and serves as an unknown
        // role in conflictRules.
        sql("INSERT INTO role_code (role_code_id, role_code) VALUES (9071, 'BUYER')");
        sql("INSERT INTO dqm_function (func_num, func_desc, can_fix, num_param, unlimited_param) VALUES (5, 'Trim', 'Y', 1, 'N')");
    }

    /**
     * Runs one SQL statement on its own "cme" connection, which is closed even when the statement
     * fails.
     */
    private static void sql(String statement) throws Exception {
        Connection connection = ConnectionFactory.getConnection("cme");
        try {
            connection.createStatement().executeUpdate(statement);
        } finally {
            connection.close();
        }
    }

    @Test
    public void attributeTypes() throws Exception {
        AttributeTypeManager manager = new AttributeTypeManager();
        AttributeTypeData data = (AttributeTypeData) AttributeTypeData.FACTORY.create();
        data.setAttributeType("PHONE");
        data.setDescription("Phone");
        // checkAttributeTypeName answers true while the name is free and false once a type uses
        // it, as the next assertion shows.
        assertTrue(manager.checkAttributeTypeName(null, REV, "PHONE"));
        AttributeTypeKey key = manager.createAttributeType(null, REV, data);
        assertFalse(manager.checkAttributeTypeName(null, REV, "PHONE"));
        try {
            // Creating the same data a second time must fail because the name is already in use.
            manager.createAttributeType(null, REV, data);
            fail();
        } catch (AttributeTypeNameInUseException expected) {
        }
        AttributeTypeData stored = manager.getAttributeType(null, REV, key);
        stored.setDescription("Telephone");
        manager.updateAttributeType(null, REV, stored);
        assertEquals("Telephone", manager.getAttributeType(null, REV, key).getDescription());
        assertTrue(manager.getAttributeTypes(null, REV, null).containsKey(key));
        manager.deleteAttributeTypes(null, REV, Collections.singleton(key));
        // After the delete, reading the key gives null rather than throwing.
        assertNull(manager.getAttributeType(null, REV, key));
    }

    @Test
    public void codes() throws Exception {
        CodeManager manager = new CodeManager();
        CodeData data = (CodeData) CodeData.FACTORY.create();
        data.setCodeType("GENDER");
        data.setCode("F");
        data.setDescription("Female");
        // Creating the same type and code again must fail with CodeKeyInUseException.
        CodeKey key = manager.createCode(null, REV, data);
        try {
            manager.createCode(null, REV, data);
            fail();
        } catch (CodeKeyInUseException expected) {
        }
        // The original data object is changed and passed to update directly, without reading it
        // back first, so update finds the row from the data's own fields.
        data.setDescription("Woman");
        manager.updateCode(null, REV, data);
        assertEquals("Woman", manager.getCode(null, REV, key).getDescription());
        assertTrue(manager.getCodes(null, REV, "GENDER", null).containsKey(key));
        manager.deleteCode(null, REV, key);
        // checkCode answers false once the code has been deleted.
        assertFalse(manager.checkCode(null, REV, key));
    }

    @Test
    public void conflictRules() throws Exception {
        ConflictRuleManager manager = new ConflictRuleManager();
        ConflictRuleData data = (ConflictRuleData) ConflictRuleData.FACTORY.create();
        // Taking the maximum id plus 1 gives an id that is free in REV; a maximum of 4, for
        // example, gives 5.
        data.setConflictRuleID(manager.getMaximumConflictRuleID(null, REV) + 1);
        data.setDescription("Buyer and buyer");
        data.setSeverity("N");
        // Both role slots use 9071, so this rule pairs the buyer role with itself.
        data.setRoleCodeID1(9071);
        data.setRoleCodeID2(9071);
        ConflictRuleKey key = manager.createConflictRule(null, REV, data);
        // checkRoleCode returns the id of a rule that uses the role, boxed as an Integer, and null
        // when no rule uses it. The id is boxed here so that assertEquals compares two Integers.
        assertEquals(new Integer(key.getConflictRuleID()), manager.checkRoleCode(null, REV, 9071));
        assertNull(manager.checkRoleCode(null, REV, 9072));
        // The same check through the remote view (the generated remote wrapper).
        RemoteConflictRuleManager remote = NamingUtilities.lookupEJB("remote/ConflictRuleManager",
                RemoteConflictRuleManagerHome.class).create();
        assertEquals(new Integer(key.getConflictRuleID()), new ConflictRuleManager(remote).checkRoleCode(null, REV, 9071));
        try {
            // The same data again: the id is taken, so the key check refuses it.
            manager.createConflictRule(null, REV, data);
            fail();
        } catch (ConflictRuleKeyInUseException expected) {
        }
        // With the next id free but the description unchanged, the refusal now comes from the
        // description check.
        data.setConflictRuleID(key.getConflictRuleID() + 1);
        try {
            manager.createConflictRule(null, REV, data);
            fail();
        } catch (DescriptionInUseException expected) {
        }
        // The description is now new, and role 9072 was never seeded. That unknown role is the
        // remaining problem, and the rule is refused as invalid.
        data.setDescription("Buyer and seller");
        data.setRoleCodeID2(9072);
        try {
            manager.createConflictRule(null, REV, data);
            fail();
        } catch (ConflictRuleValidityException expected) {
        }
        ConflictRuleData stored = manager.getConflictRule(null, REV, key);
        // The stored severity changes from "N" to "H" and is read back after the update.
        stored.setSeverity("H");
        manager.updateConflictRule(null, REV, stored);
        assertEquals("H", manager.getConflictRule(null, REV, key).getSeverity());
        manager.deleteConflictRule(null, REV, key);
        assertFalse(manager.checkConflictRule(null, REV, key));
    }

    @Test
    public void dataSources() throws Exception {
        DataSourceManager manager = new DataSourceManager();
        DataSourceData data = (DataSourceData) DataSourceData.FACTORY.create();
        // As with conflict rules, the maximum id plus 1 gives a free id.
        data.setDataSourceID(manager.getMaximumDataSourceID(null, REV) + 1);
        data.setDataSourceCode("CRM");
        data.setDescription("Customers");
        data.setRoleCodeID(9071);
        DataSourceKey key = manager.createDataSource(null, REV, data);
        // For data sources, checkRoleCode answers with the id of the data source that uses the
        // role.
        assertEquals(new Integer(data.getDataSourceID()), manager.checkRoleCode(null, REV, 9071));
        try {
            manager.createDataSource(null, REV, data);
            fail();
        } catch (DataSourceKeyInUseException expected) {
        }
        // The next id is free, but the code "CRM" is already used, so the code check refuses it.
        data.setDataSourceID(data.getDataSourceID() + 1);
        try {
            manager.createDataSource(null, REV, data);
            fail();
        } catch (DataSourceCodeInUseException expected) {
        }
        DataSourceData stored = manager.getDataSource(null, REV, key);
        stored.setDescription("Clients");
        manager.updateDataSource(null, REV, stored);
        assertEquals("Clients", manager.getDataSource(null, REV, key).getDescription());
        manager.deleteDataSource(null, REV, key);
        assertFalse(manager.checkDataSource(null, REV, key));
    }

    @Test
    public void dqmFunctionsAndValidation() throws Exception {
        DQMFunctionManager functions = new DQMFunctionManager();
        // Function 5 is the row seeded in start, so it can be checked and read without being
        // created here.
        assertTrue(functions.checkDQMFunction(null, new DQMFunctionKey(5)));
        assertEquals("Trim", functions.getDQMFunction(null, new DQMFunctionKey(5)).getFunctionDescription());
        assertTrue(functions.getDQMFunctions(null, null).containsKey(new DQMFunctionKey(5)));

        DQMValidationManager validation = new DQMValidationManager();
        // No single-function rules are expected at this point, and the validator must still be
        // built.
        assertTrue(validation.getSingleFunctionRules().isEmpty());
        assertNotNull(validation.getValidator());
    }

    @Test
    public void multiFunctionRulesSkipOrphanRowsAndFirstHoldsForARepeatedFunction() throws Exception {
        // Rule 1 applies the FIRST validation to segment MEMHEAD.
        sql("INSERT INTO multi_func_rules (rule_id, validation, scope, error_level) VALUES (1, 'FIRST', 'MEMHEAD', 'ERROR')");
        sql("INSERT INTO multi_func_rule_functions (rule_id, func_num, order_num) VALUES (1, 5, 1)");
        // This function row belongs to rule 2, which has no row in multi_func_rules.
        sql("INSERT INTO multi_func_rule_functions (rule_id, func_num, order_num) VALUES (2, 7, 1)");
        MultiFunctionRuleData rule = (MultiFunctionRuleData) new DQMValidationManager().getMultiFunctionRules()
                .get(new MultiFunctionRuleKey(1));
        // Rule 1's function numbers are exactly {5}. The row for rule 2, with function 7, is not
        // attached to any loaded rule.
        assertEquals(Collections.singleton(Integer.valueOf(5)), rule.getFunctionNumbers());
        List rules = new ArrayList();
        // Builds three unsaved rules with functions 5, 5 and 7 and order weights 1, 2 and 3, so
        // function 5 appears first and then again.
        int[] functions = {5, 5, 7};
        for (int i = 0; i < functions.length; i++) {
            DQMRuleData data = (DQMRuleData) DQMRuleData.FACTORY.create();
            data.setFunctionNumber(functions[i]);
            data.setOrderWeight(i + 1);
            rules.add(data);
        }
        // FIRST gives null for this list, which the test name reads as the rule holding even
        // though function 5 is repeated at weight 2.
        assertNull(MultiFunctionValidation.FIRST.validate(rule, new ViolationScope("MEMHEAD"), rules));
    }

    @Test
    public void dqmRules() throws Exception {
        DQMRuleManager manager = new DQMRuleManager();
        // In an empty segment the next order weight is 1.
        assertEquals(1, manager.getNextDQMRuleOrderWeight(null, REV, "MEMHEAD"));
        DQMRuleData data = (DQMRuleData) DQMRuleData.FACTORY.create();
        data.setSegment("MEMHEAD");
        data.setOrderWeight(1);
        data.setElementName("NAME");
        data.setFunctionNumber(5);
        DQMRuleKey first = manager.createDQMRule(null, REV, data);
        // After the rule at weight 1 is stored, the next weight is 2.
        assertEquals(2, manager.getNextDQMRuleOrderWeight(null, REV, "MEMHEAD"));
        RemoteDQMRuleManager remote = NamingUtilities.lookupEJB("remote/DQMRuleManager", RemoteDQMRuleManagerHome.class).create();
        // The remote bean, wrapped by the same manager class, must give the same next weight.
        assertEquals(2, new DQMRuleManager(remote).getNextDQMRuleOrderWeight(null, REV, "MEMHEAD"));
        try {
            // A second rule at weight 1 in MEMHEAD is refused.
            manager.createDQMRule(null, REV, data);
            fail();
        } catch (DQMRuleOrderWeightInUseException expected) {
        }
        data.setOrderWeight(2);
        DQMRuleKey second = manager.createDQMRule(null, REV, data);
        DQMRuleData stored = manager.getDQMRule(null, REV, second);
        stored.setOrderWeight(1);
        try {
            // updateDQMRule takes the rule's key separately. Moving the second rule onto weight 1,
            // which the first rule holds, is refused.
            manager.updateDQMRule(null, REV, stored, second);
            fail();
        } catch (DQMRuleOrderWeightInUseException expected) {
        }
        stored.setOrderWeight(3);
        manager.updateDQMRule(null, REV, stored, second);
        // The weights are now 1 and 3, and the next weight is 4. That is the highest weight plus
        // 1, not the rule count plus 1, which would be 3.
        assertEquals(4, manager.getNextDQMRuleOrderWeight(null, REV, "MEMHEAD"));
        manager.deleteDQMRule(null, REV, first);
        // The two rules are removed in two ways: one by the single delete, the other by the bulk
        // delete.
        manager.deleteDQMRules(null, REV, Collections.singleton(second));
        assertTrue(manager.getDQMRules(null, REV, "MEMHEAD", null).isEmpty());
    }

    @Test
    public void dqmMemoryTables() throws Exception {
        DQMMemoryTableManager manager = new DQMMemoryTableManager();
        DQMMemoryTableData data = (DQMMemoryTableData) DQMMemoryTableData.FACTORY.create();
        data.setTableName("COUNTRY");
        data.setKeyFieldName("ISO");
        data.setFieldList("ISO,NAME");
        // Creating the same table name again must fail with DQMMemoryTableKeyInUseException.
        DQMMemoryTableKey key = manager.createDQMMemoryTable(null, REV, data);
        try {
            manager.createDQMMemoryTable(null, REV, data);
            fail();
        } catch (DQMMemoryTableKeyInUseException expected) {
        }
        // Only the field list changes, so the update finds the same table and the new list is read
        // back through the created key.
        data.setFieldList("ISO,NAME,REGION");
        manager.updateDQMMemoryTable(null, REV, data);
        assertEquals("ISO,NAME,REGION", manager.getDQMMemoryTable(null, REV, key).getFieldList());
        assertTrue(manager.getDQMMemoryTables(null, REV, null).containsKey(key));
        manager.deleteDQMMemoryTable(null, REV, key);
        assertFalse(manager.checkDQMMemoryTable(null, REV, key));
    }
}
