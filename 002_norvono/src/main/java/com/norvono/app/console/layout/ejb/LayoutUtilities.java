package com.norvono.app.console.layout.ejb;

import com.norvono.app.console.layout.DynamicTriggerResult;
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

/******************************************************************************
 * The LayoutUtilities class is used to wrap Enterprise JavaBean references
 * to EJBs implementing the <code>com.norvono.app.console.layout.ejb.RemoteLayoutUtilities</code> and
 * <code>com.norvono.app.console.layout.ejb.LocalLayoutUtilities</code>
 * interfaces.  All method invocations are delegated to either the local or
 * the remote EJB reference.
 *****************************************************************************/

public class LayoutUtilities implements EJBWrapper, Serializable {

	/**
	 * The logger is static, so it is not part of the serialized state. java.util.logging.Logger is
	 * not Serializable, so making it an instance field would break serialization of the wrapper.
	 */
	private static final Logger LOGGER = Logger.getLogger(LayoutUtilities.class.getName());
	// This is the reference to the EJB's body (see design patterns).
	// This reference will typically be either a LocalBody or RemoteBody.
	private Body body;

	// This method will cause the EJB reference to delegate all of its calls
	// to the specified remote session EJB.
	public LayoutUtilities(RemoteLayoutUtilities remoteEJB) {
		// Rejecting null here makes a bad reference fail at construction, not at the first
		// delegated call.
		if (remoteEJB==null) {
			throw new NullPointerException("The specified remote EJB reference cannot be null.");
		}
		body = new RemoteBody(remoteEJB);
	}

	// This method will cause the EJB reference to delegate all of its calls
	// to the specified local session EJB.
	public LayoutUtilities(LocalLayoutUtilities localEJB) {
		// Rejecting null here makes a bad reference fail at construction, not at the first
		// delegated call.
		if (localEJB==null) {
			throw new NullPointerException("The specified local EJB reference cannot be null.");
		}
		body = new LocalBody(localEJB);
	}

	// This method will cause the EJB reference to create a session EJB.  First,
	// we'll look for a local home interface associated with the EJB in the default 
	// JNDI context.  If one is found, we will use it to create our session EJB.  If
	// a local home interface cannot be found, we will then look for a remote
	// home interface.  If we find both, the local interface will always win (period!).
	public LayoutUtilities()
		throws CreateException, RemoteException, NamingException {

		// Get local home interface (if it exists).
		LocalLayoutUtilitiesHome localHome = null;

		// The local lookup's NamingException is swallowed on purpose, so a missing local binding
		// falls through to the remote path. A null result also falls through. Only the remote
		// path's NamingException reaches the caller, so the cause of the local failure is lost.
		try {
			localHome = getLocalHome();
		}
		catch (NamingException e) {
		}
		// If we found the local home interface, use it to create
		// the EJB and then store it in local EJB body.
		if (localHome!=null) {
			// Once a local home has been found, a CreateException from it propagates to the
			// caller. There is no retry through the remote home.
			LocalLayoutUtilities localEJB = localHome.create();
			body = new LocalBody(localEJB);
		}
		// Otherwise, use the remote home interface to create a remote
		// EJB and then store it in remote EJB body.
		else {
			RemoteLayoutUtilities remoteEJB = createRemote();
			body = new RemoteBody(remoteEJB);
		}
	}

	// This method will cause the EJB reference to create a session EJB.  First,
	// we'll look for a local home interface associated with the EJB in the specified
	// JNDI context key.  If one is found, we will use it to create our session EJB.
	// If a local home interface cannot be found, we will then look for a remote
	// home interface.  If we find both, the local interface will always win (period!).
	public LayoutUtilities(String key)
		throws CreateException, RemoteException, NamingException {

		// This check comes before any lookup, so a null key never reaches NamingUtilities.
		if (key==null) {
			throw new NullPointerException("The specified JNDI context key cannot be null.");
		}
     
		// Get local home interface (if it exists).
		LocalLayoutUtilitiesHome localHome = null;

		// This uses the same local-first fallback as the no-argument constructor, but both lookups
		// resolve through the given key.
		try {
			localHome = getLocalHome(key);
		}
		catch (NamingException e) {
		}
		// If we found the local home interface, use it to create
		// the EJB and then store it in local EJB body.
		if (localHome!=null) {
			LocalLayoutUtilities localEJB = localHome.create();
			body = new LocalBody(localEJB);
		}
		// Otherwise, use the remote home interface to create a remote
		// EJB and then store it in remote EJB body.
		else {
			// If the remote lookup or create fails, that exception goes to the caller, and no body
			// is assigned.
			RemoteLayoutUtilities remoteEJB = createRemote(key);
			body = new RemoteBody(remoteEJB);
		}
	}

