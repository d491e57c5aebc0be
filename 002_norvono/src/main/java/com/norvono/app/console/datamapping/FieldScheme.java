package com.norvono.app.console.datamapping;

import com.norvono.core.enumeration.EnumeratedConstant;
import com.norvono.core.enumeration.EnumerationProvider;
import com.norvono.core.sql.metadata.SQLColumnScheme;

/**
 * FieldScheme  is an enumeration that represents a partitoning scheme for an
 * individual UMF field with all UMF segments.
 */

public final class FieldScheme extends EnumeratedConstant {

  /**
   * The constants are created before their key and id fields are declared. This works only because
   * those fields are compile-time constants the compiler inlines; a non-constant key or id would
   * reach the constructor as null or 0. The ids run 0 to 8 without gaps.
   */
  public static final FieldScheme IDENTITY =
      new FieldScheme(FieldScheme.IDENTITY_KEY, FieldScheme.IDENTITY_ID, true, null, false);
  public static final String IDENTITY_KEY = "UNIQUEID";
  public static final int IDENTITY_ID = 0;
  public static final FieldScheme ENTITY_KEY =
      new FieldScheme(FieldScheme.ENTITY_KEY_KEY, FieldScheme.ENTITY_KEY_ID, false, null, true);
  public static final String ENTITY_KEY_KEY = "ENTKEY";
  public static final int ENTITY_KEY_ID = 1;
  public static final FieldScheme BUSINESS_KEY =
      new FieldScheme(FieldScheme.BUSINESS_KEY_KEY, FieldScheme.BUSINESS_KEY_ID, false, null, true);
  public static final String BUSINESS_KEY_KEY = "BUSKEY";
  public static final int BUSINESS_KEY_ID = 2;
  public static final FieldScheme ATTRIBUTE =
      new FieldScheme(FieldScheme.ATTRIBUTE_KEY, FieldScheme.ATTRIBUTE_ID, false, null, true);
  public static final String ATTRIBUTE_KEY = "ATTR";
  public static final int ATTRIBUTE_ID = 3;
  public static final FieldScheme KEY_ATTRIBUTE =
      new FieldScheme(FieldScheme.KEY_ATTRIBUTE_KEY, FieldScheme.KEY_ATTRIBUTE_ID, false, null, true);
  public static final String KEY_ATTRIBUTE_KEY = "KATTR";
  public static final int KEY_ATTRIBUTE_ID = 4;
  public static final FieldScheme HISTORY_SEQUENCE =
      new FieldScheme(FieldScheme.HISTORY_SEQUENCE_KEY, FieldScheme.HISTORY_SEQUENCE_ID, true, null, true);
  public static final String HISTORY_SEQUENCE_KEY = "HIST_SEQ";
  public static final int HISTORY_SEQUENCE_ID = 5;
  public static final FieldScheme DELETE_TIMESTAMP =
      new FieldScheme(FieldScheme.DELETE_TIMESTAMP_KEY, FieldScheme.DELETE_TIMESTAMP_ID, true, SQLColumnScheme.TIMESTAMP, true);
  public static final String DELETE_TIMESTAMP_KEY = "SYS_DELETE_DT";
  public static final int DELETE_TIMESTAMP_ID = 6;
  public static final FieldScheme UPDATE_TIMESTAMP =
      new FieldScheme(FieldScheme.UPDATE_TIMESTAMP_KEY, FieldScheme.UPDATE_TIMESTAMP_ID, true, SQLColumnScheme.TIMESTAMP, true);
  public static final String UPDATE_TIMESTAMP_KEY = "SYS_UPDATE_DT";
  public static final int UPDATE_TIMESTAMP_ID = 7;
  public static final FieldScheme ENHANCE_LINK =
      new FieldScheme(FieldScheme.ENHANCE_LINK_KEY, FieldScheme.ENHANCE_LINK_ID, true, null, true);
  public static final String ENHANCE_LINK_KEY = "ENHID";
  public static final int ENHANCE_LINK_ID = 8;

  /**
   * Static fields initialize in textual order, so all nine constants exist when the enumeration is
   * sealed. A constant declared below this line would be created only after sealing.
   */
  private static final EnumerationProvider PROVIDER =
              sealEnumeration(FieldScheme.fieldSchemeClass == null ? (FieldScheme.fieldSchemeClass = classForName("com.norvono.app.console.datamapping.FieldScheme")) : FieldScheme.fieldSchemeClass);
  /**
   * This field has no initializer, so the class stored while PROVIDER is built is kept.
   */
  static Class fieldSchemeClass;

  /** Used for restricting input. */
  private boolean restricted;
  /**
   * Used to identify the column scheme that should be used in generating the
   * SQL table.
   */
  private SQLColumnScheme columnScheme;
  /** Indicates  if the tag-location attribute is needed to be populated. */
  private boolean requiresTagLocation;

  /**
   * Constructs a constant for this enumeration.
   *
   * @param key the unique key of this constant.
   * @param id the unique id of this constant.
   * @param columnScheme the SQL column scheme to be used when generating the
   *                     field's corresponding SQL table column.
   * @param requiresTagLocation true if this field requires the corresponding
   *                            entry's tag-location attribute be populated,
   *                            false if it will always be empty.
   */
  private FieldScheme(String key, int id, boolean restricted,
      SQLColumnScheme columnScheme, boolean requiresTagLocation) {
    super(key, id);
    // The three attributes are set only here, so each constant's flags never change after
    // construction.
    this.restricted = restricted;
    this.columnScheme = columnScheme;
    this.requiresTagLocation = requiresTagLocation;
  }

  /**
   * True for IDENTITY, HISTORY_SEQUENCE, DELETE_TIMESTAMP, UPDATE_TIMESTAMP and ENHANCE_LINK;
   * false for ENTITY_KEY, BUSINESS_KEY, ATTRIBUTE and KEY_ATTRIBUTE.
   */
  public boolean isRestricted() { return restricted; }

  /**
   * Returns the SQL column scheme that should be used in generating the
   * SQL table.
   *
   * @return the SQL column scheme.
   */
  public SQLColumnScheme getColumnScheme() {
    // Null for every scheme except DELETE_TIMESTAMP and UPDATE_TIMESTAMP, which use
    // SQLColumnScheme.TIMESTAMP, so callers must handle null.
    return columnScheme;
  }

  /**
   * Indicates whether or not the tag-location attribute of the entry for this
   * field is required to be populated.
   *
   * @return true if the tag-location is required, false otherwise.
   */
  public boolean isTagLocationRequired() {
    // False only for IDENTITY.
    return requiresTagLocation;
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
  public static FieldScheme lookup(String key) {
    return (FieldScheme) PROVIDER.lookup(key);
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
  public static FieldScheme lookup(int id) {
    return (FieldScheme) PROVIDER.lookup(id);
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
  public static FieldScheme find(String key)
      throws NullPointerException, IllegalArgumentException {
    return (FieldScheme) PROVIDER.find(key);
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
  public static FieldScheme find(int id) throws IllegalArgumentException {
    return (FieldScheme) PROVIDER.find(id);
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
