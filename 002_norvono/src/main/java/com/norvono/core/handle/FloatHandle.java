package com.norvono.core.handle;

/**
 * Handle over a float value.
 */
public class FloatHandle extends AbstractPrimitiveHandle {

    private float value;

    public FloatHandle(float value) {
        super(false);
        this.value = value;
    }

    Object box() {
        return Float.valueOf(value);
    }

    public Class getValueType() {
        return Float.TYPE;
    }

    /**
     * A number gives its float value; anything else is parsed from its text.
     */
    void store(Object val) throws IllegalArgumentException {
        value = (val instanceof Number) ? ((Number) val).floatValue() : Float.parseFloat(text(val));
    }
}
