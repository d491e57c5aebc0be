package com.norvono.core.naming;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

/**
 * JNDI look-ups of the session bean homes used by the EJB wrappers.
 */
public final class NamingUtilities implements NamingConstants
{
    private NamingUtilities()
    {
    }

    /**
     * Looks up an EJB reference ("local/&lt;Name&gt;" or "remote/&lt;Name&gt;") under
     * {@link NamingConstants#EJB_CONTEXT} of the default initial context.
     */
    public static <T> T lookupEJB(String name, Class<T> type)
        throws NamingException
    {
        Context context = new InitialContext();
        try {
            return lookup(context, EJB_CONTEXT + name, type);
        } finally {
            context.close();
        }
    }

    /**
     * Looks up a name in the context the context key names (see
     * {@link NamingContextFactory#getContext(String)}).
     */
    public static <T> T lookup(String contextKey, String name, Class<T> type)
        throws NamingException
    {
        Context context = NamingContextFactory.getContext(contextKey);
        try {
            return lookup(context, name, type);
        } finally {
            context.close();
        }
    }

    /**
     * Looks up a name in the context; an object that is not yet of the type (a remote stub) is
     * narrowed to it.
     *
     * @throws ClassCastException   if the object bound is not of the type.
     */
    public static <T> T lookup(Context context, String name, Class<T> type)
        throws NamingException
    {
        Object obj = context.lookup(name);
        if (obj == null) {
            throw new NameNotFoundException("Nothing is bound to the name.  name=[ " + name + " ]");
        }
        if (type.isInstance(obj)) {
            return type.cast(obj);
        }
        return type.cast(PortableRemoteObject.narrow(obj, type));
    }
}
