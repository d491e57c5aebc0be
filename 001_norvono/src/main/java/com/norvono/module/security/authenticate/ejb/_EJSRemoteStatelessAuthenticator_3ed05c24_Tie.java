/*
 * Serves remote IIOP calls for a user and group security bean: the ORB hands each request to
 * _invoke, which matches the operation name and passes the request stream to a private handler.
 * Each handler reads the arguments in parameter order, calls the bean wrapper held in target, and
 * writes the result into a reply stream taken from the ResponseHandler. The ORB, the delegate and
 * target together form the object's shared state: setTarget must supply the bean before any
 * request arrives, and the orb field is kept in step with the delegate. Argument and result
 * classes are resolved on first use and kept in static fields for later requests.
 */
package com.norvono.module.security.authenticate.ejb;

/**
 * Acts as the server-side tie, so the ORB sees it as a CORBA object (ObjectImpl) that forwards
 * requests to a separate Remote target (Tie).
 */
public class _EJSRemoteStatelessAuthenticator_3ed05c24_Tie extends org.omg.CORBA_2_3.portable.ObjectImpl implements javax.rmi.CORBA.Tie {

    /**
     * Receives every business call; null until setTarget runs, and a request dispatched before
     * then fails with a NullPointerException that _invoke turns into an UnknownException.
     */
    private com.norvono.module.security.authenticate.ejb.EJSRemoteStatelessAuthenticator_3ed05c24 target = null;
    /**
     * Written only in _set_delegate, so it is non-null exactly while a delegate is installed;
     * deactivate uses that to tell whether the object is still connected.
     */
    private org.omg.CORBA.ORB orb = null;

    /**
     * Repository ids that _ids reports to the ORB, most-derived interface first and then the EJB
     * and container interfaces the target also serves.
     */
    private static final java.lang.String[] _type_ids = {"RMI:com.norvono.module.security.authenticate.ejb.RemoteAuthenticator:0000000000000000", "RMI:javax.ejb.EJBObject:0000000000000000", "RMI:com.ibm.websphere.csi.CSIServant:0000000000000000", "RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000"};

    public _EJSRemoteStatelessAuthenticator_3ed05c24_Tie() {
    }

    /**
     * Returns the shared static array itself, so a caller that changed an element would change the
     * ids reported for every instance.
     */
    public java.lang.String[] _ids() {
        return _type_ids;
    }

    /**
     * Does nothing unless the object is connected, so a second call after a successful one is a
     * no-op.
     */
    public void deactivate() {
        if (orb != null) {
            orb.disconnect((org.omg.CORBA.Object) this);
            // Clearing the delegate goes through the override below, which also nulls the orb
            // field and marks the tie as disconnected.
            _set_delegate(null);
        }
    }

    /**
     * Stores no reference to the argument: connecting installs a delegate, and _set_delegate then
     * picks the ORB up from it.
     */
    public void orb(org.omg.CORBA.ORB orb) {
        orb.connect(this);
    }

    /**
     * Reads the ORB through the current delegate rather than the field, so it depends on the
     * object still being connected.
     */
    public org.omg.CORBA.ORB orb() {
        return _orb();
    }

    public java.rmi.Remote getTarget() {
        return target;
    }

    /**
     * The cast requires the bean wrapper class; any other Remote raises ClassCastException here
     * rather than at the first request.
     */
    public void setTarget(java.rmi.Remote targetObj) {
        target = (com.norvono.module.security.authenticate.ejb.EJSRemoteStatelessAuthenticator_3ed05c24)targetObj;
    }

    /**
     * The tie is its own CORBA object, so the ORB exports this instance and the target stays a
     * plain Java object.
     */
    public org.omg.CORBA.Object thisObject() {
        return (org.omg.CORBA.Object) this;
    }

    /**
     * Overridden so the cached orb is refreshed whenever the delegate changes; the super call
     * comes first because _orb() reads the newly installed delegate.
     */
    public void _set_delegate(org.omg.CORBA.portable.Delegate del) {
        super._set_delegate(del);
        if (del != null) {
            orb = _orb();
        } else {
            orb = null;
        }
    }