	// This method will cause the EJB reference to create a session EJB.  First,
	// we'll look for a local home interface associated with the EJB in the specified
	// JNDI context.  If one is found, we will use it to create our session EJB.
	// If a local home interface cannot be found, we will then look for a remote
	// home interface.  If we find both, the local interface will always win (period!).
	public LayoutUtilities(Context context)
		throws CreateException, RemoteException, NamingException {

		// This check comes before any lookup, so a null context never reaches NamingUtilities.
		if (context==null) {
			throw new NullPointerException("The specified JNDI context cannot be null.");
		}
     
		// Get local home interface (if it exists).
		LocalLayoutUtilitiesHome localHome = null;

		// This uses the same local-first fallback, with both lookups resolved through the given
		// context.
		try {
			localHome = getLocalHome(context);
		}
		catch (NamingException e) {
		}
		// If we found the local home interface, use it to create
		// the EJB and then store it in local EJB body.
		if (localHome!=null) {
			LocalLayoutUtilities localEJB = localHome.create();
			body = new LocalBody(localEJB);
		}
		// Otherwise, use the remote home interface to create a remote
		// EJB and then store it in remote EJB body.
		else {
			// A NamingException from the remote lookup through this context propagates, and no
			// body is assigned.
			RemoteLayoutUtilities remoteEJB = createRemote(context);
			body = new RemoteBody(remoteEJB);
		}
	}

	// This method will return the reference to the local/remote EJB being referenced
	// without removing it.  This should only be used if you REALLY know what you're
	// doing!
	public Object getEJB() {
		// This returns either a LocalLayoutUtilities or a RemoteLayoutUtilities, depending on
		// which construction path ran, so callers must check the type before casting. Calls made
		// directly on the returned object skip the logging in this wrapper.
		return body.getEJB();
	}

	// This method will remove the EJB referenced by the wrapper.
	public void removeEJB() throws Exception {
		// Nothing clears or marks the body after removal, so later calls on this wrapper still go
		// to the removed bean. The wrapper should not be used again once this returns.
		body.removeEJB();
	}
	public Set checkDynamicListProviderScript(String providerScript, String listName, String providerMethod)
		throws IllegalArgumentException, RemoteException {
		// Every business method follows the same pattern: log at SEVERE, then rethrow the same
		// exception unchanged, so callers see the original type and stack trace.
		// IllegalArgumentException is a RuntimeException and goes through the second branch. A new
		// delegating method should keep all three catch branches so its failures are logged too.
		try {
			return body.checkDynamicListProviderScript(providerScript, listName, providerMethod);
		}
		catch (RemoteException e) {
			LOGGER.log(Level.SEVERE, "Exception caught.", e);
			throw e;
		}
		catch (RuntimeException e) {
			LOGGER.log(Level.SEVERE, "Exception caught.", e);
			throw e;
		}
		catch (Error e) {
			LOGGER.log(Level.SEVERE, "Error caught.", e);
			throw e;
		}
	}

	public Set checkDynamicTriggerScript(String providerScript)
		throws IllegalArgumentException, RemoteException {
		try {
			return body.checkDynamicTriggerScript(providerScript);
		}
		catch (RemoteException e) {
			LOGGER.log(Level.SEVERE, "Exception caught.", e);
			throw e;
		}
		catch (RuntimeException e) {
			LOGGER.log(Level.SEVERE, "Exception caught.", e);
			throw e;
		}
		catch (Error e) {
			LOGGER.log(Level.SEVERE, "Error caught.", e);
			throw e;
		}
	}

	public Map getDynamicListOptions(UserCredentials user, String listName, Map fields, String optionsKeyFieldName, String optionsDescriptorFieldName)
		throws IllegalArgumentException, RemoteException {
		try {
			return body.getDynamicListOptions(user, listName, fields, optionsKeyFieldName, optionsDescriptorFieldName);
		}
		catch (RemoteException e) {
			LOGGER.log(Level.SEVERE, "Exception caught.", e);
			throw e;
		}
		catch (RuntimeException e) {
			LOGGER.log(Level.SEVERE, "Exception caught.", e);
			throw e;
		}
		catch (Error e) {
			LOGGER.log(Level.SEVERE, "Error caught.", e);
			throw e;
		}
	}

	public Map getDynamicListOptions(UserCredentials user, String listName, String parentValue, Map fields, String optionsKeyFieldName, String optionsDescriptorFieldName)
		throws IllegalArgumentException, RemoteException {
		try {
			return body.getDynamicListOptions(user, listName, parentValue, fields, optionsKeyFieldName, optionsDescriptorFieldName);
		}
		catch (RemoteException e) {
			LOGGER.log(Level.SEVERE, "Exception caught.", e);
			throw e;
		}
		catch (RuntimeException e) {
			LOGGER.log(Level.SEVERE, "Exception caught.", e);
			throw e;
		}
		catch (Error e) {
			LOGGER.log(Level.SEVERE, "Error caught.", e);
			throw e;
		}
	}

