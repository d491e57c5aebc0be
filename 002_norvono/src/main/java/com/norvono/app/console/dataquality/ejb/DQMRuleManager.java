/*
 * Wraps a data-quality rule manager EJB so callers use one class whether the bean is reached
 * through its local or its remote interface. Each constructor picks a private Body implementation,
 * LocalBody or RemoteBody. Every business method forwards to that body, logs any RemoteException,
 * RuntimeException or Error at SEVERE, and rethrows the same object. Constructors given no bean
 * reference look up the local home under "local/DQMRuleManager" first, and fall back to
 * "remote/DQMRuleManager" only when that lookup yields no home. The static helpers expose those
 * lookups and creations directly, and the nested Home class applies the same local-first choice to
 * homes, handing out a new wrapper from each create call.
 */
package com.norvono.app.console.dataquality.ejb;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.dataquality.DQMRuleData;
import com.norvono.app.console.dataquality.DQMRuleKey;
import com.norvono.app.console.dataquality.DQMRuleOrderWeightInUseException;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.security.UserCredentials;
import com.norvono.core.ejb.EJBWrapper;
import com.norvono.core.naming.NamingUtilities;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.RemoveException;
import javax.naming.Context;
import javax.naming.NamingException;

public class DQMRuleManager implements EJBWrapper, Serializable
{
    /**
     * Chosen once in a constructor and never reassigned; every constructor either assigns it or
     * throws, so a constructed wrapper always has a non-null body and the methods below need no
     * null check.
     */
    private Body body;
    /**
     * Static, so it is shared by all instances and is not part of the serialized form of this
     * Serializable wrapper.
     */
    private static final Logger LOGGER = Logger.getLogger( DQMRuleManager.class.getName () );

    /**
     * Wraps an existing remote bean reference without any JNDI lookup; a null reference is refused
     * here, so the failure shows at construction rather than at the first business call.
     */
    public DQMRuleManager( RemoteDQMRuleManager remoteEJB )
    {
        if ( remoteEJB == null )
        {
            throw new NullPointerException
                ( "The specified remote EJB reference cannot be null." );
        }

        body = new RemoteBody( remoteEJB );
    }

    /**
     * Same as the remote constructor but binds LocalBody, whose delegating methods declare no
     * RemoteException.
     */
    public DQMRuleManager( LocalDQMRuleManager localEJB )
    {
        if ( localEJB == null )
        {
            throw new NullPointerException
                ( "The specified local EJB reference cannot be null." );
        }

        body = new LocalBody( localEJB );
    }

    /**
     * Local-first construction through the default JNDI lookups. A NamingException from
     * getLocalHome is swallowed and selects the remote path, but a CreateException from
     * localHome.create() is not caught, so a local home that is found but fails to create does not
     * fall back to remote. If the remote lookup or create fails too, its NamingException,
     * CreateException or RemoteException leaves the constructor.
     */
    public DQMRuleManager() throws CreateException, RemoteException, NamingException
    {
        LocalDQMRuleManagerHome localHome = null;

        try
        {
            localHome = getLocalHome();
        }
        catch ( NamingException ne )
        {
            // no local home available, fall back to the remote interface
        }

        // A null home, whether from a swallowed lookup failure or a lookup that returned null,
        // takes the remote branch.
        if ( localHome != null )
        {
            LocalDQMRuleManager localEJB = localHome.create();
            body = new LocalBody( localEJB );
        }
        else
        {
            RemoteDQMRuleManager remoteEJB = createRemote();
            body = new RemoteBody( remoteEJB );
        }
    }

    /**
     * Same local-first choice as the no-argument constructor, but both lookups go through
     * NamingUtilities.lookup with this context key; the null check makes a null key fail with this
     * message before any lookup is tried.
     */
    public DQMRuleManager( String jndiContextKey )
                     throws CreateException, RemoteException, NamingException
    {
        if ( jndiContextKey == null )
        {
            throw new NullPointerException ( "The specified JNDI context key cannot be null." );
        }

        LocalDQMRuleManagerHome localHome = null;

        try
        {
            localHome = getLocalHome( jndiContextKey );
        }
        catch ( NamingException ne )
        {
            // no local home available, fall back to the remote interface
        }

        if ( localHome != null )
        {
            LocalDQMRuleManager localEJB = localHome.create();
            body = new LocalBody( localEJB );
        }
        else
        {
            RemoteDQMRuleManager remoteEJB = createRemote( jndiContextKey );
            body = new RemoteBody( remoteEJB );
        }
    }

