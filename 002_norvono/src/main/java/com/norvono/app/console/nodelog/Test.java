/*
 * Looks up NodeLogData by name, caching the Class in a static field, and calls isInterface,
 * ignoring the result.
 */
package com.norvono.app.console.nodelog;

public class Test {
    static Class nodeLogDataClass; 

    static Class loadClass(String s) {
        try {
            return Class.forName(s); 
        } catch (ClassNotFoundException classnotfoundexception) {
            // Lookup failure becomes an unchecked error with the cause attached.
            throw (NoClassDefFoundError)(new NoClassDefFoundError()).initCause(classnotfoundexception); 
        }
    } 

    public Test() {
    } 

    public static void main(String[] args) {
        ((nodeLogDataClass == null ? (nodeLogDataClass = loadClass("com.norvono.app.console.nodelog.NodeLogData")) : nodeLogDataClass)).isInterface(); 
    } 
}
