package com.norvono.core.text.parser;

import com.norvono.core.spi.AbstractServiceProvider;
import com.norvono.core.spi.ProcessedName;
import com.norvono.core.spi.ProviderImplementationException;
import com.norvono.core.spi.ProviderInitializationException;
import com.norvono.core.text.parser.spi.AbstractObjectParserProvider;
import com.norvono.core.text.parser.spi.ObjectParserProvider;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

/**
 * Provides parsers from explicit type mappings.  Each configuration property whose key starts
 * with {@link #MAPPING_KEY_PREFIX} holds "typeName=parserClassName"; the parser class must
 * implement {@link ObjectParser} and have a public no-argument constructor.  Names without a
 * mapping get {@code null}.
 */
public class MapObjectParserProvider
   extends AbstractObjectParserProvider
   implements ObjectParserProvider
{
   /** Key prefix of the mapping properties, e.g. "mappings.1". */
   public static final String MAPPING_KEY_PREFIX = "mappings.";

   /** Parser class names by type name. */
   private Map mappings = new HashMap();

   /**
    * Creates an uninitialized provider.
    */
   public MapObjectParserProvider()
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
    * Reads the mappings; {@code null} properties give no mappings.
    */
   protected void doInitialize(Properties props)
      throws ProviderInitializationException
   {
      initializeNameSupport(props);

      Map map = new HashMap();

      if (props != null)
      {
         for (Iterator iter = props.keySet().iterator(); iter.hasNext();)
         {
            String key = (String) iter.next();

            if (! key.startsWith(MAPPING_KEY_PREFIX))
            {
               continue;
            }

            String mapping = props.getProperty(key);
            int split = mapping.indexOf('=');

            if (split <= 0 || split == mapping.length() - 1)
            {
               throw new ProviderInitializationException(
                  "A mapping must have the form typeName=parserClassName.  key=[ " + key
                  + " ], value=[ " + mapping + " ]");
            }

            map.put(mapping.substring(0, split).trim(), mapping.substring(split + 1).trim());
         }
      }

      this.mappings = map;
   }

   /**
    * Creates the parser mapped to the name, or returns {@code null} if there is no mapping.
    */
   protected ObjectParser doGetParser(ProcessedName parserName)
      throws ProviderImplementationException
   {
      String className = (String) this.mappings.get(getDefaultSubstitute(parserName));

      if (className == null)
      {
         return null;
      }

      try
      {
         ClassLoader loader = Thread.currentThread().getContextClassLoader();
         Class clazz = (loader != null) ? Class.forName(className, true, loader)
                                        : Class.forName(className);

         return (ObjectParser) clazz.getDeclaredConstructor().newInstance();
      }
      catch (Exception ex)
      {
         throw new ProviderImplementationException(
            "The mapped parser could not be created.  parserName=[ " + parserName
            + " ], parserClass=[ " + className + " ]", ex);
      }
   }
}
