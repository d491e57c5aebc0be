package com.norvono.app.console.datamapping;

import com.norvono.core.enumeration.EnumeratedConstant;
import com.norvono.core.enumeration.EnumerationProvider;

/**
 * DataType  is an enumeration that represents a datatypes.
 */

public final class DataType extends EnumeratedConstant {

  /**
   * The constants are created before their key and id fields are declared. This works only because
   * those fields are compile-time constants, which the compiler inlines; making any of them
   * non-constant would hand the constructor null or 0.
   */
  public static final DataType CHAR = new DataType(DataType.CHAR_KEY, DataType.CHAR_ID);
  public static final String CHAR_KEY = "Char";
  public static final int CHAR_ID = 0;
  public static final DataType INT = new DataType(DataType.INT_KEY, DataType.INT_ID);
  public static final String INT_KEY = "Int";
  public static final int INT_ID = 1;
  public static final DataType DATE = new DataType(DataType.DATE_KEY, DataType.DATE_ID);
  public static final String DATE_KEY = "Date";
  public static final int DATE_ID = 2;
  public static final DataType DATE_TIME = new DataType(DataType.DATE_TIME_KEY, DataType.DATE_TIME_ID);
  public static final String DATE_TIME_KEY = "DateTime";
  public static final int DATE_TIME_ID = 3;

  /**
   * Static fields initialize in textual order, so all four constants exist when the enumeration is
   * sealed. A constant declared below this line would be created only after sealing.
   */
  private static final EnumerationProvider PROVIDER =
              sealEnumeration(DataType.dataTypeClass == null ? (DataType.dataTypeClass = classForName("com.norvono.app.console.datamapping.DataType")) : DataType.dataTypeClass);
  /**
   * This field has no initializer, so the class stored while PROVIDER is built is kept.
   */
  static Class dataTypeClass;

  /**
   * Constructs a constant for this enumeration.
   *
   * @param key the unique key of this constant.
   * @param id the unique id of this constant.
   */
  private DataType(String key, int id) {
    super(key, id);
  }

  /**
   * Returns the enumeration provider that governs this enumeration.
   *
   * @return the enumeration provider.
   */
  public static EnumerationProvider getProvider() {
    return PROVIDER;
  }

  /**
   * Obtains the enumerated contant with the given key, or if no such constant
   * exists, returns null.
   *
   * @param key the unique key of the constant to be obtained from this
   *            enumerations provider.
   * @return the constant.
   *
   * @see #lookup(int)
   * @see #find(String)
   * @see #find(int)
   */
  public static DataType lookup(String key) {
    return (DataType) PROVIDER.lookup(key);
  }

  /**
   * Obtains the enumerated contant with the given id, or if no such constant
   * exists, returns null.
   *
   * @param id the unique id of the constant to be obtained from this
   *           enumerations provider.
   * @return the constant.
   *
   * @see #lookup(String)
   * @see #find(String)
   * @see #find(int)
   */
  public static DataType lookup(int id) {
    return (DataType) PROVIDER.lookup(id);
  }

  /**
   * Obtains the enumerated contant with the given key, and if no such constant
   * exists, throws an exception.
   *
   * @param key the unique key of the constant to be obtained from this
   *            enumerations provider.
   * @return the constant.
   * @throws NullPointerException if the given key is null.
   * @throws IllegalArgumentException if the requested constant
   *         does not exist.
   *
   * @see #lookup(String)
   * @see #lookup(int)
   * @see #find(int)
   */
  public static DataType find(String key) throws NullPointerException,
      IllegalArgumentException {
    return (DataType) PROVIDER.find(key);
  }

  /**
   * Obtains the enumerated contant with the given id, and if no such constant
   * exists, throws an exception.
   *
   * @param id the unique id of the constant to be obtained from this
   *           enumerations provider.
   * @return the constant.
   * @throws IllegalArgumentException if the requested constant
   *         does not exist.
   *
   * @see #lookup(String)
   * @see #lookup(int)
   * @see #find(String)
   */
  public static DataType find(int id) throws IllegalArgumentException {
    return (DataType) PROVIDER.find(id);
  }

  /**
   * Rethrows ClassNotFoundException as NoClassDefFoundError with the original cause, since a
   * checked exception cannot escape a static field initializer.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
    }
  }
}
