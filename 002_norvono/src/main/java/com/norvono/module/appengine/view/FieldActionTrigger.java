/*
 * Defines a fixed set of four trigger constants, each pairing a string key with an integer id. The
 * static initializer creates all four instances and then seals them into an EnumerationProvider.
 * The lookup and find methods pass a key or id to that provider and cast the result back to this
 * type. The nested Constants interface repeats the same values so implementing classes can use
 * them unqualified.
 */
package com.norvono.module.appengine.view;

import com.norvono.core.enumeration.EnumeratedConstant;
import com.norvono.core.enumeration.EnumerationProvider;

public final class FieldActionTrigger
       extends EnumeratedConstant {

    public static final FieldActionTrigger ON_REQUEST;
    public static final String             ON_REQUEST_KEY = "ON_REQUEST";
    public static final int                ON_REQUEST_ID  = 0;

    public static final FieldActionTrigger ON_CHANGE;
    public static final String             ON_CHANGE_KEY  = "ON_CHANGE";
    public static final int                ON_CHANGE_ID   = 1;

    public static final FieldActionTrigger ON_FOCUS;
    public static final String             ON_FOCUS_KEY   = "ON_FOCUS";
    public static final int                ON_FOCUS_ID    = 2;

    public static final FieldActionTrigger ON_BLUR;
    public static final String             ON_BLUR_KEY    = "ON_BLUR";
    public static final int                ON_BLUR_ID     = 3;

    public static interface Constants {

        /**
         * These keys and ids repeat the outer class's literals rather than reading them, so a
         * change to one set must also be made in the other.
         */
        static final FieldActionTrigger ON_REQUEST   = FieldActionTrigger.ON_REQUEST;
        static final String            ON_REQUEST_KEY = "ON_REQUEST";
        static final int               ON_REQUEST_ID  = 0;

        static final FieldActionTrigger ON_CHANGE    = FieldActionTrigger.ON_CHANGE;
        static final String            ON_CHANGE_KEY  = "ON_CHANGE";
        static final int               ON_CHANGE_ID   = 1;

        static final FieldActionTrigger ON_FOCUS     = FieldActionTrigger.ON_FOCUS;
        static final String            ON_FOCUS_KEY   = "ON_FOCUS";
        static final int               ON_FOCUS_ID    = 2;

        static final FieldActionTrigger ON_BLUR      = FieldActionTrigger.ON_BLUR;
        static final String            ON_BLUR_KEY    = "ON_BLUR";
        static final int               ON_BLUR_ID     = 3;
    }

    private static final EnumerationProvider PROVIDER;

    static {
        // Sealing runs last, after all four constructors, so every constant already exists when
        // the class is handed to sealEnumeration.
        try {
            ON_REQUEST = new FieldActionTrigger(ON_REQUEST_KEY, ON_REQUEST_ID);
            ON_CHANGE  = new FieldActionTrigger(ON_CHANGE_KEY, ON_CHANGE_ID);
            ON_FOCUS   = new FieldActionTrigger(ON_FOCUS_KEY, ON_FOCUS_ID);
            ON_BLUR    = new FieldActionTrigger(ON_BLUR_KEY, ON_BLUR_ID);
            PROVIDER   = EnumeratedConstant.sealEnumeration(FieldActionTrigger.class);
        }
        catch (Exception e) {
            e.printStackTrace();
            // Rethrowing as ExceptionInInitializerError makes the class fail to load instead of
            // leaving final constants unset.
            throw new ExceptionInInitializerError(e);
        }
    }

    /**
     * Private, so the static block is the only place that creates instances.
     */
    private FieldActionTrigger(String key, int enumerationId) {
        super(key, enumerationId);
    }

    public static EnumerationProvider getProvider() {
        return PROVIDER;
    }

    public static FieldActionTrigger lookup(String key) {
        return (FieldActionTrigger) getProvider().lookup(key);
    }

    public static FieldActionTrigger lookup(int id) {
        return (FieldActionTrigger) getProvider().lookup(id);
    }

    /**
     * Unlike lookup, find declares NullPointerException and IllegalArgumentException; when they
     * are thrown is decided by the provider.
     */
    public static FieldActionTrigger find(String key)
        throws NullPointerException,
               IllegalArgumentException {
        return (FieldActionTrigger) getProvider().find(key);
    }

    public static FieldActionTrigger find(int id)
        throws IllegalArgumentException {
        return (FieldActionTrigger) getProvider().find(id);
    }
}
