/*
 * Remote home wrapper for the stateless threshold manager, routing each home call through the EJB
 * container to EJSStatelessGenericThresholdManagerHomeBean_93cf66c1. Every forwarding method runs
 * the same sequence: borrow a deployed-support object from the container, build an argument array
 * only if the container asks for one, call preInvoke with that method's index to get the home
 * bean, and invoke the bean. It then calls postInvoke with the same index and hands the support
 * object back. Checked exceptions are recorded on the support object and rethrown unchanged, and
 * other throwables are recorded and wrapped in RemoteException. The container field is inherited
 * from EJSWrapper.
 */
package com.norvono.app.console.genericthreshold.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.RemoveException;

/**
 * Each method gets a fixed index: create 0, getEJBMetaData 1, getHomeHandle 2, remove by key 3,
 * remove by handle 4.
 */
public class EJSRemoteStatelessGenericThresholdManagerHome_93cf66c1 extends EJSWrapper implements RemoteGenericThresholdManagerHome
{
    public EJSRemoteStatelessGenericThresholdManagerHome_93cf66c1() throws RemoteException
    {
    }
    
    /**
     * Borrows a per-call support object from the container, and every borrowed object should go
     * back through putDeployedSupport.
     */
    public EJSDeployedSupport getDeployedSupport()
    {
        return container.getEJSDeployedSupport(this);
    }
    
    /**
     * Returns a support object obtained from getDeployedSupport to the container.
     */
    public void putDeployedSupport(EJSDeployedSupport support)
    {
        container.putEJSDeployedSupport(support);
    }
    
    public RemoteGenericThresholdManager create() throws CreateException,
                                                         RemoteException
    {
        // The support object carries this call's exception state from the catch blocks into
        // postInvoke.
        com.ibm.ejs.container.EJSDeployedSupport s = 
        container.getEJSDeployedSupport(this);
        java.lang.Object[] ___EJS_parms = null;
        
        RemoteGenericThresholdManager ___result = null;
        
        try
        {
             // Arguments are packed only when the container reports that JACC needs them, and
             // otherwise preInvoke receives null; create takes no parameters, so the array is
             // empty.
             if(container.doesJaccNeedsEJBArguments(this))
             {
                  ___EJS_parms = new java.lang.Object[0];
             }
                  // preInvoke returns the target bean for index 0, and postInvoke below must use
                  // the same index for this call.
                  ___result = 
            ((EJSStatelessGenericThresholdManagerHomeBean_93cf66c1) container.preInvoke(this, 0, s, ___EJS_parms)).create();   
    } catch (javax.ejb.CreateException ex) {
    // CreateException is marked as checked and passed to the caller unchanged.
    s.setCheckedException(ex);
    throw ex;
    } catch (java.rmi.RemoteException ex) {
    s.setUncheckedException(ex);  
    } catch (Throwable ex) {
    s.setUncheckedException(ex);  
    // Any other throwable, for example an IllegalStateException from the bean, reaches the caller
    // as a RemoteException with the original as its cause.
    throw new RemoteException("bean method raised unchecked exception", ex);   
    } finally {
        // The nested finally hands the support object back even if postInvoke itself throws.
        try {
        container.postInvoke(this, 0, s);   
        } finally {
        container.putEJSDeployedSupport(s);   
        }
    }
    return ___result;
        
    } // create
    
    public javax.ejb.EJBMetaData getEJBMetaData() throws RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = 
        container.getEJSDeployedSupport(this);
        java.lang.Object[] ___EJS_parms = null;
        
        javax.ejb.EJBMetaData ___result = null;
        
        try
        {
             // getEJBMetaData has no parameters, so a JACC-enabled container gets a zero-length
             // array.
             if(container.doesJaccNeedsEJBArguments(this))
             {
                  ___EJS_parms = new java.lang.Object[0];
             }
                  ___result = 
            ((EJSStatelessGenericThresholdManagerHomeBean_93cf66c1) container.preInvoke(this, 1, s, ___EJS_parms)).getEJBMetaData();   
    } catch (java.rmi.RemoteException ex) {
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
    return ___result;
        
    } // getEJBMetaData
    
    public javax.ejb.HomeHandle getHomeHandle() throws RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = 
        container.getEJSDeployedSupport(this);
        java.lang.Object[] ___EJS_parms = null;
        
        javax.ejb.HomeHandle ___result = null;
        
        try
        {
             if(container.doesJaccNeedsEJBArguments(this))
             {
                  ___EJS_parms = new java.lang.Object[0];
             }
                  ___result = 
            ((EJSStatelessGenericThresholdManagerHomeBean_93cf66c1) container.preInvoke(this, 2, s, ___EJS_parms)).getHomeHandle();   
    } catch (java.rmi.RemoteException ex) {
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
    return ___result;
        
    } // getHomeHandle
    
    public void remove(java.lang.Object primaryKey) throws RemoteException, RemoveException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = 
        container.getEJSDeployedSupport(this);
        java.lang.Object[] ___EJS_parms = null;
        
        try
        {
             // Here the array has one slot, so the primary key is visible to the container before
             // the bean runs.
             if(container.doesJaccNeedsEJBArguments(this))
             {
                  ___EJS_parms = new java.lang.Object[1];
                  ___EJS_parms[0] = primaryKey;
             }
                  ((EJSStatelessGenericThresholdManagerHomeBean_93cf66c1) container.preInvoke(this, 3, s, ___EJS_parms)).remove(primaryKey);   
    } catch (java.rmi.RemoteException ex) {
    s.setUncheckedException(ex);  
    } catch (javax.ejb.RemoveException ex) {
    s.setCheckedException(ex);
    // RemoveException is marked as checked and rethrown as is.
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
        
    } // remove
    
    /**
     * Works the same way as remove by primary key, but uses index 4 and passes the handle as the
     * single argument.
     */
    public void remove(javax.ejb.Handle handle) throws RemoteException, RemoveException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = 
        container.getEJSDeployedSupport(this);
        java.lang.Object[] ___EJS_parms = null;
        
        try
        {
             if(container.doesJaccNeedsEJBArguments(this))
             {
                  ___EJS_parms = new java.lang.Object[1];
                  ___EJS_parms[0] = handle;
             }
                  ((EJSStatelessGenericThresholdManagerHomeBean_93cf66c1) container.preInvoke(this, 4, s, ___EJS_parms)).remove(handle);   
    } catch (java.rmi.RemoteException ex) {
    s.setUncheckedException(ex);  
    } catch (javax.ejb.RemoveException ex) {
    // RemoveException is marked as checked and rethrown as is.
    s.setCheckedException(ex);
    throw ex;
    } catch (Throwable ex) {
    s.setUncheckedException(ex);  
    throw new RemoteException("bean method raised unchecked exception", ex);   
    } finally {
        try {
        container.postInvoke(this, 4, s);   
        } finally {
        // Runs even when postInvoke fails, so the support object still goes back to the container.
        container.putEJSDeployedSupport(s);   
        }
    }
        
    } // remove
    
}