	public Map getSeniorKeyListOptions(UserCredentials user, String listName, String optionsKeyFieldName, String optionsDescriptorFieldName)
		throws IllegalArgumentException, RemoteException {
		try {
			return body.getSeniorKeyListOptions(user, listName, optionsKeyFieldName, optionsDescriptorFieldName);
		}
		catch (RemoteException e) {
			LOGGER.log(Level.SEVERE, "Exception caught.", e);
			throw e;
		}
		catch (RuntimeException e) {
			LOGGER.log(Level.SEVERE, "Exception caught.", e);
			throw e;
		}
		catch (Error e) {
			LOGGER.log(Level.SEVERE, "Error caught.", e);
			throw e;
		}
	}

	public Map getSubSeniorKeyListOptions(UserCredentials user, String listName, Object seniorKeyValue, String optionsKeyFieldName, String optionsDescriptorFieldName)
		throws IllegalArgumentException, RemoteException {
		try {
			return body.getSubSeniorKeyListOptions(user, listName, seniorKeyValue, optionsKeyFieldName, optionsDescriptorFieldName);
		}
		catch (RemoteException e) {
			LOGGER.log(Level.SEVERE, "Exception caught.", e);
			throw e;
		}
		catch (RuntimeException e) {
			LOGGER.log(Level.SEVERE, "Exception caught.", e);
			throw e;
		}
		catch (Error e) {
			LOGGER.log(Level.SEVERE, "Error caught.", e);
			throw e;
		}
	}

	public Map getSeniorKeyListOptions(UserCredentials user, String listName, String optionsKeyFieldName, String optionsDescriptorFieldName, String extraMethodParameter)
		throws IllegalArgumentException, RemoteException {
		try {
			return body.getSeniorKeyListOptions(user, listName, optionsKeyFieldName, optionsDescriptorFieldName, extraMethodParameter);
		}
		catch (RemoteException e) {
			LOGGER.log(Level.SEVERE, "Exception caught.", e);
			throw e;
		}
		catch (RuntimeException e) {
			LOGGER.log(Level.SEVERE, "Exception caught.", e);
			throw e;
		}
		catch (Error e) {
			LOGGER.log(Level.SEVERE, "Error caught.", e);
			throw e;
		}
	}

	public Map getSubSeniorKeyListOptions(UserCredentials user, String listName, Object seniorKeyValue, String optionsKeyFieldName, String optionsDescriptorFieldName, String extraMethodParameter)
		throws IllegalArgumentException, RemoteException {
		try {
			return body.getSubSeniorKeyListOptions(user, listName, seniorKeyValue, optionsKeyFieldName, optionsDescriptorFieldName, extraMethodParameter);
		}
		catch (RemoteException e) {
			LOGGER.log(Level.SEVERE, "Exception caught.", e);
			throw e;
		}
		catch (RuntimeException e) {
			LOGGER.log(Level.SEVERE, "Exception caught.", e);
			throw e;
		}
		catch (Error e) {
			LOGGER.log(Level.SEVERE, "Error caught.", e);
			throw e;
		}
	}

	public DynamicTriggerResult executeDynamicTrigger(UserCredentials user, String triggerName, Map fields)
		throws IllegalArgumentException, RemoteException {

		try {
			return body.executeDynamicTrigger(user, triggerName, fields);
		}
		catch (RemoteException e) {
			LOGGER.log(Level.SEVERE, "Exception caught.", e);
			throw e;
		}
		catch (RuntimeException e) {
			LOGGER.log(Level.SEVERE, "Exception caught.", e);
			throw e;
		}
		catch (Error e) {
			LOGGER.log(Level.SEVERE, "Error caught.", e);
			throw e;
		}
	}

	public DynamicTriggerResult executeDynamicTrigger(UserCredentials user, String triggerName, String seniorKeyValue, Map fields)
		throws IllegalArgumentException, RemoteException {

		try {
			return body.executeDynamicTrigger(user, triggerName, seniorKeyValue, fields);
		}
		catch (RemoteException e) {
			LOGGER.log(Level.SEVERE, "Exception caught.", e);
			throw e;
		}
		catch (RuntimeException e) {
			LOGGER.log(Level.SEVERE, "Exception caught.", e);
			throw e;
		}
		catch (Error e) {
			LOGGER.log(Level.SEVERE, "Error caught.", e);
			throw e;
		}
	}


