package com.norvono.app.console.rolecode.ejb;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.rolecode.RoleCodeData;
import com.norvono.app.console.rolecode.RoleCodeKey;
import com.norvono.app.console.rolecode.RoleCodeKeyInUseException;
import com.norvono.app.console.rolecode.RoleCodeNameInUseException;
import com.norvono.app.console.rolecode.RoleCodeValidityException;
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
 * This is a wrapper class for an enterprise bean with a remote interface
 * in package com.norvono.app.console.rolecode.ejb
 * named RemoteRoleCodeManager or a local interface in
 * the same package named LocalRoleCodeManager.
 */
public class RoleCodeManager implements EJBWrapper, Serializable
{
	/**
	 * A reference to the class logger.
	 */
	private static final Logger LOGGER=Logger.getLogger(RoleCodeManager.class.getName());

	/** The wrapped enterprise bean reference.
	 * 
	 */
	private Body body;

	/**
	 * This is the constructor to use to wrap a remote enterprise
	 * bean reference.
	 * @param ejbRef The remote EJB reference.
	 * @exception NullPointerException If the supplied parameter is null.
	 */
	public RoleCodeManager(RemoteRoleCodeManager ejbRef) 
		throws NullPointerException
	{
		// Null is rejected here so that body is never null once construction succeeds; every
		// delegating method calls body without checking it.
		if(ejbRef != null)
		{
			//Create a remote body.
			body=new RemoteBody(ejbRef);
		}
		else
		{
			throw new NullPointerException("The specified remote EJB reference cannot be null.");
		}
	}
	
	/**
	 * This is the constructor to use to wrap a local enterprise
	 * bean reference.
	 * @param ejbRef The local EJB reference.
	 * @exception NullPointerException If the supplied parameter is null.
	 */
	public RoleCodeManager(LocalRoleCodeManager ejbRef) 
		throws NullPointerException
	{
		// Rejecting null here keeps body non-null for every later delegating call.
		if(ejbRef != null)
		{
			//Create a local body.
			body=new LocalBody(ejbRef);
		}
		else
		{
			throw new NullPointerException("The specified local EJB reference cannot be null.");
		}
	}
	
	/** Default constructor.
	 * 
	 * @exception CreateException If there exists a problem during 
	 *                            the creation of the enterprise bean 
	 *                            instance.
	 * @exception RemoteException If there exists a problem during 
	 *                            the interaction with the remote 
	 *                            object.
	 * @exception NamingException If there is a problem within the JNDI 
	 *                            repository
	 */
	public RoleCodeManager() 
		throws CreateException, RemoteException, NamingException
	{
		LocalRoleCodeManagerHome localHome;
		
		// Needed for definite assignment, since the try block may end in the catch before
		// localHome is set; the null also selects the remote path below.
		localHome=null;
	
		//Try to greb the local home interface.
		try
		{
			// Only a NamingException from the local lookup is swallowed, and a null result is
			// treated the same way; both lead to the remote path. Any other exception from the
			// lookup propagates, and so does a CreateException from the local create below, so a
			// failed local create never falls back to the remote home.
			localHome=getLocalHome();
		}
		catch(NamingException ex)
		{
			//The home is not found locally use try
			//the remote home
		}
		
		// The local home always wins when it is bound. The remote home is used only when the local
		// lookup failed or returned null, so binding both names does not make the remote bean
		// reachable through this constructor.
		if(localHome != null)
		{
			// If the local create throws CreateException, the constructor fails here; it does not
			// go on to try the remote home.
			LocalRoleCodeManager ejbRef;
			
			//Use the local home to create the enterprise bean.
			ejbRef=localHome.create();
			
			//Use the previously created ejb reference to crate 
			//a local body.
			body=new LocalBody(ejbRef);
		}
		else
		{
			// A NamingException from the remote lookup is not caught, so when neither home is
			// bound the constructor fails with the remote failure alone; the earlier local failure
			// is discarded.
			RemoteRoleCodeManager ejbRef;
			
			//Use the remote home to create the enterprise bean.
			ejbRef=createRemote();
			
			//Use the newly created ejb reference to create 
			//a remote body.
			body=new RemoteBody(ejbRef);
		}
	}

	/** 
	 * This constructor defaults to useing the local home interface that -is-
	 * located in the same JNDI context that is identified by the 
     * JNDI context key.  That is, if <code>NamingUtilities.lookup(contextKey,"local/RoleCodeManager",LocalRoleCodeManagerHome.class)</code>
	 * successfully executes then the local home will be used to create this enterprise bean.  If the same cannot
	 * be said for the home interface for the remote enterprise bean, then the attempt to
	 * create this enterprise bean object will fail and an exception will be thrown
	 * by the executing JVM.
	 * @param contextKey The JNDI context key to use for the lookup. 
	 * @exception CreateException If there exists a problem during 
	 *                            the creation of the enterprise bean 
	 *                            instance.
	 * @exception RemoteException If there exists a problem during 
	 *                            the interaction with the remote 
	 *                            object.
	 * @exception NamingException If there is a problem within the JNDI 
	 *                            repository
	 */
	public RoleCodeManager(String contextKey) 
		throws NullPointerException,CreateException, RemoteException, NamingException
	{
		// A null key is rejected before any lookup, so it never reaches getLocalHome and never
		// falls back to the remote home.
		if(contextKey != null)
		{
			LocalRoleCodeManagerHome localHome;
					
			// Must start as null so that a swallowed lookup failure selects the remote path below.
			localHome=null;
		
			//Try to greb the local home interface.
			try
			{
				// A local lookup failure or a null result under this key leads to the remote path;
				// a CreateException from the local create below still ends the constructor with no
				// remote retry.
				localHome=getLocalHome(contextKey);
			}
			catch(NamingException ex)
			{
				//The home is not found locally use try
				//the remote home
			}
			
			if(localHome != null)
			{
				LocalRoleCodeManager ejbRef;
				
				//Use the local home to create the enterprise bean.
				ejbRef=localHome.create();
				
				//Use the previously created ejb reference to crate 
				//a local body.
				body=new LocalBody(ejbRef);
			}
			else
			{
				// When neither home is bound under this key, the remote lookup's NamingException
				// ends the constructor and the local failure is not reported.
				RemoteRoleCodeManager ejbRef;
				
				//Use the remote home to create the enterprise bean.
				ejbRef=createRemote(contextKey);
				
				//Use the newly created ejb reference to create 
				//a remote body.
				body=new RemoteBody(ejbRef);
			}
		}
		else
		{
			throw new NullPointerException("The specified JNDI context key cannot be null.");	
		}	
	}

	/** 
	 * This constructor defaults to useing the local home interface that -is-
	 * located in the same JNDI context that is specified.  That is, if <code>NamingUtilities.lookup(context,"local/RoleCodeManager",LocalRoleCodeManagerHome.class)</code>
	 * successfully executes then the local home will be used to create this enterprise bean.  If the same cannot
	 * be said for the home interface for the remote enterprise bean, then the attempt to
	 * create this enterprise bean object will fail and an exception will be thrown
	 * by the executing JVM.
	 * @param context The JNDI context to use for the lookup. 
	 * @exception CreateException If there exists a problem during 
	 *                            the creation of the enterprise bean 
	 *                            instance.
	 * @exception RemoteException If there exists a problem during 
	 *                            the interaction with the remote 
	 *                            object.
	 * @exception NamingException If there is a problem within the JNDI 
	 *                            repository
	 */
	public RoleCodeManager(Context context) 
		throws NullPointerException,CreateException, RemoteException, NamingException
	{
		// A null context is rejected before any lookup, so it cannot fall through to the remote
		// path.
		if(context != null)
		{
			LocalRoleCodeManagerHome localHome;
					
			localHome=null;
		
			//Try to greb the local home interface.
			try
			{
				// A NamingException or a null result from the local lookup in this context selects
				// the remote path; exceptions of other types, and a failed local create,
				// propagate.
				localHome=getLocalHome(context);
			}
			catch(NamingException ex)
			{
				//The home is not found locally use try
				//the remote home
			}
			
			if(localHome != null)
			{
				LocalRoleCodeManager ejbRef;
				
				//Use the local home to create the enterprise bean.
				ejbRef=localHome.create();
				
				//Use the previously created ejb reference to crate 
				//a local body.
				body=new LocalBody(ejbRef);
			}
			else
			{
				// With neither home bound in this context, the caller sees only the remote
				// lookup's NamingException.
				RemoteRoleCodeManager ejbRef;
				
				//Use the remote home to create the enterprise bean.
				ejbRef=createRemote(context);
				
				//Use the newly created ejb reference to create 
				//a remote body.
				body=new RemoteBody(ejbRef);
			}
		}
		else
		{
			throw new NullPointerException("The specified JNDI context cannot be null.");
		}
	}