    /**
     * Entry point the ORB calls for each request; the method string carries the IIOP operation
     * name, and overloaded bean methods arrive under longer names that spell out their parameter
     * types.
     */
    public org.omg.CORBA.portable.OutputStream _invoke(java.lang.String method, org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply) 
        throws org.omg.CORBA.SystemException
    {
        try {
            // Handlers read value types, which only the CORBA 2.3 stream supports, so every
            // handler receives the stream already cast.
            org.omg.CORBA_2_3.portable.InputStream _in = (org.omg.CORBA_2_3.portable.InputStream) in;

            // Switches on the name's hash and then confirms with equals. If the hash matches a
            // case but the text differs, control falls through the later cases, none of whose
            // names match, and ends at default.
            switch (method.hashCode()) {
                case -702411760:
                    if (method.equals("findUsersByName__com_norvono_core_security_UserContext__CORBA_WStringValue")) {
                        return findUsersByName__com_norvono_core_security_UserContext__CORBA_WStringValue(_in, reply);
                    }
                case -934610812:
                    if (method.equals("remove")) {
                        return remove(_in, reply);
                    }
                case -1550521068:
                    if (method.equals("_get_EJBHome")) {
                        return _get_EJBHome(_in, reply);
                    }
                case 1264756395:
                    if (method.equals("isIdentical")) {
                        return isIdentical(_in, reply);
                    }
                case -295891916:
                    if (method.equals("updateUser")) {
                        return updateUser(_in, reply);
                    }
                case 1944413392:
                    if (method.equals("_get_handle")) {
                        return _get_handle(_in, reply);
                    }
                case 1764628502:
                    if (method.equals("deleteUser")) {
                        return deleteUser(_in, reply);
                    }
                case 323462953:
                    if (method.equals("findActiveUsers")) {
                        return findActiveUsers(_in, reply);
                    }
                case 129663343:
                    if (method.equals("expelUser")) {
                        return expelUser(_in, reply);
                    }
                case 1845641681:
                    if (method.equals("loadUser")) {
                        return loadUser(_in, reply);
                    }
                case -731190650:
                    if (method.equals("retireUser")) {
                        return retireUser(_in, reply);
                    }
                case -2065553776:
                    if (method.equals("findUsersByName__com_norvono_core_security_UserContext__CORBA_WStringValue__com_norvono_core_time_TemporalRange")) {
                        return findUsersByName__com_norvono_core_security_UserContext__CORBA_WStringValue__com_norvono_core_time_TemporalRange(_in, reply);
                    }
                case -1011244123:
                    if (method.equals("_get_primaryKey")) {
                        return _get_primaryKey(_in, reply);
                    }
                case -275403548:
                    if (method.equals("expelUsers")) {
                        return expelUsers(_in, reply);
                    }
                case -561265062:
                    if (method.equals("loadGroups")) {
                        return loadGroups(_in, reply);
                    }
                case 980265610:
                    if (method.equals("findActiveUser")) {
                        return findActiveUser(_in, reply);
                    }
                case -1196612233:
                    if (method.equals("loadActiveUser")) {
                        return loadActiveUser(_in, reply);
                    }
                case 82942211:
                    if (method.equals("loadUsersByName__com_norvono_core_security_UserContext__CORBA_WStringValue")) {
                        return loadUsersByName__com_norvono_core_security_UserContext__CORBA_WStringValue(_in, reply);
                    }
                case 1559726556:
                    if (method.equals("loadActiveUsers")) {
                        return loadActiveUsers(_in, reply);
                    }
                case 398622963:
                    if (method.equals("checkUser")) {
                        return checkUser(_in, reply);
                    }
                case 115387793:
                    if (method.equals("enrollUser")) {
                        return enrollUser(_in, reply);
                    }
                case 673805827:
                    if (method.equals("loadUsersByName__com_norvono_core_security_UserContext__CORBA_WStringValue__com_norvono_core_time_TemporalRange")) {
                        return loadUsersByName__com_norvono_core_security_UserContext__CORBA_WStringValue__com_norvono_core_time_TemporalRange(_in, reply);
                    }
                case -717945598:
                    if (method.equals("enrollUsers")) {
                        return enrollUsers(_in, reply);
                    }
                case 1369252583:
                    if (method.equals("createUser")) {
                        return createUser(_in, reply);
                    }
                // An operation the bean does not offer is answered with the standard CORBA system
                // exception for unknown operations.
                default:
                    throw new org.omg.CORBA.BAD_OPERATION();
            }

        } catch (org.omg.CORBA.SystemException ex) {
            // System exceptions pass through unchanged, so the ORB sends them to the client as
            // they are.
            throw ex;
        } catch (java.lang.Throwable ex) {
            // Every other Throwable becomes an UnknownException, which the ORB reports as a system
            // exception. This covers checked bean exceptions, which only remove maps to a typed
            // reply, as well as casts, missing classes and unmarshalling errors.
            throw new org.omg.CORBA.portable.UnknownException(ex);
        }
    }

