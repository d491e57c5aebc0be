/*
 * Stand-in for the SNMP library package "snmp", which cannot be had: only the members that
 * com.norvono.snmp.SNMPUtil calls; the protocol is handed on to snmp4j.
 */
package snmp;

import java.util.List;

/** The variable bindings of a response; each element is an SNMPSequence (OID, value). */
public class SNMPVarBindList extends SNMPSequence {

    SNMPVarBindList(List bindings) {
        super(bindings);
    }
}
