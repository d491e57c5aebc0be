/*
 * Caches the UMFOutputFormatData Class and loads classes by name, turning a missing class into a
 * NoClassDefFoundError. The outer catch passes whatever arrives through the generic helper
 * unchanged, so classForName declares no checked exceptions.
 */
package com.norvono.app.console.umfoutputformat;

class UMFOutputFormatDataClasses {

    static Class umfOutputFormatDataClass;

    static Class classForName(String className) {
        try {
            try {
                return Class.forName(className);
            } catch (ClassNotFoundException classnotfoundexception) {
                throw (NoClassDefFoundError) (new NoClassDefFoundError()).initCause(classnotfoundexception);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates as is;
        // returning RuntimeException lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
