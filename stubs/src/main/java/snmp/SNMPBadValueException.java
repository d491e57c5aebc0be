/*
 * Stand-in for the SNMP library package "snmp", which cannot be had: only the members that
 * com.norvono.snmp.SNMPUtil calls; the protocol is handed on to snmp4j.
 */
package snmp;

/** A value (an OID text or a value in a reply) that cannot be read. */
public class SNMPBadValueException extends Exception {

    public SNMPBadValueException(String message) {
        super(message);
    }
}
