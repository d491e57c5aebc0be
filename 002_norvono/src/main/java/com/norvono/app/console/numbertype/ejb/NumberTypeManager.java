/*
 * Wraps a number-type management bean behind one class that works the same whether the bean is
 * reached through its local or its remote interface. Each constructor makes that choice once,
 * storing a RemoteBody or LocalBody in the body field. Every public operation forwards to that
 * body and logs any RemoteException, RuntimeException or Error at SEVERE before rethrowing it
 * unchanged. The static getLocalHome, getRemoteHome, createLocal and createRemote helpers look the
 * homes up by fixed name through NamingUtilities; the interface classes are loaded on first use
 * and cached in static fields. The nested Home class makes the same local-first choice once for a
 * home, then hands out a newly wrapped bean on each create call.
 */
package com.norvono.app.console.numbertype.ejb;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.numbertype.NumberTypeData;
import com.norvono.app.console.numbertype.NumberTypeKey;
import com.norvono.app.console.numbertype.NumberTypeNameInUseException;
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
 * An instance holds one bean reference for its whole life and has no setter, so switching between
 * local and remote means building a new wrapper. The class and both body types are Serializable,
 * so the only instance field can be written out with it, provided the bean reference it holds can
 * be.
 */
public class NumberTypeManager
	implements EJBWrapper, Serializable
{

    /**
     * The logger name comes from the class resolved by name through loadClass and cached in
     * numberTypeManagerClass. This works because static initializers run in textual order and the
     * cache field below has no initializer of its own. Had it one, such as = null, that
     * initializer would run after this line and wipe the value just stored.
     */
    private static final Logger LOGGER = Logger.getLogger( ( NumberTypeManager.numberTypeManagerClass == null ? ( NumberTypeManager.numberTypeManagerClass = loadClass( "com.norvono.app.console.numbertype.ejb.NumberTypeManager" ) ) : NumberTypeManager.numberTypeManagerClass ).getName() );

    /**
     * Lazily filled caches for the Class objects passed to the logger and the naming lookups; the
     * expression that uses each one tests it for null and sets it. The checks are not
     * synchronized, so two threads may both call loadClass on first use. For a given name and
     * loader, forName yields the same Class, so the race only repeats the work.
     */
    static Class numberTypeManagerClass;
    static Class remoteNumberTypeManagerHomeClass;
    static Class localNumberTypeManagerHomeClass;

    /**
     * Wraps an existing remote reference without any naming lookup. A null reference fails here
     * with NullPointerException rather than on the first forwarded call.
     */
    public NumberTypeManager( RemoteNumberTypeManager remote_ejb_ref)
        throws NullPointerException
    {
        if( remote_ejb_ref == null )
            throw new NullPointerException("The specified remote EJB reference cannot be null." );
        body = new RemoteBody( remote_ejb_ref );
    }

    /**
     * Wraps an existing local reference without any naming lookup; a null reference is rejected at
     * once.
     */
    public NumberTypeManager( LocalNumberTypeManager local_ejb_ref)
        throws NullPointerException
    {
        if( local_ejb_ref == null )
            throw new NullPointerException("The specified local EJB reference cannot be null." );
        body = new LocalBody( local_ejb_ref );
    }

    /**
     * Prefers the local interface: it looks up the local home by its default name and creates a
     * bean through the remote home only if that lookup throws NamingException or returns null. For
     * example, a lookup failing with NamingException leaves localHome null, so createRemote() runs
     * and its result goes into a RemoteBody. The local naming failure is discarded, so if the
     * remote lookup fails too, only the remote NamingException reaches the caller.
     */
    public NumberTypeManager()
        throws CreateException,
               RemoteException,
               NamingException
    {
        LocalNumberTypeManagerHome localHome = null;
        try{
            localHome = getLocalHome();
        }
        catch( NamingException ne ) {}
        if( localHome == null )
        {
            RemoteNumberTypeManager remoteEJB = createRemote();
            body = new RemoteBody( remoteEJB );
        } else
        {
            // Once the local home is found there is no fallback: a CreateException from its create
            // call propagates and the remote home is never tried.
            LocalNumberTypeManager localEJB = localHome.create();
            body = new LocalBody( localEJB );
        }
    }

    /**
     * Same local-first choice as the no-argument constructor, but both lookups go through
     * NamingUtilities with contextKey. The key is checked before any lookup. A null key would
     * otherwise reach getLocalHome(String), whose NullPointerException is not caught by the
     * NamingException handler.
     */
    public NumberTypeManager( String contextKey)
        throws CreateException,
               RemoteException,
               NamingException,
               NullPointerException
    {
        if( contextKey == null )
            throw new NullPointerException("The specified JNDI context key cannot be null." );
        LocalNumberTypeManagerHome localHome = null;
        try
        {
            localHome = getLocalHome( contextKey);
        }
        catch( NamingException ne ) {}
        if( localHome == null )
        {
            RemoteNumberTypeManager remoteEJB = createRemote( contextKey);
            body = new RemoteBody( remoteEJB );
        } else
        {
            LocalNumberTypeManager localEJB = localHome.create();
            body = new LocalBody( localEJB );
        }
    }

    /**
     * Same local-first choice as the key-based constructor, with both lookups made against the
     * given Context, which must not be null.
     */
    public NumberTypeManager( Context context)
        throws CreateException,
               RemoteException,
               NamingException,
               NullPointerException
    {
        if( context == null )
            throw new NullPointerException("The specified JNDI context cannot be null." );
        LocalNumberTypeManagerHome localHome = null;
        try
        {
            localHome = getLocalHome( context);
        }
        catch( NamingException ne ) {}
        if( localHome == null )
        {
            RemoteNumberTypeManager remoteEJB = createRemote( context);
            body = new RemoteBody( remoteEJB );
        } else
        {
            LocalNumberTypeManager localEJB = localHome.create();
            body = new LocalBody( localEJB );
        }
    }

    /**
     * Returns the held bean as Object. It is a RemoteNumberTypeManager when the remote path was
     * taken and a LocalNumberTypeManager otherwise, so callers must cast to the matching
     * interface.
     */
    public Object getEJB()
    {
        return body.getEJB();
    }

    /**
     * Removes the bean through its own remove call. Nothing here clears the held reference, so
     * operations called afterwards still go to the removed bean; treat this as the last call on
     * the wrapper. It is declared as Exception because the remote body can throw RemoteException
     * and RemoveException while the local one can throw EJBException and RemoveException.
     */
    public void removeEJB()
        throws Exception
    {
        body.removeEJB();
    }

    /**
     * Get a number type by key.
     *
     * @param credentials identifying the user to get the number type for.
     * @param configKey provides the revision of the number type data set to get the number type from.
     * @param numberTypeKey corresponding to the number type to get.
     * @return the number type data.
     */
    public NumberTypeData getNumberType( UserCredentials credentials, ConfigRevisionKey configKey, NumberTypeKey numberTypeKey)
        throws NullPointerException, RemoteException
    {
        // Every operation below uses this pattern: the call goes to the body, and a
        // RemoteException, RuntimeException or Error is logged at SEVERE and rethrown as the same
        // object, so callers see exactly what the bean threw. When the body is local, failures
        // cannot arrive as a checked RemoteException, so they show up in the RuntimeException
        // branch, for instance as an EJBException.
        try
        {
            return body.getNumberType( credentials, configKey, numberTypeKey);
        }
        catch( RemoteException re )
        {
            LOGGER.log( Level.SEVERE, "Exception caught.", re );
            throw re;
        }
        catch( RuntimeException re )
        {
            LOGGER.log( Level.SEVERE, "Exception caught.", re );
            throw re;
        }
        catch( Error re )
        {
            LOGGER.log( Level.SEVERE, "Error caught.", re );
            throw re;
        }
    }

    /**
     * Check for a number type.
     *
     * @param credentials identifying the user to check the number type for.
     * @param configKey provides the revision of the number type data set to check the number type for.
     * @param numberTypeKey corresponding to the number type to check for.
     * @return true if the number type exists within the specified revision; otherwise, false.
     */
    public boolean checkNumberType( UserCredentials credentials, ConfigRevisionKey configKey, NumberTypeKey numberTypeKey)
        throws NullPointerException, RemoteException
    {
        try
        {
            // The bean's answer is returned as is; this wrapper adds no caching, so each check
            // makes a fresh call to the bean.
            return body.checkNumberType( credentials, configKey, numberTypeKey);
        }
        catch( RemoteException re )
        {
            LOGGER.log( Level.SEVERE, "Exception caught.", re );
            throw re;
        }
        catch( RuntimeException re )
        {
            LOGGER.log( Level.SEVERE, "Exception caught.", re );
            throw re;
        }
        catch( Error re )
        {
            LOGGER.log( Level.SEVERE, "Error caught.", re );
            throw re;
        }
    }

    /**
     * Check for a number type name.
     *
     * @param credentials identifying the user to check the number type name for.
     * @param configKey provides the revision of the number type data to check the number type name for.
     * @param name of the number type to check for.
     * @return true if the number type name exists within the specified revision; otherwise, false.
     */
    public boolean checkNumberTypeName( UserCredentials credentials, ConfigRevisionKey configKey, String name)
        throws NullPointerException, RemoteException
    {
        try
        {
            // The name is forwarded unchanged; this wrapper does no null check or trimming before
            // the call.
            return body.checkNumberTypeName( credentials, configKey, name);
        }
        catch( RemoteException re )
        {
            LOGGER.log( Level.SEVERE, "Exception caught.", re );
            throw re;
        }
        catch( RuntimeException re )
        {
            LOGGER.log( Level.SEVERE, "Exception caught.", re );
            throw re;
        }
        catch( Error re )
        {
            LOGGER.log( Level.SEVERE, "Error caught.", re );
            throw re;
        }
    }

    /**
     * Get number types.
     *
     * @param credentials identifying the user to get the number types for.
     * @param configKey provides the revision of number type data to get the number type from.
     * @param filter identifying which number types to get.
     * @return the number types.
     */
    public Map getNumberTypes( UserCredentials credentials, ConfigRevisionKey configKey, Filter filter)
        throws NullPointerException, RemoteException
    {
        try
        {
            // The Map is returned as the body produced it. The filter argument is applied nowhere
            // in this wrapper, only passed on with the call.
            return body.getNumberTypes( credentials, configKey, filter);
        }
        catch( RemoteException re )
        {
            LOGGER.log( Level.SEVERE, "Exception caught.", re );
            throw re;
        }
        catch( RuntimeException re )
        {
            LOGGER.log( Level.SEVERE, "Exception caught.", re );
            throw re;
        }
        catch( Error re )
        {
            LOGGER.log( Level.SEVERE, "Error caught.", re );
            throw re;
        }
    }

    /**
     * Create a number type.
     *
     * @param credentials identifying the user to create the number type for.
     * @param configKey provides the revision of the number type data set to add the number type to.
     * @param data for the number type to create.
     * @return the new number type key.
     * @throws com.norvono.app.console.numbertype.NumberTypeNameInUseException if the number type name already exists within the specified revision.
     */
    public NumberTypeKey createNumberType( UserCredentials credentials, ConfigRevisionKey configKey, NumberTypeData data)
        throws NumberTypeNameInUseException, RemoteException
    {
        // NumberTypeNameInUseException is caught here only if it extends RuntimeException;
        // otherwise it reaches the caller without being logged by this wrapper.
        try
        {
            return body.createNumberType( credentials, configKey, data);
        }
        catch( RemoteException re )
        {
            LOGGER.log( Level.SEVERE, "Exception caught.", re );
            throw re;
        }
        catch( RuntimeException re )
        {
            LOGGER.log( Level.SEVERE, "Exception caught.", re );
            throw re;
        }
        catch( Error re )
        {
            LOGGER.log( Level.SEVERE, "Error caught.", re );
            throw re;
        }
    }

    /**
     * Update a number type.
     *
     * @param credentials identifying the user to update the number type for.
     * @param configKey provides the revision of the number type data set to update the number type from.
     * @param data with the number type to update.
     */
    public void updateNumberType( UserCredentials credentials, ConfigRevisionKey configKey, NumberTypeData data)
        throws RemoteException
    {
        try
        {
            // Nothing comes back, so the caller learns of success only from the absence of an
            // exception.
            body.updateNumberType( credentials, configKey, data);
        }
        catch( RemoteException re )
        {
            LOGGER.log( Level.SEVERE, "Exception caught.", re );
            throw re;
        }
        catch( RuntimeException re )
        {
            LOGGER.log( Level.SEVERE, "Exception caught.", re );
            throw re;
        }
        catch( Error re )
        {
            LOGGER.log( Level.SEVERE, "Error caught.", re );
            throw re;
        }
    }

    /**
     * Delete a number type.
     *
     * @param credentials identifying the user to delete the number type for.
     * @param configKey provides the revision of the number type data set to delete the number type from.
     * @param numberTypeKey with the number type to delete.
     */
    public void deleteNumberType( UserCredentials credentials, ConfigRevisionKey configKey, NumberTypeKey numberTypeKey)
        throws RemoteException
    {
        try
        {
            // Deletes by key; as with update, an exception is the only failure signal.
            body.deleteNumberType( credentials, configKey, numberTypeKey);
        }
        catch( RemoteException re )
        {
            LOGGER.log( Level.SEVERE, "Exception caught.", re );
            throw re;
        }
        catch( RuntimeException re )
        {
            LOGGER.log( Level.SEVERE, "Exception caught.", re );
            throw re;
        }
        catch( Error re )
        {
            LOGGER.log( Level.SEVERE, "Error caught.", re );
            throw re;
        }
    }

    /**
     * Delete number types.
     *
     * @param credentials identifying the user to delete the number type for.
     * @param configKey provides the revision of the number type data set to delete the number types from.
     * @param numberTypeKeys with the number type to delete.
     */
    public void deleteNumberTypes( UserCredentials credentials, ConfigRevisionKey configKey, Set numberTypeKeys)
        throws RemoteException
    {
        try
        {
            // The whole key set goes to the bean in one call; this wrapper does not loop over it
            // or split it.
            body.deleteNumberTypes( credentials, configKey, numberTypeKeys);
        }
        catch( RemoteException re )
        {
            LOGGER.log( Level.SEVERE, "Exception caught.", re );
            throw re;
        }
        catch( RuntimeException re )
        {
            LOGGER.log( Level.SEVERE, "Exception caught.", re );
            throw re;
        }
        catch( Error re )
        {
            LOGGER.log( Level.SEVERE, "Error caught.", re );
            throw re;
        }
    }

    /**
     * Looks up the remote home under the fixed name remote/NumberTypeManager via
     * NamingUtilities.lookupEJB, passing the home interface class, and casts the result. A
     * NamingException from the lookup propagates unchanged.
     */
    public static RemoteNumberTypeManagerHome getRemoteHome()
        throws NamingException
    {
        return (RemoteNumberTypeManagerHome)NamingUtilities.lookupEJB( "remote/NumberTypeManager", remoteNumberTypeManagerHomeClass == null ? ( remoteNumberTypeManagerHomeClass = loadClass( "com.norvono.app.console.numbertype.ejb.RemoteNumberTypeManagerHome" ) ) : remoteNumberTypeManagerHomeClass );
    }

    /**
     * Same remote lookup routed through NamingUtilities.lookup with the given context key. A null
     * key is rejected before any lookup is made.
     */
    public static RemoteNumberTypeManagerHome getRemoteHome( String contextKey)
        throws NullPointerException,
               NamingException
    {
        if( contextKey == null )
            throw new NullPointerException("The specified parameter cannot be null." );
        else
            return (RemoteNumberTypeManagerHome)NamingUtilities.lookup( contextKey, "remote/NumberTypeManager", remoteNumberTypeManagerHomeClass == null ? ( remoteNumberTypeManagerHomeClass = loadClass( "com.norvono.app.console.numbertype.ejb.RemoteNumberTypeManagerHome" ) ) : remoteNumberTypeManagerHomeClass );
    }

    /**
     * Same remote lookup made against the given Context, which must not be null.
     */
    public static RemoteNumberTypeManagerHome getRemoteHome( Context context)
        throws NamingException,
               NullPointerException
    {
        if( context == null )
            throw new NullPointerException("The specified parameter cannot be null." );
        else
            return (RemoteNumberTypeManagerHome)NamingUtilities.lookup( context, "remote/NumberTypeManager", remoteNumberTypeManagerHomeClass == null ? ( remoteNumberTypeManagerHomeClass = loadClass( "com.norvono.app.console.numbertype.ejb.RemoteNumberTypeManagerHome" ) ) : remoteNumberTypeManagerHomeClass );
    }

    /**
     * Looks up the remote home and calls create on it, so each call yields a new remote reference.
     * Naming, creation and remote failures all propagate.
     */
    public static RemoteNumberTypeManager createRemote()
        throws CreateException,
               RemoteException,
               NamingException
    {
        return getRemoteHome().create();
    }

    /**
     * The null check here runs before the home lookup, so a null key fails with a message naming
     * the JNDI context key.
     */
    public static RemoteNumberTypeManager createRemote( String contextKey)
        throws CreateException,
               RemoteException,
               NamingException,
               NullPointerException
    {
        if( contextKey == null )
            throw new NullPointerException("The specified JNDI context key cannot be null." );
        else
            return getRemoteHome( contextKey).create();
    }

    /**
     * Context variant of createRemote; a null context fails before any lookup.
     */
    public static RemoteNumberTypeManager createRemote( Context context)
        throws CreateException,
               RemoteException,
               NamingException,
               NullPointerException
    {
        if( context == null )
            throw new NullPointerException("The specified JNDI context cannot be null." );
        else
            return getRemoteHome( context).create();
    }

    /**
     * Looks up the local home under local/NumberTypeManager. The wrapper and Home constructors
     * catch its NamingException and use that as the signal to fall back to the remote home.
     */
    public static LocalNumberTypeManagerHome getLocalHome()
        throws NamingException
    {
        return (LocalNumberTypeManagerHome)NamingUtilities.lookupEJB( "local/NumberTypeManager", localNumberTypeManagerHomeClass == null ? ( localNumberTypeManagerHomeClass = loadClass( "com.norvono.app.console.numbertype.ejb.LocalNumberTypeManagerHome" ) ) : localNumberTypeManagerHomeClass );
    }

    /**
     * Key-based local home lookup; a null key is rejected with NullPointerException rather than a
     * naming failure.
     */
    public static LocalNumberTypeManagerHome getLocalHome( String contextKey)
        throws NullPointerException,
               NamingException
    {
        if( contextKey == null )
            throw new NullPointerException("The specified parameter cannot be null." );
        else
            return (LocalNumberTypeManagerHome)NamingUtilities.lookup( contextKey, "local/NumberTypeManager", localNumberTypeManagerHomeClass == null ? ( localNumberTypeManagerHomeClass = loadClass( "com.norvono.app.console.numbertype.ejb.LocalNumberTypeManagerHome" ) ) : localNumberTypeManagerHomeClass );
    }

    public static LocalNumberTypeManagerHome getLocalHome( Context context)
        throws NullPointerException,
               NamingException
    {
        if( context == null )
            throw new NullPointerException("The specified parameter cannot be null." );
        else
            return (LocalNumberTypeManagerHome)NamingUtilities.lookup( context, "local/NumberTypeManager", localNumberTypeManagerHomeClass == null ? ( localNumberTypeManagerHomeClass = loadClass( "com.norvono.app.console.numbertype.ejb.LocalNumberTypeManagerHome" ) ) : localNumberTypeManagerHomeClass );
    }

    /**
     * Unlike createRemote this declares no RemoteException, because the local home's create is
     * called without one.
     */
    public static LocalNumberTypeManager createLocal()
        throws CreateException,
               NamingException
    {
        return getLocalHome().create();
    }

    /**
     * The null check here gives a message naming the key before getLocalHome would reject it with
     * its own message.
     */
    public static LocalNumberTypeManager createLocal( String key)
        throws CreateException,
               NamingException,
               NullPointerException
    {
        if( key == null )
            throw new NullPointerException("The specified JNDI context key cannot be null." );
        else
            return getLocalHome( key).create();
    }

    public static LocalNumberTypeManager createLocal( Context context)
        throws CreateException,
               NamingException,
               NullPointerException
    {
        if( context == null )
            throw new NullPointerException("The specified JNDI context cannot be null." );
        else
            return getLocalHome( context).create();
    }

    /**
     * Resolves a class by name and turns the checked ClassNotFoundException into an unchecked
     * NoClassDefFoundError that keeps the original as its cause. Because the error is unchecked,
     * the static field initializer and the lookup expressions can call this without a try block.
     * If a name is missing, the error aborts class initialization or the lookup that called it.
     */
    static Class loadClass( String className)
    {
        Class dynclass;
        try
        {
            dynclass = Class.forName( className);
        }
        catch( ClassNotFoundException cnfe )
        {
            throw (NoClassDefFoundError)(new NoClassDefFoundError()).initCause( cnfe);
        }
        return dynclass;
    }

    /**
     * Each constructor sets this once, to either a RemoteBody or a LocalBody, or throws; it is
     * never reassigned, and every public operation reads it.
     */
    private Body body;

    /**
     * Common interface for the two bean types, so the public methods need no branching on local
     * versus remote. Its operations mirror the public ones. The local implementation declares
     * fewer checked exceptions, which an implementing method is allowed to do.
     */
    private static interface Body
    {
        public abstract Object getEJB();

        public abstract void removeEJB()
            throws Exception;

        public abstract NumberTypeData getNumberType( UserCredentials credentials, ConfigRevisionKey configKey, NumberTypeKey numberTypeKey)
            throws NullPointerException, RemoteException;

        public abstract boolean checkNumberType( UserCredentials credentials, ConfigRevisionKey configKey, NumberTypeKey numberTypeKey)
            throws NullPointerException, RemoteException;

        public abstract boolean checkNumberTypeName( UserCredentials credentials, ConfigRevisionKey configKey, String name)
            throws NullPointerException, RemoteException;

        public abstract Map getNumberTypes( UserCredentials credentials, ConfigRevisionKey configKey, Filter filter)
            throws NullPointerException, RemoteException;

        public abstract NumberTypeKey createNumberType( UserCredentials credentials, ConfigRevisionKey configKey, NumberTypeData data)
            throws NumberTypeNameInUseException, RemoteException;

        public abstract void updateNumberType( UserCredentials credentials, ConfigRevisionKey configKey, NumberTypeData data)
            throws RemoteException;

        public abstract void deleteNumberType( UserCredentials credentials, ConfigRevisionKey configKey, NumberTypeKey numberTypeKey)
            throws RemoteException;

        public abstract void deleteNumberTypes( UserCredentials credentials, ConfigRevisionKey configKey, Set numberTypeKeys)
            throws RemoteException;
    }

    /**
     * Forwards each operation to a remote bean reference; each method declares the RemoteException
     * that the remote calls can throw.
     */
    private static class RemoteBody
        implements Body, Serializable
    {

        public Object getEJB()
        {
            return remoteEJB;
        }

        /**
         * Uses the remote reference's own remove, which can fail with RemoteException or
         * RemoveException.
         */
        public void removeEJB()
            throws RemoteException,
                   RemoveException
        {
            remoteEJB.remove();
        }

        public NumberTypeData getNumberType( UserCredentials credentials, ConfigRevisionKey configKey, NumberTypeKey numberTypeKey)
            throws NullPointerException,
                   RemoteException
        {
            return remoteEJB.getNumberType( credentials, configKey, numberTypeKey);
        }

        public boolean checkNumberType( UserCredentials credentials, ConfigRevisionKey configKey, NumberTypeKey numberTypeKey)
            throws NullPointerException,
                   RemoteException
        {
            return remoteEJB.checkNumberType( credentials, configKey, numberTypeKey);
        }

        public boolean checkNumberTypeName( UserCredentials credentials, ConfigRevisionKey configKey, String name)
            throws NullPointerException,
                   RemoteException
        {
            return remoteEJB.checkNumberTypeName( credentials, configKey, name);
        }

        public Map getNumberTypes( UserCredentials credentials, ConfigRevisionKey configKey, Filter filter)
            throws NullPointerException,
                   RemoteException
        {
            return remoteEJB.getNumberTypes( credentials, configKey, filter);
        }

        public NumberTypeKey createNumberType( UserCredentials credentials, ConfigRevisionKey configKey, NumberTypeData data)
            throws NumberTypeNameInUseException,
                   RemoteException
        {
            return remoteEJB.createNumberType( credentials, configKey, data);
        }

        public void updateNumberType( UserCredentials credentials, ConfigRevisionKey configKey, NumberTypeData data)
            throws RemoteException
        {
            remoteEJB.updateNumberType( credentials, configKey, data);
        }

        public void deleteNumberType( UserCredentials credentials, ConfigRevisionKey configKey, NumberTypeKey numberTypeKey)
            throws RemoteException
        {
            remoteEJB.deleteNumberType( credentials, configKey, numberTypeKey);
        }

        public void deleteNumberTypes( UserCredentials credentials, ConfigRevisionKey configKey, Set numberTypeKeys)
            throws RemoteException
        {
            remoteEJB.deleteNumberTypes( credentials, configKey, numberTypeKeys);
        }

        /**
         * Private, so only the enclosing class builds one; the reference is stored as given, with
         * no null check of its own.
         */
        private RemoteBody( RemoteNumberTypeManager remoteEJB)
        {
            this.remoteEJB = remoteEJB;
        }

        private RemoteNumberTypeManager remoteEJB;
    }

    /**
     * Forwards each operation to a local bean reference. None of its methods declares
     * RemoteException, so in local mode a bean failure reaches the wrapper as an unchecked
     * exception or as one of the declared checked ones.
     */
    private static class LocalBody
        implements Body, Serializable
    {

        public Object getEJB()
        {
            return localEJB;
        }

        /**
         * EJBException is unchecked and RemoveException is checked; both propagate to the caller
         * of removeEJB.
         */
        public void removeEJB()
            throws EJBException,
                   RemoveException
        {
            localEJB.remove();
        }

        public NumberTypeData getNumberType( UserCredentials credentials, ConfigRevisionKey configKey, NumberTypeKey numberTypeKey)
            throws NullPointerException
        {
            return localEJB.getNumberType( credentials, configKey, numberTypeKey);
        }

        public boolean checkNumberType( UserCredentials credentials, ConfigRevisionKey configKey, NumberTypeKey numberTypeKey)
            throws NullPointerException
        {
            return localEJB.checkNumberType( credentials, configKey, numberTypeKey);
        }

        public boolean checkNumberTypeName( UserCredentials credentials, ConfigRevisionKey configKey, String name)
            throws NullPointerException
        {
            return localEJB.checkNumberTypeName( credentials, configKey, name);
        }

        public Map getNumberTypes( UserCredentials credentials, ConfigRevisionKey configKey, Filter filter)
            throws NullPointerException
        {
            return localEJB.getNumberTypes( credentials, configKey, filter);
        }

        public NumberTypeKey createNumberType( UserCredentials credentials, ConfigRevisionKey configKey, NumberTypeData data)
            throws NumberTypeNameInUseException
        {
            return localEJB.createNumberType( credentials, configKey, data);
        }

        /**
         * No throws clause here, so any failure is unchecked and lands in the wrapper's
         * RuntimeException or Error branch.
         */
        public void updateNumberType( UserCredentials credentials, ConfigRevisionKey configKey, NumberTypeData data)
        {
            localEJB.updateNumberType( credentials, configKey, data);
        }

        public void deleteNumberType( UserCredentials credentials, ConfigRevisionKey configKey, NumberTypeKey numberTypeKey)
        {
            localEJB.deleteNumberType( credentials, configKey, numberTypeKey);
        }

        public void deleteNumberTypes( UserCredentials credentials, ConfigRevisionKey configKey, Set numberTypeKeys)
        {
            localEJB.deleteNumberTypes( credentials, configKey, numberTypeKeys);
        }

        /**
         * Private, so only the enclosing class builds one; the reference is stored without a null
         * check.
         */
        private LocalBody( LocalNumberTypeManager localEJB)
        {
            this.localEJB = localEJB;
        }

        private LocalNumberTypeManager localEJB;
    }

    /**
     * Factory that resolves the home interface once and then builds wrapped beans on demand. Its
     * constructors follow the same local-first order as the wrapper's own. Unlike those, they
     * report a failure of both lookups as IllegalStateException instead of NamingException.
     */
    public static class Home
        implements Serializable
    {

        /**
         * Uses a caller-supplied remote home directly, with no naming lookup.
         */
        public Home( RemoteNumberTypeManagerHome remoteHome)
            throws NullPointerException
        {
            if( remoteHome == null )
            {
                throw new NullPointerException("The specified remote EJB home reference cannot be null." );
            } else
            {
                homeBody = new RemoteHomeBody( remoteHome );
                return;
            }
        }

        /**
         * Uses a caller-supplied local home directly, with no naming lookup.
         */
        public Home( LocalNumberTypeManagerHome localHome)
            throws NullPointerException
        {
            if( localHome == null )
            {
                throw new NullPointerException("The specified local EJB home reference cannot be null." );
            } else
            {
                homeBody = new LocalHomeBody( localHome );
                return;
            }
        }

        /**
         * Tries the local home first and keeps its NamingException in e1; only if localHome is
         * still null does it look up the remote home. If that also throws, both failures go into
         * one IllegalStateException message. If the local lookup returned null without throwing,
         * e1 stays null and the message shows null for it. When the local home is found, no remote
         * lookup happens at all.
         */
        public Home()
            throws IllegalStateException
        {
            NamingException e1 = null;
            LocalNumberTypeManagerHome localHome = null;
            try
            {
                localHome = getLocalHome();
            }
            catch( NamingException ne )
            {
                e1 = ne;
            }
            if( localHome == null )
            {
                try
                {
                    homeBody = new RemoteHomeBody( getRemoteHome() );
                }
                catch( NamingException e2 )
                {
                    throw new IllegalStateException(( new StringBuffer()).append( "Neither the local nor the remote home interface could be found in JNDI.  e1={ " ).append( e1 ).append( " ], e2=[ " ).append( e2 ).append( " ]" ).toString());
                }
            } else
            {
                homeBody = new LocalHomeBody( localHome );
            }
        }

        /**
         * Same fallback, with both lookups using the context key. A null key is rejected before
         * either lookup is made.
         */
        public Home( String _name)
            throws NullPointerException,
                   IllegalStateException
        {
            if( _name == null )
                throw new NullPointerException("The specified JNDI context key cannot be null." );
            NamingException e1 = null;
            LocalNumberTypeManagerHome localHome = null;
            try
            {
                localHome = getLocalHome( _name);
            }
            catch( NamingException ne )
            {
                e1 = ne;
            }
            if( localHome == null )
            {
                try
                {
                    homeBody = new RemoteHomeBody( getRemoteHome( _name) );
                }
                catch( NamingException e2 )
                {
                    throw new IllegalStateException(( new StringBuffer()).append( "Neither the local nor the remote home interface could be found in JNDI.  e1={ " ).append( e1 ).append( " ], e2=[ " ).append( e2 ).append( " ]" ).toString());
                }
            } else
            {
                homeBody = new LocalHomeBody( localHome );
            }
        }

        /**
         * Same fallback, with both lookups made against the given Context. A null context is
         * rejected before either lookup is made.
         */
        public Home( Context context)
            throws NullPointerException,
                   IllegalStateException
        {
            if( context == null )
                throw new NullPointerException("The specified JNDI context cannot be null." );
            NamingException e1 = null;
            LocalNumberTypeManagerHome localHome = null;
            try
            {
                localHome = getLocalHome( context);
            }
            catch( NamingException ne )
            {
                e1 = ne;
            }
            if( localHome == null )
            {
                try
                {
                    homeBody = new RemoteHomeBody( getRemoteHome( context) );
                }
                catch( NamingException e2 )
                {
                    throw new IllegalStateException(( new StringBuffer()).append( "Neither the local nor the remote home interface could be found in JNDI.  e1={ " ).append( e1 ).append( " ], e2=[ " ).append( e2 ).append( " ]" ).toString());
                }
            } else
            {
                homeBody = new LocalHomeBody( localHome );
            }
        }

        /**
         * Each call asks the stored home for a new bean and wraps it, so repeated calls return
         * separate NumberTypeManager instances over separate bean references. A Home built on the
         * local interface does not throw RemoteException here, even though the signature allows
         * it.
         */
        public NumberTypeManager create()
            throws CreateException,
                   RemoteException
        {
            return homeBody.create();
        }

        /**
         * Each constructor either sets this or throws, and it is never reassigned afterwards.
         */
        private HomeBody homeBody;
    }

    /**
     * Hides whether the stored home is local or remote; create wraps each new bean with the
     * matching NumberTypeManager constructor.
     */
    private static interface HomeBody
    {
        public abstract Object getEJBHome();

        public abstract NumberTypeManager create()
            throws CreateException,
                   RemoteException;
    }

    private static class RemoteHomeBody
        implements HomeBody, Serializable
    {

        /**
         * Returns the held remote home as Object; nothing in Home itself calls this.
         */
        public Object getEJBHome()
        {
            return remoteHome;
        }

        /**
         * Creates a remote bean and wraps it through the remote-reference constructor, which
         * throws NullPointerException if create returned null.
         */
        public NumberTypeManager create()
            throws CreateException,
                   RemoteException
        {
            RemoteNumberTypeManager remoteEJB = remoteHome.create();
            return new NumberTypeManager( remoteEJB);
        }

        private RemoteHomeBody( RemoteNumberTypeManagerHome remoteHome)
        {
            this.remoteHome = remoteHome;
        }

        private RemoteNumberTypeManagerHome remoteHome;
    }

    private static class LocalHomeBody
        implements HomeBody, Serializable
    {

        public Object getEJBHome()
        {
            return localHome;
        }

        /**
         * Declares RemoteException only to match HomeBody; the local create path does not throw
         * it.
         */
        public NumberTypeManager create()
            throws CreateException,
                   RemoteException
        {
            LocalNumberTypeManager localEJB = localHome.create();
            // Goes through the local-reference constructor, so the returned wrapper holds a
            // LocalBody.
            return new NumberTypeManager( localEJB);
        }

        private LocalHomeBody( LocalNumberTypeManagerHome localHome)
        {
            this.localHome = localHome;
        }

        private LocalNumberTypeManagerHome localHome;
    }

}
