package com.norvono.app.console.dqmmemorytable.ejb;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.dqmmemorytable.DQMMemoryTableData;
import com.norvono.app.console.dqmmemorytable.DQMMemoryTableKey;
import com.norvono.app.console.dqmmemorytable.DQMMemoryTableKeyInUseException;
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
 * Client-view interface for the <code>DQMMemoryTableManager</code> EJB.
 */
public class DQMMemoryTableManager
    implements EJBWrapper, Serializable
{

    /**
     * The logger for this object.
     */
    private static final Logger LOGGER = Logger.getLogger(DQMMemoryTableManager.class.getName());

    /**
     * The interface to the back-end code.
     */
    private Body body;

    /**
     * Creates a client-view interface for an EJB using the specified remote EJB reference.
     *
     * @param remoteEJB The remote reference to the <code>DQMMemoryTableManager</code> EJB.
     *
     * @exception NullPointerException Thrown if <code>remoteEJB</code> is <code>null</code>.
     */
    public DQMMemoryTableManager(RemoteDQMMemoryTableManager remoteEJB)
    {

        // Ensure that remoteEJB is valid.
        if(remoteEJB == null) {

        	// Rejecting null here keeps body non-null for the life of the object. Without it, the
        	// failure would surface only as a NullPointerException on the first business call.
        	throw new NullPointerException("The specified remote EJB reference cannot be null.");
        }

        body = new RemoteBody(remoteEJB);
    }

    /**
     * Creates a client-view interface for an EJB using the specified local EJB reference.
     *
     * @param  localEJB The local reference to the <code>DQMMemoryTableManager</code>
     *                 EJB.
     *
     * @exception NullPointerException Thrown if <code>localEJB</code> is <code>null</code>.
     */
    public DQMMemoryTableManager(LocalDQMMemoryTableManager localEJB)
    {

        // Ensure that localEJB is valid.
        if(localEJB == null) {
        	// Same rule as the remote constructor: body is never built around a null reference.
        	throw new NullPointerException("The specified local EJB reference cannot be null.");
        }

        body = new LocalBody(localEJB);
    }

    /**
     * Creates a client-view interface for the <code>DQMMemoryTableManager</code>
     * EJB hosted in the client's default JNDI context.
     * 
     * @throws CreateException The EJB cannot be created.
     * @throws RemoteException An I/O error occurred while creating the EJB.
     * @throws NamingException The binding of a remote EJB home reference could not be
     *                         found assuming the manager is actually a remote EJB, or the binding
     *                         of a local EJB home reference could not be found assuming the manager
     *                         is actually a local EJB.
     */
    public DQMMemoryTableManager()
        throws CreateException, RemoteException, NamingException
    {

        RemoteDQMMemoryTableManager remoteManager;

        // First see if this is a local manager.  The lookup of the local EJB
        // home occurs under a try/catch so that a NamingException is 
        // eaten if it does not exist.  No need to add it to the caught
        // exceptions because of the possibility of the user connecting to a different
        // context that contains a manager who has a remote-only home interface.
        LocalDQMMemoryTableManagerHome localHome = null;
        // Any NamingException from the local lookup is swallowed, not just a missing binding. A
        // context that holds only the remote home therefore falls through to the remote branch.
        // The local failure is dropped, so if the remote lookup also fails, only the remote
        // NamingException reaches the caller.
        try {
        	localHome = getLocalHome();
        } catch(NamingException e) {
        	/* Eat it... */
        }

        // Local is preferred whenever its home resolves. Once it is chosen there is no fallback: a
        // CreateException from the local create propagates, and the remote home is never tried.
        if(localHome != null) { // if the home is found, the manager is local

            LocalDQMMemoryTableManager localEJB = localHome.create();

            body = new LocalBody(localEJB);

        } else { // the manager must be remote

            // Reached when the local lookup threw or returned null. CreateException,
            // RemoteException and NamingException from the remote lookup and create all propagate
            // out of this constructor.
            remoteManager = createRemote();

            body = new RemoteBody(remoteManager);
        }
    }

    /**
     * Creates a client-view interface for the <code>DQMMemoryTableManager</code>
     * EJB hosted in the specified JNDI context.
     *
     * @param jndiContextKey The key of the hashtable that is to be used to
     *                       retrieve the JNDI context. If this JNDI context
     *                       contains a reference to a local version of the EJB,
     *                       then a local client-view interface to the EJB will
     *                       be created; otherwise, a remote client-view interface
     *                       to the EJB will be created. The hashtable that the
     *                       specified key maps to must have these values:
     *                       </p>
     *                       <table border="1">
     *                       <thead>
     *                       <tr>
     *                       <th>Hashtable Key</th>
     *                       <th>Hashtable Value</th>
     *                       </tr>
     *                       </thead>
     *                       <tbody>
     *                       <tr>
     *                       <td><var>javax.naming.Context.INITIAL_CONTEXT_FACTORY</var></td>
     *                       <td>The name of the initial context factory.</td>
     *                       </tr>
     *                       <tr>
     *                       <td><var>javax.naming.Context.PROVIDER_URL</var></td>
     *                       <td>The URL to use to connect to the namespace.</td>
     *                       </tr>
     *                       </tbody>
     *                       </table>
     * @throws CreateException The EJB cannot be created.
     * @throws RemoteException An I/O error occurred while creating the EJB.
     * @throws NamingException The binding of a remote EJB home reference could not be
     *                         found assuming the manager is actually a remote EJB, or the binding
     *                         of a local EJB home reference could not be found assuming the manager
     *                         is actually a local EJB.
     */
    public DQMMemoryTableManager(String jndiContextKey)
        throws CreateException, RemoteException, NamingException
    {

    	// Ensure the specified JNDI context key is valid.
    	if(jndiContextKey == null) {
    		// Without this check, getLocalHome would still throw a NullPointerException that
    		// escapes, since only NamingException is swallowed below, but its message would be
    		// less specific.
    		throw new NullPointerException("The specified JNDI context key cannot be null.");
    	}

    	// First see if this is a local manager.  The lookup of the local EJB
    	// home occurs under a try/catch so that a NamingException is 
    	// eaten if it does not exist.  No need to add it to the caught
    	// exceptions because of the possibility of the user connecting to a different
    	// context that contains a manager who has a remote-only home interface.
    	LocalDQMMemoryTableManagerHome localHome = null;
    	// Same local-first probe as the no-argument constructor, against the context that
    	// jndiContextKey selects. Only NamingException is swallowed, so a NullPointerException or
    	// other runtime failure from the lookup still escapes.
    	try {
    		localHome = getLocalHome(jndiContextKey);
    	} catch(NamingException e) {
    		/* Eat it... */
    	}

    	// A CreateException here propagates; the remote home in the same context is not tried.
    	if(localHome != null) { // if the home is found, the manager is local
    		
    		LocalDQMMemoryTableManager localEJB = localHome.create();

    		body = new LocalBody(localEJB);

    	} else { // the manager must be remote

            // NamingExceptions are allowed to go the caller.
            RemoteDQMMemoryTableManager remoteEJB = createRemote(jndiContextKey);

            body = new RemoteBody(remoteEJB);
        }
    }

    /**
     * Creates a client-view interface for the <code>DQMMemoryTableManager</code>
     * EJB hosted by the specified JNDI context.
     *
     * @param  jndiContext   An existing, active JNDI context.
     * @throws CreateException The EJB cannot be created.
     * @throws RemoteException An I/O error occurred while creating the EJB.
     * @throws NamingException The binding of a remote EJB home reference could not be
     *                         found assuming the manager is actually a remote EJB, or the binding
     *                         of a local EJB home reference could not be found assuming the manager
     *                         is actually a local EJB.
     */
    public DQMMemoryTableManager(Context jndiContext)
        throws CreateException, RemoteException, NamingException
    {

        // The null check has to come first. getLocalHome would throw a NullPointerException, which
        // the NamingException handler below does not catch.
        if(jndiContext == null) {
        	throw new NullPointerException("The specified JNDI context cannot be null.");
        }

        // First see if this is a local manager.  The lookup of the local EJB
        // home occurs under a try/catch so that a NamingException is 
        // eaten if it does not exist.  No need to add it to the caught
        // exceptions because of the possibility of the user connecting to a different
        // context that contains a manager who has a remote-only home interface.
        LocalDQMMemoryTableManagerHome localHome = null;
        // Same local-first probe, against the given context. Any NamingException, not only a
        // missing binding, sends control to the remote branch.
        try { 
        	localHome = getLocalHome(jndiContext);
        } catch(NamingException e) {
        	/* Eat it... */
        }

        // A CreateException here propagates; the remote home in the same context is not tried.
        if(localHome != null) { // if the home is found, the manager is local

            LocalDQMMemoryTableManager localEJB = localHome.create();

            body = new LocalBody(localEJB);

        } else { // the manager must be remote

            // NamingExceptions are allowed to go the caller.
            RemoteDQMMemoryTableManager remoteEJB = createRemote(jndiContext);

            body = new RemoteBody(remoteEJB);
        }
    }

    /**
     * Returns the EJB back-end code represented by this object.
     *
     * @return The EJB back-end code represented by this object; this will be a remote or local
     *         reference, depending on the constructor that was used to create this object.
     */
    public Object getEJB()
    {
    	
        // Returns a LocalDQMMemoryTableManager or a RemoteDQMMemoryTableManager, depending on
        // which body was built. Callers must check the type before casting, because the lookup
        // constructors decide that at run time.
        return body.getEJB();
    }

    /**
     * Removes the EJB back-end code represented by this object.
     *
     * @exception Exception A <code>RemoveException</code> or <code>EJBException</code> can be thrown
     *            as well as a general <code>Exception</code>.
     */
    public void removeEJB()
        throws Exception
    {
    	
        // Body declares plain Exception so that both RemoteException and EJBException fit, and
        // this method has to declare it too. The body is not cleared afterwards, so later business
        // calls still go to the same removed reference.
        body.removeEJB();
    }

    /**
     * Checks to see if a DQM memory table with the specified key exists.
     * 
     * @param uc        The user credentials to use in connecting to the back-end.
     * @param revKey    The current configuration revision key.
     * @param tableKey  The table key.
     * 
     * @return <code>true</code> if the table was found; otherwise, <code>false</code>.
     * 
     * @exception NullPointerException A required parameter is <code>null</code>.
     * @exception RemoteException  Thrown if an I/O exception occurs during the operation.
     */
    public boolean checkDQMMemoryTable(final UserCredentials uc, final ConfigRevisionKey revKey, final DQMMemoryTableKey tableKey)
    	throws NullPointerException, RemoteException
    {

        // Every failure from the body is logged at SEVERE with its stack trace and then rethrown
        // unchanged, so callers see the same exception they would get from the body directly. The
        // three handlers never overlap: RemoteException is checked, so it is neither a
        // RuntimeException nor an Error. Only RemoteBody declares RemoteException; with a
        // LocalBody the first handler cannot fire, and an EJBException from a local bean lands in
        // the RuntimeException handler instead.
        try {
            return body.checkDQMMemoryTable(uc, revKey, tableKey);
        } catch(RemoteException neverGetsHere) {
            LOGGER.log(Level.SEVERE, "Exception caught.", neverGetsHere);
            throw neverGetsHere;
        } catch(RuntimeException anyRuntimeException) {
            LOGGER.log(Level.SEVERE, "Exception caught.", anyRuntimeException);
            throw anyRuntimeException;
        } catch(Error anyError) {
            LOGGER.log(Level.SEVERE, "Error caught.", anyError);
            throw anyError;
        }
    }

    /**
     * Checks to see if a DQM memory table with the specified string key exists.
     * 
     * @param uc        The user credentials to use in connecting to the back-end.
     * @param revKey    The current configuration revision key.
     * @param tableKey  The string table key.
     * 
     * @return <code>true</code> if the table was found; otherwise, <code>false</code>.
     * 
     * @exception NullPointerException A required parameter is <code>null</code>.
     * @exception RemoteException  Thrown if an I/O exception occurs during the operation.
     */
    public boolean checkDQMMemoryTable(final UserCredentials uc, final ConfigRevisionKey revKey, final String tableKey)
    	throws NullPointerException, RemoteException
    {

        // Same log-and-rethrow rule as the key overload. Null arguments are not checked here; any
        // NullPointerException comes from the body and is logged as a RuntimeException before it
        // is rethrown.
        try {
            return body.checkDQMMemoryTable(uc, revKey, tableKey);
        } catch(RemoteException neverGetsHere) {
            LOGGER.log(Level.SEVERE, "Exception caught.", neverGetsHere);
            throw neverGetsHere;
        } catch(RuntimeException anyRuntimeException) {
            LOGGER.log(Level.SEVERE, "Exception caught.", anyRuntimeException);
            throw anyRuntimeException;
        } catch(Error anyError) {
            LOGGER.log(Level.SEVERE, "Error caught.", anyError);
            throw anyError;
        }
    }

    /**
     * Creates a DQM memory table.
     *
     * @param uc        The user credentials to use in connecting to the back-end.
     * @param revKey    The current configuration revision key.
     * @param tableData The new table's data.
     *
     * @exception DQMMemoryTableKeyInUseException The user specified an existing alias for the new
     *                                            table.
     * @exception RemoteException  Thrown if an I/O exception occurs during the operation.
     */
    public DQMMemoryTableKey createDQMMemoryTable(final UserCredentials uc, final ConfigRevisionKey revKey, final DQMMemoryTableData tableData)
    	throws DQMMemoryTableKeyInUseException, RemoteException
    {

        // DQMMemoryTableKeyInUseException is not one of the caught types, so it reaches the caller
        // without being logged here. Only remote, runtime and Error failures are logged.
        try {
            return body.createDQMMemoryTable(uc, revKey, tableData);
        } catch(RemoteException neverGetsHere) {
            LOGGER.log(Level.SEVERE, "Exception caught.", neverGetsHere);
            throw neverGetsHere;
        } catch(RuntimeException anyRuntimeException) {
            LOGGER.log(Level.SEVERE, "Exception caught.", anyRuntimeException);
            throw anyRuntimeException;
        } catch(Error anyError) {
            LOGGER.log(Level.SEVERE, "Error caught.", anyError);
            throw anyError;
        }
    }

    /**
     * Deletes the DQM memory table with the specified key.
     *
     * @param uc        The user credentials to use in connecting to the back-end.
     * @param revKey    The current configuration revision key.
     * @param tableKey  The table's key.
     * 
     * @exception RemoteException  Thrown if an I/O exception occurs during the operation.
     */
    public void deleteDQMMemoryTable(final UserCredentials uc, final ConfigRevisionKey revKey, final DQMMemoryTableKey tableKey)
    	throws RemoteException
    {

        try {
        	// Same log-and-rethrow rule. Whether deleting a missing key fails is left to the bean.
        	body.deleteDQMMemoryTable(uc, revKey, tableKey);
        } catch(RemoteException neverGetsHere) {
            LOGGER.log(Level.SEVERE, "Exception caught.", neverGetsHere);
            throw neverGetsHere;
        } catch(RuntimeException anyRuntimeException) {
            LOGGER.log(Level.SEVERE, "Exception caught.", anyRuntimeException);
            throw anyRuntimeException;
        } catch(Error anyError) {
            LOGGER.log(Level.SEVERE, "Error caught.", anyError);
            throw anyError;
        }
    }

    /**
     * Deletes the DQM memory tables with the specified keys.
     *
     * @param uc        The user credentials to use in connecting to the back-end.
     * @param revKey    The current configuration revision key.
     * @param tableKeys The set of table keys.
     *
     * @exception RemoteException  Thrown if an I/O exception occurs during the operation.
     */
    public void deleteDQMMemoryTables(final UserCredentials uc, final ConfigRevisionKey revKey, final Set tableKeys)
    	throws RemoteException
    {

        try {
            // The set is passed on as is. Nothing here checks it for null, emptiness or element
            // types, and the raw Set type lets any elements through.
            body.deleteDQMMemoryTables(uc, revKey, tableKeys);
        } catch(RemoteException neverGetsHere) {
            LOGGER.log(Level.SEVERE, "Exception caught.", neverGetsHere);
            throw neverGetsHere;
        } catch(RuntimeException anyRuntimeException) {
            LOGGER.log(Level.SEVERE, "Exception caught.", anyRuntimeException);
            throw anyRuntimeException;
        } catch(Error anyError) {
            LOGGER.log(Level.SEVERE, "Error caught.", anyError);
            throw anyError;
        }
    }

    /**
     * Obtains a DQM memory table.
     *
     * @param uc        The user credentials to use in connecting to the back-end.
     * @param revKey    The current configuration revison key.
     * @param tableKey  The table key.
     *
     * @return The table's data.
     *
     * @exception NullPointerException A required parameter is <code>null</code>.
     * @exception RemoteException  Thrown if an I/O exception occurs during the operation.
     */
    public DQMMemoryTableData getDQMMemoryTable(final UserCredentials uc, final ConfigRevisionKey revKey, final DQMMemoryTableKey tableKey)
    	throws NullPointerException, RemoteException
    {

        try {
            // Same log-and-rethrow rule. A null argument fails in the body and is logged before it
            // is rethrown.
            return body.getDQMMemoryTable(uc, revKey, tableKey);
        } catch(RemoteException neverGetsHere) {
            LOGGER.log(Level.SEVERE, "Exception caught.", neverGetsHere);
            throw neverGetsHere;
        } catch(RuntimeException anyRuntimeException) {
            LOGGER.log(Level.SEVERE, "Exception caught.", anyRuntimeException);
            throw anyRuntimeException;
        } catch(Error anyError) {
            LOGGER.log(Level.SEVERE, "Error caught.", anyError);
            throw anyError;
        }
    }

    /**
     * Obtains the DQM memory tables matching the specified filter.
     *
     * @param uc        The user credentials to use in connecting to the back-end.
     * @param revKey    The current configuration revison key.
     * @param filter    The filter used to restrict which tables are obtained with this operation.
     *
     * @return A map of the matching DQM memory tables.
     *
     * @exception NullPointerException A required parameter is <code>null</code>.
     * @exception RemoteException  Thrown if an I/O exception occurs during the operation.
     */
    public Map getDQMMemoryTables(final UserCredentials uc, final ConfigRevisionKey revKey, final Filter filter)
    	throws NullPointerException, RemoteException
    {

        try {
            // The raw Map comes straight from the body. Its key and value types are not checked
            // here.
            return body.getDQMMemoryTables(uc, revKey, filter);
        } catch(RemoteException neverGetsHere) {
            LOGGER.log(Level.SEVERE, "Exception caught.", neverGetsHere);
            throw neverGetsHere;
        } catch(RuntimeException anyRuntimeException) {
            LOGGER.log(Level.SEVERE, "Exception caught.", anyRuntimeException);
            throw anyRuntimeException;
        } catch(Error anyError) {
            LOGGER.log(Level.SEVERE, "Error caught.", anyError);
            throw anyError;
        }
    }

    /**
     * Updates the information stored by a DQM memory table.
     *
     * @param uc        The user credentials to use in connecting to the back-end.
     * @param revKey    The current configuration revision key.
     * @param tableData The new data that is to be stored by this table.
     *
     * @exception RemoteException  Thrown if an I/O exception occurs during the operation.
     */
    public void updateDQMMemoryTable(final UserCredentials uc, final ConfigRevisionKey revKey, final DQMMemoryTableData tableData)
    	throws RemoteException
    {

        try {
        	// Same log-and-rethrow rule. The table to update is identified only by the data passed
        	// in.
        	body.updateDQMMemoryTable(uc, revKey, tableData);
        } catch(RemoteException neverGetsHere) {
            LOGGER.log(Level.SEVERE, "Exception caught.", neverGetsHere);
            throw neverGetsHere;
        } catch(RuntimeException anyRuntimeException) {
            LOGGER.log(Level.SEVERE, "Exception caught.", anyRuntimeException);
            throw anyRuntimeException;
        } catch(Error anyError) {
            LOGGER.log(Level.SEVERE, "Error caught.", anyError);
            throw anyError;
        }
    }

    /**
     * Obtains the remote EJB home reference for the DQM memory table
     * manager used by this client-view interface.
     * <p>
     * Note that calling this method does not mean that the back-end
     * is a remote EJB.  In addition, an <code>EJBLocalHome</code>
     * cannot be cast to an <code>EJBHome</code>.
     *
     * @return The remote EJB home reference for the DQM memory table
     *         manager used by this client-view interface.
     *
     * @exception NamingException The EJB's remote EJB home interface is not stored in the context.
     */
    public static RemoteDQMMemoryTableManagerHome getRemoteHome()
            throws NamingException
    {

        // The default context uses lookupEJB, while the key and context overloads use lookup. The
        // binding name must match the one the remote home is deployed under and stay the same
        // across all remote overloads.
        return NamingUtilities.lookupEJB("remote/DQMMemoryTableManager", RemoteDQMMemoryTableManagerHome.class);
    }

    /**
     * Obtains the remote EJB home reference for the DQM memory table
     * manager used by this client-view interface using the specified
     * JNDI context.
     * <p>
     * Note that calling this method does not mean that the back-end
     * is a remote EJB.  In addition, an <code>EJBLocalHome</code>
     * cannot be cast to an <code>EJBHome</code>.
     *
     * @param jndiContextKey The key of the hashtable that is to be used to
     *                       retrieve the JNDI context.  The hashtable that the
     *                       specified key maps to must have these values:
     *                       </p>
     *                       <table border="1">
     *                       <thead>
     *                       <tr>
     *                       <th>Hashtable Key</th>
     *                       <th>Hashtable Value</th>
     *                       </tr>
     *                       </thead>
     *                       <tbody>
     *                       <tr>
     *                       <td><var>javax.naming.Context.INITIAL_CONTEXT_FACTORY</var></td>
     *                       <td>The name of the initial context factory.</td>
     *                       </tr>
     *                       <tr>
     *                       <td><var>javax.naming.Context.PROVIDER_URL</var></td>
     *                       <td>The URL to use to connect to the namespace.</td>
     *                       </tr>
     *                       </tbody>
     *                       </table>
     * @return The remote EJB home reference for the DQM memory table
     *         manager used by this client-view interface.
     *
     * @exception NullPointerException  <code>jndiContextKey</code> is <code>null</code>.
     * @exception NamingException The EJB's remote EJB home interface is not stored in the context.
     */
    public static RemoteDQMMemoryTableManagerHome getRemoteHome(final String jndiContextKey)
            throws NullPointerException, NamingException
    {

    	// Ensure the specified JNDI context key is valid.
    	if(jndiContextKey == null) {
    		// Checked before the lookup, so a null key fails with this NullPointerException and
    		// does not reach NamingUtilities.
    		throw new NullPointerException("The specified parameter cannot be null.");
    	}

    	// Same binding name as the default-context overload; change them together.
    	return NamingUtilities.lookup(jndiContextKey, "remote/DQMMemoryTableManager", RemoteDQMMemoryTableManagerHome.class);
    }

    /**
     * Obtains the DQM memory table remote EJB home reference
     * for the DQM memory table manager used by this client-view
     * interface using the specified JNDI context.
     * <p>
     * Note that calling this method does not mean that the back-end
     * is a remote EJB.  In addition, an <code>EJBLocalHome</code>
     * cannot be cast to an <code>EJBHome</code>.
     *
     * @param jndiContext The JNDI context reference.
     * @return The remote EJB home reference of the DQM memory table
     *         manager used by this client-view interface.
     *
     * @exception NullPointerException   <code>jndiContext</code> is <code>null</code>.
     * @exception NamingException The EJB's remote EJB home interface is not stored in the context.
     */
    public static RemoteDQMMemoryTableManagerHome getRemoteHome(final Context jndiContext)
            throws NamingException, NullPointerException
    {

    	// Ensure the specified JNDI context is valid.
    	if(jndiContext == null) {
    		// Checked before the lookup, so a null context fails with this NullPointerException
    		// and does not reach NamingUtilities.
    		throw new NullPointerException("The specified parameter cannot be null.");
    	}

    	// Same binding name as the other remote overloads.
    	return NamingUtilities.lookup(jndiContext, "remote/DQMMemoryTableManager", RemoteDQMMemoryTableManagerHome.class);
    }

    /**
     * Creates a remote EJB reference for a DQM memory table manager using the 
     * client's default JNDI context.
     *
     * @return A remote EJB reference.
     *
     * @exception CreateException The EJB cannot be created.
     * @exception RemoteException An I/O error occurred while creating the EJB.
     * @exception NamingException The EJB's remote EJB home interface is not stored in the context.
     */
    public static RemoteDQMMemoryTableManager createRemote()
            throws CreateException, RemoteException, NamingException
    {

        // Every call creates a new bean instance. The home result is used without a null check.
        return getRemoteHome().create();
    }

    /**
     * Creates a remote EJB reference for a DQM memory table manager using the 
     * specified JNDI context.
     *
     * @param jndiContextKey The key of the hashtable that is to be used to
     *                       retrieve the JNDI context.  The hashtable that the
     *                       specified key maps to must have these values:
     *                       </p>
     *                       <table border="1">
     *                       <thead>
     *                       <tr>
     *                       <th>Hashtable Key</th>
     *                       <th>Hashtable Value</th>
     *                       </tr>
     *                       </thead>
     *                       <tbody>
     *                       <tr>
     *                       <td><var>javax.naming.Context.INITIAL_CONTEXT_FACTORY</var></td>
     *                       <td>The name of the initial context factory.</td>
     *                       </tr>
     *                       <tr>
     *                       <td><var>javax.naming.Context.PROVIDER_URL</var></td>
     *                       <td>The URL to use to connect to the namespace.</td>
     *                       </tr>
     *                       </tbody>
     *                       </table>
     * @return A remote EJB reference.
     *
     * @exception NullPointerException  <code>jndiContextKey</code> is <code>null</code>.
     * @exception CreateException The EJB cannot be created.
     * @exception RemoteException An I/O error occurred while creating the EJB.
     * @exception NamingException The EJB's remote EJB home interface is not stored in the context.
     */
    public static RemoteDQMMemoryTableManager createRemote(final String jndiContextKey)
            throws CreateException, RemoteException, NamingException, NullPointerException
    {

    	// Ensure the specified JNDI context key is valid.
    	if(jndiContextKey == null) {
    		// getRemoteHome checks the key as well; this earlier check only gives a message that
    		// names the key.
    		throw new NullPointerException("The specified JNDI context key cannot be null.");
    	}

        return getRemoteHome(jndiContextKey).create();
    }

    /**
     * Creates a remote EJB reference for a DQM memory table manager using an
     * existing JNDI context.
     *
     * @param jndiContext The existing JNDI context.
     * @return A remote EJB reference.
     *
     * @exception NullPointerException   <code>jndiContext</code> is <code>null</code>.
     * @exception CreateException  The EJB cannot be created.
     * @exception RemoteException  An I/O error occurred while creating the EJB.
     * @exception NamingException  The EJB's remote EJB home interface is not stored in the context.
     */
    public static RemoteDQMMemoryTableManager createRemote(final Context jndiContext)
            throws CreateException, RemoteException, NamingException, NullPointerException
    {

    	// Ensure the specified JNDI context is valid.
    	if(jndiContext == null) {
    		// getRemoteHome checks the context as well; this earlier check only gives a message
    		// that names the context.
    		throw new NullPointerException("The specified JNDI context cannot be null.");
    	}

        return getRemoteHome(jndiContext).create();
    }

    /**
     * Obtains the local EJB home reference for the DQM memory table
     * manager used by this client-view interface.
     *
     * @return The local EJB home reference of the DQM memory table
     *         manager used by this client-view interface.
     *
     * @exception NamingException The EJB's local EJB home interface is not stored in the context.
     */
    public static LocalDQMMemoryTableManagerHome getLocalHome()
            throws NamingException
    {

        // The local-first probes read a failed lookup of this name as "the bean is remote". It
        // must therefore fail wherever only the remote home is deployed.
        return NamingUtilities.lookupEJB("local/DQMMemoryTableManager", LocalDQMMemoryTableManagerHome.class);
    }

    /**
     * Obtains the local EJB home reference for the DQM memory table
     * manager used by this client-view interface using the specified
     * JNDI context.
     *
     * @param jndiContextKey The key of the hashtable that is to be used to
     *                       retrieve the JNDI context.  The hashtable that the
     *                       specified key maps to must have these values:
     *                       </p>
     *                       <table border="1">
     *                       <thead>
     *                       <tr>
     *                       <th>Hashtable Key</th>
     *                       <th>Hashtable Value</th>
     *                       </tr>
     *                       </thead>
     *                       <tbody>
     *                       <tr>
     *                       <td><var>javax.naming.Context.INITIAL_CONTEXT_FACTORY</var></td>
     *                       <td>The name of the initial context factory.</td>
     *                       </tr>
     *                       <tr>
     *                       <td><var>javax.naming.Context.PROVIDER_URL</var></td>
     *                       <td>The URL to use to connect to the namespace.</td>
     *                       </tr>
     *                       </tbody>
     *                       </table>
     * @return The local EJB home reference for the DQM memory table
     *         manager used by this client-view interface.
     *
     * @exception NullPointerException  <code>jndiContextKey</code> is <code>null</code>.
     * @exception NamingException The EJB's local EJB home interface is not stored in the context.
     */
    public static LocalDQMMemoryTableManagerHome getLocalHome(final String jndiContextKey)
            throws NullPointerException, NamingException
    {

    	// Ensure the specified JNDI context key is valid.
    	if(jndiContextKey == null) {
    		// Checked before the lookup, so a null key fails with this NullPointerException and
    		// does not reach NamingUtilities.
    		throw new NullPointerException("The specified parameter cannot be null.");
    	}

    	// Same binding name as the default-context local overload; change them together.
    	return NamingUtilities.lookup(jndiContextKey, "local/DQMMemoryTableManager", LocalDQMMemoryTableManagerHome.class);
    }

    /**
     * Obtains the local EJB home reference for the DQM memory table manager
     * used by this client-view interface using the specified JNDI context.
     *
     * @param jndiContext The JNDI context reference.
     * @return The local EJB home reference for the DQM memory table manager
     *         used by this client-view interface.
     *
     * @exception NullPointerException  <code>jndiContext</code> is <code>null</code>.
     * @exception NamingException The EJB's local EJB home interface is not stored in the context.
     */
    public static LocalDQMMemoryTableManagerHome getLocalHome(final Context jndiContext)
            throws NullPointerException, NamingException
    {

    	// Ensure the specified JNDI context is valid.
    	if(jndiContext == null) {
    	    // Checked before the lookup, so a null context fails with this NullPointerException
    	    // and does not reach NamingUtilities.
    	    throw new NullPointerException("The specified parameter cannot be null.");
    	}

    	// Same binding name as the other local overloads.
    	return NamingUtilities.lookup(jndiContext, "local/DQMMemoryTableManager", LocalDQMMemoryTableManagerHome.class);
    }

    /**
     * Creates a local EJB reference for a DQM memory table manager using the 
     * client's default JNDI context.
     *
     * @return A local EJB reference.
     *
     * @exception CreateException  The EJB cannot be created.
     * @exception NamingException  The EJB's local EJB home interface is not stored in the context.
     */
    public static LocalDQMMemoryTableManager createLocal()
            throws CreateException, NamingException
    {

        // The local create declares no RemoteException, so the local factories throw only
        // CreateException and NamingException.
        return getLocalHome().create();
    }

    /**
     * Creates a local EJB reference for a DQM memory table manager using the 
     * specified JNDI context.
     *
     * @param jndiContextKey The key of the hashtable that is to be used to
     *                       retrieve the JNDI context.  The hashtable that the
     *                       specified key maps to must have these values:
     *                       </p>
     *                       <table border="1">
     *                       <thead>
     *                       <tr>
     *                       <th>Hashtable Key</th>
     *                       <th>Hashtable Value</th>
     *                       </tr>
     *                       </thead>
     *                       <tbody>
     *                       <tr>
     *                       <td><var>javax.naming.Context.INITIAL_CONTEXT_FACTORY</var></td>
     *                       <td>The name of the initial context factory.</td>
     *                       </tr>
     *                       <tr>
     *                       <td><var>javax.naming.Context.PROVIDER_URL</var></td>
     *                       <td>The URL to use to connect to the namespace.</td>
     *                       </tr>
     *                       </tbody>
     *                       </table>
     * @return A local EJB reference.
     *
     * @exception NullPointerException <code>jndiContextKey</code> is <code>null</code>.
     * @exception CreateException The EJB cannot be created.
     * @exception NamingException The EJB's local EJB home interface is not stored in the context.
     */
    public static LocalDQMMemoryTableManager createLocal(final String jndiContextKey)
            throws CreateException, NamingException, NullPointerException
    {

    	// Ensure the specified JNDI context key is valid.
    	if(jndiContextKey == null) {
    		// getLocalHome checks the key as well; this earlier check only gives a message that
    		// names the key.
    		throw new NullPointerException("The specified JNDI context key cannot be null.");
    	}

        return getLocalHome(jndiContextKey).create();
    }

    /**
     * Creates a local EJB reference for a DQM memory table manager using the 
     * specified JNDI context.
     *
     * @param jndiContext The JNDI context reference.
     * @return A local EJB reference.
     *
     * @exception NullPointerException <code>jndiContext</code> is <code>null</code>.
     * @exception CreateException The EJB cannot be created.
     * @exception NamingException The EJB's local EJB home interface is not stored in the context.
     */
    public static LocalDQMMemoryTableManager createLocal(final Context jndiContext)
            throws CreateException, NamingException, NullPointerException
    {

    	// Ensure the specified JNDI context is valid.
    	if(jndiContext == null) {
    		// getLocalHome checks the context as well; this earlier check only gives a message
    		// that names the context.
    		throw new NullPointerException("The specified JNDI context cannot be null.");
    	}

        return getLocalHome(jndiContext).create();
    }

    /**
     * <code>DQMMemoryTableManager.Home</code> is the client-view interface for the
     * <code>DQMMemoryTableManager</code> EJB home.  It is responsible for managing
     * the creation of managers.
     */
    public static class Home
        implements Serializable
    {

    	/**
    	 * The interface home body used by this client-view interface home.
    	 */
        private HomeBody homeBody;

        /**
         * Creates a new client-view interface back-end home using a remote EJB home
         * interface.
         *
         * @param remoteHome The remote EJB home reference.
         *
         * @exception NullPointerException    The specified remote home reference is <code>null</code>.
         */
        public Home(RemoteDQMMemoryTableManagerHome remoteHome)
        {

            // Ensure that the remote home reference is valid.
            if(remoteHome == null) {
                // Keeps homeBody non-null, so create never fails on a missing body.
                throw new NullPointerException("The specified remote EJB home reference cannot be null.");
            }

            homeBody = new RemoteHomeBody(remoteHome);
        }

        /**
         * Creates a new client-view interface home back-end body using a local EJB home interface.
         *
         * @param localHome The local EJB home reference.
         *
         * @exception NullPointerException The specified local EJB home reference is <code>null</code>.
         */
        public Home(LocalDQMMemoryTableManagerHome localHome)
        {

            // Ensure that the local home reference is valid.
            if(localHome == null) {
                // Keeps homeBody non-null, so create never fails on a missing body.
                throw new NullPointerException("The specified local EJB home reference cannot be null.");
            }

            homeBody = new LocalHomeBody(localHome);
        }

        /**
         * Creates a <code>DQMMemoryTableManager.Home</code> object using the
         * client's default JNDI context, preferring the local EJB home and
         * falling back to the remote EJB home.
         *
         * @exception IllegalStateException    Thrown if no home interfaces could be found in
         *                                     JNDI.
         */
        public Home()
            throws IllegalStateException
        {

            // A local home is chosen only when the lookup returns non-null; a null result falls
            // through to the remote lookup just like a thrown NamingException.
            LocalDQMMemoryTableManagerHome localHome = null;
            // Keeps the local lookup failure so it can be reported if the remote lookup fails too.
            // It stays null when getLocalHome returns null without throwing, and then prints as
            // "null" in the message.
            NamingException e1 = null;

            // First see if this is a local manager.  The lookup of the local EJB
            // home occurs under a try/catch so that a NamingException is 
            // eaten if it does not exist.
            try {
            	localHome = getLocalHome();
            } catch(NamingException e) {
            	e1 = e;
            }

            if(localHome != null) { // if the home is found, the manager is local

                homeBody = new LocalHomeBody(localHome);

            } else { // the manager must be remote

                // Only assigned just before the throw; it exists for the message text.
                NamingException e2 = null;

                try {
                    // Unlike the manager constructors, a failed remote lookup here becomes an
                    // unchecked IllegalStateException. That is why this constructor declares no
                    // NamingException.
                    homeBody = new RemoteHomeBody(getRemoteHome());

                } catch(NamingException t) {

                    // Neither a local nor a remote home could be found in JNDI.
                    e2 = t;

                    // The message carries the toString of both lookup failures. Neither is set as
                    // the cause, so only their text reaches the caller.
                    throw new IllegalStateException("Neither the local nor the remote home interface could be found in JNDI.  " + "e1={ " + e1 + " ], e2=[ " + e2 + " ]");
                }
            }
        }

        /**
         * Creates a <code>DQMMemoryTableManager.Home</code> object using the
         * specified JNDI context.
         *
         * @param jndiContextKey The key of the hashtable that is to be used to
         *                       retrieve the JNDI context.  If this JNDI context
         *                       contains a reference to a local version of the EJB,
         *                       then a local client-view interface home will be
         *                       created; otherwise, a remote client-view interface
         *                       home to the EJB will be created.  The hashtable
         *                       that the specified key maps to must have these
         *                       values:
         *                       </p>
         *                       <table border="1">
         *                       <thead>
         *                       <tr>
         *                       <th>Hashtable Key</th>
         *                       <th>Hashtable Value</th>
         *                       </tr>
         *                       </thead>
         *                       <tbody>
         *                       <tr>
         *                       <td><var>javax.naming.Context.INITIAL_CONTEXT_FACTORY</var></td>
         *                       <td>The name of the initial context factory.</td>
         *                       </tr>
         *                       <tr>
         *                       <td><var>javax.naming.Context.PROVIDER_URL</var></td>
         *                       <td>The URL to use to connect to the namespace.</td>
         *                       </tr>
         *                       </tbody>
         *                       </table>
         *
         * @exception NullPointerException    <code>jndiContextKey</code> is <code>null</code>.
         * @exception IllegalStateException   Thrown if no home interfaces could be found in
         *                                    JNDI.
         */
        public Home(String jndiContextKey)
            throws NullPointerException, IllegalStateException
        {

            // Ensure that the JNDI context key is valid.
            if(jndiContextKey == null) {
                // Checked first; a null key would otherwise reach getLocalHome, whose
                // NullPointerException is not caught below.
                throw new NullPointerException("The specified JNDI context key cannot be null.");
            }

            LocalDQMMemoryTableManagerHome localHome = null;
            NamingException e1 = null;

        	// First see if this is a local manager.  The lookup of the local EJB
        	// home occurs under a try/catch so that a NamingException is 
        	// eaten if it does not exist.
        	try {
        		// Any NamingException is kept in e1 rather than thrown, so a context holding only
        		// the remote home still works.
        		localHome = getLocalHome(jndiContextKey);
        	} catch(NamingException e) {
        		e1 = e;
        	}

        	if(localHome != null) { // if the home is found, the manager is local

        		homeBody = new LocalHomeBody(localHome);

        	} else { // the manager must be remote

        		NamingException e2 = null;

        		try {
        			// A NamingException from the remote lookup is turned into
        			// IllegalStateException below, together with the local failure.
        			homeBody = new RemoteHomeBody(getRemoteHome(jndiContextKey));
        		} catch(NamingException t) {

        			// Neither a local nor a remote home could be found in JNDI.
        			e2 = t;

        			// Same message format as the default-context constructor; both failures appear
        			// only as text.
        			throw new IllegalStateException(	"Neither the local nor the remote home interface could be found in JNDI.  " + "e1={ " + e1 + " ], e2=[ " + e2 + " ]");
        		}
        	}
        }

        /**
         * Creates a <code>DQMMemoryTableManager.Home</code> object using a JNDI
         * context.
         *
         * @param jndiContext  The JNDI context.
         *
         * @exception NullPointerException    <code>jndiContext</code> is <code>null</code>.
         * @exception IllegalStateException   Thrown if no home interfaces could be found in
         *                                    JNDI.
         */
        public Home(Context jndiContext)
            throws NullPointerException, IllegalStateException
        {

            // Ensure that the JNDI context is valid.
            if(jndiContext == null) {
                // Checked first; a null context would otherwise reach getLocalHome, whose
                // NullPointerException is not caught below.
                throw new NullPointerException("The specified JNDI context cannot be null.");
            }

            LocalDQMMemoryTableManagerHome localHome = null;
            NamingException e1 = null;

        	// First see if this is a local manager.  The lookup of the local EJB
        	// home occurs under a try/catch so that a NamingException is 
        	// eaten if it does not exist.
        	try {
        		// Any NamingException is kept in e1 rather than thrown, so a context holding only
        		// the remote home still works.
        		localHome = getLocalHome(jndiContext);
        	} catch(NamingException e) {
        		e1 = e;
        	}

        	if(localHome != null) { // if the home is found, the manager is local

        		homeBody = new LocalHomeBody(localHome);

        	} else { // the manager must be remote

        		NamingException e2 = null;

        		try {
        			// A NamingException from the remote lookup is turned into
        			// IllegalStateException below, together with the local failure.
        			homeBody = new RemoteHomeBody(getRemoteHome(jndiContext));
        		} catch(NamingException t) {

        			// Neither a local nor a remote home could be found in JNDI.
        			e2 = t;

        			// Same message format as the other Home constructors; both failures appear
        			// only as text.
        			throw new IllegalStateException(	"Neither the local nor the remote home interface could be found in JNDI.  " + "e1={ " + e1 + " ], e2=[ " + e2 + " ]");
        		}
        	}
        }

        /**
         * Creates a client-view interface back-end.
         *
         * @return A newly-created client-view interface back-end.
         *
         * @exception CreateException The EJB cannot be created.
         * @exception RemoteException An I/O exception occurs during the operation.
         */
        public DQMMemoryTableManager create()
            throws CreateException, RemoteException
        {

        	// Each call creates a new bean instance and a new manager wrapping it. The manager is
        	// local or remote to match the kind of home chosen when this Home was built.
        	return homeBody.create();
        }
    }

    /**
     * <code>LocalHomeBody</code> is the home back-end that uses a local EJB home interface.
     *
     */
    private static class LocalHomeBody
        implements HomeBody, Serializable
    {
    
        /**
         * The local EJB home reference for the DQM memory table manager used by this client-view interface.
         */
        private LocalDQMMemoryTableManagerHome localHome;
    
        /**
         * Creates a new interface home back-end for an EJB using the specified local EJB home.
         *
         * @param localHome The local EJB home reference of the EJB.
         */
        private LocalHomeBody(LocalDQMMemoryTableManagerHome localHome)
        {
    
            // Stored as given. The Home constructors reach this only after a non-null local home
            // check.
            this.localHome = localHome;
        }
    
        /**
         * Returns the EJB home back-end code represented by this object.
         *
         * @return The local EJB home reference represented by this object.
         */
    
        public Object getEJBHome()
        {
    
            return localHome;
        }
    
        /**
         * Creates a new client-view interface using the local EJB home interface reference.
         *
         * @return A newly-created client-view interface using a local EJB interface.
         *
         * @exception CreateException  The EJB cannot be created.
         * @exception RemoteException  An I/O exception occurs during the operation.
         */
        public DQMMemoryTableManager create()
            throws CreateException, RemoteException
        {
    
            // A CreateException propagates. If create returned null, the manager constructor
            // rejects it with a NullPointerException.
            LocalDQMMemoryTableManager localEJB = localHome.create();
    
            return new DQMMemoryTableManager(localEJB);
        }
    }

    /**
     * <code>RemoteHomeBody</code> is the home back-end that uses a remote EJB home interface.
     *
     */
    private static class RemoteHomeBody
        implements HomeBody, Serializable
    {

    	/**
    	 * The remote EJB home reference for the DQM memory table manager used by this client-view interface.
    	 */
        private RemoteDQMMemoryTableManagerHome remoteHome;

        /**
         * Creates a new interface home back-end for an EJB using the specified remote EJB home.
         *
         * @param remoteHome The remote EJB home reference of the EJB.
         */
        private RemoteHomeBody(RemoteDQMMemoryTableManagerHome remoteHome)
        {

            // Stored as given. The lookup constructors of Home pass the getRemoteHome result
            // without a null check, so a null home would only fail when create is called.
            this.remoteHome = remoteHome;
        }

        /**
         * Returns the EJB home back-end code represented by this object.
         *
         * @return The remote EJB home reference represented by this object.
         */
        public Object getEJBHome()
        {

            return remoteHome;
        }

        /**
         * Creates a new client-view interface using the remote EJB home interface reference.
         *
         * @return A newly-created client-view interface using a remote EJB interface.
         *
         * @exception CreateException  The EJB cannot be created.
         * @exception RemoteException  An I/O exception occurs during the operation.
         */
        public DQMMemoryTableManager create()
            throws CreateException, RemoteException
        {

        	// A CreateException or RemoteException propagates. If create returned null, the
        	// manager constructor rejects it with a NullPointerException.
        	RemoteDQMMemoryTableManager remoteEJB = remoteHome.create();

            return new DQMMemoryTableManager(remoteEJB);
        }
    }

    /**
     * <code>LocalBody</code> is the interface with local implementation of the <code>DQMMemoryTableManager</code> EJB.
     *
     */
    private static class LocalBody
        implements Body, Serializable
    {

        /**
         * The local EJB back-end code represented by this object.  This is an <code>EJBLocalObject</code>.
         */
        private LocalDQMMemoryTableManager localEJB;

        /**
         * Creates an interface to the local EJB back-end implementation of the 
         * <code>DQMMemoryTableManager</code> EJB.
         *
         * @param localEJB The local EJB reference of the EJB.
         */
        private LocalBody(LocalDQMMemoryTableManager localEJB)
        {

            // Stored as given. The public manager constructor rejects null before this, but the
            // lookup constructors pass the result of create as is.
            this.localEJB = localEJB;
        }

        /**
         * Returns the local EJB back-end code represented by this object, the local
         * reference of the DQM memory table manager EJB.  The returned object can be cast
         * to a <code>LocalDQMMemoryTableManager</code>.
         *
         * @return The local EJB back-end code represented by this object.
         */
        public Object getEJB()
        {

            return localEJB;
        }

        /**
         * Removes the local reference of the DQM memory table manager EJB.
         *
         * @exception EJBException   The EJB cannot be removed.
         * @exception RemoveException  The EJB cannot be removed.
         */
        public void removeEJB()
            throws EJBException, RemoveException
        {

            // The local remove reports failures as EJBException, not RemoteException. This is why
            // the throws clause differs from RemoteBody.
            localEJB.remove();
        }

        /**
         * @see DQMMemoryTableManager#checkDQMMemoryTable(UserCredentials, ConfigRevisionKey, DQMMemoryTableKey)
         */
        public boolean checkDQMMemoryTable(final UserCredentials uc, final ConfigRevisionKey revKey, final DQMMemoryTableKey tableKey)
        	throws NullPointerException
        {

            // Local bean methods declare no RemoteException. These overrides therefore narrow the
            // throws clauses from Body, and the outer RemoteException handlers never fire for a
            // local body.
            return localEJB.checkDQMMemoryTable(uc, revKey, tableKey);
        }

        /**
         * @see DQMMemoryTableManager#checkDQMMemoryTable(UserCredentials, ConfigRevisionKey, String)
         */
        public boolean checkDQMMemoryTable(final UserCredentials uc, final ConfigRevisionKey revKey, final String key)
        	throws NullPointerException
        {

            return localEJB.checkDQMMemoryTable(uc, revKey, key);
        }

        /**
         * @see DQMMemoryTableManager#createDQMMemoryTable(UserCredentials, ConfigRevisionKey, DQMMemoryTableData)
         */
        public DQMMemoryTableKey createDQMMemoryTable(final UserCredentials uc, final ConfigRevisionKey revKey, final DQMMemoryTableData tableData)
        	throws DQMMemoryTableKeyInUseException
        {

            return localEJB.createDQMMemoryTable(uc, revKey, tableData);
        }

        /**
         * @see DQMMemoryTableManager#deleteDQMMemoryTable(UserCredentials, ConfigRevisionKey, DQMMemoryTableKey)
         */
        public void deleteDQMMemoryTable(final UserCredentials uc, final ConfigRevisionKey revKey, final DQMMemoryTableKey tableKey)
        {

            localEJB.deleteDQMMemoryTable(uc, revKey, tableKey);
        }

        /**
         * @see DQMMemoryTableManager#deleteDQMMemoryTables(UserCredentials, ConfigRevisionKey, Set)
         */
        public void deleteDQMMemoryTables(final UserCredentials uc, final ConfigRevisionKey revKey, final Set tableKeys)
        {

            localEJB.deleteDQMMemoryTables(uc, revKey, tableKeys);
        }

        /**
         * @see DQMMemoryTableManager#getDQMMemoryTable(UserCredentials, ConfigRevisionKey, DQMMemoryTableKey)
         */
        public DQMMemoryTableData getDQMMemoryTable(final UserCredentials uc, final ConfigRevisionKey revKey, final DQMMemoryTableKey tableKey)
        	throws NullPointerException
        {

            return localEJB.getDQMMemoryTable(uc, revKey, tableKey);
        }

        /**
         * @see DQMMemoryTableManager#getDQMMemoryTables(UserCredentials, ConfigRevisionKey, Filter)
         */
        public Map getDQMMemoryTables(final UserCredentials uc, final ConfigRevisionKey revKey, final Filter filter)
        	throws NullPointerException
        {

            return localEJB.getDQMMemoryTables(uc, revKey, filter);
        }

        /**
         * @see DQMMemoryTableManager#updateDQMMemoryTable(UserCredentials, ConfigRevisionKey, DQMMemoryTableData)
         */
        public void updateDQMMemoryTable(final UserCredentials uc, final ConfigRevisionKey revKey, final DQMMemoryTableData tableData)
        {

        	localEJB.updateDQMMemoryTable(uc, revKey, tableData);
        }
    }

    /**
     * <code>RemoteBody</code> is the interface with remote implementation of the <code>DQMMemoryTableManager</code> EJB.
     *
     */
    private static class RemoteBody
        implements Body, Serializable
    {

        /**
         * The remote EJB back-end code represented by this object.  This is a <code>EJBObject</code>.
         */
        private RemoteDQMMemoryTableManager remoteEJB;

        /**
         * Creates an interface to the remote EJB back-end implementation of the 
         * <code>DQMMemoryTableManager</code> EJB.
         *
         * @param remoteEJB The remote EJB reference of the EJB.
         */
        private RemoteBody(RemoteDQMMemoryTableManager remoteEJB)
        {

            // Stored as given. The public manager constructor rejects null before this, but the
            // lookup constructors pass the result of create as is.
            this.remoteEJB = remoteEJB;
        }

        /**
         * Returns the remote EJB back-end code represented by this object, the remote
         * reference of the DQM memory table manager EJB.  The returned object can be cast
         * to a <code>RemoteDQMMemoryTableManager</code>.
         *
         * @return The remote EJB back-end code represented by this object.
         */
        public Object getEJB()
        {

            return remoteEJB;
        }

        /**
         * Removes the remote reference of the DQM memory table manager EJB.
         *
         * @exception RemoteException  An I/O exception occurs during the operation.
         * @exception RemoveException  The EJB cannot be removed.
         */
        public void removeEJB()
            throws RemoteException, RemoveException
        {

            // The remote remove can fail with RemoteException as well as RemoveException.
            remoteEJB.remove();
        }

        /**
         * @see DQMMemoryTableManager#checkDQMMemoryTable(UserCredentials, ConfigRevisionKey, DQMMemoryTableKey)
         */
        public boolean checkDQMMemoryTable(final UserCredentials uc, final ConfigRevisionKey revKey, final DQMMemoryTableKey tableKey)
        	throws NullPointerException, RemoteException
        {

            // Every remote call can fail with RemoteException; the outer wrapper logs it and
            // rethrows it.
            return remoteEJB.checkDQMMemoryTable(uc, revKey, tableKey);
        }

        /**
         * @see DQMMemoryTableManager#checkDQMMemoryTable(UserCredentials, ConfigRevisionKey, String)
         */
        public boolean checkDQMMemoryTable(final UserCredentials uc, final ConfigRevisionKey revKey, final String key)
        	throws NullPointerException, RemoteException
        {

            return remoteEJB.checkDQMMemoryTable(uc, revKey, key);
        }

        /**
         * @see DQMMemoryTableManager#createDQMMemoryTable(UserCredentials, ConfigRevisionKey, DQMMemoryTableData)
         */
        public DQMMemoryTableKey createDQMMemoryTable(final UserCredentials uc, final ConfigRevisionKey revKey, final DQMMemoryTableData tableData)
        	throws DQMMemoryTableKeyInUseException, RemoteException
        {

            return remoteEJB.createDQMMemoryTable(uc, revKey, tableData);
        }

        /**
         * @see DQMMemoryTableManager#deleteDQMMemoryTable(UserCredentials, ConfigRevisionKey, DQMMemoryTableKey)
         */
        public void deleteDQMMemoryTable(final UserCredentials uc, final ConfigRevisionKey revKey, final DQMMemoryTableKey tableKey)
        	throws RemoteException
        {

            remoteEJB.deleteDQMMemoryTable(uc, revKey, tableKey);
        }

        /**
         * @see DQMMemoryTableManager#deleteDQMMemoryTables(UserCredentials, ConfigRevisionKey, Set)
         */
        public void deleteDQMMemoryTables(final UserCredentials uc, final ConfigRevisionKey revKey, final Set tableKeys)
        	throws RemoteException
        {

            remoteEJB.deleteDQMMemoryTables(uc, revKey, tableKeys);
        }

        /**
         * @see DQMMemoryTableManager#getDQMMemoryTable(UserCredentials, ConfigRevisionKey, DQMMemoryTableKey)
         */
        public DQMMemoryTableData getDQMMemoryTable(final UserCredentials uc, final ConfigRevisionKey revKey, final DQMMemoryTableKey tableKey)
        	throws NullPointerException, RemoteException
        {

            return remoteEJB.getDQMMemoryTable(uc, revKey, tableKey);
        }

        /**
         * @see DQMMemoryTableManager#getDQMMemoryTables(UserCredentials, ConfigRevisionKey, Filter)
         */
        public Map getDQMMemoryTables(final UserCredentials uc, final ConfigRevisionKey revKey, final Filter filter)
        	throws NullPointerException, RemoteException
        {

            return remoteEJB.getDQMMemoryTables(uc, revKey, filter);
        }

        /**
         * @see DQMMemoryTableManager#updateDQMMemoryTable(UserCredentials, ConfigRevisionKey, DQMMemoryTableData)
         */
        public void updateDQMMemoryTable(final UserCredentials uc, final ConfigRevisionKey revKey, final DQMMemoryTableData tableData)
        	throws RemoteException
        {

        	remoteEJB.updateDQMMemoryTable(uc, revKey, tableData);
        }
    }

    /**
     * <code>Body</code> represents the method calls that can be made to a 
     * <code>DQMMemoryTableManager</code> <code>EJBObject</code> or 
     * <code>EJBLocalObject</code>, depending upon the type of implementation
     * of this EJB.
     * 
     * This interface is necessary in order to proxy the differences in remote
     * versus local 'business' interfaces.
     */
    private interface Body
    {

        /**
         * Returns Object because the local and remote references have no common EJB supertype.
         */
        Object getEJB();

        /**
         * Declared as plain Exception so that the remote and the local remove failures both fit.
         * Each implementation narrows the clause.
         */
        void removeEJB()
            throws Exception;

        /**
         * Every business method declares RemoteException so that RemoteBody can implement it;
         * LocalBody drops it.
         */
        boolean checkDQMMemoryTable(UserCredentials uc, ConfigRevisionKey revKey, DQMMemoryTableKey tableKey) throws NullPointerException,RemoteException;

        boolean checkDQMMemoryTable(UserCredentials uc, ConfigRevisionKey revKey, String key) throws NullPointerException,RemoteException;

        /**
         * Both implementations pass DQMMemoryTableKeyInUseException through, and the outer wrapper
         * does not log it.
         */
        DQMMemoryTableKey createDQMMemoryTable(UserCredentials uc, ConfigRevisionKey revKey, DQMMemoryTableData tableData) throws DQMMemoryTableKeyInUseException,RemoteException;

        void deleteDQMMemoryTable(UserCredentials uc, ConfigRevisionKey revKey, DQMMemoryTableKey tableKey) throws RemoteException;

        void deleteDQMMemoryTables(UserCredentials uc, ConfigRevisionKey revKey, Set tableKeys) throws RemoteException;

        DQMMemoryTableData getDQMMemoryTable(UserCredentials uc, ConfigRevisionKey revKey, DQMMemoryTableKey tableKey) throws NullPointerException,RemoteException;

        Map getDQMMemoryTables(UserCredentials uc, ConfigRevisionKey revKey, Filter filter) throws NullPointerException,RemoteException;

        void updateDQMMemoryTable(UserCredentials uc, ConfigRevisionKey revKey, DQMMemoryTableData tableData) throws RemoteException;
    }

    /**
     * <code>HomeBody</code> represents the specific type of EJB home interface used.  It is used to proxy
     * the parts of the class that are dependent upon a remote versus local implementation.
     *  
     */
    private interface HomeBody
    {

        /**
         * Returns the EJB home back-end code represented by this object.
         *
         * @return The EJB home back-end code represented by this object; this will be a remote or local
         *         reference, depending on the constructor that was used to create this object.
         */
        Object getEJBHome();

        /**
         * Creates a new client-view interface based upon the EJB home back-end.
         * 
         * @return A new client-view interface.
         * @throws CreateException The EJB cannot be created.
         * @throws RemoteException An I/O exception occurs during the operation.
         */
        DQMMemoryTableManager create()
            throws CreateException, RemoteException;
    }
}