    // Type-specific CORBA::Object operations

    private org.omg.CORBA.portable.OutputStream _get_EJBHome(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply)
        throws java.lang.Throwable
    {
        // The home, handle and primary key calls come from the EJBObject contract, so they go
        // through the container wrapper type rather than the bean's own methods.
        javax.ejb.EJBHome result = ((com.ibm.ejs.container.EJSWrapper)target).getEJBHome();
        org.omg.CORBA.portable.OutputStream out = reply.createReply();
        // The home is a remote object, so the reply carries a reference to it, not a copy.
        javax.rmi.CORBA.Util.writeRemoteObject(out, result);
        return out;
    }

    private org.omg.CORBA.portable.OutputStream _get_handle(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply)
        throws java.lang.Throwable
    {
        // Gets the handle from the container wrapper, so this request needs no arguments from the
        // stream.
        javax.ejb.Handle result = ((com.ibm.ejs.container.EJSWrapper)target).getHandle();
        org.omg.CORBA.portable.OutputStream out = reply.createReply();
        // The handle's declared type is an interface that may be a remote reference or a
        // serializable value, so it is written in the abstract form that can carry either.
        javax.rmi.CORBA.Util.writeAbstractObject(out, result);
        return out;
    }

    private org.omg.CORBA.portable.OutputStream _get_primaryKey(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply)
        throws java.lang.Throwable
    {
        // Gets the primary key as a plain Object, since its type is not known here.
        java.lang.Object result = ((com.ibm.ejs.container.EJSWrapper)target).getPrimaryKey();
        org.omg.CORBA.portable.OutputStream out = reply.createReply();
        // Writes the key as an any, which carries its own type information so the client can read
        // a key of any type.
        javax.rmi.CORBA.Util.writeAny(out, result);
        return out;
    }

    // Operation-specific operations

    private org.omg.CORBA.portable.OutputStream remove(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply)
        throws java.lang.Throwable
    {
        // No arguments
        try {
            ((com.ibm.ejs.container.EJSWrapper)target).remove();
        } catch (javax.ejb.RemoveException ex1) {
            // Repository id written ahead of the exception so the client stub can recognise which
            // user exception the reply carries.
            String id = "IDL:javax/ejb/RemoveEx:1.0";
            // An exception reply tells the client the call ended with a user exception, not a
            // normal return.
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
            out.write_string(id);
            // Passes the exception class as the expected type, loading it on first use and keeping
            // it in the static field after that.
            out.write_value(ex1,removeExceptionClass != null?removeExceptionClass:(removeExceptionClass=loadClass("javax.ejb.RemoveException")));
            return out;
        }
        // A void operation still needs a normal reply, with an empty body.
        return reply.createReply(); 
    }

    /**
     * Caches the exception class once it is first needed; it stays null until remove actually
     * reports a failure.
     */
    static Class removeExceptionClass;


