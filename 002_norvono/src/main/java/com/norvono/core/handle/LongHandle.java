package com.norvono.core.handle;

/**
 * Handle over a long value.
 */
public class LongHandle extends AbstractPrimitiveHandle {

    private long value;

    public LongHandle(long value) {
        super(false);
        this.value = value;
    }

    Object box() {
        return Long.valueOf(value);
    }

    public Class getValueType() {
        return Long.TYPE;
    }

    /**
     * A number gives its long value; anything else is parsed from its text.
     */
    void store(Object val) throws IllegalArgumentException {
        value = (val instanceof Number) ? ((Number) val).longValue() : Long.parseLong(text(val));
    }
}
