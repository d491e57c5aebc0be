/*
 * Gives callers one routing-rule manager object that behaves the same whether the session bean is
 * reached through its local or its remote interface. Each constructor either takes a ready bean
 * reference or looks up a home in JNDI. Lookups try the local home first and fall back to the
 * remote one, then store the matching Body. Every business method forwards to that Body and logs
 * any RemoteException, RuntimeException or Error at SEVERE before rethrowing it unchanged. The
 * nested Home class makes the same local-first choice for homes, and the static helpers do the raw
 * lookups and creations.
 */
package com.norvono.app.console.routing.ejb;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.routing.InvalidDestinationURIException;
import com.norvono.app.console.routing.NodeNotFoundException;
import com.norvono.app.console.routing.RoutingRuleData;
import com.norvono.app.console.routing.RoutingRuleKey;
import com.norvono.app.console.routing.RoutingRuleSequenceException;
import com.norvono.app.console.routing.RoutingRuleValidityException;
import com.norvono.app.console.security.UserCredentials;
import com.norvono.core.ejb.EJBWrapper;
import com.norvono.core.naming.NamingUtilities;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.ejb.RemoveException;
import javax.naming.Context;
import javax.naming.NamingException;

/**
 * Implements EJBWrapper so generic code can reach the wrapped bean through getEJB and release it
 * through removeEJB. The class is declared Serializable, but the static LOGGER is not part of an
 * instance's serialized state. Only body is serialized, so whether a wrapper actually serializes
 * depends on the bean reference its Body holds.
 */
public class RoutingRuleManager implements EJBWrapper, Serializable
{
    /**
     * Shared by all instances; each business method writes a SEVERE record through it before
     * rethrowing a failure.
     */
    private static final Logger LOGGER = Logger.getLogger(RoutingRuleManager.class.getName());
    /**
     * Assigned once by whichever constructor runs, to either a RemoteBody or a LocalBody. All
     * delegation goes through it, so the public methods never branch on which interface is in use.
     */
    private Body body;

    /**
     * Wraps an already obtained remote reference without any JNDI lookup. The null check makes a
     * bad reference fail at construction rather than on the first business call.
     */
    public RoutingRuleManager(RemoteRoutingRuleManager remoteEJB) throws NullPointerException
    {
        if (remoteEJB == null)
        {
            throw new NullPointerException("The specified remote EJB reference cannot be null.");
        }

        this.body = new RemoteBody(remoteEJB);
    }

    /**
     * Wraps an already obtained local reference without any lookup; overload resolution picks this
     * constructor from the argument's static type.
     */
    public RoutingRuleManager(LocalRoutingRuleManager localEJB) throws NullPointerException
    {
        if (localEJB == null)
        {
            throw new NullPointerException("The specified local EJB reference cannot be null.");
        }

        this.body = new LocalBody(localEJB);
    }

    /**
     * Obtains a bean through the default JNDI names, local first. For example, in a client where
     * no local home is bound, getLocalHome throws NamingException. That exception is swallowed,
     * and createRemote then looks up the remote home and creates the bean.
     */
    public RoutingRuleManager() throws CreateException, RemoteException, NamingException
    {
        LocalRoutingRuleManagerHome localHome = null;

        // A NamingException here only means the local home was not found, so localHome stays null
        // and selects the remote branch. A lookup that returns null without throwing takes the
        // same branch.
        try {
            localHome = RoutingRuleManager.getLocalHome();
        } catch (NamingException e)
        {
            // Fall back to the remote home below.
        }

        if (localHome != null)
        {
            // Once a local home has been found, a CreateException from create propagates to the
            // caller; there is no retry through the remote home.
            LocalRoutingRuleManager localEJB = localHome.create();
            this.body = new LocalBody(localEJB);
        }
        else
        {
            // Any NamingException, CreateException or RemoteException from the remote path reaches
            // the caller, and the exception from the earlier local lookup is not reported.
            RemoteRoutingRuleManager remoteEJB = RoutingRuleManager.createRemote();
            this.body = new RemoteBody(remoteEJB);
        }
    }

