package com.norvono.module.appengine.model.ejb;

import javax.naming.NamingException;

/**
 * Portable wrapper around the local or remote DynamicBeanManager enterprise bean.
 */
public class DynamicBeanManager implements com.norvono.core.ejb.EJBWrapper, java.io.Serializable {

    //--------------------------------------------------------------------------
    // Constants.
    //--------------------------------------------------------------------------

    private static final java.util.logging.Logger LOGGER = java.util.logging.Logger.getLogger(DynamicBeanManager.class.getName());

    /** The inner body object that actually implements the calls. */
    private Body body = null;

    //--------------------------------------------------------------------------
    // Constructors.
    //--------------------------------------------------------------------------

    /** Creates a portable wrapper for the specified remote EJB. */
    public DynamicBeanManager(RemoteDynamicBeanManager remoteEJB) {
        // Rejecting null here keeps body non-null for the life of the wrapper, which every
        // business method relies on without checking.
        if(remoteEJB == null) {
            throw new NullPointerException("The specified remote EJB reference cannot be null.");
        }
        // Only the constructors assign body, so a wrapper stays bound to the one bean it was built
        // with.
        body = new RemoteBody(remoteEJB);
    }

    /** Creates a portable wrapper for the specified local EJB. */
    public DynamicBeanManager(LocalDynamicBeanManager localEJB) {
        // Same rule as the remote constructor: body is never left null.
        if(localEJB == null) {
            throw new NullPointerException("The specified local EJB reference cannot be null.");
        }
        body = new LocalBody(localEJB);
    }

    /** Creates a portable wrapper for a newly created EJB instance using the default JNDI context. */
    public DynamicBeanManager() throws java.rmi.RemoteException, javax.naming.NamingException, javax.ejb.CreateException {
	// localHome stays null when the lookup throws, and that is what sends the constructor down the
	// remote path.
	LocalDynamicBeanManagerHome localHome = null;
	// A missing local home falls back to the remote interface.
	try	{ localHome = getLocalHome(); } catch(javax.naming.NamingException e) { }
	// A lookup that returns null without throwing also takes the remote path, the same as a failed
	// lookup.
	if(localHome != null) {
	    // Once a local home is found, a CreateException from it escapes the constructor. No remote
	    // attempt is made in that case.
	    LocalDynamicBeanManager localEJB = localHome.create();
	    body = new LocalBody(localEJB);
	}
	else {
	    // Lookup, RemoteException and CreateException failures on the remote path propagate
	    // unchanged, and body stays unassigned because the constructor does not complete.
	    RemoteDynamicBeanManager remoteEJB = createRemote();
	    body = new RemoteBody(remoteEJB);
	}
    }

    /** Creates a portable wrapper for a newly created EJB instance using the specified JNDI context key. */
    public DynamicBeanManager(String jndiContextKey) throws NullPointerException, javax.naming.NamingException, java.rmi.RemoteException, javax.ejb.CreateException {
	// Checked before any lookup, so a null key never reaches the local or remote path.
	if(jndiContextKey == null) throw new NullPointerException("The specified JNDI context key cannot be null.");
	LocalDynamicBeanManagerHome localHome = null;
	// A missing local home falls back to the remote interface.
	try	{ localHome = getLocalHome(jndiContextKey); } catch(javax.naming.NamingException e) { }
	// A lookup that returns null without throwing also falls back to remote.
	if(localHome != null) {
	    // A CreateException from a found local home escapes here with no remote attempt.
	    LocalDynamicBeanManager localEJB = localHome.create();
	    body = new LocalBody(localEJB);
	}
	else {
	    // The same key is used for the remote lookup.
	    RemoteDynamicBeanManager remoteEJB = createRemote(jndiContextKey);
	    body = new RemoteBody(remoteEJB);
	}
    }

    /** Creates a portable wrapper for a newly created EJB instance using the specified JNDI context. */
    public DynamicBeanManager(javax.naming.Context jndiContext) throws NullPointerException, javax.naming.NamingException, java.rmi.RemoteException, javax.ejb.CreateException {
	// Checked before any lookup, so a null context never reaches either path.
	if(jndiContext == null) throw new NullPointerException("The specified JNDI context cannot be null.");
	LocalDynamicBeanManagerHome localHome = null;
	// A missing local home falls back to the remote interface.
	try	{ localHome = getLocalHome(jndiContext); } catch(javax.naming.NamingException e) { }
	// A lookup that returns null without throwing also falls back to remote.
	if(localHome != null) {
	    // A CreateException from a found local home escapes here with no remote attempt.
	    LocalDynamicBeanManager localEJB = localHome.create();
	    body = new LocalBody(localEJB);
	}
	else {
	    // The same context is used for the remote lookup.
	    RemoteDynamicBeanManager remoteEJB = createRemote(jndiContext);
	    body = new RemoteBody(remoteEJB);
	}
    }

    //--------------------------------------------------------------------------
    // The business methods.
    //--------------------------------------------------------------------------

    /**
     * Returns the specified EJB.
     *
     * @return RemoteEJB or LocalEJB.
     */
    public Object getEJB() { return body.getEJB(); }

    /**
     * Removes the EJB.
     */
    public void removeEJB() throws Exception { body.removeEJB(); }

