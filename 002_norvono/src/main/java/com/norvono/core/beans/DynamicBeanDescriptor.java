/*
 * Answers, by property name, whether a bean's property is readable or writable, using the
 * descriptor map the bean hands in.
 */
package com.norvono.core.beans;

import java.util.Map;

/**
 * What the properties of a dynamic bean allow, by property name.
 */
public final class DynamicBeanDescriptor
{
    private final Map descriptors;

    /**
     * @param descriptors   property name to {@link BeanPropertyDescriptor}.
     */
    DynamicBeanDescriptor(Map descriptors)
    {
        // Kept as passed in; the proxy handler passes the cached descriptor map of its interface.
        this.descriptors = descriptors;
    }

    public boolean isReadable(String name)
        throws NullPointerException, UnknownPropertyException
    {
        return get(name).isReadable();
    }

    public boolean isWritable(String name)
        throws NullPointerException, UnknownPropertyException
    {
        return get(name).isWritable();
    }

    /**
     * A null name throws NullPointerException and a name missing from the map throws
     * UnknownPropertyException, so callers never get false for an unknown property.
     */
    private BeanPropertyDescriptor get(String name)
    {
        if (name == null) {
            throw new NullPointerException("The specified property name cannot be null.");
        }
        BeanPropertyDescriptor descriptor = (BeanPropertyDescriptor) descriptors.get(name);
        if (descriptor == null) {
            throw new UnknownPropertyException("Unknown property.  name=[ " + name + " ]");
        }
        return descriptor;
    }
}
