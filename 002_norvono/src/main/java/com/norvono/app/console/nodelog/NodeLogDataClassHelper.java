/*
 * Caches a Class reference and loads classes by name for NodeLogData's factory.
 */
package com.norvono.app.console.nodelog;

class NodeLogDataClassHelper {
    static Class nodeLogDataClass; 

    NodeLogDataClassHelper() {
    } 

    static Class loadClass(String s) {
        try {
            return Class.forName(s); 
        } catch (ClassNotFoundException classnotfoundexception) {
            // Rethrows as an unchecked error, keeping the lookup failure as cause.
            throw (NoClassDefFoundError)(new NoClassDefFoundError()).initCause(classnotfoundexception); 
        }
    } // end loadClass 
} // end NodeLogDataClassHelper
