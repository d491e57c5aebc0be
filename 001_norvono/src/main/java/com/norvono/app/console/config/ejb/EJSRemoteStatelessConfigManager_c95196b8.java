/*
 * Forwards each remote configuration call to a ConfigManagerBean instance obtained from the EJB
 * container, wrapping the call in the container's pre- and post-invocation steps. Every business
 * method follows one sequence: borrow an EJSDeployedSupport from the container, build an argument
 * array only when the container asks for one, call preInvoke with the method's own number to get
 * the bean, call the bean, then call postInvoke with the same number and hand the support object
 * back. The container field inherited from EJSWrapper is the only shared state. Declared
 * exceptions go to setUncheckedException; any other Throwable goes there too and is then rethrown
 * wrapped in a RemoteException.
 */
package com.norvono.app.console.config.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;
import com.norvono.app.console.config.ConfigData;
import com.norvono.app.console.config.ConfigRevisionData;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;

/**
 * Implements RemoteConfigManager and declares no fields of its own; every call goes through the
 * container inherited from EJSWrapper.
 */
public class EJSRemoteStatelessConfigManager_c95196b8 extends EJSWrapper implements RemoteConfigManager
{

    /**
     * Gets the per-call support object for this wrapper; every business method calls this first
     * and must give the same object back through putDeployedSupport.
     */
    public EJSDeployedSupport getDeployedSupport()
    {
        return container.getEJSDeployedSupport(this);
    }

    /**
     * Returns a support object to the container; each business method calls this in an inner
     * finally so it runs even when postInvoke throws.
     */
    public void putDeployedSupport(EJSDeployedSupport s)
    {
        container.putEJSDeployedSupport(s);
    }

    /**
     * Forwards getConfig by ConfigKey under method number 0. The bean does the work; this method
     * only adds the container steps around it, and ret stays null unless the bean call returns
     * normally.
     */
    public ConfigData getConfig(com.norvono.app.console.security.UserCredentials credentials, com.norvono.app.console.config.ConfigKey key)
        throws java.lang.NullPointerException, java.rmi.RemoteException
    {
        // Taken before the try so that the finally block always has it to pass to postInvoke and
        // putDeployedSupport.
        EJSDeployedSupport s = getDeployedSupport();
        ConfigData ret = null;
        Object args[] = null;
        try
        {
            // The argument array is built only when the container reports that its JACC check
            // needs the call's arguments; otherwise preInvoke gets null. Elements follow parameter
            // order, credentials first.
            if(container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[2];
                args[0] = credentials;
                args[1] = key;
            }
            // preInvoke yields the bean instance to call, hence the cast to ConfigManagerBean; the
            // number 0 given here must be the same one later given to postInvoke.
            ret = ((ConfigManagerBean)container.preInvoke(this, 0, s, args)).getConfig(credentials, key);
        }
        catch(java.lang.NullPointerException ex)
        {
            // NullPointerException is declared by this method, so it has its own catch ahead of
            // Throwable; it is passed to setUncheckedException and is not wrapped, unlike the
            // Throwable case below.
            s.setUncheckedException(ex);
        }
        catch(java.rmi.RemoteException ex)
        {
            // Caught on its own so a RemoteException is not wrapped a second time by the Throwable
            // branch.
            s.setUncheckedException(ex);
        }
        catch(Throwable ex)
        {
            // Anything else, including runtime exceptions the method does not declare, is passed
            // to setUncheckedException and then wrapped in a RemoteException whose cause is the
            // original.
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            // postInvoke runs after every preInvoke attempt, whether the bean call succeeded,
            // failed or was never reached, and with the same number 0.
            try
            {
                container.postInvoke(this, 0, s);
            }
            finally
            {
                // Nested finally: the support object goes back to the container even if postInvoke
                // throws.
                putDeployedSupport(s);
            }
        }
        // ret is set only by the bean call, so reaching this line after a caught exception returns
        // its initial null.
        return ret;
    }

