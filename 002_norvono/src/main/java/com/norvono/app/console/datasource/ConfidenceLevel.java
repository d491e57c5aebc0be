/*
 * Defines eleven fixed ConfidenceLevel instances, LEVEL_ZERO to LEVEL_TEN, as a closed set built
 * on EnumeratedConstant. Each instance is created from a string key and an integer ID from 0 to
 * 10. Once every instance exists, the static block passes the class to sealEnumeration and keeps
 * the EnumerationProvider it returns. Every lookup and find call goes through that provider and
 * casts its result back to ConfidenceLevel. A nested Constants interface repeats the same
 * instances, keys and IDs for code that wants to use them unqualified.
 */
package com.norvono.app.console.datasource;

import com.norvono.core.enumeration.EnumeratedConstant;
import com.norvono.core.enumeration.EnumerationProvider;

public final class ConfidenceLevel extends EnumeratedConstant {
   /**
    * Each level passes its key and ID to the constructor as literals, and the KEY and ID fields
    * beside it repeat those literals, as does Constants, so changing a level means changing every
    * copy.
    */
   public static final ConfidenceLevel LEVEL_ZERO = new ConfidenceLevel("LEVEL_ZERO", 0);
   public static final String LEVEL_ZERO_KEY = "LEVEL_ZERO";
   public static final int LEVEL_ZERO_ID = 0;
   public static final ConfidenceLevel LEVEL_ONE = new ConfidenceLevel("LEVEL_ONE", 1);
   public static final String LEVEL_ONE_KEY = "LEVEL_ONE";
   public static final int LEVEL_ONE_ID = 1;
   public static final ConfidenceLevel LEVEL_TWO = new ConfidenceLevel("LEVEL_TWO", 2);
   public static final String LEVEL_TWO_KEY = "LEVEL_TWO";
   public static final int LEVEL_TWO_ID = 2;
   public static final ConfidenceLevel LEVEL_THREE = new ConfidenceLevel("LEVEL_THREE", 3);
   public static final String LEVEL_THREE_KEY = "LEVEL_THREE";
   public static final int LEVEL_THREE_ID = 3;
   public static final ConfidenceLevel LEVEL_FOUR = new ConfidenceLevel("LEVEL_FOUR", 4);
   public static final String LEVEL_FOUR_KEY = "LEVEL_FOUR";
   public static final int LEVEL_FOUR_ID = 4;
   public static final ConfidenceLevel LEVEL_FIVE = new ConfidenceLevel("LEVEL_FIVE", 5);
   public static final String LEVEL_FIVE_KEY = "LEVEL_FIVE";
   public static final int LEVEL_FIVE_ID = 5;
   public static final ConfidenceLevel LEVEL_SIX = new ConfidenceLevel("LEVEL_SIX", 6);
   public static final String LEVEL_SIX_KEY = "LEVEL_SIX";
   public static final int LEVEL_SIX_ID = 6;
   public static final ConfidenceLevel LEVEL_SEVEN = new ConfidenceLevel("LEVEL_SEVEN", 7);
   public static final String LEVEL_SEVEN_KEY = "LEVEL_SEVEN";
   public static final int LEVEL_SEVEN_ID = 7;
   public static final ConfidenceLevel LEVEL_EIGHT = new ConfidenceLevel("LEVEL_EIGHT", 8);
   public static final String LEVEL_EIGHT_KEY = "LEVEL_EIGHT";
   public static final int LEVEL_EIGHT_ID = 8;
   public static final ConfidenceLevel LEVEL_NINE = new ConfidenceLevel("LEVEL_NINE", 9);
   public static final String LEVEL_NINE_KEY = "LEVEL_NINE";
   public static final int LEVEL_NINE_ID = 9;
   public static final ConfidenceLevel LEVEL_TEN = new ConfidenceLevel("LEVEL_TEN", 10);
   public static final String LEVEL_TEN_KEY = "LEVEL_TEN";
   public static final int LEVEL_TEN_ID = 10;
   /**
    * Assigned only in the static block at the end, after every level field above has been
    * initialized.
    */
   private static final EnumerationProvider PROVIDER;
   static Class confidenceLevelClass;

   /**
    * Private in a final class, so no code outside this class can create further levels.
    */
   private ConfidenceLevel(String key, int id) {
      super(key, id);
   }

