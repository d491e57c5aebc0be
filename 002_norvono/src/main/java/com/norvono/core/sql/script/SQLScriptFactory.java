package com.norvono.core.sql.script;

import com.norvono.core.CoreConstants;
import com.norvono.core.spi.ProviderConfigurationException;
import com.norvono.core.spi.ServiceProviderList;
import com.norvono.core.sql.script.spi.SQLScriptProvider;

import java.security.AccessControlContext;
import java.security.AccessController;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * Static facade over one JVM-wide provider list. Lookups ask the providers in list order, and the
 * first one that returns a script wins.
 */
public final class SQLScriptFactory implements CoreConstants
{
   public static final String SQL_SCRIPT_PROVIDER_PROPERTY_BASE = "com.norvono.sql.script.provider";

   public static final String SQL_SCRIPT_PROPERTIES_FILE = "sqlscript.properties";

   public static final String SERVICE_NAME = "com.norvono.sql.script.factory";

   private static final Logger LOGGER = Logger.getLogger( SQLScriptFactory.class.getName() );

   private static final ServiceProviderList PROVIDER_LIST;

   static
   {
      // Built once in class initialization, before any method can run. The field is final, so
      // every reset, prepend or append changes the list's contents, never the reference.
      PROVIDER_LIST = new ServiceProviderList( SERVICE_NAME,
                                               SQLScriptProvider.class,
                                               SQL_SCRIPT_PROVIDER_PROPERTY_BASE,
                                               SQL_SCRIPT_PROPERTIES_FILE );

      // defaultsNeeded starts true so that, if the reset throws, the finally block still installs
      // the empty array. The exception then still propagates out of the initializer.
      boolean defaultsNeeded = true;

      try
      {
         // Try to reset the provider list to the default...
         defaultsNeeded = PROVIDER_LIST.resetServiceProviders( null );
      }
      finally
      // If we failed in any way, ensure that at least the provider list is reset to a zero size array
      {
         if ( defaultsNeeded )
         {
            final SQLScriptProvider[] providers = new SQLScriptProvider[0];
            PROVIDER_LIST.resetServiceProviders( null, providers );
         } // end if
      } // end finally
   } // end static

   /**
    * Only static members, so no instances.
    */
   private SQLScriptFactory()
   {
      // NO_OP - override default accessibility
   } // SQLScriptFactory()

   /**
    *
    * @param pName
    * @return
    * @throws java.security.AccessControlException
    * @throws NullPointerException
    * @throws IllegalArgumentException
    */
   public static SQLScript getScript( final String pName )
   {
      LOGGER.finer( "Script requested for: " + pName );

      if ( pName == null )
      {
         throw new NullPointerException( "The specified script name cannot be null." );
      } // end if

      // The single name is passed to providers as the database name, with a null script name.
      return doGetScript( pName, null );
   } // end getScript()

   /**
    *
    * @param pDatabaseName
    * @param pName
    * @return
    * @throws java.security.AccessControlException
    * @throws NullPointerException
    * @throws IllegalArgumentException
    */
   public static SQLScript getScript( final String pDatabaseName, final String pName )
   {
      // Either argument being null throws before any provider is asked.
      if ( ( pDatabaseName == null ) || ( pName == null ) )
      {
         throw new NullPointerException( "The specified script name cannot be null." );
      } // end if

      return doGetScript( pDatabaseName, pName );
   } // end getScript()

