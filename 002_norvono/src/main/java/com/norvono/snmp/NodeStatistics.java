/*
 * Holds one node's values read over SNMP in public fields that SNMPUtil assigns directly, and
 * renders them as one labelled line.
 */
package com.norvono.snmp;

import java.math.BigInteger;

/**
 * Statistics object, containg SNMP gathered values for a node
 */

public class NodeStatistics
{
   public int pid;
   public BigInteger recordCnt;
   public BigInteger newEntityCnt;
   public BigInteger mergedEntityCnt;
   public BigInteger remergedEntityCnt;
   public BigInteger group1FailCnt;
   public BigInteger group1PassCnt;
   public BigInteger umfExceptionCnt;
   public BigInteger tpm;
   public BigInteger tps;
   public String startTime;

   /**
    * Fields that were never set print as "null" through StringBuffer.append(Object), which is what
    * an entry from getNodeStatisticsOverview shows for everything except pid, tps and tpm;
    * startTime is not included in the text.
    */
   public String toString()
   {
      StringBuffer sb = new StringBuffer();

      sb.append("Process Id: ").append(pid);
      sb.append(" Record Count: ").append(recordCnt);
      sb.append(" New Entity Count: ").append(newEntityCnt);
      sb.append(" Merged Entity Count: ").append(mergedEntityCnt);
      sb.append(" Remerged Entity Count: ").append(remergedEntityCnt);
      sb.append(" Group 1 Fail Count: ").append(group1FailCnt);
      sb.append(" Group 1 Pass Count: ").append(group1PassCnt);
      sb.append(" UMF Exception Count: ").append(umfExceptionCnt);
      sb.append(" Transaction Per Minute: ").append(tpm);
      sb.append(" Transaction Per Second: ").append(tps);
      
      return sb.toString();
   }
}
