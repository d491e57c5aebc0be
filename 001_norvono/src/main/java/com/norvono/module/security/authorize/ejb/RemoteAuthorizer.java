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

    boolean checkGroup(UserContext instance, GroupKey keyObj)
        throws RemoteException;

    GroupKey createGroup(UserContext instance, GroupData data)
        throws RemoteException;

    boolean deleteGroup(UserContext instance, GroupKey keyObj)
        throws RemoteException;

    boolean denyAllPrivilege(UserContext instance, GroupKey keyObj)
        throws RemoteException;

    boolean denyPrivilege(UserContext instance, GroupKey keyObj, String privilegeName)
        throws RemoteException;

    boolean denyPrivileges(UserContext instance, GroupKey keyObj, Set firmPrivilegeNames)
        throws RemoteException;

    GroupKey findActiveGroup(UserContext instance, String groupName)
        throws RemoteException;

    Set findActiveGroups(UserContext instance)
        throws RemoteException;

    Set findGroupsByName(UserContext instance, String groupName)
        throws RemoteException;

    Set findGroupsByName(UserContext instance, String groupName, TemporalRange activeRange)
        throws RemoteException;

    boolean grantPrivilege(UserContext instance, GroupKey keyObj, String privilegeName)
        throws RemoteException;

    boolean grantPrivileges(UserContext instance, GroupKey keyObj, Set privilegeNames)
        throws RemoteException;

    GroupData loadActiveGroup(UserContext instance, String groupName)
        throws RemoteException;

    Map loadActiveGroups(UserContext instance)
        throws RemoteException;

    Map loadAllPrivileges(UserContext instance)
        throws RemoteException;

    GroupData loadGroup(UserContext instance, GroupKey keyObj)
        throws RemoteException;

    Map loadGroupsByName(UserContext instance, String groupName)
        throws RemoteException;

    Map loadGroupsByName(UserContext instance, String groupName, TemporalRange activeRange)
        throws RemoteException;

    Map loadPrivileges(UserContext instance, GroupKey keyObj)
        throws RemoteException;

    boolean retireGroup(UserContext instance, GroupKey keyObj)
        throws RemoteException;

    boolean updateGroup(UserContext instance, GroupData data)
        throws RemoteException;
}