    private org.omg.CORBA.portable.OutputStream isIdentical(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply)
        throws java.lang.Throwable
    {
        // The argument arrives as an object reference, so read_Object is given the EJBObject
        // interface to narrow the reference it returns.
        javax.ejb.EJBObject param0 = (javax.ejb.EJBObject)in.read_Object(ejbObjectClass != null?ejbObjectClass:(ejbObjectClass=loadClass("javax.ejb.EJBObject")));

        // Compares through the container wrapper, which decides whether the other reference names
        // the same bean.
        boolean result = ((com.ibm.ejs.container.EJSWrapper)target).isIdentical(param0);
        org.omg.CORBA.portable.OutputStream out = reply.createReply();
        out.write_boolean(result);
        return out;
    }

    static Class ejbObjectClass;


    private org.omg.CORBA.portable.OutputStream checkUser(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply)
        throws java.lang.Throwable
    {
        // Every business operation reads the caller's user context first, so the client stub must
        // write it as the first argument.
        com.norvono.core.security.UserContext userContext = (com.norvono.core.security.UserContext)in.read_value(userContextClass != null?userContextClass:(userContextClass=loadClass("com.norvono.core.security.UserContext")));

        // The key is read second. The read order must match the order of the Java parameters, or
        // the values land in the wrong arguments or fail to unmarshal.
        com.norvono.module.security.authenticate.UserKey key = (com.norvono.module.security.authenticate.UserKey)in.read_value(userKeyClass != null?userKeyClass:(userKeyClass=loadClass("com.norvono.module.security.authenticate.UserKey")));

        // Business calls go straight to target without a cast, because the field already has the
        // bean wrapper's type.
        boolean result = target.checkUser(userContext, key);
        org.omg.CORBA.portable.OutputStream out = reply.createReply();
        out.write_boolean(result);
        return out;
    }

    /**
     * These lazily filled caches are shared by all handlers and instances, so each class is looked
     * up only until the first success.
     */
    static Class userContextClass;
    static Class userKeyClass;


    /**
     * Resolves classes by name with Class.forName, which uses the loader of this class.
     */
    static Class loadClass(java.lang.String className) {
        try {
            return Class.forName(className);
        } catch (java.lang.ClassNotFoundException ex) {
            // Rethrows a missing class as an Error. Inside _invoke it is still caught as a
            // Throwable and reaches the client as an UnknownException.
            throw new java.lang.NoClassDefFoundError(ex.getMessage());
        }
    }
    /**
     * Reads the context and the new user's data, then returns the key the bean assigns, written as
     * a value of the key type.
     */
    private org.omg.CORBA.portable.OutputStream createUser(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply)
        throws java.lang.Throwable
    {
        com.norvono.core.security.UserContext userContext = (com.norvono.core.security.UserContext)in.read_value(userContextClass != null?userContextClass:(userContextClass=loadClass("com.norvono.core.security.UserContext")));

        // The same cached key class is reused later for the result, so one lookup serves both
        // reading and writing keys.
        com.norvono.module.security.authenticate.UserData user = (com.norvono.module.security.authenticate.UserData)in.read_value(userDataClass != null?userDataClass:(userDataClass=loadClass("com.norvono.module.security.authenticate.UserData")));

        com.norvono.module.security.authenticate.UserKey result = target.createUser(userContext, user);
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
        // Passing the key class as the expected type lets the stream write a compact value when
        // the result is exactly that class.
        out.write_value(result,userKeyClass != null?userKeyClass:(userKeyClass=loadClass("com.norvono.module.security.authenticate.UserKey")));
        return out;
    }

    /**
     * Caches the user data class, which is shared by createUser and updateUser as input and by the
     * loaders as output.
     */
    static Class userDataClass;

