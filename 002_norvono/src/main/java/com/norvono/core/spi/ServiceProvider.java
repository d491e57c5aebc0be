package com.norvono.core.spi;

import java.util.Properties;

/**
 * Root interface of every service provider a core factory lists.  A provider is created with its
 * no-argument constructor and initialized once, either from properties or from a configuration
 * string (see {@link AbstractServiceProvider#parseConfiguration(String, boolean)}).
 */
public interface ServiceProvider
{
    /**
     * Initializes the provider from a configuration string; <code>null</code> asks for the
     * provider's defaults, if it has any.
     */
    void initialize(String initParameter)
        throws IllegalStateException, ProviderInitializationException;

    /**
     * Initializes the provider from properties; <code>null</code> asks for the provider's
     * defaults, if it has any.
     */
    void initialize(Properties properties)
        throws IllegalStateException, ProviderInitializationException;
}
