/*
 * Holds the settings one categorization provider needs to be located and run: a JNDI context name,
 * a JNDI name, a database name and an optional data-access class. Each constructor checks that the
 * JNDI name and database name are present before storing anything. The two constructors that
 * accept a data-access class also reject classes that do not implement ProviderDataAccess. No
 * setters exist, so the values stay as constructed, and equals and hashCode compare all four
 * values, the class by reference, so instances can serve as map keys.
 */
package com.norvono.module.category.ejb;

import com.norvono.module.category.sql.ProviderDataAccess;

import java.io.Serializable;

public final class ProviderConfiguration implements Serializable
{
    private String jndiContextName;
    private String jndiName;
    private String databaseName;
    private Class dataAccessClass;
    
    
    /**
     * The JNDI context name may be null; only the JNDI name and database name are required, and no
     * data-access class is recorded.
     */
    public ProviderConfiguration (String jndiContextName, String jndiName, String databaseName) throws NullPointerException
    {
        if ( jndiName == null || databaseName == null )
            throw new NullPointerException("The JNDI name and database name may not be null.  jndiName=[ " +jndiName+ " ], databaseName=[ " +databaseName+ " ]");
        this.jndiContextName = jndiContextName;
        this.jndiName = jndiName;
        this.databaseName = databaseName;
        this.dataAccessClass = null;
    }
    
    public ProviderConfiguration (String jndiContextName, String jndiName, String databaseName, String dataAccessClass) throws NullPointerException, IllegalArgumentException
    {
        if ( jndiName == null || databaseName == null )
            throw new NullPointerException("The JNDI name and database name may not be null.  jndiName=[ " +jndiName+ " ], databaseName=[ " +databaseName+ " ]");
        this.jndiContextName = jndiContextName;
        this.jndiName = jndiName;
        this.databaseName = databaseName;
        // Cleared first so that a null class name leaves the configuration without a data-access
        // class rather than failing.
        this.dataAccessClass = null;
        if ( dataAccessClass != null )
        {
            // Any loading failure, such as an unknown name, is reported as an
            // IllegalArgumentException that carries the requested name.
            try { this.dataAccessClass = Class.forName(dataAccessClass); }
            catch ( Exception e ) { throw new IllegalArgumentException("The specified data-access class could not be loaded.  dataAccessClass=[ " +dataAccessClass+ " ]"); }
            Class providerDataAccessClass = ProviderDataAccess.class;
            // isAssignableFrom accepts ProviderDataAccess itself and any class or interface that
            // implements or extends it; DefaultProviderDataAccess passes, java.lang.String does
            // not.
            if ( !providerDataAccessClass.isAssignableFrom(this.dataAccessClass) )
                throw new IllegalArgumentException("The specified class does not implement " +providerDataAccessClass.getName()+ ".  class=[ " +this.dataAccessClass.getName()+ " ]");
        }
    }
    
    public ProviderConfiguration (String jndiContextName, String jndiName, String databaseName, Class dataAccessClass) throws NullPointerException,IllegalArgumentException 
    {
        if ( jndiName == null || databaseName == null )
            throw new NullPointerException("The JNDI name and database name may not be null.  jndiName=[ " +jndiName+ " ], databaseName=[ " +databaseName+ " ]");
        this.jndiContextName = jndiContextName;
        this.jndiName = jndiName;
        this.databaseName = databaseName;
        // Stored before the check, which only runs for a non-null class.
        this.dataAccessClass = dataAccessClass;
        if ( dataAccessClass != null )
        {
            Class providerDataAccessClass = ProviderDataAccess.class;
            if ( !providerDataAccessClass.isAssignableFrom(this.dataAccessClass) )
                throw new IllegalArgumentException("The specified class does not implement " +providerDataAccessClass.getName()+ ".  class=[ " +this.dataAccessClass.getName()+ " ]");
        }
    }
    
    public String getJNDIContextName() { return this.jndiContextName; }
    public String getJNDIName() { return this.jndiName; }
    public String getDatabaseName() { return this.databaseName; }
    public Class getDataAccessClass() { return this.dataAccessClass; }
    
    public boolean equals (Object o)
    {
        if ( o == null ) return false;
        if ( this == o ) return true;
        // The class is final, so this exact-class test behaves like an instanceof check.
        if ( this.getClass() != o.getClass() ) return false;
        ProviderConfiguration cfg = (ProviderConfiguration)o;
        if ( this.getJNDIContextName() == null ? cfg.getJNDIContextName() != null : !this.getJNDIContextName().equals(cfg.getJNDIContextName()) ) return false;
        if ( this.getJNDIName() == null ? cfg.getJNDIName() != null : !this.getJNDIName().equals(cfg.getJNDIName()) ) return false;
        if ( this.getDatabaseName() == null ? cfg.getDatabaseName() != null : !this.getDatabaseName().equals(cfg.getDatabaseName()) ) return false;
        // Classes compare by reference, so the same class name loaded by two different class
        // loaders counts as different.
        if ( this.getDataAccessClass() != cfg.getDataAccessClass() ) return false;
        return true;
    }
    
    public int hashCode ()
    {
        int code = 0;
        if ( this.getJNDIContextName() != null ) code ^= this.getJNDIContextName().hashCode();
        if ( this.getJNDIName() != null ) code ^= this.getJNDIName().hashCode();
        if ( this.getDatabaseName() != null ) code ^= this.getDatabaseName().hashCode();
        // identityHashCode pairs with the reference comparison in equals, keeping equal
        // configurations on equal hash codes; null fields add nothing to the XOR.
        if ( this.getDataAccessClass() != null ) code ^= System.identityHashCode(this.getDataAccessClass());
        return code;
    }
    
    public String toString ()
    {
        return "class=[ " +this.getClass().getName()+ " ]"+
                ", jndiContextName=[ " +this.getJNDIContextName()+ " ]"+
                ", jndiName=[ " +this.getJNDIName()+ " ]"+
                ", databaseName=[ " +this.getDatabaseName()+ " ]"+
                ", dataAccessClass=[ " +this.getDataAccessClass()+ " ]";
    }
    
}
