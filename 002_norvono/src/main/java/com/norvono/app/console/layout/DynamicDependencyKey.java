package com.norvono.app.console.layout;

import java.io.Serializable;

/**
 * Defines a dependency's unique key within a layout descriptor.  This key is
 * comprised of two values: the dependency type and the name of its trigger
 * property.  Both of these values are accessed via the corresponding getters.
 * For example: <pre>
 * DynamicDependencyKey key = new DynamicDependencyKey(
 *     DynamicDependencyType.Constants.REQUIRED_DEPENDENCY,
 *     "resource_group");
 * </pre>
 *
 * @see DynamicDependencyType.Constants
 */
public class DynamicDependencyKey implements Serializable, Comparable {

    /** The type for this dependency. */
    private DynamicDependencyType type;
    
    /** The name of this dependency's trigger property. */
    private String triggerPropertyName;

     /**
      * Creates an instance of this class with the specified key values.
      *
      * @param type the type for this dependency.
      * @param triggerPropertyName the name of this dependency's trigger property.
      *
      * @throws NullPointerException if either parameter is <code>null</code>.
      */
    public DynamicDependencyKey(DynamicDependencyType type, String triggerPropertyName) throws NullPointerException {
        // Both fields are non-null from here on, which hashCode and compareTo rely on when they
        // dereference them without checks.
        if (type == null || triggerPropertyName == null) {
            throw new NullPointerException("Neither of the specified parameters can be null." + "  type=[ " + type + " ], " + "triggerPropertyName=[ " + triggerPropertyName + " ]");
        }
        this.type = type;
        this.triggerPropertyName = triggerPropertyName;
    }

    /**
     * Gets the type for this dependency.
     */
    public DynamicDependencyType getType() {
        return type;
    }

    /**
     * Gets the name of this dependency's trigger property.
     */
    public String getTriggerPropertyName() {
        return triggerPropertyName;
    }

    /**
     * Determines if this object is equal to another object.  This method
     * returns true if the specified object is of this class and its type key
     * and trigger property name are equal to the type key and trigger property
     * name of this object.
     *
     * @param param the object to compare.
     *
     * @return <code>true</code> if both objects are equal, <code>false</code>
     * otherwise.
     */
    public boolean equals(Object param) {
        if (param == null) {
            return false;
        }
        if (this == param) {
            return true;
        }
        // Exact class comparison means a subclass instance never equals a base instance, so equals
        // stays symmetric.
        if (getClass() != param.getClass()) {
            return false;
        }
        DynamicDependencyKey that = (DynamicDependencyKey)param;
        if (this.getType() == null ? that.getType() != null : !this.getType().equals(that.getType())) {
            return false;
        }
        if (this.getTriggerPropertyName() == null ? that.getTriggerPropertyName() != null : !this.getTriggerPropertyName().equals(that.getTriggerPropertyName())) {
            return false;
        }
        return true;
    }

    /**
     * Gets the hashcode value for this object.
     */
    public int hashCode() {
// Hashcode must be kept in sync with equals, so use xor on significant data elements.

        return getType().hashCode() ^ getTriggerPropertyName().hashCode();
    }

    /**
     * Compares this object with the specified object for order.  Comparison
     * is determined on the basis of type key and trigger property name in
     * that order.
     *
     * @param param the Object to be compared.
     *
     * @return A negative integer, zero, or a positive integer as this object
     * is less than, equal to, or greater than the specified object.
     */
    public int compareTo(Object param) {
        // Comparing against anything other than a DynamicDependencyKey throws ClassCastException
        // here.
        DynamicDependencyKey that = (DynamicDependencyKey)param;
        // Type is compared first, so keys sharing a type sort together and trigger names only
        // break ties within a type.
        int result = this.getType().compareTo(that.getType());
        if (result != 0) {
            return result;
        }
        result = this.getTriggerPropertyName().compareTo(that.getTriggerPropertyName());
        return result;
    }

    /**
     * Gets a String representation of this object.
     */
    public String toString() {
        return "class=[ " + this.getClass().getName() + " ], " + "type=[ " + this.getType() + " ], " + "triggerPropertyName=[ " + this.getTriggerPropertyName() + " ]";
    }

}
