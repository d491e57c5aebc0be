/*
 * Reads per-node statistics from an SNMP agent through one connection kept in comIF. connect must
 * run before any read, since every read method calls comIF directly; close drops the connection so
 * that a later connect opens a new one. Node lookups walk a column with repeated get-next requests
 * that start at the prefix plus ".0" and take the process id from the OID suffix. The statistics
 * readers then issue one get per value at prefix + "." + pid. getNodeStatisticsOverview joins
 * walks of the name, TPS and TPM columns into a map keyed by node name.
 */
package com.norvono.snmp;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import com.norvono.snmp.OId.Node;

import snmp.SNMPBadValueException;
import snmp.SNMPGetException;
import snmp.SNMPInteger;
import snmp.SNMPObject;
import snmp.SNMPObjectIdentifier;
import snmp.SNMPOctetString;
import snmp.SNMPSequence;
import snmp.SNMPVarBindList;
import snmp.SNMPv1CommunicationInterface;

/**
 * Util for retriving node statistics based on SNMP protocol
 */

public class SNMPUtil {

	private static Logger logger = Logger.getLogger(SNMPUtil.class.getName());
	/**
	 * Null means not connected; connect creates it only while it is null.
	 */
	private SNMPv1CommunicationInterface comIF = null;
	
	/**
	 * Resetting to null after closing lets connect build a fresh interface.
	 */
	public void close() throws SocketException {
		if (this.comIF != null) {
			this.comIF.closeConnection();
			this.comIF = null;
		}
	}	
	
	// version 0 = SNMP v1
	public void connect(int version, InetAddress targetHost, int targetPort, String modeName) throws SocketException {
		// A second connect on an open interface does nothing, so its host, port and version
		// arguments are ignored until close is called.
		if (this.comIF == null) {
			this.comIF = new SNMPv1CommunicationInterface(version, targetHost, targetPort, modeName);
			// after creating the connecter, set the socket timeout
			int connnectTimeout = 2000;
			// allow system property override
			final String TIMEOUT_PROPERTY = "com.norvono.snmp.timeout";
			// The property is read only when the interface is created; a missing or empty value
			// keeps 2000, and a non-numeric value is reported on stderr and also keeps 2000.
			String temp = System.getProperty(TIMEOUT_PROPERTY);
			if ((temp != null) && (!temp.equals(""))) {
				try {
					connnectTimeout = Integer.parseInt(temp);
				} catch (NumberFormatException e) {
					 System.err.println("ERROR: Bad SNMP timeout specified in property "+ TIMEOUT_PROPERTY + ": " + temp);
				}
			}
			comIF.setSocketTimeout(connnectTimeout);
		}
	}

	/**
	 * Returns -1 when the walk leaves the name column or the agent returns no further entry before
	 * a name matches.
	 */
	public int getNodePId(String nodeName) throws IOException, SNMPBadValueException, SNMPGetException {
		int result = -1; // unread PId

		// Get-next on prefix ".0" returns the first instance after it, so the walk begins at the
		// lowest pid row of the name column.
		String currentOid = Node.kName + ".0"; // go look for all name oids; associated name string = node name
		SNMPVarBindList newVars = comIF.getNextMIBEntry(currentOid); // get oid, value collection

		// some node oid(s) were found: #1
		while (newVars != null) {
			SNMPSequence pair = (SNMPSequence) newVars.getSNMPObjectAt(0);
			currentOid = ((SNMPObjectIdentifier) pair.getSNMPObjectAt(0)).toString();
			SNMPObject curNode = pair.getSNMPObjectAt(1);
			if (currentOid.startsWith(Node.kName)) {
				// Compares the value's string form with nodeName, ignoring case, and takes the
				// first matching row in OID order.
				if (nodeName.equalsIgnoreCase(curNode.toString())) {// match node?
					// The text after the prefix and its dot is the pid, e.g. kName + ".12" gives
					// "12" and then 12; a suffix with more arcs such as "12.1" makes parseInt
					// throw NumberFormatException.
					String pIdStr  = currentOid.substring(Node.kName.length() + 1);
					result = Integer.parseInt(pIdStr);
					break; // while 
				}
			}
			else // oids pf interest starts with prefix: #2
			{
				break; // while
			}
			// Continuing from the OID just returned makes each request step one row further along
			// the column.
			newVars = comIF.getNextMIBEntry(currentOid); // go/look for next //name oid/val : #1 
		} // while
		return result;
	}

