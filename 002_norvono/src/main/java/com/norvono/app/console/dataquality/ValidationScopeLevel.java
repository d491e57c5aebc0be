/*
 * Defines two validation scope constants, SEGMENT and ELEMENT, on top of the EnumeratedConstant
 * base. The static initializer builds both instances, then passes this class to sealEnumeration
 * and stores the returned provider. The lookup and find methods delegate to that provider and cast
 * its result back to this type. The Constants interface re-exports the entries, keys and ids so
 * implementors can use them unqualified.
 */
package com.norvono.app.console.dataquality;

import com.norvono.core.enumeration.EnumeratedConstant;
import com.norvono.core.enumeration.EnumerationProvider;

@SuppressWarnings("all")
public final class ValidationScopeLevel extends EnumeratedConstant {

  /**
   * Enumeration entry.
   */
  public static final ValidationScopeLevel SEGMENT;

  /**
   * Equals the name passed to the SEGMENT constructor in the static block, so keep the two in step
   * when renaming.
   */
  public static final String SEGMENT_KEY = "SEGMENT";

  /**
   * Equals the ordinal given to SEGMENT in the static block, as ELEMENT_ID does for ELEMENT.
   */
  public static final int SEGMENT_ID = 0;

  /**
   * Enumeration entry.
   */
  public static final ValidationScopeLevel ELEMENT;

  public static final String ELEMENT_KEY = "ELEMENT";

  public static final int ELEMENT_ID = 1;

  private static final EnumerationProvider PROVIDER;

  private ValidationScopeLevel(String name, int ordinal) {
    super(name, ordinal);
  }

  public static EnumerationProvider getProvider() {
    return PROVIDER;
  }

  public static ValidationScopeLevel lookup(String name) {
    return (ValidationScopeLevel) getProvider().lookup(name);
  }

  public static ValidationScopeLevel lookup(int id) {
    return (ValidationScopeLevel) getProvider().lookup(id);
  }

  /**
   * Declares NullPointerException and IllegalArgumentException, which lookup(String) does not.
   */
  public static ValidationScopeLevel find(String name)
      throws NullPointerException, IllegalArgumentException {
    return (ValidationScopeLevel) getProvider().find(name);
  }

  public static ValidationScopeLevel find(int id)
      throws IllegalArgumentException {
    return (ValidationScopeLevel) getProvider().find(id);
  }

  public static interface Constants {

    final static ValidationScopeLevel SEGMENT = ValidationScopeLevel.SEGMENT;

    final static String SEGMENT_KEY = ValidationScopeLevel.SEGMENT_KEY;

    final static int SEGMENT_ID = ValidationScopeLevel.SEGMENT_ID;

    final static ValidationScopeLevel ELEMENT = ValidationScopeLevel.ELEMENT;

    final static String ELEMENT_KEY = ValidationScopeLevel.ELEMENT_KEY;

    final static int ELEMENT_ID = ValidationScopeLevel.ELEMENT_ID;

  }

  static Class validationScopeLevelClass;

  static {
    try {

      // Both entries are created before sealEnumeration runs. Any Exception here is printed and
      // rethrown as ExceptionInInitializerError, which leaves the class unusable.
      SEGMENT = new ValidationScopeLevel("SEGMENT", 0);

      ELEMENT = new ValidationScopeLevel("ELEMENT", 1);

      PROVIDER = sealEnumeration(validationScopeLevelClass != null
          ? validationScopeLevelClass
          : (validationScopeLevelClass = loadClass("com.norvono.app.console.dataquality.ValidationScopeLevel")));

    } catch (Exception e) {
      e.printStackTrace();
      /*
       * Ensure that we always fail miserably during class initialization if
       * anything unexpected occurs.
       */
      throw new ExceptionInInitializerError(e);
    }
  }

  /**
   * Turns the checked ClassNotFoundException into a NoClassDefFoundError carrying the original as
   * its cause, so callers in the static block need no throws clause.
   */
  static Class loadClass(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
    }
  }

}
