/*
 * Stand-in for the SNMP agent on each of the engine's pipeline nodes, which cannot be had: a plain
 * SNMP v1 agent (snmp4j) on this machine that answers GET and GETNEXT from a table of OIDs and
 * values read from a properties file (key: dotted OID, value: a whole number, else text), e.g.
 * the node-statistics columns prefix.<column>.<pid> that com.norvono.snmp.SNMPUtil reads.
 * A request with another community gets no reply, an unknown OID (or a GETNEXT past the last)
 * gets noSuchName.
 */
package com.norvono.stubs.snmp;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

import org.snmp4j.CommandResponder;
import org.snmp4j.CommandResponderEvent;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.mp.StatusInformation;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.Variable;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

/**
 * SNMP v1 agent stand-in. Settings (system properties): com.norvono.stubs.snmp.address (default:
 * the loopback address), com.norvono.stubs.snmp.port (default 16100; 0 picks a free port),
 * com.norvono.stubs.snmp.community (default public).
 */
public class SNMPAgent implements CommandResponder {

    private final TreeMap table = new TreeMap(); // OID -> Variable, in OID order
    private final byte[] community;
    private final Snmp snmp;
    private final DefaultUdpTransportMapping transport;

    /** Serves the given values (dotted OID to text) on address:port; port 0 picks a free one. */
    public SNMPAgent(InetAddress address, int port, String community, Properties values) throws IOException {
        for (Iterator it = values.entrySet().iterator(); it.hasNext();) {
            Map.Entry e = (Map.Entry) it.next();
            String text = ((String) e.getValue()).trim();
            Variable value;
            try {
                value = new Integer32(Integer.parseInt(text));
            } catch (NumberFormatException ex) {
                value = new OctetString(text);
            }
            table.put(new OID(((String) e.getKey()).trim()), value);
        }
        this.community = community.getBytes();
        transport = new DefaultUdpTransportMapping(new UdpAddress(address, port));
        snmp = new Snmp(transport);
        snmp.addCommandResponder(this);
        snmp.listen();
    }

    /** The UDP port the agent listens on. */
    public int getPort() {
        return ((UdpAddress) transport.getListenAddress()).getPort();
    }

    public void close() throws IOException {
        snmp.close();
    }

    public void processPdu(CommandResponderEvent event) {
        PDU request = event.getPDU();
        if (request == null || !Arrays.equals(community, event.getSecurityName())
            || (request.getType() != PDU.GET && request.getType() != PDU.GETNEXT)) {
            return; // v1 agents drop what they don't serve
        }
        PDU response = (PDU) request.clone();
        response.setType(PDU.RESPONSE);
        for (int i = 0; i < response.size(); i++) {
            VariableBinding vb = response.get(i);
            OID oid = vb.getOid();
            if (request.getType() == PDU.GETNEXT) {
                oid = (OID) table.higherKey(oid);
            }
            Variable value = oid == null ? null : (Variable) table.get(oid);
            if (value == null) {
                response = (PDU) request.clone(); // the request's bindings with the error
                response.setType(PDU.RESPONSE);
                response.setErrorStatus(PDU.noSuchName);
                response.setErrorIndex(i + 1);
                break;
            }
            response.set(i, new VariableBinding(oid, value));
        }
        event.setProcessed(true);
        try {
            event.getMessageDispatcher().returnResponsePdu(event.getMessageProcessingModel(),
                event.getSecurityModel(), event.getSecurityName(), event.getSecurityLevel(), response,
                event.getMaxSizeResponsePDU(), event.getStateReference(), new StatusInformation());
        } catch (Exception e) {
            System.err.println("SNMP agent: reply failed: " + e);
        }
    }

    /** Serves the OID table of the given properties file until stopped. */
    public static void main(String[] args) throws Exception {
        if (args.length != 1) {
            System.err.println("usage: SNMPAgent <values.properties>");
            System.exit(1);
        }
        Properties values = new Properties();
        InputStream in = new FileInputStream(args[0]);
        try {
            values.load(in);
        } finally {
            in.close();
        }
        String address = System.getProperty("com.norvono.stubs.snmp.address");
        SNMPAgent agent = new SNMPAgent(address == null ? InetAddress.getLoopbackAddress() : InetAddress.getByName(address),
            Integer.getInteger("com.norvono.stubs.snmp.port", 16100).intValue(),
            System.getProperty("com.norvono.stubs.snmp.community", "public"), values);
        System.out.println("SNMP agent on port " + agent.getPort() + " serving " + agent.table.size() + " OIDs");
        Thread.currentThread().join();
    }
}
