package com.norvono.core.beans;

/**
 * One property of a dynamic bean: its descriptor and its current value.
 */
public final class BeanProperty
{
    private final DynamicBean bean;
    private final BeanPropertyDescriptor descriptor;

    BeanProperty(DynamicBean bean, BeanPropertyDescriptor descriptor)
    {
        this.bean = bean;
        this.descriptor = descriptor;
    }

    public BeanPropertyDescriptor getDescriptor()
    {
        return descriptor;
    }

    /**
     * Reads the property from the bean.
     *
     * @throws PropertyNotReadableException if the property has no getter.
     */
    public Object getValue()
        throws PropertyNotReadableException
    {
        return bean.getValue(descriptor.name);
    }
}
