/*
 * Checks the node log and statistics managers and the resolution configuration managers against
 * the program started once before any test. Each manager test builds a data object from its
 * FACTORY and creates it with a null first argument and the shared revision key. It then reads the
 * object back, updates it and checks that a repeated or clashing create or update is refused with
 * the manager's own exception. Last, it deletes the object and checks that it is gone. Rows that a
 * manager only reads are inserted straight into the "cme" database with the sql helper. Every test
 * shares that one database, so the statistics check expects the two load summaries it inserts to
 * be the only ones present.
 */
package com.norvono.app.console;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.norvono.app.Main;
import com.norvono.app.console.common.DynamicStatus;
import com.norvono.app.console.common.ResolutionUsage;
import com.norvono.app.console.common.StaticStatus;
import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.nodelog.NodeLogData;
import com.norvono.app.console.nodelog.ejb.NodeLogManager;
import com.norvono.app.console.nodestat.NodeStatData;
import com.norvono.app.console.nodestat.ejb.NodeStatManager;
import com.norvono.app.console.numbertype.NumberTypeData;
import com.norvono.app.console.numbertype.NumberTypeKey;
import com.norvono.app.console.numbertype.NumberTypeNameInUseException;
import com.norvono.app.console.numbertype.ejb.NumberTypeManager;
import com.norvono.app.console.resolution.attribute.AttributeData;
import com.norvono.app.console.resolution.attribute.AttributeKey;
import com.norvono.app.console.resolution.attribute.AttributeKeyInUseException;
import com.norvono.app.console.resolution.attribute.ejb.AttributeManager;
import com.norvono.app.console.resolution.config.ResolveConfigCodeInUseException;
import com.norvono.app.console.resolution.config.ResolveConfigData;
import com.norvono.app.console.resolution.config.ResolveConfigKey;
import com.norvono.app.console.resolution.config.ejb.ResolveConfigManager;
import com.norvono.app.console.resolution.confirmations.ConfirmDenyData;
import com.norvono.app.console.resolution.confirmations.ConfirmDenyKey;
import com.norvono.app.console.resolution.confirmations.ConfirmDenyKeyInUseException;
import com.norvono.app.console.resolution.confirmations.ConfirmDenyType;
import com.norvono.app.console.resolution.confirmations.ConfirmDenyValidityException;
import com.norvono.app.console.resolution.confirmations.ejb.ConfirmDenyManager;
import com.norvono.app.console.resolution.lasmatchconfig.LASMatch;
import com.norvono.app.console.resolution.lasmatchconfig.LASMatchConfigData;
import com.norvono.app.console.resolution.lasmatchconfig.LASMatchConfigKey;
import com.norvono.app.console.resolution.lasmatchconfig.LASMatchConfigKeyInUseException;
import com.norvono.app.console.resolution.lasmatchconfig.ejb.LASMatchConfigManager;
import com.norvono.app.console.resolution.rules.ResolveRuleData;
import com.norvono.app.console.resolution.rules.ResolveRuleKey;
import com.norvono.app.console.resolution.rules.ResolveRulePriorityInUseException;
import com.norvono.app.console.resolution.rules.ejb.ResolveRuleManager;
import com.norvono.app.console.rolecode.RoleCodeData;
import com.norvono.app.console.rolecode.RoleCodeKey;
import com.norvono.app.console.rolecode.RoleCodeKeyInUseException;
import com.norvono.app.console.rolecode.RoleCodeNameInUseException;
import com.norvono.app.console.rolecode.RoleCodeValidityException;
import com.norvono.app.console.rolecode.ejb.RoleCodeManager;
import com.norvono.core.sql.connect.ConnectionFactory;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Statement;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The node log and statistics managers and the match/merge resolution managers, called through
 * their wrappers on the started program.
 */
public class NodeAndResolutionManagersTest {

    /**
     * Revision 1 is passed to every create, read, update and delete, so each test reads back rows
     * under the same revision it wrote them.
     */
    private static final ConfigRevisionKey REV = new ConfigRevisionKey(1);

    /**
     * Runs once before the first test, so the managers made below with plain new reach a started
     * program and its databases.
     */
    @BeforeClass
    public static void start() throws Exception {
        Main.start();
    }

    /**
     * Runs one update statement on a fresh "cme" connection, and the finally block closes the
     * connection even when the statement throws; the statement itself is closed only on success.
     */
    private static void sql(String text) throws Exception {
        Connection connection = ConnectionFactory.getConnection("cme");
        try {
            Statement statement = connection.createStatement();
            statement.executeUpdate(text);
            statement.close();
        } finally {
            connection.close();
        }
    }

