/*
 * Serves the remote home of the code-manager bean. Each public call is passed through the
 * inherited container to EJSStatelessCodeManagerHomeBean_99fcc986, and its result is handed back
 * to the client. Every method follows the same order. It borrows an EJSDeployedSupport, calls
 * preInvoke with a fixed index to get the home bean, and invokes the matching bean method. It then
 * calls postInvoke with that same index and finally returns the support object. The indices 0 to 4
 * name create, getEJBMetaData, getHomeHandle and the two remove overloads to the container, so the
 * preInvoke and postInvoke calls inside one method must always agree.
 */
package com.norvono.app.console.codes.ejb;

import java.rmi.RemoteException;

import javax.ejb.Handle;

/**
 * The container field used by every method is inherited from EJSWrapper, so this class declares no
 * state of its own.
 */
public class EJSRemoteStatelessCodeManagerHome_99fcc986 extends com.ibm.ejs.container.EJSWrapper implements RemoteCodeManagerHome
{

    public RemoteCodeManager create()
        throws javax.ejb.CreateException, java.rmi.RemoteException
    {
        // This support object carries one call's state from preInvoke to postInvoke. It is taken
        // here and given back in the innermost finally block.
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        // The argument array stays null unless the container reports that its JACC authorization
        // needs the call arguments. Because create takes none, that case gets an empty array.
        Object aobj[] = (Object[])null;
        RemoteCodeManager _EJS_result = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
                aobj = (new Object[0]);
            // Index 0 marks create. preInvoke hands back the home bean instance, and the actual
            // create runs on that bean.
            _EJS_result = (RemoteCodeManager)((EJSStatelessCodeManagerHomeBean_99fcc986)container.preInvoke(this, 0, s, aobj)).create();
        }
        catch(javax.ejb.CreateException _EJS_ex)
        {
            // CreateException is declared by create, so it is recorded as a checked exception and
            // rethrown to the client unchanged.
            s.setCheckedException(_EJS_ex);
            throw _EJS_ex;
        }
        catch(java.rmi.RemoteException _EJS_ex)
        {
            s.setUncheckedException(_EJS_ex);
        }
        catch(Throwable e)
        {
            // Any other throwable is recorded as unchecked and leaves as a RemoteException that
            // keeps the original as its cause.
            s.setUncheckedException(e);
            throw new RemoteException("bean method raised unchecked exception", e);
        }
        finally
        {
            // The nested try makes sure the support object goes back to the container even when
            // postInvoke itself throws.
            try
            {
                container.postInvoke(this, 0, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
        return _EJS_result;
    }

    public javax.ejb.EJBMetaData getEJBMetaData()
        throws java.rmi.RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object aobj[] = (Object[])null;
        javax.ejb.EJBMetaData _EJS_result = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
                aobj = (new Object[0]);
            // Index 1 marks getEJBMetaData. It uses the same sequence as create, but with no
            // checked exception of its own to record.
            _EJS_result = ((EJSStatelessCodeManagerHomeBean_99fcc986)container.preInvoke(this, 1, s, aobj)).getEJBMetaData();
        }
        catch(java.rmi.RemoteException _EJS_ex)
        {
            s.setUncheckedException(_EJS_ex);
        }
        catch(Throwable _ex)
        {
            s.setUncheckedException(_ex);
            throw new RemoteException("bean method raised unchecked exception", _ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 1, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
        return _EJS_result;
    }

    public javax.ejb.HomeHandle getHomeHandle()
        throws java.rmi.RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object aobj[] = (Object[])null;
        javax.ejb.HomeHandle _EJS_result = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
                aobj = (new Object[0]);
            // Index 2 marks getHomeHandle. The handle comes from the home bean, not from this
            // wrapper.
            _EJS_result = ((EJSStatelessCodeManagerHomeBean_99fcc986)container.preInvoke(this, 2, s, aobj)).getHomeHandle();
        }
        catch(java.rmi.RemoteException _EJS_ex)
        {
            s.setUncheckedException(_EJS_ex);
        }
        catch(Throwable _ex)
        {
            s.setUncheckedException(_ex);
            throw new RemoteException("bean method raised unchecked exception", _ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 2, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
        return _EJS_result;
    }

    /**
     * Index 3 marks removal by primary key. The key is the single argument packed for the
     * authorization check.
     */
    public void remove(Object primaryKey)
        throws java.rmi.RemoteException, javax.ejb.RemoveException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object aobj[] = (Object[])null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                aobj = new Object[1];
                aobj[0] = primaryKey;
            }
            ((EJSStatelessCodeManagerHomeBean_99fcc986)container.preInvoke(this, 3, s, aobj)).remove(primaryKey);
        }
        catch(java.rmi.RemoteException _EJS_ex)
        {
            s.setUncheckedException(_EJS_ex);
        }
        catch(javax.ejb.RemoveException _EJS_ex)
        {
            // RemoveException is declared by both remove overloads, so it is recorded as checked
            // and rethrown as is.
            s.setCheckedException(_EJS_ex);
            throw _EJS_ex;
        }
        catch(Throwable _ex)
        {
            s.setUncheckedException(_ex);
            throw new RemoteException("bean method raised unchecked exception", _ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 3, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
    }

    /**
     * Index 4 keeps this overload apart from remove(Object), which uses index 3. Here the handle
     * is the one packed argument.
     */
    public void remove(Handle handle)
        throws java.rmi.RemoteException, javax.ejb.RemoveException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object aobj[] = (Object[])null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                aobj = new Object[1];
                aobj[0] = handle;
            }
            ((EJSStatelessCodeManagerHomeBean_99fcc986)container.preInvoke(this, 4, s, aobj)).remove(handle);
        }
        catch(java.rmi.RemoteException _EJS_ex)
        {
            s.setUncheckedException(_EJS_ex);
        }
        catch(javax.ejb.RemoveException _EJS_ex)
        {
            s.setCheckedException(_EJS_ex);
            throw _EJS_ex;
        }
        catch(Throwable _ex)
        {
            s.setUncheckedException(_ex);
            throw new RemoteException("bean method raised unchecked exception", _ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 4, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
    }

    public EJSRemoteStatelessCodeManagerHome_99fcc986()
        throws java.rmi.RemoteException
    {
    }

    /**
     * Lets code outside the call methods borrow a support object from the container. Each one
     * borrowed should come back through putDeployedSupport.
     */
    public com.ibm.ejs.container.EJSDeployedSupport getDeployedSupport()
    {
        return container.getEJSDeployedSupport(this);
    }

    public void putDeployedSupport(com.ibm.ejs.container.EJSDeployedSupport s)
    {
        container.putEJSDeployedSupport(s);
    }
}