    /**
     * Returns the identity property for the specified bean type.
     *
     * @param ctx User context containing security credentials.
     * @param beanType Target bean type.
     *
     * @return The identity property.
     */
    public String getIdentityProperty(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType) throws java.rmi.RemoteException {
        try {
            // Every business method below has this shape: delegate to body, log at SEVERE, then
            // rethrow the same exception object so callers see its original type and stack trace.
            // Nothing is retried or converted.
            return body.getIdentityProperty(ctx, beanType);
        }
        catch(java.rmi.RemoteException e) {
            // RemoteException is the only checked exception Body declares, so no catch for
            // Exception or Throwable is needed. LOGGER is static, so it is shared by all wrappers
            // and is not part of the serialized state.
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            // LocalBody declares no checked exceptions, so failures from a local bean arrive in
            // this branch or the Error branch, never as RemoteException.
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            // Errors are logged and then rethrown unchanged, and nothing here tries to recover
            // from them.
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Returns a dynamic bean.
     *
     * @param ctx User context containing security credentials.
     * @param beanType Target bean type.
     * @param beanId The key for the specified target entity.
     * @param subSamplingPermitted if false does not use the memcache subsampling. Use subsampling when the probability have incorrect data is accepted. (Default 'false')
     *
     * @return Return the requested dynamic bean.
     */
    public com.norvono.core.beans.TypedDynamicBean getBean(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, long beanId, boolean subSamplingPermitted) throws NullPointerException, java.rmi.RemoteException {
        try {
            // subSamplingPermitted is forwarded exactly as given. The three-argument form below
            // sends no flag at all, so the documented default is applied by the bean, not by this
            // wrapper.
            return body.getBean(ctx, beanType, beanId, subSamplingPermitted);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Returns a dynamic bean.
     *
     * @param ctx User context containing security credentials.
     * @param beanType Target bean type.
     * @param beanId The key for the specified target entity.
     *
     * @return Return the requested dynamic bean.
     */
    public com.norvono.core.beans.TypedDynamicBean getBean(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, long beanId) throws NullPointerException, java.rmi.RemoteException {
        try {
            // No subsampling flag is sent, so whatever default the bean uses for it applies.
            return body.getBean(ctx, beanType, beanId);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Checks if dynamic bean exist.
     *
     * @param ctx User context containing security credentials.
     * @param beanType Target bean type.
     * @param beanId The key for the specified target entity.
     * @param subSamplingPermitted if false does not use the memcache subsampling. Use subsampling when the probability have incorrect data is accepted. (Default 'false')
     *
     * @return true if the dynamic bean exist.
     */
    public boolean checkBean(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, long beanId, boolean subSamplingPermitted) throws NullPointerException, java.rmi.RemoteException {
        try {
            // A primitive boolean comes back, so a missing bean can only be reported as false or
            // as an exception, never as null.
            return body.checkBean(ctx, beanType, beanId, subSamplingPermitted);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Checks if dynamic bean exist.
     *
     * @param ctx User context containing security credentials.
     * @param beanType Target bean type.
     * @param beanId The key for the specified target entity.
     *
     * @return true if the dynamic bean exist.
     */
    public boolean checkBean(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, long beanId) throws NullPointerException, java.rmi.RemoteException {
        try {
            // Same check with no subsampling flag, so the bean decides whether subsampling
            // applies.
            return body.checkBean(ctx, beanType, beanId);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Returns matching beans of specified type.
     *
     * @param ctx User context containing security credentials and logical name.
     * @param beanType Target bean type.
     * @param filters Select the specified match beans.
     * @param optionsMap a map option to filter beans [ key=option name, value=option value, ... ].
     * @param includeDeleted include the deleted beans. (Default 'false')
     *
     * @return A non null Hashtable or an empty map will be returned if none exist.
     */
    public java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.List filters, java.util.Map optionsMap, boolean includeDeleted) throws NullPointerException, java.rmi.RemoteException {
        try {
            // The compile-time type of filters picks this List overload or the Map overload
            // further down. The two forward to different bean methods.
            return body.getBeans(ctx, beanType, filters, optionsMap, includeDeleted);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Returns matching beans of specified type.
     *
     * @param ctx User context containing security credentials and logical name.
     * @param beanType Target bean type.
     * @param filters Select the specified match beans.
     * @param optionsMap a map option to filter beans [ key=option name, value=option value, ... ].
     *
     * @return A non null Hashtable or an empty map will be returned if none exist.
     */
    public java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.List filters, java.util.Map optionsMap) throws NullPointerException, java.rmi.RemoteException {
        try {
            // No includeDeleted flag is sent, so whether deleted beans appear is decided by the
            // bean.
            return body.getBeans(ctx, beanType, filters, optionsMap);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Returns matching beans of specified type.
     *
     * @param ctx User context containing security credentials and logical name.
     * @param beanType Target bean type.
     * @param filters Select the specified match beans.
     * @param includeDeleted include the deleted beans. (Default 'false')
     *
     * @return A non null Hashtable or an empty map will be returned if none exist.
     */
    public java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.List filters, boolean includeDeleted) throws NullPointerException, java.rmi.RemoteException {
        try {
            // Only includeDeleted is added to the filter list, and no options map is sent.
            return body.getBeans(ctx, beanType, filters, includeDeleted);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Returns matching beans of specified type.
     *
     * @param ctx User context containing security credentials and logical name.
     * @param beanType Target bean type.
     * @param filters Select the specified match beans.
     *
     * @return A non null Hashtable or an empty map will be returned if none exist.
     */
    public java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.List filters) throws NullPointerException, java.rmi.RemoteException {
        try {
            // A bare null as the third argument fits the List, Map and String overloads equally
            // and does not compile. Callers must cast it to pick filters, a Map of filters or a
            // field name.
            return body.getBeans(ctx, beanType, filters);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Returns matching beans of specified type.
     *
     * @param ctx User context containing security credentials and logical name.
     * @param beanType Target bean type.
     * @param includeDeleted include the deleted beans. (Default 'false')
     *
     * @return A non null Hashtable or an empty map will be returned if none exist.
     */
    public java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, boolean includeDeleted) throws NullPointerException, java.rmi.RemoteException {
        try {
            // With no filters, includeDeleted is the only thing that narrows or widens the result.
            return body.getBeans(ctx, beanType, includeDeleted);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Returns matching beans of specified type.
     *
     * @param ctx User context containing security credentials and logical name.
     * @param beanType Target bean type.
     *
     * @return A non null Hashtable or an empty map will be returned if none exist.
     */
    public java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType) throws NullPointerException, java.rmi.RemoteException {
        try {
            // No filter or flag is forwarded, so any default such as excluding deleted beans is
            // left to the bean.
            return body.getBeans(ctx, beanType);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Returns matching beans of specified type.
     *
     * @param ctx User context containing security credentials and logical name.
     * @param beanType Target bean type.
     * @param filters Select the specified match beans.
     * @param optionsMap a map option to filter beans [ key=option name, value=option value, ... ].
     * @param includeDeleted include the deleted beans. (Default 'false')
     *
     * @return A non null Hashtable or an empty map will be returned if none exist.
     */
    public java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.Map filters, java.util.Map optionsMap, boolean includeDeleted) throws NullPointerException, java.rmi.RemoteException {
        try {
            // Here filters is a Map rather than a List. The static type of the argument alone
            // decides which bean method receives it.
            return body.getBeans(ctx, beanType, filters, optionsMap, includeDeleted);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Returns matching beans of specified type.
     *
     * @param ctx User context containing security credentials and logical name.
     * @param beanType Target bean type.
     * @param filters Select the specified match beans.
     * @param optionsMap a map option to filter beans [ key=option name, value=option value, ... ].
     *
     * @return A non null Hashtable or an empty map will be returned if none exist.
     */
    public java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.Map filters, java.util.Map optionsMap) throws NullPointerException, java.rmi.RemoteException {
        try {
            return body.getBeans(ctx, beanType, filters, optionsMap);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Returns matching beans of specified type.
     *
     * @param ctx User context containing security credentials and logical name.
     * @param beanType Target bean type.
     * @param filters Select the specified match beans.
     * @param includeDeleted include the deleted beans. (Default 'false')
     *
     * @return A non null Hashtable or an empty map will be returned if none exist.
     */
    public java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.Map filters, boolean includeDeleted) throws NullPointerException, java.rmi.RemoteException {
        try {
            // A Map of filters with includeDeleted but no options map.
            return body.getBeans(ctx, beanType, filters, includeDeleted);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Returns matching beans of specified type.
     *
     * @param ctx User context containing security credentials and logical name.
     * @param beanType Target bean type.
     * @param filters Select the specified match beans.
     *
     * @return A non null Hashtable or an empty map will be returned if none exist.
     */
    public java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.Map filters) throws NullPointerException, java.rmi.RemoteException {
        try {
            // A bare null as filters does not compile here for the same reason as in the
            // three-argument List form above.
            return body.getBeans(ctx, beanType, filters);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Returns matching beans of specified type.
     *
     * @param ctx User context containing security credentials and logical name.
     * @param beanType Target bean type.
     * @param nameField Name of field to target.
     * @param name Name of beans to return.
     * @param optionsMap a map option to filter beans [ key=option name, value=option value, ... ].
     * @param includeDeleted include the deleted beans. (Default 'false')
     *
     * @return A non null Hashtable or an empty map will be returned if none exist.
     */
    public java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.lang.Object name, java.util.Map optionsMap, boolean includeDeleted) throws NullPointerException, java.rmi.RemoteException {
        try {
            // The compile-time type of name picks this Object overload or the List and Map ones. A
            // List held in a variable declared as Object is sent here, not to the List form.
            return body.getBeans(ctx, beanType, nameField, name, optionsMap, includeDeleted);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Returns matching beans of specified type.
     *
     * @param ctx User context containing security credentials and logical name.
     * @param beanType Target bean type.
     * @param nameField Name of field to target.
     * @param name Name of beans to return.
     * @param optionsMap a map option to filter beans [ key=option name, value=option value, ... ].
     *
     * @return A non null Hashtable or an empty map will be returned if none exist.
     */
    public java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.lang.Object name, java.util.Map optionsMap) throws NullPointerException, java.rmi.RemoteException {
        try {
            // No includeDeleted flag is sent with this name query, so the bean applies its own
            // default.
            return body.getBeans(ctx, beanType, nameField, name, optionsMap);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Returns matching beans of specified type.
     *
     * @param ctx User context containing security credentials and logical name.
     * @param beanType Target bean type.
     * @param nameField Name of field to target.
     * @param name Name of beans to return.
     * @param includeDeleted include the deleted beans. (Default 'false')
     *
     * @return A non null Hashtable or an empty map will be returned if none exist.
     */
    public java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.lang.Object name, boolean includeDeleted) throws NullPointerException, java.rmi.RemoteException {
        try {
            // name is typed Object, so any value other than a List or Map, boxed primitives
            // included, is matched through this overload.
            return body.getBeans(ctx, beanType, nameField, name, includeDeleted);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Returns matching beans of specified type.
     *
     * @param ctx User context containing security credentials and logical name.
     * @param beanType Target bean type.
     * @param nameField Name of field to target.
     * @param name Name of beans to return.
     *
     * @return A non null Hashtable or an empty map will be returned if none exist.
     */
    public java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.lang.Object name) throws NullPointerException, java.rmi.RemoteException {
        try {
            // A literal null for name fits the Object, List and Map overloads, and List and Map
            // are equally specific, so such a call does not compile. Callers must cast the null to
            // the overload they mean.
            return body.getBeans(ctx, beanType, nameField, name);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Returns matching beans of specified type.
     *
     * @param ctx User context containing security credentials and logical name.
     * @param beanType Target bean type.
     * @param nameField Name of field to target.
     * @param name Name of beans to return.
     * @param optionsMap a map option to filter beans [ key=option name, value=option value, ... ].
     * @param includeDeleted include the deleted beans. (Default 'false')
     *
     * @return A non null Hashtable or an empty map will be returned if none exist.
     */
    public java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.util.List name, java.util.Map optionsMap, boolean includeDeleted) throws NullPointerException, java.rmi.RemoteException {
        try {
            // A List for name is forwarded to the bean's List overload. How several values are
            // combined is decided by the bean.
            return body.getBeans(ctx, beanType, nameField, name, optionsMap, includeDeleted);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Returns matching beans of specified type.
     *
     * @param ctx User context containing security credentials and logical name.
     * @param beanType Target bean type.
     * @param nameField Name of field to target.
     * @param name Name of beans to return.
     * @param optionsMap a map option to filter beans [ key=option name, value=option value, ... ].
     *
     * @return A non null Hashtable or an empty map will be returned if none exist.
     */
    public java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.util.List name, java.util.Map optionsMap) throws NullPointerException, java.rmi.RemoteException {
        try {
            return body.getBeans(ctx, beanType, nameField, name, optionsMap);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Returns matching beans of specified type.
     *
     * @param ctx User context containing security credentials and logical name.
     * @param beanType Target bean type.
     * @param nameField Name of field to target.
     * @param name Name of beans to return.
     * @param includeDeleted include the deleted beans. (Default 'false')
     *
     * @return A non null Hashtable or an empty map will be returned if none exist.
     */
    public java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.util.List name, boolean includeDeleted) throws NullPointerException, java.rmi.RemoteException {
        try {
            // The List form of name with includeDeleted but no options map.
            return body.getBeans(ctx, beanType, nameField, name, includeDeleted);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Returns matching beans of specified type.
     *
     * @param ctx User context containing security credentials and logical name.
     * @param beanType Target bean type.
     * @param nameField Name of field to target.
     * @param name Name of beans to return.
     *
     * @return A non null Hashtable or an empty map will be returned if none exist.
     */
    public java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.util.List name) throws NullPointerException, java.rmi.RemoteException {
        try {
            return body.getBeans(ctx, beanType, nameField, name);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Returns matching beans of specified type.
     *
     * @param ctx User context containing security credentials and logical name.
     * @param beanType Target bean type.
     * @param nameField Name of field to target.
     * @param includeDeleted include the deleted beans. (Default 'false')
     *
     * @return A non null Hashtable or an empty map will be returned if none exist.
     */
    public java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, boolean includeDeleted) throws NullPointerException, java.rmi.RemoteException {
        try {
            // Only a field name is sent, with no value to match. What a field-only query selects
            // is up to the bean.
            return body.getBeans(ctx, beanType, nameField, includeDeleted);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Returns matching beans of specified type.
     *
     * @param ctx User context containing security credentials and logical name.
     * @param beanType Target bean type.
     * @param nameField Name of field to target.
     *
     * @return A non null Hashtable or an empty map will be returned if none exist.
     */
    public java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField) throws NullPointerException, java.rmi.RemoteException {
        try {
            // Forwards the field name alone, without includeDeleted or options.
            return body.getBeans(ctx, beanType, nameField);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Returns matching beans of specified type.
     *
     * @param ctx User context containing security credentials and logical name.
     * @param beanType Target bean type.
     * @param nameField Name of field to target.
     * @param name Name of beans to return.
     * @param optionsMap a map option to filter beans [ key=option name, value=option value, ... ].
     * @param includeDeleted include the deleted beans. (Default 'false')
     *
     * @return A non null Hashtable or an empty map will be returned if none exist.
     */
    public java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.util.Map name, java.util.Map optionsMap, boolean includeDeleted) throws NullPointerException, java.rmi.RemoteException {
        try {
            // A Map for name goes to the bean's Map overload, which is a different method from the
            // Object and List forms.
            return body.getBeans(ctx, beanType, nameField, name, optionsMap, includeDeleted);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Returns matching beans of specified type.
     *
     * @param ctx User context containing security credentials and logical name.
     * @param beanType Target bean type.
     * @param nameField Name of field to target.
     * @param name Name of beans to return.
     * @param optionsMap a map option to filter beans [ key=option name, value=option value, ... ].
     *
     * @return A non null Hashtable or an empty map will be returned if none exist.
     */
    public java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.util.Map name, java.util.Map optionsMap) throws NullPointerException, java.rmi.RemoteException {
        try {
            return body.getBeans(ctx, beanType, nameField, name, optionsMap);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Returns matching beans of specified type.
     *
     * @param ctx User context containing security credentials and logical name.
     * @param beanType Target bean type.
     * @param nameField Name of field to target.
     * @param name Name of beans to return.
     * @param includeDeleted include the deleted beans. (Default 'false')
     *
     * @return A non null Hashtable or an empty map will be returned if none exist.
     */
    public java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.util.Map name, boolean includeDeleted) throws NullPointerException, java.rmi.RemoteException {
        try {
            // The Map form of name with includeDeleted and no options map.
            return body.getBeans(ctx, beanType, nameField, name, includeDeleted);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Returns matching beans of specified type.
     *
     * @param ctx User context containing security credentials and logical name.
     * @param beanType Target bean type.
     * @param nameField Name of field to target.
     * @param name Name of beans to return.
     *
     * @return A non null Hashtable or an empty map will be returned if none exist.
     */
    public java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.util.Map name) throws NullPointerException, java.rmi.RemoteException {
        try {
            // A literal null for name does not compile here for the same reason as in the Object
            // form.
            return body.getBeans(ctx, beanType, nameField, name);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Returns matching beans of specified type.
     *
     * @param ctx User context containing security credentials and logical name.
     * @param beanType Target bean type.
     * @param nameField Name of field to target.
     * @param nameFilter Select the specified match beans.
     * @param name Name of beans to return.
     * @param optionsMap a map option to filter beans [ key=option name, value=option value, ... ].
     * @param includeDeleted include the deleted beans. (Default 'false')
     *
     * @return A non null Hashtable or an empty map will be returned if none exist.
     */
    public java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.lang.String nameFilter, java.lang.Object name, java.util.Map optionsMap, boolean includeDeleted) throws NullPointerException, java.rmi.RemoteException {
        try {
            // nameField and nameFilter are both Strings, so swapping them still compiles. Only
            // their position tells the bean which is the field and which is the filter.
            return body.getBeans(ctx, beanType, nameField, nameFilter, name, optionsMap, includeDeleted);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Returns matching beans of specified type.
     *
     * @param ctx User context containing security credentials and logical name.
     * @param beanType Target bean type.
     * @param nameField Name of field to target.
     * @param nameFilter Select the specified match beans.
     * @param name Name of beans to return.
     * @param optionsMap a map option to filter beans [ key=option name, value=option value, ... ].
     *
     * @return A non null Hashtable or an empty map will be returned if none exist.
     */
    public java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.lang.String nameFilter, java.lang.Object name, java.util.Map optionsMap) throws NullPointerException, java.rmi.RemoteException {
        try {
            // Same ordering rule as the seven-argument form: nameField first, nameFilter second,
            // then the value.
            return body.getBeans(ctx, beanType, nameField, nameFilter, name, optionsMap);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Returns matching beans of specified type.
     *
     * @param ctx User context containing security credentials and logical name.
     * @param beanType Target bean type.
     * @param nameField Name of field to target.
     * @param nameFilter Select the specified match beans.
     * @param name Name of beans to return.
     * @param includeDeleted include the deleted beans. (Default 'false')
     *
     * @return A non null Hashtable or an empty map will be returned if none exist.
     */
    public java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.lang.String nameFilter, java.lang.Object name, boolean includeDeleted) throws NullPointerException, java.rmi.RemoteException {
        try {
            // nameFilter comes before name and includeDeleted is last, and both Strings must be in
            // this order.
            return body.getBeans(ctx, beanType, nameField, nameFilter, name, includeDeleted);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Returns matching beans of specified type.
     *
     * @param ctx User context containing security credentials and logical name.
     * @param beanType Target bean type.
     * @param nameField Name of field to target.
     * @param nameFilter Select the specified match beans.
     * @param name Name of beans to return.
     *
     * @return A non null Hashtable or an empty map will be returned if none exist.
     */
    public java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.lang.String nameFilter, java.lang.Object name) throws NullPointerException, java.rmi.RemoteException {
        try {
            // A call with two Strings followed by a Map fits both this overload and the (Object
            // name, Map optionsMap) overload, and neither is more specific, so it does not
            // compile. Casting one argument settles which method runs.
            return body.getBeans(ctx, beanType, nameField, nameFilter, name);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Finds matching beans of specified type.
     *
     * @param ctx User context containing security credentials and logical name.
     * @param beanType Target bean type.
     * @param filters Select the specified match beans.
     * @param includeDeleted include the deleted beans. (Default 'false')
     *
     * @return A non null Set or an empty set will be returned if none exist.
     */
    public java.util.Set findBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.List filters, boolean includeDeleted) throws NullPointerException, java.rmi.RemoteException {
        try {
            // For findBeans a List is filters. A Map in the same place is optionsMap, unlike
            // getBeans where a Map there is filters.
            return body.findBeans(ctx, beanType, filters, includeDeleted);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Finds matching beans of specified type.
     *
     * @param ctx User context containing security credentials and logical name.
     * @param beanType Target bean type.
     * @param filters Select the specified match beans.
     *
     * @return A non null Set or an empty set will be returned if none exist.
     */
    public java.util.Set findBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.List filters) throws NullPointerException, java.rmi.RemoteException {
        try {
            // A bare null third argument is ambiguous between this List form and the Map form and
            // does not compile.
            return body.findBeans(ctx, beanType, filters);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Finds matching beans of specified type.
     *
     * @param ctx User context containing security credentials and logical name.
     * @param beanType Target bean type.
     * @param includeDeleted include the deleted beans. (Default 'false')
     *
     * @return A non null Set or an empty set will be returned if none exist.
     */
    public java.util.Set findBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, boolean includeDeleted) throws NullPointerException, java.rmi.RemoteException {
        try {
            return body.findBeans(ctx, beanType, includeDeleted);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Finds matching beans of specified type.
     *
     * @param ctx User context containing security credentials and logical name.
     * @param beanType Target bean type.
     *
     * @return A non null Set or an empty set will be returned if none exist.
     */
    public java.util.Set findBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType) throws NullPointerException, java.rmi.RemoteException {
        try {
            // Forwards only ctx and beanType, so every other choice is the bean's default.
            return body.findBeans(ctx, beanType);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Finds matching beans of specified type.
     *
     * @param ctx User context containing security credentials and logical name.
     * @param beanType Target bean type.
     * @param optionsMap a map option to filter beans [ key=option name, value=option value, ... ].
     * @param includeDeleted include the deleted beans. (Default 'false')
     *
     * @return A non null Set or an empty set will be returned if none exist.
     */
    public java.util.Set findBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.Map optionsMap, boolean includeDeleted) throws NullPointerException, java.rmi.RemoteException {
        try {
            // The Map here is optionsMap, not filters, even though getBeans takes a Map of filters
            // in the same position.
            return body.findBeans(ctx, beanType, optionsMap, includeDeleted);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Finds matching beans of specified type.
     *
     * @param ctx User context containing security credentials and logical name.
     * @param beanType Target bean type.
     * @param optionsMap a map option to filter beans [ key=option name, value=option value, ... ].
     *
     * @return A non null Set or an empty set will be returned if none exist.
     */
    public java.util.Set findBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.Map optionsMap) throws NullPointerException, java.rmi.RemoteException {
        try {
            return body.findBeans(ctx, beanType, optionsMap);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Search the specified dynamic bean type for matching beans.
     *
     * @param ctx User context containing security credentials.
     * @param beanType Target bean type.
     * @param nameField Target bean field.
     * @param nameValue Target bean field value.
     * @param includeDeleted include the deleted beans. (Default 'false')
     *
     * @return A non-null Set or an empty set will be returned if none exist.
     */
    public java.util.Set findBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.lang.Object nameValue, boolean includeDeleted) throws NullPointerException, java.rmi.RemoteException {
        try {
            // nameValue is typed Object with no List or Map variant in findBeans, so a collection
            // passed here is sent as a single value.
            return body.findBeans(ctx, beanType, nameField, nameValue, includeDeleted);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Search the specified dynamic bean type for matching beans.
     *
     * @param ctx User context containing security credentials.
     * @param beanType Target bean type.
     * @param nameField Target bean field.
     * @param nameValue Target bean field value.
     *
     * @return A non-null Set or an empty set will be returned if none exist.
     */
    public java.util.Set findBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.lang.Object nameValue) throws NullPointerException, java.rmi.RemoteException {
        try {
            return body.findBeans(ctx, beanType, nameField, nameValue);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Counts matching beans of specified type.
     *
     * @param ctx User context containing security credentials and logical name.
     * @param beanType Target bean type.
     * @param filters Select the specified match beans.
     * @param includeDeleted include the deleted beans. (Default 'false')
     *
     * @return The number of matching beans.
     */
    public int countBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.List filters, boolean includeDeleted) throws NullPointerException, java.rmi.RemoteException {
        try {
            // Returns an int count, so a total above Integer.MAX_VALUE cannot be expressed through
            // this signature.
            return body.countBeans(ctx, beanType, filters, includeDeleted);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Counts matching beans of specified type.
     *
     * @param ctx User context containing security credentials and logical name.
     * @param beanType Target bean type.
     * @param filters Select the specified match beans.
     *
     * @return The number of matching beans.
     */
    public int countBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.List filters) throws NullPointerException, java.rmi.RemoteException {
        try {
            return body.countBeans(ctx, beanType, filters);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Counts all matching beans of specified type.
     *
     * @param ctx User context containing security credentials and logical name.
     * @param beanType Target bean type.
     * @param includeDeleted include the deleted beans. (Default 'false')
     *
     * @return The number of matching beans.
     */
    public int countBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, boolean includeDeleted) throws NullPointerException, java.rmi.RemoteException {
        try {
            // With no filters, only includeDeleted is sent along with the type.
            return body.countBeans(ctx, beanType, includeDeleted);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Counts all matching beans of specified type.
     *
     * @param ctx User context containing security credentials and logical name.
     * @param beanType Target bean type.
     *
     * @return The number of matching beans.
     */
    public int countBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType) throws NullPointerException, java.rmi.RemoteException {
        try {
            return body.countBeans(ctx, beanType);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Counts all matching beans of specified type.
     *
     * @param ctx User context containing security credentials and logical name.
     * @param beanType Target bean type.
     * @param optionsMap a map option to filter beans [ key=option name, value=option value, ... ].
     * @param includeDeleted include the deleted beans. (Default 'false')
     *
     * @return The number of matching beans.
     */
    public int countBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.Map optionsMap, boolean includeDeleted) throws NullPointerException, java.rmi.RemoteException {
        try {
            // As in findBeans, a Map in this position is optionsMap, not filters.
            return body.countBeans(ctx, beanType, optionsMap, includeDeleted);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Counts all matching beans of specified type.
     *
     * @param ctx User context containing security credentials and logical name.
     * @param beanType Target bean type.
     * @param optionsMap a map option to filter beans [ key=option name, value=option value, ... ].
     *
     * @return The number of matching beans.
     */
    public int countBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.Map optionsMap) throws NullPointerException, java.rmi.RemoteException {
        try {
            return body.countBeans(ctx, beanType, optionsMap);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Counts matching beans of the specified type.
     *
     * @param ctx User context containing security credentials and logical name.
     * @param beanType Target bean type.
     * @param nameField Name of field to target.
     * @param nameFilter Select the specified match beans.
     * @param includeDeleted include the deleted beans. (Default 'false')
     *
     * @return The number of matching beans.
     */
    public int countBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.lang.Object nameFilter, boolean includeDeleted) throws NullPointerException, java.rmi.RemoteException {
        try {
            // The nameFilter argument here is typed Object and plays the role nameValue plays
            // elsewhere. It is the value matched against nameField.
            return body.countBeans(ctx, beanType, nameField, nameFilter, includeDeleted);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Counts matching beans of the specified type.
     *
     * @param ctx User context containing security credentials and logical name.
     * @param beanType Target bean type.
     * @param nameField Name of field to target.
     * @param nameFilter Select the specified match beans.
     *
     * @return The number of matching beans.
     */
    public int countBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.lang.Object nameFilter) throws NullPointerException, java.rmi.RemoteException {
        try {
            return body.countBeans(ctx, beanType, nameField, nameFilter);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Create a new dynamic bean.
     *
     * @param ctx User context containing security credentials and logical name.
     * @param bean Bean entity to persist.
     *
     * @return  Return the beans persistent identifer.
     */
    public long createBean(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.TypedDynamicBean bean) throws java.rmi.RemoteException {
        try {
            // Returns a primitive long, so the bean cannot signal a missing id with null. A failed
            // create has to come back as an exception.
            return body.createBean(ctx, bean);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Updates a dynamic bean.
     *
     * @param ctx User context containing security credentials and logical name.
     * @param bean Bean to persist.  This attribute must have a unique bean id.  This is used to persist the entity.
     * @param updateTimestamp set the timestamp property. (Default 'false')
     * @param cacheUpdate set the memcache json entity). (Default 'true')
     *
     * @return true bean was updated.
     */
    public boolean updateBean(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.TypedDynamicBean bean, boolean updateTimestamp, boolean cacheUpdate) throws java.rmi.RemoteException {
        try {
            // updateTimestamp and cacheUpdate are both forwarded. The shorter overloads below send
            // neither or only the first, leaving the rest to the bean.
            return body.updateBean(ctx, bean, updateTimestamp, cacheUpdate);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Updates a dynamic bean.
     *
     * @param ctx User context containing security credentials and logical name.
     * @param bean Bean to persist.  This attribute must have a unique bean id.  This is used to persist the entity.
     * @param updateTimestamp set the timestamp property. (Default 'false')
     *
     * @return true bean was updated.
     */
    public boolean updateBean(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.TypedDynamicBean bean, boolean updateTimestamp) throws java.rmi.RemoteException {
        try {
            // cacheUpdate is not sent, so the bean's own default applies for the cache.
            return body.updateBean(ctx, bean, updateTimestamp);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Updates a dynamic bean.
     *
     * @param ctx User context containing security credentials and logical name.
     * @param bean Bean to persist.  This attribute must have a unique bean id.  This is used to persist the entity.
     *
     * @return true bean was updated.
     */
    public boolean updateBean(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.TypedDynamicBean bean) throws java.rmi.RemoteException {
        try {
            // Neither updateTimestamp nor cacheUpdate is sent, so both defaults are the bean's.
            return body.updateBean(ctx, bean);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Updates the target dynamic beans.
     *
     * @param ctx User context containing security credentials and logical name.
     * @param bean Bean to run conditional update operation against targetBeans parameter.
     * @param updateTimestamp set the timestamp property. (Default 'false')
     * @param targetBeans target beans (Default 'null').
     * @param cacheUpdate set the memcache json beans). (Default 'true')
     *
     * @return The number of the beans updated.
     */
    public int updateBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.TypedDynamicBean bean, boolean updateTimestamp, java.util.List targetBeans, boolean cacheUpdate) throws NullPointerException, java.rmi.RemoteException {
        try {
            // Here updateTimestamp comes before the List and cacheUpdate after it. The (List,
            // boolean) overload below has a different layout.
            return body.updateBeans(ctx, bean, updateTimestamp, targetBeans, cacheUpdate);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Updates the target dynamic beans.
     *
     * @param ctx User context containing security credentials and logical name.
     * @param bean Bean to run conditional update operation against targetBeans parameter.
     * @param updateTimestamp set the timestamp property. (Default 'false')
     * @param targetBeans target beans (Default 'null').
     *
     * @return The number of the beans updated.
     */
    public int updateBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.TypedDynamicBean bean, boolean updateTimestamp, java.util.List targetBeans) throws NullPointerException, java.rmi.RemoteException {
        try {
            // updateTimestamp comes first. The (List, boolean) overload below takes the same
            // values in reverse order and calls a different bean method.
            return body.updateBeans(ctx, bean, updateTimestamp, targetBeans);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Updates the target dynamic beans.
     *
     * @param ctx User context containing security credentials and logical name.
     * @param bean Bean to run conditional update operation against targetBeans parameter.
     * @param targetBeans target beans (Default 'null').
     * @param updateTimestamp set the timestamp property. (Default 'false')
     *
     * @return The number of the beans updated.
     */
    public int updateBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.TypedDynamicBean bean, java.util.List targetBeans, boolean updateTimestamp) throws NullPointerException, java.rmi.RemoteException {
        try {
            // The trailing boolean here is updateTimestamp, while in the Map form further down the
            // trailing boolean is cacheUpdate. Moving a caller from a List of targets to a Map
            // silently changes what that flag means.
            return body.updateBeans(ctx, bean, targetBeans, updateTimestamp);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Updates the target dynamic beans.
     *
     * @param ctx User context containing security credentials and logical name.
     * @param bean Bean to run conditional update operation against targetBeans parameter.
     * @param targetBeans target beans (Default 'null').
     *
     * @return The number of the beans updated.
     */
    public int updateBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.TypedDynamicBean bean, java.util.List targetBeans) throws NullPointerException, java.rmi.RemoteException {
        try {
            // A bare null for targetBeans is ambiguous between this List form and the Map form and
            // does not compile.
            return body.updateBeans(ctx, bean, targetBeans);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Updates the target dynamic beans.
     *
     * @param ctx User context containing security credentials and logical name.
     * @param bean Bean to run conditional update operation against targetBeans parameter.
     * @param targetBeans target beans (Default 'null').
     * @param cacheUpdate set the memcache json beans). (Default 'true')
     *
     * @return The number of the beans updated.
     */
    public int updateBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.TypedDynamicBean bean, java.util.Map targetBeans, boolean cacheUpdate) throws NullPointerException, java.rmi.RemoteException {
        try {
            // The boolean after a Map of targets is cacheUpdate, not updateTimestamp as it is
            // after a List. The two overloads look alike but send the flag to different bean
            // parameters.
            return body.updateBeans(ctx, bean, targetBeans, cacheUpdate);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Updates the target dynamic beans.
     *
     * @param ctx User context containing security credentials and logical name.
     * @param bean Bean to run conditional update operation against targetBeans parameter.
     * @param targetBeans target beans (Default 'null').
     *
     * @return The number of the beans updated.
     */
    public int updateBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.TypedDynamicBean bean, java.util.Map targetBeans) throws NullPointerException, java.rmi.RemoteException {
        try {
            // The Map form sends no flags, so both the timestamp and cache behaviour are the
            // bean's defaults.
            return body.updateBeans(ctx, bean, targetBeans);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }


    /**
     * Updates the target dynamic beans.
     *
     * @param ctx User context containing security credentials and logical name.
     * @param bean Bean to run conditional update operation against targetBeans parameter.
     * @param updateTimestamp set the timestamp property. (Default 'false')
     * @param targetBeans target beans (Default 'null').
     * @param cacheUpdate set the memcache json beans). (Default 'true')
     *
     * @return The number of the beans updated.
     */
    public int updateBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.TypedDynamicBean bean, boolean updateTimestamp, java.util.Map targetBeans, boolean cacheUpdate) throws NullPointerException, java.rmi.RemoteException {
        try {
            // With a Map, the (boolean, Map, boolean) layout matches the List form, so
            // updateTimestamp comes first and cacheUpdate last.
            return body.updateBeans(ctx, bean, updateTimestamp, targetBeans, cacheUpdate);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Updates the target dynamic beans.
     *
     * @param ctx User context containing security credentials and logical name.
     * @param bean Bean to run conditional update operation against targetBeans parameter.
     * @param updateTimestamp set the timestamp property. (Default 'false')
     * @param targetBeans target beans (Default 'null').
     *
     * @return The number of the beans updated.
     */
    public int updateBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.TypedDynamicBean bean, boolean updateTimestamp, java.util.Map targetBeans) throws NullPointerException, java.rmi.RemoteException {
        try {
            // updateTimestamp comes before the Map. Compare the (Map, boolean) form, where the
            // boolean is cacheUpdate.
            return body.updateBeans(ctx, bean, updateTimestamp, targetBeans);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Updates the target dynamic beans.
     *
     * @param ctx User context containing security credentials and logical name.
     * @param bean Bean to run conditional update operation against targetBeans parameter.
     * @param matchName Name of field to match.
     * @param matchValue Value of field to match.
     * @param caseSensitive Case sensitive match. (Default 'true')
     *
     * @return The number of the beans updated.
     */
    public int updateBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.TypedDynamicBean bean, java.lang.String matchName, java.lang.Object matchValue, boolean caseSensitive) throws NullPointerException, java.rmi.RemoteException {
        try {
            // matchValue comes before caseSensitive here but after it in the overloads below. The
            // compile-time types pick the overload, so a String or other non-boolean matchValue
            // can only land here.
            return body.updateBeans(ctx, bean, matchName, matchValue, caseSensitive);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Updates the target dynamic beans.
     *
     * @param ctx User context containing security credentials and logical name.
     * @param bean Bean to run conditional update operation against targetBeans parameter.
     * @param matchName Name of field to match.
     * @param matchValue Value of field to match.
     *
     * @return The number of the beans updated.
     */
    public int updateBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.TypedDynamicBean bean, java.lang.String matchName, java.lang.Object matchValue) throws NullPointerException, java.rmi.RemoteException {
        try {
            // No caseSensitive flag is sent, so the bean decides how the match is compared.
            return body.updateBeans(ctx, bean, matchName, matchValue);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Updates the target dynamic beans.
     *
     * @param ctx User context containing security credentials and logical name.
     * @param bean Bean to run conditional update operation against targetBeans parameter.
     * @param matchName Name of field to match.
     * @param caseSensitive Case sensitive match. (Default 'true')
     * @param matchValue Value of field to match.
     * @param cacheUpdate set the memcache json beans). (Default 'true')
     *
     * @return The number of the beans updated.
     */
    public int updateBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.TypedDynamicBean bean, java.lang.String matchName, boolean caseSensitive, java.lang.Object matchValue, boolean cacheUpdate) throws NullPointerException, java.rmi.RemoteException {
        try {
            // Two boolean literals after matchName need boxing for either this overload or the
            // (Object matchValue, boolean caseSensitive) one, so the call is ambiguous. At least
            // one argument must be typed to choose.
            return body.updateBeans(ctx, bean, matchName, caseSensitive, matchValue, cacheUpdate);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Updates the target dynamic beans.
     *
     * @param ctx User context containing security credentials and logical name.
     * @param bean Bean to run conditional update operation against targetBeans parameter.
     * @param matchName Name of field to match.
     * @param caseSensitive Case sensitive match. (Default 'true')
     * @param matchValue Value of field to match.
     *
     * @return The number of the beans updated.
     */
    public int updateBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.TypedDynamicBean bean, java.lang.String matchName, boolean caseSensitive, java.lang.Object matchValue) throws NullPointerException, java.rmi.RemoteException {
        try {
            // caseSensitive comes before matchValue here, which is the layout of the cacheUpdate
            // overload above minus its last flag.
            return body.updateBeans(ctx, bean, matchName, caseSensitive, matchValue);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Deletes a dynamic bean.
     *
     * @param ctx User context containing security credentials.
     * @param beanType Target entity type.
     * @param beanId Specified target dynamic bean.
     *
     * @return true  if operation is successful.
     */
    public boolean deleteBean(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, long beanId) throws java.rmi.RemoteException {
        try {
            // No softDelete flag is sent, so whether this is a soft or hard delete is decided by
            // the bean, not by this wrapper.
            return body.deleteBean(ctx, beanType, beanId);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Deletes a dynamic bean.
     *
     * @param ctx User context containing security credentials.
     * @param beanType Target entity type.
     * @param beanId Specified target dynamic bean.
     * @param softDelete execute a soft delete. (Default 'true')
     *
     * @return true  if operation is successful.
     */
    public boolean deleteBean(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, long beanId, boolean softDelete) throws java.rmi.RemoteException {
        try {
            // softDelete is forwarded as given. hardDeleteBean and softDeleteBean below are
            // separate bean methods, not this one with a fixed flag.
            return body.deleteBean(ctx, beanType, beanId, softDelete);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Deletes a dynamic bean.
     *
     * @param ctx User context containing security credentials.
     * @param beanType Target entity type.
     * @param beanId Specified target dynamic bean.
     *
     * @return true  if operation is successful.
     */
    public boolean hardDeleteBean(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, long beanId) throws java.rmi.RemoteException {
        try {
            return body.hardDeleteBean(ctx, beanType, beanId);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Marks a dynamic bean for deletion.
     *
     * Soft delete prevents the data from being removed from the datastore.  An entry has a property isDeleted that
     * is normally set to 'false'. If this flag is set to 'true' the bean will not be accessable using normal API access
     * calls.  This way data should always exist for the ability to recover deleted beans.
     *
     * @param ctx User context containing security credentials.
     * @param beanType Target entity type.
     * @param beanId Specified target dynamic bean.
     *
     * @return true  if operation is successful.
     */
    public boolean softDeleteBean(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, long beanId) throws IllegalArgumentException, java.rmi.RemoteException {
        try {
            // IllegalArgumentException is unchecked and passes through the RuntimeException branch
            // like any other.
            return body.softDeleteBean(ctx, beanType, beanId);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Deletes all the specified beans.
     *
     * @param ctx User context containing security credentials.
     * @param beanType Target beans type.
     * @param targetBeans Target beans identifiers [ beanId1, beanId1, ... ].
     *
     * @return The number of dynamic beans successfully deleted.
     */
    public int deleteBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.Set targetBeans) throws java.rmi.RemoteException {
        try {
            // A Set of ids goes to the bean's Set overload. A List or Map of ids reaches different
            // bean methods through the overloads below.
            return body.deleteBeans(ctx, beanType, targetBeans);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Deletes all the specified beans.
     *
     * @param ctx User context containing security credentials.
     * @param beanType Target beans type.
     * @param targetBeans Target beans identifiers [ beanId1, beanId1, ... ].
     * @param softDelete execute a soft delete. (Default 'true')
     *
     * @return The number of dynamic beans successfully deleted.
     */
    public int deleteBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.Set targetBeans, boolean softDelete) throws java.rmi.RemoteException {
        try {
            // softDelete is forwarded, and the overload without it leaves the choice to the bean.
            return body.deleteBeans(ctx, beanType, targetBeans, softDelete);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }


    /**
     * Deletes all the specified beans.
     *
     * @param ctx User context containing security credentials.
     * @param beanType Target beans type.
     * @param targetBeans Target beans identifiers [ beanId1, beanId1, ... ].
     *
     * @return The number of dynamic beans successfully deleted.
     */
    public int hardDeleteBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.Set targetBeans) throws java.rmi.RemoteException {
        try {
            return body.hardDeleteBeans(ctx, beanType, targetBeans);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Marks all the specified beans for deletion.
     *
     * Soft delete prevents the data from being removed from the datastore.  An entry has a property isDeleted that
     * is normally set to 'false'. If this flag is set to 'true' the bean will not be accessable using normal API access
     * calls.  This way data should always exist for the ability to recover deleted beans.
     *
     * @param ctx User context containing security credentials.
     * @param beanType Target beans type.
     * @param targetBeans Target beans identifiers [ beanId1, beanId1, ... ].
     *
     * @return  The number of dynamic beans successfully deleted.
     */
    public int softDeleteBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.Set targetBeans) throws IllegalArgumentException, java.rmi.RemoteException {
        try {
            return body.softDeleteBeans(ctx, beanType, targetBeans);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Deletes all the specified beans.
     *
     * @param ctx User context containing security credentials.
     * @param beanType Target beans type.
     * @param targetBeans Target beans identifiers [ beanId1, beanId1, ... ].
     *
     * @return  The number of dynamic beans successfully deleted.
     */
    public int deleteBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.List targetBeans) throws NullPointerException, java.rmi.RemoteException {
        try {
            // The static type of targetBeans picks the Set, List or Map overload. A bare null does
            // not compile, since no one of the three is more specific.
            return body.deleteBeans(ctx, beanType, targetBeans);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Deletes all the specified beans.
     *
     * @param ctx User context containing security credentials.
     * @param beanType Target beans type.
     * @param targetBeans Target beans identifiers [ beanId1, beanId1, ... ].
     * @param softDelete execute a soft delete. (Default 'true')
     *
     * @return  The number of dynamic beans successfully deleted.
     */
    public int deleteBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.List targetBeans, boolean softDelete) throws NullPointerException, java.rmi.RemoteException {
        try {
            return body.deleteBeans(ctx, beanType, targetBeans, softDelete);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Marks all the specified beans for deletion.
     *
     * Soft delete prevents the data from being removed from the datastore.  An entry has a property isDeleted that
     * is normally set to 'false'. If this flag is set to 'true' the bean will not be accessable using normal API access
     * calls. The data must always exist for the ability to recover deleted beans.
     *
     * @param ctx User context containing security credentials.
     * @param beanType Target beans type.
     * @param targetBeans Target beans identifiers [ beanId1, beanId1, ... ].
     *
     * @return  The number of dynamic beans successfully deleted.
     */
    public int softDeleteBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.List targetBeans) throws NullPointerException, IllegalArgumentException, java.rmi.RemoteException {
        try {
            return body.softDeleteBeans(ctx, beanType, targetBeans);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Deletes all the specified beans.
     *
     * @param ctx User context containing security credentials.
     * @param beanType Target beans type.
     * @param targetBeans Target beans identifiers [ beanId1, beanId1, ... ].
     *
     * @return  The number of dynamic beans successfully deleted.
     */
    public int deleteBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.Map targetBeans) throws NullPointerException, java.rmi.RemoteException {
        try {
            // The Map form of the targets, forwarded without a softDelete flag.
            return body.deleteBeans(ctx, beanType, targetBeans);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Deletes all the specified beans.
     *
     * @param ctx User context containing security credentials.
     * @param beanType Target beans type.
     * @param targetBeans Target beans identifiers [ beanId1, beanId1, ... ].
     * @param softDelete execute a soft delete. (Default 'true')
     *
     * @return  The number of dynamic beans successfully deleted.
     */
    public int deleteBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.Map targetBeans, boolean softDelete) throws NullPointerException, java.rmi.RemoteException {
        try {
            return body.deleteBeans(ctx, beanType, targetBeans, softDelete);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Marks all the specified beans for deletion.
     *
     * Soft delete prevents the data from being removed from the datastore.  An entry has a property isDeleted that
     * is normally set to 'false'. If this flag is set to 'true' the bean will not be accessable using normal API access
     * calls. The data must always exist for the ability to recover deleted beans.
     *
     * @param ctx User context containing security credentials.
     * @param beanType Target beans type.
     * @param targetBeans Target beans identifiers [ beanId1, beanId1, ... ].
     *
     * @return  The number of dynamic beans successfully deleted.
     */
    public int softDeleteBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.Map targetBeans) throws NullPointerException, java.rmi.RemoteException {
        try {
            return body.softDeleteBeans(ctx, beanType, targetBeans);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Deletes all the specified beans.
     *
     * @param ctx User context containing security credentials.
     * @param beanType Target beans type.
     * @param nameField Target field name.
     * @param name Target field name value.
     *
     * @return The number of dynamic beans successfully deleted.
     */
    public int deleteBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.lang.Object name) throws NullPointerException, java.rmi.RemoteException {
        try {
            // Deletes by a field match rather than by ids, and no softDelete flag is sent.
            return body.deleteBeans(ctx, beanType, nameField, name);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Deletes all the specified beans.
     *
     * @param ctx User context containing security credentials.
     * @param beanType Target beans type.
     * @param nameField Target field name.
     * @param name Target field name value.
     * @param softDelete execute a soft delete. (Default 'true')
     *
     * @return The number of dynamic beans successfully deleted.
     */
    public int deleteBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.lang.Object name, boolean softDelete) throws NullPointerException, java.rmi.RemoteException {
        try {
            // The field-match delete with an explicit softDelete flag.
            return body.deleteBeans(ctx, beanType, nameField, name, softDelete);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }


    /**
     * Deletes all the specified beans.
     *
     * @param ctx User context containing security credentials.
     * @param beanType Target beans type.
     * @param nameField Target field name.
     * @param name Target field name value.
     *
     * @return The number of dynamic beans successfully deleted.
     */
    public int hardDeleteBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.lang.Object name) throws NullPointerException, java.rmi.RemoteException {
        try {
            return body.hardDeleteBeans(ctx, beanType, nameField, name);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Marks all the specified beans for deletion.
     *
     * Soft delete prevents the data from being removed from the datastore.  An entry has a property isDeleted that
     * is normally set to 'false'. If this flag is set to 'true' the bean will not be accessable using normal API access
     * calls.  The data must always exist for the ability to recover deleted beans.
     *
     * @param ctx User context containing security credentials.
     * @param beanType Target entity type.
     * @param nameField Target field name.
     * @param name Target field name value.
     *
     * @return The number of dynamic beans successfully deleted.
     */
    public int softDeleteBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.lang.Object name) throws NullPointerException, java.rmi.RemoteException {
        try {
            return body.softDeleteBeans(ctx, beanType, nameField, name);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Returns a json dynamic bean.
     *
     * @param ctx User context containing security credentials.
     * @param beanType Target entity type.
     * @param beanId The key for the specified target entity.
     *
     * @return A not null Json entity object.
     */
    public com.norvono.core.beans.TypedDynamicBean getTypedDynamicBean(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, long beanId) throws NullPointerException, java.rmi.RemoteException {
        try {
            // A separate bean method from getBean. The two are not routed through each other here.
            return body.getTypedDynamicBean(ctx, beanType, beanId);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Checks if dynamic bean exist.
     *
     * @param ctx User context containing security credentials.
     * @param beanType Target entity type.
     * @param beanId The key for the specified target entity.
     *
     * @return true if the dynamic bean exist.
     */
    public boolean checkTypedDynamicBean(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, long beanId) throws NullPointerException, java.rmi.RemoteException {
        try {
            // Returns a primitive boolean, so absence is reported as false or as an exception.
            return body.checkTypedDynamicBean(ctx, beanType, beanId);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Returns a collection of target beans.
     *
     * @param ctx User context containing security credentials.
     * @param beanType Target beans type.
     * @param beanFilter Bean filter.
     * @param options Select the specified match beans.
     *
     * @return A not null Datastore beans object.
     */
    public java.util.Map getTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.List beanFilter, java.util.Map options) throws NullPointerException, java.rmi.RemoteException {
        try {
            return body.getTypedDynamicBeans(ctx, beanType, beanFilter, options);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Returns a collection of target beans.
     *
     * @param ctx User context containing security credentials.
     * @param beanType Target beans type.
     * @param beanFilter Bean filter.
     *
     * @return A not null Datastore beans object.
     */
    public java.util.Map getTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.List beanFilter) throws NullPointerException, java.rmi.RemoteException {
        try {
            return body.getTypedDynamicBeans(ctx, beanType, beanFilter);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Returns all matching beans.
     *
     * @param ctx User context containing security credentials.
     * @param beanType Target entity type.
     *
     * @return A non null map will be returned if none exist.
     */
    public java.util.Map getTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType) throws NullPointerException, java.rmi.RemoteException {
        try {
            // Forwards only the type, so no filter or options are applied on this side.
            return body.getTypedDynamicBeans(ctx, beanType);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Returns all matching beans.
     *
     * @param ctx User context containing security credentials.
     * @param beanType Target entity type.
     * @param beanFilter Bean filter.
     * @param options Select the specified match beans.
     *
     * @return A non null map will be returned if none exist.
     */
    public java.util.Map getTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.Map beanFilter, java.util.Map options) throws NullPointerException, java.rmi.RemoteException {
        try {
            // A Map of filters plus options. The static type of beanFilter picks this form or the
            // List form.
            return body.getTypedDynamicBeans(ctx, beanType, beanFilter, options);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Returns a collection of target beans.
     *
     * @param ctx User context containing security credentials.
     * @param beanType Target beans type.
     * @param beanFilter Bean filter.
     *
     * @return A not null Datastore beans object.
     */
    public java.util.Map getTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.Map beanFilter) throws NullPointerException, java.rmi.RemoteException {
        try {
            return body.getTypedDynamicBeans(ctx, beanType, beanFilter);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Returns all matching beans.
     *
     * @param ctx User context containing security credentials.
     * @param beanType Target entity type.
     * @param nameField Target bean field.
     * @param nameValue Target bean field value.
     * @param options Select the specified match beans.
     *
     * @return A non null map will be returned if none exist.
     */
    public java.util.Map getTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.lang.Object nameValue, java.util.Map options) throws NullPointerException, java.rmi.RemoteException {
        try {
            // nameValue is typed Object here. Lists and Maps declared as such are sent to their
            // own overloads instead.
            return body.getTypedDynamicBeans(ctx, beanType, nameField, nameValue, options);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Returns all matching beans.
     *
     * @param ctx User context containing security credentials.
     * @param beanType Target entity type.
     * @param nameField Target bean field.
     * @param nameValue Target bean field value.
     *
     * @return A non null map will be returned if none exist.
     */
    public java.util.Map getTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.lang.Object nameValue) throws NullPointerException, java.rmi.RemoteException {
        try {
            // A literal null for nameValue fits the Object, List and Map overloads and does not
            // compile without a cast.
            return body.getTypedDynamicBeans(ctx, beanType, nameField, nameValue);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Returns all matching beans.
     *
     * @param ctx User context containing security credentials.
     * @param beanType Target entity type.
     * @param nameField Target bean field.
     * @param nameValue Target bean field value.
     * @param options Select the specified match beans.
     *
     * @return A non null map will be returned if none exist.
     */
    public java.util.Map getTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.util.List nameValue, java.util.Map options) throws NullPointerException, java.rmi.RemoteException {
        try {
            return body.getTypedDynamicBeans(ctx, beanType, nameField, nameValue, options);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Returns all matching beans.
     *
     * @param ctx User context containing security credentials.
     * @param beanType Target entity type.
     * @param nameField Target bean field.
     * @param nameValue Target bean field value.
     *
     * @return A non null map will be returned if none exist.
     */
    public java.util.Map getTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.util.List nameValue) throws NullPointerException, java.rmi.RemoteException {
        try {
            return body.getTypedDynamicBeans(ctx, beanType, nameField, nameValue);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Returns all matching beans.
     *
     * @param ctx User context containing security credentials.
     * @param beanType Target entity type.
     * @param nameField Target bean field.
     * @param nameValue Target bean field values.
     * @param options Select the specified match beans.
     *
     * @return A non null map will be returned if none exist.
     */
    public java.util.Map getTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.util.Map nameValue, java.util.Map options) throws NullPointerException, java.rmi.RemoteException {
        try {
            // A Map here is nameValue, and the trailing Map is options. With only one Map after
            // nameField, it is options.
            return body.getTypedDynamicBeans(ctx, beanType, nameField, nameValue, options);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Returns all matching beans.
     *
     * @param ctx User context containing security credentials.
     * @param beanType Target entity type.
     * @param nameField Target bean field.
     * @param options Select the specified match beans.
     *
     * @return A non null map will be returned if none exist.
     */
    public java.util.Map getTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.util.Map options) throws NullPointerException, java.rmi.RemoteException {
        // In this family a Map after nameField is taken as options. In getBeans the same (String,
        // Map) shape treats the Map as the value to match, so the two are not interchangeable.
        try {
            return body.getTypedDynamicBeans(ctx, beanType, nameField, options);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Returns all matching beans.
     *
     * @param ctx User context containing security credentials.
     * @param beanType Target entity type.
     * @param nameField Target bean field.
     *
     * @return A non null map will be returned if none exist.
     */
    public java.util.Map getTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField) throws NullPointerException, java.rmi.RemoteException {
        try {
            return body.getTypedDynamicBeans(ctx, beanType, nameField);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Returns all matching beans.
     *
     * @param ctx User context containing security credentials.
     * @param beanType Target entity type.
     * @param nameField Target bean field.
     * @param nameFilter Select the specified match beans.
     * @param nameValue Target bean field value.
     * @param options Select the specified match beans.
     *
     * @return A non null map will be returned if none exist.
     */
    public java.util.Map getTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.lang.String nameFilter, java.lang.Object nameValue, java.util.Map options) throws NullPointerException, java.rmi.RemoteException {
        try {
            // nameField and nameFilter are both Strings, so their order is not checked by the
            // compiler.
            return body.getTypedDynamicBeans(ctx, beanType, nameField, nameFilter, nameValue, options);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Returns all matching beans.
     *
     * @param ctx User context containing security credentials.
     * @param beanType Target entity type.
     * @param nameField Target bean field.
     * @param nameFilter Select the specified match beans.
     * @param nameValue Target bean field value.
     *
     * @return A non null map will be returned if none exist.
     */
    public java.util.Map getTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.lang.String nameFilter, java.lang.Object nameValue) throws NullPointerException, java.rmi.RemoteException {
        try {
            // Two Strings followed by a Map do not compile here, since they also fit the (Object
            // nameValue, Map options) overload equally well.
            return body.getTypedDynamicBeans(ctx, beanType, nameField, nameFilter, nameValue);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Finds matching beans of specified type.
     *
     * @param ctx User context containing security credentials.
     * @param beanType Target bean type.
     * @param filters Select the specified match beans.
     *
     * @return A non null Set will be returned if none exist.
     */
    public java.util.Set findTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.List filters) throws NullPointerException, java.rmi.RemoteException {
        try {
            // A List is filters, and the three-argument Map form below is options.
            return body.findTypedDynamicBeans(ctx, beanType, filters);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Finds all beans of the specified type.
     *
     * @param ctx User context containing security credentials.
     * @param beanType Target bean type name.
     *
     * @return A non null Set will be returned if none exist.
     */
    public java.util.Set findTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType) throws NullPointerException, java.rmi.RemoteException {
        try {
            return body.findTypedDynamicBeans(ctx, beanType);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Finds all matching beans.
     *
     * @param ctx User context containing security credentials.
     * @param beanType Target beans type.
     * @param options Selected options types.
     *
     * @return  The set of beans found.
     */
    public java.util.Set findTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.Map options) throws NullPointerException, java.rmi.RemoteException {
        try {
            // The Map here is options, and a bare null third argument is ambiguous with the List
            // form.
            return body.findTypedDynamicBeans(ctx, beanType, options);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Finds the beans with matching field value.
     *
     * @param ctx User context containing security credentials.
     * @param beanType Target entity type.
     * @param nameField Target bean field.
     * @param nameValue Target bean field value.
     *
     * @return A non null Set will be returned if none exist.
     */
    public java.util.Set findTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.lang.Object nameValue) throws NullPointerException, java.rmi.RemoteException {
        try {
            return body.findTypedDynamicBeans(ctx, beanType, nameField, nameValue);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Returns the number of found beans.
     *
     * @param ctx User context containing security credentials.
     * @param beanType Target entity type.
     * @param beanFilters Bean filters.
     *
     * @return The number of beans.
     */
    public int countTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.List beanFilters) throws NullPointerException, java.rmi.RemoteException {
        try {
            // Returns an int count, so the same range limit applies as in countBeans.
            return body.countTypedDynamicBeans(ctx, beanType, beanFilters);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Returns the number of found beans.
     *
     * @param ctx User context containing security credentials.
     * @param beanType Target entity type.
     *
     * @return The number of beans.
     */
    public int countTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType) throws NullPointerException, java.rmi.RemoteException {
        try {
            return body.countTypedDynamicBeans(ctx, beanType);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Returns the number of beans matching the option list.
     *
     * @param ctx User context containing security credentials.
     * @param beanType Target bean type name.
     * @param options Select the specified match beans.
     *
     * @return The number of beans matching the option list.
     */
    public int countTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.Map options) throws NullPointerException, java.rmi.RemoteException {
        try {
            return body.countTypedDynamicBeans(ctx, beanType, options);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Counts the beans with matching field value.
     *
     * @param ctx User context containing security credentials.
     * @param beanType Target entity type.
     * @param nameField Target bean field.
     * @param nameValue Target bean field value.
     *
     * @return The number of matching beans.
     */
    public int countTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.lang.Object nameValue) throws NullPointerException, java.rmi.RemoteException {
        try {
            return body.countTypedDynamicBeans(ctx, beanType, nameField, nameValue);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Create a new dynamic bean.
     *
     * @param ctx User context containing security credentials and logical name.
     * @param bean bean to persist.
     *
     * @return Return the beans persistent identifer.
     */
    public long createTypedDynamicBean(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.TypedDynamicBean bean) throws java.rmi.RemoteException {
        try {
            // Returns a primitive long id, so failure must come back as an exception, never as
            // null.
            return body.createTypedDynamicBean(ctx, bean);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Updates the specified entity.
     *
     * @param ctx User context containing security credentials and logical name.
     * @param bean Bean to persist.  This attribute must have a unique entity id.  This is used to persist the entity to datastore.
     *
     * @return true if the bean was updated.
     */
    public boolean updateTypedDynamicBean(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.TypedDynamicBean bean) throws java.rmi.RemoteException {
        try {
            return body.updateTypedDynamicBean(ctx, bean);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Updates the specified entity.
     *
     * @param ctx User context containing security credentials and logical name.
     * @param bean Bean to persist.  This attribute must have a unique entity id.  This is used to persist the entity to datastore.
     * @param updateTimestamp set the timestamp property. (Default 'false')
     *
     * @return true if the bean was updated.
     */
    public boolean updateTypedDynamicBean(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.TypedDynamicBean bean, boolean updateTimestamp) throws java.rmi.RemoteException {
        try {
            return body.updateTypedDynamicBean(ctx, bean, updateTimestamp);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Updates all the specified beans.
     *
     * @param ctx User context containing security credentials.
     * @param bean Bean to persist.  This attribute must have a unique entity id.  This is used to persist the entity to datastore.
     * @param updateTimestamp set the timestamp property. (Default 'false')
     * @param targetBeans Target beans identifiers [ beanId1, beanId1, ... ].
     *
     * @return The number of entities updated or '0' if no entity if updated.
     */
    public int updateTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.TypedDynamicBean bean, boolean updateTimestamp, java.util.List targetBeans) throws NullPointerException, java.rmi.RemoteException {
        try {
            // updateTimestamp comes first, then the List of targets. There is no cacheUpdate
            // variant in this family.
            return body.updateTypedDynamicBeans(ctx, bean, updateTimestamp, targetBeans);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Updates all the specified beans.
     *
     * @param ctx User context containing security credentials.
     * @param bean Bean to persist.  This attribute must have a unique entity id.  This is used to persist the entity to datastore.
     * @param targetBeans Target beans identifiers [ beanId1, beanId1, ... ].
     *
     * @return The number of entities updated or '0' if no entity if updated.
     */
    public int updateTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.TypedDynamicBean bean, java.util.List targetBeans) throws NullPointerException, java.rmi.RemoteException {
        try {
            return body.updateTypedDynamicBeans(ctx, bean, targetBeans);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Updates the target beans with the specified value.
     *
     * @param ctx User context containing security credentials and logical name.
     * @param bean Bean to persist.  This attribute must have a unique bean id.  This is used to persist the entity.
     * @param targetBeans target beans (Default 'null').
     *
     * @return  The number of the entities updated.
     */
    public int updateTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.TypedDynamicBean bean, java.util.Map targetBeans) throws NullPointerException, java.rmi.RemoteException {
        try {
            // A bare null for targetBeans is ambiguous between this Map form and the List form.
            return body.updateTypedDynamicBeans(ctx, bean, targetBeans);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Updates the target beans with the specified value.
     *
     * @param ctx User context containing security credentials and logical name.
     * @param bean Bean to persist.  This attribute must have a unique bean id.  This is used to persist the entity.
     * @param updateTimestamp set the timestamp property. (Default 'false')
     * @param targetBeans target beans (Default 'null').
     *
     * @return  The number of the entities updated.
     */
    public int updateTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.TypedDynamicBean bean, boolean updateTimestamp, java.util.Map targetBeans) throws NullPointerException, java.rmi.RemoteException {
        try {
            return body.updateTypedDynamicBeans(ctx, bean, updateTimestamp, targetBeans);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Updates the target beans with the specified value.
     *
     * @param ctx User context containing security credentials and logical name.
     * @param bean Bean to persist.  This attribute must have a unique bean id.  This is used to persist the entity.
     * @param matchName Name of field to match.
     * @param matchValue Value of field to match.
     *
     * @return The number of the beans updated.
     */
    public int updateTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.TypedDynamicBean bean, java.lang.String matchName, java.lang.Object matchValue) throws NullPointerException, java.rmi.RemoteException {
        try {
            return body.updateTypedDynamicBeans(ctx, bean, matchName, matchValue);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Updates the target beans with the specified value.
     *
     * @param ctx User context containing security credentials and logical name.
     * @param bean Bean to persist.  This attribute must have a unique bean id.  This is used to persist the entity.
     * @param matchName Name of field to match.
     * @param caseSensitive Case sensitive match. (Default 'true')
     * @param matchValue Value of field to match.
     *
     * @return The number of the beans updated.
     */
    public int updateTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.TypedDynamicBean bean, java.lang.String matchName, boolean caseSensitive, java.lang.Object matchValue) throws NullPointerException, java.rmi.RemoteException {
        try {
            // caseSensitive comes before matchValue, and there is no variant with it after.
            return body.updateTypedDynamicBeans(ctx, bean, matchName, caseSensitive, matchValue);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Deletes a dynamic bean.
     *
     * @param ctx User context containing security credentials.
     * @param beanType Target entity type.
     * @param beanId Specified target dynamic bean.
     *
     * @return true  if operation is successful.
     */
    public boolean deleteTypedDynamicBean(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, long beanId) throws java.rmi.RemoteException {
        try {
            // A separate bean method from deleteBean. No soft or hard flag is sent.
            return body.deleteTypedDynamicBean(ctx, beanType, beanId);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Deletes all the specified beans.
     *
     * @param ctx User context containing security credentials.
     * @param beanType Target beans type.
     * @param targetBeans Target beans identifiers [ beanId1, beanId1, ... ].
     *
     * @return The number of dynamic beans successfully deleted.
     */
    public int deleteTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.Set targetBeans) throws java.rmi.RemoteException {
        try {
            return body.deleteTypedDynamicBeans(ctx, beanType, targetBeans);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Deletes all the specified beans.
     *
     * @param ctx User context containing security credentials.
     * @param beanType Target beans type.
     * @param targetBeans Target beans identifiers [ beanId1, beanId1, ... ].
     *
     * @return The number of dynamic beans successfully deleted.
     */
    public int deleteTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.List targetBeans) throws NullPointerException, java.rmi.RemoteException {
        try {
            // The static type of targetBeans picks the Set, List or Map overload, and a bare null
            // does not compile.
            return body.deleteTypedDynamicBeans(ctx, beanType, targetBeans);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Deletes all the specified beans.
     *
     * @param ctx User context containing security credentials.
     * @param beanType Target beans type.
     * @param targetBeans Target beans identifiers [ beanId1, beanId1, ... ].
     *
     * @return The number of dynamic beans successfully deleted.
     */
    public int deleteTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.Map targetBeans) throws NullPointerException, java.rmi.RemoteException {
        try {
            return body.deleteTypedDynamicBeans(ctx, beanType, targetBeans);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    /**
     * Deletes all the specified beans.
     *
     * @param ctx User context containing security credentials.
     * @param beanType Target beans type.
     * @param nameField Target field name.
     * @param name Target field name value.
     *
     * @return The number of dynamic beans successfully deleted.
     */
    public int deleteTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.lang.Object name) throws NullPointerException, java.rmi.RemoteException {
        try {
            return body.deleteTypedDynamicBeans(ctx, beanType, nameField, name);
        }
        catch(java.rmi.RemoteException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(RuntimeException e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch(Error e) {
            LOGGER.log(java.util.logging.Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    //--------------------------------------------------------------------------
    // The home methods.
    //--------------------------------------------------------------------------

    public static RemoteDynamicBeanManagerHome getRemoteHome() throws javax.naming.NamingException {
        // The remote and local homes are looked up under separate fixed names, and the result is
        // cast to the expected home class.
        return com.norvono.core.naming.NamingUtilities.lookupEJB("remote/DynamicBeanManager", RemoteDynamicBeanManagerHome.class);
    }

    public static RemoteDynamicBeanManagerHome getRemoteHome(String jndiContextKey) throws NullPointerException, javax.naming.NamingException {
        // Rejects null before the lookup so that no null key reaches NamingUtilities.
        if(jndiContextKey == null) throw new NullPointerException("The specified parameter cannot be null.");
        return com.norvono.core.naming.NamingUtilities.lookup(jndiContextKey, "remote/DynamicBeanManager", RemoteDynamicBeanManagerHome.class);
    }

    public static RemoteDynamicBeanManagerHome getRemoteHome(javax.naming.Context jndiContext) throws javax.naming.NamingException, NullPointerException {
        if(jndiContext == null) throw new NullPointerException("The specified parameter cannot be null.");
        return com.norvono.core.naming.NamingUtilities.lookup(jndiContext, "remote/DynamicBeanManager", RemoteDynamicBeanManagerHome.class);
    }

    public static RemoteDynamicBeanManager createRemote() throws java.rmi.RemoteException, javax.naming.NamingException, javax.ejb.CreateException {
        // Each call creates a new bean instance, and nothing is cached here.
        return getRemoteHome().create();
    }

    public static RemoteDynamicBeanManager createRemote(String jndiContextKey) throws java.rmi.RemoteException, javax.naming.NamingException, javax.ejb.CreateException, NullPointerException {
        if(jndiContextKey == null) throw new NullPointerException("The specified JNDI context key cannot be null.");
        return getRemoteHome(jndiContextKey).create();
    }

    public static RemoteDynamicBeanManager createRemote(javax.naming.Context jndiContext) throws java.rmi.RemoteException, javax.naming.NamingException, javax.ejb.CreateException, NullPointerException {
        if(jndiContext == null) throw new NullPointerException("The specified JNDI context cannot be null.");
        return getRemoteHome(jndiContext).create();
    }

    public static LocalDynamicBeanManagerHome getLocalHome() throws javax.naming.NamingException {
        return com.norvono.core.naming.NamingUtilities.lookupEJB("local/DynamicBeanManager", LocalDynamicBeanManagerHome.class);
    }

    public static LocalDynamicBeanManagerHome getLocalHome(String jndiContextKey) throws NullPointerException, javax.naming.NamingException {
        if(jndiContextKey == null) throw new NullPointerException("The specified parameter cannot be null.");
        return com.norvono.core.naming.NamingUtilities.lookup(jndiContextKey, "local/DynamicBeanManager", LocalDynamicBeanManagerHome.class);
    }

    public static LocalDynamicBeanManagerHome getLocalHome(javax.naming.Context jndiContext) throws NullPointerException, javax.naming.NamingException {
        if(jndiContext == null) throw new NullPointerException("The specified parameter cannot be null.");
        return com.norvono.core.naming.NamingUtilities.lookup(jndiContext, "local/DynamicBeanManager", LocalDynamicBeanManagerHome.class);
    }

    public static LocalDynamicBeanManager createLocal() throws javax.naming.NamingException, javax.ejb.CreateException {
        // Declares no RemoteException, which holds only because the local home's create does not
        // throw it.
        return getLocalHome().create();
    }

    public static LocalDynamicBeanManager createLocal(String jndiContextKey) throws javax.naming.NamingException, javax.ejb.CreateException, NullPointerException {
        if(jndiContextKey == null) throw new NullPointerException("The specified JNDI context key cannot be null.");
        // The key is checked here and again in getLocalHome, so a null is rejected before any
        // lookup either way.
        return getLocalHome(jndiContextKey).create();
    }

    public static LocalDynamicBeanManager createLocal(javax.naming.Context jndiContext) throws javax.naming.NamingException, javax.ejb.CreateException, NullPointerException {
        if(jndiContext == null) throw new NullPointerException("The specified JNDI context cannot be null.");
        return getLocalHome(jndiContext).create();
    }

    //--------------------------------------------------------------------------
    // Home.
    //--------------------------------------------------------------------------

    /** This inner class acts as a wrapper for Remote/LocalDynamicBeanManagerHome EJB reference. */
    public static class Home implements java.io.Serializable {

        /** The inner homeBody object that actually implements the calls. */
	private HomeBody homeBody = null;

        /**
         * Creates a portable wrapper for the specified remote EJB home .
         *
         * @param remoteHome Non null remote EJB home reference.
         */
	public Home(RemoteDynamicBeanManagerHome remoteHome) {
	    // Rejecting null keeps homeBody set for the life of the Home, which create() relies on
	    // without checking.
	    if(remoteHome == null) {
		throw new NullPointerException("The specified remote EJB home reference cannot be null.");
	    }
	    homeBody = new RemoteHomeBody(remoteHome);
	}

        /**
         * Creates a portable wrapper for the specified local EJB home.
         *
         * @param localHome Non null local EJB home reference.
         */
	public Home(LocalDynamicBeanManagerHome localHome) {
	    if(localHome == null) {
		throw new NullPointerException("The specified local EJB home reference cannot be null.");
	    }
	    homeBody = new LocalHomeBody(localHome);
	}

        /**
         * Creates a portable wrapper for an EJB using the local then remote home interfaces.
         *
         */
	public Home() throws IllegalStateException {
	    // The local home is preferred. The remote home is used only when the local lookup throws
	    // or returns null.
	    LocalDynamicBeanManagerHome localHome = null;
	    NamingException e1 = null;
	    // The local NamingException is kept rather than thrown so that the remote home can still
	    // be tried, and both causes end up in one message if that also fails.
	    try	{ localHome = getLocalHome(); } catch(NamingException e) { e1 = e; }
	    if(localHome != null) {
		homeBody = new LocalHomeBody(localHome);
	    }
	    else {
		// Only the remote home is wrapped here. No bean instance exists until create() is called
		// on this Home.
		try { homeBody = new RemoteHomeBody(getRemoteHome()); }
		catch(NamingException e2) {
		    // Reached only when the local lookup failed or returned null and the remote lookup
		    // then threw. e1 is null if the local lookup returned null without throwing, so the
		    // message shows null in its place.
		    throw new IllegalStateException("Neither the local nor the remote home interface could be found in JNDI."
			    + "  e1={ " + e1 + " ], e2=[ " + e2 + " ]");
		}
	    }
	}

        /**
         * Creates a portable wrapper for an EJB home using the local then remote home interfaces for a specified JNDI key.
         *
         * @param jndiContextKey JNDI context key.
         */
	public Home(String jndiContextKey) throws NullPointerException, IllegalStateException {
	    // Checked before either lookup, so a null key never reaches the local or remote path.
	    if(jndiContextKey == null) throw new NullPointerException("The specified JNDI context key cannot be null.");
	    LocalDynamicBeanManagerHome localHome = null;
	    NamingException e1 = null;
	    try	{ localHome = getLocalHome(jndiContextKey); } catch(NamingException e) { e1 = e; }
	    if(localHome != null) {
		homeBody = new LocalHomeBody(localHome);
	    }
	    else {
		// The same key is used for the remote lookup, so both homes must be reachable through one
		// context key.
		try { homeBody = new RemoteHomeBody(getRemoteHome(jndiContextKey)); }
		catch(NamingException e2) {
		    throw new IllegalStateException("Neither the local nor the remote home interface could be found in JNDI."
			    + "  e1={ " + e1 + " ], e2=[ " + e2 + " ]");
		}
	    }
	}

        /**
         * Creates a portable wrapper for an EJB home using the local then remote home interfaces for a specified JNDI context.
         *
         * @param jndiContext JNDI context.
         */
	public Home(javax.naming.Context jndiContext) throws NullPointerException, IllegalStateException {
	    if(jndiContext == null) throw new NullPointerException("The specified JNDI context cannot be null.");
	    LocalDynamicBeanManagerHome localHome = null;
	    NamingException e1 = null;
	    try	{ localHome = getLocalHome(jndiContext); } catch(NamingException e) { e1 = e; }
	    if(localHome != null) {
		homeBody = new LocalHomeBody(localHome);
	    }
	    else {
		// The same context serves the remote lookup, so both homes must be bound in it.
		try { homeBody = new RemoteHomeBody(getRemoteHome(jndiContext)); }
		catch(NamingException e2) {
		    throw new IllegalStateException("Neither the local nor the remote home interface could be found in JNDI."
			    + "  e1={ " + e1 + " ], e2=[ " + e2 + " ]");
		}
	    }
	}

	//----------------------------------------------------------------------
	// Home business methods.
	//----------------------------------------------------------------------

	/**
         * Creates an EJB instance for this home.
         *
         * @return Business interface for the created EJB instance.
         */
	public DynamicBeanManager create() throws javax.ejb.CreateException, java.rmi.RemoteException {
	    // Every call makes a new bean instance and a new wrapper. Instances are not shared here.
	    return homeBody.create();
	}

    }

    //--------------------------------------------------------------------------
    // Home body.
    //--------------------------------------------------------------------------

    private static interface HomeBody {

        /**
         * Returns the raw home as Object. A caller must cast it to the remote or local home type
         * that matches the body.
         */
        Object getEJBHome();
        /**
         * Each implementation returns the new bean already wrapped, so a Home never hands out a
         * raw bean reference.
         */
        DynamicBeanManager create() throws javax.ejb.CreateException, java.rmi.RemoteException;

    }

    /**
     * Serializable so that a Home holding it can be serialized. That succeeds only if the runtime
     * class of remoteHome is serializable too.
     */
    private static class RemoteHomeBody implements HomeBody, java.io.Serializable {

	private RemoteDynamicBeanManagerHome remoteHome = null;

	private RemoteHomeBody(RemoteDynamicBeanManagerHome remoteHome) { this.remoteHome = remoteHome; }

	public Object getEJBHome() { return remoteHome; }

	public DynamicBeanManager create() throws javax.ejb.CreateException, java.rmi.RemoteException {
	    // Wrapped through the public constructor, which rejects a null bean with
	    // NullPointerException.
	    RemoteDynamicBeanManager remoteEJB = remoteHome.create();
	    return new DynamicBeanManager(remoteEJB);
	}

    }

    /**
     * Serializable for the same reason as RemoteHomeBody, and it carries the same condition on the
     * home's runtime class.
     */
    private static class LocalHomeBody implements HomeBody, java.io.Serializable {

	private LocalDynamicBeanManagerHome localHome = null;

	private LocalHomeBody(LocalDynamicBeanManagerHome localHome) { this.localHome = localHome; }

	public Object getEJBHome() { return localHome; }

	/**
	 * RemoteException is declared only to match HomeBody. The local create does not throw it, as
	 * createLocal shows.
	 */
	public DynamicBeanManager create() throws javax.ejb.CreateException, java.rmi.RemoteException {
	    LocalDynamicBeanManager localEJB = localHome.create();
	    return new DynamicBeanManager(localEJB);
	}

    }

    //--------------------------------------------------------------------------
    // Body.
    //--------------------------------------------------------------------------

    private static interface Body {

        /**
         * Body is the one seam between the public methods and the two bean views. Each public
         * business method needs a matching declaration here and an implementation in both
         * RemoteBody and LocalBody, with the arguments in the same order.
         */
        Object getEJB();
        /**
         * Declared as Exception because the remote and local removes throw different checked
         * types. The public removeEJB passes it on without the logging the business methods get.
         */
        void removeEJB() throws Exception;
        /**
         * RemoteException is declared on every method so the remote implementation can pass the
         * bean's exceptions through. LocalBody drops it from its throws clauses, which Java allows
         * for an implementing method.
         */
        String getIdentityProperty(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType) throws java.rmi.RemoteException;
        com.norvono.core.beans.TypedDynamicBean getBean(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, long beanId, boolean subSamplingPermitted) throws NullPointerException, java.rmi.RemoteException;
        com.norvono.core.beans.TypedDynamicBean getBean(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, long beanId) throws NullPointerException, java.rmi.RemoteException;
        boolean checkBean(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, long beanId, boolean subSamplingPermitted) throws NullPointerException, java.rmi.RemoteException;
        boolean checkBean(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, long beanId) throws NullPointerException, java.rmi.RemoteException;
        java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.List filters, java.util.Map optionsMap, boolean includeDeleted) throws NullPointerException, java.rmi.RemoteException;
        java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.List filters, java.util.Map optionsMap) throws NullPointerException, java.rmi.RemoteException;
        java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.List filters, boolean includeDeleted) throws NullPointerException, java.rmi.RemoteException;
        java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.List filters) throws NullPointerException, java.rmi.RemoteException;
        java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, boolean includeDeleted) throws NullPointerException, java.rmi.RemoteException;
        java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType) throws NullPointerException, java.rmi.RemoteException;
        java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.Map filters, java.util.Map optionsMap, boolean includeDeleted) throws NullPointerException, java.rmi.RemoteException;
        java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.Map filters, java.util.Map optionsMap) throws NullPointerException, java.rmi.RemoteException;
        java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.Map filters, boolean includeDeleted) throws NullPointerException, java.rmi.RemoteException;
        java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.Map filters) throws NullPointerException, java.rmi.RemoteException;
        java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.lang.Object name, java.util.Map optionsMap, boolean includeDeleted) throws NullPointerException, java.rmi.RemoteException;
        java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.lang.Object name, java.util.Map optionsMap) throws NullPointerException, java.rmi.RemoteException;
        java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.lang.Object name, boolean includeDeleted) throws NullPointerException, java.rmi.RemoteException;
        java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.lang.Object name) throws NullPointerException, java.rmi.RemoteException;
        java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.util.List name, java.util.Map optionsMap, boolean includeDeleted) throws NullPointerException, java.rmi.RemoteException;
        java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.util.List name, java.util.Map optionsMap) throws NullPointerException, java.rmi.RemoteException;
        java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.util.List name, boolean includeDeleted) throws NullPointerException, java.rmi.RemoteException;
        java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.util.List name) throws NullPointerException, java.rmi.RemoteException;
        java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, boolean includeDeleted) throws NullPointerException, java.rmi.RemoteException;
        java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField) throws NullPointerException, java.rmi.RemoteException;
        java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.util.Map name, java.util.Map optionsMap, boolean includeDeleted) throws NullPointerException, java.rmi.RemoteException;
        java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.util.Map name, java.util.Map optionsMap) throws NullPointerException, java.rmi.RemoteException;
        java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.util.Map name, boolean includeDeleted) throws NullPointerException, java.rmi.RemoteException;
        java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.util.Map name) throws NullPointerException, java.rmi.RemoteException;
        java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.lang.String nameFilter, java.lang.Object name, java.util.Map optionsMap, boolean includeDeleted) throws NullPointerException, java.rmi.RemoteException;
        java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.lang.String nameFilter, java.lang.Object name, java.util.Map optionsMap) throws NullPointerException, java.rmi.RemoteException;
        java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.lang.String nameFilter, java.lang.Object name, boolean includeDeleted) throws NullPointerException, java.rmi.RemoteException;
        java.util.Map getBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.lang.String nameFilter, java.lang.Object name) throws NullPointerException, java.rmi.RemoteException;
        java.util.Set findBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.List filters, boolean includeDeleted) throws NullPointerException, java.rmi.RemoteException;
        java.util.Set findBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.List filters) throws NullPointerException, java.rmi.RemoteException;
        java.util.Set findBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, boolean includeDeleted) throws NullPointerException, java.rmi.RemoteException;
        java.util.Set findBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType) throws NullPointerException, java.rmi.RemoteException;
        java.util.Set findBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.Map optionsMap, boolean includeDeleted) throws NullPointerException, java.rmi.RemoteException;
        java.util.Set findBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.Map optionsMap) throws NullPointerException, java.rmi.RemoteException;
        java.util.Set findBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.lang.Object nameValue, boolean includeDeleted) throws NullPointerException, java.rmi.RemoteException;
        java.util.Set findBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.lang.Object nameValue) throws NullPointerException, java.rmi.RemoteException;
        int countBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.List filters, boolean includeDeleted) throws NullPointerException, java.rmi.RemoteException;
        int countBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.List filters) throws NullPointerException, java.rmi.RemoteException;
        int countBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, boolean includeDeleted) throws NullPointerException, java.rmi.RemoteException;
        int countBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType) throws NullPointerException, java.rmi.RemoteException;
        int countBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.Map optionsMap, boolean includeDeleted) throws NullPointerException, java.rmi.RemoteException;
        int countBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.Map optionsMap) throws NullPointerException, java.rmi.RemoteException;
        int countBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.lang.Object nameFilter, boolean includeDeleted) throws NullPointerException, java.rmi.RemoteException;
        int countBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.lang.Object nameFilter) throws NullPointerException, java.rmi.RemoteException;
        long createBean(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.TypedDynamicBean bean) throws java.rmi.RemoteException;
        boolean updateBean(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.TypedDynamicBean bean, boolean updateTimestamp, boolean cacheUpdate) throws java.rmi.RemoteException;
        boolean updateBean(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.TypedDynamicBean bean, boolean updateTimestamp) throws java.rmi.RemoteException;
        boolean updateBean(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.TypedDynamicBean bean) throws java.rmi.RemoteException;
        int updateBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.TypedDynamicBean bean, boolean updateTimestamp, java.util.List targetBeans, boolean cacheUpdate) throws NullPointerException, java.rmi.RemoteException;
        int updateBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.TypedDynamicBean bean, boolean updateTimestamp, java.util.List targetBeans) throws NullPointerException, java.rmi.RemoteException;
        /**
         * This (List, boolean) form and the (boolean, List) form above forward to different bean
         * overloads. The order must be kept exactly when forwarding.
         */
        int updateBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.TypedDynamicBean bean, java.util.List targetBeans, boolean updateTimestamp) throws NullPointerException, java.rmi.RemoteException;
        int updateBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.TypedDynamicBean bean, java.util.List targetBeans) throws NullPointerException, java.rmi.RemoteException;
        /**
         * The boolean after a Map of targets is cacheUpdate, unlike the boolean after a List in
         * the declaration two lines up.
         */
        int updateBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.TypedDynamicBean bean, java.util.Map targetBeans, boolean cacheUpdate) throws NullPointerException, java.rmi.RemoteException;
        int updateBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.TypedDynamicBean bean, java.util.Map targetBeans) throws NullPointerException, java.rmi.RemoteException;
        int updateBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.TypedDynamicBean bean, boolean updateTimestamp, java.util.Map targetBeans, boolean cacheUpdate) throws NullPointerException, java.rmi.RemoteException;
        int updateBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.TypedDynamicBean bean, boolean updateTimestamp, java.util.Map targetBeans) throws NullPointerException, java.rmi.RemoteException;
        int updateBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.TypedDynamicBean bean, java.lang.String matchName, java.lang.Object matchValue, boolean caseSensitive) throws NullPointerException, java.rmi.RemoteException;
        int updateBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.TypedDynamicBean bean, java.lang.String matchName, java.lang.Object matchValue) throws NullPointerException, java.rmi.RemoteException;
        int updateBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.TypedDynamicBean bean, java.lang.String matchName, boolean caseSensitive, java.lang.Object matchValue, boolean cacheUpdate) throws NullPointerException, java.rmi.RemoteException;
        int updateBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.TypedDynamicBean bean, java.lang.String matchName, boolean caseSensitive, java.lang.Object matchValue) throws NullPointerException, java.rmi.RemoteException;
        boolean deleteBean(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, long beanId) throws java.rmi.RemoteException;
        boolean deleteBean(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, long beanId, boolean softDelete) throws java.rmi.RemoteException;
        boolean hardDeleteBean(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, long beanId) throws java.rmi.RemoteException;
        boolean softDeleteBean(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, long beanId) throws IllegalArgumentException, java.rmi.RemoteException;
        int deleteBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.Set targetBeans) throws java.rmi.RemoteException;
        int deleteBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.Set targetBeans, boolean softDelete) throws java.rmi.RemoteException;
        int hardDeleteBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.Set targetBeans) throws java.rmi.RemoteException;
        int softDeleteBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.Set targetBeans) throws IllegalArgumentException, java.rmi.RemoteException;
        int deleteBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.List targetBeans) throws NullPointerException, java.rmi.RemoteException;
        int deleteBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.List targetBeans, boolean softDelete) throws NullPointerException, java.rmi.RemoteException;
        int hardDeleteBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.List targetBeans) throws NullPointerException, java.rmi.RemoteException;
        int softDeleteBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.List targetBeans) throws NullPointerException, IllegalArgumentException, java.rmi.RemoteException;
        int deleteBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.Map targetBeans) throws NullPointerException, java.rmi.RemoteException;
        int deleteBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.Map targetBeans, boolean softDelete) throws NullPointerException, java.rmi.RemoteException;
        int hardDeleteBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.Map targetBeans) throws NullPointerException, java.rmi.RemoteException;
        int softDeleteBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.Map targetBeans) throws NullPointerException, java.rmi.RemoteException;
        int deleteBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.lang.Object name) throws NullPointerException, java.rmi.RemoteException;
        int deleteBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.lang.Object name, boolean softDelete) throws NullPointerException, java.rmi.RemoteException;
        int hardDeleteBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.lang.Object name) throws NullPointerException, java.rmi.RemoteException;
        int softDeleteBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.lang.Object name) throws NullPointerException, java.rmi.RemoteException;
        com.norvono.core.beans.TypedDynamicBean getTypedDynamicBean(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, long beanId) throws NullPointerException, java.rmi.RemoteException;
        boolean checkTypedDynamicBean(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, long beanId) throws NullPointerException, java.rmi.RemoteException;
        java.util.Map getTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.List beanFilter, java.util.Map options) throws NullPointerException, java.rmi.RemoteException;
        java.util.Map getTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.List beanFilter) throws NullPointerException, java.rmi.RemoteException;
        java.util.Map getTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType) throws NullPointerException, java.rmi.RemoteException;
        java.util.Map getTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.Map beanFilter, java.util.Map options) throws NullPointerException, java.rmi.RemoteException;
        java.util.Map getTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.Map beanFilter) throws NullPointerException, java.rmi.RemoteException;
        java.util.Map getTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.lang.Object nameValue, java.util.Map options) throws NullPointerException, java.rmi.RemoteException;
        java.util.Map getTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.lang.Object nameValue) throws NullPointerException, java.rmi.RemoteException;
        java.util.Map getTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.util.List nameValue, java.util.Map options) throws NullPointerException, java.rmi.RemoteException;
        java.util.Map getTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.util.List nameValue) throws NullPointerException, java.rmi.RemoteException;
        java.util.Map getTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.util.Map nameValue, java.util.Map options) throws NullPointerException, java.rmi.RemoteException;
        /**
         * Here the Map after nameField is options. In the getBeans declarations the Map after
         * nameField is the value to match.
         */
        java.util.Map getTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.util.Map options) throws NullPointerException, java.rmi.RemoteException;
        java.util.Map getTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField) throws NullPointerException, java.rmi.RemoteException;
        java.util.Map getTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.lang.String nameFilter, java.lang.Object nameValue, java.util.Map options) throws NullPointerException, java.rmi.RemoteException;
        java.util.Map getTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.lang.String nameFilter, java.lang.Object nameValue) throws NullPointerException, java.rmi.RemoteException;
        java.util.Set findTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.List filters) throws NullPointerException, java.rmi.RemoteException;
        java.util.Set findTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType) throws NullPointerException, java.rmi.RemoteException;
        java.util.Set findTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.Map options) throws NullPointerException, java.rmi.RemoteException;
        java.util.Set findTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.lang.Object nameValue) throws NullPointerException, java.rmi.RemoteException;
        int countTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.List beanFilters) throws NullPointerException, java.rmi.RemoteException;
        int countTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType) throws NullPointerException, java.rmi.RemoteException;
        int countTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.Map options) throws NullPointerException, java.rmi.RemoteException;
        int countTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.lang.Object nameValue) throws NullPointerException, java.rmi.RemoteException;
        long createTypedDynamicBean(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.TypedDynamicBean bean) throws java.rmi.RemoteException;
        boolean updateTypedDynamicBean(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.TypedDynamicBean bean) throws java.rmi.RemoteException;
        boolean updateTypedDynamicBean(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.TypedDynamicBean bean, boolean updateTimestamp) throws java.rmi.RemoteException;
        int updateTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.TypedDynamicBean bean, boolean updateTimestamp, java.util.List targetBeans) throws NullPointerException, java.rmi.RemoteException;
        int updateTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.TypedDynamicBean bean, java.util.List targetBeans) throws NullPointerException, java.rmi.RemoteException;
        int updateTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.TypedDynamicBean bean, java.util.Map targetBeans) throws NullPointerException, java.rmi.RemoteException;
        int updateTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.TypedDynamicBean bean, boolean updateTimestamp, java.util.Map targetBeans) throws NullPointerException, java.rmi.RemoteException;
        int updateTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.TypedDynamicBean bean, java.lang.String matchName, java.lang.Object matchValue) throws NullPointerException, java.rmi.RemoteException;
        int updateTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.TypedDynamicBean bean, java.lang.String matchName, boolean caseSensitive, java.lang.Object matchValue) throws NullPointerException, java.rmi.RemoteException;
        boolean deleteTypedDynamicBean(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, long beanId) throws java.rmi.RemoteException;
        int deleteTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.Set targetBeans) throws java.rmi.RemoteException;
        int deleteTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.List targetBeans) throws NullPointerException, java.rmi.RemoteException;
        int deleteTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.util.Map targetBeans) throws NullPointerException, java.rmi.RemoteException;
        int deleteTypedDynamicBeans(com.norvono.core.security.UserContext ctx, com.norvono.core.beans.DynamicBeanType beanType, java.lang.String nameField, java.lang.Object name) throws NullPointerException, java.rmi.RemoteException;

    }

    /**
     * Forwards every Body call to the remote bean unchanged and adds no checks of its own, so
     * argument validation happens in the bean. Serializing it succeeds only if remoteEJB's runtime
     * class is serializable.
     */
    private static class RemoteBody implements Body, java.io.Serializable {

	private RemoteDynamicBeanManager remoteEJB = null;

	/**
	 * Private, so only the enclosing class can bind a RemoteBody to a bean.
	 */
	private RemoteBody(RemoteDynamicBeanManager remoteEJB) { this.remoteEJB = remoteEJB; }

	public Object getEJB() { return remoteEJB; }

	/**
	 * remoteEJB is not cleared after remove, so the wrapper still holds the reference afterwards.
	 */
	public void removeEJB() throws java.rmi.RemoteException, javax.ejb.RemoveException { remoteEJB.remove(); }

        public String getIdentityProperty(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType) throws java.rmi.RemoteException {
            return remoteEJB.getIdentityProperty(ctx, beanType);
        }

        public com.norvono.core.beans.TypedDynamicBean getBean(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final long beanId, final boolean subSamplingPermitted) throws NullPointerException, java.rmi.RemoteException {
            return remoteEJB.getBean(ctx, beanType, beanId, subSamplingPermitted);
        }

        public com.norvono.core.beans.TypedDynamicBean getBean(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final long beanId) throws NullPointerException, java.rmi.RemoteException {
            return remoteEJB.getBean(ctx, beanType, beanId);
        }

        public boolean checkBean(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final long beanId, final boolean subSamplingPermitted) throws NullPointerException, java.rmi.RemoteException {
            return remoteEJB.checkBean(ctx, beanType, beanId, subSamplingPermitted);
        }

        public boolean checkBean(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final long beanId) throws NullPointerException, java.rmi.RemoteException {
            return remoteEJB.checkBean(ctx, beanType, beanId);
        }

        public java.util.Map getBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.util.List filters, final java.util.Map optionsMap, final boolean includeDeleted) throws NullPointerException, java.rmi.RemoteException {
            return remoteEJB.getBeans(ctx, beanType, filters, optionsMap, includeDeleted);
        }

        public java.util.Map getBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.util.List filters, final java.util.Map optionsMap) throws NullPointerException, java.rmi.RemoteException {
            return remoteEJB.getBeans(ctx, beanType, filters, optionsMap);
        }

        public java.util.Map getBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.util.List filters, final boolean includeDeleted) throws NullPointerException, java.rmi.RemoteException {
            return remoteEJB.getBeans(ctx, beanType, filters, includeDeleted);
        }

        public java.util.Map getBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.util.List filters) throws NullPointerException, java.rmi.RemoteException {
            return remoteEJB.getBeans(ctx, beanType, filters);
        }

        public java.util.Map getBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final boolean includeDeleted) throws NullPointerException, java.rmi.RemoteException {
            return remoteEJB.getBeans(ctx, beanType, includeDeleted);
        }

        public java.util.Map getBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType) throws NullPointerException, java.rmi.RemoteException {
            return remoteEJB.getBeans(ctx, beanType);
        }

        public java.util.Map getBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.util.Map filters, final java.util.Map optionsMap, final boolean includeDeleted) throws NullPointerException, java.rmi.RemoteException {
            return remoteEJB.getBeans(ctx, beanType, filters, optionsMap, includeDeleted);
        }

        public java.util.Map getBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.util.Map filters, final java.util.Map optionsMap) throws NullPointerException, java.rmi.RemoteException {
            return remoteEJB.getBeans(ctx, beanType, filters, optionsMap);
        }

        public java.util.Map getBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.util.Map filters, final boolean includeDeleted) throws NullPointerException, java.rmi.RemoteException {
            return remoteEJB.getBeans(ctx, beanType, filters, includeDeleted);
        }

        public java.util.Map getBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.util.Map filters) throws NullPointerException, java.rmi.RemoteException {
            return remoteEJB.getBeans(ctx, beanType, filters);
        }

        public java.util.Map getBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.lang.String nameField, final java.lang.Object name, final java.util.Map optionsMap, final boolean includeDeleted) throws NullPointerException, java.rmi.RemoteException {
            return remoteEJB.getBeans(ctx, beanType, nameField, name, optionsMap, includeDeleted);
        }

        public java.util.Map getBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.lang.String nameField, final java.lang.Object name, final java.util.Map optionsMap) throws NullPointerException, java.rmi.RemoteException {
            return remoteEJB.getBeans(ctx, beanType, nameField, name, optionsMap);
        }

        public java.util.Map getBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.lang.String nameField, final java.lang.Object name, final boolean includeDeleted) throws NullPointerException, java.rmi.RemoteException {
            return remoteEJB.getBeans(ctx, beanType, nameField, name, includeDeleted);
        }

        public java.util.Map getBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.lang.String nameField, final java.lang.Object name) throws NullPointerException, java.rmi.RemoteException {
            return remoteEJB.getBeans(ctx, beanType, nameField, name);
        }

        public java.util.Map getBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.lang.String nameField, final java.util.List name, final java.util.Map optionsMap, final boolean includeDeleted) throws NullPointerException, java.rmi.RemoteException {
            return remoteEJB.getBeans(ctx, beanType, nameField, name, optionsMap, includeDeleted);
        }

        public java.util.Map getBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.lang.String nameField, final java.util.List name, final java.util.Map optionsMap) throws NullPointerException, java.rmi.RemoteException {
            return remoteEJB.getBeans(ctx, beanType, nameField, name, optionsMap);
        }

        public java.util.Map getBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.lang.String nameField, final java.util.List name, final boolean includeDeleted) throws NullPointerException, java.rmi.RemoteException {
            return remoteEJB.getBeans(ctx, beanType, nameField, name, includeDeleted);
        }

        public java.util.Map getBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.lang.String nameField, final java.util.List name) throws NullPointerException, java.rmi.RemoteException {
            return remoteEJB.getBeans(ctx, beanType, nameField, name);
        }

        public java.util.Map getBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.lang.String nameField, final boolean includeDeleted) throws NullPointerException, java.rmi.RemoteException {
            return remoteEJB.getBeans(ctx, beanType, nameField, includeDeleted);
        }

        public java.util.Map getBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.lang.String nameField) throws NullPointerException, java.rmi.RemoteException {
            return remoteEJB.getBeans(ctx, beanType, nameField);
        }

        public java.util.Map getBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.lang.String nameField, final java.util.Map name, final java.util.Map optionsMap, final boolean includeDeleted) throws NullPointerException, java.rmi.RemoteException {
            return remoteEJB.getBeans(ctx, beanType, nameField, name, optionsMap, includeDeleted);
        }

        public java.util.Map getBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.lang.String nameField, final java.util.Map name, final java.util.Map optionsMap) throws NullPointerException, java.rmi.RemoteException {
            return remoteEJB.getBeans(ctx, beanType, nameField, name, optionsMap);
        }

        public java.util.Map getBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.lang.String nameField, final java.util.Map name, final boolean includeDeleted) throws NullPointerException, java.rmi.RemoteException {
            return remoteEJB.getBeans(ctx, beanType, nameField, name, includeDeleted);
        }

        public java.util.Map getBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.lang.String nameField, final java.util.Map name) throws NullPointerException, java.rmi.RemoteException {
            return remoteEJB.getBeans(ctx, beanType, nameField, name);
        }

        public java.util.Map getBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.lang.String nameField, final java.lang.String nameFilter, final java.lang.Object name, final java.util.Map optionsMap, final boolean includeDeleted) throws NullPointerException, java.rmi.RemoteException {
            return remoteEJB.getBeans(ctx, beanType, nameField, nameFilter, name, optionsMap, includeDeleted);
        }

        public java.util.Map getBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.lang.String nameField, final java.lang.String nameFilter, final java.lang.Object name, final java.util.Map optionsMap) throws NullPointerException, java.rmi.RemoteException {
            return remoteEJB.getBeans(ctx, beanType, nameField, nameFilter, name, optionsMap);
        }

        public java.util.Map getBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.lang.String nameField, final java.lang.String nameFilter, final java.lang.Object name, final boolean includeDeleted) throws NullPointerException, java.rmi.RemoteException {
            return remoteEJB.getBeans(ctx, beanType, nameField, nameFilter, name, includeDeleted);
        }

        public java.util.Map getBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.lang.String nameField, final java.lang.String nameFilter, final java.lang.Object name) throws NullPointerException, java.rmi.RemoteException {
            return remoteEJB.getBeans(ctx, beanType, nameField, nameFilter, name);
        }

        public java.util.Set findBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.util.List filters, final boolean includeDeleted) throws NullPointerException, java.rmi.RemoteException {
            return remoteEJB.findBeans(ctx, beanType, filters, includeDeleted);
        }

        public java.util.Set findBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.util.List filters) throws NullPointerException, java.rmi.RemoteException {
            return remoteEJB.findBeans(ctx, beanType, filters);
        }

        public java.util.Set findBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final boolean includeDeleted) throws NullPointerException, java.rmi.RemoteException {
            return remoteEJB.findBeans(ctx, beanType, includeDeleted);
        }

        public java.util.Set findBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType) throws NullPointerException, java.rmi.RemoteException {
            return remoteEJB.findBeans(ctx, beanType);
        }

        public java.util.Set findBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.util.Map optionsMap, final boolean includeDeleted) throws NullPointerException, java.rmi.RemoteException {
            return remoteEJB.findBeans(ctx, beanType, optionsMap, includeDeleted);
        }

        public java.util.Set findBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.util.Map optionsMap) throws NullPointerException, java.rmi.RemoteException {
            return remoteEJB.findBeans(ctx, beanType, optionsMap);
        }

