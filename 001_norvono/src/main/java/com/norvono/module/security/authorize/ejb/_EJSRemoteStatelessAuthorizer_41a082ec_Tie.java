/*
 * Receives CORBA requests for a remote authorizer EJB object and forwards each one to a single
 * target object. The ORB calls _invoke with an operation name and an input stream. The name is
 * matched to an index, and that index picks a private handler. Each handler reads its arguments
 * from the stream, calls the target, and writes the result into a reply stream made by the
 * ResponseHandler. Connection state lives in the inherited delegate, and the orb field mirrors it.
 * Class objects that the stream calls need are loaded once on first use and cached in static
 * fields.
 */
package com.norvono.module.security.authorize.ejb;

import com.ibm.ejs.container.EJSWrapper;
import com.norvono.core.security.UserContext;
import com.norvono.core.time.TemporalRange;
import com.norvono.module.security.authorize.GroupData;
import com.norvono.module.security.authorize.GroupKey;

import java.io.Serializable;
import java.rmi.Remote;
import java.util.Map;
import java.util.Set;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Tie;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.CORBA.portable.UnknownException;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.ObjectImpl;

/**
 * The type ids, the connection state and the dispatch on operation name all live in this one
 * class, and that class is itself the CORBA object the ORB talks to.
 */
public class _EJSRemoteStatelessAuthorizer_41a082ec_Tie extends ObjectImpl implements Tie {
    /**
     * Stays null until setTarget is called. Every handler dereferences it, so a request that
     * arrives before setTarget ends in a NullPointerException, which _invoke rethrows as
     * UnknownException.
     */
    private EJSRemoteStatelessAuthorizer_41a082ec target = null;
    /**
     * Written only by _set_delegate, so it is non-null exactly while a delegate is set; deactivate
     * treats it as the connected flag.
     */
    private ORB orb = null;

    /**
     * Returned by _ids. ObjectImpl's _is_a checks requested ids against this list, so a client
     * narrowing to any of these four interfaces succeeds and any other id is refused.
     */
    private static final String _type_ids[] = { "RMI:com.norvono.module.security.authorize.ejb.RemoteAuthorizer:0000000000000000", "RMI:javax.ejb.EJBObject:0000000000000000", "RMI:com.ibm.websphere.csi.CSIServant:0000000000000000", "RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000" };

    @Override
    public void deactivate() {
        // A repeat call does nothing: the first call runs _set_delegate(null), which resets orb to
        // null. A tie that was never connected is skipped in the same way.
        if (orb != null) {
            // Disconnects from the ORB before the delegate is dropped, because the delegate is
            // still in place at this point.
            orb.disconnect(this);
            // Clearing the delegate also clears the orb field through the override below, which
            // marks the tie as disconnected.
            _set_delegate(null);
        }
    }

    @Override
    public ORB orb() {
        // Reads the ORB from the delegate through ObjectImpl, not from the cached orb field.
        return _orb();
    }

    @Override
    public void orb(ORB orb) {
        // Registers the tie with the given ORB. The orb field is not set here; it changes only
        // when a delegate arrives through _set_delegate.
        orb.connect(this);
    }

    @Override
    public void setTarget(Remote target) {
        // The cast requires the concrete type. Any other Remote throws ClassCastException here,
        // before any request can reach it, and a later call replaces the earlier target.
        this.target = (EJSRemoteStatelessAuthorizer_41a082ec) target;
    }

    @Override
    public Remote getTarget() {
        return target;
    }

    @Override
    public org.omg.CORBA.Object thisObject() {
        // Returns the tie itself, since it extends ObjectImpl and is the CORBA object.
        return this;
    }

    @Override
    public void _set_delegate(Delegate del) {
        // The superclass call must run first, so that _orb() on the next line reads the new
        // delegate and not the old one.
        super._set_delegate(del);
        if (del != null) {
            orb = _orb();
        } else {
            // A null delegate means the tie is disconnected, so the cached ORB is dropped with it.
            orb = null;
        }
    }

    @Override
    public String[] _ids() {
        // Returns the shared static array itself, so a caller that writes into it changes the
        // answer for every tie.
        return _type_ids;
    }

    private OutputStream _get_EJBHome(InputStream in, ResponseHandler reply) throws Throwable {
        // The EJBObject operations are reached through an EJSWrapper cast, so the target must also
        // be an EJSWrapper. Otherwise the cast fails and _invoke reports UnknownException.
        EJBHome result = ((EJSWrapper) target).getEJBHome();

        // The request has no arguments, so the input stream is not read. The reply is created only
        // after the target returns, so a thrown exception never leaves a partly written normal
        // reply.
        OutputStream out = (OutputStream) reply.createReply();
        // The home goes out as a remote object reference rather than by value, so the client gets
        // a stub to call back on.
        Util.writeRemoteObject(out, result);
        return out;
    }

