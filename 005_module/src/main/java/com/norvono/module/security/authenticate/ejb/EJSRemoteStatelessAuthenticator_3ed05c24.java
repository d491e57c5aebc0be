/*
 * Forwards each RemoteAuthenticator call to an AuthenticatorBean that the inherited container
 * supplies, wrapping every call in the same bracket. Each method borrows an EJSDeployedSupport
 * record and asks the container whether it wants the call's arguments. It then passes a fixed
 * method index and those arguments to preInvoke to get the bean, calls the bean's method of the
 * same name with the same parameters, and returns the result. postInvoke with the same index, then
 * the return of the record, run in nested finally blocks, so both happen whether the bean returns
 * or throws. Unchecked failures from the bean reach the caller as RemoteException, with the
 * original as its cause.
 */
package com.norvono.module.security.authenticate.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;
import com.norvono.core.security.UserContext;
import com.norvono.core.time.TemporalRange;
import com.norvono.module.security.authenticate.UserData;
import com.norvono.module.security.authenticate.UserKey;
import com.norvono.module.security.authorize.GroupKey;

import java.rmi.RemoteException;
import java.util.Map;
import java.util.Set;

/**
 * The class declares no fields of its own. Each call keeps its per-call state in local variables,
 * so concurrent calls share only the container they all use.
 */
public class EJSRemoteStatelessAuthenticator_3ed05c24 extends EJSWrapper implements RemoteAuthenticator {

	/**
	 * Index 0. Every other method repeats this bracket, changing only the index, the argument
	 * count and the result type. A change to the bracket therefore has to be made in all nineteen
	 * methods, which use indices 0 to 18.
	 */
	public boolean checkUser(UserContext principal, UserKey user) throws RemoteException {
		// The record is taken before the try, so an exception from this call leaves the method
		// directly, without postInvoke. Once taken, the record is always handed back by the inner
		// finally. The container field must be non-null here, since it is used before any catch
		// applies.
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		// Java needs a definite value at the return statement. false is what is returned whenever
		// the assignment from the bean call is not reached but no exception leaves the method.
		Object[] args=null; boolean _EJS_result=false;
		try {
			// The array is built only when the container reports that it needs EJB arguments;
			// otherwise preInvoke receives null. Elements follow the parameter order, here
			// [principal, user].
			if(container.doesJaccNeedsEJBArguments(this))
				{args=new Object[2];args[0]=principal;args[1]=user;}
			// preInvoke gets this wrapper, the index 0, the record and the optional arguments, and
			// it returns the object to call. If that object is not an AuthenticatorBean, the
			// ClassCastException falls into the Throwable catch and becomes a RemoteException.
			AuthenticatorBean beanRef=(AuthenticatorBean)container.preInvoke(this,0,s,args);
			// The (boolean) cast on a boolean return value changes nothing.
			_EJS_result=(boolean)beanRef.checkUser(principal,user);
		}catch(RemoteException remoteEx){s.setUncheckedException(remoteEx);
		}catch(Throwable _EJS_ex){s.setUncheckedException(_EJS_ex); throw new RemoteException("bean method raised unchecked exception",_EJS_ex);
		}finally{
			// postInvoke runs with the same index as preInvoke, even while the Throwable catch is
			// throwing. The inner finally returns the record even if postInvoke itself throws.
			try{container.postInvoke(this,0,s);
			}finally{container.putEJSDeployedSupport(s);}
		}
		// Reached only when no exception left the try and catch blocks, so it returns either the
		// bean's answer or the pre-set default.
		return _EJS_result;
	}

	/**
	 * Index 1. It takes the same two arguments as checkUser, so only the index and the bean method
	 * differ.
	 */
	public boolean deleteUser(UserContext principal, UserKey user) throws RemoteException {
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		Object[] args=null; boolean _EJS_result=false;
		try {
			if(container.doesJaccNeedsEJBArguments(this))
				{args=new Object[2];args[0]=principal;args[1]=user;}
			// Every method passes the same index to preInvoke and postInvoke, and no two methods
			// share an index. An edit to one of the pair must be copied to the other.
			AuthenticatorBean beanRef=(AuthenticatorBean)container.preInvoke(this,1,s,args);
			_EJS_result=(boolean)beanRef.deleteUser(principal,user);
		}catch(RemoteException remoteEx){s.setUncheckedException(remoteEx);
		}catch(Throwable _EJS_ex){s.setUncheckedException(_EJS_ex); throw new RemoteException("bean method raised unchecked exception",_EJS_ex);
		}finally{
			try{container.postInvoke(this,1,s);
			}finally{container.putEJSDeployedSupport(s);}
		}
		return _EJS_result;
	}

