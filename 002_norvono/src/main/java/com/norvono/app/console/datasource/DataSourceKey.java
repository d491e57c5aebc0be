/*
 * Wraps a single int data source ID as a serializable, sortable key with no setter. equals,
 * hashCode and compareTo all look only at that ID. Because the class is final and both equals and
 * compareTo test getClass, they accept only another DataSourceKey.
 */
package com.norvono.app.console.datasource;

import java.io.Serializable;

public final class DataSourceKey implements Serializable, Comparable {
   private int dataSourceID;

   public DataSourceKey(int dataSourceID) {
      this.dataSourceID = dataSourceID;
   }

   public int getDataSourceID() {
      return this.dataSourceID;
   }

   public boolean equals(Object other) {
      if(other == null) {
         return false;
      } else if(this == other) {
         return true;
      } else if(this.getClass() != other.getClass()) {
         return false;
      } else {
         DataSourceKey key = (DataSourceKey)other;
         return this.getDataSourceID() == key.getDataSourceID();
      }
   }

   /**
    * Uses the ID itself as the hash, which agrees with equals since equal keys have equal IDs.
    */
   public int hashCode() {
      return this.getDataSourceID();
   }

   public int compareTo(Object other) throws NullPointerException, ClassCastException {
      if(other == null) {
         throw new NullPointerException("The specified parameter cannot be null.");
      } else if(this.getClass() != other.getClass()) {
         throw new ClassCastException((new StringBuffer("The specified parameter must be of the same class.  parameterClass=[ ")).append(other.getClass().getName()).append(" ], expectedClass=[ ").append(this.getClass().getName()).append(" ]").toString());
      } else {
         DataSourceKey key = (DataSourceKey)other;
         // The sign of the difference orders keys by ID: IDs 7 and 3 give 4, so key 7 sorts after
         // key 3.
         return this.getDataSourceID() - key.getDataSourceID();
      }
   }

   public String toString() {
      return (new StringBuffer("class=[ ")).append(this.getClass().getName()).append(" ], dataSourceID=[ ").append(this.getDataSourceID()).append(" ]").toString();
   }
}
