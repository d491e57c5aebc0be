/*
 * Stand-in for the application server's EJB container package (com.ibm.ejs.container), which can't be
 * had. Written from its callers, the generated EJS* deployment classes of the program.
 */
package com.ibm.ejs.container;

import java.rmi.RemoteException;

import javax.ejb.EJBException;

/**
 * Stand-in: the state of one call through a wrapper, from {@code preInvoke} to {@code postInvoke}.
 * The wrappers record here what the bean threw. A checked (application) exception is only recorded;
 * the wrapper rethrows it. An unchecked (system) exception is recorded and thrown at once in the form
 * the caller's view declares: a RemoteException for a remote view, an EJBException for a local one.
 * (The generated local wrappers don't rethrow after recording, so the throw must happen here.)
 */
public class EJSDeployedSupport {

    private Throwable exception;

    private boolean unchecked;

    public void setCheckedException(Exception e) {
        this.exception = e;
        this.unchecked = false;
    }

    public void setUncheckedException(Throwable t) throws RemoteException {
        this.exception = t;
        this.unchecked = true;
        if (t instanceof RemoteException) {
            throw (RemoteException) t;
        }
        throw new RemoteException("bean method raised unchecked exception", t);
    }

    public void setUncheckedLocalException(Throwable t) {
        this.exception = t;
        this.unchecked = true;
        if (t instanceof EJBException) {
            throw (EJBException) t;
        }
        EJBException e = (t instanceof Exception)
                ? new EJBException("bean method raised unchecked exception", (Exception) t)
                : new EJBException("bean method raised unchecked exception");
        if (!(t instanceof Exception)) {
            e.initCause(t);
        }
        throw e;
    }

    /**
     * @return the exception recorded for this call, or null.
     */
    public Throwable getException() {
        return exception;
    }

    /**
     * @return true when the recorded exception is a system exception (the bean instance is then
     * discarded).
     */
    public boolean isUncheckedException() {
        return unchecked;
    }
}
