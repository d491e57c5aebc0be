/*
 * Serves as the remote entry point to AuthenticatorBean's user and group operations. Each method
 * takes an EJSDeployedSupport through getDeployedSupport and calls preInvoke with that operation's
 * own index, 0 to 18 in the order declared here. It then calls the bean method of the same name
 * with the arguments unchanged, runs postInvoke, and returns the support object through
 * putDeployedSupport. The call's arguments are packed into an array for the container only when it
 * reports that JACC needs them. No method declares a checked exception besides RemoteException, so
 * any other throwable from preInvoke or the bean is marked unchecked and reaches the caller as a
 * RemoteException.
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

public class EJSRemoteStatelessAuthenticator_3ed05c24
                extends EJSWrapper            
          implements RemoteAuthenticator
{
    /**
     * Only runs the EJSWrapper constructor, which may throw RemoteException; the container field
     * used throughout is inherited and not assigned here.
     */
    public EJSRemoteStatelessAuthenticator_3ed05c24()
                    throws RemoteException
    {
        super();
    }

    /**
     * Takes a support object from the container for a single invocation; every method below pairs
     * this with putDeployedSupport in a finally block, so none is left out when a call fails.
     */
    public com.ibm.ejs.container.EJSDeployedSupport getDeployedSupport()
    {
        return container.getEJSDeployedSupport(this);
    }

    /**
     * Returns the support object to the container; every method here calls it last, after
     * postInvoke, so the object is not touched again once it is back.
     */
    public void putDeployedSupport(com.ibm.ejs.container.EJSDeployedSupport s)
    {
        container.putEJSDeployedSupport(s);
    }

    // Remote interface methods for bean - Authenticator
                
    public boolean checkUser(UserContext userContext, UserKey user)
        throws RemoteException 
    {
        EJSDeployedSupport s = getDeployedSupport();

        // Starts as false only so the variable is definitely assigned before the try; on a normal
        // return it holds the bean's answer.
        boolean ivRet1 = false;

        try
        {
            // Arguments are handed to the container only when JACC needs them
            Object[] p = null;
            // Under JACC the container gets both arguments in parameter order, {userContext,
            // user}; otherwise p stays null and preInvoke gets no argument array.
            if (this.container.doesJaccNeedsEJBArguments(this))
            {
                p = new Object[2];
                p[0] = userContext;
                p[1] = user;
            }
                                          
            // Index 0 names checkUser to the container; postInvoke in the finally block gets the
            // same index, so both calls refer to the same method.
            AuthenticatorBean beanRef = 
                (AuthenticatorBean) container.preInvoke(this, 0, s, p); 

            ivRet1 =
                beanRef.checkUser(userContext, user);

        } catch (RemoteException ex) {

            s.setUncheckedException(ex);
           
        } catch (Throwable ex) {
            // The interface declares only RemoteException, so a runtime exception or error from
            // preInvoke or the bean is marked unchecked and sent to the remote caller wrapped,
            // with the original as its cause.
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
                        
        } finally {
            // postInvoke runs whether the bean returned or threw, and the inner finally hands the
            // support object back even if postInvoke throws.
            try {
                container.postInvoke(this, 0, s);
            } finally {
                putDeployedSupport(s);
            }
        }

        return ivRet1;

    } // checkUser

    public boolean deleteUser(UserContext userContext, UserKey user) throws RemoteException 
    {
        EJSDeployedSupport s = getDeployedSupport();

        boolean ivRet2 = false;

        try
        {
            // Arguments are handed to the container only when JACC needs them
            Object[] p = null;
            // Packs its arguments the same way as checkUser; only the method index differs, 1
            // here, and that index is how the container knows which operation is running.
            if (this.container.doesJaccNeedsEJBArguments(this))
            {
                p = new Object[2];
                p[0] = userContext;
                p[1] = user;
            }
            AuthenticatorBean beanRef = 
                (AuthenticatorBean) container.preInvoke(this, 1, s, p); 

            ivRet2 =
                beanRef.deleteUser(userContext, user);

        } catch (RemoteException ex) {
                        
            s.setUncheckedException(ex);
        
        } catch (Throwable ex) {
                        
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
                        
        } finally {
            try {
                container.postInvoke(this, 1, s);
            } finally {
                putDeployedSupport(s);
            }
        }

        return ivRet2;

    } // deleteUser

    public boolean enrollUser(UserContext userContext, GroupKey group, UserKey user) throws RemoteException 
    {
        EJSDeployedSupport s = getDeployedSupport();

        boolean ivRet3 = false;

        try
        {
            // Arguments are handed to the container only when JACC needs them
            Object[] p = null;
            // Three arguments go into the JACC array in the order of the signature: p[0] is
            // userContext, p[1] the group and p[2] the user.
            if (this.container.doesJaccNeedsEJBArguments(this))
            {
                p = new Object[3];
                p[0] = userContext;
                p[1] = group;
                p[2] = user;
            }
            // Index 2 stands for enrollUser; it has to match the postInvoke index in the finally
            // block below.
            AuthenticatorBean beanRef = 
                (AuthenticatorBean) container.preInvoke(this, 2, s, p);   

            ivRet3 =
                beanRef.enrollUser(userContext, group, user);

        } catch (RemoteException ex) {
                        
            s.setUncheckedException(ex);
        
        } catch (Throwable ex) {
                      
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
                        
        } finally {
            try {
                container.postInvoke(this, 2, s);
            } finally {
                putDeployedSupport(s);
            }
        }

        return ivRet3;

    } // enrollUser

    public boolean enrollUsers(UserContext userContext, GroupKey group, Set users) throws RemoteException 
    { 
        EJSDeployedSupport s = getDeployedSupport();

        boolean ivRet4 = false;

        try
        {
            // Arguments are handed to the container only when JACC needs them
            Object[] p = null;
            // The users Set goes into the array as one element, so under JACC p has length 3
            // whatever the set's size; for a set of five users p still holds exactly three
            // entries.
            if (this.container.doesJaccNeedsEJBArguments(this))
            {
                p = new Object[3];
                p[0] = userContext;
                p[1] = group;
                p[2] = users;
            }
            AuthenticatorBean beanRef = 
                (AuthenticatorBean) container.preInvoke(this, 3, s, p); 

            // The raw Set goes to the bean as it is; this method neither checks its element types
            // nor copies it before the call.
            ivRet4 =
                beanRef.enrollUsers(userContext, group, users);

        } catch (RemoteException ex) {
              
            s.setUncheckedException(ex);
      
        } catch (Throwable ex) {
                      
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
                       
        } finally {
            try {
                container.postInvoke(this, 3, s);
            } finally {
                putDeployedSupport(s);
            }
        }

        return ivRet4;

    } // enrollUsers

    public boolean expelUser(UserContext userContext, GroupKey group, UserKey user) throws RemoteException 
    {
        EJSDeployedSupport s = getDeployedSupport();

        boolean ivRet5 = false;

        try
        {
            // Arguments are handed to the container only when JACC needs them
            Object[] p = null;
            // Mirrors enrollUser with the same three-argument layout {userContext, group, user},
            // under index 4.
            if (this.container.doesJaccNeedsEJBArguments(this))
            {
                p = new Object[3];
                p[0] = userContext;
                p[1] = group;
                p[2] = user;
            }
            AuthenticatorBean beanRef = 
                (AuthenticatorBean) container.preInvoke(this, 4, s, p); 

            ivRet5 =
                beanRef.expelUser(userContext, group, user);

        } catch (RemoteException ex) {
                    
            s.setUncheckedException(ex);
        
        } catch (Throwable ex) {
                       
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
                        
        } finally {
            try {
                container.postInvoke(this, 4, s);
            } finally {
                putDeployedSupport(s);
            }
        }

        return ivRet5;

    } // expelUser

    public boolean expelUsers(UserContext userContext, GroupKey group, Set users) throws RemoteException 
    {
        EJSDeployedSupport s = getDeployedSupport();

        boolean ivRet6 = false;

        try
        {
            // Arguments are handed to the container only when JACC needs them
            Object[] p = null;
            // Like enrollUsers, the whole users Set is a single element p[2]; this operation runs
            // under index 5.
            if (this.container.doesJaccNeedsEJBArguments(this))
            {
                p = new Object[3];
                p[0] = userContext;
                p[1] = group;
                p[2] = users;
            }
            AuthenticatorBean beanRef = 
                (AuthenticatorBean) container.preInvoke(this, 5, s, p); 

            ivRet6 =
                beanRef.expelUsers(userContext, group, users);

        } catch (RemoteException ex) {
                        
            s.setUncheckedException(ex);
        
        } catch (Throwable ex) {
                       
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
                        
        } finally {
            try {
                container.postInvoke(this, 5, s);
            } finally {
                putDeployedSupport(s);
            }
        }

        return ivRet6;

    } // expelUsers

    public boolean retireUser(UserContext userContext, UserKey user) throws RemoteException 
    {
        EJSDeployedSupport s = getDeployedSupport();

        boolean ivRet7 = false;

        try
        {
            // Arguments are handed to the container only when JACC needs them
            Object[] p = null;
            // A two-argument call keyed by UserKey, packed as {userContext, user} and sent under
            // index 6.
            if (this.container.doesJaccNeedsEJBArguments(this))
            {
                p = new Object[2];
                p[0] = userContext;
                p[1] = user;
            }
            AuthenticatorBean beanRef = 
                (AuthenticatorBean) container.preInvoke(this, 6, s, p); 

            ivRet7 =
                beanRef.retireUser(userContext, user);

        } catch (RemoteException ex) {
              
            s.setUncheckedException(ex);
      
        } catch (Throwable ex) {
                     
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
                        
        } finally {
            try {
                container.postInvoke(this, 6, s);
            } finally {
                putDeployedSupport(s);
            }
        }

        return ivRet7;

    } // retireUser

    public boolean updateUser(UserContext userContext, UserData data) throws RemoteException 
    {
        EJSDeployedSupport s = getDeployedSupport();

        boolean ivRet8 = false;

        try
        {
            // Arguments are handed to the container only when JACC needs them
            Object[] p = null;
            // Here the second argument is the UserData record itself, not a key, so under JACC p
            // is {userContext, data}.
            if (this.container.doesJaccNeedsEJBArguments(this))
            {
                p = new Object[2];
                p[0] = userContext;
                p[1] = data;
            }
            AuthenticatorBean beanRef = 
                (AuthenticatorBean) container.preInvoke(this, 7, s, p); 

            // updateUser runs under index 7, and its boolean result passes straight from the bean
            // to the caller.
            ivRet8 =
                beanRef.updateUser(userContext, data);

        } catch (RemoteException ex) {
             
            s.setUncheckedException(ex);
     
        } catch (Throwable ex) {
                    
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
                       
        } finally {
            try {
                container.postInvoke(this, 7, s);
            } finally {
                putDeployedSupport(s);
            }
        }

        return ivRet8;

    } // updateUser

    public UserData loadActiveUser(UserContext userContext, String userName) throws RemoteException 
    {
        EJSDeployedSupport s = getDeployedSupport();

        // Reference results start as null for definite assignment; on a normal return the bean's
        // UserData replaces it.
        UserData ivRet9 = null;

        try
        {
            // Arguments are handed to the container only when JACC needs them
            Object[] p = null;
            // This lookup names the user by a plain string rather than a UserKey, and that string
            // goes into p[1] unchanged.
            if (this.container.doesJaccNeedsEJBArguments(this))
            {
                p = new Object[2];
                p[0] = userContext;
                p[1] = userName;
            }
            AuthenticatorBean beanRef = 
                (AuthenticatorBean) container.preInvoke(this, 8, s, p); 

            ivRet9 =
                beanRef.loadActiveUser(userContext, userName);

        } catch (RemoteException ex) {
             
            s.setUncheckedException(ex);
      
      
        } catch (Throwable ex) {
                    
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
                        
        } finally {
            try {
                container.postInvoke(this, 8, s);
            } finally {
                putDeployedSupport(s);
            }
        }

        return ivRet9;

    } // loadActiveUser

    public UserData loadUser(UserContext userContext, UserKey userKey)throws RemoteException 
    {
        EJSDeployedSupport s = getDeployedSupport();

        UserData ivRet10 = null;

        try
        {
            // Arguments are handed to the container only when JACC needs them
            Object[] p = null;
            // loadUser takes a UserKey instead of a name; it is packed as {userContext, userKey}
            // and dispatched under index 9.
            if (this.container.doesJaccNeedsEJBArguments(this))
            {
                p = new Object[2];
                p[0] = userContext;
                p[1] = userKey;
            }
            AuthenticatorBean beanRef = 
                (AuthenticatorBean) container.preInvoke(this, 9, s, p); 

            ivRet10 =
                beanRef.loadUser(userContext, userKey);

        } catch (RemoteException ex) {
            
            s.setUncheckedException(ex);
     
        } catch (Throwable ex) {
                     
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
                        
        } finally {
            try {
                container.postInvoke(this, 9, s);
            } finally {
                putDeployedSupport(s);
            }
        }

        return ivRet10;

    } // loadUser

    public UserKey createUser(UserContext userContext, UserData userData) throws RemoteException 
    {
        EJSDeployedSupport s = getDeployedSupport();

        UserKey ivRet11 = null;

        try
        {
            // Arguments are handed to the container only when JACC needs them
            Object[] p = null;
            // createUser hands over the UserData record and gets a UserKey back; under JACC the
            // array is {userContext, userData}.
            if (this.container.doesJaccNeedsEJBArguments(this))
            {
                p = new Object[2];
                p[0] = userContext;
                p[1] = userData;
            }
                       
            // Index 10 stands for createUser in both preInvoke and the matching postInvoke call.
            AuthenticatorBean beanRef = 
                (AuthenticatorBean) container.preInvoke(this, 10, s, p);
       
            ivRet11 =
                beanRef.createUser(userContext, userData);

        } catch (RemoteException ex) {
             
            s.setUncheckedException(ex);
      
            
        } catch (Throwable ex) {
                    
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
                       
        } finally {
            try {
                container.postInvoke(this, 10, s);
            } finally {
                putDeployedSupport(s);
            }
        }

        return ivRet11;

    } // createUser

    public UserKey findActiveUser(UserContext userContext, String userName) throws RemoteException 
    {
        EJSDeployedSupport s = getDeployedSupport();

        UserKey ivRet12 = null;

        try
        {
            // Arguments are handed to the container only when JACC needs them
            Object[] p = null;
            // Looks up a key by name, using the same {userContext, userName} packing as
            // loadActiveUser but with index 11.
            if (this.container.doesJaccNeedsEJBArguments(this))
            {
                p = new Object[2];
                p[0] = userContext;
                p[1] = userName;
            }
           
            AuthenticatorBean beanRef = 
                (AuthenticatorBean) container.preInvoke(this, 11, s, p); 

            ivRet12 =
                beanRef.findActiveUser(userContext, userName);

        } catch (RemoteException ex) {
             
            s.setUncheckedException(ex);
      
        } catch (Throwable ex) {
                    
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
                       
        } finally {
            try {
                container.postInvoke(this, 11, s);
            } finally {
                putDeployedSupport(s);
            }
        }

        return ivRet12;

    } // findActiveUser

    public Map loadActiveUsers(UserContext userContext) throws RemoteException 
    {
        EJSDeployedSupport s = getDeployedSupport();

        Map ivRet13 = null;

        try
        {
            // Arguments are handed to the container only when JACC needs them
            Object[] p = null;
            // Only the user context is passed, so the JACC array has a single element.
            if (this.container.doesJaccNeedsEJBArguments(this))
            {
                p = new Object[1];
                p[0] = userContext;
            }

            AuthenticatorBean beanRef = 
                (AuthenticatorBean) container.preInvoke(this, 12, s, p); 

            // The bean's raw Map is returned as is under index 12; this method does not inspect or
            // copy its entries.
            ivRet13 =
                beanRef.loadActiveUsers(userContext);

        } catch (RemoteException ex) {
              
            s.setUncheckedException(ex);
      
           
        } catch (Throwable ex) {
                      
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
                       
        } finally {
            try {
                container.postInvoke(this, 12, s);
            } finally {
                putDeployedSupport(s);
            }
        }

        return ivRet13;

    } // loadActiveUsers

    public Map loadGroups(UserContext userContext, UserKey user) throws RemoteException 
    {
        EJSDeployedSupport s = getDeployedSupport();

        Map ivRet14 = null;

        try
        {
            // Arguments are handed to the container only when JACC needs them
            Object[] p = null;
            if (this.container.doesJaccNeedsEJBArguments(this))
            {
                // loadGroups packs {userContext, user} and runs under index 13; the returned Map
                // comes straight from the bean.
                p = new Object[2];
                p[0] = userContext;
                p[1] = user;
            }

            AuthenticatorBean beanRef = 
                (AuthenticatorBean) container.preInvoke(this, 13, s, p); 

            ivRet14 =
                beanRef.loadGroups(userContext, user);

        } catch (RemoteException ex) {
                     
            s.setUncheckedException(ex);
      
            
        } catch (Throwable ex) {
                     
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
                       
        } finally {
            try {
                container.postInvoke(this, 13, s);
            } finally {
                putDeployedSupport(s);
            }
        }

        return ivRet14;

    } // loadGroups

    public Map loadUsersByName(UserContext userContext, String filterString) throws RemoteException 
    {
        EJSDeployedSupport s = getDeployedSupport();

        Map ivRet15 = null;

        try
        {
            // Arguments are handed to the container only when JACC needs them
            Object[] p = null;
           
            // The two-argument loadUsersByName passes the filter string unchanged as p[1] and uses
            // index 14.
            if (this.container.doesJaccNeedsEJBArguments(this))
            {
                p = new Object[2];
                p[0] = userContext;
                p[1] = filterString;
            }
            
            AuthenticatorBean beanRef = 
                (AuthenticatorBean) container.preInvoke(this, 14, s, p);  

            ivRet15 =
                beanRef.loadUsersByName(userContext, filterString);

        } catch (RemoteException ex) {
                   
            s.setUncheckedException(ex);
      
              
        } catch (Throwable ex) {
                    
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
                       
        } finally {
            try {
                container.postInvoke(this, 14, s);
            } finally {
                putDeployedSupport(s);
            }
        }

        return ivRet15;

    } // loadUsersByName

    public Map loadUsersByName(UserContext userContext,
                               String filterString,
                               TemporalRange range)
      throws RemoteException 
        {
            EJSDeployedSupport s = getDeployedSupport();

        Map ivRet16 = null;

        try
        {
            // Arguments are handed to the container only when JACC needs them
            Object[] p = null;
            // The overload with a TemporalRange has its own index, 15, so the container can tell
            // it from the two-argument loadUsersByName (14) even though they share a name; the
            // range is p[2].
            if (this.container.doesJaccNeedsEJBArguments(this))
            {
                p = new Object[3];
                p[0] = userContext;
                p[1] = filterString;
                p[2] = range;
            }
          
            AuthenticatorBean beanRef = 
                (AuthenticatorBean) container.preInvoke(this, 15, s, p); 

            ivRet16 =
                beanRef.loadUsersByName(userContext, filterString, range);

        } catch (RemoteException ex) {
              
            s.setUncheckedException(ex);
      
           
        } catch (Throwable ex) {
                     
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
                       
        } finally {
            try {
                container.postInvoke(this, 15, s);
            } finally {
                putDeployedSupport(s);
            }
        }

        return ivRet16;

    } // loadUsersByName

    public Set findActiveUsers(UserContext userContext) throws RemoteException 
    {
        EJSDeployedSupport s = getDeployedSupport();

        Set ivRet17 = null;

        try
        {
            // Arguments are handed to the container only when JACC needs them
            Object[] p = null;
            // findActiveUsers takes only the user context, so under JACC p is a one-element array,
            // and it runs under index 16.
            if (this.container.doesJaccNeedsEJBArguments(this))
            {
                p = new Object[1];
                p[0] = userContext;
            }
           
            AuthenticatorBean beanRef = 
                (AuthenticatorBean) container.preInvoke(this, 16, s, p); 

            ivRet17 =
                beanRef.findActiveUsers(userContext);

        } catch (RemoteException ex) {
                      
            s.setUncheckedException(ex);
      
            
        } catch (Throwable ex) {
                     
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
                       
        } finally {
            try {
                container.postInvoke(this, 16, s);
            } finally {
                putDeployedSupport(s);
            }
        }

        return ivRet17;

    } // findActiveUsers

    public Set findUsersByName(UserContext userContext, String filterString) throws RemoteException 
    {
        EJSDeployedSupport s = getDeployedSupport();

        Set ivRet18 = null;

        try
        {
            // Arguments are handed to the container only when JACC needs them
            Object[] p = null;
            // The two-argument findUsersByName packs {userContext, filterString} and uses index
            // 17.
            if (this.container.doesJaccNeedsEJBArguments(this))
            {
                p = new Object[2];
                p[0] = userContext;
                p[1] = filterString;
            }
           
            AuthenticatorBean beanRef = 
                (AuthenticatorBean) container.preInvoke(this, 17, s, p); 

            ivRet18 =
                beanRef.findUsersByName(userContext, filterString);

        } catch (RemoteException ex) {
                        
            s.setUncheckedException(ex);
      
           
        } catch (Throwable ex) {
                       
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
                        
        } finally {
            try {
                container.postInvoke(this, 17, s);
            } finally {
                putDeployedSupport(s);
            }
        }

        return ivRet18;

    } // findUsersByName

    public Set findUsersByName(UserContext userContext,
            String filterString,
            TemporalRange range)
    throws RemoteException
    {
        EJSDeployedSupport s = getDeployedSupport();

        Set ivRet19 = null;

        try
        {
            // Arguments are handed to the container only when JACC needs them
            Object[] p = null;
            // The TemporalRange overload of findUsersByName adds the range as p[2] and gets index
            // 18, the highest in this class.
            if (this.container.doesJaccNeedsEJBArguments(this))
            {
                p = new Object[3];
                p[0] = userContext;
                p[1] = filterString;
                p[2] = range;
            }

            AuthenticatorBean beanRef = 
                (AuthenticatorBean) container.preInvoke(this, 18, s, p); 

            ivRet19 =
                beanRef.findUsersByName(userContext, filterString, range);

        } catch (RemoteException ex) {
                        
            s.setUncheckedException(ex);
      
                      
        } catch (Throwable ex) {
                       
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
                       
        } finally {
            try {
                // postInvoke gets 18 to match the preInvoke call above for this overload.
                container.postInvoke(this, 18, s);
            } finally {
                putDeployedSupport(s);
            }
        }

        return ivRet19;

    } // findUsersByName
}
