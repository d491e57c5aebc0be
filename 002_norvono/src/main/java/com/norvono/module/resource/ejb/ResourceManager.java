package com.norvono.module.resource.ejb;

import com.norvono.core.ejb.EJBWrapper;
import com.norvono.core.naming.NamingUtilities;
import com.norvono.core.resource.ResourceContext;
import com.norvono.core.spi.ProviderImplementationException;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.RemoveException;
import javax.naming.Context;
import javax.naming.NamingException;

/**
 * This class represents the <i>ResourceManager</i> enterprise bean.  The
 * methods on this class can be invoked on a remote or local EJB, depending on
 * what is available.  Note that an attempt to use {@link Home local EJB
 * references} to create an instance of the <code>ResourceManager</code> does
 * offer some advantages over using remote EJB references, such as the resource
 * context and resource instances being returned by reference instead of by
 * value.  Therefore, if local EJB references are available, they should be
 * used in preference to remote EJB references.  Otherwise, this class
 * represents the part of a Session Façade that lives below the EJB layer.
 * The implementation of this class keeps track of whether or not a local or
 * remote EJB reference is being used transparently.
 *
 * @see     ResourceContext
 * @see     ResourceService
 *
 */
public class ResourceManager implements EJBWrapper, Serializable {
    /* ----------------------- STATIC CLASS MEMBERS -------------------------*/
    /** The logger instance for the current class. */
    private static final Logger LOGGER =
        Logger.getLogger(ResourceManager.class.getName());

    /* ---------------------- INSTANCE CLASS MEMBERS ------------------------*/
    /**
     * The concrete object instance that represents an <code>EJBObject</code> or
     * an <code>EJBLocalObject</code>.
     */
    private Body body = null;

    /* ----------------------------------------------------------------------*/
    /**
     * Create a new instance of the <code>ResourceManager</code> class by using
     * the specified remote EJB reference.
     *
     * @param remoteEJB
     *     A remote <code>EJBObject</code> reference that can be used to invoke
     *     methods on the <code>ResourceManagerBean</code> enterprise bean.
     *     This value cannot be <code>null</code>.
     *
     * @throws NullPointerException
     *     If the value of the <code>remoteEJB</code> parameter is
     *     <code>null</code>.
     */
    public ResourceManager(RemoteResourceManager remoteEJB) {
        if (remoteEJB == null) {
            throw
                new NullPointerException(
                    "The specified remote EJB reference cannot be null."
                );
        }

        // Every constructor either assigns body or throws, so body is never null once construction
        // completes. The delegating methods rely on this and do not check for null.
        body = new RemoteBody(remoteEJB);
    }

    /**
     * Create a new instance of the <code>ResourceManager</code> class by using
     * the specified local EJB reference.
     *
     * @param localEJB
     *     A local <code>EJBLocalObject</code> reference that can be used to
     *     invoke methods on the <code>ResourceManagerBean</code> enterprise
     *     bean.  This value cannot be <code>null</code>.
     *
     * @throws NullPointerException
     *     If the value of the <code>localEJB</code> parameter is
     *     <code>null</code>.
     */
    public ResourceManager(LocalResourceManager localEJB) {
        if (localEJB == null) {
            throw
                new NullPointerException(
                    "The specified local EJB reference cannot be null."
                );
        }

        body = new LocalBody(localEJB);
    }

    /**
     * Create a new instance of the <code>ResourceManager</code> class that
     * sources values from JNDI.  This constructor looks up a local EJB
     * reference in the default initial context or a remote EJB reference if
     * the local EJB reference cannot be found.  If the local or remote EJB
     * reference is not available or the reference cannot be created, a
     * <code>CreateException</code> is thrown.
     *
     * @throws CreateException
     *     If the method does not find the EJB home interface in the default
     *     initial context or the EJB cannot be created.
     * @throws RemoteException
     *     If the remote EJB home interface is available but the
     *     <code>ResourceManagerBean</code> could not be created.
     * @throws NamingException
     *     If the 'local/ResourceManager' or 'remote/ResourceManager' entry
     *     cannot be found in JNDI.
     *
     * @see     #ResourceManager(String)
     * @see     #ResourceManager(Context)
     */
    public ResourceManager()
    throws CreateException, RemoteException, NamingException {
        LocalResourceManagerHome localEJBHome = null;

        // Only a NamingException from the local lookup is swallowed, which is what lets a missing
        // local binding fall through to the remote path. A ClassCastException from the lookup's cast in
        // getLocalHome is not a NamingException, so it leaves this constructor instead of falling
        // back to remote.
        try {
            // Obtain the local interface from the default initial context.
            localEJBHome = getLocalHome();
        }
        catch (NamingException e1) {
            // If the local interface cannot be found, then try to acquire
            // the remote interface.
        }

        if (localEJBHome != null) {
            // Once a local home has been found, a failing create() propagates as a
            // CreateException. The remote home is never tried in that case, so remote is used only
            // when the local home itself is absent.
            LocalResourceManager localEJB = localEJBHome.create();
            body = new LocalBody(localEJB);
        }
        else {
            // Reached both when the local lookup threw and when it returned null. A
            // NamingException from the remote lookup propagates, and the local lookup's exception
            // has already been dropped, so the caller sees only why the remote path failed.
            RemoteResourceManager remoteEJB = createRemote();
            body = new RemoteBody(remoteEJB);
        }
    }

