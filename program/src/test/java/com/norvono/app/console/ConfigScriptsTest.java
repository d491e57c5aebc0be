/*
 * Tests the configuration manager operations that run stored scripts: revising a configuration,
 * creating one from a source revision, activating a revision, and importing. Activation copies
 * what the managers wrote in "cme" to "pipeline", and import copies rows from "pipeline" into
 * "cme". Every test acts as the user "editor" and uses configuration names of its own.
 * importConfig is also used simply to make a new configuration together with its first revision.
 */
package com.norvono.app.console;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.norvono.app.Main;
import com.norvono.app.console.attributetype.AttributeTypeData;
import com.norvono.app.console.attributetype.ejb.AttributeTypeManager;
import com.norvono.app.console.config.ConfigActivationData;
import com.norvono.app.console.config.ConfigData;
import com.norvono.app.console.config.ConfigKey;
import com.norvono.app.console.config.ConfigRevisionData;
import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.config.ConfigState;
import com.norvono.app.console.config.ejb.ConfigManager;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.layout.FieldLayoutDescriptor;
import com.norvono.app.console.layout.FormLayoutDescriptor;
import com.norvono.app.console.layout.LayoutFactory;
import com.norvono.app.console.layout.setting.DynamicListFieldSettings;
import com.norvono.app.console.location.LocationData;
import com.norvono.app.console.location.LocationKey;
import com.norvono.app.console.location.ejb.LocationManager;
import com.norvono.app.console.resolution.config.ResolveConfigData;
import com.norvono.app.console.resolution.config.ResolveConfigKey;
import com.norvono.app.console.resolution.config.ejb.ResolveConfigManager;
import com.norvono.app.console.security.SimpleUserCredentials;
import com.norvono.app.console.security.UserCredentials;
import com.norvono.app.console.sourcesystem.SourceSystemData;
import com.norvono.app.console.sourcesystem.SourceSystemKey;
import com.norvono.app.console.sourcesystem.ejb.SourceSystemManager;
import com.norvono.core.sql.connect.ConnectionFactory;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ejb.EJBException;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Revising and creating configurations from a source revision, which runs the copy script
 * (com.norvono.app.console.config.copy) the schema holds; activating and importing, which run the
 * scripts of config_activate_scripts and config_import_scripts.
 */
public class ConfigScriptsTest {

    /**
     * The user name "editor" is the key that getEditors is expected to list after a revise.
     */
    private static final UserCredentials CRED = new SimpleUserCredentials("editor", null, false, null, false);

    @BeforeClass
    public static void start() throws Exception {
        Main.start();
    }

    @Test
    public void reviseAndCreateFromRevision() throws Exception {
        ConfigManager manager = new ConfigManager();
        ConfigData config = (ConfigData) ConfigData.FACTORY.create();
        config.setName("scripts");
        ConfigRevisionData first = manager.importConfig(CRED, config);
        ConfigRevisionKey firstKey = new ConfigRevisionKey(first.getRevisionID());
        // The first revision is finalized before anything else, because a source revision that is
        // still IN_PROGRESS is refused by createConfig.
        manager.finalizeConfigRevision(CRED, firstKey);

        // Revising produces revision number 2 in the IN_PROGRESS state and records the calling
        // user as an editor.
        ConfigRevisionData second = manager.reviseConfig(CRED, new ConfigKey(first.getConfigID()));
        assertEquals(2, second.getRevisionNumber());
        assertEquals(ConfigState.IN_PROGRESS, second.getState());
        assertTrue(manager.getEditors(CRED, new ConfigRevisionKey(second.getRevisionID())).containsKey("editor"));

        ConfigData copy = (ConfigData) ConfigData.FACTORY.create();
        copy.setName("scripts-copy");
        // A configuration created from another's revision starts again at revision number 1, and
        // the new configuration can then be found by its name.
        ConfigRevisionData copied = manager.createConfig(CRED, copy, firstKey);
        assertEquals(1, copied.getRevisionNumber());
        assertEquals(manager.getConfig(CRED, "scripts-copy").getConfigID(), copied.getConfigID());
    }

