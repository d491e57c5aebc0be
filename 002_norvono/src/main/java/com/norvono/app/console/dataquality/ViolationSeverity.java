/*
 * Defines the two severities, WARNING and ERROR, as fixed EnumeratedConstant instances for the
 * data quality code. The static initializer constructs both entries, then seals the enumeration
 * for this class and keeps the returned provider in PROVIDER. The lookup and find overloads
 * delegate to that provider and cast its result to this type. The nested Constants interface
 * mirrors every entry, key and id so implementors can refer to them unqualified.
 */
package com.norvono.app.console.dataquality;

import com.norvono.core.enumeration.EnumeratedConstant;
import com.norvono.core.enumeration.EnumerationProvider;

/**
 * This class associates a validation severity with an enumerated
 * constant provider and is used to support validation severities for
 * the Data Quality engine.
 */
public final class ViolationSeverity extends EnumeratedConstant {
    /**
     * Enumeration entry.
     */
    public static final ViolationSeverity WARNING;

    /**
     * Equals the name passed to the WARNING constructor in the static block; ERROR_KEY likewise
     * equals "ERROR".
     */
    public static final String WARNING_KEY = "WARNING";

    /**
     * Equals the ordinal 0 passed for WARNING in the static block; ERROR_ID likewise equals the
     * ordinal 1 passed for ERROR.
     */
    public static final int WARNING_ID = 0;

    /**
     * Enumeration entry.
     */
    public static final ViolationSeverity ERROR;

    public static final String ERROR_KEY = "ERROR";

    public static final int ERROR_ID = 1;

    /**
     * Assigned once in the static block. If that block fails, class initialization aborts, so
     * getProvider can never be reached with it unset.
     */
    private static final EnumerationProvider PROVIDER;

    private ViolationSeverity(String name, int ordinal) {
        super(name, ordinal);
    }

    public static EnumerationProvider getProvider() {
        return PROVIDER;
    }

    public static ViolationSeverity lookup(String name) {
        return (ViolationSeverity) getProvider().lookup(name);
    }

    public static ViolationSeverity lookup(int id) {
        return (ViolationSeverity) getProvider().lookup(id);
    }

    /**
     * Unlike lookup(String), this declares NullPointerException and IllegalArgumentException.
     */
    public static ViolationSeverity find(String name)
                                          throws NullPointerException, IllegalArgumentException {
        return (ViolationSeverity) getProvider().find(name);
    }

    public static ViolationSeverity find(int id)
                                         throws IllegalArgumentException {
        return (ViolationSeverity) getProvider().find(id);
    }

    public static interface Constants {
        final static ViolationSeverity WARNING = ViolationSeverity.WARNING;

        final static String WARNING_KEY = ViolationSeverity.WARNING_KEY;

        final static int WARNING_ID = ViolationSeverity.WARNING_ID;

        final static ViolationSeverity ERROR = ViolationSeverity.ERROR;

        final static String ERROR_KEY = ViolationSeverity.ERROR_KEY;

        final static int ERROR_ID = ViolationSeverity.ERROR_ID;
    }

    /**
     * Holds the Class object once loadClass has supplied it; the conditional in the static block
     * calls loadClass only while this is null.
     */
    static Class violationSeverityClass;

    static {
        try {
            WARNING = new ViolationSeverity("WARNING", 0);
            ERROR = new ViolationSeverity("ERROR", 1);
            // The entries must exist before sealEnumeration is called, because sealing runs last
            // in the block.
            PROVIDER = sealEnumeration((violationSeverityClass != null)
                ? violationSeverityClass
                : (violationSeverityClass = loadClass(
                        "com.norvono.app.console.dataquality.ViolationSeverity")));
        } catch (Exception e) {
            // Prints the trace and then wraps the Exception in ExceptionInInitializerError, so any
            // later use of the class fails. An Error such as the one from loadClass is not caught
            // here and propagates as is.
            e.printStackTrace();

            /*
             * Ensure that we always fail miserably during class initialization if
             * anything unexpected occurs.
             */
            throw new ExceptionInInitializerError(e);
        }
    }

    /**
     * Rethrows ClassNotFoundException as an unchecked NoClassDefFoundError with the original set
     * as its cause.
     */
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }
}
