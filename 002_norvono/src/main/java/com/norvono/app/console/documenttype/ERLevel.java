/*
 * Four-level enumeration of NONE, LOOKUP, FULL and FORCED, keyed by the digit strings "0" to "3",
 * each equal to its int id. Every lookup goes through one provider sealed from this class.
 */
package com.norvono.app.console.documenttype;

import com.norvono.core.enumeration.EnumeratedConstant;
import com.norvono.core.enumeration.EnumerationProvider;

public final class ERLevel extends EnumeratedConstant {
   
   public static final ERLevel NONE = new ERLevel( "0", 0 );
   public static final String NONE_KEY = "0";
   public static final int NONE_ID = 0;

   public static final ERLevel LOOKUP = new ERLevel( "1", 1 );
   public static final String LOOKUP_KEY = "1";
   public static final int LOOKUP_ID = 1;

   public static final ERLevel FULL = new ERLevel( "2", 2 );
   public static final String FULL_KEY = "2";
   public static final int FULL_ID = 2;

   public static final ERLevel FORCED = new ERLevel( "3", 3 );
   public static final String FORCED_KEY = "3";
   public static final int FORCED_ID = 3;

   /**
    * Follows all four constants so they exist when the class reaches sealEnumeration; moving it
    * above them would expose null fields.
    */
   private static final EnumerationProvider PROVIDER =
         sealEnumeration(
         ERLevel.erLevelClass == null ?
         (ERLevel.erLevelClass = classForName( "com.norvono.app.console.documenttype.ERLevel" )) :
         ERLevel.erLevelClass );
   
   
   private ERLevel( String key, int id ) {
      super( key, id );
   }
   
   public static EnumerationProvider getProvider() {
      return PROVIDER;
   }
   
   /**
    * Key and id reach the same constant: lookup("2") and lookup(2) both resolve to FULL through
    * the provider, and the cast expects the provider to return ERLevel instances.
    */
   public static ERLevel lookup( String key ) {
      return (ERLevel)PROVIDER.lookup( key );
   }
   
   public static ERLevel lookup( int id ) {
      return (ERLevel)PROVIDER.lookup( id );
   }

   public static ERLevel find( String key )
         throws NullPointerException, IllegalArgumentException {
      return (ERLevel)PROVIDER.find( key );
   }
   
   public static ERLevel find( int id ) throws IllegalArgumentException {
      return (ERLevel)PROVIDER.find( id );
   }
   
   static Class erLevelClass;
   /**
    * Turns the checked ClassNotFoundException into NoClassDefFoundError, keeping it as the cause,
    * so that it can be called from a field initializer.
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