	/**
	 * Returns pid suffixes as strings, e.g. "12", in the agent's walk order; the values in the pid
	 * column are not collected.
	 */
	public List getNodePIdList() throws IOException, SNMPBadValueException, SNMPGetException {
		List result = new ArrayList(); // set of pids 
							
		String currentOid = Node.kPId + ".0"; // go look for pid oids
		SNMPVarBindList newVars = comIF.getNextMIBEntry(currentOid); // get oid, value collection

		// some node oid(s) were found: #1
		while (newVars != null) {
			SNMPSequence pair = (SNMPSequence) newVars.getSNMPObjectAt(0);
			currentOid = ((SNMPObjectIdentifier) pair.getSNMPObjectAt(0)).toString();
				pair.getSNMPObjectAt(1);
				if (currentOid.startsWith(Node.kPId))
				{ 
					String pIdStr  = currentOid.substring(Node.kPId.length() + 1);
					result.add(pIdStr);
				} // match node ?
				else // oids pf interest starts with prefix: #2
				{
					break; // while
				}
		newVars = comIF.getNextMIBEntry(currentOid); // go/look for next //name oid/val : #1 
		} // while
		return result;
	}
	
	/**
	 * A pid of 0 or the -1 "not found" result both give null, so only positive pids lead to the
	 * per-value gets.
	 */
	public NodeStatistics getNodeStatistics(String nodeName) throws IOException, SNMPBadValueException, SNMPGetException {
		NodeStatistics result = null;
		int pId = getNodePId(nodeName);
		if (pId > 0)
			result = getNodeStatistics(pId);
		return result;
	}
	
