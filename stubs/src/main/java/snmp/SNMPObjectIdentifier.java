/*
 * Stand-in for the SNMP library package "snmp", which cannot be had: only the members that
 * com.norvono.snmp.SNMPUtil calls; the protocol is handed on to snmp4j.
 */
package snmp;

/** An object identifier; toString gives its dotted form. */
public class SNMPObjectIdentifier extends SNMPObject {

    private final String oid;

    SNMPObjectIdentifier(String oid) {
        this.oid = oid;
    }

    public String toString() {
        return oid;
    }
}
