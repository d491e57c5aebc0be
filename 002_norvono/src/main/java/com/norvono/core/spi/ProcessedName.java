package com.norvono.core.spi;

import java.io.Serializable;

/**
 * A name a provider was asked for, after its name support accepted it: the original name and
 * the substitute the provider uses to serve it (for example a JNDI name for a database name).
 * Two processed names are equal when both parts are.
 */
public final class ProcessedName implements Serializable
{
    private final String originalName;
    private final String substitute;

    ProcessedName(String originalName, String substitute)
    {
        this.originalName = originalName;
        this.substitute = substitute;
    }

    public String getOriginalName()
    {
        return originalName;
    }

    /**
     * The name the provider serves the original name under; the original name itself when the
     * supporting pattern names no substitute.
     */
    public String getSubstitute()
    {
        return substitute;
    }

    public boolean equals(Object obj)
    {
        if (this == obj) return true;
        if (!(obj instanceof ProcessedName)) return false;
        ProcessedName that = (ProcessedName) obj;
        return originalName.equals(that.originalName) && substitute.equals(that.substitute);
    }

    public int hashCode()
    {
        return originalName.hashCode() * 31 + substitute.hashCode();
    }

    public String toString()
    {
        return "originalName=[ " + originalName + " ], substitute=[ " + substitute + " ]";
    }
}
