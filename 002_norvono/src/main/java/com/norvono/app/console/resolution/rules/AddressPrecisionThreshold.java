/*
 * Defines a closed set of ten address precision threshold values, each a key string paired with an
 * integer id from 0 to 9, registered with an enumeration provider once all are built. Callers turn
 * stored keys or ids back into the shared instances through the static lookup and find methods,
 * which delegate to that provider. The nested Constants interface repeats every value so code can
 * refer to them by short names.
 */
package com.norvono.app.console.resolution.rules;

import com.norvono.core.enumeration.EnumeratedConstant;
import com.norvono.core.enumeration.EnumerationProvider;

public final class AddressPrecisionThreshold extends EnumeratedConstant {



  /**
   * Each constant is followed by its key string and id as compile-time constants, usable in switch
   * labels; the key literals must match the ones passed to the constructor.
   */
  public static final AddressPrecisionThreshold NOT_APPLICABLE = new AddressPrecisionThreshold("NOT_APPLICABLE", 0);
  public static final String NOT_APPLICABLE_KEY = "NOT_APPLICABLE";
  public static final int NOT_APPLICABLE_ID = 0;
  public static final AddressPrecisionThreshold BASELINE_MINUS_4 = new AddressPrecisionThreshold("BASELINE_MINUS_4", 1);
  public static final String BASELINE_MINUS_4_KEY = "BASELINE_MINUS_4";
  public static final int BASELINE_MINUS_4_ID = 1;
  public static final AddressPrecisionThreshold BASELINE_MINUS_3 = new AddressPrecisionThreshold("BASELINE_MINUS_3", 2);
  public static final String BASELINE_MINUS_3_KEY = "BASELINE_MINUS_3";
  public static final int BASELINE_MINUS_3_ID = 2;
  public static final AddressPrecisionThreshold BASELINE_MINUS_2 = new AddressPrecisionThreshold("BASELINE_MINUS_2", 3);
  public static final String BASELINE_MINUS_2_KEY = "BASELINE_MINUS_2";
  public static final int BASELINE_MINUS_2_ID = 3;
  public static final AddressPrecisionThreshold BASELINE_MINUS_1 = new AddressPrecisionThreshold("BASELINE_MINUS_1", 4);
  public static final String BASELINE_MINUS_1_KEY = "BASELINE_MINUS_1";
  public static final int BASELINE_MINUS_1_ID = 4;
  /**
   * BASELINE_MATCH sits at id 5 and the baseline offsets are counted from it: the id equals 5 plus
   * the offset, so BASELINE_MINUS_2 is 5 - 2 = 3 and BASELINE_PLUS_3 is 5 + 3 = 8.
   */
  public static final AddressPrecisionThreshold BASELINE_MATCH = new AddressPrecisionThreshold("BASELINE_MATCH", 5);
  public static final String BASELINE_MATCH_KEY = "BASELINE_MATCH";
  public static final int BASELINE_MATCH_ID = 5;
  public static final AddressPrecisionThreshold BASELINE_PLUS_1 = new AddressPrecisionThreshold("BASELINE_PLUS_1", 6);
  public static final String BASELINE_PLUS_1_KEY = "BASELINE_PLUS_1";
  public static final int BASELINE_PLUS_1_ID = 6;
  public static final AddressPrecisionThreshold BASELINE_PLUS_2 = new AddressPrecisionThreshold("BASELINE_PLUS_2", 7);
  public static final String BASELINE_PLUS_2_KEY = "BASELINE_PLUS_2";
  public static final int BASELINE_PLUS_2_ID = 7;
  public static final AddressPrecisionThreshold BASELINE_PLUS_3 = new AddressPrecisionThreshold("BASELINE_PLUS_3", 8);
  public static final String BASELINE_PLUS_3_KEY = "BASELINE_PLUS_3";
  public static final int BASELINE_PLUS_3_ID = 8;
  public static final AddressPrecisionThreshold EXACT_MATCH = new AddressPrecisionThreshold("EXACT_MATCH", 9);
  public static final String EXACT_MATCH_KEY = "EXACT_MATCH";
  public static final int EXACT_MATCH_ID = 9;

  /**
   * Static fields initialize in textual order, so this must stay below every constant; placed
   * above them, sealEnumeration would run before any constant was created.
   */
  private static final EnumerationProvider PROVIDER = EnumeratedConstant.sealEnumeration(AddressPrecisionThreshold.class);