	/**
	 * Index 2, the first method with three arguments. The array holds principal, group and user in
	 * that order, the same order used for the bean call.
	 */
	public boolean enrollUser(UserContext principal, GroupKey group, UserKey user) throws RemoteException {
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		Object[] args=null; boolean _EJS_result=false;
		try {
			if(container.doesJaccNeedsEJBArguments(this))
				{args=new Object[3];args[0]=principal;args[1]=group;args[2]=user;}
			AuthenticatorBean beanRef=(AuthenticatorBean)container.preInvoke(this,2,s,args);
			_EJS_result=(boolean)beanRef.enrollUser(principal,group,user);
		}catch(RemoteException remoteEx){s.setUncheckedException(remoteEx);
		}catch(Throwable _EJS_ex){s.setUncheckedException(_EJS_ex); throw new RemoteException("bean method raised unchecked exception",_EJS_ex);
		}finally{
			try{container.postInvoke(this,2,s);
			}finally{container.putEJSDeployedSupport(s);}
		}
		return _EJS_result;
	}

	/**
	 * Index 3. users is a raw Set that goes into args and to the bean unchanged. Nothing here
	 * checks its element type or whether it is empty.
	 */
	public boolean enrollUsers(UserContext principal, GroupKey group, Set users) throws RemoteException {
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		Object[] args=null; boolean _EJS_result=false;
		try {
			if(container.doesJaccNeedsEJBArguments(this))
				{args=new Object[3];args[0]=principal;args[1]=group;args[2]=users;}
			AuthenticatorBean beanRef=(AuthenticatorBean)container.preInvoke(this,3,s,args);
			_EJS_result=(boolean)beanRef.enrollUsers(principal,group,users);
		}catch(RemoteException remoteEx){s.setUncheckedException(remoteEx);
		}catch(Throwable _EJS_ex){s.setUncheckedException(_EJS_ex); throw new RemoteException("bean method raised unchecked exception",_EJS_ex);
		}finally{
			try{container.postInvoke(this,3,s);
			}finally{container.putEJSDeployedSupport(s);}
		}
		return _EJS_result;
	}

	/**
	 * Index 4. Its argument shape matches enrollUser, so its array is built the same way,
	 * [principal, group, user].
	 */
	public boolean expelUser(UserContext principal, GroupKey group, UserKey user) throws RemoteException {
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		Object[] args=null; boolean _EJS_result=false;
		try {
			if(container.doesJaccNeedsEJBArguments(this))
				{args=new Object[3];args[0]=principal;args[1]=group;args[2]=user;}
			AuthenticatorBean beanRef=(AuthenticatorBean)container.preInvoke(this,4,s,args);
			_EJS_result=(boolean)beanRef.expelUser(principal,group,user);
		}catch(RemoteException remoteEx){s.setUncheckedException(remoteEx);
		}catch(Throwable _EJS_ex){s.setUncheckedException(_EJS_ex); throw new RemoteException("bean method raised unchecked exception",_EJS_ex);
		}finally{
			try{container.postInvoke(this,4,s);
			}finally{container.putEJSDeployedSupport(s);}
		}
		return _EJS_result;
	}

	/**
	 * Index 5. It passes its raw Set through unchanged, as enrollUsers does.
	 */
	public boolean expelUsers(UserContext principal, GroupKey group, Set users) throws RemoteException {
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		Object[] args=null; boolean _EJS_result=false;
		try {
			if(container.doesJaccNeedsEJBArguments(this))
				{args=new Object[3];args[0]=principal;args[1]=group;args[2]=users;}
			AuthenticatorBean beanRef=(AuthenticatorBean)container.preInvoke(this,5,s,args);
			_EJS_result=(boolean)beanRef.expelUsers(principal,group,users);
		}catch(RemoteException remoteEx){s.setUncheckedException(remoteEx);
		}catch(Throwable _EJS_ex){s.setUncheckedException(_EJS_ex); throw new RemoteException("bean method raised unchecked exception",_EJS_ex);
		}finally{
			try{container.postInvoke(this,5,s);
			}finally{container.putEJSDeployedSupport(s);}
		}
		return _EJS_result;
	}

