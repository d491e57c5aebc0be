/*
 * Stateless home bean whose create methods ask the container superclass for a new remote or local
 * wrapper and cast it to the matching interface. A failure flag, set in each catch, makes the
 * finally block report to createFailure only when wrapper creation threw; a normal return leaves
 * it false. Unexpected throwables become CreateFailureException, while CreateException and
 * RemoteException pass through unchanged.
 */
package com.norvono.app.console.fastmatch.ejb;

import com.ibm.ejs.container.BeanO;
import com.ibm.ejs.container.CreateFailureException;
import com.ibm.ejs.container.EJSHome;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

public class EJSStatelessFastMatchConfigManagerHomeBean_5234fb56 extends EJSHome
{

    public EJSStatelessFastMatchConfigManagerHomeBean_5234fb56()
	    throws RemoteException
    {
    }

    public RemoteFastMatchConfigManager create()
	    throws CreateException, RemoteException
    {
        boolean failed = false;
        BeanO beano = null;
        Object result = null;
        try {
        	// The home wrapper's create reaches this method through preInvoke and returns its
        	// result to the remote client.
        	return (RemoteFastMatchConfigManager)super.createWrapper(null);
        }
        catch(CreateException createexception)
	    {
        	failed = true;
            throw createexception;
        }
        catch(RemoteException remoteexception)
        {
        	failed = true;
            throw remoteexception;
        }
        catch(Throwable throwable)
        {
        	failed = true;
		    throw new CreateFailureException(throwable);
        }
	    finally
		{
		    if(failed)
		        super.createFailure(beano);
		}
    }

    public LocalFastMatchConfigManager create_Local()
	    throws CreateException, RemoteException
    {
        boolean failed = false;
        BeanO beano = null;
        Object result = null;
        boolean localFlag = false;
        try {
        	// Same flow for local clients, through createWrapper_Local and the local interface.
        	return (LocalFastMatchConfigManager)super.createWrapper_Local(null);
        }
	    catch(CreateException createexception)
		{
		    failed = true;
		    throw createexception;
		}
	    catch(RemoteException remoteexception)
		{
		    failed = true;
		    throw remoteexception;
		}
	    catch(Throwable throwable)
		{
		    failed = true;
            throw new CreateFailureException(throwable);
		}
	    finally
		{
	        if(failed)
                super.createFailure(beano);
		}
    }


}
