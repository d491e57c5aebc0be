package com.norvono.module.security.policy.ejb;

import com.norvono.core.ejb.EJBWrapper;
import com.norvono.core.naming.NamingUtilities;
import com.norvono.core.security.policy.SecurityPolicy;
import com.norvono.core.spi.ProviderImplementationException;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.RemoveException;
import javax.naming.Context;
import javax.naming.NamingException;

/**
 * A wrapper class for the component interface of the <code>com.norvono.module.security.policy.ejb.SecurityPolicyManager</code> EJB.
 */
public class SecurityPolicyManager
    implements EJBWrapper, Serializable
{
    private static final Logger LOGGER = Logger.getLogger(SecurityPolicyManager.class.getName());

    /**
     * Creates a <code>SecurityPolicyManager</code> object that wraps the specified remote EJB reference.
     *
     * @param    theEJB    the remote EJB reference.
     */
    public SecurityPolicyManager( RemoteSecurityPolicyManager theEJB )
    {
        // A null reference is rejected at construction instead of failing later at the first
        // delegated call.
        if( theEJB == null )
            throw new NullPointerException( "The specified remote EJB reference cannot be null." );

        body = new RemoteBody( theEJB );
    }

    /**
     * Creates a <code>SecurityPolicyManager</code> object that wraps the specified local EJB reference.
     *
     * @param    theEJB    the local EJB reference.
     */
    public SecurityPolicyManager( LocalSecurityPolicyManager theEJB )
    {
        // A null local reference is rejected here, for the same reason as in the remote
        // constructor.
        if( theEJB == null )
            throw new NullPointerException( "The specified local EJB reference cannot be null." );

        body = new LocalBody( theEJB );
    }

    /**
     * Creates an instance of the <code>com.norvono.module.security.policy.ejb.SecurityPolicyManager</code> EJB and wraps it.
     *
     * @throws    CreateException    if the <code>com.norvono.module.security.policy.ejb.SecurityPolicyManager</code> EJB could not be created.
     * @throws    RemoteException    if the application client container cannot contact the server to create the EJB.
     * @throws    NamingException    if a local or remote home interface cannot be looked up in JNDI.
     */
    public SecurityPolicyManager()
        throws CreateException, RemoteException, NamingException
    {
        LocalSecurityPolicyManagerHome localHome = null;

        // Local is tried before remote, so a caller in the same JVM as the bean gets the
        // in-process interface. The Home constructors use the same order.
        try
        {
            localHome = getLocalHome();
        }
        catch( NamingException e )
        {
            // ignore this exception, we'll try to see if we can use the remote interface
        }

        // A null home is handled the same as a failed lookup, and both fall through to the remote
        // path. Only the lookup is guarded: if the local home is found but create() throws
        // CreateException, that exception propagates and the remote interface is not tried.
        if( localHome != null )
        {
            LocalSecurityPolicyManager theEJB = localHome.create();
            body = new LocalBody( theEJB );
        }
        else
        {
            // If the remote lookup also fails, the caller sees its NamingException. The failure
            // from the earlier local lookup has already been discarded.
            RemoteSecurityPolicyManager theEJB = createRemote();
            body = new RemoteBody( theEJB );
        }
    }

    /**
     * Creates an instance of the <code>com.norvono.module.security.policy.ejb.SecurityPolicyManager</code> EJB and wraps it.
     *
     * @param    theContextKey    the key that specifies the JNDI context where the EJB home interface can be found.
     *
     * @throws    CreateException    if the EJB could not be created.
     * @throws    RemoteException    if the application client container cannot contact the server to create the EJB.
     * @throws    NamingException    if a local or remote home interface cannot be looked up in JNDI.
     */
    public SecurityPolicyManager( String theContextKey )
        throws CreateException, RemoteException, NamingException
    {
        // Rejected up front so that the NullPointerException names the context key. Without this,
        // getLocalHome would throw with its own generic message instead.
        if( theContextKey == null )
            throw new NullPointerException( "The specified JNDI context key cannot be null." );

        LocalSecurityPolicyManagerHome localHome = null;

        try
        {
            // Same local-then-remote fallback as the no-argument constructor, with the given
            // context key used for both lookups.
            localHome = getLocalHome( theContextKey );
        }
        catch( NamingException e )
        {
            // ignore this exception, we'll try to see if we can use the remote interface
        }

        if( localHome != null )
        {
            LocalSecurityPolicyManager theEJB = localHome.create();
            body = new LocalBody( theEJB );
        }
        else
        {
            RemoteSecurityPolicyManager theEJB = createRemote( theContextKey );
            body = new RemoteBody( theEJB );
        }
    }

    /**
     * Creates an instance of the <code>com.norvono.module.security.policy.ejb.SecurityPolicyManager</code> EJB and wraps it.
     *
     * @param    theContext    the JNDI context where the home interface can be found.
     *
     * @throws    CreateException    if the <code>com.norvono.module.security.policy.ejb.SecurityPolicyManager</code> EJB could not be created.
     * @throws    RemoteException    if the application client container cannot contact the server to create the EJB.
     * @throws    NamingException    if a local or remote home interface cannot be looked up in JNDI.
     */
    public SecurityPolicyManager( Context theContext )
        throws CreateException, RemoteException, NamingException
    {
        // Rejected up front so that the NullPointerException names the context. getLocalHome would
        // otherwise throw with a generic message.
        if( theContext == null )
            throw new NullPointerException( "The specified JNDI context cannot be null." );

        LocalSecurityPolicyManagerHome localHome = null;

        try
        {
            // Same local-then-remote fallback as the no-argument constructor, with the given
            // context used for both lookups.
            localHome = getLocalHome( theContext );
        }
        catch( NamingException e )
        {
            // ignore this exception, we'll try to see if we can use the remote interface
        }

        if( localHome != null )
        {
            LocalSecurityPolicyManager theEJB = localHome.create();
            body = new LocalBody( theEJB );
        }
        else
        {
            RemoteSecurityPolicyManager theEJB = createRemote( theContext );
            body = new RemoteBody( theEJB );
        }
    }

	/**
	 * Returns the wrapped EJB component interface.
	 *
	 * @return    the wrapped EJB component interface.
	 */
    public Object getEJB()
    {
        // Returns either the local or the remote component interface, depending on which
        // constructor ran, so callers have to check its type before casting.
        return body.getEJB();
    }

	/**
	 * Removes the wrapped EJB.
     *
     * @throws          RemoveException    if the EJB container failed to remove the EJB.
	 */
    public void removeEJB()
        throws Exception
    {
        body.removeEJB();
    }

    /**
     * Obtains an implementation of the <code>SecurityPolicy</code> interface, given the fully-qualified class name
     * of the implementation.
     *
     * @param    theProviderConfiguration   the configuration of the provider associated with the security policy.
     * @param    theFullyQualifiedName      the fully-qualified name of the implemenation of type <code>SecurityPolicy</code>.
     *
     * @return                              the implementation of <code>SecurityPolicy</code> and of name <code>theFullyQualifiedName</code>.
     *
     * @throws  ProviderImplementationException    if the requested implementation could not be loaded for some reason.
     * @throws          RemoteException    if the EJB container failed to complete the remote transaction.
     */
    public SecurityPolicy getSecurityPolicy( ProviderConfiguration theProviderConfiguration, String theFullyQualifiedName )
        throws ProviderImplementationException, RemoteException
    {
        // Remote, runtime and error failures are logged at SEVERE and then rethrown as the same
        // object, so callers still get the original type and stack trace.
        // ProviderImplementationException is not caught here and reaches the caller without being
        // logged.
        try
        {
            return body.getSecurityPolicy( theProviderConfiguration, theFullyQualifiedName );
        }
        catch( RemoteException e )
        {
            LOGGER.log( Level.SEVERE, "Exception caught.", e );
            throw e;
        }
        catch( RuntimeException e )
        {
            LOGGER.log( Level.SEVERE, "Exception caught.", e );
            throw e;
        }
        catch( Error e )
        {
            LOGGER.log( Level.SEVERE, "Error caught.", e );
            throw e;
        }
    }

	/**
	 * Gets the home interface of the EJB from JNDI.
     *
     * @return    the home interface of the EJB, as seen by a remote client.
     *
     * @throws          NamingException    if the home interface could not be found in JNDI.
	 */
	public static RemoteSecurityPolicyManagerHome getRemoteHome()
        throws NamingException
    {
        // This no-argument form goes through NamingUtilities.lookupEJB, while the keyed and
        // Context overloads use NamingUtilities.lookup. Every remote overload uses the name
        // "remote/SecurityPolicyManager", and every local one uses "local/SecurityPolicyManager".
        // These names have to stay identical across overloads, or the fallback paths would resolve
        // different entries.
        return(
                NamingUtilities.lookupEJB ( "remote/SecurityPolicyManager",
                                            RemoteSecurityPolicyManagerHome.class
                                          ) );
    }

	/**
	 * Gets the home interface of the EJB from JNDI.
     *
     * @param          theContextKey   the string key that specifies the JNDI context where the home interface may be looked up.
     *
     * @return                         the home interface of the EJB, as seen by a remote client.
     *
     * @throws          NullPointerException if <code>theContextKey</code> is <code>null</code>.
     * @throws          NamingException      if the home interface could not be found in JNDI.
	 */
	public static RemoteSecurityPolicyManagerHome getRemoteHome( String theContextKey )
        throws NullPointerException, NamingException
    {
        if( theContextKey == null )
            throw new NullPointerException( "The specified parameter cannot be null." );

        return(
                NamingUtilities.lookup( theContextKey,
                                        "remote/SecurityPolicyManager",
                                        RemoteSecurityPolicyManagerHome.class
                                      ) );
    }

	/**
	 * Gets the home interface of the EJB from JNDI.
     *
     * @param          theContext   the JNDI context where the home interface may be looked up.
     *
     * @return                      the home interface of the EJB, as seen by a remote client.
     *
     * @throws          NamingException      if the home interface could not be found in JNDI.
     * @throws          NullPointerException if <code>theContext</code> is <code>null</code>.
	 */
	public static RemoteSecurityPolicyManagerHome getRemoteHome( Context theContext )
        throws NamingException, NullPointerException
    {
        if( theContext == null )
            throw new NullPointerException( "The specified parameter cannot be null." );

        return(
                NamingUtilities.lookup( theContext,
                                        "remote/SecurityPolicyManager",
                                        RemoteSecurityPolicyManagerHome.class
                                      ) );
    }

	/**
	 * Creates a new EJB and returns the remote EJB reference.
     *
     * @return    the remote reference for the newly created EJB.
     *
     * @throws    CreateException   if the EJB could not be created for some reason.
     * @throws    RemoteException   if the application client container cannot contact the EJB container to create the EJB.
     * @throws    NamingException    if the home interface could not be found in JNDI.
	 */
    public static RemoteSecurityPolicyManager createRemote()
        throws CreateException, RemoteException, NamingException
    {
        // Each call looks the home up again, because this class keeps no home reference between
        // calls.
        return getRemoteHome().create();
    }

	/**
	 * Creates a new EJB and returns the remote EJB reference.
     *
     * @param          theContextKey   the string key that specifies the JNDI context where the home interface may be looked up.
     *
     * @return                         the remote reference for the newly created EJB.
     *
     * @throws          CreateException      if the EJB could not be created for some reason.
     * @throws          RemoteException      if the application client container cannot contact the EJB container to create the EJB.
     * @throws          NamingException      if the home interface could not be found in JNDI.
     * @throws          NullPointerException if <code>theContextKey</code> is <code>null</code>.
	 */
    public static RemoteSecurityPolicyManager createRemote( String theContextKey )
        throws CreateException, RemoteException, NamingException, NullPointerException
    {
        // This duplicates the check in getRemoteHome(String) so that the message names the JNDI
        // context key rather than a generic parameter.
        if( theContextKey == null )
            throw new NullPointerException( "The specified JNDI context key cannot be null." );

        return getRemoteHome( theContextKey ).create();
    }

	/**
	 * Creates a new EJB and returns the remote EJB reference.
     *
     * @param          theContext   the JNDI context where the home interface may be looked up.
     *
     * @return                      the remote reference for the newly created EJB.
     *
     * @throws          CreateException    if the EJB could not be created for some reason.
     * @throws          RemoteException    if the application client container cannot contact the EJB container to create the EJB.
     * @throws          NamingException    if the home interface could not be found in JNDI.
     * @throws          NullPointerException if <code>theContext</code> is <code>null</code>.
	 */
    public static RemoteSecurityPolicyManager createRemote( Context theContext )
        throws CreateException, RemoteException, NamingException, NullPointerException
    {
        // This duplicates the check in getRemoteHome(Context) so that the message names the JNDI
        // context.
        if( theContext == null )
            throw new NullPointerException( "The specified JNDI context cannot be null." );

        return getRemoteHome( theContext ).create();
    }

	/**
	 * Gets the local home interface of the EJB from JNDI.
     *
     * @return    the local home interface of the EJB.
     *
     * @throws          NamingException    if the local home interface could not be found in JNDI.
	 */
	public static LocalSecurityPolicyManagerHome getLocalHome()
        throws NamingException
    {
        return(
                NamingUtilities.lookupEJB ( "local/SecurityPolicyManager",
                                            LocalSecurityPolicyManagerHome.class
                                          ) );
    }

	/**
	 * Gets the local home interface of the EJB from JNDI.
     *
     * @param          theContextKey   the string key that specifies the JNDI context where the home interface may be looked up.
     *
     * @return                         the local home interface of the EJB.
     *
     * @throws          NullPointerException if <code>theContextKey</code> is <code>null</code>.
     * @throws          NamingException      if the local home interface could not be found in JNDI.
	 */
	public static LocalSecurityPolicyManagerHome getLocalHome( String theContextKey )
        throws NullPointerException, NamingException
    {
        if( theContextKey == null )
            throw new NullPointerException( "The specified parameter cannot be null." );

        return(
                NamingUtilities.lookup( theContextKey,
                                        "local/SecurityPolicyManager",
                                        LocalSecurityPolicyManagerHome.class
                                      ) );
    }

	/**
	 * Gets the local home interface of the EJB from JNDI.
     *
     * @param          theContext   the JNDI context where the home interface may be looked up.
     *
     * @return                      the local home interface of the EJB.
     *
     * @throws          NullPointerException if <code>theContext</code> is <code>null</code>.
     * @throws          NamingException      if the local home interface could not be found in JNDI.
	 */
	public static LocalSecurityPolicyManagerHome getLocalHome( Context theContext )
        throws NullPointerException, NamingException
    {
        if( theContext == null )
            throw new NullPointerException( "The specified parameter cannot be null." );

        return(
                NamingUtilities.lookup( theContext,
                                        "local/SecurityPolicyManager",
                                        LocalSecurityPolicyManagerHome.class
                                      ) );
    }

	/**
	 * Creates a new EJB and returns the local EJB reference.
     *
     * @return    the local reference for the newly created EJB.
     *
     * @throws    CreateException   if the EJB could not be created for some reason.
     * @throws    NamingException    if the local home interface could not be found in JNDI.
	 */
    public static LocalSecurityPolicyManager createLocal()
        throws CreateException, NamingException
    {
        return getLocalHome().create();
    }

	/**
	 * Creates a new EJB and returns the local EJB reference.
     *
     * @param          theContextKey   the string key that specifies the JNDI context where the home interface may be looked up.
     *
     * @return                         the local reference for the newly created EJB.
     *
     * @throws          CreateException   if the EJB could not be created for some reason.
     * @throws          NamingException   if the local home interface could not be found in JNDI.
     * @throws          NullPointerException if <code>theContextKey</code> is <code>null</code>.
	 */
    public static LocalSecurityPolicyManager createLocal( String theContextKey )
        throws CreateException, NamingException, NullPointerException
    {
        // This duplicates the check in getLocalHome(String) so that the message names the JNDI
        // context key.
        if( theContextKey == null )
            throw new NullPointerException( "The specified JNDI context key cannot be null." );

        return getLocalHome( theContextKey ).create();
    }

	/**
	 * Creates a new EJB and returns the local EJB reference.
     *
     * @param          theContext  the JNDI context where the home interface may be looked up.
     *
     * @return                     the local reference for the newly created EJB.
     *
     * @throws          CreateException   if the EJB could not be created for some reason.
     * @throws          NamingException   if the local home interface could not be found in JNDI.
     * @throws          NullPointerException if <code>theContext</code> is <code>null</code>.
	 */
    public static LocalSecurityPolicyManager createLocal( Context theContext )
        throws CreateException, NamingException, NullPointerException
    {
        // This duplicates the check in getLocalHome(Context) so that the message names the JNDI
        // context.
        if( theContext == null )
            throw new NullPointerException( "The specified JNDI context cannot be null." );

        return getLocalHome( theContext ).create();
    }

    /**
     * Common face for the local and remote component interfaces. removeEJB is declared as throwing
     * Exception because it has to cover both the local form (EJBException, RemoveException) and
     * the remote form (RemoteException, RemoveException).
     */
    private interface Body
    {
        /**
         * Returns the wrapped EJB component interface.
         *
         * @return	the wrapped EJB component interface.
         */
        Object getEJB();

        /**
         * Removes the wrapped EJB.
         *
         * @throws          RemoveException    if the EJB container failed to remove the EJB.
         */
        void removeEJB()
            throws Exception;

        /**
         * Obtains an implementation of the <code>SecurityPolicy</code> interface, given the fully-qualified class name
         * of the implementation.
         *
         * @param    theProviderConfiguration   the configuration of the provider associated with the security policy.
         * @param    theFullyQualifiedName      the fully-qualified name of the implemenation of type <code>SecurityPolicy</code>.
         *
         * @return                              the implementation of <code>SecurityPolicy</code> and of name <code>theFullyQualifiedName</code>.
         *
         * @throws  ProviderImplementationException    if the requested implementation could not be loaded for some reason.
         * @throws          RemoteException    if the EJB container failed to complete the remote transaction.
         */
        SecurityPolicy getSecurityPolicy( ProviderConfiguration theProviderConfiguration, String theFullyQualifiedName )
            throws ProviderImplementationException, RemoteException;
    }

    /**
     * Holds the local component interface. Its calls stay in the caller's JVM, so
     * getSecurityPolicy here declares no RemoteException.
     */
    private static class LocalBody
        implements Body, Serializable
    {
        private LocalBody( LocalSecurityPolicyManager theEJB )
        {
            localEJB = theEJB;
        }

        public Object getEJB()
        {
            return localEJB;
        }

        public void removeEJB()
            throws EJBException, RemoveException
        {
            localEJB.remove();
        }

        public SecurityPolicy getSecurityPolicy( ProviderConfiguration theProviderConfiguration, String theFullyQualifiedName )
            throws ProviderImplementationException
        {
            return localEJB.getSecurityPolicy( theProviderConfiguration, theFullyQualifiedName );
        }

        private LocalSecurityPolicyManager localEJB;
    }

    /**
     * Holds the remote component interface. Every call can fail with RemoteException, which the
     * outer getSecurityPolicy logs before rethrowing.
     */
    private static class RemoteBody
        implements Body, Serializable
    {
        private RemoteBody( RemoteSecurityPolicyManager theEJB )
        {
            remoteEJB = theEJB;
        }

        public Object getEJB()
        {
            return remoteEJB;
        }

        public void removeEJB()
            throws RemoteException, RemoveException
        {
            remoteEJB.remove();
        }

        public SecurityPolicy getSecurityPolicy( ProviderConfiguration theProviderConfiguration, String theFullyQualifiedName )
            throws ProviderImplementationException, RemoteException
        {
            return remoteEJB.getSecurityPolicy( theProviderConfiguration, theFullyQualifiedName );
        }

        private RemoteSecurityPolicyManager remoteEJB;
    }

    /**
     * Lets Home hide whether it wraps a local or a remote home. create() always returns a new
     * wrapper of the matching kind.
     */
    private interface HomeBody
    {
        /**
         * Get the EJB home interface wrapped by this instance.
         *
         * @return    the wrapped EJB home interface.
         */
        Object getEJBHome();

        /**
         * Creates an EJB instance.
         *
         * @return                                  the new EJB.
         *
         * @throws      CreateException             if the EJB could not be created for some reason.
         * @throws      RemoteException             if there was a communications error with the server.
         */
        SecurityPolicyManager create()
            throws CreateException, RemoteException;
    }

    private static class LocalHomeBody
        implements HomeBody, Serializable
    {
        private LocalHomeBody( LocalSecurityPolicyManagerHome theHome )
        {
            localHome = theHome;
        }

        public Object getEJBHome()
        {
            return localHome;
        }

        public SecurityPolicyManager create()
            throws CreateException, RemoteException
        {
            LocalSecurityPolicyManager localEJB = localHome.create();
            // Goes through the local-reference constructor, which throws NullPointerException if
            // the container hands back null.
            return new SecurityPolicyManager( localEJB );
        }

        private LocalSecurityPolicyManagerHome localHome;
    }

    private static class RemoteHomeBody
        implements HomeBody, Serializable
    {
        private RemoteHomeBody( RemoteSecurityPolicyManagerHome theHome )
        {
            remoteHome = theHome;
        }

        public Object getEJBHome()
        {
            return remoteHome;
        }

        public SecurityPolicyManager create()
            throws CreateException, RemoteException
        {
            RemoteSecurityPolicyManager remoteEJB = remoteHome.create();
            // Goes through the remote-reference constructor, so a null reference from the
            // container is rejected there.
            return new SecurityPolicyManager( remoteEJB );
        }

        private RemoteSecurityPolicyManagerHome remoteHome;
    }

    /**
     * A wrapper class for the home interface of the
     * <code>com.norvono.module.security.policy.ejb.SecurityPolicyManager</code> EJB.
     */
    public static class Home
        implements Serializable
    {
        /**
          * Creates a <code>com.norvono.module.security.policy.ejb.SecurityPolicyManager.Home</code> object that wraps the specified remote EJB home reference.
          *
          * @param    theHome    the remote EJB home reference.
          */
        public Home( RemoteSecurityPolicyManagerHome theHome )
        {
            // A null home is rejected at construction, so create() never has to check it.
            if( theHome == null )
                throw new NullPointerException( "The specified remote EJB home reference cannot be null." );

            homeBody = new RemoteHomeBody( theHome );
        }

        /**
         * Creates a <code>Home</code> object that wraps the specified local EJB home reference.
         *
         * @param    theHome    the local EJB home reference.
         */
        public Home( LocalSecurityPolicyManagerHome theHome )
        {
            // A null local home is rejected here, for the same reason as in the remote-home
            // constructor.
            if( theHome == null )
                throw new NullPointerException( "The specified local EJB home reference cannot be null." );

            homeBody = new LocalHomeBody( theHome );
        }

        /**
         * Get a Home interface with which to create instances of <code>com.norvono.module.security.policy.ejb.SecurityPolicyManager</code> EJBs.
         *
         * @throws          IllegalStateException    if a local or remote Home interface for the EJB could not be found in JNDI.
         */
        public Home()
            throws IllegalStateException
        {
            // locate the EJB home in JNDI context
            LocalSecurityPolicyManagerHome localHome = null;
            // Kept so that, if the remote lookup also fails, both failures can be reported in one
            // message.
            NamingException firstException = null;

            try
            {
                // try local first
                localHome = getLocalHome();
            }
            catch( NamingException e )
            {
                // local home interface could not be found in JNDI
                firstException = e;
            }

            // A successful local lookup ends the search, and the remote home is then never looked
            // up.
            if( localHome != null )
            {
                homeBody = new LocalHomeBody( localHome );
            }
            else
            {
                try
                {
                    // try remote
                    RemoteSecurityPolicyManagerHome remoteHome = getRemoteHome();

                    homeBody = new RemoteHomeBody( remoteHome );
                }
                catch( NamingException e2 )
                {
                    // Both exceptions appear only through their toString() text. Neither is
                    // attached as a cause, so their stack traces are not carried along. Unlike the
                    // SecurityPolicyManager constructors, a double lookup failure here surfaces as
                    // an unchecked IllegalStateException rather than a NamingException.
                    throw new IllegalStateException( "Neither the local nor the remote home interface could be found in JNDI.  e1={ " + firstException + " ], e2=[ " + e2 + " ]" );
                }
            }
        }

        /**
         * Get a Home interface with which to create instances of the <code>com.norvono.module.security.policy.ejb.SecurityPolicyManager</code> EJB.
         *
         * @param       theContextKey      JNDI context key where Home interface may be available.
         *
         * @throws      NullPointerException       if <code>theContextKey</code> is <code>null</code>.
         * @throws      IllegalStateException      if a local or remote <code>Home</code> interface for the EJB could not be found in JNDI using context key <code>theContextKey</code>.
         *
         */
        public Home( String theContextKey )
            throws NullPointerException, IllegalStateException
        {
            // Rejected before any lookup, so a null key never reaches the local-then-remote search
            // below.
            if( theContextKey == null )
                throw new NullPointerException( "The specified JNDI context key cannot be null." );

            // locate the EJB home in JNDI context
            NamingException firstException = null;
            LocalSecurityPolicyManagerHome localHome = null;

            try
            {
                // try local first
                localHome = getLocalHome( theContextKey );
            }
            catch( NamingException e )
            {
                // local home interface could not be found in JNDI
                firstException = e;
            }

            // Same local-first order as Home(), but both lookups use the given context key.
            if( localHome != null )
            {
                homeBody = new LocalHomeBody( localHome );
            }
            else
            {
                try
                {
                    // try remote
                    RemoteSecurityPolicyManagerHome remoteHome = getRemoteHome( theContextKey );

                    homeBody = new RemoteHomeBody( remoteHome );
                }
                catch( NamingException e2 )
                {
                    throw new IllegalStateException( "Neither the local nor the remote home interface could be found in JNDI.  e1={ " + firstException + " ], e2=[ " + e2 + " ]" );
                }
            }
        }

        /**
         * Get a handle on a Home interface with which to create instances of the <code>com.norvono.module.security.policy.ejb.SecurityPolicyManager</code> EJB.
         *
         * @param       theContext      JNDI context where Home interface may be available.
         *
         * @throws      NullPointerException       if <code>theContext</code> is <code>null</code>.
         * @throws      IllegalStateException      if a local or remote <code>Home</code> interface for the EJB could not be found in JNDI using context <code>theContext</code>.
         *
         */
        public Home( Context theContext )
            throws NullPointerException, IllegalStateException
        {
            // Rejected before any lookup, so a null context never reaches the local-then-remote
            // search below.
            if( theContext == null )
                throw new NullPointerException( "The specified JNDI context cannot be null." );

            // locate the EJB home in JNDI context
            NamingException firstException = null;
            LocalSecurityPolicyManagerHome localHome = null;

            try
            {
                // try local first
                localHome = getLocalHome( theContext );
            }
            catch( NamingException e )
            {
                // local home interface could not be found in JNDI
                firstException = e;
            }

            // Same local-first order as Home(), but both lookups use the given context.
            if( localHome != null )
            {
                homeBody = new LocalHomeBody( localHome );
            }
            else
            {
                try
                {
                    // try remote
                    RemoteSecurityPolicyManagerHome remoteHome = getRemoteHome( theContext );

                    homeBody = new RemoteHomeBody( remoteHome );
                }
                catch( NamingException e2 )
                {
                    throw new IllegalStateException( "Neither the local nor the remote home interface could be found in JNDI.  e1={ " + firstException + " ], e2=[ " + e2 + " ]" );
                }
            }
        }

        /**
         * Creates a new instance of the <code>com.norvono.module.security.policy.ejb.SecurityPolicyManager</code> EJB.
         *
         * @return                                  the new wrapped EJB 
         *
         * @throws      CreateException             if the EJB could not be created for some reason.
         * @throws      RemoteException             if there was a communications error with the server.
         */
        public SecurityPolicyManager create()
            throws CreateException, RemoteException
        {
            // Each call creates a new EJB instance through the wrapped home, so one Home object
            // can be reused for many creations.
            return homeBody.create();
        }

        private HomeBody homeBody;
    }

    /**
     * Assigned exactly once, by whichever constructor runs. Every instance method delegates to it,
     * so the choice between local and remote is made at construction and never revisited.
     */
    private Body body;
}
