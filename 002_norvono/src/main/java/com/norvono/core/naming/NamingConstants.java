package com.norvono.core.naming;

/**
 * JNDI names shared by the classes that look up the program's session beans.
 */
public interface NamingConstants
{
    /**
     * The context under which the EJB references are bound; a wrapper's "local/&lt;Name&gt;"
     * or "remote/&lt;Name&gt;" is looked up under it by {@link NamingUtilities#lookupEJB}.
     */
    String EJB_CONTEXT = "java:comp/env/ejb/";
}
