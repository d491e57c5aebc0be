/*
 * Holds lazily filled Class caches and loads classes by name, turning a ClassNotFoundException
 * into a NoClassDefFoundError with the original cause attached.
 */
package com.norvono.app.console.dataquality;

class ClassLiterals
{

    static Class integerHandleClass;
    static Class validationScopeHandleClass;
    static Class multiFunctionRuleDataClass;

    ClassLiterals() {
    }

    static Class loadClass(String type) {
        try {
            return Class.forName(type);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(e);
        }
    }
}