	/**
	 * The name walk must finish before the TPS and TPM walks, because those resolve each row's pid
	 * through pIdMap. If two pids carry the same name, the later row's object replaces the earlier
	 * one in nodeMap, while both pids still map to that name.
	 */
	public Map/*<String,NodeStatistics>*/ getNodeStatisticsOverview() throws IOException, SNMPBadValueException, SNMPGetException 
	{
		Map/*<String,NodeStatistics>*/ nodeMap =  new HashMap();
		Map/*<String,String>*/ pIdMap = new HashMap(); // (pid|name)

		String currentOid = Node.kName + ".0"; // go look for all name oids; associated name string = node name
		SNMPVarBindList newVars = comIF.getNextMIBEntry(currentOid); // get oid, value collection

		// some node oid(s) were found: #1
		while (newVars != null) {
			SNMPSequence pair = (SNMPSequence) newVars.getSNMPObjectAt(0);
			currentOid = ((SNMPObjectIdentifier) pair.getSNMPObjectAt(0)).toString();
			if (currentOid.startsWith(Node.kName)) {
				SNMPObject curNode = pair.getSNMPObjectAt(1);
				String name = curNode.toString();
				String pIdStr  = currentOid.substring(Node.kName.length() + 1);
				int pid = Integer.parseInt(pIdStr);
				pIdMap.put(pIdStr, name); // (pid|name)
				NodeStatistics ns = new NodeStatistics();
				ns.pid = pid;
				
				nodeMap.put(name, ns);
			} else // oids pf interest starts with prefix: #2
			{
				break; // while
			}
			newVars = comIF.getNextMIBEntry(currentOid); // go/look for next
			// //name oid/val : #1
		} // while

		// Same walk pattern as the name column, starting before the first TPS instance.
		currentOid = Node.kTPS + ".0";
		newVars = comIF.getNextMIBEntry(currentOid);
		while (newVars != null) {
			SNMPSequence pair = (SNMPSequence) newVars.getSNMPObjectAt(0);
			currentOid = ((SNMPObjectIdentifier) pair.getSNMPObjectAt(0)).toString();
			if (currentOid.startsWith(Node.kTPS)) {
				String pIdStr = currentOid.substring(Node.kTPS.length() +1);
				// A TPS row whose pid had no name row has no node entry here, and is skipped.
				String nodeName = (String) pIdMap.get(pIdStr); 
				NodeStatistics ns = (NodeStatistics) nodeMap.get(nodeName);
				// The cast runs before the null check, so a non-integer value throws
				// ClassCastException even on a row that would be skipped.
				SNMPInteger val =  ((SNMPInteger)pair.getSNMPObjectAt(1));
				if (ns != null)
					ns.tps = (BigInteger)val.getValue();
			} else // oids pf interest starts with prefix: #2
			{
				break; // while
			}
			newVars = comIF.getNextMIBEntry(currentOid); // go/look for next
			
			
		}

		// Mirrors the TPS walk; the fields other than pid, tps and tpm stay null in the returned
		// objects.
		currentOid = Node.kTPM + ".0"; 
		newVars = comIF.getNextMIBEntry(currentOid);
		while (newVars != null) {
			SNMPSequence pair = (SNMPSequence) newVars.getSNMPObjectAt(0);
			currentOid = ((SNMPObjectIdentifier) pair.getSNMPObjectAt(0)).toString();
			if (currentOid.startsWith(Node.kTPM)) {
				String pIdStr = currentOid.substring(Node.kTPM.length() +1);
				String nodeName = (String) pIdMap.get(pIdStr); 
				NodeStatistics ns = (NodeStatistics) nodeMap.get(nodeName);
				SNMPInteger val =  ((SNMPInteger)pair.getSNMPObjectAt(1));
				if (ns != null)
					ns.tpm = (BigInteger)val.getValue();
			} else // oids pf interest starts with prefix: #2
			{
				break; // while
			}
			newVars = comIF.getNextMIBEntry(currentOid); // go/look for next
			
			
		}
	
		return nodeMap;
	}
	
