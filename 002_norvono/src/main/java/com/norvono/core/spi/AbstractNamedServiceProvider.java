package com.norvono.core.spi;

import java.util.Collections;
import java.util.Properties;
import java.util.Set;

/**
 * Base of the providers that serve objects by name: adds the name support of
 * {@link NamedServiceProviderSupport} (settings <code>support.N</code>, <code>exclude.N</code>,
 * wildcard <code>*</code>) to the life cycle of {@link AbstractServiceProvider}.
 */
public abstract class AbstractNamedServiceProvider extends AbstractServiceProvider
{
    private static final Set DEFAULT_SUBSTITUTE_SET = Collections.singleton("*");

    private NamedServiceProviderSupport nameSupport;

    /**
     * @param initialized   <code>true</code> if the instance is ready for use at once; it then
     *                      serves every name as itself.
     */
    protected AbstractNamedServiceProvider(boolean initialized)
    {
        super(initialized);
        if (initialized) {
            nameSupport = createNameSupport();
            nameSupport.initialize((Properties) null);
        }
    }

    /**
     * The wildcard tokens allowed in name patterns; <code>{"*"}</code> by default,
     * <code>null</code> for plain names only.
     */
    protected Set getNamedSupportSubstituteSet()
    {
        return DEFAULT_SUBSTITUTE_SET;
    }

    private NamedServiceProviderSupport createNameSupport()
    {
        return new NamedServiceProviderSupport(getNamedSupportSubstituteSet(), null, null);
    }

    /**
     * Reads the name support settings; <code>null</code> serves every name as itself.  Only
     * allowed before the instance is initialized.
     */
    protected void initializeNameSupport(Properties properties)
        throws IllegalStateException, ProviderInitializationException
    {
        assertNotInitialized();
        NamedServiceProviderSupport support = createNameSupport();
        support.initialize(properties);
        nameSupport = support;
    }

    /**
     * Returns the processed name, or <code>null</code> if this provider does not serve the name.
     *
     * @throws IllegalStateException    if the name support is not initialized.
     */
    protected ProcessedName processName(String name)
        throws IllegalStateException
    {
        NamedServiceProviderSupport support = nameSupport;
        if (support == null) {
            throw new IllegalStateException("The name support has not been initialized.");
        }
        return support.processName(name);
    }

    /**
     * Returns the name under which the provider serves the processed name.
     */
    protected String getDefaultSubstitute(ProcessedName name)
    {
        return name.getSubstitute();
    }
}