    /**
     * Create a new instance of the <code>ResourceManager</code> class that
     * sources values from JNDI.  This constructor looks up a local EJB
     * reference, using a key that can be used with the
     * <code>InitialContext.lookup(String jndiKey)</code> method, or a remote
     * resource if the local resource cannot be found.  If the local or remote
     * EJB reference is not available or the reference cannot be created, a
     * <code>CreateException</code> is thrown.  If the value of the
     * <code>jndiKey</code> parameter is <code>null</code>, a
     * <code>NullPointerException</code> is thrown.
     *
     * @param jndiKey
     *     A JNDI context key that can be used for an <code>InitialContext
     *     </code> instance.  This value cannot be <code>null</code>.
     *
     * @throws NullPointerException
     *     If the value of the <code>jndiKey</code> parameter is
     *     <code>null</code>.
     * @throws CreateException
     *     If the method does not find the EJB home interface in the intitial
     *     context, or the EJB cannot be created.
     * @throws RemoteException
     *     If the remote EJB home interface is available but the
     *     <code>ResourceManagerBean</code> could not be created.
     * @throws NamingException
     *     If the 'local/ResourceManager' or 'remote/ResourceManager' entry
     *     cannot be found in JNDI.
     *
     * @see     #ResourceManager()
     * @see     #ResourceManager(Context)
     */
    public ResourceManager(String jndiKey)
    throws CreateException, RemoteException, NamingException {
        // Checked before any lookup, so a null key fails fast with a NullPointerException and
        // never reaches the NamingException fallback below.
        if (jndiKey == null) {
            throw
                new NullPointerException(
                    "The specified JNDI context key cannot be null."
                );
        }

        LocalResourceManagerHome localEJBHome = null;

        // The same caller-supplied key is used for both the local and the remote lookup; only the
        // fixed bean name differs between them.
        try {
            // Obtain the local interface from the initial context.
            localEJBHome = getLocalHome(jndiKey);
        }
        catch (NamingException e1) {
            // If the local interface cannot be found, then try to acquire
            // the remote interface.
        }

        if (localEJBHome != null) {
            LocalResourceManager localEJB = localEJBHome.create();
            body = new LocalBody(localEJB);
        }
        else {
            // Falls back to remote with the same jndiKey when the local home is absent. A remote
            // failure propagates as a NamingException, CreateException or RemoteException.
            RemoteResourceManager remoteEJB = createRemote(jndiKey);
            body = new RemoteBody(remoteEJB);
        }
    }

    /**
     * Create a new instance of the <code>ResourceManager</code> class that
     * sources values from JNDI.  This constructor looks up a local EJB
     * reference, using a <code>Context</code> instance for the JNDI lookup, or
     * a remote resource if the local resource cannot be found.  If the local
     * or remote EJB reference is not available or the reference cannot be
     * created, a <code>CreateException</code> is thrown.  If the value of the
     * <code>context</code> parameter is <code>null</code>, a
     * <code>NullPointerException</code> is thrown.
     *
     * @param context
     *     A JNDI <code>Context</code> instance that will be used to look up
     *     the local or remote home interface.  This value cannot be
     *     <code>null</code>.
     *
     * @throws NullPointerException
     *     If the value of the <code>context</code> parameter is
     *     <code>null</code>.
     * @throws CreateException
     *     If the method does not find the EJB home interface in the initial
     *     context, or the EJB cannot be created.
     * @throws RemoteException
     *     If the remote EJB home interface is available but the
     *     <code>ResourceManagerBean</code> could not be created.
     * @throws NamingException
     *     If the 'local/ResourceManager' or 'remote/ResourceManager' entry
     *     cannot be found in JNDI.
     *
     * @see     #ResourceManager()
     * @see     #ResourceManager(String)
     */
    public ResourceManager(Context context)
    throws CreateException, RemoteException, NamingException {
        if (context == null) {
            throw
                new NullPointerException(
                    "The specified JNDI context cannot be null."
                );
        }

        // Obtain the local interface from the initial context.
        LocalResourceManagerHome localEJBHome = null;

        // The caller's context is used for both lookups. No default initial context is created on
        // this path.
        try {
            localEJBHome = getLocalHome(context);
        }
        catch (NamingException e1) {
            // If the local interface cannot be found, then try to acquire
            // the remote interface.
        }

        if (localEJBHome != null) {
            LocalResourceManager localEJB = localEJBHome.create();
            body = new LocalBody(localEJB);
        }
        else {
            // The remote home is looked up in the same context that failed to yield a local home.
            RemoteResourceManager remoteEJB = createRemote(context);
            body = new RemoteBody(remoteEJB);
        }
    }

