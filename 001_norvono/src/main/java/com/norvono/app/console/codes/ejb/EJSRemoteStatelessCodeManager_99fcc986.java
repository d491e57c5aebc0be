/*
 * Serves the remote business view of the code manager. Each of the eight methods passes one
 * operation on codes, within a configuration revision and with the caller's credentials, to
 * CodeManagerBean through the inherited container. Each call borrows an EJSDeployedSupport through
 * getDeployedSupport, then calls preInvoke with that method's fixed index to get the bean. It
 * invokes the same-named bean method with the same arguments, and in finally it calls postInvoke
 * with that index before returning the support object through putDeployedSupport. The indices run
 * 0 to 7 in this order: checkCode, getCode, createCode, the three-argument getCodes, the
 * four-argument getCodes, deleteCode, deleteCodes and updateCode.
 */
package com.norvono.app.console.codes.ejb;

import com.norvono.app.console.codes.CodeData;
import com.norvono.app.console.codes.CodeKey;
import com.norvono.app.console.codes.CodeKeyInUseException;
import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.security.UserCredentials;

import java.rmi.RemoteException;
import java.util.Map;
import java.util.Set;

/**
 * The container field used throughout is inherited from EJSWrapper. Every business method reaches
 * the bean only through it.
 */
public class EJSRemoteStatelessCodeManager_99fcc986 extends com.ibm.ejs.container.EJSWrapper implements RemoteCodeManager
{

    public EJSRemoteStatelessCodeManager_99fcc986()
        throws java.rmi.RemoteException
    {
    }

    /**
     * Each business method takes its per-call support object here and gives it back through
     * putDeployedSupport in its innermost finally block.
     */
    public com.ibm.ejs.container.EJSDeployedSupport getDeployedSupport()
    {
        return container.getEJSDeployedSupport(this);
    }

    public void putDeployedSupport(com.ibm.ejs.container.EJSDeployedSupport s)
    {
        container.putEJSDeployedSupport(s);
    }

