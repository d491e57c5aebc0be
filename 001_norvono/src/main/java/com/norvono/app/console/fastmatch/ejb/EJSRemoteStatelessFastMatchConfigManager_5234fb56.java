/*
 * Remote business wrapper for the fast-match configuration manager: each public method forwards
 * one call to the FastMatchConfigManagerBean instance returned by preInvoke and hands the bean's
 * result back. Every method takes user credentials and a configuration revision key first and
 * passes them through untouched. All methods use one bracket: get a support object, build
 * arguments only if the container asks for them, preInvoke with the method's own index from 0 to
 * 10, call the bean, record exceptions, then postInvoke and return the support object in nested
 * finally blocks. Each method uses the same index in preInvoke and postInvoke.
 */
package com.norvono.app.console.fastmatch.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;
import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.fastmatch.FastMatchConfigData;
import com.norvono.app.console.fastmatch.FastMatchConfigKey;
import com.norvono.app.console.fastmatch.FastMatchConfigKeyInUseException;
import com.norvono.app.console.fastmatch.FastMatchData;
import com.norvono.app.console.fastmatch.FastMatchKey;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.security.UserCredentials;

import java.rmi.RemoteException;
import java.util.Map;
import java.util.Set;

public class EJSRemoteStatelessFastMatchConfigManager_5234fb56 extends EJSWrapper implements RemoteFastMatchConfigManager
{

  //-----------------------------------------------
  // Methods for the Remote interface.
  //-----------------------------------------------

    public EJSDeployedSupport getDeployedSupport()
    {
        // Unlike the home wrapper, the methods here obtain and return support objects through
        // these two accessors rather than calling the container directly.
        return container.getEJSDeployedSupport(this);
    }

    public void putDeployedSupport(EJSDeployedSupport ejsdeployedsupport)
    {
        container.putEJSDeployedSupport(ejsdeployedsupport);
    }

    public EJSRemoteStatelessFastMatchConfigManager_5234fb56()
	    throws RemoteException
    {
    }

    public boolean checkFastMatchConfig(UserCredentials usercredentials, ConfigRevisionKey configrevisionkey, FastMatchConfigKey fastmatchconfigkey)
	    throws NullPointerException, RemoteException
    {
        EJSDeployedSupport support = getDeployedSupport();
        // Null unless the container reports that authorization needs the arguments, in which case
        // all three parameters are placed in the array in declaration order.
        Object args[] = (Object[])null;
        boolean result = false;
        try {
	        if(container.doesJaccNeedsEJBArguments(this))
            	args = new Object[] {usercredentials, configrevisionkey, fastmatchconfigkey};
        	// Index 0 is this key-based overload; the two String overloads below use 1 and 2, so
        	// each overload has its own index even though they share a name.
        	result = ((FastMatchConfigManagerBean)container.preInvoke(this, 0, support, args)).checkFastMatchConfig(usercredentials, configrevisionkey, fastmatchconfigkey);
        }
    	catch(NullPointerException nullpointerexception)
		{
    		support.setUncheckedException(nullpointerexception);
		}
        catch(RemoteException remoteexception)
        {
    		support.setUncheckedException(remoteexception);
		}
        catch(Throwable throwable)
        {
			// Anything beyond the caught types, including a ClassCastException if preInvoke
			// returned another bean type, is marked unchecked and rethrown as a RemoteException
			// carrying the cause.
			support.setUncheckedException(throwable);
			throw new RemoteException("bean method raised unchecked exception", throwable);
		}
        finally
        {
	        // postInvoke always runs with the same index as preInvoke; the inner finally hands the
	        // support object back even if postInvoke throws, so no path keeps it.
	        try
            {
	            container.postInvoke(this, 0, support);
	        }
            finally
            {
            	putDeployedSupport(support);
            }
        }
        return result;
    }

