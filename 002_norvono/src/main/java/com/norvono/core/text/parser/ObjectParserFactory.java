package com.norvono.core.text.parser;

import com.norvono.core.CoreConstants;
import com.norvono.core.enumeration.parser.EnumeratedConstantParserProvider;
import com.norvono.core.exception.ExceptionUtilities;
import com.norvono.core.spi.NamedServiceProviderSupport;
import com.norvono.core.spi.ProviderConfigurationException;
import com.norvono.core.spi.ServiceProviderList;
import com.norvono.core.text.parser.spi.ObjectParserProvider;
import com.norvono.core.time.parser.DateParser;
import com.norvono.core.time.parser.SQLDateParser;
import com.norvono.core.time.parser.SQLTimestampParser;

import java.security.AccessControlContext;
import java.security.AccessController;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * Factory utility for obtaining configured {@link ObjectParser ObjectParsers} that can be used
 * to convert String values (typically loaded from externalized properties) into equivalent typed 
 * objects.
 *  
 * <P>Parsers are supplied by a list of {@link ObjectParserProvider ObjectParserProviders},
 * managed by a {@link com.norvono.core.spi.ServiceProviderList} for the service name
 * {@link #SERVICE_NAME}, using the property base {@link #OBJECT_PARSER_PROVIDER_PROPERTY_BASE}
 * and the configuration file {@link #OBJECT_PARSER_PROPERTIES_FILE}.</P>
 * 
 * <P>The default configuration used by {@code ObjectParserFactory} includes all of the following 
 * providers in order:<BR>
 * 
 * <PRE>
 * {@link MapObjectParserProvider}              : Provides object parsers based on type mappings:<BR>
 *                                                <UL>
 *                                                  <LI>java.lang.Character -&gt; CharacterParser</LI>
 *                                                  <LI>java.lang.String -&gt; StringParser</LI>
 *                                                  <LI>java.util.Date -&gt; DateParser</LI>
 *                                                  <LI>java.sql.Date -&gt; SQLDateParser</LI>
 *                                                  <LI>java.sql.Timestamp -&gt; SQLTimestampParser</LI>
 *                                                </UL>
 * 
 * {@link ReflectionObjectParserProvider}       : Provides parsers for {@code java.lang} classes, using their
 *                                                {@code valueOf} static methods taking a single String argument.
 * 
 * {@link ReflectionObjectParserProvider}       : Provides parsers for {@code java.math.BigDecimal}, {@code java.math.BigInteger} 
 *                                                using their single String-argument constructors.
 *        
 * {@link ReflectionObjectParserProvider}       : Provides parsers for {@code com.norvono} classes, using their
 *                                                {@code parse} static methods taking a single String argument.
 * 
 * {@link com.norvono.core.enumeration.parser.EnumeratedConstantParserProvider}           
 *                                               : Provides parsers for enumerated constant classes.
 *  
 * {@link FactoryObjectParserProvider}          : Provides parsers for factory classes.
 * </PRE>
 * This default configuration is used whenever resetting the provider list indicates that
 * the defaults are needed.</P>
 * 
 * @see  ObjectParser
 * @see  ObjectParserProvider
 */
public class ObjectParserFactory
   implements CoreConstants, NamedServiceProviderSupport.Constants
{
   /**
    * Property base for object-parser-provider settings, used by the provider list.
    */
   public static final String OBJECT_PARSER_PROVIDER_PROPERTY_BASE =
      "com.norvono.text.parser.provider";
   
   /**
    * Default name of ObjectParser property configuration file.
    */
   public static final String OBJECT_PARSER_PROPERTIES_FILE = "object-parser.properties";
   
   /**
    * The service name used by all providers obtained by this factory: 
    * "com.norvono.text.parser".
    */
   public static final String SERVICE_NAME =
      "com.norvono.text.parser";
   
   /**
    * Log for all messages logged by this class.
    */
   private static final Logger LOGGER = Logger.getLogger(
            ObjectParserFactory.class.getName());

   /**
    * Provider manager that is responsible for the storage/retrieval of the providers for the 
    * object-parser service.
    */
   private static final ServiceProviderList PROVIDER_LIST = new ServiceProviderList(
            SERVICE_NAME, 
            ObjectParserProvider.class, OBJECT_PARSER_PROVIDER_PROPERTY_BASE, 
            OBJECT_PARSER_PROPERTIES_FILE);

   // Load the configured providers, falling back to the built-in defaults when needed.
   static
   {
      // Starts true so that if loading the configuration throws, the finally block still installs
      // the built-in defaults.
      boolean defaultsNeeded = true;

      try
      {
         // A true result asks for the built-in defaults. A false result keeps whatever the
         // configuration loaded.
         defaultsNeeded =
            PROVIDER_LIST.resetServiceProviders(null);
      }
      catch (Exception ex)
      {
         // The failure is printed and swallowed so class initialization goes on, and the defaults
         // then take over.
         ExceptionUtilities.printStackTrace(ex);
      }
      finally
      {
         // Always leave a usable provider list, even if loading the configuration failed.
         if (defaultsNeeded)
         {
            ObjectParserProvider[] defaultProviders = getDefaultProviderConfiguration();
            
            // This call sits in finally with no catch of its own. An exception here escapes the
            // static initializer, so the class fails to initialize, and later uses get
            // NoClassDefFoundError.
            PROVIDER_LIST.resetServiceProviders(null, defaultProviders);
         }
      }
   }
   
   
   /**
    * Prevents instantiation of this noninstantiable factory-type class.
    */
   private ObjectParserFactory()
   {
   }
   
   
   /**
    * Retrieves an object parser for converting String values to typed objects.  The providers
    * are asked in their current order, and the first parser found is returned.
    *
    * @param  parserName  the canonical name of the parser requested.  Cannot be {@code null}.
    *    For different providers, “canonical” is relative to that provider.
    *
    * @return  parser found, or {@code null} if none of the providers recognize the given name.
    *
    * @throws  NullPointerException  if the specified parser name is {@code null}.
    */
   public static ObjectParser getParser(String parserName)
      throws NullPointerException
   {
      // Rejected before any lookup, so a null name never reaches a provider.
      if (parserName == null)
      {
         throw new NullPointerException("The specified parser name cannot be null.");
      }
      
      LOGGER.finer("ObjectParser requested for: " + parserName);
      
      ObjectParser parser = null;
      
      List providers =
         PROVIDER_LIST.getServiceProviders(null);
      
      LOGGER.finer("Got provider list: " + providers.size() + " providers");
      
      // The loop stops at the first non-null parser, so earlier providers take precedence and
      // prepended providers override existing ones. An empty list, or no provider recognizing the
      // name, returns null.
      for (Iterator iter = providers.iterator(); iter.hasNext() && parser == null;)
      {
         ObjectParserProvider provider = (ObjectParserProvider) iter.next();
      
         LOGGER.finer("Provider: " + provider);
         
         // A null result means this provider does not recognize the name, and the search moves on
         // to the next one.
         parser = provider.getParser(parserName);
         
         LOGGER.finer("ObjectParser created by provider: " + (parser != null));
      }
      
      LOGGER.fine("ObjectParser found: " + (parser != null));
      
      LOGGER.fine("ObjectParser: " + parser);
      
      return parser;
   }
   
   
   /**
    * Retrieves the list of ObjectParser providers configured for this factory.
    *
    * @return  list of object parser providers.
    */
   public static List getObjectParserProviders()
   {
      AccessControlContext context =
         getAccessControlContext();
      
      return PROVIDER_LIST.getServiceProviders(context);
   }
   
   
   /**
    * Resets the list of active providers from the configuration, falling back to the default
    * system configuration when needed.  Any client code with a reference to a previous
    * configuration may still use that configuration;  it simply will no longer be the active
    * configuration.
    *
    * @throws  ProviderConfigurationException  if a problem occured with configuring one or more
    *    providers.
    *
    * @throws  SecurityException  if the current runtime security policy does not allow this
    *    operation.
    */
   public static void resetObjectParserProviders()
      throws ProviderConfigurationException, 
             SecurityException
   {
      AccessControlContext context =
         getAccessControlContext();
      
      // Same rule as the static initializer: true means the built-in defaults replace the list.
      // Unlike there, an exception from this first call reaches the caller and no defaults are
      // installed.
      boolean amSet =
         PROVIDER_LIST.resetServiceProviders(context);
      
      if (amSet)
      {
         ObjectParserProvider[] defaultProviders = 
            getDefaultProviderConfiguration();
         
         PROVIDER_LIST.resetServiceProviders(context, defaultProviders);
      }
   }
   
   
   /**
    * Sets the list of active parser providers.  Any client code with a reference to a previous 
    * configuration may still use that configuration;  it simply will no longer be the active 
    * configuration.
    *
    * @param  providers  array of object parser providers to be used in retrieving object parsers.
    *
    * @throws  NullPointerException  if the provider list rejects the specified array.
    *
    * @throws  IllegalArgumentException  if the provider list rejects the specified array.
    *
    * @throws  IllegalStateException  if the provider list cannot be changed.
    *
    * @throws  SecurityException  if the current runtime security policy does not allow this
    *    operation.
    */
   public static void resetObjectParserProviders(ObjectParserProvider[] providers)
      throws NullPointerException, 
             IllegalArgumentException, 
             IllegalStateException, 
             SecurityException
   {
      AccessControlContext context = getAccessControlContext();
      
      PROVIDER_LIST.resetServiceProviders(context, providers);
   }


   /**
    * Adds the specified object parser providers (in the order given) to the beginning of the
    * current list of service providers.  Any client code with a reference to a previous list
    * may still access that configuration;  it simply will no longer be the active configuration.
    *
    * @param  providers  array of object parser providers to be added to the beginning of this
    *    facility's current object parser provider list.
    *
    * @throws  NullPointerException  if the provider list rejects the specified array.
    *
    * @throws  IllegalArgumentException  if the provider list rejects the specified array.
    *
    * @throws  IllegalStateException  if the provider list cannot be changed.
    *
    * @throws  SecurityException  if the current runtime security policy does not allow this
    *    operation.
    */
   public static void prependObjectParserProviders(ObjectParserProvider[] providers)
      throws NullPointerException, 
             IllegalArgumentException, 
             IllegalStateException, 
             SecurityException
   {
      AccessControlContext context = getAccessControlContext();
      
      // Prepended providers are asked before all existing ones in getParser.
      PROVIDER_LIST.prependServiceProviders(context, providers);
   }


   /**
    * Adds the specified object parser providers (in the order given) to the end of the current
    * list of service providers.  Any client code with a reference to a previous list may still
    * access that configuration;  it simply will no longer be the active configuration.
    *
    * @param  providers  array of object parser providers to be added to this facility's active 
    *    parser provider list.
    *
    * @throws  NullPointerException  if the provider list rejects the specified array.
    *
    * @throws  IllegalArgumentException  if the provider list rejects the specified array.
    *
    * @throws  IllegalStateException  if the provider list cannot be changed.
    *
    * @throws  SecurityException  if the current runtime security policy does not allow this
    *    operation.
    */
   public static void appendObjectParserProviders(ObjectParserProvider[] providers)
      throws NullPointerException, 
             IllegalArgumentException, 
             IllegalStateException, 
             SecurityException
   {
      AccessControlContext context = getAccessControlContext();
      
      // Appended providers are only asked when every existing provider returns null for a name.
      PROVIDER_LIST.appendServiceProviders(context, providers);
   }
   
   
   /**
    * Retrieves the current security AccessControlContext, but only if a SecurityManager
    * has been set.
    *
    * @return  current security access control context, or {@code null} if no
    *    SecurityManager is set.
    */
   private static AccessControlContext getAccessControlContext()
   {
      AccessControlContext context = null;
      
      // With no SecurityManager the provider list receives a null context.
      if (System.getSecurityManager() != null)
      {
         context = AccessController.getContext();
      }
      
      return context;
   }
   
   
   /**
    * Creates the built-in list of object parser providers used as the system default.
    *
    * @return  default list of providers for parsing objects from text.  Never {@code null}.
    */
   private static ObjectParserProvider[] getDefaultProviderConfiguration()
   {
      // Initialize for default (system installed) providers.
      int providerCount = 6;
      
      // The array size must match the slots 0 to 5 filled below. Adding a provider without raising
      // the count throws ArrayIndexOutOfBoundsException, and a slot left unfilled stays null.
      ObjectParserProvider[] cannedProviderList =
         new ObjectParserProvider[providerCount];
      
      // One Properties instance is reused for each provider and cleared between them.
      Properties props = new Properties();
      
      {
         // Each value has the form "typeName=parserClassName". For example, the first becomes
         // "java.lang.Character=com.norvono.core.text.parser.CharacterParser".
         props.put
            ("mappings.1",
             Character.class.getName() + "=" + CharacterParser.class.getName());
         
         props.put
            ("mappings.2",
             String.class.getName() + "=" + StringParser.class.getName());
         
         props.put
            ("mappings.3",
             java.util.Date.class.getName() + "=" + DateParser.class.getName());
         
         props.put
            ("mappings.4",
             java.sql.Date.class.getName() + "=" + SQLDateParser.class.getName());
         
         props.put
            ("mappings.5",
             java.sql.Timestamp.class.getName() + "=" + SQLTimestampParser.class.getName());
         
         // This provider goes first so its explicit mappings win over the reflection providers for
         // the same names.
         MapObjectParserProvider mopp1 =
            new MapObjectParserProvider();
         
         mopp1.initialize(props);
         
         cannedProviderList[0] = mopp1;
      }
      
      // Cleared so the mapping keys do not carry into the reflection provider's configuration.
      props.clear();
      
      {
         props.put
            ("support.1",
             "java.lang.*");
         
         // With valueOf, a java.lang class qualifies only if it has a public static
         // valueOf(String) returning exactly that class. For example, Integer.valueOf(String)
         // returns Integer.
         props.put
            (ReflectionObjectParserProvider.METHOD_NAME_KEY,
             "valueOf");
         
         ReflectionObjectParserProvider ropp1 =
            new ReflectionObjectParserProvider();
         
         ropp1.initialize(props);
         
         cannedProviderList[1] = ropp1;
      }
      
      // Cleared so METHOD_NAME_KEY from the previous provider does not carry over. Without this,
      // the next provider would look for valueOf instead of using constructors.
      props.clear();
      
      {
         // No METHOD_NAME_KEY is set, so these classes are parsed through their public String
         // constructors, for example new BigDecimal("1.5").
         props.put
            ("support.1",
             java.math.BigDecimal.class.getName());
         
         props.put
            ("support.2",
             java.math.BigInteger.class.getName());
         
         ReflectionObjectParserProvider ropp2 =
            new ReflectionObjectParserProvider();
         
         ropp2.initialize(props);
         
         cannedProviderList[2] = ropp2;
      }
      
      props.clear();
      
      {
         props.put
            ("support.1",
             "com.norvono.*");
         
         // com.norvono classes qualify only with a public static parse(String) returning exactly
         // that class.
         props.put
            (ReflectionObjectParserProvider.METHOD_NAME_KEY,
             "parse");
         
         ReflectionObjectParserProvider ropp3 =
            new ReflectionObjectParserProvider();
         
         ropp3.initialize(props);
         
         cannedProviderList[3] = ropp3;
      }
      
      props.clear();
      
      {
         EnumeratedConstantParserProvider epp1 =
            new EnumeratedConstantParserProvider();
         
         epp1.initialize((Properties) null);
         
         cannedProviderList[4] = epp1;
      }
      
      {
         FactoryObjectParserProvider fopp1 =
            new FactoryObjectParserProvider();
         
         fopp1.initialize((Properties) null);
         
         cannedProviderList[5] = fopp1;
      }
      
      // The array order is the lookup precedence used by getParser.
      return cannedProviderList;
   }
   
   
   
   /**
    * Test/utility method for conversion attempts against the universally available parsers.
    *
    * @param  args  parser name first, followed by one or more arguments to be parsed.
    */
   public static void main(String[] args)
   {
      try
      {
         // At least two arguments are needed: the parser name plus at least one text to parse.
         if (args.length < 2)
         {
            System.err.println(
                     "Please specify parser name and one or more text arguments to parse.");
            
            return;
         }
         
         String parserName = args[0];
         
         ObjectParser parser = getParser(parserName);
         
         if (parser == null)
         {
            System.out.println("PARSER NOT FOUND FOR: " + parserName);
            
            return;
         }
         
         // Every remaining argument goes through the same parser. An exception ends the run,
         // because it is caught outside the loop.
         for (int ii = 1; ii < args.length; ii++)
         {
            String arg = args[ii];
            
            Object obj = parser.parse(arg);
            
            System.out.println("\n\n-----------------------\n" + obj);
         }
      }
      catch (Exception ex)
      {
         ex.printStackTrace();
      }
   }
}