    /**
     * Reads the context and the key, deletes through the bean, and returns its boolean outcome.
     */
    private org.omg.CORBA.portable.OutputStream deleteUser(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply)
        throws java.lang.Throwable
    {
        com.norvono.core.security.UserContext userContext = (com.norvono.core.security.UserContext)in.read_value(userContextClass != null?userContextClass:(userContextClass=loadClass("com.norvono.core.security.UserContext")));

        com.norvono.module.security.authenticate.UserKey key = (com.norvono.module.security.authenticate.UserKey)in.read_value(userKeyClass != null?userKeyClass:(userKeyClass=loadClass("com.norvono.module.security.authenticate.UserKey")));

        boolean result = target.deleteUser(userContext, key);
        org.omg.CORBA.portable.OutputStream out = reply.createReply();
        out.write_boolean(result);
        return out;
    }

    /**
     * Takes three arguments in the order context, group key, user key, and adds one user to one
     * group.
     */
    private org.omg.CORBA.portable.OutputStream enrollUser(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply)
        throws java.lang.Throwable
    {
        com.norvono.core.security.UserContext userContext = (com.norvono.core.security.UserContext)in.read_value(userContextClass != null?userContextClass:(userContextClass=loadClass("com.norvono.core.security.UserContext")));

        // The group key class comes from the authorization package, unlike the user key, and has
        // its own cache.
        com.norvono.module.security.authorize.GroupKey key = (com.norvono.module.security.authorize.GroupKey)in.read_value(groupKeyClass != null?groupKeyClass:(groupKeyClass=loadClass("com.norvono.module.security.authorize.GroupKey")));

        com.norvono.module.security.authenticate.UserKey id = (com.norvono.module.security.authenticate.UserKey)in.read_value(userKeyClass != null?userKeyClass:(userKeyClass=loadClass("com.norvono.module.security.authenticate.UserKey")));

        boolean result = target.enrollUser(userContext, key, id);
        org.omg.CORBA.portable.OutputStream out = reply.createReply();
        out.write_boolean(result);
        return out;
    }

    static Class groupKeyClass;

    /**
     * Does the same as enrollUser but with a set of user keys, so a whole batch goes in one
     * request.
     */
    private org.omg.CORBA.portable.OutputStream enrollUsers(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply)
        throws java.lang.Throwable
    {
        com.norvono.core.security.UserContext userContext = (com.norvono.core.security.UserContext)in.read_value(userContextClass != null?userContextClass:(userContextClass=loadClass("com.norvono.core.security.UserContext")));

        com.norvono.module.security.authorize.GroupKey key = (com.norvono.module.security.authorize.GroupKey)in.read_value(groupKeyClass != null?groupKeyClass:(groupKeyClass=loadClass("com.norvono.module.security.authorize.GroupKey")));

        // The set is read as a serializable value, so its elements are unmarshalled with it and
        // must be serializable themselves.
        java.util.Set ids = (java.util.Set)in.read_value(setClass != null?setClass:(setClass=loadClass("java.util.Set")));

        boolean result = target.enrollUsers(userContext, key, ids);
        org.omg.CORBA.portable.OutputStream out = reply.createReply();
        out.write_boolean(result);
        return out;
    }

    /**
     * One cached Set class serves as the input type for the batch calls and as the result type for
     * the find calls.
     */
    static Class setClass;

    /**
     * Mirrors enrollUser with the same argument order, calling expelUser to take the user out of
     * the group.
     */
    private org.omg.CORBA.portable.OutputStream expelUser(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply)
        throws java.lang.Throwable
    {
        com.norvono.core.security.UserContext userContext = (com.norvono.core.security.UserContext)in.read_value(userContextClass != null?userContextClass:(userContextClass=loadClass("com.norvono.core.security.UserContext")));

        com.norvono.module.security.authorize.GroupKey key = (com.norvono.module.security.authorize.GroupKey)in.read_value(groupKeyClass != null?groupKeyClass:(groupKeyClass=loadClass("com.norvono.module.security.authorize.GroupKey")));

        com.norvono.module.security.authenticate.UserKey id = (com.norvono.module.security.authenticate.UserKey)in.read_value(userKeyClass != null?userKeyClass:(userKeyClass=loadClass("com.norvono.module.security.authenticate.UserKey")));

        boolean result = target.expelUser(userContext, key, id);
        org.omg.CORBA.portable.OutputStream out = reply.createReply();
        out.write_boolean(result);
        return out;
    }

