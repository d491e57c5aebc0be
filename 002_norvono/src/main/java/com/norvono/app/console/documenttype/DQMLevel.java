/*
 * Two-level enumeration, NONE and FULL, whose string keys are the digits "0" and "1", matching
 * their int ids. A provider sealed from this class backs every key and id lookup.
 */
package com.norvono.app.console.documenttype;

import com.norvono.core.enumeration.EnumeratedConstant;
import com.norvono.core.enumeration.EnumerationProvider;

public final class DQMLevel extends EnumeratedConstant {
   
   public static final DQMLevel NONE = new DQMLevel( "0", 0 );
   public static final String NONE_KEY = "0";
   public static final int NONE_ID = 0;

   public static final DQMLevel FULL = new DQMLevel( "1", 1 );
   public static final String FULL_KEY = "1";
   public static final int FULL_ID = 1;

   /**
    * Must stay below both constants so they are already set when the class reaches
    * sealEnumeration; the class object is cached in dqmLevelClass after the first load.
    */
   private static final EnumerationProvider PROVIDER =
         sealEnumeration(
         DQMLevel.dqmLevelClass == null ?
         (DQMLevel.dqmLevelClass = classForName( "com.norvono.app.console.documenttype.DQMLevel" )) :
         DQMLevel.dqmLevelClass );
   
   
   private DQMLevel( String key, int id ) {
      super( key, id );
   }
   
   public static EnumerationProvider getProvider() {
      return PROVIDER;
   }
   
   public static DQMLevel lookup( String key ) {
      return (DQMLevel)PROVIDER.lookup( key );
   }
   
   public static DQMLevel lookup( int id ) {
      return (DQMLevel)PROVIDER.lookup( id );
   }

   /**
    * Passing "1" or 1 gives FULL; find declares NullPointerException and IllegalArgumentException,
    * while lookup declares neither.
    */
   public static DQMLevel find( String key )
         throws NullPointerException, IllegalArgumentException {
      return (DQMLevel)PROVIDER.find( key );
   }
   
   public static DQMLevel find( int id ) throws IllegalArgumentException {
      return (DQMLevel)PROVIDER.find( id );
   }
   
   static Class dqmLevelClass;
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
