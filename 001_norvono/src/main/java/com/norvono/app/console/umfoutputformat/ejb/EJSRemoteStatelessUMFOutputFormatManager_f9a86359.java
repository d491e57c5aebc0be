/*
 * Exposes the UMFOutputFormatManagerBean operations to remote callers by routing every call
 * through the EJB container. Each business method follows the same sequence: it borrows an
 * EJSDeployedSupport, optionally packs its arguments for the JACC check, and calls preInvoke with
 * that method's fixed index to get the bean instance. It then delegates, records any exception on
 * the support object, and in nested finally blocks calls postInvoke with the same index and hands
 * the support object back. The indexes 0 to 8 identify the methods to the container, so the
 * preInvoke and postInvoke index must match within a method and must differ between methods.
 */
package com.norvono.app.console.umfoutputformat.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;

import java.rmi.RemoteException;

/**
 * Remote wrapper for the stateless UMFOutputFormatManager bean.
 */
public class EJSRemoteStatelessUMFOutputFormatManager_f9a86359 extends EJSWrapper implements RemoteUMFOutputFormatManager {
    /**
     * Constructs a new instance.
     */
    public EJSRemoteStatelessUMFOutputFormatManager_f9a86359() throws RemoteException{
        // Holds no state of its own; every method below relies on the inherited container field.
        super();
    }
    /**
     * Returns an EJSDeployedSupport instance.
     */
    public EJSDeployedSupport getDeployedSupport() {
        // Every business method fetches one support object at entry and returns it through
        // putDeployedSupport in its innermost finally, so the two calls must stay paired.
        return container.getEJSDeployedSupport(this);
    }
    /**
     * Puts an EJSDeployedSupport instance.
     */
    public void putDeployedSupport(EJSDeployedSupport s) {
        // Called once per invocation from the inner finally, so the support object goes back to
        // the container even when postInvoke throws.
        container.putEJSDeployedSupport(s);
    }

    /**
     * Index 0: asks the bean whether an output format exists for the given key, passing all three
     * arguments through unchanged.
     */
    public boolean checkUMFOutputFormat(com.norvono.app.console.security.UserCredentials userCredentials, com.norvono.app.console.config.ConfigRevisionKey configRevisionKey, com.norvono.app.console.umfoutputformat.UMFOutputFormatKey outputFormatKey) throws java.lang.NullPointerException,java.rmi.RemoteException {
        UMFOutputFormatManagerBean beanImpl = null;
        EJSDeployedSupport s = getDeployedSupport();
        Object[] args = null;
        boolean methodResult = false;
        try {
            // Arguments are only passed on when the JACC provider asks for them
            if (container.doesJaccNeedsEJBArguments(this))
            {
                // The array order mirrors the parameter order; when the provider does not ask for
                // arguments, args stays null and preInvoke receives null.
                args = new Object[3];
                args[0] = userCredentials;
                args[1] = configRevisionKey;
                args[2] = outputFormatKey;
            }
            // preInvoke with index 0 returns the instance the call runs on, and the cast expects a
            // UMFOutputFormatManagerBean; the index must match the postInvoke call in the finally
            // block.
            beanImpl = (UMFOutputFormatManagerBean) container.preInvoke(this, 0, s, args);
            methodResult = beanImpl.checkUMFOutputFormat(userCredentials,
                                                         configRevisionKey,
                                                         outputFormatKey);
        }
        catch (java.lang.NullPointerException ex) {
            s.setUncheckedException(ex);
        }
        catch (java.rmi.RemoteException ex) {
            s.setUncheckedException(ex);
        }
        catch (Throwable th) {
            // Any other throwable, such as a runtime exception or an error from the bean or the
            // container, is recorded before the throw so that postInvoke, which runs afterwards in
            // the finally block, sees it.
            s.setUncheckedException(th);
            // Wrapping keeps remote callers to the exceptions the interface declares, with the
            // original failure kept as the cause.
            throw new java.rmi.RemoteException("bean method raised unchecked exception", th);
        }
        finally {
            try {
                // Runs on every exit path, including after the wrapping throw above, so the
                // container can close the invocation opened by preInvoke.
                container.postInvoke(this, 0, s);
            }
            finally {
                // Nested in its own finally so the support object is returned even if postInvoke
                // throws.
                putDeployedSupport(s);
            }
        }
        return methodResult;
    }

