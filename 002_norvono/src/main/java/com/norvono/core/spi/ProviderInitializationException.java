package com.norvono.core.spi;

/**
 * Thrown when a provider cannot be initialized from the configuration it was given.  Unchecked.
 */
public class ProviderInitializationException extends RuntimeException
{
    public ProviderInitializationException(String message)
    {
        super(message);
    }

    public ProviderInitializationException(String message, Exception cause)
    {
        super(message, cause);
    }
}
