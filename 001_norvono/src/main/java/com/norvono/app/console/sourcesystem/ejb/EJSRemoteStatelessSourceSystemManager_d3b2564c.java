/*
 * Forwards each call of the remote source-system manager interface to a SourceSystemManagerBean
 * obtained from the container, and wraps each call in the container's invocation protocol. Every
 * business method follows the same sequence. It borrows an EJSDeployedSupport, packs the arguments
 * for JACC authorization when asked, calls preInvoke with the method's fixed index to get the
 * bean, and delegates to it. In finally it calls postInvoke with the same index and returns the
 * support object. The inherited container field is the only shared state, and the indices run 0
 * through 7, one per method. Runtime failures are recorded on the support object, and any
 * Throwable not caught earlier is rethrown as a RemoteException.
 */
package com.norvono.app.console.sourcesystem.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;
import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.security.UserCredentials;
import com.norvono.app.console.sourcesystem.SourceSystemCodeInUseException;
import com.norvono.app.console.sourcesystem.SourceSystemData;
import com.norvono.app.console.sourcesystem.SourceSystemKey;

import java.rmi.RemoteException;
import java.util.Map;
import java.util.Set;

/**
 * Implements RemoteSourceSystemManager purely by delegation; it declares no fields of its own and
 * uses the container reference it inherits from EJSWrapper.
 */
