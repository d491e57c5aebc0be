/*
 * Drives the console managers for generic thresholds, locations, nodes, entity types and
 * fast-match configurations through create, read, update and delete in revision 1. Each test also
 * checks the refusals each manager signals for a key or name already in use, or for invalid data.
 * The last test follows a configuration revision from IN_PROGRESS, through finalizing to INACTIVE,
 * to activation. It also checks that each step refuses a revision in the wrong state, with the
 * cause wrapped in an EJBException. Credentials are null throughout, and class setup only starts
 * the program.
 */
package com.norvono.app.console;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.norvono.app.Main;
import com.norvono.app.console.config.ConfigData;
import com.norvono.app.console.config.ConfigRevisionData;
import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.config.ConfigState;
import com.norvono.app.console.config.ejb.ConfigManager;
import com.norvono.app.console.entitytype.EntityTypeData;
import com.norvono.app.console.entitytype.EntityTypeInUseException;
import com.norvono.app.console.entitytype.EntityTypeKey;
import com.norvono.app.console.entitytype.EntityTypeKeyInUseException;
import com.norvono.app.console.entitytype.ejb.EntityTypeManager;
import com.norvono.app.console.fastmatch.FastMatchConfigData;
import com.norvono.app.console.fastmatch.FastMatchConfigKey;
import com.norvono.app.console.fastmatch.FastMatchConfigKeyInUseException;
import com.norvono.app.console.fastmatch.FastMatchKey;
import com.norvono.app.console.fastmatch.ejb.FastMatchConfigManager;
import com.norvono.app.console.genericthreshold.GenericThresholdData;
import com.norvono.app.console.genericthreshold.GenericThresholdKey;
import com.norvono.app.console.genericthreshold.GenericThresholdKeyInUseException;
import com.norvono.app.console.genericthreshold.ejb.GenericThresholdManager;
import com.norvono.app.console.location.LocationData;
import com.norvono.app.console.location.LocationKey;
import com.norvono.app.console.location.LocationKeyInUseException;
import com.norvono.app.console.location.ejb.LocationManager;
import com.norvono.app.console.node.NodeData;
import com.norvono.app.console.node.NodeKey;
import com.norvono.app.console.node.NodeKeyInUseException;
import com.norvono.app.console.node.NodeValidityException;
import com.norvono.app.console.node.ejb.NodeManager;
import com.norvono.app.console.security.UserCredentials;
import com.norvono.core.sql.connect.ConnectionFactory;

import java.sql.Connection;
import java.util.Collections;

import javax.ejb.EJBException;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Console components from entity types to nodes, and the configuration revision life cycle,
 * each through its wrapper from the program's start.
 */
public class EntityTypeToNodeManagersTest {

    /**
     * Every test writes into this one revision and uses values of its own.
     */
    private static final ConfigRevisionKey REV = new ConfigRevisionKey(1);

    @BeforeClass
    public static void start() throws Exception {
        Main.start();
    }

    @Test
    public void genericThresholds() throws Exception {
        GenericThresholdManager manager = new GenericThresholdManager();
        GenericThresholdData data = (GenericThresholdData) GenericThresholdData.FACTORY.create();
        data.setElementName("NAME");
        data.setElementCode("C1");
        data.setThreshold(5);
        GenericThresholdKey key = manager.createGenericThreshold(null, REV, data);
        // The same data object is changed and updated, so the update finds the row from the data
        // itself; the threshold 5 then reads back as 9.
        data.setThreshold(9);
        manager.updateGenericThreshold(null, REV, data);
        assertEquals(9, manager.getGenericThreshold(null, REV, key).getThreshold());
        try {
            manager.createGenericThreshold(null, REV, data);
            fail();
        } catch (GenericThresholdKeyInUseException e) {
            // The refusal carries the key that is in use, which equals the key returned by the
            // first create.
            assertEquals(key, e.getKey());
        }
        manager.deleteGenericThreshold(null, REV, key);
        assertFalse(manager.checkGenericThreshold(null, REV, key));
    }

