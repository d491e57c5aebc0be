/*
 * Name, type and read/write flags of one bean property: the proxy factory sets readable when a
 * getter exists and writable when a setter does, and code in this package reads the fields
 * directly.
 */
package com.norvono.core.beans;

import java.io.Serializable;

/**
 * What one property of a dynamic bean allows.
 */
public final class BeanPropertyDescriptor implements Serializable
{
    final String name;
    final Class type;
    final boolean readable;
    final boolean writable;

    BeanPropertyDescriptor(String name, Class type, boolean readable, boolean writable)
    {
        this.name = name;
        this.type = type;
        this.readable = readable;
        this.writable = writable;
    }

    public boolean isReadable()
    {
        return readable;
    }

    public boolean isWritable()
    {
        return writable;
    }
}