    public boolean checkFastMatchConfig(UserCredentials usercredentials, ConfigRevisionKey configrevisionkey, String value)
	    throws NullPointerException, RemoteException
    {
        EJSDeployedSupport support = getDeployedSupport();
        Object args[] = (Object[])null;
        boolean result = false;
        try {
	        if(container.doesJaccNeedsEJBArguments(this))
            	args = new Object[] {usercredentials, configrevisionkey, value};
        	// Index 1: the same check, made with a single String instead of a key object.
        	result = ((FastMatchConfigManagerBean)container.preInvoke(this, 1, support, args)).checkFastMatchConfig(usercredentials, configrevisionkey, value);
        }
    	catch(NullPointerException nullpointerexception)
		{
    		support.setUncheckedException(nullpointerexception);
		}
        catch(RemoteException remoteexception)
        {
    		support.setUncheckedException(remoteexception);
		}
        catch(Throwable throwable)
        {
			support.setUncheckedException(throwable);
			throw new RemoteException("bean method raised unchecked exception", throwable);
		}
        finally
        {
	        try
            {
	            container.postInvoke(this, 1, support);
	        }
            finally
            {
            	putDeployedSupport(support);
            }
        }
        return result;
    }

    public boolean checkFastMatchConfig(UserCredentials usercredentials, ConfigRevisionKey configrevisionkey, String value1, String value2)
	    throws NullPointerException, RemoteException
    {
        EJSDeployedSupport support = getDeployedSupport();
        Object args[] = (Object[])null;
        boolean result = false;
        try {
	        if(container.doesJaccNeedsEJBArguments(this))
            	args = new Object[] {usercredentials, configrevisionkey, value1, value2};
        	// Index 2: when arguments are required, the array holds four entries, with value1 and
        	// value2 in that order after the credentials and revision key.
        	result = ((FastMatchConfigManagerBean)container.preInvoke(this, 2, support, args)).checkFastMatchConfig(usercredentials, configrevisionkey, value1, value2);
        }
    	catch(NullPointerException nullpointerexception)
		{
    		support.setUncheckedException(nullpointerexception);
		}
        catch(RemoteException remoteexception)
        {
    		support.setUncheckedException(remoteexception);
		}
        catch(Throwable throwable)
        {
			support.setUncheckedException(throwable);
			throw new RemoteException("bean method raised unchecked exception", throwable);
		}
        finally
        {
	        try
            {
	            container.postInvoke(this, 2, support);
	        }
            finally
            {
            	putDeployedSupport(support);
            }
        }
        return result;
    }

    public FastMatchConfigData getFastMatchConfig(UserCredentials usercredentials, ConfigRevisionKey configrevisionkey, FastMatchConfigKey fastmatchconfigkey)
	    throws NullPointerException, RemoteException
    {
        EJSDeployedSupport support = getDeployedSupport();
        Object args[] = (Object[])null;
        FastMatchConfigData fastmatchconfigdata = null;
        try {
	        if(container.doesJaccNeedsEJBArguments(this))
            	args = new Object[] {usercredentials, configrevisionkey, fastmatchconfigkey};
        	// Index 3 fetches one configuration by key; the result variable starts null and is
        	// replaced only by the bean's return value.
        	fastmatchconfigdata = ((FastMatchConfigManagerBean)container.preInvoke(this, 3, support, args)).getFastMatchConfig(usercredentials, configrevisionkey, fastmatchconfigkey);
        }
    	catch(NullPointerException nullpointerexception)
		{
    		support.setUncheckedException(nullpointerexception);
		}
        catch(RemoteException remoteexception)
        {
    		support.setUncheckedException(remoteexception);
		}
        catch(Throwable throwable)
        {
			support.setUncheckedException(throwable);
			throw new RemoteException("bean method raised unchecked exception", throwable);
		}
        finally
        {
	        try
            {
	            container.postInvoke(this, 3, support);
	        }
            finally
            {
            	putDeployedSupport(support);
            }
        }
        return fastmatchconfigdata;
    }

