/*
 * Exposes the dynamic bean manager's operations to remote callers by routing each call through the
 * EJB container to a DynamicBeanManagerBean instance. Every method follows the same sequence:
 * borrow an EJSDeployedSupport from the container, optionally pack the arguments into an Object
 * array, call preInvoke with a per-method index to obtain the bean, call the bean method of the
 * same name, then call postInvoke with the same index and hand the support object back. The
 * inherited container field is the only shared state; the support object, argument array and
 * result live in locals for one call. Exceptions are recorded on the support object, and any
 * Throwable not caught by a narrower clause is rethrown as a RemoteException that carries the
 * original as its cause.
 */
package com.norvono.module.appengine.model.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;

/**
 * Remote stateless wrapper implementing RemoteDynamicBeanManager. Extending EJSWrapper supplies
 * the container field that every method here relies on. The class declares no fields of its own,
 * so concurrent calls share nothing beyond that inherited reference.
 */
public class EJSRemoteStatelessDynamicBeanManager_6bbc0b4f
    extends EJSWrapper
    implements RemoteDynamicBeanManager
{
    /**
     * Forwards to the bean's checkTypedDynamicBean under container control and returns its
     * boolean. Index 0 is passed to both preInvoke and postInvoke, and every method in this class
     * uses its own distinct index with the same value in both calls. Changing one of the pair
     * without the other would give the container mismatched indices for a single call. This method
     * declares NullPointerException, so that exception gets its own catch clause instead of
     * falling into the Throwable branch.
     */
    public boolean checkTypedDynamicBean(com.norvono.core.security.UserContext context, com.norvono.core.beans.DynamicBeanType type, long id) throws java.lang.NullPointerException, java.rmi.RemoteException
    {
        // The support object is obtained before the try block. If this call throws, there is
        // nothing to hand back, so neither postInvoke nor putEJSDeployedSupport runs. Once it
        // succeeds, the nested finally below guarantees it is returned to the container exactly
        // once.
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        com.norvono.module.appengine.model.ejb.DynamicBeanManagerBean beanRef;
        // Stays null unless the container asks for the arguments, in which case preInvoke receives
        // the packed array. Otherwise preInvoke receives null.
        java.lang.Object[] inVector = (Object[]) null;
        // Default result. It is returned unchanged whenever the bean call does not assign it, for
        // example when an exception is caught and recorded on s and this method itself throws
        // nothing.
        boolean returnValue = false;
        try
        {
            // Arguments are packed only when the container reports that it needs them, so calls
            // that don't need them skip the array allocation and the boxing of id. The array order
            // mirrors the parameter order: context, type, id.
            if (container.doesJaccNeedsEJBArguments(this))
            {
                inVector = new java.lang.Object[3];
                inVector[0] = context;
                inVector[1] = type;
                // id is a primitive long, so it is boxed to fit the Object array. For id 42 this
                // slot holds a Long equal to 42.
                inVector[2] = new java.lang.Long(id);
            };
            // preInvoke runs inside the try, so if it throws, the catch clauses still record the
            // exception and the finally still calls postInvoke. Its result is cast to
            // DynamicBeanManagerBean. A ClassCastException here would land in the Throwable branch
            // and reach the caller as a RemoteException.
            beanRef = (com.norvono.module.appengine.model.ejb.DynamicBeanManagerBean) container.preInvoke(this, 0, s, inVector);
            // The work happens in the bean. This wrapper passes the arguments through and stores
            // the result without changing either.
            returnValue = beanRef.checkTypedDynamicBean(context, type, id);
        }
        catch (java.lang.NullPointerException ex)
        {
            // A NullPointerException is recorded on s as an unchecked exception. This clause adds
            // no throw of its own, so the exception is not wrapped, unlike in the Throwable branch
            // below.
            s.setUncheckedException(ex);
        }
        catch (java.rmi.RemoteException ex)
        {
            // RemoteException is already part of the throws clause, so it is recorded on s but not
            // rewrapped.
            s.setUncheckedException(ex);
        }
        catch (java.lang.Throwable ex)
        {
            // Catches everything the clauses above did not match, including other runtime
            // exceptions and errors. Java requires this broadest clause to come last; placed
            // first, it would make the narrower clauses unreachable and the class would not
            // compile.
            s.setUncheckedException(ex);
            // The original throwable becomes the cause, so a caller can still retrieve it through
            // getCause().
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            // postInvoke runs on every path out of the try, whether the bean returned normally or
            // an exception was caught, and it sees whatever was recorded on s.
            try
            {
                // Index 0, matching the preInvoke call above.
                container.postInvoke(this, 0, s);
            }
            finally
            {
                // Inner finally: even if postInvoke throws, the support object is still handed
                // back to the container.
                container.putEJSDeployedSupport(s);
            }
        };
        // Reached only when no exception propagated. It returns the bean's answer, or false if
        // that was never assigned.
        return returnValue;
    }

    /**
     * Same container sequence as checkTypedDynamicBean, with index 1, forwarding to the bean's
     * deleteTypedDynamicBean. Unlike that method, this one does not declare NullPointerException.
     * A NullPointerException from preInvoke or from the bean is therefore caught by the Throwable
     * branch and reaches the caller wrapped in a RemoteException.
     */
    public boolean deleteTypedDynamicBean(com.norvono.core.security.UserContext context, com.norvono.core.beans.DynamicBeanType type, long id) throws java.rmi.RemoteException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        com.norvono.module.appengine.model.ejb.DynamicBeanManagerBean beanRef;
        java.lang.Object[] inVector = (Object[]) null;
        // Stays false when an exception skips the bean call.
        boolean returnValue = false;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                inVector = new java.lang.Object[3];
                inVector[0] = context;
                inVector[1] = type;
                // Boxed Long for the primitive id, in the last slot of a three-element array.
                inVector[2] = new java.lang.Long(id);
            };
            // Index 1 identifies this method to the container; the postInvoke call in the finally
            // uses the same value.
            beanRef = (com.norvono.module.appengine.model.ejb.DynamicBeanManagerBean) container.preInvoke(this, 1, s, inVector);
            returnValue = beanRef.deleteTypedDynamicBean(context, type, id);
        }
        catch (java.rmi.RemoteException ex)
        {
            // In this method only RemoteException is caught ahead of Throwable.
            s.setUncheckedException(ex);
        }
        catch (java.lang.Throwable ex)
        {
            // With no NullPointerException clause here, a null dereference inside the bean ends up
            // in this branch. It is recorded on s and then thrown as a RemoteException whose cause
            // is that NullPointerException.
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 1, s);
            }
            finally
            {
                // s is handed back after postInvoke, whatever postInvoke's outcome.
                container.putEJSDeployedSupport(s);
            }
        };
        return returnValue;
    }

    /**
     * Forwards the two-argument updateTypedDynamicBean under index 2 and returns the bean's
     * boolean. There is no type or id parameter, so the argument array holds only context and the
     * bean. NullPointerException is not declared and is wrapped like any other unchecked failure.
     */
    public boolean updateTypedDynamicBean(com.norvono.core.security.UserContext context, com.norvono.core.beans.TypedDynamicBean bean) throws java.rmi.RemoteException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        com.norvono.module.appengine.model.ejb.DynamicBeanManagerBean beanRef;
        java.lang.Object[] inVector = (Object[]) null;
        // false is what the caller gets if the bean call does not complete and no exception leaves
        // the method.
        boolean returnValue = false;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                // Two slots, one per parameter, in declaration order. Nothing needs boxing because
                // both parameters are already objects.
                inVector = new java.lang.Object[2];
                inVector[0] = context;
                inVector[1] = bean;
            };
            // preInvoke receives index 2 and, when the arguments were packed, the two-element
            // array.
            beanRef = (com.norvono.module.appengine.model.ejb.DynamicBeanManagerBean) container.preInvoke(this, 2, s, inVector);
            returnValue = beanRef.updateTypedDynamicBean(context, bean);
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch (java.lang.Throwable ex)
        {
            s.setUncheckedException(ex);
            // Any unchecked failure, NullPointerException included, is reported to the caller as a
            // RemoteException.
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Same index as in preInvoke.
                container.postInvoke(this, 2, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        };
        return returnValue;
    }

    /**
     * Overload of updateTypedDynamicBean with an extra boolean flag, handled under index 3. The
     * flag is passed to the bean unchanged; how it affects the update is up to the bean.
     */
    public boolean updateTypedDynamicBean(com.norvono.core.security.UserContext context, com.norvono.core.beans.TypedDynamicBean bean, boolean flag) throws java.rmi.RemoteException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        com.norvono.module.appengine.model.ejb.DynamicBeanManagerBean beanRef;
        java.lang.Object[] inVector = (Object[]) null;
        boolean returnValue = false;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                inVector = new java.lang.Object[3];
                inVector[0] = context;
                inVector[1] = bean;
                // flag is a primitive boolean, so it is boxed. With flag true, slot 2 holds a
                // Boolean equal to true.
                inVector[2] = new java.lang.Boolean(flag);
            };
            // Index 3 distinguishes this overload from the two-argument form at index 2, even
            // though both have the same method name.
            beanRef = (com.norvono.module.appengine.model.ejb.DynamicBeanManagerBean) container.preInvoke(this, 3, s, inVector);
            returnValue = beanRef.updateTypedDynamicBean(context, bean, flag);
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch (java.lang.Throwable ex)
        {
            s.setUncheckedException(ex);
            // The caller receives a RemoteException whose cause is the original throwable, which
            // was recorded on s first.
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // postInvoke receives index 3, the same as preInvoke for this overload.
                container.postInvoke(this, 3, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        };
        // Returns false if the bean call did not complete; otherwise it returns the bean's result.
        return returnValue;
    }

    /**
     * Fetches one bean by type and id through the container under index 4. The result is whatever
     * object the bean returns. NullPointerException is declared and handled in its own clause.
     */
    public com.norvono.core.beans.TypedDynamicBean getTypedDynamicBean(com.norvono.core.security.UserContext context, com.norvono.core.beans.DynamicBeanType type, long id) throws java.lang.NullPointerException, java.rmi.RemoteException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        com.norvono.module.appengine.model.ejb.DynamicBeanManagerBean beanRef;
        java.lang.Object[] inVector = (Object[]) null;
        // Starts as null, which is also a value the bean itself could return, so a null result
        // does not by itself show which path was taken.
        com.norvono.core.beans.TypedDynamicBean returnValue = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                inVector = new java.lang.Object[3];
                inVector[0] = context;
                inVector[1] = type;
                // Same three-slot layout as checkTypedDynamicBean, with id boxed to Long.
                inVector[2] = new java.lang.Long(id);
            };
            // Index 4, used for this method in both container calls.
            beanRef = (com.norvono.module.appengine.model.ejb.DynamicBeanManagerBean) container.preInvoke(this, 4, s, inVector);
            returnValue = beanRef.getTypedDynamicBean(context, type, id);
        }
        catch (java.lang.NullPointerException ex)
        {
            // The exception is recorded and not wrapped, just as with the RemoteException clause
            // that follows.
            s.setUncheckedException(ex);
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch (java.lang.Throwable ex)
        {
            s.setUncheckedException(ex);
            // Any throwable not matched above, such as an IllegalStateException from the bean,
            // becomes the cause of the RemoteException thrown here.
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // postInvoke for index 4 runs even after the wrapping throw above, because that
                // throw is inside a try with this finally.
                container.postInvoke(this, 4, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        };
        // Returns the fetched bean reference as the bean gave it, or null.
        return returnValue;
    }

    /**
     * Counts beans of a type through the container under index 5 and returns the bean's int. This
     * is the narrowest of the four countTypedDynamicBeans overloads, taking only context and type.
     */
    public int countTypedDynamicBeans(com.norvono.core.security.UserContext context, com.norvono.core.beans.DynamicBeanType type) throws java.lang.NullPointerException, java.rmi.RemoteException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        com.norvono.module.appengine.model.ejb.DynamicBeanManagerBean beanRef;
        java.lang.Object[] inVector = (Object[]) null;
        // 0 is the initial value and is returned if the bean call never assigns a count.
        int returnValue = 0;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                // Two slots, context and type; there are no primitives to box.
                inVector = new java.lang.Object[2];
                inVector[0] = context;
                inVector[1] = type;
            };
            // Index 5. The other countTypedDynamicBeans overloads use 6, 7 and 8, so each overload
            // is registered separately with the container.
            beanRef = (com.norvono.module.appengine.model.ejb.DynamicBeanManagerBean) container.preInvoke(this, 5, s, inVector);
            returnValue = beanRef.countTypedDynamicBeans(context, type);
        }
        catch (java.lang.NullPointerException ex)
        {
            // NullPointerException is declared by this method, so it is recorded here rather than
            // wrapped.
            s.setUncheckedException(ex);
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch (java.lang.Throwable ex)
        {
            s.setUncheckedException(ex);
            // Other unchecked failures reach the caller as a RemoteException with the original
            // attached as its cause.
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Index 5 again, pairing with the preInvoke call.
                container.postInvoke(this, 5, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        };
        // Returns the bean's count, or 0 if it was not assigned.
        return returnValue;
    }

    /**
     * Count overload filtered by a property name and a value, under index 6. value is typed as
     * Object, so whatever the caller passes travels to the bean as the same reference; a null
     * value simply occupies its slot in the array.
     */
    public int countTypedDynamicBeans(com.norvono.core.security.UserContext context, com.norvono.core.beans.DynamicBeanType type, java.lang.String property, java.lang.Object value) throws java.lang.NullPointerException, java.rmi.RemoteException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        com.norvono.module.appengine.model.ejb.DynamicBeanManagerBean beanRef;
        java.lang.Object[] inVector = (Object[]) null;
        int returnValue = 0;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                // Four slots: context, type, property, value. If a caller passes the Integer 3 as
                // value and "status" as property, slots 2 and 3 hold "status" and that Integer.
                inVector = new java.lang.Object[4];
                inVector[0] = context;
                inVector[1] = type;
                inVector[2] = property;
                inVector[3] = value;
            };
            // Index 6 for this property-and-value overload.
            beanRef = (com.norvono.module.appengine.model.ejb.DynamicBeanManagerBean) container.preInvoke(this, 6, s, inVector);
            returnValue = beanRef.countTypedDynamicBeans(context, type, property, value);
        }
        catch (java.lang.NullPointerException ex)
        {
            s.setUncheckedException(ex);
        }
        catch (java.rmi.RemoteException ex)
        {
            // Recorded on s like the NullPointerException clause above it.
            s.setUncheckedException(ex);
        }
        catch (java.lang.Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Matches index 6 from preInvoke.
                container.postInvoke(this, 6, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        };
        // Returns the bean's count for the property and value, or 0 if it was not assigned.
        return returnValue;
    }

    /**
     * Count overload taking a List, handled under index 7. The list's contents are interpreted
     * only by the bean.
     */
    public int countTypedDynamicBeans(com.norvono.core.security.UserContext context, com.norvono.core.beans.DynamicBeanType type, java.util.List list) throws java.lang.NullPointerException, java.rmi.RemoteException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        com.norvono.module.appengine.model.ejb.DynamicBeanManagerBean beanRef;
        java.lang.Object[] inVector = (Object[]) null;
        int returnValue = 0;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                // The array stores the list reference itself, so the container and the bean see
                // the same List object the caller passed.
                inVector = new java.lang.Object[3];
                inVector[0] = context;
                inVector[1] = type;
                inVector[2] = list;
            };
            // Index 7.
            beanRef = (com.norvono.module.appengine.model.ejb.DynamicBeanManagerBean) container.preInvoke(this, 7, s, inVector);
            returnValue = beanRef.countTypedDynamicBeans(context, type, list);
        }
        catch (java.lang.NullPointerException ex)
        {
            s.setUncheckedException(ex);
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch (java.lang.Throwable ex)
        {
            s.setUncheckedException(ex);
            // A failure inside the bean's list handling that is neither a NullPointerException nor
            // a RemoteException is wrapped here.
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // postInvoke with index 7 pairs with the preInvoke above.
                container.postInvoke(this, 7, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        };
        return returnValue;
    }

    /**
     * Count overload taking a Map, under index 8, the last of the four count forms. The map is
     * passed through by reference.
     */
    public int countTypedDynamicBeans(com.norvono.core.security.UserContext context, com.norvono.core.beans.DynamicBeanType type, java.util.Map map) throws java.lang.NullPointerException, java.rmi.RemoteException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        com.norvono.module.appengine.model.ejb.DynamicBeanManagerBean beanRef;
        java.lang.Object[] inVector = (Object[]) null;
        int returnValue = 0;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                // Three slots: context, type, and the map reference.
                inVector = new java.lang.Object[3];
                inVector[0] = context;
                inVector[1] = type;
                inVector[2] = map;
            };
            // Index 8 in both container calls.
            beanRef = (com.norvono.module.appengine.model.ejb.DynamicBeanManagerBean) container.preInvoke(this, 8, s, inVector);
            returnValue = beanRef.countTypedDynamicBeans(context, type, map);
        }
        catch (java.lang.NullPointerException ex)
        {
            s.setUncheckedException(ex);
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch (java.lang.Throwable ex)
        {
            s.setUncheckedException(ex);
            // Wraps remaining throwables after recording them, as in every other method.
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Index 8 again.
                container.postInvoke(this, 8, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        };
        // Returns the bean's count, or 0.
        return returnValue;
    }

    /**
     * Deletes beans matching a property and value through the container under index 9 and returns
     * the bean's int. The int is the bean's own result; this wrapper does not compute or check it.
     */
    public int deleteTypedDynamicBeans(com.norvono.core.security.UserContext context, com.norvono.core.beans.DynamicBeanType type, java.lang.String property, java.lang.Object value) throws java.lang.NullPointerException, java.rmi.RemoteException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        com.norvono.module.appengine.model.ejb.DynamicBeanManagerBean beanRef;
        java.lang.Object[] inVector = (Object[]) null;
        // Returned unchanged, as 0, if the bean call is skipped.
        int returnValue = 0;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                // Four slots in parameter order, with no boxing because property and value are
                // already objects.
                inVector = new java.lang.Object[4];
                inVector[0] = context;
                inVector[1] = type;
                inVector[2] = property;
                inVector[3] = value;
            };
            // Index 9 marks the start of the deleteTypedDynamicBeans overloads, which run through
            // index 12.
            beanRef = (com.norvono.module.appengine.model.ejb.DynamicBeanManagerBean) container.preInvoke(this, 9, s, inVector);
            returnValue = beanRef.deleteTypedDynamicBeans(context, type, property, value);
        }
        catch (java.lang.NullPointerException ex)
        {
            // NullPointerException is declared here and recorded without wrapping.
            s.setUncheckedException(ex);
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch (java.lang.Throwable ex)
        {
            s.setUncheckedException(ex);
            // Any other throwable from preInvoke or the delete is wrapped with the original as its
            // cause.
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Index 9, matching preInvoke.
                container.postInvoke(this, 9, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        };
        // Returns the bean's result for the delete, or 0.
        return returnValue;
    }

    /**
     * Delete overload taking a List, under index 10. Apart from the parameter type, it follows the
     * same sequence as the property-and-value form.
     */
    public int deleteTypedDynamicBeans(com.norvono.core.security.UserContext context, com.norvono.core.beans.DynamicBeanType type, java.util.List list) throws java.lang.NullPointerException, java.rmi.RemoteException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        com.norvono.module.appengine.model.ejb.DynamicBeanManagerBean beanRef;
        java.lang.Object[] inVector = (Object[]) null;
        int returnValue = 0;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                // Three slots; the list is stored by reference.
                inVector = new java.lang.Object[3];
                inVector[0] = context;
                inVector[1] = type;
                inVector[2] = list;
            };
            // Index 10.
            beanRef = (com.norvono.module.appengine.model.ejb.DynamicBeanManagerBean) container.preInvoke(this, 10, s, inVector);
            returnValue = beanRef.deleteTypedDynamicBeans(context, type, list);
        }
        catch (java.lang.NullPointerException ex)
        {
            s.setUncheckedException(ex);
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch (java.lang.Throwable ex)
        {
            s.setUncheckedException(ex);
            // Wraps what the two narrower clauses did not catch.
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // postInvoke receives the same index 10.
                container.postInvoke(this, 10, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        };
        // Returns the bean's int, or 0.
        return returnValue;
    }

    /**
     * Delete overload taking a Map, under index 11. NullPointerException is declared, unlike the
     * Set overload that follows.
     */
    public int deleteTypedDynamicBeans(com.norvono.core.security.UserContext context, com.norvono.core.beans.DynamicBeanType type, java.util.Map map) throws java.lang.NullPointerException, java.rmi.RemoteException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        com.norvono.module.appengine.model.ejb.DynamicBeanManagerBean beanRef;
        java.lang.Object[] inVector = (Object[]) null;
        int returnValue = 0;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                // Three slots: context, type, and the map reference.
                inVector = new java.lang.Object[3];
                inVector[0] = context;
                inVector[1] = type;
                inVector[2] = map;
            };
            // Index 11.
            beanRef = (com.norvono.module.appengine.model.ejb.DynamicBeanManagerBean) container.preInvoke(this, 11, s, inVector);
            returnValue = beanRef.deleteTypedDynamicBeans(context, type, map);
        }
        catch (java.lang.NullPointerException ex)
        {
            s.setUncheckedException(ex);
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch (java.lang.Throwable ex)
        {
            s.setUncheckedException(ex);
            // The caller sees a RemoteException whose cause is the original throwable.
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Index 11, the same as preInvoke.
                container.postInvoke(this, 11, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        };
        return returnValue;
    }

    /**
     * Delete overload taking a Set, under index 12. It declares only RemoteException, so a
     * NullPointerException here falls into the Throwable branch and reaches the caller wrapped,
     * whereas the List and Map overloads record it without wrapping.
     */
    public int deleteTypedDynamicBeans(com.norvono.core.security.UserContext context, com.norvono.core.beans.DynamicBeanType type, java.util.Set set) throws java.rmi.RemoteException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        com.norvono.module.appengine.model.ejb.DynamicBeanManagerBean beanRef;
        java.lang.Object[] inVector = (Object[]) null;
        int returnValue = 0;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                // Three slots; the set is stored by reference.
                inVector = new java.lang.Object[3];
                inVector[0] = context;
                inVector[1] = type;
                inVector[2] = set;
            };
            // Index 12, the last of the deleteTypedDynamicBeans overloads.
            beanRef = (com.norvono.module.appengine.model.ejb.DynamicBeanManagerBean) container.preInvoke(this, 12, s, inVector);
            returnValue = beanRef.deleteTypedDynamicBeans(context, type, set);
        }
        catch (java.rmi.RemoteException ex)
        {
            // Only RemoteException has its own clause in this method.
            s.setUncheckedException(ex);
        }
        catch (java.lang.Throwable ex)
        {
            s.setUncheckedException(ex);
            // NullPointerException and every other unchecked failure end up here and become the
            // cause of a RemoteException.
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // postInvoke for index 12.
                container.postInvoke(this, 12, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        };
        // Returns the bean's int, or 0.
        return returnValue;
    }

    /**
     * Bulk update driven by a template bean, a flag and a List, under index 13, returning the
     * bean's int. It opens the run of updateTypedDynamicBeans overloads at indices 13 to 18.
     */
    public int updateTypedDynamicBeans(com.norvono.core.security.UserContext context, com.norvono.core.beans.TypedDynamicBean bean, boolean flag, java.util.List list) throws java.lang.NullPointerException, java.rmi.RemoteException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        com.norvono.module.appengine.model.ejb.DynamicBeanManagerBean beanRef;
        java.lang.Object[] inVector = (Object[]) null;
        int returnValue = 0;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                // Four slots: context, bean, the boxed flag, then the list.
                inVector = new java.lang.Object[4];
                inVector[0] = context;
                inVector[1] = bean;
                // The primitive flag is boxed. With flag false, slot 2 holds a Boolean equal to
                // false.
                inVector[2] = new java.lang.Boolean(flag);
                inVector[3] = list;
            };
            // Index 13.
            beanRef = (com.norvono.module.appengine.model.ejb.DynamicBeanManagerBean) container.preInvoke(this, 13, s, inVector);
            returnValue = beanRef.updateTypedDynamicBeans(context, bean, flag, list);
        }
        catch (java.lang.NullPointerException ex)
        {
            s.setUncheckedException(ex);
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch (java.lang.Throwable ex)
        {
            s.setUncheckedException(ex);
            // Wraps remaining throwables after recording them on s.
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Index 13 again.
                container.postInvoke(this, 13, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        };
        // Returns the bean's int, or 0.
        return returnValue;
    }

    /**
     * Same shape as the List form just above, but the last parameter is a Map; it is handled under
     * index 14.
     */
    public int updateTypedDynamicBeans(com.norvono.core.security.UserContext context, com.norvono.core.beans.TypedDynamicBean bean, boolean flag, java.util.Map map) throws java.lang.NullPointerException, java.rmi.RemoteException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        com.norvono.module.appengine.model.ejb.DynamicBeanManagerBean beanRef;
        java.lang.Object[] inVector = (Object[]) null;
        int returnValue = 0;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                // Four slots, with the boxed flag in slot 2 and the map in slot 3.
                inVector = new java.lang.Object[4];
                inVector[0] = context;
                inVector[1] = bean;
                inVector[2] = new java.lang.Boolean(flag);
                inVector[3] = map;
            };
            // Index 14.
            beanRef = (com.norvono.module.appengine.model.ejb.DynamicBeanManagerBean) container.preInvoke(this, 14, s, inVector);
            returnValue = beanRef.updateTypedDynamicBeans(context, bean, flag, map);
        }
        catch (java.lang.NullPointerException ex)
        {
            s.setUncheckedException(ex);
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch (java.lang.Throwable ex)
        {
            s.setUncheckedException(ex);
            // Any other throwable becomes the cause of the RemoteException thrown here.
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Pairs with index 14 in preInvoke.
                container.postInvoke(this, 14, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        };
        return returnValue;
    }

    /**
     * Update overload taking a property, a flag and a value, under index 15. Here the flag comes
     * after property, so its boxed form sits in slot 3 rather than slot 2 as in the List and Map
     * forms.
     */
    public int updateTypedDynamicBeans(com.norvono.core.security.UserContext context, com.norvono.core.beans.TypedDynamicBean bean, java.lang.String property, boolean flag, java.lang.Object value) throws java.lang.NullPointerException, java.rmi.RemoteException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        com.norvono.module.appengine.model.ejb.DynamicBeanManagerBean beanRef;
        java.lang.Object[] inVector = (Object[]) null;
        int returnValue = 0;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                // Five slots in parameter order: context, bean, property, flag, value.
                inVector = new java.lang.Object[5];
                inVector[0] = context;
                inVector[1] = bean;
                inVector[2] = property;
                // Boxing the primitive flag lets it share the Object array with the other
                // arguments.
                inVector[3] = new java.lang.Boolean(flag);
                inVector[4] = value;
            };
            // Index 15.
            beanRef = (com.norvono.module.appengine.model.ejb.DynamicBeanManagerBean) container.preInvoke(this, 15, s, inVector);
            returnValue = beanRef.updateTypedDynamicBeans(context, bean, property, flag, value);
        }
        catch (java.lang.NullPointerException ex)
        {
            s.setUncheckedException(ex);
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch (java.lang.Throwable ex)
        {
            s.setUncheckedException(ex);
            // Unchecked failures other than NullPointerException are wrapped here.
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Index 15 again.
                container.postInvoke(this, 15, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        };
        // Returns the bean's int, or 0.
        return returnValue;
    }

    /**
     * Update overload taking a property and value without a flag, under index 16. The container
     * treats it separately from the flagged form at index 15.
     */
    public int updateTypedDynamicBeans(com.norvono.core.security.UserContext context, com.norvono.core.beans.TypedDynamicBean bean, java.lang.String property, java.lang.Object value) throws java.lang.NullPointerException, java.rmi.RemoteException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        com.norvono.module.appengine.model.ejb.DynamicBeanManagerBean beanRef;
        java.lang.Object[] inVector = (Object[]) null;
        int returnValue = 0;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                // Four slots and no boxing, since every parameter is already an object.
                inVector = new java.lang.Object[4];
                inVector[0] = context;
                inVector[1] = bean;
                inVector[2] = property;
                inVector[3] = value;
            };
            // Index 16.
            beanRef = (com.norvono.module.appengine.model.ejb.DynamicBeanManagerBean) container.preInvoke(this, 16, s, inVector);
            returnValue = beanRef.updateTypedDynamicBeans(context, bean, property, value);
        }
        catch (java.lang.NullPointerException ex)
        {
            s.setUncheckedException(ex);
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch (java.lang.Throwable ex)
        {
            s.setUncheckedException(ex);
            // The original throwable travels as the cause of the RemoteException.
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // postInvoke for index 16.
                container.postInvoke(this, 16, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        };
        return returnValue;
    }

    /**
     * Update overload taking only a List after the template bean, under index 17.
     */
    public int updateTypedDynamicBeans(com.norvono.core.security.UserContext context, com.norvono.core.beans.TypedDynamicBean bean, java.util.List list) throws java.lang.NullPointerException, java.rmi.RemoteException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        com.norvono.module.appengine.model.ejb.DynamicBeanManagerBean beanRef;
        java.lang.Object[] inVector = (Object[]) null;
        int returnValue = 0;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                // Three slots: context, bean, and the list reference.
                inVector = new java.lang.Object[3];
                inVector[0] = context;
                inVector[1] = bean;
                inVector[2] = list;
            };
            // Index 17.
            beanRef = (com.norvono.module.appengine.model.ejb.DynamicBeanManagerBean) container.preInvoke(this, 17, s, inVector);
            returnValue = beanRef.updateTypedDynamicBeans(context, bean, list);
        }
        catch (java.lang.NullPointerException ex)
        {
            s.setUncheckedException(ex);
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch (java.lang.Throwable ex)
        {
            s.setUncheckedException(ex);
            // Wraps whatever the earlier clauses did not catch.
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Index 17, matching preInvoke.
                container.postInvoke(this, 17, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        };
        return returnValue;
    }

    /**
     * Update overload taking a Map after the template bean, under index 18, the last of the
     * updateTypedDynamicBeans forms.
     */
    public int updateTypedDynamicBeans(com.norvono.core.security.UserContext context, com.norvono.core.beans.TypedDynamicBean bean, java.util.Map map) throws java.lang.NullPointerException, java.rmi.RemoteException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        com.norvono.module.appengine.model.ejb.DynamicBeanManagerBean beanRef;
        java.lang.Object[] inVector = (Object[]) null;
        int returnValue = 0;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                // Three slots: context, bean, and the map reference.
                inVector = new java.lang.Object[3];
                inVector[0] = context;
                inVector[1] = bean;
                inVector[2] = map;
            };
            // Index 18.
            beanRef = (com.norvono.module.appengine.model.ejb.DynamicBeanManagerBean) container.preInvoke(this, 18, s, inVector);
            returnValue = beanRef.updateTypedDynamicBeans(context, bean, map);
        }
        catch (java.lang.NullPointerException ex)
        {
            s.setUncheckedException(ex);
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch (java.lang.Throwable ex)
        {
            s.setUncheckedException(ex);
            // The caller receives a RemoteException, with the cause preserved.
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Index 18 again.
                container.postInvoke(this, 18, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        };
        // Returns the bean's int, or 0.
        return returnValue;
    }

    /**
     * Looks up a String for the given type through the container under index 19. It declares only
     * RemoteException, so every unchecked failure, NullPointerException included, is wrapped
     * before reaching the caller.
     */
    public java.lang.String getIdentityProperty(com.norvono.core.security.UserContext context, com.norvono.core.beans.DynamicBeanType type) throws java.rmi.RemoteException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        com.norvono.module.appengine.model.ejb.DynamicBeanManagerBean beanRef;
        java.lang.Object[] inVector = (Object[]) null;
        // null unless the bean call assigns a value.
        java.lang.String returnValue = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                // Two slots: context and type.
                inVector = new java.lang.Object[2];
                inVector[0] = context;
                inVector[1] = type;
            };
            // Index 19.
            beanRef = (com.norvono.module.appengine.model.ejb.DynamicBeanManagerBean) container.preInvoke(this, 19, s, inVector);
            returnValue = beanRef.getIdentityProperty(context, type);
        }
        catch (java.rmi.RemoteException ex)
        {
            // The sole narrower clause in this method.
            s.setUncheckedException(ex);
        }
        catch (java.lang.Throwable ex)
        {
            s.setUncheckedException(ex);
            // NullPointerException lands here too, because this method has no separate clause for
            // it.
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // postInvoke for index 19.
                container.postInvoke(this, 19, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        };
        // Returns the bean's String, or null.
        return returnValue;
    }

    /**
     * Returns a Map of beans for a type, forwarded under index 20. This is the simplest of
     * fourteen getTypedDynamicBeans overloads, which use indices 20 through 33.
     */
    public java.util.Map getTypedDynamicBeans(com.norvono.core.security.UserContext context, com.norvono.core.beans.DynamicBeanType type) throws java.lang.NullPointerException, java.rmi.RemoteException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        com.norvono.module.appengine.model.ejb.DynamicBeanManagerBean beanRef;
        java.lang.Object[] inVector = (Object[]) null;
        // null unless the bean's Map is assigned.
        java.util.Map returnValue = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                // Two slots: context and type.
                inVector = new java.lang.Object[2];
                inVector[0] = context;
                inVector[1] = type;
            };
            // Index 20.
            beanRef = (com.norvono.module.appengine.model.ejb.DynamicBeanManagerBean) container.preInvoke(this, 20, s, inVector);
            returnValue = beanRef.getTypedDynamicBeans(context, type);
        }
        catch (java.lang.NullPointerException ex)
        {
            s.setUncheckedException(ex);
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch (java.lang.Throwable ex)
        {
            s.setUncheckedException(ex);
            // Wraps remaining throwables, with the original as the cause.
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Index 20 again.
                container.postInvoke(this, 20, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        };
        // Returns the bean's Map reference as given, or null.
        return returnValue;
    }

    /**
     * getTypedDynamicBeans with a single property name, under index 21.
     */
    public java.util.Map getTypedDynamicBeans(com.norvono.core.security.UserContext context, com.norvono.core.beans.DynamicBeanType type, java.lang.String property) throws java.lang.NullPointerException, java.rmi.RemoteException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        com.norvono.module.appengine.model.ejb.DynamicBeanManagerBean beanRef;
        java.lang.Object[] inVector = (Object[]) null;
        java.util.Map returnValue = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                // Three slots: context, type, property.
                inVector = new java.lang.Object[3];
                inVector[0] = context;
                inVector[1] = type;
                inVector[2] = property;
            };
            // Index 21.
            beanRef = (com.norvono.module.appengine.model.ejb.DynamicBeanManagerBean) container.preInvoke(this, 21, s, inVector);
            returnValue = beanRef.getTypedDynamicBeans(context, type, property);
        }
        catch (java.lang.NullPointerException ex)
        {
            s.setUncheckedException(ex);
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch (java.lang.Throwable ex)
        {
            s.setUncheckedException(ex);
            // Other unchecked failures are reported as a RemoteException.
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Pairs with preInvoke's index 21.
                container.postInvoke(this, 21, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        };
        return returnValue;
    }

    /**
     * getTypedDynamicBeans filtered by property and value, under index 22.
     */
    public java.util.Map getTypedDynamicBeans(com.norvono.core.security.UserContext context, com.norvono.core.beans.DynamicBeanType type, java.lang.String property, java.lang.Object value) throws java.lang.NullPointerException, java.rmi.RemoteException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        com.norvono.module.appengine.model.ejb.DynamicBeanManagerBean beanRef;
        java.lang.Object[] inVector = (Object[]) null;
        java.util.Map returnValue = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                // Four slots in parameter order; value is stored as the caller's reference.
                inVector = new java.lang.Object[4];
                inVector[0] = context;
                inVector[1] = type;
                inVector[2] = property;
                inVector[3] = value;
            };
            // Index 22.
            beanRef = (com.norvono.module.appengine.model.ejb.DynamicBeanManagerBean) container.preInvoke(this, 22, s, inVector);
            returnValue = beanRef.getTypedDynamicBeans(context, type, property, value);
        }
        catch (java.lang.NullPointerException ex)
        {
            s.setUncheckedException(ex);
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch (java.lang.Throwable ex)
        {
            s.setUncheckedException(ex);
            // Wraps anything not caught above.
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Index 22 again.
                container.postInvoke(this, 22, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        };
        return returnValue;
    }

    /**
     * Property-and-value form with an extra Map, under index 23; the map is the fifth argument.
     */
    public java.util.Map getTypedDynamicBeans(com.norvono.core.security.UserContext context, com.norvono.core.beans.DynamicBeanType type, java.lang.String property, java.lang.Object value, java.util.Map map) throws java.lang.NullPointerException, java.rmi.RemoteException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        com.norvono.module.appengine.model.ejb.DynamicBeanManagerBean beanRef;
        java.lang.Object[] inVector = (Object[]) null;
        java.util.Map returnValue = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                // Five slots: context, type, property, value, map.
                inVector = new java.lang.Object[5];
                inVector[0] = context;
                inVector[1] = type;
                inVector[2] = property;
                inVector[3] = value;
                inVector[4] = map;
            };
            // Index 23.
            beanRef = (com.norvono.module.appengine.model.ejb.DynamicBeanManagerBean) container.preInvoke(this, 23, s, inVector);
            returnValue = beanRef.getTypedDynamicBeans(context, type, property, value, map);
        }
        catch (java.lang.NullPointerException ex)
        {
            s.setUncheckedException(ex);
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch (java.lang.Throwable ex)
        {
            s.setUncheckedException(ex);
            // The cause of the thrown RemoteException is the original throwable.
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // postInvoke for index 23.
                container.postInvoke(this, 23, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        };
        return returnValue;
    }

    /**
     * Form taking two property names and a value, under index 24. property and property2 are
     * separate String slots, so passing them in swapped order changes what the bean receives.
     */
    public java.util.Map getTypedDynamicBeans(com.norvono.core.security.UserContext context, com.norvono.core.beans.DynamicBeanType type, java.lang.String property, java.lang.String property2, java.lang.Object value) throws java.lang.NullPointerException, java.rmi.RemoteException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        com.norvono.module.appengine.model.ejb.DynamicBeanManagerBean beanRef;
        java.lang.Object[] inVector = (Object[]) null;
        java.util.Map returnValue = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                // Five slots: context, type, property, property2, value.
                inVector = new java.lang.Object[5];
                inVector[0] = context;
                inVector[1] = type;
                inVector[2] = property;
                inVector[3] = property2;
                inVector[4] = value;
            };
            // Index 24.
            beanRef = (com.norvono.module.appengine.model.ejb.DynamicBeanManagerBean) container.preInvoke(this, 24, s, inVector);
            returnValue = beanRef.getTypedDynamicBeans(context, type, property, property2, value);
        }
        catch (java.lang.NullPointerException ex)
        {
            s.setUncheckedException(ex);
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch (java.lang.Throwable ex)
        {
            s.setUncheckedException(ex);
            // Wraps remaining throwables after recording them.
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Index 24 again.
                container.postInvoke(this, 24, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        };
        return returnValue;
    }

    /**
     * The widest getTypedDynamicBeans form, with two property names, a value and a Map, under
     * index 25.
     */
    public java.util.Map getTypedDynamicBeans(com.norvono.core.security.UserContext context, com.norvono.core.beans.DynamicBeanType type, java.lang.String property, java.lang.String property2, java.lang.Object value, java.util.Map map) throws java.lang.NullPointerException, java.rmi.RemoteException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        com.norvono.module.appengine.model.ejb.DynamicBeanManagerBean beanRef;
        java.lang.Object[] inVector = (Object[]) null;
        java.util.Map returnValue = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                // Six slots, the largest argument array in this class, in parameter order.
                inVector = new java.lang.Object[6];
                inVector[0] = context;
                inVector[1] = type;
                inVector[2] = property;
                inVector[3] = property2;
                inVector[4] = value;
                inVector[5] = map;
            };
            // Index 25.
            beanRef = (com.norvono.module.appengine.model.ejb.DynamicBeanManagerBean) container.preInvoke(this, 25, s, inVector);
            returnValue = beanRef.getTypedDynamicBeans(context, type, property, property2, value, map);
        }
        catch (java.lang.NullPointerException ex)
        {
            s.setUncheckedException(ex);
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch (java.lang.Throwable ex)
        {
            s.setUncheckedException(ex);
            // Other unchecked failures become the cause of a RemoteException.
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Pairs with index 25.
                container.postInvoke(this, 25, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        };
        return returnValue;
    }

    /**
     * Property name plus a List, under index 26.
     */
    public java.util.Map getTypedDynamicBeans(com.norvono.core.security.UserContext context, com.norvono.core.beans.DynamicBeanType type, java.lang.String property, java.util.List list) throws java.lang.NullPointerException, java.rmi.RemoteException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        com.norvono.module.appengine.model.ejb.DynamicBeanManagerBean beanRef;
        java.lang.Object[] inVector = (Object[]) null;
        java.util.Map returnValue = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                // Four slots: context, type, property, list.
                inVector = new java.lang.Object[4];
                inVector[0] = context;
                inVector[1] = type;
                inVector[2] = property;
                inVector[3] = list;
            };
            // Index 26.
            beanRef = (com.norvono.module.appengine.model.ejb.DynamicBeanManagerBean) container.preInvoke(this, 26, s, inVector);
            returnValue = beanRef.getTypedDynamicBeans(context, type, property, list);
        }
        catch (java.lang.NullPointerException ex)
        {
            s.setUncheckedException(ex);
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch (java.lang.Throwable ex)
        {
            s.setUncheckedException(ex);
            // Wraps throwables not matched by the NullPointerException and RemoteException
            // clauses.
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Index 26 again.
                container.postInvoke(this, 26, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        };
        return returnValue;
    }

    /**
     * Property name, List and Map, under index 27.
     */
    public java.util.Map getTypedDynamicBeans(com.norvono.core.security.UserContext context, com.norvono.core.beans.DynamicBeanType type, java.lang.String property, java.util.List list, java.util.Map map) throws java.lang.NullPointerException, java.rmi.RemoteException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        com.norvono.module.appengine.model.ejb.DynamicBeanManagerBean beanRef;
        java.lang.Object[] inVector = (Object[]) null;
        java.util.Map returnValue = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                // Five slots, with the list before the map, as in the parameter list.
                inVector = new java.lang.Object[5];
                inVector[0] = context;
                inVector[1] = type;
                inVector[2] = property;
                inVector[3] = list;
                inVector[4] = map;
            };
            // Index 27.
            beanRef = (com.norvono.module.appengine.model.ejb.DynamicBeanManagerBean) container.preInvoke(this, 27, s, inVector);
            returnValue = beanRef.getTypedDynamicBeans(context, type, property, list, map);
        }
        catch (java.lang.NullPointerException ex)
        {
            s.setUncheckedException(ex);
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch (java.lang.Throwable ex)
        {
            s.setUncheckedException(ex);
            // The original throwable is preserved as the cause.
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // postInvoke for index 27.
                container.postInvoke(this, 27, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        };
        return returnValue;
    }

    /**
     * Property name plus a Map, under index 28.
     */
    public java.util.Map getTypedDynamicBeans(com.norvono.core.security.UserContext context, com.norvono.core.beans.DynamicBeanType type, java.lang.String property, java.util.Map map) throws java.lang.NullPointerException, java.rmi.RemoteException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        com.norvono.module.appengine.model.ejb.DynamicBeanManagerBean beanRef;
        java.lang.Object[] inVector = (Object[]) null;
        java.util.Map returnValue = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                // Four slots: context, type, property, map.
                inVector = new java.lang.Object[4];
                inVector[0] = context;
                inVector[1] = type;
                inVector[2] = property;
                inVector[3] = map;
            };
            // Index 28.
            beanRef = (com.norvono.module.appengine.model.ejb.DynamicBeanManagerBean) container.preInvoke(this, 28, s, inVector);
            returnValue = beanRef.getTypedDynamicBeans(context, type, property, map);
        }
        catch (java.lang.NullPointerException ex)
        {
            s.setUncheckedException(ex);
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch (java.lang.Throwable ex)
        {
            s.setUncheckedException(ex);
            // Wraps anything not caught earlier.
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Index 28 again.
                container.postInvoke(this, 28, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        };
        return returnValue;
    }

    /**
     * Property name plus two Maps, under index 29. map and map2 occupy separate slots in parameter
     * order.
     */
    public java.util.Map getTypedDynamicBeans(com.norvono.core.security.UserContext context, com.norvono.core.beans.DynamicBeanType type, java.lang.String property, java.util.Map map, java.util.Map map2) throws java.lang.NullPointerException, java.rmi.RemoteException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        com.norvono.module.appengine.model.ejb.DynamicBeanManagerBean beanRef;
        java.lang.Object[] inVector = (Object[]) null;
        java.util.Map returnValue = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                // Five slots: context, type, property, map, map2.
                inVector = new java.lang.Object[5];
                inVector[0] = context;
                inVector[1] = type;
                inVector[2] = property;
                inVector[3] = map;
                inVector[4] = map2;
            };
            // Index 29.
            beanRef = (com.norvono.module.appengine.model.ejb.DynamicBeanManagerBean) container.preInvoke(this, 29, s, inVector);
            returnValue = beanRef.getTypedDynamicBeans(context, type, property, map, map2);
        }
        catch (java.lang.NullPointerException ex)
        {
            s.setUncheckedException(ex);
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch (java.lang.Throwable ex)
        {
            s.setUncheckedException(ex);
            // Other unchecked failures are reported as a RemoteException.
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Pairs with index 29.
                container.postInvoke(this, 29, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        };
        return returnValue;
    }

    /**
     * getTypedDynamicBeans with only a List after the type, under index 30.
     */
    public java.util.Map getTypedDynamicBeans(com.norvono.core.security.UserContext context, com.norvono.core.beans.DynamicBeanType type, java.util.List list) throws java.lang.NullPointerException, java.rmi.RemoteException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        com.norvono.module.appengine.model.ejb.DynamicBeanManagerBean beanRef;
        java.lang.Object[] inVector = (Object[]) null;
        java.util.Map returnValue = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                // Three slots: context, type, list.
                inVector = new java.lang.Object[3];
                inVector[0] = context;
                inVector[1] = type;
                inVector[2] = list;
            };
            // Index 30.
            beanRef = (com.norvono.module.appengine.model.ejb.DynamicBeanManagerBean) container.preInvoke(this, 30, s, inVector);
            returnValue = beanRef.getTypedDynamicBeans(context, type, list);
        }
        catch (java.lang.NullPointerException ex)
        {
            s.setUncheckedException(ex);
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch (java.lang.Throwable ex)
        {
            s.setUncheckedException(ex);
            // Wraps remaining throwables with their cause.
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Index 30 again.
                container.postInvoke(this, 30, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        };
        return returnValue;
    }

    /**
     * List plus Map, under index 31.
     */
    public java.util.Map getTypedDynamicBeans(com.norvono.core.security.UserContext context, com.norvono.core.beans.DynamicBeanType type, java.util.List list, java.util.Map map) throws java.lang.NullPointerException, java.rmi.RemoteException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        com.norvono.module.appengine.model.ejb.DynamicBeanManagerBean beanRef;
        java.lang.Object[] inVector = (Object[]) null;
        java.util.Map returnValue = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                // Four slots, with the list before the map.
                inVector = new java.lang.Object[4];
                inVector[0] = context;
                inVector[1] = type;
                inVector[2] = list;
                inVector[3] = map;
            };
            // Index 31.
            beanRef = (com.norvono.module.appengine.model.ejb.DynamicBeanManagerBean) container.preInvoke(this, 31, s, inVector);
            returnValue = beanRef.getTypedDynamicBeans(context, type, list, map);
        }
        catch (java.lang.NullPointerException ex)
        {
            s.setUncheckedException(ex);
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch (java.lang.Throwable ex)
        {
            s.setUncheckedException(ex);
            // Anything not caught above is wrapped here.
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // postInvoke for index 31.
                container.postInvoke(this, 31, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        };
        return returnValue;
    }

    /**
     * getTypedDynamicBeans with a single Map after the type, under index 32.
     */
    public java.util.Map getTypedDynamicBeans(com.norvono.core.security.UserContext context, com.norvono.core.beans.DynamicBeanType type, java.util.Map map) throws java.lang.NullPointerException, java.rmi.RemoteException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        com.norvono.module.appengine.model.ejb.DynamicBeanManagerBean beanRef;
        java.lang.Object[] inVector = (Object[]) null;
        java.util.Map returnValue = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                // Three slots: context, type, map.
                inVector = new java.lang.Object[3];
                inVector[0] = context;
                inVector[1] = type;
                inVector[2] = map;
            };
            // Index 32.
            beanRef = (com.norvono.module.appengine.model.ejb.DynamicBeanManagerBean) container.preInvoke(this, 32, s, inVector);
            returnValue = beanRef.getTypedDynamicBeans(context, type, map);
        }
        catch (java.lang.NullPointerException ex)
        {
            s.setUncheckedException(ex);
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch (java.lang.Throwable ex)
        {
            s.setUncheckedException(ex);
            // The cause of the RemoteException is the original throwable.
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Index 32 again.
                container.postInvoke(this, 32, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        };
        return returnValue;
    }

    /**
     * Two Maps after the type, under index 33, the last of the getTypedDynamicBeans overloads.
     */
    public java.util.Map getTypedDynamicBeans(com.norvono.core.security.UserContext context, com.norvono.core.beans.DynamicBeanType type, java.util.Map map, java.util.Map map2) throws java.lang.NullPointerException, java.rmi.RemoteException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        com.norvono.module.appengine.model.ejb.DynamicBeanManagerBean beanRef;
        java.lang.Object[] inVector = (Object[]) null;
        java.util.Map returnValue = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                // Four slots: context, type, map, map2.
                inVector = new java.lang.Object[4];
                inVector[0] = context;
                inVector[1] = type;
                inVector[2] = map;
                inVector[3] = map2;
            };
            // Index 33.
            beanRef = (com.norvono.module.appengine.model.ejb.DynamicBeanManagerBean) container.preInvoke(this, 33, s, inVector);
            returnValue = beanRef.getTypedDynamicBeans(context, type, map, map2);
        }
        catch (java.lang.NullPointerException ex)
        {
            s.setUncheckedException(ex);
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch (java.lang.Throwable ex)
        {
            s.setUncheckedException(ex);
            // Wraps remaining throwables after recording them on s.
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Pairs with index 33.
                container.postInvoke(this, 33, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        };
        return returnValue;
    }

    /**
     * Returns a Set from the bean for a type, under index 34. This opens the four
     * findTypedDynamicBeans overloads at indices 34 to 37.
     */
    public java.util.Set findTypedDynamicBeans(com.norvono.core.security.UserContext context, com.norvono.core.beans.DynamicBeanType type) throws java.lang.NullPointerException, java.rmi.RemoteException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        com.norvono.module.appengine.model.ejb.DynamicBeanManagerBean beanRef;
        java.lang.Object[] inVector = (Object[]) null;
        // null unless the bean's Set is assigned.
        java.util.Set returnValue = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                // Two slots: context and type.
                inVector = new java.lang.Object[2];
                inVector[0] = context;
                inVector[1] = type;
            };
            // Index 34.
            beanRef = (com.norvono.module.appengine.model.ejb.DynamicBeanManagerBean) container.preInvoke(this, 34, s, inVector);
            returnValue = beanRef.findTypedDynamicBeans(context, type);
        }
        catch (java.lang.NullPointerException ex)
        {
            s.setUncheckedException(ex);
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch (java.lang.Throwable ex)
        {
            s.setUncheckedException(ex);
            // Other unchecked failures are reported as a RemoteException.
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Index 34 again.
                container.postInvoke(this, 34, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        };
        // Returns the bean's Set reference, or null.
        return returnValue;
    }

    /**
     * findTypedDynamicBeans filtered by property and value, under index 35.
     */
    public java.util.Set findTypedDynamicBeans(com.norvono.core.security.UserContext context, com.norvono.core.beans.DynamicBeanType type, java.lang.String property, java.lang.Object value) throws java.lang.NullPointerException, java.rmi.RemoteException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        com.norvono.module.appengine.model.ejb.DynamicBeanManagerBean beanRef;
        java.lang.Object[] inVector = (Object[]) null;
        java.util.Set returnValue = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                // Four slots in parameter order.
                inVector = new java.lang.Object[4];
                inVector[0] = context;
                inVector[1] = type;
                inVector[2] = property;
                inVector[3] = value;
            };
            // Index 35.
            beanRef = (com.norvono.module.appengine.model.ejb.DynamicBeanManagerBean) container.preInvoke(this, 35, s, inVector);
            returnValue = beanRef.findTypedDynamicBeans(context, type, property, value);
        }
        catch (java.lang.NullPointerException ex)
        {
            s.setUncheckedException(ex);
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch (java.lang.Throwable ex)
        {
            s.setUncheckedException(ex);
            // Wraps anything not caught above.
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // postInvoke for index 35.
                container.postInvoke(this, 35, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        };
        return returnValue;
    }

    /**
     * findTypedDynamicBeans with a List, under index 36.
     */
    public java.util.Set findTypedDynamicBeans(com.norvono.core.security.UserContext context, com.norvono.core.beans.DynamicBeanType type, java.util.List list) throws java.lang.NullPointerException, java.rmi.RemoteException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        com.norvono.module.appengine.model.ejb.DynamicBeanManagerBean beanRef;
        java.lang.Object[] inVector = (Object[]) null;
        java.util.Set returnValue = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                // Three slots: context, type, list.
                inVector = new java.lang.Object[3];
                inVector[0] = context;
                inVector[1] = type;
                inVector[2] = list;
            };
            // Index 36.
            beanRef = (com.norvono.module.appengine.model.ejb.DynamicBeanManagerBean) container.preInvoke(this, 36, s, inVector);
            returnValue = beanRef.findTypedDynamicBeans(context, type, list);
        }
        catch (java.lang.NullPointerException ex)
        {
            s.setUncheckedException(ex);
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch (java.lang.Throwable ex)
        {
            s.setUncheckedException(ex);
            // The original throwable travels as the cause.
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Index 36 again.
                container.postInvoke(this, 36, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        };
        return returnValue;
    }

    /**
     * findTypedDynamicBeans with a Map, under index 37.
     */
    public java.util.Set findTypedDynamicBeans(com.norvono.core.security.UserContext context, com.norvono.core.beans.DynamicBeanType type, java.util.Map map) throws java.lang.NullPointerException, java.rmi.RemoteException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        com.norvono.module.appengine.model.ejb.DynamicBeanManagerBean beanRef;
        java.lang.Object[] inVector = (Object[]) null;
        java.util.Set returnValue = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                // Three slots: context, type, map.
                inVector = new java.lang.Object[3];
                inVector[0] = context;
                inVector[1] = type;
                inVector[2] = map;
            };
            // Index 37.
            beanRef = (com.norvono.module.appengine.model.ejb.DynamicBeanManagerBean) container.preInvoke(this, 37, s, inVector);
            returnValue = beanRef.findTypedDynamicBeans(context, type, map);
        }
        catch (java.lang.NullPointerException ex)
        {
            s.setUncheckedException(ex);
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch (java.lang.Throwable ex)
        {
            s.setUncheckedException(ex);
            // Wraps remaining throwables.
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Pairs with index 37.
                container.postInvoke(this, 37, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        };
        return returnValue;
    }

    /**
     * Creates a bean through the container under index 38, the highest index in the class, and
     * returns the bean's long result. It declares only RemoteException, so a NullPointerException
     * is wrapped rather than recorded on its own.
     */
    public long createTypedDynamicBean(com.norvono.core.security.UserContext context, com.norvono.core.beans.TypedDynamicBean bean) throws java.rmi.RemoteException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        com.norvono.module.appengine.model.ejb.DynamicBeanManagerBean beanRef;
        java.lang.Object[] inVector = (Object[]) null;
        // 0L is returned if the bean call never assigns a value.
        long returnValue = 0L;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                // Two slots: context and the bean to create.
                inVector = new java.lang.Object[2];
                inVector[0] = context;
                inVector[1] = bean;
            };
            // Index 38.
            beanRef = (com.norvono.module.appengine.model.ejb.DynamicBeanManagerBean) container.preInvoke(this, 38, s, inVector);
            returnValue = beanRef.createTypedDynamicBean(context, bean);
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch (java.lang.Throwable ex)
        {
            s.setUncheckedException(ex);
            // NullPointerException and every other unchecked failure from creation become the
            // cause of a RemoteException.
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // postInvoke for index 38.
                container.postInvoke(this, 38, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        };
        // Returns the bean's long, or 0L.
        return returnValue;
    }

    public EJSRemoteStatelessDynamicBeanManager_6bbc0b4f() throws java.rmi.RemoteException {}
}
