/*
 * Creates the remote and local views of the stateless authorizer through the wrapper factory
 * inherited from EJSHome. Both create methods ask the superclass for a wrapper and cast it to the
 * view interface. On any failure they call createFailure before the exception leaves.
 * CreateException and RemoteException pass through unchanged, and anything else is wrapped in a
 * CreateFailureException.
 */
package com.norvono.module.security.authorize.ejb;

import com.ibm.ejs.container.EJSHome;

public class EJSStatelessAuthorizerHomeBean_41a082ec extends EJSHome {

    // Constructor
    public EJSStatelessAuthorizerHomeBean_41a082ec()
        throws java.rmi.RemoteException
    {
        super();
    }

    public com.norvono.module.security.authorize.ejb.RemoteAuthorizer create()
               throws javax.ejb.CreateException, java.rmi.RemoteException
    {

		com.ibm.ejs.container.BeanO beanO = null;
		com.norvono.module.security.authorize.ejb.RemoteAuthorizer result = null;		
		// The flag is set in every catch clause so that the finally block can report the failure
		// without catching again; on success it stays false and createFailure is skipped.
		boolean createFailure = false;
	
	    try
	    {
	    result = (com.norvono.module.security.authorize.ejb.RemoteAuthorizer)super.createWrapper(beanO);
		} 
		catch (javax.ejb.CreateException ex) 
		{
			createFailure = true;
			throw ex;
		}  
		catch (java.rmi.RemoteException ex) 
		{ 
			createFailure = true;
			throw ex;
		}  
		catch (Throwable ex) 
		{
			createFailure = true;
			throw new com.ibm.ejs.container.CreateFailureException(ex);
		} 
		finally {
			if (createFailure)
				super.createFailure(beanO);
		}
		
		return result;

    } // create

	public com.norvono.module.security.authorize.ejb.LocalAuthorizer create_Local()
               throws javax.ejb.CreateException, java.rmi.RemoteException
    {

		com.ibm.ejs.container.BeanO beanO = null;
		com.norvono.module.security.authorize.ejb.LocalAuthorizer result = null;		
		boolean createFailure = false;
	
	    try
	    {
	    // Same steps as create, but the wrapper comes from createWrapper_Local and is cast to
	    // LocalAuthorizer.
	    result = (com.norvono.module.security.authorize.ejb.LocalAuthorizer)super.createWrapper_Local(beanO);
		} 
		catch (javax.ejb.CreateException ex) 
		{
			createFailure = true;
			throw ex;
		}  
		catch (java.rmi.RemoteException ex) 
		{ 
			createFailure = true;
			throw ex;
		}  
		catch (Throwable ex) 
		{
			createFailure = true;
			throw new com.ibm.ejs.container.CreateFailureException(ex);
		} 
		finally {
			if (createFailure)
				super.createFailure(beanO);
		}
		
		return result;

    } // create_Local

} // EJSStatelessAuthorizerHomeBean_41a082ec