	// This method will return the remote home interface associated
	// with the EJB referenced by this over-ridden generated object.  If this
	// goes south in any way, an exception will be thrown to the caller.
	public static RemoteLayoutUtilitiesHome getRemoteHome()
	     throws NamingException {
		// The JNDI names "remote/LayoutUtilities" and "local/LayoutUtilities" are repeated in each
		// lookup overload. A change to the binding must be made in all six lookup methods.
		return NamingUtilities.lookupEJB("remote/LayoutUtilities", RemoteLayoutUtilitiesHome.class);
	}

	// This method will return the remote home interface associated
	// with the EJB referenced by this over-ridden generated object.  If this
	// goes south in any way, an exception will be thrown to the caller.
	public static RemoteLayoutUtilitiesHome getRemoteHome(String key)
		throws NullPointerException, NamingException {
		if (key==null) {
			throw new NullPointerException("The specified parameter cannot be null.");
		}

		return NamingUtilities.lookup(key, "remote/LayoutUtilities", RemoteLayoutUtilitiesHome.class);
	}

	// This method will return the remote home interface associated
	// with the EJB referenced by this over-ridden generated object.  If this
	// goes south in any way, an exception will be thrown to the caller.
	public static RemoteLayoutUtilitiesHome getRemoteHome(Context context)
		throws NamingException, NullPointerException {
		if (context==null) {
			throw new NullPointerException("The specified parameter cannot be null.");
		}

		return NamingUtilities.lookup(context, "remote/LayoutUtilities", RemoteLayoutUtilitiesHome.class);
	}

	// This method will return a newly created remote EJB reference from the
	// EJB's remote home interface.
	public static RemoteLayoutUtilities createRemote()
		throws CreateException, RemoteException, NamingException {
		// A lookup failure comes out as NamingException before create is attempted. A failure
		// inside create comes out as CreateException or RemoteException.
		RemoteLayoutUtilitiesHome remoteHome = getRemoteHome();
		return remoteHome.create();
	}

	// This method will return a newly created remote EJB reference from the
	// EJB's remote home interface.
	public static RemoteLayoutUtilities createRemote(String key)
		throws CreateException, RemoteException, NamingException, NullPointerException {
		// The key is checked here as well as in getRemoteHome so that the message names the JNDI
		// context key.
		if (key==null) {
			throw new NullPointerException("The specified JNDI context key cannot be null.");
		}
     
		RemoteLayoutUtilitiesHome remoteHome = getRemoteHome(key);
		return remoteHome.create();
	}

	// This method will return a newly created remote EJB reference from the
	// EJB's remote home interface.
	public static RemoteLayoutUtilities createRemote(Context context)
		throws CreateException, RemoteException, NamingException, NullPointerException {
		// The context is checked here as well as in getRemoteHome so that the message names the
		// JNDI context.
		if (context==null) {
			throw new NullPointerException("The specified JNDI context cannot be null.");
		}
     
		RemoteLayoutUtilitiesHome remoteHome = getRemoteHome(context);
		return remoteHome.create();
	}

	// This method will return the local home interface associated
	// with the EJB referenced by this over-ridden generated object.  If this
	// goes south in any way, an exception will be thrown to the caller.
	public static LocalLayoutUtilitiesHome getLocalHome()
		throws NamingException {
		return NamingUtilities.lookupEJB("local/LayoutUtilities", LocalLayoutUtilitiesHome.class);
	}

	// This method will return the local home interface associated
	// with the EJB referenced by this over-ridden generated object.  If this
	// goes south in any way, an exception will be thrown to the caller.
	public static LocalLayoutUtilitiesHome getLocalHome(String key)
		throws NullPointerException, NamingException {
		if (key==null) {
			throw new NullPointerException("The specified parameter cannot be null.");
		}

		return NamingUtilities.lookup(key, "local/LayoutUtilities", LocalLayoutUtilitiesHome.class);
	}

	// This method will return the local home interface associated
	// with the EJB referenced by this over-ridden generated object.  If this
	// goes south in any way, an exception will be thrown to the caller.
	public static LocalLayoutUtilitiesHome getLocalHome(Context context)
		throws NullPointerException, NamingException {
		if (context==null) {
			throw new NullPointerException("The specified parameter cannot be null.");
		}

		return NamingUtilities.lookup(context, "local/LayoutUtilities", LocalLayoutUtilitiesHome.class);
	}

	// This method will return a newly created local EJB reference from the
	// EJB's local home interface.
	public static LocalLayoutUtilities createLocal()
		throws CreateException, NamingException {
		// No RemoteException is declared here, since the local home's create cannot throw it. A
		// lookup failure comes out as NamingException.
		LocalLayoutUtilitiesHome localHome = getLocalHome();
		return localHome.create();
	}