    /* ----------------------- WRAPPED EJB METHODS --------------------------*/
    public Object getEJB() {
        // Returns the raw LocalResourceManager or RemoteResourceManager held by the body,
        // depending on which constructor ran. Callers that need the typed reference must test
        // which one they got.
        return body.getEJB();
    }

    public void removeEJB()
    throws Exception {
        // Declared as Exception because LocalBody throws EJBException or RemoveException and
        // RemoteBody throws RemoteException or RemoveException. After this call the body still
        // holds the same reference.
        body.removeEJB();
    }

    /**
     * Get the resource context for the specified parameter values.  This
     * method uses the methods defined in the {@link ResourceManagerBean} class
     * to perform this operation, and then it passes any value that is returned
     * on to the caller.  Remote EJB references can only pass serializable
     * objects by value, so any <code>ResourceContext</code> object that is
     * returned when using a remote EJB reference must have all if its member
     * fields in a serializable form.
     *
     * @param  resProviderCfg
     *     An object that contains the resource provider configuration data.
     *     This value can be <code>null</code> if a local EJB reference is
     *     used; however, if a remote EJB reference is in use, this value
     *     must implement <code>Serializable</code>.
     *  @param catalogName
     *     The catalog where the resource context's resource data exists.  This
     *     value can be <code>null</code>.
     * @param locale
     *     The locale of the resource context's parent resource service.
     * @param parentContext
     *     The parent of the resource context that will be returned.  This
     *     value can be <code>null</code>.
     *
     * @return  A resource context for the specified parameter values if the
     *          resource context exists; <code>null</code>, otherwise.
     *
     * @throws  ProviderImplementationException
     *          If the resource provider implementation throws a
     *          <code>ProviderImplementationException</code>.
     */
    public ResourceContext getResourceContext(
        ProviderConfiguration resProviderCfg,
        String catalogName,
        Locale locale,
        ResourceContext parentContext)
    throws ProviderImplementationException, RemoteException {
        try {
            return
                body.getResourceContext(
                    resProviderCfg,
                    catalogName,
                    locale,
                    parentContext
                );
        }
        catch (RemoteException e) {
            // The same exception object is rethrown after logging, so callers keep its type and
            // stack trace. ProviderImplementationException is not caught, so it reaches the caller
            // without being logged here; RemoteException, runtime exceptions and Errors are logged
            // at SEVERE before they are rethrown.
            LOGGER.log(Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch (RuntimeException e) {
            LOGGER.log(Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch (Error e) {
            LOGGER.log(Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Get a <code>HashSet</code> object that contains a {@link
     * ResourceContextName ResourceContextName} object for each resource
     * context that may have resource data in the resource provider defined by
     * the <code>resProviderCfg</code> parameter.
     *
     * @param  resProviderCfg
     *     The configuration for the resource provider.
     *
     * @return  A <code>HashSet</code> object that contains a {@link
     *          ResourceContextName ResourceContextName} object for each
     *          resource context that has resource data in the resource
     *          provider.
     *
     * @throws  ProviderImplementationException
     *          If the resource provider implementation throws a
     *          <code>ProviderImplementationException</code>.
     */
    public Set getResourceContextNames(ProviderConfiguration resProviderCfg)
    throws ProviderImplementationException, RemoteException {
        try {
            return body.getResourceContextNames(resProviderCfg);
        }
        catch (RemoteException e) {
            LOGGER.log(Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch (RuntimeException e) {
            LOGGER.log(Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch (Error e) {
            LOGGER.log(Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Add or update an explicit default resource.  Calculated default
     * resources cannot be updated, and attempts to do so will result in an
     * <code>IllegalArgumentException</code>.
     * 
     * @param resourceKey
     *     The key of the resource value to add or update.
     * @param newDefault
     *     The new default value.  This value may be <code>null</code> to
     *     indicate that the default value will be removed.
     *
     * @throws  IllegalArgumentException
     *          If the specified resource does not exist or the specified
     *          resource has a calculated default value.
     * @throws  ProviderImplementationException
     *          If the resource provider implementation throws a
     *          <code>ProviderImplementationException</code>.
     */
    public void addOrUpdateDefaultResource(
        String catalogName,
        String resourceKey,
        String newDefault)
    throws IllegalArgumentException, ProviderImplementationException, RemoteException {
        try {
            body.addOrUpdateDefaultResource(catalogName, resourceKey, newDefault);
        }
        catch (RemoteException e) {
            LOGGER.log(Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch (RuntimeException e) {
            LOGGER.log(Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch (Error e) {
            LOGGER.log(Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Get the explicit default resources for resources stored in the specified
     * catalog.
     * 
     * @param catalogName
     *     The name of the catalog that has the requested resource values.  If
     *     this parameter is <code>null</code>, then the root catalog is
     *     assumed.
     *
     * @return  A <code>HashMap</code> object that contains the explicit default
     *          resources for resources stored in the specified catalog.
     * 
     * @throws  IllegalArgumentException
     *          If the specified catalog does not exist.
     * @throws  ProviderImplementationException
     *          If the resource provider implementation throws a
     *          <code>ProviderImplementationException</code>.
     */
    public Map getExplicitDefaultResources(String catalogName)
    throws IllegalArgumentException, ProviderImplementationException, RemoteException {
        try {
            return body.getExplicitDefaultResources(catalogName);
        }
        catch (RemoteException e) {
            LOGGER.log(Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch (RuntimeException e) {
            LOGGER.log(Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch (Error e) {
            LOGGER.log(Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /* ----------------------- STATIC UTILITIY METHODS ----------------------*/
    public static RemoteResourceManagerHome getRemoteHome()
    throws NamingException {
        return
            NamingUtilities.lookupEJB(
                "remote/ResourceManager",
                RemoteResourceManagerHome.class
            );
    }

    /**
     * The jndiKey is passed to NamingUtilities.lookup together with the fixed name
     * "remote/ResourceManager". The key never changes which bean name is looked up.
     */
    public static RemoteResourceManagerHome getRemoteHome(String jndiKey)
    throws NullPointerException, NamingException {
        if (jndiKey == null) {
            throw
                new NullPointerException(
                    "The specified parameter cannot be null."
                );
        }

        // The lookup's cast throws ClassCastException if the bound object is of another type, and
        // that exception is not a NamingException.
        return
            NamingUtilities.lookup(
                jndiKey,
                "remote/ResourceManager",
                RemoteResourceManagerHome.class
            );
    }

    public static RemoteResourceManagerHome getRemoteHome(Context context)
    throws NamingException, NullPointerException {
        if (context == null) {
            throw
                new NullPointerException(
                    "The specified parameter cannot be null."
                );
        }

        return
            NamingUtilities.lookup(
                context,
                "remote/ResourceManager",
                RemoteResourceManagerHome.class
            );
    }

    public static RemoteResourceManager createRemote()
    throws CreateException, RemoteException, NamingException {
        return getRemoteHome().create();
    }

    public static RemoteResourceManager createRemote(String jndiKey)
    throws CreateException, RemoteException, NamingException, NullPointerException {
        // Checked here as well as in getRemoteHome(String) so that the message names the JNDI
        // context key. Either check throws before any lookup happens.
        if (jndiKey == null) {
            throw
                new NullPointerException(
                    "The specified JNDI context key cannot be null."
                );
        }

        return getRemoteHome(jndiKey).create();
    }

    public static RemoteResourceManager createRemote(Context context)
    throws CreateException, RemoteException, NamingException, NullPointerException {
        // Same early check as above, so the message names the context rather than the generic
        // parameter text used by getRemoteHome(Context).
        if (context == null) {
            throw
                new NullPointerException(
                    "The specified JNDI context cannot be null."
                );
        }

        return getRemoteHome(context).create();
    }

    public static LocalResourceManagerHome getLocalHome()
    throws NamingException {
        // Uses lookupEJB with no key, so the result depends only on the default lookup that
        // NamingUtilities performs.
        return
            NamingUtilities.lookupEJB(
                "local/ResourceManager",
                LocalResourceManagerHome.class
            );
    }

    /**
     * Mirrors getRemoteHome(String) with the name "local/ResourceManager". The constructors rely
     * on this throwing NamingException, not returning something else, to choose the remote
     * fallback.
     */
    public static LocalResourceManagerHome getLocalHome(String jndiKey)
    throws NullPointerException, NamingException {
        if (jndiKey == null) {
            throw
                new NullPointerException(
                    "The specified parameter cannot be null."
                );
        }

        return
            NamingUtilities.lookup(
                jndiKey,
                "local/ResourceManager",
                LocalResourceManagerHome.class
            );
    }

    public static LocalResourceManagerHome getLocalHome(Context context)
    throws NullPointerException, NamingException {
        if (context == null) {
            throw
                new NullPointerException(
                    "The specified parameter cannot be null."
                );
        }

        return
            NamingUtilities.lookup(
                context,
                "local/ResourceManager",
                LocalResourceManagerHome.class
            );
    }

    /**
     * A CreateException from the home is passed straight to the caller. This helper never falls
     * back to remote.
     */
    public static LocalResourceManager createLocal()
    throws CreateException, NamingException {
        return getLocalHome().create();
    }

    public static LocalResourceManager createLocal(String jndiKey)
    throws CreateException, NamingException, NullPointerException {
        if (jndiKey == null) {
            throw
                new NullPointerException(
                    "The specified JNDI context key cannot be null."
                );
        }

        return getLocalHome(jndiKey).create();
    }

    public static LocalResourceManager createLocal(Context context)
    throws CreateException, NamingException, NullPointerException {
        if (context == null) {
            throw
                new NullPointerException(
                    "The specified JNDI context cannot be null."
                );
        }

        return getLocalHome(context).create();
    }

    /* ---------------------- INTERNAL BODY INTERFACE -----------------------*/
    /**
     * This interface represents the body of the <code>ResourceManager</code>
     * enterprise bean.
     */
    private interface Body {
        /**
         * Every method on this interface declares RemoteException so that one signature fits both
         * bodies. LocalBody narrows the throws clauses, which Java allows for an implementing
         * class, so the local path never produces RemoteException itself.
         */
        public abstract Object getEJB();
        public abstract void removeEJB() throws Exception;
        public abstract ResourceContext getResourceContext(
            ProviderConfiguration resProviderCfg,
            String catalogName,
            Locale locale,
            ResourceContext parentContext)
        throws ProviderImplementationException, RemoteException;
        public abstract Set getResourceContextNames(
            ProviderConfiguration resProviderCfg)
        throws ProviderImplementationException, RemoteException;
        public abstract void addOrUpdateDefaultResource(
            String catalogName,
            String resourceKey,
            String newDefault)
        throws IllegalArgumentException, ProviderImplementationException, RemoteException;
        public abstract Map getExplicitDefaultResources(String catalogName)
        throws IllegalArgumentException, ProviderImplementationException, RemoteException;
    }

    /* ----------------------------------------------------------------------*/
    /**
     * This class represents an implementation of the {@link Body} interface
     * which uses local EJB references to delegate calls to the
     * <code>ResourceManager</code> enterprise bean.
     */
    private static class LocalBody implements Body, Serializable {
        /**
         * The local EJB reference that is used to delegate method calls to the
         * ResourceManager EJB.
         */
        private LocalResourceManager localEJB = null;

        private LocalBody(LocalResourceManager localEJB) {
            this.localEJB = localEJB;
        }

        public Object getEJB() {
            return localEJB;
        }

        public void removeEJB()
        throws EJBException, RemoveException {
            localEJB.remove();
        }

        /**
         * Local EJB calls pass arguments and results by reference. resProviderCfg and
         * parentContext therefore need not be Serializable on this path, and the returned context
         * is the bean's own object rather than a copy.
         */
        public ResourceContext getResourceContext(
            ProviderConfiguration resProviderCfg,
            String catalogName,
            Locale locale,
            ResourceContext parentContext)
        throws ProviderImplementationException {
            return
                localEJB.getResourceContext(
                    resProviderCfg,
                    catalogName,
                    locale,
                    parentContext
                );
        }

        public Set getResourceContextNames(ProviderConfiguration resProviderCfg)
        throws ProviderImplementationException {
            return localEJB.getResourceContextNames(resProviderCfg);
        }
        
        public void addOrUpdateDefaultResource(
            String catalogName,
            String resourceKey,
            String newDefault)
        throws IllegalArgumentException, ProviderImplementationException {
            localEJB.addOrUpdateDefaultResource(catalogName, resourceKey, newDefault);
        }

        public Map getExplicitDefaultResources(String catalogName)
        throws IllegalArgumentException, ProviderImplementationException {
            return localEJB.getExplicitDefaultResources(catalogName);
        }
    }

    /* ----------------------------------------------------------------------*/
    /**
     * This class represents an implementation of the {@link Body} interface
     * which uses remote EJB references to delegate calls to the
     * <code>ResourceManager</code> enterprise bean.
     */
    private static class RemoteBody implements Body, Serializable {
        /**
         * The remote <code>EJBObject</code> reference that is used to
         * delegate method calls to the {@link ResourceManagerBean}.
         */
        private RemoteResourceManager remoteEJB = null;

        private RemoteBody(RemoteResourceManager remoteEJB) {
            this.remoteEJB = remoteEJB;
        }

        public Object getEJB() {
            return remoteEJB;
        }

        public void removeEJB()
        throws RemoteException, RemoveException {
            remoteEJB.remove();
        }

        /**
         * Remote calls pass arguments and results by value. resProviderCfg, parentContext and
         * everything reachable from the returned ResourceContext must be serializable, and
         * transport failures surface as RemoteException.
         */
        public ResourceContext getResourceContext(
            ProviderConfiguration resProviderCfg,
            String catalogName,
            Locale locale,
            ResourceContext parentContext)
        throws ProviderImplementationException, RemoteException {
            return
                remoteEJB.getResourceContext(
                    resProviderCfg,
                    catalogName,
                    locale,
                    parentContext
                );
        }

        public Set getResourceContextNames(ProviderConfiguration resProviderCfg)
        throws ProviderImplementationException, RemoteException {
            return remoteEJB.getResourceContextNames(resProviderCfg);
        }

        public void addOrUpdateDefaultResource(
            String catalogName,
            String resourceKey,
            String newDefault)
        throws IllegalArgumentException, ProviderImplementationException, RemoteException {
            remoteEJB.addOrUpdateDefaultResource(catalogName, resourceKey, newDefault);
        }
        
        public Map getExplicitDefaultResources(String catalogName)
        throws IllegalArgumentException, ProviderImplementationException, RemoteException {
            return remoteEJB.getExplicitDefaultResources(catalogName);
        }
    }

    /* -------------------------- INTERNAL HOME CLASS -----------------------*/
    /**
     * This class represents the home body of the <i>ResourceManager</i>
     * enterprise bean.
     */
    private interface HomeBody {
        public abstract Object getEJBHome();
        /**
         * Declares RemoteException so the remote body fits the same signature. The local body's
         * create() is only expected to throw CreateException.
         */
        public abstract ResourceManager create()
        throws CreateException, RemoteException;
    }

    /* ----------------------------------------------------------------------*/
    /**
     * This class represents an implementation of the {@link HomeBody} interface
     * which uses local EJB references to delegate calls to the home interface
     * for the <code>ResourceManager</code> enterprise bean.
     */
    private static class LocalHomeBody implements HomeBody, Serializable {
        /**
         * The local EJB home interface that is used to delegate method calls
         * to the <code>ResourceManager</code> EJB.
         */
        private LocalResourceManagerHome localHome = null;

        private LocalHomeBody(LocalResourceManagerHome localHome) {
            this.localHome = localHome;
        }

        public Object getEJBHome() {
            return localHome;
        }

        public ResourceManager create()
        throws CreateException, RemoteException {
            LocalResourceManager localEJB = localHome.create();
            // Goes through the null-checking ResourceManager(LocalResourceManager) constructor, so
            // a null returned by create() becomes a NullPointerException here.
            return new ResourceManager(localEJB);
        }
    }

    /* ----------------------------------------------------------------------*/
    /**
     * This class represents an implementation of the {@link HomeBody} interface
     * which uses remote EJB references to delegate calls to the home interface
     * for the <code>ResourceManager</code> enterprise bean.
     */
    private static class RemoteHomeBody implements HomeBody, Serializable {
        /**
         * The remote EJB home interface that is used to delegate method calls
         * to the <code>ResourceManager</code> EJB.
         */
        private RemoteResourceManagerHome remoteHome = null;

        private RemoteHomeBody(RemoteResourceManagerHome remoteHome) {
            this.remoteHome = remoteHome;
        }

        public Object getEJBHome() {
            return remoteHome;
        }

        public ResourceManager create()
        throws CreateException, RemoteException {
            RemoteResourceManager remoteEJB = remoteHome.create();
            // Goes through the null-checking ResourceManager(RemoteResourceManager) constructor,
            // so a null returned by create() becomes a NullPointerException here.
            return new ResourceManager(remoteEJB);
        }
    }

    /* ----------------------------------------------------------------------*/
    /**
     * This class represents the home for the <code>ResourceManager</code>
     * enterprise bean.  This class exposes a <code>create()</code> method
     * that returns a {@link ResourceManager} which wraps either a {@link
     * LocalResourceManager} or a {@link RemoteResourceManager} reference for
     * the <code>ResourceManagerBean</code>.
     * <p>
     * This class will use a local {@link LocalResourceManagerHome
     * local EJB home reference}, if it is available, to create an EJB
     * reference by default.  Otherwise, this class will use a {@link
     * RemoteResourceManagerHome remote EJB home reference} to create a
     * remote EJB reference.
     * <p>
     * This class will use the <code>InitialContext</code> instance returned by
     * calling <code>new InitialContext()</code> by default when looking up EJB
     * homes from JNDI.  If this value is <code>null</code>, or if there is a
     * problem getting an initial JNDI context, this class will throw an
     * <code>IllegalStateException</code>.
     * <p>
     * If a {@link #Home(String) String} or {@link #Home(Context) Context}
     * value is passed when constructing a new instance of this class, then
     * those values will be used instead (if they are not <code>null</code>).
     * Otherwise, a <code>NullPointerException</code> will be thrown.
     *
     */
    public static class Home implements Serializable {
        /* ------------------------ INSTANCE CLASS MEMBERS ------------------*/
        /**
         * The concrete object instance that represents an <code>EJBHome</code>
         * or an <code>EJBLocalHome</code>.
         */
        private HomeBody homeBody = null;

        /* ------------------------------------------------------------------*/
        /**
         * Create a new instance of the <code>ResourceManager.Home</code> class
         * by using the specified remote EJB home reference.
         *
         * @param remoteHome
         *     A remote <code>EJBHome</code> reference that can be used to
         *     create an instance of the <code>ResourceManagerBean</code>
         *     enterprise bean.  This value cannot be <code>null</code>.
         *
         * @throws NullPointerException
         *     If the value of the <code>remoteHome</code> parameter is
         *     <code>null</code>.
         */
        public Home(RemoteResourceManagerHome remoteHome) {
            if (remoteHome == null) {
                throw
                    new NullPointerException(
                        "The specified remote EJB home reference cannot be null."
                    );
            }

            homeBody = new RemoteHomeBody(remoteHome);
        }

        /**
         * Create a new instance of the <code>ResourceManager.Home</code> class
         * by using the specified local EJB home reference.
         *
         * @param localHome
         *     A local <code>EJBLocalHome</code> reference that can be used to
         *     create an instance of the <code>ResourceManagerBean</code>
         *     enterprise bean.  This value cannot be <code>null</code>.
         *
         * @throws NullPointerException
         *     If the value of the <code>localHome</code> parameter is
         *     <code>null</code>.
         */
        public Home(LocalResourceManagerHome localHome) {
            if (localHome == null) {
                throw
                    new NullPointerException(
                        "The specified local EJB home reference cannot be null."
                    );
            }

            homeBody = new LocalHomeBody(localHome);
        }

        /**
         * Create a new instance of the <code>ResourceManager.Home</code> class
         * that sources values from JNDI.  This implementation will use the
         * <code>InitialContext</code> instance returned by calling <code>new
         * InitialContext()</code>, and will throw an
         * <code>IllegalStateException</code> if the return value of calling
         * <code>new InitialContext()</code> is <code>null</code>, or the call
         * throws an exception.  This constructor looks up a local EJB home
         * interface in the initial context or a remote EJB home interface if
         * the local EJB home interface cannot be found.  If neither a local
         * nor a remote EJB home interface can be found in JNDI, an
         * <code>IllegalStateException</code> is thrown.
         *
         * @throws IllegalStateException
         *     If the local and remote EJB home interfaces cannot be found in
         *     the default, initial context, or there is a problem getting an
         *     initial context.
         *
         * @see     #Home(String)
         * @see     #Home(Context)
         */
        public Home()
        throws IllegalStateException {
            // Kept only so the IllegalStateException can report both failures if the remote lookup
            // also fails. It stays null when getLocalHome returned null without throwing, and in
            // that case it is appended to the message as the text "null".
            NamingException localEJBException = null;
            LocalResourceManagerHome localEJBHome = null;

            try {
                // Obtain the local interface from the default initial context.
                localEJBHome = ResourceManager.getLocalHome();
            }
            catch (NamingException e1) {
                // If the local interface cannot be found, then store the
                // exception, and then try to acquire the remote interface.
                localEJBException = e1;
            }

            if (localEJBHome != null) {
                homeBody = new LocalHomeBody(localEJBHome);
            }
            else {
                // Unlike the ResourceManager constructors, which declare NamingException, Home
                // turns a failed remote lookup into an unchecked IllegalStateException. Callers of
                // Home therefore get no checked exception for a missing binding.
                try {
                    // If the remote interface is found, then use it for the
                    // body of this instance.
                    homeBody =
                        new RemoteHomeBody(
                            ResourceManager.getRemoteHome()
                        );
                }
                catch (NamingException e2) {
                    // If the remote interface cannot be found, as well as the local
                    // interface, then throw an IllegalStateException.
                    throw
                        new IllegalStateException(
                            new StringBuffer()
                                .append(
                                    "Neither the local nor the remote home "
                                )
                                .append("interface could be found in JNDI.  ")
                                .append("e1={ ")
                                .append(localEJBException)
                                .append(" ], e2=[ ")
                                .append(e2)
                                .append(" ]")
                                .toString()
                        );
                }
            }
        }

        /**
         * Create a new instance of the <code>ResourceManager.Home</code> class
         * that sources values from JNDI.  This constructor looks up a local EJB
         * home interface, using a key that can be used with the
         * <code>InitialContext.lookup(String jndiKey)</code> method.  If neither
         * a local nor a remote EJB home interface can be found in JNDI, an
         * <code>IllegalStateException</code> is thrown.  If the value of the
         * <code>jndiKey</code> parameter is <code>null</code>, a <code>
         * NullPointerException</code> is thrown.
         *
         * @param jndiKey
         *     A JNDI context key that can be used for an <code>InitialContext
         *     </code> instance.  This value cannot be <code>null</code>.
         *
         * @throws NullPointerException
         *     If the value of the <code>jndiKey</code> parameter is
         *     <code>null</code>.
         * @throws IllegalStateException
         *     If the local and remote EJB home interfaces cannot be found in
         *     the initial context.
         *
         * @see     #Home()
         * @see     #Home(Context)
         */
        public Home(String jndiKey)
        throws NullPointerException, IllegalStateException {
            if (jndiKey == null) {
                throw
                    new NullPointerException(
                        "The specified JNDI context key cannot be null."
                    );
            }

            NamingException localEJBException = null;
            LocalResourceManagerHome localEJBHome = null;

            try {
                // Obtain the local interface from the initial context.
                localEJBHome = ResourceManager.getLocalHome(jndiKey);
            }
            catch (NamingException e1) {
                // If the local interface cannot be found, then store the
                // exception, and then try to acquire the remote interface.
                localEJBException = e1;
            }

            // When the local home is found it is used even if a remote home is also bound. Local
            // is always preferred.
            if (localEJBHome != null) {
                homeBody = new LocalHomeBody(localEJBHome);
            }
            else {
                try {
                    // If the remote interface is found, then use it for the
                    // body of this instance.
                    homeBody =
                        new RemoteHomeBody(
                            ResourceManager.getRemoteHome(jndiKey)
                        );
                }
                catch (NamingException e2) {
                    // If the remote interface cannot be found, as well as the local
                    // interface, then throw an IllegalStateException.
                    throw
                        new IllegalStateException(
                            new StringBuffer()
                                .append(
                                    "Neither the local nor the remote home "
                                )
                                .append("interface could be found in JNDI.  ")
                                .append("e1={ ")
                                .append(localEJBException)
                                .append(" ], e2=[ ")
                                .append(e2)
                                .append(" ]")
                                .toString()
                        );
                }
            }
        }

        /**
         * Create a new instance of the <code>ResourceManager.Home</code> class
         * that sources values from JNDI.  This constructor looks up a local EJB
         * home interface, using a <code>Context</code> instance for the JNDI
         * lookup.  If neither a local nor a remote EJB home interface can be
         * found in JNDI, an <code>IllegalStateException</code> is thrown.  If
         * the value of the <code>context</code> parameter is <code>null</code>,
         * a <code>NullPointerException</code> is thrown.
         *
         * @param context
         *     A JNDI <code>Context</code> instance that will be used to look up
         *     the local or remote home interface.  This value cannot be
         *     <code>null</code>.
         *
         * @throws NullPointerException
         *     If the value of the <code>context</code> parameter is <code>null
         *     </code>.
         * @throws IllegalStateException
         *     If the local and remote EJB home interfaces cannot be found in
         *     the initial context.
         *
         * @see     #Home()
         * @see     #Home(String)
         */
        public Home(Context context)
        throws NullPointerException, IllegalStateException {
            if (context == null) {
                throw
                    new NullPointerException(
                        "The specified JNDI context cannot be null."
                    );
            }

            NamingException localEJBException = null;
            LocalResourceManagerHome localEJBHome = null;

            try {
                // Obtain the local interface from the initial context.
                localEJBHome = ResourceManager.getLocalHome(context);
            }
            catch (NamingException e1) {
                // If the local interface cannot be found, then store the
                // exception, and then try to acquire the remote interface.
                localEJBException = e1;
            }

            // Both lookups in this constructor use the caller's context, matching the
            // ResourceManager(Context) constructor.
            if (localEJBHome != null) {
                homeBody = new LocalHomeBody(localEJBHome);
            }
            else {
                try {
                    // If the remote interface is found, then use it for the
                    // body of this instance.
                    homeBody =
                        new RemoteHomeBody(
                            ResourceManager.getRemoteHome(context)
                        );
                }
                catch (NamingException e2) {
                    // If the remote interface cannot be found, as well as the local
                    // interface, then throw an IllegalStateException.
                    throw
                        new IllegalStateException(
                            new StringBuffer()
                                .append(
                                    "Neither the local nor the remote home "
                                )
                                .append("interface could be found in JNDI.  ")
                                .append("e1={ ")
                                .append(localEJBException)
                                .append(" ], e2=[ ")
                                .append(e2)
                                .append(" ]")
                                .toString()
                        );
                }
            }
        }

        /* ----------------- 'create' METHOD IMPLEMENTATIONS ----------------*/
        /**
         * Create a new instance of the {@link ResourceManager
         * ResourceManager} class.
         *
         * @return  An instance of the <code>ResourceManager</code> that can be
         *          used to invoke methods on a <i>ResourceManager</i>
         *          enterprise bean.
         *
         * @throws CreateException
         *     If the EJB could not be created.
         * @throws RemoteException
         *     If an unexpected error occurred while invoking the
         *     <code>create()</code> method.
         */
        public ResourceManager create()
        throws CreateException, RemoteException {
            // Each call creates a new bean instance through the home chosen at construction and
            // wraps it in a new ResourceManager. The local-or-remote decision is made once, in the
            // constructor, so a binding that appears later is never picked up by this Home.
            // homeBody is never null here, because every constructor either assigns it or throws.
            return homeBody.create();
        }
    }
}
