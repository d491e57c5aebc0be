/*
 * Wraps a positive int ID as a comparable, serializable key for separation configuration records.
 * getKeyString writes the ID as a decimal string and parseKeyString reads it back through the
 * constructor, so parsed keys pass the same positivity check. Equality, hash code and ordering all
 * depend on the ID alone.
 */
package com.norvono.app.console.separationconfig;

import java.io.Serializable;

public final class SeparationConfigKey
    implements Serializable, Comparable
{
    private int id;

    public SeparationConfigKey(int id)
    {
        // Zero and negative IDs are rejected, so parseKeyString("0") or parseKeyString("-4")
        // throws IllegalArgumentException.
        if (id <= 0) {
            throw new IllegalArgumentException(new StringBuffer().append("Key can't be constructed with a id less than or equal to zero value: id=").append(id).toString());
        }
        else {
            this.id = id;
            return;
        }
    }

    public int compareTo(Object other)
    {
        if (other == null) {
            throw new NullPointerException(new StringBuffer().append("Can't compare key to null: this=").append(this).toString());
        }
        if ((other instanceof SeparationConfigKey) == false) {
            throw new ClassCastException(new StringBuffer().append("The object being compared must be an instance of this class: this=").append(this).append(", inObj=").append(other).append(", inObjClass=").append(other.getClass()).toString());
        }
        else {
            SeparationConfigKey key = (SeparationConfigKey)other;
            // Subtraction cannot overflow because both IDs are positive; for example, IDs 5 and 3
            // give 2, ordering 3 before 5.
            return id - key.id;
        }
    }

    public String getKeyString()
    {
        return Integer.toString(id);
    }

    public static String getKeyString(SeparationConfigData data)
    {
        return Integer.toString(data.getID());
    }

    public static String getKeyString(int id)
    {
        return Integer.toString(id);
    }

    public int getID()
    {
        return id;
    }

    public boolean equals(Object other)
    {
        if (other == null) {
            return false;
        }
        if (this == other) {
            return true;
        }
        // Exact class match means only SeparationConfigKey instances compare equal, keeping equals
        // consistent with compareTo.
        if (getClass() != other.getClass()) {
            return false;
        }
        SeparationConfigKey key = (SeparationConfigKey)other;
        return id == key.id;
    }

    public int hashCode()
    {
        return id;
    }

    public static SeparationConfigKey parseKeyString(String keyString)
    {
        // Non-numeric text throws NumberFormatException; a string from getKeyString, such as "42",
        // round-trips to an equal key.
        return new SeparationConfigKey(Integer.parseInt(keyString));
    }

    public String toString()
    {
        // Includes the default Object text, so two equal keys can still print differently.
        return new StringBuffer().append(super.toString()).append("[ id=[").append(id).append("] ]").toString();
    }
}
