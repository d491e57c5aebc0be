/*
 * Wraps an entity type ID for use as a map key; DefaultEntityTypeDataAccess orders loaded types by
 * it in a TreeMap.
 */
package com.norvono.app.console.entitytype;

import java.io.Serializable;

/**
 * Identity of an entity type: its int ID. Equality, hashCode and ordering use only the ID.
 */
public final class EntityTypeKey implements Serializable, Comparable {
   private int entityTypeID;

   public EntityTypeKey(int entityTypeID) {
      this.entityTypeID = entityTypeID;
   }

   public int getEntityTypeID() {
      return this.entityTypeID;
   }

   public boolean equals(Object other) {
      return other instanceof EntityTypeKey && ((EntityTypeKey) other).entityTypeID == this.entityTypeID;
   }

   /**
    * The ID itself is the hash, so two keys for ID 7 hash alike, which matches equals.
    */
   public int hashCode() {
      return this.entityTypeID;
   }

   /**
    * Integer.compare avoids the wrap-around that subtracting IDs could give; a non-key argument
    * throws ClassCastException.
    */
   public int compareTo(Object other) {
      return Integer.compare(this.entityTypeID, ((EntityTypeKey) other).entityTypeID);
   }

   public String toString() {
      return "class=[ " + getClass().getName() + " ], entityTypeID=[ " + this.entityTypeID + " ]";
   }
}