    /**
     * Index 1: the same existence check keyed by a name string instead of a UMFOutputFormatKey;
     * only the index and the third argument differ from the overload above.
     */
    public boolean checkUMFOutputFormat(com.norvono.app.console.security.UserCredentials userCredentials, com.norvono.app.console.config.ConfigRevisionKey configRevisionKey, java.lang.String name) throws java.lang.NullPointerException,java.rmi.RemoteException {
        UMFOutputFormatManagerBean beanImpl = null;
        EJSDeployedSupport s = getDeployedSupport();
        Object[] args = null;
        boolean methodResult = false;
        try {
            // Arguments are only passed on when the JACC provider asks for them
            if (container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[3];
                args[0] = userCredentials;
                args[1] = configRevisionKey;
                args[2] = name;
            }
            // Index 1 must differ from the key-based overload's 0 and must match the postInvoke
            // call below.
            beanImpl = (UMFOutputFormatManagerBean) container.preInvoke(this, 1, s, args);
            methodResult = beanImpl.checkUMFOutputFormat(userCredentials,
                                                         configRevisionKey,
                                                         name);
        }
        catch (java.lang.NullPointerException ex) {
            s.setUncheckedException(ex);
        }
        catch (java.rmi.RemoteException ex) {
            s.setUncheckedException(ex);
        }
        catch (Throwable th) {
            s.setUncheckedException(th);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", th);
        }
        finally {
            try {
                container.postInvoke(this, 1, s);
            }
            finally {
                putDeployedSupport(s);
            }
        }
        return methodResult;
    }

    /**
     * Index 2: fetches the format data for a key; the result stays null until the bean call
     * returns.
     */
    public com.norvono.app.console.umfoutputformat.UMFOutputFormatData getUMFOutputFormat(com.norvono.app.console.security.UserCredentials userCredentials, com.norvono.app.console.config.ConfigRevisionKey configRevisionKey, com.norvono.app.console.umfoutputformat.UMFOutputFormatKey outputFormatKey) throws java.lang.NullPointerException,java.rmi.RemoteException {
        UMFOutputFormatManagerBean beanImpl = null;
        EJSDeployedSupport s = getDeployedSupport();
        Object[] args = null;
        com.norvono.app.console.umfoutputformat.UMFOutputFormatData methodResult = null;
        try {
            // Arguments are only passed on when the JACC provider asks for them
            if (container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[3];
                args[0] = userCredentials;
                args[1] = configRevisionKey;
                args[2] = outputFormatKey;
            }
            beanImpl = (UMFOutputFormatManagerBean) container.preInvoke(this, 2, s, args);
            methodResult = beanImpl.getUMFOutputFormat(userCredentials,
                                                       configRevisionKey,
                                                       outputFormatKey);
        }
        catch (java.lang.NullPointerException ex) {
            s.setUncheckedException(ex);
        }
        catch (java.rmi.RemoteException ex) {
            s.setUncheckedException(ex);
        }
        catch (Throwable th) {
            s.setUncheckedException(th);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", th);
        }
        finally {
            try {
                container.postInvoke(this, 2, s);
            }
            finally {
                putDeployedSupport(s);
            }
        }
        return methodResult;
    }