    private OutputStream _get_primaryKey(InputStream in, ResponseHandler reply) throws Throwable {
        // The primary key is declared as Object, so its concrete type is not known here.
        Object result = ((EJSWrapper) target).getPrimaryKey();

        OutputStream out = (OutputStream) reply.createReply();
        // writeAny records type information along with the value, which lets the client rebuild a
        // key of whatever type the target returns.
        Util.writeAny(out, result);
        return out;
    }

    private OutputStream _get_handle(InputStream in, ResponseHandler reply) throws Throwable {
        // Uses the same EJSWrapper route as the home and primary-key getters.
        Handle result = ((EJSWrapper) target).getHandle();

        OutputStream out = (OutputStream) reply.createReply();
        // Written as an abstract interface, so the Handle travels either as a reference or as a
        // value, whichever it is.
        Util.writeAbstractObject(out, result);
        return out;
    }

    private OutputStream checkGroup(InputStream in, ResponseHandler reply) throws Throwable {
        // Arguments must be read in the order of the target method's parameters, because the
        // stream is sequential. Swapping two reads would parse the wrong bytes. The conditional
        // loads the class on first use and caches it in the static field.
        UserContext arg0 = (UserContext) in.read_value(class$com$norvono$core$security$UserContext == null ? (class$com$norvono$core$security$UserContext = class$("com.norvono.core.security.UserContext")) : class$com$norvono$core$security$UserContext);
        GroupKey arg1 = (GroupKey) in.read_value(class$com$norvono$module$security$authorize$GroupKey == null ? (class$com$norvono$module$security$authorize$GroupKey = class$("com.norvono.module.security.authorize.GroupKey")) : class$com$norvono$module$security$authorize$GroupKey);
        
        // Business operations are called on the target's own type, with no EJSWrapper cast.
        boolean result = target.checkGroup(arg0, arg1);
        
        OutputStream out = (OutputStream) reply.createReply();
        // A boolean result goes out as a CORBA primitive, not as a value type.
        out.write_boolean(result);        
        return out;
    }

    private OutputStream createGroup(InputStream in, ResponseHandler reply) throws Throwable {
        UserContext arg0 = (UserContext) in.read_value(class$com$norvono$core$security$UserContext == null ? (class$com$norvono$core$security$UserContext = class$("com.norvono.core.security.UserContext")) : class$com$norvono$core$security$UserContext);
        GroupData arg1 = (GroupData) in.read_value(class$com$norvono$module$security$authorize$GroupData == null ? (class$com$norvono$module$security$authorize$GroupData = class$("com.norvono.module.security.authorize.GroupData")) : class$com$norvono$module$security$authorize$GroupData);
        
        // The returned key is written back as a value of the declared GroupKey class, the same way
        // keys are read in other handlers.
        GroupKey result = target.createGroup(arg0, arg1);
        
        OutputStream out = (OutputStream) reply.createReply();
        ((org.omg.CORBA_2_3.portable.OutputStream) out).write_value(result,
                class$com$norvono$module$security$authorize$GroupKey == null ? (class$com$norvono$module$security$authorize$GroupKey = class$("com.norvono.module.security.authorize.GroupKey")) : class$com$norvono$module$security$authorize$GroupKey);
        return out;
    }

    private OutputStream deleteGroup(InputStream in, ResponseHandler reply) throws Throwable {
        UserContext arg0 = (UserContext) in.read_value(class$com$norvono$core$security$UserContext == null ? (class$com$norvono$core$security$UserContext = class$("com.norvono.core.security.UserContext")) : class$com$norvono$core$security$UserContext);
        GroupKey arg1 = (GroupKey) in.read_value(class$com$norvono$module$security$authorize$GroupKey == null ? (class$com$norvono$module$security$authorize$GroupKey = class$("com.norvono.module.security.authorize.GroupKey")) : class$com$norvono$module$security$authorize$GroupKey);
        
        // Same argument pair as checkGroup, so a client uses one context-plus-key layout for
        // delete, retire, deny-all and load.
        boolean result = target.deleteGroup(arg0, arg1);
        
        OutputStream out = (OutputStream) reply.createReply();
        out.write_boolean(result);        
        return out;
    }