    @Test
    public void locations() throws Exception {
        LocationManager manager = new LocationManager();
        LocationData data = (LocationData) LocationData.FACTORY.create();
        data.setCode("LOC1");
        data.setName("North");
        LocationKey key = manager.createLocation(null, REV, data);
        LocationData stored = manager.getLocation(null, REV, key);
        stored.setName("South");
        manager.updateLocation(null, REV, stored);
        assertEquals("South", manager.getLocation(null, REV, key).getName());
        try {
            // The data still holds code "LOC1", which is in use, so creating it again is refused.
            manager.createLocation(null, REV, data);
            fail();
        } catch (LocationKeyInUseException expected) {
        }
        manager.deleteLocations(null, REV, Collections.singleton(key));
        // checkLocation is asked by code string, and it answers false once the bulk delete has
        // removed the location.
        assertFalse(manager.checkLocation(null, REV, "LOC1"));
    }

    @Test
    public void nodes() throws Exception {
        NodeManager manager = new NodeManager();
        NodeData data = (NodeData) NodeData.FACTORY.create();
        data.setNodeID("node7");
        data.setHostName("localhost");
        NodeKey key = manager.createNode(null, REV, data);
        data.setDescription("engine");
        // updateNode takes the node's key separately from its data.
        manager.updateNode(null, REV, data, key);
        assertEquals("engine", manager.getNode(null, REV, key).getDescription());

        // Refusals: an ID in use, and a node without a host name.
        try {
            manager.createNode(null, REV, data);
            fail();
        } catch (NodeKeyInUseException expected) {
        }
        // A host name that is only a space is treated as missing, so the update is refused as
        // invalid.
        data.setHostName(" ");
        try {
            manager.updateNode(null, REV, data, key);
            fail();
        } catch (NodeValidityException expected) {
        }
        manager.deleteNode(null, REV, key);
        assertFalse(manager.checkNode(null, REV, key));
    }

    @Test
    public void entityTypes() throws Exception {
        EntityTypeManager manager = new EntityTypeManager();
        EntityTypeData data = (EntityTypeData) EntityTypeData.FACTORY.create();
        // The maximum id plus 1 gives an id that is free in REV.
        data.setEntityTypeID(manager.getMaximumEntityTypeID(null, REV) + 1);
        data.setEntityType("PERSON");
        data.setSearchType(true);
        EntityTypeKey key = manager.createEntityType(null, REV, data);
        data.setDescription("People");
        manager.updateEntityType(null, REV, data);
        EntityTypeData stored = manager.getEntityType(null, REV, key);
        assertEquals("People", stored.getDescription());
        assertTrue(stored.isSearchType());
        assertTrue(manager.checkEntityType(null, REV, "PERSON"));

        // Refusals: the ID in use, then a new ID with the type name in use.
        try {
            manager.createEntityType(null, REV, data);
            fail();
        } catch (EntityTypeKeyInUseException expected) {
        }
        // With the next id free, the name "PERSON" is still in use, so the name check refuses it.
        data.setEntityTypeID(key.getEntityTypeID() + 1);
        try {
            manager.createEntityType(null, REV, data);
            fail();
        } catch (EntityTypeInUseException expected) {
        }
        manager.deleteEntityType(null, REV, key);
        assertFalse(manager.checkEntityTypeID(null, REV, key));
    }