    @Test
    public void nodeLogsAndStatistics() throws Exception {
        // One warning log for nodeC3, plus two load summaries of 5 and 7 for data source 731,
        // whose description comes from the dsrc_code row.
        sql("INSERT INTO node_log (log_id, log_date, node_id, msg_code, msg_text, error_level)"
                + " VALUES (71, CURRENT_TIMESTAMP, 'nodeC3', 'M02', 'stopped', 'WARN')");
        sql("INSERT INTO dsrc_code (dsrc_id, dsrc_code, dsrc_desc) VALUES (731, 'C3', 'source C3')");
        sql("INSERT INTO umf_load_sum (dsrc_id, load_date, success_load_cnt) VALUES (731, CURRENT_TIMESTAMP, 5)");
        sql("INSERT INTO umf_load_sum (dsrc_id, load_date, success_load_cnt) VALUES (731, CURRENT_TIMESTAMP, 7)");

        // With every filter null except the node id, only the single nodeC3 log is returned, in a
        // map whose one value carries the message text.
        Map logs = new NodeLogManager().load(null, null, null, "nodeC3");
        assertEquals(1, logs.size());
        assertEquals("stopped", ((NodeLogData) logs.values().iterator().next()).getMsgText());

        // Load summaries are summed per data source: 5 + 7 gives one entry with count 12, labelled
        // with the description "source C3" joined from dsrc_code.
        List stats = new NodeStatManager().load(null, null, null);
        NodeStatData stat = (NodeStatData) stats.get(0);
        assertEquals(1, stats.size());
        assertEquals("source C3", stat.getDsrc_Desc());
        assertEquals(12, stat.getCount());
    }

    @Test
    public void numberTypes() throws Exception {
        NumberTypeManager manager = new NumberTypeManager();
        NumberTypeData data = (NumberTypeData) NumberTypeData.FACTORY.create();
        data.setNumberType("PASSPORT");
        data.setStatus(DynamicStatus.ACTIVE);
        data.setUnique(true);
        data.setKeepingHistory(false);
        data.setResolutionUsage(ResolutionUsage.PRIMARY);
        // The key comes from the manager, not from the data, and the stored row gains a creation
        // time that is visible on the read below.
        NumberTypeKey key = manager.createNumberType(null, REV, data);
        data = manager.getNumberType(null, REV, key);
        assertEquals("PASSPORT", data.getNumberType());
        assertNotNull(data.getCreatedOn());
        data.setDescription("passport number");
        manager.updateNumberType(null, REV, data);
        assertEquals("passport number", manager.getNumberType(null, REV, key).getDescription());
        try {
            // The data now carries the name PASSPORT, which is already stored, so the create is
            // refused by name rather than by key.
            manager.createNumberType(null, REV, data);
            fail();
        } catch (NumberTypeNameInUseException expected) {
        }
        manager.deleteNumberType(null, REV, key);
        // After the delete, the key check reports the number type as absent.
        assertFalse(manager.checkNumberType(null, REV, key));
    }

    @Test
    public void numberTypeWithoutWeights() throws Exception {
        // Only these columns are given, so every other column of the row keeps its default;
        // reading by key 91 and deleting must still work on such a row.
        sql("INSERT INTO num_type (num_type_id, num_type, unique_flag, match_criteria, rec_stat, keep_hist)"
                + " VALUES (91, 'TAX_ID', 'N', 'N', 'A', 'N')");
        NumberTypeManager manager = new NumberTypeManager();
        NumberTypeKey key = new NumberTypeKey(91);
        assertEquals("TAX_ID", manager.getNumberType(null, REV, key).getNumberType());
        manager.deleteNumberType(null, REV, key);
    }

    @Test
    public void attributes() throws Exception {
        AttributeManager manager = new AttributeManager();
        AttributeData data = (AttributeData) AttributeData.FACTORY.create();
        // The attribute belongs to match/merge configuration 41, which the list call below uses as
        // its filter.
        data.setMatchMergeConfigID(41);
        data.setPriorityID("1");
        data.setDescription("colour of eyes");
        AttributeKey key = manager.createAttribute(null, REV, data);
        data = manager.getAttribute(null, REV, key);
        assertEquals("colour of eyes", data.getDescription());
        data.setConfirmWeight(2.5);
        manager.updateAttribute(null, REV, data);
        // Listing by configuration 41 with a null last argument returns just this attribute.
        assertEquals(1, manager.getAttributes(null, REV, 41, null).size());
        // A delta of 0 demands the exact weight stored by the update.
        assertEquals(2.5, manager.getAttribute(null, REV, key).getConfirmWeight(), 0);
        try {
            // The data read back carries the existing key, so creating it again is refused as a
            // key already in use.
            manager.createAttribute(null, REV, data);
            fail();
        } catch (AttributeKeyInUseException expected) {
        }
        manager.deleteAttributes(null, REV, Collections.singleton(key));
        assertFalse(manager.checkAttribute(null, REV, key));
    }

