/*
 * Remote-view wrapper that routes each client call on the resolve-config manager through the EJB
 * container to a ResolveConfigManagerBean instance. Every business method follows one sequence:
 * borrow a deployed-support token, pack the arguments when JACC needs them, call preInvoke with
 * the method's index to get the bean, delegate the call, record any exception on the token, then
 * run postInvoke and return the token in nested finally blocks. The token is the only per-call
 * state passed between these steps, and the container field comes from EJSWrapper.
 */
package com.norvono.app.console.resolution.config.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;

import java.rmi.RemoteException;

public class EJSRemoteStatelessResolveConfigManager_f96de409 extends EJSWrapper implements RemoteResolveConfigManager {

	public EJSRemoteStatelessResolveConfigManager_f96de409() throws RemoteException {
		super();
	}

	/**
	 * Borrows a per-call token from the container; each wrapper method takes one before preInvoke
	 * and must hand it back through putDeployedSupport.
	 */
	public EJSDeployedSupport getDeployedSupport() {
		return container.getEJSDeployedSupport(this); 
	}

	/**
	 * Returns the token taken by getDeployedSupport; the wrappers call this in an inner finally so
	 * it still runs when postInvoke throws.
	 */
	public void putDeployedSupport(EJSDeployedSupport deployedSupportToken) {
		container.putEJSDeployedSupport(deployedSupportToken);
	}

	//begin wrapper method
	public boolean  checkResolveConfig(com.norvono.app.console.security.UserCredentials userCredentials, com.norvono.app.console.config.ConfigRevisionKey revisionKey, com.norvono.app.console.resolution.config.ResolveConfigKey resolveConfigKey ) throws java.lang.NullPointerException, java.rmi.RemoteException {
		// Default that is returned when the bean call does not complete and no branch below
		// rethrows, for example after a NullPointerException is recorded.
		boolean returnValue = false;
		EJSDeployedSupport deployedSupportToken = getDeployedSupport();
		Object[] args = (Object[])null;

		try {
			// Arguments are packed only when the container reports that its JACC check needs them;
			// otherwise args stays null and preInvoke receives null.
			if(container.doesJaccNeedsEJBArguments(this))
			{
				// Slots follow the parameter order of the bean method, so adding or reordering
				// parameters means changing these indices too.
				args = new Object[3]; 
				args[0] = userCredentials;
				args[1] = revisionKey;
				args[2] = resolveConfigKey;
			}
			// Index 0 names this method to the container and must match the index given to
			// postInvoke below; the eight wrappers use 0 to 7 in declaration order:
			// checkResolveConfig 0, checkResolveConfigCode 1, getResolveConfig 2,
			// createResolveConfig 3, getResolveConfigs 4, deleteResolveConfig 5,
			// deleteResolveConfigs 6, updateResolveConfig 7.
			ResolveConfigManagerBean target = (ResolveConfigManagerBean) container.preInvoke(this, 0, deployedSupportToken, args);
			returnValue = target.checkResolveConfig( userCredentials, revisionKey, resolveConfigKey );
		}
		catch (java.lang.NullPointerException ex) {
			// The exception is recorded on the token as unchecked, and postInvoke then runs in the
			// finally block; this branch does not rethrow it.
			deployedSupportToken.setUncheckedException(ex);
		}
		catch (java.rmi.RemoteException ex) {
			deployedSupportToken.setUncheckedException(ex);
		}
		catch (Throwable ex) {
			// Any other throwable is recorded and then wrapped in a RemoteException that carries
			// it as the cause, because the remote signature allows only the declared exceptions.
			deployedSupportToken.setUncheckedException(ex);
			throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
		}
		finally {
			// postInvoke runs first with the same index as preInvoke, and the inner finally
			// returns the token even if postInvoke throws, so no path leaves the token borrowed.
			try 
			{
				container.postInvoke(this, 0, deployedSupportToken);
			}
			finally
			{ 
				putDeployedSupport(deployedSupportToken);
			}
		} // finally 
		// Holds the bean's answer when the call completed, otherwise the default false.
		return returnValue;
	}
	//end wrapper method

