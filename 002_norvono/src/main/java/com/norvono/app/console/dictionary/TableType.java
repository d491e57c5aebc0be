/*
 * Defines seven table-type constants, each pairing a string key with an int id, and serves all
 * lookups through one provider built from this class once the constants exist. A second provider,
 * narrowed to ACTIVITY, DATA and DOMAIN, is exposed on its own through getUserVisibleProvider.
 */
package com.norvono.app.console.dictionary;

import com.norvono.core.enumeration.EnumeratedConstant;
import com.norvono.core.enumeration.EnumerationProvider;

import java.util.HashSet;
import java.util.Set;

public final class TableType extends EnumeratedConstant {
   
   /**
    * Each constant's key and id are repeated in the _KEY and _ID fields, and the two must stay in
    * step; the _ID fields are compile-time constants, so they can serve as switch case labels
    * where the objects cannot.
    */
   public static final TableType ACCOUNT = new TableType( "ACCOUNT", 0 );
   public static final String ACCOUNT_KEY = "ACCOUNT";
   public static final int ACCOUNT_ID = 0;

   public static final TableType ACTIVITY = new TableType( "ACTIVITY", 1 );
   public static final String ACTIVITY_KEY = "ACTIVITY";
   public static final int ACTIVITY_ID = 1;

   public static final TableType CONFIG = new TableType( "CONFIG", 2 );
   public static final String CONFIG_KEY = "CONFIG";
   public static final int CONFIG_ID = 2;

   public static final TableType DATA = new TableType( "DATA", 3 );
   public static final String DATA_KEY = "DATA";
   public static final int DATA_ID = 3;

   public static final TableType DOMAIN = new TableType( "DOMAIN", 4 );
   public static final String DOMAIN_KEY = "DOMAIN";
   public static final int DOMAIN_ID = 4;

   public static final TableType ENTITY = new TableType( "ENTITY", 5 );
   public static final String ENTITY_KEY = "ENTITY";
   public static final int ENTITY_ID = 5;

   public static final TableType LOG = new TableType( "LOG", 6 );
   public static final String LOG_KEY = "LOG";
   public static final int LOG_ID = 6;

   /**
    * Must follow every constant because static initializers run top to bottom; placed earlier, the
    * constant fields would still be null here. The class object is cached in tableTypeClass on
    * first use.
    */
   private static final EnumerationProvider PROVIDER =
         sealEnumeration(
         TableType.tableTypeClass == null ?
         (TableType.tableTypeClass = classForName( "com.norvono.app.console.dictionary.TableType" )) :
         TableType.tableTypeClass );
   
   private static final EnumerationProvider USER_VISIBLE_PROVIDER;
   static {
      Set ids = new HashSet();
      ids.add( ACTIVITY );
      ids.add( DATA );
      ids.add( DOMAIN );
      USER_VISIBLE_PROVIDER = PROVIDER.inclusiveSubProvider( ids );
   }


   private TableType( String key, int id ) {
      super( key, id );
   }

   public static EnumerationProvider getProvider() {
      return PROVIDER;
   }
   
   public static EnumerationProvider getUserVisibleProvider() {
      return USER_VISIBLE_PROVIDER;
   }

   public static TableType lookup( String key ) {
      return (TableType)PROVIDER.lookup( key );
   }

   public static TableType lookup( int id ) {
      return (TableType)PROVIDER.lookup( id );
   }

   /**
    * find declares NullPointerException and IllegalArgumentException, whereas the lookup overloads
    * declare none.
    */
   public static TableType find( String key )
         throws NullPointerException, IllegalArgumentException {
      return (TableType)PROVIDER.find( key );
   }

   public static TableType find( int id ) throws IllegalArgumentException {
      return (TableType)PROVIDER.find( id );
   }
   
   static Class tableTypeClass;
   /**
    * Rethrows a missing class as NoClassDefFoundError with the original as its cause, because a
    * static field initializer cannot throw a checked exception.
    */
   static Class classForName( String name ) {
      try {
         return Class.forName( name );
      }
      catch ( ClassNotFoundException ex ) {
         throw (NoClassDefFoundError)
         new NoClassDefFoundError().initCause( ex );
      }
   }
}
