/*
 * Identifies a conflict rule by its int ID alone: equality, hash, ordering and the string form all
 * come from that one number, and parseKeyString turns the string form back into a key.
 */
package com.norvono.app.console.conflictrule;

import java.io.Serializable;

public class ConflictRuleKey implements Serializable, Comparable {
  private int conflictRuleID;
  
  public ConflictRuleKey(int conflictRuleID){
    (this).conflictRuleID = conflictRuleID;
  }
  
  public int getConflictRuleID() {
    return conflictRuleID;
  }
  
  public boolean equals(Object obj) {
    if (obj == null)
      return false; 
    if (this == obj)
      return true; 
    // Requires an exact class match, so a subclass instance never equals a ConflictRuleKey, even
    // with the same ID.
    if (!(getClass().equals(obj.getClass())))
      return false;
    ConflictRuleKey that = (ConflictRuleKey)obj;
    return (this.conflictRuleID == that.conflictRuleID);
  }
  
  /**
   * Using the ID as the hash keeps equal keys at equal hashes.
   */
  public int hashCode() {
    return conflictRuleID;
  }
  
  public int compareTo(Object obj) {
    if (obj == null)
      throw new NullPointerException(new StringBuffer().append("Can't compare key to null: this=").append(this).toString()); 
    // Unlike equals, instanceof also accepts subclasses here.
    if (!(obj instanceof ConflictRuleKey))
      throw new ClassCastException(new StringBuffer().append("The object being compared must be an instance of this class: this=").append(this).append(", obj=").append(obj).append(", objClass=").append(obj.getClass()).toString()); 
    ConflictRuleKey that = (ConflictRuleKey)obj;
    // The sign of the difference gives the order; IDs 3 and 7 give -4, so key 3 sorts first.
    return (this.conflictRuleID - that.conflictRuleID);
  }
  
  public String getKeyString() {
    return getKeyString(conflictRuleID);
  }
  
  public static String getKeyString(ConflictRuleData bean) {
    return getKeyString(bean.getConflictRuleID());
  }
  
  public static String getKeyString(int conflictRuleID) {
    return Integer.toString(conflictRuleID);
  }
  
  public static ConflictRuleKey parseKeyString(String keyString) {
    if (keyString == null)
      throw new IllegalArgumentException("The passed in key string was null.");
    int conflictRuleID = 0;
    // Integer.parseInt rejects surrounding spaces, so " 12" throws IllegalArgumentException while
    // "-5" yields key -5; any getKeyString output parses back to an equal key.
    try { conflictRuleID = Integer.parseInt(keyString); } catch (NumberFormatException nfe) { throw new IllegalArgumentException(new StringBuffer().append("Invalid key string for this class: keyString=").append(keyString).toString()); }
    return new ConflictRuleKey(conflictRuleID);
  }
}