	/**
	 * Get an object reference to the enterprise bean.  What kind
	 * of reference (local or remote) will be provided is left up
	 * to the underlying implementation.  The object reference
	 * returned can be cast to either a RemoteRoleCodeManager
	 * or a LocalRoleCodeManager.
	 * @return The wrapped enterprise bean object reference.
	 */
	public Object getEJB()
	{
		//Return the wrapped enterprise bean.
		return(body.getEJB());
	}
	
	/**
	 * Remove the wrapper enterprise bean.  What type of reference
	 * will be used is not guarenteed and this method simply defers
	 * to the underlying implementation object.
	 * @exception RemoteException If there exists a problem during
	 * 							  the remote removal.
	 * @exception RemoveException If there exists a problem during
	 * 							  the actual removal.
	 */
	public void removeEJB() throws Exception
	{
		//Defer to the underlying body.
		body.removeEJB();
	}

	/**
	 * This is a reference to the enterprise Bean method
	 * getRoleCode.  This method will defer execution to
	 * the wrapped enterprise bean by forwarding the parameters
	 * along to the enterprise bean.
	 * @param credentials The credentials.
	 * @param configRevKey The configuration revision key.
	 * @param roleCodeKey The role code key.
	 * @return The role code data for the identified role code.
	 * @exception NullPointerException If any of the parameters to getRoleCode are null.
	 * @exception RemoteException If there exists an error during the remote operation.
	 */
	public RoleCodeData getRoleCode(UserCredentials credentials,ConfigRevisionKey configRevKey,RoleCodeKey roleCodeKey) throws NullPointerException,RemoteException
	{
		try
		{
			//Defer to the body.
			return(body.getRoleCode(credentials,configRevKey,roleCodeKey));
		}
		catch(RemoteException ex)
		{
			// The same exception instance is rethrown after logging, so callers see exactly what
			// the bean threw. NullPointerException is a RuntimeException and is logged here; with
			// a local bean, container failures arrive as the unchecked EJBException and are also
			// logged in that branch. RemoteException and RuntimeException are unrelated types, so
			// the order of these catch clauses does not matter.
			LOGGER.log(Level.SEVERE, "Exception caught.", ex);
			throw(ex);
		}
		catch(RuntimeException ex)
		{
			LOGGER.log(Level.SEVERE, "Exception caught.", ex);
			throw(ex);
		}
		catch(Error ex)
		{
			// Error is caught separately because it is neither a RemoteException nor a
			// RuntimeException; it is logged and rethrown unchanged rather than wrapped.
			LOGGER.log(Level.SEVERE, "Error caught.", ex);
			throw(ex);
		}
	}

	/**
	 * This is a reference to the enterprise Bean method
	 * checkRoleCode.  This method will defer execution to
	 * the wrapped enterprise bean by forwarding the parameters
	 * along to the enterprise bean.
	 * @param credentials The credentials.
	 * @param configRevKey The configuration revision key.
	 * @param roleCodeKey The role code key.
	 * @return True, if the role code exists.
	 * @exception NullPointerException If any of the parameters to checkRoleCode are null.
	 * @exception RemoteException If there exists an error during the remote operation.
	 */
	public boolean checkRoleCode(UserCredentials credentials,ConfigRevisionKey configRevKey,RoleCodeKey roleCodeKey) throws NullPointerException,RemoteException
	{
		try
		{
			//Defer to the body.
			return(body.checkRoleCode(credentials,configRevKey,roleCodeKey));
		}
		catch(RemoteException ex)
		{
			LOGGER.log(Level.SEVERE, "Exception caught.", ex);
			throw(ex);
		}
		catch(RuntimeException ex)
		{
			LOGGER.log(Level.SEVERE, "Exception caught.", ex);
			throw(ex);
		}
		catch(Error ex)
		{
			LOGGER.log(Level.SEVERE, "Error caught.", ex);
			throw(ex);
		}
	}

	/**
	 * This is a reference to the enterprise Bean method
	 * checkRoleCodeName.  This method will defer execution to
	 * the wrapped enterprise bean by forwarding the parameters
	 * along to the enterprise bean.
	 * @param credentials The credentials.
	 * @param configRevKey The configuration revision key.
	 * @param name The role code name.
	 * @return True, if the role code exists.
	 * @exception NullPointerException If any of the parameters to checkRoleCodeName are null.
	 * @exception RemoteException If there exists an error during the remote operation.
	 */
	public boolean checkRoleCodeName(UserCredentials credentials,ConfigRevisionKey configRevKey,String name) throws NullPointerException,RemoteException
	{
		try
		{
			//Defer to the body.
			return(body.checkRoleCodeName(credentials,configRevKey,name));
		}
		catch(RemoteException ex)
		{
			LOGGER.log(Level.SEVERE, "Exception caught.", ex);
			throw(ex);
		}
		catch(RuntimeException ex)
		{
			LOGGER.log(Level.SEVERE, "Exception caught.", ex);
			throw(ex);
		}
		catch(Error ex)
		{
			LOGGER.log(Level.SEVERE, "Error caught.", ex);
			throw(ex);
		}
	}

	/**
	 * This is a reference to the enterprise Bean method
	 * getRoleCodes.  This method will defer execution to
	 * the wrapped enterprise bean by forwarding the parameters
	 * along to the enterprise bean.
	 * @param credentials The credentials.
	 * @param configRevKey The configuration revision key.
	 * @param filter The matching filter.
	 * @return A map of role code data objects, indexed by their associated keys.
	 * @exception NullPointerException If any of the parameters to getRoleCodes are null.
	 * @exception RemoteException If there exists an error during the remote operation.
	 */
	public Map getRoleCodes(UserCredentials credentials,ConfigRevisionKey configRevKey,Filter filter) throws NullPointerException,RemoteException
	{
		try
		{
			//Defer to the body.
			return(body.getRoleCodes(credentials,configRevKey,filter));
		}
		catch(RemoteException ex)
		{
			LOGGER.log(Level.SEVERE, "Exception caught.", ex);
			throw(ex);
		}
		catch(RuntimeException ex)
		{
			LOGGER.log(Level.SEVERE, "Exception caught.", ex);
			throw(ex);
		}
		catch(Error ex)
		{
			LOGGER.log(Level.SEVERE, "Error caught.", ex);
			throw(ex);
		}
	}

	/**
	 * This is a reference to the enterprise Bean method
	 * createRoleCode.  This method will defer execution to
	 * the wrapped enterprise bean by forwarding the parameters
	 * along to the enterprise bean.
	 * @param credentials The credentials.
	 * @param configRevKey The configuration revision key.
	 * @param roleCodeData The role code to create.
	 * @return The newly created role code key.
	 * @exception RoleCodeKeyInUseException Thrown if the role code key 
	 *                                      or ID defined within the meta data object is already in use.
	 * @exception RoleCodeNameInUseException Thrown if the role code name is already in use.
	 * @exception RoleCodeValidityException Thrown if the associated role code data object is invalid.
	 * @exception RemoteException If there exists an error during the remote operation.
	 */
	public RoleCodeKey createRoleCode(UserCredentials credentials,ConfigRevisionKey configRevKey,RoleCodeData roleCodeData) throws RoleCodeKeyInUseException,RoleCodeNameInUseException,RoleCodeValidityException,RemoteException
	{
		// RoleCodeKeyInUseException, RoleCodeNameInUseException and RoleCodeValidityException are
		// checked and not caught here, so they reach the caller without being logged by this
		// wrapper; only remote, runtime and Error failures are logged.
		try
		{
			//Defer to the body.
			return(body.createRoleCode(credentials,configRevKey,roleCodeData));
		}
		catch(RemoteException ex)
		{
			LOGGER.log(Level.SEVERE, "Exception caught.", ex);
			throw(ex);
		}
		catch(RuntimeException ex)
		{
			LOGGER.log(Level.SEVERE, "Exception caught.", ex);
			throw(ex);
		}
		catch(Error ex)
		{
			LOGGER.log(Level.SEVERE, "Error caught.", ex);
			throw(ex);
		}
	}