	/**
	 * Index 6. It has the same shape as checkUser and deleteUser: two arguments and a boolean
	 * result that defaults to false.
	 */
	public boolean retireUser(UserContext principal, UserKey user) throws RemoteException {
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		Object[] args=null; boolean _EJS_result=false;
		try {
			if(container.doesJaccNeedsEJBArguments(this))
				{args=new Object[2];args[0]=principal;args[1]=user;}
			AuthenticatorBean beanRef=(AuthenticatorBean)container.preInvoke(this,6,s,args);
			_EJS_result=(boolean)beanRef.retireUser(principal,user);
		}catch(RemoteException remoteEx){s.setUncheckedException(remoteEx);
		}catch(Throwable _EJS_ex){s.setUncheckedException(_EJS_ex); throw new RemoteException("bean method raised unchecked exception",_EJS_ex);
		}finally{
			try{container.postInvoke(this,6,s);
			}finally{container.putEJSDeployedSupport(s);}
		}
		return _EJS_result;
	}

	/**
	 * Index 7. It takes a UserData instead of a UserKey. A null data is forwarded as is, because
	 * nothing in the wrapper checks arguments.
	 */
	public boolean updateUser(UserContext principal, UserData data) throws RemoteException {
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		Object[] args=null; boolean _EJS_result=false;
		try {
			if(container.doesJaccNeedsEJBArguments(this))
				{args=new Object[2];args[0]=principal;args[1]=data;}
			AuthenticatorBean beanRef=(AuthenticatorBean)container.preInvoke(this,7,s,args);
			_EJS_result=(boolean)beanRef.updateUser(principal,data);
		}catch(RemoteException remoteEx){s.setUncheckedException(remoteEx);
		}catch(Throwable _EJS_ex){s.setUncheckedException(_EJS_ex); throw new RemoteException("bean method raised unchecked exception",_EJS_ex);
		}finally{
			try{container.postInvoke(this,7,s);
			}finally{container.putEJSDeployedSupport(s);}
		}
		return _EJS_result;
	}

	/**
	 * Index 8. Methods that return objects pre-set their result to null, so null is the default
	 * where the boolean methods use false. The account String is forwarded unchanged.
	 */
	public UserData loadActiveUser(UserContext principal, String account) throws RemoteException {
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		Object[] args=null; UserData _EJS_result=null;
		try {
			if(container.doesJaccNeedsEJBArguments(this))
				{args=new Object[2];args[0]=principal;args[1]=account;}
			AuthenticatorBean beanRef=(AuthenticatorBean)container.preInvoke(this,8,s,args);
			// The (UserData) cast applies to the bean's return value. If the value had another
			// type, the ClassCastException would be caught below and rethrown as RemoteException.
			_EJS_result=(UserData)beanRef.loadActiveUser(principal,account);
		}catch(RemoteException remoteEx){s.setUncheckedException(remoteEx);
		}catch(Throwable _EJS_ex){s.setUncheckedException(_EJS_ex); throw new RemoteException("bean method raised unchecked exception",_EJS_ex);
		}finally{
			try{container.postInvoke(this,8,s);
			}finally{container.putEJSDeployedSupport(s);}
		}
		return _EJS_result;
	}

	/**
	 * Index 9. It is the same as loadActiveUser except that the user is identified by a UserKey
	 * rather than an account string.
	 */
	public UserData loadUser(UserContext principal, UserKey user) throws RemoteException {
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		Object[] args=null; UserData _EJS_result=null;
		try {
			if(container.doesJaccNeedsEJBArguments(this))
				{args=new Object[2];args[0]=principal;args[1]=user;}
			AuthenticatorBean beanRef=(AuthenticatorBean)container.preInvoke(this,9,s,args);
			_EJS_result=(UserData)beanRef.loadUser(principal,user);
		}catch(RemoteException remoteEx){s.setUncheckedException(remoteEx);
		}catch(Throwable _EJS_ex){s.setUncheckedException(_EJS_ex); throw new RemoteException("bean method raised unchecked exception",_EJS_ex);
		}finally{
			try{container.postInvoke(this,9,s);
			}finally{container.putEJSDeployedSupport(s);}
		}
		return _EJS_result;
	}

