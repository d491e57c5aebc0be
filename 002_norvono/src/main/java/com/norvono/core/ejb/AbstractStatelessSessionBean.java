package com.norvono.core.ejb;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * Base of the stateless session beans: keeps the session context the container sets and offers
 * it to the subclasses.  Subclasses add their <code>ejbCreate()</code>.
 */
public abstract class AbstractStatelessSessionBean implements SessionBean
{
    private transient SessionContext sessionContext;

    public void setSessionContext(SessionContext context)
    {
        this.sessionContext = context;
    }

    public void ejbRemove()
    {
    }

    public void ejbActivate()
    {
    }

    public void ejbPassivate()
    {
    }

    /**
     * Returns the session context the container set.
     */
    protected SessionContext getEJBContext()
    {
        return sessionContext;
    }

    /**
     * Marks the current transaction for rollback.
     */
    protected void setRollbackOnly()
    {
        sessionContext.setRollbackOnly();
    }
}