	/**
	 * This is a reference to the enterprise Bean method
	 * updateRoleCode.  This method will defer execution to
	 * the wrapped enterprise bean by forwarding the parameters
	 * along to the enterprise bean.
	 * @param credentials The credentials.
	 * @param configRevKey The configuration revision key.
	 * @param roleCodeData The new role code data.
	 * @exception RoleCodeNameInUseException Thrown if the role code name is already in use.
	 * @exception RoleCodeValidityException Thrown if the associated role code data object is invalid.
	 * @exception RemoteException If there exists an error during the remote operation.
	 */
	public void updateRoleCode(UserCredentials credentials,ConfigRevisionKey configRevKey,RoleCodeData roleCodeData) throws RoleCodeNameInUseException,RoleCodeValidityException,RemoteException
	{
		// RoleCodeNameInUseException and RoleCodeValidityException pass through unlogged; only
		// RemoteException, runtime exceptions and Errors are logged before being rethrown.
		try
		{
			//Defer to the body.
			body.updateRoleCode(credentials,configRevKey,roleCodeData);
		}
		catch(RemoteException ex)
		{
			LOGGER.log(Level.SEVERE, "Exception caught.", ex);
			throw(ex);
		}
		catch(RuntimeException ex)
		{
			LOGGER.log(Level.SEVERE, "Exception caught.", ex);
			throw(ex);
		}
		catch(Error ex)
		{
			LOGGER.log(Level.SEVERE, "Error caught.", ex);
			throw(ex);
		}
	}

	/**
	 * This is a reference to the enterprise Bean method
	 * deleteRoleCode.  This method will defer execution to
	 * the wrapped enterprise bean by forwarding the parameters
	 * along to the enterprise bean.
	 * @param credentials The credentials.
	 * @param configRevKey The configuration revision key.
	 * @param roleCodeKey The role code key to delete.
	 * @exception RemoteException If there exists an error during the remote operation.
	 */
	public void deleteRoleCode(UserCredentials credentials,ConfigRevisionKey configRevKey,RoleCodeKey roleCodeKey) throws RemoteException
	{
		try
		{
			//Defer to the body.
			body.deleteRoleCode(credentials,configRevKey,roleCodeKey);
		}
		catch(RemoteException ex)
		{
			LOGGER.log(Level.SEVERE, "Exception caught.", ex);
			throw(ex);
		}
		catch(RuntimeException ex)
		{
			LOGGER.log(Level.SEVERE, "Exception caught.", ex);
			throw(ex);
		}
		catch(Error ex)
		{
			LOGGER.log(Level.SEVERE, "Error caught.", ex);
			throw(ex);
		}
	}

	/**
	 * This is a reference to the enterprise Bean method
	 * deleteRoleCodes.  This method will defer execution to
	 * the wrapped enterprise bean by forwarding the parameters
	 * along to the enterprise bean.
	 * @param credentials The credentials.
	 * @param configRevKey The configuration revision key.
	 * @param roleCodeKeys The role code keys to delete.
	 * @exception RemoteException If there exists an error during the remote operation.
	 */
	public void deleteRoleCodes(UserCredentials credentials,ConfigRevisionKey configRevKey,Set roleCodeKeys) throws RemoteException
	{
		try
		{
			//Defer to the body.
			body.deleteRoleCodes(credentials,configRevKey,roleCodeKeys);
		}
		catch(RemoteException ex)
		{
			LOGGER.log(Level.SEVERE, "Exception caught.", ex);
			throw(ex);
		}
		catch(RuntimeException ex)
		{
			LOGGER.log(Level.SEVERE, "Exception caught.", ex);
			throw(ex);
		}
		catch(Error ex)
		{
			LOGGER.log(Level.SEVERE, "Error caught.", ex);
			throw(ex);
		}
	}

	/**
	 * This is a reference to the enterprise Bean method
	 * getMaximumRoleCodeID.  This method will defer execution to
	 * the wrapped enterprise bean by forwarding the parameters
	 * along to the enterprise bean.
	 * @param credentials The credentials.
	 * @param configRevKey The configuration revision key.
	 * @return The maximum role code ID value.
	 * @exception RemoteException If there exists an error during the remote operation.
	 */
	public int getMaximumRoleCodeID(UserCredentials credentials,ConfigRevisionKey configRevKey) throws RemoteException
	{
		// The bean's int is passed through as is; this wrapper does not check its range.
		try
		{
			//Defer to the body.
			return(body.getMaximumRoleCodeID(credentials,configRevKey));
		}
		catch(RemoteException ex)
		{
			LOGGER.log(Level.SEVERE, "Exception caught.", ex);
			throw(ex);
		}
		catch(RuntimeException ex)
		{
			LOGGER.log(Level.SEVERE, "Exception caught.", ex);
			throw(ex);
		}
		catch(Error ex)
		{
			LOGGER.log(Level.SEVERE, "Error caught.", ex);
			throw(ex);
		}
	}

	/**
	 * This is a method to gain access to the remote home
	 * interface for this enterprise bean.  This method will try and grab
	 * RemoteRoleCodeManagerHome from the JNDI repository
	 * by using the jndi name remote/RoleCodeManager.
	 * @return RemoteRoleCodeManagerHome The remote home of the enterprise bean.
	 * @exception NamingException If there exists a problem with the JNDI process.
	 */	
	public static RemoteRoleCodeManagerHome getRemoteHome() throws NamingException
	{
		// Uses NamingUtilities' default lookup, unlike the overloads that take a context key or a
		// context. The name remote/RoleCodeManager has to match the name the remote home is bound
		// under, or this throws NamingException.
		RemoteRoleCodeManagerHome remoteHome;
		
		//Get the remote home.
		remoteHome=NamingUtilities.lookupEJB("remote/RoleCodeManager",RemoteRoleCodeManagerHome.class);
				
		//Return the enterprise bean remote home.
		return(remoteHome);			
	}

	/**
	 * This is a method to gain access to the remote home
	 * interface for this enterprise bean.  This method will try and grab
	 * RemoteRoleCodeManagerHome from the JNDI repository
	 * by using the jndi name remote/RoleCodeManager and
	 * will use the context identified by the supplied JNDI context key.  
	 * @param contextKey The JNDI context to use during remote home reference extraction.
	 * @return RemoteRoleCodeManagerHome The remote home of the enterprise bean.
	 * @exception NamingException If there exists a problem with the JNDI process.
	 * @exception NullPointerException If the supplied parameter is null.
	 */	
	public static RemoteRoleCodeManagerHome getRemoteHome(String contextKey) throws NullPointerException,NamingException
	{
		// The lookup casts to the requested class; any other type bound under the name
		// fails with ClassCastException, which the constructors do not catch.
		RemoteRoleCodeManagerHome remoteHome;
		
		//Check parameters.
		if(contextKey != null)
		{
			//Get the remote home using the specified key.
			remoteHome=NamingUtilities.lookup(contextKey,"remote/RoleCodeManager",RemoteRoleCodeManagerHome.class);
					
			//Return the enterprise bean remote home.
			return(remoteHome);
		}			
		//Invalid parameter.
		else
		{
			throw new NullPointerException("The specified parameter cannot be null.");
		}
	}

	/**
	 * This is a method to gain access to the remote home
	 * interface for this enterprise bean.  This method will try and grab
	 * RemoteRoleCodeManagerHome from the JNDI repository
	 * by using the jndi name remote/RoleCodeManager and
	 * will use the supplied context to search for the home interface with.
	 * @param context The JNDI context to use during remote home reference extraction.
	 * @return RemoteRoleCodeManagerHome The remote home of the enterprise bean.
	 * @exception NamingException If there exists a problem with the JNDI process.
	 * @exception NullPointerException If the supplied parameter is null.
	 */	
	public static RemoteRoleCodeManagerHome getRemoteHome(Context context) throws NamingException,NullPointerException
	{
		// The lookup fails with ClassCastException if the object bound under remote/RoleCodeManager
		// in this context is not a RemoteRoleCodeManagerHome.
		RemoteRoleCodeManagerHome remoteHome;
		
		//Check parameters.
		if(context != null)
		{
			//Get the remote home from the specified context.
			remoteHome=NamingUtilities.lookup(context,"remote/RoleCodeManager",RemoteRoleCodeManagerHome.class);
					
			//Return the enterprise bean remote home.
			return(remoteHome);			
		}
		//Invalid parameter.
		else
		{
			throw new NullPointerException("The specified parameter cannot be null.");
		}
	}

