/*
 * Stand-in for the SNMP library package "snmp", which cannot be had: only the members that
 * com.norvono.snmp.SNMPUtil calls; the protocol is handed on to snmp4j.
 */
package snmp;

import java.math.BigInteger;

/** An integer value (also counters, gauges and time ticks); getValue gives a BigInteger. */
public class SNMPInteger extends SNMPObject {

    private final BigInteger value;

    SNMPInteger(BigInteger value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public String toString() {
        return value.toString();
    }
}