    /**
     * Batch form of expelUser, reading a set of user keys after the group key.
     */
    private org.omg.CORBA.portable.OutputStream expelUsers(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply)
        throws java.lang.Throwable
    {
        com.norvono.core.security.UserContext userContext = (com.norvono.core.security.UserContext)in.read_value(userContextClass != null?userContextClass:(userContextClass=loadClass("com.norvono.core.security.UserContext")));

        com.norvono.module.security.authorize.GroupKey key = (com.norvono.module.security.authorize.GroupKey)in.read_value(groupKeyClass != null?groupKeyClass:(groupKeyClass=loadClass("com.norvono.module.security.authorize.GroupKey")));

        java.util.Set ids = (java.util.Set)in.read_value(setClass != null?setClass:(setClass=loadClass("java.util.Set")));

        boolean result = target.expelUsers(userContext, key, ids);
        org.omg.CORBA.portable.OutputStream out = reply.createReply();
        out.write_boolean(result);
        return out;
    }

    /**
     * Looks up an active user by name and returns that user's key as a value, which may be null.
     */
    private org.omg.CORBA.portable.OutputStream findActiveUser(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply)
        throws java.lang.Throwable
    {
        com.norvono.core.security.UserContext userContext = (com.norvono.core.security.UserContext)in.read_value(userContextClass != null?userContextClass:(userContextClass=loadClass("com.norvono.core.security.UserContext")));

        // Strings arrive as value types here, matching the wide string value in the overloaded
        // operation names.
        java.lang.String name = (java.lang.String)in.read_value(stringClass != null?stringClass:(stringClass=loadClass("java.lang.String")));

        com.norvono.module.security.authenticate.UserKey result = target.findActiveUser(userContext, name);
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
        out.write_value(result,userKeyClass != null?userKeyClass:(userKeyClass=loadClass("com.norvono.module.security.authenticate.UserKey")));
        return out;
    }

    /**
     * Caches the String class used to read every name argument.
     */
    static Class stringClass;

    /**
     * Needs only the caller's context and returns the bean's set of active user keys.
     */
    private org.omg.CORBA.portable.OutputStream findActiveUsers(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply)
        throws java.lang.Throwable
    {
        com.norvono.core.security.UserContext userContext = (com.norvono.core.security.UserContext)in.read_value(userContextClass != null?userContextClass:(userContextClass=loadClass("com.norvono.core.security.UserContext")));

        java.util.Set result = target.findActiveUsers(userContext);
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
        // write_value needs a Serializable, so the result is cast. A set implementation that is
        // not serializable raises ClassCastException, while a null result passes the cast.
        out.write_value((java.io.Serializable) result,setClass != null?setClass:(setClass=loadClass("java.util.Set")));
        return out;
    }

    /**
     * Handles the two-argument overload of findUsersByName; the mangled operation name keeps it
     * apart from the three-argument form.
     */
    private org.omg.CORBA.portable.OutputStream findUsersByName__com_norvono_core_security_UserContext__CORBA_WStringValue(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply)
        throws java.lang.Throwable
    {
        com.norvono.core.security.UserContext userContext = (com.norvono.core.security.UserContext)in.read_value(userContextClass != null?userContextClass:(userContextClass=loadClass("com.norvono.core.security.UserContext")));

        java.lang.String name = (java.lang.String)in.read_value(stringClass != null?stringClass:(stringClass=loadClass("java.lang.String")));

        java.util.Set result = target.findUsersByName(userContext, name);
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
        out.write_value((java.io.Serializable) result,setClass != null?setClass:(setClass=loadClass("java.util.Set")));
        return out;
    }

