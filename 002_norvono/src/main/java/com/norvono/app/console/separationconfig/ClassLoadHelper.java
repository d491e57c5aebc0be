/*
 * Resolves a class by name for the SeparationConfigData bean factory and keeps a static slot where
 * that interface caches its resolved Class, reporting a missing class as an unchecked error.
 */
package com.norvono.app.console.separationconfig;

class ClassLoadHelper
{
    static Class separationConfigDataClass;

    static Class classForName(String className)
    {
        try {
            try {
                return Class.forName(className);
            }
            catch (ClassNotFoundException e) {
                // Wrapping keeps the ClassNotFoundException as the cause while turning it into an
                // Error, so callers need no checked handling.
                throw new NoClassDefFoundError().initCause(e);
            }
        }
        catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
