package com.norvono.core.reflect;

import com.norvono.core.security.SecurityToken;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Reflection utilities, among them the thread-local proxy: an object of an interface whose calls
 * go to the object bound to the current thread. bindThreadLocal binds an object and returns the
 * token that clearThreadLocal needs to undo that binding, which brings back the binding that was
 * there before.
 */
public final class ReflectionUtilities {

    private ReflectionUtilities() { }

    /**
     * Makes a proxy of the interface that passes each call to the object bound to the calling
     * thread.
     */
    public static Object newThreadLocalProxy(Class iface) throws NullPointerException, IllegalArgumentException {
        if (!iface.isInterface()) {
            throw new IllegalArgumentException(
                "The specified class is not an interface.  class=[ " + iface.getName() + " ]"
            );
        }
        return Proxy.newProxyInstance(
            iface.getClassLoader(), new Class[] { iface }, new ThreadLocalHandler(iface)
        );
    }

    /**
     * Binds the target to the proxy for the calling thread.
     *
     * @throws IllegalArgumentException The proxy was not made by newThreadLocalProxy, or the
     *                                  target does not implement its interface.
     */
    public static SecurityToken bindThreadLocal(Object proxy, Object target)
    throws NullPointerException, IllegalArgumentException {
        ThreadLocalHandler handler = getHandler(proxy);
        if ((target == null) || !handler.iface.isInstance(target)) {
            throw new IllegalArgumentException(
                "The target does not implement the proxy interface.  interface=[ "
                    + handler.iface.getName() + " ], target=[ " + target + " ]"
            );
        }
        Binding binding = new Binding(target, new SecurityToken(), (Binding) handler.bindings.get());
        handler.bindings.set(binding);
        return binding.token;
    }

    /**
     * Undoes the binding the token was returned for.
     *
     * @throws IllegalStateException    The token is not that of the thread's current binding.
     */
    public static void clearThreadLocal(Object proxy, SecurityToken token)
    throws NullPointerException, IllegalArgumentException, IllegalStateException {
        ThreadLocalHandler handler = getHandler(proxy);
        Binding binding = (Binding) handler.bindings.get();
        if ((binding == null) || (binding.token != token)) {
            throw new IllegalStateException(
                "The token does not belong to the current binding of this thread."
            );
        }
        if (binding.previous == null) {
            handler.bindings.remove();
        }
        else {
            handler.bindings.set(binding.previous);
        }
    }

    private static ThreadLocalHandler getHandler(Object proxy) throws NullPointerException, IllegalArgumentException {
        if (Proxy.isProxyClass(proxy.getClass())) {
            InvocationHandler handler = Proxy.getInvocationHandler(proxy);
            if (handler instanceof ThreadLocalHandler) {
                return (ThreadLocalHandler) handler;
            }
        }
        throw new IllegalArgumentException("The object is not a thread-local proxy.  object=[ " + proxy + " ]");
    }

    private static final class Binding {
        final Object target;
        final SecurityToken token;
        final Binding previous;

        Binding(Object target, SecurityToken token, Binding previous) {
            this.target = target;
            this.token = token;
            this.previous = previous;
        }
    }

    private static final class ThreadLocalHandler implements InvocationHandler {
        final Class iface;
        final ThreadLocal bindings = new ThreadLocal();

        ThreadLocalHandler(Class iface) {
            this.iface = iface;
        }

        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            Binding binding = (Binding) bindings.get();
            if (binding == null) {
                throw new IllegalStateException(
                    "No object is bound to this thread.  interface=[ " + iface.getName()
                        + " ], method=[ " + method.getName() + " ]"
                );
            }
            try {
                return method.invoke(binding.target, args);
            }
            catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        }
    }
}
