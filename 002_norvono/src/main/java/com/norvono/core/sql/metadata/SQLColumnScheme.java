/*
 * Defines a closed set of nine column kinds as type-safe constants compared by identity; toString
 * returns the label each was built with, and the nested Constants interface re-exports the same
 * instances for unqualified use.
 */
package com.norvono.core.sql.metadata;

/**
 * The kind of value a column holds, whatever the platform's type for it.
 */
public final class SQLColumnScheme {

    public static final SQLColumnScheme INTEGER = new SQLColumnScheme("integer");

    public static final SQLColumnScheme DECIMAL = new SQLColumnScheme("decimal");

    public static final SQLColumnScheme FLOATING_POINT = new SQLColumnScheme("floating-point");

    public static final SQLColumnScheme BOOLEAN = new SQLColumnScheme("boolean");

    public static final SQLColumnScheme TEXT = new SQLColumnScheme("text");

    public static final SQLColumnScheme DATE = new SQLColumnScheme("date");

    public static final SQLColumnScheme TIME = new SQLColumnScheme("time");

    public static final SQLColumnScheme TIMESTAMP = new SQLColumnScheme("timestamp");

    public static final SQLColumnScheme BINARY = new SQLColumnScheme("binary");

    private final String name;

    /**
     * Private so that no scheme exists beyond the constants declared here; equals is not
     * overridden, so == and equals agree.
     */
    private SQLColumnScheme(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }

    /**
     * The schemes, for classes that use them unqualified.
     */
    public static interface Constants {

        /**
         * Each entry points at the outer instance rather than making a new one, so a scheme
         * reached through Constants is the same object as the qualified one.
         */
        public static final SQLColumnScheme INTEGER = SQLColumnScheme.INTEGER;

        public static final SQLColumnScheme DECIMAL = SQLColumnScheme.DECIMAL;

        public static final SQLColumnScheme FLOATING_POINT = SQLColumnScheme.FLOATING_POINT;

        public static final SQLColumnScheme BOOLEAN = SQLColumnScheme.BOOLEAN;

        public static final SQLColumnScheme TEXT = SQLColumnScheme.TEXT;

        public static final SQLColumnScheme DATE = SQLColumnScheme.DATE;

        public static final SQLColumnScheme TIME = SQLColumnScheme.TIME;

        public static final SQLColumnScheme TIMESTAMP = SQLColumnScheme.TIMESTAMP;

        public static final SQLColumnScheme BINARY = SQLColumnScheme.BINARY;
    }
}