    /**
     * Same local-first choice using the caller's Context for both lookups; the context is used
     * only during construction and is not stored.
     */
    public DQMRuleManager( Context jndiContext )
                     throws CreateException, RemoteException, NamingException
    {
        if ( jndiContext == null )
        {
            throw new NullPointerException ( "The specified JNDI context cannot be null." );
        }

        LocalDQMRuleManagerHome localHome = null;

        try
        {
            localHome = getLocalHome( jndiContext );
        }
        catch ( NamingException ne )
        {
            // no local home available, fall back to the remote interface
        }

        if ( localHome != null )
        {
            LocalDQMRuleManager localEJB = localHome.create();
            body = new LocalBody( localEJB );
        }
        else
        {
            RemoteDQMRuleManager remoteEJB = createRemote( jndiContext );
            body = new RemoteBody( remoteEJB );
        }
    }

    /**
     * Returns whichever bean reference the body holds, a LocalDQMRuleManager or a
     * RemoteDQMRuleManager depending on the constructor path, so a caller that casts must know
     * which path was taken.
     */
    public Object getEJB()
    {
        return body.getEJB();
    }

    /**
     * Forwards removal to the bean. The throws clause is Exception because the local body declares
     * EJBException and RemoveException and the remote body RemoteException and RemoveException;
     * unlike the business methods, nothing here is logged.
     */
    public void removeEJB() throws Exception
    {
        body.removeEJB();
    }

    /**
     * Fetches one rule of the given configuration revision. This and each business method below
     * follow one pattern: delegate to body, and on failure log and rethrow the caught object
     * unchanged, so callers see the original type and stack trace. RemoteException is checked and
     * not a RuntimeException, so the three catch clauses never overlap.
     */
    public DQMRuleData getDQMRule
        ( UserCredentials      credentials,
          ConfigRevisionKey    revisionKey,
          DQMRuleKey           ruleKey )
           throws NullPointerException, RemoteException
    {
        try
        {
            return body.getDQMRule( credentials, revisionKey, ruleKey );
        }
        catch ( RemoteException exception )
        {
	            // Logged here with its stack trace even though the caller also receives it, so the
	            // failure is recorded even if the caller discards it.
	            LOGGER.log( Level.SEVERE, "Exception caught.", exception );
            throw exception;
        }
        catch ( RuntimeException exception )
        {
	            LOGGER.log( Level.SEVERE, "Exception caught.", exception );
            throw exception;
        }
        catch ( Error error )
        {
	            LOGGER.log( Level.SEVERE, "Error caught.", error );
            throw error;
        }
    }

    /**
     * Returns the bean's boolean for this rule key unchanged; the wrapper adds no logic of its
     * own.
     */
    public boolean checkDQMRule
        ( UserCredentials      credentials,
          ConfigRevisionKey    revisionKey,
          DQMRuleKey           ruleKey )
           throws NullPointerException, RemoteException
    {
        try
        {
            return body.checkDQMRule( credentials, revisionKey, ruleKey );
        }
        catch ( RemoteException exception )
        {
	            LOGGER.log( Level.SEVERE, "Exception caught.", exception );
            throw exception;
        }
        catch ( RuntimeException exception )
        {
	            LOGGER.log( Level.SEVERE, "Exception caught.", exception );
            throw exception;
        }
        catch ( Error error )
        {
	            LOGGER.log( Level.SEVERE, "Error caught.", error );
            throw error;
        }
    }

    /**
     * Name-based overload. Unlike the key variant it declares no NullPointerException, but a
     * NullPointerException or any other runtime exception from the bean is still caught, logged
     * and rethrown by the clause below.
     */
    public boolean checkDQMRule
        ( UserCredentials credentials,
          ConfigRevisionKey revisionKey,
          String name )
           throws RemoteException
    {
        try
        {
            return body.checkDQMRule( credentials, revisionKey, name );
        }
        catch ( RemoteException exception )
        {
	            LOGGER.log( Level.SEVERE, "Exception caught.", exception );
            throw exception;
        }
        catch ( RuntimeException exception )
        {
	            LOGGER.log( Level.SEVERE, "Exception caught.", exception );
            throw exception;
        }
        catch ( Error error )
        {
	            LOGGER.log( Level.SEVERE, "Error caught.", error );
            throw error;
        }
    }

    /**
     * Passes orderWeight through untouched; no range or sign check happens here, so any int, zero
     * or negative included, reaches the bean, which alone decides the result.
     */
    public boolean checkDQMRuleOrderWeight
        ( UserCredentials      credentials,
          ConfigRevisionKey    revisionKey,
          String               ruleType,
          int                  orderWeight )
           throws NullPointerException, RemoteException
    {
        try
        {
            return body.checkDQMRuleOrderWeight
                ( credentials, revisionKey, ruleType, orderWeight );
        }
        catch ( RemoteException exception )
        {
	            LOGGER.log( Level.SEVERE, "Exception caught.", exception );
            throw exception;
        }
        catch ( RuntimeException exception )
        {
	            LOGGER.log( Level.SEVERE, "Exception caught.", exception );
            throw exception;
        }
        catch ( Error error )
        {
	            LOGGER.log( Level.SEVERE, "Error caught.", error );
            throw error;
        }
    }

