/*
 * Loads classes by name for ConflictRuleData's factory and caches the result in a static field; a
 * ClassNotFoundException becomes a NoClassDefFoundError with the original as its cause.
 */
package com.norvono.app.console.conflictrule;

class ConflictRuleDataClasses {
  static Class classConflictRuleData = null;
  
  static Class loadClass(String className) {
    Class clazz = null;
    try {
      clazz = Class.forName(className);
    } catch (ClassNotFoundException cnfe) {
      throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(cnfe);
    }
    return clazz;
  }
}
