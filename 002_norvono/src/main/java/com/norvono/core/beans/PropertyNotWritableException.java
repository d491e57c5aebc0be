package com.norvono.core.beans;

/**
 * Thrown by a dynamic bean when the property can not be written (it has no setter and the caller holds no token of the bean).
 */
public class PropertyNotWritableException extends RuntimeException
{
    public PropertyNotWritableException(String message)
    {
        super(message);
    }
}
