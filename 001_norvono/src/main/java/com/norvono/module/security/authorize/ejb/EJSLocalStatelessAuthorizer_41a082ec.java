/*
 * Forwards each call of the LocalAuthorizer interface to an AuthorizerBean instance obtained from
 * the EJB container, and wraps every call in the same container protocol. Each method first
 * borrows an EJSDeployedSupport from the container. When the container reports that JACC
 * authorization needs the call's arguments, the method packs them into an Object array. It then
 * calls preInvoke with a fixed method index to obtain the bean, invokes the matching bean method,
 * and in nested finally blocks calls postInvoke with that same index and hands the support object
 * back. Any Throwable is recorded on the support object instead of leaving the method through its
 * own catch. The inherited container field is the only state the methods share.
 */
package com.norvono.module.security.authorize.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;
import com.norvono.core.security.UserContext;
import com.norvono.core.time.TemporalRange;
import com.norvono.module.security.authorize.GroupData;
import com.norvono.module.security.authorize.GroupKey;

import java.rmi.RemoteException;
import java.util.Set;

/**
 * Declares no fields of its own: every method reads the container inherited from EJSLocalWrapper
 * and keeps all per-call state in local variables, so concurrent calls share nothing through this
 * object. Method indices run from 0 to 20, one distinct value per method. Each overload of
 * loadGroupsByName and of findGroupsByName has its own index.
 */
public class EJSLocalStatelessAuthorizer_41a082ec extends EJSLocalWrapper implements LocalAuthorizer {

    /**
     * Uses index 0 in both preInvoke and postInvoke. A method added or changed here must pass one
     * index to both calls, and that index must differ from the other twenty, or the two calls
     * would name different methods.
     */
    @Override
    public boolean checkGroup(UserContext userContext, GroupKey groupKey) {
        // Taken before the try block so that the innermost finally clause can always return this
        // exact object through putEJSDeployedSupport, whatever happens inside the try.
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        // Stays null unless the container asks for arguments; in that case preInvoke receives null
        // instead of an array.
        Object[] ejsParameters = null;
        // Starts as false, so false is the value that reaches the return statement whenever the
        // bean call does not complete and assign a result.
        boolean _EJS_result = false;
        try {
            // The arguments are copied into an array only when JACC needs them, so calls that skip
            // argument-based authorization allocate no array.
            if (container.doesJaccNeedsEJBArguments(this)) {
                // Two slots in parameter order: userContext at 0 and groupKey at 1. The length
                // must equal the method's parameter count.
                ejsParameters = new Object[2];
                ejsParameters[0] = userContext;
                ejsParameters[1] = groupKey;
            }
            // preInvoke returns the bean instance to call. The cast requires the container to hand
            // back an AuthorizerBean for this wrapper; any other type raises ClassCastException,
            // and the catch of Throwable below records it.
            AuthorizerBean beanRef = (AuthorizerBean) container.preInvoke(this, 0, s, ejsParameters);
            _EJS_result = beanRef.checkGroup(userContext, groupKey);

        } catch (RemoteException ex) {
            // RemoteException gets its own catch ahead of the general one, yet it is recorded on
            // the support object the same way as every other failure.
            s.setUncheckedLocalException(ex);
        } catch (java.lang.Throwable ex1) {
            // Catching Throwable sends errors as well as runtime exceptions to
            // setUncheckedLocalException instead of letting them leave through this catch.
            s.setUncheckedLocalException(ex1);
        } finally {
            // postInvoke runs whether preInvoke, the bean call, or neither failed, so every call
            // that reached preInvoke is also closed with postInvoke.
            try {
                container.postInvoke(this, 0, s);
            } catch (RemoteException ex) {
                // A RemoteException from postInvoke is recorded on the same support object that
                // may already hold an earlier failure from the try block.
                s.setUncheckedLocalException(ex);
            } finally {

                // This nested finally returns the support object to the container even when
                // postInvoke throws something other than RemoteException, which the inner catch
                // does not handle.
                container.putEJSDeployedSupport(s);
            }
        }
        return _EJS_result;
    }

