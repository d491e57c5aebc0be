/*
 * Wraps an integer format ID as a key with value equality, natural ordering and a string form. Two
 * keys are equal only when they are of exactly the same class and hold the same ID, and hashCode
 * returns the ID itself, so equal keys hash alike. getKeyString and parseKeyString are inverses:
 * ID 42 becomes "42", and "42" parses back to a key equal to the original.
 */
package com.norvono.app.console.umfoutputformat;

import java.io.Serializable;

public class UMFOutputFormatKey implements Serializable, Comparable {
    
    private int formatID;
    
    public UMFOutputFormatKey(int cfgUMFID) {
        this.formatID = cfgUMFID;
    }
    
    public int getFormatID() {
        return formatID;
    }
    
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final UMFOutputFormatKey other = (UMFOutputFormatKey) obj;
        if (this.formatID != other.formatID) {
            return false;
        } else {
            return true;
        }
    }
    
    public int hashCode() {
        return formatID;
    }
    
    /**
     * Ordering is ascending by ID; a null argument or one of another type throws instead of
     * returning a value.
     */
    public int compareTo(Object o) {
        if (o == null) {
            throw new NullPointerException("Can't compare key to null: this=" + this);
        }
        if (! (o instanceof UMFOutputFormatKey)) {
            throw new ClassCastException("The object being compared must be an instance of this class: this=" + this + ", obj=" + o + ", objClass=" + o.getClass());
        }
        UMFOutputFormatKey other = (UMFOutputFormatKey) o;
        
        return this.formatID - other.formatID;
    }
    
    public String getKeyString() {
        return getKeyString(this.formatID);
    }
    
    public static String getKeyString(UMFOutputFormatData data) {
        return getKeyString(data.getFormatID());
    }
    
    public static String getKeyString(int formatID) {
        return Integer.toString(formatID);
    }
    
    /**
     * Both a null string and an unparseable one such as "4x" end in IllegalArgumentException, so
     * callers handle one exception type.
     */
    public static UMFOutputFormatKey parseKeyString(String s) {
        if (s == null) {
            throw new IllegalArgumentException("The passed in key string was null.");
        }
        int id;
        try {
            id = Integer.parseInt(s);
        } catch (NumberFormatException nfe) {
            throw new IllegalArgumentException("Invalid key string for this class: keyString=" + s);
        }
        
        return new UMFOutputFormatKey(id);
    }
}