    /**
     * Index 3: the only method here with a checked application exception, so it is the only one
     * with a catch that rethrows unchanged.
     */
    public com.norvono.app.console.umfoutputformat.UMFOutputFormatKey createUMFOutputFormat(com.norvono.app.console.security.UserCredentials userCredentials, com.norvono.app.console.config.ConfigRevisionKey configRevisionKey, com.norvono.app.console.umfoutputformat.UMFOutputFormatData data) throws com.norvono.app.console.umfoutputformat.UMFOutputFormatKeyInUseException,java.rmi.RemoteException {
        UMFOutputFormatManagerBean beanImpl = null;
        EJSDeployedSupport s = getDeployedSupport();
        Object[] args = null;
        com.norvono.app.console.umfoutputformat.UMFOutputFormatKey methodResult = null;
        try {
            // Arguments are only passed on when the JACC provider asks for them
            if (container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[3];
                args[0] = userCredentials;
                args[1] = configRevisionKey;
                args[2] = data;
            }
            beanImpl = (UMFOutputFormatManagerBean) container.preInvoke(this, 3, s, args);
            methodResult = beanImpl.createUMFOutputFormat(userCredentials,
                                                          configRevisionKey,
                                                          data);
        }
        catch (com.norvono.app.console.umfoutputformat.UMFOutputFormatKeyInUseException ex) {
            // A key-in-use failure is recorded as a checked exception rather than an unchecked
            // one; this catch must stay ahead of the Throwable catch or the exception would be
            // wrapped.
            s.setCheckedException(ex);
            // Rethrown as it is, so the caller receives UMFOutputFormatKeyInUseException itself
            // rather than a RemoteException.
            throw ex;
        }
        catch (java.rmi.RemoteException ex) {
            s.setUncheckedException(ex);
        }
        catch (Throwable th) {
            s.setUncheckedException(th);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", th);
        }
        finally {
            try {
                container.postInvoke(this, 3, s);
            }
            finally {
                putDeployedSupport(s);
            }
        }
        return methodResult;
    }

    /**
     * Index 4: takes only two arguments, so the array for the JACC check has length 2.
     */
    public int getMaximumUMFOutputFormatID(com.norvono.app.console.security.UserCredentials userCredentials, com.norvono.app.console.config.ConfigRevisionKey configRevisionKey) throws java.rmi.RemoteException {
        UMFOutputFormatManagerBean beanImpl = null;
        EJSDeployedSupport s = getDeployedSupport();
        Object[] args = null;
        int methodResult = 0;
        try {
            // Arguments are only passed on when the JACC provider asks for them
            if (container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[2];
                args[0] = userCredentials;
                args[1] = configRevisionKey;
            }
            beanImpl = (UMFOutputFormatManagerBean) container.preInvoke(this, 4, s, args);
            methodResult = beanImpl.getMaximumUMFOutputFormatID(userCredentials,
                                                                configRevisionKey);
        }
        catch (java.rmi.RemoteException ex) {
            s.setUncheckedException(ex);
        }
        catch (Throwable th) {
            s.setUncheckedException(th);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", th);
        }
        finally {
            try {
                container.postInvoke(this, 4, s);
            }
            finally {
                putDeployedSupport(s);
            }
        }
        return methodResult;
    }

    /**
     * Index 5: returns the bean's Map as it comes back; with raw types, nothing here checks its
     * key or value types.
     */
    public java.util.Map getUMFOutputFormats(com.norvono.app.console.security.UserCredentials userCredentials, com.norvono.app.console.config.ConfigRevisionKey configRevisionKey, com.norvono.app.console.filter.Filter filter) throws java.lang.NullPointerException,java.rmi.RemoteException {
        UMFOutputFormatManagerBean beanImpl = null;
        EJSDeployedSupport s = getDeployedSupport();
        Object[] args = null;
        java.util.Map methodResult = null;
        try {
            // Arguments are only passed on when the JACC provider asks for them
            if (container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[3];
                args[0] = userCredentials;
                args[1] = configRevisionKey;
                args[2] = filter;
            }
            beanImpl = (UMFOutputFormatManagerBean) container.preInvoke(this, 5, s, args);
            methodResult = beanImpl.getUMFOutputFormats(userCredentials,
                                                        configRevisionKey,
                                                        filter);
        }
        catch (java.lang.NullPointerException ex) {
            s.setUncheckedException(ex);
        }
        catch (java.rmi.RemoteException ex) {
            s.setUncheckedException(ex);
        }
        catch (Throwable th) {
            s.setUncheckedException(th);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", th);
        }
        finally {
            try {
                container.postInvoke(this, 5, s);
            }
            finally {
                putDeployedSupport(s);
            }
        }
        return methodResult;
    }

