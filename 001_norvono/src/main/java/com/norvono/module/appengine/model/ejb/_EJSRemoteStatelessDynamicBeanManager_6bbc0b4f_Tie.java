/*
 * Serves remote IIOP requests for a stateless bean manager by turning each incoming operation into
 * a Java call on one target object and writing the result back as a CORBA reply. The ORB calls
 * _invoke with the operation name. _invoke picks a private handler by name length and then by
 * exact match. That handler reads the arguments from the request stream in declaration order,
 * calls target, and marshals the return value or a declared exception. setTarget must run before
 * any request arrives, orb(ORB) connects the tie so requests can reach it, and deactivate undoes
 * that connection.
 */
package com.norvono.module.appengine.model.ejb;

import javax.rmi.CORBA.Util;

public class _EJSRemoteStatelessDynamicBeanManager_6bbc0b4f_Tie extends org.omg.CORBA_2_3.portable.ObjectImpl
                             implements javax.rmi.CORBA.Tie
{

    /**
     * The object every business handler calls; setTarget fills it. It stays null until then, so a
     * request arriving first fails with NullPointerException, which _invoke reports to the client
     * as UnknownException. The handlers for the EJBObject operations also cast it to EJSWrapper,
     * so the object stored here must be of both types.
     */
    private EJSRemoteStatelessDynamicBeanManager_6bbc0b4f target = null;
    /**
     * Tracks the ORB behind the current delegate and is kept in step by _set_delegate, not by
     * orb(ORB). deactivate reads it to tell whether the tie is still connected: non-null means a
     * delegate is installed.
     */
    private org.omg.CORBA.ORB orb = null;

    /**
     * The cast rejects any Remote that is not an EJSRemoteStatelessDynamicBeanManager_6bbc0b4f by
     * throwing ClassCastException before the assignment, so the previous target stays in place.
     * Passing null always passes the cast and clears the target, after which every handler fails
     * on its first use of it.
     */
    public void setTarget(java.rmi.Remote target) {
        this.target = (EJSRemoteStatelessDynamicBeanManager_6bbc0b4f) target;
    }

    /**
     * Returns whatever setTarget last stored, or null before the first call.
     */
    public java.rmi.Remote getTarget() {
        return target;
    }

    /**
     * The tie extends ObjectImpl, so it is itself the CORBA object the ORB exports. No separate
     * servant object exists.
     */
    public org.omg.CORBA.Object thisObject() {
        return this;
    }

    /**
     * Disconnects from the ORB and drops the delegate so no further requests are dispatched here.
     * A second call, or a call before any connection, finds orb null and does nothing.
     */
    public void deactivate() {
	if(orb != null) {
	    orb.disconnect(this);
	    // Clearing the delegate goes through the overridden _set_delegate, which also resets orb
	    // to null. That reset is what turns a repeated deactivate into a no-op.
	    _set_delegate(null);
	}
    }

    /**
     * Asks the delegate rather than reading the orb field. With no delegate set, ObjectImpl._orb
     * fails with BAD_OPERATION instead of returning null.
     */
    public org.omg.CORBA.ORB orb() {
        return _orb();
    }

    /**
     * Nothing is stored here. The orb field is filled only when _set_delegate receives the
     * delegate that the ORB installs on connect, so the field and the delegate never disagree.
     */
    public void orb(org.omg.CORBA.ORB orb) {
        orb.connect(this);
    }

    /**
     * Keeps the orb field in step with the delegate: a non-null delegate records its ORB, and null
     * clears it. The superclass call must come first, because _orb() reads the delegate that call
     * has just stored.
     */
    public void _set_delegate(org.omg.CORBA.portable.Delegate delegate) {
        super._set_delegate(delegate);
        // Without this branch, deactivate could not tell a connected tie from a disconnected one,
        // since it tests only the orb field.
        if (delegate != null) {
            orb = _orb();
        } 
        else {
            orb = null;
        }
    }

    /**
     * Serves reads of the EJBHome attribute. The request carries no arguments, so in is never
     * read. The home comes from the EJSWrapper view of target and goes back through
     * Util.writeRemoteObject, which sends a remote object as an object reference rather than by
     * value.
     */
    private org.omg.CORBA.portable.OutputStream _get_EJBHome(
        org.omg.CORBA.portable.InputStream in,
        org.omg.CORBA.portable.ResponseHandler reply)
        throws Throwable {
            
        javax.ejb.EJBHome result = null;

        // This cast, like the ones in the other attribute handlers and in remove and isIdentical,
        // needs target to be an EJSWrapper. Otherwise ClassCastException reaches _invoke and the
        // client gets UnknownException.
        result = ((com.ibm.ejs.container.EJSWrapper)target).getEJBHome();
        org.omg.CORBA.portable.OutputStream out = reply.createReply();
        Util.writeRemoteObject(out, result);
        return out;
    }

    /**
     * Serves reads of the handle attribute, again without reading any arguments. A Handle is
     * written with Util.writeAbstractObject, which decides at run time whether to send a remote
     * object reference or a serializable value.
     */
    private org.omg.CORBA.portable.OutputStream _get_handle(
        org.omg.CORBA.portable.InputStream in,
        org.omg.CORBA.portable.ResponseHandler reply)
        throws Throwable {
        
        javax.ejb.Handle result = null;

        result = ((com.ibm.ejs.container.EJSWrapper)target).getHandle();
        org.omg.CORBA.portable.OutputStream out = reply.createReply();
        Util.writeAbstractObject(out, result);
        return out;
    }

    /**
     * Serves reads of the primaryKey attribute. The key is typed as Object, so Util.writeAny wraps
     * it in a CORBA any that carries its own type code. Any exception that getPrimaryKey throws
     * reaches _invoke, which passes CORBA system exceptions through and wraps everything else as
     * UnknownException.
     */
    private org.omg.CORBA.portable.OutputStream _get_primaryKey(
        org.omg.CORBA.portable.InputStream in,
        org.omg.CORBA.portable.ResponseHandler reply)
        throws Throwable {

        java.lang.Object result = null;

        result = ((com.ibm.ejs.container.EJSWrapper)target).getPrimaryKey();
        org.omg.CORBA.portable.OutputStream out = reply.createReply();
        Util.writeAny(out, result);
        return out;
    }

    /**
     * Repository IDs, in the RMI: format, of each interface this object claims to implement. The
     * ORB answers _is_a queries from this list, so a client narrowing to an interface absent here
     * is refused even if target implements it.
     */
    private static final String[] _type_ids = {
        "RMI:com.norvono.module.appengine.model.ejb.RemoteDynamicBeanManager:0000000000000000",
        "RMI:javax.ejb.EJBObject:0000000000000000",
        "RMI:com.ibm.websphere.csi.CSIServant:0000000000000000",
        "RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000"
    };

    /**
     * Returns the shared static array itself, not a copy, so a change to its entries would alter
     * the type list of every instance.
     */
    public String [] _ids() {
        return _type_ids;
    }

    /**
     * Entry point the ORB calls for each request. SystemExceptions pass through unchanged. Every
     * other Throwable from a handler is wrapped in UnknownException, including
     * NullPointerException, ClassCastException, NoClassDefFoundError from loadClass, and the
     * target's own checked exceptions. remove is the only handler that turns a declared exception
     * into a typed exception reply instead.
     */
    public org.omg.CORBA.portable.OutputStream _invoke(String method,
                                org.omg.CORBA.portable.InputStream _in,
                                org.omg.CORBA.portable.ResponseHandler reply)
                                throws org.omg.CORBA.SystemException {
        try {
            // Value-type reads (read_value) exist only on the CORBA 2.3 stream, so the request
            // stream is narrowed once here. A stream of an older type fails this cast, and the
            // client sees UnknownException.
            org.omg.CORBA_2_3.portable.InputStream in = (org.omg.CORBA_2_3.portable.InputStream) _in;
            // Dispatch switches on the name length first, so only names of that exact length are
            // compared with equals. A new or renamed operation must go under the case for its own
            // length, or it falls through to BAD_OPERATION. For example, "getTypedDynamicBeans"
            // (20) + "__" + "com_norvono_core_security_UserContext" (37) + "__" +
            // "com_norvono_core_beans_DynamicBeanType" (38) gives 99.
            switch (method.length())
            {
                case 6:
                    if (method.equals("remove"))
                        return remove(in, reply); 
                    break; 
                // "_get_handle" and "isIdentical" are both 11 characters long, so this case holds
                // an else-if chain. Any new 11-character operation has to join this chain rather
                // than get a case of its own.
                case 11:
                    if (method.equals("_get_handle"))
                        return _get_handle(in, reply); 
                    else if (method.equals("isIdentical"))
                        return isIdentical(in, reply);
                    break; 
                case 12:
                    if (method.equals("_get_EJBHome"))
                        return _get_EJBHome(in, reply); 
                    break; 
                case 15:
                    if (method.equals("_get_primaryKey"))
                        return _get_primaryKey(in, reply); 
                    break; 
                // "getIdentityProperty" and "getTypedDynamicBean" both have 19 characters. The
                // singular getTypedDynamicBean is a separate operation from the overloaded
                // getTypedDynamicBeans, whose names all carry "__" type suffixes.
                case 19:
                    if (method.equals("getIdentityProperty"))
                        return getIdentityProperty(in, reply); 
                    else if (method.equals("getTypedDynamicBean"))
                        return getTypedDynamicBean(in, reply); 
                    break; 
                // An operation with one Java signature arrives under its plain name, as here.
                // Overloaded ones such as getTypedDynamicBeans arrive mangled with "__" and each
                // parameter type, and their String parameters appear as CORBA_WStringValue.
                case 21:
                    if (method.equals("checkTypedDynamicBean"))
                        return checkTypedDynamicBean(in, reply); 
                    break; 
                // "createTypedDynamicBean" and "deleteTypedDynamicBean" both have 22 characters.
                // The delete matched here is the single-id operation; the bulk
                // deleteTypedDynamicBeans names are always mangled and land in much longer cases.
                case 22:
                    if (method.equals("createTypedDynamicBean"))
                        return createTypedDynamicBean(in, reply); 
                    else if (method.equals("deleteTypedDynamicBean"))
                        return deleteTypedDynamicBean(in, reply); 
                    break; 
                case 99:
                    if (method.equals("getTypedDynamicBeans__com_norvono_core_security_UserContext__com_norvono_core_beans_DynamicBeanType"))
                        return getTypedDynamicBeans__com_norvono_core_security_UserContext__com_norvono_core_beans_DynamicBeanType(in, reply); 
                    break; 
                // "findTypedDynamicBeans" has 21 characters, one more than "getTypedDynamicBeans".
                // The same 79-character suffix of context and type segments therefore puts it at
                // 100 rather than 99.
                case 100:
                    if (method.equals("findTypedDynamicBeans__com_norvono_core_security_UserContext__com_norvono_core_beans_DynamicBeanType"))
                        return findTypedDynamicBeans__com_norvono_core_security_UserContext__com_norvono_core_beans_DynamicBeanType(in, reply); 
                    break; 
                case 101:
                    if (method.equals("countTypedDynamicBeans__com_norvono_core_security_UserContext__com_norvono_core_beans_DynamicBeanType"))
                        return countTypedDynamicBeans__com_norvono_core_security_UserContext__com_norvono_core_beans_DynamicBeanType(in, reply); 
                    break; 
                // updateTypedDynamicBean (22) takes a TypedDynamicBean instead of a
                // DynamicBeanType, and that segment has 39 characters, so 22 + 2 + 37 + 2 + 39 =
                // 102. Adding "__boolean" (9) gives the 111 of the next case.
                case 102:
                    if (method.equals("updateTypedDynamicBean__com_norvono_core_security_UserContext__com_norvono_core_beans_TypedDynamicBean"))
                        return updateTypedDynamicBean__com_norvono_core_security_UserContext__com_norvono_core_beans_TypedDynamicBean(in, reply); 
                    break; 
                case 111:
                    if (method.equals("updateTypedDynamicBean__com_norvono_core_security_UserContext__com_norvono_core_beans_TypedDynamicBean__boolean"))
                        return updateTypedDynamicBean__com_norvono_core_security_UserContext__com_norvono_core_beans_TypedDynamicBean__boolean(in, reply); 
                    break; 
                case 114:
                    if (method.equals("getTypedDynamicBeans__com_norvono_core_security_UserContext__com_norvono_core_beans_DynamicBeanType__java_util_Map"))
                        return getTypedDynamicBeans__com_norvono_core_security_UserContext__com_norvono_core_beans_DynamicBeanType__java_util_Map(in, reply); 
                    break; 
                // Two names reach 115 here: getTypedDynamicBeans with "__java_util_List" gives 99
                // + 16, and findTypedDynamicBeans with "__java_util_Map" gives 100 + 15. Only the
                // full equals check separates them.
                case 115:
                    if (method.equals("getTypedDynamicBeans__com_norvono_core_security_UserContext__com_norvono_core_beans_DynamicBeanType__java_util_List"))
                        return getTypedDynamicBeans__com_norvono_core_security_UserContext__com_norvono_core_beans_DynamicBeanType__java_util_List(in, reply); 
                    else if (method.equals("findTypedDynamicBeans__com_norvono_core_security_UserContext__com_norvono_core_beans_DynamicBeanType__java_util_Map"))
                        return findTypedDynamicBeans__com_norvono_core_security_UserContext__com_norvono_core_beans_DynamicBeanType__java_util_Map(in, reply); 
                    break; 
                case 116:
                    if (method.equals("findTypedDynamicBeans__com_norvono_core_security_UserContext__com_norvono_core_beans_DynamicBeanType__java_util_List"))
                        return findTypedDynamicBeans__com_norvono_core_security_UserContext__com_norvono_core_beans_DynamicBeanType__java_util_List(in, reply); 
                    else if (method.equals("countTypedDynamicBeans__com_norvono_core_security_UserContext__com_norvono_core_beans_DynamicBeanType__java_util_Map"))
                        return countTypedDynamicBeans__com_norvono_core_security_UserContext__com_norvono_core_beans_DynamicBeanType__java_util_Map(in, reply); 
                    break; 
                // Three names of length 117 share this case. The Set and Map delete overloads
                // differ only in their last type segment, which has the same length for both.
                case 117:
                    if (method.equals("countTypedDynamicBeans__com_norvono_core_security_UserContext__com_norvono_core_beans_DynamicBeanType__java_util_List"))
                        return countTypedDynamicBeans__com_norvono_core_security_UserContext__com_norvono_core_beans_DynamicBeanType__java_util_List(in, reply); 
                    else if (method.equals("deleteTypedDynamicBeans__com_norvono_core_security_UserContext__com_norvono_core_beans_DynamicBeanType__java_util_Set"))
                        return deleteTypedDynamicBeans__com_norvono_core_security_UserContext__com_norvono_core_beans_DynamicBeanType__java_util_Set(in, reply); 
                    else if (method.equals("deleteTypedDynamicBeans__com_norvono_core_security_UserContext__com_norvono_core_beans_DynamicBeanType__java_util_Map"))
                        return deleteTypedDynamicBeans__com_norvono_core_security_UserContext__com_norvono_core_beans_DynamicBeanType__java_util_Map(in, reply); 
                    break; 
                case 118:
                    if (method.equals("updateTypedDynamicBeans__com_norvono_core_security_UserContext__com_norvono_core_beans_TypedDynamicBean__java_util_Map"))
                        return updateTypedDynamicBeans__com_norvono_core_security_UserContext__com_norvono_core_beans_TypedDynamicBean__java_util_Map(in, reply); 
                    else if (method.equals("deleteTypedDynamicBeans__com_norvono_core_security_UserContext__com_norvono_core_beans_DynamicBeanType__java_util_List"))
                        return deleteTypedDynamicBeans__com_norvono_core_security_UserContext__com_norvono_core_beans_DynamicBeanType__java_util_List(in, reply); 
                    break; 
                // The get overload with one String is 99 + "__CORBA_WStringValue" (20) = 119.
                // updateTypedDynamicBeans with a List is 103 + "__java_util_List" (16) = 119, so
                // both share this case.
                case 119:
                    if (method.equals("getTypedDynamicBeans__com_norvono_core_security_UserContext__com_norvono_core_beans_DynamicBeanType__CORBA_WStringValue"))
                        return getTypedDynamicBeans__com_norvono_core_security_UserContext__com_norvono_core_beans_DynamicBeanType__CORBA_WStringValue(in, reply); 
                    else if (method.equals("updateTypedDynamicBeans__com_norvono_core_security_UserContext__com_norvono_core_beans_TypedDynamicBean__java_util_List"))
                        return updateTypedDynamicBeans__com_norvono_core_security_UserContext__com_norvono_core_beans_TypedDynamicBean__java_util_List(in, reply); 
                    break; 
                case 127:
                    if (method.equals("updateTypedDynamicBeans__com_norvono_core_security_UserContext__com_norvono_core_beans_TypedDynamicBean__boolean__java_util_Map"))
                        return updateTypedDynamicBeans__com_norvono_core_security_UserContext__com_norvono_core_beans_TypedDynamicBean__boolean__java_util_Map(in, reply); 
                    break; 
                case 128:
                    if (method.equals("updateTypedDynamicBeans__com_norvono_core_security_UserContext__com_norvono_core_beans_TypedDynamicBean__boolean__java_util_List"))
                        return updateTypedDynamicBeans__com_norvono_core_security_UserContext__com_norvono_core_beans_TypedDynamicBean__boolean__java_util_List(in, reply); 
                    break; 
                case 129:
                    if (method.equals("getTypedDynamicBeans__com_norvono_core_security_UserContext__com_norvono_core_beans_DynamicBeanType__java_util_Map__java_util_Map"))
                        return getTypedDynamicBeans__com_norvono_core_security_UserContext__com_norvono_core_beans_DynamicBeanType__java_util_Map__java_util_Map(in, reply); 
                    break; 
                case 130:
                    if (method.equals("getTypedDynamicBeans__com_norvono_core_security_UserContext__com_norvono_core_beans_DynamicBeanType__java_util_List__java_util_Map"))
                        return getTypedDynamicBeans__com_norvono_core_security_UserContext__com_norvono_core_beans_DynamicBeanType__java_util_List__java_util_Map(in, reply); 
                    break; 
                case 134:
                    if (method.equals("getTypedDynamicBeans__com_norvono_core_security_UserContext__com_norvono_core_beans_DynamicBeanType__CORBA_WStringValue__java_util_Map"))
                        return getTypedDynamicBeans__com_norvono_core_security_UserContext__com_norvono_core_beans_DynamicBeanType__CORBA_WStringValue__java_util_Map(in, reply); 
                    break; 
                case 135:
                    if (method.equals("getTypedDynamicBeans__com_norvono_core_security_UserContext__com_norvono_core_beans_DynamicBeanType__CORBA_WStringValue__java_util_List"))
                        return getTypedDynamicBeans__com_norvono_core_security_UserContext__com_norvono_core_beans_DynamicBeanType__CORBA_WStringValue__java_util_List(in, reply); 
                    break; 
                case 137:
                    if (method.equals("getTypedDynamicBeans__com_norvono_core_security_UserContext__com_norvono_core_beans_DynamicBeanType__CORBA_WStringValue__java_lang_Object"))
                        return getTypedDynamicBeans__com_norvono_core_security_UserContext__com_norvono_core_beans_DynamicBeanType__CORBA_WStringValue__java_lang_Object(in, reply); 
                    break; 
                case 138:
                    if (method.equals("findTypedDynamicBeans__com_norvono_core_security_UserContext__com_norvono_core_beans_DynamicBeanType__CORBA_WStringValue__java_lang_Object"))
                        return findTypedDynamicBeans__com_norvono_core_security_UserContext__com_norvono_core_beans_DynamicBeanType__CORBA_WStringValue__java_lang_Object(in, reply); 
                    break; 
                case 139:
                    if (method.equals("countTypedDynamicBeans__com_norvono_core_security_UserContext__com_norvono_core_beans_DynamicBeanType__CORBA_WStringValue__java_lang_Object"))
                        return countTypedDynamicBeans__com_norvono_core_security_UserContext__com_norvono_core_beans_DynamicBeanType__CORBA_WStringValue__java_lang_Object(in, reply); 
                    break; 
                case 140:
                    if (method.equals("deleteTypedDynamicBeans__com_norvono_core_security_UserContext__com_norvono_core_beans_DynamicBeanType__CORBA_WStringValue__java_lang_Object"))
                        return deleteTypedDynamicBeans__com_norvono_core_security_UserContext__com_norvono_core_beans_DynamicBeanType__CORBA_WStringValue__java_lang_Object(in, reply); 
                    break; 
                case 141:
                    if (method.equals("updateTypedDynamicBeans__com_norvono_core_security_UserContext__com_norvono_core_beans_TypedDynamicBean__CORBA_WStringValue__java_lang_Object"))
                        return updateTypedDynamicBeans__com_norvono_core_security_UserContext__com_norvono_core_beans_TypedDynamicBean__CORBA_WStringValue__java_lang_Object(in, reply); 
                    break; 
                case 149:
                    if (method.equals("getTypedDynamicBeans__com_norvono_core_security_UserContext__com_norvono_core_beans_DynamicBeanType__CORBA_WStringValue__java_util_Map__java_util_Map"))
                        return getTypedDynamicBeans__com_norvono_core_security_UserContext__com_norvono_core_beans_DynamicBeanType__CORBA_WStringValue__java_util_Map__java_util_Map(in, reply); 
                    break; 
                // 99 + 20 + 16 + 15 = 150 for the get overload with String, List and Map. 103 + 20
                // + 9 + "__java_lang_Object" (18) = 150 for the update with String, boolean and
                // Object.
                case 150:
                    if (method.equals("getTypedDynamicBeans__com_norvono_core_security_UserContext__com_norvono_core_beans_DynamicBeanType__CORBA_WStringValue__java_util_List__java_util_Map"))
                        return getTypedDynamicBeans__com_norvono_core_security_UserContext__com_norvono_core_beans_DynamicBeanType__CORBA_WStringValue__java_util_List__java_util_Map(in, reply); 
                    else if (method.equals("updateTypedDynamicBeans__com_norvono_core_security_UserContext__com_norvono_core_beans_TypedDynamicBean__CORBA_WStringValue__boolean__java_lang_Object"))
                        return updateTypedDynamicBeans__com_norvono_core_security_UserContext__com_norvono_core_beans_TypedDynamicBean__CORBA_WStringValue__boolean__java_lang_Object(in, reply); 
                    break; 
                case 152:
                    if (method.equals("getTypedDynamicBeans__com_norvono_core_security_UserContext__com_norvono_core_beans_DynamicBeanType__CORBA_WStringValue__java_lang_Object__java_util_Map"))
                        return getTypedDynamicBeans__com_norvono_core_security_UserContext__com_norvono_core_beans_DynamicBeanType__CORBA_WStringValue__java_lang_Object__java_util_Map(in, reply); 
                    break; 
                case 157:
                    if (method.equals("getTypedDynamicBeans__com_norvono_core_security_UserContext__com_norvono_core_beans_DynamicBeanType__CORBA_WStringValue__CORBA_WStringValue__java_lang_Object"))
                        return getTypedDynamicBeans__com_norvono_core_security_UserContext__com_norvono_core_beans_DynamicBeanType__CORBA_WStringValue__CORBA_WStringValue__java_lang_Object(in, reply); 
                    break; 
                // Longest name handled: 99 + 20 + 20 + 18 + 15 = 172. Dropping the trailing Map
                // gives the 157 of the previous case.
                case 172:
                    if (method.equals("getTypedDynamicBeans__com_norvono_core_security_UserContext__com_norvono_core_beans_DynamicBeanType__CORBA_WStringValue__CORBA_WStringValue__java_lang_Object__java_util_Map"))
                        return getTypedDynamicBeans__com_norvono_core_security_UserContext__com_norvono_core_beans_DynamicBeanType__CORBA_WStringValue__CORBA_WStringValue__java_lang_Object__java_util_Map(in, reply); 
                    break; 
            }
            // Reached in two ways: when no case has the name's length, and when a case matches the
            // length but none of its names. BAD_OPERATION is a SystemException, so the first catch
            // below passes it on unchanged.
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        catch(org.omg.CORBA.SystemException ex) {
            // Rethrown as is so the ORB reports the exact CORBA system exception, with its
            // completion status, to the client.
            throw ex;
        }
        catch(Throwable ex) {
            // Everything else, Errors included, is kept inside UnknownException so that the ORB
            // can marshal it back to the client as a system exception.
            throw new org.omg.CORBA.portable.UnknownException(ex);
        }
    }

    /**
     * Lazily loaded classes used when marshalling values.
     */
    static java.lang.Class removeExceptionClass;
    /**
     * Each of these fields starts null and is filled by the first handler that needs it, through
     * the pattern field != null ? field : (field = loadClass(name)). The fields are static and
     * unlocked, so two threads may both call loadClass for the same name, and the later store
     * replaces the earlier one.
     */
    static java.lang.Class ejbObjectClass;
    static java.lang.Class userContextClass;
    static java.lang.Class dynamicBeanTypeClass;
    static java.lang.Class stringClass;
    static java.lang.Class typedDynamicBeanClass;
    static java.lang.Class listClass;
    static java.lang.Class mapClass;
    static java.lang.Class setClass;
    
    
    /**
     * remove is the only handler with a declared-exception path. A RemoveException from the
     * wrapper becomes an exception reply rather than an UnknownException, so it reaches the client
     * with its type. Any other exception still escapes to _invoke.
     */
    private org.omg.CORBA.portable.OutputStream remove(
        org.omg.CORBA_2_3.portable.InputStream in,
        org.omg.CORBA.portable.ResponseHandler reply)
        throws Throwable {

        try {
            ((com.ibm.ejs.container.EJSWrapper)target).remove();
        }
        catch (final javax.ejb.RemoveException ex) {
            // An exception reply starts with the exception's repository ID and is followed by its
            // value. Both writes are needed, in this order, or the reader of the reply cannot
            // identify what follows.
            String repId = "IDL:javax/ejb/RemoveEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
            out.write_string(repId);
            // The exception object itself is sent as a value type against the cached
            // RemoveException class. On first use, loadClass fills that cache.
            out.write_value(ex, removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = loadClass("javax.ejb.RemoveException")));
            return out;
        }

        // Normal completion sends an empty reply, since remove returns nothing.
        return reply.createReply();
    }

    /**
     * Reads the other EJB object as an object reference with read_Object(Class), typed as
     * EJBObject. It then asks the wrapper whether that reference names the same bean, and the
     * answer goes back as a CORBA boolean.
     */
    private org.omg.CORBA.portable.OutputStream isIdentical(
        org.omg.CORBA_2_3.portable.InputStream in,
        org.omg.CORBA.portable.ResponseHandler reply)
        throws Throwable {

        // Passing the EJBObject class tells the stream which stub type to produce for the incoming
        // reference, so the cast that follows matches it.
        javax.ejb.EJBObject arg_1 = (javax.ejb.EJBObject) in.read_Object(ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
        boolean result = false;

        result = ((com.ibm.ejs.container.EJSWrapper)target).isIdentical(arg_1);
        org.omg.CORBA.portable.OutputStream out = reply.createReply();
        out.write_boolean(result);
        return out;
    }

    /**
     * Used by every handler to fill the static Class cache. Class.forName resolves through this
     * class's own loader. A ClassNotFoundException becomes NoClassDefFoundError, an Error, which
     * _invoke still catches as Throwable and reports as UnknownException.
     */
    static java.lang.Class loadClass(final String name) {
        try {
            return java.lang.Class.forName(name);
        }
        catch (final ClassNotFoundException cnf) {
            throw new NoClassDefFoundError(cnf.getMessage());
        }
    }


    /**
     * Reads a UserContext and a DynamicBeanType as value types, then a 64-bit id, and returns the
     * target's boolean. The reads must stay in parameter order, because the stream holds the
     * values back to back with no names. Moving the id read first, for example, would consume
     * bytes that belong to the UserContext value.
     */
    private org.omg.CORBA.portable.OutputStream checkTypedDynamicBean(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply) throws Throwable {
        // Each read_value call passes the expected class as a hint, loaded once into the static
        // cache. The value's actual class comes from the stream, and the cast narrows it to the
        // parameter type.
        com.norvono.core.security.UserContext arg_1 = (com.norvono.core.security.UserContext)
	    in.read_value((userContextClass!=null) ? userContextClass : (
            userContextClass = loadClass("com.norvono.core.security.UserContext")));
        com.norvono.core.beans.DynamicBeanType arg_2 = (com.norvono.core.beans.DynamicBeanType)
	    in.read_value((dynamicBeanTypeClass!=null) ? dynamicBeanTypeClass : (
            dynamicBeanTypeClass = loadClass("com.norvono.core.beans.DynamicBeanType")));
        // A Java long travels as a CORBA long long (64 bits), so read_longlong is the matching
        // call; read_long would take only 32 bits.
        long arg_3 = in.read_longlong();
        boolean result = target.checkTypedDynamicBean(arg_1, arg_2, arg_3) ;
        org.omg.CORBA.portable.OutputStream out = reply.createReply();
        out.write_boolean(result);
        return out;
    } 

    /**
     * Two-argument count overload. The Java int result goes out with write_long, because a CORBA
     * long is 32 bits; write_longlong would send 64.
     */
    private org.omg.CORBA.portable.OutputStream countTypedDynamicBeans__com_norvono_core_security_UserContext__com_norvono_core_beans_DynamicBeanType(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply) throws Throwable {
        com.norvono.core.security.UserContext arg_1 = (com.norvono.core.security.UserContext)
	    in.read_value((userContextClass!=null) ? userContextClass : (
            userContextClass = loadClass("com.norvono.core.security.UserContext")));
        com.norvono.core.beans.DynamicBeanType arg_2 = (com.norvono.core.beans.DynamicBeanType)
	    in.read_value((dynamicBeanTypeClass!=null) ? dynamicBeanTypeClass : (
            dynamicBeanTypeClass = loadClass("com.norvono.core.beans.DynamicBeanType")));
        int result = target.countTypedDynamicBeans(arg_1, arg_2) ;
        org.omg.CORBA.portable.OutputStream out = reply.createReply();
        out.write_long(result);
        return out;
    } 

    /**
     * Four-argument count. After the two leading values it reads a String as a boxed wide string
     * (the CORBA_WStringValue in the name) and then an Object with Util.readAny, because a
     * parameter of type Object travels as a CORBA any.
     */
    private org.omg.CORBA.portable.OutputStream countTypedDynamicBeans__com_norvono_core_security_UserContext__com_norvono_core_beans_DynamicBeanType__CORBA_WStringValue__java_lang_Object(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply) throws Throwable {
        com.norvono.core.security.UserContext arg_1 = (com.norvono.core.security.UserContext)
	    in.read_value((userContextClass!=null) ? userContextClass : (
            userContextClass = loadClass("com.norvono.core.security.UserContext")));
        com.norvono.core.beans.DynamicBeanType arg_2 = (com.norvono.core.beans.DynamicBeanType)
	    in.read_value((dynamicBeanTypeClass!=null) ? dynamicBeanTypeClass : (
            dynamicBeanTypeClass = loadClass("com.norvono.core.beans.DynamicBeanType")));
        String arg_3 = (String)
	    in.read_value((stringClass!=null) ? stringClass : (
            stringClass = loadClass("java.lang.String")));
        // readAny must come after the String read, mirroring the parameter order. The any's own
        // type code decides what Java type the Object argument arrives as.
        java.lang.Object arg_4 = Util.readAny(in);
        int result = target.countTypedDynamicBeans(arg_1, arg_2, arg_3, arg_4) ;
        org.omg.CORBA.portable.OutputStream out = reply.createReply();
        out.write_long(result);
        return out;
    } 

    /**
     * Count variant whose third argument is a java.util.List, read as a value type with the List
     * class as hint. The concrete list class comes from the stream, so it has to be loadable on
     * this side.
     */
    private org.omg.CORBA.portable.OutputStream countTypedDynamicBeans__com_norvono_core_security_UserContext__com_norvono_core_beans_DynamicBeanType__java_util_List(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply) throws Throwable {
        com.norvono.core.security.UserContext arg_1 = (com.norvono.core.security.UserContext)
	    in.read_value((userContextClass!=null) ? userContextClass : (
            userContextClass = loadClass("com.norvono.core.security.UserContext")));
        com.norvono.core.beans.DynamicBeanType arg_2 = (com.norvono.core.beans.DynamicBeanType)
	    in.read_value((dynamicBeanTypeClass!=null) ? dynamicBeanTypeClass : (
            dynamicBeanTypeClass = loadClass("com.norvono.core.beans.DynamicBeanType")));
        java.util.List arg_3 = (java.util.List)
	    in.read_value((listClass!=null) ? listClass : (
            listClass = loadClass("java.util.List")));
        int result = target.countTypedDynamicBeans(arg_1, arg_2, arg_3) ;
        org.omg.CORBA.portable.OutputStream out = reply.createReply();
        out.write_long(result);
        return out;
    } 

    /**
     * Same as the List variant but with a java.util.Map third argument. The two overloads differ
     * only in their mangled names, and that name is what selects which read happens here.
     */
    private org.omg.CORBA.portable.OutputStream countTypedDynamicBeans__com_norvono_core_security_UserContext__com_norvono_core_beans_DynamicBeanType__java_util_Map(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply) throws Throwable {
        com.norvono.core.security.UserContext arg_1 = (com.norvono.core.security.UserContext)
	    in.read_value((userContextClass!=null) ? userContextClass : (
            userContextClass = loadClass("com.norvono.core.security.UserContext")));
        com.norvono.core.beans.DynamicBeanType arg_2 = (com.norvono.core.beans.DynamicBeanType)
	    in.read_value((dynamicBeanTypeClass!=null) ? dynamicBeanTypeClass : (
            dynamicBeanTypeClass = loadClass("com.norvono.core.beans.DynamicBeanType")));
        java.util.Map arg_3 = (java.util.Map)
	    in.read_value((mapClass!=null) ? mapClass : (
            mapClass = loadClass("java.util.Map")));
        int result = target.countTypedDynamicBeans(arg_1, arg_2, arg_3) ;
        org.omg.CORBA.portable.OutputStream out = reply.createReply();
        out.write_long(result);
        return out;
    } 

    /**
     * Reads a UserContext and a whole TypedDynamicBean value, then sends back the long that the
     * target returns with write_longlong, so all 64 bits reach the client.
     */
    private org.omg.CORBA.portable.OutputStream createTypedDynamicBean(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply) throws Throwable {
        com.norvono.core.security.UserContext arg_1 = (com.norvono.core.security.UserContext)
	    in.read_value((userContextClass!=null) ? userContextClass : (
            userContextClass = loadClass("com.norvono.core.security.UserContext")));
        com.norvono.core.beans.TypedDynamicBean arg_2 = (com.norvono.core.beans.TypedDynamicBean)
	    in.read_value((typedDynamicBeanClass!=null) ? typedDynamicBeanClass : (
            typedDynamicBeanClass = loadClass("com.norvono.core.beans.TypedDynamicBean")));
        long result = target.createTypedDynamicBean(arg_1, arg_2) ;
        org.omg.CORBA.portable.OutputStream out = reply.createReply();
        out.write_longlong(result);
        return out;
    } 

    /**
     * Single-bean delete. It reads the context, the bean type and a 64-bit id in that order, the
     * same layout as checkTypedDynamicBean and getTypedDynamicBean, and replies with a boolean.
     */
    private org.omg.CORBA.portable.OutputStream deleteTypedDynamicBean(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply) throws Throwable {
        com.norvono.core.security.UserContext arg_1 = (com.norvono.core.security.UserContext)
	    in.read_value((userContextClass!=null) ? userContextClass : (
            userContextClass = loadClass("com.norvono.core.security.UserContext")));
        com.norvono.core.beans.DynamicBeanType arg_2 = (com.norvono.core.beans.DynamicBeanType)
	    in.read_value((dynamicBeanTypeClass!=null) ? dynamicBeanTypeClass : (
            dynamicBeanTypeClass = loadClass("com.norvono.core.beans.DynamicBeanType")));
        long arg_3 = in.read_longlong();
        boolean result = target.deleteTypedDynamicBean(arg_1, arg_2, arg_3) ;
        org.omg.CORBA.portable.OutputStream out = reply.createReply();
        out.write_boolean(result);
        return out;
    } 

    /**
     * Bulk delete selected by a String and an Object, read after the context and type. The int
     * result goes out as a 32-bit CORBA long. It has the same argument layout as the four-argument
     * count and find handlers and differs only in the target call.
     */
    private org.omg.CORBA.portable.OutputStream deleteTypedDynamicBeans__com_norvono_core_security_UserContext__com_norvono_core_beans_DynamicBeanType__CORBA_WStringValue__java_lang_Object(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply) throws Throwable {
        com.norvono.core.security.UserContext arg_1 = (com.norvono.core.security.UserContext)
	    in.read_value((userContextClass!=null) ? userContextClass : (
            userContextClass = loadClass("com.norvono.core.security.UserContext")));
        com.norvono.core.beans.DynamicBeanType arg_2 = (com.norvono.core.beans.DynamicBeanType)
	    in.read_value((dynamicBeanTypeClass!=null) ? dynamicBeanTypeClass : (
            dynamicBeanTypeClass = loadClass("com.norvono.core.beans.DynamicBeanType")));
        String arg_3 = (String)
	    in.read_value((stringClass!=null) ? stringClass : (
            stringClass = loadClass("java.lang.String")));
        java.lang.Object arg_4 = Util.readAny(in);
        int result = target.deleteTypedDynamicBeans(arg_1, arg_2, arg_3, arg_4) ;
        org.omg.CORBA.portable.OutputStream out = reply.createReply();
        out.write_long(result);
        return out;
    } 

    /**
     * Bulk delete with a List third argument. The reply carries the target's int result as a CORBA
     * long.
     */
    private org.omg.CORBA.portable.OutputStream deleteTypedDynamicBeans__com_norvono_core_security_UserContext__com_norvono_core_beans_DynamicBeanType__java_util_List(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply) throws Throwable {
        com.norvono.core.security.UserContext arg_1 = (com.norvono.core.security.UserContext)
	    in.read_value((userContextClass!=null) ? userContextClass : (
            userContextClass = loadClass("com.norvono.core.security.UserContext")));
        com.norvono.core.beans.DynamicBeanType arg_2 = (com.norvono.core.beans.DynamicBeanType)
	    in.read_value((dynamicBeanTypeClass!=null) ? dynamicBeanTypeClass : (
            dynamicBeanTypeClass = loadClass("com.norvono.core.beans.DynamicBeanType")));
        java.util.List arg_3 = (java.util.List)
	    in.read_value((listClass!=null) ? listClass : (
            listClass = loadClass("java.util.List")));
        int result = target.deleteTypedDynamicBeans(arg_1, arg_2, arg_3) ;
        org.omg.CORBA.portable.OutputStream out = reply.createReply();
        out.write_long(result);
        return out;
    } 

    /**
     * deleteTypedDynamicBeans (23) plus the 79-character context and type suffix plus
     * "__java_util_Map" (15) comes to 117, the case this handler is dispatched from.
     */
    private org.omg.CORBA.portable.OutputStream deleteTypedDynamicBeans__com_norvono_core_security_UserContext__com_norvono_core_beans_DynamicBeanType__java_util_Map(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply) throws Throwable {
        com.norvono.core.security.UserContext arg_1 = (com.norvono.core.security.UserContext)
	    in.read_value((userContextClass!=null) ? userContextClass : (
            userContextClass = loadClass("com.norvono.core.security.UserContext")));
        com.norvono.core.beans.DynamicBeanType arg_2 = (com.norvono.core.beans.DynamicBeanType)
	    in.read_value((dynamicBeanTypeClass!=null) ? dynamicBeanTypeClass : (
            dynamicBeanTypeClass = loadClass("com.norvono.core.beans.DynamicBeanType")));
        java.util.Map arg_3 = (java.util.Map)
	    in.read_value((mapClass!=null) ? mapClass : (
            mapClass = loadClass("java.util.Map")));
        int result = target.deleteTypedDynamicBeans(arg_1, arg_2, arg_3) ;
        org.omg.CORBA.portable.OutputStream out = reply.createReply();
        out.write_long(result);
        return out;
    } 

    /**
     * Set variant of the bulk delete. The third argument is read with the Set class as hint, so
     * whatever set class arrives on the wire must be loadable here.
     */
    private org.omg.CORBA.portable.OutputStream deleteTypedDynamicBeans__com_norvono_core_security_UserContext__com_norvono_core_beans_DynamicBeanType__java_util_Set(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply) throws Throwable {
        com.norvono.core.security.UserContext arg_1 = (com.norvono.core.security.UserContext)
	    in.read_value((userContextClass!=null) ? userContextClass : (
            userContextClass = loadClass("com.norvono.core.security.UserContext")));
        com.norvono.core.beans.DynamicBeanType arg_2 = (com.norvono.core.beans.DynamicBeanType)
	    in.read_value((dynamicBeanTypeClass!=null) ? dynamicBeanTypeClass : (
            dynamicBeanTypeClass = loadClass("com.norvono.core.beans.DynamicBeanType")));
        java.util.Set arg_3 = (java.util.Set)
	    in.read_value((setClass!=null) ? setClass : (
            setClass = loadClass("java.util.Set")));
        int result = target.deleteTypedDynamicBeans(arg_1, arg_2, arg_3) ;
        org.omg.CORBA.portable.OutputStream out = reply.createReply();
        out.write_long(result);
        return out;
    } 

    /**
     * Two-argument find. The Set that the target returns is written as a value type. The cast to
     * Serializable requires the returned Set to be serializable; otherwise ClassCastException is
     * thrown after the reply stream was created, and _invoke reports UnknownException.
     */
    private org.omg.CORBA.portable.OutputStream findTypedDynamicBeans__com_norvono_core_security_UserContext__com_norvono_core_beans_DynamicBeanType(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply) throws Throwable {
        com.norvono.core.security.UserContext arg_1 = (com.norvono.core.security.UserContext)
	    in.read_value((userContextClass!=null) ? userContextClass : (
            userContextClass = loadClass("com.norvono.core.security.UserContext")));
        com.norvono.core.beans.DynamicBeanType arg_2 = (com.norvono.core.beans.DynamicBeanType)
	    in.read_value((dynamicBeanTypeClass!=null) ? dynamicBeanTypeClass : (
            dynamicBeanTypeClass = loadClass("com.norvono.core.beans.DynamicBeanType")));
        java.util.Set result = target.findTypedDynamicBeans(arg_1, arg_2) ;
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
        // The output stream is narrowed to the CORBA 2.3 type because write_value is defined only
        // there. The Set class is passed as the declared type of the value.
        out.write_value((java.io.Serializable)result, setClass!=null ? setClass : (setClass = loadClass("java.util.Set")));
        return out;
    } 

    /**
     * Find selected by a String and an Object, read in that order after the context and type. The
     * Set result is sent by value, as in the other find handlers.
     */
    private org.omg.CORBA.portable.OutputStream findTypedDynamicBeans__com_norvono_core_security_UserContext__com_norvono_core_beans_DynamicBeanType__CORBA_WStringValue__java_lang_Object(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply) throws Throwable {
        com.norvono.core.security.UserContext arg_1 = (com.norvono.core.security.UserContext)
	    in.read_value((userContextClass!=null) ? userContextClass : (
            userContextClass = loadClass("com.norvono.core.security.UserContext")));
        com.norvono.core.beans.DynamicBeanType arg_2 = (com.norvono.core.beans.DynamicBeanType)
	    in.read_value((dynamicBeanTypeClass!=null) ? dynamicBeanTypeClass : (
            dynamicBeanTypeClass = loadClass("com.norvono.core.beans.DynamicBeanType")));
        String arg_3 = (String)
	    in.read_value((stringClass!=null) ? stringClass : (
            stringClass = loadClass("java.lang.String")));
        java.lang.Object arg_4 = Util.readAny(in);
        java.util.Set result = target.findTypedDynamicBeans(arg_1, arg_2, arg_3, arg_4) ;
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
        out.write_value((java.io.Serializable)result, setClass!=null ? setClass : (setClass = loadClass("java.util.Set")));
        return out;
    } 

    /**
     * List-argument find. The List is read as a value type, and the Set result is written as one.
     */
    private org.omg.CORBA.portable.OutputStream findTypedDynamicBeans__com_norvono_core_security_UserContext__com_norvono_core_beans_DynamicBeanType__java_util_List(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply) throws Throwable {
        com.norvono.core.security.UserContext arg_1 = (com.norvono.core.security.UserContext)
	    in.read_value((userContextClass!=null) ? userContextClass : (
            userContextClass = loadClass("com.norvono.core.security.UserContext")));
        com.norvono.core.beans.DynamicBeanType arg_2 = (com.norvono.core.beans.DynamicBeanType)
	    in.read_value((dynamicBeanTypeClass!=null) ? dynamicBeanTypeClass : (
            dynamicBeanTypeClass = loadClass("com.norvono.core.beans.DynamicBeanType")));
        java.util.List arg_3 = (java.util.List)
	    in.read_value((listClass!=null) ? listClass : (
            listClass = loadClass("java.util.List")));
        java.util.Set result = target.findTypedDynamicBeans(arg_1, arg_2, arg_3) ;
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
        out.write_value((java.io.Serializable)result, setClass!=null ? setClass : (setClass = loadClass("java.util.Set")));
        return out;
    } 

    /**
     * Map-argument find. It differs from the List variant only in the third read and the mangled
     * name.
     */
    private org.omg.CORBA.portable.OutputStream findTypedDynamicBeans__com_norvono_core_security_UserContext__com_norvono_core_beans_DynamicBeanType__java_util_Map(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply) throws Throwable {
        com.norvono.core.security.UserContext arg_1 = (com.norvono.core.security.UserContext)
	    in.read_value((userContextClass!=null) ? userContextClass : (
            userContextClass = loadClass("com.norvono.core.security.UserContext")));
        com.norvono.core.beans.DynamicBeanType arg_2 = (com.norvono.core.beans.DynamicBeanType)
	    in.read_value((dynamicBeanTypeClass!=null) ? dynamicBeanTypeClass : (
            dynamicBeanTypeClass = loadClass("com.norvono.core.beans.DynamicBeanType")));
        java.util.Map arg_3 = (java.util.Map)
	    in.read_value((mapClass!=null) ? mapClass : (
            mapClass = loadClass("java.util.Map")));
        java.util.Set result = target.findTypedDynamicBeans(arg_1, arg_2, arg_3) ;
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
        out.write_value((java.io.Serializable)result, setClass!=null ? setClass : (setClass = loadClass("java.util.Set")));
        return out;
    } 

    /**
     * Returns a String. The result is sent as a boxed value with write_value and the String class,
     * the same form in which String arguments arrive, rather than with write_string.
     */
    private org.omg.CORBA.portable.OutputStream getIdentityProperty(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply) throws Throwable {
        com.norvono.core.security.UserContext arg_1 = (com.norvono.core.security.UserContext)
	    in.read_value((userContextClass!=null) ? userContextClass : (
            userContextClass = loadClass("com.norvono.core.security.UserContext")));
        com.norvono.core.beans.DynamicBeanType arg_2 = (com.norvono.core.beans.DynamicBeanType)
	    in.read_value((dynamicBeanTypeClass!=null) ? dynamicBeanTypeClass : (
            dynamicBeanTypeClass = loadClass("com.norvono.core.beans.DynamicBeanType")));
        String result = target.getIdentityProperty(arg_1, arg_2) ;
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
        out.write_value((java.io.Serializable)result, stringClass!=null ? stringClass : (stringClass = loadClass("java.lang.String")));
        return out;
    } 

    /**
     * Fetches one bean by type and 64-bit id. The TypedDynamicBean result is sent by value, so it
     * must be serializable for the cast before write_value to succeed.
     */
    private org.omg.CORBA.portable.OutputStream getTypedDynamicBean(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply) throws Throwable {
        com.norvono.core.security.UserContext arg_1 = (com.norvono.core.security.UserContext)
	    in.read_value((userContextClass!=null) ? userContextClass : (
            userContextClass = loadClass("com.norvono.core.security.UserContext")));
        com.norvono.core.beans.DynamicBeanType arg_2 = (com.norvono.core.beans.DynamicBeanType)
	    in.read_value((dynamicBeanTypeClass!=null) ? dynamicBeanTypeClass : (
            dynamicBeanTypeClass = loadClass("com.norvono.core.beans.DynamicBeanType")));
        long arg_3 = in.read_longlong();
        com.norvono.core.beans.TypedDynamicBean result = target.getTypedDynamicBean(arg_1, arg_2, arg_3) ;
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
        out.write_value((java.io.Serializable)result, typedDynamicBeanClass!=null ? typedDynamicBeanClass : (typedDynamicBeanClass = loadClass("com.norvono.core.beans.TypedDynamicBean")));
        return out;
    } 

    /**
     * Shortest getTypedDynamicBeans overload, whose name length of 99 is traced in _invoke. Each
     * getTypedDynamicBeans overload replies with a Map sent by value; they differ only in which
     * arguments they read.
     */
    private org.omg.CORBA.portable.OutputStream getTypedDynamicBeans__com_norvono_core_security_UserContext__com_norvono_core_beans_DynamicBeanType(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply) throws Throwable {
        com.norvono.core.security.UserContext arg_1 = (com.norvono.core.security.UserContext)
	    in.read_value((userContextClass!=null) ? userContextClass : (
            userContextClass = loadClass("com.norvono.core.security.UserContext")));
        com.norvono.core.beans.DynamicBeanType arg_2 = (com.norvono.core.beans.DynamicBeanType)
	    in.read_value((dynamicBeanTypeClass!=null) ? dynamicBeanTypeClass : (
            dynamicBeanTypeClass = loadClass("com.norvono.core.beans.DynamicBeanType")));
        java.util.Map result = target.getTypedDynamicBeans(arg_1, arg_2) ;
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
        out.write_value((java.io.Serializable)result, mapClass!=null ? mapClass : (mapClass = loadClass("java.util.Map")));
        return out;
    } 

    /**
     * Adds a single String argument, read as a boxed wide string after the context and type.
     */
    private org.omg.CORBA.portable.OutputStream getTypedDynamicBeans__com_norvono_core_security_UserContext__com_norvono_core_beans_DynamicBeanType__CORBA_WStringValue(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply) throws Throwable {
        com.norvono.core.security.UserContext arg_1 = (com.norvono.core.security.UserContext)
	    in.read_value((userContextClass!=null) ? userContextClass : (
            userContextClass = loadClass("com.norvono.core.security.UserContext")));
        com.norvono.core.beans.DynamicBeanType arg_2 = (com.norvono.core.beans.DynamicBeanType)
	    in.read_value((dynamicBeanTypeClass!=null) ? dynamicBeanTypeClass : (
            dynamicBeanTypeClass = loadClass("com.norvono.core.beans.DynamicBeanType")));
        String arg_3 = (String)
	    in.read_value((stringClass!=null) ? stringClass : (
            stringClass = loadClass("java.lang.String")));
        java.util.Map result = target.getTypedDynamicBeans(arg_1, arg_2, arg_3) ;
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
        out.write_value((java.io.Serializable)result, mapClass!=null ? mapClass : (mapClass = loadClass("java.util.Map")));
        return out;
    } 

    /**
     * Reads two Strings in order and then an Object any. The two Strings are not told apart on the
     * wire, so swapping the reads would silently exchange them rather than fail.
     */
    private org.omg.CORBA.portable.OutputStream getTypedDynamicBeans__com_norvono_core_security_UserContext__com_norvono_core_beans_DynamicBeanType__CORBA_WStringValue__CORBA_WStringValue__java_lang_Object(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply) throws Throwable {
        com.norvono.core.security.UserContext arg_1 = (com.norvono.core.security.UserContext)
	    in.read_value((userContextClass!=null) ? userContextClass : (
            userContextClass = loadClass("com.norvono.core.security.UserContext")));
        com.norvono.core.beans.DynamicBeanType arg_2 = (com.norvono.core.beans.DynamicBeanType)
	    in.read_value((dynamicBeanTypeClass!=null) ? dynamicBeanTypeClass : (
            dynamicBeanTypeClass = loadClass("com.norvono.core.beans.DynamicBeanType")));
        String arg_3 = (String)
	    in.read_value((stringClass!=null) ? stringClass : (
            stringClass = loadClass("java.lang.String")));
        String arg_4 = (String)
	    in.read_value((stringClass!=null) ? stringClass : (
            stringClass = loadClass("java.lang.String")));
        java.lang.Object arg_5 = Util.readAny(in);
        java.util.Map result = target.getTypedDynamicBeans(arg_1, arg_2, arg_3, arg_4, arg_5) ;
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
        out.write_value((java.io.Serializable)result, mapClass!=null ? mapClass : (mapClass = loadClass("java.util.Map")));
        return out;
    } 

    /**
     * Like the previous handler plus a trailing Map, making it the six-argument overload at name
     * length 172. The reads go context, type, String, String, any, Map.
     */
    private org.omg.CORBA.portable.OutputStream getTypedDynamicBeans__com_norvono_core_security_UserContext__com_norvono_core_beans_DynamicBeanType__CORBA_WStringValue__CORBA_WStringValue__java_lang_Object__java_util_Map(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply) throws Throwable {
        com.norvono.core.security.UserContext arg_1 = (com.norvono.core.security.UserContext)
	    in.read_value((userContextClass!=null) ? userContextClass : (
            userContextClass = loadClass("com.norvono.core.security.UserContext")));
        com.norvono.core.beans.DynamicBeanType arg_2 = (com.norvono.core.beans.DynamicBeanType)
	    in.read_value((dynamicBeanTypeClass!=null) ? dynamicBeanTypeClass : (
            dynamicBeanTypeClass = loadClass("com.norvono.core.beans.DynamicBeanType")));
        String arg_3 = (String)
	    in.read_value((stringClass!=null) ? stringClass : (
            stringClass = loadClass("java.lang.String")));
        String arg_4 = (String)
	    in.read_value((stringClass!=null) ? stringClass : (
            stringClass = loadClass("java.lang.String")));
        java.lang.Object arg_5 = Util.readAny(in);
        java.util.Map arg_6 = (java.util.Map)
	    in.read_value((mapClass!=null) ? mapClass : (
            mapClass = loadClass("java.util.Map")));
        java.util.Map result = target.getTypedDynamicBeans(arg_1, arg_2, arg_3, arg_4, arg_5, arg_6) ;
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
        out.write_value((java.io.Serializable)result, mapClass!=null ? mapClass : (mapClass = loadClass("java.util.Map")));
        return out;
    } 

    /**
     * Reads a String and then an Object any after the usual two leading values. Its first four
     * reads are the same as in the count, find and delete handlers with the same suffix.
     */
    private org.omg.CORBA.portable.OutputStream getTypedDynamicBeans__com_norvono_core_security_UserContext__com_norvono_core_beans_DynamicBeanType__CORBA_WStringValue__java_lang_Object(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply) throws Throwable {
        com.norvono.core.security.UserContext arg_1 = (com.norvono.core.security.UserContext)
	    in.read_value((userContextClass!=null) ? userContextClass : (
            userContextClass = loadClass("com.norvono.core.security.UserContext")));
        com.norvono.core.beans.DynamicBeanType arg_2 = (com.norvono.core.beans.DynamicBeanType)
	    in.read_value((dynamicBeanTypeClass!=null) ? dynamicBeanTypeClass : (
            dynamicBeanTypeClass = loadClass("com.norvono.core.beans.DynamicBeanType")));
        String arg_3 = (String)
	    in.read_value((stringClass!=null) ? stringClass : (
            stringClass = loadClass("java.lang.String")));
        java.lang.Object arg_4 = Util.readAny(in);
        java.util.Map result = target.getTypedDynamicBeans(arg_1, arg_2, arg_3, arg_4) ;
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
        out.write_value((java.io.Serializable)result, mapClass!=null ? mapClass : (mapClass = loadClass("java.util.Map")));
        return out;
    } 

    /**
     * Reads a String, an Object and a Map in that order. The any has to be read completely before
     * the Map value that follows it on the stream.
     */
    private org.omg.CORBA.portable.OutputStream getTypedDynamicBeans__com_norvono_core_security_UserContext__com_norvono_core_beans_DynamicBeanType__CORBA_WStringValue__java_lang_Object__java_util_Map(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply) throws Throwable {
        com.norvono.core.security.UserContext arg_1 = (com.norvono.core.security.UserContext)
	    in.read_value((userContextClass!=null) ? userContextClass : (
            userContextClass = loadClass("com.norvono.core.security.UserContext")));
        com.norvono.core.beans.DynamicBeanType arg_2 = (com.norvono.core.beans.DynamicBeanType)
	    in.read_value((dynamicBeanTypeClass!=null) ? dynamicBeanTypeClass : (
            dynamicBeanTypeClass = loadClass("com.norvono.core.beans.DynamicBeanType")));
        String arg_3 = (String)
	    in.read_value((stringClass!=null) ? stringClass : (
            stringClass = loadClass("java.lang.String")));
        java.lang.Object arg_4 = Util.readAny(in);
        java.util.Map arg_5 = (java.util.Map)
	    in.read_value((mapClass!=null) ? mapClass : (
            mapClass = loadClass("java.util.Map")));
        java.util.Map result = target.getTypedDynamicBeans(arg_1, arg_2, arg_3, arg_4, arg_5) ;
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
        out.write_value((java.io.Serializable)result, mapClass!=null ? mapClass : (mapClass = loadClass("java.util.Map")));
        return out;
    } 

    /**
     * Reads a String followed by a List value. Its name length is 99 + 20 + 16 = 135, matching its
     * dispatch case.
     */
    private org.omg.CORBA.portable.OutputStream getTypedDynamicBeans__com_norvono_core_security_UserContext__com_norvono_core_beans_DynamicBeanType__CORBA_WStringValue__java_util_List(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply) throws Throwable {
        com.norvono.core.security.UserContext arg_1 = (com.norvono.core.security.UserContext)
	    in.read_value((userContextClass!=null) ? userContextClass : (
            userContextClass = loadClass("com.norvono.core.security.UserContext")));
        com.norvono.core.beans.DynamicBeanType arg_2 = (com.norvono.core.beans.DynamicBeanType)
	    in.read_value((dynamicBeanTypeClass!=null) ? dynamicBeanTypeClass : (
            dynamicBeanTypeClass = loadClass("com.norvono.core.beans.DynamicBeanType")));
        String arg_3 = (String)
	    in.read_value((stringClass!=null) ? stringClass : (
            stringClass = loadClass("java.lang.String")));
        java.util.List arg_4 = (java.util.List)
	    in.read_value((listClass!=null) ? listClass : (
            listClass = loadClass("java.util.List")));
        java.util.Map result = target.getTypedDynamicBeans(arg_1, arg_2, arg_3, arg_4) ;
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
        out.write_value((java.io.Serializable)result, mapClass!=null ? mapClass : (mapClass = loadClass("java.util.Map")));
        return out;
    } 

    /**
     * Reads a String, a List and a Map in that order. Its name length of 150 is shared with an
     * update overload, so dispatch needs the full equals check to choose between them.
     */
    private org.omg.CORBA.portable.OutputStream getTypedDynamicBeans__com_norvono_core_security_UserContext__com_norvono_core_beans_DynamicBeanType__CORBA_WStringValue__java_util_List__java_util_Map(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply) throws Throwable {
        com.norvono.core.security.UserContext arg_1 = (com.norvono.core.security.UserContext)
	    in.read_value((userContextClass!=null) ? userContextClass : (
            userContextClass = loadClass("com.norvono.core.security.UserContext")));
        com.norvono.core.beans.DynamicBeanType arg_2 = (com.norvono.core.beans.DynamicBeanType)
	    in.read_value((dynamicBeanTypeClass!=null) ? dynamicBeanTypeClass : (
            dynamicBeanTypeClass = loadClass("com.norvono.core.beans.DynamicBeanType")));
        String arg_3 = (String)
	    in.read_value((stringClass!=null) ? stringClass : (
            stringClass = loadClass("java.lang.String")));
        java.util.List arg_4 = (java.util.List)
	    in.read_value((listClass!=null) ? listClass : (
            listClass = loadClass("java.util.List")));
        java.util.Map arg_5 = (java.util.Map)
	    in.read_value((mapClass!=null) ? mapClass : (
            mapClass = loadClass("java.util.Map")));
        java.util.Map result = target.getTypedDynamicBeans(arg_1, arg_2, arg_3, arg_4, arg_5) ;
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
        out.write_value((java.io.Serializable)result, mapClass!=null ? mapClass : (mapClass = loadClass("java.util.Map")));
        return out;
    } 

    /**
     * Reads a String followed by a Map, for a name length of 99 + 20 + 15 = 134.
     */
    private org.omg.CORBA.portable.OutputStream getTypedDynamicBeans__com_norvono_core_security_UserContext__com_norvono_core_beans_DynamicBeanType__CORBA_WStringValue__java_util_Map(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply) throws Throwable {
        com.norvono.core.security.UserContext arg_1 = (com.norvono.core.security.UserContext)
	    in.read_value((userContextClass!=null) ? userContextClass : (
            userContextClass = loadClass("com.norvono.core.security.UserContext")));
        com.norvono.core.beans.DynamicBeanType arg_2 = (com.norvono.core.beans.DynamicBeanType)
	    in.read_value((dynamicBeanTypeClass!=null) ? dynamicBeanTypeClass : (
            dynamicBeanTypeClass = loadClass("com.norvono.core.beans.DynamicBeanType")));
        String arg_3 = (String)
	    in.read_value((stringClass!=null) ? stringClass : (
            stringClass = loadClass("java.lang.String")));
        java.util.Map arg_4 = (java.util.Map)
	    in.read_value((mapClass!=null) ? mapClass : (
            mapClass = loadClass("java.util.Map")));
        java.util.Map result = target.getTypedDynamicBeans(arg_1, arg_2, arg_3, arg_4) ;
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
        out.write_value((java.io.Serializable)result, mapClass!=null ? mapClass : (mapClass = loadClass("java.util.Map")));
        return out;
    } 

    /**
     * Reads a String and then two Maps. As with two Strings, the two Maps are read by position
     * only, so their order carries the meaning.
     */
    private org.omg.CORBA.portable.OutputStream getTypedDynamicBeans__com_norvono_core_security_UserContext__com_norvono_core_beans_DynamicBeanType__CORBA_WStringValue__java_util_Map__java_util_Map(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply) throws Throwable {
        com.norvono.core.security.UserContext arg_1 = (com.norvono.core.security.UserContext)
	    in.read_value((userContextClass!=null) ? userContextClass : (
            userContextClass = loadClass("com.norvono.core.security.UserContext")));
        com.norvono.core.beans.DynamicBeanType arg_2 = (com.norvono.core.beans.DynamicBeanType)
	    in.read_value((dynamicBeanTypeClass!=null) ? dynamicBeanTypeClass : (
            dynamicBeanTypeClass = loadClass("com.norvono.core.beans.DynamicBeanType")));
        String arg_3 = (String)
	    in.read_value((stringClass!=null) ? stringClass : (
            stringClass = loadClass("java.lang.String")));
        java.util.Map arg_4 = (java.util.Map)
	    in.read_value((mapClass!=null) ? mapClass : (
            mapClass = loadClass("java.util.Map")));
        java.util.Map arg_5 = (java.util.Map)
	    in.read_value((mapClass!=null) ? mapClass : (
            mapClass = loadClass("java.util.Map")));
        java.util.Map result = target.getTypedDynamicBeans(arg_1, arg_2, arg_3, arg_4, arg_5) ;
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
        out.write_value((java.io.Serializable)result, mapClass!=null ? mapClass : (mapClass = loadClass("java.util.Map")));
        return out;
    } 

    /**
     * Takes a List as its only extra argument. With no String parameter, its name has no
     * CORBA_WStringValue segment.
     */
    private org.omg.CORBA.portable.OutputStream getTypedDynamicBeans__com_norvono_core_security_UserContext__com_norvono_core_beans_DynamicBeanType__java_util_List(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply) throws Throwable {
        com.norvono.core.security.UserContext arg_1 = (com.norvono.core.security.UserContext)
	    in.read_value((userContextClass!=null) ? userContextClass : (
            userContextClass = loadClass("com.norvono.core.security.UserContext")));
        com.norvono.core.beans.DynamicBeanType arg_2 = (com.norvono.core.beans.DynamicBeanType)
	    in.read_value((dynamicBeanTypeClass!=null) ? dynamicBeanTypeClass : (
            dynamicBeanTypeClass = loadClass("com.norvono.core.beans.DynamicBeanType")));
        java.util.List arg_3 = (java.util.List)
	    in.read_value((listClass!=null) ? listClass : (
            listClass = loadClass("java.util.List")));
        java.util.Map result = target.getTypedDynamicBeans(arg_1, arg_2, arg_3) ;
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
        out.write_value((java.io.Serializable)result, mapClass!=null ? mapClass : (mapClass = loadClass("java.util.Map")));
        return out;
    } 

    /**
     * Reads a List and then a Map after the leading values, for a name length of 99 + 16 + 15 =
     * 130.
     */
    private org.omg.CORBA.portable.OutputStream getTypedDynamicBeans__com_norvono_core_security_UserContext__com_norvono_core_beans_DynamicBeanType__java_util_List__java_util_Map(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply) throws Throwable {
        com.norvono.core.security.UserContext arg_1 = (com.norvono.core.security.UserContext)
	    in.read_value((userContextClass!=null) ? userContextClass : (
            userContextClass = loadClass("com.norvono.core.security.UserContext")));
        com.norvono.core.beans.DynamicBeanType arg_2 = (com.norvono.core.beans.DynamicBeanType)
	    in.read_value((dynamicBeanTypeClass!=null) ? dynamicBeanTypeClass : (
            dynamicBeanTypeClass = loadClass("com.norvono.core.beans.DynamicBeanType")));
        java.util.List arg_3 = (java.util.List)
	    in.read_value((listClass!=null) ? listClass : (
            listClass = loadClass("java.util.List")));
        java.util.Map arg_4 = (java.util.Map)
	    in.read_value((mapClass!=null) ? mapClass : (
            mapClass = loadClass("java.util.Map")));
        java.util.Map result = target.getTypedDynamicBeans(arg_1, arg_2, arg_3, arg_4) ;
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
        out.write_value((java.io.Serializable)result, mapClass!=null ? mapClass : (mapClass = loadClass("java.util.Map")));
        return out;
    } 

    /**
     * Takes a Map as its only extra argument, for a name length of 114 characters.
     */
    private org.omg.CORBA.portable.OutputStream getTypedDynamicBeans__com_norvono_core_security_UserContext__com_norvono_core_beans_DynamicBeanType__java_util_Map(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply) throws Throwable {
        com.norvono.core.security.UserContext arg_1 = (com.norvono.core.security.UserContext)
	    in.read_value((userContextClass!=null) ? userContextClass : (
            userContextClass = loadClass("com.norvono.core.security.UserContext")));
        com.norvono.core.beans.DynamicBeanType arg_2 = (com.norvono.core.beans.DynamicBeanType)
	    in.read_value((dynamicBeanTypeClass!=null) ? dynamicBeanTypeClass : (
            dynamicBeanTypeClass = loadClass("com.norvono.core.beans.DynamicBeanType")));
        java.util.Map arg_3 = (java.util.Map)
	    in.read_value((mapClass!=null) ? mapClass : (
            mapClass = loadClass("java.util.Map")));
        java.util.Map result = target.getTypedDynamicBeans(arg_1, arg_2, arg_3) ;
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
        out.write_value((java.io.Serializable)result, mapClass!=null ? mapClass : (mapClass = loadClass("java.util.Map")));
        return out;
    } 

    /**
     * Reads two Maps by position after the leading values, for a name length of 99 + 15 + 15 =
     * 129.
     */
    private org.omg.CORBA.portable.OutputStream getTypedDynamicBeans__com_norvono_core_security_UserContext__com_norvono_core_beans_DynamicBeanType__java_util_Map__java_util_Map(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply) throws Throwable {
        com.norvono.core.security.UserContext arg_1 = (com.norvono.core.security.UserContext)
	    in.read_value((userContextClass!=null) ? userContextClass : (
            userContextClass = loadClass("com.norvono.core.security.UserContext")));
        com.norvono.core.beans.DynamicBeanType arg_2 = (com.norvono.core.beans.DynamicBeanType)
	    in.read_value((dynamicBeanTypeClass!=null) ? dynamicBeanTypeClass : (
            dynamicBeanTypeClass = loadClass("com.norvono.core.beans.DynamicBeanType")));
        java.util.Map arg_3 = (java.util.Map)
	    in.read_value((mapClass!=null) ? mapClass : (
            mapClass = loadClass("java.util.Map")));
        java.util.Map arg_4 = (java.util.Map)
	    in.read_value((mapClass!=null) ? mapClass : (
            mapClass = loadClass("java.util.Map")));
        java.util.Map result = target.getTypedDynamicBeans(arg_1, arg_2, arg_3, arg_4) ;
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
        out.write_value((java.io.Serializable)result, mapClass!=null ? mapClass : (mapClass = loadClass("java.util.Map")));
        return out;
    } 

    /**
     * Reads a context and a TypedDynamicBean and returns the target's boolean. No id or type
     * argument is read; the handler passes on only these two values.
     */
    private org.omg.CORBA.portable.OutputStream updateTypedDynamicBean__com_norvono_core_security_UserContext__com_norvono_core_beans_TypedDynamicBean(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply) throws Throwable {
        com.norvono.core.security.UserContext arg_1 = (com.norvono.core.security.UserContext)
	    in.read_value((userContextClass!=null) ? userContextClass : (
            userContextClass = loadClass("com.norvono.core.security.UserContext")));
        com.norvono.core.beans.TypedDynamicBean arg_2 = (com.norvono.core.beans.TypedDynamicBean)
	    in.read_value((typedDynamicBeanClass!=null) ? typedDynamicBeanClass : (
            typedDynamicBeanClass = loadClass("com.norvono.core.beans.TypedDynamicBean")));
        boolean result = target.updateTypedDynamicBean(arg_1, arg_2) ;
        org.omg.CORBA.portable.OutputStream out = reply.createReply();
        out.write_boolean(result);
        return out;
    } 

    /**
     * Same as the two-argument update, plus a boolean read after the bean and passed as the third
     * argument.
     */
    private org.omg.CORBA.portable.OutputStream updateTypedDynamicBean__com_norvono_core_security_UserContext__com_norvono_core_beans_TypedDynamicBean__boolean(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply) throws Throwable {
        com.norvono.core.security.UserContext arg_1 = (com.norvono.core.security.UserContext)
	    in.read_value((userContextClass!=null) ? userContextClass : (
            userContextClass = loadClass("com.norvono.core.security.UserContext")));
        com.norvono.core.beans.TypedDynamicBean arg_2 = (com.norvono.core.beans.TypedDynamicBean)
	    in.read_value((typedDynamicBeanClass!=null) ? typedDynamicBeanClass : (
            typedDynamicBeanClass = loadClass("com.norvono.core.beans.TypedDynamicBean")));
        // Primitives use the direct CORBA read calls, so no Class hint and no cache entry are
        // involved.
        boolean arg_3 = in.read_boolean();
        boolean result = target.updateTypedDynamicBean(arg_1, arg_2, arg_3) ;
        org.omg.CORBA.portable.OutputStream out = reply.createReply();
        out.write_boolean(result);
        return out;
    } 

    /**
     * Bulk update that reads the context, the bean value, a String, a boolean and an Object any,
     * strictly in that order. The int result goes out as a 32-bit CORBA long.
     */
    private org.omg.CORBA.portable.OutputStream updateTypedDynamicBeans__com_norvono_core_security_UserContext__com_norvono_core_beans_TypedDynamicBean__CORBA_WStringValue__boolean__java_lang_Object(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply) throws Throwable {
        com.norvono.core.security.UserContext arg_1 = (com.norvono.core.security.UserContext)
	    in.read_value((userContextClass!=null) ? userContextClass : (
            userContextClass = loadClass("com.norvono.core.security.UserContext")));
        com.norvono.core.beans.TypedDynamicBean arg_2 = (com.norvono.core.beans.TypedDynamicBean)
	    in.read_value((typedDynamicBeanClass!=null) ? typedDynamicBeanClass : (
            typedDynamicBeanClass = loadClass("com.norvono.core.beans.TypedDynamicBean")));
        String arg_3 = (String)
	    in.read_value((stringClass!=null) ? stringClass : (
            stringClass = loadClass("java.lang.String")));
        boolean arg_4 = in.read_boolean();
        java.lang.Object arg_5 = Util.readAny(in);
        int result = target.updateTypedDynamicBeans(arg_1, arg_2, arg_3, arg_4, arg_5) ;
        org.omg.CORBA.portable.OutputStream out = reply.createReply();
        out.write_long(result);
        return out;
    } 

    /**
     * Bulk update with a String and an Object. Its name length, 103 + 20 + 18 = 141, is shared
     * with no other operation.
     */
    private org.omg.CORBA.portable.OutputStream updateTypedDynamicBeans__com_norvono_core_security_UserContext__com_norvono_core_beans_TypedDynamicBean__CORBA_WStringValue__java_lang_Object(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply) throws Throwable {
        com.norvono.core.security.UserContext arg_1 = (com.norvono.core.security.UserContext)
	    in.read_value((userContextClass!=null) ? userContextClass : (
            userContextClass = loadClass("com.norvono.core.security.UserContext")));
        com.norvono.core.beans.TypedDynamicBean arg_2 = (com.norvono.core.beans.TypedDynamicBean)
	    in.read_value((typedDynamicBeanClass!=null) ? typedDynamicBeanClass : (
            typedDynamicBeanClass = loadClass("com.norvono.core.beans.TypedDynamicBean")));
        String arg_3 = (String)
	    in.read_value((stringClass!=null) ? stringClass : (
            stringClass = loadClass("java.lang.String")));
        java.lang.Object arg_4 = Util.readAny(in);
        int result = target.updateTypedDynamicBeans(arg_1, arg_2, arg_3, arg_4) ;
        org.omg.CORBA.portable.OutputStream out = reply.createReply();
        out.write_long(result);
        return out;
    } 

    /**
     * Reads a boolean and then a List after the bean. The boolean read sits between two value
     * reads and must stay in place for the List read to start at the right byte.
     */
    private org.omg.CORBA.portable.OutputStream updateTypedDynamicBeans__com_norvono_core_security_UserContext__com_norvono_core_beans_TypedDynamicBean__boolean__java_util_List(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply) throws Throwable {
        com.norvono.core.security.UserContext arg_1 = (com.norvono.core.security.UserContext)
	    in.read_value((userContextClass!=null) ? userContextClass : (
            userContextClass = loadClass("com.norvono.core.security.UserContext")));
        com.norvono.core.beans.TypedDynamicBean arg_2 = (com.norvono.core.beans.TypedDynamicBean)
	    in.read_value((typedDynamicBeanClass!=null) ? typedDynamicBeanClass : (
            typedDynamicBeanClass = loadClass("com.norvono.core.beans.TypedDynamicBean")));
        boolean arg_3 = in.read_boolean();
        java.util.List arg_4 = (java.util.List)
	    in.read_value((listClass!=null) ? listClass : (
            listClass = loadClass("java.util.List")));
        int result = target.updateTypedDynamicBeans(arg_1, arg_2, arg_3, arg_4) ;
        org.omg.CORBA.portable.OutputStream out = reply.createReply();
        out.write_long(result);
        return out;
    } 

    /**
     * Reads a boolean and then a Map after the bean, for a name length of 103 + 9 + 15 = 127.
     */
    private org.omg.CORBA.portable.OutputStream updateTypedDynamicBeans__com_norvono_core_security_UserContext__com_norvono_core_beans_TypedDynamicBean__boolean__java_util_Map(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply) throws Throwable {
        com.norvono.core.security.UserContext arg_1 = (com.norvono.core.security.UserContext)
	    in.read_value((userContextClass!=null) ? userContextClass : (
            userContextClass = loadClass("com.norvono.core.security.UserContext")));
        com.norvono.core.beans.TypedDynamicBean arg_2 = (com.norvono.core.beans.TypedDynamicBean)
	    in.read_value((typedDynamicBeanClass!=null) ? typedDynamicBeanClass : (
            typedDynamicBeanClass = loadClass("com.norvono.core.beans.TypedDynamicBean")));
        boolean arg_3 = in.read_boolean();
        java.util.Map arg_4 = (java.util.Map)
	    in.read_value((mapClass!=null) ? mapClass : (
            mapClass = loadClass("java.util.Map")));
        int result = target.updateTypedDynamicBeans(arg_1, arg_2, arg_3, arg_4) ;
        org.omg.CORBA.portable.OutputStream out = reply.createReply();
        out.write_long(result);
        return out;
    } 

    /**
     * Takes a List as its only extra argument. Its name length, 103 + 16 = 119, is shared with a
     * getTypedDynamicBeans overload.
     */
    private org.omg.CORBA.portable.OutputStream updateTypedDynamicBeans__com_norvono_core_security_UserContext__com_norvono_core_beans_TypedDynamicBean__java_util_List(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply) throws Throwable {
        com.norvono.core.security.UserContext arg_1 = (com.norvono.core.security.UserContext)
	    in.read_value((userContextClass!=null) ? userContextClass : (
            userContextClass = loadClass("com.norvono.core.security.UserContext")));
        com.norvono.core.beans.TypedDynamicBean arg_2 = (com.norvono.core.beans.TypedDynamicBean)
	    in.read_value((typedDynamicBeanClass!=null) ? typedDynamicBeanClass : (
            typedDynamicBeanClass = loadClass("com.norvono.core.beans.TypedDynamicBean")));
        java.util.List arg_3 = (java.util.List)
	    in.read_value((listClass!=null) ? listClass : (
            listClass = loadClass("java.util.List")));
        int result = target.updateTypedDynamicBeans(arg_1, arg_2, arg_3) ;
        org.omg.CORBA.portable.OutputStream out = reply.createReply();
        out.write_long(result);
        return out;
    } 

    /**
     * Takes a Map as its only extra argument, for a name length of 118 characters. That length is
     * shared with the List-argument bulk delete.
     */
    private org.omg.CORBA.portable.OutputStream updateTypedDynamicBeans__com_norvono_core_security_UserContext__com_norvono_core_beans_TypedDynamicBean__java_util_Map(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply) throws Throwable {
        com.norvono.core.security.UserContext arg_1 = (com.norvono.core.security.UserContext)
	    in.read_value((userContextClass!=null) ? userContextClass : (
            userContextClass = loadClass("com.norvono.core.security.UserContext")));
        com.norvono.core.beans.TypedDynamicBean arg_2 = (com.norvono.core.beans.TypedDynamicBean)
	    in.read_value((typedDynamicBeanClass!=null) ? typedDynamicBeanClass : (
            typedDynamicBeanClass = loadClass("com.norvono.core.beans.TypedDynamicBean")));
        java.util.Map arg_3 = (java.util.Map)
	    in.read_value((mapClass!=null) ? mapClass : (
            mapClass = loadClass("java.util.Map")));
        int result = target.updateTypedDynamicBeans(arg_1, arg_2, arg_3) ;
        org.omg.CORBA.portable.OutputStream out = reply.createReply();
        out.write_long(result);
        return out;
    } 

}
