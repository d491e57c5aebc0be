package com.norvono.core.beans;

import com.norvono.core.security.SecurityToken;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * A named type of dynamic beans whose properties are not declared in Java, such as the rows of a
 * table the type is named after.  Its beans keep their values by name: the holder of a bean's
 * token defines a property by setting it, after which everybody may read and write it.
 */
public final class DynamicBeanType implements Serializable
{
    private final String name;

    private DynamicBeanType(String name)
    {
        this.name = name;
    }

    /**
     * Returns the type of the name; types of equal names are equal.
     */
    public static DynamicBeanType forName(String name)
        throws NullPointerException
    {
        if (name == null) {
            throw new NullPointerException("The specified type name cannot be null.");
        }
        return new DynamicBeanType(name);
    }

    public String getName()
    {
        return name;
    }

    /**
     * Creates an empty bean of this type, whose properties the holder of the token defines.
     */
    public TypedDynamicBean newInstance(SecurityToken token)
    {
        return new Bean(this, token);
    }

    public boolean equals(Object obj)
    {
        return (obj instanceof DynamicBeanType) && ((DynamicBeanType) obj).name.equals(name);
    }

    public int hashCode()
    {
        return name.hashCode();
    }

    public String toString()
    {
        return name;
    }

    /**
     * A bean of a dynamic bean type.
     */
    private static final class Bean implements TypedDynamicBean, Serializable
    {
        private final DynamicBeanType type;
        private final Map values = new HashMap();
        private transient SecurityToken token;

        Bean(DynamicBeanType type, SecurityToken token)
        {
            this.type = type;
            this.token = token;
        }

        public DynamicBeanType getType()
        {
            return type;
        }

        public DynamicBeanDescriptor beanDescriptor()
        {
            return new DynamicBeanDescriptor(descriptors());
        }

        public Map beanProperties()
        {
            SortedMap properties = new TreeMap();
            for (Iterator i = descriptors().values().iterator(); i.hasNext();) {
                BeanPropertyDescriptor descriptor = (BeanPropertyDescriptor) i.next();
                properties.put(descriptor.name, new BeanProperty(this, descriptor));
            }
            return Collections.unmodifiableSortedMap(properties);
        }

        private Map descriptors()
        {
            Map descriptors = new HashMap();
            for (Iterator i = values.keySet().iterator(); i.hasNext();) {
                String name = (String) i.next();
                descriptors.put(name, new BeanPropertyDescriptor(name, Object.class, true, true));
            }
            return descriptors;
        }

        public Object getValue(String name)
            throws UnknownPropertyException
        {
            assertKnown(name);
            return values.get(name);
        }

        public void setValue(String name, Object value)
            throws UnknownPropertyException
        {
            assertKnown(name);
            values.put(name, value);
        }

        public void setValue(SecurityToken caller, String name, Object value)
            throws UnknownPropertyException
        {
            if (caller == null || caller != token) {
                setValue(name, value);
                return;
            }
            if (name == null) {
                throw new NullPointerException("The specified property name cannot be null.");
            }
            values.put(name, value);
        }

        private void assertKnown(String name)
        {
            if (name == null) {
                throw new NullPointerException("The specified property name cannot be null.");
            }
            if (!values.containsKey(name)) {
                throw new UnknownPropertyException("Unknown property.  name=[ " + name + " ], type=[ "
                        + type.name + " ]");
            }
        }

        public String toString()
        {
            return type.name + new TreeMap(values);
        }
    }
}
