/*
 * Stand-in for the application server's EJB container: the part of the deployer that serves one
 * deployed stateless session bean through the generated wrappers (com.ibm.ejs.container stand-in).
 */
package com.norvono.stubs.container;

import com.ibm.ejs.container.EJSContainer;
import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSHome;
import com.ibm.ejs.container.EJSLocalWrapper;
import com.ibm.ejs.container.EJSWrapper;
import com.ibm.ejs.container.EJSWrapperBase;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.rmi.RemoteException;
import java.util.ArrayDeque;
import java.util.Deque;

import javax.ejb.EJBHome;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBMetaData;
import javax.ejb.HomeHandle;
import javax.ejb.SessionContext;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * The container of one stateless session bean. It holds the home bean (the generated one, else a
 * plain {@link EJSHome}), the two homes handed out through JNDI and a pool of bean instances. A call
 * takes an instance from the pool in {@link #preInvoke} (creating one with setSessionContext and
 * ejbCreate when the pool is empty) and puts it back in {@link #postInvoke}, unless the call ended in
 * a system exception: that instance is dropped, as the EJB rules say. Where the program holds no
 * generated wrapper for a view, a {@link Proxy} with a {@link WrapperHandler} takes its place.
 */
public class StatelessContainer extends EJSContainer {

    private final String name;

    private final Class beanClass;

    private final EJSHome homeBean;

    private final Class remoteHomeInterface;

    private final Class remoteInterface;

    private final Class localHomeInterface;

    private final Class localInterface;

    private final Class remoteWrapperClass;

    private final Class localWrapperClass;

    private Object remoteHome;

    private Object localHome;

    /** The wrapper identities of the two homes: preInvoke hands these the home bean. */
    private EJSWrapperBase remoteHomeBase;

    private EJSWrapperBase localHomeBase;

    private final Deque pool = new ArrayDeque();

    /** The calls in progress on this thread, innermost first (a bean may call another bean). */
    private final ThreadLocal calls = new ThreadLocal() {
        protected Object initialValue() {
            return new ArrayDeque();
        }
    };

    /**
     * @param homeBeanClass the generated home bean, or null.
     * @param remoteHomeWrapperClass (and the other wrapper classes) the generated wrapper, or null for a
     * proxy; an interface that is null leaves that view out.
     */
    public StatelessContainer(String name, Class beanClass, Class homeBeanClass,
            Class remoteHomeInterface, Class remoteInterface, Class localHomeInterface, Class localInterface,
            Class remoteHomeWrapperClass, Class remoteWrapperClass,
            Class localHomeWrapperClass, Class localWrapperClass) throws Exception {
        this.name = name;
        this.beanClass = beanClass;
        this.remoteHomeInterface = remoteHomeInterface;
        this.remoteInterface = remoteInterface;
        this.localHomeInterface = localHomeInterface;
        this.localInterface = localInterface;
        this.remoteWrapperClass = remoteWrapperClass;
        this.localWrapperClass = localWrapperClass;

        this.homeBean = (EJSHome) (homeBeanClass == null ? new EJSHome() : homeBeanClass.getConstructor().newInstance());
        this.homeBean.container = this;

        if (remoteHomeInterface != null) {
            if (remoteHomeWrapperClass != null) {
                EJSWrapperBase wrapper = (EJSWrapperBase) remoteHomeWrapperClass.getConstructor().newInstance();
                wrapper.container = this;
                this.remoteHome = wrapper;
                this.remoteHomeBase = wrapper;
            } else {
                WrapperHandler handler = new WrapperHandler(this, new EJSWrapper(), remoteHomeInterface, true,
                        homeBeanClass != null && remoteWrapperClass != null);
                this.remoteHome = newProxy(remoteHomeInterface, handler);
                this.remoteHomeBase = handler.getWrapper();
            }
        }
        if (localHomeInterface != null) {
            if (localHomeWrapperClass != null) {
                EJSWrapperBase wrapper = (EJSWrapperBase) localHomeWrapperClass.getConstructor().newInstance();
                wrapper.container = this;
                this.localHome = wrapper;
                this.localHomeBase = wrapper;
            } else {
                WrapperHandler handler = new WrapperHandler(this, new EJSLocalWrapper(), localHomeInterface, true,
                        homeBeanClass != null && localWrapperClass != null);
                this.localHome = newProxy(localHomeInterface, handler);
                this.localHomeBase = handler.getWrapper();
            }
        }

        // One instance is made at deployment, so a bean that cannot be created fails the deployment.
        pool.push(newBean());
    }

    private Object newProxy(Class iface, WrapperHandler handler) {
        return Proxy.newProxyInstance(iface.getClassLoader(), new Class[] {iface}, handler);
    }

    /**
     * Creates a bean instance: constructor, setSessionContext, ejbCreate.
     */
    private Object newBean() throws Exception {
        Object bean = beanClass.getConstructor().newInstance();
        SessionContext context = (SessionContext) Proxy.newProxyInstance(SessionContext.class.getClassLoader(),
                new Class[] {SessionContext.class}, new SessionContextHandler(this));
        try {
            beanClass.getMethod("setSessionContext", new Class[] {SessionContext.class}).invoke(bean, new Object[] {context});
            beanClass.getMethod("ejbCreate").invoke(bean);
        } catch (InvocationTargetException e) {
            throw (e.getCause() instanceof Exception) ? (Exception) e.getCause() : e;
        }
        return bean;
    }

    public String getName() {
        return name;
    }

    /** @return the remote home (generated wrapper or proxy), or null without a remote view. */
    public Object getRemoteHome() {
        return remoteHome;
    }

    /** @return the local home (generated wrapper or proxy), or null without a local view. */
    public Object getLocalHome() {
        return localHome;
    }

    /**
     * @return the call in progress on this thread, or null.
     */
    Invocation currentInvocation() {
        return (Invocation) ((Deque) calls.get()).peek();
    }

    /*
     * EJSContainer
     */

    public EJSDeployedSupport getEJSDeployedSupport(EJSWrapperBase wrapper) {
        return new Invocation(wrapper);
    }

    public void putEJSDeployedSupport(EJSDeployedSupport s) {
        ((Invocation) s).bean = null;
    }

    /**
     * The stand-in has no authorization policy that looks at arguments.
     */
    public boolean doesJaccNeedsEJBArguments(EJSWrapperBase wrapper) {
        return false;
    }

    public Object preInvoke(EJSWrapperBase wrapper, int methodId, EJSDeployedSupport s, Object[] args)
            throws RemoteException {
        Invocation invocation = (Invocation) s;
        ((Deque) calls.get()).push(invocation);
        if (wrapper == remoteHomeBase || wrapper == localHomeBase) {
            return homeBean;
        }
        Object bean;
        synchronized (pool) {
            bean = pool.poll();
        }
        if (bean == null) {
            try {
                bean = newBean();
            } catch (Exception e) {
                throw new RemoteException("The bean " + name + " could not be created.", e);
            }
        }
        invocation.bean = bean;
        return bean;
    }

    public void postInvoke(EJSWrapperBase wrapper, int methodId, EJSDeployedSupport s) throws RemoteException {
        Invocation invocation = (Invocation) s;
        ((Deque) calls.get()).remove(invocation);
        // After a system exception the instance may be in any state, so it is dropped.
        if (invocation.bean != null && !invocation.isUncheckedException()) {
            synchronized (pool) {
                pool.push(invocation.bean);
            }
        }
        invocation.bean = null;
    }

    public Object createWrapper(boolean local) throws RemoteException {
        Class wrapperClass = local ? localWrapperClass : remoteWrapperClass;
        Class iface = local ? localInterface : remoteInterface;
        if (iface == null) {
            throw new IllegalStateException("The bean " + name + " has no " + (local ? "local" : "remote") + " view.");
        }
        if (wrapperClass == null) {
            WrapperHandler handler = new WrapperHandler(this, local ? (EJSWrapperBase) new EJSLocalWrapper() : new EJSWrapper(),
                    iface, false, false);
            return newProxy(iface, handler);
        }
        try {
            EJSWrapperBase wrapper = (EJSWrapperBase) wrapperClass.getConstructor().newInstance();
            wrapper.container = this;
            return wrapper;
        } catch (InvocationTargetException e) {
            throw new RemoteException("The wrapper of " + name + " could not be created.", e.getCause());
        } catch (Exception e) {
            throw new RemoteException("The wrapper of " + name + " could not be created.", e);
        }
    }

    public EJBHome getEJBHome() {
        if (remoteHome == null) {
            throw new IllegalStateException("The bean " + name + " has no remote home.");
        }
        return (EJBHome) remoteHome;
    }

    public EJBLocalHome getEJBLocalHome() {
        if (localHome == null) {
            throw new IllegalStateException("The bean " + name + " has no local home.");
        }
        return (EJBLocalHome) localHome;
    }

    public EJBMetaData getEJBMetaData() {
        return new MetaData(getEJBHome(), remoteHomeInterface, remoteInterface);
    }

    public HomeHandle getHomeHandle() {
        getEJBHome();
        return new JndiHomeHandle(Deployer.REMOTE_PREFIX + name);
    }

    /**
     * One call through a wrapper.
     */
    static final class Invocation extends EJSDeployedSupport {

        final EJSWrapperBase wrapper;

        Object bean;

        boolean rollbackOnly;

        Invocation(EJSWrapperBase wrapper) {
            this.wrapper = wrapper;
        }
    }

    /**
     * The metadata of a stateless session bean's remote view.
     */
    private static final class MetaData implements EJBMetaData, java.io.Serializable {

        private static final long serialVersionUID = 1L;

        private final EJBHome home;

        private final Class homeInterface;

        private final Class remoteInterface;

        MetaData(EJBHome home, Class homeInterface, Class remoteInterface) {
            this.home = home;
            this.homeInterface = homeInterface;
            this.remoteInterface = remoteInterface;
        }

        public EJBHome getEJBHome() {
            return home;
        }

        public Class getHomeInterfaceClass() {
            return homeInterface;
        }

        public Class getRemoteInterfaceClass() {
            return remoteInterface;
        }

        /**
         * A session bean has no primary key.
         */
        public Class getPrimaryKeyClass() {
            throw new javax.ejb.EJBException("A session bean has no primary key.");
        }

        public boolean isSession() {
            return true;
        }

        public boolean isStatelessSession() {
            return true;
        }
    }

    /**
     * A home handle that finds the remote home again by its JNDI name.
     */
    private static final class JndiHomeHandle implements HomeHandle {

        private static final long serialVersionUID = 1L;

        private final String jndiName;

        JndiHomeHandle(String jndiName) {
            this.jndiName = jndiName;
        }

        public EJBHome getEJBHome() throws RemoteException {
            try {
                return (EJBHome) new InitialContext().lookup(jndiName);
            } catch (NamingException e) {
                throw new RemoteException("The home " + jndiName + " could not be found.", e);
            }
        }
    }
}
