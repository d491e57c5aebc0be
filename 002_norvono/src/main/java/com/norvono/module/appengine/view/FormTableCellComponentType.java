/*
 * Defines a closed set of eight constants naming what a form table cell can hold: three kinds of
 * spacing and five kinds tied to a form field. Each constant carries a string key and an integer
 * ID, and records whether a field name and a tab index must come with it. The static block builds
 * every constant and then seals them into a provider, and all static lookup and find methods
 * delegate to that provider. A nested interface re-exports every constant so that implementing
 * classes, such as the grid table, can use the names unqualified.
 */
package com.norvono.module.appengine.view;

import com.norvono.core.enumeration.EnumeratedConstant;
import com.norvono.core.enumeration.EnumerationProvider;

/**
 * The constructor is private and is called only from the static block, so a new kind is added
 * there along with its key and ID fields.
 */
public final class FormTableCellComponentType extends EnumeratedConstant {
    /**
     * Each ID is distinct, running from 0 to 7, so callers can switch on the ID or parse the key.
     */
    public static final String SPACE_KEY = "SPACE";
    public static final int SPACE_ID = 0;
    public static final String NON_BREAKING_SPACE_KEY = "NON_BREAKING_SPACE";
    public static final int NON_BREAKING_SPACE_ID = 1;
    public static final String LINE_BREAK_KEY = "LINE_BREAK";
    public static final int LINE_BREAK_ID = 2;
    public static final String FIELD_INPUT_KEY = "FIELD_INPUT";
    public static final int FIELD_INPUT_ID = 3;
    public static final String FIELD_LABEL_KEY = "FIELD_LABEL";
    public static final int FIELD_LABEL_ID = 4;
    public static final String FIELD_NOTES_KEY = "FIELD_NOTES";
    public static final int FIELD_NOTES_ID = 5;
    public static final String FIELD_REQUIRED_KEY = "FIELD_REQUIRED";
    public static final int FIELD_REQUIRED_ID = 6;
    public static final String FIELD_ERROR_KEY = "FIELD_ERROR";
    public static final int FIELD_ERROR_ID = 7;

    /**
     * These are final without an initializer, so the static block below must assign each exactly
     * once.
     */
    public static final FormTableCellComponentType SPACE;
    public static final FormTableCellComponentType NON_BREAKING_SPACE;
    public static final FormTableCellComponentType LINE_BREAK;
    public static final FormTableCellComponentType FIELD_INPUT;
    public static final FormTableCellComponentType FIELD_LABEL;
    public static final FormTableCellComponentType FIELD_NOTES;
    public static final FormTableCellComponentType FIELD_REQUIRED;
    public static final FormTableCellComponentType FIELD_ERROR;

    /**
     * Derived from the constants above, and every lookup and find call depends on it, so it is
     * assigned after them.
     */
    private static final EnumerationProvider PROVIDER;

    static {
        // Any failure while building or sealing is printed and rethrown as
        // ExceptionInInitializerError, so the class fails to load rather than leaving constants
        // unset; the rethrow also lets the compiler treat the final fields as definitely assigned.
        try {
            // For noncomponent types, the 1st argument is whether a field name is required; the 2nd is whether a
            // tab index is required.
            SPACE = new FormTableCellComponentType(SPACE_KEY, SPACE_ID, false, false);
            // The spacing kinds need neither a field name nor a tab index.
            NON_BREAKING_SPACE = new FormTableCellComponentType(NON_BREAKING_SPACE_KEY, NON_BREAKING_SPACE_ID, false, false);
            LINE_BREAK = new FormTableCellComponentType(LINE_BREAK_KEY, LINE_BREAK_ID, false, false);

            // For component types, the 1st argument is whether a field name is required; the 2nd is whether a
            // tab index is required.
            FIELD_INPUT = new FormTableCellComponentType(FIELD_INPUT_KEY, FIELD_INPUT_ID, true, true);
            // Of the field kinds, only FIELD_INPUT also demands a tab index; the other four need
            // just the field name, which matches the grid table passing a tab index only with
            // inputs.
            FIELD_LABEL = new FormTableCellComponentType(FIELD_LABEL_KEY, FIELD_LABEL_ID, true, false);
            FIELD_NOTES = new FormTableCellComponentType(FIELD_NOTES_KEY, FIELD_NOTES_ID, true, false);
            FIELD_REQUIRED = new FormTableCellComponentType(FIELD_REQUIRED_KEY, FIELD_REQUIRED_ID, true, false);
            FIELD_ERROR = new FormTableCellComponentType(FIELD_ERROR_KEY, FIELD_ERROR_ID, true, false);

            // Sealing runs last, once all eight constants exist.
            PROVIDER = EnumeratedConstant.sealEnumeration(FormTableCellComponentType.class);
        } catch (Exception e) {
            e.printStackTrace();
            throw new ExceptionInInitializerError(e);
        }
    }

