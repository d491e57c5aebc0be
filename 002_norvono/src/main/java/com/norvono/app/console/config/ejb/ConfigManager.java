/*
 * Wraps a configuration-management session EJB so callers use one set of methods whether the bean
 * is reached through its local or its remote interface. Each constructor fixes a Body once,
 * LocalBody or RemoteBody, either from a reference passed in or by looking up a home in JNDI,
 * trying the local home first and falling back to the remote one. Every public operation forwards
 * to that body and logs any RemoteException, RuntimeException or Error at SEVERE before rethrowing
 * the same object. Static helpers look up homes under fixed names and create beans from them. The
 * nested Home class resolves a home once and builds a new wrapper on each create() call.
 */
package com.norvono.app.console.config.ejb;

import com.norvono.app.console.config.ConfigData;
import com.norvono.app.console.config.ConfigKey;
import com.norvono.app.console.config.ConfigRevisionData;
import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.security.UserCredentials;
import com.norvono.core.ejb.EJBWrapper;
import com.norvono.core.naming.NamingUtilities;
import com.norvono.core.time.TemporalRange;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.RemoveException;
import javax.naming.Context;
import javax.naming.NamingException;

/**
 * <P>The <CODE>ConfigManager</CODE> wraps a local or remote ConfigManager EJB
 * and provides access to the management of configuration data.</P>
 **/