	/**
	 * This is a convenience method used to create an instance of 
	 * the remote enterprise bean from a remote home object.
	 * @return An instance of RemoteRoleCodeManager
	 * @exception CreateException If there exists a problem instanciating the enterprise bean implementation class.
	 * @exception RemoteException If there exists a problem on the remote call.
	 * @exception NamingException If there exists a problem with JNDI processing.
	 */
	public static RemoteRoleCodeManager createRemote() throws CreateException, RemoteException, NamingException
	{
		// Each call looks the home up again; this class keeps no home between calls.
		return(getRemoteHome().create());
	}
	
	/**
	 * This is a convenience method used to create an instance of 
	 * the remote enterprise bean from a remote home object.
	 * @param contextKey The JNDI context to use during remote home reference extraction.
	 * @return An instance of RemoteRoleCodeManager
	 * @exception CreateException If there exists a problem instanciating the enterprise bean implementation class.
	 * @exception RemoteException If there exists a problem on the remote call.
	 * @exception NamingException If there exists a problem with JNDI processing.
	 * @exception NullPointerException If the supplied parameter is null.
	 */
	public static RemoteRoleCodeManager createRemote(String contextKey) throws CreateException, RemoteException, NamingException, NullPointerException
	{
		// Checked here as well as in getRemoteHome so that the message names the JNDI context key;
		// getRemoteHome's own message is generic.
		if(contextKey != null)
		{
			return(getRemoteHome(contextKey).create());
		}
		else
		{
			throw new NullPointerException("The specified JNDI context key cannot be null.");	
		}
	}
	
	/**
	 * This is a convenience method used to create an instance of 
	 * the remote enterprise bean from a remote home object.
	 * @param context The JNDI context to use during remote home reference extraction.
	 * @return An instance of RemoteRoleCodeManager
	 * @exception CreateException If there exists a problem instanciating the enterprise bean implementation class.
	 * @exception RemoteException If there exists a problem on the remote call.
	 * @exception NamingException If there exists a problem with JNDI processing.
	 * @exception NullPointerException If the supplied parameter is null.
	 */
	public static RemoteRoleCodeManager createRemote(Context context) throws CreateException, RemoteException, NamingException, NullPointerException
	{
		// Checked here so the message names the JNDI context; getRemoteHome would otherwise reject
		// null with a generic message.
		if(context != null)
		{
			return(getRemoteHome(context).create());
		}
		else
		{
			throw new NullPointerException("The specified JNDI context cannot be null.");	
		}
	}
	
	/**
	 * This is a method to gain access to the local home
	 * interface for this enterprise bean.  This method will try and grab
	 * LocalRoleCodeManagerHome from the JNDI repository
	 * by using the jndi name local/RoleCodeManager and
	 * will use the default context.
	 * @return LocalRoleCodeManagerHome The local home of the enterprise bean.
	 * @exception NamingException If there exists a problem with the JNDI process.
	 */	
	public static LocalRoleCodeManagerHome getLocalHome() throws NamingException
	{
		// Uses NamingUtilities' default lookup with the name local/RoleCodeManager; the
		// constructors treat a NamingException from here as "no local home" and move on to the
		// remote home.
		LocalRoleCodeManagerHome localHome;
		
		//Get the local home.
		localHome=NamingUtilities.lookupEJB("local/RoleCodeManager",LocalRoleCodeManagerHome.class);
			
		//Return the enterprise bean local home.
		return(localHome);			
	}

	/**
	 * This is a method to gain access to the local home
	 * interface for this enterprise bean.  This method will try and grab
	 * LocalRoleCodeManagerHome from the JNDI repository
	 * by using the jndi name local/RoleCodeManager and
	 * will use the context identified by the supplied JNDI context key.  
	 * @param contextKey The JNDI context key to use during local home reference extraction.
	 * @return LocalRoleCodeManagerHome The local home of the enterprise bean.
	 * @exception NamingException If there exists a problem with the JNDI process.
	 * @exception NullPointerException If the supplied parameter is null.
	 */	
	public static LocalRoleCodeManagerHome getLocalHome(String contextKey) throws NullPointerException,NamingException
	{
		// A ClassCastException from the lookup below is not a NamingException, so the constructors
		// let it propagate instead of falling back to the remote home.
		LocalRoleCodeManagerHome localHome;
		
		//Check parameters.
		if(contextKey != null)
		{
			//Get the local home using the specified key.
			localHome=NamingUtilities.lookup(contextKey,"local/RoleCodeManager",LocalRoleCodeManagerHome.class);
					
			//Return the enterprise bean local home.
			return(localHome);
		}			
		//Invalid parameter.
		else
		{
			throw new NullPointerException("The specified parameter cannot be null.");
		}
	}

	/**
	 * This is a method to gain access to the local home
	 * interface for this enterprise bean.  This method will try and grab
	 * LocalRoleCodeManagerHome from the JNDI repository
	 * by using the jndi name local/RoleCodeManager and
	 * will use the supplied context to search for the home interface with.
	 * @param context The JNDI context to use during local home reference extraction.
	 * @return LocalRoleCodeManagerHome The local home of the enterprise bean.
	 * @exception NamingException If there exists a problem with the JNDI process.
	 * @exception NullPointerException If the supplied parameter is null.
	 */	
	public static LocalRoleCodeManagerHome getLocalHome(Context context) throws NullPointerException,NamingException
	{
		// A wrongly typed object bound under local/RoleCodeManager fails the lookup below with
		// ClassCastException, which does not trigger the remote fallback.
		LocalRoleCodeManagerHome localHome;
		
		//Check parameters.
		if(context != null)
		{
			//Get the local home from the specified context.
			localHome=NamingUtilities.lookup(context,"local/RoleCodeManager",LocalRoleCodeManagerHome.class);
					
			//Return the enterprise bean local home.
			return(localHome);			
		}
		//Invalid parameter.
		else
		{
			throw new NullPointerException("The specified parameter cannot be null.");
		}
	}

	/**
	 * This is a convenience method used to create an instance of 
	 * the local enterprise bean from a local home object.
	 * @return An instance of LocalRoleCodeManager
	 * @exception CreateException If there exists a problem instanciating the enterprise bean implementation class.
	 * @exception NamingException If there exists a problem with JNDI processing.
	 */
	public static LocalRoleCodeManager createLocal() throws CreateException, NamingException
	{
		// A new lookup is made on every call; no home is kept by this class.
		return(getLocalHome().create());
	}
	
	/**
	 * This is a convenience method used to create an instance of 
	 * the local enterprise bean from a local home object.
	 * @param contextKey The JNDI context key to use during local home reference extraction.
	 * @return An instance of LocalRoleCodeManager
	 * @exception CreateException If there exists a problem instanciating the enterprise bean implementation class.
	 * @exception NamingException If there exists a problem with JNDI processing.
	 * @exception NullPointerException If the supplied parameter is null.
	 */
	public static LocalRoleCodeManager createLocal(String contextKey) throws CreateException, NamingException, NullPointerException
	{
		// Checked here so the message names the JNDI context key rather than the generic one from
		// getLocalHome.
		if(contextKey != null)
		{
			return(getLocalHome(contextKey).create());
		}
		else
		{
			throw new NullPointerException("The specified JNDI context key cannot be null.");	
		}
	}
	
	/**
	 * This is a convenience method used to create an instance of 
	 * the local enterprise bean from a local home object.
	 * @param context The JNDI context to use during local home reference extraction.
	 * @return An instance of LocalRoleCodeManager
	 * @exception CreateException If there exists a problem instanciating the enterprise bean implementation class.
	 * @exception NamingException If there exists a problem with JNDI processing.
	 * @exception NullPointerException If the supplied parameter is null.
	 */
	public static LocalRoleCodeManager createLocal(Context context) throws CreateException, NamingException, NullPointerException
	{
		// Checked here so the message names the JNDI context rather than the generic one from
		// getLocalHome.
		if(context != null)
		{
			return(getLocalHome(context).create());
		}
		else
		{
			throw new NullPointerException("The specified JNDI context cannot be null.");	
		}
	}
	