    /**
     * The next order weight is computed entirely by the bean for the given rule type. Reading it
     * and then calling createDQMRule are two separate calls, and nothing here reserves the
     * returned weight between them.
     */
    public int getNextDQMRuleOrderWeight
        ( UserCredentials      credentials,
          ConfigRevisionKey    revisionKey,
          String               ruleType )
           throws NullPointerException, RemoteException
    {
        try
        {
            return body.getNextDQMRuleOrderWeight
                ( credentials, revisionKey, ruleType );
        }
        catch ( RemoteException exception )
        {
	            LOGGER.log( Level.SEVERE, "Exception caught.", exception );
            throw exception;
        }
        catch ( RuntimeException exception )
        {
	            LOGGER.log( Level.SEVERE, "Exception caught.", exception );
            throw exception;
        }
        catch ( Error error )
        {
	            LOGGER.log( Level.SEVERE, "Error caught.", error );
            throw error;
        }
    }

    /**
     * Returns a raw Map exactly as the bean produced it; its key and value types are set by the
     * bean, so callers cast entries themselves.
     */
    public Map getDQMRules
        ( UserCredentials      credentials,
          ConfigRevisionKey    revisionKey,
          Filter               ruleFilter )
           throws NullPointerException, RemoteException
    {
        try
        {
            return body.getDQMRules( credentials, revisionKey, ruleFilter );
        }
        catch ( RemoteException exception )
        {
	            LOGGER.log( Level.SEVERE, "Exception caught.", exception );
            throw exception;
        }
        catch ( RuntimeException exception )
        {
	            LOGGER.log( Level.SEVERE, "Exception caught.", exception );
            throw exception;
        }
        catch ( Error error )
        {
	            LOGGER.log( Level.SEVERE, "Error caught.", error );
            throw error;
        }
    }

    /**
     * Overload that also passes a rule type; the type and the filter reach the bean as given, null
     * included, since the wrapper checks neither.
     */
    public Map getDQMRules
        ( UserCredentials      credentials,
          ConfigRevisionKey    revisionKey,
          String               ruleType,
          Filter               ruleFilter )
           throws NullPointerException, RemoteException
    {
        try
        {
            return body.getDQMRules( credentials, revisionKey, ruleType, ruleFilter );
        }
        catch ( RemoteException exception )
        {
	            LOGGER.log( Level.SEVERE, "Exception caught.", exception );
            throw exception;
        }
        catch ( RuntimeException exception )
        {
	            LOGGER.log( Level.SEVERE, "Exception caught.", exception );
            throw exception;
        }
        catch ( Error error )
        {
	            LOGGER.log( Level.SEVERE, "Error caught.", error );
            throw error;
        }
    }

    /**
     * DQMRuleOrderWeightInUseException has no catch clause of its own, so unless it is a runtime
     * exception it reaches the caller without being logged.
     */
    public DQMRuleKey createDQMRule
        ( UserCredentials      credentials,
          ConfigRevisionKey    revisionKey,
          DQMRuleData          ruleData )
           throws DQMRuleOrderWeightInUseException, RemoteException
    {
        try
        {
            return body.createDQMRule( credentials, revisionKey, ruleData );
        }
        catch ( RemoteException exception )
        {
	            LOGGER.log( Level.SEVERE, "Exception caught.", exception );
            throw exception;
        }
        catch ( RuntimeException exception )
        {
	            LOGGER.log( Level.SEVERE, "Exception caught.", exception );
            throw exception;
        }
        catch ( Error error )
        {
	            LOGGER.log( Level.SEVERE, "Error caught.", error );
            throw error;
        }
    }

    /**
     * Arguments go to the body in the order data then key, the same order the Body interface uses;
     * the two types differ, so swapping them would not compile.
     */
    public void updateDQMRule
        ( UserCredentials      credentials,
          ConfigRevisionKey    revisionKey,
          DQMRuleData          ruleData,
          DQMRuleKey           ruleKey )
           throws DQMRuleOrderWeightInUseException, RemoteException
    {
        try
        {
            body.updateDQMRule( credentials, revisionKey, ruleData, ruleKey );
        }
        catch ( RemoteException exception )
        {
	            LOGGER.log( Level.SEVERE, "Exception caught.", exception );
            throw exception;
        }
        catch ( RuntimeException exception )
        {
	            LOGGER.log( Level.SEVERE, "Exception caught.", exception );
            throw exception;
        }
        catch ( Error error )
        {
	            LOGGER.log( Level.SEVERE, "Error caught.", error );
            throw error;
        }
    }

