package com.norvono.core.beans;

/**
 * A dynamic bean of a named {@link DynamicBeanType}.
 */
public interface TypedDynamicBean extends DynamicBean
{
    DynamicBeanType getType();
}