	//begin wrapper method
	public boolean  checkResolveConfigCode(com.norvono.app.console.security.UserCredentials userCredentials, com.norvono.app.console.config.ConfigRevisionKey revisionKey, java.lang.String resolveConfigCode ) throws java.lang.NullPointerException, java.rmi.RemoteException {
		boolean returnValue = false;
		EJSDeployedSupport deployedSupportToken = getDeployedSupport();
		Object[] args = (Object[])null;

		try {
			if(container.doesJaccNeedsEJBArguments(this))
			{
				args = new Object[3]; 
				args[0] = userCredentials;
				args[1] = revisionKey;
				args[2] = resolveConfigCode;
			}
			// Index 1 in both container calls; the code string is handed to the bean unchanged.
			ResolveConfigManagerBean target = (ResolveConfigManagerBean) container.preInvoke(this, 1, deployedSupportToken, args);
			returnValue = target.checkResolveConfigCode( userCredentials, revisionKey, resolveConfigCode );
		}
		catch (java.lang.NullPointerException ex) {
			deployedSupportToken.setUncheckedException(ex);
		}
		catch (java.rmi.RemoteException ex) {
			deployedSupportToken.setUncheckedException(ex);
		}
		catch (Throwable ex) {
			deployedSupportToken.setUncheckedException(ex);
			throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
		}
		finally {
			try 
			{
				// Must use the same index 1 as the preInvoke call above.
				container.postInvoke(this, 1, deployedSupportToken);
			}
			finally
			{ 
				putDeployedSupport(deployedSupportToken);
			}
		} // finally 
		return returnValue;
	}
	//end wrapper method

	//begin wrapper method
	public com.norvono.app.console.resolution.config.ResolveConfigData  getResolveConfig(com.norvono.app.console.security.UserCredentials userCredentials, com.norvono.app.console.config.ConfigRevisionKey revisionKey, com.norvono.app.console.resolution.config.ResolveConfigKey resolveConfigKey ) throws java.lang.NullPointerException, java.rmi.RemoteException {
		// Null is returned when the bean call does not complete and no branch rethrows.
		com.norvono.app.console.resolution.config.ResolveConfigData returnValue = null;
		EJSDeployedSupport deployedSupportToken = getDeployedSupport();
		Object[] args = (Object[])null;

		try {
			if(container.doesJaccNeedsEJBArguments(this))
			{
				args = new Object[3]; 
				args[0] = userCredentials;
				args[1] = revisionKey;
				args[2] = resolveConfigKey;
			}
			// Index 2 in both container calls.
			ResolveConfigManagerBean target = (ResolveConfigManagerBean) container.preInvoke(this, 2, deployedSupportToken, args);
			returnValue = target.getResolveConfig( userCredentials, revisionKey, resolveConfigKey );
		}
		catch (java.lang.NullPointerException ex) {
			deployedSupportToken.setUncheckedException(ex);
		}
		catch (java.rmi.RemoteException ex) {
			deployedSupportToken.setUncheckedException(ex);
		}
		catch (Throwable ex) {
			deployedSupportToken.setUncheckedException(ex);
			throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
		}
		finally {
			try 
			{
				container.postInvoke(this, 2, deployedSupportToken);
			}
			finally
			{ 
				putDeployedSupport(deployedSupportToken);
			}
		} // finally 
		return returnValue;
	}
	//end wrapper method

