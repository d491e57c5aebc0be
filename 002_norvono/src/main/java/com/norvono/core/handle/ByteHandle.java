package com.norvono.core.handle;

/**
 * Handle over a byte value.
 */
public class ByteHandle extends AbstractPrimitiveHandle {

    private byte value;

    public ByteHandle(byte value) {
        super(false);
        this.value = value;
    }

    Object box() {
        return Byte.valueOf(value);
    }

    public Class getValueType() {
        return Byte.TYPE;
    }

    /**
     * A number gives its byte value; anything else is parsed from its text.
     */
    void store(Object val) throws IllegalArgumentException {
        value = (val instanceof Number) ? ((Number) val).byteValue() : Byte.parseByte(text(val));
    }
}
