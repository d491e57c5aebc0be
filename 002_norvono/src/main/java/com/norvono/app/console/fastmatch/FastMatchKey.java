/*
 * Wraps a non-negative long id as a comparable, serializable key for fast-match entries, with
 * conversion to and from a decimal key string. Construction enforces the range, so both direct
 * creation and parseKeyString reject negative ids. Equality, hashing and ordering all depend on
 * the id alone.
 */
package com.norvono.app.console.fastmatch;

import java.io.Serializable;

public final class FastMatchKey
    implements Serializable, Comparable
{

    private long id;

    public FastMatchKey(long id)
    {
        // Zero is allowed; only a negative id throws IllegalArgumentException.
        if(id < 0L)
        {
            throw new IllegalArgumentException((new StringBuffer()).append("Key can't be constructed with a id less than or equal to zero value: id=").append(id).toString());
        } else
        {
            this.id = id;
            return;
        }
    }

    /**
     * Takes the id directly from the bean, so no range check runs; id -3 gives "-3".
     */
    public static String getKeyString(FastMatchData data)
    {
        return Long.toString(data.getId());
    }

    public static String getKeyString(long l)
    {
        return Long.toString(l);
    }

    /**
     * A null or non-numeric string makes Long.parseLong throw NumberFormatException; "7" gives a
     * key with id 7.
     */
    public static FastMatchKey parseKeyString(String s)
    {
        return new FastMatchKey(Long.parseLong(s));
    }

    /**
     * Sorts ascending by id; null throws NullPointerException and other types throw
     * ClassCastException.
     */
    public int compareTo(Object obj)
    {
        int result = 0;
        if(obj == null)
        {
            throw new NullPointerException((new StringBuffer()).append("Can't compare key to null: this = ").append(this).toString());
        }
        if(!(obj instanceof FastMatchKey))
        {
            throw new ClassCastException((new StringBuffer()).append("The object being compared must be an instance of this class: this = ").append(this).append(", inObj = ").append(obj).append(", inObjClass = ").append(obj.getClass()).toString());
        } else
        {
            FastMatchKey key = (FastMatchKey)obj;
            // Uses comparisons, not an int-cast subtraction, so a large gap between ids cannot
            // flip the sign.
            return id < key.id ? -1 : (id == key.id ? 0 : 1);
        }
    }

    public long getId()
    {
        return id;
    }

    public String getKeyString()
    {
        return Long.toString(id);
    }

    public boolean equals(Object obj)
    {
        return obj != null && getClass() == obj.getClass() && (this == obj || id == ((FastMatchKey)obj).id);
    }

    public int hashCode()
    {
        // For id 1L << 32 the fold gives (2^32 ^ 1) truncated to 1, so the hash is 630.
        return 629 + (int)(id ^ id >> 32);
    }

    public String toString()
    {
        // Includes Object's identity-based toString, so equal keys still print differently.
        return (new StringBuffer()).append(super.toString()).append("[ ").append("id").append(" = ").append("[").append(id).append("] ").append("]").toString();
    }
}
