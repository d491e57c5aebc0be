/*
 * Defines a closed set of two fill directions, left and right, each an instance with a string key
 * and an int id. A provider lets callers resolve an instance from either its key or its id. The
 * key and id fields repeat the compile-time values in the nested Constants interface, so both
 * spellings give the same values.
 */
package com.norvono.app.console.numbertype;

import com.norvono.core.enumeration.EnumeratedConstant;
import com.norvono.core.enumeration.EnumerationProvider;

/**
  * The FillDirection type enumeration.
  */
public final class FillDirection extends EnumeratedConstant {

  /** The FILL_FROM_LEFT constant. */
  public static final FillDirection FILL_FROM_LEFT =
    new FillDirection(Constants.FILL_FROM_LEFT_KEY, Constants.FILL_FROM_LEFT_ID);
  public static final String FILL_FROM_LEFT_KEY = Constants.FILL_FROM_LEFT_KEY;
  public static final int FILL_FROM_LEFT_ID = Constants.FILL_FROM_LEFT_ID;

  /** The FILL_FROM_RIGHT constant. */
  public static final FillDirection FILL_FROM_RIGHT =
    new FillDirection(Constants.FILL_FROM_RIGHT_KEY, Constants.FILL_FROM_RIGHT_ID);
  public static final String FILL_FROM_RIGHT_KEY = Constants.FILL_FROM_RIGHT_KEY;
  public static final int FILL_FROM_RIGHT_ID = Constants.FILL_FROM_RIGHT_ID;

  /**
   * Declared after both instances, so they already exist when sealEnumeration runs during class
   * initialization; moving it above them would run it before either constant is constructed.
   */
  private static final EnumerationProvider PROVIDER = sealEnumeration(FillDirection.class);

  private FillDirection(String key, int id) {
    super(key, id);
  }

  public static interface Constants {
    public static final FillDirection FILL_FROM_LEFT = FillDirection.FILL_FROM_LEFT;
    public static final String FILL_FROM_LEFT_KEY = "L";
    public static final int FILL_FROM_LEFT_ID = 0;
    public static final FillDirection FILL_FROM_RIGHT = FillDirection.FILL_FROM_RIGHT;
    public static final String FILL_FROM_RIGHT_KEY = "R";
    public static final int FILL_FROM_RIGHT_ID = 1;
  }

  public static EnumerationProvider getProvider() { return PROVIDER; }
  public static FillDirection lookup(String key) { return (FillDirection)getProvider().lookup(key); }
  public static FillDirection lookup(int id) { return (FillDirection)getProvider().lookup(id); }
  /**
   * find declares NullPointerException and IllegalArgumentException, while lookup declares none;
   * both cast the provider's result to FillDirection.
   */
  public static FillDirection find(String key) throws java.lang.NullPointerException, java.lang.IllegalArgumentException { return (FillDirection)getProvider().find(key); }
  public static FillDirection find(int id) throws java.lang.IllegalArgumentException { return (FillDirection)getProvider().find(id); }
}
