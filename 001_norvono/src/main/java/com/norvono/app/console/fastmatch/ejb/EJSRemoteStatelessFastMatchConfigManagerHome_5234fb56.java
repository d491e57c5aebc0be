/*
 * Remote home wrapper that forwards create, metadata, home-handle and both remove calls to the
 * home bean returned by the container's preInvoke. Each method runs the same bracket: take a
 * per-call EJSDeployedSupport from the container, build the argument array only if the container
 * asks for it, call preInvoke with the method's fixed index, invoke the bean, record any exception
 * on the support object, then call postInvoke and give the support object back. Indexes run 0 to
 * 4, one per method, and each method passes the same value to both container calls.
 */
package com.norvono.app.console.fastmatch.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;

public class EJSRemoteStatelessFastMatchConfigManagerHome_5234fb56 extends EJSWrapper implements RemoteFastMatchConfigManagerHome
{

  //-----------------------------------------------
  // Methods for Home interfaces.
  //-----------------------------------------------

    public EJSRemoteStatelessFastMatchConfigManagerHome_5234fb56()
	    throws RemoteException
    {
    }

    public EJSDeployedSupport getDeployedSupport()
    {
        // Delegates to the container; the methods below call the container directly rather than
        // through this accessor, with the same effect.
        return container.getEJSDeployedSupport(this);
    }

    public void putDeployedSupport(EJSDeployedSupport ejsdeployedsupport)
    {
        container.putEJSDeployedSupport(ejsdeployedsupport);
    }

    public RemoteFastMatchConfigManager create()
	    throws CreateException, RemoteException
    {
        EJSDeployedSupport support = container.getEJSDeployedSupport(this);
        // Stays null unless the container reports that authorization needs the call's arguments;
        // create takes none, so an empty array is used in that case.
        Object args[] = (Object[])null;
        RemoteFastMatchConfigManager remotefastmatchconfigmanager = null;
        try {
	        if(container.doesJaccNeedsEJBArguments(this))
            	args = new Object[0];
        	// The cast expects preInvoke to return the stateless home bean, whose create obtains
        	// the remote wrapper from createWrapper; a failed cast is a Throwable and surfaces as
        	// a RemoteException below.
        	remotefastmatchconfigmanager = ((EJSStatelessFastMatchConfigManagerHomeBean_5234fb56)container.preInvoke(this, 0, support, args)).create();
        }
        catch(CreateException createexception)
        {
    		// The declared CreateException is marked checked and rethrown unchanged; it is caught
    		// before Throwable, otherwise the caller would receive it wrapped.
    		support.setCheckedException(createexception);
    		throw createexception;
        }
    	catch(RemoteException remoteexception)
		{
    		support.setUncheckedException(remoteexception);
		}
        catch(Throwable throwable)
        {
			// Any other failure is marked unchecked and rethrown as a RemoteException that keeps
			// the original as its cause.
			support.setUncheckedException(throwable);
			throw new RemoteException("bean method raised unchecked exception", throwable);
		}
        finally
        {
	        // postInvoke runs on every path with the same index as preInvoke, and the inner
	        // finally returns the support object even if postInvoke throws.
	        try
            {
	            container.postInvoke(this, 0, support);
	        }
            finally
            {
            	container.putEJSDeployedSupport(support);
            }
        }
        return remotefastmatchconfigmanager;
    }

    public EJBMetaData getEJBMetaData()
	    throws RemoteException
    {
        EJSDeployedSupport support = container.getEJSDeployedSupport(this);
        Object args[] = (Object[])null;
        EJBMetaData ejbmetadata = null;
        try {
	        if(container.doesJaccNeedsEJBArguments(this))
            	args = new Object[0];
        	ejbmetadata = ((EJSStatelessFastMatchConfigManagerHomeBean_5234fb56)container.preInvoke(this, 1, support, args)).getEJBMetaData();
        }
    	catch(RemoteException remoteexception)
		{
    		support.setUncheckedException(remoteexception);
		}
        catch(Throwable throwable)
        {
			support.setUncheckedException(throwable);
			throw new RemoteException("bean method raised unchecked exception", throwable);
		}
        finally
        {
	        try
            {
	            container.postInvoke(this, 1, support);
	        }
            finally
            {
            	container.putEJSDeployedSupport(support);
            }
        }
        return ejbmetadata;
    }

    public HomeHandle getHomeHandle()
	    throws RemoteException
    {
        EJSDeployedSupport support = container.getEJSDeployedSupport(this);
        Object args[] = (Object[])null;
        HomeHandle homehandle = null;
        try {
	        if(container.doesJaccNeedsEJBArguments(this))
            	args = new Object[0];
        	homehandle = ((EJSStatelessFastMatchConfigManagerHomeBean_5234fb56)container.preInvoke(this, 2, support, args)).getHomeHandle();
        }
    	catch(RemoteException remoteexception)
		{
    		support.setUncheckedException(remoteexception);
		}
        catch(Throwable throwable)
        {
			support.setUncheckedException(throwable);
			throw new RemoteException("bean method raised unchecked exception", throwable);
		}
        finally
        {
	        try
            {
	            container.postInvoke(this, 2, support);
	        }
            finally
            {
            	container.putEJSDeployedSupport(support);
            }
        }
        return homehandle;
    }

    public void remove(Object primaryKey)
	    throws RemoteException, RemoveException
    {
        EJSDeployedSupport support = container.getEJSDeployedSupport(this);
        Object args[] = (Object[])null;
        try {
	        // Only the two remove methods pass real arguments: the primary key here, or the handle
	        // in the next method, becomes the single element when the container asks for
	        // arguments.
	        if(container.doesJaccNeedsEJBArguments(this))
            	args = new Object[] {primaryKey};
        	((EJSStatelessFastMatchConfigManagerHomeBean_5234fb56)container.preInvoke(this, 3, support, args)).remove(primaryKey);
        }
    	catch(RemoteException remoteexception)
		{
    		support.setUncheckedException(remoteexception);
		}
        catch(RemoveException removeexception)
        {
		    // RemoveException is recorded as checked and rethrown as is, matching the throws
		    // clause.
		    support.setCheckedException(removeexception);
		    throw removeexception;
        }
    	catch(Throwable throwable)
        {
			support.setUncheckedException(throwable);
			throw new RemoteException("bean method raised unchecked exception", throwable);
		}
        finally
        {
	        try
            {
	            container.postInvoke(this, 3, support);
	        }
            finally
            {
            	container.putEJSDeployedSupport(support);
            }
        }
    }

    public void remove(javax.ejb.Handle handle)
	    throws RemoteException, RemoveException
    {
        EJSDeployedSupport support = container.getEJSDeployedSupport(this);
        Object args[] = (Object[])null;
        try {
	        if(container.doesJaccNeedsEJBArguments(this))
            	args = new Object[] {handle};
        	((EJSStatelessFastMatchConfigManagerHomeBean_5234fb56)container.preInvoke(this, 4, support, args)).remove(handle);
        }
    	catch(RemoteException remoteexception)
		{
    		support.setUncheckedException(remoteexception);
		}
        catch(RemoveException removeexception)
        {
		    support.setCheckedException(removeexception);
		    throw removeexception;
        }
    	catch(Throwable throwable)
        {
			support.setUncheckedException(throwable);
			throw new RemoteException("bean method raised unchecked exception", throwable);
		}
        finally
        {
	        try
            {
	            container.postInvoke(this, 4, support);
	        }
            finally
            {
            	container.putEJSDeployedSupport(support);
            }
        }
    }



}