    public FastMatchConfigKey createFastMatchConfig(UserCredentials usercredentials, ConfigRevisionKey configrevisionkey, FastMatchConfigData fastmatchconfigdata)
	    throws FastMatchConfigKeyInUseException, RemoteException
    {
        EJSDeployedSupport support = getDeployedSupport();
        Object args[] = (Object[])null;
        FastMatchConfigKey fastmatchconfigkey = null;
        try {
	        if(container.doesJaccNeedsEJBArguments(this))
            	args = new Object[] {usercredentials, configrevisionkey, fastmatchconfigdata};
        	// Index 4 creates a configuration and returns the key the bean assigns to it.
        	fastmatchconfigkey = ((FastMatchConfigManagerBean)container.preInvoke(this, 4, support, args)).createFastMatchConfig(usercredentials, configrevisionkey, fastmatchconfigdata);
        }
        catch(FastMatchConfigKeyInUseException fastmatchconfigkeyinuseexception)
        {
		    // The declared exception for a key already in use is marked checked and rethrown
		    // unchanged; it must be caught before Throwable so that it reaches the caller
		    // unwrapped.
		    support.setCheckedException(fastmatchconfigkeyinuseexception);
		    throw fastmatchconfigkeyinuseexception;
        }
    	catch(RemoteException remoteexception)
		{
    		support.setUncheckedException(remoteexception);
		}
        catch(Throwable throwable)
        {
			support.setUncheckedException(throwable);
			throw new RemoteException("bean method raised unchecked exception", throwable);
		}
        finally
        {
	        try
            {
	            container.postInvoke(this, 4, support);
	        }
            finally
            {
            	putDeployedSupport(support);
            }
        }
        return fastmatchconfigkey;
    }

    public FastMatchData getFastMatch(UserCredentials usercredentials, ConfigRevisionKey configrevisionkey, FastMatchKey fastmatchkey)
	    throws NullPointerException, RemoteException
    {
        EJSDeployedSupport support = getDeployedSupport();
        Object args[] = (Object[])null;
        FastMatchData fastmatchdata = null;
        try {
	        if(container.doesJaccNeedsEJBArguments(this))
            	args = new Object[] {usercredentials, configrevisionkey, fastmatchkey};
        	// Index 5 looks up a single fast match by its own key type rather than by a
        	// configuration key.
        	fastmatchdata = ((FastMatchConfigManagerBean)container.preInvoke(this, 5, support, args)).getFastMatch(usercredentials, configrevisionkey, fastmatchkey);
        }
    	catch(NullPointerException nullpointerexception)
		{
    		support.setUncheckedException(nullpointerexception);
		}
        catch(RemoteException remoteexception)
        {
    		support.setUncheckedException(remoteexception);
		}
        catch(Throwable throwable)
        {
			support.setUncheckedException(throwable);
			throw new RemoteException("bean method raised unchecked exception", throwable);
		}
        finally
        {
	        try
            {
	            container.postInvoke(this, 5, support);
	        }
            finally
            {
            	putDeployedSupport(support);
            }
        }
        return fastmatchdata;
    }

    public Map getFastMatchConfigs(UserCredentials usercredentials, ConfigRevisionKey configrevisionkey, long l, Filter filter)
	    throws NullPointerException, RemoteException
    {
        EJSDeployedSupport support = getDeployedSupport();
        Object args[] = (Object[])null;
        Map map = null;
        try {
	        // The primitive long cannot go into an Object array, so it is boxed; for l = 5 the
	        // array is credentials, revision key, Long 5, filter, while the bean call below still
	        // receives the primitive.
	        if(container.doesJaccNeedsEJBArguments(this))
            	args = new Object[] {usercredentials, configrevisionkey, new Long(l), filter};
        	// Index 6 passes the long and the Filter through to the bean and returns its raw Map
        	// as is.
        	map = ((FastMatchConfigManagerBean)container.preInvoke(this, 6, support, args)).getFastMatchConfigs(usercredentials, configrevisionkey, l, filter);
        }
    	catch(NullPointerException nullpointerexception)
		{
    		support.setUncheckedException(nullpointerexception);
		}
        catch(RemoteException remoteexception)
        {
    		support.setUncheckedException(remoteexception);
		}
        catch(Throwable throwable)
        {
			support.setUncheckedException(throwable);
			throw new RemoteException("bean method raised unchecked exception", throwable);
		}
        finally
        {
	        try
            {
	            container.postInvoke(this, 6, support);
	        }
            finally
            {
            	putDeployedSupport(support);
            }
        }
        return map;
    }

