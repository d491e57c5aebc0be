package com.norvono.module.security.authenticate.ejb;

import com.norvono.core.security.UserContext;
import com.norvono.core.time.TemporalRange;
import com.norvono.module.security.authenticate.UserData;
import com.norvono.module.security.authenticate.UserKey;
import com.norvono.module.security.authorize.GroupKey;

import java.util.Map;
import java.util.Set;

/**
 * Remote view of the Authenticator. Every argument and result crosses RMI-IIOP, so UserContext,
 * UserKey, UserData, GroupKey, TemporalRange and the contents of the raw Sets and Maps must be
 * serializable.
 */
public interface RemoteAuthenticator  extends javax.ejb.EJBObject {

	boolean checkUser(UserContext userContext, UserKey key) throws java.rmi.RemoteException;

	UserKey createUser(UserContext userContext, UserData data) throws java.rmi.RemoteException;

	boolean deleteUser(UserContext userContext, UserKey key) throws java.rmi.RemoteException;

	boolean enrollUser(UserContext userContext, GroupKey groupKey, UserKey userKey) throws java.rmi.RemoteException;

	/**
	 * keys is a raw Set, so the compiler does not check its element type. The same holds for
	 * expelUsers.
	 */
	boolean enrollUsers(UserContext userContext, GroupKey key, Set keys) throws java.rmi.RemoteException;

	boolean expelUser(UserContext userContext, GroupKey groupKey, UserKey userKey) throws java.rmi.RemoteException;

	boolean expelUsers(UserContext userContext, GroupKey key, Set keys) throws java.rmi.RemoteException;

	/**
	 * Find the active UserKey for a username
	 * @return  UserKey
	 */
	UserKey findActiveUser(UserContext userContext, String userName) throws java.rmi.RemoteException;

	/**
	 * Find all active UserKey's
	 * @return  Set
	 */
	Set findActiveUsers(UserContext userContext) throws java.rmi.RemoteException;

	/**
	 * Find all UserKey's matching :userName including all entity name
	 * versions, future versions, inactive versions
	 * @return  Set
	 */
	Set findUsersByName(UserContext userContext, String userName) throws java.rmi.RemoteException;

	/**
	 * Find active and inactive UserKey's matching username and enabled
	 * within the range
	 * @return  Set
	 */
	Set findUsersByName(UserContext userContext, String userName, TemporalRange timeFrame) throws java.rmi.RemoteException;

	/**
	 * Looks up by user name, while loadUser looks up by key.
	 */
	UserData loadActiveUser(UserContext userContext, String userName) throws java.rmi.RemoteException;

	/**
	 * Returns a map of active Users.
	 * @return  Map
	 */
	Map loadActiveUsers(UserContext userContext) throws java.rmi.RemoteException;

	Map loadGroups(UserContext userContext, UserKey userKey) throws java.rmi.RemoteException;

	UserData loadUser(UserContext userContext, UserKey key) throws java.rmi.RemoteException;

	Map loadUsersByName(UserContext userContext, String userName) throws java.rmi.RemoteException;

	/**
	 * Overload that narrows the name match to users enabled within timeFrame.
	 */
	Map loadUsersByName(UserContext userContext, String userName, TemporalRange timeFrame) throws java.rmi.RemoteException;

	boolean retireUser(UserContext userContext, UserKey key) throws java.rmi.RemoteException;

	/**
	 * Update an existing UserData.
	 */
	boolean updateUser(UserContext userContext, UserData data) throws java.rmi.RemoteException;
}
