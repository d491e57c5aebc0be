/*
 * Stand-in for the SNMP library package "snmp", which cannot be had: only the members that
 * com.norvono.snmp.SNMPUtil calls; the protocol is handed on to snmp4j.
 */
package snmp;

import java.io.IOException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.snmp4j.CommunityTarget;
import org.snmp4j.PDU;
import org.snmp4j.PDUv1;
import org.snmp4j.Snmp;
import org.snmp4j.event.ResponseEvent;
import org.snmp4j.smi.Counter64;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.UnsignedInteger32;
import org.snmp4j.smi.Variable;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

/**
 * GET and GETNEXT requests with a community to one agent over UDP. A GETNEXT past the agent's
 * last OID gives null; any other error status gives an SNMPGetException, no reply within the
 * socket timeout a SocketTimeoutException.
 */
public class SNMPv1CommunicationInterface {

    private final Snmp snmp;
    private final CommunityTarget target;

    public SNMPv1CommunicationInterface(int version, InetAddress host, int port, String community) throws SocketException {
        target = new CommunityTarget(new UdpAddress(host, port), new OctetString(community));
        target.setVersion(version);
        target.setRetries(0);
        try {
            snmp = new Snmp(new DefaultUdpTransportMapping());
            snmp.listen();
        } catch (IOException e) {
            SocketException se = new SocketException(e.getMessage());
            se.initCause(e);
            throw se;
        }
    }

    public void setSocketTimeout(int millis) {
        target.setTimeout(millis);
    }

    public void closeConnection() throws SocketException {
        try {
            snmp.close();
        } catch (IOException e) {
            SocketException se = new SocketException(e.getMessage());
            se.initCause(e);
            throw se;
        }
    }

    public SNMPVarBindList getMIBEntry(String oid) throws IOException, SNMPBadValueException, SNMPGetException {
        return request(PDU.GET, oid);
    }

    public SNMPVarBindList getNextMIBEntry(String oid) throws IOException, SNMPBadValueException, SNMPGetException {
        return request(PDU.GETNEXT, oid);
    }

    private SNMPVarBindList request(int type, String oid) throws IOException, SNMPBadValueException, SNMPGetException {
        OID requested = new OID(oid);
        if (!requested.isValid() || !requested.toDottedString().equals(oid)) {
            throw new SNMPBadValueException("Bad object identifier: " + oid);
        }
        PDUv1 pdu = new PDUv1();
        pdu.setType(type);
        pdu.add(new VariableBinding(requested));
        ResponseEvent event = snmp.send(pdu, target);
        PDU response = event.getResponse();
        if (response == null) {
            throw new SocketTimeoutException("No reply from " + target.getAddress() + " for " + oid);
        }
        int status = response.getErrorStatus();
        if (status == PDU.noSuchName && type == PDU.GETNEXT) {
            return null; // past the agent's last OID
        }
        if (status != PDU.noError) {
            throw new SNMPGetException("OID " + oid + ": " + response.getErrorStatusText());
        }
        List bindings = new ArrayList();
        for (VariableBinding vb : response.getVariableBindings()) {
            bindings.add(new SNMPSequence(Arrays.asList(new Object[] {
                new SNMPObjectIdentifier(vb.getOid().toDottedString()), toObject(vb.getVariable())})));
        }
        return new SNMPVarBindList(bindings);
    }

    private static SNMPObject toObject(Variable value) throws SNMPBadValueException {
        if (value instanceof OctetString) {
            return new SNMPOctetString(((OctetString) value).getValue());
        }
        if (value instanceof Counter64) {
            return new SNMPInteger(new BigInteger(Long.toUnsignedString(((Counter64) value).getValue())));
        }
        if (value instanceof Integer32 || value instanceof UnsignedInteger32) {
            return new SNMPInteger(BigInteger.valueOf(value.toLong()));
        }
        if (value instanceof OID) {
            return new SNMPObjectIdentifier(((OID) value).toDottedString());
        }
        throw new SNMPBadValueException("Value of unread type " + value.getSyntaxString());
    }
}
