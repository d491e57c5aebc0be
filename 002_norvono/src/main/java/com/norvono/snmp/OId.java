/*
 * Holds the SNMP object identifier prefixes for per-node values. SNMPUtil appends "." and a
 * process id to one of them to address a single node's value, or walks a column with get-next
 * starting from the prefix plus ".0".
 */
package com.norvono.snmp;

public class OId
{
   /**
    * Declared as a non-static inner class but holds only string constants, so callers use it as
    * Node.kName without any OId instance.
    */
   public class Node
   {
      public static final String kGroup1FailCnt = "1.3.6.1.4.1.20989.1.145";
      public static final String kGroup1PassCnt = "1.3.6.1.4.1.20989.1.144";
      public static final String kMergedEntityCnt = "1.3.6.1.4.1.20989.1.143";
      public static final String kName = "1.3.6.1.4.1.20989.1.139";
      public static final String kNewEntityCnt = "1.3.6.1.4.1.20989.1.129";
      public static final String kPId = "1.3.6.1.4.1.20989.1.138";
      public static final String kRecordCnt = "1.3.6.1.4.1.20989.1.124";
      public static final String kRemergedEntityCnt = "1.3.6.1.4.1.20989.1.135";
      public static final String kStartTime = "1.3.6.1.4.1.20989.1.140";
      public static final String kTPM = "1.3.6.1.4.1.20989.1.142";
      public static final String kTPS = "1.3.6.1.4.1.20989.1.141";
      public static final String kUMFExceptionCnt = "1.3.6.1.4.1.20989.1.146";
   }
}