    /**
     * Handles the three-argument overload: the same context and name, followed by a time range.
     */
    private org.omg.CORBA.portable.OutputStream findUsersByName__com_norvono_core_security_UserContext__CORBA_WStringValue__com_norvono_core_time_TemporalRange(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply)
        throws java.lang.Throwable
    {
        com.norvono.core.security.UserContext userContext = (com.norvono.core.security.UserContext)in.read_value(userContextClass != null?userContextClass:(userContextClass=loadClass("com.norvono.core.security.UserContext")));

        java.lang.String name = (java.lang.String)in.read_value(stringClass != null?stringClass:(stringClass=loadClass("java.lang.String")));

        // The range is read last, after the name, as the overload's parameter order requires.
        com.norvono.core.time.TemporalRange range = (com.norvono.core.time.TemporalRange)in.read_value(temporalRangeClass != null?temporalRangeClass:(temporalRangeClass=loadClass("com.norvono.core.time.TemporalRange")));

        java.util.Set result = target.findUsersByName(userContext, name, range);
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
        out.write_value((java.io.Serializable) result,setClass != null?setClass:(setClass=loadClass("java.util.Set")));
        return out;
    }

    /**
     * Caches the time range class used by both three-argument overloads.
     */
    static Class temporalRangeClass;

    /**
     * Like findActiveUser, but returns the user's full data record instead of the key.
     */
    private org.omg.CORBA.portable.OutputStream loadActiveUser(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply)
        throws java.lang.Throwable
    {
        com.norvono.core.security.UserContext userContext = (com.norvono.core.security.UserContext)in.read_value(userContextClass != null?userContextClass:(userContextClass=loadClass("com.norvono.core.security.UserContext")));

        java.lang.String name = (java.lang.String)in.read_value(stringClass != null?stringClass:(stringClass=loadClass("java.lang.String")));

        com.norvono.module.security.authenticate.UserData result = target.loadActiveUser(userContext, name);
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
        out.write_value(result,userDataClass != null?userDataClass:(userDataClass=loadClass("com.norvono.module.security.authenticate.UserData")));
        return out;
    }

    /**
     * Takes only the context and returns a map from the bean, written as a serializable value.
     */
    private org.omg.CORBA.portable.OutputStream loadActiveUsers(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply)
        throws java.lang.Throwable
    {
        com.norvono.core.security.UserContext userContext = (com.norvono.core.security.UserContext)in.read_value(userContextClass != null?userContextClass:(userContextClass=loadClass("com.norvono.core.security.UserContext")));

        java.util.Map result = target.loadActiveUsers(userContext);
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
        // The same Serializable cast applies as for sets, so the map implementation must be
        // serializable.
        out.write_value((java.io.Serializable) result,mapClass != null?mapClass:(mapClass=loadClass("java.util.Map")));
        return out;
    }

    /**
     * Caches the Map class used as the result type of every operation that returns a map.
     */
    static Class mapClass;

    /**
     * Reads a user key and returns the bean's map of that user's groups.
     */
    private org.omg.CORBA.portable.OutputStream loadGroups(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply)
        throws java.lang.Throwable
    {
        com.norvono.core.security.UserContext userContext = (com.norvono.core.security.UserContext)in.read_value(userContextClass != null?userContextClass:(userContextClass=loadClass("com.norvono.core.security.UserContext")));

        com.norvono.module.security.authenticate.UserKey key = (com.norvono.module.security.authenticate.UserKey)in.read_value(userKeyClass != null?userKeyClass:(userKeyClass=loadClass("com.norvono.module.security.authenticate.UserKey")));

        java.util.Map result = target.loadGroups(userContext, key);
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
        out.write_value((java.io.Serializable) result,mapClass != null?mapClass:(mapClass=loadClass("java.util.Map")));
        return out;
    }

    /**
     * Loads one user's data by key and writes it as a user data value.
     */
    private org.omg.CORBA.portable.OutputStream loadUser(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply)
        throws java.lang.Throwable
    {
        com.norvono.core.security.UserContext userContext = (com.norvono.core.security.UserContext)in.read_value(userContextClass != null?userContextClass:(userContextClass=loadClass("com.norvono.core.security.UserContext")));

        com.norvono.module.security.authenticate.UserKey key = (com.norvono.module.security.authenticate.UserKey)in.read_value(userKeyClass != null?userKeyClass:(userKeyClass=loadClass("com.norvono.module.security.authenticate.UserKey")));

        com.norvono.module.security.authenticate.UserData result = target.loadUser(userContext, key);
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
        out.write_value(result,userDataClass != null?userDataClass:(userDataClass=loadClass("com.norvono.module.security.authenticate.UserData")));
        return out;
    }

