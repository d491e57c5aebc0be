/*
 * Remote operations on authorization groups and their privileges, reached from
 * RemoteAuthorizerHome.create(). Every method takes the caller's UserContext first and declares
 * only RemoteException, so no business failure surfaces as a checked exception. The find methods
 * return a GroupKey or a raw Set, the load methods return GroupData or a raw Map, and the
 * deleting, retiring, updating, granting and denying calls report their outcome as a boolean.
 */
package com.norvono.module.security.authorize.ejb;

import com.norvono.core.security.UserContext;
import com.norvono.core.time.TemporalRange;
import com.norvono.module.security.authorize.GroupData;
import com.norvono.module.security.authorize.GroupKey;
import java.rmi.RemoteException;
import java.util.Map;
import java.util.Set;
import javax.ejb.EJBObject;

/**
 * Remote view of the Authorizer component: the operations its wrapper calls through RemoteBody.
 */
public interface RemoteAuthorizer extends EJBObject {

    boolean checkGroup(UserContext userContext, GroupKey groupKey)
        throws RemoteException;

    /**
     * createGroup returns the new group's GroupKey, which is what the key-taking methods below
     * accept.
     */
    GroupKey createGroup(UserContext userContext, GroupData data)
        throws RemoteException;

    boolean deleteGroup(UserContext userContext, GroupKey groupKey)
        throws RemoteException;

    boolean denyAllPrivilege(UserContext userContext, GroupKey groupKey)
        throws RemoteException;

    boolean denyPrivilege(UserContext userContext, GroupKey groupKey, String privilegeName)
        throws RemoteException;

    boolean denyPrivileges(UserContext userContext, GroupKey groupKey, Set privilegeNames)
        throws RemoteException;

    GroupKey findActiveGroup(UserContext userContext, String groupName)
        throws RemoteException;

    Set findActiveGroups(UserContext userContext)
        throws RemoteException;

    Set findGroupsByName(UserContext userContext, String groupName)
        throws RemoteException;

    /**
     * This overload and the matching loadGroupsByName overload differ from their siblings only by
     * the added TemporalRange argument.
     */
    Set findGroupsByName(UserContext userContext, String groupName, TemporalRange activeRange)
        throws RemoteException;

    boolean grantPrivilege(UserContext userContext, GroupKey groupKey, String privilegeName)
        throws RemoteException;

    boolean grantPrivileges(UserContext userContext, GroupKey groupKey, Set privilegeNames)
        throws RemoteException;

    GroupData loadActiveGroup(UserContext userContext, String groupName)
        throws RemoteException;

    /**
     * The Map results are raw, so callers must cast both keys and values.
     */
    Map loadActiveGroups(UserContext userContext)
        throws RemoteException;

    Map loadAllPrivileges(UserContext userContext)
        throws RemoteException;

    GroupData loadGroup(UserContext userContext, GroupKey groupKey)
        throws RemoteException;

    Map loadGroupsByName(UserContext userContext, String groupName)
        throws RemoteException;

    Map loadGroupsByName(UserContext userContext, String groupName, TemporalRange activeRange)
        throws RemoteException;

    Map loadPrivileges(UserContext userContext, GroupKey groupKey)
        throws RemoteException;

    boolean retireGroup(UserContext userContext, GroupKey groupKey)
        throws RemoteException;

    boolean updateGroup(UserContext userContext, GroupData data)
        throws RemoteException;
}
