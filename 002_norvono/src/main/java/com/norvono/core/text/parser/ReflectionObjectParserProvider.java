package com.norvono.core.text.parser;

import com.norvono.core.spi.AbstractServiceProvider;
import com.norvono.core.spi.ProcessedName;
import com.norvono.core.spi.ProviderImplementationException;
import com.norvono.core.spi.ProviderInitializationException;
import com.norvono.core.text.parser.spi.AbstractObjectParserProvider;
import com.norvono.core.text.parser.spi.ObjectParserProvider;

import java.util.Properties;
import java.util.logging.Logger;

/**
 * Provides parsers for objects using reflection to invoke constructors, or static creation
 * methods taking a single String argument.  The supported names and the creation method name
 * are set at initialization.
 * 
 * @see ReflectionObjectParser
 */
public class ReflectionObjectParserProvider 
   extends AbstractObjectParserProvider 
   implements ObjectParserProvider
{
   /**
    * Configuration key for the name of the static creation method.  If not set, the public
    * single String-argument constructors of the supported classes are used.
    */
   public static final String METHOD_NAME_KEY = "method-name";
   
   /**
    * Logger for this class.
    */
   private static final Logger LOGGER = 
      Logger.getLogger(ReflectionObjectParserProvider.class.getName());
   
   /**
    * Method used to construct instances of the specific class from text, typically a static
    * {@code valueOf} or {@code parse} style method.
    */
   private String methodName = null;
   
   
   /**
    * Creates an uninitialized provider.
    */
   public ReflectionObjectParserProvider()
   {
      super(true, false);
   }
   
   
   /**
    * Retrieves the method name used to construct instances of the specific class from text.
    * A {@code null} name means the single String-argument constructor is used.
    * 
    * @return  method name (possibly {@code null}) used to construct instances of the
    *    specific class from text.
    */
   protected String getMethodName()
   {
      return this.methodName;
   }
   
   
   /**
    * Sets the method name used to construct instances of the specific class from text.
    * Setting this name to {@code null} will cause the single String argument constructors
    * of the classes to be used.
    * 
    * @param  methodName  method name to set (possibly {@code null}) used to construct 
    *    instances of the specific class from text.
    *
    * @throws  IllegalStateException  if the provider has already been initialized when this
    *    method is called.
    */
   protected void setMethodName(String methodName)
      throws IllegalStateException
   {
      // doInitialize may call this because initialize marks the provider initialized only after
      // doInitialize returns.
      assertNotInitialized();
      
      this.methodName = methodName;
   }
   
   
   /**
    * Initializes this provider from a configuration string, or with defaults if it is
    * {@code null}.
    */
   protected void doInitialize(String initParameter)
      throws ProviderInitializationException
   {
      if (initParameter == null)
      {
         doInitialize((Properties) null);
      }
      else
      {
         try
         {
            // The string is turned into Properties and follows the Properties path. Any failure is
            // wrapped with the original string.
            doInitialize(AbstractServiceProvider.parseConfiguration(initParameter, true));
         }
         catch (Exception ex)
         {
            throw new ProviderInitializationException(
               "Failed to initialize.  " +
               "initParameter=[ " + initParameter + " ]", ex);
         }
      }
   }
   
   
   /**
    * Initializes this provider from the specified properties.
    */
   public void initialize(Properties props)
      throws IllegalStateException, ProviderInitializationException
   {
      // Holding the monitor stops two concurrent calls from both passing the not-initialized
      // assertion.
      synchronized (monitor)
      {
         assertNotInitialized();

         doInitialize(props);

         // This is reached only if doInitialize succeeds. On failure the provider stays
         // uninitialized.
         markInitialized();
      }
   }
   
   
   /**
    * Initializes this provider based on this implementation's possibly empty or {@code null}
    * properties settings.
    *
    * @see #METHOD_NAME_KEY
    * 
    * @param  props  configuration properties for this object, or {@code null} 
    *    for default initialization.
    *
    * @throws  ProviderInitializationException  if there is a problem initializing this provider.
    */
   protected void doInitialize(Properties props)
      throws ProviderInitializationException
   {
      if (props == null)
      {
         // Nothing but defaults.
         initializeNameSupport(props);
         
         this.setMethodName(null);
         
         LOGGER.fine("Initialized with default setting.");
      }
      else
      {
         try
         {
            initializeNameSupport(props);
            
            // Null-allowed...
            this.setMethodName(props.getProperty(METHOD_NAME_KEY));
         }
         catch (ProviderInitializationException ex)
         {
            // Rethrown as-is so it is not wrapped a second time.
            throw ex;
         }
         catch (Exception ex)
         {
            throw new ProviderInitializationException("Failed to initialize.", ex);
         }
      }
   }      
   
   
   /**
    * Creates a reflection parser for the class named by the specified parser name, or returns
    * {@code null} if the class cannot be loaded or does not qualify.
    */
   protected ObjectParser doGetParser(ProcessedName parserName)
      throws ProviderImplementationException
   {
      String className = getDefaultSubstitute(parserName);
      
      ClassLoader loader =
         Thread.currentThread().getContextClassLoader();
      
      Class clazz = null;
      
      try
      {
         if (loader != null)
         {
            // Passing true runs the named class's static initializers. With no context loader, the
            // loader of this class is used.
            clazz = Class.forName(className, true, loader);
         }
         else
         {
            clazz = Class.forName(className);
         }
      }
      catch (ClassNotFoundException cnfex)
      {
         // Only ClassNotFoundException maps to null, which lets the next provider try. Other
         // linkage errors propagate.
         return null;
      }
      
      String methodName = getMethodName();
      
      if (methodName == null)
      {
         // Checked first so an unsuitable class yields null instead of an exception from the
         // ReflectionObjectParser constructor.
         boolean show = ReflectionObjectParser.check(clazz);
         
         if (! show)
         {
            return null;
         }
      }
      else
      {
         boolean show = ReflectionObjectParser.check(clazz, methodName);
         
         if (! show)
         {
            return null;
         }
      }
      
      if (methodName == null)
      {
         return new ReflectionObjectParser(clazz);
      }
      else
      {
         return new ReflectionObjectParser(clazz, methodName);
      }
   }
}
