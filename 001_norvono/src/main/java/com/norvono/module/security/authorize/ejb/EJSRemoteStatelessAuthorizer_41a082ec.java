/*
 * Exposes the authorizer bean's group and privilege operations to remote callers by running every
 * call through the EJS container's invocation protocol. Each business method borrows a
 * deployed-support object, packs its arguments for JACC only if the container asks, and gets the
 * bean instance from preInvoke under a fixed method index. It then calls the bean, and finally
 * runs postInvoke with the same index before handing the support object back, always in that
 * order. Throwables other than RemoteException are recorded on the support object and rethrown
 * wrapped in a RemoteException. The class declares no fields; the only state used is the inherited
 * container reference.
 */
package com.norvono.module.security.authorize.ejb;

import com.ibm.ejs.container.EJSWrapper;

/**
 * Implements RemoteAuthorizer purely by delegation: every business method forwards to an
 * AuthorizerBean supplied by the container, so a new interface method needs a wrapper of the same
 * shape with its own unused index.
 */
public class EJSRemoteStatelessAuthorizer_41a082ec
       extends EJSWrapper
       implements RemoteAuthorizer
{

    // Constructor
    public EJSRemoteStatelessAuthorizer_41a082ec()
                throws java.rmi.RemoteException
    {
               // The container reference used by every method below is inherited from EJSWrapper;
               // this class never assigns it.
               super();
    }
    
    /**
     * Borrows a per-call support object from the container; each business method takes exactly one
     * at entry and must return it through putDeployedSupport exactly once.
     */
    public com.ibm.ejs.container.EJSDeployedSupport
	getDeployedSupport()
    {
		return container.getEJSDeployedSupport(this);
    }

    /**
     * Returns a support object to the container; it is called only from the innermost finally of
     * each business method, so it runs whether the call succeeded, threw, or postInvoke failed.
     */
    public void
	putDeployedSupport(com.ibm.ejs.container.EJSDeployedSupport s)
    {
		container.putEJSDeployedSupport(s);
    }
    /**
     * Delegates to AuthorizerBean.createGroup and returns the GroupKey the bean produces, under
     * method index 11.
     */
    public com.norvono.module.security.authorize.GroupKey 
		createGroup(com.norvono.core.security.UserContext context, com.norvono.module.security.authorize.GroupData data)
        throws java.rmi.RemoteException
    {
		// s carries this one invocation's state from preInvoke to postInvoke, and it is where
		// exceptions are recorded; it must not be shared across calls.
		com.ibm.ejs.container.EJSDeployedSupport s =  getDeployedSupport();	
		Object [] _jacc_parms = null;
		com.norvono.module.security.authorize.GroupKey result = null;
		try 
		{
			
			// The argument array is built only when the container reports that JACC needs the EJB
			// arguments; otherwise null reaches preInvoke. Elements follow parameter order, so
			// here slot 0 is context and slot 1 is data.
			if (container.doesJaccNeedsEJBArguments(this))
		    {
				_jacc_parms = new Object[2];
				_jacc_parms[0] = context;
				_jacc_parms[1] = data;
	        }
	        // preInvoke returns the bean instance to run for index 11. The cast relies on the
	        // container backing this wrapper with an AuthorizerBean, and postInvoke below must
	        // receive the same index.
	        com.norvono.module.security.authorize.ejb.AuthorizerBean beanRef =(com.norvono.module.security.authorize.ejb.AuthorizerBean)container.preInvoke(this,11,s,_jacc_parms );
	        result = beanRef.createGroup(context,data);
			
		}
		catch (java.rmi.RemoteException ex)
		{
			s.setUncheckedException(ex);
		}
		catch(Throwable ex)
		{
			// Any other throwable, runtime exceptions and errors included, is first recorded on s
			// and then wrapped, so callers see it only as a RemoteException with the original as
			// its cause. The RemoteException clause must stay above this one, because Java rejects
			// a subtype catch placed after its supertype.
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException("bean method raised unchecked exception",ex);
		}finally {
			try
			{
				// postInvoke runs after any exception has been stored on s, so it closes the call
				// knowing its outcome; it gets index 11, matching preInvoke.
				container.postInvoke(this,11,s);
			}finally{
					// Kept in its own finally so the support object goes back even if postInvoke
					// throws.
					putDeployedSupport(s);	
			}
	    }	
		return result;
		 	
    }


    /**
     * Delegates to AuthorizerBean.checkGroup under index 0. result starts as false only so that it
     * is definitely assigned before the return.
     */
    public boolean 
		checkGroup(com.norvono.core.security.UserContext context, com.norvono.module.security.authorize.GroupKey key)
        throws java.rmi.RemoteException
    {
		com.ibm.ejs.container.EJSDeployedSupport s =  getDeployedSupport();	
		Object [] _jacc_parms = null;
		boolean result = false;
		try 
		{
			
			if (container.doesJaccNeedsEJBArguments(this))
		    {
				_jacc_parms = new Object[2];
				_jacc_parms[0] = context;
				_jacc_parms[1] = key;
	        }
	        // Index 0 ties this call to checkGroup in both preInvoke and postInvoke. Across this
	        // class the indices run from 0 to 20 with no two methods sharing one, so a copied
	        // wrapper must get a new index in both places.
	        com.norvono.module.security.authorize.ejb.AuthorizerBean beanRef =(com.norvono.module.security.authorize.ejb.AuthorizerBean)container.preInvoke(this,0,s,_jacc_parms );
	        result = beanRef.checkGroup(context,key);
			
		}
		catch (java.rmi.RemoteException ex)
		{
			s.setUncheckedException(ex);
		}
		catch(Throwable ex)
		{
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException("bean method raised unchecked exception",ex);
		}finally {
			try
			{
				container.postInvoke(this,0,s);
			}finally{
					putDeployedSupport(s);	
			}
	    }	
		return result;
		 	
    }


    /**
     * Delegates to AuthorizerBean.deleteGroup under index 1, passing the bean's boolean back
     * unchanged.
     */
    public boolean 
		deleteGroup(com.norvono.core.security.UserContext context, com.norvono.module.security.authorize.GroupKey key)
        throws java.rmi.RemoteException
    {
		com.ibm.ejs.container.EJSDeployedSupport s =  getDeployedSupport();	
		Object [] _jacc_parms = null;
		boolean result = false;
		try 
		{
			
			if (container.doesJaccNeedsEJBArguments(this))
		    {
				_jacc_parms = new Object[2];
				_jacc_parms[0] = context;
				_jacc_parms[1] = key;
	        }
	        com.norvono.module.security.authorize.ejb.AuthorizerBean beanRef =(com.norvono.module.security.authorize.ejb.AuthorizerBean)container.preInvoke(this,1,s,_jacc_parms );
	        result = beanRef.deleteGroup(context,key);
			
		}
		catch (java.rmi.RemoteException ex)
		{
			s.setUncheckedException(ex);
		}
		catch(Throwable ex)
		{
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException("bean method raised unchecked exception",ex);
		}finally {
			try
			{
				// Must stay 1, matching the preInvoke call above; a mismatch would close the call
				// under another method's index.
				container.postInvoke(this,1,s);
			}finally{
					putDeployedSupport(s);	
			}
	    }	
		return result;
		 	
    }


    /**
     * Delegates to AuthorizerBean.denyAllPrivilege under index 2; the argument shape is context
     * plus key, the same as deleteGroup.
     */
    public boolean 
		denyAllPrivilege(com.norvono.core.security.UserContext context, com.norvono.module.security.authorize.GroupKey key)
        throws java.rmi.RemoteException
    {
		com.ibm.ejs.container.EJSDeployedSupport s =  getDeployedSupport();	
		Object [] _jacc_parms = null;
		boolean result = false;
		try 
		{
			
			if (container.doesJaccNeedsEJBArguments(this))
		    {
				_jacc_parms = new Object[2];
				_jacc_parms[0] = context;
				_jacc_parms[1] = key;
	        }
	        com.norvono.module.security.authorize.ejb.AuthorizerBean beanRef =(com.norvono.module.security.authorize.ejb.AuthorizerBean)container.preInvoke(this,2,s,_jacc_parms );
	        result = beanRef.denyAllPrivilege(context,key);
			
		}
		catch (java.rmi.RemoteException ex)
		{
			s.setUncheckedException(ex);
		}
		catch(Throwable ex)
		{
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException("bean method raised unchecked exception",ex);
		}finally {
			try
			{
				container.postInvoke(this,2,s);
			}finally{
					putDeployedSupport(s);	
			}
	    }	
		return result;
		 	
    }


    /**
     * Delegates to AuthorizerBean.denyPrivilege under index 3, passing a single privilege string.
     */
    public boolean 
		denyPrivilege(com.norvono.core.security.UserContext context, com.norvono.module.security.authorize.GroupKey key, java.lang.String privilege)
        throws java.rmi.RemoteException
    {
		com.ibm.ejs.container.EJSDeployedSupport s =  getDeployedSupport();	
		Object [] _jacc_parms = null;
		boolean result = false;
		try 
		{
			
			if (container.doesJaccNeedsEJBArguments(this))
		    {
				// Three parameters give a three-element array: context, key, then the privilege
				// string in slot 2.
				_jacc_parms = new Object[3];
				_jacc_parms[0] = context;
				_jacc_parms[1] = key;
				_jacc_parms[2] = privilege;
	        }
	        com.norvono.module.security.authorize.ejb.AuthorizerBean beanRef =(com.norvono.module.security.authorize.ejb.AuthorizerBean)container.preInvoke(this,3,s,_jacc_parms );
	        result = beanRef.denyPrivilege(context,key,privilege);
			
		}
		catch (java.rmi.RemoteException ex)
		{
			s.setUncheckedException(ex);
		}
		catch(Throwable ex)
		{
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException("bean method raised unchecked exception",ex);
		}finally {
			try
			{
				container.postInvoke(this,3,s);
			}finally{
					putDeployedSupport(s);	
			}
	    }	
		return result;
		 	
    }


    /**
     * Delegates to AuthorizerBean.denyPrivileges under index 4 with a whole Set of privileges.
     */
    public boolean 
		denyPrivileges(com.norvono.core.security.UserContext context, com.norvono.module.security.authorize.GroupKey key, java.util.Set privileges)
        throws java.rmi.RemoteException
    {
		com.ibm.ejs.container.EJSDeployedSupport s =  getDeployedSupport();	
		Object [] _jacc_parms = null;
		boolean result = false;
		try 
		{
			
			if (container.doesJaccNeedsEJBArguments(this))
		    {
				_jacc_parms = new Object[3];
				_jacc_parms[0] = context;
				_jacc_parms[1] = key;
				// The Set is stored as one element; its members are not unpacked into the array.
				_jacc_parms[2] = privileges;
	        }
	        com.norvono.module.security.authorize.ejb.AuthorizerBean beanRef =(com.norvono.module.security.authorize.ejb.AuthorizerBean)container.preInvoke(this,4,s,_jacc_parms );
	        result = beanRef.denyPrivileges(context,key,privileges);
			
		}
		catch (java.rmi.RemoteException ex)
		{
			s.setUncheckedException(ex);
		}
		catch(Throwable ex)
		{
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException("bean method raised unchecked exception",ex);
		}finally {
			try
			{
				container.postInvoke(this,4,s);
			}finally{
					putDeployedSupport(s);	
			}
	    }	
		return result;
		 	
    }


    /**
     * Delegates to AuthorizerBean.findActiveGroup under index 12, looking up by name and returning
     * a GroupKey.
     */
    public com.norvono.module.security.authorize.GroupKey 
		findActiveGroup(com.norvono.core.security.UserContext context, java.lang.String groupName)
        throws java.rmi.RemoteException
    {
		com.ibm.ejs.container.EJSDeployedSupport s =  getDeployedSupport();	
		Object [] _jacc_parms = null;
		com.norvono.module.security.authorize.GroupKey result = null;
		try 
		{
			
			if (container.doesJaccNeedsEJBArguments(this))
		    {
				_jacc_parms = new Object[2];
				_jacc_parms[0] = context;
				// A name string rather than a GroupKey fills slot 1 here.
				_jacc_parms[1] = groupName;
	        }
	        com.norvono.module.security.authorize.ejb.AuthorizerBean beanRef =(com.norvono.module.security.authorize.ejb.AuthorizerBean)container.preInvoke(this,12,s,_jacc_parms );
	        result = beanRef.findActiveGroup(context,groupName);
			
		}
		catch (java.rmi.RemoteException ex)
		{
			s.setUncheckedException(ex);
		}
		catch(Throwable ex)
		{
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException("bean method raised unchecked exception",ex);
		}finally {
			try
			{
				container.postInvoke(this,12,s);
			}finally{
					putDeployedSupport(s);	
			}
	    }	
		return result;
		 	
    }


    /**
     * Delegates to AuthorizerBean.findActiveGroups under index 18 and returns its raw Set.
     */
    public java.util.Set 
		findActiveGroups(com.norvono.core.security.UserContext context)
        throws java.rmi.RemoteException
    {
		com.ibm.ejs.container.EJSDeployedSupport s =  getDeployedSupport();	
		Object [] _jacc_parms = null;
		java.util.Set result = null;
		try 
		{
			
			if (container.doesJaccNeedsEJBArguments(this))
		    {
				// With context as the only parameter, the JACC array has a single element.
				_jacc_parms = new Object[1];
				_jacc_parms[0] = context;
	        }
	        com.norvono.module.security.authorize.ejb.AuthorizerBean beanRef =(com.norvono.module.security.authorize.ejb.AuthorizerBean)container.preInvoke(this,18,s,_jacc_parms );
	        result = beanRef.findActiveGroups(context);
			
		}
		catch (java.rmi.RemoteException ex)
		{
			s.setUncheckedException(ex);
		}
		catch(Throwable ex)
		{
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException("bean method raised unchecked exception",ex);
		}finally {
			try
			{
				container.postInvoke(this,18,s);
			}finally{
					putDeployedSupport(s);	
			}
	    }	
		return result;
		 	
    }


    /**
     * First of two findGroupsByName overloads; this one takes no TemporalRange and uses index 19.
     */
    public java.util.Set 
		findGroupsByName(com.norvono.core.security.UserContext context, java.lang.String groupName)
        throws java.rmi.RemoteException
    {
		com.ibm.ejs.container.EJSDeployedSupport s =  getDeployedSupport();	
		Object [] _jacc_parms = null;
		java.util.Set result = null;
		try 
		{
			
			if (container.doesJaccNeedsEJBArguments(this))
		    {
				_jacc_parms = new Object[2];
				_jacc_parms[0] = context;
				_jacc_parms[1] = groupName;
	        }
	        // Index 19 keeps this overload distinct from the three-argument one below, which uses
	        // 20, even though both share a name.
	        com.norvono.module.security.authorize.ejb.AuthorizerBean beanRef =(com.norvono.module.security.authorize.ejb.AuthorizerBean)container.preInvoke(this,19,s,_jacc_parms );
	        result = beanRef.findGroupsByName(context,groupName);
			
		}
		catch (java.rmi.RemoteException ex)
		{
			s.setUncheckedException(ex);
		}
		catch(Throwable ex)
		{
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException("bean method raised unchecked exception",ex);
		}finally {
			try
			{
				container.postInvoke(this,19,s);
			}finally{
					putDeployedSupport(s);	
			}
	    }	
		return result;
		 	
    }


    /**
     * Second findGroupsByName overload; it adds a TemporalRange, which travels as slot 2 of the
     * JACC array and on to the bean.
     */
    public java.util.Set 
		findGroupsByName(com.norvono.core.security.UserContext context, java.lang.String groupName, com.norvono.core.time.TemporalRange validRange)
        throws java.rmi.RemoteException
    {
		com.ibm.ejs.container.EJSDeployedSupport s =  getDeployedSupport();	
		Object [] _jacc_parms = null;
		java.util.Set result = null;
		try 
		{
			
			if (container.doesJaccNeedsEJBArguments(this))
		    {
				_jacc_parms = new Object[3];
				_jacc_parms[0] = context;
				_jacc_parms[1] = groupName;
				_jacc_parms[2] = validRange;
	        }
	        // Index 20 identifies the overload that takes a TemporalRange.
	        com.norvono.module.security.authorize.ejb.AuthorizerBean beanRef =(com.norvono.module.security.authorize.ejb.AuthorizerBean)container.preInvoke(this,20,s,_jacc_parms );
	        result = beanRef.findGroupsByName(context,groupName,validRange);
			
		}
		catch (java.rmi.RemoteException ex)
		{
			s.setUncheckedException(ex);
		}
		catch(Throwable ex)
		{
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException("bean method raised unchecked exception",ex);
		}finally {
			try
			{
				container.postInvoke(this,20,s);
			}finally{
					putDeployedSupport(s);	
			}
	    }	
		return result;
		 	
    }


    /**
     * Delegates to AuthorizerBean.grantPrivilege under index 5; its argument shape matches
     * denyPrivilege, index 3.
     */
    public boolean 
		grantPrivilege(com.norvono.core.security.UserContext context, com.norvono.module.security.authorize.GroupKey key, java.lang.String privilege)
        throws java.rmi.RemoteException
    {
		com.ibm.ejs.container.EJSDeployedSupport s =  getDeployedSupport();	
		Object [] _jacc_parms = null;
		boolean result = false;
		try 
		{
			
			if (container.doesJaccNeedsEJBArguments(this))
		    {
				_jacc_parms = new Object[3];
				_jacc_parms[0] = context;
				_jacc_parms[1] = key;
				_jacc_parms[2] = privilege;
	        }
	        // Index 5, repeated in postInvoke below.
	        com.norvono.module.security.authorize.ejb.AuthorizerBean beanRef =(com.norvono.module.security.authorize.ejb.AuthorizerBean)container.preInvoke(this,5,s,_jacc_parms );
	        result = beanRef.grantPrivilege(context,key,privilege);
			
		}
		catch (java.rmi.RemoteException ex)
		{
			s.setUncheckedException(ex);
		}
		catch(Throwable ex)
		{
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException("bean method raised unchecked exception",ex);
		}finally {
			try
			{
				container.postInvoke(this,5,s);
			}finally{
					putDeployedSupport(s);	
			}
	    }	
		return result;
		 	
    }


    /**
     * Delegates to AuthorizerBean.grantPrivileges under index 6, passing the whole privilege Set
     * through as denyPrivileges does.
     */
    public boolean 
		grantPrivileges(com.norvono.core.security.UserContext context, com.norvono.module.security.authorize.GroupKey key, java.util.Set privileges)
        throws java.rmi.RemoteException
    {
		com.ibm.ejs.container.EJSDeployedSupport s =  getDeployedSupport();	
		Object [] _jacc_parms = null;
		boolean result = false;
		try 
		{
			
			if (container.doesJaccNeedsEJBArguments(this))
		    {
				_jacc_parms = new Object[3];
				_jacc_parms[0] = context;
				_jacc_parms[1] = key;
				_jacc_parms[2] = privileges;
	        }
	        com.norvono.module.security.authorize.ejb.AuthorizerBean beanRef =(com.norvono.module.security.authorize.ejb.AuthorizerBean)container.preInvoke(this,6,s,_jacc_parms );
	        result = beanRef.grantPrivileges(context,key,privileges);
			
		}
		catch (java.rmi.RemoteException ex)
		{
			s.setUncheckedException(ex);
		}
		catch(Throwable ex)
		{
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException("bean method raised unchecked exception",ex);
		}finally {
			try
			{
				container.postInvoke(this,6,s);
			}finally{
					putDeployedSupport(s);	
			}
	    }	
		return result;
		 	
    }


    /**
     * Delegates to AuthorizerBean.updateGroup under index 8. It takes GroupData rather than a key,
     * like createGroup, but returns the bean's boolean instead of a GroupKey.
     */
    public boolean 
		updateGroup(com.norvono.core.security.UserContext context, com.norvono.module.security.authorize.GroupData data)
        throws java.rmi.RemoteException
    {
		com.ibm.ejs.container.EJSDeployedSupport s =  getDeployedSupport();	
		Object [] _jacc_parms = null;
		boolean result = false;
		try 
		{
			
			if (container.doesJaccNeedsEJBArguments(this))
		    {
				_jacc_parms = new Object[2];
				_jacc_parms[0] = context;
				_jacc_parms[1] = data;
	        }
	        com.norvono.module.security.authorize.ejb.AuthorizerBean beanRef =(com.norvono.module.security.authorize.ejb.AuthorizerBean)container.preInvoke(this,8,s,_jacc_parms );
	        result = beanRef.updateGroup(context,data);
			
		}
		catch (java.rmi.RemoteException ex)
		{
			s.setUncheckedException(ex);
		}
		catch(Throwable ex)
		{
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException("bean method raised unchecked exception",ex);
		}finally {
			try
			{
				container.postInvoke(this,8,s);
			}finally{
					putDeployedSupport(s);	
			}
	    }	
		return result;
		 	
    }


    /**
     * Delegates to AuthorizerBean.loadActiveGroup under index 9, taking a group name and returning
     * GroupData.
     */
    public com.norvono.module.security.authorize.GroupData 
		loadActiveGroup(com.norvono.core.security.UserContext context, java.lang.String groupName)
        throws java.rmi.RemoteException
    {
		com.ibm.ejs.container.EJSDeployedSupport s =  getDeployedSupport();	
		Object [] _jacc_parms = null;
		com.norvono.module.security.authorize.GroupData result = null;
		try 
		{
			
			if (container.doesJaccNeedsEJBArguments(this))
		    {
				_jacc_parms = new Object[2];
				_jacc_parms[0] = context;
				_jacc_parms[1] = groupName;
	        }
	        com.norvono.module.security.authorize.ejb.AuthorizerBean beanRef =(com.norvono.module.security.authorize.ejb.AuthorizerBean)container.preInvoke(this,9,s,_jacc_parms );
	        result = beanRef.loadActiveGroup(context,groupName);
			
		}
		catch (java.rmi.RemoteException ex)
		{
			s.setUncheckedException(ex);
		}
		catch(Throwable ex)
		{
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException("bean method raised unchecked exception",ex);
		}finally {
			try
			{
				container.postInvoke(this,9,s);
			}finally{
					putDeployedSupport(s);	
			}
	    }	
		return result;
		 	
    }


    /**
     * Delegates to AuthorizerBean.loadGroup under index 10, taking a GroupKey and returning
     * GroupData.
     */
    public com.norvono.module.security.authorize.GroupData 
		loadGroup(com.norvono.core.security.UserContext context, com.norvono.module.security.authorize.GroupKey key)
        throws java.rmi.RemoteException
    {
		com.ibm.ejs.container.EJSDeployedSupport s =  getDeployedSupport();	
		Object [] _jacc_parms = null;
		com.norvono.module.security.authorize.GroupData result = null;
		try 
		{
			
			if (container.doesJaccNeedsEJBArguments(this))
		    {
				_jacc_parms = new Object[2];
				_jacc_parms[0] = context;
				_jacc_parms[1] = key;
	        }
	        com.norvono.module.security.authorize.ejb.AuthorizerBean beanRef =(com.norvono.module.security.authorize.ejb.AuthorizerBean)container.preInvoke(this,10,s,_jacc_parms );
	        result = beanRef.loadGroup(context,key);
			
		}
		catch (java.rmi.RemoteException ex)
		{
			s.setUncheckedException(ex);
		}
		catch(Throwable ex)
		{
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException("bean method raised unchecked exception",ex);
		}finally {
			try
			{
				container.postInvoke(this,10,s);
			}finally{
					putDeployedSupport(s);	
			}
	    }	
		return result;
		 	
    }


    /**
     * Delegates to AuthorizerBean.loadActiveGroups under index 13 and returns the bean's raw Map
     * unchanged.
     */
    public java.util.Map 
		loadActiveGroups(com.norvono.core.security.UserContext context)
        throws java.rmi.RemoteException
    {
		com.ibm.ejs.container.EJSDeployedSupport s =  getDeployedSupport();	
		Object [] _jacc_parms = null;
		java.util.Map result = null;
		try 
		{
			
			if (container.doesJaccNeedsEJBArguments(this))
		    {
				_jacc_parms = new Object[1];
				_jacc_parms[0] = context;
	        }
	        com.norvono.module.security.authorize.ejb.AuthorizerBean beanRef =(com.norvono.module.security.authorize.ejb.AuthorizerBean)container.preInvoke(this,13,s,_jacc_parms );
	        result = beanRef.loadActiveGroups(context);
			
		}
		catch (java.rmi.RemoteException ex)
		{
			s.setUncheckedException(ex);
		}
		catch(Throwable ex)
		{
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException("bean method raised unchecked exception",ex);
		}finally {
			try
			{
				container.postInvoke(this,13,s);
			}finally{
					putDeployedSupport(s);	
			}
	    }	
		return result;
		 	
    }


    /**
     * Delegates to AuthorizerBean.loadAllPrivileges under index 14; like loadActiveGroups, it
     * needs only the context.
     */
    public java.util.Map 
		loadAllPrivileges(com.norvono.core.security.UserContext context)
        throws java.rmi.RemoteException
    {
		com.ibm.ejs.container.EJSDeployedSupport s =  getDeployedSupport();	
		Object [] _jacc_parms = null;
		java.util.Map result = null;
		try 
		{
			
			if (container.doesJaccNeedsEJBArguments(this))
		    {
				_jacc_parms = new Object[1];
				_jacc_parms[0] = context;
	        }
	        com.norvono.module.security.authorize.ejb.AuthorizerBean beanRef =(com.norvono.module.security.authorize.ejb.AuthorizerBean)container.preInvoke(this,14,s,_jacc_parms );
	        result = beanRef.loadAllPrivileges(context);
			
		}
		catch (java.rmi.RemoteException ex)
		{
			s.setUncheckedException(ex);
		}
		catch(Throwable ex)
		{
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException("bean method raised unchecked exception",ex);
		}finally {
			try
			{
				container.postInvoke(this,14,s);
			}finally{
					putDeployedSupport(s);	
			}
	    }	
		return result;
		 	
    }


    /**
     * Two-argument loadGroupsByName under index 15; the overload below adds a TemporalRange and
     * uses 16.
     */
    public java.util.Map 
		loadGroupsByName(com.norvono.core.security.UserContext context, java.lang.String groupName)
        throws java.rmi.RemoteException
    {
		com.ibm.ejs.container.EJSDeployedSupport s =  getDeployedSupport();	
		Object [] _jacc_parms = null;
		java.util.Map result = null;
		try 
		{
			
			if (container.doesJaccNeedsEJBArguments(this))
		    {
				_jacc_parms = new Object[2];
				_jacc_parms[0] = context;
				_jacc_parms[1] = groupName;
	        }
	        com.norvono.module.security.authorize.ejb.AuthorizerBean beanRef =(com.norvono.module.security.authorize.ejb.AuthorizerBean)container.preInvoke(this,15,s,_jacc_parms );
	        result = beanRef.loadGroupsByName(context,groupName);
			
		}
		catch (java.rmi.RemoteException ex)
		{
			s.setUncheckedException(ex);
		}
		catch(Throwable ex)
		{
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException("bean method raised unchecked exception",ex);
		}finally {
			try
			{
				container.postInvoke(this,15,s);
			}finally{
					putDeployedSupport(s);	
			}
	    }	
		return result;
		 	
    }


    /**
     * Three-argument loadGroupsByName; validRange fills slot 2 and the call runs under index 16.
     */
    public java.util.Map 
		loadGroupsByName(com.norvono.core.security.UserContext context, java.lang.String groupName, com.norvono.core.time.TemporalRange validRange)
        throws java.rmi.RemoteException
    {
		com.ibm.ejs.container.EJSDeployedSupport s =  getDeployedSupport();	
		Object [] _jacc_parms = null;
		java.util.Map result = null;
		try 
		{
			
			if (container.doesJaccNeedsEJBArguments(this))
		    {
				_jacc_parms = new Object[3];
				_jacc_parms[0] = context;
				_jacc_parms[1] = groupName;
				_jacc_parms[2] = validRange;
	        }
	        com.norvono.module.security.authorize.ejb.AuthorizerBean beanRef =(com.norvono.module.security.authorize.ejb.AuthorizerBean)container.preInvoke(this,16,s,_jacc_parms );
	        result = beanRef.loadGroupsByName(context,groupName,validRange);
			
		}
		catch (java.rmi.RemoteException ex)
		{
			s.setUncheckedException(ex);
		}
		catch(Throwable ex)
		{
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException("bean method raised unchecked exception",ex);
		}finally {
			try
			{
				container.postInvoke(this,16,s);
			}finally{
					putDeployedSupport(s);	
			}
	    }	
		return result;
		 	
    }


    /**
     * Delegates to AuthorizerBean.loadPrivileges under index 17 for a single GroupKey and returns
     * its raw Map.
     */
    public java.util.Map 
		loadPrivileges(com.norvono.core.security.UserContext context, com.norvono.module.security.authorize.GroupKey key)
        throws java.rmi.RemoteException
    {
		com.ibm.ejs.container.EJSDeployedSupport s =  getDeployedSupport();	
		Object [] _jacc_parms = null;
		java.util.Map result = null;
		try 
		{
			
			if (container.doesJaccNeedsEJBArguments(this))
		    {
				_jacc_parms = new Object[2];
				_jacc_parms[0] = context;
				_jacc_parms[1] = key;
	        }
	        com.norvono.module.security.authorize.ejb.AuthorizerBean beanRef =(com.norvono.module.security.authorize.ejb.AuthorizerBean)container.preInvoke(this,17,s,_jacc_parms );
	        result = beanRef.loadPrivileges(context,key);
			
		}
		catch (java.rmi.RemoteException ex)
		{
			s.setUncheckedException(ex);
		}
		catch(Throwable ex)
		{
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException("bean method raised unchecked exception",ex);
		}finally {
			try
			{
				container.postInvoke(this,17,s);
			}finally{
					putDeployedSupport(s);	
			}
	    }	
		return result;
		 	
    }


    /**
     * Delegates to AuthorizerBean.retireGroup under index 7, with the same context-plus-key shape
     * as deleteGroup.
     */
    public boolean 
		retireGroup(com.norvono.core.security.UserContext context, com.norvono.module.security.authorize.GroupKey key)
        throws java.rmi.RemoteException
    {
		com.ibm.ejs.container.EJSDeployedSupport s =  getDeployedSupport();	
		Object [] _jacc_parms = null;
		boolean result = false;
		try 
		{
			
			if (container.doesJaccNeedsEJBArguments(this))
		    {
				_jacc_parms = new Object[2];
				_jacc_parms[0] = context;
				_jacc_parms[1] = key;
	        }
	        com.norvono.module.security.authorize.ejb.AuthorizerBean beanRef =(com.norvono.module.security.authorize.ejb.AuthorizerBean)container.preInvoke(this,7,s,_jacc_parms );
	        result = beanRef.retireGroup(context,key);
			
		}
		catch (java.rmi.RemoteException ex)
		{
			s.setUncheckedException(ex);
		}
		catch(Throwable ex)
		{
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException("bean method raised unchecked exception",ex);
		}finally {
			try
			{
				// Index 7 here must match the preInvoke call for retireGroup above.
				container.postInvoke(this,7,s);
			}finally{
					putDeployedSupport(s);	
			}
	    }	
		return result;
		 	
    }

}