	// This method will return a newly created local EJB reference from the
	// EJB's local home interface.
	public static LocalLayoutUtilities createLocal(String key)
		throws CreateException, NamingException, NullPointerException {
		// The key is checked here as well as in getLocalHome so that the message names the JNDI
		// context key.
		if (key==null) {
			throw new NullPointerException("The specified JNDI context key cannot be null.");
		}
     
		LocalLayoutUtilitiesHome localHome = getLocalHome(key);
		return localHome.create();
	}

	// This method will return a newly created local EJB reference from the
	// EJB's local home interface.
	public static LocalLayoutUtilities createLocal(Context context)
		throws CreateException, NamingException, NullPointerException {
		// The context is checked here as well as in getLocalHome so that the message names the
		// JNDI context.
		if (context==null) {
			throw new NullPointerException("The specified JNDI context cannot be null.");
		}
     
		LocalLayoutUtilitiesHome localHome = getLocalHome(context);
		return localHome.create();
	}

	// Wraps the local or remote home interface and creates LayoutUtilities
	// wrappers from it.
	public static class Home implements Serializable {

		// This is the reference to the EJB's home body (see design patterns).
		// This reference will typically be either a LocalHomeBody or RemoteHomeBody.
		private HomeBody homeBody;

		// This method will cause the EJB reference to delegate all of its calls
		// to the specified remote home EJB.
		public Home(RemoteLayoutUtilitiesHome remoteHome) {
			// Rejecting null here keeps a null home out of RemoteHomeBody, where it would only
			// fail on the first create().
			if (remoteHome==null) {
				throw new NullPointerException("The specified remote EJB home reference cannot be null.");
			}
			homeBody = new RemoteHomeBody(remoteHome);
		}

		// This method will cause the EJB reference to delegate all of its calls
		// to the specified local home EJB.
		public Home(LocalLayoutUtilitiesHome localHome) {
			// Rejecting null here keeps a null home out of LocalHomeBody, where it would only fail
			// on the first create().
			if (localHome==null) {
				throw new NullPointerException("The specified local EJB home reference cannot be null.");
			}
			homeBody = new LocalHomeBody(localHome);
		}
     
		// This method will cause the EJB reference to get a reference to a 
		// remote/local EJB home interface.  First it will look for a local
		// home interface.  If it finds one, it will used it.  Otherwise,
		// it will look for a remote home interface and if it finds one,
		// choose it.  Local interfaces like to win.
		public Home() throws IllegalStateException {
			// First, look for the local home interface.
			LocalLayoutUtilitiesHome localHome = null;
			// This is kept only so it can be reported along with the remote failure. Unlike the
			// LayoutUtilities constructors, Home turns a failure of both lookups into an unchecked
			// IllegalStateException rather than a NamingException.
			NamingException localNamingException = null; // Store in case of error.

			try {
				localHome = getLocalHome();
			}
			catch (NamingException e1) {
				localNamingException = e1;
			}
			// If we found a local home, set the local EJB body.
			if (localHome!=null) {
				homeBody = new LocalHomeBody(localHome);
			}
			// Otherwise, if we did NOT find a local home,
			// look for a remote one.
			else {
				try {
					RemoteLayoutUtilitiesHome remoteHome = getRemoteHome();
					// If we found a remote home, set the remote EJB body.
					homeBody = new RemoteHomeBody(remoteHome);
				}
				catch (NamingException e2) {
					// Both causes go into the message only as their toString text. Neither is
					// attached as the exception's cause, so their stack traces are not kept.
					throw new IllegalStateException("Neither the local nor the remote home interface could be found in JNDI.  e1={ "+localNamingException+" ], e2=[ "+e2+" ]");
				}
			}
		}

		// This method will cause the EJB reference to get a reference to a 
		// remote/local EJB home interface.  First it will look for a local
		// home interface.  If it finds one, it will used it.  Otherwise,
		// it will look for a remote home interface and if it finds one,
		// choose it.  Local interfaces win if they are available.
		public Home(String key) throws NullPointerException, IllegalStateException {
			// This check comes before either lookup, so a null key never reaches NamingUtilities.
			if (key==null) { 
				throw new NullPointerException("The specified JNDI context key cannot be null.");
			}

			// First, look for the local home interface.
			LocalLayoutUtilitiesHome localHome = null;
			// This is kept only for the IllegalStateException message in case the remote lookup
			// fails as well.
			NamingException localNamingException = null; // Store in case of error.

			try {
				localHome = getLocalHome(key);
			}
			catch (NamingException e1) {
				localNamingException = e1;
			}
			// If we found a local home, set the local EJB body.
			if (localHome!=null) {
				homeBody = new LocalHomeBody(localHome);
			}
			// Otherwise, if we did NOT find a local home, look for a remote one.
			else {
				try {
					RemoteLayoutUtilitiesHome remoteHome = getRemoteHome(key);
					// If we found a remote home, set the remote EJB body.
					homeBody = new RemoteHomeBody(remoteHome);
				}
				catch (NamingException e2) {
					throw new IllegalStateException("Neither the local nor the remote home interface could be found in JNDI.  e1={ "+localNamingException+" ], e2=[ "+e2+" ]");
				}
			}
		}

