/*
 * Defines four flow element kinds for laying out a form table: a field, a spacer, a row break and
 * an extender. Each kind declares the class its argument must have and a default argument. Only
 * FIELD takes an argument, a FieldFlowElementArgument, and no kind has a default. Flow elements
 * read these settings to validate their arguments, and parseArgument turns argument text into the
 * object for a kind. The sealed provider backs the static lookups, and the nested interface
 * re-exports the constants.
 */
package com.norvono.module.appengine.view;

import com.norvono.core.enumeration.EnumeratedConstant;
import com.norvono.core.enumeration.EnumerationProvider;

public final class FormTableFlowElementType extends EnumeratedConstant {
    public static final String FIELD_KEY = "FIELD";
    public static final int FIELD_ID = 0;
    public static final String SPACER_KEY = "SPACER";
    public static final int SPACER_ID = 1;
    public static final String ROW_BREAK_KEY = "ROW_BREAK";
    public static final int ROW_BREAK_ID = 2;
    public static final String EXTENDER_KEY = "EXTENDER";
    public static final int EXTENDER_ID = 3;

    public static final FormTableFlowElementType FIELD;
    public static final FormTableFlowElementType SPACER;
    public static final FormTableFlowElementType ROW_BREAK;
    public static final FormTableFlowElementType EXTENDER;

    private static final EnumerationProvider PROVIDER;

    static {
        try {
            // FIELD has a null default, so every FIELD element must be given its argument
            // explicitly.
            FIELD = new FormTableFlowElementType(FIELD_KEY, FIELD_ID, FieldFlowElementArgument.class, null);
            // A null argument class means these elements reject any argument.
            SPACER = new FormTableFlowElementType(SPACER_KEY, SPACER_ID, null, null);
            ROW_BREAK = new FormTableFlowElementType(ROW_BREAK_KEY, ROW_BREAK_ID, null, null);
            EXTENDER = new FormTableFlowElementType(EXTENDER_KEY, EXTENDER_ID, null, null);

            // Sealed only after all four constants are built, since the provider is derived from
            // them.
            PROVIDER = EnumeratedConstant.sealEnumeration(FormTableFlowElementType.class);
        } catch (Exception e) {
            e.printStackTrace();
            throw new ExceptionInInitializerError(e);
        }
    }

    /**
     * Null when the kind takes no argument; flow element constructors test arguments against it
     * with isInstance.
     */
    private Class argumentType;

    /**
     * Used when an element is built without an argument; it is null for all four kinds here.
     */
    private Object defaultArgumentValue;

    private FormTableFlowElementType(String key, int id, Class argumentType, Object defaultArgumentValue) {
        super(key, id);
        this.argumentType = argumentType;
        this.defaultArgumentValue = defaultArgumentValue;
    }

    public Class getArgumentType() {
        return this.argumentType;
    }

    public Object getDefaultArgumentValue() {
        return this.defaultArgumentValue;
    }

    /**
     * Dispatches on the numeric ID, so giving another kind an argument class also needs a case in
     * the switch, or parsing ends in the IllegalStateException of the default branch.
     */
    public Object parseArgument(String text) throws NullPointerException, IllegalArgumentException, IllegalStateException {
        // Kinds without an argument class fail here, before the switch.
        if (getArgumentType() == null) {
            throw new IllegalStateException("Cannot parse the argument because this instance "
                                            + "does not allow arguments.  text=[ " + text + " ], this=[ " + this + " ]");
        }

        Object arg = null;

        switch (getNumericID()) {
            case FIELD_ID :
                arg = FieldFlowElementArgument.parse(text);
                break;

            default :
                throw new IllegalStateException("This instance does not allow arguments.  this=[ " + this + " ]");
        }

        return arg;
    }

    public static EnumerationProvider getProvider() {
        return PROVIDER;
    }

    /**
     * These delegate to the sealed provider; the find variants declare exceptions for unknown or
     * null keys, while lookup declares none.
     */
    public static FormTableFlowElementType lookup(String key) {
        return (FormTableFlowElementType) getProvider().lookup(key);
    }

    public static FormTableFlowElementType lookup(int id) {
        return (FormTableFlowElementType) getProvider().lookup(id);
    }

    public static FormTableFlowElementType find(String key) throws NullPointerException, IllegalArgumentException {
        return (FormTableFlowElementType) getProvider().find(key);
    }

    public static FormTableFlowElementType find(int id) throws IllegalArgumentException {
        return (FormTableFlowElementType) getProvider().find(id);
    }

    /**
     * Adds the argument class and the default to the base text.
     */
    public String toString() {
        return super.toString() + ", argumentType=[ " + getArgumentType() + " ], defaultArgumentValue=[ "
               + getDefaultArgumentValue() + " ]";
    }

    /**
     * Lets implementing classes use the constants, keys and IDs unqualified.
     */
    public interface Constants {
        FormTableFlowElementType FIELD = FormTableFlowElementType.FIELD;
        String FIELD_KEY = FormTableFlowElementType.FIELD_KEY;
        int FIELD_ID = FormTableFlowElementType.FIELD_ID;
        FormTableFlowElementType SPACER = FormTableFlowElementType.SPACER;
        String SPACER_KEY = FormTableFlowElementType.SPACER_KEY;
        int SPACER_ID = FormTableFlowElementType.SPACER_ID;
        FormTableFlowElementType ROW_BREAK = FormTableFlowElementType.ROW_BREAK;
        String ROW_BREAK_KEY = FormTableFlowElementType.ROW_BREAK_KEY;
        int ROW_BREAK_ID = FormTableFlowElementType.ROW_BREAK_ID;
        FormTableFlowElementType EXTENDER = FormTableFlowElementType.EXTENDER;
        String EXTENDER_KEY = FormTableFlowElementType.EXTENDER_KEY;
        int EXTENDER_ID = FormTableFlowElementType.EXTENDER_ID;
    }
}
