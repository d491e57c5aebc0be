/*
 * Stand-in for the application server's EJB container: the SessionContext it gives each bean
 * instance (answered through a Proxy, so the stand-in needs none of the JAX-RPC types the interface
 * names).
 */
package com.norvono.stubs.container;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.security.Principal;
import java.util.Properties;

import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * The session context of a bean instance of a {@link StatelessContainer}. The transaction state
 * (setRollbackOnly/getRollbackOnly) belongs to the call in progress on the thread. The stand-in has
 * no login: every caller is the unauthenticated principal and in no role. Transactions are
 * container-managed, so there is no UserTransaction.
 */
class SessionContextHandler implements InvocationHandler {

    /** The principal of a caller that has not logged in. */
    private static final Principal UNAUTHENTICATED = new Principal() {
        public String getName() {
            return "UNAUTHENTICATED";
        }

        public String toString() {
            return getName();
        }
    };

    private final StatelessContainer container;

    SessionContextHandler(StatelessContainer container) {
        this.container = container;
    }

    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        String name = method.getName();
        if (name.equals("equals")) {
            return Boolean.valueOf(proxy == args[0]);
        }
        if (name.equals("hashCode")) {
            return Integer.valueOf(System.identityHashCode(proxy));
        }
        if (name.equals("toString")) {
            return "SessionContext of " + container.getName();
        }
        if (name.equals("getEJBObject")) {
            return container.createWrapper(false);
        }
        if (name.equals("getEJBLocalObject")) {
            return container.createWrapper(true);
        }
        if (name.equals("getEJBHome")) {
            return container.getEJBHome();
        }
        if (name.equals("getEJBLocalHome")) {
            return container.getEJBLocalHome();
        }
        if (name.equals("getCallerPrincipal")) {
            return UNAUTHENTICATED;
        }
        if (name.equals("isCallerInRole") && method.getParameterTypes()[0] == String.class) {
            return Boolean.FALSE;
        }
        if (name.equals("getEnvironment")) {
            return new Properties();
        }
        if (name.equals("setRollbackOnly")) {
            invocation().rollbackOnly = true;
            return null;
        }
        if (name.equals("getRollbackOnly")) {
            return Boolean.valueOf(invocation().rollbackOnly);
        }
        if (name.equals("lookup")) {
            try {
                return new InitialContext().lookup((String) args[0]);
            } catch (NamingException e) {
                throw new IllegalArgumentException("Nothing is bound under " + args[0], e);
            }
        }
        if (name.equals("getCallerIdentity") || name.equals("isCallerInRole")) {
            throw new UnsupportedOperationException(name + "(java.security.Identity) is not supported.");
        }
        // getUserTransaction, getTimerService, getMessageContext, getBusinessObject,
        // getInvokedBusinessInterface: not available to an EJB 2.x stateless bean with
        // container-managed transactions.
        throw new IllegalStateException(name + " is not allowed for the bean " + container.getName());
    }

    private StatelessContainer.Invocation invocation() {
        StatelessContainer.Invocation invocation = container.currentInvocation();
        if (invocation == null) {
            throw new IllegalStateException("No business method of " + container.getName() + " is in progress.");
        }
        return invocation;
    }
}
