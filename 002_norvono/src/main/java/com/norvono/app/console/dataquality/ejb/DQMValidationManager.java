/*
 * Gives callers one object for a data-quality validation EJB that may be reached through either
 * its local or its remote interface, hiding which one is in use. Static helpers look up the local
 * or remote home in JNDI, by a default lookup, a context key string or a given Context, and create
 * bean instances from it. The lookup constructors and the nested Home class try the local home
 * first and fall back to the remote one, then store the chosen reference in a private Body or
 * HomeBody strategy. Each of the three rule and validator calls is forwarded to that Body, logged
 * at SEVERE if it throws, and rethrown unchanged.
 */
package com.norvono.app.console.dataquality.ejb;

import com.norvono.app.console.dataquality.DQMRuleValidator;
import com.norvono.core.ejb.EJBWrapper;
import com.norvono.core.naming.NamingUtilities;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.RemoveException;
import javax.naming.Context;
import javax.naming.NamingException;

/**
 * Implements EJBWrapper by holding one Body chosen at construction; nothing in this class
 * reassigns it afterwards, so a wrapper stays bound to the local or remote bean it was built with.
 */
public class DQMValidationManager implements EJBWrapper, Serializable
{
    /**
     * Set in the static block at the end of the class and named after this class; only the three
     * business methods use it, to record a failure before rethrowing it.
     */
    private static final Logger LOGGER;
    /**
     * Either a LocalBody or a RemoteBody; every constructor sets it or throws, so it is not null
     * once an instance exists.
     */
    private Body body;
    /**
     * Each of these starts null, is filled by classForName on first use, and is then reused.
     */
    static Class dqmValidationManagerClass;
    /**
     * Expected type passed to the JNDI lookups in the getRemoteHome overloads.
     */
    static Class remoteDQMValidationManagerHomeClass;
    /**
     * Expected type passed to the JNDI lookups in the getLocalHome overloads.
     */
    static Class localDQMValidationManagerHomeClass;
    
    /**
     * Wraps an already created remote bean without any JNDI lookup; RemoteHomeBody.create builds
     * its wrappers through this constructor.
     */
    public DQMValidationManager(final RemoteDQMValidationManager aEJB) {
        super();
        if (aEJB == null) {
            throw new NullPointerException("The specified remote EJB reference cannot be null.");
        }
        this.body = (Body)new RemoteBody(aEJB);
    }
    
    /**
     * Wraps an already created local bean without any JNDI lookup; LocalHomeBody.create builds its
     * wrappers through this constructor.
     */
    public DQMValidationManager(final LocalDQMValidationManager aEJB) {
        super();
        if (aEJB == null) {
            throw new NullPointerException("The specified local EJB reference cannot be null.");
        }
        this.body = (Body)new LocalBody(aEJB);
    }
    
    /**
     * Prefers the local interface: a NamingException from the default local lookup is swallowed
     * and, like a null home, sends control to createRemote. A CreateException from
     * localHome.create is not caught, so a local home that is found but fails to create does not
     * fall back to remote. If the remote lookup also fails, its NamingException reaches the
     * caller.
     */
    public DQMValidationManager() throws CreateException, RemoteException, NamingException {
        super();
        LocalDQMValidationManagerHome localHome = null;
        try {
            localHome = getLocalHome();
        }
        catch (NamingException ne) {
            localHome = null;
        }
        if (localHome != null) {
            final LocalDQMValidationManager localEJB = localHome.create();
            this.body = (Body)new LocalBody(localEJB);
        }
        else {
            final RemoteDQMValidationManager remoteEJB = createRemote();
            this.body = (Body)new RemoteBody(remoteEJB);
        }
    }
    
    /**
     * Same local-then-remote order as the no-argument constructor, but both lookups resolve
     * against the given context key string instead of the default lookup.
     */
    public DQMValidationManager(final String context) throws CreateException, RemoteException, NamingException {
        super();
        if (context == null) {
            throw new NullPointerException("The specified JNDI context key cannot be null.");
        }
        LocalDQMValidationManagerHome localHome = null;
        try {
            localHome = getLocalHome(context);
        }
        catch (NamingException ne) {
            localHome = null;
        }
        if (localHome != null) {
            final LocalDQMValidationManager localEJB = localHome.create();
            this.body = (Body)new LocalBody(localEJB);
        }
        else {
            final RemoteDQMValidationManager remoteEJB = createRemote(context);
            this.body = (Body)new RemoteBody(remoteEJB);
        }
    }
    
