package com.norvono.core.beans;

/**
 * Thrown by a dynamic bean when the property can not be read (it has no getter).
 */
public class PropertyNotReadableException extends RuntimeException
{
    public PropertyNotReadableException(String message)
    {
        super(message);
    }
}