		// This method will cause the EJB reference to get a reference to a 
		// remote/local EJB home interface.  First it will look for a local
		// home interface.  If it finds one, it will used it.  Otherwise,
		// it will look for a remote home interface and if it finds one,
		// choose it.  Local interfaces win if they are available.
		public Home(Context context) throws NullPointerException, IllegalStateException {
			// This check comes before either lookup, so a null context never reaches
			// NamingUtilities.
			if (context==null) { 
				throw new NullPointerException("The specified JNDI context cannot be null.");
			}

			// First, look for the local home interface.
			LocalLayoutUtilitiesHome localHome = null;
			// This is kept only for the IllegalStateException message in case the remote lookup
			// fails as well.
			NamingException localNamingException = null; // Store in case of error.

			try {
				localHome = getLocalHome(context);
			}
			catch (NamingException e1) {
				localNamingException = e1;
			}
			// If we found a local home, set the local EJB body.
			if (localHome!=null) {
				homeBody = new LocalHomeBody(localHome);
			}
			// Otherwise, if we did NOT find a local home, look for a remote one.
			else {
				try {
					RemoteLayoutUtilitiesHome remoteHome = getRemoteHome(context);
					// If we found a remote home, set the remote EJB body.
					homeBody = new RemoteHomeBody(remoteHome);
				}
				catch (NamingException e2) {
					throw new IllegalStateException("Neither the local nor the remote home interface could be found in JNDI.  e1={ "+localNamingException+" ], e2=[ "+e2+" ]");
				}
			}
		}

		/**
		 * Each call creates a new bean and a new wrapper around it. Wrappers are not shared or
		 * cached between calls.
		 */
		public LayoutUtilities create()
			throws CreateException, RemoteException {
			return homeBody.create();
		}

	}

	/**
	 * This lets Home choose local or remote once, when it is constructed. After that, create()
	 * never looks up JNDI again.
	 */
	private static interface HomeBody {
     
		public Object getEJBHome();

		public LayoutUtilities create()
			throws CreateException, RemoteException;

	}

	private static class LocalHomeBody implements HomeBody, Serializable {

		// This is the reference to the local EJB's home interface.
		// All method calls will be delegated to this interface.
		private LocalLayoutUtilitiesHome localHome;

		// This method is the constructor.
		private LocalHomeBody(LocalLayoutUtilitiesHome localHome) {
			this.localHome = localHome;
		}

		public Object getEJBHome() {
			return localHome;
		}
     
		/**
		 * This declares RemoteException only to match HomeBody; the local home's create cannot
		 * throw it.
		 */
		public LayoutUtilities create()
			throws CreateException, RemoteException {
			LocalLayoutUtilities localEJB = localHome.create();
			return new LayoutUtilities(localEJB);
		}

	}

	private static class RemoteHomeBody implements HomeBody, Serializable {

		// This is the reference to the remote EJB's home interface.
		// All method calls will be delegated to this interface.
		private RemoteLayoutUtilitiesHome remoteHome;


		// This method is the constructor.
		private RemoteHomeBody(RemoteLayoutUtilitiesHome remoteHome) {
			this.remoteHome = remoteHome;
		}

		public Object getEJBHome() {
			return remoteHome;
		}

		public LayoutUtilities create()
			throws CreateException, RemoteException {
			RemoteLayoutUtilities remoteEJB = remoteHome.create();
			return new LayoutUtilities(remoteEJB);
		}

	}

	/**
	 * There is one implementation per access mode. The wrapper picks one in its constructor and
	 * never switches, so a bean created through the local home is always called locally, and a
	 * remote one always remotely.
	 */
	private static interface Body {

		public Object getEJB();