    /**
     * Same order again with a caller-supplied JNDI Context; the null check comes first so a null
     * never reaches either lookup.
     */
    public DQMValidationManager(final Context context) throws CreateException, RemoteException, NamingException {
        super();
        if (context == null) {
            throw new NullPointerException("The specified JNDI context cannot be null.");
        }
        LocalDQMValidationManagerHome localHome = null;
        try {
            localHome = getLocalHome(context);
        }
        catch (NamingException ne) {
            localHome = null;
        }
        if (localHome != null) {
            final LocalDQMValidationManager localEJB = localHome.create();
            this.body = (Body)new LocalBody(localEJB);
        }
        else {
            final RemoteDQMValidationManager remoteEJB = createRemote(context);
            this.body = (Body)new RemoteBody(remoteEJB);
        }
    }
    
    /**
     * Returns the raw local or remote bean reference held by the Body, so a caller that needs the
     * bean itself must test which interface it received.
     */
    @Override
    public Object getEJB() {
        return this.body.getEJB();
    }
    
    /**
     * Declared to throw Exception because local removal raises EJBException or RemoveException and
     * remote removal RemoteException or RemoveException; the wrapper keeps its reference after
     * removal.
     */
    @Override
    public void removeEJB() throws Exception {
        this.body.removeEJB();
    }
    
