package com.norvono.core.beans;

/**
 * Thrown by a dynamic bean when the property name is not defined on the bean.
 */
public class UnknownPropertyException extends RuntimeException
{
    public UnknownPropertyException(String message)
    {
        super(message);
    }
}
