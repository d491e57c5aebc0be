package com.norvono.core.text.parser;

import com.norvono.core.factory.spi.FactoryObjectKey;
import com.norvono.core.spi.AbstractServiceProvider;
import com.norvono.core.spi.ProcessedName;
import com.norvono.core.spi.ProviderImplementationException;
import com.norvono.core.spi.ProviderInitializationException;
import com.norvono.core.text.parser.spi.AbstractObjectParserProvider;
import com.norvono.core.text.parser.spi.ObjectParserProvider;

import java.io.Serializable;
import java.util.Properties;

/**
 * Provides parsers for references to factory objects.  The parser name is the factory object
 * type; the parsed text is the object key, and the result is the
 * {@link FactoryObjectKey} of that object, which the factory settings readers turn into a link
 * ({@link com.norvono.core.factory.ObjectFactory.Linker}).  As the last of the default
 * providers, it answers every supported name that no earlier provider knew.
 */
public class FactoryObjectParserProvider
   extends AbstractObjectParserProvider
   implements ObjectParserProvider
{
   /**
    * Creates an uninitialized provider.
    */
   public FactoryObjectParserProvider()
   {
      super(true, false);
   }

   protected void doInitialize(String initParameter)
      throws ProviderInitializationException
   {
      try
      {
         doInitialize((initParameter == null) ? null
            : AbstractServiceProvider.parseConfiguration(initParameter, true));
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

   public void initialize(Properties props)
      throws IllegalStateException, ProviderInitializationException
   {
      synchronized (monitor)
      {
         assertNotInitialized();

         doInitialize(props);

         markInitialized();
      }
   }

   /**
    * Only the name support is configured; {@code null} gives the defaults.
    */
   protected void doInitialize(Properties props)
      throws ProviderInitializationException
   {
      initializeNameSupport(props);
   }

   protected ObjectParser doGetParser(ProcessedName parserName)
      throws ProviderImplementationException
   {
      return new KeyParser(getDefaultSubstitute(parserName));
   }

   /**
    * Parses an object key into the {@link FactoryObjectKey} of one factory object type;
    * {@code null} text gives {@code null} (no object).
    */
   private static final class KeyParser implements ObjectParser, Serializable
   {
      private final String typeName;

      KeyParser(String typeName)
      {
         this.typeName = typeName;
      }

      public Object parse(String text)
      {
         return (text == null) ? null : new FactoryObjectKey(this.typeName, text);
      }

      public boolean equals(Object o)
      {
         return (o instanceof KeyParser) && this.typeName.equals(((KeyParser) o).typeName);
      }

      public int hashCode()
      {
         return this.typeName.hashCode();
      }
   }
}