    /**
     * Same local-then-remote choice as the no-argument constructor, but both lookups pass the
     * given JNDI key to NamingUtilities.lookup along with the fixed bean name.
     */
    public RoutingRuleManager(String jndiKey) throws CreateException, RemoteException, NamingException, NullPointerException
    {
        // Checked before any lookup so that a null key fails with a message naming the key, before
        // either home is tried.
        if (jndiKey == null)
        {
            throw new NullPointerException("The specified JNDI context key cannot be null.");
        }

        LocalRoutingRuleManagerHome localHome = null;

        try {
            // A swallowed NamingException selects the remote branch, which uses the same key.
            localHome = RoutingRuleManager.getLocalHome(jndiKey);
        } catch (NamingException e)
        {
            // Fall back to the remote home below.
        }

        if (localHome != null)
        {
            LocalRoutingRuleManager localEJB = localHome.create();
            this.body = new LocalBody(localEJB);
        }
        else
        {
            RemoteRoutingRuleManager remoteEJB = RoutingRuleManager.createRemote(jndiKey);
            this.body = new RemoteBody(remoteEJB);
        }
    }

    /**
     * Same local-then-remote choice, with both lookups resolved through the supplied JNDI context
     * instead of a key.
     */
    public RoutingRuleManager(Context jndiContext) throws CreateException, RemoteException, NamingException, NullPointerException
    {
        if (jndiContext == null)
        {
            throw new NullPointerException("The specified JNDI context cannot be null.");
        }

        LocalRoutingRuleManagerHome localHome = null;

        try {
            // As in the other constructors, only a NamingException leads to the remote fallback;
            // other failures from this lookup propagate.
            localHome = RoutingRuleManager.getLocalHome(jndiContext);
        } catch (NamingException e)
        {
            // Fall back to the remote home below.
        }

        if (localHome != null)
        {
            LocalRoutingRuleManager localEJB = localHome.create();
            this.body = new LocalBody(localEJB);
        }
        else
        {
            RemoteRoutingRuleManager remoteEJB = RoutingRuleManager.createRemote(jndiContext);
            this.body = new RemoteBody(remoteEJB);
        }
    }

    /**
     * Implement com.norvono.core.ejb.EJBWrapper.
     */
    public Object getEJB()
    {
        // Returns the raw reference stored by the Body. Callers receive either a
        // RemoteRoutingRuleManager or a LocalRoutingRuleManager, depending on which path built
        // this wrapper, and must check the type before casting.
        return this.body.getEJB();
    }

    /**
     * Implement com.norvono.core.ejb.EJBWrapper.
     */
    public void removeEJB() throws Exception
    {
        // Calls remove on the underlying bean. The wrapper keeps its Body afterwards, so any
        // business call made later still goes to the same reference.
        this.body.removeEJB();
    }

