/*
 * Defines three fixed LoadLevel instances, ALERTS_ONLY, MATCH_LOAD and FULL_LOAD, with IDs 0 to 2,
 * as a closed set built on EnumeratedConstant. After the constant fields are set, the static block
 * seals the class with sealEnumeration and keeps the returned provider. Every lookup and find call
 * uses that provider and casts its result back to LoadLevel.
 */
package com.norvono.app.console.datasource;

import com.norvono.core.enumeration.EnumeratedConstant;
import com.norvono.core.enumeration.EnumerationProvider;

public final class LoadLevel extends EnumeratedConstant {
   public static final LoadLevel ALERTS_ONLY = new LoadLevel("ALERTS_ONLY", 0);
   public static final String ALERTS_ONLY_KEY = "ALERTS_ONLY";
   public static final int ALERTS_ONLY_ID = 0;
   public static final LoadLevel MATCH_LOAD = new LoadLevel("MATCH_LOAD", 1);
   public static final String MATCH_LOAD_KEY = "MATCH_LOAD";
   public static final int MATCH_LOAD_ID = 1;
   public static final LoadLevel FULL_LOAD = new LoadLevel("FULL_LOAD", 2);
   public static final String FULL_LOAD_KEY = "FULL_LOAD";
   public static final int FULL_LOAD_ID = 2;
   private static final EnumerationProvider PROVIDER;
   static Class loadLevelClass;

   private LoadLevel(String key, int id) {
      super(key, id);
   }

   public static EnumerationProvider getProvider() {
      return PROVIDER;
   }

   public static LoadLevel lookup(String key) {
      return (LoadLevel)getProvider().lookup(key);
   }

   public static LoadLevel lookup(int id) {
      return (LoadLevel)getProvider().lookup(id);
   }

   /**
    * find declares NullPointerException and IllegalArgumentException, where lookup declares none;
    * the provider decides when they are thrown.
    */
   public static LoadLevel find(String key) throws NullPointerException, IllegalArgumentException {
      return (LoadLevel)getProvider().find(key);
   }

   public static LoadLevel find(int id) throws IllegalArgumentException {
      return (LoadLevel)getProvider().find(id);
   }

   // Loads a class by name, reporting a missing class as NoClassDefFoundError.
   static Class classForName(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw (NoClassDefFoundError)(new NoClassDefFoundError()).initCause(e);
      }
   }

   static {
      // Static initializers run in textual order, so all three constants exist before the class is
      // sealed; a constant declared below this block would not yet exist when sealEnumeration
      // runs.
      Class enumClass = loadLevelClass;
      if(loadLevelClass == null) {
         enumClass = loadLevelClass = classForName("com.norvono.app.console.datasource.LoadLevel");
      }

      PROVIDER = sealEnumeration(enumClass);
   }

   /**
    * Repeats the instances, keys and IDs for unqualified use by implementing classes; the KEY and
    * ID literals are separate copies that have to match the outer class.
    */
   public interface Constants {
      LoadLevel ALERTS_ONLY = LoadLevel.ALERTS_ONLY;
      String ALERTS_ONLY_KEY = "ALERTS_ONLY";
      int ALERTS_ONLY_ID = 0;
      LoadLevel MATCH_LOAD = LoadLevel.MATCH_LOAD;
      String MATCH_LOAD_KEY = "MATCH_LOAD";
      int MATCH_LOAD_ID = 1;
      LoadLevel FULL_LOAD = LoadLevel.FULL_LOAD;
      String FULL_LOAD_KEY = "FULL_LOAD";
      int FULL_LOAD_ID = 2;
   }
}