    private OutputStream denyAllPrivilege(InputStream in, ResponseHandler reply) throws Throwable {
        UserContext arg0 = (UserContext) in.read_value(class$com$norvono$core$security$UserContext == null ? (class$com$norvono$core$security$UserContext = class$("com.norvono.core.security.UserContext")) : class$com$norvono$core$security$UserContext);
        GroupKey arg1 = (GroupKey) in.read_value(class$com$norvono$module$security$authorize$GroupKey == null ? (class$com$norvono$module$security$authorize$GroupKey = class$("com.norvono.module.security.authorize.GroupKey")) : class$com$norvono$module$security$authorize$GroupKey);
        
        // Same context-plus-key call and boolean reply as deleteGroup.
        boolean result = target.denyAllPrivilege(arg0, arg1);
        
        OutputStream out = (OutputStream) reply.createReply();
        out.write_boolean(result);        
        return out;
    }

    private OutputStream denyPrivilege(InputStream in, ResponseHandler reply) throws Throwable {
        UserContext arg0 = (UserContext) in.read_value(class$com$norvono$core$security$UserContext == null ? (class$com$norvono$core$security$UserContext = class$("com.norvono.core.security.UserContext")) : class$com$norvono$core$security$UserContext);
        GroupKey arg1 = (GroupKey) in.read_value(class$com$norvono$module$security$authorize$GroupKey == null ? (class$com$norvono$module$security$authorize$GroupKey = class$("com.norvono.module.security.authorize.GroupKey")) : class$com$norvono$module$security$authorize$GroupKey);
        // The String is read as a value, which matches the WStringValue part of the mangled
        // overload names, and not with read_string.
        String arg2 = (String) in.read_value(class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String);
        
        // The privilege name is the third argument, read after the key.
        boolean result = target.denyPrivilege(arg0, arg1, arg2);
        
        OutputStream out = (OutputStream) reply.createReply();
        out.write_boolean(result);        
        return out;
    }

    private OutputStream denyPrivileges(InputStream in, ResponseHandler reply) throws Throwable {
        UserContext arg0 = (UserContext) in.read_value(class$com$norvono$core$security$UserContext == null ? (class$com$norvono$core$security$UserContext = class$("com.norvono.core.security.UserContext")) : class$com$norvono$core$security$UserContext);
        GroupKey arg1 = (GroupKey) in.read_value(class$com$norvono$module$security$authorize$GroupKey == null ? (class$com$norvono$module$security$authorize$GroupKey = class$("com.norvono.module.security.authorize.GroupKey")) : class$com$norvono$module$security$authorize$GroupKey);
        // The Set is read as a value type and cast to the raw Set type, so its element types are
        // not checked here.
        Set arg2 = (Set) in.read_value(class$java$util$Set == null ? (class$java$util$Set = class$("java.util.Set")) : class$java$util$Set);
        
        boolean result = target.denyPrivileges(arg0, arg1, arg2);
        
        OutputStream out = (OutputStream) reply.createReply();
        out.write_boolean(result);        
        return out;
    }

    private OutputStream findActiveGroup(InputStream in, ResponseHandler reply) throws Throwable {
        UserContext arg0 = (UserContext) in.read_value(class$com$norvono$core$security$UserContext == null ? (class$com$norvono$core$security$UserContext = class$("com.norvono.core.security.UserContext")) : class$com$norvono$core$security$UserContext);
        String arg1 = (String) in.read_value(class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String);
        
        // A null from the target is written like any other value, so the reply carries no separate
        // "not found" case.
        GroupKey result = target.findActiveGroup(arg0, arg1);
        
        OutputStream out = (OutputStream) reply.createReply();
        ((org.omg.CORBA_2_3.portable.OutputStream) out).write_value(result,
                class$com$norvono$module$security$authorize$GroupKey == null ? (class$com$norvono$module$security$authorize$GroupKey = class$("com.norvono.module.security.authorize.GroupKey")) : class$com$norvono$module$security$authorize$GroupKey);
        return out;
    }

    private OutputStream findActiveGroups(InputStream in, ResponseHandler reply) throws Throwable {
        UserContext arg0 = (UserContext) in.read_value(class$com$norvono$core$security$UserContext == null ? (class$com$norvono$core$security$UserContext = class$("com.norvono.core.security.UserContext")) : class$com$norvono$core$security$UserContext);
        
        // Only the user context is read before the call.
        Set result = target.findActiveGroups(arg0);
        
        OutputStream out = (OutputStream) reply.createReply();
        ((org.omg.CORBA_2_3.portable.OutputStream) out).write_value((Serializable)result,
                class$java$util$Set == null ? (class$java$util$Set = class$("java.util.Set")) : class$java$util$Set);
        return out;
    }