    /**
     * Returns nothing, so success is signalled only by the absence of an exception.
     */
    public void deleteDQMRule
        ( UserCredentials   credentials,
          ConfigRevisionKey revisionKey,
          DQMRuleKey        ruleKey)
           throws RemoteException
    {
        try
        {
            body.deleteDQMRule( credentials, revisionKey, ruleKey );
        }
        catch ( RemoteException exception )
        {
	            LOGGER.log( Level.SEVERE, "Exception caught.", exception );
            throw exception;
        }
        catch ( RuntimeException exception )
        {
	            LOGGER.log( Level.SEVERE, "Exception caught.", exception );
            throw exception;
        }
        catch ( Error error )
        {
	            LOGGER.log( Level.SEVERE, "Error caught.", error );
            throw error;
        }
    }

    /**
     * The raw Set is passed to the bean as given; the wrapper checks neither its element type nor
     * its size, so an empty set still makes one bean call.
     */
    public void deleteDQMRules
        ( UserCredentials   credentials,
          ConfigRevisionKey revisionKey,
          Set ruleKeys)
           throws RemoteException
    {
        try
        {
            body.deleteDQMRules( credentials, revisionKey, ruleKeys);
        }
        catch ( RemoteException exception )
        {
	            LOGGER.log( Level.SEVERE, "Exception caught.", exception );
            throw exception;
        }
        catch ( RuntimeException exception )
        {
	            LOGGER.log( Level.SEVERE, "Exception caught.", exception );
            throw exception;
        }
        catch ( Error error )
        {
	            LOGGER.log( Level.SEVERE, "Error caught.", error );
            throw error;
        }
    }

    /**
     * Looks up the remote home through NamingUtilities.lookupEJB under a fixed name; a failed
     * lookup surfaces as NamingException, which the local-first constructors let escape because
     * the remote path is their last resort.
     */
    public static RemoteDQMRuleManagerHome getRemoteHome() throws NamingException
    {
        return NamingUtilities.lookupEJB
            ( "remote/DQMRuleManager",
              RemoteDQMRuleManagerHome.class );
    }

    /**
     * Same fixed name resolved through NamingUtilities.lookup with a context key; null is rejected
     * first, so the lookup helper never sees it.
     */
    public static RemoteDQMRuleManagerHome getRemoteHome ( String jndiContextKey )
                                                     throws NullPointerException, NamingException
    {
        if ( jndiContextKey == null )
        {
            throw new NullPointerException
                ( "The specified parameter cannot be null." );
        }

        return NamingUtilities.lookup
            ( jndiContextKey, "remote/DQMRuleManager",
              RemoteDQMRuleManagerHome.class );
    }

    /**
     * Resolves the remote home in the supplied Context instead of the default one.
     */
    public static RemoteDQMRuleManagerHome getRemoteHome ( Context jndiContext )
                                                     throws NamingException, NullPointerException
    {
        if ( jndiContext == null )
        {
            throw new NullPointerException
                ( "The specified parameter cannot be null." );
        }

        return NamingUtilities.lookup
            ( jndiContext, "remote/DQMRuleManager",
              RemoteDQMRuleManagerHome.class );
    }

    /**
     * Looks up the default remote home and creates one bean. Failure depends on the step: the
     * lookup gives NamingException, creation gives CreateException or RemoteException.
     */
    public static RemoteDQMRuleManager createRemote() throws CreateException, RemoteException,
                                                        NamingException
    {
        RemoteDQMRuleManagerHome home = getRemoteHome();
        return home.create();
    }

    /**
     * The null check repeats the one in getRemoteHome(String), with a message that names the key.
     */
    public static RemoteDQMRuleManager createRemote ( String jndiContextKey )
        throws CreateException, RemoteException, NamingException, NullPointerException
    {
        if ( jndiContextKey == null )
        {
            throw new NullPointerException ( "The specified JNDI context key cannot be null." );
        }

        RemoteDQMRuleManagerHome home = getRemoteHome( jndiContextKey );
        return home.create();
    }

    /**
     * Context-based counterpart; the context is used for one lookup and not kept.
     */
    public static RemoteDQMRuleManager createRemote ( Context jndiContext )
        throws CreateException, RemoteException, NamingException, NullPointerException
    {
        if ( jndiContext == null )
        {
            throw new NullPointerException( "The specified JNDI context cannot be null." );
        }

        RemoteDQMRuleManagerHome home = getRemoteHome( jndiContext );
        return home.create();
    }


    /**
     * Default local-home lookup; the no-argument constructor and Home() try this first and treat
     * its NamingException as the signal to use the remote interface.
     */
    public static LocalDQMRuleManagerHome getLocalHome() throws NamingException
    {
        return NamingUtilities.lookupEJB
            ( "local/DQMRuleManager",
              LocalDQMRuleManagerHome.class );
    }

