/*
 * Remote business wrapper for the threshold manager, forwarding each call through the EJB
 * container to GenericThresholdManagerBean. Every method follows one protocol: borrow a
 * deployed-support object, pack the arguments in parameter order when the container needs them for
 * JACC, call preInvoke with the method's index to get the bean, and invoke the matching bean
 * method. Afterwards it calls postInvoke with the same index and returns the support object in a
 * nested finally. The only exception rethrown unchanged is GenericThresholdKeyInUseException from
 * createGenericThreshold. Throwables not caught by an earlier clause are recorded as unchecked and
 * rethrown as RemoteException with the original as cause.
 */
package com.norvono.app.console.genericthreshold.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;

import java.rmi.RemoteException;

/**
 * The method indexes run from 0 to 7: checkGenericThreshold by key and by name,
 * getGenericThreshold, createGenericThreshold, getGenericThresholds, deleteGenericThreshold,
 * deleteGenericThresholds, and updateGenericThreshold.
 */
public class EJSRemoteStatelessGenericThresholdManager_93cf66c1 extends EJSWrapper implements RemoteGenericThresholdManager
{
    public EJSRemoteStatelessGenericThresholdManager_93cf66c1() throws RemoteException
    {
    }
    
    /**
     * Borrows a support object from the container; each business method below calls this first and
     * pairs it with putDeployedSupport.
     */
    public EJSDeployedSupport getDeployedSupport()
    {
        return container.getEJSDeployedSupport(this);
    }
    
    /**
     * Gives a borrowed support object back to the container, and is always reached through the
     * inner finally of each business method.
     */
    public void putDeployedSupport(EJSDeployedSupport support)
    {
        container.putEJSDeployedSupport(support);
    }
    
    public boolean checkGenericThreshold(com.norvono.app.console.security.UserCredentials cred, com.norvono.app.console.config.ConfigRevisionKey revisionKey, com.norvono.app.console.genericthreshold.GenericThresholdKey key) throws java.lang.NullPointerException, RemoteException
    {
        // The support object holds the exception state set in the catch blocks, which postInvoke
        // then reads.
        com.ibm.ejs.container.EJSDeployedSupport s = getDeployedSupport();
        java.lang.Object[] ___EJS_parms = null;
        
        boolean ___result = false;
        
        try
        {
             // When arguments are required, the three slots hold cred, revisionKey and key, in the
             // same order as the parameters.
             if(container.doesJaccNeedsEJBArguments(this))
             {
                  ___EJS_parms = new java.lang.Object[3];
                  ___EJS_parms[0] = cred;
                  ___EJS_parms[1] = revisionKey;
                  ___EJS_parms[2] = key;
             }
                  // Index 0 identifies the key-based check, and the finally block reuses it for
                  // postInvoke.
                  ___result = 
            ((GenericThresholdManagerBean) container.preInvoke(this, 0, s, ___EJS_parms)).checkGenericThreshold(cred, revisionKey, key);   
    } catch (java.lang.NullPointerException ex) {
    // The NullPointerException is recorded as unchecked on the support object.
    s.setUncheckedException(ex);  
    } catch (java.rmi.RemoteException ex) {
    s.setUncheckedException(ex);  
    } catch (Throwable ex) {
    s.setUncheckedException(ex);  
    // For example, a ClassCastException from the bean reaches the caller as a RemoteException that
    // wraps it.
    throw new RemoteException("bean method raised unchecked exception", ex);   
    } finally {
        try {
        // postInvoke uses index 0 again so the container closes the same call it opened.
        container.postInvoke(this, 0, s);   
        } finally {
        // Sits in an inner finally so the support object is returned even if postInvoke throws.
        putDeployedSupport(s);   
        }
    }
    return ___result;
        
    } // checkGenericThreshold
    
    /**
     * This overload identifies the threshold by name instead of by key, uses index 1, and puts the
     * name in argument slot 2.
     */
    public boolean checkGenericThreshold(com.norvono.app.console.security.UserCredentials cred, com.norvono.app.console.config.ConfigRevisionKey revisionKey, java.lang.String name) throws java.lang.NullPointerException, RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = getDeployedSupport();
        java.lang.Object[] ___EJS_parms = null;
        
        boolean ___result = false;
        
