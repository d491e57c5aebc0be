package com.norvono.app.console.umfexception;

/**
 * Lazily loads and caches the class object used by {@link UMFExceptionData#FACTORY}.
 */
class UMFExceptionDataHelper {

    /**
     * Null until the first load; later reads reuse the same Class object.
     */
    static Class umfExceptionDataClass;

    /**
     * Turns ClassNotFoundException into NoClassDefFoundError and keeps the original exception as
     * its cause.
     */
    static Class loadClass( final String className ) {
        final Class klass;
        try {
            klass = Class.forName( className );
        } catch ( final ClassNotFoundException cnfe ) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause( cnfe );
        }
        return klass;
    }

}
