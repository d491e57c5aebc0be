/*
 * Declares the remote view of the role-code manager, implemented by
 * EJSRemoteStatelessRoleCodeManager_17e777af. Its nine operations match LocalRoleCodeManager one
 * for one, with java.rmi.RemoteException added to each, as EJBObject methods require. Every
 * operation takes UserCredentials and a ConfigRevisionKey as its first two arguments.
 */
package com.norvono.app.console.rolecode.ejb;

public interface RemoteRoleCodeManager
    extends javax.ejb.EJBObject
{
    /**
     * NullPointerException is declared on the four read operations; the wrapper has a separate
     * catch for it in these, while in the other five it falls under the general Throwable branch.
     */
    public com.norvono.app.console.rolecode.RoleCodeData getRoleCode(com.norvono.app.console.security.UserCredentials credentials, com.norvono.app.console.config.ConfigRevisionKey revisionKey, com.norvono.app.console.rolecode.RoleCodeKey roleCodeKey)
            throws java.lang.NullPointerException, java.rmi.RemoteException;

    public boolean checkRoleCode(com.norvono.app.console.security.UserCredentials credentials, com.norvono.app.console.config.ConfigRevisionKey revisionKey, com.norvono.app.console.rolecode.RoleCodeKey roleCodeKey)
            throws java.lang.NullPointerException, java.rmi.RemoteException;

    public boolean checkRoleCodeName(com.norvono.app.console.security.UserCredentials credentials, com.norvono.app.console.config.ConfigRevisionKey revisionKey, String name)
            throws java.lang.NullPointerException, java.rmi.RemoteException;

    public java.util.Map getRoleCodes(com.norvono.app.console.security.UserCredentials credentials, com.norvono.app.console.config.ConfigRevisionKey revisionKey, com.norvono.app.console.filter.Filter filter)
            throws java.lang.NullPointerException, java.rmi.RemoteException;

    /**
     * In the wrapper, these three checked exceptions reach the caller as the same objects the bean
     * threw, unless postInvoke throws; other unchecked failures arrive wrapped in RemoteException.
     */
    public com.norvono.app.console.rolecode.RoleCodeKey createRoleCode(com.norvono.app.console.security.UserCredentials credentials, com.norvono.app.console.config.ConfigRevisionKey revisionKey, com.norvono.app.console.rolecode.RoleCodeData data)
            throws com.norvono.app.console.rolecode.RoleCodeKeyInUseException, com.norvono.app.console.rolecode.RoleCodeNameInUseException, com.norvono.app.console.rolecode.RoleCodeValidityException, java.rmi.RemoteException;

    public void updateRoleCode(com.norvono.app.console.security.UserCredentials credentials, com.norvono.app.console.config.ConfigRevisionKey revisionKey, com.norvono.app.console.rolecode.RoleCodeData data)
            throws com.norvono.app.console.rolecode.RoleCodeNameInUseException, com.norvono.app.console.rolecode.RoleCodeValidityException, java.rmi.RemoteException;

    public void deleteRoleCode(com.norvono.app.console.security.UserCredentials credentials, com.norvono.app.console.config.ConfigRevisionKey revisionKey, com.norvono.app.console.rolecode.RoleCodeKey roleCodeKey)
            throws java.rmi.RemoteException;

    public void deleteRoleCodes(com.norvono.app.console.security.UserCredentials credentials, com.norvono.app.console.config.ConfigRevisionKey revisionKey, java.util.Set roleCodeKeys)
            throws java.rmi.RemoteException;

    /**
     * Takes no third argument, unlike every other operation here.
     */
    public int getMaximumRoleCodeID(com.norvono.app.console.security.UserCredentials credentials, com.norvono.app.console.config.ConfigRevisionKey revisionKey)
            throws java.rmi.RemoteException;
}