   /**
    * Logic to retrieve the script goes here.
    *
    * @param pDatabaseName
    * @param pName
    * @return
    */
   private static SQLScript doGetScript( final String pDatabaseName, final String pName )
   {
      LOGGER.finer( "Script requested for: " + pDatabaseName + " / " + pName );

      SQLScript result = null;

      // Lookups pass a null context, while the public accessor passes the caller's context when a
      // security manager is installed.
      final List providers = PROVIDER_LIST.getServiceProviders( null );
      LOGGER.finer( "Got provider list: " + providers.size() + " providers" );

      final Iterator iterator = providers.iterator();
      // Stops at the first provider that returns a non-null script, so list order is priority:
      // prepended providers are asked first. An exception from a provider is not caught and ends
      // the search. Returns null when the list is empty or no provider matches.
      while ( iterator.hasNext() && ( result == null ) )
      {
         final SQLScriptProvider scriptProvider = ( SQLScriptProvider )iterator.next();

         LOGGER.finer( "Provider: " + scriptProvider );

         final SQLScript oScript = scriptProvider.getScript( pDatabaseName, pName );
         if ( oScript != null )
         {
            result = oScript;
         } // end if

         LOGGER.finer( "Script found for provider: " + ( oScript != null ) );
      } // end while

      LOGGER.fine( "Script found: " + ( result != null ) );

      return result;
   } // end doGetScript()

   /**
    *
    * @return
    * @throws java.security.AccessControlException
    */
   public static List getSQLScriptProviders()
   {
      // The context is null when no security manager is installed.
      return PROVIDER_LIST.getServiceProviders( getAccessControlContext() );
   } // end getSQLScriptProviders

   /**
    *
    * @throws ProviderConfigurationException
    * @throws java.security.AccessControlException
    */
   public static void resetSQLScriptProviders() throws ProviderConfigurationException, SecurityException
   {
      final AccessControlContext context = getAccessControlContext();
      // Same pattern as the static initializer: when the reset returns true, an empty array is
      // installed.
      if ( PROVIDER_LIST.resetServiceProviders( context ) )
      {
         final SQLScriptProvider[] providers = new SQLScriptProvider[0];
         PROVIDER_LIST.resetServiceProviders( context, providers );
      } // end if
   } // end resetSQLScriptProviders

   public static void resetSQLScriptProviders( final SQLScriptProvider[] pProviders ) throws NullPointerException,
                                                                                             IllegalArgumentException,
                                                                                             IllegalStateException,
                                                                                             SecurityException
   {
      final AccessControlContext context = getAccessControlContext();
      PROVIDER_LIST.resetServiceProviders( context, pProviders );
   } // end resetSQLScriptProviders

   /**
    *
    * @param pProviders
    * @throws NullPointerException
    * @throws IllegalArgumentException
    * @throws IllegalStateException
    * @throws java.security.AccessControlException
    */
   public static void prependSQLScriptProviders( final SQLScriptProvider[] pProviders ) throws NullPointerException,
                                                                                               IllegalArgumentException,
                                                                                               IllegalStateException,
                                                                                               SecurityException
   {
      final AccessControlContext context = getAccessControlContext();
      PROVIDER_LIST.prependServiceProviders( context, pProviders );
   } // end prependSQLScriptProviders

   /**
    *
    * @param pProviders
    * @throws NullPointerException
    * @throws IllegalArgumentException
    * @throws IllegalStateException
    * @throws java.security.AccessControlException
    */
   public static void appendSQLScriptProviders( final SQLScriptProvider[] pProviders ) throws NullPointerException,
                                                                                              IllegalArgumentException,
                                                                                              IllegalStateException,
                                                                                              SecurityException
   {
      final AccessControlContext context = getAccessControlContext();
      PROVIDER_LIST.appendServiceProviders( context, pProviders );
   } // appendSQLScriptProviders

   /**
    * Gets the access control context for the current thread, if security management is in place.
    *
    * @return the access control context for the current thread,
    *         or <code>null</code> if security management is not in place.
    *
    * @see     java.security.AccessController#getContext()
    */
   private static AccessControlContext getAccessControlContext()
   {
      // Stays null when no security manager is installed, and callers pass that null on to the
      // provider list.
      AccessControlContext result = null;

      if ( System.getSecurityManager() != null )
      {
         result = AccessController.getContext();
      } // end if

      return result;
   } // end getAccessControlContext()

} // end SQLScriptFactory
