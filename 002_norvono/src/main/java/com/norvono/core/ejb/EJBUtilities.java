package com.norvono.core.ejb;

import com.norvono.core.CoreUtilities;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Helpers for the callers of the session beans.
 */
public final class EJBUtilities
{
    private static final Logger LOGGER = CoreUtilities.getLogger(EJBUtilities.class);

    private EJBUtilities()
    {
    }

    /**
     * Removes the EJB the wrapper holds, for use in finally blocks: a <code>null</code> wrapper is
     * ignored and a failure is logged, not thrown.
     */
    public static void remove(EJBWrapper wrapper)
    {
        if (wrapper == null) return;
        try {
            wrapper.removeEJB();
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Failed to remove the EJB.  wrapper=[ " + wrapper + " ]", e);
        }
    }
}
