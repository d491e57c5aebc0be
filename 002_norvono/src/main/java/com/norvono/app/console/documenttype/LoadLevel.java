/*
 * Two-level enumeration, NONE and FULL, keyed by "0" and "1", with ids equal to their key digits.
 * All lookups by key or id delegate to a single provider sealed from this class.
 */
package com.norvono.app.console.documenttype;

import com.norvono.core.enumeration.EnumeratedConstant;
import com.norvono.core.enumeration.EnumerationProvider;

public final class LoadLevel extends EnumeratedConstant {
   
   public static final LoadLevel NONE = new LoadLevel( "0", 0 );
   public static final String NONE_KEY = "0";
   public static final int NONE_ID = 0;

   public static final LoadLevel FULL = new LoadLevel( "1", 1 );
   public static final String FULL_KEY = "1";
   public static final int FULL_ID = 1;

   /**
    * Declared after both constants because static fields initialize in textual order; the class
    * object is cached in loadLevelClass.
    */
   private static final EnumerationProvider PROVIDER =
         sealEnumeration(
         LoadLevel.loadLevelClass == null ?
         (LoadLevel.loadLevelClass = classForName( "com.norvono.app.console.documenttype.LoadLevel" )) :
         LoadLevel.loadLevelClass );
   
   
   private LoadLevel( String key, int id ) {
      super( key, id );
   }
   
   public static EnumerationProvider getProvider() {
      return PROVIDER;
   }
   
   public static LoadLevel lookup( String key ) {
      return (LoadLevel)PROVIDER.lookup( key );
   }
   
   public static LoadLevel lookup( int id ) {
      return (LoadLevel)PROVIDER.lookup( id );
   }

   /**
    * find("0") or find(0) gives NONE; only find declares exceptions, the lookup overloads declare
    * none.
    */
   public static LoadLevel find( String key )
         throws NullPointerException, IllegalArgumentException {
      return (LoadLevel)PROVIDER.find( key );
   }
   
   public static LoadLevel find( int id ) throws IllegalArgumentException {
      return (LoadLevel)PROVIDER.find( id );
   }
   
   static Class loadLevelClass;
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
