package com.norvono.app.console.layout;

import java.io.Serializable;

/**
 * Defines a {@link DynamicTriggerResult result} lookup key.  Such a key may
 * refer to a parameter specified when executing a trigger, or one of the
 * result properties returned.
 */
public final class DynamicTriggerResultKey implements Serializable, Comparable {

    /** Defines the record index; negative for parameter keys. */
    private int recordIndex;

    /** Defines the property name for this key. */
    private String propertyName;

    /**
     * Creates a parameter result key with the specified property name.
     *
     * @param propertyName the property name for this key.
     *
     * @throws NullPointerException if the specified property name is <code>null</code>.
     */
    public DynamicTriggerResultKey(String propertyName)
        throws NullPointerException {
        if (propertyName == null) {
            throw new NullPointerException(
                "The specified parameter name cannot be null.");
        }
        // Index -1 marks a parameter key. isParameterKey, getValue and compareTo all depend on it
        // being negative.
        this.recordIndex = -1;
        this.propertyName = propertyName;
    }

    /**
     * Creates an indexed result key with the specified property name.
     *
     * @param index the result index position for this key.
     * @param propertyName the property name for this key.
     *
     * @throws NullPointerException if the specified property name is <code>null</code>.
     * @throws IllegalArgumentException if the index is negative.
     */
    public DynamicTriggerResultKey(int index, String propertyName)
        throws NullPointerException {
        if (propertyName == null) {
            throw new NullPointerException(
                "The specified result key cannot be null.");
        }
        // Indexed keys must be non-negative so they can never be mistaken for parameter keys;
        // index 0 addresses the first record.
        if (index < 0) {
            throw new IllegalArgumentException(
                "The specified index cannot be negative.  index=[ " + index +
                " ]");
        }
        this.recordIndex = index;
        this.propertyName = propertyName;
    }

    /**
     * Determines if this is a parameter key.
     *
     * @return <code>true</code> if the record index is negative;
     * <code>false</code> otherwise.
     */
    public boolean isParameterKey() {
        return recordIndex < 0;
    }

    /**
     * Gets the record index for this key. If this is a parameter key, this
     * method returns a negative value. For all other keys, this method
     * returns a non-negative value.
     *
     * @see #isParameterKey()
     */
    public int getRecordIndex() {
        return recordIndex;
    }

    /**
     * Gets the property name for this key. All keys have property names,
     * regardless of their record index value.
     */
    public String getPropertyName() {
        return propertyName;
    }

    /**
     * Resolves a value from a specified result.
     *
     * @param result the result whose applicable value will be returned.
     *
     * @throws IndexOutOfBoundsException if this key represents an indexed result
     * and the index is greater than or equal to
     * {@link DynamicTriggerResult#getResultRecordCount()}.
     */
    Object getValue(DynamicTriggerResult result)
        throws IndexOutOfBoundsException {
        // A parameter key reads the parameter set. An indexed key reads a result record and can
        // throw IndexOutOfBoundsException when the index is at or past the record count.
        if (recordIndex < 0) {
            return result.getParameterValue(propertyName);
        }
        return result.getResultValue(recordIndex, propertyName);
    }

    /**
     * Determines if this object is equal to another object. This method
     * returns <code>true</code> if the specified object is of this
     * class, has the same index position,
     * and is associated with the same property name
     * as this object.
     */
    public boolean equals(Object param) {
        if (param == null) {
            return false;
        }
        if (this == param) {
            return true;
        }
        if (this.getClass() != param.getClass()) {
            return false;
        }
        DynamicTriggerResultKey that = (DynamicTriggerResultKey)param;
        // A parameter key "x" and the indexed key (0, "x") are different keys because their record
        // indexes differ.
        return this.recordIndex == that.recordIndex &&
            this.propertyName.equals(that.propertyName);
    }

    /**
     * Gets the hashcode value for this object.
     */
    public int hashCode() {
// Hashcode must be kept in sync with equals, so use xor on significant data elements.

        return this.recordIndex ^ this.propertyName.hashCode();
    }

    /**
     * Compares this object with the specified object for order.  Comparison
     * is determined on the basis of the record index and then the property
     * name.
     *
     * @param param the Object to be compared.
     *
     * @return A negative integer, zero, or a positive integer as this object
     * is less than, equal to, or greater than the specified object.
     */
    public int compareTo(Object param) {
        DynamicTriggerResultKey that = (DynamicTriggerResultKey)param;
        // Indexes are never below -1, so the difference cannot overflow.
        int result = this.recordIndex - that.recordIndex;
        // Parameter keys (-1) sort before every indexed key, so (-1, "b") comes before (0, "a")
        // whatever the property names.
        if (result != 0) {
            return result;
        }
        return this.propertyName.compareTo(that.propertyName);
    }

    /**
     * Gets a String representation of this object.  This method returns a
     * String composed of the class name, result position and the property
     * name of this object.
     */
    public String toString() {
        return "class=[ " + this.getClass().getName() + " ], " +
            "recordIndex=[ " + this.recordIndex + " ], " +
            "propertyName=[ " + this.propertyName + " ]";
    }

}
