/*
 * Resolves resource contexts and their names by looking up an EJB resource manager home through
 * JNDI, creating a manager from it and handing the call on to that manager. Initialization turns
 * an init string or Properties into a ProviderConfiguration held in the shared config field, which
 * both lookup methods read, so initialization has to happen first; with config still null, each
 * lookup fails with a NullPointerException that is wrapped in a ProviderImplementationException.
 * Each lookup gets its naming context either from a new InitialContext or from
 * NamingContextFactory, and closes only a context it created itself.
 */
package com.norvono.module.resource.ejb;

import com.norvono.core.CoreUtilities;
import com.norvono.core.exception.ExceptionUtilities;
import com.norvono.core.naming.NamingConstants;
import com.norvono.core.naming.NamingContextFactory;
import com.norvono.core.resource.ResourceContext;
import com.norvono.core.resource.spi.AbstractResourceProvider;
import com.norvono.core.resource.spi.ResourceProvider;
import com.norvono.core.spi.AbstractServiceProvider;
import com.norvono.core.spi.ProviderImplementationException;
import com.norvono.core.spi.ProviderInitializationException;

import java.util.Locale;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Logger;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;

public class EJBResourceProvider extends AbstractResourceProvider implements ResourceProvider, NamingConstants {
    /**
     * Property keys read by doInitialize(Properties); the key for the data-access setting is
     * passed into the configuration only as a raw string.
     */
    public static final String JNDI_CONTEXT_KEY = "jndi-context";
    public static final String JNDI_NAME_KEY = "jndi-name";
    public static final String DATABASE_NAME_KEY = "database";
    public static final String DATA_ACCESS_KEY = "data-access";
    private static final Logger LOGGER = CoreUtilities.getLogger( EJBResourceProvider.class );
    /**
     * Stays null until doInitialize(Properties) succeeds, and is then passed unchanged to every
     * resource manager call.
     */
    private ProviderConfiguration config = null;
    
    /**
     * A null string skips parsing and gets the defaults through the Properties overload. Any
     * exception, including a ProviderInitializationException thrown by that overload, is wrapped
     * again with the original string attached.
     */
    protected void doInitialize( String initString ) throws ProviderInitializationException {
        LOGGER.fine( "initializing: " + initString );
        if ( initString == null ) {
            doInitialize( (Properties) null );
        }
        else {
            try {
                doInitialize( AbstractServiceProvider.parseConfiguration( initString, true ) );
            }
            catch( Exception exc ) {
                throw new ProviderInitializationException( "Failed to initialize.  initParameter=[ " + initString + " ]", exc );
            }
        }
    }

    public void initialize( Properties props ) throws IllegalStateException, ProviderInitializationException {
        LOGGER.fine( "initializing: " + props );
        // The not-initialized check, the configuration and the marking run together under monitor,
        // so concurrent callers cannot interleave between the check and the mark.
        synchronized( monitor ) {
            assertNotInitialized();
            doInitialize( props );
            markInitialized();
        }
    }
    
    /**
     * Null props behaves like an empty set. Name and database get defaults, while context and data
     * access stay null. For example, props holding only database=sales give context null, the
     * default local JNDI name, database "sales" and data access null, so lookups will then use a
     * new InitialContext.
     */
    protected void doInitialize( Properties props ) throws ProviderInitializationException {
        String context = null;
        String name = null;
        String database = null;
        String da = null;

        try {
            if ( props != null ) {
                context = props.getProperty( JNDI_CONTEXT_KEY );
                name = props.getProperty( JNDI_NAME_KEY );
                database = props.getProperty( DATABASE_NAME_KEY );
                da = props.getProperty( DATA_ACCESS_KEY );
            }
            if ( name == null ) {
                name = "java:comp/env/ejb/local/ResourceManager";
            }
            if ( database == null ) {
                database = "default";
            }


            LOGGER.finer( "jndiContextName : " + context );
            LOGGER.finer( "jndiName        : " + name );
            LOGGER.finer( "dbName          : " + database );
            LOGGER.finer( "daClassName     : " + da );

            // set configuration
            config = new ProviderConfiguration( context, name, database, da );
        
        }
        catch( ProviderInitializationException exc ) {
            // Rethrown unchanged so the generic catch below does not wrap it a second time.
            throw exc;
        }
        catch( Exception exc ) {
            throw new ProviderInitializationException( "Failed to initialize.", exc );
        }
    }

