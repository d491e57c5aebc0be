/*
 * Sends each call on the stateless authenticator's remote home through the EJB container. Every
 * method takes an EJSDeployedSupport from the container and calls preInvoke with its own method
 * index (0 to 4, in the order declared) to get the home bean. It then calls the bean method of the
 * same name, runs postInvoke and returns the support object. The call's arguments go to the
 * container only when it reports that JACC needs them. CreateException and RemoveException are
 * recorded as checked and rethrown unchanged; any other throwable except RemoteException is
 * recorded as unchecked and rethrown inside a RemoteException.
 */
package com.norvono.module.security.authenticate.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;

public class EJSRemoteStatelessAuthenticatorHome_3ed05c24
                extends EJSWrapper            
          implements RemoteAuthenticatorHome
{
    /**
     * Only runs the EJSWrapper constructor; nothing in this class assigns the inherited container
     * field that every method below depends on.
     */
    public EJSRemoteStatelessAuthenticatorHome_3ed05c24()
                    throws RemoteException
    {
        super();
    }

    /**
     * Takes a support object from the container for one invocation; each one taken must be handed
     * back through putDeployedSupport once the call is over, as every method here does in its
     * finally block.
     */
    public com.ibm.ejs.container.EJSDeployedSupport getDeployedSupport()
    {
        return container.getEJSDeployedSupport(this);
    }

    public void putDeployedSupport(com.ibm.ejs.container.EJSDeployedSupport s)
    {
        container.putEJSDeployedSupport(s);
    }

                                                        
    // Home interface create methods for bean - EJSStatelessAuthenticatorHome

    public RemoteAuthenticator create() throws CreateException, RemoteException
    {
        // The support object carries this call's state from preInvoke through exception recording
        // to postInvoke; it lives in a local variable, so each call has its own and none is shared
        // between calls.
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
                       
        RemoteAuthenticator ivRet1ab = null;            

        try
        {
            // Arguments are handed to the container only when JACC needs them
            Object[] p = null;
            // Only when the container says JACC needs the EJB arguments is an argument array
            // built; create has no parameters, so that array has length 0, and otherwise p stays
            // null.
            if (this.container.doesJaccNeedsEJBArguments(this))
            {
                p = new Object[0];
            }
            // Method index 0 stands for create; preInvoke returns the home bean instance the call
            // is sent to, and the same index is passed to postInvoke below.
            EJSStatelessAuthenticatorHomeBean_3ed05c24 beanRef = 
                (EJSStatelessAuthenticatorHomeBean_3ed05c24) container.preInvoke(this, 0, s, p); 

            ivRet1ab =    
                beanRef.create();
        } catch (CreateException ex) {
                        
            // CreateException is declared by create, so it is marked on the support object as
            // checked and reaches the caller unchanged rather than wrapped.
            s.setCheckedException(ex);
            throw ex;
                        
        } catch (RemoteException ex) {
                      
            s.setUncheckedException(ex);
            
        } catch (Throwable ex) {
                      
            // Any other runtime exception or error from preInvoke or the bean is marked unchecked
            // and reaches the remote caller as a RemoteException whose cause is the original.
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
                       
        } finally {
            // The nested finally hands the support object back to the container even when
            // postInvoke itself throws.
            try {
                container.postInvoke(this, 0, s);
            } finally {    
                container.putEJSDeployedSupport(s);
            }    
        }

        return (RemoteAuthenticator) ivRet1ab;
    }

    // Other home interface methods for EJSStatelessAuthenticatorHome

    @Override
    public EJBMetaData getEJBMetaData() throws RemoteException 
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        EJBMetaData ivRet1 = null;

        try
        {
            // Arguments are handed to the container only when JACC needs them
            Object[] p = null;
            // getEJBMetaData takes no arguments, so under JACC the container gets an empty array;
            // its method index is 1.
            if (this.container.doesJaccNeedsEJBArguments(this))
            {
                p = new Object[0];
            }
            EJSStatelessAuthenticatorHomeBean_3ed05c24 beanRef = 
                (EJSStatelessAuthenticatorHomeBean_3ed05c24) container.preInvoke(this, 1, s, p); 
            
            ivRet1 = beanRef.getEJBMetaData();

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

        return ivRet1;

    } // getEJBMetaData 
                
    @Override
    public HomeHandle getHomeHandle() throws RemoteException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        HomeHandle ivRet1ab = null;

        try
        {
            // Arguments are handed to the container only when JACC needs them
            Object[] p = null;
            // getHomeHandle follows the same pattern under method index 2, again with an empty
            // argument array when JACC asks for one.
            if (this.container.doesJaccNeedsEJBArguments(this))
            {
                p = new Object[0];
            }
            EJSStatelessAuthenticatorHomeBean_3ed05c24 beanRef = 
                (EJSStatelessAuthenticatorHomeBean_3ed05c24) container.preInvoke(this, 2, s, p); 

            ivRet1ab = beanRef.getHomeHandle();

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

        return ivRet1ab;

    } // getHomeHandle 
                                    
    @Override
    public void remove(Object ivPrimKey1ab) throws RemoteException, RemoveException
    { 
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        try
        {
            // Arguments are handed to the container only when JACC needs them
            Object[] p = null;
            // The primary key is the only argument, so under JACC p is {ivPrimKey1ab}; index 3
            // tells this overload apart from remove(Handle), which uses 4.
            if (this.container.doesJaccNeedsEJBArguments(this))
            {
                p = new Object[1];
                p[0] = ivPrimKey1ab;
            }
            EJSStatelessAuthenticatorHomeBean_3ed05c24 beanRef = 
                (EJSStatelessAuthenticatorHomeBean_3ed05c24) container.preInvoke(this, 3, s, p); 

            beanRef.remove(ivPrimKey1ab);

        } catch (RemoteException e) {
                        
            s.setUncheckedException(e);

        } catch (RemoveException ex) { 
                      
            // RemoveException is declared by this method, so like CreateException in create it is
            // recorded as checked and rethrown as is.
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
                    
    @Override
    public void remove(Handle ivPrimKey1ab) throws RemoteException, RemoveException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        try
        {
            // Arguments are handed to the container only when JACC needs them
            Object[] p = null;
            // The Handle overload packs its single argument the same way, into p[0], and runs
            // under index 4.
            if (this.container.doesJaccNeedsEJBArguments(this))
            {
                p = new Object[1];
                p[0] = ivPrimKey1ab;
            }            
            EJSStatelessAuthenticatorHomeBean_3ed05c24 beanRef = 
                (EJSStatelessAuthenticatorHomeBean_3ed05c24) container.preInvoke(this, 4, s, p);  

            beanRef.remove(ivPrimKey1ab);
            
        } catch (RemoteException e) {
                        
            s.setUncheckedException(e);

        } catch (RemoveException ex) { 
                      
            s.setCheckedException(ex);
            throw ex;
                        
        } catch (Throwable ex) {
                      
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        
        } finally {
            try {
                // postInvoke gets 4, the same index as the preInvoke call above, so both refer to
                // remove(Handle).
                container.postInvoke(this, 4, s);
            } finally {    
                container.putEJSDeployedSupport(s);
            }
        }
    }

}
