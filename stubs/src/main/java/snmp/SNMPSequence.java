/*
 * Stand-in for the SNMP library package "snmp", which cannot be had: only the members that
 * com.norvono.snmp.SNMPUtil calls; the protocol is handed on to snmp4j.
 */
package snmp;

import java.util.List;

/** An ordered sequence of SNMP objects, e.g. one variable binding (OID, value). */
public class SNMPSequence extends SNMPObject {

    private final List items;

    SNMPSequence(List items) {
        this.items = items;
    }

    public SNMPObject getSNMPObjectAt(int index) {
        return (SNMPObject) items.get(index);
    }

    public String toString() {
        return items.toString();
    }
}