    /**
     * Serves the two-argument overload; the mangled method name matches the operation name the
     * client sends for it.
     */
    private OutputStream findGroupsByName__com_norvono_core_security_UserContext__CORBA_WStringValue(InputStream in, ResponseHandler reply) throws Throwable {
        UserContext arg0 = (UserContext) in.read_value(class$com$norvono$core$security$UserContext == null ? (class$com$norvono$core$security$UserContext = class$("com.norvono.core.security.UserContext")) : class$com$norvono$core$security$UserContext);
        String arg1 = (String) in.read_value(class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String);
        
        Set result = target.findGroupsByName(arg0, arg1);
        
        OutputStream out = (OutputStream) reply.createReply();
        ((org.omg.CORBA_2_3.portable.OutputStream) out).write_value((Serializable)result,
                class$java$util$Set == null ? (class$java$util$Set = class$("java.util.Set")) : class$java$util$Set);
        return out;
    }

    /**
     * Serves the overload that also takes a TemporalRange, read third after the context and the
     * name.
     */
    private OutputStream findGroupsByName__com_norvono_core_security_UserContext__CORBA_WStringValue__com_norvono_core_time_TemporalRange(InputStream in, ResponseHandler reply) throws Throwable {
        UserContext arg0 = (UserContext) in.read_value(class$com$norvono$core$security$UserContext == null ? (class$com$norvono$core$security$UserContext = class$("com.norvono.core.security.UserContext")) : class$com$norvono$core$security$UserContext);
        String arg1 = (String) in.read_value(class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String);
        TemporalRange arg2 = (TemporalRange) in.read_value(class$com$norvono$core$time$TemporalRange == null ? (class$com$norvono$core$time$TemporalRange = class$("com.norvono.core.time.TemporalRange")) : class$com$norvono$core$time$TemporalRange);
        
        // Both findGroupsByName overloads reach the target here, and Java overloading picks the
        // three-argument one.
        Set result = target.findGroupsByName(arg0, arg1, arg2);
        
        OutputStream out = (OutputStream) reply.createReply();
        ((org.omg.CORBA_2_3.portable.OutputStream) out).write_value((Serializable)result,
                class$java$util$Set == null ? (class$java$util$Set = class$("java.util.Set")) : class$java$util$Set);
        return out;
    }

    private OutputStream grantPrivilege(InputStream in, ResponseHandler reply) throws Throwable {
        UserContext arg0 = (UserContext) in.read_value(class$com$norvono$core$security$UserContext == null ? (class$com$norvono$core$security$UserContext = class$("com.norvono.core.security.UserContext")) : class$com$norvono$core$security$UserContext);
        GroupKey arg1 = (GroupKey) in.read_value(class$com$norvono$module$security$authorize$GroupKey == null ? (class$com$norvono$module$security$authorize$GroupKey = class$("com.norvono.module.security.authorize.GroupKey")) : class$com$norvono$module$security$authorize$GroupKey);
        String arg2 = (String) in.read_value(class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String);
        
        // Mirrors denyPrivilege: context, key, then a privilege name, with a boolean reply.
        boolean result = target.grantPrivilege(arg0, arg1, arg2);
        
        OutputStream out = (OutputStream) reply.createReply();
        out.write_boolean(result);        
        return out;
    }

    private OutputStream grantPrivileges(InputStream in, ResponseHandler reply) throws Throwable {
        UserContext arg0 = (UserContext) in.read_value(class$com$norvono$core$security$UserContext == null ? (class$com$norvono$core$security$UserContext = class$("com.norvono.core.security.UserContext")) : class$com$norvono$core$security$UserContext);
        GroupKey arg1 = (GroupKey) in.read_value(class$com$norvono$module$security$authorize$GroupKey == null ? (class$com$norvono$module$security$authorize$GroupKey = class$("com.norvono.module.security.authorize.GroupKey")) : class$com$norvono$module$security$authorize$GroupKey);
        Set arg2 = (Set) in.read_value(class$java$util$Set == null ? (class$java$util$Set = class$("java.util.Set")) : class$java$util$Set);
        
        // Mirrors denyPrivileges, with the privilege set read as a raw Set value.
        boolean result = target.grantPrivileges(arg0, arg1, arg2);
        
        OutputStream out = (OutputStream) reply.createReply();
        out.write_boolean(result);        
        return out;
    }

