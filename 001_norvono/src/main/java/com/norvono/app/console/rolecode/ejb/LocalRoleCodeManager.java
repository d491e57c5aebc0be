/*
 * Declares the local view of the role-code manager, with the same nine operations as
 * RemoteRoleCodeManager. As an EJBLocalObject, none of its methods declares RemoteException. Every
 * operation takes UserCredentials and a ConfigRevisionKey as its first two arguments.
 */
package com.norvono.app.console.rolecode.ejb;

public interface LocalRoleCodeManager
    extends javax.ejb.EJBLocalObject
{
    public com.norvono.app.console.rolecode.RoleCodeData getRoleCode(com.norvono.app.console.security.UserCredentials credentials, com.norvono.app.console.config.ConfigRevisionKey revisionKey, com.norvono.app.console.rolecode.RoleCodeKey roleCodeKey)
            throws java.lang.NullPointerException;

    public boolean checkRoleCode(com.norvono.app.console.security.UserCredentials credentials, com.norvono.app.console.config.ConfigRevisionKey revisionKey, com.norvono.app.console.rolecode.RoleCodeKey roleCodeKey)
            throws java.lang.NullPointerException;

    public boolean checkRoleCodeName(com.norvono.app.console.security.UserCredentials credentials, com.norvono.app.console.config.ConfigRevisionKey revisionKey, String name)
            throws java.lang.NullPointerException;

    /**
     * Returns a raw java.util.Map; its key and value types are not declared here.
     */
    public java.util.Map getRoleCodes(com.norvono.app.console.security.UserCredentials credentials, com.norvono.app.console.config.ConfigRevisionKey revisionKey, com.norvono.app.console.filter.Filter filter)
            throws java.lang.NullPointerException;

    /**
     * Returns a RoleCodeKey and declares three checked exceptions; updateRoleCode below declares
     * only the name-in-use and validity ones.
     */
    public com.norvono.app.console.rolecode.RoleCodeKey createRoleCode(com.norvono.app.console.security.UserCredentials credentials, com.norvono.app.console.config.ConfigRevisionKey revisionKey, com.norvono.app.console.rolecode.RoleCodeData data)
            throws com.norvono.app.console.rolecode.RoleCodeKeyInUseException, com.norvono.app.console.rolecode.RoleCodeNameInUseException, com.norvono.app.console.rolecode.RoleCodeValidityException;

    public void updateRoleCode(com.norvono.app.console.security.UserCredentials credentials, com.norvono.app.console.config.ConfigRevisionKey revisionKey, com.norvono.app.console.rolecode.RoleCodeData data)
            throws com.norvono.app.console.rolecode.RoleCodeNameInUseException, com.norvono.app.console.rolecode.RoleCodeValidityException;

    /**
     * Deletion comes in two forms, one RoleCodeKey or a raw java.util.Set; neither form declares a
     * checked exception.
     */
    public void deleteRoleCode(com.norvono.app.console.security.UserCredentials credentials, com.norvono.app.console.config.ConfigRevisionKey revisionKey, com.norvono.app.console.rolecode.RoleCodeKey roleCodeKey);

    public void deleteRoleCodes(com.norvono.app.console.security.UserCredentials credentials, com.norvono.app.console.config.ConfigRevisionKey revisionKey, java.util.Set roleCodeKeys);

    /**
     * Returns a primitive int, so a null result is not possible.
     */
    public int getMaximumRoleCodeID(com.norvono.app.console.security.UserCredentials credentials, com.norvono.app.console.config.ConfigRevisionKey revisionKey);
}
