/*
 * Keeps one object reference of any type; AbstractHandle's setValue passes every value, null
 * included, to doSetValue, which stores it without conversion.
 */
package com.norvono.core.handle;

/**
 * Handle over any object; null is allowed.
 */
public class ObjectHandle extends AbstractHandle {

    private Object value;

    public ObjectHandle(Object value) {
        super(true);
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public Class getValueType() {
        return Object.class;
    }

    public boolean isNull() {
        return value == null;
    }

    /**
     * Nothing is converted or checked here, so getValue returns the same reference that was set.
     */
    protected void doSetValue(Object value) {
        this.value = value;
    }
}