    /** A refused activation or create leaves the databases as they were. */
    @Test
    public void refusedCallsChangeNothing() throws Exception {
        ConfigManager manager = new ConfigManager();
        ConfigData config = (ConfigData) ConfigData.FACTORY.create();
        config.setName("scripts-active");
        ConfigRevisionKey active = new ConfigRevisionKey(manager.importConfig(CRED, config).getRevisionID());
        manager.finalizeConfigRevision(CRED, active);
        // This revision is finalized and then activated, so it becomes the active revision that
        // the refused call below must leave in place.
        manager.activateRevision(CRED, active);
        config.setName("scripts-open");
        ConfigRevisionData open = manager.importConfig(CRED, config);
        try {
            // The second import's revision is still IN_PROGRESS, so activating it is refused. The
            // IllegalStateException arrives wrapped in an EJBException.
            manager.activateRevision(CRED, new ConfigRevisionKey(open.getRevisionID()));
            fail();
        } catch (EJBException e) {
            assertTrue(e.getCausedByException() instanceof IllegalStateException);
        }
        // The earlier revision is still the active one.
        assertEquals(active.getRevisionID(), manager.getActiveRevision(CRED).getRevisionID());
        List history = manager.getActivationHistory(CRED, (Filter) null);
        // The last history entry has no deactivation date, so the refused call did not close the
        // current activation.
        assertNull(((ConfigActivationData) history.get(history.size() - 1)).getDeactivatedOn());

        config.setName("scripts-refused");
        try {
            // Creating from an IN_PROGRESS source is refused, and no configuration by the new name
            // is left behind.
            manager.createConfig(CRED, config, new ConfigRevisionKey(open.getRevisionID()));
            fail();
        } catch (EJBException e) {
            assertNull(manager.getConfig(CRED, "scripts-refused"));
        }
    }

    /** The source revision must exist (and not be IN_PROGRESS). */
    @Test
    public void createFromUnknownRevisionRefused() throws Exception {
        ConfigData config = (ConfigData) ConfigData.FACTORY.create();
        config.setName("scripts-unknown");
        try {
            // Revision 999 is assumed not to exist. For createConfig this gives an
            // IllegalStateException, while activateRevision with the same id gives an
            // IllegalArgumentException.
            new ConfigManager().createConfig(CRED, config, new ConfigRevisionKey(999));
            fail();
        } catch (EJBException e) {
            assertTrue(e.getCausedByException() instanceof IllegalStateException);
        }
    }

    /** Activation copies what the wrappers wrote in cme to pipeline, where the forms' lists read. */
    @Test
    public void activationCopiesToPipeline() throws Exception {
        ConfigManager manager = new ConfigManager();
        ConfigData config = (ConfigData) ConfigData.FACTORY.create();
        config.setName("activated");
        ConfigRevisionKey key = new ConfigRevisionKey(manager.importConfig(CRED, config).getRevisionID());
        ResolveConfigData resolution = (ResolveConfigData) ResolveConfigData.FACTORY.create();
        resolution.setResolutionConfigCode("ACT-RES");
        resolution.setDescription("Activated resolution");
        // The resolution configuration and the source system are written into the new revision in
        // "cme"; they reach "pipeline" only through the activation below.
        ResolveConfigKey resolutionKey = new ResolveConfigManager().createResolveConfig(CRED, key, resolution, null);
        SourceSystemData system = (SourceSystemData) SourceSystemData.FACTORY.create();
        system.setSourceSystemCode("ACT-SYS");
        system.setDescription("Activated system");
        SourceSystemKey systemKey = new SourceSystemManager().createSourceSystem(CRED, key, system);
        // The revision is finalized before it is activated, because activating an IN_PROGRESS
        // revision is refused.
        manager.finalizeConfigRevision(CRED, key);
        manager.activateRevision(CRED, key);

        // Both lists on the DataSource form map an id, as a string, to a description, and they
        // must now contain the two rows created above.
        FormLayoutDescriptor layout = LayoutFactory.getFormLayoutDescriptor("DataSource");
        assertEquals("Activated resolution",
            options(layout, "resolutionConfigID").get(String.valueOf(resolutionKey.getResolutionConfigID())));
        assertEquals("Activated system",
            options(layout, "sourceSystemID").get(String.valueOf(systemKey.getSourceSystemID())));
    }