        try
        {
             if(container.doesJaccNeedsEJBArguments(this))
             {
                  ___EJS_parms = new java.lang.Object[3];
                  ___EJS_parms[0] = cred;
                  ___EJS_parms[1] = revisionKey;
                  ___EJS_parms[2] = name;
             }
                  // preInvoke with index 1 selects the bean for the name-based check, and the call
                  // result is passed back as the return value.
                  ___result = 
            ((GenericThresholdManagerBean) container.preInvoke(this, 1, s, ___EJS_parms)).checkGenericThreshold(cred, revisionKey, name);   
    } catch (java.lang.NullPointerException ex) {
    s.setUncheckedException(ex);  
    } catch (java.rmi.RemoteException ex) {
    s.setUncheckedException(ex);  
    } catch (Throwable ex) {
    s.setUncheckedException(ex);  
    throw new RemoteException("bean method raised unchecked exception", ex);   
    } finally {
        try {
        container.postInvoke(this, 1, s);   
        } finally {
        putDeployedSupport(s);   
        }
    }
    return ___result;
        
    } // checkGenericThreshold
    
    /**
     * Reads one threshold's data by key under index 2, with argument slots in parameter order.
     */
    public com.norvono.app.console.genericthreshold.GenericThresholdData getGenericThreshold(com.norvono.app.console.security.UserCredentials cred, com.norvono.app.console.config.ConfigRevisionKey revisionKey, com.norvono.app.console.genericthreshold.GenericThresholdKey key) throws java.lang.NullPointerException, RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = getDeployedSupport();
        java.lang.Object[] ___EJS_parms = null;
        
        com.norvono.app.console.genericthreshold.GenericThresholdData ___result = null;
        
        try
        {
             if(container.doesJaccNeedsEJBArguments(this))
             {
                  ___EJS_parms = new java.lang.Object[3];
                  ___EJS_parms[0] = cred;
                  ___EJS_parms[1] = revisionKey;
                  ___EJS_parms[2] = key;
             }
                  // The bean's GenericThresholdData becomes the return value.
                  ___result = 
            ((GenericThresholdManagerBean) container.preInvoke(this, 2, s, ___EJS_parms)).getGenericThreshold(cred, revisionKey, key);   
    } catch (java.lang.NullPointerException ex) {
    s.setUncheckedException(ex);  
    } catch (java.rmi.RemoteException ex) {
    s.setUncheckedException(ex);  
    } catch (Throwable ex) {
    s.setUncheckedException(ex);  
    throw new RemoteException("bean method raised unchecked exception", ex);   
    } finally {
        try {
        container.postInvoke(this, 2, s);   
        } finally {
        putDeployedSupport(s);   
        }
    }
    return ___result;
        
    } // getGenericThreshold
    
    /**
     * Creates a threshold from data under index 3 and returns the bean's new key.
     */
    public com.norvono.app.console.genericthreshold.GenericThresholdKey createGenericThreshold(com.norvono.app.console.security.UserCredentials cred, com.norvono.app.console.config.ConfigRevisionKey revisionKey, com.norvono.app.console.genericthreshold.GenericThresholdData data) throws com.norvono.app.console.genericthreshold.GenericThresholdKeyInUseException, RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = getDeployedSupport();
        java.lang.Object[] ___EJS_parms = null;
        
        com.norvono.app.console.genericthreshold.GenericThresholdKey ___result = null;
        
        try
        {
             if(container.doesJaccNeedsEJBArguments(this))
             {
                  ___EJS_parms = new java.lang.Object[3];
                  ___EJS_parms[0] = cred;
                  ___EJS_parms[1] = revisionKey;
                  ___EJS_parms[2] = data;
             }
                  ___result = 
            ((GenericThresholdManagerBean) container.preInvoke(this, 3, s, ___EJS_parms)).createGenericThreshold(cred, revisionKey, data);   
    } catch (com.norvono.app.console.genericthreshold.GenericThresholdKeyInUseException ex) {
    // A key-in-use failure is the one checked exception here: it is marked as checked and rethrown
    // unchanged so callers can catch it by type.
    s.setCheckedException(ex);
    throw ex;
    } catch (java.rmi.RemoteException ex) {
    s.setUncheckedException(ex);  
    } catch (Throwable ex) {
    s.setUncheckedException(ex);  
    throw new RemoteException("bean method raised unchecked exception", ex);   
    } finally {
        try {
        container.postInvoke(this, 3, s);   
        } finally {
        putDeployedSupport(s);   
        }
    }
    return ___result;
        
    } // createGenericThreshold
    
    /**
     * Lists thresholds matching the filter under index 4 and returns the bean's map.
     */
    public java.util.Map getGenericThresholds(com.norvono.app.console.security.UserCredentials cred, com.norvono.app.console.config.ConfigRevisionKey revisionKey, com.norvono.app.console.filter.Filter filter) throws java.lang.NullPointerException, RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = getDeployedSupport();
        java.lang.Object[] ___EJS_parms = null;
        
        java.util.Map ___result = null;
        
        try
        {
             if(container.doesJaccNeedsEJBArguments(this))
             {
                  ___EJS_parms = new java.lang.Object[3];
                  ___EJS_parms[0] = cred;
                  ___EJS_parms[1] = revisionKey;
                  ___EJS_parms[2] = filter;
             }
                  // The filter goes into argument slot 2, and the map comes from the bean.
                  ___result = 
            ((GenericThresholdManagerBean) container.preInvoke(this, 4, s, ___EJS_parms)).getGenericThresholds(cred, revisionKey, filter);   
    } catch (java.lang.NullPointerException ex) {
    s.setUncheckedException(ex);  
    } catch (java.rmi.RemoteException ex) {
    s.setUncheckedException(ex);  
    } catch (Throwable ex) {
    s.setUncheckedException(ex);  
    throw new RemoteException("bean method raised unchecked exception", ex);   
    } finally {
        try {
        container.postInvoke(this, 4, s);   
        } finally {
        putDeployedSupport(s);   
        }
    }
    return ___result;
        
    } // getGenericThresholds
    
    /**
     * Deletes one threshold by key under index 5; it has no result, so only the exception protocol
     * matters.
     */
    public void deleteGenericThreshold(com.norvono.app.console.security.UserCredentials cred, com.norvono.app.console.config.ConfigRevisionKey revisionKey, com.norvono.app.console.genericthreshold.GenericThresholdKey key) throws RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = getDeployedSupport();
        java.lang.Object[] ___EJS_parms = null;
        
        try
        {
             if(container.doesJaccNeedsEJBArguments(this))
             {
                  ___EJS_parms = new java.lang.Object[3];
                  ___EJS_parms[0] = cred;
                  ___EJS_parms[1] = revisionKey;
                  ___EJS_parms[2] = key;
             }
                  ((GenericThresholdManagerBean) container.preInvoke(this, 5, s, ___EJS_parms)).deleteGenericThreshold(cred, revisionKey, key);   
    } catch (java.rmi.RemoteException ex) {
    s.setUncheckedException(ex);  
    } catch (Throwable ex) {
    s.setUncheckedException(ex);  
    throw new RemoteException("bean method raised unchecked exception", ex);   
    } finally {
        try {
        container.postInvoke(this, 5, s);   
        } finally {
        putDeployedSupport(s);   
        }
    }
        
    } // deleteGenericThreshold
    
    /**
     * Deletes a set of keys in one container call under index 6, with the whole set in argument
     * slot 2.
     */
    public void deleteGenericThresholds(com.norvono.app.console.security.UserCredentials cred, com.norvono.app.console.config.ConfigRevisionKey revisionKey, java.util.Set keys) throws RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = getDeployedSupport();
        java.lang.Object[] ___EJS_parms = null;
        
        try
        {
             if(container.doesJaccNeedsEJBArguments(this))
             {
                  ___EJS_parms = new java.lang.Object[3];
                  ___EJS_parms[0] = cred;
                  ___EJS_parms[1] = revisionKey;
                  ___EJS_parms[2] = keys;
             }
                  ((GenericThresholdManagerBean) container.preInvoke(this, 6, s, ___EJS_parms)).deleteGenericThresholds(cred, revisionKey, keys);   
    } catch (java.rmi.RemoteException ex) {
    s.setUncheckedException(ex);  
    } catch (Throwable ex) {
    s.setUncheckedException(ex);  
    throw new RemoteException("bean method raised unchecked exception", ex);   
    } finally {
        try {
        container.postInvoke(this, 6, s);   
        } finally {
        putDeployedSupport(s);   
        }
    }
        
    } // deleteGenericThresholds
    
    /**
     * Updates a threshold from the supplied data under index 7.
     */
    public void updateGenericThreshold(com.norvono.app.console.security.UserCredentials cred, com.norvono.app.console.config.ConfigRevisionKey revisionKey, com.norvono.app.console.genericthreshold.GenericThresholdData data) throws RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = getDeployedSupport();
        java.lang.Object[] ___EJS_parms = null;
        
        try
        {
             if(container.doesJaccNeedsEJBArguments(this))
             {
                  ___EJS_parms = new java.lang.Object[3];
                  ___EJS_parms[0] = cred;
                  ___EJS_parms[1] = revisionKey;
                  ___EJS_parms[2] = data;
             }
                  ((GenericThresholdManagerBean) container.preInvoke(this, 7, s, ___EJS_parms)).updateGenericThreshold(cred, revisionKey, data);   
    } catch (java.rmi.RemoteException ex) {
    s.setUncheckedException(ex);  
    } catch (Throwable ex) {
    s.setUncheckedException(ex);  
    throw new RemoteException("bean method raised unchecked exception", ex);   
    } finally {
        try {
        container.postInvoke(this, 7, s);   
        } finally {
        // The support object is returned to the container after postInvoke, whatever the outcome.
        putDeployedSupport(s);   
        }
    }
        
    } // updateGenericThreshold
    
}