        public java.util.Set findBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.lang.String nameField, final java.lang.Object nameValue, final boolean includeDeleted) throws NullPointerException, java.rmi.RemoteException {
            return remoteEJB.findBeans(ctx, beanType, nameField, nameValue, includeDeleted);
        }

        public java.util.Set findBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.lang.String nameField, final java.lang.Object nameValue) throws NullPointerException, java.rmi.RemoteException {
            return remoteEJB.findBeans(ctx, beanType, nameField, nameValue);
        }

        public int countBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.util.List filters, final boolean includeDeleted) throws NullPointerException, java.rmi.RemoteException {
            return remoteEJB.countBeans(ctx, beanType, filters, includeDeleted);
        }

        public int countBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.util.List filters) throws NullPointerException, java.rmi.RemoteException {
            return remoteEJB.countBeans(ctx, beanType, filters);
        }

        public int countBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final boolean includeDeleted) throws NullPointerException, java.rmi.RemoteException {
            return remoteEJB.countBeans(ctx, beanType, includeDeleted);
        }

        public int countBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType) throws NullPointerException, java.rmi.RemoteException {
            return remoteEJB.countBeans(ctx, beanType);
        }

        public int countBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.util.Map optionsMap, final boolean includeDeleted) throws NullPointerException, java.rmi.RemoteException {
            return remoteEJB.countBeans(ctx, beanType, optionsMap, includeDeleted);
        }

        public int countBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.util.Map optionsMap) throws NullPointerException, java.rmi.RemoteException {
            return remoteEJB.countBeans(ctx, beanType, optionsMap);
        }

        public int countBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.lang.String nameField, final java.lang.Object nameFilter, final boolean includeDeleted) throws NullPointerException, java.rmi.RemoteException {
            return remoteEJB.countBeans(ctx, beanType, nameField, nameFilter, includeDeleted);
        }

        public int countBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.lang.String nameField, final java.lang.Object nameFilter) throws NullPointerException, java.rmi.RemoteException {
            return remoteEJB.countBeans(ctx, beanType, nameField, nameFilter);
        }

        public long createBean(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.TypedDynamicBean bean) throws java.rmi.RemoteException {
            return remoteEJB.createBean(ctx, bean);
        }

        public boolean updateBean(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.TypedDynamicBean bean, final boolean updateTimestamp, final boolean cacheUpdate) throws java.rmi.RemoteException {
            return remoteEJB.updateBean(ctx, bean, updateTimestamp, cacheUpdate);
        }

        public boolean updateBean(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.TypedDynamicBean bean, final boolean updateTimestamp) throws java.rmi.RemoteException {
            return remoteEJB.updateBean(ctx, bean, updateTimestamp);
        }

        public boolean updateBean(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.TypedDynamicBean bean) throws java.rmi.RemoteException {
            return remoteEJB.updateBean(ctx, bean);
        }

        public int updateBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.TypedDynamicBean bean, final boolean updateTimestamp, final java.util.List targetBeans, final boolean cacheUpdate) throws NullPointerException, java.rmi.RemoteException {
            return remoteEJB.updateBeans(ctx, bean, updateTimestamp, targetBeans, cacheUpdate);
        }

        public int updateBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.TypedDynamicBean bean, final boolean updateTimestamp, final java.util.List targetBeans) throws NullPointerException, java.rmi.RemoteException {
            return remoteEJB.updateBeans(ctx, bean, updateTimestamp, targetBeans);
        }

        /**
         * Argument order is kept exactly, since the (List, boolean) and (boolean, List) bean
         * methods are distinct.
         */
        public int updateBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.TypedDynamicBean bean, final java.util.List targetBeans, final boolean updateTimestamp) throws NullPointerException, java.rmi.RemoteException {
            return remoteEJB.updateBeans(ctx, bean, targetBeans, updateTimestamp);
        }

        public int updateBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.TypedDynamicBean bean, final java.util.List targetBeans) throws NullPointerException, java.rmi.RemoteException {
            return remoteEJB.updateBeans(ctx, bean, targetBeans);
        }

        public int updateBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.TypedDynamicBean bean, final java.util.Map targetBeans, final boolean cacheUpdate) throws NullPointerException, java.rmi.RemoteException {
            // The boolean is forwarded as cacheUpdate, matching the bean's Map overload.
            return remoteEJB.updateBeans(ctx, bean, targetBeans, cacheUpdate);
        }

        public int updateBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.TypedDynamicBean bean, final java.util.Map targetBeans) throws NullPointerException, java.rmi.RemoteException {
            return remoteEJB.updateBeans(ctx, bean, targetBeans);
        }

        public int updateBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.TypedDynamicBean bean, final boolean updateTimestamp, final java.util.Map targetBeans, final boolean cacheUpdate) throws NullPointerException, java.rmi.RemoteException {
            return remoteEJB.updateBeans(ctx, bean, updateTimestamp, targetBeans, cacheUpdate);
        }

        public int updateBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.TypedDynamicBean bean, final boolean updateTimestamp, final java.util.Map targetBeans) throws NullPointerException, java.rmi.RemoteException {
            return remoteEJB.updateBeans(ctx, bean, updateTimestamp, targetBeans);
        }

        public int updateBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.TypedDynamicBean bean, final java.lang.String matchName, final java.lang.Object matchValue, final boolean caseSensitive) throws NullPointerException, java.rmi.RemoteException {
            return remoteEJB.updateBeans(ctx, bean, matchName, matchValue, caseSensitive);
        }

        public int updateBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.TypedDynamicBean bean, final java.lang.String matchName, final java.lang.Object matchValue) throws NullPointerException, java.rmi.RemoteException {
            return remoteEJB.updateBeans(ctx, bean, matchName, matchValue);
        }

        public int updateBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.TypedDynamicBean bean, final java.lang.String matchName, final boolean caseSensitive, final java.lang.Object matchValue, final boolean cacheUpdate) throws NullPointerException, java.rmi.RemoteException {
            return remoteEJB.updateBeans(ctx, bean, matchName, caseSensitive, matchValue, cacheUpdate);
        }

        public int updateBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.TypedDynamicBean bean, final java.lang.String matchName, final boolean caseSensitive, final java.lang.Object matchValue) throws NullPointerException, java.rmi.RemoteException {
            return remoteEJB.updateBeans(ctx, bean, matchName, caseSensitive, matchValue);
        }

        public boolean deleteBean(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final long beanId) throws java.rmi.RemoteException {
            return remoteEJB.deleteBean(ctx, beanType, beanId);
        }

        public boolean deleteBean(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final long beanId, final boolean softDelete) throws java.rmi.RemoteException {
            return remoteEJB.deleteBean(ctx, beanType, beanId, softDelete);
        }

        public boolean hardDeleteBean(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final long beanId) throws java.rmi.RemoteException {
            return remoteEJB.hardDeleteBean(ctx, beanType, beanId);
        }

        public boolean softDeleteBean(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final long beanId) throws IllegalArgumentException, java.rmi.RemoteException {
            return remoteEJB.softDeleteBean(ctx, beanType, beanId);
        }

        public int deleteBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.util.Set targetBeans) throws java.rmi.RemoteException {
            return remoteEJB.deleteBeans(ctx, beanType, targetBeans);
        }

        public int deleteBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.util.Set targetBeans, final boolean softDelete) throws java.rmi.RemoteException {
            return remoteEJB.deleteBeans(ctx, beanType, targetBeans, softDelete);
        }

        public int hardDeleteBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.util.Set targetBeans) throws java.rmi.RemoteException {
            return remoteEJB.hardDeleteBeans(ctx, beanType, targetBeans);
        }

        public int softDeleteBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.util.Set targetBeans) throws IllegalArgumentException, java.rmi.RemoteException {
            return remoteEJB.softDeleteBeans(ctx, beanType, targetBeans);
        }

        public int deleteBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.util.List targetBeans) throws NullPointerException, java.rmi.RemoteException {
            return remoteEJB.deleteBeans(ctx, beanType, targetBeans);
        }

        public int deleteBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.util.List targetBeans, final boolean softDelete) throws NullPointerException, java.rmi.RemoteException {
            return remoteEJB.deleteBeans(ctx, beanType, targetBeans, softDelete);
        }

        public int hardDeleteBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.util.List targetBeans) throws NullPointerException, java.rmi.RemoteException {
            return remoteEJB.hardDeleteBeans(ctx, beanType, targetBeans);
        }

        public int softDeleteBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.util.List targetBeans) throws NullPointerException, IllegalArgumentException, java.rmi.RemoteException {
            return remoteEJB.softDeleteBeans(ctx, beanType, targetBeans);
        }

        public int deleteBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.util.Map targetBeans) throws NullPointerException, java.rmi.RemoteException {
            return remoteEJB.deleteBeans(ctx, beanType, targetBeans);
        }

        public int deleteBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.util.Map targetBeans, final boolean softDelete) throws NullPointerException, java.rmi.RemoteException {
            return remoteEJB.deleteBeans(ctx, beanType, targetBeans, softDelete);
        }

        public int hardDeleteBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.util.Map targetBeans) throws NullPointerException, java.rmi.RemoteException {
            return remoteEJB.hardDeleteBeans(ctx, beanType, targetBeans);
        }

        public int softDeleteBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.util.Map targetBeans) throws NullPointerException, java.rmi.RemoteException {
            return remoteEJB.softDeleteBeans(ctx, beanType, targetBeans);
        }

        public int deleteBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.lang.String nameField, final java.lang.Object name) throws NullPointerException, java.rmi.RemoteException {
            return remoteEJB.deleteBeans(ctx, beanType, nameField, name);
        }

        public int deleteBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.lang.String nameField, final java.lang.Object name, final boolean softDelete) throws NullPointerException, java.rmi.RemoteException {
            return remoteEJB.deleteBeans(ctx, beanType, nameField, name, softDelete);
        }

        public int hardDeleteBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.lang.String nameField, final java.lang.Object name) throws NullPointerException, java.rmi.RemoteException {
            return remoteEJB.hardDeleteBeans(ctx, beanType, nameField, name);
        }

        public int softDeleteBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.lang.String nameField, final java.lang.Object name) throws NullPointerException, java.rmi.RemoteException {
            return remoteEJB.softDeleteBeans(ctx, beanType, nameField, name);
        }

        public com.norvono.core.beans.TypedDynamicBean getTypedDynamicBean(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final long beanId) throws NullPointerException, java.rmi.RemoteException {
            return remoteEJB.getTypedDynamicBean(ctx, beanType, beanId);
        }

        public boolean checkTypedDynamicBean(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final long beanId) throws NullPointerException, java.rmi.RemoteException {
            return remoteEJB.checkTypedDynamicBean(ctx, beanType, beanId);
        }

        public java.util.Map getTypedDynamicBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.util.List beanFilter, final java.util.Map options) throws NullPointerException, java.rmi.RemoteException {
            return remoteEJB.getTypedDynamicBeans(ctx, beanType, beanFilter, options);
        }

        public java.util.Map getTypedDynamicBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.util.List beanFilter) throws NullPointerException, java.rmi.RemoteException {
            return remoteEJB.getTypedDynamicBeans(ctx, beanType, beanFilter);
        }

        public java.util.Map getTypedDynamicBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType) throws NullPointerException, java.rmi.RemoteException {
            return remoteEJB.getTypedDynamicBeans(ctx, beanType);
        }

        public java.util.Map getTypedDynamicBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.util.Map beanFilter, final java.util.Map options) throws NullPointerException, java.rmi.RemoteException {
            return remoteEJB.getTypedDynamicBeans(ctx, beanType, beanFilter, options);
        }

        public java.util.Map getTypedDynamicBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.util.Map beanFilter) throws NullPointerException, java.rmi.RemoteException {
            return remoteEJB.getTypedDynamicBeans(ctx, beanType, beanFilter);
        }

        public java.util.Map getTypedDynamicBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.lang.String nameField, final java.lang.Object nameValue, final java.util.Map options) throws NullPointerException, java.rmi.RemoteException {
            return remoteEJB.getTypedDynamicBeans(ctx, beanType, nameField, nameValue, options);
        }

        public java.util.Map getTypedDynamicBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.lang.String nameField, final java.lang.Object nameValue) throws NullPointerException, java.rmi.RemoteException {
            return remoteEJB.getTypedDynamicBeans(ctx, beanType, nameField, nameValue);
        }

        public java.util.Map getTypedDynamicBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.lang.String nameField, final java.util.List nameValue, final java.util.Map options) throws NullPointerException, java.rmi.RemoteException {
            return remoteEJB.getTypedDynamicBeans(ctx, beanType, nameField, nameValue, options);
        }

        public java.util.Map getTypedDynamicBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.lang.String nameField, final java.util.List nameValue) throws NullPointerException, java.rmi.RemoteException {
            return remoteEJB.getTypedDynamicBeans(ctx, beanType, nameField, nameValue);
        }

        public java.util.Map getTypedDynamicBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.lang.String nameField, final java.util.Map nameValue, final java.util.Map options) throws NullPointerException, java.rmi.RemoteException {
            return remoteEJB.getTypedDynamicBeans(ctx, beanType, nameField, nameValue, options);
        }

        public java.util.Map getTypedDynamicBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.lang.String nameField, final java.util.Map options) throws NullPointerException, java.rmi.RemoteException {
            return remoteEJB.getTypedDynamicBeans(ctx, beanType, nameField, options);
        }

        public java.util.Map getTypedDynamicBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.lang.String nameField) throws NullPointerException, java.rmi.RemoteException {
            return remoteEJB.getTypedDynamicBeans(ctx, beanType, nameField);
        }

        public java.util.Map getTypedDynamicBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.lang.String nameField, final java.lang.String nameFilter, final java.lang.Object nameValue, final java.util.Map options) throws NullPointerException, java.rmi.RemoteException {
            return remoteEJB.getTypedDynamicBeans(ctx, beanType, nameField, nameFilter, nameValue, options);
        }

        public java.util.Map getTypedDynamicBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.lang.String nameField, final java.lang.String nameFilter, final java.lang.Object nameValue) throws NullPointerException, java.rmi.RemoteException {
            return remoteEJB.getTypedDynamicBeans(ctx, beanType, nameField, nameFilter, nameValue);
        }

        public java.util.Set findTypedDynamicBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.util.List filters) throws NullPointerException, java.rmi.RemoteException {
            return remoteEJB.findTypedDynamicBeans(ctx, beanType, filters);
        }

        public java.util.Set findTypedDynamicBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType) throws NullPointerException, java.rmi.RemoteException {
            return remoteEJB.findTypedDynamicBeans(ctx, beanType);
        }

        public java.util.Set findTypedDynamicBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.util.Map options) throws NullPointerException, java.rmi.RemoteException {
            return remoteEJB.findTypedDynamicBeans(ctx, beanType, options);
        }

        public java.util.Set findTypedDynamicBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.lang.String nameField, final java.lang.Object nameValue) throws NullPointerException, java.rmi.RemoteException {
            return remoteEJB.findTypedDynamicBeans(ctx, beanType, nameField, nameValue);
        }

        public int countTypedDynamicBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.util.List beanFilters) throws NullPointerException, java.rmi.RemoteException {
            return remoteEJB.countTypedDynamicBeans(ctx, beanType, beanFilters);
        }

        public int countTypedDynamicBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType) throws NullPointerException, java.rmi.RemoteException {
            return remoteEJB.countTypedDynamicBeans(ctx, beanType);
        }

        public int countTypedDynamicBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.util.Map options) throws NullPointerException, java.rmi.RemoteException {
            return remoteEJB.countTypedDynamicBeans(ctx, beanType, options);
        }

        public int countTypedDynamicBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.lang.String nameField, final java.lang.Object nameValue) throws NullPointerException, java.rmi.RemoteException {
            return remoteEJB.countTypedDynamicBeans(ctx, beanType, nameField, nameValue);
        }

        public long createTypedDynamicBean(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.TypedDynamicBean bean) throws java.rmi.RemoteException {
            return remoteEJB.createTypedDynamicBean(ctx, bean);
        }

        public boolean updateTypedDynamicBean(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.TypedDynamicBean bean) throws java.rmi.RemoteException {
            return remoteEJB.updateTypedDynamicBean(ctx, bean);
        }

        public boolean updateTypedDynamicBean(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.TypedDynamicBean bean, final boolean updateTimestamp) throws java.rmi.RemoteException {
            return remoteEJB.updateTypedDynamicBean(ctx, bean, updateTimestamp);
        }

        public int updateTypedDynamicBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.TypedDynamicBean bean, final boolean updateTimestamp, final java.util.List targetBeans) throws NullPointerException, java.rmi.RemoteException {
            return remoteEJB.updateTypedDynamicBeans(ctx, bean, updateTimestamp, targetBeans);
        }

        public int updateTypedDynamicBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.TypedDynamicBean bean, final java.util.List targetBeans) throws NullPointerException, java.rmi.RemoteException {
            return remoteEJB.updateTypedDynamicBeans(ctx, bean, targetBeans);
        }

        public int updateTypedDynamicBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.TypedDynamicBean bean, final java.util.Map targetBeans) throws NullPointerException, java.rmi.RemoteException {
            return remoteEJB.updateTypedDynamicBeans(ctx, bean, targetBeans);
        }

        public int updateTypedDynamicBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.TypedDynamicBean bean, final boolean updateTimestamp, final java.util.Map targetBeans) throws NullPointerException, java.rmi.RemoteException {
            return remoteEJB.updateTypedDynamicBeans(ctx, bean, updateTimestamp, targetBeans);
        }

        public int updateTypedDynamicBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.TypedDynamicBean bean, final java.lang.String matchName, final java.lang.Object matchValue) throws NullPointerException, java.rmi.RemoteException {
            return remoteEJB.updateTypedDynamicBeans(ctx, bean, matchName, matchValue);
        }

        public int updateTypedDynamicBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.TypedDynamicBean bean, final java.lang.String matchName, final boolean caseSensitive, final java.lang.Object matchValue) throws NullPointerException, java.rmi.RemoteException {
            return remoteEJB.updateTypedDynamicBeans(ctx, bean, matchName, caseSensitive, matchValue);
        }

        public boolean deleteTypedDynamicBean(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final long beanId) throws java.rmi.RemoteException {
            return remoteEJB.deleteTypedDynamicBean(ctx, beanType, beanId);
        }

        public int deleteTypedDynamicBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.util.Set targetBeans) throws java.rmi.RemoteException {
            return remoteEJB.deleteTypedDynamicBeans(ctx, beanType, targetBeans);
        }

        public int deleteTypedDynamicBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.util.List targetBeans) throws NullPointerException, java.rmi.RemoteException {
            return remoteEJB.deleteTypedDynamicBeans(ctx, beanType, targetBeans);
        }

        public int deleteTypedDynamicBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.util.Map targetBeans) throws NullPointerException, java.rmi.RemoteException {
            return remoteEJB.deleteTypedDynamicBeans(ctx, beanType, targetBeans);
        }

        public int deleteTypedDynamicBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.lang.String nameField, final java.lang.Object name) throws NullPointerException, java.rmi.RemoteException {
            return remoteEJB.deleteTypedDynamicBeans(ctx, beanType, nameField, name);
        }

    }

    /**
     * Forwards every call to the local bean. Its methods omit RemoteException, so local failures
     * surface as unchecked exceptions such as EJBException.
     */
    private static class LocalBody implements Body, java.io.Serializable {

	private LocalDynamicBeanManager localEJB = null;

	/**
	 * Private, so only the enclosing class can bind a LocalBody to a bean.
	 */
	private LocalBody(LocalDynamicBeanManager localEJB) { this.localEJB = localEJB; }

	public Object getEJB() { return localEJB; }

	/**
	 * localEJB is not cleared after remove, so later calls still go to the same reference.
	 */
	public void removeEJB() throws javax.ejb.EJBException, javax.ejb.RemoveException { localEJB.remove(); }

        public String getIdentityProperty(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType) {
            return localEJB.getIdentityProperty(ctx, beanType);
        }

        public com.norvono.core.beans.TypedDynamicBean getBean(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final long beanId, final boolean subSamplingPermitted) throws NullPointerException {
            return localEJB.getBean(ctx, beanType, beanId, subSamplingPermitted);
        }

        public com.norvono.core.beans.TypedDynamicBean getBean(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final long beanId) throws NullPointerException {
            return localEJB.getBean(ctx, beanType, beanId);
        }

        public boolean checkBean(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final long beanId, final boolean subSamplingPermitted) throws NullPointerException {
            return localEJB.checkBean(ctx, beanType, beanId, subSamplingPermitted);
        }

        public boolean checkBean(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final long beanId) throws NullPointerException {
            return localEJB.checkBean(ctx, beanType, beanId);
        }

        public java.util.Map getBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.util.List filters, final java.util.Map optionsMap, final boolean includeDeleted) throws NullPointerException {
            return localEJB.getBeans(ctx, beanType, filters, optionsMap, includeDeleted);
        }

        public java.util.Map getBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.util.List filters, final java.util.Map optionsMap) throws NullPointerException {
            return localEJB.getBeans(ctx, beanType, filters, optionsMap);
        }

        public java.util.Map getBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.util.List filters, final boolean includeDeleted) throws NullPointerException {
            return localEJB.getBeans(ctx, beanType, filters, includeDeleted);
        }

        public java.util.Map getBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.util.List filters) throws NullPointerException {
            return localEJB.getBeans(ctx, beanType, filters);
        }

        public java.util.Map getBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final boolean includeDeleted) throws NullPointerException {
            return localEJB.getBeans(ctx, beanType, includeDeleted);
        }

        public java.util.Map getBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType) throws NullPointerException {
            return localEJB.getBeans(ctx, beanType);
        }

        public java.util.Map getBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.util.Map filters, final java.util.Map optionsMap, final boolean includeDeleted) throws NullPointerException {
            return localEJB.getBeans(ctx, beanType, filters, optionsMap, includeDeleted);
        }

        public java.util.Map getBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.util.Map filters, final java.util.Map optionsMap) throws NullPointerException {
            return localEJB.getBeans(ctx, beanType, filters, optionsMap);
        }

        public java.util.Map getBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.util.Map filters, final boolean includeDeleted) throws NullPointerException {
            return localEJB.getBeans(ctx, beanType, filters, includeDeleted);
        }

        public java.util.Map getBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.util.Map filters) throws NullPointerException {
            return localEJB.getBeans(ctx, beanType, filters);
        }

        public java.util.Map getBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.lang.String nameField, final java.lang.Object name, final java.util.Map optionsMap, final boolean includeDeleted) throws NullPointerException {
            return localEJB.getBeans(ctx, beanType, nameField, name, optionsMap, includeDeleted);
        }

        public java.util.Map getBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.lang.String nameField, final java.lang.Object name, final java.util.Map optionsMap) throws NullPointerException {
            return localEJB.getBeans(ctx, beanType, nameField, name, optionsMap);
        }

        public java.util.Map getBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.lang.String nameField, final java.lang.Object name, final boolean includeDeleted) throws NullPointerException {
            return localEJB.getBeans(ctx, beanType, nameField, name, includeDeleted);
        }

        public java.util.Map getBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.lang.String nameField, final java.lang.Object name) throws NullPointerException {
            return localEJB.getBeans(ctx, beanType, nameField, name);
        }

        public java.util.Map getBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.lang.String nameField, final java.util.List name, final java.util.Map optionsMap, final boolean includeDeleted) throws NullPointerException {
            return localEJB.getBeans(ctx, beanType, nameField, name, optionsMap, includeDeleted);
        }

        public java.util.Map getBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.lang.String nameField, final java.util.List name, final java.util.Map optionsMap) throws NullPointerException {
            return localEJB.getBeans(ctx, beanType, nameField, name, optionsMap);
        }

        public java.util.Map getBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.lang.String nameField, final java.util.List name, final boolean includeDeleted) throws NullPointerException {
            return localEJB.getBeans(ctx, beanType, nameField, name, includeDeleted);
        }

        public java.util.Map getBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.lang.String nameField, final java.util.List name) throws NullPointerException {
            return localEJB.getBeans(ctx, beanType, nameField, name);
        }

        public java.util.Map getBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.lang.String nameField, final boolean includeDeleted) throws NullPointerException {
            return localEJB.getBeans(ctx, beanType, nameField, includeDeleted);
        }

        public java.util.Map getBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.lang.String nameField) throws NullPointerException {
            return localEJB.getBeans(ctx, beanType, nameField);
        }

        public java.util.Map getBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.lang.String nameField, final java.util.Map name, final java.util.Map optionsMap, final boolean includeDeleted) throws NullPointerException {
            return localEJB.getBeans(ctx, beanType, nameField, name, optionsMap, includeDeleted);
        }

        public java.util.Map getBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.lang.String nameField, final java.util.Map name, final java.util.Map optionsMap) throws NullPointerException {
            return localEJB.getBeans(ctx, beanType, nameField, name, optionsMap);
        }

        public java.util.Map getBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.lang.String nameField, final java.util.Map name, final boolean includeDeleted) throws NullPointerException {
            return localEJB.getBeans(ctx, beanType, nameField, name, includeDeleted);
        }

        public java.util.Map getBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.lang.String nameField, final java.util.Map name) throws NullPointerException {
            return localEJB.getBeans(ctx, beanType, nameField, name);
        }

        public java.util.Map getBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.lang.String nameField, final java.lang.String nameFilter, final java.lang.Object name, final java.util.Map optionsMap, final boolean includeDeleted) throws NullPointerException {
            return localEJB.getBeans(ctx, beanType, nameField, nameFilter, name, optionsMap, includeDeleted);
        }

        public java.util.Map getBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.lang.String nameField, final java.lang.String nameFilter, final java.lang.Object name, final java.util.Map optionsMap) throws NullPointerException {
            return localEJB.getBeans(ctx, beanType, nameField, nameFilter, name, optionsMap);
        }

        public java.util.Map getBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.lang.String nameField, final java.lang.String nameFilter, final java.lang.Object name, final boolean includeDeleted) throws NullPointerException {
            return localEJB.getBeans(ctx, beanType, nameField, nameFilter, name, includeDeleted);
        }

        public java.util.Map getBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.lang.String nameField, final java.lang.String nameFilter, final java.lang.Object name) throws NullPointerException {
            return localEJB.getBeans(ctx, beanType, nameField, nameFilter, name);
        }

        public java.util.Set findBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.util.List filters, final boolean includeDeleted) throws NullPointerException {
            return localEJB.findBeans(ctx, beanType, filters, includeDeleted);
        }

        public java.util.Set findBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.util.List filters) throws NullPointerException {
            return localEJB.findBeans(ctx, beanType, filters);
        }

        public java.util.Set findBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final boolean includeDeleted) throws NullPointerException {
            return localEJB.findBeans(ctx, beanType, includeDeleted);
        }

        public java.util.Set findBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType) throws NullPointerException {
            return localEJB.findBeans(ctx, beanType);
        }

        public java.util.Set findBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.util.Map optionsMap, final boolean includeDeleted) throws NullPointerException {
            return localEJB.findBeans(ctx, beanType, optionsMap, includeDeleted);
        }

        public java.util.Set findBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.util.Map optionsMap) throws NullPointerException {
            return localEJB.findBeans(ctx, beanType, optionsMap);
        }

        public java.util.Set findBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.lang.String nameField, final java.lang.Object nameValue, final boolean includeDeleted) throws NullPointerException {
            return localEJB.findBeans(ctx, beanType, nameField, nameValue, includeDeleted);
        }

        public java.util.Set findBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.lang.String nameField, final java.lang.Object nameValue) throws NullPointerException {
            return localEJB.findBeans(ctx, beanType, nameField, nameValue);
        }

        public int countBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.util.List filters, final boolean includeDeleted) throws NullPointerException {
            return localEJB.countBeans(ctx, beanType, filters, includeDeleted);
        }

        public int countBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.util.List filters) throws NullPointerException {
            return localEJB.countBeans(ctx, beanType, filters);
        }

        public int countBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final boolean includeDeleted) throws NullPointerException {
            return localEJB.countBeans(ctx, beanType, includeDeleted);
        }

        public int countBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType) throws NullPointerException {
            return localEJB.countBeans(ctx, beanType);
        }

        public int countBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.util.Map optionsMap, final boolean includeDeleted) throws NullPointerException {
            return localEJB.countBeans(ctx, beanType, optionsMap, includeDeleted);
        }

        public int countBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.util.Map optionsMap) throws NullPointerException {
            return localEJB.countBeans(ctx, beanType, optionsMap);
        }

        public int countBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.lang.String nameField, final java.lang.Object nameFilter, final boolean includeDeleted) throws NullPointerException {
            return localEJB.countBeans(ctx, beanType, nameField, nameFilter, includeDeleted);
        }

        public int countBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.lang.String nameField, final java.lang.Object nameFilter) throws NullPointerException {
            return localEJB.countBeans(ctx, beanType, nameField, nameFilter);
        }

        public long createBean(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.TypedDynamicBean bean) {
            return localEJB.createBean(ctx, bean);
        }

        public boolean updateBean(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.TypedDynamicBean bean, final boolean updateTimestamp, final boolean cacheUpdate) {
            return localEJB.updateBean(ctx, bean, updateTimestamp, cacheUpdate);
        }

        public boolean updateBean(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.TypedDynamicBean bean, final boolean updateTimestamp) {
            return localEJB.updateBean(ctx, bean, updateTimestamp);
        }

        public boolean updateBean(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.TypedDynamicBean bean) {
            return localEJB.updateBean(ctx, bean);
        }

        public int updateBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.TypedDynamicBean bean, final boolean updateTimestamp, final java.util.List targetBeans, final boolean cacheUpdate) throws NullPointerException {
            return localEJB.updateBeans(ctx, bean, updateTimestamp, targetBeans, cacheUpdate);
        }

        public int updateBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.TypedDynamicBean bean, final boolean updateTimestamp, final java.util.List targetBeans) throws NullPointerException {
            return localEJB.updateBeans(ctx, bean, updateTimestamp, targetBeans);
        }

        /**
         * Argument order is kept exactly, as in RemoteBody, because the two update layouts are
         * different bean methods.
         */
        public int updateBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.TypedDynamicBean bean, final java.util.List targetBeans, final boolean updateTimestamp) throws NullPointerException {
            return localEJB.updateBeans(ctx, bean, targetBeans, updateTimestamp);
        }

        public int updateBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.TypedDynamicBean bean, final java.util.List targetBeans) throws NullPointerException {
            return localEJB.updateBeans(ctx, bean, targetBeans);
        }

        public int updateBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.TypedDynamicBean bean, final java.util.Map targetBeans, final boolean cacheUpdate) throws NullPointerException {
            return localEJB.updateBeans(ctx, bean, targetBeans, cacheUpdate);
        }

        public int updateBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.TypedDynamicBean bean, final java.util.Map targetBeans) throws NullPointerException {
            return localEJB.updateBeans(ctx, bean, targetBeans);
        }

        public int updateBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.TypedDynamicBean bean, final boolean updateTimestamp, final java.util.Map targetBeans, final boolean cacheUpdate) throws NullPointerException {
            return localEJB.updateBeans(ctx, bean, updateTimestamp, targetBeans, cacheUpdate);
        }

        public int updateBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.TypedDynamicBean bean, final boolean updateTimestamp, final java.util.Map targetBeans) throws NullPointerException {
            return localEJB.updateBeans(ctx, bean, updateTimestamp, targetBeans);
        }

        public int updateBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.TypedDynamicBean bean, final java.lang.String matchName, final java.lang.Object matchValue, final boolean caseSensitive) throws NullPointerException {
            return localEJB.updateBeans(ctx, bean, matchName, matchValue, caseSensitive);
        }

        public int updateBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.TypedDynamicBean bean, final java.lang.String matchName, final java.lang.Object matchValue) throws NullPointerException {
            return localEJB.updateBeans(ctx, bean, matchName, matchValue);
        }

        public int updateBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.TypedDynamicBean bean, final java.lang.String matchName, final boolean caseSensitive, final java.lang.Object matchValue, final boolean cacheUpdate) throws NullPointerException {
            return localEJB.updateBeans(ctx, bean, matchName, caseSensitive, matchValue, cacheUpdate);
        }

        public int updateBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.TypedDynamicBean bean, final java.lang.String matchName, final boolean caseSensitive, final java.lang.Object matchValue) throws NullPointerException {
            return localEJB.updateBeans(ctx, bean, matchName, caseSensitive, matchValue);
        }

        public boolean deleteBean(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final long beanId) {
            return localEJB.deleteBean(ctx, beanType, beanId);
        }

        public boolean deleteBean(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final long beanId, final boolean softDelete) {
            return localEJB.deleteBean(ctx, beanType, beanId, softDelete);
        }

        public boolean hardDeleteBean(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final long beanId) {
            return localEJB.hardDeleteBean(ctx, beanType, beanId);
        }

        public boolean softDeleteBean(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final long beanId) throws IllegalArgumentException {
            return localEJB.softDeleteBean(ctx, beanType, beanId);
        }

        public int deleteBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.util.Set targetBeans) {
            return localEJB.deleteBeans(ctx, beanType, targetBeans);
        }

        public int deleteBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.util.Set targetBeans, final boolean softDelete) {
            return localEJB.deleteBeans(ctx, beanType, targetBeans, softDelete);
        }

        public int hardDeleteBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.util.Set targetBeans) {
            return localEJB.hardDeleteBeans(ctx, beanType, targetBeans);
        }

        public int softDeleteBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.util.Set targetBeans) throws IllegalArgumentException {
            return localEJB.softDeleteBeans(ctx, beanType, targetBeans);
        }

        public int deleteBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.util.List targetBeans) throws NullPointerException {
            return localEJB.deleteBeans(ctx, beanType, targetBeans);
        }

        public int deleteBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.util.List targetBeans, final boolean softDelete) throws NullPointerException {
            return localEJB.deleteBeans(ctx, beanType, targetBeans, softDelete);
        }

        public int hardDeleteBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.util.List targetBeans) throws NullPointerException {
            return localEJB.hardDeleteBeans(ctx, beanType, targetBeans);
        }

        public int softDeleteBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.util.List targetBeans) throws NullPointerException, IllegalArgumentException {
            return localEJB.softDeleteBeans(ctx, beanType, targetBeans);
        }

        public int deleteBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.util.Map targetBeans) throws NullPointerException {
            return localEJB.deleteBeans(ctx, beanType, targetBeans);
        }

        public int deleteBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.util.Map targetBeans, final boolean softDelete) throws NullPointerException {
            return localEJB.deleteBeans(ctx, beanType, targetBeans, softDelete);
        }

        public int hardDeleteBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.util.Map targetBeans) throws NullPointerException {
            return localEJB.hardDeleteBeans(ctx, beanType, targetBeans);
        }

        public int softDeleteBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.util.Map targetBeans) throws NullPointerException {
            return localEJB.softDeleteBeans(ctx, beanType, targetBeans);
        }

        public int deleteBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.lang.String nameField, final java.lang.Object name) throws NullPointerException {
            return localEJB.deleteBeans(ctx, beanType, nameField, name);
        }

        public int deleteBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.lang.String nameField, final java.lang.Object name, final boolean softDelete) throws NullPointerException {
            return localEJB.deleteBeans(ctx, beanType, nameField, name, softDelete);
        }

        public int hardDeleteBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.lang.String nameField, final java.lang.Object name) throws NullPointerException {
            return localEJB.hardDeleteBeans(ctx, beanType, nameField, name);
        }

        public int softDeleteBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.lang.String nameField, final java.lang.Object name) throws NullPointerException {
            return localEJB.softDeleteBeans(ctx, beanType, nameField, name);
        }

        public com.norvono.core.beans.TypedDynamicBean getTypedDynamicBean(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final long beanId) throws NullPointerException {
            return localEJB.getTypedDynamicBean(ctx, beanType, beanId);
        }

        public boolean checkTypedDynamicBean(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final long beanId) throws NullPointerException {
            return localEJB.checkTypedDynamicBean(ctx, beanType, beanId);
        }

        public java.util.Map getTypedDynamicBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.util.List beanFilter, final java.util.Map options) throws NullPointerException {
            return localEJB.getTypedDynamicBeans(ctx, beanType, beanFilter, options);
        }

        public java.util.Map getTypedDynamicBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.util.List beanFilter) throws NullPointerException {
            return localEJB.getTypedDynamicBeans(ctx, beanType, beanFilter);
        }

        public java.util.Map getTypedDynamicBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType) throws NullPointerException {
            return localEJB.getTypedDynamicBeans(ctx, beanType);
        }

        public java.util.Map getTypedDynamicBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.util.Map beanFilter, final java.util.Map options) throws NullPointerException {
            return localEJB.getTypedDynamicBeans(ctx, beanType, beanFilter, options);
        }

        public java.util.Map getTypedDynamicBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.util.Map beanFilter) throws NullPointerException {
            return localEJB.getTypedDynamicBeans(ctx, beanType, beanFilter);
        }

        public java.util.Map getTypedDynamicBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.lang.String nameField, final java.lang.Object nameValue, final java.util.Map options) throws NullPointerException {
            return localEJB.getTypedDynamicBeans(ctx, beanType, nameField, nameValue, options);
        }

        public java.util.Map getTypedDynamicBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.lang.String nameField, final java.lang.Object nameValue) throws NullPointerException {
            return localEJB.getTypedDynamicBeans(ctx, beanType, nameField, nameValue);
        }

        public java.util.Map getTypedDynamicBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.lang.String nameField, final java.util.List nameValue, final java.util.Map options) throws NullPointerException {
            return localEJB.getTypedDynamicBeans(ctx, beanType, nameField, nameValue, options);
        }

        public java.util.Map getTypedDynamicBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.lang.String nameField, final java.util.List nameValue) throws NullPointerException {
            return localEJB.getTypedDynamicBeans(ctx, beanType, nameField, nameValue);
        }

        public java.util.Map getTypedDynamicBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.lang.String nameField, final java.util.Map nameValue, final java.util.Map options) throws NullPointerException {
            return localEJB.getTypedDynamicBeans(ctx, beanType, nameField, nameValue, options);
        }

        public java.util.Map getTypedDynamicBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.lang.String nameField, final java.util.Map options) throws NullPointerException {
            return localEJB.getTypedDynamicBeans(ctx, beanType, nameField, options);
        }

        public java.util.Map getTypedDynamicBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.lang.String nameField) throws NullPointerException {
            return localEJB.getTypedDynamicBeans(ctx, beanType, nameField);
        }

        public java.util.Map getTypedDynamicBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.lang.String nameField, final java.lang.String nameFilter, final java.lang.Object nameValue, final java.util.Map options) throws NullPointerException {
            return localEJB.getTypedDynamicBeans(ctx, beanType, nameField, nameFilter, nameValue, options);
        }

        public java.util.Map getTypedDynamicBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.lang.String nameField, final java.lang.String nameFilter, final java.lang.Object nameValue) throws NullPointerException {
            return localEJB.getTypedDynamicBeans(ctx, beanType, nameField, nameFilter, nameValue);
        }

        public java.util.Set findTypedDynamicBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.util.List filters) throws NullPointerException {
            return localEJB.findTypedDynamicBeans(ctx, beanType, filters);
        }

        public java.util.Set findTypedDynamicBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType) throws NullPointerException {
            return localEJB.findTypedDynamicBeans(ctx, beanType);
        }

        public java.util.Set findTypedDynamicBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.util.Map options) throws NullPointerException {
            return localEJB.findTypedDynamicBeans(ctx, beanType, options);
        }

        public java.util.Set findTypedDynamicBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.lang.String nameField, final java.lang.Object nameValue) throws NullPointerException {
            return localEJB.findTypedDynamicBeans(ctx, beanType, nameField, nameValue);
        }

        public int countTypedDynamicBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.util.List beanFilters) throws NullPointerException {
            return localEJB.countTypedDynamicBeans(ctx, beanType, beanFilters);
        }

        public int countTypedDynamicBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType) throws NullPointerException {
            return localEJB.countTypedDynamicBeans(ctx, beanType);
        }

        public int countTypedDynamicBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.util.Map options) throws NullPointerException {
            return localEJB.countTypedDynamicBeans(ctx, beanType, options);
        }

        public int countTypedDynamicBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.lang.String nameField, final java.lang.Object nameValue) throws NullPointerException {
            return localEJB.countTypedDynamicBeans(ctx, beanType, nameField, nameValue);
        }

        public long createTypedDynamicBean(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.TypedDynamicBean bean) {
            return localEJB.createTypedDynamicBean(ctx, bean);
        }

        public boolean updateTypedDynamicBean(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.TypedDynamicBean bean) {
            return localEJB.updateTypedDynamicBean(ctx, bean);
        }

        public boolean updateTypedDynamicBean(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.TypedDynamicBean bean, final boolean updateTimestamp) {
            return localEJB.updateTypedDynamicBean(ctx, bean, updateTimestamp);
        }

        public int updateTypedDynamicBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.TypedDynamicBean bean, final boolean updateTimestamp, final java.util.List targetBeans) throws NullPointerException {
            return localEJB.updateTypedDynamicBeans(ctx, bean, updateTimestamp, targetBeans);
        }

        public int updateTypedDynamicBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.TypedDynamicBean bean, final java.util.List targetBeans) throws NullPointerException {
            return localEJB.updateTypedDynamicBeans(ctx, bean, targetBeans);
        }

        public int updateTypedDynamicBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.TypedDynamicBean bean, final java.util.Map targetBeans) throws NullPointerException {
            return localEJB.updateTypedDynamicBeans(ctx, bean, targetBeans);
        }

        public int updateTypedDynamicBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.TypedDynamicBean bean, final boolean updateTimestamp, final java.util.Map targetBeans) throws NullPointerException {
            return localEJB.updateTypedDynamicBeans(ctx, bean, updateTimestamp, targetBeans);
        }

        public int updateTypedDynamicBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.TypedDynamicBean bean, final java.lang.String matchName, final java.lang.Object matchValue) throws NullPointerException {
            return localEJB.updateTypedDynamicBeans(ctx, bean, matchName, matchValue);
        }

        public int updateTypedDynamicBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.TypedDynamicBean bean, final java.lang.String matchName, final boolean caseSensitive, final java.lang.Object matchValue) throws NullPointerException {
            return localEJB.updateTypedDynamicBeans(ctx, bean, matchName, caseSensitive, matchValue);
        }

        public boolean deleteTypedDynamicBean(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final long beanId) {
            return localEJB.deleteTypedDynamicBean(ctx, beanType, beanId);
        }

        public int deleteTypedDynamicBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.util.Set targetBeans) {
            return localEJB.deleteTypedDynamicBeans(ctx, beanType, targetBeans);
        }

        public int deleteTypedDynamicBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.util.List targetBeans) throws NullPointerException {
            return localEJB.deleteTypedDynamicBeans(ctx, beanType, targetBeans);
        }

        public int deleteTypedDynamicBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.util.Map targetBeans) throws NullPointerException {
            return localEJB.deleteTypedDynamicBeans(ctx, beanType, targetBeans);
        }

        public int deleteTypedDynamicBeans(final com.norvono.core.security.UserContext ctx, final com.norvono.core.beans.DynamicBeanType beanType, final java.lang.String nameField, final java.lang.Object name) throws NullPointerException {
            return localEJB.deleteTypedDynamicBeans(ctx, beanType, nameField, name);
        }

    }

}