    @Test
    public void resolveConfigs() throws Exception {
        ResolveConfigManager manager = new ResolveConfigManager();
        ResolveConfigData data = (ResolveConfigData) ResolveConfigData.FACTORY.create();
        data.setResolutionConfigCode("STRICT");
        // Two configurations are created from one data object by changing only its code, which
        // yields two separate keys; the null last argument means no source configuration to copy.
        ResolveConfigKey key = manager.createResolveConfig(null, REV, data, null);
        data.setResolutionConfigCode("LOOSE");
        ResolveConfigKey other = manager.createResolveConfig(null, REV, data, null);
        data = manager.getResolveConfig(null, REV, other);
        data.setDescription("loose matching");
        manager.updateResolveConfig(null, REV, data);
        assertEquals("loose matching", manager.getResolveConfig(null, REV, other).getDescription());
        try {
            // The data now holds the code LOOSE, which is already stored, so the create is
            // refused.
            manager.createResolveConfig(null, REV, data, null);
            fail();
        } catch (ResolveConfigCodeInUseException expected) {
        }
        data.setResolutionConfigCode("STRICT");
        try {
            // This update gives LOOSE's row the code STRICT, which belongs to the other
            // configuration, so the update is refused by code.
            manager.updateResolveConfig(null, REV, data);
            fail();
        } catch (ResolveConfigCodeInUseException expected) {
        }
        // A new configuration can start with the settings of another; deleting one deletes its settings.
        int id = key.getResolutionConfigID();
        // One setting row is inserted for STRICT's id, with priority 001, configuration type 2 and
        // weight 1.
        sql("INSERT INTO match_merge_conf (mm_conf_id, priority_id, config_id, score_weight) VALUES (" + id + ", '001', 2, 1)");
        data.setResolutionConfigCode("COPY");
        // Passing STRICT's key as the last argument makes the new COPY configuration start with
        // STRICT's settings, so the confirm/deny manager finds exactly one setting under COPY's
        // id.
        ResolveConfigKey copy = manager.createResolveConfig(null, REV, data, key);
        ConfirmDenyManager settings = new ConfirmDenyManager();
        assertEquals(1, settings.getConfirmDenys(null, REV, copy.getResolutionConfigID(), null).size());
        // Deleting STRICT also removes its settings, so the confirm/deny list under its old id
        // comes back empty.
        manager.deleteResolveConfig(null, REV, key);
        assertFalse(manager.checkResolveConfig(null, REV, key));
        assertTrue(settings.getConfirmDenys(null, REV, id, null).isEmpty());
        // The LOOSE configuration is still found by code after the refused rename and the delete
        // of STRICT.
        assertTrue(manager.checkResolveConfigCode(null, REV, "LOOSE"));
    }

    @Test
    public void confirmDenys() throws Exception {
        ConfirmDenyManager manager = new ConfirmDenyManager();
        ConfirmDenyData data = (ConfirmDenyData) ConfirmDenyData.FACTORY.create();
        // This entry belongs to resolution configuration 51 at priority 1, with a date-of-birth
        // confirm type and weight 1.5.
        data.setResolutionConfigID(51);
        data.setPriorityID(1);
        data.setConfirmDenyType(ConfirmDenyType.DOB_CONFIRM);
        data.setScoreWeight(new BigDecimal("1.5"));
        ConfirmDenyKey key = manager.createConfirmDeny(null, REV, data);
        assertEquals(ConfirmDenyType.DOB_CONFIRM, manager.getConfirmDeny(null, REV, key).getConfirmDenyType());
        data.setScoreWeight(new BigDecimal("2.5"));
        manager.updateConfirmDeny(null, REV, data);
        // compareTo is used because BigDecimal.equals also compares scale, whereas compareTo
        // checks only the value 2.5.
        assertEquals(0, new BigDecimal("2.5").compareTo(manager.getConfirmDeny(null, REV, key).getScoreWeight()));
        try {
            // Creating the same entry again clashes with the stored one and is refused as a key in
            // use.
            manager.createConfirmDeny(null, REV, data);
            fail();
        } catch (ConfirmDenyKeyInUseException expected) {
        }
        // A configuration holds each type once, and every entry has a type.
        data.setPriorityID(2);
        try {
            // Priority 2 is free, but the DOB_CONFIRM type is already held by configuration 51, so
            // the create fails validation.
            manager.createConfirmDeny(null, REV, data);
            fail();
        } catch (ConfirmDenyValidityException expected) {
        }
        data.setConfirmDenyType(null);
        try {
            // An entry with no type fails validation as well.
            manager.createConfirmDeny(null, REV, data);
            fail();
        } catch (ConfirmDenyValidityException expected) {
        }
        manager.deleteConfirmDeny(null, REV, key);
        assertFalse(manager.checkConfirmDeny(null, REV, key));
    }