    /**
     * Delegates to the Body and returns its result unchanged. The three catch blocks only log and
     * rethrow the same object, so callers see the original exception type and stack trace. Each
     * business method below repeats this pattern.
     */
    public RoutingRuleData getRoutingRule(UserCredentials credentials, ConfigRevisionKey configRevisionKey, RoutingRuleKey key)
                     throws NullPointerException, RemoteException
    {
        try
        {
            return this.body.getRoutingRule(credentials, configRevisionKey, key);
        } catch (RemoteException e)
        {
            RoutingRuleManager.LOGGER.log(Level.SEVERE, "Exception caught.", e);
            throw e;
        } catch (java.lang.RuntimeException e)
        {
            RoutingRuleManager.LOGGER.log(Level.SEVERE, "Exception caught.", e);
            throw e;
        } catch (java.lang.Error e)
        {
            // Errors get a different log message but, like exceptions, are rethrown as they are,
            // without wrapping.
            RoutingRuleManager.LOGGER.log(Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Returns whatever boolean the bean computes for this key in the given configuration revision.
     * The wrapper supplies no default, so a failure arrives as an exception, never as false.
     */
    public boolean checkRoutingRule(UserCredentials credentials, ConfigRevisionKey configRevisionKey, RoutingRuleKey key)
                throws NullPointerException, RemoteException
    {
        try
        {
            return this.body.checkRoutingRule(credentials, configRevisionKey, key);
        } catch (RemoteException e)
        {
            RoutingRuleManager.LOGGER.log(Level.SEVERE, "Exception caught.", e);
            throw e;
        } catch (java.lang.RuntimeException e)
        {
            RoutingRuleManager.LOGGER.log(Level.SEVERE, "Exception caught.", e);
            throw e;
        } catch (java.lang.Error e)
        {
            RoutingRuleManager.LOGGER.log(Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Forwards location and sequence unchanged. No range check is made here, so zero or negative
     * sequence values reach the bean as given.
     */
    public boolean checkSequence(UserCredentials credentials, ConfigRevisionKey configRevisionKey, String location, int sequence)
                     throws RemoteException
    {
        try
        {
            return this.body.checkSequence(credentials, configRevisionKey, location, sequence);
        } catch (RemoteException e)
        {
            RoutingRuleManager.LOGGER.log(Level.SEVERE, "Exception caught.", e);
            throw e;
        } catch (java.lang.RuntimeException e)
        {
            RoutingRuleManager.LOGGER.log(Level.SEVERE, "Exception caught.", e);
            throw e;
        } catch (java.lang.Error e)
        {
            RoutingRuleManager.LOGGER.log(Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Returns the raw Map produced by the bean for the filter. Its key and value types are not
     * declared at this level, and the map is handed back exactly as received.
     */
    public Map getRoutingRules(UserCredentials credentials, ConfigRevisionKey configRevisionKey, Filter filter)
                throws NullPointerException, RemoteException
    {
        try
        {
            return this.body.getRoutingRules(credentials, configRevisionKey, filter);
        } catch (RemoteException e)
        {
            RoutingRuleManager.LOGGER.log(Level.SEVERE, "Exception caught.", e);
            throw e;
        } catch (java.lang.RuntimeException e)
        {
            RoutingRuleManager.LOGGER.log(Level.SEVERE, "Exception caught.", e);
            throw e;
        } catch (java.lang.Error e)
        {
            RoutingRuleManager.LOGGER.log(Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * The four routing exceptions declared here are checked and match none of the three catch
     * blocks. They reach the caller without a log record; only remote, runtime and Error failures
     * are logged.
     */
    public RoutingRuleKey createRoutingRule(UserCredentials credentials, ConfigRevisionKey configRevisionKey, RoutingRuleData data)
                     throws NodeNotFoundException, InvalidDestinationURIException, RoutingRuleSequenceException, RoutingRuleValidityException,
                            RemoteException
    {
        try
        {
            return this.body.createRoutingRule(credentials, configRevisionKey, data);
        } catch (RemoteException e)
        {
            RoutingRuleManager.LOGGER.log(Level.SEVERE, "Exception caught.", e);
            throw e;
        } catch (java.lang.RuntimeException e)
        {
            RoutingRuleManager.LOGGER.log(Level.SEVERE, "Exception caught.", e);
            throw e;
        } catch (java.lang.Error e)
        {
            RoutingRuleManager.LOGGER.log(Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Returns nothing, so success shows only as the absence of an exception. The declared routing
     * exceptions pass through unlogged, as in createRoutingRule.
     */
    public void updateRoutingRule(UserCredentials credentials, ConfigRevisionKey configRevisionKey, RoutingRuleData data)
                throws NodeNotFoundException, InvalidDestinationURIException, RoutingRuleSequenceException, RoutingRuleValidityException,
                       RemoteException
    {
        try
        {
            this.body.updateRoutingRule(credentials, configRevisionKey, data);
        } catch (RemoteException e)
        {
            RoutingRuleManager.LOGGER.log(Level.SEVERE, "Exception caught.", e);
            throw e;
        } catch (java.lang.RuntimeException e)
        {
            RoutingRuleManager.LOGGER.log(Level.SEVERE, "Exception caught.", e);
            throw e;
        } catch (java.lang.Error e)
        {
            RoutingRuleManager.LOGGER.log(Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Declares no checked domain exception. Any failure from the bean other than RemoteException
     * can only arrive as a RuntimeException or Error, which is logged and rethrown.
     */
    public void deleteRoutingRule(UserCredentials credentials, ConfigRevisionKey configRevisionKey, RoutingRuleKey key)
                throws RemoteException
    {
        try
        {
            this.body.deleteRoutingRule(credentials, configRevisionKey, key);
        } catch (RemoteException e)
        {
            RoutingRuleManager.LOGGER.log(Level.SEVERE, "Exception caught.", e);
            throw e;
        } catch (java.lang.RuntimeException e)
        {
            RoutingRuleManager.LOGGER.log(Level.SEVERE, "Exception caught.", e);
            throw e;
        } catch (java.lang.Error e)
        {
            RoutingRuleManager.LOGGER.log(Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Passes the whole raw Set to the bean in a single call rather than looping over
     * deleteRoutingRule. The Body is therefore crossed once, however many keys the set holds.
     */
    public void deleteRoutingRules(UserCredentials credentials, ConfigRevisionKey configRevisionKey, java.util.Set keys) throws RemoteException
    {
        try
        {
            this.body.deleteRoutingRules(credentials, configRevisionKey, keys);
        } catch (RemoteException e)
        {
            RoutingRuleManager.LOGGER.log(Level.SEVERE, "Exception caught.", e);
            throw e;
        } catch (java.lang.RuntimeException e)
        {
            RoutingRuleManager.LOGGER.log(Level.SEVERE, "Exception caught.", e);
            throw e;
        } catch (java.lang.Error e)
        {
            RoutingRuleManager.LOGGER.log(Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Returns the bean's int for the location without adjustment; the wrapper adds no fallback
     * value of its own.
     */
    public int getMaxSequenceNumber(UserCredentials credentials, ConfigRevisionKey configRevisionKey, String location) throws RemoteException
    {
        try
        {
            return this.body.getMaxSequenceNumber(credentials, configRevisionKey, location);
        } catch (RemoteException e)
        {
            RoutingRuleManager.LOGGER.log(Level.SEVERE, "Exception caught.", e);
            throw e;
        } catch (java.lang.RuntimeException e)
        {
            RoutingRuleManager.LOGGER.log(Level.SEVERE, "Exception caught.", e);
            throw e;
        } catch (java.lang.Error e)
        {
            RoutingRuleManager.LOGGER.log(Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Common shape of the two delegation targets. The business methods declare RemoteException so
     * the remote variant fits. The local variant narrows those clauses, which Java allows because
     * an implementing method may throw fewer checked exceptions.
     */
    private interface Body
    {
        Object getEJB();
        /**
         * Declared as throwing Exception so each implementation can narrow it to the remove
         * exceptions of its own bean interface.
         */
        void removeEJB() throws Exception;
        RoutingRuleData getRoutingRule(UserCredentials credentials, ConfigRevisionKey configRevisionKey, RoutingRuleKey key) throws NullPointerException, RemoteException;
        boolean checkRoutingRule(UserCredentials credentials, ConfigRevisionKey configRevisionKey, RoutingRuleKey key) throws NullPointerException, RemoteException;
        boolean checkSequence(UserCredentials credentials, ConfigRevisionKey configRevisionKey, String location, int sequence) throws RemoteException;
        java.util.Map getRoutingRules(UserCredentials credentials, ConfigRevisionKey configRevisionKey, Filter filter) throws NullPointerException, RemoteException;
        RoutingRuleKey createRoutingRule(UserCredentials credentials, ConfigRevisionKey configRevisionKey, RoutingRuleData data) throws NodeNotFoundException, InvalidDestinationURIException, RoutingRuleSequenceException, RoutingRuleValidityException, RemoteException;
        void updateRoutingRule(UserCredentials credentials, ConfigRevisionKey configRevisionKey, RoutingRuleData data) throws NodeNotFoundException, InvalidDestinationURIException, RoutingRuleSequenceException, RoutingRuleValidityException, RemoteException;
        void deleteRoutingRule(UserCredentials credentials, ConfigRevisionKey configRevisionKey, RoutingRuleKey key) throws RemoteException;
        void deleteRoutingRules(UserCredentials credentials, ConfigRevisionKey configRevisionKey, java.util.Set keys) throws RemoteException;
        int getMaxSequenceNumber(UserCredentials credentials, ConfigRevisionKey configRevisionKey, String location) throws RemoteException;
    }

    /**
     * Forwards each call one-to-one to the remote bean interface, with no argument checking,
     * copying or translation.
     */
    private static class RemoteBody implements Body, Serializable
    {
        private RemoteRoutingRuleManager remoteEJB;

        private RemoteBody(RemoteRoutingRuleManager remoteEJB)
        {
            this.remoteEJB = remoteEJB;
        }

        public Object getEJB()
        {
            return this.remoteEJB;
        }

        public void removeEJB() throws RemoteException, RemoveException
        {
            // Remove on the remote interface can throw RemoteException as well as RemoveException,
            // and the wrapper's removeEJB passes both on.
            this.remoteEJB.remove();
        }

        public RoutingRuleData getRoutingRule(UserCredentials credentials, ConfigRevisionKey configRevisionKey, RoutingRuleKey key)
                         throws NullPointerException, RemoteException
        {
            return this.remoteEJB.getRoutingRule(credentials, configRevisionKey, key);
        }

        public boolean checkRoutingRule(UserCredentials credentials, ConfigRevisionKey configRevisionKey, RoutingRuleKey key)
                    throws NullPointerException, RemoteException
        {
            return this.remoteEJB.checkRoutingRule(credentials, configRevisionKey, key);
        }

        public boolean checkSequence(UserCredentials credentials, ConfigRevisionKey configRevisionKey, String location, int sequence)
                   throws RemoteException
        {
            return this.remoteEJB.checkSequence(credentials, configRevisionKey, location, sequence);
        }

        public java.util.Map getRoutingRules(UserCredentials credentials, ConfigRevisionKey configRevisionKey, Filter filter)
                    throws NullPointerException, RemoteException
        {
            return this.remoteEJB.getRoutingRules(credentials, configRevisionKey, filter);
        }

        public RoutingRuleKey createRoutingRule(UserCredentials credentials, ConfigRevisionKey configRevisionKey, RoutingRuleData data)
                         throws NodeNotFoundException, InvalidDestinationURIException, RoutingRuleSequenceException, RoutingRuleValidityException,
                                RemoteException
        {
            return this.remoteEJB.createRoutingRule(credentials, configRevisionKey, data);
        }

        public void updateRoutingRule(UserCredentials credentials, ConfigRevisionKey configRevisionKey, RoutingRuleData data)
                     throws NodeNotFoundException, InvalidDestinationURIException, RoutingRuleSequenceException, RoutingRuleValidityException,
                            RemoteException
        {
            this.remoteEJB.updateRoutingRule(credentials, configRevisionKey, data);
        }

        public void deleteRoutingRule(UserCredentials credentials, ConfigRevisionKey configRevisionKey, RoutingRuleKey key)
                    throws RemoteException
        {
            this.remoteEJB.deleteRoutingRule(credentials, configRevisionKey, key);
        }

        public void deleteRoutingRules(UserCredentials credentials, ConfigRevisionKey configRevisionKey, java.util.Set keys) throws RemoteException
        {
            this.remoteEJB.deleteRoutingRules(credentials, configRevisionKey, keys);
        }

        public int getMaxSequenceNumber(UserCredentials credentials, ConfigRevisionKey configRevisionKey, String location) throws RemoteException
        {
            return this.remoteEJB.getMaxSequenceNumber(credentials, configRevisionKey, location);
        }
    }

    /**
     * Forwards each call one-to-one to the local bean interface. Its methods declare no
     * RemoteException, so local calls cannot raise one as a checked exception.
     */
    private static class LocalBody implements Body, Serializable
    {
        private LocalRoutingRuleManager localEJB;

        private LocalBody(LocalRoutingRuleManager localEJB)
        {
            this.localEJB = localEJB;
        }

        public Object getEJB()
        {
            return this.localEJB;
        }

        public void removeEJB() throws javax.ejb.EJBException, javax.ejb.RemoveException
        {
            // The local remove reports container failures through EJBException, which is
            // unchecked, alongside the checked RemoveException.
            this.localEJB.remove();
        }

        public RoutingRuleData getRoutingRule(UserCredentials credentials, ConfigRevisionKey configRevisionKey, RoutingRuleKey key)
                         throws NullPointerException
        {
            return this.localEJB.getRoutingRule(credentials, configRevisionKey, key);
        }

        public boolean checkRoutingRule(UserCredentials credentials, ConfigRevisionKey configRevisionKey, RoutingRuleKey key)
                    throws NullPointerException
        {
            return this.localEJB.checkRoutingRule(credentials, configRevisionKey, key);
        }

        public boolean checkSequence(UserCredentials credentials, ConfigRevisionKey configRevisionKey, String location, int sequence)
        {
            return this.localEJB.checkSequence(credentials, configRevisionKey, location, sequence);
        }

        public java.util.Map getRoutingRules(UserCredentials credentials, ConfigRevisionKey configRevisionKey, Filter filter)
                    throws NullPointerException
        {
            return this.localEJB.getRoutingRules(credentials, configRevisionKey, filter);
        }

        public RoutingRuleKey createRoutingRule(UserCredentials credentials, ConfigRevisionKey configRevisionKey, RoutingRuleData data)
                         throws NodeNotFoundException, InvalidDestinationURIException, RoutingRuleSequenceException, RoutingRuleValidityException
        {
            return this.localEJB.createRoutingRule(credentials, configRevisionKey, data);
        }

        public void updateRoutingRule(UserCredentials credentials, ConfigRevisionKey configRevisionKey, RoutingRuleData data)
                     throws NodeNotFoundException, InvalidDestinationURIException, RoutingRuleSequenceException, RoutingRuleValidityException
        {
            this.localEJB.updateRoutingRule(credentials, configRevisionKey, data);
        }

        public void deleteRoutingRule(UserCredentials credentials, ConfigRevisionKey configRevisionKey, RoutingRuleKey key)
        {
            this.localEJB.deleteRoutingRule(credentials, configRevisionKey, key);
        }

        public void deleteRoutingRules(UserCredentials credentials, ConfigRevisionKey configRevisionKey, java.util.Set keys)
        {
            this.localEJB.deleteRoutingRules(credentials, configRevisionKey, keys);
        }

        public int getMaxSequenceNumber(UserCredentials credentials, ConfigRevisionKey configRevisionKey, String location)
        {
            return this.localEJB.getMaxSequenceNumber(credentials, configRevisionKey, location);
        }
    }

    /**
     * Factory counterpart of the wrapper. It holds a local or remote home behind HomeBody, and
     * create returns a new RoutingRuleManager around a freshly created bean. Unlike the wrapper's
     * constructors, the lookup constructors here report failure of both lookups as one
     * IllegalStateException.
     */
    public static class Home implements Serializable
    {
        /**
         * Assigned once per constructor; it decides whether create produces a local or a remote
         * wrapper.
         */
        private HomeBody homeBody;

        public Home(RemoteRoutingRuleManagerHome remoteHome) throws NullPointerException
        {
            if (remoteHome == null)
            {
                throw new NullPointerException("The specified remote EJB home reference cannot be null.");
            }

            this.homeBody = new RemoteHomeBody(remoteHome);
        }

        public Home(LocalRoutingRuleManagerHome localHome) throws NullPointerException
        {
            if (localHome == null)
            {
                throw new NullPointerException("The specified local EJB home reference cannot be null.");
            }

            this.homeBody = new LocalHomeBody(localHome);
        }

        /**
         * Uses the default names. If the local lookup throws NamingException A and the remote
         * lookup throws B, the message carries the text of both A and B. If the local lookup
         * returned null without throwing, exception1 stays null and that part of the message reads
         * null.
         */
        public Home() throws IllegalStateException
        {
            // Try to locate the local home first.  If that fails, try for the remote home.
            LocalRoutingRuleManagerHome localHome = null;

            // Kept so the final error can report why the local lookup failed, not only why the
            // remote one did.
            NamingException exception1 = null;

            try {
                localHome = RoutingRuleManager.getLocalHome();
            } catch (NamingException e)
            {
                exception1 = e;
            }

            if (localHome != null)
            {
                this.homeBody = new LocalHomeBody(localHome);
            }
            else
            {
                try {
                    // Only NamingException is handled around this lookup; any runtime failure from
                    // it escapes unwrapped.
                    RemoteRoutingRuleManagerHome remoteHome = RoutingRuleManager.getRemoteHome();
                    this.homeBody = new RemoteHomeBody(remoteHome);
                } catch (NamingException exception2)
                {
                    throw new IllegalStateException(
                        "Neither the local nor the remote home interface could be found in JNDI.  " +
                        "e1={ " + exception1 + " ], " +
                        "e2=[ " + exception2 + " ]");
                }
            }
        }

        /**
         * Same local-then-remote choice as the no-argument Home constructor, with both lookups
         * resolved through the given JNDI key.
         */
        public Home(String jndiKey) throws IllegalStateException, NullPointerException
        {
            if (jndiKey == null)
            {
                throw new NullPointerException("The specified JNDI context key cannot be null.");
            }

            // Try to locate the local home first.  If that fails, try for the remote home.
            LocalRoutingRuleManagerHome localHome = null;

            NamingException exception1 = null;

            try {
                // A NamingException is recorded rather than rethrown, so the remote lookup is
                // still attempted.
                localHome = RoutingRuleManager.getLocalHome(jndiKey);
            } catch (NamingException e)
            {
                exception1 = e;
            }

            if (localHome != null)
            {
                this.homeBody = new LocalHomeBody(localHome);
            }
            else
            {
                try {
                    RemoteRoutingRuleManagerHome remoteHome = RoutingRuleManager.getRemoteHome(jndiKey);
                    this.homeBody = new RemoteHomeBody(remoteHome);
                } catch (NamingException exception2)
                {
                    throw new IllegalStateException(
                        "Neither the local nor the remote home interface could be found in JNDI.  " +
                        "e1={ " + exception1 + " ], " +
                        "e2=[ " + exception2 + " ]");
                }
            }
        }

        /**
         * Same local-then-remote choice, resolved through the supplied JNDI context.
         */
        public Home(Context jndiContext) throws IllegalStateException, NullPointerException
        {
            if (jndiContext == null)
            {
                throw new NullPointerException("The specified JNDI context cannot be null.");
            }

            // Try to locate the local home first.  If that fails, try for the remote home.
            LocalRoutingRuleManagerHome localHome = null;

            NamingException exception1 = null;

            try {
                localHome = RoutingRuleManager.getLocalHome(jndiContext);
            } catch (NamingException e)
            {
                exception1 = e;
            }

            if (localHome != null)
            {
                this.homeBody = new LocalHomeBody(localHome);
            }
            else
            {
                try {
                    RemoteRoutingRuleManagerHome remoteHome = RoutingRuleManager.getRemoteHome(jndiContext);
                    this.homeBody = new RemoteHomeBody(remoteHome);
                } catch (NamingException exception2)
                {
                    throw new IllegalStateException(
                        "Neither the local nor the remote home interface could be found in JNDI.  " +
                        "e1={ " + exception1 + " ], " +
                        "e2=[ " + exception2 + " ]");
                }
            }
        }

        /**
         * Each call creates a new bean through the chosen home and wraps it, so two calls return
         * two independent wrappers. CreateException and RemoteException come straight from the
         * home's create.
         */
        public RoutingRuleManager create() throws CreateException, RemoteException
        {
            return this.homeBody.create();
        }
    }

    /**
     * Mirrors Body for homes: getEJBHome exposes the raw home, and create builds the matching
     * wrapper around a new bean.
     */
    private interface HomeBody
    {
        Object getEJBHome();
        RoutingRuleManager create() throws CreateException, RemoteException;
    }

    private static class RemoteHomeBody implements HomeBody, Serializable
    {
        private RemoteRoutingRuleManagerHome remoteHome;

        private RemoteHomeBody(RemoteRoutingRuleManagerHome remoteHome)
        {
            this.remoteHome = remoteHome;
        }

        public Object getEJBHome()
        {
            return this.remoteHome;
        }

        public RoutingRuleManager create() throws CreateException, RemoteException
        {
            RemoteRoutingRuleManager remoteEJB = this.remoteHome.create();

            // Passing the new bean to the public constructor reuses its null check, so a null
            // result from create becomes a NullPointerException. The remote constructor is chosen
            // by the static type of remoteEJB.
            return new RoutingRuleManager(remoteEJB);
        }
    }

    private static class LocalHomeBody implements HomeBody, Serializable
    {
        private LocalRoutingRuleManagerHome localHome;

        private LocalHomeBody(LocalRoutingRuleManagerHome localHome)
        {
            this.localHome = localHome;
        }

        public Object getEJBHome()
        {
            return this.localHome;
        }

        public RoutingRuleManager create() throws CreateException, RemoteException
        {
            LocalRoutingRuleManager localEJB = this.localHome.create();

            // The static type of localEJB selects the local-interface constructor, so the wrapper
            // built here always holds a LocalBody.
            return new RoutingRuleManager(localEJB);
        }
    }

    public static RemoteRoutingRuleManagerHome getRemoteHome() throws NamingException
    {
        // Looks up the remote home under its fixed name through NamingUtilities.lookupEJB. A
        // failure arrives as NamingException, which the Home constructors use to build their
        // combined error.
        return NamingUtilities.lookupEJB("remote/RoutingRuleManager", RemoteRoutingRuleManagerHome.class);
    }

    /**
     * Checks the key first, then resolves the same fixed remote name through that key.
     */
    public static RemoteRoutingRuleManagerHome getRemoteHome(String jndiKey) throws NullPointerException, NamingException
    {
        if (jndiKey == null)
        {
            throw new NullPointerException("The specified parameter cannot be null.");
        }

        return NamingUtilities.lookup(jndiKey, "remote/RoutingRuleManager", RemoteRoutingRuleManagerHome.class);
    }

    /**
     * Checks the context first, then resolves the fixed remote name through it.
     */
    public static RemoteRoutingRuleManagerHome getRemoteHome(Context jndiContext) throws NamingException, NullPointerException
    {
        if (jndiContext == null)
        {
            throw new NullPointerException("The specified parameter cannot be null.");
        }

        return NamingUtilities.lookup(jndiContext, "remote/RoutingRuleManager", RemoteRoutingRuleManagerHome.class);
    }

    /**
     * Finds the home and creates a bean in one step. This method keeps no reference to either, so
     * every call invokes create on the home again.
     */
    public static RemoteRoutingRuleManager createRemote() throws CreateException, RemoteException, NamingException
    {
        return RoutingRuleManager.getRemoteHome().create();
    }

    /**
     * Gives a null key a message naming the JNDI key before getRemoteHome(String) would apply its
     * own generic check.
     */
    public static RemoteRoutingRuleManager createRemote(String jndiKey) throws CreateException, RemoteException, NamingException, NullPointerException
    {
        if (jndiKey == null)
        {
            throw new NullPointerException("The specified JNDI context key cannot be null.");
        }

        return RoutingRuleManager.getRemoteHome(jndiKey).create();
    }

    /**
     * Same as the key variant, resolved through the supplied context; each call creates another
     * bean.
     */
    public static RemoteRoutingRuleManager createRemote(Context jndiContext) throws CreateException, RemoteException, NamingException, NullPointerException
    {
        if (jndiContext == null)
        {
            throw new NullPointerException("The specified JNDI context cannot be null.");
        }

        return RoutingRuleManager.getRemoteHome(jndiContext).create();
    }

    public static LocalRoutingRuleManagerHome getLocalHome() throws NamingException
    {
        // Looks up the local home under its fixed name. The wrapper and Home constructors call
        // this first and treat its NamingException as the signal to use the remote home.
        return NamingUtilities.lookupEJB("local/RoutingRuleManager", LocalRoutingRuleManagerHome.class);
    }

    /**
     * Checks the key first, then resolves the fixed local name through it.
     */
    public static LocalRoutingRuleManagerHome getLocalHome(String jndiKey) throws NullPointerException, NamingException
    {
        if (jndiKey == null)
        {
            throw new NullPointerException("The specified parameter cannot be null.");
        }

        return NamingUtilities.lookup(jndiKey, "local/RoutingRuleManager", LocalRoutingRuleManagerHome.class);
    }

    /**
     * Checks the context first, then resolves the fixed local name through it.
     */
    public static LocalRoutingRuleManagerHome getLocalHome(Context jndiContext) throws NullPointerException, NamingException
    {
        if (jndiContext == null)
        {
            throw new NullPointerException("The specified parameter cannot be null.");
        }

        return NamingUtilities.lookup(jndiContext, "local/RoutingRuleManager", LocalRoutingRuleManagerHome.class);
    }

    /**
     * Unlike createRemote, this declares no RemoteException, because the local home's create is
     * called without one.
     */
    public static LocalRoutingRuleManager createLocal() throws CreateException, NamingException
    {
        return RoutingRuleManager.getLocalHome().create();
    }

    /**
     * Checks the key, then looks up the local home through it and creates a new bean on every
     * call.
     */
    public static LocalRoutingRuleManager createLocal(String jndiKey) throws CreateException, NamingException, NullPointerException
    {
        if (jndiKey == null)
        {
            throw new NullPointerException("The specified JNDI context key cannot be null.");
        }

        return RoutingRuleManager.getLocalHome(jndiKey).create();
    }

    /**
     * Checks the context, then looks up the local home through it and creates a new bean on every
     * call.
     */
    public static LocalRoutingRuleManager createLocal(Context jndiContext) throws CreateException, NamingException, NullPointerException
    {
        if (jndiContext == null)
        {
            throw new NullPointerException("The specified JNDI context cannot be null.");
        }

        return RoutingRuleManager.getLocalHome(jndiContext).create();
    }
}
