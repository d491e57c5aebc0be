/*
 * Forwards every call of the remote dynamic-bean manager interface to a container-managed
 * DynamicBeanManagerBean instance and wraps each call in the container's invocation protocol. Each
 * business method first takes an EJSDeployedSupport from the container. It fills an Object array
 * with its arguments only when the container asks for them, then calls preInvoke with its own
 * method number to get the bean instance and passes the call through unchanged. A nested finally
 * then calls postInvoke with the same number and hands the support object back. Exceptions are
 * recorded on the support object; any throwable not caught by name is rethrown as a
 * RemoteException, and the only shared state is the container reference inherited from EJSWrapper.
 */
package com.norvono.module.appengine.model.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;
import com.norvono.core.beans.DynamicBeanType;
import com.norvono.core.beans.TypedDynamicBean;
import com.norvono.core.security.UserContext;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implements RemoteDynamicBeanManager purely by delegation and declares no fields. Its 39 business
 * methods each pass a distinct integer from 0 to 38 to preInvoke and postInvoke, and each method
 * uses its one number in both calls.
 */
public class EJSRemoteStatelessDynamicBeanManager_6bbc0b4f
    extends EJSWrapper
    implements RemoteDynamicBeanManager
{

    /**
     * The body is empty because every method reaches the container through the inherited
     * super.container, so this class has nothing of its own to set up.
     */
    public EJSRemoteStatelessDynamicBeanManager_6bbc0b4f()
        throws RemoteException
    {
    }

    /**
     * Borrows the per-call support object that each business method threads through preInvoke, the
     * exception handlers and postInvoke. Every caller in this class later returns that same object
     * through putDeployedSupport.
     */
    public EJSDeployedSupport getDeployedSupport()
    {
        com.ibm.ejs.container.EJSDeployedSupport s = super.container.getEJSDeployedSupport(this);
        return s;
    }

    /**
     * Hands a support object back to the container. Each business method calls this from an inner
     * finally, so the object is returned on normal exit, on exception, and even when postInvoke
     * itself throws.
     */
    public void putDeployedSupport(EJSDeployedSupport s)
    {
        super.container.putEJSDeployedSupport(s);
    }

    /**
     * Delegates checkTypedDynamicBean for one bean type and primary key as method number 0. It
     * follows the pattern every later method repeats: borrow support, build arguments if needed,
     * preInvoke, call the bean, record exceptions, postInvoke, return support.
     * NullPointerException is declared, so it gets its own catch rather than being rewrapped.
     */
    public boolean checkTypedDynamicBean(UserContext agRequestContext, DynamicBeanType agAlias, long agPrimaryKey)
        throws NullPointerException, RemoteException
    {
        // Taken before the try block, so the finally clauses below always have this object to pass
        // to postInvoke and putDeployedSupport.
        EJSDeployedSupport s = getDeployedSupport();
        // Starts as false; only a normal return from the bean call overwrites it, and the returned
        // value is whatever it holds after the finally block.
        boolean ___result = false;
        // Stays null unless the container asks for the arguments, in which case preInvoke receives
        // the filled array instead of null.
        Object __args[] = (Object[])null;
        try
        {
            // The container is asked whether its JACC authorization step needs the call's
            // arguments; when it does not, the array is never allocated and preInvoke gets null.
            if(super.container.doesJaccNeedsEJBArguments(this))
            {
                __args = new Object[3];
                __args[0] = agRequestContext;
                __args[1] = agAlias;
                // The long key is boxed because an Object array holds only references; a key of 42
                // is stored as a Long of value 42 at index 2, matching its parameter position.
                __args[2] = new Long(agPrimaryKey);
            }
            // preInvoke receives this wrapper, method number 0, the support object and the
            // argument array, and returns the bean instance that the result is cast to before the
            // call.
            DynamicBeanManagerBean __ejb = (DynamicBeanManagerBean)super.container.preInvoke(this, 0, s, __args);
            // The three parameters go to the bean exactly as received, and the boolean it returns
            // is kept without change.
            ___result = __ejb.checkTypedDynamicBean(agRequestContext, agAlias, agPrimaryKey);
        }
        catch(NullPointerException __ex)
        {
            // A NullPointerException from the bean is recorded on the support object and is not
            // turned into a RemoteException here. This catch has to sit before the Throwable
            // catch, since Java rejects a catch that a broader earlier catch already covers.
            s.setUncheckedException(__ex);
        }
        catch(RemoteException __ex)
        {
            // A RemoteException is only recorded on the support object; this block itself throws
            // nothing new.
            s.setUncheckedException(__ex);
        }
        catch(Throwable __ex)
        {
            // Every other throwable, errors included, is recorded and then rethrown as a
            // RemoteException that keeps the original as its cause, so callers receive only the
            // declared exception types.
            s.setUncheckedException(__ex);
            throw new RemoteException("bean method raised unchecked exception", __ex);
        }
        finally
        {
            try
            {
                // Uses the same number 0 as the preInvoke above, pairing the two calls for this
                // method.
                super.container.postInvoke(this, 0, s);
            }
            finally
            {
                // Nested inside the outer finally so that the support object is returned even if
                // postInvoke throws.
                putDeployedSupport(s);
            }
        }
        return ___result;
    }

    /**
     * Delegates deleteTypedDynamicBean for one type and primary key under method number 1. Its
     * throws clause names only RemoteException, and so it has no NullPointerException catch.
     */
    public boolean deleteTypedDynamicBean(UserContext agRequestContext, DynamicBeanType agAlias, long agPrimaryKey)
        throws RemoteException
    {
        EJSDeployedSupport s = getDeployedSupport();
        boolean ___result = false;
        Object __args[] = (Object[])null;
        try
        {
            if(super.container.doesJaccNeedsEJBArguments(this))
            {
                __args = new Object[3];
                __args[0] = agRequestContext;
                __args[1] = agAlias;
                // The primary key is again boxed into a Long at index 2, so the array's order
                // matches the parameter order.
                __args[2] = new Long(agPrimaryKey);
            }
            // Number 1 appears in this method's preInvoke and postInvoke and in no other method of
            // the class.
            DynamicBeanManagerBean __ejb = (DynamicBeanManagerBean)super.container.preInvoke(this, 1, s, __args);
            ___result = __ejb.deleteTypedDynamicBean(agRequestContext, agAlias, agPrimaryKey);
        }
        catch(RemoteException __ex)
        {
            s.setUncheckedException(__ex);
        }
        catch(Throwable __ex)
        {
            s.setUncheckedException(__ex);
            // With no separate catch, a NullPointerException from the bean lands here and leaves
            // this method as a RemoteException whose cause is that NullPointerException.
            throw new RemoteException("bean method raised unchecked exception", __ex);
        }
        finally
        {
            try
            {
                super.container.postInvoke(this, 1, s);
            }
            finally
            {
                putDeployedSupport(s);
            }
        }
        // The boolean from the bean, or the initial false if the bean call did not return.
        return ___result;
    }

    /**
     * Two-argument updateTypedDynamicBean, method number 2; the whole TypedDynamicBean object is
     * handed to the bean. Only RemoteException is declared, so a NullPointerException is wrapped
     * by the Throwable branch.
     */
    public boolean updateTypedDynamicBean(UserContext agRequestContext, TypedDynamicBean agDynamicBean)
        throws RemoteException
    {
        EJSDeployedSupport s = getDeployedSupport();
        boolean ___result = false;
        Object __args[] = (Object[])null;
        try
        {
            if(super.container.doesJaccNeedsEJBArguments(this))
            {
                // Both parameters are references, so no boxing is needed and the array length is
                // simply 2.
                __args = new Object[2];
                __args[0] = agRequestContext;
                __args[1] = agDynamicBean;
            }
            DynamicBeanManagerBean __ejb = (DynamicBeanManagerBean)super.container.preInvoke(this, 2, s, __args);
            ___result = __ejb.updateTypedDynamicBean(agRequestContext, agDynamicBean);
        }
        catch(RemoteException __ex)
        {
            // The bean's RemoteException is recorded and this block throws nothing further itself.
            s.setUncheckedException(__ex);
        }
        catch(Throwable __ex)
        {
            s.setUncheckedException(__ex);
            throw new RemoteException("bean method raised unchecked exception", __ex);
        }
        finally
        {
            try
            {
                // Must stay 2 to match the preInvoke call of this method.
                super.container.postInvoke(this, 2, s);
            }
            finally
            {
                putDeployedSupport(s);
            }
        }
        return ___result;
    }

    /**
     * Adds a boolean flag to the previous overload and uses number 3. preInvoke receives only the
     * number, not a method name or parameter types, so the two overloads of this name are told
     * apart by number alone.
     */
    public boolean updateTypedDynamicBean(UserContext agRequestContext, TypedDynamicBean agDynamicBean, boolean agExist)
        throws RemoteException
    {
        EJSDeployedSupport s = getDeployedSupport();
        boolean ___result = false;
        Object __args[] = (Object[])null;
        try
        {
            if(super.container.doesJaccNeedsEJBArguments(this))
            {
                __args = new Object[3];
                __args[0] = agRequestContext;
                __args[1] = agDynamicBean;
                // The boolean is boxed, true becoming a Boolean of true, so it can go into the
                // Object array at index 2.
                __args[2] = new Boolean(agExist);
            }
            DynamicBeanManagerBean __ejb = (DynamicBeanManagerBean)super.container.preInvoke(this, 3, s, __args);
            // The flag goes to the bean as the original primitive, not as the boxed copy made for
            // the argument array.
            ___result = __ejb.updateTypedDynamicBean(agRequestContext, agDynamicBean, agExist);
        }
        catch(RemoteException __ex)
        {
            s.setUncheckedException(__ex);
        }
        catch(Throwable __ex)
        {
            s.setUncheckedException(__ex);
            throw new RemoteException("bean method raised unchecked exception", __ex);
        }
        finally
        {
            try
            {
                // Number 3 again, pairing with this overload's preInvoke rather than with number 2
                // of the other overload.
                super.container.postInvoke(this, 3, s);
            }
            finally
            {
                putDeployedSupport(s);
            }
        }
        return ___result;
    }

    /**
     * Delegates getTypedDynamicBean for one type and primary key, method number 4, returning the
     * bean's TypedDynamicBean object.
     */
    public TypedDynamicBean getTypedDynamicBean(UserContext agRequestContext, DynamicBeanType agAlias, long agPrimaryKey)
        throws NullPointerException, RemoteException
    {
        EJSDeployedSupport s = getDeployedSupport();
        // Starts as null; a null comes back both when the bean returns null and when the bean call
        // does not return and nothing is rethrown.
        TypedDynamicBean ___result = null;
        Object __args[] = (Object[])null;
        try
        {
            if(super.container.doesJaccNeedsEJBArguments(this))
            {
                __args = new Object[3];
                __args[0] = agRequestContext;
                __args[1] = agAlias;
                // Same boxing of the long key as the other single-key methods; the array has three
                // slots.
                __args[2] = new Long(agPrimaryKey);
            }
            DynamicBeanManagerBean __ejb = (DynamicBeanManagerBean)super.container.preInvoke(this, 4, s, __args);
            ___result = __ejb.getTypedDynamicBean(agRequestContext, agAlias, agPrimaryKey);
        }
        catch(NullPointerException __ex)
        {
            // Declared in the throws clause, so a NullPointerException is recorded here instead of
            // reaching the wrapping Throwable branch.
            s.setUncheckedException(__ex);
        }
        catch(RemoteException __ex)
        {
            s.setUncheckedException(__ex);
        }
        catch(Throwable __ex)
        {
            s.setUncheckedException(__ex);
            throw new RemoteException("bean method raised unchecked exception", __ex);
        }
        finally
        {
            try
            {
                // Closes this call as number 4 before the support object is returned in the inner
                // finally.
                super.container.postInvoke(this, 4, s);
            }
            finally
            {
                putDeployedSupport(s);
            }
        }
        return ___result;
    }

    /**
     * First of four countTypedDynamicBeans overloads, numbered 5 to 8, each returning the bean's
     * int unchanged. This one takes only the context and the bean type.
     */
    public int countTypedDynamicBeans(UserContext agRequestContext, DynamicBeanType agAlias)
        throws NullPointerException, RemoteException
    {
        EJSDeployedSupport s = getDeployedSupport();
        // Starts at 0, the value returned when the bean call does not complete and no exception
        // leaves the method.
        int ___result = 0;
        Object __args[] = (Object[])null;
        try
        {
            if(super.container.doesJaccNeedsEJBArguments(this))
            {
                // Two reference parameters, so the argument array has length 2 and holds no boxed
                // values.
                __args = new Object[2];
                __args[0] = agRequestContext;
                __args[1] = agAlias;
            }
            DynamicBeanManagerBean __ejb = (DynamicBeanManagerBean)super.container.preInvoke(this, 5, s, __args);
            ___result = __ejb.countTypedDynamicBeans(agRequestContext, agAlias);
        }
        catch(NullPointerException __ex)
        {
            s.setUncheckedException(__ex);
        }
        catch(RemoteException __ex)
        {
            s.setUncheckedException(__ex);
        }
        catch(Throwable __ex)
        {
            s.setUncheckedException(__ex);
            throw new RemoteException("bean method raised unchecked exception", __ex);
        }
        finally
        {
            try
            {
                // The overload's own number 5, the lowest of the four count numbers.
                super.container.postInvoke(this, 5, s);
            }
            finally
            {
                putDeployedSupport(s);
            }
        }
        return ___result;
    }

    /**
     * Count overload with a String and an Object argument, method number 6; four arguments in all.
     */
    public int countTypedDynamicBeans(UserContext agRequestContext, DynamicBeanType agAlias, String agName, Object agParam)
        throws NullPointerException, RemoteException
    {
        EJSDeployedSupport s = getDeployedSupport();
        int ___result = 0;
        Object __args[] = (Object[])null;
        try
        {
            if(super.container.doesJaccNeedsEJBArguments(this))
            {
                __args = new Object[4];
                __args[0] = agRequestContext;
                __args[1] = agAlias;
                __args[2] = agName;
                // agParam is already an Object, so it goes into index 3 as is with no boxing.
                __args[3] = agParam;
            }
            DynamicBeanManagerBean __ejb = (DynamicBeanManagerBean)super.container.preInvoke(this, 6, s, __args);
            // The four values reach the bean in the order they were received, the same order they
            // take in the array.
            ___result = __ejb.countTypedDynamicBeans(agRequestContext, agAlias, agName, agParam);
        }
        catch(NullPointerException __ex)
        {
            s.setUncheckedException(__ex);
        }
        catch(RemoteException __ex)
        {
            s.setUncheckedException(__ex);
        }
        catch(Throwable __ex)
        {
            s.setUncheckedException(__ex);
            throw new RemoteException("bean method raised unchecked exception", __ex);
        }
        finally
        {
            try
            {
                // Must remain 6 to match the preInvoke of this overload.
                super.container.postInvoke(this, 6, s);
            }
            finally
            {
                putDeployedSupport(s);
            }
        }
        return ___result;
    }

    /**
     * Count overload taking a List, method number 7.
     */
    public int countTypedDynamicBeans(UserContext agRequestContext, DynamicBeanType agAlias, List agLoadIDs)
        throws NullPointerException, RemoteException
    {
        EJSDeployedSupport s = getDeployedSupport();
        int ___result = 0;
        Object __args[] = (Object[])null;
        try
        {
            if(super.container.doesJaccNeedsEJBArguments(this))
            {
                __args = new Object[3];
                __args[0] = agRequestContext;
                __args[1] = agAlias;
                // The list reference itself is placed in the array and passed to the bean; this
                // method makes no copy of it.
                __args[2] = agLoadIDs;
            }
            DynamicBeanManagerBean __ejb = (DynamicBeanManagerBean)super.container.preInvoke(this, 7, s, __args);
            ___result = __ejb.countTypedDynamicBeans(agRequestContext, agAlias, agLoadIDs);
        }
        catch(NullPointerException __ex)
        {
            s.setUncheckedException(__ex);
        }
        catch(RemoteException __ex)
        {
            // Recorded only; this block throws nothing new, and the method then goes on to return
            // ___result, still 0 if the bean call did not finish.
            s.setUncheckedException(__ex);
        }
        catch(Throwable __ex)
        {
            s.setUncheckedException(__ex);
            throw new RemoteException("bean method raised unchecked exception", __ex);
        }
        finally
        {
            try
            {
                // Number 7 ties this postInvoke to the List overload of countTypedDynamicBeans.
                super.container.postInvoke(this, 7, s);
            }
            finally
            {
                putDeployedSupport(s);
            }
        }
        return ___result;
    }

    /**
     * Count overload taking a Map, method number 8, the last of the four count numbers.
     */
    public int countTypedDynamicBeans(UserContext agRequestContext, DynamicBeanType agAlias, Map agProperties)
        throws NullPointerException, RemoteException
    {
        EJSDeployedSupport s = getDeployedSupport();
        int ___result = 0;
        Object __args[] = (Object[])null;
        try
        {
            if(super.container.doesJaccNeedsEJBArguments(this))
            {
                __args = new Object[3];
                __args[0] = agRequestContext;
                __args[1] = agAlias;
                // The map reference goes into index 2 unchanged, just as the list does in the List
                // overload.
                __args[2] = agProperties;
            }
            DynamicBeanManagerBean __ejb = (DynamicBeanManagerBean)super.container.preInvoke(this, 8, s, __args);
            ___result = __ejb.countTypedDynamicBeans(agRequestContext, agAlias, agProperties);
        }
        catch(NullPointerException __ex)
        {
            s.setUncheckedException(__ex);
        }
        catch(RemoteException __ex)
        {
            s.setUncheckedException(__ex);
        }
        catch(Throwable __ex)
        {
            // As in the other count overloads, an unexpected throwable leaves as a RemoteException
            // with the original as its cause.
            s.setUncheckedException(__ex);
            throw new RemoteException("bean method raised unchecked exception", __ex);
        }
        finally
        {
            try
            {
                // Number 8 in both preInvoke and postInvoke of this overload.
                super.container.postInvoke(this, 8, s);
            }
            finally
            {
                putDeployedSupport(s);
            }
        }
        return ___result;
    }

    /**
     * First of four deleteTypedDynamicBeans overloads, numbered 9 to 12, each returning the bean's
     * int. This one takes a String and an Object.
     */
    public int deleteTypedDynamicBeans(UserContext agRequestContext, DynamicBeanType agAlias, String agName, Object agParam)
        throws NullPointerException, RemoteException
    {
        EJSDeployedSupport s = getDeployedSupport();
        int ___result = 0;
        Object __args[] = (Object[])null;
        try
        {
            if(super.container.doesJaccNeedsEJBArguments(this))
            {
                // Four slots, filled in the same order as the parameters, the Object passed
                // without boxing.
                __args = new Object[4];
                __args[0] = agRequestContext;
                __args[1] = agAlias;
                __args[2] = agName;
                __args[3] = agParam;
            }
            // Number 9 identifies this overload to the container.
            DynamicBeanManagerBean __ejb = (DynamicBeanManagerBean)super.container.preInvoke(this, 9, s, __args);
            ___result = __ejb.deleteTypedDynamicBeans(agRequestContext, agAlias, agName, agParam);
        }
        catch(NullPointerException __ex)
        {
            // The first three delete overloads declare NullPointerException and catch it here; the
            // Set overload further down does not.
            s.setUncheckedException(__ex);
        }
        catch(RemoteException __ex)
        {
            s.setUncheckedException(__ex);
        }
        catch(Throwable __ex)
        {
            s.setUncheckedException(__ex);
            throw new RemoteException("bean method raised unchecked exception", __ex);
        }
        finally
        {
            try
            {
                // Paired with the preInvoke number 9 above.
                super.container.postInvoke(this, 9, s);
            }
            finally
            {
                putDeployedSupport(s);
            }
        }
        return ___result;
    }

    /**
     * Delete overload taking a List, method number 10.
     */
    public int deleteTypedDynamicBeans(UserContext agRequestContext, DynamicBeanType agAlias, List agLoadIDs)
        throws NullPointerException, RemoteException
    {
        EJSDeployedSupport s = getDeployedSupport();
        int ___result = 0;
        Object __args[] = (Object[])null;
        try
        {
            if(super.container.doesJaccNeedsEJBArguments(this))
            {
                __args = new Object[3];
                __args[0] = agRequestContext;
                __args[1] = agAlias;
                __args[2] = agLoadIDs;
            }
            // Number 10 goes to preInvoke and, below, to postInvoke; no other method uses it.
            DynamicBeanManagerBean __ejb = (DynamicBeanManagerBean)super.container.preInvoke(this, 10, s, __args);
            ___result = __ejb.deleteTypedDynamicBeans(agRequestContext, agAlias, agLoadIDs);
        }
        catch(NullPointerException __ex)
        {
            // Recorded without rewrapping, matching the declared NullPointerException in the
            // throws clause.
            s.setUncheckedException(__ex);
        }
        catch(RemoteException __ex)
        {
            s.setUncheckedException(__ex);
        }
        catch(Throwable __ex)
        {
            s.setUncheckedException(__ex);
            throw new RemoteException("bean method raised unchecked exception", __ex);
        }
        finally
        {
            try
            {
                super.container.postInvoke(this, 10, s);
            }
            finally
            {
                putDeployedSupport(s);
            }
        }
        // Returns the bean's int, or the initial 0 when no value was assigned.
        return ___result;
    }

    /**
     * Delete overload taking a Map, method number 11.
     */
    public int deleteTypedDynamicBeans(UserContext agRequestContext, DynamicBeanType agAlias, Map agProperties)
        throws NullPointerException, RemoteException
    {
        EJSDeployedSupport s = getDeployedSupport();
        int ___result = 0;
        Object __args[] = (Object[])null;
        try
        {
            if(super.container.doesJaccNeedsEJBArguments(this))
            {
                __args = new Object[3];
                __args[0] = agRequestContext;
                __args[1] = agAlias;
                // The map is passed by reference at index 2, with no copy made here.
                __args[2] = agProperties;
            }
            DynamicBeanManagerBean __ejb = (DynamicBeanManagerBean)super.container.preInvoke(this, 11, s, __args);
            ___result = __ejb.deleteTypedDynamicBeans(agRequestContext, agAlias, agProperties);
        }
        catch(NullPointerException __ex)
        {
            s.setUncheckedException(__ex);
        }
        catch(RemoteException __ex)
        {
            s.setUncheckedException(__ex);
        }
        catch(Throwable __ex)
        {
            // Anything not caught by the two named catches, including errors, is recorded and
            // rewrapped in a RemoteException.
            s.setUncheckedException(__ex);
            throw new RemoteException("bean method raised unchecked exception", __ex);
        }
        finally
        {
            try
            {
                // Number 11 keeps postInvoke paired with this overload's preInvoke.
                super.container.postInvoke(this, 11, s);
            }
            finally
            {
                putDeployedSupport(s);
            }
        }
        return ___result;
    }

    /**
     * Delete overload taking a Set, method number 12. It declares only RemoteException, so unlike
     * the other delete overloads a NullPointerException from the bean is rethrown as a
     * RemoteException.
     */
    public int deleteTypedDynamicBeans(UserContext agRequestContext, DynamicBeanType agAlias, Set agPrimaryKeys)
        throws RemoteException
    {
        EJSDeployedSupport s = getDeployedSupport();
        int ___result = 0;
        Object __args[] = (Object[])null;
        try
        {
            if(super.container.doesJaccNeedsEJBArguments(this))
            {
                __args = new Object[3];
                __args[0] = agRequestContext;
                __args[1] = agAlias;
                // The Set reference is stored directly at index 2.
                __args[2] = agPrimaryKeys;
            }
            DynamicBeanManagerBean __ejb = (DynamicBeanManagerBean)super.container.preInvoke(this, 12, s, __args);
            ___result = __ejb.deleteTypedDynamicBeans(agRequestContext, agAlias, agPrimaryKeys);
        }
        catch(RemoteException __ex)
        {
            s.setUncheckedException(__ex);
        }
        catch(Throwable __ex)
        {
            // Here the NullPointerException case also ends up, since this method has no separate
            // catch for it.
            s.setUncheckedException(__ex);
            throw new RemoteException("bean method raised unchecked exception", __ex);
        }
        finally
        {
            try
            {
                // Number 12, the last of the four delete numbers.
                super.container.postInvoke(this, 12, s);
            }
            finally
            {
                putDeployedSupport(s);
            }
        }
        return ___result;
    }

    /**
     * First of six updateTypedDynamicBeans overloads, numbered 13 to 18, each returning the bean's
     * int. This one takes the bean object, a boolean and a List.
     */
    public int updateTypedDynamicBeans(UserContext agRequestContext, TypedDynamicBean agDynamicBean, boolean agExist, List agLoadIDs)
        throws NullPointerException, RemoteException
    {
        EJSDeployedSupport s = getDeployedSupport();
        int ___result = 0;
        Object __args[] = (Object[])null;
        try
        {
            if(super.container.doesJaccNeedsEJBArguments(this))
            {
                __args = new Object[4];
                __args[0] = agRequestContext;
                __args[1] = agDynamicBean;
                // The boolean is boxed to a Boolean at index 3's neighbour, index 2, keeping the
                // parameter order; the List follows at index 3.
                __args[2] = new Boolean(agExist);
                __args[3] = agLoadIDs;
            }
            // Number 13 starts the block of update numbers.
            DynamicBeanManagerBean __ejb = (DynamicBeanManagerBean)super.container.preInvoke(this, 13, s, __args);
            ___result = __ejb.updateTypedDynamicBeans(agRequestContext, agDynamicBean, agExist, agLoadIDs);
        }
        catch(NullPointerException __ex)
        {
            // NullPointerException is declared here, so it is recorded without being rewrapped.
            s.setUncheckedException(__ex);
        }
        catch(RemoteException __ex)
        {
            s.setUncheckedException(__ex);
        }
        catch(Throwable __ex)
        {
            s.setUncheckedException(__ex);
            throw new RemoteException("bean method raised unchecked exception", __ex);
        }
        finally
        {
            try
            {
                // Paired with number 13 in preInvoke.
                super.container.postInvoke(this, 13, s);
            }
            finally
            {
                putDeployedSupport(s);
            }
        }
        return ___result;
    }

    /**
     * Update overload with the bean object, a boolean and a Map, method number 14.
     */
    public int updateTypedDynamicBeans(UserContext agRequestContext, TypedDynamicBean agDynamicBean, boolean agExist, Map agProperties)
        throws NullPointerException, RemoteException
    {
        EJSDeployedSupport s = getDeployedSupport();
        int ___result = 0;
        Object __args[] = (Object[])null;
        try
        {
            if(super.container.doesJaccNeedsEJBArguments(this))
            {
                __args = new Object[4];
                __args[0] = agRequestContext;
                __args[1] = agDynamicBean;
                // Same boxing of the boolean as in the List overload; false becomes a Boolean of
                // false.
                __args[2] = new Boolean(agExist);
                __args[3] = agProperties;
            }
            // Number 14 separates this overload from number 13, whose arguments differ only in
            // List versus Map.
            DynamicBeanManagerBean __ejb = (DynamicBeanManagerBean)super.container.preInvoke(this, 14, s, __args);
            ___result = __ejb.updateTypedDynamicBeans(agRequestContext, agDynamicBean, agExist, agProperties);
        }
        catch(NullPointerException __ex)
        {
            s.setUncheckedException(__ex);
        }
        catch(RemoteException __ex)
        {
            s.setUncheckedException(__ex);
        }
        catch(Throwable __ex)
        {
            s.setUncheckedException(__ex);
            throw new RemoteException("bean method raised unchecked exception", __ex);
        }
        finally
        {
            try
            {
                // Number 14 again, matching this method's preInvoke.
                super.container.postInvoke(this, 14, s);
            }
            finally
            {
                putDeployedSupport(s);
            }
        }
        return ___result;
    }

    /**
     * Update overload with five parameters and method number 15. Here agAlias is a String, not a
     * DynamicBeanType as in the other methods, and it goes into the array and to the bean as a
     * String.
     */
    public int updateTypedDynamicBeans(UserContext agRequestContext, TypedDynamicBean agDynamicBean, String agAlias, boolean agExist, Object agParam)
        throws NullPointerException, RemoteException
    {
        EJSDeployedSupport s = getDeployedSupport();
        int ___result = 0;
        Object __args[] = (Object[])null;
        try
        {
            if(super.container.doesJaccNeedsEJBArguments(this))
            {
                // Five slots; the boolean sits at index 3 because it is the fourth parameter.
                __args = new Object[5];
                __args[0] = agRequestContext;
                __args[1] = agDynamicBean;
                __args[2] = agAlias;
                // Boxed so the primitive fits in the Object array.
                __args[3] = new Boolean(agExist);
                __args[4] = agParam;
            }
            DynamicBeanManagerBean __ejb = (DynamicBeanManagerBean)super.container.preInvoke(this, 15, s, __args);
            ___result = __ejb.updateTypedDynamicBeans(agRequestContext, agDynamicBean, agAlias, agExist, agParam);
        }
        catch(NullPointerException __ex)
        {
            s.setUncheckedException(__ex);
        }
        catch(RemoteException __ex)
        {
            s.setUncheckedException(__ex);
        }
        catch(Throwable __ex)
        {
            s.setUncheckedException(__ex);
            // Unexpected throwables become a RemoteException whose cause is the original.
            throw new RemoteException("bean method raised unchecked exception", __ex);
        }
        finally
        {
            try
            {
                // Paired with preInvoke number 15.
                super.container.postInvoke(this, 15, s);
            }
            finally
            {
                putDeployedSupport(s);
            }
        }
        return ___result;
    }

    /**
     * Update overload like number 15 but without the boolean, method number 16; every parameter is
     * a reference, so nothing is boxed.
     */
    public int updateTypedDynamicBeans(UserContext agRequestContext, TypedDynamicBean agDynamicBean, String agAlias, Object agParam)
        throws NullPointerException, RemoteException
    {
        EJSDeployedSupport s = getDeployedSupport();
        int ___result = 0;
        Object __args[] = (Object[])null;
        try
        {
            if(super.container.doesJaccNeedsEJBArguments(this))
            {
                // Four references copied into the array in parameter order.
                __args = new Object[4];
                __args[0] = agRequestContext;
                __args[1] = agDynamicBean;
                __args[2] = agAlias;
                __args[3] = agParam;
            }
            // Number 16 tells the container which of the six update overloads is running.
            DynamicBeanManagerBean __ejb = (DynamicBeanManagerBean)super.container.preInvoke(this, 16, s, __args);
            ___result = __ejb.updateTypedDynamicBeans(agRequestContext, agDynamicBean, agAlias, agParam);
        }
        catch(NullPointerException __ex)
        {
            s.setUncheckedException(__ex);
        }
        catch(RemoteException __ex)
        {
            s.setUncheckedException(__ex);
        }
        catch(Throwable __ex)
        {
            s.setUncheckedException(__ex);
            throw new RemoteException("bean method raised unchecked exception", __ex);
        }
        finally
        {
            try
            {
                // Matches number 16 in preInvoke.
                super.container.postInvoke(this, 16, s);
            }
            finally
            {
                putDeployedSupport(s);
            }
        }
        return ___result;
    }

    /**
     * Update overload with the bean object and a List only, method number 17.
     */
    public int updateTypedDynamicBeans(UserContext agRequestContext, TypedDynamicBean agDynamicBean, List agLoadIDs)
        throws NullPointerException, RemoteException
    {
        EJSDeployedSupport s = getDeployedSupport();
        int ___result = 0;
        Object __args[] = (Object[])null;
        try
        {
            if(super.container.doesJaccNeedsEJBArguments(this))
            {
                __args = new Object[3];
                __args[0] = agRequestContext;
                __args[1] = agDynamicBean;
                // The List reference is stored as is at index 2.
                __args[2] = agLoadIDs;
            }
            DynamicBeanManagerBean __ejb = (DynamicBeanManagerBean)super.container.preInvoke(this, 17, s, __args);
            ___result = __ejb.updateTypedDynamicBeans(agRequestContext, agDynamicBean, agLoadIDs);
        }
        catch(NullPointerException __ex)
        {
            // Recorded without rewrapping, like every overload that declares NullPointerException.
            s.setUncheckedException(__ex);
        }
        catch(RemoteException __ex)
        {
            s.setUncheckedException(__ex);
        }
        catch(Throwable __ex)
        {
            s.setUncheckedException(__ex);
            throw new RemoteException("bean method raised unchecked exception", __ex);
        }
        finally
        {
            try
            {
                // Number 17 in both container calls.
                super.container.postInvoke(this, 17, s);
            }
            finally
            {
                putDeployedSupport(s);
            }
        }
        return ___result;
    }

    /**
     * Update overload with the bean object and a Map only, method number 18, the last update
     * number.
     */
    public int updateTypedDynamicBeans(UserContext agRequestContext, TypedDynamicBean agDynamicBean, Map agProperties)
        throws NullPointerException, RemoteException
    {
        EJSDeployedSupport s = getDeployedSupport();
        int ___result = 0;
        Object __args[] = (Object[])null;
        try
        {
            if(super.container.doesJaccNeedsEJBArguments(this))
            {
                __args = new Object[3];
                __args[0] = agRequestContext;
                __args[1] = agDynamicBean;
                // The Map reference is stored as is at index 2.
                __args[2] = agProperties;
            }
            DynamicBeanManagerBean __ejb = (DynamicBeanManagerBean)super.container.preInvoke(this, 18, s, __args);
            ___result = __ejb.updateTypedDynamicBeans(agRequestContext, agDynamicBean, agProperties);
        }
        catch(NullPointerException __ex)
        {
            s.setUncheckedException(__ex);
        }
        catch(RemoteException __ex)
        {
            s.setUncheckedException(__ex);
        }
        catch(Throwable __ex)
        {
            // Any throwable other than the two named exceptions is rewrapped here.
            s.setUncheckedException(__ex);
            throw new RemoteException("bean method raised unchecked exception", __ex);
        }
        finally
        {
            try
            {
                // Number 18 closes the block of update numbers.
                super.container.postInvoke(this, 18, s);
            }
            finally
            {
                putDeployedSupport(s);
            }
        }
        return ___result;
    }

    /**
     * Delegates getIdentityProperty for one bean type, method number 19, returning the bean's
     * String. Only RemoteException is declared, so a NullPointerException is rewrapped.
     */
    public String getIdentityProperty(UserContext agRequestContext, DynamicBeanType agDynamicBeanType)
        throws RemoteException
    {
        EJSDeployedSupport s = getDeployedSupport();
        // Starts as null and stays null unless the bean call returns.
        String ___result = null;
        Object __args[] = (Object[])null;
        try
        {
            if(super.container.doesJaccNeedsEJBArguments(this))
            {
                __args = new Object[2];
                __args[0] = agRequestContext;
                __args[1] = agDynamicBeanType;
            }
            // Number 19 sits between the update numbers and the getTypedDynamicBeans numbers.
            DynamicBeanManagerBean __ejb = (DynamicBeanManagerBean)super.container.preInvoke(this, 19, s, __args);
            ___result = __ejb.getIdentityProperty(agRequestContext, agDynamicBeanType);
        }
        catch(RemoteException __ex)
        {
            s.setUncheckedException(__ex);
        }
        catch(Throwable __ex)
        {
            s.setUncheckedException(__ex);
            // A NullPointerException also reaches this branch, since this method has no catch for
            // it by name.
            throw new RemoteException("bean method raised unchecked exception", __ex);
        }
        finally
        {
            try
            {
                // Paired with preInvoke number 19.
                super.container.postInvoke(this, 19, s);
            }
            finally
            {
                putDeployedSupport(s);
            }
        }
        return ___result;
    }

    /**
     * First of fourteen getTypedDynamicBeans overloads, numbered 20 to 33, each returning the
     * bean's Map. This one takes only the context and the bean type.
     */
    public Map getTypedDynamicBeans(UserContext agRequestContext, DynamicBeanType agAlias)
        throws NullPointerException, RemoteException
    {
        EJSDeployedSupport s = getDeployedSupport();
        // Starts as null; the Map is returned exactly as the bean gave it, with no copy made in
        // this wrapper.
        Map ___result = null;
        Object __args[] = (Object[])null;
        try
        {
            if(super.container.doesJaccNeedsEJBArguments(this))
            {
                __args = new Object[2];
                __args[0] = agRequestContext;
                __args[1] = agAlias;
            }
            // Number 20 is the first of the fourteen numbers used by this method name.
            DynamicBeanManagerBean __ejb = (DynamicBeanManagerBean)super.container.preInvoke(this, 20, s, __args);
            ___result = __ejb.getTypedDynamicBeans(agRequestContext, agAlias);
        }
        catch(NullPointerException __ex)
        {
            s.setUncheckedException(__ex);
        }
        catch(RemoteException __ex)
        {
            s.setUncheckedException(__ex);
        }
        catch(Throwable __ex)
        {
            s.setUncheckedException(__ex);
            throw new RemoteException("bean method raised unchecked exception", __ex);
        }
        finally
        {
            try
            {
                // Paired with number 20 in preInvoke.
                super.container.postInvoke(this, 20, s);
            }
            finally
            {
                putDeployedSupport(s);
            }
        }
        return ___result;
    }

    /**
     * Overload adding one String, method number 21.
     */
    public Map getTypedDynamicBeans(UserContext agRequestContext, DynamicBeanType agAlias, String agName)
        throws NullPointerException, RemoteException
    {
        EJSDeployedSupport s = getDeployedSupport();
        Map ___result = null;
        Object __args[] = (Object[])null;
        try
        {
            if(super.container.doesJaccNeedsEJBArguments(this))
            {
                __args = new Object[3];
                __args[0] = agRequestContext;
                __args[1] = agAlias;
                // The String goes into index 2 unchanged.
                __args[2] = agName;
            }
            DynamicBeanManagerBean __ejb = (DynamicBeanManagerBean)super.container.preInvoke(this, 21, s, __args);
            ___result = __ejb.getTypedDynamicBeans(agRequestContext, agAlias, agName);
        }
        catch(NullPointerException __ex)
        {
            s.setUncheckedException(__ex);
        }
        catch(RemoteException __ex)
        {
            s.setUncheckedException(__ex);
        }
        catch(Throwable __ex)
        {
            s.setUncheckedException(__ex);
            throw new RemoteException("bean method raised unchecked exception", __ex);
        }
        finally
        {
            try
            {
                // Number 21 in both preInvoke and postInvoke.
                super.container.postInvoke(this, 21, s);
            }
            finally
            {
                putDeployedSupport(s);
            }
        }
        return ___result;
    }

    /**
     * Overload with a String and an Object, method number 22.
     */
    public Map getTypedDynamicBeans(UserContext agRequestContext, DynamicBeanType agAlias, String agName, Object agParam)
        throws NullPointerException, RemoteException
    {
        EJSDeployedSupport s = getDeployedSupport();
        Map ___result = null;
        Object __args[] = (Object[])null;
        try
        {
            if(super.container.doesJaccNeedsEJBArguments(this))
            {
                __args = new Object[4];
                __args[0] = agRequestContext;
                __args[1] = agAlias;
                __args[2] = agName;
                // The Object parameter is stored as is at index 3, without boxing.
                __args[3] = agParam;
            }
            DynamicBeanManagerBean __ejb = (DynamicBeanManagerBean)super.container.preInvoke(this, 22, s, __args);
            ___result = __ejb.getTypedDynamicBeans(agRequestContext, agAlias, agName, agParam);
        }
        catch(NullPointerException __ex)
        {
            s.setUncheckedException(__ex);
        }
        catch(RemoteException __ex)
        {
            s.setUncheckedException(__ex);
        }
        catch(Throwable __ex)
        {
            s.setUncheckedException(__ex);
            throw new RemoteException("bean method raised unchecked exception", __ex);
        }
        finally
        {
            try
            {
                // Paired with preInvoke number 22.
                super.container.postInvoke(this, 22, s);
            }
            finally
            {
                putDeployedSupport(s);
            }
        }
        return ___result;
    }

    /**
     * Overload with a String, an Object and a Map, method number 23; five arguments.
     */
    public Map getTypedDynamicBeans(UserContext agRequestContext, DynamicBeanType agAlias, String agName, Object agParam, Map agParams)
        throws NullPointerException, RemoteException
    {
        EJSDeployedSupport s = getDeployedSupport();
        Map ___result = null;
        Object __args[] = (Object[])null;
        try
        {
            if(super.container.doesJaccNeedsEJBArguments(this))
            {
                __args = new Object[5];
                __args[0] = agRequestContext;
                __args[1] = agAlias;
                __args[2] = agName;
                __args[3] = agParam;
                // The Map follows the other arguments at index 4, the last of the five slots.
                __args[4] = agParams;
            }
            DynamicBeanManagerBean __ejb = (DynamicBeanManagerBean)super.container.preInvoke(this, 23, s, __args);
            ___result = __ejb.getTypedDynamicBeans(agRequestContext, agAlias, agName, agParam, agParams);
        }
        catch(NullPointerException __ex)
        {
            s.setUncheckedException(__ex);
        }
        catch(RemoteException __ex)
        {
            s.setUncheckedException(__ex);
        }
        catch(Throwable __ex)
        {
            s.setUncheckedException(__ex);
            // Unexpected throwables leave as a RemoteException that keeps the original as its
            // cause.
            throw new RemoteException("bean method raised unchecked exception", __ex);
        }
        finally
        {
            try
            {
                // Number 23 in both container calls.
                super.container.postInvoke(this, 23, s);
            }
            finally
            {
                putDeployedSupport(s);
            }
        }
        return ___result;
    }

    /**
     * Overload with two Strings and an Object, method number 24.
     */
    public Map getTypedDynamicBeans(UserContext agRequestContext, DynamicBeanType agAlias, String agName1, String agName2, Object agParam2)
        throws NullPointerException, RemoteException
    {
        EJSDeployedSupport s = getDeployedSupport();
        Map ___result = null;
        Object __args[] = (Object[])null;
        try
        {
            if(super.container.doesJaccNeedsEJBArguments(this))
            {
                __args = new Object[5];
                __args[0] = agRequestContext;
                __args[1] = agAlias;
                __args[2] = agName1;
                __args[3] = agName2;
                // The five slots hold context, type, both Strings and the Object, in parameter
                // order.
                __args[4] = agParam2;
            }
            DynamicBeanManagerBean __ejb = (DynamicBeanManagerBean)super.container.preInvoke(this, 24, s, __args);
            ___result = __ejb.getTypedDynamicBeans(agRequestContext, agAlias, agName1, agName2, agParam2);
        }
        catch(NullPointerException __ex)
        {
            s.setUncheckedException(__ex);
        }
        catch(RemoteException __ex)
        {
            s.setUncheckedException(__ex);
        }
        catch(Throwable __ex)
        {
            s.setUncheckedException(__ex);
            throw new RemoteException("bean method raised unchecked exception", __ex);
        }
        finally
        {
            try
            {
                // Paired with preInvoke number 24.
                super.container.postInvoke(this, 24, s);
            }
            finally
            {
                putDeployedSupport(s);
            }
        }
        return ___result;
    }

    /**
     * Overload with two Strings, an Object and a Map, method number 25; with six arguments it has
     * the largest argument array in the class.
     */
    public Map getTypedDynamicBeans(UserContext agRequestContext, DynamicBeanType agAlias, String agName1, String agName2, Object agParam2, Map agParams)
        throws NullPointerException, RemoteException
    {
        EJSDeployedSupport s = getDeployedSupport();
        Map ___result = null;
        Object __args[] = (Object[])null;
        try
        {
            if(super.container.doesJaccNeedsEJBArguments(this))
            {
                __args = new Object[6];
                __args[0] = agRequestContext;
                __args[1] = agAlias;
                __args[2] = agName1;
                __args[3] = agName2;
                __args[4] = agParam2;
                // The sixth slot, index 5, holds the Map.
                __args[5] = agParams;
            }
            DynamicBeanManagerBean __ejb = (DynamicBeanManagerBean)super.container.preInvoke(this, 25, s, __args);
            ___result = __ejb.getTypedDynamicBeans(agRequestContext, agAlias, agName1, agName2, agParam2, agParams);
        }
        catch(NullPointerException __ex)
        {
            s.setUncheckedException(__ex);
        }
        catch(RemoteException __ex)
        {
            s.setUncheckedException(__ex);
        }
        catch(Throwable __ex)
        {
            s.setUncheckedException(__ex);
            throw new RemoteException("bean method raised unchecked exception", __ex);
        }
        finally
        {
            try
            {
                // Number 25 in both container calls.
                super.container.postInvoke(this, 25, s);
            }
            finally
            {
                putDeployedSupport(s);
            }
        }
        return ___result;
    }

    /**
     * Overload with a String and a List, method number 26.
     */
    public Map getTypedDynamicBeans(UserContext agRequestContext, DynamicBeanType agAlias, String agName, List agLoadIDs)
        throws NullPointerException, RemoteException
    {
        EJSDeployedSupport s = getDeployedSupport();
        Map ___result = null;
        Object __args[] = (Object[])null;
        try
        {
            if(super.container.doesJaccNeedsEJBArguments(this))
            {
                __args = new Object[4];
                __args[0] = agRequestContext;
                __args[1] = agAlias;
                __args[2] = agName;
                // The List reference is stored as is at index 3.
                __args[3] = agLoadIDs;
            }
            DynamicBeanManagerBean __ejb = (DynamicBeanManagerBean)super.container.preInvoke(this, 26, s, __args);
            ___result = __ejb.getTypedDynamicBeans(agRequestContext, agAlias, agName, agLoadIDs);
        }
        catch(NullPointerException __ex)
        {
            s.setUncheckedException(__ex);
        }
        catch(RemoteException __ex)
        {
            s.setUncheckedException(__ex);
        }
        catch(Throwable __ex)
        {
            s.setUncheckedException(__ex);
            throw new RemoteException("bean method raised unchecked exception", __ex);
        }
        finally
        {
            try
            {
                // Paired with preInvoke number 26.
                super.container.postInvoke(this, 26, s);
            }
            finally
            {
                putDeployedSupport(s);
            }
        }
        return ___result;
    }

    /**
     * Overload with a String, a List and a Map, method number 27.
     */
    public Map getTypedDynamicBeans(UserContext agRequestContext, DynamicBeanType agAlias, String agName, List agLoadIDs, Map agParams)
        throws NullPointerException, RemoteException
    {
        EJSDeployedSupport s = getDeployedSupport();
        Map ___result = null;
        Object __args[] = (Object[])null;
        try
        {
            if(super.container.doesJaccNeedsEJBArguments(this))
            {
                __args = new Object[5];
                __args[0] = agRequestContext;
                __args[1] = agAlias;
                __args[2] = agName;
                __args[3] = agLoadIDs;
                // The Map is placed last, at index 4, following the List.
                __args[4] = agParams;
            }
            DynamicBeanManagerBean __ejb = (DynamicBeanManagerBean)super.container.preInvoke(this, 27, s, __args);
            ___result = __ejb.getTypedDynamicBeans(agRequestContext, agAlias, agName, agLoadIDs, agParams);
        }
        catch(NullPointerException __ex)
        {
            s.setUncheckedException(__ex);
        }
        catch(RemoteException __ex)
        {
            s.setUncheckedException(__ex);
        }
        catch(Throwable __ex)
        {
            s.setUncheckedException(__ex);
            throw new RemoteException("bean method raised unchecked exception", __ex);
        }
        finally
        {
            try
            {
                // Number 27 in both container calls.
                super.container.postInvoke(this, 27, s);
            }
            finally
            {
                putDeployedSupport(s);
            }
        }
        return ___result;
    }

    /**
     * Overload with a String and a Map, method number 28.
     */
    public Map getTypedDynamicBeans(UserContext agRequestContext, DynamicBeanType agAlias, String agName, Map agParams)
        throws NullPointerException, RemoteException
    {
        EJSDeployedSupport s = getDeployedSupport();
        Map ___result = null;
        Object __args[] = (Object[])null;
        try
        {
            if(super.container.doesJaccNeedsEJBArguments(this))
            {
                __args = new Object[4];
                __args[0] = agRequestContext;
                __args[1] = agAlias;
                __args[2] = agName;
                // The Map is stored as is at index 3.
                __args[3] = agParams;
            }
            DynamicBeanManagerBean __ejb = (DynamicBeanManagerBean)super.container.preInvoke(this, 28, s, __args);
            ___result = __ejb.getTypedDynamicBeans(agRequestContext, agAlias, agName, agParams);
        }
        catch(NullPointerException __ex)
        {
            s.setUncheckedException(__ex);
        }
        catch(RemoteException __ex)
        {
            s.setUncheckedException(__ex);
        }
        catch(Throwable __ex)
        {
            s.setUncheckedException(__ex);
            throw new RemoteException("bean method raised unchecked exception", __ex);
        }
        finally
        {
            try
            {
                // Paired with preInvoke number 28.
                super.container.postInvoke(this, 28, s);
            }
            finally
            {
                putDeployedSupport(s);
            }
        }
        return ___result;
    }

    /**
     * Overload with a String and two Maps, method number 29; the two maps keep their parameter
     * order at indexes 3 and 4.
     */
    public Map getTypedDynamicBeans(UserContext agRequestContext, DynamicBeanType agAlias, String agName, Map agParams, Map agParams2)
        throws NullPointerException, RemoteException
    {
        EJSDeployedSupport s = getDeployedSupport();
        Map ___result = null;
        Object __args[] = (Object[])null;
        try
        {
            if(super.container.doesJaccNeedsEJBArguments(this))
            {
                __args = new Object[5];
                __args[0] = agRequestContext;
                __args[1] = agAlias;
                __args[2] = agName;
                __args[3] = agParams;
                // The second map at index 4 completes the five-slot array.
                __args[4] = agParams2;
            }
            DynamicBeanManagerBean __ejb = (DynamicBeanManagerBean)super.container.preInvoke(this, 29, s, __args);
            ___result = __ejb.getTypedDynamicBeans(agRequestContext, agAlias, agName, agParams, agParams2);
        }
        catch(NullPointerException __ex)
        {
            s.setUncheckedException(__ex);
        }
        catch(RemoteException __ex)
        {
            s.setUncheckedException(__ex);
        }
        catch(Throwable __ex)
        {
            s.setUncheckedException(__ex);
            throw new RemoteException("bean method raised unchecked exception", __ex);
        }
        finally
        {
            try
            {
                // Number 29 in both container calls.
                super.container.postInvoke(this, 29, s);
            }
            finally
            {
                putDeployedSupport(s);
            }
        }
        return ___result;
    }

    /**
     * Overload with a List and no String, method number 30.
     */
    public Map getTypedDynamicBeans(UserContext agRequestContext, DynamicBeanType agAlias, List agLoadIDs)
        throws NullPointerException, RemoteException
    {
        EJSDeployedSupport s = getDeployedSupport();
        Map ___result = null;
        Object __args[] = (Object[])null;
        try
        {
            if(super.container.doesJaccNeedsEJBArguments(this))
            {
                __args = new Object[3];
                __args[0] = agRequestContext;
                __args[1] = agAlias;
                // The List reference goes into index 2 unchanged.
                __args[2] = agLoadIDs;
            }
            DynamicBeanManagerBean __ejb = (DynamicBeanManagerBean)super.container.preInvoke(this, 30, s, __args);
            ___result = __ejb.getTypedDynamicBeans(agRequestContext, agAlias, agLoadIDs);
        }
        catch(NullPointerException __ex)
        {
            s.setUncheckedException(__ex);
        }
        catch(RemoteException __ex)
        {
            s.setUncheckedException(__ex);
        }
        catch(Throwable __ex)
        {
            s.setUncheckedException(__ex);
            throw new RemoteException("bean method raised unchecked exception", __ex);
        }
        finally
        {
            try
            {
                // Paired with preInvoke number 30.
                super.container.postInvoke(this, 30, s);
            }
            finally
            {
                putDeployedSupport(s);
            }
        }
        return ___result;
    }

    /**
     * Overload with a List and a Map, method number 31.
     */
    public Map getTypedDynamicBeans(UserContext agRequestContext, DynamicBeanType agAlias, List agLoadIDs, Map agParams)
        throws NullPointerException, RemoteException
    {
        EJSDeployedSupport s = getDeployedSupport();
        Map ___result = null;
        Object __args[] = (Object[])null;
        try
        {
            if(super.container.doesJaccNeedsEJBArguments(this))
            {
                __args = new Object[4];
                __args[0] = agRequestContext;
                __args[1] = agAlias;
                __args[2] = agLoadIDs;
                // The Map at index 3 follows the List at index 2.
                __args[3] = agParams;
            }
            DynamicBeanManagerBean __ejb = (DynamicBeanManagerBean)super.container.preInvoke(this, 31, s, __args);
            ___result = __ejb.getTypedDynamicBeans(agRequestContext, agAlias, agLoadIDs, agParams);
        }
        catch(NullPointerException __ex)
        {
            s.setUncheckedException(__ex);
        }
        catch(RemoteException __ex)
        {
            s.setUncheckedException(__ex);
        }
        catch(Throwable __ex)
        {
            s.setUncheckedException(__ex);
            throw new RemoteException("bean method raised unchecked exception", __ex);
        }
        finally
        {
            try
            {
                // Number 31 in both container calls.
                super.container.postInvoke(this, 31, s);
            }
            finally
            {
                putDeployedSupport(s);
            }
        }
        return ___result;
    }

    /**
     * Overload with one Map and no String, method number 32.
     */
    public Map getTypedDynamicBeans(UserContext agRequestContext, DynamicBeanType agAlias, Map agParams)
        throws NullPointerException, RemoteException
    {
        EJSDeployedSupport s = getDeployedSupport();
        Map ___result = null;
        Object __args[] = (Object[])null;
        try
        {
            if(super.container.doesJaccNeedsEJBArguments(this))
            {
                __args = new Object[3];
                __args[0] = agRequestContext;
                __args[1] = agAlias;
                // The Map is stored as is at index 2.
                __args[2] = agParams;
            }
            DynamicBeanManagerBean __ejb = (DynamicBeanManagerBean)super.container.preInvoke(this, 32, s, __args);
            ___result = __ejb.getTypedDynamicBeans(agRequestContext, agAlias, agParams);
        }
        catch(NullPointerException __ex)
        {
            s.setUncheckedException(__ex);
        }
        catch(RemoteException __ex)
        {
            s.setUncheckedException(__ex);
        }
        catch(Throwable __ex)
        {
            s.setUncheckedException(__ex);
            throw new RemoteException("bean method raised unchecked exception", __ex);
        }
        finally
        {
            try
            {
                // Paired with preInvoke number 32.
                super.container.postInvoke(this, 32, s);
            }
            finally
            {
                putDeployedSupport(s);
            }
        }
        return ___result;
    }

    /**
     * Overload with two Maps, method number 33, the last of the fourteen getTypedDynamicBeans
     * numbers.
     */
    public Map getTypedDynamicBeans(UserContext agRequestContext, DynamicBeanType agAlias, Map agParams, Map agParams2)
        throws NullPointerException, RemoteException
    {
        EJSDeployedSupport s = getDeployedSupport();
        Map ___result = null;
        Object __args[] = (Object[])null;
        try
        {
            if(super.container.doesJaccNeedsEJBArguments(this))
            {
                __args = new Object[4];
                __args[0] = agRequestContext;
                __args[1] = agAlias;
                __args[2] = agParams;
                // The second map takes index 3, after the first at index 2.
                __args[3] = agParams2;
            }
            DynamicBeanManagerBean __ejb = (DynamicBeanManagerBean)super.container.preInvoke(this, 33, s, __args);
            ___result = __ejb.getTypedDynamicBeans(agRequestContext, agAlias, agParams, agParams2);
        }
        catch(NullPointerException __ex)
        {
            s.setUncheckedException(__ex);
        }
        catch(RemoteException __ex)
        {
            s.setUncheckedException(__ex);
        }
        catch(Throwable __ex)
        {
            s.setUncheckedException(__ex);
            throw new RemoteException("bean method raised unchecked exception", __ex);
        }
        finally
        {
            try
            {
                // Number 33 in both container calls.
                super.container.postInvoke(this, 33, s);
            }
            finally
            {
                putDeployedSupport(s);
            }
        }
        return ___result;
    }

    /**
     * First of four findTypedDynamicBeans overloads, numbered 34 to 37, each returning the bean's
     * Set. This one takes only the context and the bean type.
     */
    public Set findTypedDynamicBeans(UserContext agRequestContext, DynamicBeanType agAlias)
        throws NullPointerException, RemoteException
    {
        EJSDeployedSupport s = getDeployedSupport();
        // Starts as null and is returned as is unless the bean call assigns it.
        Set ___result = null;
        Object __args[] = (Object[])null;
        try
        {
            if(super.container.doesJaccNeedsEJBArguments(this))
            {
                __args = new Object[2];
                __args[0] = agRequestContext;
                __args[1] = agAlias;
            }
            // Number 34 starts the find numbers.
            DynamicBeanManagerBean __ejb = (DynamicBeanManagerBean)super.container.preInvoke(this, 34, s, __args);
            ___result = __ejb.findTypedDynamicBeans(agRequestContext, agAlias);
        }
        catch(NullPointerException __ex)
        {
            s.setUncheckedException(__ex);
        }
        catch(RemoteException __ex)
        {
            s.setUncheckedException(__ex);
        }
        catch(Throwable __ex)
        {
            s.setUncheckedException(__ex);
            throw new RemoteException("bean method raised unchecked exception", __ex);
        }
        finally
        {
            try
            {
                // Paired with preInvoke number 34.
                super.container.postInvoke(this, 34, s);
            }
            finally
            {
                putDeployedSupport(s);
            }
        }
        return ___result;
    }

    /**
     * Find overload with a String and an Object, method number 35.
     */
    public Set findTypedDynamicBeans(UserContext agRequestContext, DynamicBeanType agAlias, String agName, Object agParam)
        throws NullPointerException, RemoteException
    {
        EJSDeployedSupport s = getDeployedSupport();
        Set ___result = null;
        Object __args[] = (Object[])null;
        try
        {
            if(super.container.doesJaccNeedsEJBArguments(this))
            {
                __args = new Object[4];
                __args[0] = agRequestContext;
                __args[1] = agAlias;
                __args[2] = agName;
                // The Object is stored at index 3 without boxing.
                __args[3] = agParam;
            }
            DynamicBeanManagerBean __ejb = (DynamicBeanManagerBean)super.container.preInvoke(this, 35, s, __args);
            ___result = __ejb.findTypedDynamicBeans(agRequestContext, agAlias, agName, agParam);
        }
        catch(NullPointerException __ex)
        {
            s.setUncheckedException(__ex);
        }
        catch(RemoteException __ex)
        {
            s.setUncheckedException(__ex);
        }
        catch(Throwable __ex)
        {
            s.setUncheckedException(__ex);
            throw new RemoteException("bean method raised unchecked exception", __ex);
        }
        finally
        {
            try
            {
                // Number 35 in both container calls.
                super.container.postInvoke(this, 35, s);
            }
            finally
            {
                putDeployedSupport(s);
            }
        }
        return ___result;
    }

    /**
     * Find overload taking a List, method number 36.
     */
    public Set findTypedDynamicBeans(UserContext agRequestContext, DynamicBeanType agAlias, List agFieldNames)
        throws NullPointerException, RemoteException
    {
        EJSDeployedSupport s = getDeployedSupport();
        Set ___result = null;
        Object __args[] = (Object[])null;
        try
        {
            if(super.container.doesJaccNeedsEJBArguments(this))
            {
                __args = new Object[3];
                __args[0] = agRequestContext;
                __args[1] = agAlias;
                // The List reference is stored as is at index 2.
                __args[2] = agFieldNames;
            }
            DynamicBeanManagerBean __ejb = (DynamicBeanManagerBean)super.container.preInvoke(this, 36, s, __args);
            ___result = __ejb.findTypedDynamicBeans(agRequestContext, agAlias, agFieldNames);
        }
        catch(NullPointerException __ex)
        {
            s.setUncheckedException(__ex);
        }
        catch(RemoteException __ex)
        {
            s.setUncheckedException(__ex);
        }
        catch(Throwable __ex)
        {
            s.setUncheckedException(__ex);
            throw new RemoteException("bean method raised unchecked exception", __ex);
        }
        finally
        {
            try
            {
                // Paired with preInvoke number 36.
                super.container.postInvoke(this, 36, s);
            }
            finally
            {
                putDeployedSupport(s);
            }
        }
        return ___result;
    }

    /**
     * Find overload taking a Map, method number 37. It has the same parameter name as the List
     * overload but a different type and number.
     */
    public Set findTypedDynamicBeans(UserContext agRequestContext, DynamicBeanType agAlias, Map agFieldNames)
        throws NullPointerException, RemoteException
    {
        EJSDeployedSupport s = getDeployedSupport();
        Set ___result = null;
        Object __args[] = (Object[])null;
        try
        {
            if(super.container.doesJaccNeedsEJBArguments(this))
            {
                __args = new Object[3];
                __args[0] = agRequestContext;
                __args[1] = agAlias;
                // The Map reference is stored as is at index 2.
                __args[2] = agFieldNames;
            }
            DynamicBeanManagerBean __ejb = (DynamicBeanManagerBean)super.container.preInvoke(this, 37, s, __args);
            ___result = __ejb.findTypedDynamicBeans(agRequestContext, agAlias, agFieldNames);
        }
        catch(NullPointerException __ex)
        {
            s.setUncheckedException(__ex);
        }
        catch(RemoteException __ex)
        {
            s.setUncheckedException(__ex);
        }
        catch(Throwable __ex)
        {
            s.setUncheckedException(__ex);
            throw new RemoteException("bean method raised unchecked exception", __ex);
        }
        finally
        {
            try
            {
                // Number 37 in both container calls.
                super.container.postInvoke(this, 37, s);
            }
            finally
            {
                putDeployedSupport(s);
            }
        }
        return ___result;
    }

    /**
     * Delegates createTypedDynamicBean with the bean object, method number 38, the highest number
     * in the class, and returns the bean's long. Only RemoteException is declared, so a
     * NullPointerException goes through the rewrapping branch.
     */
    public long createTypedDynamicBean(UserContext agRequestContext, TypedDynamicBean agDynamicBean)
        throws RemoteException
    {
        EJSDeployedSupport s = getDeployedSupport();
        // Starts at 0L and stays there unless the bean call returns a value.
        long ___result = 0L;
        Object __args[] = (Object[])null;
        try
        {
            if(super.container.doesJaccNeedsEJBArguments(this))
            {
                __args = new Object[2];
                __args[0] = agRequestContext;
                // Both parameters are references, so the two-slot array needs no boxing.
                __args[1] = agDynamicBean;
            }
            DynamicBeanManagerBean __ejb = (DynamicBeanManagerBean)super.container.preInvoke(this, 38, s, __args);
            ___result = __ejb.createTypedDynamicBean(agRequestContext, agDynamicBean);
        }
        catch(RemoteException __ex)
        {
            s.setUncheckedException(__ex);
        }
        catch(Throwable __ex)
        {
            s.setUncheckedException(__ex);
            // A NullPointerException from the bean also ends here and leaves as a RemoteException.
            throw new RemoteException("bean method raised unchecked exception", __ex);
        }
        finally
        {
            try
            {
                // Paired with preInvoke number 38.
                super.container.postInvoke(this, 38, s);
            }
            finally
            {
                putDeployedSupport(s);
            }
        }
        // The long from the bean, or 0L when the bean call did not assign a value.
        return ___result;
    }
}
