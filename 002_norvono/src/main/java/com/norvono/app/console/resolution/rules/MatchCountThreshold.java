/*
 * Defines a closed set of six thresholds for how many matches are required, keyed by string and
 * integer id, sealed into an enumeration provider queried by the static lookup and find methods.
 * Each id equals the count its key names, with NOT_APPLICABLE at 0, and the nested Constants
 * interface mirrors every value for unqualified use.
 */
package com.norvono.app.console.resolution.rules;

import com.norvono.core.enumeration.EnumeratedConstant;
import com.norvono.core.enumeration.EnumerationProvider;

/**
 * Identity Resolution Service - the number of matches required
 */
public final class MatchCountThreshold extends EnumeratedConstant {

  /*
  * Business Object Model Classes
  *
  *   Note - avoid using static fields of this class in the static field initializations of other classes,
  *          as doing so may introduce a circular reference.
  */

  public static final MatchCountThreshold NOT_APPLICABLE = new MatchCountThreshold("NOT_APPLICABLE", 0);
  public static final String NOT_APPLICABLE_KEY = "NOT_APPLICABLE";
  public static final int NOT_APPLICABLE_ID = 0;
  /**
   * The id is the count itself, so an integer count from 1 to 5 maps straight to a constant:
   * lookup(3) reaches THREE_MATCHES, while 6 matches none.
   */
  public static final MatchCountThreshold ONE_MATCH = new MatchCountThreshold("ONE_MATCH", 1);
  public static final String ONE_MATCH_KEY = "ONE_MATCH";
  public static final int ONE_MATCH_ID = 1;
  public static final MatchCountThreshold TWO_MATCHES = new MatchCountThreshold("TWO_MATCHES", 2);
  public static final String TWO_MATCHES_KEY = "TWO_MATCHES";
  public static final int TWO_MATCHES_ID = 2;
  public static final MatchCountThreshold THREE_MATCHES = new MatchCountThreshold("THREE_MATCHES", 3);
  public static final String THREE_MATCHES_KEY = "THREE_MATCHES";
  public static final int THREE_MATCHES_ID = 3;
  public static final MatchCountThreshold FOUR_MATCHES = new MatchCountThreshold("FOUR_MATCHES", 4);
  public static final String FOUR_MATCHES_KEY = "FOUR_MATCHES";
  public static final int FOUR_MATCHES_ID = 4;
  public static final MatchCountThreshold FIVE_MATCHES = new MatchCountThreshold("FIVE_MATCHES", 5);
  public static final String FIVE_MATCHES_KEY = "FIVE_MATCHES";
  public static final int FIVE_MATCHES_ID = 5;

  /**
   * Declared after all six constants because static fields initialize in textual order; moved
   * above them, sealEnumeration would run before the constants existed.
   */
  private static final EnumerationProvider PROVIDER = EnumeratedConstant.sealEnumeration(MatchCountThreshold.class);

  /**
   * Private, so no instances beyond the six constants can be made.
   */
  private MatchCountThreshold(String key, int id) {
    super(key, id);
  }

  public static EnumerationProvider getProvider() {
    return PROVIDER;
  }

  /**
   * Delegates to the provider and casts the result to this class, which relies on the provider
   * having been sealed over this class.
   */
  public static MatchCountThreshold lookup(String key) {
    return (MatchCountThreshold) getProvider().lookup(key);
  }

  public static MatchCountThreshold lookup(int id) {
    return (MatchCountThreshold) getProvider().lookup(id);
  }

  /**
   * Declares NullPointerException and IllegalArgumentException where lookup declares none, making
   * it the choice when a missing key should fail.
   */
  public static MatchCountThreshold find(String key) throws NullPointerException, IllegalArgumentException {
    return (MatchCountThreshold) getProvider().find(key);
  }

  public static MatchCountThreshold find(int id) throws IllegalArgumentException {
    return (MatchCountThreshold) getProvider().find(id);
  }

   /**
    * Each literal key and id here is a separate copy of the outer value, so a change above must be
    * repeated here too.
    */
   public interface Constants {
      public static final MatchCountThreshold NOT_APPLICABLE = MatchCountThreshold.NOT_APPLICABLE;
      public static final String NOT_APPLICABLE_KEY = "NOT_APPLICABLE";
      public static final int NOT_APPLICABLE_ID = 0;
      public static final MatchCountThreshold ONE_MATCH = MatchCountThreshold.ONE_MATCH;
      public static final String ONE_MATCH_KEY = "ONE_MATCH";
      public static final int ONE_MATCH_ID = 1;
      public static final MatchCountThreshold TWO_MATCHES = MatchCountThreshold.TWO_MATCHES;
      public static final String TWO_MATCHES_KEY = "TWO_MATCHES";
      public static final int TWO_MATCHES_ID = 2;
      public static final MatchCountThreshold THREE_MATCHES = MatchCountThreshold.THREE_MATCHES;
      public static final String THREE_MATCHES_KEY = "THREE_MATCHES";
      public static final int THREE_MATCHES_ID = 3;
      public static final MatchCountThreshold FOUR_MATCHES = MatchCountThreshold.FOUR_MATCHES;
      public static final String FOUR_MATCHES_KEY = "FOUR_MATCHES";
      public static final int FOUR_MATCHES_ID = 4;
      public static final MatchCountThreshold FIVE_MATCHES = MatchCountThreshold.FIVE_MATCHES;
      public static final String FIVE_MATCHES_KEY = "FIVE_MATCHES";
      public static final int FIVE_MATCHES_ID = 5;

  }
}