    /**
     * Context-key variant, used by the key-based constructor and by Home(String).
     */
    public static LocalDQMRuleManagerHome getLocalHome( String jndiContextKey )
                                                    throws NullPointerException, NamingException
    {
        if ( jndiContextKey == null )
        {
            throw new NullPointerException
                ( "The specified parameter cannot be null." );
        }

        return NamingUtilities.lookup
            ( jndiContextKey, "local/DQMRuleManager",
              LocalDQMRuleManagerHome.class );
    }

    /**
     * Context variant, used by the Context-based constructor and by Home(Context).
     */
    public static LocalDQMRuleManagerHome getLocalHome( Context jndiContext )
                                                    throws NullPointerException, NamingException
    {
        if ( jndiContext == null )
        {
            throw new NullPointerException
                ( "The specified parameter cannot be null." );
        }

        return NamingUtilities.lookup
            ( jndiContext, "local/DQMRuleManager",
              LocalDQMRuleManagerHome.class );
    }

    /**
     * Returns the raw local bean, not a wrapper; no RemoteException is declared because neither
     * the lookup nor the local home's create declares one.
     */
    public static LocalDQMRuleManager createLocal() throws CreateException, NamingException
    {
        LocalDQMRuleManagerHome home = getLocalHome();
        return home.create();
    }

    /**
     * Null is rejected here with a key-specific message before getLocalHome(String) would reject
     * it with its generic one.
     */
    public static LocalDQMRuleManager createLocal( String jndiContextKey )
                                               throws CreateException, NamingException, NullPointerException
    {
        if ( jndiContextKey == null )
        {
            throw new NullPointerException ( "The specified JNDI context key cannot be null." );
        }

        LocalDQMRuleManagerHome home = getLocalHome( jndiContextKey );
        return home.create();
    }

    /**
     * Context-based counterpart of createLocal; the context is used for one lookup and not kept.
     */
    public static LocalDQMRuleManager createLocal( Context jndiContext )
                                               throws CreateException, NamingException, NullPointerException
    {
        if ( jndiContext == null )
        {
            throw new NullPointerException( "The specified JNDI context cannot be null." );
        }

        LocalDQMRuleManagerHome home = getLocalHome( jndiContext );
        return home.create();
    }

    /**
     * Factory that holds a local or a remote home and produces a fresh DQMRuleManager on each
     * create call. It resolves the home once, at construction, and keeps it in homeBody, so
     * repeated creates skip the JNDI lookup.
     */
    public static class Home implements Serializable
    {
        private HomeBody homeBody;

        public Home( RemoteDQMRuleManagerHome remoteHome )
        {
            if ( remoteHome == null )
            {
                throw new NullPointerException
                    ( "The specified remote EJB home reference cannot be null." );
            }

            homeBody = new RemoteHomeBody ( remoteHome );
        }

        public Home( LocalDQMRuleManagerHome localHome )
        {
            if ( localHome == null )
            {
                throw new NullPointerException
                    ( "The specified local EJB home reference cannot be null." );
            }

            homeBody = new LocalHomeBody ( localHome );
        }

        /**
         * Local-first like DQMRuleManager(), but when both lookups fail it throws an unchecked
         * IllegalStateException carrying both NamingExceptions' text instead of a checked
         * NamingException. No bean is created here; creation waits for create().
         */
        public Home () throws IllegalStateException
        {
            // Kept so the final error can report why the local lookup failed; it stays null if the
            // local lookup returned null without throwing.
            NamingException e1 = null;
            LocalDQMRuleManagerHome localHome = null;

            try
            {
                localHome = DQMRuleManager.getLocalHome();
            }
            catch ( NamingException ne )
            {
                e1 = ne;
            }

            if ( localHome != null )
            {
                homeBody = new LocalHomeBody ( localHome );
            }
            else
            {
                try
                {
                    RemoteDQMRuleManagerHome remoteHome = DQMRuleManager.getRemoteHome();
                    homeBody = new RemoteHomeBody ( remoteHome );
                }
                catch ( NamingException e2 )
                {
                    // Reached only when the local lookup gave no home and the remote lookup threw;
                    // e2 is the remote failure.
                    throw new IllegalStateException
                        ( "Neither the local nor the remote home interface could be found in JNDI.  e1={ " +
                          e1 + " ], e2=[ " + e2 + " ]" );
                }
            }
        }

