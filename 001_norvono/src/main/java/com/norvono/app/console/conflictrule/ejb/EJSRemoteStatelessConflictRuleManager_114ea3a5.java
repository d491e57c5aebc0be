/*
 * Remote business object for the conflict-rule session bean: each public business method forwards
 * one remote call to a ConflictRuleManagerBean instance supplied by the container. Every method
 * runs the same sequence. It borrows an EJSDeployedSupport and builds an argument array only when
 * authorization asks for it. It calls preInvoke with a fixed method index to obtain the bean,
 * delegates, and records any exception on the support object. It then calls postInvoke with the
 * same index and finally hands the support object back. The inherited container field is the only
 * state the methods share, and indices 0 to 9 each belong to exactly one method.
 */
package com.norvono.app.console.conflictrule.ejb;

import com.ibm.ejs.container.EJSWrapper;

/**
 * Implements RemoteConflictRuleManager on top of EJSWrapper and declares no fields of its own, so
 * per-call data lives only in locals and in the borrowed EJSDeployedSupport.
 */
public class EJSRemoteStatelessConflictRuleManager_114ea3a5 extends EJSWrapper implements RemoteConflictRuleManager
{

    /**
     * Returns one rule's data for a key under method index 2. A NullPointerException or
     * RemoteException from the bean is recorded on s but not rethrown by its own catch block. The
     * outcome is therefore left to postInvoke, and if postInvoke returns normally the caller gets
     * the initial null.
     */
    public com.norvono.app.console.conflictrule.ConflictRuleData getConflictRule
        (com.norvono.app.console.security.UserCredentials _param_aUserCredentials ,
         com.norvono.app.console.config.ConfigRevisionKey _param_aConfigRevisionKey ,
         com.norvono.app.console.conflictrule.ConflictRuleKey _param_aConflictRuleKey )
        throws NullPointerException, java.rmi.RemoteException
    {
        // Borrowed at the start of every call and returned in the innermost finally block on every
        // path; between the two it carries any recorded exception into postInvoke.
        com.ibm.ejs.container.EJSDeployedSupport s =
            getDeployedSupport();

        // Stays null unless the container asks for arguments, so in that case no array is
        // allocated and preInvoke receives null.
        Object[] _EJS_s = (Object[]) null;

        com.norvono.app.console.conflictrule.ConflictRuleData _EJS_result =  null;

        try
        {
            // The container decides per call whether JACC authorization needs the actual
            // arguments; only then are they copied, in parameter order, into a three-slot array.
            if (container.doesJaccNeedsEJBArguments(this)) {
                _EJS_s = new Object[3];

                _EJS_s[0] = _param_aUserCredentials;
                _EJS_s[1] = _param_aConfigRevisionKey;
                _EJS_s[2] = _param_aConflictRuleKey;
            }
            // preInvoke does the container's entry work for index 2 and returns the bean to call.
            // If the returned object were not a ConflictRuleManagerBean, the cast would throw
            // ClassCastException, which lands in the Throwable branch.
            com.norvono.app.console.conflictrule.ejb.ConflictRuleManagerBean beanRef =
                (com.norvono.app.console.conflictrule.ejb.ConflictRuleManagerBean)container.preInvoke
                (this, 2, s, _EJS_s);

            _EJS_result = beanRef.getConflictRule
                (_param_aUserCredentials, _param_aConfigRevisionKey, _param_aConflictRuleKey);
        }
        catch (java.lang.NullPointerException ex) {
            // NullPointerException is in this method's throws clause, so it is recorded as
            // unchecked rather than wrapped, and this block does not rethrow it.
            s.setUncheckedException(ex);
        }
        catch (java.rmi.RemoteException ex) {
            // A RemoteException from the bean is recorded the same way and is also not rethrown
            // here.
            s.setUncheckedException(ex);
        }
        catch (Throwable ex)
        {
            // Any other throwable, including errors and other runtime exceptions, is recorded
            // first and then wrapped, so the remote caller receives a RemoteException with the
            // original as its cause.
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            // The nested try makes sure s goes back to the container even when postInvoke itself
            // throws; folding both calls into one block would skip putEJSDeployedSupport on that
            // path.
            try
            {
                // Closes the invocation opened by preInvoke and must use the same index, 2, as
                // that call.
                container.postInvoke
                    (this, 2, s);

            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }

        // Holds the bean's result only if the try block completed; on the
        // recorded-but-not-rethrown paths it is still null.
        return _EJS_result;
    }
    /**
     * Returns the bean's boolean answer for one rule key under method index 0. Exception handling
     * matches getConflictRule, so false is what comes back if a recorded exception is not rethrown
     * by postInvoke.
     */
    public boolean checkConflictRule
        (com.norvono.app.console.security.UserCredentials _param_aUserCredentials ,
         com.norvono.app.console.config.ConfigRevisionKey _param_aConfigRevisionKey ,
         com.norvono.app.console.conflictrule.ConflictRuleKey _param_aConflictRuleKey )
        throws NullPointerException, java.rmi.RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport s =
            getDeployedSupport();

        Object[] _EJS_s = (Object[]) null;

        // The fallback value described above; a successful call overwrites it with the bean's
        // answer.
        boolean _EJS_result = false;

        try
        {
            if (container.doesJaccNeedsEJBArguments(this)) {
                _EJS_s = new Object[3];

                _EJS_s[0] = _param_aUserCredentials;
                _EJS_s[1] = _param_aConfigRevisionKey;
                _EJS_s[2] = _param_aConflictRuleKey;
            }
            com.norvono.app.console.conflictrule.ejb.ConflictRuleManagerBean beanRef =
                (com.norvono.app.console.conflictrule.ejb.ConflictRuleManagerBean)container.preInvoke
                (this, 0, s, _EJS_s);

            _EJS_result = beanRef.checkConflictRule
                (_param_aUserCredentials, _param_aConfigRevisionKey, _param_aConflictRuleKey);
        }
        catch (java.lang.NullPointerException ex) {
            s.setUncheckedException(ex);
        }
        catch (java.rmi.RemoteException ex) {
            s.setUncheckedException(ex);
        }
        catch (Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke
                    (this, 0, s);

            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }

        return _EJS_result;
    }
    /**
     * Takes only credentials and a revision key, so the authorization array has two slots, under
     * method index 4. Its throws clause omits NullPointerException, so there is no catch for it. A
     * NullPointerException from the bean therefore falls to the Throwable branch and reaches the
     * caller wrapped in RemoteException, unlike in getConflictRule.
     */
    public int getMaximumConflictRuleID
        (com.norvono.app.console.security.UserCredentials _param_aUserCredentials ,
         com.norvono.app.console.config.ConfigRevisionKey _param_aConfigRevisionKey )
        throws java.rmi.RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport s =
            getDeployedSupport();