    /**
     * Forwards to the bean; a RemoteException, RuntimeException or Error is logged at SEVERE and
     * rethrown as the same object, so callers see exactly what the bean threw. With a local bean
     * no RemoteException can arise, since LocalBody's version declares none.
     */
    public Map getSingleFunctionRules() throws RemoteException {
        try {
            return this.body.getSingleFunctionRules();
        }
        catch (RemoteException e) {
            DQMValidationManager.LOGGER.log(Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch (RuntimeException e2) {
            DQMValidationManager.LOGGER.log(Level.SEVERE, "Exception caught.", e2);
            throw e2;
        }
        catch (Error e3) {
            DQMValidationManager.LOGGER.log(Level.SEVERE, "Error caught.", e3);
            throw e3;
        }
    }
    
    /**
     * Handled the same way as getSingleFunctionRules: delegate to the Body, log any failure,
     * rethrow it unchanged.
     */
    public Map getMultiFunctionRules() throws RemoteException {
        try {
            return this.body.getMultiFunctionRules();
        }
        catch (RemoteException e) {
            DQMValidationManager.LOGGER.log(Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch (RuntimeException e2) {
            DQMValidationManager.LOGGER.log(Level.SEVERE, "Exception caught.", e2);
            throw e2;
        }
        catch (Error e3) {
            DQMValidationManager.LOGGER.log(Level.SEVERE, "Error caught.", e3);
            throw e3;
        }
    }
    
    /**
     * Returns the DQMRuleValidator supplied by the bean, with the same log-and-rethrow handling as
     * the rule methods.
     */
    public DQMRuleValidator getValidator() throws RemoteException {
        try {
            return this.body.getValidator();
        }
        catch (RemoteException e) {
            DQMValidationManager.LOGGER.log(Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch (RuntimeException e2) {
            DQMValidationManager.LOGGER.log(Level.SEVERE, "Exception caught.", e2);
            throw e2;
        }
        catch (Error e3) {
            DQMValidationManager.LOGGER.log(Level.SEVERE, "Error caught.", e3);
            throw e3;
        }
    }
    
    /**
     * Looks up the remote home under the fixed name remote/DQMValidationManager through
     * NamingUtilities.lookupEJB, passing the home interface class as the expected type, then casts
     * the result.
     */
    public static RemoteDQMValidationManagerHome getRemoteHome() throws NamingException {
        final String jndiName = "remote/DQMValidationManager";
        // Resolves the class on the first call and keeps it in the static field for later calls; a
        // missing class surfaces as NoClassDefFoundError from classForName, not as a
        // NamingException.
        final Class remoteType = DQMValidationManager.remoteDQMValidationManagerHomeClass == null ? (DQMValidationManager.remoteDQMValidationManagerHomeClass = classForName("com.norvono.app.console.dataquality.ejb.RemoteDQMValidationManagerHome")) : DQMValidationManager.remoteDQMValidationManagerHomeClass;
        final Object home = NamingUtilities.lookupEJB(jndiName, remoteType);
        return (RemoteDQMValidationManagerHome)home;
    }
    
    /**
     * Like the no-argument form, but resolves the same name against the given context key through
     * NamingUtilities.lookup.
     */
    public static RemoteDQMValidationManagerHome getRemoteHome(final String context) throws NullPointerException, NamingException {
        if (context == null) {
            throw new NullPointerException("The specified parameter cannot be null.");
        }
        final String jndiName = "remote/DQMValidationManager";
        final Class remoteType = DQMValidationManager.remoteDQMValidationManagerHomeClass == null ? (DQMValidationManager.remoteDQMValidationManagerHomeClass = classForName("com.norvono.app.console.dataquality.ejb.RemoteDQMValidationManagerHome")) : DQMValidationManager.remoteDQMValidationManagerHomeClass;
        final Object home = NamingUtilities.lookup(context, jndiName, remoteType);
        return (RemoteDQMValidationManagerHome)home;
    }
    
    /**
     * Same lookup against a supplied Context object, rejecting null before the lookup.
     */
    public static RemoteDQMValidationManagerHome getRemoteHome(final Context context) throws NamingException, NullPointerException {
        if (context == null) {
            throw new NullPointerException("The specified parameter cannot be null.");
        }
        final String jndiName = "remote/DQMValidationManager";
        final Class remoteType = DQMValidationManager.remoteDQMValidationManagerHomeClass == null ? (DQMValidationManager.remoteDQMValidationManagerHomeClass = classForName("com.norvono.app.console.dataquality.ejb.RemoteDQMValidationManagerHome")) : DQMValidationManager.remoteDQMValidationManagerHomeClass;
        final Object home = NamingUtilities.lookup(context, jndiName, remoteType);
        return (RemoteDQMValidationManagerHome)home;
    }
    
    /**
     * Creates a new remote bean from the default remote home; lookup failures arrive as
     * NamingException, creation failures as CreateException or RemoteException.
     */
    public static RemoteDQMValidationManager createRemote() throws CreateException, RemoteException, NamingException {
        final RemoteDQMValidationManagerHome home = getRemoteHome();
        return home.create();
    }
    
    /**
     * Checks the key here even though getRemoteHome checks it too, so a null key fails with this
     * method's message.
     */
    public static RemoteDQMValidationManager createRemote(final String context) throws CreateException, RemoteException, NamingException, NullPointerException {
        if (context == null) {
            throw new NullPointerException("The specified JNDI context key cannot be null.");
        }
        final RemoteDQMValidationManagerHome home = getRemoteHome(context);
        return home.create();
    }
    
    public static RemoteDQMValidationManager createRemote(final Context context) throws CreateException, RemoteException, NamingException, NullPointerException {
        if (context == null) {
            throw new NullPointerException("The specified JNDI context cannot be null.");
        }
        final RemoteDQMValidationManagerHome home = getRemoteHome(context);
        return home.create();
    }
    
    /**
     * Local counterpart of getRemoteHome, using the name local/DQMValidationManager; the wrapper
     * constructors call this first and treat its NamingException as the absence of a local
     * interface.
     */
    public static LocalDQMValidationManagerHome getLocalHome() throws NamingException {
        final String jndiName = "local/DQMValidationManager";
        final Class localType = DQMValidationManager.localDQMValidationManagerHomeClass == null ? (DQMValidationManager.localDQMValidationManagerHomeClass = classForName("com.norvono.app.console.dataquality.ejb.LocalDQMValidationManagerHome")) : DQMValidationManager.localDQMValidationManagerHomeClass;
        final Object home = NamingUtilities.lookupEJB(jndiName, localType);
        return (LocalDQMValidationManagerHome)home;
    }
    
    /**
     * Same local lookup resolved against a context key string through NamingUtilities.lookup.
     */
    public static LocalDQMValidationManagerHome getLocalHome(final String context) throws NullPointerException, NamingException {
        if (context == null) {
            throw new NullPointerException("The specified parameter cannot be null.");
        }
        final String jndiName = "local/DQMValidationManager";
        final Class localType = DQMValidationManager.localDQMValidationManagerHomeClass == null ? (DQMValidationManager.localDQMValidationManagerHomeClass = classForName("com.norvono.app.console.dataquality.ejb.LocalDQMValidationManagerHome")) : DQMValidationManager.localDQMValidationManagerHomeClass;
        final Object home = NamingUtilities.lookup(context, jndiName, localType);
        return (LocalDQMValidationManagerHome)home;
    }
    
    /**
     * Same local lookup resolved against a supplied Context object.
     */
    public static LocalDQMValidationManagerHome getLocalHome(final Context context) throws NullPointerException, NamingException {
        if (context == null) {
            throw new NullPointerException("The specified parameter cannot be null.");
        }
        final String jndiName = "local/DQMValidationManager";
        final Class localType = DQMValidationManager.localDQMValidationManagerHomeClass == null ? (DQMValidationManager.localDQMValidationManagerHomeClass = classForName("com.norvono.app.console.dataquality.ejb.LocalDQMValidationManagerHome")) : DQMValidationManager.localDQMValidationManagerHomeClass;
        final Object home = NamingUtilities.lookup(context, jndiName, localType);
        return (LocalDQMValidationManagerHome)home;
    }
    
    /**
     * Creates a local bean; unlike createRemote it declares no RemoteException, because the local
     * home's create throws none.
     */
    public static LocalDQMValidationManager createLocal() throws CreateException, NamingException {
        final LocalDQMValidationManagerHome home = getLocalHome();
        return home.create();
    }
    
    public static LocalDQMValidationManager createLocal(final String context) throws CreateException, NamingException, NullPointerException {
        if (context == null) {
            throw new NullPointerException("The specified JNDI context key cannot be null.");
        }
        final LocalDQMValidationManagerHome home = getLocalHome(context);
        return home.create();
    }
    
    public static LocalDQMValidationManager createLocal(final Context context) throws CreateException, NamingException, NullPointerException {
        if (context == null) {
            throw new NullPointerException("The specified JNDI context cannot be null.");
        }
        final LocalDQMValidationManagerHome home = getLocalHome(context);
        return home.create();
    }
    
    // Resolves a class by name for the cached class fields above.
    static Class classForName(final String className) {
        // Wraps ClassNotFoundException in NoClassDefFoundError with the original as cause, so the
        // lazy class lookups need no checked-exception handling and a missing home interface fails
        // as a linkage error.
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException ex) {
            throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(ex);
        }
    }
    
    static {
        // Resolves this class through the same lazy cache, so the logger name is the fully
        // qualified class name.
        LOGGER = Logger.getLogger(((DQMValidationManager.dqmValidationManagerClass == null) ? (DQMValidationManager.dqmValidationManagerClass = classForName("com.norvono.app.console.dataquality.ejb.DQMValidationManager")) : DQMValidationManager.dqmValidationManagerClass).getName());
    }
    
    /**
     * Factory for wrappers: holds one home, local or remote, and each create call produces a new
     * bean wrapped in a new DQMValidationManager. Unlike the wrapper constructors, its lookup
     * constructors turn a failure of both lookups into an IllegalStateException rather than a
     * NamingException.
     */
    public static class Home implements Serializable
    {
        private HomeBody homeBody;
        
        public Home(final RemoteDQMValidationManagerHome home) {
            super();
            if (home == null) {
                throw new NullPointerException("The specified remote EJB home reference cannot be null.");
            }
            this.homeBody = (HomeBody)new RemoteHomeBody(home);
        }
        
        public Home(final LocalDQMValidationManagerHome home) {
            super();
            if (home == null) {
                throw new NullPointerException("The specified local EJB home reference cannot be null.");
            }
            this.homeBody = (HomeBody)new LocalHomeBody(home);
        }
        
        /**
         * Tries the local home first and looks up the remote home only if no local home is found.
         * When both fail, the IllegalStateException text includes both exceptions; nexc1 prints as
         * null if the local lookup returned null instead of throwing.
         */
        public Home() throws IllegalStateException {
            super();
            NamingException nexc1 = null;
            LocalDQMValidationManagerHome localHome = null;
            try {
                localHome = getLocalHome();
            }
            catch (NamingException ne) {
                // Kept so that, if the remote lookup also fails, both causes appear in the
                // exception message.
                nexc1 = ne;
                localHome = null;
            }
            if (localHome != null) {
                this.homeBody = (HomeBody)new LocalHomeBody(localHome);
            }
            else {
                try {
                    final RemoteDQMValidationManagerHome remoteHome = getRemoteHome();
                    this.homeBody = (HomeBody)new RemoteHomeBody(remoteHome);
                }
                catch (NamingException nexc2) {
                    // Only the exceptions' text goes into the message; neither NamingException is
                    // attached as a cause.
                    throw new IllegalStateException(new StringBuffer().append("Neither the local nor the remote home interface could be found in JNDI.  ").append("e1={ ").append(nexc1).append(" ]").append(", e2=[ ").append(nexc2).append(" ]").toString());
                }
            }
        }
        
        /**
         * Same local-then-remote fallback with both lookups made by context key; a null key fails
         * before any lookup.
         */
        public Home(final String context) throws NullPointerException, IllegalStateException {
            super();
            if (context == null) {
                throw new NullPointerException("The specified JNDI context key cannot be null.");
            }
            NamingException nexc1 = null;
            LocalDQMValidationManagerHome localHome = null;
            try {
                localHome = getLocalHome(context);
            }
            catch (NamingException ne) {
                nexc1 = ne;
                localHome = null;
            }
            if (localHome != null) {
                this.homeBody = (HomeBody)new LocalHomeBody(localHome);
            }
            else {
                try {
                    final RemoteDQMValidationManagerHome remoteHome = getRemoteHome(context);
                    this.homeBody = (HomeBody)new RemoteHomeBody(remoteHome);
                }
                catch (NamingException nexc2) {
                    throw new IllegalStateException(new StringBuffer().append("Neither the local nor the remote home interface could be found in JNDI.  ").append("e1={ ").append(nexc1).append(" ]").append(", e2=[ ").append(nexc2).append(" ]").toString());
                }
            }
        }
        
        /**
         * Same fallback with both lookups made against a supplied Context; a null Context fails
         * before any lookup.
         */
        public Home(final Context context) throws NullPointerException, IllegalStateException {
            super();
            if (context == null) {
                throw new NullPointerException("The specified JNDI context cannot be null.");
            }
            NamingException nexc1 = null;
            LocalDQMValidationManagerHome localHome = null;
            try {
                localHome = getLocalHome(context);
            }
            catch (NamingException ne) {
                nexc1 = ne;
                localHome = null;
            }
            if (localHome != null) {
                this.homeBody = (HomeBody)new LocalHomeBody(localHome);
            }
            else {
                try {
                    final RemoteDQMValidationManagerHome remoteHome = getRemoteHome(context);
                    this.homeBody = (HomeBody)new RemoteHomeBody(remoteHome);
                }
                catch (NamingException nexc2) {
                    throw new IllegalStateException(new StringBuffer().append("Neither the local nor the remote home interface could be found in JNDI.  ").append("e1={ ").append(nexc1).append(" ]").append(", e2=[ ").append(nexc2).append(" ]").toString());
                }
            }
        }
        
        /**
         * Each call creates a fresh bean through the stored home and returns a new wrapper; none
         * is cached or reused.
         */
        public DQMValidationManager create() throws CreateException, RemoteException {
            return this.homeBody.create();
        }
    }
    
    /**
     * Strategy that hides whether the stored home is local or remote; getEJBHome exposes the raw
     * home object.
     */
    private interface HomeBody
    {
        Object getEJBHome();
        
        DQMValidationManager create() throws CreateException, RemoteException;
    }
    
    /**
     * Holds a local home; create builds a local bean and wraps it through the local-reference
     * constructor.
     */
    private static class LocalHomeBody implements HomeBody, Serializable
    {
        private LocalDQMValidationManagerHome localHome;
        
        private LocalHomeBody(final LocalDQMValidationManagerHome aHome) {
            super();
            this.localHome = aHome;
        }
        
        @Override
        public Object getEJBHome() {
            return this.localHome;
        }
        
        @Override
        public DQMValidationManager create() throws CreateException, RemoteException {
            final LocalDQMValidationManager localEJB = this.localHome.create();
            return new DQMValidationManager(localEJB);
        }
    }
    
    /**
     * Holds a remote home; create builds a remote bean and wraps it through the remote-reference
     * constructor, and either step may throw RemoteException.
     */
    private static class RemoteHomeBody implements HomeBody, Serializable
    {
        private RemoteDQMValidationManagerHome remoteHome;
        
        private RemoteHomeBody(final RemoteDQMValidationManagerHome aHome) {
            super();
            this.remoteHome = aHome;
        }
        
        @Override
        public Object getEJBHome() {
            return this.remoteHome;
        }
        
        @Override
        public DQMValidationManager create() throws CreateException, RemoteException {
            final RemoteDQMValidationManager remoteEJB = this.remoteHome.create();
            return new DQMValidationManager(remoteEJB);
        }
    }
    
    /**
     * Mirrors the bean's business methods so the wrapper can forward calls without knowing the
     * interface kind; among the two implementations, only RemoteBody's methods declare
     * RemoteException.
     */
    private interface Body
    {
        Object getEJB();
        
        void removeEJB() throws Exception;

        Map getSingleFunctionRules() throws RemoteException;

        Map getMultiFunctionRules() throws RemoteException;

        DQMRuleValidator getValidator() throws RemoteException;
    }
    
    /**
     * Forwards straight to the local bean; its overrides narrow the throws clauses and drop
     * RemoteException.
     */
    private static class LocalBody implements Body, Serializable
    {
        private LocalDQMValidationManager localEJB;
        
        private LocalBody(final LocalDQMValidationManager aEJB) {
            super();
            this.localEJB = aEJB;
        }
        
        @Override
        public Object getEJB() {
            return this.localEJB;
        }
        
        /**
         * Removes the local bean; EJBException is unchecked and RemoveException checked, and both
         * pass through the wrapper's removeEJB.
         */
        @Override
        public void removeEJB() throws EJBException, RemoveException {
            this.localEJB.remove();
        }

        @Override
        public Map getSingleFunctionRules()  {
            return this.localEJB.getSingleFunctionRules();
        }

        @Override
        public Map getMultiFunctionRules() {
            return this.localEJB.getMultiFunctionRules();
        }

        @Override
        public DQMRuleValidator getValidator() {
            return this.localEJB.getValidator();
        }
    }
    
    /**
     * Forwards straight to the remote bean; each call may raise RemoteException, which the wrapper
     * logs and rethrows.
     */
    private static class RemoteBody implements Body, Serializable
    {
        private RemoteDQMValidationManager remoteEJB;
        
        private RemoteBody(final RemoteDQMValidationManager aEJB) {
            super();
            this.remoteEJB = aEJB;
        }
        
        @Override
        public Object getEJB() {
            return this.remoteEJB;
        }
        
        /**
         * Removes the remote bean; RemoteException and RemoveException both pass through the
         * wrapper's removeEJB unchanged.
         */
        @Override
        public void removeEJB() throws RemoteException, RemoveException {
            this.remoteEJB.remove();
        }

        @Override
        public Map getSingleFunctionRules() throws RemoteException {
            return this.remoteEJB.getSingleFunctionRules();
        }

        @Override
        public Map getMultiFunctionRules() throws RemoteException {
            return this.remoteEJB.getMultiFunctionRules();
        }

        @Override
        public DQMRuleValidator getValidator() throws RemoteException {
            return this.remoteEJB.getValidator();
        }
    }
}