        /**
         * Same as Home(), with both lookups qualified by a context key; a null key is rejected
         * before either lookup.
         */
        public Home ( String jndiContextKey )
                throws NullPointerException, IllegalStateException
        {
            if ( jndiContextKey == null )
            {
                throw new NullPointerException ( "The specified JNDI context key cannot be null." );
            }

            NamingException e1 = null;
            LocalDQMRuleManagerHome localHome = null;

            try
            {
                localHome = DQMRuleManager.getLocalHome( jndiContextKey );
            }
            catch ( NamingException ne )
            {
                e1 = ne;
            }

            if ( localHome != null)
            {
                homeBody = new LocalHomeBody ( localHome );
            }
            else
            {
                try
                {
                    RemoteDQMRuleManagerHome remoteHome = DQMRuleManager.getRemoteHome( jndiContextKey );
                    homeBody = new RemoteHomeBody ( remoteHome );
                }
                catch ( NamingException e2 )
                {
                    throw new IllegalStateException
                        ( "Neither the local nor the remote home interface could be found in JNDI.  e1={ " +
                          e1 + " ], e2=[ " + e2 + " ]" );
                }
            }
        }

        /**
         * Same local-first rule, applied to the supplied Context.
         */
        public Home ( Context jndiContext )
                throws NullPointerException, IllegalStateException
        {
            if ( jndiContext == null )
            {
                throw new NullPointerException ( "The specified JNDI context cannot be null." );
            }

            NamingException e1 = null;
            LocalDQMRuleManagerHome localHome = null;

            try
            {
                localHome = DQMRuleManager.getLocalHome( jndiContext );
            }
            catch ( NamingException ne )
            {
                e1 = ne;
            }

            if ( localHome != null )
            {
                homeBody = new LocalHomeBody ( localHome );
            }
            else
            {
                try
                {
                    RemoteDQMRuleManagerHome remoteHome = DQMRuleManager.getRemoteHome( jndiContext );
                    homeBody = new RemoteHomeBody ( remoteHome );
                }
                catch ( NamingException e2 )
                {
                    throw new IllegalStateException
                        ( "Neither the local nor the remote home interface could be found in JNDI.  e1={ " +
                          e1 + " ], e2=[ " + e2 + " ]" );
                }
            }
        }

        /**
         * Each call creates a new bean through the stored home and wraps it, so two calls yield
         * two independent wrappers; CreateException and RemoteException pass through unlogged.
         */
        public DQMRuleManager create ()
                              throws CreateException, RemoteException
        {
            return homeBody.create();
        }
    }

    /**
     * Strategy for Home, with one implementation per home type; each wraps what its home creates
     * in the matching DQMRuleManager constructor.
     */
    private interface HomeBody
    {
        public Object getEJBHome();

        public DQMRuleManager create () throws CreateException, RemoteException;
    }

    /**
     * Local home strategy; its create goes through the local-reference constructor, so the
     * resulting wrapper delegates via LocalBody.
     */
    private static class LocalHomeBody implements HomeBody, Serializable
    {
        private LocalDQMRuleManagerHome localHome;

        private LocalHomeBody ( LocalDQMRuleManagerHome localHome )
        {
            this.localHome = localHome;
        }

        public Object getEJBHome()
        {
            return localHome;
        }

        /**
         * RemoteException appears here only to match HomeBody; the local home's create declares
         * none.
         */
        public DQMRuleManager create () throws CreateException, RemoteException
        {
            LocalDQMRuleManager localEJB = localHome.create();
            return new DQMRuleManager( localEJB );
        }
    }

    /**
     * Remote home strategy; its create goes through the remote-reference constructor, so the
     * resulting wrapper delegates via RemoteBody.
     */
    private static class RemoteHomeBody implements HomeBody, Serializable
    {
        private RemoteDQMRuleManagerHome remoteHome;

        private RemoteHomeBody ( RemoteDQMRuleManagerHome remoteHome )
        {
            this.remoteHome = remoteHome;
        }

        public Object getEJBHome()
        {
            return remoteHome;
        }

        public DQMRuleManager create () throws CreateException, RemoteException
        {
            RemoteDQMRuleManager remoteEJB = remoteHome.create();
            return new DQMRuleManager( remoteEJB );
        }
    }

    /**
     * Operations shared by LocalBody and RemoteBody, matching the public business methods one to
     * one. The throws clauses include RemoteException so the remote implementation fits; LocalBody
     * declares fewer checked exceptions, which Java allows for an implementing method.
     */
    private interface Body
    {
        public Object getEJB();

        public void removeEJB() throws Exception;

        public DQMRuleData getDQMRule ( UserCredentials credentials,
          ConfigRevisionKey    revisionKey,
          DQMRuleKey           ruleKey )
                throws NullPointerException, RemoteException;

        public boolean checkDQMRule ( UserCredentials credentials,
          ConfigRevisionKey    revisionKey,
          DQMRuleKey           ruleKey )
                throws NullPointerException, RemoteException;

        public boolean checkDQMRule ( UserCredentials credentials,
          ConfigRevisionKey revisionKey,
          String                name )
                throws RemoteException;

        public boolean checkDQMRuleOrderWeight
            ( UserCredentials      credentials,
              ConfigRevisionKey    revisionKey,
              String               ruleType,
              int                  orderWeight )
               throws NullPointerException, RemoteException;