	/**
	 * Each value needs its own get round trip, ten in all. The first variable binding of a
	 * response is an (OID, value) pair, so index 1 holds the value. Example: pid 12 reads
	 * kGroup1FailCnt + ".12".
	 */
	public NodeStatistics getNodeStatistics(int pId) throws IOException, SNMPBadValueException, SNMPGetException {
		NodeStatistics result = new NodeStatistics();

		String currentOid = null;
		StringBuffer sb = new StringBuffer();
		// read SNMP values
		sb.append(Node.kGroup1FailCnt).append(".").append(pId);
		currentOid = sb.toString();
		SNMPSequence sn = (SNMPSequence) comIF.getMIBEntry(currentOid).getSNMPObjectAt(0);
		SNMPInteger snInt = (SNMPInteger) sn.getSNMPObjectAt(1);
		result.group1FailCnt = (BigInteger)snInt.getValue();
		
		// Clearing the shared buffer stops the next OID from being appended to the previous one.
		sb.setLength(0);
		sb.append(Node.kGroup1PassCnt).append(".").append(pId);
		currentOid = sb.toString();
		sn = (SNMPSequence) comIF.getMIBEntry(currentOid).getSNMPObjectAt(0);
		snInt = (SNMPInteger) sn.getSNMPObjectAt(1);
		result.group1PassCnt = (BigInteger)snInt.getValue();

		
		sb.setLength(0);
		sb.append(Node.kMergedEntityCnt).append(".").append(pId);
		currentOid = sb.toString();
		sn = (SNMPSequence) comIF.getMIBEntry(currentOid).getSNMPObjectAt(0);
		snInt = (SNMPInteger) sn.getSNMPObjectAt(1);
		result.mergedEntityCnt = (BigInteger)snInt.getValue();

		
		sb.setLength(0);
		sb.append(Node.kNewEntityCnt).append(".").append(pId);
		currentOid = sb.toString();
		sn = (SNMPSequence) comIF.getMIBEntry(currentOid).getSNMPObjectAt(0);
		snInt = (SNMPInteger) sn.getSNMPObjectAt(1);
		result.newEntityCnt = (BigInteger)snInt.getValue();

		
		result.pid = pId;

		sb.setLength(0);
		sb.append(Node.kRecordCnt).append(".").append(pId);
		currentOid = sb.toString();
		sn = (SNMPSequence) comIF.getMIBEntry(currentOid).getSNMPObjectAt(0);
		snInt = (SNMPInteger) sn.getSNMPObjectAt(1);
		result.recordCnt = (BigInteger)snInt.getValue();

		
		sb.setLength(0);
		sb.append(Node.kRemergedEntityCnt).append(".").append(pId);
		currentOid = sb.toString();
		sn = (SNMPSequence) comIF.getMIBEntry(currentOid).getSNMPObjectAt(0);
		snInt = (SNMPInteger) sn.getSNMPObjectAt(1);
		result.remergedEntityCnt = (BigInteger)snInt.getValue();

		sb.setLength(0);
		sb.append(Node.kStartTime).append(".").append(pId);
		currentOid = sb.toString();
		// The start time is taken as the octet string's text rather than as an integer.
		result.startTime = ((SNMPOctetString) ((SNMPSequence)comIF.getMIBEntry(currentOid).getSNMPObjectAt(0)).getSNMPObjectAt(1)).toString();
		
		sb.setLength(0);
		sb.append(Node.kTPM).append(".").append(pId);
		currentOid = sb.toString();
		sn = (SNMPSequence) comIF.getMIBEntry(currentOid).getSNMPObjectAt(0);
		snInt = (SNMPInteger) sn.getSNMPObjectAt(1);
		result.tpm = (BigInteger)snInt.getValue();
		
		sb.setLength(0);
		sb.append(Node.kTPS).append(".").append(pId);
		currentOid = sb.toString();
		sn = (SNMPSequence) comIF.getMIBEntry(currentOid).getSNMPObjectAt(0);
		snInt = (SNMPInteger) sn.getSNMPObjectAt(1);
		result.tps = (BigInteger)snInt.getValue();
		
		sb.setLength(0);
		sb.append(Node.kUMFExceptionCnt).append(".").append(pId);
		currentOid = sb.toString();
		sn = (SNMPSequence) comIF.getMIBEntry(currentOid).getSNMPObjectAt(0);
		snInt = (SNMPInteger) sn.getSNMPObjectAt(1);
		result.umfExceptionCnt = (BigInteger)snInt.getValue();

		return result;
	}

	/**
	 * One get at kTPM + "." + pid; the integer becomes a BigDecimal with scale 0, e.g. 120 becomes
	 * 120.
	 */
	public BigDecimal getNodeTPM(int pid) throws IOException, SNMPBadValueException, SNMPGetException
	{
		SNMPSequence sn = null;
		SNMPInteger snInt  = null;
		String  currentOid = Node.kTPM +"." + pid;
		sn = (SNMPSequence) comIF.getMIBEntry(currentOid).getSNMPObjectAt(0);
		snInt = (SNMPInteger) sn.getSNMPObjectAt(1);		
		return new BigDecimal((BigInteger)snInt.getValue());
	}

	
	/**
	 * Same as getNodeTPM but reads the kTPS value.
	 */
	public BigDecimal getNodeTPS(int pid) throws IOException, SNMPBadValueException, SNMPGetException
	{
		SNMPSequence sn = null;
		SNMPInteger snInt  = null;
		String  currentOid = Node.kTPS +"." + pid;
		sn = (SNMPSequence) comIF.getMIBEntry(currentOid).getSNMPObjectAt(0);
		snInt = (SNMPInteger) sn.getSNMPObjectAt(1);		
		return new BigDecimal((BigInteger)snInt.getValue());
	}
}
