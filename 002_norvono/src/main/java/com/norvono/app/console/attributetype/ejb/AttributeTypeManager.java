package com.norvono.app.console.attributetype.ejb;

import com.norvono.app.console.attributetype.AttributeTypeData;
import com.norvono.app.console.attributetype.AttributeTypeKey;
import com.norvono.app.console.attributetype.AttributeTypeKeyInUseException;
import com.norvono.app.console.attributetype.AttributeTypeNameInUseException;
import com.norvono.app.console.config.ConfigRevisionKey;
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

/**
 * Wrapper class for Attribute Type Manager EJBs.
 */
public class AttributeTypeManager
    implements EJBWrapper, Serializable
{
    // Class logger.
    private static final Logger LOGGER = Logger.getLogger( AttributeTypeManager.class.getName() );

    // The component that implements the wrapped EJB type.
    private Body body;

    /**
     * The constructor used by the remote home body <code>create</code> method.
     * @param remoteEJB A reference to a remote EJB of the wrapped type.
     */
    public AttributeTypeManager( RemoteAttributeTypeManager remoteEJB )
    {
        // Checked here because RemoteBody stores the reference without a check. Without this, a
        // null would only show up as a NullPointerException on the first business call.
        if ( remoteEJB == null )
        {
            throw new NullPointerException( "The specified remote EJB reference cannot be null." );
        }

        // The body is assigned only in constructors and never replaced. Whether this wrapper is
        // local or remote is fixed for its whole lifetime, and every business method goes through
        // it.
        body = new RemoteBody( remoteEJB );
    }

    /**
     * The constructor used by the local home body <code>create</code> method.
     * @param localEJB A reference to a local EJB of the wrapped type.
     */
    public AttributeTypeManager( LocalAttributeTypeManager localEJB )
    {
        // Checked here because LocalBody stores the reference without a check. Without this, a
        // null would only show up as a NullPointerException on the first business call.
        if ( localEJB == null )
        {
            throw new NullPointerException( "The specified local EJB reference cannot be null." );
        }

        body = new LocalBody( localEJB );
    }

    /**
     * Create a new Attribute Type Manager EJB using the default JNDI context configuration
     * of the current thread.
     * @throws javax.ejb.CreateException If the EJB cannot be created.
     * @throws javax.naming.NamingException If the EJB home interface cannot
     * be located in JNDI or if an error occurs while accessing JNDI.
     * @throws java.rmi.RemoteException If a communications or system error occurs.
     */
    public AttributeTypeManager()
        throws CreateException, RemoteException, NamingException
    {
        // Try to get a reference to the local home interface.
        LocalAttributeTypeManagerHome localHome = null;
        // Only a NamingException from the local lookup is swallowed, and it is dropped without a
        // log entry. Any other failure propagates and no remote attempt is made. For example, a
        // ClassCastException from the lookup in getLocalHome is not swallowed.
        try { localHome = getLocalHome(); }
        // Skip any EJB lookup failures.
        catch ( NamingException lookupEx ) {}

        // If the local home was found, invoke the local create method.
        if ( localHome != null )
        {
            // A CreateException from a local home that was found is not caught. Once the local
            // lookup succeeds, the remote path is never tried, even if local creation fails.
            LocalAttributeTypeManager localEJB = localHome.create();
            body = new LocalBody( localEJB );
        }

        // Invoke the remote create method.
        else
        {
            // Reached when the local lookup threw a NamingException or returned null. Naming,
            // create and communication failures on this path go to the caller. The reason the
            // local lookup failed is not kept.
            RemoteAttributeTypeManager remoteEJB = createRemote();
            body = new RemoteBody( remoteEJB );
        }
    }

    /**
     * Create a new Attribute Type Manager EJB using the JNDI configuration specified in the
     * jndi.properties file associated with the specified context key.
     * @param contextKey The key used to locate the context properties file.
     * @throws javax.ejb.CreateException If the EJB cannot be created.
     * @throws javax.naming.NamingException If the EJB home interface cannot
     * be located in JNDI or if an error occurs while accessing JNDI.
     * @throws java.rmi.RemoteException If a communications or system error occurs.
     * @throws java.lang.NullPointerException If the context key is <code>null</code>.
     */
    public AttributeTypeManager( String contextKey )
        throws CreateException, RemoteException, NamingException
    {
        // Checked before the lookup so that a null key fails with this message. The catch below
        // handles only NamingException and would not hide a NullPointerException anyway.
        if ( contextKey == null )
        {
            throw new NullPointerException( "The specified JNDI context key cannot be null." );
        }

        // Try to get a reference to the local home interface.
        LocalAttributeTypeManagerHome localHome = null;
        // Same rule as the default constructor: only a NamingException is skipped, and the remote
        // path is tried with the same key.
        try { localHome = getLocalHome( contextKey ); }
        // Skip any EJB lookup failures.
        catch ( NamingException lookupEx ) {}

        // If the local home was found, invoke the local create method.
        if ( localHome != null )
        {
            // A CreateException here is not caught, so a failing local create never falls back to
            // remote.
            LocalAttributeTypeManager localEJB = localHome.create();
            body = new LocalBody( localEJB );
        }

        // Invoke the remote create method.
        else
        {
            // Reached when the local lookup failed or returned null. Errors on this path go to the
            // caller, and the local failure is not kept.
            RemoteAttributeTypeManager remoteEJB = createRemote( contextKey );
            body = new RemoteBody( remoteEJB );
        }
    }

    /**
     * Create a new Attribute Type Manager EJB using the JNDI configuration specified in the specified context.
     * @param context The context in which to search for the home interface.
     * @throws javax.ejb.CreateException If the EJB cannot be created.
     * @throws javax.naming.NamingException If the EJB home interface cannot
     * be located in JNDI or if an error occurs while accessing JNDI.
     * @throws java.rmi.RemoteException If a communications or system error occurs.
     * @throws java.lang.NullPointerException If the context is <code>null</code>.
     */
    public AttributeTypeManager( Context context )
        throws CreateException, RemoteException, NamingException
    {
        // Checked before the lookup so that a null context fails with this message instead of the
        // generic one in getLocalHome.
        if ( context == null )
        {
            throw new NullPointerException( "The specified JNDI context cannot be null." );
        }

        // Try to get a reference to the local home interface.
        LocalAttributeTypeManagerHome localHome = null;
        // Same rule as the default constructor: only a NamingException is skipped, and the remote
        // path is tried with the same context.
        try { localHome = getLocalHome( context ); }
        // Skip any EJB lookup failures.
        catch ( NamingException lookupEx ) {}

        // If the local home was found, invoke the local create method.
        if ( localHome != null )
        {
            // A CreateException here is not caught, so a failing local create never falls back to
            // remote.
            LocalAttributeTypeManager localEJB = localHome.create();
            body = new LocalBody( localEJB );
        }

        // Invoke the remote create method.
        else
        {
            // Reached when the local lookup failed or returned null. Errors on this path go to the
            // caller, and the local failure is not kept.
            RemoteAttributeTypeManager remoteEJB = createRemote( context );
            body = new RemoteBody( remoteEJB );
        }
    }

    /**
     * Gets a reference to the EJB component wrapped by this object.
     * @return A reference to the wrapped EJB component.  This may be either
     * a local or remote EJB interface.
     */
    public Object getEJB()
    {
        // Returns a LocalAttributeTypeManager or a RemoteAttributeTypeManager, depending on the
        // body chosen at construction. Callers must test the type before casting.
        return body.getEJB();
    }

    /**
     * Remove the wrapped EJB component.  After removal, the wrapping object is
     * no longer valid.
     * @throws Exception If a communications or system error occurs.
     */
    public void removeEJB()
        throws Exception
    {
        // The body keeps its reference after removal and nothing here guards later calls, so they
        // are sent to the removed bean. The declared Exception covers RemoteException from the
        // remote body and EJBException or RemoveException from the local body.
        body.removeEJB();
    }

    /**
     * Retrieves an existing Attribute Type.
     * @param userCredentials User credential information used to authenticate the user.
     * @param configKey The key associated with the configuration revision.
     * @param attributeTypeKey The key of the Attribute Type to retrieve.
     * @return Returns an Attribute Type.
     * @throws java.rmi.RemoteException If a communications or system error occurs.
     * @throws NullPointerException An argument is invalid.  The exception message describes the error.
     */
    public AttributeTypeData getAttributeType( UserCredentials userCredentials,
                                                ConfigRevisionKey configKey,
                                                AttributeTypeKey attributeTypeKey )
        throws NullPointerException, RemoteException
    {
        // Every failure is logged at SEVERE here and rethrown unchanged, so a caller that also
        // logs will record it twice. RemoteException can only come from the remote body. The local
        // body reports system failures as EJBException, which the RuntimeException branch logs.
        try
        {
            return body.getAttributeType( userCredentials, configKey, attributeTypeKey );
        }
        catch ( RemoteException ex )
        {
            LOGGER.log( Level.SEVERE, "Exception caught.", ex );
            throw ex;
        }
        catch ( RuntimeException ex )
        {
            LOGGER.log( Level.SEVERE, "Exception caught.", ex );
            throw ex;
        }
        catch ( Error err )
        {
            // Errors are logged before being rethrown. If logging fails during a severe Error,
            // such as running out of memory, the new error replaces the original.
            LOGGER.log( Level.SEVERE, "Error caught.", err );
            throw err;
        }
    }

    /**
     * Returns indication that an Attribute Type name is available.
     * @param userCredentials User credential information used to authenticate the user.
     * @param configKey The key associated with the configuration revision.
     * @param attributeTypeName A non-empty Attribute Type name.
     * @return <code>true</code> if the Attribute Type name is available, <code>false</code> otherwise.
     * @throws java.rmi.RemoteException If a communications or system error occurs.
     * @throws NullPointerException An argument is invalid.  The exception message describes the error.
     * @throws java.lang.IllegalArgumentException The specified Attribute Type name is invalid.  The exception message describes the error.
     */
    public boolean checkAttributeTypeName( UserCredentials userCredentials,
                                            ConfigRevisionKey configKey,
                                            String attributeTypeName )
        throws NullPointerException, RemoteException
    {
        try
        {
            // An IllegalArgumentException for an invalid name is a RuntimeException. It is
            // therefore logged at SEVERE here, the same as a system failure, before reaching the
            // caller.
            return body.checkAttributeTypeName( userCredentials, configKey, attributeTypeName );
        }
        catch ( RemoteException ex )
        {
            LOGGER.log( Level.SEVERE, "Exception caught.", ex );
            throw ex;
        }
        catch ( RuntimeException ex )
        {
            LOGGER.log( Level.SEVERE, "Exception caught.", ex );
            throw ex;
        }
        catch ( Error err )
        {
            LOGGER.log( Level.SEVERE, "Error caught.", err );
            throw err;
        }
    }

    /**
     * Retrieves a set of Attribute Types that conform to the specified filter.
     * If no filter is specified, all Attribute Types are returned.
     * @param userCredentials User credential information used to authenticate the user.
     * @param configKey The key associated with the configuration revision.
     * @param filter An optional Attribute Type filter.
     * @return Returns a <code>Map</code> of <code>AttributeTypeKey</code>
     * instances mapped to <code>AttributeTypeData</code> objects.
     * @throws java.rmi.RemoteException If a communications or system error occurs.
     * @throws NullPointerException An argument is invalid.  The exception message describes the error.
     */
    public Map getAttributeTypes( UserCredentials userCredentials,
                                    ConfigRevisionKey configKey,
                                    Filter filter )
        throws NullPointerException, RemoteException
    {
        try
        {
            // A null filter asks for all Attribute Types. The map is whatever the bean returns and
            // this wrapper does not copy it. Its raw keys are AttributeTypeKey and its values are
            // AttributeTypeData.
            return body.getAttributeTypes( userCredentials, configKey, filter );
        }
        catch ( RemoteException ex )
        {
            LOGGER.log( Level.SEVERE, "Exception caught.", ex );
            throw ex;
        }
        catch ( RuntimeException ex )
        {
            LOGGER.log( Level.SEVERE, "Exception caught.", ex );
            throw ex;
        }
        catch ( Error err )
        {
            LOGGER.log( Level.SEVERE, "Error caught.", err );
            throw err;
        }
    }

    /**
     * Creates a new Attribute Type.
     * @param userCredentials User credential information used to authenticate the user.
     * @param configKey The key associated with the configuration revision.
     * @param attributeTypeData The data of the Atrribute Type to create.  The key value is ignored.
     * @return Returns the key assigned to the new Attribute Type.
     * @throws com.norvono.app.console.attributetype.AttributeTypeKeyInUseException The
     * specified key value is already associated with an existing Attribute Type.
     * @throws com.norvono.app.console.attributetype.AttributeTypeNameInUseException The
     * specified name is already associated with an existing Attribute Type.
     * @throws java.rmi.RemoteException If a communications or system error occurs.
     */
    public AttributeTypeKey createAttributeType
        ( UserCredentials userCredentials,
            ConfigRevisionKey configKey,
            AttributeTypeData attributeTypeData )
        throws AttributeTypeKeyInUseException, AttributeTypeNameInUseException, RemoteException
    {
        // Only RemoteException, RuntimeException and Error are caught and logged. The two in-use
        // exceptions pass to the caller with no SEVERE entry, as long as they are checked
        // exceptions.
        try
        {
            return body.createAttributeType( userCredentials, configKey, attributeTypeData );
        }
        catch ( RemoteException ex )
        {
            LOGGER.log( Level.SEVERE, "Exception caught.", ex );
            throw ex;
        }
        catch ( RuntimeException ex )
        {
            LOGGER.log( Level.SEVERE, "Exception caught.", ex );
            throw ex;
        }
        catch ( Error err )
        {
            LOGGER.log( Level.SEVERE, "Error caught.", err );
            throw err;
        }
    }

    /**
     * Updates all the data associated with an existing Attribute Type.
     * @param userCredentials User credential information used to authenticate the user.
     * @param configKey The key associated with the configuration revision.
     * @param attributeTypeData The data of the Atrribute Type to update.  The key value cannot be <code>null</code>.
     * @throws java.rmi.RemoteException If a communications or system error occurs.
     */
    public void updateAttributeType( UserCredentials userCredentials,
                                    ConfigRevisionKey configKey,
                                    AttributeTypeData attributeTypeData )
        throws RemoteException
    {
        try
        {
            // The contract requires a non-null key in attributeTypeData, but this wrapper does not
            // check it. The value is passed to the bean as given.
            body.updateAttributeType( userCredentials, configKey, attributeTypeData );
        }
        catch ( RemoteException ex )
        {
            LOGGER.log( Level.SEVERE, "Exception caught.", ex );
            throw ex;
        }
        catch ( RuntimeException ex )
        {
            LOGGER.log( Level.SEVERE, "Exception caught.", ex );
            throw ex;
        }
        catch ( Error err )
        {
            LOGGER.log( Level.SEVERE, "Error caught.", err );
            throw err;
        }
    }

    /**
     * Deletes an existing Attribute Type.
     * If the specified Attribute Type does not exist, the request is ignored.
     * @param userCredentials User credential information used to authenticate the user.
     * @param configKey The key associated with the configuration revision.
     * @param attributeTypeKey The key of the Attribute Type to delete.
     * @throws java.rmi.RemoteException If a communications or system error occurs.
     */
    public void deleteAttributeType( UserCredentials userCredentials,
                                    ConfigRevisionKey configKey,
                                    AttributeTypeKey attributeTypeKey )
        throws RemoteException
    {
        try
        {
            // An unknown key is not an error by the contract. Nothing here checks for it, so only
            // a RemoteException or a runtime failure reaches the catch blocks.
            body.deleteAttributeType( userCredentials, configKey, attributeTypeKey );
        }
        catch ( RemoteException ex )
        {
            LOGGER.log( Level.SEVERE, "Exception caught.", ex );
            throw ex;
        }
        catch ( RuntimeException ex )
        {
            LOGGER.log( Level.SEVERE, "Exception caught.", ex );
            throw ex;
        }
        catch ( Error err )
        {
            LOGGER.log( Level.SEVERE, "Error caught.", err );
            throw err;
        }
    }

    /**
     * Deletes a set of existing Attribute Types.
     * If a specified Attribute Type does not exist, it is skipped.
     * @param userCredentials User credential information used to authenticate the user.
     * @param configKey The key associated with the configuration revision.
     * @param attributeTypeKeys A set of <code>AttributeTypeKey</code> values (possibly empty).
     * @throws java.rmi.RemoteException If a communications or system error occurs.
     */
    public void deleteAttributeTypes( UserCredentials userCredentials,
                                        ConfigRevisionKey configKey,
                                        Set attributeTypeKeys )
        throws RemoteException
    {
        try
        {
            // The set is raw and may be empty. This wrapper does not check that its elements are
            // AttributeTypeKey instances.
            body.deleteAttributeTypes( userCredentials, configKey, attributeTypeKeys );
        }
        catch ( RemoteException ex )
        {
            LOGGER.log( Level.SEVERE, "Exception caught.", ex );
            throw ex;
        }
        catch ( RuntimeException ex )
        {
            LOGGER.log( Level.SEVERE, "Exception caught.", ex );
            throw ex;
        }
        catch ( Error err )
        {
            LOGGER.log( Level.SEVERE, "Error caught.", err );
            throw err;
        }
    }

    /**
     * Retrieves the remote home interface for the wrapped EJB component using
     * the default JNDI context configuration of the current thread.
     * @return A reference to the remote home interface.
     * @throws javax.naming.NamingException If the home interface could not be located in JNDI.
     */
    public static RemoteAttributeTypeManagerHome getRemoteHome()
        throws NamingException
    {
        // Remote and local homes are looked up under separate names, "remote/AttributeTypeManager"
        // and "local/AttributeTypeManager". If the bound object is not of the home type, the lookup
        // throws ClassCastException, not NamingException.
        return NamingUtilities.lookupEJB
                        ( "remote/AttributeTypeManager", RemoteAttributeTypeManagerHome.class );
    }

    /**
     * Retrieves the remote home interface for the wrapped EJB component using
     * the JNDI configuration specified in the jndi.properties file associated
     * with the specified context key.
     * @param contextKey The key used to locate the context properties file.
     * @return A reference to the remote home interface.
     * @throws javax.naming.NamingException If the home interface could not be located in JNDI.
     * @throws java.lang.NullPointerException If the context key is <code>null</code>.
     */
    public static RemoteAttributeTypeManagerHome getRemoteHome ( String contextKey )
        throws NullPointerException, NamingException
    {
            // The null check here uses a generic message. Callers such as createRemote(String)
            // check first so that their own message is used.
            if ( contextKey == null ) throw new NullPointerException( "The specified parameter cannot be null." );
        return NamingUtilities.lookup
                        ( contextKey, "remote/AttributeTypeManager", RemoteAttributeTypeManagerHome.class );
    }

    /**
     * Retrieves the remote home interface for the wrapped EJB component
     * using the JNDI configuration specified in the specified context.
     * @param context The context in which to search for the home interface.
     * @return A reference to the remote home interface.
     * @throws javax.naming.NamingException If the home interface could not be located in JNDI.
     * @throws java.lang.NullPointerException If the context is <code>null</code>.
     */
    public static RemoteAttributeTypeManagerHome getRemoteHome
        ( Context context ) throws NamingException, NullPointerException
    {
        // The null check here uses a generic message. Callers such as createRemote(Context) check
        // first so that their own message is used.
        if ( context == null ) throw new NullPointerException( "The specified parameter cannot be null." );
        return NamingUtilities.lookup
                        ( context, "remote/AttributeTypeManager", RemoteAttributeTypeManagerHome.class );
    }

    /**
     * Create a new remote Attribute Type Manager EJB using the default JNDI context configuration
     * of the current thread.
     * @throws javax.ejb.CreateException If the EJB cannot be created.
     * @throws javax.naming.NamingException If the home interface cannot be found in JNDI.
     * @throws java.rmi.RemoteException If a communications or system error occurs.
     */
    public static RemoteAttributeTypeManager createRemote()
        throws CreateException, RemoteException, NamingException
    {
        // The home is looked up again on every call, and this class caches nothing. Each call
        // returns a newly created remote bean reference.
        return getRemoteHome().create();
    }

    /**
     * Create a new remote Attribute Type Manager EJB using the JNDI configuration specified in the
     * jndi.properties file associated with the specified context key.
     * @param contextKey The key used to locate the context properties file.
     * @throws javax.ejb.CreateException If the EJB cannot be created.
     * @throws javax.naming.NamingException If the home interface cannot be found in JNDI.
     * @throws java.rmi.RemoteException If a communications or system error occurs.
     * @throws java.lang.NullPointerException If the context key is <code>null</code>.
     */
    public static RemoteAttributeTypeManager createRemote( String contextKey )
        throws CreateException, RemoteException, NamingException, NullPointerException
    {
        // Checked here so that a null key fails with a message naming the context key, before the
        // generic check in getRemoteHome.
        if ( contextKey == null ) throw new NullPointerException( "The specified JNDI context key cannot be null." );
        return getRemoteHome( contextKey ).create();
    }

    /**
     * Create a new remote Attribute Type Manager EJB using the JNDI configuration specified in the specified context.
     * @param context The context in which to search for the home interface.
     * @throws javax.ejb.CreateException If the EJB cannot be created.
     * @throws javax.naming.NamingException If the home interface cannot be found in JNDI.
     * @throws java.rmi.RemoteException If a communications or system error occurs.
     * @throws java.lang.NullPointerException If the context is <code>null</code>.
     */
    public static RemoteAttributeTypeManager createRemote( Context context )
        throws CreateException, RemoteException, NamingException, NullPointerException
    {
        // Checked here so that a null context fails with a message naming the context, before the
        // generic check in getRemoteHome.
        if ( context == null ) throw new NullPointerException( "The specified JNDI context cannot be null." );
        return getRemoteHome( context ).create();
    }

    /**
     * Retrieves the local home interface for the wrapped EJB component using
     * the default JNDI context configuration of the current thread.
     * @return A reference to the local home interface.
     * @throws javax.naming.NamingException If the home interface could not be located in JNDI.
     */
    public static LocalAttributeTypeManagerHome getLocalHome()
        throws NamingException
    {
        // Local counterpart of getRemoteHome. A ClassCastException from this lookup is not swallowed
        // by the constructors' NamingException catch, so it stops construction with no remote
        // fallback.
        return NamingUtilities.lookupEJB
                        ( "local/AttributeTypeManager", LocalAttributeTypeManagerHome.class );
    }

    /**
     * Retrieves the local home interface for the wrapped EJB component using
     * the JNDI configuration specified in the jndi.properties file associated
     * with the specified context key.
     * @param contextKey The key used to locate the context properties file.
     * @return A reference to the local home interface.
     * @throws javax.naming.NamingException If the home interface could not be located in JNDI.
     * @throws java.lang.NullPointerException If the context key is <code>null</code>.
     */
    public static LocalAttributeTypeManagerHome getLocalHome ( String contextKey )
        throws NullPointerException, NamingException
    {
            // The null check uses a generic message. The constructors and createLocal(String)
            // check first with their own message.
            if ( contextKey == null ) throw new NullPointerException( "The specified parameter cannot be null." );
        return NamingUtilities.lookup
                        ( contextKey, "local/AttributeTypeManager", LocalAttributeTypeManagerHome.class );
    }

    /**
     * Retrieves the local home interface for the wrapped EJB component
     * using the JNDI configuration specified in the specified context.
     * @param context The context in which to search for the home interface.
     * @return A reference to the local home interface.
     * @throws javax.naming.NamingException If the home interface could not be located in JNDI.
     * @throws java.lang.NullPointerException If the context is <code>null</code>.
     */
    public static LocalAttributeTypeManagerHome getLocalHome( Context context )
        throws NullPointerException, NamingException
    {
        // The null check uses a generic message. The constructors and createLocal(Context) check
        // first with their own message.
        if ( context == null ) throw new NullPointerException( "The specified parameter cannot be null." );
        return NamingUtilities.lookup
                        ( context, "local/AttributeTypeManager", LocalAttributeTypeManagerHome.class );
    }

    /**
     * Create a new local Attribute Type Manager EJB using the default JNDI context configuration
     * of the current thread.
     * @throws javax.ejb.CreateException If the EJB cannot be created.
     * @throws javax.naming.NamingException If the home interface cannot be found in JNDI.
     */
    public static LocalAttributeTypeManager createLocal()
        throws CreateException, NamingException
    {
        // No RemoteException is declared because local interfaces report system failures as the
        // unchecked EJBException. The home is looked up again on every call.
        return getLocalHome().create();
    }

    /**
     * Create a new local Attribute Type Manager EJB using the JNDI configuration specified in the
     * jndi.properties file associated with the specified context key.
     * @param contextKey The key used to locate the context properties file.
     * @throws javax.ejb.CreateException If the EJB cannot be created.
     * @throws javax.naming.NamingException If the home interface cannot be found in JNDI.
     * @throws java.lang.NullPointerException If the context key is <code>null</code>.
     */
    public static LocalAttributeTypeManager createLocal( String contextKey )
        throws CreateException, NamingException, NullPointerException
    {
        if ( contextKey == null ) throw new NullPointerException( "The specified JNDI context key cannot be null." );
        // The key is checked here first so that the message names the context key. The lookup is
        // repeated on every call.
        return getLocalHome( contextKey ).create();
    }

    /**
     * Create a new local Attribute Type Manager EJB using the JNDI configuration specified in the specified context.
     * @param context The context in which to search for the home interface.
     * @throws javax.ejb.CreateException If the EJB cannot be created.
     * @throws javax.naming.NamingException If the home interface cannot be found in JNDI.
     * @throws java.lang.NullPointerException If the context is <code>null</code>.
     */
    public static LocalAttributeTypeManager createLocal( Context context )
        throws CreateException, NamingException, NullPointerException
    {
        if ( context == null ) throw new NullPointerException( "The specified JNDI context cannot be null." );
        // The context is checked here first so that the message names the context. The lookup is
        // repeated on every call.
        return getLocalHome( context ).create();
    }

    /**
     * Body contract for a wrapped Attribute Type Manager EJB.
     */
    private interface Body
    {
        /**
         * Gets a reference to the EJB component wrapped by this body.
         * @return A reference to the wrapped EJB component.  This may be either
         * a local or remote EJB interface.
         */
        Object getEJB();

        /**
         * Remove the wrapped EJB component.  After removal, the wrapping object is
         * no longer valid.
         * @throws Exception If a communications or system error occurs.
         */
        void removeEJB()
            throws Exception;

        /**
         * Retrieves an existing Attribute Type.
         * @param userCredentials User credential information used to authenticate the user.
         * @param configKey The key associated with the configuration revision.
         * @param attributeTypeKey The key of the Attribute Type to retrieve.
         * @return Returns an Attribute Type.
         * @throws java.rmi.RemoteException If a communications or system error occurs.
         * @throws NullPointerException An argument is invalid.  The exception message describes the error.
         */
        AttributeTypeData getAttributeType( UserCredentials userCredentials,
                                            ConfigRevisionKey configKey,
                                            AttributeTypeKey attributeTypeKey )
            throws NullPointerException, RemoteException;

        /**
         * Returns indication that an Attribute Type name is available.
         * @param userCredentials User credential information used to authenticate the user.
         * @param configKey The key associated with the configuration revision.
         * @param attributeTypeName A non-empty Attribute Type name.
         * @return <code>true</code> if the Attribute Type name is available, <code>false</code> otherwise.
         * @throws java.rmi.RemoteException If a communications or system error occurs.
         * @throws NullPointerException An argument is invalid.  The exception message describes the error.
         * @throws java.lang.IllegalArgumentException The specified Attribute Type name is invalid.  The exception message describes the error.
         */
        boolean checkAttributeTypeName( UserCredentials userCredentials,
                                        ConfigRevisionKey configKey,
                                        String attributeTypeName )
            throws NullPointerException, RemoteException;

        /**
         * Retrieves a set of Attribute Types that conform to the specified filter.
         * If no filter is specified, all Attribute Types are returned.
         * @param userCredentials User credential information used to authenticate the user.
         * @param configKey The key associated with the configuration revision.
         * @param filter An optional Attribute Type filter.
         * @return Returns a <code>Map</code> of <code>AttributeTypeKey</code>
         * instances mapped to <code>AttributeTypeData</code> objects.
         * @throws java.rmi.RemoteException If a communications or system error occurs.
         * @throws NullPointerException An argument is invalid.  The exception message describes the error.
         */
        Map getAttributeTypes( UserCredentials userCredentials,
                                ConfigRevisionKey configKey,
                                Filter filter )
            throws NullPointerException, RemoteException;

        /**
         * Creates a new Attribute Type.
         * @param userCredentials User credential information used to authenticate the user.
         * @param configKey The key associated with the configuration revision.
         * @param attributeTypeData The data of the Atrribute Type to create.  The key value is ignored.
         * @return Returns the key assigned to the new Attribute Type.
         * @throws com.norvono.app.console.attributetype.AttributeTypeKeyInUseException The
         * specified key value is already associated with an existing Attribute Type.
         * @throws com.norvono.app.console.attributetype.AttributeTypeNameInUseException The
         * specified name is already associated with an existing Attribute Type.
         * @throws java.rmi.RemoteException If a communications or system error occurs.
         */
        AttributeTypeKey createAttributeType( UserCredentials userCredentials,
                                                ConfigRevisionKey configKey,
                                                AttributeTypeData attributeTypeData )
            throws AttributeTypeKeyInUseException, AttributeTypeNameInUseException, RemoteException;

        /**
         * Updates all the data associated with an existing Attribute Type.
         * @param userCredentials User credential information used to authenticate the user.
         * @param configKey The key associated with the configuration revision.
         * @param attributeTypeData The data of the Atrribute Type to update.  The key value cannot be <code>null</code>.
         * @throws java.rmi.RemoteException If a communications or system error occurs.
         */
        void updateAttributeType( UserCredentials userCredentials,
                                    ConfigRevisionKey configKey,
                                    AttributeTypeData attributeTypeData )
            throws RemoteException;

        /**
         * Deletes an existing Attribute Type.
         * If the specified Attribute Type does not exist, the request is ignored.
         * @param userCredentials User credential information used to authenticate the user.
         * @param configKey The key associated with the configuration revision.
         * @param attributeTypeKey The key of the Attribute Type to delete.
         * @throws java.rmi.RemoteException If a communications or system error occurs.
         */
        void deleteAttributeType( UserCredentials userCredentials,
                                    ConfigRevisionKey configKey,
                                    AttributeTypeKey attributeTypeKey )
            throws RemoteException;

        /**
         * Deletes a set of existing Attribute Types.
         * If a specified Attribute Type does not exist, it is skipped.
         * @param userCredentials User credential information used to authenticate the user.
         * @param configKey The key associated with the configuration revision.
         * @param attributeTypeKeys A set of <code>AttributeTypeKey</code> values (possibly empty).
         * @throws java.rmi.RemoteException If a communications or system error occurs.
         */
        void deleteAttributeTypes( UserCredentials userCredentials,
                                    ConfigRevisionKey configKey,
                                    Set attributeTypeKeys )
            throws RemoteException;
    }

    /**
     * Home body contract for wrapped Attribute Type Manager EJBs.
     */
    private interface HomeBody
    {
        /**
         * Retrieves a reference to the home interface.
         * @return A reference to the home interface.  This may be either
         * a local or remote home interface.
         */
        Object getEJBHome();

        /**
         * Creates a new Attribute Type Manager EJB.
         * @throws javax.ejb.CreateException If the EJB cannot be created.
         * @throws java.rmi.RemoteException If a communications or system error occurs.
         */
        AttributeTypeManager create()
            throws CreateException, RemoteException;
    }

    /**
     * Home object for wrapped Attribute Type Manager EJBs.
     */
    public static class Home
        implements Serializable
    {
        // The component that implements the wrapped EJB type.
        private HomeBody homeBody;

        /**
         * Creates a home wrapper around a remote home interface.
         * @param remoteEJBHome A reference to an Attribute Type Manager remote home interface.
         */
        public Home( RemoteAttributeTypeManagerHome remoteEJBHome )
        {
            // Checked because RemoteHomeBody stores the home without a check. A null would
            // otherwise fail only on the first create.
            if ( remoteEJBHome == null )
            {
                throw new NullPointerException
                    ( "The specified remote EJB home reference cannot be null." );
            }

            homeBody = new RemoteHomeBody( remoteEJBHome );
        }

        /**
         * Creates a home wrapper around a local home interface.
         * @param localEJBHome A reference to a local Attribute Type Manager home interface.
         */
        public Home( LocalAttributeTypeManagerHome localEJBHome )
        {
            // Checked because LocalHomeBody stores the home without a check. A null would
            // otherwise fail only on the first create.
            if ( localEJBHome == null )
            {
                throw new NullPointerException
                    ( "The specified local EJB home reference cannot be null." );
            }

            homeBody = new LocalHomeBody( localEJBHome );
        }

        /**
         * Creates a new home wrapper using the default JNDI context configuration
         * of the current thread.  If a local home interface is found, a home for a local EJB
         * will be created.  Otherwise, a home for a remote EJB will be created.
         * @throws IllegalStateException If neither a local nor a remote home interface could be found
         * in JNDI.  The exception's detail string includes more information.
         */
        public Home()
            throws IllegalStateException
        {
            // Try to find the local EJB home interface.
            LocalAttributeTypeManagerHome localEJBHome = null;
            // Kept so that, if the remote lookup also fails, the final exception can report why
            // each lookup failed.
            NamingException localEx = null;
            // Unlike the AttributeTypeManager constructors, this constructor keeps the local
            // NamingException for the message. Only NamingException is caught, so any other
            // failure from the lookup propagates as is.
            try { localEJBHome = getLocalHome(); }
            catch ( NamingException lookupEx ) { localEx = lookupEx; }

            // If the local home interface was found, set up a local home body.
            if ( localEJBHome != null )
            {
                // The remote lookup is skipped entirely once a local home is found. create then
                // always produces local beans.
                homeBody = new LocalHomeBody( localEJBHome );
            }

            // Try to find the remote EJB home interface.
            else
            {
                try
                {
                    // Runs only when no local home was found. A NamingException here ends
                    // construction with IllegalStateException, not with the checked
                    // NamingException that the wrapper constructors throw.
                    RemoteAttributeTypeManagerHome remoteEJBHome = getRemoteHome();
                    homeBody = new RemoteHomeBody( remoteEJBHome );
                }
                catch ( NamingException remoteEx )
                {
                    // Both lookups failed, so the two checked NamingExceptions become one
                    // unchecked IllegalStateException. Only the toString text of each goes into
                    // the message, and neither is set as the cause. If the local lookup returned
                    // null instead of throwing, localEx is still null and the message shows null
                    // for e1.
                    throw new IllegalStateException
                        ( "Neither the local nor the remote home interface could be found in JNDI."
                            + "  e1={ " + localEx + " ], e2=[ " + remoteEx + " ]" );
                }
            }
        }

        /**
         * Creates a new home wrapper using the JNDI configuration specified in the
         * jndi.properties file associated with the specified context key.
         * @param contextKey The key used to locate the context properties file.
         * @throws java.lang.NullPointerException If the
         * specified key is <code>null</code>.
         * @throws IllegalStateException If neither a local nor a remote home interface could be found
         * in JNDI.  The exception's detail string includes more information.
         */
        public Home( String contextKey )
            throws NullPointerException, IllegalStateException
        {
            // Checked before either lookup. Otherwise the generic NullPointerException from
            // getLocalHome would escape, because only NamingException is caught below.
            if ( contextKey == null )
            {
                throw new NullPointerException( "The specified JNDI context key cannot be null." );
            }

            // Try to find the local EJB home interface.
            LocalAttributeTypeManagerHome localEJBHome = null;
            NamingException localEx = null;
            // Only a NamingException is caught and kept for the message. Other failures propagate
            // as is.
            try { localEJBHome = getLocalHome( contextKey ); }
            catch ( NamingException lookupEx ) { localEx = lookupEx; }

            // If the local home interface was found, set up a local home body.
            if ( localEJBHome != null )
            {
                homeBody = new LocalHomeBody( localEJBHome );
            }

            // Try to find the remote EJB home interface.
            else
            {
                try
                {
                    // The remote home is looked up with the same key that the failed local lookup
                    // used.
                    RemoteAttributeTypeManagerHome remoteEJBHome = getRemoteHome( contextKey );
                    homeBody = new RemoteHomeBody( remoteEJBHome );
                }
                catch ( NamingException remoteEx )
                {
                    // Both NamingExceptions become one unchecked IllegalStateException. Only their
                    // text is kept, and e1 shows null if the local lookup returned null without
                    // throwing.
                    throw new IllegalStateException
                        ( "Neither the local nor the remote home interface could be found in JNDI."
                            + "  e1={ " + localEx + " ], e2=[ " + remoteEx + " ]" );
                }
            }
        }

        /**
         * Creates a new home wrapper using the JNDI configuration specified in the specified context.
         * @param context The context in which to search for the home interface.
         * @throws java.lang.NullPointerException If the
         * specified context is <code>null</code>.
         * @throws IllegalStateException If neither a local nor a remote home interface could be found
         * in JNDI.  The exception's detail string includes more information.
         */
        public Home( Context context )
            throws NullPointerException, IllegalStateException
        {
            // Checked before either lookup. Otherwise the generic NullPointerException from
            // getLocalHome would escape, because only NamingException is caught below.
            if ( context == null )
            {
                throw new NullPointerException( "The specified JNDI context cannot be null." );
            }

            // Try to find the local EJB home interface.
            LocalAttributeTypeManagerHome localEJBHome = null;
            NamingException localEx = null;
            // Only a NamingException is caught and kept for the message. Other failures propagate
            // as is.
            try { localEJBHome = getLocalHome( context ); }
            catch ( NamingException lookupEx ) { localEx = lookupEx; }

            // If the local home interface was found, set up a local home body.
            if ( localEJBHome != null )
            {
                homeBody = new LocalHomeBody( localEJBHome );
            }

            // Try to find the remote EJB home interface.
            else
            {
                try
                {
                    // The remote home is looked up in the same context that the failed local
                    // lookup used.
                    RemoteAttributeTypeManagerHome remoteEJBHome = getRemoteHome( context );
                    homeBody = new RemoteHomeBody( remoteEJBHome );
                }
                catch ( NamingException remoteEx )
                {
                    // Both NamingExceptions become one unchecked IllegalStateException. Only their
                    // text is kept, and e1 shows null if the local lookup returned null without
                    // throwing.
                    throw new IllegalStateException
                        ( "Neither the local nor the remote home interface could be found in JNDI."
                            + "  e1={ " + localEx + " ], e2=[ " + remoteEx + " ]" );
                }
            }
        }

        /**
         * Creates a new Attribute Type Manager EJB, returning a wrapper object.
         * @throws javax.ejb.CreateException If the EJB cannot be created.
         * @throws java.rmi.RemoteException If a communications or system error occurs.
         */
        public AttributeTypeManager create()
            throws CreateException, RemoteException
        {
            // Each call creates a new bean and a new wrapper. Whether they are local or remote
            // depends on the body chosen when this Home was built.
            return homeBody.create();
        }
    }

    /**
     * Remote home body for wrapped Attribute Type Manager EJBs.
     */
    private static class RemoteHomeBody
        implements HomeBody, Serializable
    {
        // The remote home interface.
        private RemoteAttributeTypeManagerHome remoteEJBHome;

        /**
         * Creates a new remote Attribute Type Manager home body.
         * @param remoteEJBHome A reference to a remote home interface.
         */
        private RemoteHomeBody( RemoteAttributeTypeManagerHome remoteEJBHome )
        {
            // No null check here. Within this class only the Home constructors create this body,
            // and they reject a null home.
            this.remoteEJBHome = remoteEJBHome;
        }

        /**
         * Retrieves a reference to the remote home interface.
         * @return A reference to the remote home interface.
         */
        public Object getEJBHome()
        {
            return remoteEJBHome;
        }

        /**
         * Creates a new remote Attribute Type Manager EJB.
         * @throws javax.ejb.CreateException If the EJB cannot be created.
         * @throws java.rmi.RemoteException If a communications or system error occurs.
         */
        public AttributeTypeManager create()
            throws CreateException, RemoteException
        {
            // If the home returned null, the wrapper constructor rejects it with a
            // NullPointerException.
            RemoteAttributeTypeManager remoteEJB = remoteEJBHome.create();
            return new AttributeTypeManager( remoteEJB );
        }
    }

    /**
     * Local home body for wrapped Attribute Type Manager EJBs.
     */
    private static class LocalHomeBody
        implements HomeBody, Serializable
    {
        // The local home interface.
        private LocalAttributeTypeManagerHome localEJBHome;

        /**
         * Creates a new local Attribute Type Manager home body.
         * @param localEJBHome A reference to a local home interface.
         */
        private LocalHomeBody( LocalAttributeTypeManagerHome localEJBHome )
        {
            // No null check here. Within this class only the Home constructors create this body,
            // and they reject a null home.
            this.localEJBHome = localEJBHome;
        }

        /**
         * Retrieves a reference to the local home interface.
         * @return A reference to the local home interface.
         */
        public Object getEJBHome()
        {
            return localEJBHome;
        }

        /**
         * Creates a new local Attribute Type Manager EJB.
         * @throws javax.ejb.CreateException If the EJB cannot be created.
         * @throws java.rmi.RemoteException If a communications or system error occurs.
         */
        public AttributeTypeManager create()
            throws CreateException, RemoteException
        {
            // If the home returned null, the wrapper constructor rejects it with a
            // NullPointerException. Local create declares no RemoteException.
            LocalAttributeTypeManager localEJB = localEJBHome.create();
            return new AttributeTypeManager( localEJB );
        }
    }

    /**
     * Remote body for wrapped Attribute Type Manager EJBs.
     */
    private static class RemoteBody
        implements Body, Serializable
    {
        // The remote EJB instance.
        private RemoteAttributeTypeManager remoteEJB;

        /**
         * Creates a new remote Attribute Type Manager body.
         * @param remoteEJB A reference to a remote EJB.
         */
        private RemoteBody( RemoteAttributeTypeManager remoteEJB )
        {
            // No null check here. The AttributeTypeManager constructors reject a null reference
            // before creating this body.
            this.remoteEJB = remoteEJB;
        }

        /**
         * Gets a reference to the remote EJB component wrapped by this body.
         * @return A reference to the wrapped remote EJB component.
         */
        public Object getEJB()
        {
            return remoteEJB;
        }

        /**
         * Remove the wrapped remote EJB component.  After removal, the wrapping
         * object is no longer valid.
         * @throws java.rmi.RemoteException If a communications or system error occurs.
         * @throws javax.ejb.RemoveException If the EJB cannot be removed.
         */
        public void removeEJB()
            throws RemoteException, RemoveException
        {
            // Remote removal can fail with RemoteException as well as RemoveException. The
            // reference is kept after removal.
            remoteEJB.remove();
        }

        /**
         * Retrieves an existing Attribute Type.
         * @param userCredentials User credential information used to authenticate the user.
         * @param configKey The key associated with the configuration revision.
         * @param attributeTypeKey The key of the Attribute Type to retrieve.
         * @return Returns an Attribute Type.
         * @throws java.rmi.RemoteException If a communications or system error occurs.
         * @throws NullPointerException An argument is invalid.  The exception message describes the error.
         */
        public AttributeTypeData getAttributeType( UserCredentials userCredentials,
                                                    ConfigRevisionKey configKey,
                                                    AttributeTypeKey attributeTypeKey )
            throws NullPointerException, RemoteException
        {
            // Plain delegation with no checks. Rejecting invalid arguments with the
            // NullPointerException in the contract is left to the bean.
            return remoteEJB.getAttributeType( userCredentials, configKey, attributeTypeKey );
        }

        /**
         * Returns indication that an Attribute Type name is available.
         * @param userCredentials User credential information used to authenticate the user.
         * @param configKey The key associated with the configuration revision.
         * @param attributeTypeName A non-empty Attribute Type name.
         * @return <code>true</code> if the Attribute Type name is available, <code>false</code> otherwise.
         * @throws java.rmi.RemoteException If a communications or system error occurs.
         * @throws NullPointerException An argument is invalid.  The exception message describes the error.
         * @throws java.lang.IllegalArgumentException The specified Attribute Type name is invalid.  The exception message describes the error.
         */
        public boolean checkAttributeTypeName( UserCredentials userCredentials,
                                                ConfigRevisionKey configKey,
                                                String attributeTypeName )
            throws NullPointerException, RemoteException
        {
            return remoteEJB.checkAttributeTypeName( userCredentials, configKey, attributeTypeName );
        }

        /**
         * Retrieves a set of Attribute Types that conform to the specified filter.
         * If no filter is specified, all Attribute Types are returned.
         * @param userCredentials User credential information used to authenticate the user.
         * @param configKey The key associated with the configuration revision.
         * @param filter An optional Attribute Type filter.
         * @return Returns a <code>Map</code> of <code>AttributeTypeKey</code>
         * instances mapped to <code>AttributeTypeData</code> objects.
         * @throws java.rmi.RemoteException If a communications or system error occurs.
         * @throws NullPointerException An argument is invalid.  The exception message describes the error.
         */
        public Map getAttributeTypes( UserCredentials userCredentials,
                                        ConfigRevisionKey configKey,
                                        Filter filter )
            throws NullPointerException, RemoteException
        {
            return remoteEJB.getAttributeTypes( userCredentials, configKey, filter );
        }

        /**
         * Creates a new Attribute Type.
         * @param userCredentials User credential information used to authenticate the user.
         * @param configKey The key associated with the configuration revision.
         * @param attributeTypeData The data of the Atrribute Type to create.  The key value is ignored.
         * @return Returns the key assigned to the new Attribute Type.
         * @throws com.norvono.app.console.attributetype.AttributeTypeKeyInUseException The
         * specified key value is already associated with an existing Attribute Type.
         * @throws com.norvono.app.console.attributetype.AttributeTypeNameInUseException The
         * specified name is already associated with an existing Attribute Type.
         * @throws java.rmi.RemoteException If a communications or system error occurs.
         */
        public AttributeTypeKey createAttributeType
            ( UserCredentials userCredentials,
                ConfigRevisionKey configKey,
                AttributeTypeData attributeTypeData )
            throws AttributeTypeKeyInUseException, AttributeTypeNameInUseException, RemoteException
        {
            // Arguments and the returned key cross the remote interface, so they must be
            // serializable.
            return remoteEJB.createAttributeType( userCredentials, configKey, attributeTypeData );
        }

        /**
         * Updates all the data associated with an existing Attribute Type.
         * @param userCredentials User credential information used to authenticate the user.
         * @param configKey The key associated with the configuration revision.
         * @param attributeTypeData The data of the Atrribute Type to update.  The key value cannot be <code>null</code>.
         * @throws java.rmi.RemoteException If a communications or system error occurs.
         */
        public void updateAttributeType( UserCredentials userCredentials,
                                            ConfigRevisionKey configKey,
                                            AttributeTypeData attributeTypeData )
            throws RemoteException
        {
            remoteEJB.updateAttributeType( userCredentials, configKey, attributeTypeData );
        }

        /**
         * Deletes an existing Attribute Type.
         * If the specified Attribute Type does not exist, the request is ignored.
         * @param userCredentials User credential information used to authenticate the user.
         * @param configKey The key associated with the configuration revision.
         * @param attributeTypeKey The key of the Attribute Type to delete.
         * @throws java.rmi.RemoteException If a communications or system error occurs.
         */
        public void deleteAttributeType ( UserCredentials userCredentials,
                                            ConfigRevisionKey configKey,
                                            AttributeTypeKey attributeTypeKey )
            throws RemoteException
        {
            remoteEJB.deleteAttributeType( userCredentials, configKey, attributeTypeKey );
        }

        /**
         * Deletes a set of existing Attribute Types.
         * If a specified Attribute Type does not exist, it is skipped.
         * @param userCredentials User credential information used to authenticate the user.
         * @param configKey The key associated with the configuration revision.
         * @param attributeTypeKeys A set of <code>AttributeTypeKey</code> values (possibly empty).
         * @throws java.rmi.RemoteException If a communications or system error occurs.
         */
        public void deleteAttributeTypes( UserCredentials userCredentials,
                                            ConfigRevisionKey configKey,
                                            Set attributeTypeKeys )
            throws RemoteException
        {
            remoteEJB.deleteAttributeTypes( userCredentials, configKey, attributeTypeKeys );
        }
    }

    /**
     * Local body for wrapped Attribute Type Manager EJBs.
     */
    private static class LocalBody
        implements Body, Serializable
    {
        // The local EJB instance.
        private LocalAttributeTypeManager localEJB;

        /**
         * Creates a new local Attribute Type Manager body.
         * @param localEJB A reference to a local EJB.
         */
        private LocalBody( LocalAttributeTypeManager localEJB )
        {
            // No null check here. The AttributeTypeManager constructors reject a null reference
            // before creating this body.
            this.localEJB = localEJB;
        }

        /**
         * Retrieves a reference to the local EJB component wrapped by this body.
         * @return A reference to the wrapped local EJB component.
         */
        public Object getEJB()
        {
            return localEJB;
        }

        /**
         * Remove the wrapped local EJB component.  After removal, the wrapping
         * object is no longer valid.
         * @throws javax.ejb.EJBException If a system error occurs.
         * @throws javax.ejb.RemoveException If the EJB cannot be removed.
         */
        public void removeEJB()
            throws EJBException, RemoveException
        {
            // Local removal reports system failures as EJBException, not RemoteException. The
            // reference is kept after removal.
            localEJB.remove();
        }

        /**
         * Retrieves an existing Attribute Type.
         * @param userCredentials User credential information used to authenticate the user.
         * @param configKey The key associated with the configuration revision.
         * @param attributeTypeKey The key of the Attribute Type to retrieve.
         * @return Returns an Attribute Type.
         * @throws NullPointerException An argument is invalid.  The exception message describes the error.
         */
        public AttributeTypeData getAttributeType( UserCredentials userCredentials,
                                                    ConfigRevisionKey configKey,
                                                    AttributeTypeKey attributeTypeKey )
            throws NullPointerException
        {
            // Plain delegation. Any system failure arrives as a runtime EJBException, which the
            // outer wrapper logs in its RuntimeException branch.
            return localEJB.getAttributeType( userCredentials, configKey, attributeTypeKey );
        }

        /**
         * Returns indication that an Attribute Type name is available.
         * @param userCredentials User credential information used to authenticate the user.
         * @param configKey The key associated with the configuration revision.
         * @param attributeTypeName A non-empty Attribute Type name.
         * @return <code>true</code> if the Attribute Type name is available, <code>false</code> otherwise.
         * @throws NullPointerException An argument is invalid.  The exception message describes the error.
         * @throws java.lang.IllegalArgumentException The specified Attribute Type name is invalid.  The exception message describes the error.
         */
        public boolean checkAttributeTypeName( UserCredentials userCredentials,
                                                ConfigRevisionKey configKey,
                                                String attributeTypeName )
            throws NullPointerException
        {
            return localEJB.checkAttributeTypeName( userCredentials, configKey, attributeTypeName );
        }

        /**
         * Retrieves a set of Attribute Types that conform to the specified filter.
         * If no filter is specified, all Attribute Types are returned.
         * @param userCredentials User credential information used to authenticate the user.
         * @param configKey The key associated with the configuration revision.
         * @param filter An optional Attribute Type filter.
         * @return Returns a <code>Map</code> of <code>AttributeTypeKey</code>
         * instances mapped to <code>AttributeTypeData</code> objects.
         * @throws NullPointerException An argument is invalid.  The exception message describes the error.
         */
        public Map getAttributeTypes( UserCredentials userCredentials,
                                        ConfigRevisionKey configKey,
                                        Filter filter )
            throws NullPointerException
        {
            return localEJB.getAttributeTypes( userCredentials, configKey, filter );
        }

        /**
         * Creates a new Attribute Type.
         * @param userCredentials User credential information used to authenticate the user.
         * @param configKey The key associated with the configuration revision.
         * @param attributeTypeData The data of the Atrribute Type to create.  The key value is ignored.
         * @return Returns the key assigned to the new Attribute Type.
         * @throws com.norvono.app.console.attributetype.AttributeTypeKeyInUseException The
         * specified key value is already associated with an existing Attribute Type.
         * @throws com.norvono.app.console.attributetype.AttributeTypeNameInUseException The
         * specified name is already associated with an existing Attribute Type.
         */
        public AttributeTypeKey createAttributeType
            ( UserCredentials userCredentials,
                ConfigRevisionKey configKey,
                AttributeTypeData attributeTypeData )
            throws AttributeTypeKeyInUseException, AttributeTypeNameInUseException
        {
            // Local calls pass arguments by reference. The bean therefore works on the caller's
            // own attributeTypeData object, while through the remote body it receives a serialized
            // copy.
            return localEJB.createAttributeType( userCredentials, configKey, attributeTypeData );
        }

        /**
         * Updates all the data associated with an existing Attribute Type.
         * @param userCredentials User credential information used to authenticate the user.
         * @param configKey The key associated with the configuration revision.
         * @param attributeTypeData The data of the Atrribute Type to update.  The key value cannot be <code>null</code>.
         */
        public void updateAttributeType( UserCredentials userCredentials,
                                            ConfigRevisionKey configKey,
                                            AttributeTypeData attributeTypeData )
        {
            // Arguments are passed by reference here as well. Changes the bean makes to
            // attributeTypeData are visible to the caller, unlike on the remote path.
            localEJB.updateAttributeType( userCredentials, configKey, attributeTypeData );
        }

        /**
         * Deletes an existing Attribute Type.
         * If the specified Attribute Type does not exist, the request is ignored.
         * @param userCredentials User credential information used to authenticate the user.
         * @param configKey The key associated with the configuration revision.
         * @param attributeTypeKey The key of the Attribute Type to delete.
         */
        public void deleteAttributeType ( UserCredentials userCredentials,
                                            ConfigRevisionKey configKey,
                                            AttributeTypeKey attributeTypeKey )
        {
            localEJB.deleteAttributeType( userCredentials, configKey, attributeTypeKey );
        }

        /**
         * Deletes a set of existing Attribute Types.
         * If a specified Attribute Type does not exist, it is skipped.
         * @param userCredentials User credential information used to authenticate the user.
         * @param configKey The key associated with the configuration revision.
         * @param attributeTypeKeys A set of <code>AttributeTypeKey</code> values (possibly empty).
         */
        public void deleteAttributeTypes( UserCredentials userCredentials,
                                            ConfigRevisionKey configKey,
                                            Set attributeTypeKeys )
        {
            localEJB.deleteAttributeTypes( userCredentials, configKey, attributeTypeKeys );
        }
    }
}
