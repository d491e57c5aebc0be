/*
 * Defines four fixed icon image states, each with a string key and an int id, sealed into an
 * enumeration provider that resolves them by key or by id. Each constant can put its id and key
 * into a path pattern to build an image location.
 */
package com.norvono.module.appengine.view;

import com.norvono.core.enumeration.EnumeratedConstant;
import com.norvono.core.enumeration.EnumerationProvider;

import java.text.MessageFormat;

public final class IconImageType extends EnumeratedConstant {

    public static final IconImageType PRIMARY;
    public static final String PRIMARY_KEY = "primary";
    public static final int PRIMARY_ID = 0;

    public static final IconImageType FOCUSED;
    public static final String FOCUSED_KEY = "focused";
    public static final int FOCUSED_ID = 1;

    public static final IconImageType ACTIVATED;
    public static final String ACTIVATED_KEY = "activated";
    public static final int ACTIVATED_ID = 2;

    public static final IconImageType DISABLED;
    public static final String DISABLED_KEY = "disabled";
    public static final int DISABLED_ID = 3;


    /**
     * Sealed only after all four constants have been constructed.
     */
    private static final EnumerationProvider PROVIDER;


    static {
        // Any failure is printed and rethrown as ExceptionInInitializerError, so the class fails
        // to load rather than leaving constants null.
        try {
            PRIMARY = new IconImageType(PRIMARY_KEY, PRIMARY_ID);
            FOCUSED = new IconImageType(FOCUSED_KEY, FOCUSED_ID);
            ACTIVATED = new IconImageType(ACTIVATED_KEY, ACTIVATED_ID);
            DISABLED = new IconImageType(DISABLED_KEY, DISABLED_ID);
            PROVIDER = EnumeratedConstant.sealEnumeration(IconImageType.class);
        } catch (Exception e) {
            e.printStackTrace();
            throw new ExceptionInInitializerError(e);
        }
    }


    /**
     * MessageFormat arguments: index 0 is the id as an Integer, and index 1 is the key.
     */
    private Object[] messageArgs;


    private IconImageType(String key, int id) {
        super(key, id);

        messageArgs = new Object[] { new Integer(id), key };
    }


    public static EnumerationProvider getProvider() {
        return PROVIDER;
    }


    public static IconImageType lookup(String key) {
        return (IconImageType) getProvider().lookup(key);
    }


    public static IconImageType lookup(int id) {
        return (IconImageType) getProvider().lookup(id);
    }


    public static IconImageType find(String key) throws NullPointerException, IllegalArgumentException {
        return (IconImageType) getProvider().find(key);
    }


    public static IconImageType find(int id) throws IllegalArgumentException {
        return (IconImageType) getProvider().find(id);
    }


    /**
     * In the pattern, {0} becomes the id and {1} the key, so "icons/{1}_{0}.png" on FOCUSED gives
     * "icons/focused_1.png". A null pattern is reported as IllegalArgumentException. MessageFormat
     * quoting applies, so a single quote in a path has to be doubled.
     */
    public String formatImagePath(String pathFormat) throws NullPointerException, IllegalArgumentException {
        if (pathFormat == null) {
            throw new IllegalArgumentException("The specified format pattern cannot be null.");
        }

        return MessageFormat.format(pathFormat, messageArgs);
    }


    /**
     * Holds the same instances and values so that implementing classes can use them unqualified.
     */
    public static interface Constants {

        IconImageType PRIMARY = IconImageType.PRIMARY;
        String PRIMARY_KEY = IconImageType.PRIMARY_KEY;
        int PRIMARY_ID = IconImageType.PRIMARY_ID;

        IconImageType FOCUSED = IconImageType.FOCUSED;
        String FOCUSED_KEY = IconImageType.FOCUSED_KEY;
        int FOCUSED_ID = IconImageType.FOCUSED_ID;

        IconImageType ACTIVATED = IconImageType.ACTIVATED;
        String ACTIVATED_KEY = IconImageType.ACTIVATED_KEY;
        int ACTIVATED_ID = IconImageType.ACTIVATED_ID;

        IconImageType DISABLED = IconImageType.DISABLED;
        String DISABLED_KEY = IconImageType.DISABLED_KEY;
        int DISABLED_ID = IconImageType.DISABLED_ID;

    }

}
