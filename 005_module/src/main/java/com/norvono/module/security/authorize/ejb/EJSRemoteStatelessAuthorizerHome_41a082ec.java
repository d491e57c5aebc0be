/*
 * Forwards the remote home interface's calls to the bean inside the EJB container. Each method
 * takes an EJSDeployedSupport from the container and builds an argument array only when the
 * container says JACC needs the EJB arguments. It then calls preInvoke with a fixed method index,
 * casts the returned object and calls the same-named method on it. Checked CreateException and
 * RemoveException are recorded as checked and rethrown. Any other Throwable is recorded as
 * unchecked and wrapped in RemoteException. In finally, postInvoke runs with the same index, and
 * then the support object is handed back to the container.
 */
package com.norvono.module.security.authorize.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;

public class EJSRemoteStatelessAuthorizerHome_41a082ec extends EJSWrapper implements RemoteAuthorizerHome {

/**
 * Does nothing beyond the implicit superclass construction; the throws clause is only declared.
 */
public EJSRemoteStatelessAuthorizerHome_41a082ec()
			throws RemoteException {
	}

public RemoteAuthorizer create()
			throws CreateException, RemoteException {
		// Taken from the container before the try so the nested finally below can always return it
		// with putEJSDeployedSupport.
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		Object[] __currentParms = null;
		RemoteAuthorizer result = null;
		try {
			// arguments are only handed to the container when JACC asks for them
			if (container.doesJaccNeedsEJBArguments(this)) {
				__currentParms = new Object[0];
			}
			// Index 0 identifies create; the same index must be passed to postInvoke, or the
			// container would pair the wrong method's pre- and post-processing.
			Object ejb = container.preInvoke(this, 0, s, __currentParms);
			result = ((EJSStatelessAuthorizerHomeBean_41a082ec) ejb)
					.create();
		} catch (RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (CreateException ex) {
			// Recorded as a checked exception and rethrown unchanged, so the client receives the
			// CreateException itself.
			s.setCheckedException(ex);
			throw ex;
		} catch (Throwable ex) {
			s.setUncheckedException(ex);
			// Anything not listed above reaches the remote client as a RemoteException, with the
			// original as its cause.
			throw new RemoteException("bean method raised unchecked exception", ex);
		} finally {
			// The nested try makes sure the support object goes back to the container even if
			// postInvoke throws.
			try {
				container.postInvoke(this, 0, s);
			} finally {
				container.putEJSDeployedSupport(s);
			}
		}
		return (RemoteAuthorizer)result;

	}

/**
 * Same call pattern as create with index 1, but no checked exception is declared, so only the
 * unchecked branches apply.
 */
public EJBMetaData getEJBMetaData()
			throws RemoteException {
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		Object[] __currentParms = null;
		EJBMetaData result = null;
		try {
			if (container.doesJaccNeedsEJBArguments(this)) {
				__currentParms = new Object[0];
			}
			Object ejb = container.preInvoke(this, 1, s, __currentParms);
			result = ((EJSStatelessAuthorizerHomeBean_41a082ec) ejb)
					.getEJBMetaData();
		} catch (RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (Throwable ex) {
			s.setUncheckedException(ex);
			throw new RemoteException("bean method raised unchecked exception", ex);
		} finally {
			try {
				container.postInvoke(this, 1, s);
			} finally {
				container.putEJSDeployedSupport(s);
			}
		}
		return (EJBMetaData)result;

	}

/**
 * Index 2; when JACC asks for arguments, an empty array is passed because the method has none.
 */
public HomeHandle getHomeHandle()
			throws RemoteException {
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		Object[] __currentParms = null;
		HomeHandle result = null;
		try {
			if (container.doesJaccNeedsEJBArguments(this)) {
				__currentParms = new Object[0];
			}
			Object ejb = container.preInvoke(this, 2, s, __currentParms);
			result = ((EJSStatelessAuthorizerHomeBean_41a082ec) ejb)
					.getHomeHandle();
		} catch (RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (Throwable ex) {
			s.setUncheckedException(ex);
			throw new RemoteException("bean method raised unchecked exception", ex);
		} finally {
			try {
				container.postInvoke(this, 2, s);
			} finally {
				container.putEJSDeployedSupport(s);
			}
		}
		return (HomeHandle)result;

	}

/**
 * Index 3; the key is the only argument, so under JACC it goes into a one-element array for the
 * container.
 */
public void remove(Object key)
			throws RemoteException, RemoveException {
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		Object[] __currentParms = null;
		try {
			if (container.doesJaccNeedsEJBArguments(this)) {
				__currentParms = new Object[1];
				__currentParms[0] = key;
			}
			Object ejb = container.preInvoke(this, 3, s, __currentParms); 
			((EJSStatelessAuthorizerHomeBean_41a082ec) ejb).remove(key);
		} catch (RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (RemoveException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (Throwable ex) {
			s.setUncheckedException(ex);
			throw new RemoteException("bean method raised unchecked exception", ex);
		} finally {
			try {
				container.postInvoke(this, 3, s);
			} finally {
				container.putEJSDeployedSupport(s);
			}
		}

	}

/**
 * Overload for a Handle, using its own index, 4, so the container can tell it apart from
 * remove(Object).
 */
public void remove(Handle key)
			throws RemoteException, RemoveException {
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		Object[] __currentParms = null;
		try {
			if (container.doesJaccNeedsEJBArguments(this)) {
				__currentParms = new Object[1];
				__currentParms[0] = key;
			}
			Object ejb = container.preInvoke(this, 4, s, __currentParms); 
			((EJSStatelessAuthorizerHomeBean_41a082ec) ejb).remove(key);
		} catch (RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (RemoveException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (Throwable ex) {
			s.setUncheckedException(ex);
			throw new RemoteException("bean method raised unchecked exception", ex);
		} finally {
			try {
				container.postInvoke(this, 4, s);
			} finally {
				container.putEJSDeployedSupport(s);
			}
		}

	}

}
