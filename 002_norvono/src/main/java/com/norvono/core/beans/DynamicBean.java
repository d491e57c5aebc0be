package com.norvono.core.beans;

import com.norvono.core.security.SecurityToken;

import java.util.Map;

/**
 * A bean whose properties can also be read and written by name.  A property that has a getter
 * is readable and one that has a setter is writable; the holder of the token the bean was
 * created with may also write the properties without a setter (for example the audit columns a
 * data access object reads from the database).
 */
public interface DynamicBean
{
    /**
     * Returns what the properties of this bean allow.
     */
    DynamicBeanDescriptor beanDescriptor();

    /**
     * Returns the properties of this bean, by name, as {@link BeanProperty} objects.
     */
    Map beanProperties();

    Object getValue(String name)
        throws UnknownPropertyException, PropertyNotReadableException;

    void setValue(String name, Object value)
        throws UnknownPropertyException, PropertyNotWritableException;

    /**
     * Like {@link #setValue(String, Object)}, but the bean's own token also opens the properties
     * that have no setter.
     */
    void setValue(SecurityToken token, String name, Object value)
        throws UnknownPropertyException, PropertyNotWritableException;
}
