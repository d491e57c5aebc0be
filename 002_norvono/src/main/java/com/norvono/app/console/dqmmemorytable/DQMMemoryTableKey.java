/*
 * Composite key of a table name and a key field name that is never changed after construction. It
 * is ordered and hashed on both parts and has a "table:keyField" string form that parseKeyString
 * turns back into a key.
 */
package com.norvono.app.console.dqmmemorytable;

import java.io.Serializable;

public final class DQMMemoryTableKey implements Serializable, Comparable {
   
   private String keyFieldName;
   private String tableName;

   /**
    * Builds the string form straight from a data bean without creating a key; a null name comes
    * out as the text "null", since nothing is checked here.
    */
   public static String getKeyString( DQMMemoryTableData data ) {
      return getKeyString( data.getTableName(), data.getKeyFieldName() );
   }

   public static String getKeyString( String tableName, String keyFieldName ) {
      return tableName + ":" + keyFieldName;
   }
   
   /**
    * Splits at the first colon: "ORDERS:CODE" gives table ORDERS and key field CODE, and "A:B:C"
    * gives table A and key field "B:C". With no colon the index is -1, and substring throws
    * StringIndexOutOfBoundsException.
    */
   public static DQMMemoryTableKey parseKeyString( String keyString ) {
      int separatorPos = keyString.indexOf( ':' );
      String tableName = keyString.substring( 0, separatorPos );
      String keyFieldName = keyString.substring( separatorPos + 1 );
      return new DQMMemoryTableKey( tableName, keyFieldName );
   }
   
   public DQMMemoryTableKey( String tableName, String keyFieldName ) {
      // Rejecting nulls here is what lets compareTo, equals and hashCode use both fields without
      // null checks.
      if ( tableName == null || keyFieldName == null ) {
         throw new IllegalArgumentException(
               "Key can't be constructed with a null table name or key field name value: table name = " +
               tableName + " key field name = " + keyFieldName );
      }
      this.tableName = tableName;
      this.keyFieldName = keyFieldName;
   }
   
   public int compareTo( Object in_obj ) {
      if ( in_obj == null ) {
         throw new NullPointerException( "Can't compare key to null: this = " + this );
      }
      if ( !(in_obj instanceof DQMMemoryTableKey) ) {
         throw new ClassCastException (
               "The object being compared must be an instance of this class: this = " + this +
               ", inObj = " + in_obj + ", inObjClass = " + in_obj.getClass() );
      }
      DQMMemoryTableKey inKey = (DQMMemoryTableKey)in_obj;
      // Orders by table name first and by key field name only on a tie, both with
      // String.compareTo, so ("A","Z") sorts before ("B","A").
      int compare = tableName.compareTo( inKey.tableName );
      if ( compare == 0 ) {
         compare = keyFieldName.compareTo( inKey.keyFieldName );
      }
      return compare;
   }
   
   public String getKeyFieldName() {
      return keyFieldName;
   }
   
   public String getKeyString() {
      return tableName + ":" + keyFieldName;
   }

   public String getTableName() {
      return tableName;
   }

   public boolean equals( Object in_obj ) {
      boolean result = false;
      // Comparing runtime classes rules out null and other types; since the class is final, this
      // matches an instanceof test.
      if ( in_obj != null && getClass() == in_obj.getClass() ) {
         if ( this == in_obj ) {
            result = true;
         }
         else {
            DQMMemoryTableKey inKey = (DQMMemoryTableKey)in_obj;
            result = tableName.equals( inKey.tableName ) &&
                     keyFieldName.equals( inKey.keyFieldName );
         }
      }
      return result;
   }

   public int hashCode() {
      // Hashes the same text that getKeyString returns, so keys that are equal in both fields
      // always share a hash.
      return ( tableName + ":" + keyFieldName ).hashCode();
   }

   public String toString() {
      StringBuffer buf = new StringBuffer();
      // Starts with Object's default text of class name and hash, ahead of the field values.
      buf.append( super.toString() );
      buf.append( "[ tableName = [" );
      buf.append( tableName );
      buf.append( "] keyFieldName = [" );
      buf.append( keyFieldName );
      buf.append( "] ]" );
      return buf.toString();
   }
}