		/**
		 * This is declared as Exception because LocalBody throws EJBException or RemoveException
		 * and RemoteBody throws RemoteException or RemoveException. As a result, callers of the
		 * wrapper's removeEJB have to catch Exception.
		 */
		public void removeEJB() throws Exception;
		public Set checkDynamicListProviderScript(String providerScript, String listName, String providerMethod)
			throws IllegalArgumentException, RemoteException;
		public Set checkDynamicTriggerScript(String providerScript)
			throws IllegalArgumentException, RemoteException;
		public Map getDynamicListOptions(UserCredentials user, String listName, Map fields, String optionsKeyFieldName, String optionsDescriptorFieldName)
			throws IllegalArgumentException, RemoteException;
		public Map getDynamicListOptions(UserCredentials user, String listName, String parentValue, Map fields, String optionsKeyFieldName, String optionsDescriptorFieldName)
			throws IllegalArgumentException, RemoteException;
		public Map getSeniorKeyListOptions(UserCredentials user, String listName, String optionsKeyFieldName, String optionsDescriptorFieldName)
			throws IllegalArgumentException, RemoteException;
		public Map getSubSeniorKeyListOptions(UserCredentials user, String listName, Object seniorKeyValue, String optionsKeyFieldName, String optionsDescriptorFieldName)
			throws IllegalArgumentException, RemoteException;
		public Map getSeniorKeyListOptions(UserCredentials user, String listName, String optionsKeyFieldName, String optionsDescriptorFieldName, String extraMethodParameter)
			throws IllegalArgumentException, RemoteException;
		public Map getSubSeniorKeyListOptions(UserCredentials user, String listName, Object seniorKeyValue, String optionsKeyFieldName, String optionsDescriptorFieldName, String extraMethodParameter)
			throws IllegalArgumentException, RemoteException;
		public DynamicTriggerResult executeDynamicTrigger(UserCredentials user, String triggerName, Map fields)
			throws IllegalArgumentException, RemoteException;
		public DynamicTriggerResult executeDynamicTrigger(UserCredentials user, String triggerName, String seniorKeyValue, Map fields)
			throws IllegalArgumentException, RemoteException;

	}

	/**
	 * This wraps a bean created through the local home. The outer wrapper's RemoteException catch
	 * never fires on this path.
	 */
	private static class LocalBody implements Body, Serializable {

		// This is the reference to the local EJB.  All method calls will be
		// delegated to this EJB.
		private LocalLayoutUtilities localEJB;

		// This method is the constructor.
		private LocalBody(LocalLayoutUtilities localEJB) {
			this.localEJB = localEJB;
		}

		public Object getEJB() {
			return localEJB;
		}

		public void removeEJB()
			throws EJBException, RemoveException {
			localEJB.remove();
		}

		/**
		 * The local methods do not declare RemoteException because a call through a local
		 * interface does not throw it. Body still declares it so that RemoteBody fits the same
		 * interface.
		 */
		public Set checkDynamicListProviderScript(String providerScript, String listName, String providerMethod)
			throws IllegalArgumentException {
			return localEJB.checkDynamicListProviderScript(providerScript, listName, providerMethod);
		}

		public Set checkDynamicTriggerScript(String providerScript)
			throws IllegalArgumentException {
			return localEJB.checkDynamicTriggerScript(providerScript);
		}

		public Map getDynamicListOptions(UserCredentials user, String listName, Map fields, String optionsKeyFieldName, String optionsDescriptorFieldName)
			throws IllegalArgumentException {
			return localEJB.getDynamicListOptions(user, listName, fields, optionsKeyFieldName, optionsDescriptorFieldName);
		}

		public Map getDynamicListOptions(UserCredentials user, String listName, String parentValue, Map fields, String optionsKeyFieldName, String optionsDescriptorFieldName)
			throws IllegalArgumentException {
			return localEJB.getDynamicListOptions(user, listName, parentValue, fields, optionsKeyFieldName, optionsDescriptorFieldName);
		}

		public Map getSeniorKeyListOptions(UserCredentials user, String listName, String optionsKeyFieldName, String optionsDescriptorFieldName)
			throws IllegalArgumentException {
			return localEJB.getSeniorKeyListOptions(user, listName, optionsKeyFieldName, optionsDescriptorFieldName);
		}

		public Map getSubSeniorKeyListOptions(UserCredentials user, String listName, Object seniorKeyValue, String optionsKeyFieldName, String optionsDescriptorFieldName)
			throws IllegalArgumentException {
			return localEJB.getSubSeniorKeyListOptions(user, listName, seniorKeyValue, optionsKeyFieldName, optionsDescriptorFieldName);
		}

		public Map getSeniorKeyListOptions(UserCredentials user, String listName, String optionsKeyFieldName, String optionsDescriptorFieldName, String extraMethodParameter)
			throws IllegalArgumentException {
			return localEJB.getSeniorKeyListOptions(user, listName, optionsKeyFieldName, optionsDescriptorFieldName, extraMethodParameter);
		}

