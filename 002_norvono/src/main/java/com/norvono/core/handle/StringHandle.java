package com.norvono.core.handle;

/**
 * Handle over a String, filled by the SQL readers; null is allowed.
 */
public class StringHandle extends AbstractHandle {

    private String value;

    public StringHandle() {
        super(true);
    }

    public String getStringValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public Class getValueType() {
        return String.class;
    }

    public boolean isNull() {
        return value == null;
    }

    /**
     * Keeps the text of any value.
     */
    protected void doSetValue(Object value) {
        this.value = (value == null) ? null : value.toString();
    }
}