    @Test
    public void lasMatchConfigs() throws Exception {
        LASMatchConfigManager manager = new LASMatchConfigManager();
        LASMatchConfigData data = (LASMatchConfigData) LASMatchConfigData.FACTORY.create();
        data.setCulture("en");
        data.setLASMatch(LASMatch.YES);
        // The key is produced by the manager from the data, which holds culture "en" and LAS match
        // YES.
        LASMatchConfigKey key = manager.createLASMatchConfig(null, REV, data);
        data = manager.getLASMatchConfig(null, REV, key);
        assertEquals(LASMatch.YES, data.getLASMatch());
        data.setCulture("de");
        manager.updateLASMatchConfig(null, REV, data);
        assertEquals("de", manager.getLASMatchConfig(null, REV, key).getCulture());
        try {
            // Creating the stored data again is refused as a key in use.
            manager.createLASMatchConfig(null, REV, data);
            fail();
        } catch (LASMatchConfigKeyInUseException expected) {
        }
        manager.deleteLASMatchConfig(null, REV, key);
        // After the delete, the read returns null rather than throwing.
        assertNull(manager.getLASMatchConfig(null, REV, key));
    }

    @Test
    public void resolveRules() throws Exception {
        ResolveRuleManager manager = new ResolveRuleManager();
        ResolveRuleData data = (ResolveRuleData) ResolveRuleData.FACTORY.create();
        // The rule sits at priority 1 of resolution configuration 61, which is what the priority
        // checks below test against.
        data.setResolutionConfigID(61);
        data.setPriority(1);
        data.setDescription("same name and birth date");
        ResolveRuleKey key = manager.createResolveRule(null, REV, data);
        // The priority check answers false for priority 1, now held by this rule, and true for the
        // free priority 2 in the same configuration.
        assertFalse(manager.checkResolveRulePriority(null, REV, 1, 61));
        assertTrue(manager.checkResolveRulePriority(null, REV, 2, 61));
        data = manager.getResolveRule(null, REV, key);
        data.setResolutionConfidence(80);
        manager.updateResolveRule(null, REV, data);
        assertEquals(80, manager.getResolveRule(null, REV, key).getResolutionConfidence());
        try {
            // The data still holds priority 1 in configuration 61, so the create is refused by
            // priority.
            manager.createResolveRule(null, REV, data);
            fail();
        } catch (ResolveRulePriorityInUseException expected) {
        }
        manager.deleteResolveRule(null, REV, key);
        assertFalse(manager.checkResolveRule(null, REV, key));
    }

    @Test
    public void roleCodes() throws Exception {
        RoleCodeManager manager = new RoleCodeManager();
        RoleCodeData data = (RoleCodeData) RoleCodeData.FACTORY.create();
        // Role code ids are chosen by the caller here: 81 for BUYER and then 82 for SELLER.
        data.setRoleCodeID(81);
        data.setRoleCode("BUYER");
        data.setStatus(StaticStatus.ACTIVE);
        RoleCodeKey key = manager.createRoleCode(null, REV, data);
        data.setRoleCodeID(82);
        data.setRoleCode("SELLER");
        RoleCodeKey seller = manager.createRoleCode(null, REV, data);
        data = manager.getRoleCode(null, REV, key);
        data.setDescription("buys");
        manager.updateRoleCode(null, REV, data);
        assertEquals("buys", manager.getRoleCode(null, REV, key).getDescription());
        // The maximum id is 82, the higher of the two role codes created above.
        assertEquals(82, manager.getMaximumRoleCodeID(null, REV));
        try {
            // The data read back carries id 81, which is in use, so the create is refused by key.
            manager.createRoleCode(null, REV, data);
            fail();
        } catch (RoleCodeKeyInUseException expected) {
        }
        data.setRoleCode("SELLER");
        try {
            // Renaming BUYER to SELLER on update clashes with the other role code's name.
            manager.updateRoleCode(null, REV, data);
            fail();
        } catch (RoleCodeNameInUseException expected) {
        }
        data.setRoleCodeID(83);
        try {
            // A fresh id 83 still fails, because the name SELLER is taken, so names must be unique
            // across ids.
            manager.createRoleCode(null, REV, data);
            fail();
        } catch (RoleCodeNameInUseException expected) {
        }
        data.setRoleCode(null);
        try {
            // A role code without a name fails validation.
            manager.createRoleCode(null, REV, data);
            fail();
        } catch (RoleCodeValidityException expected) {
        }
        // Both role codes are deleted in one call that takes a set of keys.
        manager.deleteRoleCodes(null, REV, new java.util.HashSet(java.util.Arrays.asList(new Object[] {key, seller})));
        assertFalse(manager.checkRoleCodeName(null, REV, "BUYER"));
    }
}
