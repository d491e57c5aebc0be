/*
 * Defines a closed set of five date-of-birth match thresholds, each pairing a key with an integer
 * id, sealed into an enumeration provider that the static lookup and find methods query. Apart
 * from NOT_APPLICABLE at 0, the ids are 100, 90, 85 and 80 rather than a running count, and the
 * nested Constants interface mirrors all of them.
 */
package com.norvono.app.console.resolution.rules;

import com.norvono.core.enumeration.EnumeratedConstant;
import com.norvono.core.enumeration.EnumerationProvider;

/**
 * Identity Resolution Service - for dates of birth, the match threshold
 */
public final class DateOfBirthThreshold extends EnumeratedConstant {

  /*
  * Business Object Model Classes
  *
  *   Note - avoid using static fields of this class in the static field initializations of other classes,
  *          as doing so may introduce a circular reference.
  */

  public static final DateOfBirthThreshold NOT_APPLICABLE = new DateOfBirthThreshold("NOT_APPLICABLE", 0);
  public static final String NOT_APPLICABLE_KEY = "NOT_APPLICABLE";
  public static final int NOT_APPLICABLE_ID = 0;
  /**
   * These ids are not positions: they run downward from EXACT_MATCH at 100 to LOOSE_MATCH at 80,
   * so lookups by id need these exact numbers; an id such as 95 or 1 matches no constant.
   */
  public static final DateOfBirthThreshold EXACT_MATCH = new DateOfBirthThreshold("EXACT_MATCH", 100);
  public static final String EXACT_MATCH_KEY = "EXACT_MATCH";
  public static final int EXACT_MATCH_ID = 100;
  public static final DateOfBirthThreshold TIGHT_MATCH = new DateOfBirthThreshold("TIGHT_MATCH", 90);
  public static final String TIGHT_MATCH_KEY = "TIGHT_MATCH";
  public static final int TIGHT_MATCH_ID = 90;
  public static final DateOfBirthThreshold MEDIUM_MATCH = new DateOfBirthThreshold("MEDIUM_MATCH", 85);
  public static final String MEDIUM_MATCH_KEY = "MEDIUM_MATCH";
  public static final int MEDIUM_MATCH_ID = 85;
  public static final DateOfBirthThreshold LOOSE_MATCH = new DateOfBirthThreshold("LOOSE_MATCH", 80);
  public static final String LOOSE_MATCH_KEY = "LOOSE_MATCH";
  public static final int LOOSE_MATCH_ID = 80;

  /**
   * Must follow all five constants, because static initializers run in textual order and the class
   * is sealed using the constants already created.
   */
  private static final EnumerationProvider PROVIDER = EnumeratedConstant.sealEnumeration(DateOfBirthThreshold.class);

  /**
   * Private, so only the five constants above ever exist.
   */
  private DateOfBirthThreshold(String key, int id) {
    super(key, id);
  }

  public static EnumerationProvider getProvider() {
    return PROVIDER;
  }

  public static DateOfBirthThreshold lookup(String key) {
    return (DateOfBirthThreshold) getProvider().lookup(key);
  }

  /**
   * The id passed here must be one of 0, 100, 90, 85 or 80; for example MEDIUM_MATCH is reached
   * with 85, not with 3.
   */
  public static DateOfBirthThreshold lookup(int id) {
    return (DateOfBirthThreshold) getProvider().lookup(id);
  }

  public static DateOfBirthThreshold find(String key) throws NullPointerException, IllegalArgumentException {
    return (DateOfBirthThreshold) getProvider().find(key);
  }

  public static DateOfBirthThreshold find(int id) throws IllegalArgumentException {
    return (DateOfBirthThreshold) getProvider().find(id);
  }

   /**
    * Its key and id literals are copies of the outer ones, so edits above must be repeated here.
    */
   public interface Constants {
      public static final DateOfBirthThreshold NOT_APPLICABLE = DateOfBirthThreshold.NOT_APPLICABLE;
      public static final String NOT_APPLICABLE_KEY = "NOT_APPLICABLE";
      public static final int NOT_APPLICABLE_ID = 0;
      public static final DateOfBirthThreshold EXACT_MATCH = DateOfBirthThreshold.EXACT_MATCH;
      public static final String EXACT_MATCH_KEY = "EXACT_MATCH";
      public static final int EXACT_MATCH_ID = 100;
      public static final DateOfBirthThreshold TIGHT_MATCH = DateOfBirthThreshold.TIGHT_MATCH;
      public static final String TIGHT_MATCH_KEY = "TIGHT_MATCH";
      public static final int TIGHT_MATCH_ID = 90;
      public static final DateOfBirthThreshold MEDIUM_MATCH = DateOfBirthThreshold.MEDIUM_MATCH;
      public static final String MEDIUM_MATCH_KEY = "MEDIUM_MATCH";
      public static final int MEDIUM_MATCH_ID = 85;
      public static final DateOfBirthThreshold LOOSE_MATCH = DateOfBirthThreshold.LOOSE_MATCH;
      public static final String LOOSE_MATCH_KEY = "LOOSE_MATCH";
      public static final int LOOSE_MATCH_ID = 80;

  }
}