    public void deleteFastMatchConfig(UserCredentials usercredentials, ConfigRevisionKey configrevisionkey, FastMatchConfigKey fastmatchconfigkey)
	    throws RemoteException
    {
        // Index 7 deletes one configuration; void methods keep no result variable, and
        // RemoteException is the only declared exception.
        EJSDeployedSupport support = getDeployedSupport();
        Object args[] = (Object[])null;
        try {
	        if(container.doesJaccNeedsEJBArguments(this))
            	args = new Object[] {usercredentials, configrevisionkey, fastmatchconfigkey};
        	((FastMatchConfigManagerBean)container.preInvoke(this, 7, support, args)).deleteFastMatchConfig(usercredentials, configrevisionkey, fastmatchconfigkey);
        }
    	catch(RemoteException remoteexception)
		{
    		support.setUncheckedException(remoteexception);
		}
        catch(Throwable throwable)
        {
			support.setUncheckedException(throwable);
			throw new RemoteException("bean method raised unchecked exception", throwable);
		}
        finally
        {
	        try
            {
	            container.postInvoke(this, 7, support);
	        }
            finally
            {
            	putDeployedSupport(support);
            }
        }
    }

    public void deleteFastMatchConfigs(UserCredentials usercredentials, ConfigRevisionKey configrevisionkey, Set set)
	    throws RemoteException
    {
        // Index 8 hands the raw Set straight to the bean for a bulk delete.
        EJSDeployedSupport support = getDeployedSupport();
        Object args[] = (Object[])null;
        try {
	        if(container.doesJaccNeedsEJBArguments(this))
            	args = new Object[] {usercredentials, configrevisionkey, set};
        	((FastMatchConfigManagerBean)container.preInvoke(this, 8, support, args)).deleteFastMatchConfigs(usercredentials, configrevisionkey, set);
        }
    	catch(RemoteException remoteexception)
		{
    		support.setUncheckedException(remoteexception);
		}
        catch(Throwable throwable)
        {
			support.setUncheckedException(throwable);
			throw new RemoteException("bean method raised unchecked exception", throwable);
		}
        finally
        {
	        try
            {
	            container.postInvoke(this, 8, support);
	        }
            finally
            {
            	putDeployedSupport(support);
            }
        }
    }

    public void updateFastMatchConfig(UserCredentials usercredentials, ConfigRevisionKey configrevisionkey, FastMatchConfigData fastmatchconfigdata)
	    throws RemoteException
    {
        // Index 9 updates from a full data object; unlike create, no in-use exception is declared
        // or caught here.
        EJSDeployedSupport support = getDeployedSupport();
        Object args[] = (Object[])null;
        try {
	        if(container.doesJaccNeedsEJBArguments(this))
            	args = new Object[] {usercredentials, configrevisionkey, fastmatchconfigdata};
        	((FastMatchConfigManagerBean)container.preInvoke(this, 9, support, args)).updateFastMatchConfig(usercredentials, configrevisionkey, fastmatchconfigdata);
        }
    	catch(RemoteException remoteexception)
		{
    		support.setUncheckedException(remoteexception);
		}
        catch(Throwable throwable)
        {
			support.setUncheckedException(throwable);
			throw new RemoteException("bean method raised unchecked exception", throwable);
		}
        finally
        {
	        try
            {
	            container.postInvoke(this, 9, support);
	        }
            finally
            {
            	putDeployedSupport(support);
            }
        }
    }

    /**
     * Index 10 checks a segment name; the wrapper calls it, so it is added in the same form.
     */
    public boolean checkSegmentName(UserCredentials usercredentials, ConfigRevisionKey configrevisionkey, String value)
	    throws NullPointerException, RemoteException
    {
        // Index 10, the highest in this wrapper, is handled like the String overload of
        // checkFastMatchConfig, with the same three-entry argument array.
        EJSDeployedSupport support = getDeployedSupport();
        Object args[] = (Object[])null;
        boolean result = false;
        try {
	        if(container.doesJaccNeedsEJBArguments(this))
            	args = new Object[] {usercredentials, configrevisionkey, value};
        	result = ((FastMatchConfigManagerBean)container.preInvoke(this, 10, support, args)).checkSegmentName(usercredentials, configrevisionkey, value);
        }
    	catch(NullPointerException nullpointerexception)
		{
    		support.setUncheckedException(nullpointerexception);
		}
        catch(RemoteException remoteexception)
        {
    		support.setUncheckedException(remoteexception);
		}
        catch(Throwable throwable)
        {
			support.setUncheckedException(throwable);
			throw new RemoteException("bean method raised unchecked exception", throwable);
		}
        finally
        {
	        try
            {
	            // The same index 10 is used here as in preInvoke, and the inner finally returns
	            // the support object on every path.
	            container.postInvoke(this, 10, support);
	        }
            finally
            {
            	putDeployedSupport(support);
            }
        }
        return result;
    }
}