	/**
	 * Index 10. It returns the UserKey produced by the bean; the wrapper adds nothing to it.
	 */
	public UserKey createUser(UserContext principal, UserData data) throws RemoteException {
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		Object[] args=null; UserKey _EJS_result=null;
		try {
			if(container.doesJaccNeedsEJBArguments(this))
				{args=new Object[2];args[0]=principal;args[1]=data;}
			AuthenticatorBean beanRef=(AuthenticatorBean)container.preInvoke(this,10,s,args);
			_EJS_result=(UserKey)beanRef.createUser(principal,data);
		}catch(RemoteException remoteEx){s.setUncheckedException(remoteEx);
		}catch(Throwable _EJS_ex){s.setUncheckedException(_EJS_ex); throw new RemoteException("bean method raised unchecked exception",_EJS_ex);
		}finally{
			try{container.postInvoke(this,10,s);
			}finally{container.putEJSDeployedSupport(s);}
		}
		return _EJS_result;
	}

	/**
	 * Index 11. The result starts at null and is replaced only by the bean's return value.
	 */
	public UserKey findActiveUser(UserContext principal, String account) throws RemoteException {
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		Object[] args=null; UserKey _EJS_result=null;
		try {
			if(container.doesJaccNeedsEJBArguments(this))
				{args=new Object[2];args[0]=principal;args[1]=account;}
			AuthenticatorBean beanRef=(AuthenticatorBean)container.preInvoke(this,11,s,args);
			_EJS_result=(UserKey)beanRef.findActiveUser(principal,account);
		}catch(RemoteException remoteEx){s.setUncheckedException(remoteEx);
		}catch(Throwable _EJS_ex){s.setUncheckedException(_EJS_ex); throw new RemoteException("bean method raised unchecked exception",_EJS_ex);
		}finally{
			try{container.postInvoke(this,11,s);
			}finally{container.putEJSDeployedSupport(s);}
		}
		return _EJS_result;
	}

	/**
	 * Index 12. It is the first method whose only argument is principal, so the array has length
	 * 1.
	 */
	public Map loadActiveUsers(UserContext principal) throws RemoteException {
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		Object[] args=null; Map _EJS_result=null;
		try {
			if(container.doesJaccNeedsEJBArguments(this))
				{args=new Object[1];args[0]=principal;}
			AuthenticatorBean beanRef=(AuthenticatorBean)container.preInvoke(this,12,s,args);
			// The result is a raw Map passed back exactly as the bean returns it. Its key and
			// value types are not visible at this level.
			_EJS_result=(Map)beanRef.loadActiveUsers(principal);
		}catch(RemoteException remoteEx){s.setUncheckedException(remoteEx);
		}catch(Throwable _EJS_ex){s.setUncheckedException(_EJS_ex); throw new RemoteException("bean method raised unchecked exception",_EJS_ex);
		}finally{
			try{container.postInvoke(this,12,s);
			}finally{container.putEJSDeployedSupport(s);}
		}
		return _EJS_result;
	}

	/**
	 * Index 13. The user key goes into args[1] and to the bean. The Map result is cast but not
	 * inspected.
	 */
	public Map loadGroups(UserContext principal, UserKey user) throws RemoteException {
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		Object[] args=null; Map _EJS_result=null;
		try {
			if(container.doesJaccNeedsEJBArguments(this))
				{args=new Object[2];args[0]=principal;args[1]=user;}
			AuthenticatorBean beanRef=(AuthenticatorBean)container.preInvoke(this,13,s,args);
			_EJS_result=(Map)beanRef.loadGroups(principal,user);
		}catch(RemoteException remoteEx){s.setUncheckedException(remoteEx);
		}catch(Throwable _EJS_ex){s.setUncheckedException(_EJS_ex); throw new RemoteException("bean method raised unchecked exception",_EJS_ex);
		}finally{
			try{container.postInvoke(this,13,s);
			}finally{container.putEJSDeployedSupport(s);}
		}
		return _EJS_result;
	}

	/**
	 * Index 14. It has the same name as the next method but a separate index. Because args may be
	 * null, the index is all that tells the two overloads apart in the preInvoke and postInvoke
	 * calls.
	 */
	public Map loadUsersByName(UserContext principal, String name) throws RemoteException {
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		Object[] args=null; Map _EJS_result=null;
		try {
			if(container.doesJaccNeedsEJBArguments(this))
				{args=new Object[2];args[0]=principal;args[1]=name;}
			AuthenticatorBean beanRef=(AuthenticatorBean)container.preInvoke(this,14,s,args);
			_EJS_result=(Map)beanRef.loadUsersByName(principal,name);
		}catch(RemoteException remoteEx){s.setUncheckedException(remoteEx);
		}catch(Throwable _EJS_ex){s.setUncheckedException(_EJS_ex); throw new RemoteException("bean method raised unchecked exception",_EJS_ex);
		}finally{
			try{container.postInvoke(this,14,s);
			}finally{container.putEJSDeployedSupport(s);}
		}
		return _EJS_result;
	}