    /**
     * Index 0. It passes the credentials, revision key and code key to the bean and returns the
     * bean's boolean answer.
     */
    public boolean checkCode(UserCredentials userCredentials, ConfigRevisionKey confRevKey, CodeKey codeKey)
        throws NullPointerException, java.rmi.RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = getDeployedSupport();
        Object aobj[] = (Object[])null;
        boolean _EJS_result = false;
        try
        {
            // The three arguments go into the array in declaration order, and only when the
            // container's JACC check asks for them. Otherwise the array stays null.
            if (container.doesJaccNeedsEJBArguments(this))
            {
                aobj = new Object[3];
                aobj[0] = userCredentials;
                aobj[1] = confRevKey;
                aobj[2] = codeKey;
            }
            // preInvoke returns the CodeManagerBean instance for this call. Its result is kept in
            // _EJS_result until the finally block has run.
            _EJS_result = ((CodeManagerBean)container.preInvoke(this, 0, s, aobj)).checkCode(userCredentials, confRevKey, codeKey);
        }
        catch(NullPointerException _EJS_ex)
        {
            s.setUncheckedException(_EJS_ex);
        }
        catch(java.rmi.RemoteException _EJS_ex)
        {
            s.setUncheckedException(_EJS_ex);
        }
        catch(Throwable _ex)
        {
            // Exceptions that the interface does not declare are recorded as unchecked and reach
            // the client wrapped in a RemoteException, with the original kept as its cause.
            s.setUncheckedException(_ex);
            throw new RemoteException("bean method raised unchecked exception", _ex);
        }
        finally
        {
            // The nested finally returns the support object even if postInvoke throws, so no path
            // leaves it borrowed.
            try
            {
                container.postInvoke(this, 0, s);
            }
            finally
            {
                putDeployedSupport(s);
            }
        }
        return _EJS_result;
    }

    /**
     * Index 1. It uses the same three argument types as checkCode but returns the CodeData the
     * bean finds for the key.
     */
    public CodeData getCode(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, CodeKey codeKey)
        throws NullPointerException, java.rmi.RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = getDeployedSupport();
        Object aobj[] = (Object[])null;
        CodeData _EJS_result = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                aobj = new Object[3];
                aobj[0] = userCredentials;
                aobj[1] = configRevisionKey;
                aobj[2] = codeKey;
            }
            // The bean's result is cast to CodeData before it is stored. Postinvocation work then
            // runs before it is returned.
            _EJS_result = (CodeData)((CodeManagerBean)container.preInvoke(this, 1, s, aobj)).getCode(userCredentials, configRevisionKey, codeKey);
        }
        catch(NullPointerException _EJS_ex)
        {
            s.setUncheckedException(_EJS_ex);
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
                putDeployedSupport(s);
            }
        }
        return _EJS_result;
    }

    /**
     * Index 2. It passes the new code's CodeData and returns the CodeKey that the bean gives back.
     */
    public CodeKey createCode(UserCredentials userCredentials, ConfigRevisionKey confRevKey, CodeData codeData)
        throws CodeKeyInUseException, java.rmi.RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = getDeployedSupport();
        Object aobj[] = (Object[])null;
        CodeKey _EJS_result = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                aobj = new Object[3];
                aobj[0] = userCredentials;
                aobj[1] = confRevKey;
                aobj[2] = codeData;
            }
            _EJS_result = (CodeKey)((CodeManagerBean)container.preInvoke(this, 2, s, aobj)).createCode(userCredentials, confRevKey, codeData);
        }
        catch(CodeKeyInUseException _EJS_ex)
        {
            // CodeKeyInUseException is the one checked exception in this interface. It is recorded
            // as checked and rethrown unchanged so the client can act on it.
            s.setCheckedException(_EJS_ex);
            throw _EJS_ex;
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
                putDeployedSupport(s);
            }
        }
        return _EJS_result;
    }

    /**
     * Index 3 is the filter-only overload. It returns the Map from the bean as is.
     */
    public Map getCodes(UserCredentials userCredentials, ConfigRevisionKey configRevKey, Filter codeFilter)
        throws NullPointerException, java.rmi.RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = getDeployedSupport();
        Object aobj[] = (Object[])null;
        Map _EJS_result = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                aobj = new Object[3];
                aobj[0] = userCredentials;
                aobj[1] = configRevKey;
                aobj[2] = codeFilter;
            }
            _EJS_result = ((CodeManagerBean)container.preInvoke(this, 3, s, aobj)).getCodes(userCredentials, configRevKey, codeFilter);
        }
        catch(NullPointerException _EJS_ex)
        {
            s.setUncheckedException(_EJS_ex);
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
                container.postInvoke(this, 3, s);
            }
            finally
            {
                putDeployedSupport(s);
            }
        }
        return _EJS_result;
    }

    /**
     * Index 4 adds a category string to the index-3 call. This is the only method that packs four
     * arguments, with the category in slot 2 and the filter in slot 3.
     */
    public Map getCodes(UserCredentials userCredentials, ConfigRevisionKey configRevKey, String codeCategory, Filter codeFilter)
        throws NullPointerException, java.rmi.RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = getDeployedSupport();
        Object aobj[] = (Object[])null;
        Map _EJS_result = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                aobj = new Object[4];
                aobj[0] = userCredentials;
                aobj[1] = configRevKey;
                aobj[2] = codeCategory;
                aobj[3] = codeFilter;
            }
            // Overload resolution picks the bean's four-argument getCodes here, matching index 4
            // and not index 3.
            _EJS_result = ((CodeManagerBean)container.preInvoke(this, 4, s, aobj)).getCodes(userCredentials, configRevKey, codeCategory, codeFilter);
        }
        catch(NullPointerException _EJS_ex)
        {
            s.setUncheckedException(_EJS_ex);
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
                container.postInvoke(this, 4, s);
            }
            finally
            {
                putDeployedSupport(s);
            }
        }
        return _EJS_result;
    }

    /**
     * Index 5 deletes one code by key. With no result, the outcome shows only through exceptions
     * and the postInvoke cleanup.
     */
    public void deleteCode(UserCredentials userCredentials, ConfigRevisionKey confRevKey, CodeKey codeKey)
        throws java.rmi.RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = getDeployedSupport();
        Object aobj[] = (Object[])null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                aobj = new Object[3];
                aobj[0] = userCredentials;
                aobj[1] = confRevKey;
                aobj[2] = codeKey;
            }
            ((CodeManagerBean)container.preInvoke(this, 5, s, aobj)).deleteCode(userCredentials, confRevKey, codeKey);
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
                container.postInvoke(this, 5, s);
            }
            finally
            {
                putDeployedSupport(s);
            }
        }
    }

    /**
     * Index 6. The whole raw key Set is passed as one argument, both to the bean and in the
     * authorization array.
     */
    public void deleteCodes(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, Set codeKeySet)
        throws java.rmi.RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = getDeployedSupport();
        Object aobj[] = (Object[])null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                aobj = new Object[3];
                aobj[0] = userCredentials;
                aobj[1] = configRevisionKey;
                aobj[2] = codeKeySet;
            }
            ((CodeManagerBean)container.preInvoke(this, 6, s, aobj)).deleteCodes(userCredentials, configRevisionKey, codeKeySet);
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
                container.postInvoke(this, 6, s);
            }
            finally
            {
                putDeployedSupport(s);
            }
        }
    }

    /**
     * Index 7, the last slot. It passes CodeData to the bean's updateCode and, like the delete
     * methods, declares only RemoteException.
     */
    public void updateCode(UserCredentials userCredentials, ConfigRevisionKey confRevKey, CodeData codeData)
        throws java.rmi.RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = getDeployedSupport();
        Object aobj[] = (Object[])null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                aobj = new Object[3];
                aobj[0] = userCredentials;
                aobj[1] = confRevKey;
                aobj[2] = codeData;
            }
            ((CodeManagerBean)container.preInvoke(this, 7, s, aobj)).updateCode(userCredentials, confRevKey, codeData);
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
                container.postInvoke(this, 7, s);
            }
            finally
            {
                putDeployedSupport(s);
            }
        }
    }
}