    private OutputStream isIdentical(InputStream in, ResponseHandler reply) throws Throwable {
        // Reads an object reference rather than a value; the EJBObject class tells the stream
        // which stub type to produce for it.
        EJBObject arg0 = (EJBObject) in.read_Object(class$javax$ejb$EJBObject == null ? (class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")) : class$javax$ejb$EJBObject);
        
        // The identity comparison is done by the wrapper, not by the business target.
        boolean result = ((EJSWrapper) target).isIdentical(arg0);
        
        OutputStream out = (OutputStream) reply.createReply();
        out.write_boolean(result);        
        return out;
    }

    private OutputStream loadActiveGroup(InputStream in, ResponseHandler reply) throws Throwable {
        UserContext arg0 = (UserContext) in.read_value(class$com$norvono$core$security$UserContext == null ? (class$com$norvono$core$security$UserContext = class$("com.norvono.core.security.UserContext")) : class$com$norvono$core$security$UserContext);
        String arg1 = (String) in.read_value(class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String);
        
        // GroupData is written back with its declared class, matching the way it is read in
        // createGroup and updateGroup.
        GroupData result = target.loadActiveGroup(arg0, arg1);
        
        OutputStream out = (OutputStream) reply.createReply();
        ((org.omg.CORBA_2_3.portable.OutputStream) out).write_value(result,
                class$com$norvono$module$security$authorize$GroupData == null ? (class$com$norvono$module$security$authorize$GroupData = class$("com.norvono.module.security.authorize.GroupData")) : class$com$norvono$module$security$authorize$GroupData);
        return out;
    }

    private OutputStream loadActiveGroups(InputStream in, ResponseHandler reply) throws Throwable {
        UserContext arg0 = (UserContext) in.read_value(class$com$norvono$core$security$UserContext == null ? (class$com$norvono$core$security$UserContext = class$("com.norvono.core.security.UserContext")) : class$com$norvono$core$security$UserContext);
        
        // Map results follow the Set pattern: cast to Serializable and written as a value of the
        // Map class.
        Map result = target.loadActiveGroups(arg0);
        
        OutputStream out = (OutputStream) reply.createReply();
        ((org.omg.CORBA_2_3.portable.OutputStream) out).write_value((Serializable)result,
                class$java$util$Map == null ? (class$java$util$Map = class$("java.util.Map")) : class$java$util$Map);
        return out;
    }

    private OutputStream loadAllPrivileges(InputStream in, ResponseHandler reply) throws Throwable {
        UserContext arg0 = (UserContext) in.read_value(class$com$norvono$core$security$UserContext == null ? (class$com$norvono$core$security$UserContext = class$("com.norvono.core.security.UserContext")) : class$com$norvono$core$security$UserContext);
        
        // Reads only the user context before the call.
        Map result = target.loadAllPrivileges(arg0);
        
        OutputStream out = (OutputStream) reply.createReply();
        ((org.omg.CORBA_2_3.portable.OutputStream) out).write_value((Serializable)result,
                class$java$util$Map == null ? (class$java$util$Map = class$("java.util.Map")) : class$java$util$Map);
        return out;
    }

    private OutputStream loadGroup(InputStream in, ResponseHandler reply) throws Throwable {
        UserContext arg0 = (UserContext) in.read_value(class$com$norvono$core$security$UserContext == null ? (class$com$norvono$core$security$UserContext = class$("com.norvono.core.security.UserContext")) : class$com$norvono$core$security$UserContext);
        GroupKey arg1 = (GroupKey) in.read_value(class$com$norvono$module$security$authorize$GroupKey == null ? (class$com$norvono$module$security$authorize$GroupKey = class$("com.norvono.module.security.authorize.GroupKey")) : class$com$norvono$module$security$authorize$GroupKey);
        
        // Takes a key, unlike loadActiveGroup, which is looked up by a String.
        GroupData result = target.loadGroup(arg0, arg1);
        
        OutputStream out = (OutputStream) reply.createReply();
        ((org.omg.CORBA_2_3.portable.OutputStream) out).write_value(result,
                class$com$norvono$module$security$authorize$GroupData == null ? (class$com$norvono$module$security$authorize$GroupData = class$("com.norvono.module.security.authorize.GroupData")) : class$com$norvono$module$security$authorize$GroupData);
        return out;
    }

    private OutputStream loadGroupsByName__com_norvono_core_security_UserContext__CORBA_WStringValue(InputStream in, ResponseHandler reply) throws Throwable {
        UserContext arg0 = (UserContext) in.read_value(class$com$norvono$core$security$UserContext == null ? (class$com$norvono$core$security$UserContext = class$("com.norvono.core.security.UserContext")) : class$com$norvono$core$security$UserContext);
        String arg1 = (String) in.read_value(class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String);
        
        // The two-argument loadGroupsByName overload; the three-argument one adds a TemporalRange.
        Map result = target.loadGroupsByName(arg0, arg1);
        
        OutputStream out = (OutputStream) reply.createReply();
        ((org.omg.CORBA_2_3.portable.OutputStream) out).write_value((Serializable)result,
                class$java$util$Map == null ? (class$java$util$Map = class$("java.util.Map")) : class$java$util$Map);
        return out;
    }

    private OutputStream loadGroupsByName__com_norvono_core_security_UserContext__CORBA_WStringValue__com_norvono_core_time_TemporalRange(InputStream in, ResponseHandler reply) throws Throwable {
        UserContext arg0 = (UserContext) in.read_value(class$com$norvono$core$security$UserContext == null ? (class$com$norvono$core$security$UserContext = class$("com.norvono.core.security.UserContext")) : class$com$norvono$core$security$UserContext);
        String arg1 = (String) in.read_value(class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String);
        TemporalRange arg2 = (TemporalRange) in.read_value(class$com$norvono$core$time$TemporalRange == null ? (class$com$norvono$core$time$TemporalRange = class$("com.norvono.core.time.TemporalRange")) : class$com$norvono$core$time$TemporalRange);
        
        // Java overloading selects the three-argument target method here.
        Map result = target.loadGroupsByName(arg0, arg1, arg2);
        
        OutputStream out = (OutputStream) reply.createReply();
        ((org.omg.CORBA_2_3.portable.OutputStream) out).write_value((Serializable)result,
                class$java$util$Map == null ? (class$java$util$Map = class$("java.util.Map")) : class$java$util$Map);
        return out;
    }

    private OutputStream loadPrivileges(InputStream in, ResponseHandler reply) throws Throwable {
        UserContext arg0 = (UserContext) in.read_value(class$com$norvono$core$security$UserContext == null ? (class$com$norvono$core$security$UserContext = class$("com.norvono.core.security.UserContext")) : class$com$norvono$core$security$UserContext);
        GroupKey arg1 = (GroupKey) in.read_value(class$com$norvono$module$security$authorize$GroupKey == null ? (class$com$norvono$module$security$authorize$GroupKey = class$("com.norvono.module.security.authorize.GroupKey")) : class$com$norvono$module$security$authorize$GroupKey);
        
        // Returns a Map keyed per privilege, sent the same way as the other Map results.
        Map result = target.loadPrivileges(arg0, arg1);
        
        OutputStream out = (OutputStream) reply.createReply();
        ((org.omg.CORBA_2_3.portable.OutputStream) out).write_value((Serializable)result,
                class$java$util$Map == null ? (class$java$util$Map = class$("java.util.Map")) : class$java$util$Map);
        return out;
    }

    private OutputStream remove(InputStream in, ResponseHandler reply) throws Throwable {
        try {
            ((EJSWrapper) target).remove();
            OutputStream out = (OutputStream) reply.createReply();
            return out;
        } catch (RemoveException ex1) {
            // Exception replies start with a repository id string, which the client reads to
            // choose the exception class, followed by the exception value.
            OutputStream _out = (OutputStream) reply.createExceptionReply();
            String _id = "IDL:javax/ejb/RemoveEx:1.0";
            _out.write_string(_id);
            ((org.omg.CORBA_2_3.portable.OutputStream) _out).write_value(ex1,
                    class$javax$ejb$RemoveException == null ? (class$javax$ejb$RemoveException = class$("javax.ejb.RemoveException")) : class$javax$ejb$RemoveException);
            return _out;
        }
    }

    private OutputStream retireGroup(InputStream in, ResponseHandler reply) throws Throwable {
        UserContext arg0 = (UserContext) in.read_value(class$com$norvono$core$security$UserContext == null ? (class$com$norvono$core$security$UserContext = class$("com.norvono.core.security.UserContext")) : class$com$norvono$core$security$UserContext);
        GroupKey arg1 = (GroupKey) in.read_value(class$com$norvono$module$security$authorize$GroupKey == null ? (class$com$norvono$module$security$authorize$GroupKey = class$("com.norvono.module.security.authorize.GroupKey")) : class$com$norvono$module$security$authorize$GroupKey);
        
        // Shares the context-plus-key layout and boolean reply with deleteGroup.
        boolean result = target.retireGroup(arg0, arg1);
        
        OutputStream out = (OutputStream) reply.createReply();
        out.write_boolean(result);        
        return out;
    }

    private OutputStream updateGroup(InputStream in, ResponseHandler reply) throws Throwable {
        UserContext arg0 = (UserContext) in.read_value(class$com$norvono$core$security$UserContext == null ? (class$com$norvono$core$security$UserContext = class$("com.norvono.core.security.UserContext")) : class$com$norvono$core$security$UserContext);
        GroupData arg1 = (GroupData) in.read_value(class$com$norvono$module$security$authorize$GroupData == null ? (class$com$norvono$module$security$authorize$GroupData = class$("com.norvono.module.security.authorize.GroupData")) : class$com$norvono$module$security$authorize$GroupData);
        
        // Takes the whole GroupData instead of a key, like createGroup, but returns a boolean
        // instead of a new key.
        boolean result = target.updateGroup(arg0, arg1);
        
        OutputStream out = (OutputStream) reply.createReply();
        out.write_boolean(result);        
        return out;
    }

    @Override
    public OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream _in, ResponseHandler reply) throws SystemException {

        try {
            // The cast to the CORBA 2.3 stream is needed for read_value(Class), which the handlers
            // use.
            InputStream in = (InputStream) _in;
            // Index 0 is a real target (createGroup), so a separate flag is needed. Without it, an
            // unmatched name would fall through to createGroup.
            boolean methodMatch = false;
            int methodIndex = 0;
            // Operation names are bucketed by length before the exact match
            switch (method.length()) {
            // Example: "retireGroup" has 11 characters, so it takes case 11, fails the isIdentical
            // test, matches on the second test, and gets index 41, which the second switch sends
            // to retireGroup(in, reply).
            case 6:
                if (method.equals("remove")) {
                    methodIndex = 2;
                    methodMatch = true;
                }
                break;
            case 9:
                if (method.equals("loadGroup")) {
                    methodIndex = 30;
                    methodMatch = true;
                }
                break;
            case 10:
                if (method.equals("checkGroup")) {
                    methodIndex = 1;
                    methodMatch = true;
                }
                break;
            case 11:
                if (method.equals("isIdentical")) {
                    methodIndex = 29;
                    methodMatch = true;
                } else if (method.equals("retireGroup")) {
                    methodIndex = 41;
                    methodMatch = true;
                } else if (method.equals("updateGroup")) {
                    methodIndex = 37;
                    methodMatch = true;
                } else if (method.equals("deleteGroup")) {
                    methodIndex = 3;
                    methodMatch = true;
                } else if (method.equals("createGroup")) {
                    methodIndex = 0;
                    methodMatch = true;
                } else if (method.equals("_get_handle")) {
                    methodIndex = 15;
                    methodMatch = true;
                }
                break;
            case 12:
                if (method.equals("_get_EJBHome")) {
                    methodIndex = 14;
                    methodMatch = true;
                }
                break;
            case 13:
                if (method.equals("denyPrivilege")) {
                    methodIndex = 8;
                    methodMatch = true;
                }
                break;
            case 14:
                if (method.equals("grantPrivilege")) {
                    methodIndex = 25;
                    methodMatch = true;
                } else if (method.equals("loadPrivileges")) {
                    methodIndex = 38;
                    methodMatch = true;
                } else if (method.equals("denyPrivileges")) {
                    methodIndex = 10;
                    methodMatch = true;
                }
                break;
            case 15:
                if (method.equals("loadActiveGroup")) {
                    methodIndex = 33;
                    methodMatch = true;
                } else if (method.equals("grantPrivileges")) {
                    methodIndex = 27;
                    methodMatch = true;
                } else if (method.equals("findActiveGroup")) {
                    methodIndex = 12;
                    methodMatch = true;
                } else if (method.equals("_get_primaryKey")) {
                    methodIndex = 16;
                    methodMatch = true;
                }
                break;
            case 16:
                if (method.equals("findActiveGroups")) {
                    methodIndex = 13;
                    methodMatch = true;
                } else if (method.equals("loadActiveGroups")) {
                    methodIndex = 32;
                    methodMatch = true;
                } else if (method.equals("denyAllPrivilege")) {
                    methodIndex = 5;
                    methodMatch = true;
                }
                break;
            case 17:
                if (method.equals("loadAllPrivileges")) {
                    methodIndex = 31;
                    methodMatch = true;
                }
                break;
            // Overloads travel under mangled names that spell out their parameter types. The two
            // findGroupsByName and the two loadGroupsByName variants therefore land in their own
            // length buckets: 75 characters for (UserContext, String), and 112 with TemporalRange
            // added.
            case 75:
                if (method.equals("findGroupsByName__com_norvono_core_security_UserContext__CORBA_WStringValue")) {
                    methodIndex = 6;
                    methodMatch = true;
                } else if (method.equals("loadGroupsByName__com_norvono_core_security_UserContext__CORBA_WStringValue")) {
                    methodIndex = 35;
                    methodMatch = true;
                }
                break;
            case 112:
                if (method.equals("findGroupsByName__com_norvono_core_security_UserContext__CORBA_WStringValue__com_norvono_core_time_TemporalRange")) {
                    methodIndex = 7;
                    methodMatch = true;
                } else if (method.equals("loadGroupsByName__com_norvono_core_security_UserContext__CORBA_WStringValue__com_norvono_core_time_TemporalRange")) {
                    methodIndex = 36;
                    methodMatch = true;
                }
                break;
            }
            // Maps each index to its handler. The indices are not contiguous (4, 9 and 11 are
            // unused, for example), so a new operation needs matching entries in both switches.
            if (methodMatch) {
                switch (methodIndex) {
                case 0:
                    return createGroup(in, reply);
                case 1:
                    return checkGroup(in, reply);
                case 2:
                    return remove(in, reply);
                case 3:
                    return deleteGroup(in, reply);
                case 5:
                    return denyAllPrivilege(in, reply);
                case 6:
                    return findGroupsByName__com_norvono_core_security_UserContext__CORBA_WStringValue(in, reply);
                case 7:
                    return findGroupsByName__com_norvono_core_security_UserContext__CORBA_WStringValue__com_norvono_core_time_TemporalRange(in, reply);
                case 8:
                    return denyPrivilege(in, reply);
                case 10:
                    return denyPrivileges(in, reply);
                case 12:
                    return findActiveGroup(in, reply);
                case 13:
                    return findActiveGroups(in, reply);
                case 14:
                    return _get_EJBHome(in, reply);
                case 15:
                    return _get_handle(in, reply);
                case 16:
                    return _get_primaryKey(in, reply);
                case 25:
                    return grantPrivilege(in, reply);
                case 27:
                    return grantPrivileges(in, reply);
                case 29:
                    return isIdentical(in, reply);
                case 30:
                    return loadGroup(in, reply);
                case 31:
                    return loadAllPrivileges(in, reply);
                case 32:
                    return loadActiveGroups(in, reply);
                case 33:
                    return loadActiveGroup(in, reply);
                case 35:
                    return loadGroupsByName__com_norvono_core_security_UserContext__CORBA_WStringValue(in, reply);
                case 36:
                    return loadGroupsByName__com_norvono_core_security_UserContext__CORBA_WStringValue__com_norvono_core_time_TemporalRange(in, reply);
                case 37:
                    return updateGroup(in, reply);
                case 38:
                    return loadPrivileges(in, reply);
                case 41:
                    return retireGroup(in, reply);
                }
            }
            // Reached when no name matched, or when a matched index has no case below.
            // BAD_OPERATION is a SystemException, so the first catch passes it through unchanged.
            throw new BAD_OPERATION();
        } catch (SystemException ex) {
            // CORBA system exceptions go to the ORB as they are, without being wrapped.
            throw ex;
        } catch (Throwable ex) {
            // Any other throwable, whether from a target method, a failed cast or a failed class
            // load, reaches the client as an UnknownException wrapping the original.
            throw new UnknownException(ex);
        }
    }

    /* ------------------------- class variables ----------------------------- */
    static Class class$com$norvono$module$security$authorize$GroupData;
    /**
     * These static caches are shared by every instance of this class. Each stays null until the
     * first handler that needs it calls class$.
     */
    static Class class$javax$ejb$RemoveException;
    static Class class$com$norvono$core$time$TemporalRange;
    static Class class$com$norvono$module$security$authorize$GroupKey;
    static Class class$com$norvono$core$security$UserContext;
    static Class class$java$lang$String;
    static Class class$java$util$Map;
    static Class class$java$util$Set;
    static Class class$javax$ejb$EJBObject;

    /**
     * Loads a class by name, rethrowing a failed lookup as NoClassDefFoundError.
     */
    static Class class$(String className) {
        try {
            // Class.forName with one argument uses the class loader of this class to resolve the
            // name.
            return Class.forName(className);
        } catch (ClassNotFoundException x) {
            // Turns the checked exception into an Error, so callers can use class$ inside an
            // expression without try. Only the message is kept, not the original exception as
            // cause.
            throw new NoClassDefFoundError(x.getMessage());
        }
    }
}
