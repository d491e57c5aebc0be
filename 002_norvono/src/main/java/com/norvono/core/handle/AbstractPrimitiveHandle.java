package com.norvono.core.handle;

/**
 * Base of the handles over a primitive value: keeps whether the handle holds null, and leaves
 * boxing and converting the value to the subclass.
 */
abstract class AbstractPrimitiveHandle extends AbstractHandle {

    private boolean nullValue;

    AbstractPrimitiveHandle(boolean nullable) {
        super(nullable);
    }

    public Object getValue() {
        return nullValue ? null : box();
    }

    public boolean isNull() {
        return nullValue;
    }

    protected void doSetValue(Object value) throws IllegalArgumentException {
        if (value == null) {
            nullValue = true;
            return;
        }
        store(value);
        nullValue = false;
    }

    /**
     * The primitive value, boxed.
     */
    abstract Object box();

    /**
     * Converts and stores a value other than null.
     *
     * @throws IllegalArgumentException The value cannot be converted or is out of range.
     */
    abstract void store(Object value) throws IllegalArgumentException;

    /**
     * The text of a value, for the parsing conversions.
     */
    static String text(Object value) {
        return value.toString().trim();
    }
}