    /**
     * Same path as the ConfigKey overload, but under method number 1 and forwarding the key as a
     * String; each overload keeps its own number.
     */
    public ConfigData getConfig(com.norvono.app.console.security.UserCredentials credentials, String keyString)
        throws java.lang.NullPointerException, java.rmi.RemoteException
    {
        EJSDeployedSupport s = getDeployedSupport();
        ConfigData ret = null;
        Object args[] = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[2];
                args[0] = credentials;
                args[1] = keyString;
            }
            // Number 1 here and in the postInvoke call below; keyString reaches the bean's String
            // overload unchanged.
            ret = ((ConfigManagerBean)container.preInvoke(this, 1, s, args)).getConfig(credentials, keyString);
        }
        catch(java.lang.NullPointerException ex)
        {
            s.setUncheckedException(ex);
        }
        catch(java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch(Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 1, s);
            }
            finally
            {
                putDeployedSupport(s);
            }
        }
        return ret;
    }

    /**
     * Forwards createConfig under number 2 with a three-element argument array in parameter order:
     * credentials, data, key.
     */
    public ConfigRevisionData createConfig(com.norvono.app.console.security.UserCredentials credentials, ConfigData data, com.norvono.app.console.config.ConfigRevisionKey key)
        throws java.rmi.RemoteException
    {
        EJSDeployedSupport s = getDeployedSupport();
        ConfigRevisionData ret = null;
        Object args[] = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[3];
                args[0] = credentials;
                args[1] = data;
                args[2] = key;
            }
            ret = ((ConfigManagerBean)container.preInvoke(this, 2, s, args)).createConfig(credentials, data, key);
        }
        catch(java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch(Throwable ex)
        {
            // Unlike getConfig, a NullPointerException from createConfig lands here and reaches
            // the caller wrapped, since this method does not declare it.
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 2, s);
            }
            finally
            {
                putDeployedSupport(s);
            }
        }
        return ret;
    }

    /**
     * Number 3. IllegalArgumentException and IllegalStateException are declared, so each has its
     * own catch; both are runtime exceptions, and without these catches they would fall into the
     * Throwable branch and reach the caller wrapped in a RemoteException.
     */
    public ConfigRevisionData finalizeConfigRevision(com.norvono.app.console.security.UserCredentials credentials, com.norvono.app.console.config.ConfigRevisionKey key)
        throws java.lang.IllegalArgumentException, java.lang.IllegalStateException, java.rmi.RemoteException
    {
        EJSDeployedSupport s = getDeployedSupport();
        ConfigRevisionData ret = null;
        Object args[] = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[2];
                args[0] = credentials;
                args[1] = key;
            }
            // Two arguments, credentials then the revision key, both for the JACC array and for
            // the bean call.
            ret = ((ConfigManagerBean)container.preInvoke(this, 3, s, args)).finalizeConfigRevision(credentials, key);
        }
        catch(java.lang.IllegalArgumentException ex)
        {
            s.setUncheckedException(ex);
        }
        catch(java.lang.IllegalStateException ex)
        {
            s.setUncheckedException(ex);
        }
        catch(java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch(Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 3, s);
            }
            finally
            {
                putDeployedSupport(s);
            }
        }
        return ret;
    }

    /**
     * Number 4; like importInitialConfig it takes credentials alone, so the JACC array has one
     * element.
     */
    public ConfigRevisionData getActiveRevision(com.norvono.app.console.security.UserCredentials credentials)
        throws java.rmi.RemoteException
    {
        EJSDeployedSupport s = getDeployedSupport();
        ConfigRevisionData ret = null;
        Object args[] = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[1];
                args[0] = credentials;
            }
            ret = ((ConfigManagerBean)container.preInvoke(this, 4, s, args)).getActiveRevision(credentials);
        }
        catch(java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch(Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 4, s);
            }
            finally
            {
                putDeployedSupport(s);
            }
        }
        return ret;
    }

    /**
     * Forwards credentials and a ConfigKey under number 5; the key passes to the bean unchanged.
     */
    public ConfigRevisionData getLatestRevision(com.norvono.app.console.security.UserCredentials credentials, com.norvono.app.console.config.ConfigKey key)
        throws java.rmi.RemoteException
    {
        EJSDeployedSupport s = getDeployedSupport();
        ConfigRevisionData ret = null;
        Object args[] = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[2];
                args[0] = credentials;
                args[1] = key;
            }
            ret = ((ConfigManagerBean)container.preInvoke(this, 5, s, args)).getLatestRevision(credentials, key);
        }
        catch(java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch(Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 5, s);
            }
            finally
            {
                putDeployedSupport(s);
            }
        }
        return ret;
    }

    /**
     * Number 6, looked up by ConfigRevisionKey rather than ConfigKey as in getLatestRevision.
     */
    public ConfigRevisionData getRevision(com.norvono.app.console.security.UserCredentials credentials, com.norvono.app.console.config.ConfigRevisionKey key)
        throws java.rmi.RemoteException
    {
        EJSDeployedSupport s = getDeployedSupport();
        ConfigRevisionData ret = null;
        Object args[] = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[2];
                args[0] = credentials;
                args[1] = key;
            }
            ret = ((ConfigManagerBean)container.preInvoke(this, 6, s, args)).getRevision(credentials, key);
        }
        catch(java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch(Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 6, s);
            }
            finally
            {
                putDeployedSupport(s);
            }
        }
        return ret;
    }

    /**
     * Number 7; the ConfigData is forwarded to the bean as given.
     */
    public ConfigRevisionData importConfig(com.norvono.app.console.security.UserCredentials credentials, ConfigData data)
        throws java.rmi.RemoteException
    {
        EJSDeployedSupport s = getDeployedSupport();
        ConfigRevisionData ret = null;
        Object args[] = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[2];
                args[0] = credentials;
                args[1] = data;
            }
            ret = ((ConfigManagerBean)container.preInvoke(this, 7, s, args)).importConfig(credentials, data);
        }
        catch(java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch(Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 7, s);
            }
            finally
            {
                putDeployedSupport(s);
            }
        }
        return ret;
    }

    /**
     * Number 8, with a one-element argument array holding only the credentials.
     */
    public ConfigRevisionData importInitialConfig(com.norvono.app.console.security.UserCredentials credentials)
        throws java.rmi.RemoteException
    {
        EJSDeployedSupport s = getDeployedSupport();
        ConfigRevisionData ret = null;
        Object args[] = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[1];
                args[0] = credentials;
            }
            ret = ((ConfigManagerBean)container.preInvoke(this, 8, s, args)).importInitialConfig(credentials);
        }
        catch(java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch(Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 8, s);
            }
            finally
            {
                putDeployedSupport(s);
            }
        }
        return ret;
    }

    /**
     * Number 9; forwards a ConfigKey and returns whatever revision data the bean returns, or null
     * as described for getConfig.
     */
    public ConfigRevisionData reviseConfig(com.norvono.app.console.security.UserCredentials credentials, com.norvono.app.console.config.ConfigKey key)
        throws java.rmi.RemoteException
    {
        EJSDeployedSupport s = getDeployedSupport();
        ConfigRevisionData ret = null;
        Object args[] = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[2];
                args[0] = credentials;
                args[1] = key;
            }
            ret = ((ConfigManagerBean)container.preInvoke(this, 9, s, args)).reviseConfig(credentials, key);
        }
        catch(java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch(Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 9, s);
            }
            finally
            {
                putDeployedSupport(s);
            }
        }
        return ret;
    }

    /**
     * Numbers 10 and 11 are the two getActivationHistory overloads, by Filter here and by
     * TemporalRange below; the List is raw, so its element type is set by the bean.
     */
    public List getActivationHistory(com.norvono.app.console.security.UserCredentials credentials, com.norvono.app.console.filter.Filter filter)
        throws java.rmi.RemoteException
    {
        EJSDeployedSupport s = getDeployedSupport();
        List ret = null;
        Object args[] = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[2];
                args[0] = credentials;
                args[1] = filter;
            }
            ret = ((ConfigManagerBean)container.preInvoke(this, 10, s, args)).getActivationHistory(credentials, filter);
        }
        catch(java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch(Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 10, s);
            }
            finally
            {
                putDeployedSupport(s);
            }
        }
        return ret;
    }

    /**
     * Number 11; the TemporalRange is forwarded unchanged, and the two overloads never share a
     * number.
     */
    public List getActivationHistory(com.norvono.app.console.security.UserCredentials credentials, com.norvono.core.time.TemporalRange range)
        throws java.rmi.RemoteException
    {
        EJSDeployedSupport s = getDeployedSupport();
        List ret = null;
        Object args[] = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[2];
                args[0] = credentials;
                args[1] = range;
            }
            ret = ((ConfigManagerBean)container.preInvoke(this, 11, s, args)).getActivationHistory(credentials, range);
        }
        catch(java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch(Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 11, s);
            }
            finally
            {
                putDeployedSupport(s);
            }
        }
        return ret;
    }

    /**
     * Number 12; returns the bean's raw Map of configurations matching the filter.
     */
    public Map getConfigs(com.norvono.app.console.security.UserCredentials credentials, com.norvono.app.console.filter.Filter filter)
        throws java.rmi.RemoteException
    {
        EJSDeployedSupport s = getDeployedSupport();
        Map ret = null;
        Object args[] = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[2];
                args[0] = credentials;
                args[1] = filter;
            }
            ret = ((ConfigManagerBean)container.preInvoke(this, 12, s, args)).getConfigs(credentials, filter);
        }
        catch(java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch(Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 12, s);
            }
            finally
            {
                putDeployedSupport(s);
            }
        }
        return ret;
    }

    /**
     * Number 13; returns the bean's raw Map for one ConfigRevisionKey.
     */
    public Map getEditors(com.norvono.app.console.security.UserCredentials credentials, com.norvono.app.console.config.ConfigRevisionKey key)
        throws java.rmi.RemoteException
    {
        EJSDeployedSupport s = getDeployedSupport();
        Map ret = null;
        Object args[] = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[2];
                args[0] = credentials;
                args[1] = key;
            }
            ret = ((ConfigManagerBean)container.preInvoke(this, 13, s, args)).getEditors(credentials, key);
        }
        catch(java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch(Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 13, s);
            }
            finally
            {
                putDeployedSupport(s);
            }
        }
        return ret;
    }

    /**
     * Numbers 14 to 16 are the three getRevisions overloads, by ConfigKey, Filter and String, in
     * that order.
     */
    public Map getRevisions(com.norvono.app.console.security.UserCredentials credentials, com.norvono.app.console.config.ConfigKey key)
        throws java.rmi.RemoteException
    {
        EJSDeployedSupport s = getDeployedSupport();
        Map ret = null;
        Object args[] = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[2];
                args[0] = credentials;
                args[1] = key;
            }
            ret = ((ConfigManagerBean)container.preInvoke(this, 14, s, args)).getRevisions(credentials, key);
        }
        catch(java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch(Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 14, s);
            }
            finally
            {
                putDeployedSupport(s);
            }
        }
        return ret;
    }

    /**
     * Number 15, the Filter overload of getRevisions.
     */
    public Map getRevisions(com.norvono.app.console.security.UserCredentials credentials, com.norvono.app.console.filter.Filter filter)
        throws java.rmi.RemoteException
    {
        EJSDeployedSupport s = getDeployedSupport();
        Map ret = null;
        Object args[] = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[2];
                args[0] = credentials;
                args[1] = filter;
            }
            ret = ((ConfigManagerBean)container.preInvoke(this, 15, s, args)).getRevisions(credentials, filter);
        }
        catch(java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch(Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 15, s);
            }
            finally
            {
                putDeployedSupport(s);
            }
        }
        return ret;
    }

    /**
     * Number 16, the String overload; keyString goes through unchanged.
     */
    public Map getRevisions(com.norvono.app.console.security.UserCredentials credentials, String keyString)
        throws java.rmi.RemoteException
    {
        EJSDeployedSupport s = getDeployedSupport();
        Map ret = null;
        Object args[] = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[2];
                args[0] = credentials;
                args[1] = keyString;
            }
            ret = ((ConfigManagerBean)container.preInvoke(this, 16, s, args)).getRevisions(credentials, keyString);
        }
        catch(java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch(Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 16, s);
            }
            finally
            {
                putDeployedSupport(s);
            }
        }
        return ret;
    }

    /**
     * Void operation under number 17: with no ret, success simply means returning after the
     * finally block. It has the same IllegalArgumentException and IllegalStateException catches as
     * finalizeConfigRevision.
     */
    public void activateRevision(com.norvono.app.console.security.UserCredentials credentials, com.norvono.app.console.config.ConfigRevisionKey key)
        throws java.lang.IllegalArgumentException, java.lang.IllegalStateException, java.rmi.RemoteException
    {
        EJSDeployedSupport s = getDeployedSupport();
        Object args[] = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[2];
                args[0] = credentials;
                args[1] = key;
            }
            ((ConfigManagerBean)container.preInvoke(this, 17, s, args)).activateRevision(credentials, key);
        }
        catch(java.lang.IllegalArgumentException ex)
        {
            s.setUncheckedException(ex);
        }
        catch(java.lang.IllegalStateException ex)
        {
            s.setUncheckedException(ex);
        }
        catch(java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch(Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 17, s);
            }
            finally
            {
                putDeployedSupport(s);
            }
        }
    }

    /**
     * Number 18, void; only RemoteException has its own catch, so runtime exceptions reach the
     * caller wrapped.
     */
    public void closeConfigRevision(com.norvono.app.console.security.UserCredentials credentials, com.norvono.app.console.config.ConfigRevisionKey key)
        throws java.rmi.RemoteException
    {
        EJSDeployedSupport s = getDeployedSupport();
        Object args[] = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[2];
                args[0] = credentials;
                args[1] = key;
            }
            ((ConfigManagerBean)container.preInvoke(this, 18, s, args)).closeConfigRevision(credentials, key);
        }
        catch(java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch(Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 18, s);
            }
            finally
            {
                putDeployedSupport(s);
            }
        }
    }

    /**
     * Number 19, the highest number used in this class; a new method added here would need a
     * number not yet taken, in both its preInvoke and postInvoke calls.
     */
    public void deleteRevision(com.norvono.app.console.security.UserCredentials credentials, com.norvono.app.console.config.ConfigRevisionKey key)
        throws java.rmi.RemoteException
    {
        EJSDeployedSupport s = getDeployedSupport();
        Object args[] = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[2];
                args[0] = credentials;
                args[1] = key;
            }
            ((ConfigManagerBean)container.preInvoke(this, 19, s, args)).deleteRevision(credentials, key);
        }
        catch(java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch(Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 19, s);
            }
            finally
            {
                putDeployedSupport(s);
            }
        }
    }

    /**
     * No setup happens here; the container field used by every method is inherited from
     * EJSWrapper.
     */
    public EJSRemoteStatelessConfigManager_c95196b8()
        throws RemoteException
    {
    }
}
