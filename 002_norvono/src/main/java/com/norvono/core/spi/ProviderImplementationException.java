package com.norvono.core.spi;

/**
 * Thrown by a provider that fails while serving a request, usually wrapping the SQL or naming
 * exception of its back end.  Unchecked, as providers throw it from methods without a throws
 * clause.
 */
public class ProviderImplementationException extends RuntimeException
{
    public ProviderImplementationException(String message)
    {
        super(message);
    }

    public ProviderImplementationException(Exception cause)
    {
        super(cause);
    }

    public ProviderImplementationException(String message, Exception cause)
    {
        super(message, cause);
    }
}