    @Test
    public void fastMatchConfigs() throws Exception {
        Connection connection = ConnectionFactory.getConnection("cme");
        try {
            // Fast match 3 and the MEMNAME segment are inserted directly, because the manager only
            // reads them.
            connection.createStatement().executeUpdate("INSERT INTO FAST_MATCH (fast_config_id, name) VALUES (3, 'fm3')");
            connection.createStatement().executeUpdate("INSERT INTO SEGMENT_TABLE_CONV (segment_name, table_name) VALUES ('MEMNAME', 'mem_name')");
        } finally {
            connection.close();
        }
        FastMatchConfigManager manager = new FastMatchConfigManager();
        assertEquals("fm3", manager.getFastMatch(null, REV, new FastMatchKey(3)).getName());
        assertTrue(manager.checkSegmentName(null, REV, "MEMNAME"));

        FastMatchConfigData data = (FastMatchConfigData) FastMatchConfigData.FACTORY.create();
        data.setFastConfigId(3);
        data.setMatchType("EXACT");
        data.setSegmentName("MEMNAME");
        FastMatchConfigKey key = manager.createFastMatchConfig(null, REV, data);
        // The check takes the fast match id as the string "3", together with the match type.
        assertTrue(manager.checkFastMatchConfig(null, REV, "3", "EXACT"));
        // The generated id is copied into the data so that the update finds the row just created.
        data.setId(key.getId());
        data.setMatchSequence(2);
        manager.updateFastMatchConfig(null, REV, data);
        assertEquals(2, manager.getFastMatchConfig(null, REV, key).getMatchSequence());
        // The fast-match name "fm3" is read along with the configuration, taken from the
        // FAST_MATCH row it refers to.
        assertEquals("fm3", manager.getFastMatchConfig(null, REV, key).getFastConfigName());
        // Fast match 3 has exactly one configuration.
        assertEquals(1, manager.getFastMatchConfigs(null, REV, 3, null).size());
        try {
            // The data now carries the id of an existing configuration, so creating it again is
            // refused.
            manager.createFastMatchConfig(null, REV, data);
            fail();
        } catch (FastMatchConfigKeyInUseException expected) {
        }
        manager.deleteFastMatchConfig(null, REV, key);
        assertFalse(manager.checkFastMatchConfig(null, REV, key));
    }

    /**
     * The revision life cycle: made IN_PROGRESS, finalized to INACTIVE, activated; the refusals of
     * each step on a revision in the wrong state (unchecked, so they reach a local caller as
     * system exceptions).
     */
    @Test
    public void configRevisionLifeCycle() throws Exception {
        UserCredentials cred = null;
        ConfigManager manager = new ConfigManager();
        ConfigData config = (ConfigData) ConfigData.FACTORY.create();
        config.setName("cycle");
        ConfigRevisionData revision = manager.importConfig(cred, config);
        ConfigRevisionKey key = new ConfigRevisionKey(revision.getRevisionID());
        // An imported revision starts IN_PROGRESS.
        assertEquals(ConfigState.IN_PROGRESS, revision.getState());
        assertEquals(revision.getConfigID(), manager.getConfig(cred, "cycle").getConfigID());
        try {
            // Activation before finalizing is refused with an IllegalStateException wrapped in an
            // EJBException.
            manager.activateRevision(cred, key);
            fail();
        } catch (EJBException e) {
            assertTrue(e.getCausedByException() instanceof IllegalStateException);
        }

        assertEquals(ConfigState.INACTIVE, manager.finalizeConfigRevision(cred, key).getState());
        // The history is counted before activating, so the next checks can expect exactly one more
        // entry.
        int activations = manager.getActivationHistory(cred, (com.norvono.app.console.filter.Filter) null).size();
        manager.activateRevision(cred, key);
        assertEquals(key.getRevisionID(), manager.getActiveRevision(cred).getRevisionID());
        assertEquals(activations + 1, manager.getActivationHistory(cred, (com.norvono.app.console.filter.Filter) null).size());
        try {
            // Once the revision has left IN_PROGRESS, finalizing it again is refused.
            manager.finalizeConfigRevision(cred, key);
            fail();
        } catch (EJBException e) {
            assertTrue(e.getCausedByException() instanceof IllegalStateException);
        }
        try {
            // An unknown revision id gives an IllegalArgumentException here, not the
            // IllegalStateException used for a revision in the wrong state.
            manager.activateRevision(cred, new ConfigRevisionKey(999));
            fail();
        } catch (EJBException e) {
            assertTrue(e.getCausedByException() instanceof IllegalArgumentException);
        }
    }
}
