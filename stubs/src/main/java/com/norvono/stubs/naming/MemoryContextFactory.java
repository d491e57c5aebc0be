/*
 * Stand-in for the application server's naming service: an in-memory JNDI namespace for the JVM,
 * chosen by the program's jndi.properties.
 */
package com.norvono.stubs.naming;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.spi.InitialContextFactory;

/**
 * Gives every InitialContext a view of the one in-memory namespace of the JVM.
 */
public class MemoryContextFactory implements InitialContextFactory {

    public Context getInitialContext(Hashtable environment) {
        return new MemoryContext("", environment);
    }
}