        public int getNextDQMRuleOrderWeight
            ( UserCredentials      credentials,
              ConfigRevisionKey    revisionKey,
              String               ruleType )
               throws NullPointerException, RemoteException;

        public Map getDQMRules ( UserCredentials      credentials,
          ConfigRevisionKey    revisionKey,
          Filter               ruleFilter )
                throws NullPointerException, RemoteException;

        public Map getDQMRules ( UserCredentials      credentials,
          ConfigRevisionKey    revisionKey,
          String               ruleType,
          Filter               ruleFilter)
                throws NullPointerException, RemoteException;

        public DQMRuleKey createDQMRule ( UserCredentials      credentials,
          ConfigRevisionKey    revisionKey,
          DQMRuleData          ruleData )
                throws DQMRuleOrderWeightInUseException, RemoteException;

        public void updateDQMRule ( UserCredentials      credentials,
          ConfigRevisionKey    revisionKey,
          DQMRuleData          ruleData,
          DQMRuleKey           ruleKey )
                throws DQMRuleOrderWeightInUseException, RemoteException;

        public void deleteDQMRule ( UserCredentials   credentials,
          ConfigRevisionKey revisionKey,
          DQMRuleKey        ruleKey)
                throws RemoteException;

        public void deleteDQMRules( UserCredentials   credentials,
                                  ConfigRevisionKey revisionKey,
                                  Set ruleKeys)
                throws RemoteException;
    }

    /**
     * Delegates straight to the local bean with no logging or translation; its methods declare no
     * RemoteException, so the checked exception that can come out of them is
     * DQMRuleOrderWeightInUseException, on create and update.
     */
    private static class LocalBody implements Body, Serializable
    {
        private LocalDQMRuleManager localEJB;

        private LocalBody( LocalDQMRuleManager localEJB )
        {
            this.localEJB = localEJB;
        }

        public Object getEJB()
        {
            return localEJB;
        }

        /**
         * Narrows Body's Exception to EJBException and RemoveException, the ones declared for this
         * path.
         */
        public void removeEJB() throws EJBException, RemoveException
        {
            localEJB.remove();
        }

        public DQMRuleData getDQMRule ( UserCredentials      credentials,
          ConfigRevisionKey    revisionKey,
          DQMRuleKey           ruleKey )
                throws NullPointerException
        {
            return localEJB.getDQMRule( credentials, revisionKey, ruleKey );
        }

        public boolean checkDQMRule ( UserCredentials      credentials,
          ConfigRevisionKey    revisionKey,
          DQMRuleKey           ruleKey )
                throws NullPointerException
        {
            return localEJB.checkDQMRule( credentials, revisionKey, ruleKey );
        }

        public boolean checkDQMRule ( UserCredentials credentials,
          ConfigRevisionKey revisionKey,
          String                name )
        {
            return localEJB.checkDQMRule( credentials, revisionKey, name );
        }

        public boolean checkDQMRuleOrderWeight
            ( UserCredentials      credentials,
              ConfigRevisionKey    revisionKey,
              String               ruleType,
              int                  orderWeight )
               throws NullPointerException
        {
            return localEJB.checkDQMRuleOrderWeight( credentials, revisionKey, ruleType, orderWeight );
        }

        public int getNextDQMRuleOrderWeight
            ( UserCredentials      credentials,
              ConfigRevisionKey    revisionKey,
              String               ruleType )
               throws NullPointerException
        {
            return localEJB.getNextDQMRuleOrderWeight( credentials, revisionKey, ruleType );
        }

        public Map getDQMRules ( UserCredentials      credentials,
          ConfigRevisionKey    revisionKey,
          Filter               ruleFilter )
                throws NullPointerException
        {
            return localEJB.getDQMRules( credentials, revisionKey, ruleFilter );
        }

        public Map getDQMRules ( UserCredentials      credentials,
          ConfigRevisionKey    revisionKey,
          String               ruleType,
          Filter               ruleFilter)
                throws NullPointerException
        {
            return localEJB.getDQMRules( credentials, revisionKey, ruleType, ruleFilter );
        }

        public DQMRuleKey createDQMRule ( UserCredentials      credentials,
          ConfigRevisionKey    revisionKey,
          DQMRuleData          ruleData )
                throws DQMRuleOrderWeightInUseException
        {
            // DQMRuleOrderWeightInUseException from the local bean passes through here unchanged;
            // the outer createDQMRule neither logs nor wraps it unless it is a runtime exception.
            return localEJB.createDQMRule( credentials, revisionKey, ruleData );
        }

        public void updateDQMRule ( UserCredentials      credentials,
          ConfigRevisionKey    revisionKey,
          DQMRuleData          ruleData,
          DQMRuleKey           ruleKey )
                throws DQMRuleOrderWeightInUseException
        {
            localEJB.updateDQMRule( credentials, revisionKey, ruleData, ruleKey );
        }