  /**
   * Private, so the ten constants above are the only instances that can exist.
   */
  private AddressPrecisionThreshold(String key, int id) {
    super(key, id);
  }

  public static EnumerationProvider getProvider() {
    return PROVIDER;
  }

  /**
   * Delegates to the shared provider and casts its result; the cast relies on PROVIDER being
   * sealed over this class alone.
   */
  public static AddressPrecisionThreshold lookup(String key) {
    return (AddressPrecisionThreshold) getProvider().lookup(key);
  }

  public static AddressPrecisionThreshold lookup(int id) {
    return (AddressPrecisionThreshold) getProvider().lookup(id);
  }

  /**
   * Declares NullPointerException and IllegalArgumentException in its signature, which lookup does
   * not; choose it where an unknown key should fail.
   */
  public static AddressPrecisionThreshold find(String key) throws NullPointerException, IllegalArgumentException {
    return (AddressPrecisionThreshold) getProvider().find(key);
  }

  /**
   * The int form declares only IllegalArgumentException, since an int id cannot be null.
   */
  public static AddressPrecisionThreshold find(int id) throws IllegalArgumentException {
    return (AddressPrecisionThreshold) getProvider().find(id);
  }

   /**
    * Holds the same objects, keys and ids as the outer class, for types that implement it to use
    * the names unqualified; its key and id literals are separate copies, so any change above must
    * be repeated here.
    */
   public interface Constants {
      public static final AddressPrecisionThreshold NOT_APPLICABLE = AddressPrecisionThreshold.NOT_APPLICABLE;
      public static final String NOT_APPLICABLE_KEY = "NOT_APPLICABLE";
      public static final int NOT_APPLICABLE_ID = 0;
      public static final AddressPrecisionThreshold BASELINE_MINUS_4 = AddressPrecisionThreshold.BASELINE_MINUS_4;
      public static final String BASELINE_MINUS_4_KEY = "BASELINE_MINUS_4";
      public static final int BASELINE_MINUS_4_ID = 1;
      public static final AddressPrecisionThreshold BASELINE_MINUS_3 = AddressPrecisionThreshold.BASELINE_MINUS_3;
      public static final String BASELINE_MINUS_3_KEY = "BASELINE_MINUS_3";
      public static final int BASELINE_MINUS_3_ID = 2;
      public static final AddressPrecisionThreshold BASELINE_MINUS_2 = AddressPrecisionThreshold.BASELINE_MINUS_2;
      public static final String BASELINE_MINUS_2_KEY = "BASELINE_MINUS_2";
      public static final int BASELINE_MINUS_2_ID = 3;
      public static final AddressPrecisionThreshold BASELINE_MINUS_1 = AddressPrecisionThreshold.BASELINE_MINUS_1;
      public static final String BASELINE_MINUS_1_KEY = "BASELINE_MINUS_1";
      public static final int BASELINE_MINUS_1_ID = 4;
      public static final AddressPrecisionThreshold BASELINE_MATCH = AddressPrecisionThreshold.BASELINE_MATCH;
      public static final String BASELINE_MATCH_KEY = "BASELINE_MATCH";
      public static final int BASELINE_MATCH_ID = 5;
      public static final AddressPrecisionThreshold BASELINE_PLUS_1 = AddressPrecisionThreshold.BASELINE_PLUS_1;
      public static final String BASELINE_PLUS_1_KEY = "BASELINE_PLUS_1";
      public static final int BASELINE_PLUS_1_ID = 6;
      public static final AddressPrecisionThreshold BASELINE_PLUS_2 = AddressPrecisionThreshold.BASELINE_PLUS_2;
      public static final String BASELINE_PLUS_2_KEY = "BASELINE_PLUS_2";
      public static final int BASELINE_PLUS_2_ID = 7;
      public static final AddressPrecisionThreshold BASELINE_PLUS_3 = AddressPrecisionThreshold.BASELINE_PLUS_3;
      public static final String BASELINE_PLUS_3_KEY = "BASELINE_PLUS_3";
      public static final int BASELINE_PLUS_3_ID = 8;
      public static final AddressPrecisionThreshold EXACT_MATCH = AddressPrecisionThreshold.EXACT_MATCH;
      public static final String EXACT_MATCH_KEY = "EXACT_MATCH";
      public static final int EXACT_MATCH_ID = 9;

  }
}
