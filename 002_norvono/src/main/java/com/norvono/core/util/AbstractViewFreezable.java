package com.norvono.core.util;

import java.io.Serializable;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A freezable that hands out a view of itself: a proxy implementing the public interfaces of the
 * object (without Freezable and ViewFreezable), so that holders of the view reach only the
 * interface methods and cannot freeze or cast back to the mutable class.
 */
public abstract class AbstractViewFreezable extends AbstractFreezable {

    private transient Object viewProxy;

    protected AbstractViewFreezable() {
        super();
    }

    protected AbstractViewFreezable(boolean frozen) {
        super(frozen);
    }

    /**
     * Returns the view proxy, created on first use.
     */
    protected synchronized Object getViewProxy() {
        if (viewProxy == null) {
            Set interfaces = new LinkedHashSet();
            for (Class c = getClass(); c != null; c = c.getSuperclass()) {
                collectInterfaces(c, interfaces);
            }
            interfaces.remove(Freezable.class);
            interfaces.remove(ViewFreezable.class);
            viewProxy = Proxy.newProxyInstance(
                getClass().getClassLoader(),
                (Class[]) interfaces.toArray(new Class[interfaces.size()]),
                new ViewHandler(this)
            );
        }
        return viewProxy;
    }

    /**
     * @see ViewFreezable#getView(Class)
     */
    public Object getView(Class viewType) throws NullPointerException {
        if (viewType == null) {
            throw new NullPointerException("The specified view type may not be null.");
        }
        Object view = getViewProxy();
        return viewType.isInstance(view) ? view : null;
    }

    private static void collectInterfaces(Class c, Set interfaces) {
        Class[] direct = c.getInterfaces();
        for (int i = 0; i < direct.length; i++) {
            if (Modifier.isPublic(direct[i].getModifiers())) {
                interfaces.add(direct[i]);
            }
            collectInterfaces(direct[i], interfaces);
        }
    }

    /**
     * Passes every call on to the object; equals compares the objects behind two views.
     */
    private static final class ViewHandler implements InvocationHandler, Serializable {
        private final Object target;

        ViewHandler(Object target) {
            this.target = target;
        }

        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            if ("equals".equals(method.getName()) && (args != null) && (args.length == 1)
                && (args[0] != null) && Proxy.isProxyClass(args[0].getClass())) {
                InvocationHandler other = Proxy.getInvocationHandler(args[0]);
                if (other instanceof ViewHandler) {
                    args = new Object[] { ((ViewHandler) other).target };
                }
            }
            try {
                return method.invoke(target, args);
            }
            catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        }
    }
}