	//begin wrapper method
	public com.norvono.app.console.resolution.config.ResolveConfigKey  createResolveConfig(com.norvono.app.console.security.UserCredentials userCredentials, com.norvono.app.console.config.ConfigRevisionKey revisionKey, com.norvono.app.console.resolution.config.ResolveConfigData resolveConfigData, com.norvono.app.console.resolution.config.ResolveConfigKey resolveConfigKey ) throws com.norvono.app.console.resolution.config.ResolveConfigCodeInUseException, java.rmi.RemoteException {
		com.norvono.app.console.resolution.config.ResolveConfigKey returnValue = null;
		EJSDeployedSupport deployedSupportToken = getDeployedSupport();
		Object[] args = (Object[])null;

		try {
			if(container.doesJaccNeedsEJBArguments(this))
			{
				// Four slots here because this bean method takes the config data as well as the
				// key.
				args = new Object[4]; 
				args[0] = userCredentials;
				args[1] = revisionKey;
				args[2] = resolveConfigData;
				args[3] = resolveConfigKey;
			}
			// Index 3 in both container calls.
			ResolveConfigManagerBean target = (ResolveConfigManagerBean) container.preInvoke(this, 3, deployedSupportToken, args);
			returnValue = target.createResolveConfig( userCredentials, revisionKey, resolveConfigData, resolveConfigKey );
		}
		catch (com.norvono.app.console.resolution.config.ResolveConfigCodeInUseException ex) {
			// The declared ResolveConfigCodeInUseException is recorded as checked and rethrown
			// unchanged, so the caller sees the bean's own exception; this catch must stay ahead
			// of the Throwable catch, which would otherwise wrap it.
			deployedSupportToken.setCheckedException(ex);
			throw ex;
		}
		catch (java.rmi.RemoteException ex) {
			deployedSupportToken.setUncheckedException(ex);
		}
		catch (Throwable ex) {
			deployedSupportToken.setUncheckedException(ex);
			throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
		}
		finally {
			try 
			{
				container.postInvoke(this, 3, deployedSupportToken);
			}
			finally
			{ 
				putDeployedSupport(deployedSupportToken);
			}
		} // finally 
		// Holds the key returned by the bean, or null if the call did not complete.
		return returnValue;
	}
	//end wrapper method

	//begin wrapper method
	public java.util.Map  getResolveConfigs(com.norvono.app.console.security.UserCredentials userCredentials, com.norvono.app.console.config.ConfigRevisionKey revisionKey, com.norvono.app.console.filter.Filter filter ) throws java.lang.NullPointerException, java.rmi.RemoteException {
		java.util.Map returnValue = null;
		EJSDeployedSupport deployedSupportToken = getDeployedSupport();
		Object[] args = (Object[])null;

		try {
			if(container.doesJaccNeedsEJBArguments(this))
			{
				args = new Object[3]; 
				args[0] = userCredentials;
				args[1] = revisionKey;
				args[2] = filter;
			}
			// Index 4; the bean's map is returned as received.
			ResolveConfigManagerBean target = (ResolveConfigManagerBean) container.preInvoke(this, 4, deployedSupportToken, args);
			returnValue = target.getResolveConfigs( userCredentials, revisionKey, filter );
		}
		catch (java.lang.NullPointerException ex) {
			deployedSupportToken.setUncheckedException(ex);
		}
		catch (java.rmi.RemoteException ex) {
			deployedSupportToken.setUncheckedException(ex);
		}
		catch (Throwable ex) {
			deployedSupportToken.setUncheckedException(ex);
			throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
		}
		finally {
			try 
			{
				container.postInvoke(this, 4, deployedSupportToken);
			}
			finally
			{ 
				putDeployedSupport(deployedSupportToken);
			}
		} // finally 
		return returnValue;
	}
	//end wrapper method

