/*
 * Defines three selection modes, none, single and multiple, as keyed constants with int ids,
 * sealed into an enumeration provider that resolves them by key or by id.
 */
package com.norvono.module.appengine.view;

import com.norvono.core.enumeration.EnumeratedConstant;
import com.norvono.core.enumeration.EnumerationProvider;

public final class SelectionMode extends EnumeratedConstant {

    public static final SelectionMode NONE;
    public static final String NONE_KEY = "NONE";
    public static final int NONE_ID = 0;

    public static final SelectionMode SINGLE;
    public static final String SINGLE_KEY = "SINGLE";
    public static final int SINGLE_ID = 1;

    public static final SelectionMode MULTIPLE;
    public static final String MULTIPLE_KEY = "MULTIPLE";
    public static final int MULTIPLE_ID = 2;


    private static final EnumerationProvider PROVIDER;


    static {
        // The constants are built in the order SINGLE, MULTIPLE, NONE, but each id comes from its
        // own constant, so NONE is still 0. Sealing follows all three constructions, and any
        // failure stops class loading through ExceptionInInitializerError.
        try {
            SINGLE = new SelectionMode(SINGLE_KEY, SINGLE_ID);
            MULTIPLE = new SelectionMode(MULTIPLE_KEY, MULTIPLE_ID);
            NONE = new SelectionMode(NONE_KEY, NONE_ID);
            PROVIDER = EnumeratedConstant.sealEnumeration(SelectionMode.class);
        } catch (Exception e) {
            e.printStackTrace();
            throw new ExceptionInInitializerError(e);
        }
    }


    private SelectionMode(String key, int id) {
        super(key, id);
    }


    public static EnumerationProvider getProvider() {
        return PROVIDER;
    }


    /**
     * Both lookup and find forward to the provider and cast its result to this type; find declares
     * NullPointerException and IllegalArgumentException, which lookup does not.
     */
    public static SelectionMode lookup(String key) {
        return (SelectionMode) getProvider().lookup(key);
    }


    public static SelectionMode lookup(int id) {
        return (SelectionMode) getProvider().lookup(id);
    }


    public static SelectionMode find(String key) throws NullPointerException, IllegalArgumentException {
        return (SelectionMode) getProvider().find(key);
    }


    public static SelectionMode find(int id) throws IllegalArgumentException {
        return (SelectionMode) getProvider().find(id);
    }


    /**
     * Re-exposes the same instances, keys and ids so that implementing classes can use them
     * unqualified.
     */
    public static interface Constants {

        SelectionMode NONE = SelectionMode.NONE;
        String NONE_KEY = SelectionMode.NONE_KEY;
        int NONE_ID = SelectionMode.NONE_ID;

        SelectionMode SINGLE = SelectionMode.SINGLE;
        String SINGLE_KEY = SelectionMode.SINGLE_KEY;
        int SINGLE_ID = SelectionMode.SINGLE_ID;

        SelectionMode MULTIPLE = SelectionMode.MULTIPLE;
        String MULTIPLE_KEY = SelectionMode.MULTIPLE_KEY;
        int MULTIPLE_ID = SelectionMode.MULTIPLE_ID;

    }

}