	/**
	 * Index 15. It differs from the previous overload only in adding range as a third array
	 * element and bean argument.
	 */
	public Map loadUsersByName(UserContext principal, String name, TemporalRange range) throws RemoteException {
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		Object[] args=null; Map _EJS_result=null;
		try {
			if(container.doesJaccNeedsEJBArguments(this))
				{args=new Object[3];args[0]=principal;args[1]=name;args[2]=range;}
			AuthenticatorBean beanRef=(AuthenticatorBean)container.preInvoke(this,15,s,args);
			_EJS_result=(Map)beanRef.loadUsersByName(principal,name,range);
		}catch(RemoteException remoteEx){s.setUncheckedException(remoteEx);
		}catch(Throwable _EJS_ex){s.setUncheckedException(_EJS_ex); throw new RemoteException("bean method raised unchecked exception",_EJS_ex);
		}finally{
			try{container.postInvoke(this,15,s);
			}finally{container.putEJSDeployedSupport(s);}
		}
		return _EJS_result;
	}

	/**
	 * Index 16. It has a single argument, like loadActiveUsers, but returns a raw Set instead of a
	 * Map.
	 */
	public Set findActiveUsers(UserContext principal) throws RemoteException {
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		Object[] args=null; Set _EJS_result=null;
		try {
			if(container.doesJaccNeedsEJBArguments(this))
				{args=new Object[1];args[0]=principal;}
			AuthenticatorBean beanRef=(AuthenticatorBean)container.preInvoke(this,16,s,args);
			_EJS_result=(Set)beanRef.findActiveUsers(principal);
		}catch(RemoteException remoteEx){s.setUncheckedException(remoteEx);
		}catch(Throwable _EJS_ex){s.setUncheckedException(_EJS_ex); throw new RemoteException("bean method raised unchecked exception",_EJS_ex);
		}finally{
			try{container.postInvoke(this,16,s);
			}finally{container.putEJSDeployedSupport(s);}
		}
		return _EJS_result;
	}

	/**
	 * Index 17. It returns a raw Set, forwarding principal and name in that order.
	 */
	public Set findUsersByName(UserContext principal, String name) throws RemoteException {
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		Object[] args=null; Set _EJS_result=null;
		try {
			if(container.doesJaccNeedsEJBArguments(this))
				{args=new Object[2];args[0]=principal;args[1]=name;}
			AuthenticatorBean beanRef=(AuthenticatorBean)container.preInvoke(this,17,s,args);
			_EJS_result=(Set)beanRef.findUsersByName(principal,name);
		}catch(RemoteException remoteEx){s.setUncheckedException(remoteEx);
		}catch(Throwable _EJS_ex){s.setUncheckedException(_EJS_ex); throw new RemoteException("bean method raised unchecked exception",_EJS_ex);
		}finally{
			try{container.postInvoke(this,17,s);
			}finally{container.putEJSDeployedSupport(s);}
		}
		return _EJS_result;
	}

	/**
	 * Index 18, the highest index. It is the three-argument overload of findUsersByName, so range
	 * lands in args[2].
	 */
	public Set findUsersByName(UserContext principal, String name, TemporalRange range) throws RemoteException {
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		Object[] args=null; Set _EJS_result=null;
		try {
			if(container.doesJaccNeedsEJBArguments(this))
				{args=new Object[3];args[0]=principal;args[1]=name;args[2]=range;}
			AuthenticatorBean beanRef=(AuthenticatorBean)container.preInvoke(this,18,s,args);
			_EJS_result=(Set)beanRef.findUsersByName(principal,name,range);
		}catch(RemoteException remoteEx){s.setUncheckedException(remoteEx);
		}catch(Throwable _EJS_ex){s.setUncheckedException(_EJS_ex); throw new RemoteException("bean method raised unchecked exception",_EJS_ex);
		}finally{
			try{container.postInvoke(this,18,s);
			}finally{container.putEJSDeployedSupport(s);}
		}
		return _EJS_result;
	}

	/**
	 * Does nothing beyond the implicit superclass constructor. Every method uses the inherited
	 * container field first, so that field must be set before any method is called.
	 */
	public EJSRemoteStatelessAuthenticator_3ed05c24() throws RemoteException { }
}