    protected ResourceContext doGetResourceContext( String contextName, Locale locale, ResourceContext parent ) throws ProviderImplementationException {
        LOGGER.finer( "looking for resource context.  contextName=[ " + contextName + " ], locale=[ " + locale + " ]" );
        // Holds only a context this method created, so the finally block never closes one handed
        // out by NamingContextFactory.
        Context ownedContext = null;
        try {
             Properties props = null;            
             Context context = null;
             String jndiContextName = config.getJNDIContextName();
             if ( jndiContextName == null ) {
                 LOGGER.finer( "obtaining context via new InitialContext()" );
                 context = new InitialContext();
                 ownedContext = context;

             }
             else {
                 LOGGER.finer( "obtaining context from context factory: " + jndiContextName );
                 context = NamingContextFactory.getContext( jndiContextName );
             }
             String jndiName = config.getJNDIName();
             LOGGER.finer( "looking up EJB: " + jndiName );
             Object obj = context.lookup( jndiName );
             // A null lookup result fails here with a NullPointerException, which is reported
             // through the generic catch.
             LOGGER.finer( "obtained object: " + obj.getClass().getName() );

            // A local home is used as is. Any other object is treated as remote and narrowed, so
            // an object of the wrong type ends up as a ProviderImplementationException carrying
            // the config.
            if ( obj instanceof LocalResourceManagerHome ) {
                 LOGGER.finer( "obtained local EJB" );
                 LocalResourceManagerHome home = (LocalResourceManagerHome) obj;
                 LocalResourceManager rm = home.create();
                 return rm.getResourceContext( config, contextName, locale, parent );
             }
             else {
                 LOGGER.finer( "obtained remote EJB" );
                 RemoteResourceManagerHome home = (RemoteResourceManagerHome) PortableRemoteObject.narrow( obj, RemoteResourceManagerHome.class );
                 RemoteResourceManager rm = home.create();
                 return rm.getResourceContext( config, contextName, locale, parent );
             }
        }
        catch( ProviderImplementationException exc ) {
            // Keeps failures already reported by the resource manager unwrapped.
            throw exc;
        }
        catch( Exception exc ) {
            LOGGER.severe( "Exception occurred: " + ExceptionUtilities.getStackTrace( exc ) );
            throw new ProviderImplementationException( "Failed to obtain ResourceContext.  contextName=[ " + contextName + " ], locale=[ " + locale + " ], config=[ " + config + " ]", exc );
        }    
        finally {
            // Runs after the return value has been computed or an exception thrown, so the created
            // context is released on every path.
            closeContext( ownedContext );
        }
    }

    /**
     * Follows the same context and lookup path as doGetResourceContext but asks the manager for
     * names only. It does not take monitor, so it relies on initialization having finished before
     * it is called.
     */
    public java.util.Set getResourceContextNames() throws IllegalStateException, ProviderImplementationException {
        LOGGER.finer( "getting all resource context names." );
        Context ownedContext = null;
        try {
             Properties props = null;            
             Context context = null;
             String jndiContextName = config.getJNDIContextName();
             if ( jndiContextName == null ) {
                 LOGGER.finer( "obtaining context via new InitialContext()" );
                 context = new InitialContext();
                 ownedContext = context;
             }
             else {
                 LOGGER.finer( "obtaining context from context factory: " + jndiContextName );
                 context = NamingContextFactory.getContext( jndiContextName );
             }
             String jndiName = config.getJNDIName();
             LOGGER.finer( "looking up EJB: " + jndiName );
             Object obj = context.lookup( jndiName );
             LOGGER.finer( "obtained object: " + obj.getClass().getName() );

            if ( obj instanceof LocalResourceManagerHome ) {
                 LOGGER.finer( "obtained local EJB" );
                 LocalResourceManagerHome home = (LocalResourceManagerHome) obj;
                 LocalResourceManager rm = home.create();
                 return rm.getResourceContextNames( config );
             }
             else {
                 LOGGER.finer( "obtained remote EJB" );
                 RemoteResourceManagerHome home = (RemoteResourceManagerHome) PortableRemoteObject.narrow( obj, RemoteResourceManagerHome.class );
                 RemoteResourceManager rm = home.create();
                 return rm.getResourceContextNames( config );
             }
        }
        catch( ProviderImplementationException exc ) {
            // Passes through unchanged, as in doGetResourceContext.
            throw exc;
        }
        catch( Exception exc ) {
            LOGGER.severe( "Exception occurred: " + ExceptionUtilities.getStackTrace( exc ) );
            throw new ProviderImplementationException( "Failed to obtain ResourceContext.  config=[ " + config + " ]", exc );
        }    
        finally {
            // Closes only the InitialContext created above, and leaves factory contexts open.
            closeContext( ownedContext );
        }
    }

    /**
     * Null is ignored. Close failures are logged at finer and swallowed so that they cannot
     * replace a return value or an exception that is already propagating.
     */
    private static void closeContext( Context context ) {
        if ( context != null ) {
            try {
                context.close();
            }
            catch( Exception exc ) {
                LOGGER.finer( "failed to close context: " + exc );
            }
        }
    }
}