		public Map getSubSeniorKeyListOptions(UserCredentials user, String listName, Object seniorKeyValue, String optionsKeyFieldName, String optionsDescriptorFieldName, String extraMethodParameter)
			throws IllegalArgumentException {
			return localEJB.getSubSeniorKeyListOptions(user, listName, seniorKeyValue, optionsKeyFieldName, optionsDescriptorFieldName, extraMethodParameter);
		}

		public DynamicTriggerResult executeDynamicTrigger(UserCredentials user, String triggerName, Map fields)
			throws IllegalArgumentException {
			return localEJB.executeDynamicTrigger(user, triggerName, fields);
		}

		public DynamicTriggerResult executeDynamicTrigger(UserCredentials user, String triggerName, String seniorKeyValue, Map fields)
			throws IllegalArgumentException {
			return localEJB.executeDynamicTrigger(user, triggerName, seniorKeyValue, fields);
		}

		
	}

	/**
	 * Any call here can fail with RemoteException. The outer wrapper logs it and passes it on
	 * unchanged.
	 */
	private static class RemoteBody implements Body, Serializable {

		// This is the reference to the remote EJB.  All method calls will be
		// delegated to this EJB.
		private RemoteLayoutUtilities remoteEJB;

		// This method is the constructor.
		private RemoteBody(RemoteLayoutUtilities remoteEJB) {
			this.remoteEJB = remoteEJB;
		}

		public Object getEJB() {
			return remoteEJB;
		}

		public void removeEJB()
			throws RemoteException, RemoveException {
			remoteEJB.remove();
		}
		public Set checkDynamicListProviderScript(String providerScript, String listName, String providerMethod)
			throws IllegalArgumentException, RemoteException {
			return remoteEJB.checkDynamicListProviderScript(providerScript, listName, providerMethod);
		}

		public Set checkDynamicTriggerScript(String providerScript)
			throws IllegalArgumentException, RemoteException {
			return remoteEJB.checkDynamicTriggerScript(providerScript);
		}

		public Map getDynamicListOptions(UserCredentials user, String listName, Map fields, String optionsKeyFieldName, String optionsDescriptorFieldName)
			throws IllegalArgumentException, RemoteException {
			return remoteEJB.getDynamicListOptions(user, listName, fields, optionsKeyFieldName, optionsDescriptorFieldName);
		}

		public Map getDynamicListOptions(UserCredentials user, String listName, String parentValue, Map fields, String optionsKeyFieldName, String optionsDescriptorFieldName)
			throws IllegalArgumentException, RemoteException {
			return remoteEJB.getDynamicListOptions(user, listName, parentValue, fields, optionsKeyFieldName, optionsDescriptorFieldName);
		}

		public Map getSeniorKeyListOptions(UserCredentials user, String listName, String optionsKeyFieldName, String optionsDescriptorFieldName)
			throws IllegalArgumentException, RemoteException {
			return remoteEJB.getSeniorKeyListOptions(user, listName, optionsKeyFieldName, optionsDescriptorFieldName);
		}

		public Map getSubSeniorKeyListOptions(UserCredentials user, String listName, Object seniorKeyValue, String optionsKeyFieldName, String optionsDescriptorFieldName)
			throws IllegalArgumentException, RemoteException {
			return remoteEJB.getSubSeniorKeyListOptions(user, listName, seniorKeyValue, optionsKeyFieldName, optionsDescriptorFieldName);
		}

		public Map getSeniorKeyListOptions(UserCredentials user, String listName, String optionsKeyFieldName, String optionsDescriptorFieldName, String extraMethodParameter)
			throws IllegalArgumentException, RemoteException {
			return remoteEJB.getSeniorKeyListOptions(user, listName, optionsKeyFieldName, optionsDescriptorFieldName, extraMethodParameter);
		}

		public Map getSubSeniorKeyListOptions(UserCredentials user, String listName, Object seniorKeyValue, String optionsKeyFieldName, String optionsDescriptorFieldName, String extraMethodParameter)
			throws IllegalArgumentException, RemoteException {
			return remoteEJB.getSubSeniorKeyListOptions(user, listName, seniorKeyValue, optionsKeyFieldName, optionsDescriptorFieldName, extraMethodParameter);
		}

		public DynamicTriggerResult executeDynamicTrigger(UserCredentials user, String triggerName, Map fields)
			throws IllegalArgumentException, RemoteException {
			return remoteEJB.executeDynamicTrigger(user, triggerName, fields);
		}

		public DynamicTriggerResult executeDynamicTrigger(UserCredentials user, String triggerName, String seniorKeyValue, Map fields)
			throws IllegalArgumentException, RemoteException {
			return remoteEJB.executeDynamicTrigger(user, triggerName, seniorKeyValue, fields);
		}

		
	}
    
}
