/*
 * Stand-in for the application server's EJB container: the wrapper the container hands out where the
 * program holds no generated wrapper class for a bean's view.
 */
package com.norvono.stubs.container;

import com.ibm.ejs.container.EJSContainer;
import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;
import com.ibm.ejs.container.EJSWrapperBase;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.rmi.RemoteException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import javax.ejb.EJBLocalObject;
import javax.ejb.EJBObject;

/**
 * Answers a home or component interface through a {@link Proxy} with the steps of a generated
 * wrapper: getEJSDeployedSupport, preInvoke (giving the home bean or a bean instance), the call,
 * the exception recorded as checked (a checked exception the interface method declares) or unchecked,
 * postInvoke and putEJSDeployedSupport. A home's create goes to the generated home bean when there is
 * one with a generated wrapper to hand out, else to the container's createWrapper.
 */
class WrapperHandler implements InvocationHandler {

    private final StatelessContainer container;

    /** The wrapper identity this proxy passes to the container; it also answers EJBObject/EJBLocalObject. */
    private final EJSWrapperBase wrapper;

    private final boolean local;

    private final boolean home;

    private final boolean homeBeanCreate;

    private final Map methodIds = new HashMap();

    WrapperHandler(StatelessContainer container, EJSWrapperBase wrapper, Class iface, boolean home, boolean homeBeanCreate) {
        this.container = container;
        this.wrapper = wrapper;
        this.wrapper.container = container;
        this.local = wrapper instanceof EJSLocalWrapper;
        this.home = home;
        this.homeBeanCreate = homeBeanCreate;
        // Method ids as the generated wrappers number them: 0.. over the interface's methods.
        Method[] methods = iface.getMethods();
        Arrays.sort(methods, new Comparator() {
            public int compare(Object a, Object b) {
                return ((Method) a).toGenericString().compareTo(((Method) b).toGenericString());
            }
        });
        for (int i = 0; i < methods.length; i++) {
            methodIds.put(methods[i], Integer.valueOf(i));
        }
    }

    EJSWrapperBase getWrapper() {
        return wrapper;
    }

    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        Class declaring = method.getDeclaringClass();
        String name = method.getName();
        if (declaring == Object.class) {
            if (name.equals("equals")) {
                return Boolean.valueOf(proxy == args[0]);
            }
            if (name.equals("hashCode")) {
                return Integer.valueOf(System.identityHashCode(proxy));
            }
            return container.getName() + (home ? " home" : "") + (local ? " (local)" : " (remote)");
        }
        if (declaring == EJBObject.class || declaring == EJBLocalObject.class) {
            if (name.equals("isIdentical")) {
                return Boolean.valueOf(isSameBean(args[0]));
            }
            return callTarget(wrapper, method.getName(), method.getParameterTypes(), args);
        }

        EJSContainer c = wrapper.container;
        int methodId = ((Integer) methodIds.get(method)).intValue();
        EJSDeployedSupport s = c.getEJSDeployedSupport(wrapper);
        Object result = null;
        try {
            Object[] jaccArgs = null;
            if (c.doesJaccNeedsEJBArguments(wrapper)) {
                jaccArgs = (args == null) ? new Object[0] : args;
            }
            Object target = c.preInvoke(wrapper, methodId, s, jaccArgs);
            if (home && name.equals("create")) {
                result = homeBeanCreate
                        ? callTarget(target, local ? "create_Local" : "create", new Class[0], null)
                        : container.createWrapper(local);
            } else {
                result = callTarget(target, name, method.getParameterTypes(), args);
            }
        } catch (Throwable t) {
            if (isApplicationException(method, t)) {
                s.setCheckedException((Exception) t);
                throw t;
            }
            if (local) {
                s.setUncheckedLocalException(t);
            } else {
                s.setUncheckedException(t);
            }
        } finally {
            try {
                c.postInvoke(wrapper, methodId, s);
            } catch (RemoteException e) {
                if (local) {
                    s.setUncheckedLocalException(e);
                } else {
                    throw e;
                }
            } finally {
                c.putEJSDeployedSupport(s);
            }
        }
        return result;
    }

    /**
     * Calls the public method of that name and parameters on the target, giving back what it threw.
     */
    private static Object callTarget(Object target, String name, Class[] parameterTypes, Object[] args) throws Throwable {
        try {
            return target.getClass().getMethod(name, parameterTypes).invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    /**
     * An application exception is a checked exception that the interface method declares.
     */
    private static boolean isApplicationException(Method method, Throwable t) {
        if (!(t instanceof Exception) || t instanceof RuntimeException || t instanceof RemoteException) {
            return false;
        }
        Class[] declared = method.getExceptionTypes();
        for (int i = 0; i < declared.length; i++) {
            if (declared[i].isInstance(t)) {
                return true;
            }
        }
        return false;
    }

    /**
     * All objects of one stateless home are identical.
     */
    private boolean isSameBean(Object other) {
        if (other instanceof EJSWrapperBase) {
            return ((EJSWrapperBase) other).container == container;
        }
        if (other != null && Proxy.isProxyClass(other.getClass())) {
            InvocationHandler handler = Proxy.getInvocationHandler(other);
            return handler instanceof WrapperHandler && ((WrapperHandler) handler).container == container;
        }
        return false;
    }
}
