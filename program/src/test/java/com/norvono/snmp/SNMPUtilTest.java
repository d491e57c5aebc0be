/*
 * Starts an SNMP agent on a system-chosen loopback port, loaded with OID values from a properties
 * file, and checks what SNMPUtil reads from it: the pid list, name-to-pid lookups, per-node
 * statistics, the overview map and the refusal of an unknown pid. setUp connects the shared
 * SNMPUtil to the agent before each test, and tearDown closes the client first and the agent
 * second.
 */
package com.norvono.snmp;

import static org.junit.Assert.*;

import java.io.InputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.InetAddress;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.Properties;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.norvono.stubs.snmp.SNMPAgent;

import snmp.SNMPGetException;

/** SNMPUtil reads node pids and statistics from the agent stand-in serving snmp/nodes.properties. */
public class SNMPUtilTest {

    private SNMPAgent agent;
    private SNMPUtil util = new SNMPUtil();

    @Before
    public void setUp() throws Exception {
        Properties values = new Properties();
        InputStream in = getClass().getResourceAsStream("/snmp/nodes.properties");
        values.load(in);
        in.close();
        // Port 0 lets the system pick a free port; agent.getPort() then tells the client where to
        // connect.
        agent = new SNMPAgent(InetAddress.getLoopbackAddress(), 0, "public", values);
        util.connect(0, InetAddress.getLoopbackAddress(), agent.getPort(), "public");
    }

    @After
    public void tearDown() throws Exception {
        util.close();
        agent.close();
    }

    @Test
    public void readsNodeListAndStatistics() throws Exception {
        // Pids come back as strings, in this order, while getNodePId returns an int. The lowercase
        // "matcher" finds 202 even though the overview keys that node as "Matcher", and an unknown
        // name yields -1.
        assertEquals(Arrays.asList(new String[] {"101", "202"}), util.getNodePIdList());
        assertEquals(202, util.getNodePId("matcher"));
        assertEquals(-1, util.getNodePId("Nobody"));

        NodeStatistics ns = util.getNodeStatistics("Loader");
        assertEquals(101, ns.pid);
        assertEquals(BigInteger.valueOf(1200), ns.recordCnt);
        assertEquals(BigInteger.valueOf(3), ns.umfExceptionCnt);
        assertEquals("2024-05-02 08:15:00", ns.startTime);
        assertNull(util.getNodeStatistics("Nobody"));

        Map overview = util.getNodeStatisticsOverview();
        NodeStatistics m = (NodeStatistics) overview.get("Matcher");
        assertEquals(2, overview.size());
        assertEquals(BigInteger.valueOf(415), m.tpm);
        // Overview entries carry rate values such as tpm but leave recordCnt null.
        assertNull(m.recordCnt);
        // BigDecimal.equals also compares scale, so the TPS for pid 101 must be 12 with scale 0.
        assertEquals(new BigDecimal(12), util.getNodeTPS(101));
    }

    @Test
    public void overviewSkipsRowsOfPidWithoutName() throws Exception {
        // Pid 303 has TPS and TPM rows but no name row, e.g. a node started between the walks.
        Properties values = new Properties();
        values.setProperty("1.3.6.1.4.1.20989.1.139.101", "Loader");
        values.setProperty("1.3.6.1.4.1.20989.1.141.303", "9");
        values.setProperty("1.3.6.1.4.1.20989.1.142.303", "60");
        values.setProperty("1.3.6.1.4.1.20989.1.143.303", "1");
        SNMPAgent started = new SNMPAgent(InetAddress.getLoopbackAddress(), 0, "public", values);
        SNMPUtil other = new SNMPUtil();
        try {
            other.connect(0, InetAddress.getLoopbackAddress(), started.getPort(), "public");
            // Loader has only a name row yet still appears, while pid 303 is left out of the key
            // set.
            assertEquals(Collections.singleton("Loader"), other.getNodeStatisticsOverview().keySet());
        } finally {
            other.close();
            started.close();
        }
    }

    @Test
    public void unknownPidIsRefused() throws Exception {
        try {
            // getNodeTPM must throw SNMPGetException for pid 999; the empty catch is the passing
            // path, and reaching fail means nothing was thrown.
            util.getNodeTPM(999);
            fail("agent served an unknown pid");
        } catch (SNMPGetException expected) {
        }
    }
}