public class ConfigManager
    implements EJBWrapper, Serializable
{
    /**
     * Static, so it belongs to the class and is not part of the serialized state of a wrapper.
     */
    private static final Logger LOGGER
        = Logger.getLogger( ConfigManager.class.getName() );
    /**
     * Chosen in every constructor and never reassigned afterwards; each constructor either sets it
     * or throws, so any successfully built wrapper has a non-null body that all public methods use
     * without further checks.
     */
    private Body body;

    /**
     * Wraps an already created remote bean; no JNDI lookup happens here, so the caller controls
     * how the bean was obtained and is responsible for its lifecycle until removeEJB is called.
     */
    public ConfigManager( RemoteConfigManager remoteEJB )
    {
        if ( remoteEJB == null )
            throw new NullPointerException( "The specified remote EJB reference cannot be null." );
        this.body = new RemoteBody( remoteEJB );
    }

    /**
     * Wraps an already created local bean; the null check runs before the LocalBody is built so a
     * null reference fails here rather than on the first forwarded call.
     */
    public ConfigManager( LocalConfigManager localEJB )
    {
        if ( localEJB == null )
            throw new NullPointerException( "The specified local EJB reference cannot be null." );
        this.body = new LocalBody( localEJB );
    }

    /**
     * Uses the unprefixed JNDI names from getLocalHome and createRemote. Only a NamingException
     * from the local lookup triggers the fallback; a CreateException from localEJBHome.create()
     * propagates and the remote interface is not tried. If the remote lookup also fails its
     * NamingException reaches the caller.
     */
    public ConfigManager()
        throws CreateException, RemoteException, NamingException
    {
        // Starts as null so that both a thrown NamingException and a lookup that returns nothing
        // lead to the same remote branch below.
        LocalConfigManagerHome localEJBHome = null;
        // A missing local home falls back to the remote interface.
        try { localEJBHome = getLocalHome(); } catch ( NamingException e ) {}
    
        // Case choice: when "local/ConfigManager" resolves, the bean is created through the local
        // home; when the lookup threw and the variable is still null, control goes to the else
        // branch and a remote bean is created instead.
        if ( localEJBHome != null )
        {
            // Creates a new session bean instance; each wrapper built this way owns its own bean
            // rather than sharing one.
            LocalConfigManager localEJB = localEJBHome.create();
            this.body = new LocalBody( localEJB );
        }
        else
        {
            // Performs a second, independent lookup of the remote home and creates the bean in one
            // step; failures here are not caught and surface as the declared NamingException,
            // CreateException or RemoteException.
            RemoteConfigManager remoteEJB = createRemote();
            this.body = new RemoteBody( remoteEJB );
        }
    }

    /**
     * Same local-then-remote choice as the no-argument constructor, but both lookups are resolved
     * through the given name prefix by NamingUtilities.lookup.
     */
    public ConfigManager( String namePrefix )
        throws CreateException, RemoteException, NamingException
    {
        // Checked before any lookup so that a null prefix is reported with this message instead of
        // being swallowed by the NamingException catch below or failing inside the lookup helper.
        if ( namePrefix == null )
            throw new NullPointerException( "The specified JNDI context key cannot be null." );

        LocalConfigManagerHome localEJBHome = null;
        // Only NamingException is caught here; the NullPointerException that getLocalHome would
        // throw for a null prefix cannot happen because of the check above.
        try { localEJBHome = getLocalHome( namePrefix ); } catch ( NamingException e ) {}
    
        // Case choice: a resolved local home yields a LocalBody; a null home, whether from a
        // thrown NamingException or a null result, yields a RemoteBody.
        if ( localEJBHome != null )
        {
            LocalConfigManager localEJB = localEJBHome.create();
            this.body = new LocalBody( localEJB );
        }
        else
        {
            // The same prefix is passed on, so the remote home is searched under the same naming
            // scope that the local lookup just failed in.
            RemoteConfigManager remoteEJB = createRemote( namePrefix );
            this.body = new RemoteBody( remoteEJB );
        }
    }

    /**
     * Same local-then-remote choice, with both homes looked up in the supplied naming Context
     * rather than through the default lookup used by the no-argument constructor.
     */
    public ConfigManager( Context namingContext )
        throws CreateException, RemoteException, NamingException
    {
        if ( namingContext == null )
            throw new NullPointerException( "The specified JNDI context cannot be null." );

        LocalConfigManagerHome localEJBHome = null;
        // A NamingException from the given context is discarded and leaves the local home null,
        // selecting the remote path.
        try { localEJBHome = getLocalHome( namingContext ); } catch ( NamingException e ) {}
    
        if ( localEJBHome != null )
        {
            LocalConfigManager localEJB = localEJBHome.create();
            this.body = new LocalBody( localEJB );
        }
        else
        {
            // Uses the same context for the remote lookup; any failure from it is propagated to
            // the caller unchanged.
            RemoteConfigManager remoteEJB = createRemote( namingContext );
            this.body = new RemoteBody( remoteEJB );
        }
    }

    //
    // EJBWrapper
    //

    /**
     * Returns the encapsulated local or remote EJB instance.
     *
     * @return The local or remote EJB.
     **/
    public Object getEJB()
    {
        // Returns a LocalConfigManager or a RemoteConfigManager depending on which constructor
        // path ran; callers must check the type before casting.
        return body.getEJB();
    }

    /**
     * Removes a session EJB instance that is, or was, encapsulated within
     * this wrapper class.
     *
     * @exception Exception If an exception occurs.
     **/
    public void removeEJB()
        throws Exception
    {
        // Not wrapped in the logging try/catch used by the other operations, so failures from the
        // bean removal reach the caller without being logged here. The body keeps its reference to
        // the removed bean afterwards.
        body.removeEJB();
    }

    //
    // ConfigManager
    //

    public ConfigData getConfig( UserCredentials credentials,
                                 ConfigKey        configKey )
        throws NullPointerException, RemoteException
    {
        // Every public operation below follows this pattern: the body call is the only statement
        // in the try, and the three catch blocks log and rethrow the caught object itself, so the
        // caller sees the original exception type and stack trace. Checked exceptions other than
        // RemoteException cannot arise because no Body method declares them.
        try
        { return body.getConfig( credentials, configKey ); }
        catch ( RemoteException e )
        {
            // Reached only through RemoteBody; LocalBody methods cannot throw a checked
            // RemoteException.
            LOGGER.log( Level.SEVERE, "Exception caught.", e );
            throw e;
        }
        catch ( RuntimeException e )
        {
            // Covers the declared NullPointerException as well as any other unchecked failure,
            // including EJBException raised by a local bean.
            LOGGER.log( Level.SEVERE, "Exception caught.", e );
            throw e;
        }
        catch ( Error e )
        {
            // Errors are logged and rethrown as well, so failures such as linkage problems are
            // recorded before they propagate.
            LOGGER.log( Level.SEVERE, "Error caught.", e );
            throw e;
        }
    }

    /**
     * Looks a configuration up by its name instead of by a ConfigKey; otherwise identical
     * forwarding and logging.
     */
    public ConfigData getConfig( UserCredentials credentials,
                                 String          configName )
        throws NullPointerException, RemoteException
    {
        try
        { return body.getConfig( credentials, configName ); }
        catch ( RemoteException e )
        {
            LOGGER.log( Level.SEVERE, "Exception caught.", e );
            throw e;
        }
        catch ( RuntimeException e )
        {
            LOGGER.log( Level.SEVERE, "Exception caught.", e );
            throw e;
        }
        catch ( Error e )
        {
            LOGGER.log( Level.SEVERE, "Error caught.", e );
            throw e;
        }
    }

    /**
     * Returns the map produced by the bean for the given filter; the wrapper neither copies nor
     * inspects it.
     */
    public Map getConfigs( UserCredentials credentials,
                           Filter          filter )
        throws RemoteException
    {
        try
        { return body.getConfigs( credentials, filter ); }
        catch ( RemoteException e )
        {
            LOGGER.log( Level.SEVERE, "Exception caught.", e );
            throw e;
        }
        catch ( RuntimeException e )
        {
            LOGGER.log( Level.SEVERE, "Exception caught.", e );
            throw e;
        }
        catch ( Error e )
        {
            LOGGER.log( Level.SEVERE, "Error caught.", e );
            throw e;
        }
    }

    /**
     * Forwards all three arguments in the same order to the bean; the wrapper performs no
     * validation of them.
     */
    public ConfigRevisionData createConfig( UserCredentials credentials,
                                            ConfigData      configKey,
                                            ConfigRevisionKey  instant )
        throws RemoteException
    {
        try
        { return body.createConfig( credentials, configKey, instant ); }
        catch ( RemoteException e )
        {
            LOGGER.log( Level.SEVERE, "Exception caught.", e );
            throw e;
        }
        catch ( RuntimeException e )
        {
            LOGGER.log( Level.SEVERE, "Exception caught.", e );
            throw e;
        }
        catch ( Error e )
        {
            LOGGER.log( Level.SEVERE, "Error caught.", e );
            throw e;
        }
    }

    /**
     * Takes only the credentials; what is imported is decided entirely by the bean.
     */
    public ConfigRevisionData importInitialConfig( UserCredentials credentials )
        throws RemoteException
    {
        try
        { return body.importInitialConfig( credentials ); }
        catch ( RemoteException e )
        {
            LOGGER.log( Level.SEVERE, "Exception caught.", e );
            throw e;
        }
        catch ( RuntimeException e )
        {
            LOGGER.log( Level.SEVERE, "Exception caught.", e );
            throw e;
        }
        catch ( Error e )
        {
            LOGGER.log( Level.SEVERE, "Error caught.", e );
            throw e;
        }
    }

    /**
     * Forwards the supplied ConfigData to the bean and returns the revision data the bean
     * produces.
     */
    public ConfigRevisionData importConfig( UserCredentials credentials,
                                            ConfigData      configData )
        throws RemoteException
    {
        try
        { return body.importConfig( credentials, configData ); }
        catch ( RemoteException e )
        {
            LOGGER.log( Level.SEVERE, "Exception caught.", e );
            throw e;
        }
        catch ( RuntimeException e )
        {
            LOGGER.log( Level.SEVERE, "Exception caught.", e );
            throw e;
        }
        catch ( Error e )
        {
            LOGGER.log( Level.SEVERE, "Error caught.", e );
            throw e;
        }
    }

    /**
     * The declared IllegalArgumentException and IllegalStateException are unchecked, so they pass
     * through the RuntimeException branch, are logged at SEVERE and then rethrown.
     */
    public ConfigRevisionData finalizeConfigRevision( UserCredentials   credentials,
                                                      ConfigRevisionKey configRevision )
        throws IllegalArgumentException, IllegalStateException, RemoteException
    {
        try
        { return body.finalizeConfigRevision( credentials, configRevision ); }
        catch ( RemoteException e )
        {
            LOGGER.log( Level.SEVERE, "Exception caught.", e );
            throw e;
        }
        catch ( RuntimeException e )
        {
            LOGGER.log( Level.SEVERE, "Exception caught.", e );
            throw e;
        }
        catch ( Error e )
        {
            LOGGER.log( Level.SEVERE, "Error caught.", e );
            throw e;
        }
    }

    /**
     * Forwards the key and returns whatever revision data the bean produces for it.
     */
    public ConfigRevisionData reviseConfig( UserCredentials credentials,
                                            ConfigKey       configKey )
        throws RemoteException
    {
        try
        { return body.reviseConfig( credentials, configKey ); }
        catch ( RemoteException e )
        {
            LOGGER.log( Level.SEVERE, "Exception caught.", e );
            throw e;
        }
        catch ( RuntimeException e )
        {
            LOGGER.log( Level.SEVERE, "Exception caught.", e );
            throw e;
        }
        catch ( Error e )
        {
            LOGGER.log( Level.SEVERE, "Error caught.", e );
            throw e;
        }
    }

    /**
     * Returns nothing; success is signalled only by the absence of an exception.
     */
    public void closeConfigRevision( UserCredentials   credentials,
                                     ConfigRevisionKey configRevision )
        throws RemoteException
    {
        try
        { body.closeConfigRevision( credentials, configRevision ); }
        catch ( RemoteException e )
        {
            LOGGER.log( Level.SEVERE, "Exception caught.", e );
            throw e;
        }
        catch ( RuntimeException e )
        {
            LOGGER.log( Level.SEVERE, "Exception caught.", e );
            throw e;
        }
        catch ( Error e )
        {
            LOGGER.log( Level.SEVERE, "Error caught.", e );
            throw e;
        }
    }

    /**
     * Fetches one revision by its key through the selected body.
     */
    public ConfigRevisionData getRevision( UserCredentials   credentials,
                                           ConfigRevisionKey configRevision )
        throws RemoteException
    {
        try
        { return body.getRevision( credentials, configRevision ); }
        catch ( RemoteException e )
        {
            LOGGER.log( Level.SEVERE, "Exception caught.", e );
            throw e;
        }
        catch ( RuntimeException e )
        {
            LOGGER.log( Level.SEVERE, "Exception caught.", e );
            throw e;
        }
        catch ( Error e )
        {
            LOGGER.log( Level.SEVERE, "Error caught.", e );
            throw e;
        }
    }

    /**
     * Takes only the credentials, so the bean alone decides which revision counts as active.
     */
    public ConfigRevisionData getActiveRevision( UserCredentials credentials )
        throws RemoteException
    {
        try
        { return body.getActiveRevision( credentials ); }
        catch ( RemoteException e )
        {
            LOGGER.log( Level.SEVERE, "Exception caught.", e );
            throw e;
        }
        catch ( RuntimeException e )
        {
            LOGGER.log( Level.SEVERE, "Exception caught.", e );
            throw e;
        }
        catch ( Error e )
        {
            LOGGER.log( Level.SEVERE, "Error caught.", e );
            throw e;
        }
    }

    /**
     * Forwards to the bean's latest-revision lookup for the given configuration key.
     */
    public ConfigRevisionData getLatestRevision( UserCredentials credentials,
                                                 ConfigKey       configKey )
        throws RemoteException
    {
        try
        { return body.getLatestRevision( credentials, configKey ); }
        catch ( RemoteException e )
        {
            LOGGER.log( Level.SEVERE, "Exception caught.", e );
            throw e;
        }
        catch ( RuntimeException e )
        {
            LOGGER.log( Level.SEVERE, "Exception caught.", e );
            throw e;
        }
        catch ( Error e )
        {
            LOGGER.log( Level.SEVERE, "Error caught.", e );
            throw e;
        }
    }

    /**
     * First of three getRevisions overloads, selected at compile time by the second argument's
     * type: ConfigKey, Filter or String.
     */
    public Map getRevisions( UserCredentials credentials,
                             ConfigKey       configKey )
        throws RemoteException
    {
        try
        { return body.getRevisions( credentials, configKey ); }
        catch ( RemoteException e )
        {
            LOGGER.log( Level.SEVERE, "Exception caught.", e );
            throw e;
        }
        catch ( RuntimeException e )
        {
            LOGGER.log( Level.SEVERE, "Exception caught.", e );
            throw e;
        }
        catch ( Error e )
        {
            LOGGER.log( Level.SEVERE, "Error caught.", e );
            throw e;
        }
    }

    /**
     * The Filter overload; passing a null literal here without a cast would be ambiguous between
     * the Filter and String overloads at compile time.
     */
    public Map getRevisions( UserCredentials credentials,
                             Filter          authToken )
        throws RemoteException
    {
        try
        { return body.getRevisions( credentials, authToken ); }
        catch ( RemoteException e )
        {
            LOGGER.log( Level.SEVERE, "Exception caught.", e );
            throw e;
        }
        catch ( RuntimeException e )
        {
            LOGGER.log( Level.SEVERE, "Exception caught.", e );
            throw e;
        }
        catch ( Error e )
        {
            LOGGER.log( Level.SEVERE, "Error caught.", e );
            throw e;
        }
    }

    /**
     * The String overload, parallel to getConfig by name.
     */
    public Map getRevisions( UserCredentials credentials,
                             String          configName )
        throws RemoteException
    {
        try
        { return body.getRevisions( credentials, configName ); }
        catch ( RemoteException e )
        {
            LOGGER.log( Level.SEVERE, "Exception caught.", e );
            throw e;
        }
        catch ( RuntimeException e )
        {
            LOGGER.log( Level.SEVERE, "Exception caught.", e );
            throw e;
        }
        catch ( Error e )
        {
            LOGGER.log( Level.SEVERE, "Error caught.", e );
            throw e;
        }
    }

    /**
     * Returns the bean's map for the given revision unchanged.
     */
    public Map getEditors( UserCredentials   credentials,
                           ConfigRevisionKey configRevision )
        throws RemoteException
    {
        try
        { return body.getEditors( credentials, configRevision ); }
        catch ( RemoteException e )
        {
            LOGGER.log( Level.SEVERE, "Exception caught.", e );
            throw e;
        }
        catch ( RuntimeException e )
        {
            LOGGER.log( Level.SEVERE, "Exception caught.", e );
            throw e;
        }
        catch ( Error e )
        {
            LOGGER.log( Level.SEVERE, "Error caught.", e );
            throw e;
        }
    }

    /**
     * Like finalizeConfigRevision, the declared unchecked exceptions are logged through the
     * RuntimeException branch before propagating.
     */
    public void activateRevision( UserCredentials   credentials,
                                  ConfigRevisionKey configRevision )
        throws IllegalArgumentException, IllegalStateException, RemoteException
    {
        try
        { body.activateRevision( credentials, configRevision ); }
        catch ( RemoteException e )
        {
            LOGGER.log( Level.SEVERE, "Exception caught.", e );
            throw e;
        }
        catch ( RuntimeException e )
        {
            LOGGER.log( Level.SEVERE, "Exception caught.", e );
            throw e;
        }
        catch ( Error e )
        {
            LOGGER.log( Level.SEVERE, "Error caught.", e );
            throw e;
        }
    }

    /**
     * Returns nothing; a failed delete shows up only as an exception, which is logged before it
     * propagates.
     */
    public void deleteRevision( UserCredentials   credentials,
                                ConfigRevisionKey configRevision )
        throws RemoteException
    {
        try
        { body.deleteRevision( credentials, configRevision ); }
        catch ( RemoteException e )
        {
            LOGGER.log( Level.SEVERE, "Exception caught.", e );
            throw e;
        }
        catch ( RuntimeException e )
        {
            LOGGER.log( Level.SEVERE, "Exception caught.", e );
            throw e;
        }
        catch ( Error e )
        {
            LOGGER.log( Level.SEVERE, "Error caught.", e );
            throw e;
        }
    }

    /**
     * Two overloads select history either by a TemporalRange or by a Filter; the list is returned
     * as produced by the bean.
     */
    public List getActivationHistory( UserCredentials credentials,
                                      TemporalRange   activationRange )
        throws RemoteException
    {
        try
        { return body.getActivationHistory( credentials, activationRange ); }
        catch ( RemoteException e )
        {
            LOGGER.log( Level.SEVERE, "Exception caught.", e );
            throw e;
        }
        catch ( RuntimeException e )
        {
            LOGGER.log( Level.SEVERE, "Exception caught.", e );
            throw e;
        }
        catch ( Error e )
        {
            LOGGER.log( Level.SEVERE, "Error caught.", e );
            throw e;
        }
    }

    /**
     * Filter-based variant of the activation history query; same forwarding and logging as the
     * range variant.
     */
    public List getActivationHistory( UserCredentials credentials,
                                      Filter          authToken )
        throws RemoteException
    {
        try
        { return body.getActivationHistory( credentials, authToken ); }
        catch ( RemoteException e )
        {
            LOGGER.log( Level.SEVERE, "Exception caught.", e );
            throw e;
        }
        catch ( RuntimeException e )
        {
            LOGGER.log( Level.SEVERE, "Exception caught.", e );
            throw e;
        }
        catch ( Error e )
        {
            LOGGER.log( Level.SEVERE, "Error caught.", e );
            throw e;
        }
    }

    //
    // Module Specific Utilities
    //

    public static RemoteConfigManagerHome getRemoteHome()
        throws NamingException
    {
        // Uses lookupEJB rather than lookup; both the remote and local no-argument helpers use
        // this method with their fixed names "remote/ConfigManager" and "local/ConfigManager".
        return NamingUtilities.lookupEJB( "remote/ConfigManager", RemoteConfigManagerHome.class );
    }

    /**
     * Resolves the remote home under the given prefix; the fixed relative name stays
     * "remote/ConfigManager".
     */
    public static RemoteConfigManagerHome getRemoteHome( String namePrefix )
        throws NullPointerException, NamingException
    {
        // Explicit check so a null prefix raises NullPointerException with a message before
        // NamingUtilities is called.
        if ( namePrefix == null )
            throw new NullPointerException( "The specified parameter cannot be null." );
        return NamingUtilities.lookup( namePrefix, "remote/ConfigManager", RemoteConfigManagerHome.class );
    }

    /**
     * Looks the remote home up in the supplied Context instead of through the default lookup.
     */
    public static RemoteConfigManagerHome getRemoteHome( Context namingContext )
        throws NamingException, NullPointerException
    {            
        if ( namingContext == null )
            throw new NullPointerException( "The specified parameter cannot be null." );
        return NamingUtilities.lookup( namingContext, "remote/ConfigManager", RemoteConfigManagerHome.class );
    }

    /**
     * Two-step helper: the lookup may throw NamingException, then create() may throw
     * CreateException or RemoteException; each call yields a new bean instance.
     */
    public static RemoteConfigManager createRemote()
        throws CreateException, RemoteException, NamingException
    {
        return getRemoteHome().create();
    }

    /**
     * Checked here first, so a null prefix reports this more specific message rather than the
     * generic one from getRemoteHome.
     */
    public static RemoteConfigManager createRemote( String namePrefix )
        throws CreateException, RemoteException, NamingException, NullPointerException
    {
        if ( namePrefix == null )
            throw new NullPointerException( "The specified JNDI context key cannot be null." );
    
        return getRemoteHome( namePrefix ).create();
    }

    /**
     * Same two steps as createRemote(), using the given context for the lookup.
     */
    public static RemoteConfigManager createRemote( Context namingContext )
        throws CreateException, RemoteException, NamingException, NullPointerException
    {
        if ( namingContext == null )
            throw new NullPointerException( "The specified JNDI context cannot be null." );
    
        return getRemoteHome( namingContext ).create();
    }

    /**
     * Counterpart of getRemoteHome for the local interface. The no-argument constructors call this
     * first, so a NamingException thrown here is what sends them to the remote path.
     */
    public static LocalConfigManagerHome getLocalHome()
        throws NamingException
    {
        // The local name differs from the remote one only in its first segment, "local" instead of
        // "remote".
        return NamingUtilities.lookupEJB( "local/ConfigManager", LocalConfigManagerHome.class );
    }

    /**
     * Resolves the local home under the given prefix; used by the String constructors of
     * ConfigManager and Home.
     */
    public static LocalConfigManagerHome getLocalHome( String namePrefix )
        throws NullPointerException, NamingException
    {
        if ( namePrefix == null )
            throw new NullPointerException( "The specified parameter cannot be null." );
        return NamingUtilities.lookup( namePrefix, "local/ConfigManager", LocalConfigManagerHome.class );
    }

    /**
     * Resolves the local home in the supplied Context; used by the Context constructors of
     * ConfigManager and Home.
     */
    public static LocalConfigManagerHome getLocalHome( Context namingContext )
        throws NullPointerException, NamingException
    {
        if ( namingContext == null )
            throw new NullPointerException( "The specified parameter cannot be null." );
        return NamingUtilities.lookup( namingContext, "local/ConfigManager", LocalConfigManagerHome.class );
    }

    /**
     * Declares no RemoteException, matching the local home's create(), which this code calls
     * without handling one.
     */
    public static LocalConfigManager createLocal()
        throws CreateException, NamingException
    {
        return getLocalHome().create();
    }

    /**
     * Null-checks the prefix with the constructor-style message, then looks up and creates in one
     * call.
     */
    public static LocalConfigManager createLocal( String namePrefix )
        throws CreateException, NamingException, NullPointerException
    {
        if ( namePrefix == null )
            throw new NullPointerException( "The specified JNDI context key cannot be null." );
    
        return getLocalHome( namePrefix ).create();
    }

    /**
     * Same as createLocal(), with the lookup done in the given context.
     */
    public static LocalConfigManager createLocal( Context namingContext )
        throws CreateException, NamingException, NullPointerException
    {
        if ( namingContext == null )
            throw new NullPointerException( "The specified JNDI context cannot be null." );
    
        return getLocalHome( namingContext ).create();
    }

    //
    // Inner Classes
    //

    public static class Home implements Serializable
    {
        /**
         * Set once by each constructor and never reassigned; it decides whether create() produces
         * local or remote wrappers.
         */
        private HomeBody homeBody;

        /**
         * Wraps a home the caller already holds; every later create() call builds a
         * RemoteBody-backed ConfigManager from it.
         */
        public Home( RemoteConfigManagerHome remoteEJBHome )
        {
            if ( remoteEJBHome == null )
                throw new NullPointerException( "The specified remote EJB home reference cannot be null." );
            this.homeBody = new RemoteHomeBody( remoteEJBHome );
        }

        /**
         * Wraps a given local home; every later create() call builds a LocalBody-backed
         * ConfigManager from it.
         */
        public Home( LocalConfigManagerHome localEJBHome )
        {
            if ( localEJBHome == null )
                throw new NullPointerException( "The specified local EJB home reference cannot be null." );
            this.homeBody = new LocalHomeBody( localEJBHome );
        }

        /**
         * Unlike ConfigManager(), a failure of both lookups is reported as IllegalStateException
         * instead of a NamingException, and no bean is created until create() is called.
         */
        public Home()
            throws IllegalStateException
        {
            LocalConfigManagerHome localEJBHome = null;
            // Holds the local lookup failure so it can be reported together with the remote one if
            // both fail; it stays null when the local lookup succeeds.
            NamingException e1 = null;
            // The local NamingException is kept rather than discarded, which is the only
            // difference from the fallback in the ConfigManager constructors.
            try { localEJBHome = getLocalHome(); } catch ( NamingException e ) { e1 = e; }

            // Case choice: a found local home is preferred; the remote lookup runs only when this
            // variable is still null.
            if ( localEJBHome != null )
            {
                this.homeBody = new LocalHomeBody( localEJBHome );
            }
            else
            {
                // Only the remote lookup sits inside this try; once it succeeds the home body is
                // fixed and no further lookups happen.
                try
                {
                    RemoteConfigManagerHome remoteEJBHome = getRemoteHome();
                    this.homeBody = new RemoteHomeBody( remoteEJBHome );
                }
                catch ( NamingException e2 )
                {
                    // The message carries the text of both exceptions, local first and remote
                    // second, so the cause of each failed lookup is visible even though neither is
                    // attached as the cause.
                    throw new IllegalStateException( "Neither the local nor the remote home interface could be found in JNDI."
                                                     + "  e1={ " + e1 + " ], e2=[ " + e2 + " ]" );
                }
            }
        }
    
        /**
         * Prefix variant of the lookup constructor: the local and then the remote home are
         * searched under the same prefix.
         */
        public Home( String namePrefix )
            throws NullPointerException, IllegalStateException
        {
            if ( namePrefix == null )
                throw new NullPointerException( "The specified JNDI context key cannot be null." );

            LocalConfigManagerHome localEJBHome = null;
            NamingException e1 = null;
            // A NamingException from the prefixed local lookup is recorded for the combined
            // message and sends control to the remote lookup.
            try { localEJBHome = getLocalHome( namePrefix ); } catch ( NamingException e ) { e1 = e; }

            if ( localEJBHome != null )
            {
                this.homeBody = new LocalHomeBody( localEJBHome );
            }
            else
            {
                try
                {
                    RemoteConfigManagerHome remoteEJBHome = getRemoteHome( namePrefix );
                    this.homeBody = new RemoteHomeBody( remoteEJBHome );
                }
                catch ( NamingException e2 )
                {
                    throw new IllegalStateException( "Neither the local nor the remote home interface could be found in JNDI."
                                                     + "  e1={ " + e1 + " ], e2=[ " + e2 + " ]" );
                }
            }
        }

        /**
         * Context variant; both lookups use the given context, and the same combined
         * IllegalStateException is thrown if both fail.
         */
        public Home( Context namingContext )
            throws NullPointerException, IllegalStateException
        {
            if ( namingContext == null )
                throw new NullPointerException( "The specified JNDI context cannot be null." );

            LocalConfigManagerHome localEJBHome = null;
            NamingException e1 = null;
            try { localEJBHome = getLocalHome( namingContext ); } catch ( NamingException e ) { e1 = e; }

            if ( localEJBHome != null )
            {
                this.homeBody = new LocalHomeBody( localEJBHome );
            }
            else
            {
                try
                {
                    RemoteConfigManagerHome remoteEJBHome = getRemoteHome( namingContext );
                    this.homeBody = new RemoteHomeBody( remoteEJBHome );
                }
                catch ( NamingException e2 )
                {
                    throw new IllegalStateException( "Neither the local nor the remote home interface could be found in JNDI."
                                                     + "  e1={ " + e1 + " ], e2=[ " + e2 + " ]" );
                }
            }
        }

        /**
         * Each call creates a new session bean through the stored home and wraps it, so two calls
         * give two independent ConfigManager instances.
         */
        public ConfigManager create()
            throws CreateException, RemoteException
        {
            return homeBody.create();
        }
    } // End of Home inner class

    /**
     * Strategy for Home: one implementation per interface kind, so Home itself never checks which
     * kind of home it holds.
     */
    private interface HomeBody
    {
        /**
         * Returned as Object so both home types fit one signature.
         */
        public Object getEJBHome();
    
        /**
         * Declares RemoteException so the remote implementation fits; the local implementation
         * never throws it.
         */
        public ConfigManager create()
            throws CreateException, RemoteException;
    }

    /**
     * Holds a remote home and produces remote-backed wrappers from it.
     */
    private static class RemoteHomeBody implements HomeBody, Serializable
    {
        private RemoteConfigManagerHome remoteHome;

        private RemoteHomeBody( RemoteConfigManagerHome remoteEJBHome )
        {
            this.remoteHome = remoteEJBHome;
        }

        public Object getEJBHome()
        {
            return remoteHome;
        }

        /**
         * Creates the remote bean first and then wraps it; if create() throws, no wrapper is
         * built.
         */
        public ConfigManager create()
            throws CreateException, RemoteException
        {
            // The home's create() yields a bean that the new wrapper then owns.
            RemoteConfigManager remoteEJB = remoteHome.create();
            return new ConfigManager( remoteEJB );
        }
    } // End of RemoteHomeBody inner class

    /**
     * Holds a local home and produces local-backed wrappers from it.
     */
    private static class LocalHomeBody implements HomeBody, Serializable
    {
        private LocalConfigManagerHome localHome;

        private LocalHomeBody( LocalConfigManagerHome localEJBHome )
        {
            this.localHome = localEJBHome;
        }

        public Object getEJBHome()
        {
            return localHome;
        }

        /**
         * Declares RemoteException only to match HomeBody; the local create() path cannot throw
         * it.
         */
        public ConfigManager create()
            throws CreateException, RemoteException
        {
            LocalConfigManager localEJB = localHome.create();
            return new ConfigManager( localEJB );
        }
    } // End of LocalHomeBody inner class

    /**
     * Mirrors the public operations of ConfigManager one to one, so each public method is a single
     * delegation plus logging. Its throws clauses are the union of what the two bean interfaces
     * need, which is why they include RemoteException.
     */
    private interface Body
    {
        /**
         * Returns the wrapped bean typed as Object, so local and remote beans share one method.
         */
        public Object getEJB();

        /**
         * Declared as Exception so each implementation can narrow it to the exceptions its own
         * bean's remove() throws.
         */
        public void removeEJB()
            throws Exception;

        public ConfigData getConfig( UserCredentials credentials,
                                     ConfigKey        configKey )
            throws NullPointerException, RemoteException;

        public ConfigData getConfig( UserCredentials credentials,
                                     String          configName )
            throws NullPointerException, RemoteException;

        public Map getConfigs( UserCredentials credentials,
                               Filter          authToken )
            throws RemoteException;

        public ConfigRevisionData createConfig( UserCredentials credentials,
                                                ConfigData      configKey,
                                                ConfigRevisionKey  instant )
            throws RemoteException;

        public ConfigRevisionData importInitialConfig( UserCredentials credentials )
            throws RemoteException;

        public ConfigRevisionData importConfig( UserCredentials credentials,
                                                ConfigData      configData )
            throws RemoteException;

        public ConfigRevisionData finalizeConfigRevision( UserCredentials   credentials,
                                                          ConfigRevisionKey configRevision )
            throws IllegalArgumentException, IllegalStateException, RemoteException;

        public ConfigRevisionData reviseConfig( UserCredentials credentials,
                                                ConfigKey       configKey )
            throws RemoteException;

        public void closeConfigRevision( UserCredentials   credentials,
                                         ConfigRevisionKey configRevision )
            throws RemoteException;

        public ConfigRevisionData getRevision( UserCredentials   credentials,
                                               ConfigRevisionKey configRevision )
            throws RemoteException;

        public ConfigRevisionData getActiveRevision( UserCredentials credentials )
            throws RemoteException;

        public ConfigRevisionData getLatestRevision( UserCredentials credentials,
                                                     ConfigKey       configKey )
            throws RemoteException;

        public Map getRevisions( UserCredentials credentials,
                                 ConfigKey       configKey )
            throws RemoteException;

        public Map getRevisions( UserCredentials credentials,
                                 Filter          authToken )
            throws RemoteException;

        public Map getRevisions( UserCredentials credentials,
                                 String          configName )
            throws RemoteException;

        public Map getEditors( UserCredentials   credentials,
                               ConfigRevisionKey configRevision )
            throws RemoteException;

        public void activateRevision( UserCredentials   credentials,
                                      ConfigRevisionKey configRevision )
            throws IllegalArgumentException, IllegalStateException, RemoteException;

        public void deleteRevision( UserCredentials   credentials,
                                    ConfigRevisionKey configRevision )
            throws RemoteException;

        public List getActivationHistory( UserCredentials credentials,
                                          TemporalRange   activationRange )
            throws RemoteException;

        public List getActivationHistory( UserCredentials credentials,
                                          Filter          authToken )
            throws RemoteException;
    }

    /**
     * Forwards every operation unchanged to a remote bean; any RemoteException from the bean
     * passes straight through to ConfigManager's logging.
     */
    private static class RemoteBody implements Body, Serializable
    {
        /**
         * Assigned once in the constructor; the ConfigManager constructors check for null before
         * creating this body.
         */
        private RemoteConfigManager remoteEJB;

        private RemoteBody( RemoteConfigManager remoteEJB )
        {
            this.remoteEJB = remoteEJB;
        }

        public Object getEJB()
        {
            return remoteEJB;
        }

        /**
         * Narrows Body's Exception to the two checked exceptions the remote bean's remove()
         * declares.
         */
        public void removeEJB()
            throws RemoteException, RemoveException
        {
            // Ends the remote bean; the reference is kept, so later calls through this body still
            // go to the removed bean.
            remoteEJB.remove();
        }

        /**
         * Each method from here on is a single forwarding call with the arguments in the same
         * order; none adds checks or caching.
         */
        public ConfigData getConfig( UserCredentials credentials,
                                     ConfigKey        configKey )
            throws NullPointerException, RemoteException
        {
            return remoteEJB.getConfig( credentials, configKey );
        }

        public ConfigData getConfig( UserCredentials credentials,
                                     String          configName )
            throws NullPointerException, RemoteException
        {
            return remoteEJB.getConfig( credentials, configName );
        }

        public Map getConfigs( UserCredentials credentials,
                               Filter          authToken )
            throws RemoteException
        {
            return remoteEJB.getConfigs( credentials, authToken );
        }

        public ConfigRevisionData createConfig( UserCredentials credentials,
                                                ConfigData      configKey,
                                                ConfigRevisionKey  instant )
            throws RemoteException
        {
            return remoteEJB.createConfig( credentials, configKey, instant );
        }

        public ConfigRevisionData importInitialConfig( UserCredentials credentials )
            throws RemoteException
        {
            return remoteEJB.importInitialConfig( credentials );
        }

        public ConfigRevisionData importConfig( UserCredentials credentials,
                                                ConfigData      configData )
            throws RemoteException
        {
            return remoteEJB.importConfig( credentials, configData );
        }

        public ConfigRevisionData finalizeConfigRevision( UserCredentials   credentials,
                                                          ConfigRevisionKey configRevision )
            throws IllegalArgumentException, IllegalStateException, RemoteException
        {
            return remoteEJB.finalizeConfigRevision( credentials, configRevision );
        }

        public ConfigRevisionData reviseConfig( UserCredentials credentials,
                                                ConfigKey       configKey )
            throws RemoteException
        {
            return remoteEJB.reviseConfig( credentials, configKey );
        }

        public void closeConfigRevision( UserCredentials   credentials,
                                         ConfigRevisionKey configRevision )
            throws RemoteException
        {
            remoteEJB.closeConfigRevision( credentials, configRevision );
        }

        public ConfigRevisionData getRevision( UserCredentials   credentials,
                                               ConfigRevisionKey configRevision )
            throws RemoteException
        {
            return remoteEJB.getRevision( credentials, configRevision );
        }

        public ConfigRevisionData getActiveRevision( UserCredentials credentials )
            throws RemoteException
        {
            return remoteEJB.getActiveRevision( credentials );
        }

        public ConfigRevisionData getLatestRevision( UserCredentials credentials,
                                                     ConfigKey       configKey )
            throws RemoteException
        {
            return remoteEJB.getLatestRevision( credentials, configKey );
        }

        public Map getRevisions( UserCredentials credentials,
                                 ConfigKey       configKey )
            throws RemoteException
        {
            return remoteEJB.getRevisions( credentials, configKey );
        }

        public Map getRevisions( UserCredentials credentials,
                                 Filter          authToken )
            throws RemoteException
        {
            return remoteEJB.getRevisions( credentials, authToken );
        }

        public Map getRevisions( UserCredentials credentials,
                                 String          configName )
            throws RemoteException
        {
            return remoteEJB.getRevisions( credentials, configName );
        }

        public Map getEditors( UserCredentials   credentials,
                               ConfigRevisionKey configRevision )
            throws RemoteException
        {
            return remoteEJB.getEditors( credentials, configRevision );
        }

        public void activateRevision( UserCredentials   credentials,
                                      ConfigRevisionKey configRevision )
            throws IllegalArgumentException, IllegalStateException, RemoteException
        {
            remoteEJB.activateRevision( credentials, configRevision );
        }

        public void deleteRevision( UserCredentials   credentials,
                                    ConfigRevisionKey configRevision )
            throws RemoteException
        {
            remoteEJB.deleteRevision( credentials, configRevision );
        }

        public List getActivationHistory( UserCredentials credentials,
                                          TemporalRange   activationRange )
            throws RemoteException
        {
            return remoteEJB.getActivationHistory( credentials, activationRange );
        }

        public List getActivationHistory( UserCredentials credentials,
                                          Filter          authToken )
            throws RemoteException
        {
            return remoteEJB.getActivationHistory( credentials, authToken );
        }
    } // End of RemoteBody inner class

    /**
     * Forwards every operation to a local bean; its methods drop RemoteException from their throws
     * clauses, which overriding allows, because the local calls do not throw it.
     */
    private static class LocalBody implements Body, Serializable
    {
        /**
         * Assigned once in the constructor; never null, since the ConfigManager constructor checks
         * it before creating this body.
         */
        private LocalConfigManager localEJB;

        private LocalBody( LocalConfigManager localEJB )
        {
            this.localEJB = localEJB;
        }

        public Object getEJB()
        {
            return localEJB;
        }

        /**
         * EJBException is unchecked, so of the declared exceptions only RemoveException is
         * actually checked for callers.
         */
        public void removeEJB()
            throws EJBException, RemoveException
        {
            localEJB.remove();
        }

        /**
         * Single forwarding call; failures arrive as unchecked exceptions, which ConfigManager
         * logs in its RuntimeException branch.
         */
        public ConfigData getConfig( UserCredentials credentials,
                                     ConfigKey        configKey )
            throws NullPointerException
        {
            return localEJB.getConfig( credentials, configKey );
        }

        public ConfigData getConfig( UserCredentials credentials,
                                     String          configName )
            throws NullPointerException
        {
            return localEJB.getConfig( credentials, configName );
        }

        public Map getConfigs( UserCredentials credentials,
                               Filter          authToken )
        {
            return localEJB.getConfigs( credentials, authToken );
        }

        public ConfigRevisionData createConfig( UserCredentials credentials,
                                                ConfigData      configKey,
                                                ConfigRevisionKey  instant )
        {
            return localEJB.createConfig( credentials, configKey, instant );
        }

        public ConfigRevisionData importInitialConfig( UserCredentials credentials )
        {
            return localEJB.importInitialConfig( credentials );
        }

        public ConfigRevisionData importConfig( UserCredentials credentials,
                                                ConfigData      configData )
        {
            return localEJB.importConfig( credentials, configData );
        }

        /**
         * The declared exceptions are unchecked and are the same two that the remote body
         * declares, so callers see the same failure types from either interface.
         */
        public ConfigRevisionData finalizeConfigRevision( UserCredentials   credentials,
                                                          ConfigRevisionKey configRevision )
            throws IllegalArgumentException, IllegalStateException
        {
            return localEJB.finalizeConfigRevision( credentials, configRevision );
        }

        public ConfigRevisionData reviseConfig( UserCredentials credentials,
                                                ConfigKey       configKey )
        {
            return localEJB.reviseConfig( credentials, configKey );
        }

        public void closeConfigRevision( UserCredentials   credentials,
                                         ConfigRevisionKey configRevision )
        {
            localEJB.closeConfigRevision( credentials, configRevision );
        }

        public ConfigRevisionData getRevision( UserCredentials   credentials,
                                               ConfigRevisionKey configRevision )
        {
            return localEJB.getRevision( credentials, configRevision );
        }

        public ConfigRevisionData getActiveRevision( UserCredentials credentials )
        {
            return localEJB.getActiveRevision( credentials );
        }

        public ConfigRevisionData getLatestRevision( UserCredentials credentials,
                                                     ConfigKey       configKey )
        {
            return localEJB.getLatestRevision( credentials, configKey );
        }

        public Map getRevisions( UserCredentials credentials,
                                 ConfigKey       configKey )
        {
            return localEJB.getRevisions( credentials, configKey );
        }

        public Map getRevisions( UserCredentials credentials,
                                 Filter          authToken )
        {
            return localEJB.getRevisions( credentials, authToken );
        }

        public Map getRevisions( UserCredentials credentials,
                                 String          configName )
        {
            return localEJB.getRevisions( credentials, configName );
        }

        public Map getEditors( UserCredentials   credentials,
                               ConfigRevisionKey configRevision )
        {
            return localEJB.getEditors( credentials, configRevision );
        }

        /**
         * Forwards activation to the local bean; any IllegalArgumentException or
         * IllegalStateException it raises propagates unchanged.
         */
        public void activateRevision( UserCredentials   credentials,
                                      ConfigRevisionKey configRevision )
            throws IllegalArgumentException, IllegalStateException
        {
            localEJB.activateRevision( credentials, configRevision );
        }

        public void deleteRevision( UserCredentials   credentials,
                                    ConfigRevisionKey configRevision )
        {
            localEJB.deleteRevision( credentials, configRevision );
        }

        public List getActivationHistory( UserCredentials credentials,
                                          TemporalRange   activationRange )
        {
            return localEJB.getActivationHistory( credentials, activationRange );
        }

        /**
         * Filter-based history query, forwarded to the local bean without changes.
         */
        public List getActivationHistory( UserCredentials credentials,
                                          Filter          authToken )
        {
            return localEJB.getActivationHistory( credentials, authToken );
        }
    } // End of LocalBody inner class
}