	/**
	 * This is a convenience class used to wrap an enterprise bean home.  This
	 * class should be serializable for use across a remote
	 * call and thus any reference to another class must
	 * be serializable if it is a member variable.
	 */
	public static class Home implements Serializable
	{
		/**
		 * This is the home body implementation that is 
		 * wrapped by this enterprise bean home object.
		 */
		private HomeBody homeBody;
		
		/**
		 * A constructor to use if the remote enterprise bean home
		 * interface has already been obtained by the given interface.
		 * @param remoteHome The remote home ref'erence.
		 * @exception NullPointerException If the supplied parameter is null.
		 */
		public Home(RemoteRoleCodeManagerHome remoteHome)
		{
			// Null is rejected here so homeBody is never null and create never fails on it.
			if(remoteHome != null)
			{
				this.homeBody=new RemoteHomeBody(remoteHome);
			}
			else
			{
				throw new NullPointerException("The specified remote EJB home reference cannot be null.");
			}
		}
		
		/**
		 * A constructor to use if the local enterprise bean home
		 * interface has already been obtained by the given interface.
		 * @param localHome The local home ref'erence.
		 * @exception NullPointerException If the supplied parameter is null.
		 */
		public Home(LocalRoleCodeManagerHome localHome)
		{
			// Null is rejected here, so create can always delegate to homeBody.
			if(localHome != null)
			{
				this.homeBody=new LocalHomeBody(localHome);
			}
			else
			{
				throw new NullPointerException("The specified local EJB home reference cannot be null.");
			}
		}
		
		/**
		 * This constructor simply does a lookup for the home interface
		 * and if FIRST defers to the local home interfaces so that the default
		 * context is used to find
		 * an appropriate class.  If the local home cannot be found, then this
		 * method will move to attempt to find the remote home.  If even the
		 * remote home cannot be found an IllegalStateException is thrown.
		 * @exception IllegalStateException If an appropriate home could not be found within JNDI.
		 */
		public Home() throws IllegalStateException
		{
			// Unlike the RoleCodeManager constructors, the Home constructors turn lookup failures
			// into the unchecked IllegalStateException, so callers never see a checked
			// NamingException from them.
			NamingException ex1;
			LocalRoleCodeManagerHome localHome;
			
			// ex1 stays null when the local lookup returns null without throwing; the failure
			// message then shows "null" for the local part.
			ex1=null;
			localHome=null;
		
			//Grab the local home interface.
			try
			{
				// Only NamingException is caught; a runtime exception from the lookup propagates
				// unwrapped and the remote home is not tried.
				localHome=RoleCodeManager.getLocalHome();
			}
			catch(NamingException ex)
			{
				ex1=ex;
			}
			
			//If the local home was found then we should use it.
			if(localHome != null)
			{
				//Use the local home.
				this.homeBody=new LocalHomeBody(localHome);
			}
			else
			{
				// The remote lookup uses the default naming context, like the local lookup before
				// it.
				try
				{
					//Use the remote home.
					this.homeBody=new RemoteHomeBody(RoleCodeManager.getRemoteHome());			
				}
				catch(NamingException ex2)
				{
					// Only the string forms of the two lookup failures go into this message;
					// neither exception is attached as a cause, so both stack traces are lost. If
					// the local lookup returned null instead of throwing, ex1 is still null and
					// the first part of the message reads "null".
					throw new IllegalStateException("Neither the local nor the remote home interface could be found in JNDI.  "+"e1={ "+ex1+
					                                " ], e2=[ "
					                                +ex2+
					                                " ]");
				}
			}
		}
		
		/**
		 * This constructor simply does a lookup for the home interface
		 * and if FIRST defers to the local home interfaces so that the provided
		 * context is used to find an appropriate class.  If the local home 
		 * cannot be found, then this method will move to attempt to find the remote home
		 * within the same context.
		 * @param contextKey The JNDI context key to use for the lookup.
		 * @exception NullPointerException If the supplied parameter is null.
		 * @exception IllegalStateException If an appropriate home could not be found within JNDI.
		 */
		public Home(String contextKey) throws NullPointerException,IllegalStateException
		{
			// A null key is rejected before any lookup and is not turned into an
			// IllegalStateException.
			if(contextKey != null)
			{
				NamingException ex1;
				LocalRoleCodeManagerHome localHome;
				
				// ex1 is only set by a NamingException; a null local home leaves it null.
				ex1=null;
				localHome=null;
			
				//Grab the local home interface.
				try
				{
					// A NamingException here is kept for the failure message, and the remote home
					// is then looked up under the same key.
					localHome=RoleCodeManager.getLocalHome(contextKey);
				}
				catch(NamingException ex)
				{
					ex1=ex;
				}
				
				//If the local home was found then we should use it.
				if(localHome != null)
				{
					//Use the local home.
					this.homeBody=new LocalHomeBody(localHome);
				}
				else
				{
					// The remote lookup uses the same context key as the failed local lookup; no
					// other context is tried.
					try
					{
						//Use the remote home.
						this.homeBody=new RemoteHomeBody(RoleCodeManager.getRemoteHome(contextKey));			
					}
					catch(NamingException ex2)
					{
						// As in the no-argument constructor, only the text of both failures is
						// kept, with no cause attached; ex1 is null when the local lookup returned
						// null without throwing.
						throw new IllegalStateException("Neither the local nor the remote home interface could be found in JNDI.  "+"e1={ "+ex1+
						                                " ], e2=[ "
						                                +ex2+
						                                " ]");
					}
				}
			}
			else
			{
				throw new NullPointerException("The specified JNDI context key cannot be null.");
			}
		}
		
		/**
		 * This constructor simply does a lookup for the home interface
		 * and if FIRST defers to the local home interfaces so that the provided
		 * context is used to find an appropriate class.  If the local home 
		 * cannot be found, then this method will move to attempt to find the remote home
		 * within the same context.
		 * @param context The JNDI context to use for the lookup.
		 * @exception NullPointerException If the supplied parameter is null.
		 * @exception IllegalStateException If an appropriate home could not be found within JNDI.
		 */
		public Home(Context context) throws NullPointerException,IllegalStateException
		{
			// A null context is rejected before any lookup and is not turned into an
			// IllegalStateException.
			if(context != null)
			{
				NamingException ex1;
				LocalRoleCodeManagerHome localHome;
				
				ex1=null;
				localHome=null;
			
				//Grab the local home interface.
				try
				{
					// A NamingException here is kept for the failure message, and the remote home
					// is then looked up in the same context.
					localHome=RoleCodeManager.getLocalHome(context);
				}
				catch(NamingException ex)
				{
					ex1=ex;
				}
				
				//If the local home was found then we should use it.
				if(localHome != null)
				{
					//Use the local home.
					this.homeBody=new LocalHomeBody(localHome);
				}
				else
				{
					// The remote lookup uses the same context as the failed local lookup; no other
					// context is tried.
					try
					{
						//Use the remote home.
						this.homeBody=new RemoteHomeBody(RoleCodeManager.getRemoteHome(context));			
					}
					catch(NamingException ex2)
					{
						// Only the text of both lookup failures survives in this message, and ex1
						// is null if the local lookup returned null rather than throwing.
						throw new IllegalStateException("Neither the local nor the remote home interface could be found in JNDI.  "+"e1={ "+ex1+
						                                " ], e2=[ "
						                                +ex2+
						                                " ]");
					}
				}
			}
			else
			{
				throw new NullPointerException("The specified JNDI context cannot be null.");
			}
		}
		
		/**
		 * A method to create a new enterprise bean called
		 * RoleCodeManager.
		 * @return RoleCodeManager A new instance of RoleCodeManager.
		 * @exception CreateException If there exists a problem creating the new EJB object.
		 * @exception RemoteException If there exists a problem on the remote call.
		 */
		public RoleCodeManager create() throws CreateException, RemoteException
		{
			//Defer to the home body.
			return(homeBody.create());
		}
	}
	
	/**
	 * This is an interface for a class that wraps the implementation for the 
	 * enterprise bean home object.  This may be a remote home or a local
	 * enterprise bean home.
	 */
	private static interface HomeBody
	{
		/**
		 * This method will return the home interface for this wrapper
		 * class.  That is, what is returned is the remote home if this class
		 * is backed by a remote enterprise bean.  If on the other hand, 
		 * this class is backed by a local enterprise bean, then what is
		 * returned is the local home.
		 * @return The backing remote or local enterprise bean home object.
		 */
		public Object getEJBHome();
		
