/*
 * Caches Class objects, null until first use, for ResolveRuleData's field initializers;
 * classForName rethrows ClassNotFoundException as NoClassDefFoundError with the original as cause.
 */
package com.norvono.app.console.resolution.rules;

class ResolveRuleDataClassLookup {
    static Class integerHandleClass;
    static Class integerRangeClass;
    static Class doubleHandleClass;
    static Class doubleRangeClass;
    static Class booleanHandleClass;
    static Class resolveRuleDataClass;

    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch(ClassNotFoundException cnfe) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(cnfe);
        }
    }

}