   public static EnumerationProvider getProvider() {
      return PROVIDER;
   }

   public static ConfidenceLevel lookup(String key) {
      return (ConfidenceLevel)getProvider().lookup(key);
   }

   public static ConfidenceLevel lookup(int id) {
      return (ConfidenceLevel)getProvider().lookup(id);
   }

   /**
    * Unlike lookup, which declares no exceptions, find by key declares NullPointerException and
    * IllegalArgumentException and find by ID declares IllegalArgumentException; when they are
    * thrown is up to the provider.
    */
   public static ConfidenceLevel find(String key) throws NullPointerException, IllegalArgumentException {
      return (ConfidenceLevel)getProvider().find(key);
   }

   public static ConfidenceLevel find(int id) throws IllegalArgumentException {
      return (ConfidenceLevel)getProvider().find(id);
   }

   /**
    * Gives the numeric ID as text rather than the key.
    */
   public String toString() {
      return String.valueOf(this.getNumericID());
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
      // Static initializers run in textual order, so all eleven levels exist before
      // sealEnumeration sees the class. Class.forName on a class this thread is already
      // initializing returns it without re-running this block.
      Class enumClass = confidenceLevelClass;
      if(confidenceLevelClass == null) {
         enumClass = confidenceLevelClass = classForName("com.norvono.app.console.datasource.ConfidenceLevel");
      }

      PROVIDER = sealEnumeration(enumClass);
   }

   /**
    * Interface fields are implicitly public static final, so implementing classes can use these
    * names unqualified; the KEY and ID literals are compile-time constants, usable as switch case
    * labels.
    */
   public interface Constants {
      ConfidenceLevel LEVEL_ZERO = ConfidenceLevel.LEVEL_ZERO;
      String LEVEL_ZERO_KEY = "LEVEL_ZERO";
      int LEVEL_ZERO_ID = 0;
      ConfidenceLevel LEVEL_ONE = ConfidenceLevel.LEVEL_ONE;
      String LEVEL_ONE_KEY = "LEVEL_ONE";
      int LEVEL_ONE_ID = 1;
      ConfidenceLevel LEVEL_TWO = ConfidenceLevel.LEVEL_TWO;
      String LEVEL_TWO_KEY = "LEVEL_TWO";
      int LEVEL_TWO_ID = 2;
      ConfidenceLevel LEVEL_THREE = ConfidenceLevel.LEVEL_THREE;
      String LEVEL_THREE_KEY = "LEVEL_THREE";
      int LEVEL_THREE_ID = 3;
      ConfidenceLevel LEVEL_FOUR = ConfidenceLevel.LEVEL_FOUR;
      String LEVEL_FOUR_KEY = "LEVEL_FOUR";
      int LEVEL_FOUR_ID = 4;
      ConfidenceLevel LEVEL_FIVE = ConfidenceLevel.LEVEL_FIVE;
      String LEVEL_FIVE_KEY = "LEVEL_FIVE";
      int LEVEL_FIVE_ID = 5;
      ConfidenceLevel LEVEL_SIX = ConfidenceLevel.LEVEL_SIX;
      String LEVEL_SIX_KEY = "LEVEL_SIX";
      int LEVEL_SIX_ID = 6;
      ConfidenceLevel LEVEL_SEVEN = ConfidenceLevel.LEVEL_SEVEN;
      String LEVEL_SEVEN_KEY = "LEVEL_SEVEN";
      int LEVEL_SEVEN_ID = 7;
      ConfidenceLevel LEVEL_EIGHT = ConfidenceLevel.LEVEL_EIGHT;
      String LEVEL_EIGHT_KEY = "LEVEL_EIGHT";
      int LEVEL_EIGHT_ID = 8;
      ConfidenceLevel LEVEL_NINE = ConfidenceLevel.LEVEL_NINE;
      String LEVEL_NINE_KEY = "LEVEL_NINE";
      int LEVEL_NINE_ID = 9;
      ConfidenceLevel LEVEL_TEN = ConfidenceLevel.LEVEL_TEN;
      String LEVEL_TEN_KEY = "LEVEL_TEN";
      int LEVEL_TEN_ID = 10;
   }
}
