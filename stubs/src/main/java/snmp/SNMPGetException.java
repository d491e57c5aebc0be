/*
 * Stand-in for the SNMP library package "snmp", which cannot be had: only the members that
 * com.norvono.snmp.SNMPUtil calls; the protocol is handed on to snmp4j.
 */
package snmp;

/** The agent answered a request with an error status (e.g. noSuchName for an unknown OID). */
public class SNMPGetException extends Exception {

    public SNMPGetException(String message) {
        super(message);
    }
}