public class EJSRemoteStatelessSourceSystemManager_d3b2564c extends EJSWrapper
    implements RemoteSourceSystemManager
{

    /**
     * Does no setup; every method relies on the inherited container field instead.
     */
    public EJSRemoteStatelessSourceSystemManager_d3b2564c()
        throws RemoteException
    {
    }

    /**
     * Borrows the per-call support object from the container for this wrapper; each business
     * method pairs this with exactly one putDeployedSupport.
     */
    public EJSDeployedSupport getDeployedSupport()
    {
        return container.getEJSDeployedSupport(this);
    }

    /**
     * Hands the support object back to the container; callers place this in an innermost finally
     * so it runs once per borrowed object on every path.
     */
    public void putDeployedSupport(EJSDeployedSupport ejsdeployedsupport)
    {
        container.putEJSDeployedSupport(ejsdeployedsupport);
    }

    /**
     * Index 0; result starts false and is overwritten only when the bean call returns normally, so
     * a caught NullPointerException or RemoteException leaves the returned value false.
     */
    public boolean checkSourceSystem(UserCredentials usercredentials, ConfigRevisionKey configrevisionkey, SourceSystemKey sourcesystemkey)
        throws NullPointerException, RemoteException
    {
        boolean result = false;
        EJSDeployedSupport ejsdeployedsupport = getDeployedSupport();
        // Null by default, so preInvoke receives no argument list unless the container asks for
        // one.
        Object args[] = (Object[])null;
        try
        {
            // JACC authorization may need the actual parameters; the slot order mirrors the method
            // signature, so reordering parameters means reordering these slots too.
            if(container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[3];
                args[0] = usercredentials;
                args[1] = configrevisionkey;
                args[2] = sourcesystemkey;
            }
            // Index 0 identifies this method to the container and must equal the index given to
            // postInvoke below; preInvoke returns the bean instance to call, and a failed cast
            // would land in the Throwable branch.
            SourceSystemManagerBean sourcesystemmanagerbean = (SourceSystemManagerBean)(Object)container.preInvoke(this, 0, ejsdeployedsupport, args);
            result = sourcesystemmanagerbean.checkSourceSystem(usercredentials, configrevisionkey, sourcesystemkey);
        }
        catch(NullPointerException nullpointerexception)
        {
            // The exception is recorded on the support object, which is then passed to postInvoke;
            // it is not rethrown from this block.
            ejsdeployedsupport.setUncheckedException(nullpointerexception);
        }
        catch(RemoteException remoteexception)
        {
            ejsdeployedsupport.setUncheckedException(remoteexception);
        }
        catch(Throwable throwable)
        {
            // Any other failure, including a runtime exception from the bean or from preInvoke, is
            // recorded and then surfaced to the remote caller wrapped in a RemoteException that
            // keeps the original as its cause.
            ejsdeployedsupport.setUncheckedException(throwable);
            throw new RemoteException("bean method raised unchecked exception", throwable);
        }
        finally
        {
            try
            {
                // Runs on success and on failure, so the container can close out what preInvoke
                // started for index 0.
                container.postInvoke(this, 0, ejsdeployedsupport);
            }
            finally
            {
                // The nested finally returns the support object even if postInvoke itself throws.
                putDeployedSupport(ejsdeployedsupport);
            }
        }
        return result;
    }

    /**
     * Same protocol as checkSourceSystem with index 1, checking a code string instead of a key;
     * the result stays false unless the bean call completes.
     */
    public boolean checkSourceSystemCode(UserCredentials usercredentials, ConfigRevisionKey configrevisionkey, String s)
        throws NullPointerException, RemoteException
    {
        boolean result = false;
        EJSDeployedSupport ejsdeployedsupport = getDeployedSupport();
        Object args[] = (Object[])null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[3];
                args[0] = usercredentials;
                args[1] = configrevisionkey;
                args[2] = s;
            }
            // Index 1 here and in postInvoke ties this call to checkSourceSystemCode.
            SourceSystemManagerBean sourcesystemmanagerbean = (SourceSystemManagerBean)(Object)container.preInvoke(this, 1, ejsdeployedsupport, args);
            result = sourcesystemmanagerbean.checkSourceSystemCode(usercredentials, configrevisionkey, s);
        }
        catch(NullPointerException nullpointerexception)
        {
            ejsdeployedsupport.setUncheckedException(nullpointerexception);
        }
        catch(RemoteException remoteexception)
        {
            ejsdeployedsupport.setUncheckedException(remoteexception);
        }
        catch(Throwable throwable)
        {
            ejsdeployedsupport.setUncheckedException(throwable);
            throw new RemoteException("bean method raised unchecked exception", throwable);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 1, ejsdeployedsupport);
            }
            finally
            {
                putDeployedSupport(ejsdeployedsupport);
            }
        }
        return result;
    }

    /**
     * Index 2; returns the bean's SourceSystemData, which stays null if the bean call does not
     * complete normally.
     */
    public SourceSystemData getSourceSystem(UserCredentials usercredentials, ConfigRevisionKey configrevisionkey, SourceSystemKey sourcesystemkey)
        throws NullPointerException, RemoteException
    {
        SourceSystemData sourcesystemdata = null;
        EJSDeployedSupport ejsdeployedsupport = getDeployedSupport();
        Object args[] = (Object[])null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[3];
                args[0] = usercredentials;
                args[1] = configrevisionkey;
                args[2] = sourcesystemkey;
            }
            SourceSystemManagerBean sourcesystemmanagerbean = (SourceSystemManagerBean)(Object)container.preInvoke(this, 2, ejsdeployedsupport, args);
            sourcesystemdata = sourcesystemmanagerbean.getSourceSystem(usercredentials, configrevisionkey, sourcesystemkey);
        }
        catch(NullPointerException nullpointerexception)
        {
            ejsdeployedsupport.setUncheckedException(nullpointerexception);
        }
        catch(RemoteException remoteexception)
        {
            ejsdeployedsupport.setUncheckedException(remoteexception);
        }
        catch(Throwable throwable)
        {
            ejsdeployedsupport.setUncheckedException(throwable);
            throw new RemoteException("bean method raised unchecked exception", throwable);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 2, ejsdeployedsupport);
            }
            finally
            {
                putDeployedSupport(ejsdeployedsupport);
            }
        }
        return sourcesystemdata;
    }

    /**
     * Index 3; unlike the read methods it declares the checked SourceSystemCodeInUseException,
     * which gets its own branch ahead of the Throwable wrapping.
     */
    public SourceSystemKey createSourceSystem(UserCredentials usercredentials, ConfigRevisionKey configrevisionkey, SourceSystemData sourcesystemdata)
        throws SourceSystemCodeInUseException, RemoteException
    {
        SourceSystemKey sourcesystemkey = null;
        EJSDeployedSupport ejsdeployedsupport = getDeployedSupport();
        Object args[] = (Object[])null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[3];
                args[0] = usercredentials;
                args[1] = configrevisionkey;
                args[2] = sourcesystemdata;
            }
            SourceSystemManagerBean sourcesystemmanagerbean = (SourceSystemManagerBean)(Object)container.preInvoke(this, 3, ejsdeployedsupport, args);
            sourcesystemkey = sourcesystemmanagerbean.createSourceSystem(usercredentials, configrevisionkey, sourcesystemdata);
        }
        catch(SourceSystemCodeInUseException sourcesystemcodeinuseexception)
        {
            // Checked exceptions are recorded with setCheckedException and rethrown unchanged, so
            // the caller receives the business exception rather than a RemoteException.
            ejsdeployedsupport.setCheckedException(sourcesystemcodeinuseexception);
            throw sourcesystemcodeinuseexception;
        }
        catch(RemoteException remoteexception)
        {
            // There is no NullPointerException branch in this method, so a runtime exception from
            // the bean reaches the Throwable branch and is wrapped.
            ejsdeployedsupport.setUncheckedException(remoteexception);
        }
        catch(Throwable throwable)
        {
            ejsdeployedsupport.setUncheckedException(throwable);
            throw new RemoteException("bean method raised unchecked exception", throwable);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 3, ejsdeployedsupport);
            }
            finally
            {
                putDeployedSupport(ejsdeployedsupport);
            }
        }
        return sourcesystemkey;
    }

    /**
     * Index 4; returns the bean's map of matching source systems, or null when the delegated call
     * does not finish normally.
     */
    public Map getSourceSystems(UserCredentials usercredentials, ConfigRevisionKey configrevisionkey, Filter filter)
        throws NullPointerException, RemoteException
    {
        Map map = null;
        EJSDeployedSupport ejsdeployedsupport = getDeployedSupport();
        Object args[] = (Object[])null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[3];
                args[0] = usercredentials;
                args[1] = configrevisionkey;
                args[2] = filter;
            }
            SourceSystemManagerBean sourcesystemmanagerbean = (SourceSystemManagerBean)(Object)container.preInvoke(this, 4, ejsdeployedsupport, args);
            map = sourcesystemmanagerbean.getSourceSystems(usercredentials, configrevisionkey, filter);
        }
        catch(NullPointerException nullpointerexception)
        {
            ejsdeployedsupport.setUncheckedException(nullpointerexception);
        }
        catch(RemoteException remoteexception)
        {
            ejsdeployedsupport.setUncheckedException(remoteexception);
        }
        catch(Throwable throwable)
        {
            ejsdeployedsupport.setUncheckedException(throwable);
            throw new RemoteException("bean method raised unchecked exception", throwable);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 4, ejsdeployedsupport);
            }
            finally
            {
                putDeployedSupport(ejsdeployedsupport);
            }
        }
        return map;
    }

    /**
     * Index 5; with no return value and no NullPointerException branch, every runtime exception
     * from the bean is recorded and rethrown wrapped in a RemoteException.
     */
    public void deleteSourceSystem(UserCredentials usercredentials, ConfigRevisionKey configrevisionkey, SourceSystemKey sourcesystemkey)
        throws RemoteException
    {
        EJSDeployedSupport ejsdeployedsupport = getDeployedSupport();
        Object args[] = (Object[])null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[3];
                args[0] = usercredentials;
                args[1] = configrevisionkey;
                args[2] = sourcesystemkey;
            }
            SourceSystemManagerBean sourcesystemmanagerbean = (SourceSystemManagerBean)(Object)container.preInvoke(this, 5, ejsdeployedsupport, args);
            sourcesystemmanagerbean.deleteSourceSystem(usercredentials, configrevisionkey, sourcesystemkey);
        }
        catch(RemoteException remoteexception)
        {
            ejsdeployedsupport.setUncheckedException(remoteexception);
        }
        catch(Throwable throwable)
        {
            ejsdeployedsupport.setUncheckedException(throwable);
            throw new RemoteException("bean method raised unchecked exception", throwable);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 5, ejsdeployedsupport);
            }
            finally
            {
                putDeployedSupport(ejsdeployedsupport);
            }
        }
    }

    /**
     * Index 6; passes the set of keys to the bean as given, leaving iteration and per-element
     * checks to it.
     */
    public void deleteSourceSystems(UserCredentials usercredentials, ConfigRevisionKey configrevisionkey, Set set)
        throws RemoteException
    {
        EJSDeployedSupport ejsdeployedsupport = getDeployedSupport();
        Object args[] = (Object[])null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[3];
                args[0] = usercredentials;
                args[1] = configrevisionkey;
                args[2] = set;
            }
            SourceSystemManagerBean sourcesystemmanagerbean = (SourceSystemManagerBean)(Object)container.preInvoke(this, 6, ejsdeployedsupport, args);
            sourcesystemmanagerbean.deleteSourceSystems(usercredentials, configrevisionkey, set);
        }
        catch(RemoteException remoteexception)
        {
            ejsdeployedsupport.setUncheckedException(remoteexception);
        }
        catch(Throwable throwable)
        {
            ejsdeployedsupport.setUncheckedException(throwable);
            throw new RemoteException("bean method raised unchecked exception", throwable);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 6, ejsdeployedsupport);
            }
            finally
            {
                putDeployedSupport(ejsdeployedsupport);
            }
        }
    }

    /**
     * Index 7; handles SourceSystemCodeInUseException the same way createSourceSystem does but
     * returns nothing.
     */
    public void updateSourceSystem(UserCredentials usercredentials, ConfigRevisionKey configrevisionkey, SourceSystemData sourcesystemdata)
        throws SourceSystemCodeInUseException, RemoteException
    {
        EJSDeployedSupport ejsdeployedsupport = getDeployedSupport();
        Object args[] = (Object[])null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[3];
                args[0] = usercredentials;
                args[1] = configrevisionkey;
                args[2] = sourcesystemdata;
            }
            SourceSystemManagerBean sourcesystemmanagerbean = (SourceSystemManagerBean)(Object)container.preInvoke(this, 7, ejsdeployedsupport, args);
            sourcesystemmanagerbean.updateSourceSystem(usercredentials, configrevisionkey, sourcesystemdata);
        }
        catch(SourceSystemCodeInUseException sourcesystemcodeinuseexception)
        {
            ejsdeployedsupport.setCheckedException(sourcesystemcodeinuseexception);
            throw sourcesystemcodeinuseexception;
        }
        catch(RemoteException remoteexception)
        {
            ejsdeployedsupport.setUncheckedException(remoteexception);
        }
        catch(Throwable throwable)
        {
            ejsdeployedsupport.setUncheckedException(throwable);
            throw new RemoteException("bean method raised unchecked exception", throwable);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 7, ejsdeployedsupport);
            }
            finally
            {
                putDeployedSupport(ejsdeployedsupport);
            }
        }
    }
}