		/**
		 * A method to create a new enterprise bean called
		 * RoleCodeManager.
		 * @return RoleCodeManager A new instance of RoleCodeManager.
		 * @exception CreateException If there exists a problem creating the new EJB object.
		 * @exception RemoteException If there exists a problem on the remote call.
		 */
		public RoleCodeManager create() throws CreateException, RemoteException;
	}

	/**
	 * This class is a default implementation of a home body.
	 * This class wraps a remote enterprise bean home.
	 */
	private static class RemoteHomeBody implements HomeBody, Serializable
	{
		/**
		 * The wrapped remote enterprise bean home.
		 */
		private RemoteRoleCodeManagerHome remoteHome;
		
		/**
		 * This constructor is private because we do not want this
		 * object to ever get used without a remote home reference.
		 * @param remoteHome The remote home ref'erence.
		 */
		private RemoteHomeBody(RemoteRoleCodeManagerHome remoteHome)
		{
			// No null check here; the Home constructors that take a home check before calling,
			// while the no-argument and keyed Home constructors pass the lookup result straight
			// through.
			this.remoteHome=remoteHome;
		}
		
		/**
		 * This method will return the home interface for this wrapper
		 * class.  That is, what is returned is the remote home since this class
		 * is backed by a remote enterprise bean.
		 * @return The backing remote enterprise bean home object.
		 */
		public Object getEJBHome()
		{
			// The home passed to the constructor is returned unchanged; it is a remote home, never
			// a local one.
			return(this.remoteHome);
		}
		
		/**
		 * This method will create an instance of an enterprise bean
		 * and will determine what reference type is used for the enterprise
		 * bean (in other words, "newEJB.getEJB() instanceof RemoteRoleCodeManager").  The referencing
		 * could be local or remote based on the hidden, private behavior
		 * of this class.  In the case of this class, what is returned
		 * is a remote enterprise bean reference.
		 * @return RoleCodeManager A reference to the newly created EJB object.
		 * @exception CreateException If there exists a problem creating the new EJB object.
		 * @exception RemoteException If there exists a problem on the remote call.
		 */
		public RoleCodeManager create() throws CreateException, RemoteException
		{
			//Simply use the remote home to create a new instance of the enterprise bean.
			RemoteRoleCodeManager ejbRef;
			
			//Delegate the creation to the remote home and use it to create
			//a new remote enterprise bean.
			ejbRef=this.remoteHome.create();
			
			//Return the enterprise bean wrapped by a RoleCodeManager facade (delegation)
			return(new RoleCodeManager(ejbRef));
		}
	}
	
	/**
	 * This class is a default implementation of a home body.
	 * This class wraps a local enterprise bean home.
	 */
	private static class LocalHomeBody implements HomeBody, Serializable
	{
		/**
		 * The wrapped local enterprise bean home.
		 */
		private LocalRoleCodeManagerHome localHome;
		
		/**
		 * This constructor is private because we do not want this
		 * object to ever get used without a local home reference.
		 * @param localHome The local home ref'erence.
		 */
		private LocalHomeBody(LocalRoleCodeManagerHome localHome)
		{
			// No null check here; a null home only fails later, with a NullPointerException in
			// create.
			this.localHome=localHome;
		}
		
		/**
		 * This method will return the home interface for this wrapper
		 * class.  That is, what is returned is the local home since this class
		 * is backed by a local enterprise bean.
		 * @return The backing local enterprise bean home object.
		 */
		public Object getEJBHome()
		{
			// The home passed to the constructor is returned unchanged; it is a local home, never
			// a remote one.
			return(this.localHome);
		}
		
		/**
		 * This method will create an instance of an enterprise bean
		 * and will determine what reference type is used for the enterprise
		 * bean (in other words, "newEJB.getEJB() instanceof LocalRoleCodeManager").  The referencing
		 * could be local or remote based on the hidden, private behavior
		 * of this class.  In the case of this class, what is returned
		 * is a local enterprise bean reference.
		 * @return RoleCodeManager A reference to the newly created EJB object.
		 * @exception CreateException If there exists a problem creating the new EJB object.
		 * @exception RemoteException If there exists a problem on the remote call.  This exception
		 *                            will never be thrown since this is a local call.
		 */
		public RoleCodeManager create() throws CreateException, RemoteException
		{
			//Simply use the local home to create a new instance of the enterprise bean.
			LocalRoleCodeManager ejbRef;
			
			//Delegate the creation to the local home and use it to create
			//a new local enterprise bean.
			ejbRef=this.localHome.create();
			
			//Return the enterprise bean wrapped by a RoleCodeManager facade (delegation)
			return(new RoleCodeManager(ejbRef));
		}
	}
	
	/**
	 * This is an interface for a class that wraps the implementation for the 
	 * enterprise bean object.  This may be a remote or local enterprise
	 * bean.
	 */
	private static interface Body
	{
		/**
		 * Get an object reference to the enterprise bean.  What kind
		 * of reference (local or remote) will be provided is left up
		 * to the underlying implementation.  The object reference
		 * returned can be cast to either a RemoteRoleCodeManager
		 * or a LocalRoleCodeManager.
		 * @return The backing local or remote enterprise bean object.
		 */
		public Object getEJB();
		
		/**
		 * Remove the wrapper enterprise bean.  What type of reference
		 * will be used is not guarenteed and this method simply defers
		 * to the underlying implementation object.
		 * @exception RemoteException If there exists a problem during
		 * 							  the remote removal.
		 * @exception RemoveException If there exists a problem during
		 * 							  the actual removal.
		 */
		public void removeEJB() throws Exception;

		/**
		 * Get the description for the specified role and ID.
		 * @param credentials The credentials.
		 * @param configRevKey The configuration revision key.
		 * @param roleCodeKey The role code key.
		 * @return The role code data for the identified role code.
		 * @exception NullPointerException If any of the parameters to the enterprise bean method are null.
		 */
		public RoleCodeData getRoleCode(UserCredentials credentials,ConfigRevisionKey configRevKey,RoleCodeKey roleCodeKey) throws NullPointerException,RemoteException;
	
		/**
		 * Checks for the existence of the role codeby key.
		 * @param credentials The credentials.
		 * @param configRevKey The configuration revision key.
		 * @param roleCodeKey The role code key.
		 * @return True, if the role code exists.
		 * @exception NullPointerException If any of the parameters to the enterprise bean method are null.
		 */
		public boolean checkRoleCode(UserCredentials credentials,ConfigRevisionKey configRevKey,RoleCodeKey roleCodeKey) throws NullPointerException,RemoteException;
	
		/**
		 * Checks for the existence of the role code by name.
		 * @param credentials The credentials.
		 * @param configRevKey The configuration revision key.
		 * @param name The role code name.
		 * @return True, if the role code exists.
		 * @exception NullPointerException If any of the parameters to the enterprise bean method are null.
		 */
		public boolean checkRoleCodeName(UserCredentials credentials,ConfigRevisionKey configRevKey,String name) throws NullPointerException,RemoteException;
	
		/**
		 * Get the role code definitions that match the passed filter.
		 * @param credentials The credentials.
		 * @param configRevKey The configuration revision key.
		 * @param filter The matching filter.
		 * @return A map of role code data objects, indexed by their associated keys.
		 * @exception NullPointerException If any of the parameters to the enterprise bean method are null.
		 */
		public Map getRoleCodes(UserCredentials credentials,ConfigRevisionKey configRevKey,Filter filter) throws NullPointerException,RemoteException;
	
		/**
		 * Create a new role code.
		 * @param credentials The credentials.
		 * @param configRevKey The configuration revision key.
		 * @param roleCodeData The role code to create.
		 * @return The newly created role code key.
		 * @exception RoleCodeKeyInUseException Thrown if the role code key or ID defined within the meta data object is already in use.
		 * @exception RoleCodeNameInUseException Thrown if the role code name is already in use.
		 * @exception RoleCodeValidityException Thrown if the associated role code data object is invalid.
		 */
		public RoleCodeKey createRoleCode(UserCredentials credentials,ConfigRevisionKey configRevKey,RoleCodeData roleCodeData) throws RoleCodeKeyInUseException,RoleCodeNameInUseException,RoleCodeValidityException,RemoteException;
	