        public void deleteDQMRule ( UserCredentials   credentials,
          ConfigRevisionKey revisionKey,
          DQMRuleKey        ruleKey)
        {
            localEJB.deleteDQMRule( credentials, revisionKey, ruleKey );
        }

        public void deleteDQMRules( UserCredentials   credentials,
                                  ConfigRevisionKey revisionKey,
                                  Set ruleKeys)
        {
            localEJB.deleteDQMRules( credentials, revisionKey, ruleKeys);
        }

    }

    /**
     * Delegates straight to the remote bean; every call here may throw RemoteException, which the
     * outer wrapper logs and rethrows.
     */
    private static class RemoteBody implements Body, Serializable
    {
        private RemoteDQMRuleManager remoteEJB;

        private RemoteBody( RemoteDQMRuleManager remoteEJB )
        {
            this.remoteEJB = remoteEJB;
        }

        public Object getEJB()
        {
            return remoteEJB;
        }

        /**
         * Remote removal may fail with RemoteException as well as RemoveException; the outer
         * removeEJB passes either one on without logging.
         */
        public void removeEJB() throws RemoteException, RemoveException
        {
            remoteEJB.remove();
        }

        public DQMRuleData getDQMRule ( UserCredentials      credentials,
          ConfigRevisionKey    revisionKey,
          DQMRuleKey           ruleKey )
                throws NullPointerException, RemoteException
        {
            return remoteEJB.getDQMRule( credentials, revisionKey, ruleKey );
        }

        public boolean checkDQMRule ( UserCredentials      credentials,
          ConfigRevisionKey    revisionKey,
          DQMRuleKey           ruleKey )
                throws NullPointerException, RemoteException
        {
            return remoteEJB.checkDQMRule( credentials, revisionKey, ruleKey );
        }

        public boolean checkDQMRule ( UserCredentials credentials,
          ConfigRevisionKey revisionKey,
          String                name )
                throws RemoteException
        {
            return remoteEJB.checkDQMRule( credentials, revisionKey, name );
        }

        public boolean checkDQMRuleOrderWeight
            ( UserCredentials      credentials,
              ConfigRevisionKey    revisionKey,
              String               ruleType,
              int                  orderWeight )
               throws NullPointerException, RemoteException
        {
            return remoteEJB.checkDQMRuleOrderWeight( credentials, revisionKey, ruleType, orderWeight );
        }

        public int getNextDQMRuleOrderWeight
            ( UserCredentials      credentials,
              ConfigRevisionKey    revisionKey,
              String               ruleType )
               throws NullPointerException, RemoteException
        {
            return remoteEJB.getNextDQMRuleOrderWeight( credentials, revisionKey, ruleType );
        }

        public Map getDQMRules ( UserCredentials      credentials,
          ConfigRevisionKey    revisionKey,
          Filter               ruleFilter )
                throws NullPointerException, RemoteException
        {
            return remoteEJB.getDQMRules( credentials, revisionKey, ruleFilter );
        }

        public Map getDQMRules ( UserCredentials      credentials,
          ConfigRevisionKey    revisionKey,
          String               ruleType,
          Filter               ruleFilter)
                throws NullPointerException, RemoteException
        {
            return remoteEJB.getDQMRules( credentials, revisionKey, ruleType, ruleFilter );
        }

        public DQMRuleKey createDQMRule ( UserCredentials      credentials,
          ConfigRevisionKey    revisionKey,
          DQMRuleData          ruleData )
                throws DQMRuleOrderWeightInUseException, RemoteException
        {
            // DQMRuleOrderWeightInUseException from the remote bean passes through here unchanged
            // to the outer createDQMRule, as does any RemoteException.
            return remoteEJB.createDQMRule( credentials, revisionKey, ruleData );
        }

        public void updateDQMRule ( UserCredentials      credentials,
          ConfigRevisionKey    revisionKey,
          DQMRuleData          ruleData,
          DQMRuleKey           ruleKey )
                throws DQMRuleOrderWeightInUseException, RemoteException
        {
            remoteEJB.updateDQMRule( credentials, revisionKey, ruleData, ruleKey );
        }

        public void deleteDQMRule ( UserCredentials   credentials,
          ConfigRevisionKey revisionKey,
          DQMRuleKey        ruleKey)
                throws RemoteException
        {
            remoteEJB.deleteDQMRule( credentials, revisionKey, ruleKey );
        }

        public void deleteDQMRules( UserCredentials   credentials,
                                  ConfigRevisionKey revisionKey,
                                  Set ruleKeys)
                throws RemoteException
        {
            // The raw Set goes to the remote bean exactly as the caller passed it into
            // deleteDQMRules.
            remoteEJB.deleteDQMRules( credentials, revisionKey, ruleKeys);
        }

    }
}
