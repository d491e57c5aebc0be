/*
 * Declares the in-process view of the authorizer, with the same method names and parameters that
 * the remote wrapper forwards, but with no RemoteException in any throws clause. Every method
 * takes a UserContext first. Results come back as GroupKey, GroupData, boolean flags, or raw Set
 * and Map collections whose element types are not declared.
 */
package com.norvono.module.security.authorize.ejb;

public interface LocalAuthorizer extends javax.ejb.EJBLocalObject
{
   /**
    * Returns a GroupKey, the type that the key-taking methods below accept.
    */
   public com.norvono.module.security.authorize.GroupKey createGroup(com.norvono.core.security.UserContext aUctx, com.norvono.module.security.authorize.GroupData aGroupData);

   public boolean checkGroup(com.norvono.core.security.UserContext aUctx, com.norvono.module.security.authorize.GroupKey aGroupKey);

   public boolean deleteGroup(com.norvono.core.security.UserContext aUctx, com.norvono.module.security.authorize.GroupKey aGroupKey);

   public boolean denyAllPrivilege(com.norvono.core.security.UserContext aUctx, com.norvono.module.security.authorize.GroupKey aGroupKey);

   public boolean denyPrivilege(com.norvono.core.security.UserContext aUctx, com.norvono.module.security.authorize.GroupKey aGroupKey, java.lang.String aPrivilege);

   /**
    * denyPrivileges and grantPrivileges take a raw Set, so the compiler does not check what it
    * holds; their single-privilege counterparts take a String instead.
    */
   public boolean denyPrivileges(com.norvono.core.security.UserContext aUctx, com.norvono.module.security.authorize.GroupKey aGroupKey, java.util.Set aPrivileges);

   public com.norvono.module.security.authorize.GroupKey findActiveGroup(com.norvono.core.security.UserContext aUctx, java.lang.String aGroupName);

   public java.util.Set findActiveGroups(com.norvono.core.security.UserContext aUctx);

   public java.util.Set findGroupsByName(com.norvono.core.security.UserContext aUctx, java.lang.String aGroupName);

   /**
    * Differs from the overload above only by the TemporalRange parameter; loadGroupsByName has the
    * same pair of overloads.
    */
   public java.util.Set findGroupsByName(com.norvono.core.security.UserContext aUctx, java.lang.String aGroupName, com.norvono.core.time.TemporalRange aValidRange);

   public boolean grantPrivilege(com.norvono.core.security.UserContext aUctx, com.norvono.module.security.authorize.GroupKey aGroupKey, java.lang.String aPrivilege);

   public boolean grantPrivileges(com.norvono.core.security.UserContext aUctx, com.norvono.module.security.authorize.GroupKey aGroupKey, java.util.Set aPrivileges);

   public boolean updateGroup(com.norvono.core.security.UserContext aUctx, com.norvono.module.security.authorize.GroupData aGroupData);

   public com.norvono.module.security.authorize.GroupData loadActiveGroup(com.norvono.core.security.UserContext aUctx, java.lang.String aGroupName);

   public com.norvono.module.security.authorize.GroupData loadGroup(com.norvono.core.security.UserContext aUctx, com.norvono.module.security.authorize.GroupKey aGroupKey);

   /**
    * The load methods returning Map declare no key or value types, so callers must cast the
    * entries themselves.
    */
   public java.util.Map loadActiveGroups(com.norvono.core.security.UserContext aUctx);

   public java.util.Map loadAllPrivileges(com.norvono.core.security.UserContext aUctx);

   public java.util.Map loadGroupsByName(com.norvono.core.security.UserContext aUctx, java.lang.String aGroupName);

   public java.util.Map loadGroupsByName(com.norvono.core.security.UserContext aUctx, java.lang.String aGroupName, com.norvono.core.time.TemporalRange aValidRange);

   public java.util.Map loadPrivileges(com.norvono.core.security.UserContext aUctx, com.norvono.module.security.authorize.GroupKey aGroupKey);

   public boolean retireGroup(com.norvono.core.security.UserContext aUctx, com.norvono.module.security.authorize.GroupKey aGroupKey);

}