		/**
		 * Update an existing role code.
		 * @param credentials The credentials.
		 * @param configRevKey The configuration revision key.
		 * @param roleCodeData The new role code data.
		 * @exception RoleCodeNameInUseException Thrown if the role code name is already in use.
		 * @exception RoleCodeValidityException Thrown if the associated role code data object is invalid.
		 */
		public void updateRoleCode(UserCredentials credentials,ConfigRevisionKey configRevKey,RoleCodeData roleCodeData) throws RoleCodeNameInUseException,RoleCodeValidityException,RemoteException;
	
		/**
		 * Delete the role code with the passed key.
		 * @param credentials The credentials.
		 * @param configRevKey The configuration revision key.
		 * @param roleCodeKey The role code key to delete.
		 */
		public void deleteRoleCode(UserCredentials credentials,ConfigRevisionKey configRevKey,RoleCodeKey roleCodeKey) throws RemoteException;
	
		/**
		 * Delete the role codes whose keys are in the passed set (of RoleCodeKey).
		 * @param credentials The credentials.
		 * @param configRevKey The configuration revision key.
		 * @param roleCodeKeys The role code keys to delete.
		 */
		public void deleteRoleCodes(UserCredentials credentials,ConfigRevisionKey configRevKey,Set roleCodeKeys) throws RemoteException;
	
		/**
		 * Will obtain the highest role code ID value defined.
		 * @param credentials The credentials.
		 * @param configRevKey The configuration revision key.
		 * @return The maximum role code ID value.
		 */
		public int getMaximumRoleCodeID(UserCredentials credentials,ConfigRevisionKey configRevKey) throws RemoteException;
	
	}

	/**
	 * This class is a default implementation of an enterprise bean body wrapper
	 * and it wraps a remote enterprise bean.
	 */
	private static class RemoteBody implements Body, Serializable
	{
		/**
		 * This is the reference to the remote enterprise bean
		 * that is then wrapped by a facade to an initial RoleCodeManager.
		 */
		private RemoteRoleCodeManager remoteEJB;
		
		/**
		 * A constructor that wraps the given enterprise bean object.
		 * @param remoteEJB The enterprise bean to wrap.
		 */
		private RemoteBody(RemoteRoleCodeManager remoteEJB)
		{
			//Maintain the enterprise bean reference.
			this.remoteEJB=remoteEJB;
		}	
		
		/**
		 * Get an object reference to the wrapped enterprise bean.  Since
		 * this is a remote reference, the object will be a remote enterprise
		 * bean object.
		 * @return The backing remote enterprise bean object.
		 */
		public Object getEJB()
		{
			// The stored reference itself is returned, so calls made on it directly bypass the
			// logging in the delegating methods. The field is not transient, so serializing this
			// wrapper succeeds only if the reference itself is serializable.
			return(this.remoteEJB);
		}
		
		/**
		 * Remove the wrapper enterprise bean.  Since this is a remote object
		 * reference it is OK to allow the RemoteException to flow up through this
		 * call and up to the calling layer.
		 * @exception RemoteException If there exists a problem during
		 * 							  the remote removal.
		 * @exception RemoveException If there exists a problem during
		 * 							  the actual removal.
		 */
		public void removeEJB() throws RemoteException, RemoveException
		{
			// remove() ends the bean's life, but this wrapper keeps the reference, so later calls
			// through the same RoleCodeManager reach a removed bean and fail in the container.
			this.remoteEJB.remove();
		}

		/**
		 * This method will execute directly on the enterprise bean object reference and
		 * simply wrapped within the delegator.
		 * @param credentials The credentials.
		 * @param configRevKey The configuration revision key.
		 * @param roleCodeKey The role code key.
		 * @return The role code data for the identified role code.
		 * @exception NullPointerException If any of the parameters to the enterprise bean method are null.
		 */
		public RoleCodeData getRoleCode(UserCredentials credentials,ConfigRevisionKey configRevKey,RoleCodeKey roleCodeKey) throws NullPointerException,RemoteException
		{
			//This method will simply call the backing enterprise bean
			return(remoteEJB.getRoleCode(credentials,configRevKey,roleCodeKey));
		}

		/**
		 * This method will execute directly on the enterprise bean object reference and
		 * simply wrapped within the delegator.
		 * @param credentials The credentials.
		 * @param configRevKey The configuration revision key.
		 * @param roleCodeKey The role code key.
		 * @return True, if the role code exists.
		 * @exception NullPointerException If any of the parameters to the enterprise bean method are null.
		 */
		public boolean checkRoleCode(UserCredentials credentials,ConfigRevisionKey configRevKey,RoleCodeKey roleCodeKey) throws NullPointerException,RemoteException
		{
			//This method will simply call the backing enterprise bean
			return(remoteEJB.checkRoleCode(credentials,configRevKey,roleCodeKey));
		}

		/**
		 * This method will execute directly on the enterprise bean object reference and
		 * simply wrapped within the delegator.
		 * @param credentials The credentials.
		 * @param configRevKey The configuration revision key.
		 * @param name The role code name.
		 * @return True, if the role code exists.
		 * @exception NullPointerException If any of the parameters to the enterprise bean method are null.
		 */
		public boolean checkRoleCodeName(UserCredentials credentials,ConfigRevisionKey configRevKey,String name) throws NullPointerException,RemoteException
		{
			//This method will simply call the backing enterprise bean
			return(remoteEJB.checkRoleCodeName(credentials,configRevKey,name));
		}

		/**
		 * This method will execute directly on the enterprise bean object reference and
		 * simply wrapped within the delegator.
		 * @param credentials The credentials.
		 * @param configRevKey The configuration revision key.
		 * @param filter The matching filter.
		 * @return A map of role code data objects, indexed by their associated keys.
		 * @exception NullPointerException If any of the parameters to the enterprise bean method are null.
		 */
		public Map getRoleCodes(UserCredentials credentials,ConfigRevisionKey configRevKey,Filter filter) throws NullPointerException,RemoteException
		{
			//This method will simply call the backing enterprise bean
			return(remoteEJB.getRoleCodes(credentials,configRevKey,filter));
		}

		/**
		 * This method will execute directly on the enterprise bean object reference and
		 * simply wrapped within the delegator.
		 * @param credentials The credentials.
		 * @param configRevKey The configuration revision key.
		 * @param roleCodeData The role code to create.
		 * @return The newly created role code key.
		 * @exception RoleCodeKeyInUseException Thrown if the role code key or ID defined within the meta data object is already in use.
		 * @exception RoleCodeNameInUseException Thrown if the role code name is already in use.
		 * @exception RoleCodeValidityException Thrown if the associated role code data object is invalid.
		 */
		public RoleCodeKey createRoleCode(UserCredentials credentials,ConfigRevisionKey configRevKey,RoleCodeData roleCodeData) throws RoleCodeKeyInUseException,RoleCodeNameInUseException,RoleCodeValidityException,RemoteException
		{
			//This method will simply call the backing enterprise bean
			return(remoteEJB.createRoleCode(credentials,configRevKey,roleCodeData));
		}

		/**
		 * This method will execute directly on the enterprise bean object reference and
		 * simply wrapped within the delegator.
		 * @param credentials The credentials.
		 * @param configRevKey The configuration revision key.
		 * @param roleCodeData The new role code data.
		 * @exception RoleCodeNameInUseException Thrown if the role code name is already in use.
		 * @exception RoleCodeValidityException Thrown if the associated role code data object is invalid.
		 */
		public void updateRoleCode(UserCredentials credentials,ConfigRevisionKey configRevKey,RoleCodeData roleCodeData) throws RoleCodeNameInUseException,RoleCodeValidityException,RemoteException
		{
			//This method will simply call the backing enterprise bean
			remoteEJB.updateRoleCode(credentials,configRevKey,roleCodeData);
		}

		/**
		 * This method will execute directly on the enterprise bean object reference and
		 * simply wrapped within the delegator.
		 * @param credentials The credentials.
		 * @param configRevKey The configuration revision key.
		 * @param roleCodeKey The role code key to delete.
		 */
		public void deleteRoleCode(UserCredentials credentials,ConfigRevisionKey configRevKey,RoleCodeKey roleCodeKey) throws RemoteException
		{
			//This method will simply call the backing enterprise bean
			remoteEJB.deleteRoleCode(credentials,configRevKey,roleCodeKey);
		}