    /**
     * Map-returning counterpart of the two-argument findUsersByName, matched by its mangled name.
     */
    private org.omg.CORBA.portable.OutputStream loadUsersByName__com_norvono_core_security_UserContext__CORBA_WStringValue(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply)
        throws java.lang.Throwable
    {
        com.norvono.core.security.UserContext userContext = (com.norvono.core.security.UserContext)in.read_value(userContextClass != null?userContextClass:(userContextClass=loadClass("com.norvono.core.security.UserContext")));

        java.lang.String name = (java.lang.String)in.read_value(stringClass != null?stringClass:(stringClass=loadClass("java.lang.String")));

        java.util.Map result = target.loadUsersByName(userContext, name);
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
        out.write_value((java.io.Serializable) result,mapClass != null?mapClass:(mapClass=loadClass("java.util.Map")));
        return out;
    }

    /**
     * Map-returning counterpart of the ranged findUsersByName, reading the name and then the
     * range.
     */
    private org.omg.CORBA.portable.OutputStream loadUsersByName__com_norvono_core_security_UserContext__CORBA_WStringValue__com_norvono_core_time_TemporalRange(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply)
        throws java.lang.Throwable
    {
        com.norvono.core.security.UserContext userContext = (com.norvono.core.security.UserContext)in.read_value(userContextClass != null?userContextClass:(userContextClass=loadClass("com.norvono.core.security.UserContext")));

        java.lang.String name = (java.lang.String)in.read_value(stringClass != null?stringClass:(stringClass=loadClass("java.lang.String")));

        com.norvono.core.time.TemporalRange range = (com.norvono.core.time.TemporalRange)in.read_value(temporalRangeClass != null?temporalRangeClass:(temporalRangeClass=loadClass("com.norvono.core.time.TemporalRange")));

        java.util.Map result = target.loadUsersByName(userContext, name, range);
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
        out.write_value((java.io.Serializable) result,mapClass != null?mapClass:(mapClass=loadClass("java.util.Map")));
        return out;
    }

    /**
     * Reads the context and the key, calls retireUser, and returns the bean's boolean outcome.
     */
    private org.omg.CORBA.portable.OutputStream retireUser(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply)
        throws java.lang.Throwable
    {
        com.norvono.core.security.UserContext userContext = (com.norvono.core.security.UserContext)in.read_value(userContextClass != null?userContextClass:(userContextClass=loadClass("com.norvono.core.security.UserContext")));

        com.norvono.module.security.authenticate.UserKey key = (com.norvono.module.security.authenticate.UserKey)in.read_value(userKeyClass != null?userKeyClass:(userKeyClass=loadClass("com.norvono.module.security.authenticate.UserKey")));

        boolean result = target.retireUser(userContext, key);
        org.omg.CORBA.portable.OutputStream out = reply.createReply();
        out.write_boolean(result);
        return out;
    }

    /**
     * Sends the whole user data record rather than a key, so the bean takes the user to update
     * from the data itself.
     */
    private org.omg.CORBA.portable.OutputStream updateUser(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply)
        throws java.lang.Throwable
    {
        com.norvono.core.security.UserContext userContext = (com.norvono.core.security.UserContext)in.read_value(userContextClass != null?userContextClass:(userContextClass=loadClass("com.norvono.core.security.UserContext")));

        com.norvono.module.security.authenticate.UserData user = (com.norvono.module.security.authenticate.UserData)in.read_value(userDataClass != null?userDataClass:(userDataClass=loadClass("com.norvono.module.security.authenticate.UserData")));

        boolean result = target.updateUser(userContext, user);
        org.omg.CORBA.portable.OutputStream out = reply.createReply();
        out.write_boolean(result);
        return out;
    }
}
