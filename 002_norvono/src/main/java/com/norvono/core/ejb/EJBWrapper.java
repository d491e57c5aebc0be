package com.norvono.core.ejb;

/**
 * Interface of the classes that wrap a session bean, local or remote, behind one set of business
 * methods.
 */
public interface EJBWrapper
{
    /**
     * Returns the wrapped local or remote EJB interface.
     */
    Object getEJB();

    /**
     * Removes the wrapped EJB; the wrapper is no longer valid afterwards.
     */
    void removeEJB()
        throws Exception;
}
