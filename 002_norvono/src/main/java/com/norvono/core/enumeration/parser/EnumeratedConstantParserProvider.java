package com.norvono.core.enumeration.parser;

import com.norvono.core.enumeration.EnumeratedConstant;
import com.norvono.core.enumeration.EnumerationProvider;
import com.norvono.core.spi.AbstractServiceProvider;
import com.norvono.core.spi.ProcessedName;
import com.norvono.core.spi.ProviderImplementationException;
import com.norvono.core.spi.ProviderInitializationException;
import com.norvono.core.text.parser.ObjectParser;
import com.norvono.core.text.parser.spi.AbstractObjectParserProvider;
import com.norvono.core.text.parser.spi.ObjectParserProvider;

import java.io.Serializable;
import java.util.Properties;

/**
 * Provides parsers for the enumerations: the parser name is the name of an EnumeratedConstant
 * class (after the name support settings), and its parser looks a constant up by its key.
 */
public class EnumeratedConstantParserProvider
    extends AbstractObjectParserProvider
    implements ObjectParserProvider
{
    /**
     * Creates an uninitialized provider that caches its parsers.
     */
    public EnumeratedConstantParserProvider()
    {
        super(true, false);
    }

    /**
     * Initializes this provider from a configuration string, or with defaults if it is
     * <code>null</code>.
     */
    protected void doInitialize(String initParameter)
        throws ProviderInitializationException
    {
        try
        {
            initializeNameSupport(
                (initParameter == null)
                    ? null : AbstractServiceProvider.parseConfiguration(initParameter, true)
            );
        }
        catch (ProviderInitializationException ex)
        {
            throw ex;
        }
        catch (Exception ex)
        {
            throw new ProviderInitializationException(
                "Failed to initialize.  initParameter=[ " + initParameter + " ]", ex);
        }
    }

    /**
     * Initializes this provider from the name support settings, or with defaults if they are
     * <code>null</code>.
     */
    public void initialize(Properties props)
        throws IllegalStateException, ProviderInitializationException
    {
        synchronized (monitor)
        {
            assertNotInitialized();
            initializeNameSupport(props);
            markInitialized();
        }
    }

    /**
     * Returns the parser of the named enumeration class, or <code>null</code> if the class
     * cannot be loaded or is not a sealed enumeration.
     */
    protected ObjectParser doGetParser(ProcessedName parserName)
        throws ProviderImplementationException
    {
        String className = getDefaultSubstitute(parserName);
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        Class clazz;
        try
        {
            clazz = Class.forName(
                className, true,
                (loader != null) ? loader : EnumeratedConstantParserProvider.class.getClassLoader());
        }
        catch (ClassNotFoundException ex)
        {
            return null;
        }
        if (!EnumeratedConstant.class.isAssignableFrom(clazz))
        {
            return null;
        }
        EnumerationProvider provider = EnumeratedConstant.getSealedProvider(clazz);
        return (provider == null) ? null : new KeyParser(provider);
    }

    /**
     * Parses the key of a constant of one enumeration.
     */
    private static final class KeyParser implements ObjectParser, Serializable
    {
        private final EnumerationProvider provider;

        KeyParser(EnumerationProvider provider)
        {
            this.provider = provider;
        }

        public Object parse(String text)
            throws NullPointerException, IllegalArgumentException
        {
            if (text == null)
            {
                throw new NullPointerException("The specified text cannot be null.");
            }
            return provider.find(text.trim());
        }

        public String toString()
        {
            return "enumeration=[ " + provider.getValueType().getName() + " ]";
        }
    }
}