    /**
     * Follows the same protocol as checkGroup under index 1. Its boolean result is taken directly
     * from AuthorizerBean.deleteGroup, and false is returned if that call never completes.
     */
    @Override
    public boolean deleteGroup(UserContext userContext, GroupKey groupKey) {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        Object[] ejsParameters = null;
        boolean _EJS_result = false;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                ejsParameters = new Object[2];
                ejsParameters[0] = userContext;
                ejsParameters[1] = groupKey;
            }
            // Index 1 here must stay equal to the one passed to postInvoke in the finally block
            // below.
            AuthorizerBean beanRef = (AuthorizerBean) container.preInvoke(this, 1, s, ejsParameters);
            _EJS_result = beanRef.deleteGroup(userContext, groupKey);

        } catch (RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (java.lang.Throwable ex1) {
            s.setUncheckedLocalException(ex1);
        } finally {
            try {
                container.postInvoke(this, 1, s);
            } catch (RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {

                container.putEJSDeployedSupport(s);
            }
        }
        return _EJS_result;
    }

    /**
     * Uses index 2 and the same two arguments as checkGroup. The bean decides the outcome, and
     * this wrapper adds only the container calls around it.
     */
    @Override
    public boolean denyAllPrivilege(UserContext userContext, GroupKey groupKey) {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        Object[] ejsParameters = null;
        boolean _EJS_result = false;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                ejsParameters = new Object[2];
                ejsParameters[0] = userContext;
                ejsParameters[1] = groupKey;
            }
            // The bean reference lives only for this call; nothing keeps it after the method
            // returns.
            AuthorizerBean beanRef = (AuthorizerBean) container.preInvoke(this, 2, s, ejsParameters);
            _EJS_result = beanRef.denyAllPrivilege(userContext, groupKey);

        } catch (RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (java.lang.Throwable ex1) {
            s.setUncheckedLocalException(ex1);
        } finally {
            try {
                container.postInvoke(this, 2, s);
            } catch (RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {

                container.putEJSDeployedSupport(s);
            }
        }
        return _EJS_result;
    }

    /**
     * The first method with three parameters. It uses index 3, and its argument array grows to
     * three slots.
     */
    @Override
    public boolean denyPrivilege(UserContext userContext, GroupKey groupKey, java.lang.String privilege) {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        Object[] ejsParameters = null;
        boolean _EJS_result = false;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                // Three slots: userContext at 0, groupKey at 1, and the privilege string at 2,
                // matching the bean method's parameter order.
                ejsParameters = new Object[3];
                ejsParameters[0] = userContext;
                ejsParameters[1] = groupKey;
                ejsParameters[2] = privilege;
            }
            AuthorizerBean beanRef = (AuthorizerBean) container.preInvoke(this, 3, s, ejsParameters);
            _EJS_result = beanRef.denyPrivilege(userContext, groupKey, privilege);

        } catch (RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (java.lang.Throwable ex1) {
            s.setUncheckedLocalException(ex1);
        } finally {
            try {
                container.postInvoke(this, 3, s);
            } catch (RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {

                container.putEJSDeployedSupport(s);
            }
        }
        return _EJS_result;
    }

    /**
     * Uses index 4. It takes a whole Set of privileges in place of the single string that
     * denyPrivilege takes.
     */
    @Override
    public boolean denyPrivileges(UserContext userContext, GroupKey groupKey, java.util.Set privileges) {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        Object[] ejsParameters = null;
        boolean _EJS_result = false;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                ejsParameters = new Object[3];
                ejsParameters[0] = userContext;
                ejsParameters[1] = groupKey;
                // The Set is stored as a reference, so the array seen by preInvoke and the bean
                // call that follows both refer to the same collection.
                ejsParameters[2] = privileges;
            }
            AuthorizerBean beanRef = (AuthorizerBean) container.preInvoke(this, 4, s, ejsParameters);
            _EJS_result = beanRef.denyPrivileges(userContext, groupKey, privileges);

        } catch (RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (java.lang.Throwable ex1) {
            s.setUncheckedLocalException(ex1);
        } finally {
            try {
                container.postInvoke(this, 4, s);
            } catch (RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {

                container.putEJSDeployedSupport(s);
            }
        }
        return _EJS_result;
    }

    /**
     * Uses index 5. The argument layout is the same as denyPrivilege, with the privilege string in
     * slot 2.
     */
    @Override
    public boolean grantPrivilege(UserContext userContext, GroupKey groupKey, java.lang.String privilege) {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        Object[] ejsParameters = null;
        boolean _EJS_result = false;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                ejsParameters = new Object[3];
                ejsParameters[0] = userContext;
                ejsParameters[1] = groupKey;
                ejsParameters[2] = privilege;
            }
            // Passes index 5 to preInvoke; the matching postInvoke call in the finally block also
            // uses 5.
            AuthorizerBean beanRef = (AuthorizerBean) container.preInvoke(this, 5, s, ejsParameters);
            _EJS_result = beanRef.grantPrivilege(userContext, groupKey, privilege);

        } catch (RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (java.lang.Throwable ex1) {
            s.setUncheckedLocalException(ex1);
        } finally {
            try {
                container.postInvoke(this, 5, s);
            } catch (RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {

                container.putEJSDeployedSupport(s);
            }
        }
        return _EJS_result;
    }

    /**
     * Uses index 6 and passes the privileges Set to the bean unchanged, as denyPrivileges does.
     */
    @Override
    public boolean grantPrivileges(UserContext userContext, GroupKey groupKey, java.util.Set privileges) {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        Object[] ejsParameters = null;
        boolean _EJS_result = false;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                ejsParameters = new Object[3];
                ejsParameters[0] = userContext;
                ejsParameters[1] = groupKey;
                ejsParameters[2] = privileges;
            }
            // If preInvoke throws, grantPrivileges on the bean is never called, and the result
            // remains false.
            AuthorizerBean beanRef = (AuthorizerBean) container.preInvoke(this, 6, s, ejsParameters);
            _EJS_result = beanRef.grantPrivileges(userContext, groupKey, privileges);

        } catch (RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (java.lang.Throwable ex1) {
            s.setUncheckedLocalException(ex1);
        } finally {
            try {
                container.postInvoke(this, 6, s);
            } catch (RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {

                container.putEJSDeployedSupport(s);
            }
        }
        return _EJS_result;
    }

    /**
     * Uses index 7. It takes two arguments and returns the bean's boolean.
     */
    @Override
    public boolean retireGroup(UserContext userContext, GroupKey groupKey) {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        Object[] ejsParameters = null;
        boolean _EJS_result = false;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                ejsParameters = new Object[2];
                ejsParameters[0] = userContext;
                ejsParameters[1] = groupKey;
            }
            AuthorizerBean beanRef = (AuthorizerBean) container.preInvoke(this, 7, s, ejsParameters);
            // The result is assigned only after the bean returns normally. A Throwable from the
            // bean leaves _EJS_result at false.
            _EJS_result = beanRef.retireGroup(userContext, groupKey);

        } catch (RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (java.lang.Throwable ex1) {
            s.setUncheckedLocalException(ex1);
        } finally {
            try {
                container.postInvoke(this, 7, s);
            } catch (RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {

                container.putEJSDeployedSupport(s);
            }
        }
        return _EJS_result;
    }

    /**
     * Uses index 8. It takes a GroupData instead of a GroupKey, so slot 1 of the argument array
     * holds the group data.
     */
    @Override
    public boolean updateGroup(UserContext userContext, GroupData groupData) {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        Object[] ejsParameters = null;
        boolean _EJS_result = false;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                ejsParameters = new Object[2];
                ejsParameters[0] = userContext;
                // Slot 1 holds groupData here, whereas the methods keyed by GroupKey put groupKey
                // in that slot.
                ejsParameters[1] = groupData;
            }
            AuthorizerBean beanRef = (AuthorizerBean) container.preInvoke(this, 8, s, ejsParameters);
            _EJS_result = beanRef.updateGroup(userContext, groupData);

        } catch (RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (java.lang.Throwable ex1) {
            s.setUncheckedLocalException(ex1);
        } finally {
            try {
                container.postInvoke(this, 8, s);
            } catch (RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {

                container.putEJSDeployedSupport(s);
            }
        }
        return _EJS_result;
    }

    /**
     * Uses index 9. It looks a group up by a name string and returns a GroupData object instead of
     * a boolean.
     */
    @Override
    public GroupData loadActiveGroup(UserContext userContext, java.lang.String groupName) {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        Object[] ejsParameters = null;
        // An object result starts as null, so a call that fails before assignment returns null
        // instead of a GroupData.
        GroupData _EJS_result = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                ejsParameters = new Object[2];
                ejsParameters[0] = userContext;
                ejsParameters[1] = groupName;
            }
            AuthorizerBean beanRef = (AuthorizerBean) container.preInvoke(this, 9, s, ejsParameters);
            _EJS_result = beanRef.loadActiveGroup(userContext, groupName);

        } catch (RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (java.lang.Throwable ex1) {
            s.setUncheckedLocalException(ex1);
        } finally {
            try {
                container.postInvoke(this, 9, s);
            } catch (RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {

                container.putEJSDeployedSupport(s);
            }
        }
        return _EJS_result;
    }

    /**
     * Uses index 10. It loads a group by its GroupKey, and its default result is null as in
     * loadActiveGroup.
     */
    @Override
    public GroupData loadGroup(UserContext userContext, GroupKey groupKey) {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        Object[] ejsParameters = null;
        GroupData _EJS_result = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                ejsParameters = new Object[2];
                ejsParameters[0] = userContext;
                ejsParameters[1] = groupKey;
            }
            // The container receives index 10 here and again in postInvoke below.
            AuthorizerBean beanRef = (AuthorizerBean) container.preInvoke(this, 10, s, ejsParameters);
            _EJS_result = beanRef.loadGroup(userContext, groupKey);

        } catch (RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (java.lang.Throwable ex1) {
            s.setUncheckedLocalException(ex1);
        } finally {
            try {
                container.postInvoke(this, 10, s);
            } catch (RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {

                container.putEJSDeployedSupport(s);
            }
        }
        return _EJS_result;
    }

    /**
     * Uses index 11. It passes GroupData to the bean and returns the GroupKey the bean produces,
     * or null if the bean call never completes.
     */
    @Override
    public GroupKey createGroup(UserContext userContext, GroupData groupData) {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        Object[] ejsParameters = null;
        GroupKey _EJS_result = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                ejsParameters = new Object[2];
                ejsParameters[0] = userContext;
                ejsParameters[1] = groupData;
            }
            AuthorizerBean beanRef = (AuthorizerBean) container.preInvoke(this, 11, s, ejsParameters);
            // Whatever key AuthorizerBean.createGroup returns is passed back to the caller as is.
            _EJS_result = beanRef.createGroup(userContext, groupData);

        } catch (RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (java.lang.Throwable ex1) {
            s.setUncheckedLocalException(ex1);
        } finally {
            try {
                container.postInvoke(this, 11, s);
            } catch (RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {

                container.putEJSDeployedSupport(s);
            }
        }
        return _EJS_result;
    }

    /**
     * Uses index 12. It resolves a group name to a GroupKey, and the default result is null.
     */
    @Override
    public GroupKey findActiveGroup(UserContext userContext, java.lang.String groupName) {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        Object[] ejsParameters = null;
        GroupKey _EJS_result = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                ejsParameters = new Object[2];
                ejsParameters[0] = userContext;
                ejsParameters[1] = groupName;
            }
            AuthorizerBean beanRef = (AuthorizerBean) container.preInvoke(this, 12, s, ejsParameters);
            // A null result can come either from the bean itself or from a failure before this
            // assignment.
            _EJS_result = beanRef.findActiveGroup(userContext, groupName);

        } catch (RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (java.lang.Throwable ex1) {
            s.setUncheckedLocalException(ex1);
        } finally {
            try {
                container.postInvoke(this, 12, s);
            } catch (RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {

                container.putEJSDeployedSupport(s);
            }
        }
        return _EJS_result;
    }

    /**
     * Uses index 13. It is the first method with a single parameter, so its argument array has one
     * slot.
     */
    @Override
    public java.util.Map loadActiveGroups(UserContext userContext) {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        Object[] ejsParameters = null;
        java.util.Map _EJS_result = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                // One slot, holding only userContext, since no other argument exists.
                ejsParameters = new Object[1];
                ejsParameters[0] = userContext;
            }
            AuthorizerBean beanRef = (AuthorizerBean) container.preInvoke(this, 13, s, ejsParameters);
            _EJS_result = beanRef.loadActiveGroups(userContext);

        } catch (RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (java.lang.Throwable ex1) {
            s.setUncheckedLocalException(ex1);
        } finally {
            try {
                container.postInvoke(this, 13, s);
            } catch (RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {

                container.putEJSDeployedSupport(s);
            }
        }
        return _EJS_result;
    }

    /**
     * Uses index 14. It is a single-argument call like loadActiveGroups and returns the Map that
     * AuthorizerBean.loadAllPrivileges produces.
     */
    @Override
    public java.util.Map loadAllPrivileges(UserContext userContext) {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        Object[] ejsParameters = null;
        java.util.Map _EJS_result = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                ejsParameters = new Object[1];
                ejsParameters[0] = userContext;
            }
            AuthorizerBean beanRef = (AuthorizerBean) container.preInvoke(this, 14, s, ejsParameters);
            // The Map reference from the bean is returned directly; this wrapper neither copies
            // nor inspects it.
            _EJS_result = beanRef.loadAllPrivileges(userContext);

        } catch (RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (java.lang.Throwable ex1) {
            s.setUncheckedLocalException(ex1);
        } finally {
            try {
                container.postInvoke(this, 14, s);
            } catch (RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {

                container.putEJSDeployedSupport(s);
            }
        }
        return _EJS_result;
    }

    /**
     * Uses index 15 and is the two-argument overload of loadGroupsByName.
     */
    @Override
    public java.util.Map loadGroupsByName(UserContext userContext, java.lang.String groupName) {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        Object[] ejsParameters = null;
        java.util.Map _EJS_result = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                ejsParameters = new Object[2];
                ejsParameters[0] = userContext;
                ejsParameters[1] = groupName;
            }
            AuthorizerBean beanRef = (AuthorizerBean) container.preInvoke(this, 15, s, ejsParameters);
            // With two arguments, Java resolves this call to the bean's two-parameter
            // loadGroupsByName, not the three-parameter overload.
            _EJS_result = beanRef.loadGroupsByName(userContext, groupName);

        } catch (RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (java.lang.Throwable ex1) {
            s.setUncheckedLocalException(ex1);
        } finally {
            try {
                container.postInvoke(this, 15, s);
            } catch (RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {

                container.putEJSDeployedSupport(s);
            }
        }
        return _EJS_result;
    }

    /**
     * The overload that takes a TemporalRange uses index 16, separate from the 15 of the
     * two-argument form, so the two overloads never share an index.
     */
    @Override
    public java.util.Map loadGroupsByName(UserContext userContext, java.lang.String groupName, TemporalRange range) {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        Object[] ejsParameters = null;
        java.util.Map _EJS_result = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                ejsParameters = new Object[3];
                ejsParameters[0] = userContext;
                ejsParameters[1] = groupName;
                // The range is placed in slot 2, after userContext and groupName.
                ejsParameters[2] = range;
            }
            AuthorizerBean beanRef = (AuthorizerBean) container.preInvoke(this, 16, s, ejsParameters);
            _EJS_result = beanRef.loadGroupsByName(userContext, groupName, range);

        } catch (RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (java.lang.Throwable ex1) {
            s.setUncheckedLocalException(ex1);
        } finally {
            try {
                container.postInvoke(this, 16, s);
            } catch (RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {

                container.putEJSDeployedSupport(s);
            }
        }
        return _EJS_result;
    }

    /**
     * Uses index 17. It loads the privileges of one group identified by groupKey and returns a
     * Map, or null when the bean call does not complete.
     */
    @Override
    public java.util.Map loadPrivileges(UserContext userContext, GroupKey groupKey) {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        Object[] ejsParameters = null;
        java.util.Map _EJS_result = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                ejsParameters = new Object[2];
                ejsParameters[0] = userContext;
                ejsParameters[1] = groupKey;
            }
            AuthorizerBean beanRef = (AuthorizerBean) container.preInvoke(this, 17, s, ejsParameters);
            // The bean receives exactly the two arguments that were placed in the array, whether
            // or not the array was built.
            _EJS_result = beanRef.loadPrivileges(userContext, groupKey);

        } catch (RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (java.lang.Throwable ex1) {
            s.setUncheckedLocalException(ex1);
        } finally {
            try {
                container.postInvoke(this, 17, s);
            } catch (RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {

                container.putEJSDeployedSupport(s);
            }
        }
        return _EJS_result;
    }

    /**
     * Uses index 18. It takes only the user context and returns the Set from the bean.
     */
    @Override
    public Set findActiveGroups(UserContext userContext) {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        Object[] ejsParameters = null;
        Set _EJS_result = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                ejsParameters = new Object[1];
                ejsParameters[0] = userContext;
            }
            AuthorizerBean beanRef = (AuthorizerBean) container.preInvoke(this, 18, s, ejsParameters);
            // With a single argument, this call and the one to preInvoke differ only in the method
            // index and the support object.
            _EJS_result = beanRef.findActiveGroups(userContext);

        } catch (RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (java.lang.Throwable ex1) {
            s.setUncheckedLocalException(ex1);
        } finally {
            try {
                container.postInvoke(this, 18, s);
            } catch (RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {

                container.putEJSDeployedSupport(s);
            }
        }
        return _EJS_result;
    }

    /**
     * Uses index 19. It is the two-argument overload of findGroupsByName and returns a Set, or
     * null by default.
     */
    @Override
    public Set findGroupsByName(UserContext userContext, java.lang.String groupName) {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        Object[] ejsParameters = null;
        Set _EJS_result = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                ejsParameters = new Object[2];
                ejsParameters[0] = userContext;
                ejsParameters[1] = groupName;
            }
            AuthorizerBean beanRef = (AuthorizerBean) container.preInvoke(this, 19, s, ejsParameters);
            // Calls the bean's two-parameter findGroupsByName, chosen by the argument count.
            _EJS_result = beanRef.findGroupsByName(userContext, groupName);

        } catch (RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (java.lang.Throwable ex1) {
            s.setUncheckedLocalException(ex1);
        } finally {
            try {
                container.postInvoke(this, 19, s);
            } catch (RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {

                container.putEJSDeployedSupport(s);
            }
        }
        return _EJS_result;
    }

    /**
     * Uses index 20, the highest index, and is the overload that takes a TemporalRange. Any method
     * added after it needs an index that none of 0 to 20 already uses.
     */
    @Override
    public Set findGroupsByName(UserContext userContext, java.lang.String groupName, TemporalRange range) {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        Object[] ejsParameters = null;
        Set _EJS_result = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                ejsParameters = new Object[3];
                ejsParameters[0] = userContext;
                ejsParameters[1] = groupName;
                // Slot 2 holds the range, as in the three-argument loadGroupsByName.
                ejsParameters[2] = range;
            }
            AuthorizerBean beanRef = (AuthorizerBean) container.preInvoke(this, 20, s, ejsParameters);
            _EJS_result = beanRef.findGroupsByName(userContext, groupName, range);

        } catch (RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (java.lang.Throwable ex1) {
            s.setUncheckedLocalException(ex1);
        } finally {
            try {
                container.postInvoke(this, 20, s);
            } catch (RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {

                // The support object is returned before the method's own return runs, so the
                // caller never receives a value while the object is still checked out.
                container.putEJSDeployedSupport(s);
            }
        }
        return _EJS_result;
    }
}
