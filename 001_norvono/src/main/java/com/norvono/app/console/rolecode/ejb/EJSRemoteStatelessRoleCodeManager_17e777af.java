/*
 * Exposes the remote role-code operations by routing each call through the EJB container to a
 * RoleCodeManagerBean instance. Every business method follows the same sequence: borrow an
 * EJSDeployedSupport, pack the arguments only if the container asks for them, call
 * container.preInvoke to obtain the bean, delegate to it, and record any exception on the support
 * object. It then calls postInvoke and hands the support object back in nested finally blocks. The
 * METHOD_ constants tie each preInvoke to its matching postInvoke. The state used is the inherited
 * container field and the per-call support object, which is not kept beyond the call.
 */
package com.norvono.app.console.rolecode.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;

import java.rmi.RemoteException;

/**
 * Both the inherited container field and getDeployedSupport are used before any try block, so
 * container must be set before a business method runs, or the call fails before any bean is
 * reached.
 */
public class EJSRemoteStatelessRoleCodeManager_17e777af extends EJSWrapper implements RemoteRoleCodeManager {

    /**
     * Does no setup of its own; the container field is not assigned here.
     */
    public EJSRemoteStatelessRoleCodeManager_17e777af() throws RemoteException{
        super();
    }

    /**
     * Each business method borrows one support object here before its try block and gives it back
     * through putDeployedSupport in the innermost finally, so borrows and returns stay paired one
     * to one.
     */
    public EJSDeployedSupport getDeployedSupport(){
        return container.getEJSDeployedSupport(this);
    }

    /**
     * None of the business methods touch s after handing it back here.
     */
    public void putDeployedSupport(EJSDeployedSupport s){
        container.putEJSDeployedSupport(s);
    }

    //---------------------------------------------------------------------
    // Implementation of method: checkRoleCode
    //---------------------------------------------------------------------

    public boolean checkRoleCode(com.norvono.app.console.security.UserCredentials _jacc_arg0, com.norvono.app.console.config.ConfigRevisionKey _jacc_arg1, com.norvono.app.console.rolecode.RoleCodeKey _jacc_arg2)
        throws java.lang. NullPointerException
        , java.rmi.RemoteException
    {
        // Fetched outside the try, so if this throws, neither postInvoke nor putDeployedSupport
        // runs for the call.
        EJSDeployedSupport _EJS_s = getDeployedSupport();
        RoleCodeManagerBean _EJS_ejb = null;
        // Stays null unless the container asks for the arguments, and preInvoke then receives null
        // rather than an array.
        Object[] _EJS_args = (Object[]) null ;
        // Returned as false when the bean call does not complete and no exception leaves the
        // method.
        boolean _EJS_result = false;

        try{
            // Array slots follow parameter order: 0 for the UserCredentials, 1 for the
            // ConfigRevisionKey, 2 for the RoleCodeKey.
            if(container.doesJaccNeedsEJBArguments(this)){
                _EJS_args = new Object[3];
                _EJS_args[0] = _jacc_arg0;
                _EJS_args[1] = _jacc_arg1;
                _EJS_args[2] = _jacc_arg2;
            }

            // preInvoke gets this wrapper, the index METHOD_checkRoleCode (0), the support object
            // and the optional arguments, and returns the bean instance for this call; if the cast
            // fails, the ClassCastException is handled by the Throwable branch below.
            _EJS_ejb = (RoleCodeManagerBean) container.preInvoke(this,
                    com.norvono.app.console.rolecode.ejb.EJSRemoteStatelessRoleCodeManager_17e777af.METHOD_checkRoleCode,
                    _EJS_s,
                    _EJS_args);
            // The bean receives the caller's own arguments, not the _EJS_args array.
            _EJS_result = _EJS_ejb.checkRoleCode(_jacc_arg0, _jacc_arg1, _jacc_arg2);

        }
        catch(java.lang. NullPointerException _EJS_ex){
            // NullPointerException and RemoteException are recorded with setUncheckedException and
            // no throw follows in this method, so unless that call or postInvoke throws, execution
            // falls through to return the default false.
            _EJS_s.setUncheckedException(_EJS_ex);
        }
        catch(java.rmi.RemoteException _EJS_ex){
            _EJS_s.setUncheckedException(_EJS_ex);
        }
        catch(Throwable _EJS_ex){
            // Any other throwable, including one raised by preInvoke, is recorded and rethrown as
            // the cause of a new RemoteException; Java requires this catch to follow the more
            // specific ones.
            _EJS_s.setUncheckedException(_EJS_ex);
            // The message is fixed and the original throwable is kept as the cause, so callers can
            // reach it through getCause.
            throw new java.rmi.RemoteException("bean method raised unchecked exception", _EJS_ex);
        }
        finally{
            // postInvoke runs on every exit with the same index passed to preInvoke; the inner
            // finally returns the support object even if postInvoke throws, and an exception from
            // postInvoke replaces any exception already leaving the try.
            try{
                container.postInvoke(this,
                    com.norvono.app.console.rolecode.ejb.EJSRemoteStatelessRoleCodeManager_17e777af.METHOD_checkRoleCode,
                    _EJS_s);
            }
            finally{
                putDeployedSupport(_EJS_s);
            }
        }
        // Reached after a normal bean call, or after the NullPointerException or RemoteException
        // branch when nothing in the finally blocks throws.
        return _EJS_result;
    }