	//begin wrapper method
	public void  deleteResolveConfig(com.norvono.app.console.security.UserCredentials userCredentials, com.norvono.app.console.config.ConfigRevisionKey revisionKey, com.norvono.app.console.resolution.config.ResolveConfigKey resolveConfigKey ) throws java.rmi.RemoteException {
		// No return value is kept; unlike the read methods there is no NullPointerException
		// branch, so that exception reaches the Throwable branch and is wrapped in a
		// RemoteException.
		EJSDeployedSupport deployedSupportToken = getDeployedSupport();
		Object[] args = (Object[])null;

		try {
			if(container.doesJaccNeedsEJBArguments(this))
			{
				args = new Object[3]; 
				args[0] = userCredentials;
				args[1] = revisionKey;
				args[2] = resolveConfigKey;
			}
			// Index 5 in both container calls.
			ResolveConfigManagerBean target = (ResolveConfigManagerBean) container.preInvoke(this, 5, deployedSupportToken, args);
			target.deleteResolveConfig( userCredentials, revisionKey, resolveConfigKey );
		}
		catch (java.rmi.RemoteException ex) {
			deployedSupportToken.setUncheckedException(ex);
		}
		catch (Throwable ex) {
			deployedSupportToken.setUncheckedException(ex);
			throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
		}
		finally {
			try 
			{
				container.postInvoke(this, 5, deployedSupportToken);
			}
			finally
			{ 
				putDeployedSupport(deployedSupportToken);
			}
		} // finally 
	}
	//end wrapper method

	//begin wrapper method
	public void  deleteResolveConfigs(com.norvono.app.console.security.UserCredentials userCredentials, com.norvono.app.console.config.ConfigRevisionKey revisionKey, java.util.Set resolveConfigKeys ) throws java.rmi.RemoteException {
		EJSDeployedSupport deployedSupportToken = getDeployedSupport();
		Object[] args = (Object[])null;

		try {
			if(container.doesJaccNeedsEJBArguments(this))
			{
				args = new Object[3]; 
				args[0] = userCredentials;
				args[1] = revisionKey;
				// The whole key set goes into a single argument slot.
				args[2] = resolveConfigKeys;
			}
			// Index 6 in both container calls.
			ResolveConfigManagerBean target = (ResolveConfigManagerBean) container.preInvoke(this, 6, deployedSupportToken, args);
			target.deleteResolveConfigs( userCredentials, revisionKey, resolveConfigKeys );
		}
		catch (java.rmi.RemoteException ex) {
			deployedSupportToken.setUncheckedException(ex);
		}
		catch (Throwable ex) {
			deployedSupportToken.setUncheckedException(ex);
			throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
		}
		finally {
			try 
			{
				container.postInvoke(this, 6, deployedSupportToken);
			}
			finally
			{ 
				putDeployedSupport(deployedSupportToken);
			}
		} // finally 
	}
	//end wrapper method

	//begin wrapper method
	public void  updateResolveConfig(com.norvono.app.console.security.UserCredentials userCredentials, com.norvono.app.console.config.ConfigRevisionKey revisionKey, com.norvono.app.console.resolution.config.ResolveConfigData resolveConfigData ) throws com.norvono.app.console.resolution.config.ResolveConfigCodeInUseException, java.rmi.RemoteException {
		EJSDeployedSupport deployedSupportToken = getDeployedSupport();
		Object[] args = (Object[])null;

		try {
			if(container.doesJaccNeedsEJBArguments(this))
			{
				args = new Object[3]; 
				args[0] = userCredentials;
				args[1] = revisionKey;
				args[2] = resolveConfigData;
			}
			// Index 7 in both container calls.
			ResolveConfigManagerBean target = (ResolveConfigManagerBean) container.preInvoke(this, 7, deployedSupportToken, args);
			target.updateResolveConfig( userCredentials, revisionKey, resolveConfigData );
		}
		catch (com.norvono.app.console.resolution.config.ResolveConfigCodeInUseException ex) {
			// Recorded as checked and rethrown unchanged, as in createResolveConfig.
			deployedSupportToken.setCheckedException(ex);
			throw ex;
		}
		catch (java.rmi.RemoteException ex) {
			deployedSupportToken.setUncheckedException(ex);
		}
		catch (Throwable ex) {
			deployedSupportToken.setUncheckedException(ex);
			throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
		}
		finally {
			try 
			{
				container.postInvoke(this, 7, deployedSupportToken);
			}
			finally
			{ 
				putDeployedSupport(deployedSupportToken);
			}
		} // finally 
	}
	//end wrapper method

}