    /** Import copies the configuration rows of pipeline into cme. */
    @Test
    public void importCopiesFromPipeline() throws Exception {
        Connection pipeline = ConnectionFactory.getConnection("pipeline");
        // A location row with id 900 is placed in "pipeline" before the import.
        PreparedStatement insert = pipeline.prepareStatement("INSERT INTO location (loc_id, loc_code, loc_name) VALUES (?, ?, ?)");
        insert.setInt(1, 900);
        insert.setString(2, "IMP-LOC");
        insert.setString(3, "Imported place");
        insert.executeUpdate();
        pipeline.close();
        ConfigData config = (ConfigData) ConfigData.FACTORY.create();
        config.setName("imported");
        ConfigRevisionKey key = new ConfigRevisionKey(new ConfigManager().importConfig(CRED, config).getRevisionID());
        // The imported row can be read in the new revision through its original id, 900.
        assertEquals("Imported place", new LocationManager().getLocation(CRED, key, new LocationKey(900)).getName());
    }

    /** After an import, the wrappers draw ids past the imported ones (the post-insert scripts). */
    @Test
    public void importMovesIdCountersPastImportedRows() throws Exception {
        Connection pipeline = ConnectionFactory.getConnection("pipeline");
        // Rows with id 950 are placed in two tables. The checks below assume no higher ids exist
        // in those tables.
        PreparedStatement location = pipeline.prepareStatement("INSERT INTO location (loc_id, loc_code) VALUES (?, ?)");
        location.setInt(1, 950);
        location.setString(2, "IMP-950");
        location.executeUpdate();
        PreparedStatement attributeType = pipeline.prepareStatement("INSERT INTO attr_type (attr_type_id, attr_type, keep_hist) VALUES (?, ?, ?)");
        attributeType.setInt(1, 950);
        attributeType.setString(2, "IMP-950");
        attributeType.setString(3, "N");
        attributeType.executeUpdate();
        pipeline.close();
        ConfigData config = (ConfigData) ConfigData.FACTORY.create();
        config.setName("imported-counters");
        ConfigRevisionKey key = new ConfigRevisionKey(new ConfigManager().importConfig(CRED, config).getRevisionID());

        LocationData place = (LocationData) LocationData.FACTORY.create();
        place.setCode("AFTER-IMPORT");
        place.setName("After import");
        // The next location id is 951, one past the imported 950, so the id counter was moved past
        // the imported rows rather than reusing them.
        assertEquals(951, new LocationManager().createLocation(CRED, key, place).getID());
        AttributeTypeData type = (AttributeTypeData) AttributeTypeData.FACTORY.create();
        type.setAttributeType("AFTER-IMPORT");
        // The attribute type counter is moved the same way, to 951.
        assertEquals(951, new AttributeTypeManager().createAttributeType(CRED, key, type).getAttributeTypeID());
    }

    /**
     * Returns the option map of one dynamic-list field on a form. It looks up the field's
     * descriptor, casts its settings to DynamicListFieldSettings, and asks the provider for
     * options with an empty parameter map. A field that is not a dynamic list causes a
     * ClassCastException.
     */
    private static Map options(FormLayoutDescriptor layout, String field) throws Exception {
        FieldLayoutDescriptor descriptor = (FieldLayoutDescriptor) layout.getAllFields().get(field);
        return ((DynamicListFieldSettings) descriptor.getFieldTypeSettings()).getProvider().getOptions(CRED, new HashMap());
    }
}