    /**
     * Set once by the constructor and not changed afterwards; it is true for the five field kinds.
     */
    private boolean requiresFieldName;

    /**
     * True for FIELD_INPUT alone.
     */
    private boolean requiresTabIndex;

    /**
     * The key and ID go to the base class; the third and fourth arguments set the field name and
     * tab index flags.
     */
    private FormTableCellComponentType(String key, int id, boolean fieldNameRequired, boolean requiresTabIndex) {
        super(key, id);
        this.requiresFieldName = fieldNameRequired;
        this.requiresTabIndex = requiresTabIndex;
    }

    public boolean isFieldNameRequired() {
        return this.requiresFieldName;
    }

    public boolean isTabIndexRequired() {
        return this.requiresTabIndex;
    }

    public static EnumerationProvider getProvider() {
        return PROVIDER;
    }

    /**
     * The lookup methods declare no exceptions, while the find methods declare
     * NullPointerException and IllegalArgumentException, so use find when an unknown key or ID
     * should be reported as an error.
     */
    public static FormTableCellComponentType lookup(String key) {
        return (FormTableCellComponentType) PROVIDER.lookup(key);
    }

    public static FormTableCellComponentType lookup(int id) {
        return (FormTableCellComponentType) PROVIDER.lookup(id);
    }

    public static FormTableCellComponentType find(String key) throws NullPointerException, IllegalArgumentException {
        return (FormTableCellComponentType) PROVIDER.find(key);
    }

    public static FormTableCellComponentType find(int id) throws IllegalArgumentException {
        return (FormTableCellComponentType) PROVIDER.find(id);
    }

    /**
     * Appends the field name flag to the base class text.
     */
    public String toString() {
        return super.toString() + ", fieldNameRequired=[ " + isFieldNameRequired() + " ]";
    }

    /**
     * Implementing this brings every constant, key and ID into scope unqualified; the values are
     * the same objects and numbers as the class fields.
     */
    public interface Constants {
        FormTableCellComponentType SPACE = FormTableCellComponentType.SPACE;
        String SPACE_KEY = FormTableCellComponentType.SPACE_KEY;
        int SPACE_ID = FormTableCellComponentType.SPACE_ID;

        FormTableCellComponentType NON_BREAKING_SPACE = FormTableCellComponentType.NON_BREAKING_SPACE;
        String NON_BREAKING_SPACE_KEY = FormTableCellComponentType.NON_BREAKING_SPACE_KEY;
        int NON_BREAKING_SPACE_ID = FormTableCellComponentType.NON_BREAKING_SPACE_ID;

        FormTableCellComponentType LINE_BREAK = FormTableCellComponentType.LINE_BREAK;
        String LINE_BREAK_KEY = FormTableCellComponentType.LINE_BREAK_KEY;
        int LINE_BREAK_ID = FormTableCellComponentType.LINE_BREAK_ID;

        FormTableCellComponentType FIELD_INPUT = FormTableCellComponentType.FIELD_INPUT;
        String FIELD_INPUT_KEY = FormTableCellComponentType.FIELD_INPUT_KEY;
        int FIELD_INPUT_ID = FormTableCellComponentType.FIELD_INPUT_ID;

        FormTableCellComponentType FIELD_LABEL = FormTableCellComponentType.FIELD_LABEL;
        String FIELD_LABEL_KEY = FormTableCellComponentType.FIELD_LABEL_KEY;
        int FIELD_LABEL_ID = FormTableCellComponentType.FIELD_LABEL_ID;

        FormTableCellComponentType FIELD_NOTES = FormTableCellComponentType.FIELD_NOTES;
        String FIELD_NOTES_KEY = FormTableCellComponentType.FIELD_NOTES_KEY;
        int FIELD_NOTES_ID = FormTableCellComponentType.FIELD_NOTES_ID;

        FormTableCellComponentType FIELD_REQUIRED = FormTableCellComponentType.FIELD_REQUIRED;
        String FIELD_REQUIRED_KEY = FormTableCellComponentType.FIELD_REQUIRED_KEY;
        int FIELD_REQUIRED_ID = FormTableCellComponentType.FIELD_REQUIRED_ID;

        FormTableCellComponentType FIELD_ERROR = FormTableCellComponentType.FIELD_ERROR;
        String FIELD_ERROR_KEY = FormTableCellComponentType.FIELD_ERROR_KEY;
        int FIELD_ERROR_ID = FormTableCellComponentType.FIELD_ERROR_ID;
    }
}
