package com.norvono.module.resource.ejb;

import com.norvono.core.cache.ThreadLocalCache;
import com.norvono.module.resource.sql.ProviderDataAccess;

import java.io.Serializable;

/**
 * Immutable description of where a resource provider finds its data: the JNDI context and name of
 * the ResourceManager, the database and the optional data-access class. It is the key under which
 * ResourceManagerBean caches the provider built from it.
 */
public final class ProviderConfiguration implements Serializable, ThreadLocalCache.Configuration
{
    private final String jndiContextName;
    private final String jndiName;
    private final String databaseName;
    private final Class dataAccessClass;

    /**
     * @param dataAccessClass the name of a ProviderDataAccess class, or null for none.
     * @throws NullPointerException the JNDI name or the database name is null.
     * @throws IllegalArgumentException the class cannot be loaded or is no ProviderDataAccess.
     */
    public ProviderConfiguration(String jndiContextName, String jndiName, String databaseName, String dataAccessClass)
        throws NullPointerException, IllegalArgumentException
    {
        if (jndiName == null || databaseName == null)
            throw new NullPointerException("The JNDI name and database name may not be null.  jndiName=[ " + jndiName + " ], databaseName=[ " + databaseName + " ]");
        this.jndiContextName = jndiContextName;
        this.jndiName = jndiName;
        this.databaseName = databaseName;
        Class type = null;
        if (dataAccessClass != null)
        {
            try { type = Class.forName(dataAccessClass); }
            catch (Exception e) { throw new IllegalArgumentException("The specified data-access class could not be loaded.  dataAccessClass=[ " + dataAccessClass + " ]"); }
            if (!ProviderDataAccess.class.isAssignableFrom(type))
                throw new IllegalArgumentException("The specified class does not implement " + ProviderDataAccess.class.getName() + ".  class=[ " + type.getName() + " ]");
        }
        this.dataAccessClass = type;
    }

    public String getJNDIContextName() { return jndiContextName; }
    public String getJNDIName() { return jndiName; }
    public String getDatabaseName() { return databaseName; }
    public Class getDataAccessClass() { return dataAccessClass; }

    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (!(o instanceof ProviderConfiguration)) return false;
        ProviderConfiguration cfg = (ProviderConfiguration) o;
        return (jndiContextName == null ? cfg.jndiContextName == null : jndiContextName.equals(cfg.jndiContextName))
            && jndiName.equals(cfg.jndiName)
            && databaseName.equals(cfg.databaseName)
            && dataAccessClass == cfg.dataAccessClass;
    }

    public int hashCode()
    {
        int code = jndiName.hashCode() * 31 + databaseName.hashCode();
        if (jndiContextName != null) code = code * 31 + jndiContextName.hashCode();
        if (dataAccessClass != null) code = code * 31 + System.identityHashCode(dataAccessClass);
        return code;
    }

    public String toString()
    {
        return "class=[ " + getClass().getName() + " ], jndiContextName=[ " + jndiContextName + " ], jndiName=[ " + jndiName
            + " ], databaseName=[ " + databaseName + " ], dataAccessClass=[ " + dataAccessClass + " ]";
    }
}
