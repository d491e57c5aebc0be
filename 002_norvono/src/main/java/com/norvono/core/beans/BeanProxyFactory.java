package com.norvono.core.beans;

import com.norvono.core.security.SecurityToken;

/**
 * Creates the beans of one bean interface.
 */
public interface BeanProxyFactory
{
    /**
     * Creates a bean without a token: only the properties with setters can be written.
     */
    Object create();

    /**
     * Creates a bean whose properties without setters can be written by the holder of the token.
     */
    Object create(SecurityToken token);
}
