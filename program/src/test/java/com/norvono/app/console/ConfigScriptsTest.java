package com.norvono.app.console;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.norvono.app.Main;
import com.norvono.app.console.config.ConfigData;
import com.norvono.app.console.config.ConfigKey;
import com.norvono.app.console.config.ConfigRevisionData;
import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.config.ConfigState;
import com.norvono.app.console.config.ejb.ConfigManager;
import com.norvono.app.console.security.SimpleUserCredentials;
import com.norvono.app.console.security.UserCredentials;

import javax.ejb.EJBException;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Revising and creating configurations from a source revision, which runs the copy script
 * (com.norvono.app.console.config.copy) the schema holds.
 */
public class ConfigScriptsTest {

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
        manager.finalizeConfigRevision(CRED, firstKey);

        ConfigRevisionData second = manager.reviseConfig(CRED, new ConfigKey(first.getConfigID()));
        assertEquals(2, second.getRevisionNumber());
        assertEquals(ConfigState.IN_PROGRESS, second.getState());
        assertTrue(manager.getEditors(CRED, new ConfigRevisionKey(second.getRevisionID())).containsKey("editor"));

        ConfigData copy = (ConfigData) ConfigData.FACTORY.create();
        copy.setName("scripts-copy");
        ConfigRevisionData copied = manager.createConfig(CRED, copy, firstKey);
        assertEquals(1, copied.getRevisionNumber());
        assertEquals(manager.getConfig(CRED, "scripts-copy").getConfigID(), copied.getConfigID());
    }

    /** The source revision must exist (and not be IN_PROGRESS). */
    @Test
    public void createFromUnknownRevisionRefused() throws Exception {
        ConfigData config = (ConfigData) ConfigData.FACTORY.create();
        config.setName("scripts-unknown");
        try {
            new ConfigManager().createConfig(CRED, config, new ConfigRevisionKey(999));
            fail();
        } catch (EJBException e) {
            assertTrue(e.getCausedByException() instanceof IllegalStateException);
        }
    }
}
