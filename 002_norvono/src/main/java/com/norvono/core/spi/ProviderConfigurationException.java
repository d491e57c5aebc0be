package com.norvono.core.spi;

/**
 * Checked exception declared by the factories when their list of providers cannot be configured.
 */
public class ProviderConfigurationException extends Exception
{
    public ProviderConfigurationException(String message)
    {
        super(message);
    }
}
