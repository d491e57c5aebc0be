/*
 * Base for SQL script providers: getScript requires the provider to be initialized and the
 * database name to be non-null, runs that name through processName, and passes the result and the
 * script name to the subclass's doGetScript. When processName yields null, getScript returns null
 * without calling the subclass, so SQLScriptFactory's loop moves on to its next provider.
 */
package com.norvono.core.sql.script.spi;

import com.norvono.core.spi.AbstractNamedServiceProvider;
import com.norvono.core.spi.ProcessedName;
import com.norvono.core.spi.ProviderImplementationException;
import com.norvono.core.spi.ServiceProvider;
import com.norvono.core.sql.script.SQLScript;

import java.util.logging.Logger;

public abstract class AbstractSQLScriptProvider extends AbstractNamedServiceProvider implements ServiceProvider, SQLScriptProvider
{
   private static final Logger LOGGER = Logger.getLogger( AbstractSQLScriptProvider.class.getName() );

   protected AbstractSQLScriptProvider()
   {
      // Starts uninitialized; the flag is held by the named-provider superclass and checked by
      // assertInitialized in getScript.
      this( false );
   } // end AbstractSQLScriptProvider()

   /**
    *
    * @param pInitialized
    */
   protected AbstractSQLScriptProvider( final boolean pInitialized )
   {
      super( pInitialized );
      LOGGER.finer( "Constructing: initialized = " + pInitialized );
   } // end AbstractSQLScriptProvider()

   /**
    *
    * @param pDatabaseName
    * @param pScriptName
    * @return
    * @throws IllegalStateException
    * @throws NullPointerException
    * @throws ProviderImplementationException
    */
   public SQLScript getScript( final String pDatabaseName, final String pScriptName ) throws IllegalStateException, ProviderImplementationException
   {
      LOGGER.finer( "Attempting to retrieve script: " + pDatabaseName );

      // Runs before the null check, so an uninitialized provider fails the same way whatever the
      // arguments.
      assertInitialized();

      if ( pDatabaseName == null )
      {
         throw new NullPointerException( "The specified database name may not be null." );
      } // end if

      SQLScript result = null;

      final ProcessedName name = processName( pDatabaseName );
      LOGGER.finer( "Substituted name=" + name );

      if( name != null )
      {
         // pScriptName is never checked: SQLScriptFactory.getScript(name) passes its one argument
         // as the database name and null here, so doGetScript must accept a null script name.
         result = doGetScript( name, pScriptName );
      } // end if

      return result;
   } // end getScript()

   /**
    * Implementation specific getScript() logic goes here
    *
    * @param pName
    * @param pScriptName
    * @return
    * @throws ProviderImplementationException
    */
   protected abstract SQLScript doGetScript( final ProcessedName pName, final String pScriptName ) throws ProviderImplementationException;

} // end AbstractSQLScriptProvider