    //---------------------------------------------------------------------
    // Implementation of method: checkRoleCodeName
    //---------------------------------------------------------------------

    public boolean checkRoleCodeName(com.norvono.app.console.security.UserCredentials _jacc_arg0, com.norvono.app.console.config.ConfigRevisionKey _jacc_arg1, java.lang. String _jacc_arg2)
        throws java.lang. NullPointerException
        , java.rmi.RemoteException
    {
        // Same sequence as checkRoleCode, with index 1 and a plain String as the third argument.
        EJSDeployedSupport _EJS_s = getDeployedSupport();
        RoleCodeManagerBean _EJS_ejb = null;
        Object[] _EJS_args = (Object[]) null ;
        boolean _EJS_result = false;

        try{
            if(container.doesJaccNeedsEJBArguments(this)){
                _EJS_args = new Object[3];
                _EJS_args[0] = _jacc_arg0;
                _EJS_args[1] = _jacc_arg1;
                _EJS_args[2] = _jacc_arg2;
            }

            _EJS_ejb = (RoleCodeManagerBean) container.preInvoke(this,
                    com.norvono.app.console.rolecode.ejb.EJSRemoteStatelessRoleCodeManager_17e777af.METHOD_checkRoleCodeName,
                    _EJS_s,
                    _EJS_args);
            _EJS_result = _EJS_ejb.checkRoleCodeName(_jacc_arg0, _jacc_arg1, _jacc_arg2);

        }
        catch(java.lang. NullPointerException _EJS_ex){
            _EJS_s.setUncheckedException(_EJS_ex);
        }
        catch(java.rmi.RemoteException _EJS_ex){
            _EJS_s.setUncheckedException(_EJS_ex);
        }
        catch(Throwable _EJS_ex){
            _EJS_s.setUncheckedException(_EJS_ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", _EJS_ex);
        }
        finally{
            try{
                container.postInvoke(this,
                    com.norvono.app.console.rolecode.ejb.EJSRemoteStatelessRoleCodeManager_17e777af.METHOD_checkRoleCodeName,
                    _EJS_s);
            }
            finally{
                putDeployedSupport(_EJS_s);
            }
        }
        return _EJS_result;
    }

    //---------------------------------------------------------------------
    // Implementation of method: getRoleCode
    //---------------------------------------------------------------------

    public com.norvono.app.console.rolecode.RoleCodeData getRoleCode(com.norvono.app.console.security.UserCredentials _jacc_arg0, com.norvono.app.console.config.ConfigRevisionKey _jacc_arg1, com.norvono.app.console.rolecode.RoleCodeKey _jacc_arg2)
        throws java.lang. NullPointerException
        , java.rmi.RemoteException
    {
        EJSDeployedSupport _EJS_s = getDeployedSupport();
        RoleCodeManagerBean _EJS_ejb = null;
        Object[] _EJS_args = (Object[]) null ;
        // Stays null if the bean call does not complete and no exception leaves the method.
        com.norvono.app.console.rolecode.RoleCodeData _EJS_result = null;

        try{
            if(container.doesJaccNeedsEJBArguments(this)){
                _EJS_args = new Object[3];
                _EJS_args[0] = _jacc_arg0;
                _EJS_args[1] = _jacc_arg1;
                _EJS_args[2] = _jacc_arg2;
            }

            // Index 2 here; the RoleCodeData the bean returns is passed back to the caller as
            // given.
            _EJS_ejb = (RoleCodeManagerBean) container.preInvoke(this,
                    com.norvono.app.console.rolecode.ejb.EJSRemoteStatelessRoleCodeManager_17e777af.METHOD_getRoleCode,
                    _EJS_s,
                    _EJS_args);
            _EJS_result = _EJS_ejb.getRoleCode(_jacc_arg0, _jacc_arg1, _jacc_arg2);

        }
        catch(java.lang. NullPointerException _EJS_ex){
            _EJS_s.setUncheckedException(_EJS_ex);
        }
        catch(java.rmi.RemoteException _EJS_ex){
            _EJS_s.setUncheckedException(_EJS_ex);
        }
        catch(Throwable _EJS_ex){
            _EJS_s.setUncheckedException(_EJS_ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", _EJS_ex);
        }
        finally{
            try{
                container.postInvoke(this,
                    com.norvono.app.console.rolecode.ejb.EJSRemoteStatelessRoleCodeManager_17e777af.METHOD_getRoleCode,
                    _EJS_s);
            }
            finally{
                putDeployedSupport(_EJS_s);
            }
        }
        return _EJS_result;
    }

    //---------------------------------------------------------------------
    // Implementation of method: createRoleCode
    //---------------------------------------------------------------------

    public com.norvono.app.console.rolecode.RoleCodeKey createRoleCode(com.norvono.app.console.security.UserCredentials _jacc_arg0, com.norvono.app.console.config.ConfigRevisionKey _jacc_arg1, com.norvono.app.console.rolecode.RoleCodeData _jacc_arg2)
        throws com.norvono.app.console.rolecode.RoleCodeKeyInUseException
        , com.norvono.app.console.rolecode.RoleCodeNameInUseException
        , com.norvono.app.console.rolecode.RoleCodeValidityException
        , java.rmi.RemoteException
    {
        // Unlike the four read methods, there is no NullPointerException branch here, so a
        // NullPointerException from the bean reaches the caller wrapped in RemoteException by the
        // Throwable branch.
        EJSDeployedSupport _EJS_s = getDeployedSupport();
        RoleCodeManagerBean _EJS_ejb = null;
        Object[] _EJS_args = (Object[]) null ;
        com.norvono.app.console.rolecode.RoleCodeKey _EJS_result = null;

        try{
            if(container.doesJaccNeedsEJBArguments(this)){
                _EJS_args = new Object[3];
                _EJS_args[0] = _jacc_arg0;
                _EJS_args[1] = _jacc_arg1;
                _EJS_args[2] = _jacc_arg2;
            }

            // Index 3; if preInvoke throws, the bean is never called and _EJS_result stays null.
            _EJS_ejb = (RoleCodeManagerBean) container.preInvoke(this,
                    com.norvono.app.console.rolecode.ejb.EJSRemoteStatelessRoleCodeManager_17e777af.METHOD_createRoleCode,
                    _EJS_s,
                    _EJS_args);
            _EJS_result = _EJS_ejb.createRoleCode(_jacc_arg0, _jacc_arg1, _jacc_arg2);

        }
        catch(com.norvono.app.console.rolecode.RoleCodeKeyInUseException _EJS_ex){
            // Each declared application exception is marked with setCheckedException and rethrown
            // as the same object; for example, a RoleCodeKeyInUseException from the bean runs the
            // finally block with index 3 and then reaches the caller unchanged.
            _EJS_s.setCheckedException(_EJS_ex);
            throw _EJS_ex;
        }
        catch(com.norvono.app.console.rolecode.RoleCodeNameInUseException _EJS_ex){
            _EJS_s.setCheckedException(_EJS_ex);
            throw _EJS_ex;
        }
        catch(com.norvono.app.console.rolecode.RoleCodeValidityException _EJS_ex){
            _EJS_s.setCheckedException(_EJS_ex);
            throw _EJS_ex;
        }
        catch(java.rmi.RemoteException _EJS_ex){
            // A RemoteException is only recorded here; if nothing later throws, the method returns
            // null.
            _EJS_s.setUncheckedException(_EJS_ex);
        }
        catch(Throwable _EJS_ex){
            _EJS_s.setUncheckedException(_EJS_ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", _EJS_ex);
        }
        finally{
            try{
                container.postInvoke(this,
                    com.norvono.app.console.rolecode.ejb.EJSRemoteStatelessRoleCodeManager_17e777af.METHOD_createRoleCode,
                    _EJS_s);
            }
            finally{
                putDeployedSupport(_EJS_s);
            }
        }
        return _EJS_result;
    }

    //---------------------------------------------------------------------
    // Implementation of method: getMaximumRoleCodeID
    //---------------------------------------------------------------------

    public int getMaximumRoleCodeID(com.norvono.app.console.security.UserCredentials _jacc_arg0, com.norvono.app.console.config.ConfigRevisionKey _jacc_arg1)
        throws java.rmi.RemoteException
    {
        EJSDeployedSupport _EJS_s = getDeployedSupport();
        RoleCodeManagerBean _EJS_ejb = null;
        Object[] _EJS_args = (Object[]) null ;
        // Two arguments only, so the array below has two slots; 0 is returned when no result is
        // produced and no exception leaves the method.
        int _EJS_result = 0;

        try{
            if(container.doesJaccNeedsEJBArguments(this)){
                _EJS_args = new Object[2];
                _EJS_args[0] = _jacc_arg0;
                _EJS_args[1] = _jacc_arg1;
            }

            _EJS_ejb = (RoleCodeManagerBean) container.preInvoke(this,
                    com.norvono.app.console.rolecode.ejb.EJSRemoteStatelessRoleCodeManager_17e777af.METHOD_getMaximumRoleCodeID,
                    _EJS_s,
                    _EJS_args);
            _EJS_result = _EJS_ejb.getMaximumRoleCodeID(_jacc_arg0, _jacc_arg1);

        }
        catch(java.rmi.RemoteException _EJS_ex){
            _EJS_s.setUncheckedException(_EJS_ex);
        }
        catch(Throwable _EJS_ex){
            _EJS_s.setUncheckedException(_EJS_ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", _EJS_ex);
        }
        finally{
            try{
                container.postInvoke(this,
                    com.norvono.app.console.rolecode.ejb.EJSRemoteStatelessRoleCodeManager_17e777af.METHOD_getMaximumRoleCodeID,
                    _EJS_s);
            }
            finally{
                putDeployedSupport(_EJS_s);
            }
        }
        return _EJS_result;
    }

    //---------------------------------------------------------------------
    // Implementation of method: getRoleCodes
    //---------------------------------------------------------------------

    public java.util.Map getRoleCodes(com.norvono.app.console.security.UserCredentials _jacc_arg0, com.norvono.app.console.config.ConfigRevisionKey _jacc_arg1, com.norvono.app.console.filter.Filter _jacc_arg2)
        throws java.lang. NullPointerException
        , java.rmi.RemoteException
    {
        EJSDeployedSupport _EJS_s = getDeployedSupport();
        RoleCodeManagerBean _EJS_ejb = null;
        Object[] _EJS_args = (Object[]) null ;
        // The wrapper returns whatever Map reference the bean produced, or null when no result is
        // produced.
        java.util.Map _EJS_result = null;

        try{
            if(container.doesJaccNeedsEJBArguments(this)){
                _EJS_args = new Object[3];
                _EJS_args[0] = _jacc_arg0;
                _EJS_args[1] = _jacc_arg1;
                _EJS_args[2] = _jacc_arg2;
            }

            _EJS_ejb = (RoleCodeManagerBean) container.preInvoke(this,
                    com.norvono.app.console.rolecode.ejb.EJSRemoteStatelessRoleCodeManager_17e777af.METHOD_getRoleCodes,
                    _EJS_s,
                    _EJS_args);
            // If the bean throws, for example, an IllegalStateException, the Throwable branch
            // records it, postInvoke and putDeployedSupport run, and the caller gets a
            // RemoteException whose cause is that exception.
            _EJS_result = _EJS_ejb.getRoleCodes(_jacc_arg0, _jacc_arg1, _jacc_arg2);

        }
        catch(java.lang. NullPointerException _EJS_ex){
            _EJS_s.setUncheckedException(_EJS_ex);
        }
        catch(java.rmi.RemoteException _EJS_ex){
            _EJS_s.setUncheckedException(_EJS_ex);
        }
        catch(Throwable _EJS_ex){
            _EJS_s.setUncheckedException(_EJS_ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", _EJS_ex);
        }
        finally{
            try{
                container.postInvoke(this,
                    com.norvono.app.console.rolecode.ejb.EJSRemoteStatelessRoleCodeManager_17e777af.METHOD_getRoleCodes,
                    _EJS_s);
            }
            finally{
                putDeployedSupport(_EJS_s);
            }
        }
        return _EJS_result;
    }

    //---------------------------------------------------------------------
    // Implementation of method: deleteRoleCode
    //---------------------------------------------------------------------

    public void deleteRoleCode(com.norvono.app.console.security.UserCredentials _jacc_arg0, com.norvono.app.console.config.ConfigRevisionKey _jacc_arg1, com.norvono.app.console.rolecode.RoleCodeKey _jacc_arg2)
        throws java.rmi.RemoteException
    {
        // No result variable for this void method; a NullPointerException from the bean goes
        // through the Throwable branch and is wrapped in RemoteException.
        EJSDeployedSupport _EJS_s = getDeployedSupport();
        RoleCodeManagerBean _EJS_ejb = null;
        Object[] _EJS_args = (Object[]) null ;

        try{
            if(container.doesJaccNeedsEJBArguments(this)){
                _EJS_args = new Object[3];
                _EJS_args[0] = _jacc_arg0;
                _EJS_args[1] = _jacc_arg1;
                _EJS_args[2] = _jacc_arg2;
            }

            _EJS_ejb = (RoleCodeManagerBean) container.preInvoke(this,
                    com.norvono.app.console.rolecode.ejb.EJSRemoteStatelessRoleCodeManager_17e777af.METHOD_deleteRoleCode,
                    _EJS_s,
                    _EJS_args);
            // Nothing is returned, so a recorded RemoteException ends in a normal return unless
            // setUncheckedException or postInvoke throws.
            _EJS_ejb.deleteRoleCode(_jacc_arg0, _jacc_arg1, _jacc_arg2);

        }
        catch(java.rmi.RemoteException _EJS_ex){
            _EJS_s.setUncheckedException(_EJS_ex);
        }
        catch(Throwable _EJS_ex){
            _EJS_s.setUncheckedException(_EJS_ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", _EJS_ex);
        }
        finally{
            try{
                container.postInvoke(this,
                    com.norvono.app.console.rolecode.ejb.EJSRemoteStatelessRoleCodeManager_17e777af.METHOD_deleteRoleCode,
                    _EJS_s);
            }
            finally{
                putDeployedSupport(_EJS_s);
            }
        }
    }

    //---------------------------------------------------------------------
    // Implementation of method: deleteRoleCodes
    //---------------------------------------------------------------------

    public void deleteRoleCodes(com.norvono.app.console.security.UserCredentials _jacc_arg0, com.norvono.app.console.config.ConfigRevisionKey _jacc_arg1, java.util.Set _jacc_arg2)
        throws java.rmi.RemoteException
    {
        EJSDeployedSupport _EJS_s = getDeployedSupport();
        RoleCodeManagerBean _EJS_ejb = null;
        // The Set is handed to the bean as received; no element check happens in the wrapper.
        Object[] _EJS_args = (Object[]) null ;

        try{
            if(container.doesJaccNeedsEJBArguments(this)){
                _EJS_args = new Object[3];
                _EJS_args[0] = _jacc_arg0;
                _EJS_args[1] = _jacc_arg1;
                _EJS_args[2] = _jacc_arg2;
            }

            _EJS_ejb = (RoleCodeManagerBean) container.preInvoke(this,
                    com.norvono.app.console.rolecode.ejb.EJSRemoteStatelessRoleCodeManager_17e777af.METHOD_deleteRoleCodes,
                    _EJS_s,
                    _EJS_args);
            _EJS_ejb.deleteRoleCodes(_jacc_arg0, _jacc_arg1, _jacc_arg2);

        }
        catch(java.rmi.RemoteException _EJS_ex){
            _EJS_s.setUncheckedException(_EJS_ex);
        }
        catch(Throwable _EJS_ex){
            _EJS_s.setUncheckedException(_EJS_ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", _EJS_ex);
        }
        finally{
            try{
                container.postInvoke(this,
                    com.norvono.app.console.rolecode.ejb.EJSRemoteStatelessRoleCodeManager_17e777af.METHOD_deleteRoleCodes,
                    _EJS_s);
            }
            finally{
                putDeployedSupport(_EJS_s);
            }
        }
    }

    //---------------------------------------------------------------------
    // Implementation of method: updateRoleCode
    //---------------------------------------------------------------------

    public void updateRoleCode(com.norvono.app.console.security.UserCredentials _jacc_arg0, com.norvono.app.console.config.ConfigRevisionKey _jacc_arg1, com.norvono.app.console.rolecode.RoleCodeData _jacc_arg2)
        throws com.norvono.app.console.rolecode.RoleCodeNameInUseException
        , com.norvono.app.console.rolecode.RoleCodeValidityException
        , java.rmi.RemoteException
    {
        // RoleCodeKeyInUseException is not declared here, so only the name-in-use and validity
        // exceptions below are rethrown unchanged.
        EJSDeployedSupport _EJS_s = getDeployedSupport();
        RoleCodeManagerBean _EJS_ejb = null;
        Object[] _EJS_args = (Object[]) null ;

        try{
            if(container.doesJaccNeedsEJBArguments(this)){
                _EJS_args = new Object[3];
                _EJS_args[0] = _jacc_arg0;
                _EJS_args[1] = _jacc_arg1;
                _EJS_args[2] = _jacc_arg2;
            }

            _EJS_ejb = (RoleCodeManagerBean) container.preInvoke(this,
                    com.norvono.app.console.rolecode.ejb.EJSRemoteStatelessRoleCodeManager_17e777af.METHOD_updateRoleCode,
                    _EJS_s,
                    _EJS_args);
            // For example, a RoleCodeValidityException from this call is marked with
            // setCheckedException, postInvoke runs with index 8, the support object goes back, and
            // the same exception reaches the caller.
            _EJS_ejb.updateRoleCode(_jacc_arg0, _jacc_arg1, _jacc_arg2);

        }
        catch(com.norvono.app.console.rolecode.RoleCodeNameInUseException _EJS_ex){
            _EJS_s.setCheckedException(_EJS_ex);
            throw _EJS_ex;
        }
        catch(com.norvono.app.console.rolecode.RoleCodeValidityException _EJS_ex){
            _EJS_s.setCheckedException(_EJS_ex);
            throw _EJS_ex;
        }
        catch(java.rmi.RemoteException _EJS_ex){
            _EJS_s.setUncheckedException(_EJS_ex);
        }
        catch(Throwable _EJS_ex){
            _EJS_s.setUncheckedException(_EJS_ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", _EJS_ex);
        }
        finally{
            try{
                container.postInvoke(this,
                    com.norvono.app.console.rolecode.ejb.EJSRemoteStatelessRoleCodeManager_17e777af.METHOD_updateRoleCode,
                    _EJS_s);
            }
            finally{
                putDeployedSupport(_EJS_s);
            }
        }
    }

    /**
     * Method indices used in each preInvoke and postInvoke pair, numbered 0 to 8 in the order the
     * methods appear above; every value is distinct, and each method must pass the same constant
     * to both calls.
     */
    private static final int METHOD_checkRoleCode = 0;
    private static final int METHOD_checkRoleCodeName = 1;
    private static final int METHOD_getRoleCode = 2;
    private static final int METHOD_createRoleCode = 3;
    private static final int METHOD_getMaximumRoleCodeID = 4;
    private static final int METHOD_getRoleCodes = 5;
    private static final int METHOD_deleteRoleCode = 6;
    private static final int METHOD_deleteRoleCodes = 7;
    private static final int METHOD_updateRoleCode = 8;
}
