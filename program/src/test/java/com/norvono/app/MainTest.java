package com.norvono.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.norvono.app.console.nodelog.NodeLogData;
import com.norvono.app.console.nodelog.ejb.EJSLocalStatelessNodeLogManager_817dc056;
import com.norvono.app.console.nodelog.ejb.LocalNodeLogManager;
import com.norvono.app.console.nodelog.ejb.LocalNodeLogManagerHome;
import com.norvono.app.console.nodelog.ejb.RemoteNodeLogManager;
import com.norvono.app.console.nodelog.ejb.RemoteNodeLogManagerHome;
import com.norvono.core.naming.NamingUtilities;
import com.norvono.core.sql.connect.ConnectionFactory;
import com.norvono.module.security.authenticate.ejb.LocalAuthenticator;
import com.norvono.module.security.authenticate.ejb.LocalAuthenticatorHome;

import java.lang.reflect.Proxy;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.Timestamp;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The start: the program comes up as the start command brings it up (container stand-in, H2 in
 * memory) and its components answer through the homes bound in JNDI.
 */
public class MainTest {

    @BeforeClass
    public static void start() throws Exception {
        Main.start();
    }

    /**
     * A component with generated classes: local home wrapper, home bean, component wrapper, bean.
     */
    @Test
    public void generatedWrappersReachTheBean() throws Exception {
        Connection connection = ConnectionFactory.getConnection("cme");
        try {
            PreparedStatement ps = connection.prepareStatement("INSERT INTO node_log (log_id, log_date, node_id, "
                    + "msg_code, msg_text, error_level) VALUES (?, ?, ?, ?, ?, ?)");
            ps.setLong(1, 7);
            ps.setTimestamp(2, new Timestamp(System.currentTimeMillis()));
            ps.setString(3, "node1");
            ps.setString(4, "M01");
            ps.setString(5, "started");
            ps.setString(6, "INFO");
            ps.executeUpdate();
            ps.close();
        } finally {
            connection.close();
        }

        LocalNodeLogManagerHome home = NamingUtilities.lookupEJB("local/NodeLogManager", LocalNodeLogManagerHome.class);
        LocalNodeLogManager manager = home.create();
        assertTrue(manager instanceof EJSLocalStatelessNodeLogManager_817dc056);
        NodeLogData data = manager.selectByID(null, "7");
        assertEquals("node1", data.getNodeID());
        assertEquals("started", data.getMsgText());

        // A system exception from the bean reaches a remote caller as a RemoteException.
        RemoteNodeLogManager remote = NamingUtilities.lookupEJB("remote/NodeLogManager", RemoteNodeLogManagerHome.class).create();
        try {
            remote.selectByID(null, "not a number");
            fail();
        } catch (RemoteException e) {
            assertTrue(e.getCause() instanceof NumberFormatException);
        }
    }

    /**
     * A view without generated classes is served by a proxy taking the same steps: here the local home
     * of the Authenticator (its home bean and local wrapper are generated).
     */
    @Test
    public void proxyHomeReachesTheBean() throws Exception {
        LocalAuthenticatorHome home = NamingUtilities.lookupEJB("local/Authenticator", LocalAuthenticatorHome.class);
        assertTrue(Proxy.isProxyClass(home.getClass()));
        LocalAuthenticator authenticator = home.create();
        assertTrue(authenticator.findActiveUsers(null).isEmpty());
    }
}
