/*
 * Loads classes by name for the resolution-config bean setup and holds two static class fields
 * that ResolveConfigData fills on first use. A missing class surfaces as NoClassDefFoundError,
 * which is thrown on unchecked through SneakyThrow.
 */
package com.norvono.app.console.resolution.config;

class ResolveConfigClassLookup {
  static Class loadClass(String className) {
    try {
      try {
        return Class.forName(className);
      } catch (ClassNotFoundException fault) {
        // Turns the checked ClassNotFoundException into an Error and keeps the original as its
        // cause.
        throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(fault);
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }
  private static RuntimeException rethrow(Throwable thrown) {
    return SneakyThrow.rethrow(thrown);
  }

  // Rethrows any throwable unchanged without declaring it.
  static class SneakyThrow {
    static RuntimeException rethrow(Throwable t) {
      // T is inferred as RuntimeException, so t is thrown unchanged without a throws clause, and
      // the null return is never reached.
      SneakyThrow.<RuntimeException>throwTypeError(t);
      return null;
    }
    static <T extends Throwable> void throwTypeError(Throwable t) throws T {
      throw (T) t;
    }
  }

  static Class integerHandleClass;
  static Class resolveConfigDataClass;
}
