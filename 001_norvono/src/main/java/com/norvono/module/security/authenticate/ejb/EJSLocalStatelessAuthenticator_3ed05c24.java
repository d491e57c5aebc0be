/*
 * Forwards each call on the local authenticator interface to an AuthenticatorBean instance
 * supplied by the EJB container, wrapping every call in the container's pre- and post-invocation
 * steps. Every method runs the same sequence: borrow an EJSDeployedSupport, build an argument
 * array only when the container reports that JACC needs the EJB arguments, call preInvoke with
 * that method's index to get the bean, delegate to it, then call postInvoke with the same index
 * and return the support object. Exceptions from the bean call or from postInvoke are recorded on
 * the support object, and these methods do not rethrow them themselves. Indices run from 0 to 18,
 * one per method, and each overload has its own number.
 */
package com.norvono.module.security.authenticate.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;
import com.norvono.core.security.UserContext;
import com.norvono.core.time.TemporalRange;
import com.norvono.module.security.authenticate.UserData;
import com.norvono.module.security.authenticate.UserKey;
import com.norvono.module.security.authorize.GroupKey;

import java.rmi.RemoteException;
import java.util.Map;
import java.util.Set;

//--------------------------------------------------------------------------------

public class EJSLocalStatelessAuthenticator_3ed05c24 extends EJSLocalWrapper
	implements LocalAuthenticator
{
    //----------------------------------------------------------------------------

    public boolean checkUser(UserContext context, UserKey user)
    {
	// The support object holds the state of this single invocation across preInvoke, the catch
	// clauses and postInvoke. It is borrowed here and handed back by putEJSDeployedSupport at the
	// end, so every path has to reach that inner finally.
	EJSDeployedSupport s = container.getEJSDeployedSupport(this);
	// Stays null unless the JACC check below asks for arguments, so in that case preInvoke gets
	// null and no array is allocated.
	Object[] ejbInputs = (Object[])null;
	// False is what this method returns whenever the bean call does not complete but control still
	// reaches the return statement.
	boolean ejbReturn = false;
	
	try
	{
	    // The array is filled only when the container's JACC authorization needs the actual call
	    // arguments. Its slots follow the parameter order, so here it is [context, user].
	    if(container.doesJaccNeedsEJBArguments(this))
	    {
	        ejbInputs = new Object[2];
	        ejbInputs[0]=context;
	        ejbInputs[1]=user;
	    }
	    // Index 0 names checkUser to the container, and preInvoke returns the bean instance to
	    // call. The same 0 is passed to postInvoke below so both steps refer to one method.
	    AuthenticatorBean beanRef = (AuthenticatorBean)container.preInvoke(this, 0, s, (Object [])ejbInputs);
	    // If the bean throws, this assignment is skipped and ejbReturn keeps its initial false.
	    ejbReturn = beanRef.checkUser(context, user);
	}
	catch(RemoteException ex)
	{
	    // Both catch clauses only record the exception on s and neither returns early, so
	    // postInvoke and the release of s still run afterwards.
	    s.setUncheckedLocalException(ex);
	}
	catch(Throwable ex)
	{
	    s.setUncheckedLocalException(ex);
	}
	finally
	{
	    try
	    {
		// Runs whether the bean call succeeded or failed, closing the invocation that preInvoke
		// opened with the same index.
		container.postInvoke(this, 0, s);
	    }
	    catch(RemoteException ex)
	    {
		// A RemoteException raised by postInvoke itself is recorded on s in the same way as one
		// from the bean call.
		s.setUncheckedLocalException(ex);
	    }
	    finally
	    {
		// The nested finally hands s back after postInvoke, even if postInvoke throws something
		// other than RemoteException, so each call returns its support object once.
		container.putEJSDeployedSupport(s);
	    }
	}
	
	return ejbReturn;
    }
    
    //----------------------------------------------------------------------------

    public boolean deleteUser(UserContext context, UserKey user)
    {
	EJSDeployedSupport s = container.getEJSDeployedSupport(this);
	Object[] ejbInputs = (Object[])null;
	boolean ejbReturn = false;
	
	try
	{
	    if(container.doesJaccNeedsEJBArguments(this))
	    {
	        ejbInputs = new Object[2];
	        ejbInputs[0]=context;
	        ejbInputs[1]=user;
	    }
	    // Index 1 belongs to deleteUser. If a copied block kept index 0 here, the container would
	    // be told this call is checkUser.
	    AuthenticatorBean beanRef = (AuthenticatorBean)container.preInvoke(this, 1, s, (Object [])ejbInputs);
	    ejbReturn = beanRef.deleteUser(context, user);
	}
	catch(RemoteException ex)
	{
	    s.setUncheckedLocalException(ex);
	}
	catch(Throwable ex)
	{
	    s.setUncheckedLocalException(ex);
	}
	finally
	{
	    try
	    {
		// Must repeat index 1 so the post-invocation step matches the preInvoke above.
		container.postInvoke(this, 1, s);
	    }
	    catch(RemoteException ex)
	    {
		s.setUncheckedLocalException(ex);
	    }
	    finally
	    {
		container.putEJSDeployedSupport(s);
	    }
	}
	
	return ejbReturn;
    }
    
    //----------------------------------------------------------------------------

    public boolean enrollUser(UserContext context, GroupKey group, UserKey user)
    {
	EJSDeployedSupport s = container.getEJSDeployedSupport(this);
	Object[] ejbInputs = (Object[])null;
	boolean ejbReturn = false;
	
	try
	{
	    if(container.doesJaccNeedsEJBArguments(this))
	    {
	        // Three slots here because the group key sits between context and user, giving
	        // [context, group, user] to match the parameter order.
	        ejbInputs = new Object[3];
	        ejbInputs[0]=context;
	        ejbInputs[1]=group;
	        ejbInputs[2]=user;
	    }
	    // Index 2 for enrollUser, which the postInvoke below repeats.
	    AuthenticatorBean beanRef = (AuthenticatorBean)container.preInvoke(this, 2, s, (Object [])ejbInputs);
	    ejbReturn = beanRef.enrollUser(context, group, user);
	}
	catch(RemoteException ex)
	{
	    s.setUncheckedLocalException(ex);
	}
	catch(Throwable ex)
	{
	    s.setUncheckedLocalException(ex);
	}
	finally
	{
	    try
	    {
		container.postInvoke(this, 2, s);
	    }
	    catch(RemoteException ex)
	    {
		s.setUncheckedLocalException(ex);
	    }
	    finally
	    {
		container.putEJSDeployedSupport(s);
	    }
	}
	
	return ejbReturn;
    }
    
    //----------------------------------------------------------------------------

    public boolean enrollUsers(UserContext context, GroupKey group, Set users)
    {
	EJSDeployedSupport s = container.getEJSDeployedSupport(this);
	Object[] ejbInputs = (Object[])null;
	boolean ejbReturn = false;
	
	try
	{
	    if(container.doesJaccNeedsEJBArguments(this))
	    {
	        ejbInputs = new Object[3];
	        ejbInputs[0]=context;
	        ejbInputs[1]=group;
	        // The whole users Set fills one slot, so the array has length 3 however many users the
	        // set holds, including none.
	        ejbInputs[2]=users;
	    }
	    // Index 3 differs from enrollUser's 2, so the container can tell the set form from the
	    // single-user form.
	    AuthenticatorBean beanRef = (AuthenticatorBean)container.preInvoke(this, 3, s, (Object [])ejbInputs);
	    ejbReturn = beanRef.enrollUsers(context, group, users);
	}
	catch(RemoteException ex)
	{
	    s.setUncheckedLocalException(ex);
	}
	catch(Throwable ex)
	{
	    s.setUncheckedLocalException(ex);
	}
	finally
	{
	    try
	    {
		container.postInvoke(this, 3, s);
	    }
	    catch(RemoteException ex)
	    {
		s.setUncheckedLocalException(ex);
	    }
	    finally
	    {
		container.putEJSDeployedSupport(s);
	    }
	}
	
	// Holds the bean's answer, or false if the call never completed.
	return ejbReturn;
    }
    
    //----------------------------------------------------------------------------

    public boolean expelUser(UserContext context, GroupKey group, UserKey user)
    {
	EJSDeployedSupport s = container.getEJSDeployedSupport(this);
	Object[] ejbInputs = (Object[])null;
	boolean ejbReturn = false;
	
	try
	{
	    if(container.doesJaccNeedsEJBArguments(this))
	    {
	        // Same layout as enrollUser, [context, group, user], so only the method index tells
	        // the container these two calls apart.
	        ejbInputs = new Object[3];
	        ejbInputs[0]=context;
	        ejbInputs[1]=group;
	        ejbInputs[2]=user;
	    }
	    // Index 4 for expelUser; postInvoke below uses 4 as well.
	    AuthenticatorBean beanRef = (AuthenticatorBean)container.preInvoke(this, 4, s, (Object [])ejbInputs);
	    ejbReturn = beanRef.expelUser(context, group, user);
	}
	catch(RemoteException ex)
	{
	    s.setUncheckedLocalException(ex);
	}
	catch(Throwable ex)
	{
	    s.setUncheckedLocalException(ex);
	}
	finally
	{
	    try
	    {
		container.postInvoke(this, 4, s);
	    }
	    catch(RemoteException ex)
	    {
		s.setUncheckedLocalException(ex);
	    }
	    finally
	    {
		container.putEJSDeployedSupport(s);
	    }
	}
	
	return ejbReturn;
    }
    
    //----------------------------------------------------------------------------

    public boolean expelUsers(UserContext context, GroupKey group, Set users)
    {
	EJSDeployedSupport s = container.getEJSDeployedSupport(this);
	Object[] ejbInputs = (Object[])null;
	boolean ejbReturn = false;
	
	try
	{
	    if(container.doesJaccNeedsEJBArguments(this))
	    {
	        ejbInputs = new Object[3];
	        ejbInputs[0]=context;
	        ejbInputs[1]=group;
	        // The Set again takes a single slot, giving an array of length 3 whatever the set's
	        // size.
	        ejbInputs[2]=users;
	    }
	    // Index 5 for expelUsers, kept separate from expelUser's 4.
	    AuthenticatorBean beanRef = (AuthenticatorBean)container.preInvoke(this, 5, s, (Object [])ejbInputs);
	    ejbReturn = beanRef.expelUsers(context, group, users);
	}
	catch(RemoteException ex)
	{
	    s.setUncheckedLocalException(ex);
	}
	catch(Throwable ex)
	{
	    s.setUncheckedLocalException(ex);
	}
	finally
	{
	    try
	    {
		container.postInvoke(this, 5, s);
	    }
	    catch(RemoteException ex)
	    {
		s.setUncheckedLocalException(ex);
	    }
	    finally
	    {
		container.putEJSDeployedSupport(s);
	    }
	}
	
	return ejbReturn;
    }
    
    //----------------------------------------------------------------------------

    public boolean retireUser(UserContext context, UserKey user)
    {
	EJSDeployedSupport s = container.getEJSDeployedSupport(this);
	Object[] ejbInputs = (Object[])null;
	boolean ejbReturn = false;
	
	try
	{
	    if(container.doesJaccNeedsEJBArguments(this))
	    {
	        // Two slots, [context, user], the same shape as checkUser and deleteUser.
	        ejbInputs = new Object[2];
	        ejbInputs[0]=context;
	        ejbInputs[1]=user;
	    }
	    // Index 6 for retireUser.
	    AuthenticatorBean beanRef = (AuthenticatorBean)container.preInvoke(this, 6, s, (Object [])ejbInputs);
	    ejbReturn = beanRef.retireUser(context, user);
	}
	catch(RemoteException ex)
	{
	    s.setUncheckedLocalException(ex);
	}
	catch(Throwable ex)
	{
	    s.setUncheckedLocalException(ex);
	}
	finally
	{
	    try
	    {
		container.postInvoke(this, 6, s);
	    }
	    catch(RemoteException ex)
	    {
		s.setUncheckedLocalException(ex);
	    }
	    finally
	    {
		container.putEJSDeployedSupport(s);
	    }
	}
	
	// False is returned both when the bean reports false and when its call did not complete.
	return ejbReturn;
    }
    
    //----------------------------------------------------------------------------

    public boolean updateUser(UserContext context, UserData data)
    {
	EJSDeployedSupport s = container.getEJSDeployedSupport(this);
	Object[] ejbInputs = (Object[])null;
	boolean ejbReturn = false;
	
	try
	{
	    if(container.doesJaccNeedsEJBArguments(this))
	    {
	        ejbInputs = new Object[2];
	        ejbInputs[0]=context;
	        // The second slot holds the whole UserData object here, not a UserKey.
	        ejbInputs[1]=data;
	    }
	    // Index 7 for updateUser; it shares the UserData argument shape with createUser at index
	    // 10.
	    AuthenticatorBean beanRef = (AuthenticatorBean)container.preInvoke(this, 7, s, (Object [])ejbInputs);
	    ejbReturn = beanRef.updateUser(context, data);
	}
	catch(RemoteException ex)
	{
	    s.setUncheckedLocalException(ex);
	}
	catch(Throwable ex)
	{
	    s.setUncheckedLocalException(ex);
	}
	finally
	{
	    try
	    {
		container.postInvoke(this, 7, s);
	    }
	    catch(RemoteException ex)
	    {
		s.setUncheckedLocalException(ex);
	    }
	    finally
	    {
		container.putEJSDeployedSupport(s);
	    }
	}
	
	return ejbReturn;
    }
    
    //----------------------------------------------------------------------------

    public UserData loadActiveUser(UserContext context, String loginName)
    {
	EJSDeployedSupport s = container.getEJSDeployedSupport(this);
	Object[] ejbInputs = (Object[])null;
	// The default is null for object-returning methods, so a caller cannot tell from null alone
	// whether the bean found nothing or failed, unless the exception recorded on s reaches it.
	UserData ejbReturn = null;
	
	try
	{
	    if(container.doesJaccNeedsEJBArguments(this))
	    {
	        ejbInputs = new Object[2];
	        ejbInputs[0]=context;
	        // The login name string is placed in the array as given, null included.
	        ejbInputs[1]=loginName;
	    }
	    // Index 8 for loadActiveUser; findActiveUser takes the same arguments but uses index 11.
	    AuthenticatorBean beanRef = (AuthenticatorBean)container.preInvoke(this, 8, s, (Object [])ejbInputs);
	    ejbReturn = beanRef.loadActiveUser(context, loginName);
	}
	catch(RemoteException ex)
	{
	    s.setUncheckedLocalException(ex);
	}
	catch(Throwable ex)
	{
	    s.setUncheckedLocalException(ex);
	}
	finally
	{
	    try
	    {
		container.postInvoke(this, 8, s);
	    }
	    catch(RemoteException ex)
	    {
		s.setUncheckedLocalException(ex);
	    }
	    finally
	    {
		container.putEJSDeployedSupport(s);
	    }
	}
	
	return ejbReturn;
    }
    
    //----------------------------------------------------------------------------

    public UserData loadUser(UserContext context, UserKey user)
    {
	EJSDeployedSupport s = container.getEJSDeployedSupport(this);
	Object[] ejbInputs = (Object[])null;
	UserData ejbReturn = null;
	
	try
	{
	    if(container.doesJaccNeedsEJBArguments(this))
	    {
	        ejbInputs = new Object[2];
	        ejbInputs[0]=context;
	        ejbInputs[1]=user;
	    }
	    // Index 9 for loadUser, which looks up by UserKey rather than by login name.
	    AuthenticatorBean beanRef = (AuthenticatorBean)container.preInvoke(this, 9, s, (Object [])ejbInputs);
	    ejbReturn = beanRef.loadUser(context, user);
	}
	catch(RemoteException ex)
	{
	    s.setUncheckedLocalException(ex);
	}
	catch(Throwable ex)
	{
	    s.setUncheckedLocalException(ex);
	}
	finally
	{
	    try
	    {
		container.postInvoke(this, 9, s);
	    }
	    catch(RemoteException ex)
	    {
		s.setUncheckedLocalException(ex);
	    }
	    finally
	    {
		container.putEJSDeployedSupport(s);
	    }
	}
	
	return ejbReturn;
    }
    
    //----------------------------------------------------------------------------

    public UserKey createUser(UserContext context, UserData data)
    {
	EJSDeployedSupport s = container.getEJSDeployedSupport(this);
	Object[] ejbInputs = (Object[])null;
	// Stays null if the bean's create call does not complete, so no key is returned in that case.
	UserKey ejbReturn = null;
	
	try
	{
	    if(container.doesJaccNeedsEJBArguments(this))
	    {
	        ejbInputs = new Object[2];
	        ejbInputs[0]=context;
	        ejbInputs[1]=data;
	    }
	    // Index 10 for createUser; the key the bean returns is passed straight back to the caller.
	    AuthenticatorBean beanRef = (AuthenticatorBean)container.preInvoke(this, 10, s, (Object [])ejbInputs);
	    ejbReturn = beanRef.createUser(context, data);
	}
	catch(RemoteException ex)
	{
	    s.setUncheckedLocalException(ex);
	}
	catch(Throwable ex)
	{
	    s.setUncheckedLocalException(ex);
	}
	finally
	{
	    try
	    {
		container.postInvoke(this, 10, s);
	    }
	    catch(RemoteException ex)
	    {
		s.setUncheckedLocalException(ex);
	    }
	    finally
	    {
		container.putEJSDeployedSupport(s);
	    }
	}
	
	return ejbReturn;
    }
    
    //----------------------------------------------------------------------------

    public UserKey findActiveUser(UserContext context, String loginName)
    {
	EJSDeployedSupport s = container.getEJSDeployedSupport(this);
	Object[] ejbInputs = (Object[])null;
	UserKey ejbReturn = null;
	
	try
	{
	    if(container.doesJaccNeedsEJBArguments(this))
	    {
	        ejbInputs = new Object[2];
	        ejbInputs[0]=context;
	        ejbInputs[1]=loginName;
	    }
	    AuthenticatorBean beanRef = (AuthenticatorBean)container.preInvoke(this, 11, s, (Object [])ejbInputs);
	    // Index 11 for findActiveUser, which returns a key where loadActiveUser returns the full
	    // UserData.
	    ejbReturn = beanRef.findActiveUser(context, loginName);
	}
	catch(RemoteException ex)
	{
	    s.setUncheckedLocalException(ex);
	}
	catch(Throwable ex)
	{
	    s.setUncheckedLocalException(ex);
	}
	finally
	{
	    try
	    {
		container.postInvoke(this, 11, s);
	    }
	    catch(RemoteException ex)
	    {
		s.setUncheckedLocalException(ex);
	    }
	    finally
	    {
		container.putEJSDeployedSupport(s);
	    }
	}
	
	return ejbReturn;
    }
    
    //----------------------------------------------------------------------------

    public Map loadActiveUsers(UserContext context)
    {
	EJSDeployedSupport s = container.getEJSDeployedSupport(this);
	Object[] ejbInputs = (Object[])null;
	Map ejbReturn = null;
	
	try
	{
	    if(container.doesJaccNeedsEJBArguments(this))
	    {
	        // The context is the only argument here, so the array has a single slot.
	        ejbInputs = new Object[1];
	        ejbInputs[0]=context;
	    }
	    // Index 12 for loadActiveUsers; the Map returned by the bean is passed back as is.
	    AuthenticatorBean beanRef = (AuthenticatorBean)container.preInvoke(this, 12, s, (Object [])ejbInputs);
	    ejbReturn = beanRef.loadActiveUsers(context);
	}
	catch(RemoteException ex)
	{
	    s.setUncheckedLocalException(ex);
	}
	catch(Throwable ex)
	{
	    s.setUncheckedLocalException(ex);
	}
	finally
	{
	    try
	    {
		container.postInvoke(this, 12, s);
	    }
	    catch(RemoteException ex)
	    {
		s.setUncheckedLocalException(ex);
	    }
	    finally
	    {
		container.putEJSDeployedSupport(s);
	    }
	}
	
	return ejbReturn;
    }
    
    //----------------------------------------------------------------------------

    public Map loadGroups(UserContext context, UserKey user)
    {
	EJSDeployedSupport s = container.getEJSDeployedSupport(this);
	Object[] ejbInputs = (Object[])null;
	Map ejbReturn = null;
	
	try
	{
	    if(container.doesJaccNeedsEJBArguments(this))
	    {
	        ejbInputs = new Object[2];
	        ejbInputs[0]=context;
	        ejbInputs[1]=user;
	    }
	    // Index 13 for loadGroups, keyed by the user whose groups are requested.
	    AuthenticatorBean beanRef = (AuthenticatorBean)container.preInvoke(this, 13, s, (Object [])ejbInputs);
	    ejbReturn = beanRef.loadGroups(context, user);
	}
	catch(RemoteException ex)
	{
	    s.setUncheckedLocalException(ex);
	}
	catch(Throwable ex)
	{
	    s.setUncheckedLocalException(ex);
	}
	finally
	{
	    try
	    {
		container.postInvoke(this, 13, s);
	    }
	    catch(RemoteException ex)
	    {
		s.setUncheckedLocalException(ex);
	    }
	    finally
	    {
		container.putEJSDeployedSupport(s);
	    }
	}
	
	return ejbReturn;
    }
    
    //----------------------------------------------------------------------------

    public Map loadUsersByName(UserContext context, String altName)
    {
	EJSDeployedSupport s = container.getEJSDeployedSupport(this);
	Object[] ejbInputs = (Object[])null;
	Map ejbReturn = null;
	
	try
	{
	    if(container.doesJaccNeedsEJBArguments(this))
	    {
	        ejbInputs = new Object[2];
	        ejbInputs[0]=context;
	        ejbInputs[1]=altName;
	    }
	    // Index 14 for the two-argument loadUsersByName. Its overload below uses 15, so each
	    // signature has its own entry.
	    AuthenticatorBean beanRef = (AuthenticatorBean)container.preInvoke(this, 14, s, (Object [])ejbInputs);
	    ejbReturn = beanRef.loadUsersByName(context, altName);
	}
	catch(RemoteException ex)
	{
	    s.setUncheckedLocalException(ex);
	}
	catch(Throwable ex)
	{
	    s.setUncheckedLocalException(ex);
	}
	finally
	{
	    try
	    {
		container.postInvoke(this, 14, s);
	    }
	    catch(RemoteException ex)
	    {
		s.setUncheckedLocalException(ex);
	    }
	    finally
	    {
		container.putEJSDeployedSupport(s);
	    }
	}
	
	return ejbReturn;
    }
    
    //----------------------------------------------------------------------------

    public Map loadUsersByName(UserContext context, String altName, TemporalRange range)
    {
	EJSDeployedSupport s = container.getEJSDeployedSupport(this);
	Object[] ejbInputs = (Object[])null;
	Map ejbReturn = null;
	
	try
	{
	    if(container.doesJaccNeedsEJBArguments(this))
	    {
	        // The optional third slot carries the TemporalRange, giving [context, altName, range].
	        ejbInputs = new Object[3];
	        ejbInputs[0]=context;
	        ejbInputs[1]=altName;
	        ejbInputs[2]=range;
	    }
	    // Index 15 for the range-taking overload. Reusing 14 would give the container the wrong
	    // method for this signature.
	    AuthenticatorBean beanRef = (AuthenticatorBean)container.preInvoke(this, 15, s, (Object [])ejbInputs);
	    ejbReturn = beanRef.loadUsersByName(context, altName, range);
	}
	catch(RemoteException ex)
	{
	    s.setUncheckedLocalException(ex);
	}
	catch(Throwable ex)
	{
	    s.setUncheckedLocalException(ex);
	}
	finally
	{
	    try
	    {
		container.postInvoke(this, 15, s);
	    }
	    catch(RemoteException ex)
	    {
		s.setUncheckedLocalException(ex);
	    }
	    finally
	    {
		container.putEJSDeployedSupport(s);
	    }
	}
	
	return ejbReturn;
    }
    
    //----------------------------------------------------------------------------

    public Set findActiveUsers(UserContext context)
    {
	EJSDeployedSupport s = container.getEJSDeployedSupport(this);
	Object[] ejbInputs = (Object[])null;
	Set ejbReturn = null;
	
	try
	{
	    if(container.doesJaccNeedsEJBArguments(this))
	    {
	        // One slot, as in loadActiveUsers, since the context is the only argument.
	        ejbInputs = new Object[1];
	        ejbInputs[0]=context;
	    }
	    // Index 16 for findActiveUsers, which returns a Set where loadActiveUsers returns a Map.
	    AuthenticatorBean beanRef = (AuthenticatorBean)container.preInvoke(this, 16, s, (Object [])ejbInputs);
	    ejbReturn = beanRef.findActiveUsers(context);
	}
	catch(RemoteException ex)
	{
	    s.setUncheckedLocalException(ex);
	}
	catch(Throwable ex)
	{
	    s.setUncheckedLocalException(ex);
	}
	finally
	{
	    try
	    {
		container.postInvoke(this, 16, s);
	    }
	    catch(RemoteException ex)
	    {
		s.setUncheckedLocalException(ex);
	    }
	    finally
	    {
		container.putEJSDeployedSupport(s);
	    }
	}
	
	return ejbReturn;
    }
    
    //----------------------------------------------------------------------------

    public Set findUsersByName(UserContext context, String altName)
    {
	EJSDeployedSupport s = container.getEJSDeployedSupport(this);
	Object[] ejbInputs = (Object[])null;
	Set ejbReturn = null;
	
	try
	{
	    if(container.doesJaccNeedsEJBArguments(this))
	    {
	        ejbInputs = new Object[2];
	        ejbInputs[0]=context;
	        ejbInputs[1]=altName;
	    }
	    // Index 17 for the two-argument findUsersByName.
	    AuthenticatorBean beanRef = (AuthenticatorBean)container.preInvoke(this, 17, s, (Object [])ejbInputs);
	    ejbReturn = beanRef.findUsersByName(context, altName);
	}
	catch(RemoteException ex)
	{
	    s.setUncheckedLocalException(ex);
	}
	catch(Throwable ex)
	{
	    s.setUncheckedLocalException(ex);
	}
	finally
	{
	    try
	    {
		container.postInvoke(this, 17, s);
	    }
	    catch(RemoteException ex)
	    {
		s.setUncheckedLocalException(ex);
	    }
	    finally
	    {
		container.putEJSDeployedSupport(s);
	    }
	}
	
	return ejbReturn;
    }
    
    //----------------------------------------------------------------------------

    public Set findUsersByName(UserContext context, String altName, TemporalRange range)
    {
	EJSDeployedSupport s = container.getEJSDeployedSupport(this);
	Object[] ejbInputs = (Object[])null;
	Set ejbReturn = null;
	
	try
	{
	    if(container.doesJaccNeedsEJBArguments(this))
	    {
	        // Three slots, [context, altName, range], the same layout as the ranged
	        // loadUsersByName.
	        ejbInputs = new Object[3];
	        ejbInputs[0]=context;
	        ejbInputs[1]=altName;
	        ejbInputs[2]=range;
	    }
	    // Index 18 is the highest in this class; a new method would need its own number.
	    AuthenticatorBean beanRef = (AuthenticatorBean)container.preInvoke(this, 18, s, (Object [])ejbInputs);
	    ejbReturn = beanRef.findUsersByName(context, altName, range);
	}
	catch(RemoteException ex)
	{
	    s.setUncheckedLocalException(ex);
	}
	catch(Throwable ex)
	{
	    s.setUncheckedLocalException(ex);
	}
	finally
	{
	    try
	    {
		container.postInvoke(this, 18, s);
	    }
	    catch(RemoteException ex)
	    {
		s.setUncheckedLocalException(ex);
	    }
	    finally
	    {
		container.putEJSDeployedSupport(s);
	    }
	}
	
	// Null if the bean call did not complete, otherwise the Set the bean returned.
	return ejbReturn;
    }
    
    //----------------------------------------------------------------------------

}

//--------------------------------------------------------------------------------
