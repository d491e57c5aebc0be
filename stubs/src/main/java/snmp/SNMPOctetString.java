/*
 * Stand-in for the SNMP library package "snmp", which cannot be had: only the members that
 * com.norvono.snmp.SNMPUtil calls; the protocol is handed on to snmp4j.
 */
package snmp;

/** An octet string; toString gives its bytes as text. */
public class SNMPOctetString extends SNMPObject {

    private final byte[] data;

    SNMPOctetString(byte[] data) {
        this.data = data;
    }

    public String toString() {
        return new String(data);
    }
}