    /**
     * Index 6: void, so there is no result variable and nothing is returned after the finally
     * block.
     */
    public void deleteUMFOutputFormat(com.norvono.app.console.security.UserCredentials userCredentials, com.norvono.app.console.config.ConfigRevisionKey configRevisionKey, com.norvono.app.console.umfoutputformat.UMFOutputFormatKey outputFormatKey) throws java.rmi.RemoteException {
        UMFOutputFormatManagerBean beanImpl = null;
        EJSDeployedSupport s = getDeployedSupport();
        Object[] args = null;

        try {
            // Arguments are only passed on when the JACC provider asks for them
            if (container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[3];
                args[0] = userCredentials;
                args[1] = configRevisionKey;
                args[2] = outputFormatKey;
            }
            beanImpl = (UMFOutputFormatManagerBean) container.preInvoke(this, 6, s, args);
            beanImpl.deleteUMFOutputFormat(userCredentials,
                                           configRevisionKey,
                                           outputFormatKey);
        }
        catch (java.rmi.RemoteException ex) {
            s.setUncheckedException(ex);
        }
        catch (Throwable th) {
            s.setUncheckedException(th);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", th);
        }
        finally {
            try {
                container.postInvoke(this, 6, s);
            }
            finally {
                putDeployedSupport(s);
            }
        }
    }

    /**
     * Index 7: passes the raw key set straight to the bean; nothing here inspects its contents, so
     * empty or mixed sets are left to the bean.
     */
    public void deleteUMFOutputFormats(com.norvono.app.console.security.UserCredentials userCredentials, com.norvono.app.console.config.ConfigRevisionKey configRevisionKey, java.util.Set keySet) throws java.rmi.RemoteException {
        UMFOutputFormatManagerBean beanImpl = null;
        EJSDeployedSupport s = getDeployedSupport();
        Object[] args = null;

        try {
            // Arguments are only passed on when the JACC provider asks for them
            if (container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[3];
                args[0] = userCredentials;
                args[1] = configRevisionKey;
                args[2] = keySet;
            }
            beanImpl = (UMFOutputFormatManagerBean) container.preInvoke(this, 7, s, args);
            beanImpl.deleteUMFOutputFormats(userCredentials,
                                            configRevisionKey,
                                            keySet);
        }
        catch (java.rmi.RemoteException ex) {
            s.setUncheckedException(ex);
        }
        catch (Throwable th) {
            s.setUncheckedException(th);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", th);
        }
        finally {
            try {
                container.postInvoke(this, 7, s);
            }
            finally {
                putDeployedSupport(s);
            }
        }
    }

    /**
     * Index 8, the highest index this wrapper uses: passes the data object to the bean for
     * updating.
     */
    public void updateUMFOutputFormat(com.norvono.app.console.security.UserCredentials userCredentials, com.norvono.app.console.config.ConfigRevisionKey configRevisionKey, com.norvono.app.console.umfoutputformat.UMFOutputFormatData data) throws java.rmi.RemoteException {
        UMFOutputFormatManagerBean beanImpl = null;
        EJSDeployedSupport s = getDeployedSupport();
        Object[] args = null;

        try {
            // Arguments are only passed on when the JACC provider asks for them
            if (container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[3];
                args[0] = userCredentials;
                args[1] = configRevisionKey;
                args[2] = data;
            }
            // Index 8 pairs with the postInvoke call at the end of this method.
            beanImpl = (UMFOutputFormatManagerBean) container.preInvoke(this, 8, s, args);
            beanImpl.updateUMFOutputFormat(userCredentials,
                                           configRevisionKey,
                                           data);
        }
        catch (java.rmi.RemoteException ex) {
            s.setUncheckedException(ex);
        }
        catch (Throwable th) {
            s.setUncheckedException(th);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", th);
        }
        finally {
            try {
                container.postInvoke(this, 8, s);
            }
            finally {
                putDeployedSupport(s);
            }
        }
    }
}
