/*
 * Defines four fixed writability constants (READ_WRITE, WRITE_ONCE, WRITE_NEW, READ_ONLY), each
 * with a string key and an integer id, as instances of an EnumeratedConstant subclass. A static
 * initializer builds the four instances and then obtains an EnumerationProvider from
 * sealEnumeration. Every lookup and find method casts the result of that provider, so none of them
 * can be used before class initialization completes.
 */
package com.norvono.module.appengine.view;

import com.norvono.core.enumeration.EnumeratedConstant;
import com.norvono.core.enumeration.EnumerationProvider;

/**
 * Specifies the conditions under which a field is editable.
 */
public final class FieldWritability extends EnumeratedConstant {

    /**
     * Repeats the outer constants so that implementing classes can use them unqualified; its keys
     * and ids must stay equal to the outer ones (for example WRITE_NEW_ID is 2 in both places).
     */
    public static interface Constants {
        /**
         * Field is always editable.
         */
        public static final FieldWritability READ_WRITE
                = FieldWritability.READ_WRITE;

        public static final String READ_WRITE_KEY = "READ_WRITE";

        public static final int READ_WRITE_ID = 0;

        /**
         * Field is write-able once and then is read-only.
         */
        public static final FieldWritability WRITE_ONCE
                = FieldWritability.WRITE_ONCE;

        public static final String WRITE_ONCE_KEY = "WRITE_ONCE";

        public static final int WRITE_ONCE_ID = 1;

        /**
         * Field is write-able when creating an object, read-able otherwise.
         */
        public static final FieldWritability WRITE_NEW
                = FieldWritability.WRITE_NEW;

        public static final String WRITE_NEW_KEY = "WRITE_NEW";

        public static final int WRITE_NEW_ID = 2;

        /**
         * Field is read-only.
         */
        public static final FieldWritability READ_ONLY
                = FieldWritability.READ_ONLY;

        public static final String READ_ONLY_KEY = "READ_ONLY";

        public static final int READ_ONLY_ID = 3;
    }

    public static final FieldWritability READ_WRITE;

    public static final String READ_WRITE_KEY = "READ_WRITE";

    public static final int READ_WRITE_ID = 0;

    public static final FieldWritability WRITE_ONCE;

    public static final String WRITE_ONCE_KEY = "WRITE_ONCE";

    public static final int WRITE_ONCE_ID = 1;

    public static final FieldWritability WRITE_NEW;

    public static final String WRITE_NEW_KEY = "WRITE_NEW";

    public static final int WRITE_NEW_ID = 2;

    public static final FieldWritability READ_ONLY;

    public static final String READ_ONLY_KEY = "READ_ONLY";

    public static final int READ_ONLY_ID = 3;

    /**
     * Assigned once in the static block and returned by getProvider, which every lookup and find
     * call goes through.
     */
    private static final EnumerationProvider PROVIDER;

    static {
        // Any failure while building the constants or the provider is printed and rethrown as
        // ExceptionInInitializerError, which leaves the class unusable.
        try {
            READ_WRITE = new FieldWritability(
                    READ_WRITE_KEY, READ_WRITE_ID);

            WRITE_ONCE = new FieldWritability(
                    WRITE_ONCE_KEY, WRITE_ONCE_ID);

            WRITE_NEW = new FieldWritability(
                    WRITE_NEW_KEY, WRITE_NEW_ID);

            READ_ONLY = new FieldWritability(
                    READ_ONLY_KEY, READ_ONLY_ID);

            // Loads this class by name the first time and caches it in fieldWritabilityClass, so
            // later reads reuse the cached Class.
            PROVIDER = sealEnumeration(FieldWritability.fieldWritabilityClass == null ? (fieldWritabilityClass = classForName("com.norvono.module.appengine.view.FieldWritability")) : FieldWritability.fieldWritabilityClass);
        } catch (Exception e) {
            e.printStackTrace();
            throw new ExceptionInInitializerError(e);
        }
    }

    /**
     * Private, so no instances exist beyond the four built in the static block.
     */
    private FieldWritability(final String key, final int id) {
        super(key, id);
    }

    public static EnumerationProvider getProvider() {
        return PROVIDER;
    }

    public static FieldWritability lookup(final String key) {
        return (FieldWritability)getProvider().lookup(key);
    }

    public static FieldWritability lookup(final int id) {
        return (FieldWritability)getProvider().lookup(id);
    }

    /**
     * Declares NullPointerException and IllegalArgumentException, unlike lookup, so use find when
     * a missing key should be an error.
     */
    public static FieldWritability find(final String key)
            throws NullPointerException, IllegalArgumentException {
        return (FieldWritability)getProvider().find(key);
    }

    public static FieldWritability find(final int id)
            throws IllegalArgumentException {
        return (FieldWritability)getProvider().find(id);
    }

    static Class fieldWritabilityClass;

    /**
     * A ClassNotFoundException is rethrown as NoClassDefFoundError carrying the original exception
     * as its cause.
     */
    static Class classForName(String cname) {
        try {
            return Class.forName(cname);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(e);
        }
    }
}