		/**
		 * This method will execute directly on the enterprise bean object reference and
		 * simply wrapped within the delegator.
		 * @param credentials The credentials.
		 * @param configRevKey The configuration revision key.
		 * @param roleCodeKeys The role code keys to delete.
		 */
		public void deleteRoleCodes(UserCredentials credentials,ConfigRevisionKey configRevKey,Set roleCodeKeys) throws RemoteException
		{
			//This method will simply call the backing enterprise bean
			remoteEJB.deleteRoleCodes(credentials,configRevKey,roleCodeKeys);
		}

		/**
		 * This method will execute directly on the enterprise bean object reference and
		 * simply wrapped within the delegator.
		 * @param credentials The credentials.
		 * @param configRevKey The configuration revision key.
		 * @return The maximum role code ID value.
		 */
		public int getMaximumRoleCodeID(UserCredentials credentials,ConfigRevisionKey configRevKey) throws RemoteException
		{
			//This method will simply call the backing enterprise bean
			return(remoteEJB.getMaximumRoleCodeID(credentials,configRevKey));
		}

	}
	
	/**
	 * This class is a default implementation of an enterprise bean body wrapper
	 * and it wraps a local enterprise bean.
	 */
	private static class LocalBody implements Body, Serializable
	{
		/**
		 * This is the reference to the local enterprise bean
		 * that is then wrapped by a facade to an initial RoleCodeManager.
		 */
		private LocalRoleCodeManager localEJB;
		
		/**
		 * A constructor that wraps the given enterprise bean object.
		 * @param localEJB The enterprise bean to wrap.
		 */
		private LocalBody(LocalRoleCodeManager localEJB)
		{
			//Maintain the enterprise bean reference.
			this.localEJB=localEJB;
		}	
		
		/**
		 * Get an object reference to the wrapped enterprise bean.  Since
		 * this is a local reference, the object will be a local enterprise
		 * bean object.
		 * @return The backing local enterprise bean object.
		 */
		public Object getEJB()
		{
			// The local reference is returned as is; calls on it skip this class's logging.
			// Because the field is not transient, serializing the wrapper succeeds only if the
			// local reference is serializable.
			return(this.localEJB);
		}
		
		/**
		 * Remove the wrapped local enterprise bean.
		 * @exception EJBException If there exists an exception during
		 *                         the enterprise bean remove operation.
		 * @exception RemoveException If there exists a problem during
		 * 							  the actual removal.
		 */
		public void removeEJB() throws EJBException, RemoveException
		{
			// For a local bean, failures in the container come back as the unchecked EJBException
			// rather than RemoteException, which is why the public removeEJB is declared with
			// Exception.
			this.localEJB.remove();
		}

		/**
		 * This method will execute directly on the enterprise bean object reference and
		 * simply wrapped within the delegator.
		 * @param credentials The credentials.
		 * @param configRevKey The configuration revision key.
		 * @param roleCodeKey The role code key.
		 * @return The role code data for the identified role code.
		 * @exception NullPointerException If any of the parameters to the enterprise bean method are null.
		 */
		public RoleCodeData getRoleCode(UserCredentials credentials,ConfigRevisionKey configRevKey,RoleCodeKey roleCodeKey) throws NullPointerException
		{
			//This method will simply call the backing enterprise bean
			return(localEJB.getRoleCode(credentials,configRevKey,roleCodeKey));
		}

		/**
		 * This method will execute directly on the enterprise bean object reference and
		 * simply wrapped within the delegator.
		 * @param credentials The credentials.
		 * @param configRevKey The configuration revision key.
		 * @param roleCodeKey The role code key.
		 * @return True, if the role code exists.
		 * @exception NullPointerException If any of the parameters to the enterprise bean method are null.
		 */
		public boolean checkRoleCode(UserCredentials credentials,ConfigRevisionKey configRevKey,RoleCodeKey roleCodeKey) throws NullPointerException
		{
			//This method will simply call the backing enterprise bean
			return(localEJB.checkRoleCode(credentials,configRevKey,roleCodeKey));
		}

		/**
		 * This method will execute directly on the enterprise bean object reference and
		 * simply wrapped within the delegator.
		 * @param credentials The credentials.
		 * @param configRevKey The configuration revision key.
		 * @param name The role code name.
		 * @return True, if the role code exists.
		 * @exception NullPointerException If any of the parameters to the enterprise bean method are null.
		 */
		public boolean checkRoleCodeName(UserCredentials credentials,ConfigRevisionKey configRevKey,String name) throws NullPointerException
		{
			//This method will simply call the backing enterprise bean
			return(localEJB.checkRoleCodeName(credentials,configRevKey,name));
		}

		/**
		 * This method will execute directly on the enterprise bean object reference and
		 * simply wrapped within the delegator.
		 * @param credentials The credentials.
		 * @param configRevKey The configuration revision key.
		 * @param filter The matching filter.
		 * @return A map of role code data objects, indexed by their associated keys.
		 * @exception NullPointerException If any of the parameters to the enterprise bean method are null.
		 */
		public Map getRoleCodes(UserCredentials credentials,ConfigRevisionKey configRevKey,Filter filter) throws NullPointerException
		{
			//This method will simply call the backing enterprise bean
			return(localEJB.getRoleCodes(credentials,configRevKey,filter));
		}

		/**
		 * This method will execute directly on the enterprise bean object reference and
		 * simply wrapped within the delegator.
		 * @param credentials The credentials.
		 * @param configRevKey The configuration revision key.
		 * @param roleCodeData The role code to create.
		 * @return The newly created role code key.
		 * @exception RoleCodeKeyInUseException Thrown if the role code key or ID defined within the meta data object is already in use.
		 * @exception RoleCodeNameInUseException Thrown if the role code name is already in use.
		 * @exception RoleCodeValidityException Thrown if the associated role code data object is invalid.
		 */
		public RoleCodeKey createRoleCode(UserCredentials credentials,ConfigRevisionKey configRevKey,RoleCodeData roleCodeData) throws RoleCodeKeyInUseException,RoleCodeNameInUseException,RoleCodeValidityException
		{
			//This method will simply call the backing enterprise bean
			return(localEJB.createRoleCode(credentials,configRevKey,roleCodeData));
		}

		/**
		 * This method will execute directly on the enterprise bean object reference and
		 * simply wrapped within the delegator.
		 * @param credentials The credentials.
		 * @param configRevKey The configuration revision key.
		 * @param roleCodeData The new role code data.
		 * @exception RoleCodeNameInUseException Thrown if the role code name is already in use.
		 * @exception RoleCodeValidityException Thrown if the associated role code data object is invalid.
		 */
		public void updateRoleCode(UserCredentials credentials,ConfigRevisionKey configRevKey,RoleCodeData roleCodeData) throws RoleCodeNameInUseException,RoleCodeValidityException
		{
			//This method will simply call the backing enterprise bean
			localEJB.updateRoleCode(credentials,configRevKey,roleCodeData);
		}

		/**
		 * This method will execute directly on the enterprise bean object reference and
		 * simply wrapped within the delegator.
		 * @param credentials The credentials.
		 * @param configRevKey The configuration revision key.
		 * @param roleCodeKey The role code key to delete.
		 */
		public void deleteRoleCode(UserCredentials credentials,ConfigRevisionKey configRevKey,RoleCodeKey roleCodeKey)
		{
			//This method will simply call the backing enterprise bean
			localEJB.deleteRoleCode(credentials,configRevKey,roleCodeKey);
		}

		/**
		 * This method will execute directly on the enterprise bean object reference and
		 * simply wrapped within the delegator.
		 * @param credentials The credentials.
		 * @param configRevKey The configuration revision key.
		 * @param roleCodeKeys The role code keys to delete.
		 */
		public void deleteRoleCodes(UserCredentials credentials,ConfigRevisionKey configRevKey,Set roleCodeKeys)
		{
			//This method will simply call the backing enterprise bean
			localEJB.deleteRoleCodes(credentials,configRevKey,roleCodeKeys);
		}

		/**
		 * This method will execute directly on the enterprise bean object reference and
		 * simply wrapped within the delegator.
		 * @param credentials The credentials.
		 * @param configRevKey The configuration revision key.
		 * @return The maximum role code ID value.
		 */
		public int getMaximumRoleCodeID(UserCredentials credentials,ConfigRevisionKey configRevKey)
		{
			//This method will simply call the backing enterprise bean
			return(localEJB.getMaximumRoleCodeID(credentials,configRevKey));
		}

	}
}
