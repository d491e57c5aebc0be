package com.norvono.core.handle;

/**
 * Handle over a short value.
 */
public class ShortHandle extends AbstractPrimitiveHandle {

    private short value;

    public ShortHandle(short value) {
        super(false);
        this.value = value;
    }

    Object box() {
        return Short.valueOf(value);
    }

    public Class getValueType() {
        return Short.TYPE;
    }

    /**
     * A number gives its short value; anything else is parsed from its text.
     */
    void store(Object val) throws IllegalArgumentException {
        value = (val instanceof Number) ? ((Number) val).shortValue() : Short.parseShort(text(val));
    }
}
