package com.norvono.core.exception;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Utilities for reporting exceptions.
 */
public final class ExceptionUtilities {

    private ExceptionUtilities() { }

    /**
     * Returns the stack trace of the throwable, causes included, as text.
     */
    public static String getStackTrace(Throwable t) {
        StringWriter buf = new StringWriter();
        PrintWriter writer = new PrintWriter(buf);
        if (t == null) {
            writer.print("null");
        }
        else {
            t.printStackTrace(writer);
        }
        writer.flush();
        return buf.toString();
    }

    /**
     * Prints the stack trace of the throwable to the standard error stream.
     */
    public static void printStackTrace(Throwable t) {
        System.err.print(getStackTrace(t));
        System.err.flush();
    }
}
