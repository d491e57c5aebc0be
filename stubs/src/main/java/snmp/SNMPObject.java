/*
 * Stand-in for the SNMP library package "snmp", which cannot be had: only the members that
 * com.norvono.snmp.SNMPUtil calls; the protocol is handed on to snmp4j.
 */
package snmp;

/** A value of an SNMP response; toString gives its text. */
public abstract class SNMPObject {
}