        Object[] _EJS_s = (Object[]) null;

        // Zero is returned only if the bean throws RemoteException, it is recorded, and postInvoke
        // then returns normally; every other failure path throws.
        int _EJS_result =  0;

        try
        {
            if (container.doesJaccNeedsEJBArguments(this)) {
                _EJS_s = new Object[2];

                _EJS_s[0] = _param_aUserCredentials;
                _EJS_s[1] = _param_aConfigRevisionKey;
            }
            com.norvono.app.console.conflictrule.ejb.ConflictRuleManagerBean beanRef =
                (com.norvono.app.console.conflictrule.ejb.ConflictRuleManagerBean)container.preInvoke
                (this, 4, s, _EJS_s);

            _EJS_result = beanRef.getMaximumConflictRuleID
                (_param_aUserCredentials, _param_aConfigRevisionKey);
        }
        catch (java.rmi.RemoteException ex) {
            s.setUncheckedException(ex);
        }
        catch (Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke
                    (this, 4, s);

            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }

        return _EJS_result;
    }
    /**
     * Returns the bean's raw Map of rules matching the Filter under method index 5. The Filter
     * reference itself takes the third slot of the authorization array.
     */
    public java.util.Map getConflictRules
        (com.norvono.app.console.security.UserCredentials _param_aUserCredentials ,
         com.norvono.app.console.config.ConfigRevisionKey _param_aConfigRevisionKey ,
         com.norvono.app.console.filter.Filter _param_aFilter )
        throws NullPointerException, java.rmi.RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport s =
            getDeployedSupport();

        Object[] _EJS_s = (Object[]) null;

        // Null is returned on the same recorded-but-not-rethrown paths as in getConflictRule.
        java.util.Map _EJS_result =  null;

        try
        {
            if (container.doesJaccNeedsEJBArguments(this)) {
                _EJS_s = new Object[3];

                _EJS_s[0] = _param_aUserCredentials;
                _EJS_s[1] = _param_aConfigRevisionKey;
                _EJS_s[2] = _param_aFilter;
            }
            com.norvono.app.console.conflictrule.ejb.ConflictRuleManagerBean beanRef =
                (com.norvono.app.console.conflictrule.ejb.ConflictRuleManagerBean)container.preInvoke
                (this, 5, s, _EJS_s);

            _EJS_result = beanRef.getConflictRules
                (_param_aUserCredentials, _param_aConfigRevisionKey, _param_aFilter);
        }
        catch (java.lang.NullPointerException ex) {
            s.setUncheckedException(ex);
        }
        catch (java.rmi.RemoteException ex) {
            s.setUncheckedException(ex);
        }
        catch (Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke
                    (this, 5, s);

            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }

        return _EJS_result;
    }
    /**
     * Void delegate under method index 6, so there is no result variable. As with
     * getMaximumConflictRuleID, a NullPointerException from the bean is wrapped in RemoteException
     * because it has no catch of its own.
     */
    public void deleteConflictRule
        (com.norvono.app.console.security.UserCredentials _param_aUserCredentials ,
         com.norvono.app.console.config.ConfigRevisionKey _param_aConfigRevisionKey ,
         com.norvono.app.console.conflictrule.ConflictRuleKey _param_aConflictRuleKey )
        throws java.rmi.RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport s =
            getDeployedSupport();

        Object[] _EJS_s = (Object[]) null;

        try
        {
            if (container.doesJaccNeedsEJBArguments(this)) {
                _EJS_s = new Object[3];

                _EJS_s[0] = _param_aUserCredentials;
                _EJS_s[1] = _param_aConfigRevisionKey;
                _EJS_s[2] = _param_aConflictRuleKey;
            }
            com.norvono.app.console.conflictrule.ejb.ConflictRuleManagerBean beanRef =
                (com.norvono.app.console.conflictrule.ejb.ConflictRuleManagerBean)container.preInvoke
                (this, 6, s, _EJS_s);

            beanRef.deleteConflictRule
                (_param_aUserCredentials, _param_aConfigRevisionKey, _param_aConflictRuleKey);
        }
        catch (java.rmi.RemoteException ex) {
            s.setUncheckedException(ex);
        }
        catch (Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke
                    (this, 6, s);

            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }

    }
    /**
     * Void delegate under method index 7. The Set reference is placed in the authorization array
     * as one argument; its elements are not unpacked.
     */
    public void deleteConflictRules
        (com.norvono.app.console.security.UserCredentials _param_aUserCredentials ,
         com.norvono.app.console.config.ConfigRevisionKey _param_aConfigRevisionKey ,
         java.util.Set _param_aConflictRuleKeys )
        throws java.rmi.RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport s =
            getDeployedSupport();

        Object[] _EJS_s = (Object[]) null;

        try
        {
            if (container.doesJaccNeedsEJBArguments(this)) {
                _EJS_s = new Object[3];

                _EJS_s[0] = _param_aUserCredentials;
                _EJS_s[1] = _param_aConfigRevisionKey;
                _EJS_s[2] = _param_aConflictRuleKeys;
            }
            com.norvono.app.console.conflictrule.ejb.ConflictRuleManagerBean beanRef =
                (com.norvono.app.console.conflictrule.ejb.ConflictRuleManagerBean)container.preInvoke
                (this, 7, s, _EJS_s);

            beanRef.deleteConflictRules
                (_param_aUserCredentials, _param_aConfigRevisionKey, _param_aConflictRuleKeys);
        }
        catch (java.rmi.RemoteException ex) {
            s.setUncheckedException(ex);
        }
        catch (Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke
                    (this, 7, s);

            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }

    }
    /**
     * Creates a rule from the supplied data under method index 3 and returns the bean's key. It is
     * the only method here with three checked application exceptions.
     */
    public com.norvono.app.console.conflictrule.ConflictRuleKey createConflictRule
        (com.norvono.app.console.security.UserCredentials _param_aUserCredentials ,
         com.norvono.app.console.config.ConfigRevisionKey _param_aConfigRevisionKey ,
         com.norvono.app.console.conflictrule.ConflictRuleData _param_aConflictRuleData )
        throws com.norvono.app.console.conflictrule.ConflictRuleKeyInUseException, com.norvono.app.console.conflictrule.ConflictRuleValidityException, com.norvono.app.console.conflictrule.DescriptionInUseException, java.rmi.RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport s =
            getDeployedSupport();

        Object[] _EJS_s = (Object[]) null;

        com.norvono.app.console.conflictrule.ConflictRuleKey _EJS_result =  null;

        try
        {
            if (container.doesJaccNeedsEJBArguments(this)) {
                _EJS_s = new Object[3];

                _EJS_s[0] = _param_aUserCredentials;
                _EJS_s[1] = _param_aConfigRevisionKey;
                _EJS_s[2] = _param_aConflictRuleData;
            }
            com.norvono.app.console.conflictrule.ejb.ConflictRuleManagerBean beanRef =
                (com.norvono.app.console.conflictrule.ejb.ConflictRuleManagerBean)container.preInvoke
                (this, 3, s, _EJS_s);

            _EJS_result = beanRef.createConflictRule
                (_param_aUserCredentials, _param_aConfigRevisionKey, _param_aConflictRuleData);
        }
        catch (com.norvono.app.console.conflictrule.ConflictRuleKeyInUseException ex) {
            // Application exceptions are marked with setCheckedException rather than
            // setUncheckedException and are rethrown unchanged, so the client sees the declared
            // type. They sit ahead of the Throwable branch, which would otherwise wrap them.
            s.setCheckedException(ex);
            throw ex;
        }
        catch (com.norvono.app.console.conflictrule.ConflictRuleValidityException ex) {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (com.norvono.app.console.conflictrule.DescriptionInUseException ex) {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (java.rmi.RemoteException ex) {
            // A RemoteException is recorded as unchecked and not rethrown here, so the initial
            // null is returned if postInvoke returns normally.
            s.setUncheckedException(ex);
        }
        catch (Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke
                    (this, 3, s);

            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }

        return _EJS_result;
    }
    /**
     * Void update under method index 8. Its two declared application exceptions are marked as
     * checked and rethrown unchanged; everything else follows the shared pattern.
     */
    public void updateConflictRule
        (com.norvono.app.console.security.UserCredentials _param_aUserCredentials ,
         com.norvono.app.console.config.ConfigRevisionKey _param_aConfigRevisionKey ,
         com.norvono.app.console.conflictrule.ConflictRuleData _param_aConflictRuleData )
        throws com.norvono.app.console.conflictrule.DescriptionInUseException, com.norvono.app.console.conflictrule.ConflictRuleValidityException, java.rmi.RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport s =
            getDeployedSupport();

        Object[] _EJS_s = (Object[]) null;

        try
        {
            if (container.doesJaccNeedsEJBArguments(this)) {
                _EJS_s = new Object[3];

                _EJS_s[0] = _param_aUserCredentials;
                _EJS_s[1] = _param_aConfigRevisionKey;
                _EJS_s[2] = _param_aConflictRuleData;
            }
            com.norvono.app.console.conflictrule.ejb.ConflictRuleManagerBean beanRef =
                (com.norvono.app.console.conflictrule.ejb.ConflictRuleManagerBean)container.preInvoke
                (this, 8, s, _EJS_s);

            beanRef.updateConflictRule
                (_param_aUserCredentials, _param_aConfigRevisionKey, _param_aConflictRuleData);
        }
        catch (com.norvono.app.console.conflictrule.DescriptionInUseException ex) {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (com.norvono.app.console.conflictrule.ConflictRuleValidityException ex) {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (java.rmi.RemoteException ex) {
            s.setUncheckedException(ex);
        }
        catch (Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke
                    (this, 8, s);

            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }

    }
    /**
     * Returns the bean's boolean answer for a description string under method index 1. The string
     * takes the third authorization slot, and on the unrethrown paths the result stays false.
     */
    public boolean checkDescription
        (com.norvono.app.console.security.UserCredentials _param_aUserCredentials ,
         com.norvono.app.console.config.ConfigRevisionKey _param_aConfigRevisionKey ,
         java.lang.String _param_aDescription )
        throws NullPointerException, java.rmi.RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport s =
            getDeployedSupport();

        Object[] _EJS_s = (Object[]) null;

        boolean _EJS_result = false;

        try
        {
            if (container.doesJaccNeedsEJBArguments(this)) {
                _EJS_s = new Object[3];

                _EJS_s[0] = _param_aUserCredentials;
                _EJS_s[1] = _param_aConfigRevisionKey;
                _EJS_s[2] = _param_aDescription;
            }
            com.norvono.app.console.conflictrule.ejb.ConflictRuleManagerBean beanRef =
                (com.norvono.app.console.conflictrule.ejb.ConflictRuleManagerBean)container.preInvoke
                (this, 1, s, _EJS_s);

            _EJS_result = beanRef.checkDescription
                (_param_aUserCredentials, _param_aConfigRevisionKey, _param_aDescription);
        }
        catch (java.lang.NullPointerException ex) {
            s.setUncheckedException(ex);
        }
        catch (java.rmi.RemoteException ex) {
            s.setUncheckedException(ex);
        }
        catch (Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke
                    (this, 1, s);

            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }

        return _EJS_result;
    }
    /**
     * Takes a primitive role ID and returns a boxed Integer from the bean. On the unrethrown
     * exception paths the result stays null rather than a number.
     */
    public java.lang.Integer checkRoleCode
        (com.norvono.app.console.security.UserCredentials _param_aUserCredentials ,
         com.norvono.app.console.config.ConfigRevisionKey _param_aConfigRevisionKey ,
         int _param_aRoleID )
        throws NullPointerException, java.rmi.RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport s =
            getDeployedSupport();

        Object[] _EJS_s = (Object[]) null;

        java.lang.Integer _EJS_result = null;

        try
        {
            if (container.doesJaccNeedsEJBArguments(this)) {
                _EJS_s = new Object[3];

                _EJS_s[0] = _param_aUserCredentials;
                _EJS_s[1] = _param_aConfigRevisionKey;
                // The int must be boxed to fit the Object array; new Integer allocates a fresh
                // object each time this branch runs.
                _EJS_s[2] = new java.lang.Integer(_param_aRoleID);
            }
            // Index 9 belongs to checkRoleCode and must match postInvoke below.
            com.norvono.app.console.conflictrule.ejb.ConflictRuleManagerBean beanRef =
                (com.norvono.app.console.conflictrule.ejb.ConflictRuleManagerBean)container.preInvoke
                (this, 9, s, _EJS_s);

            _EJS_result = beanRef.checkRoleCode
                (_param_aUserCredentials, _param_aConfigRevisionKey, _param_aRoleID);
        }
        catch (java.lang.NullPointerException ex) {
            s.setUncheckedException(ex);
        }
        catch (java.rmi.RemoteException ex) {
            s.setUncheckedException(ex);
        }
        catch (Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke
                    (this, 9, s);

            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }

        return _EJS_result;
    }
    /**
     * No-argument constructor with no setup of its own; every field the methods use, such as
     * container, is inherited from EJSWrapper.
     */
    public EJSRemoteStatelessConflictRuleManager_114ea3a5()throws java.rmi.RemoteException
    {
        super();
    }
    /**
     * Borrows a support object from the container for this wrapper. Every business method calls it
     * first and pairs it with container.putEJSDeployedSupport in its finally block.
     */
    public com.ibm.ejs.container.EJSDeployedSupport getDeployedSupport()
    {
        return container.getEJSDeployedSupport(this);
    }
    /**
     * Returns a support object to the container. The business methods call
     * container.putEJSDeployedSupport directly rather than going through this method.
     */
    public void putDeployedSupport (com.ibm.ejs.container.EJSDeployedSupport s)
    {
        container.putEJSDeployedSupport(s);
    }
}
