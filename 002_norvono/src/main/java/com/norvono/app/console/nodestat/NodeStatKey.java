/*
 * Wraps a long ID as an immutable, serializable key. equals, hashCode and compareTo all use that
 * one value, so keys sort by ID and work as hash or tree map keys.
 */
package com.norvono.app.console.nodestat;

import java.io.Serializable;

/**
 * <code>NodeStatKey</code> This class acts as an identifier used to 
 * distinguish between individual <code>NodeStatData</code> items.
 */
public final class NodeStatKey 
   implements Serializable, Comparable
{
   public NodeStatKey(long id) {DsrcID = id;}

   public int compareTo(Object o)
      throws NullPointerException, ClassCastException
   {
      int result = 0;

      if(o == null)
         throw new NullPointerException
            ("The specified parameter cannot be null.");

      if(getClass() != o.getClass())
         throw new ClassCastException
            ("The specified parameter must be of the same class.  parameterClass=[ "
             + o.getClass().getName()
	     + " ], expectedClass=[ "
             + getClass().getName()
	     + " ]"
	     );

      NodeStatKey k = (NodeStatKey)o;
      // The sign of the difference is reduced to -1, 0 or 1; comparing ID 5 with ID 9 gives -4 and
      // returns -1.
      long dif = getID() - k.getID();
      if(dif < 0)
         result = -1;
      else if(dif > 0)
         result = 1;

      return result;
   }

   public boolean equals(Object o)
   {
      boolean result = false;

      if(o != null)
      {
         if(this == o)
            result = true;
         else if(getClass() == o.getClass())
	 {
	    NodeStatKey k = (NodeStatKey)o;
	    result = DsrcID == k.DsrcID;
         }
      }

      return result;
   }

   public long getID() {return DsrcID;}

   public int hashCode()
   {
      int result = 17;
      // Folds the 64-bit ID into 32 bits by XOR of its halves; for ID 1 the result is 17*37+1 =
      // 630.
      result = 37 * result + ((int) (DsrcID ^ (DsrcID >>> 32)));

      return result;
   }

   public static NodeStatKey parseKeyString(String s) {
      // Long.parseLong throws NumberFormatException for text that is not a decimal long.
      return new NodeStatKey(Long.parseLong(s));
   }

   public String toString()
   {
      return new StringBuffer()
                     .append("class=[ ")
		     .append(getClass().getName())
		     .append(" ], ID=[ ")
		     .append(DsrcID)
		     .append(" ]")
                     .toString();
   }

	private long DsrcID;

}
